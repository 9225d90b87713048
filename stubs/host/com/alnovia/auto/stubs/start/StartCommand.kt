package com.alnovia.auto.stubs.start

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The start command (README "Start"): launches the app's launcher activity the way the launcher
 * does (MAIN / LAUNCHER), follows the intent it fires to the next screen of this app when that
 * screen is in the build, and prints where it went and the texts the screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartCommand {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        idle()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(launch, 0).first().activityInfo
        launch.setClassName(info.packageName, info.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val launcher = open(info.name, launch)
        // The launcher activity routes on a background thread, then finishes.
        val deadline = System.currentTimeMillis() + 10_000
        while (!launcher.isFinishing && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            idle()
        }
        println("START ${info.name} finished=${launcher.isFinishing}")
        val next = shadowOf(app).nextStartedActivity
        if (next == null) {
            println("START no next screen")
            return
        }
        val target = app.packageManager.resolveActivity(next, 0)?.activityInfo?.name ?: next.component?.className
        println("START intent action=${next.action} -> $target")
        val screen = target?.let { runCatching { open(it, next) }.getOrElse { e -> println("START $it not shown: $e"); null } } ?: return
        println("START screen ${screen.javaClass.name}")
        texts(screen.window.decorView).forEach { println("START text: $it") }
    }

    private fun open(className: String, intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(className) as Class<out Activity>
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        idle()
        return activity
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
