/*
 * Base for dialog-style activities whose window background is either a dim color or transparent,
 * chosen by the "show_translucent_background" extra, and which hide the system bars when
 * "is_full_screen" is set. The first child of the content frame is treated as the root view. It is
 * made visible on every resume and hidden on pause while mHideSelf is true. The background is
 * applied in onCreate and again in onResume, so a later change to mShowTranslucentBackground takes
 * effect on the next resume.
 */
package com.alnovia.auto.account.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.alnovia.auto.account.LogHelper
import com.alnovia.auto.account.helper.hideBar
import com.alnovia.auto.design.R
import com.jallaza.commonlib.util.GLog

abstract class BaseDialogActivity : BaseCompatActivity() {

    companion object {
        private const val TAG = "BaseDialogActivity"
    }

    /**
     * When false, onPause leaves the root view visible.
     */
    var mHideSelf = true

    /**
     * onCreate overwrites this with the intent extra, which also defaults to true when it is
     * absent.
     */
    var mShowTranslucentBackground = true

    private fun setSystemUI() {
        // An absent extra counts as not full screen, so the system bars stay visible.
        val isFullScreen = intent.getBooleanExtra("is_full_screen", false)
        LogHelper.logValue("isFullScreen =", isFullScreen, TAG)
        if (isFullScreen) {
            hideBar(window)
        }
    }

    override fun finish() {

        super.finish()
    }

    /**
     * Returns null if the content frame has no child yet, for example before setContentView.
     * Callers use ?. so visibility changes are skipped then.
     */
    fun getRootView(): View? {
        return findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mShowTranslucentBackground = intent.getBooleanExtra("show_translucent_background", true)
        LogHelper.logValue("mShowTranslucentBackground =", mShowTranslucentBackground, TAG)
        if (mShowTranslucentBackground) {
            window.setBackgroundDrawableResource(R.color.fa_fix_black_l2)
        } else {
            window.setBackgroundDrawableResource(android.R.color.transparent)
        }
        setSystemUI()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        hideSelf()
    }

    override fun onResume() {
        super.onResume()
        LogHelper.logValue("resume mShowTranslucentBackground =", mShowTranslucentBackground, TAG)
        if (mShowTranslucentBackground) {
            window.setBackgroundDrawableResource(R.color.fa_fix_black_l2)
        } else {
            window.setBackgroundDrawableResource(android.R.color.transparent)
        }
        showSelf()
    }

    open fun showSelf() {
        getRootView()?.visibility = View.VISIBLE
        GLog.d(TAG, "showSelf")
    }

    open fun hideSelf() {
        if (mHideSelf) {
            getRootView()?.visibility = View.GONE
            GLog.d(TAG, "hideSelf")
        }
    }

    /**
     * Plays a fade-in as the enter animation; 0 as the exit argument means no exit animation.
     */
    open fun overridePendingTransition() {
        overridePendingTransition(com.alnovia.auto.account.R.anim.abc_fade_in, 0)
    }

}
