/*
 * Base activity that turns the action bar's home control into an Up arrow and treats a tap on it
 * as Back. onCreate calls super first so that AppCompat has set up its action bar before
 * initActionBar reads supportActionBar. The menu handler decides its result first and then passes
 * the selected item to the analytics tracker.
 */
package com.alnovia.auto.account.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.jallaza.commonlib.util.GLog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

abstract class BaseCompatActivity: AppCompatActivity() {

    companion object {
        private const val TAG = "BaseCompatActivity"
    }

    /**
     * Hides the app icon but enables the home button as an Up arrow; if the theme gives no action
     * bar, supportActionBar is null and nothing is changed.
     */
    private fun initActionBar() {
        GLog.d(TAG, "initActionBar: supportActionBar start")
        val actionBar = supportActionBar
        GLog.d(TAG, "initActionBar: supportActionBar end")
        if (actionBar != null) {
            GLog.d(TAG, "initActionBar: setDisplayShowHomeEnabled start")
            actionBar.setDisplayShowHomeEnabled(false)
            GLog.d(TAG, "initActionBar: setDisplayShowHomeEnabled end")
            GLog.d(TAG, "initActionBar: setHomeButtonEnabled start")
            actionBar.setHomeButtonEnabled(true)
            GLog.d(TAG, "initActionBar: setHomeButtonEnabled end")
            GLog.d(TAG, "initActionBar: setDisplayHomeAsUpEnabled start")
            actionBar.setDisplayHomeAsUpEnabled(true)
            GLog.d(TAG, "initActionBar: setDisplayHomeAsUpEnabled end")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        GLog.d(TAG, "onCreate: initActionBar start")
        initActionBar()
        GLog.d(TAG, "onCreate: initActionBar end")
    }

    @SensorsDataInstrumented
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home is consumed by running the back action; other items get the default handling. The
        // also block tracks every item without changing the Boolean that is returned.
        return (if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }).also {
            SensorsDataAutoTrackHelper.trackMenuItem(this, item)
        }
    }

    /**
     * setResult must come before finish so the caller receives RESULT_OK; data defaults to null
     * when there is no payload.
     */
    fun setResultOKAndFinish(data: Intent? = null) {
        setResult(Activity.RESULT_OK, data)
        finish()
    }
}
