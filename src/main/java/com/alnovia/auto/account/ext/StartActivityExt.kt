package com.alnovia.auto.account.ext

import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.hardware.display.DisplayManager

/**
 * Starts [intent] on the display [displayId] when the head unit has that display, else on the
 * default one. A context that is not an activity starts it in a new task.
 */
fun startActivity(context: Context, intent: Intent, displayId: Int) {
    val options = if (context.getSystemService(DisplayManager::class.java)?.getDisplay(displayId) != null) {
        ActivityOptions.makeBasic().setLaunchDisplayId(displayId).toBundle()
    } else {
        null
    }
    if (context !is Activity) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    context.startActivity(intent, options)
}
