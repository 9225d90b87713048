/*
 * Shows a full-screen dialog-style notice that closes when the acknowledge button or the root view
 * is tapped. onCreate inflates the layout, keeps the background and title views in fields and sets
 * immersive system-bar flags. onResume and onConfigurationChanged then reapply the status-bar
 * style for the current night mode.
 */
package com.alnovia.auto.account.activity.login

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.alnovia.auto.account.R
import com.alnovia.auto.account.helper.getColorByAttr
import com.alnovia.auto.design.widget.FlymeStateButton

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class StorageLimitDialogActivity : Hilt_StorageLimitDialogActivity() {

    private var mBgView: View? = null
    private var mTvTitle: TextView? = null


    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fade = intent.getBooleanExtra("fade", false)
        if (fade) {
            // Runs only when the caller passes fade=true, since a missing extra reads as false;
            // exit animation 0 gives the screen underneath no exit animation.
            overridePendingTransition(R.anim.abc_fade_in, 0)
        }
        setContentView(R.layout.activity_storage_limit)

        mBgView = findViewById(R.id.dialog_bg)
        mTvTitle = findViewById(R.id.tv_title)
        findViewById<FlymeStateButton>(R.id.tv_know).apply {
            // Qualified because inside apply a bare resources would resolve to the button's own.
            text = this@StorageLimitDialogActivity.resources.getString(R.string.i_know)
            setOnClickListener {
                finish()
            }
        }


        findViewById<View>(R.id.root).apply {
            setOnClickListener {
                finish()
            }
        }
        setStatusBars()
    }


    override fun onResume() {
        super.onResume()
        setToolBarMode()
    }

    @Suppress("DEPRECATION")
    private fun setStatusBars() {
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }

    @Suppress("DEPRECATION")
    private fun setToolBarMode() {
        // uiMode also carries device-type bits, so masking keeps only the night bits before
        // comparing.
        val uiMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        if (uiMode == Configuration.UI_MODE_NIGHT_YES) {
            // Plain assignment replaces every flag set by setStatusBars: night mode leaves only
            // LAYOUT_STABLE, day mode only the light status bar.
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        } else {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The retained views are restyled here so they take the new theme's background and label
        // colour; getColorByAttr's result is passed to getColor as a colour resource id.
        mBgView?.setBackgroundResource(R.drawable.dialog_activity_bg)
        mTvTitle?.setTextColor(
            resources.getColor(
                getColorByAttr(
                    theme,
                    com.alnovia.auto.design.R.attr.colorLabelLevel1
                )
            )
        )
        setToolBarMode()
    }

}
