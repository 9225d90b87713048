/*
 * Wraps an MzPopupTipWindow to show a short text tip next to a view. The caller sets the text
 * through the chainable setMessage, optionally taking it from getTipByType, and then calls show.
 * Each show builds a fresh content view from the current message and passes it to the window
 * together with the focus, outside-touch and arrow-offset settings. Only the single-argument show
 * starts the ten-second countdown. dismiss both hides the window and stops the timer, so the next
 * show starts fresh.
 */
package com.alnovia.auto.account.widget.popup

import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.alnovia.auto.account.R
import com.alnovia.auto.account.AccountLogHelper
import com.alnovia.auto.account.activity.login.DebugLogHelper
import com.alnovia.auto.account.helper.getColorByAttr
import com.jallaza.commonlib.util.GLog

class MzPopupTip(private val mContext: Context) {

    private val mTipWindow: MzPopupTipWindow
    private var mGravity: Int
    private var mCloseOnTouchOutside: Boolean
    var mMessage: String? = null
    private var mIsFocusable: Boolean
    private var mArrowOffset: Int
    private var mCountDownTimer: CountDownTimer? = null

    init {
        mTipWindow = MzPopupTipWindow(mContext)

        // Nothing in this class assigns mGravity again, so the x/y show always passes -1.
        mGravity = -1
        mIsFocusable = true
        mCloseOnTouchOutside = true

        mArrowOffset = mContext.resources.getDimensionPixelSize(R.dimen.account_x_6)
        GLog.d(TAG, "init  mArrowOffset= $mArrowOffset ")
    }

    private fun createContentView(): View {


        val contentView = LayoutInflater.from(mContext).inflate(R.layout.popup_tip_content_text, null)
        val messageTextView = contentView.findViewById<View>(R.id.message) as TextView

        if (messageTextView != null) {

            // The message view is made visible only for a non-empty mMessage; with null or empty
            // text the layout's own visibility is left unchanged.
            if (!TextUtils.isEmpty(mMessage)) {
                messageTextView.visibility = View.VISIBLE
                messageTextView.text = mMessage
            }

        }
        messageTextView.setTextColor(mContext.resources.getColor(getColorByAttr(mContext.theme, com.alnovia.auto.design.R.attr.colorLabelLevel2)))

        return contentView
    }

    private fun isShowing(): Boolean {
        return mTipWindow.isShowing()
    }

    private fun startCountDown() {
        GLog.d(TAG, "startCountDown")
        // Any running timer is cancelled first so only one countdown is live. With FINISH_TIME
        // 10000 ms and COUNTDOWN_INTERVAL 1000 ms, it logs about once a second and calls dismiss
        // after ten seconds.
        if (mCountDownTimer != null) {
            mCountDownTimer?.cancel()
            mCountDownTimer = null
            GLog.d(TAG, "cancel before timer")
        }
        mCountDownTimer = object : CountDownTimer(FINISH_TIME, COUNTDOWN_INTERVAL) {
            override fun onTick(millisUntilFinished: Long) {
                GLog.d(TAG, "startCountDown, millisUntilFinished=$millisUntilFinished")
            }

            override fun onFinish() {
                GLog.d(TAG, "startCountDown, dismiss")
                dismiss()
            }
        }.start()
    }

    fun dismiss() {
        mTipWindow.dismiss()
        mCountDownTimer?.cancel()
        mCountDownTimer = null
    }

    @SuppressLint("SwitchIntDef")
    fun getTipByType(accountType: Int): String {
        return when (accountType) {
            1 -> mContext.resources.getString(R.string.admin_tip)
            2,
            3 -> mContext.getString(R.string.not_admin_tip)
            else -> ""
        }
    }

    fun setMessage(text: String?): MzPopupTip {
        mMessage = text
        return this
    }

    fun show(anchorView: View?) {
        // While the window is showing, a repeated call returns here without restarting the timer
        // or rebuilding the content.
        if (isShowing()) {
            AccountLogHelper.log("show isShowing=", (isShowing()), TAG)
            return
        }
        DebugLogHelper.logDebug("show Message=", mMessage, TAG)
        startCountDown()
        show(anchorView, Gravity.BOTTOM)
    }

    fun show(anchorView: View?, gravity: Int) {
        // A null anchor does nothing. Otherwise the work is posted to the anchor, so the content
        // is built and shown later on its UI thread, with alignment type 1.
        anchorView?.apply {
            anchorView.post(Runnable {
                val contentView = createContentView()
                mTipWindow.setContentView(contentView)
                mTipWindow.setFocusable(mIsFocusable)
                mTipWindow.setCloseOnTouchOutside(mCloseOnTouchOutside)
                mTipWindow.setAlignType(1)
                mTipWindow.showAtLocation(anchorView, gravity, mArrowOffset)
                GLog.d(TAG, "show  mArrowOffset= $mArrowOffset ")
            })
        }
    }

    /**
     * Shows at once, without posting and without starting the countdown, so this tip is not closed
     * by the timer.
     */
    fun show(parent: View, x: Int, y: Int) {
        val contentView = createContentView()
        mTipWindow.setContentView(contentView)
        mTipWindow.setFocusable(mIsFocusable)
        mTipWindow.setCloseOnTouchOutside(mCloseOnTouchOutside)
        mTipWindow.showAtLocation(parent, x, y, mGravity, mArrowOffset)
    }

    companion object {
        private const val TAG = "MzPopupTip"
        private const val COUNTDOWN_INTERVAL = 1000L
        private const val FINISH_TIME = 10000L
    }
}
