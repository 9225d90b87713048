package com.alnovia.auto.account.helper

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import com.jallaza.commonlib.util.GLog

/**
 * Registers itself on the decor view's tree observer at construction and is never removed here, so
 * callbacks run for as long as that observer lives.
 */
class SoftKeyBoardHelper(activity: Activity) : ViewTreeObserver.OnGlobalLayoutListener {
    private var mOnSoftKeyBoardChangeListener: OnSoftKeyBoardChangeListener? = null
    private val TAG: String = "SoftKeyBoardHelper"
    private var mRootView: View? = null
    private var mRootViewVisibleHeight = 0

    init {
        GLog.d(TAG, "SoftKeyBoardHelper init")
        mRootView = activity.window.decorView
        if (mRootView != null) {
            val viewTreeObserver = mRootView!!.viewTreeObserver
            viewTreeObserver?.addOnGlobalLayoutListener(this)
        }
    }

    override fun onGlobalLayout() {
        val r = Rect()
        //r will be populated with the coordinates of your view that area still visible.
        mRootView!!.getWindowVisibleDisplayFrame(r)
        val visibleHeight = r.height()
        GLog.d(TAG, "visibleHeight=$visibleHeight mRootViewVisibleHeight=$mRootViewVisibleHeight")
        // A stored height of zero means no baseline yet, so the first layout only records the
        // height and fires no callback.
        if (mRootViewVisibleHeight == 0) {
            mRootViewVisibleHeight = visibleHeight
            return
        }
        //rootView 没有高度改变
        if (mRootViewVisibleHeight == visibleHeight) {
            return
        }
        // Only a drop of more than 150 px from the last recorded height counts as shown, e.g. 1080
        // to 700 is 380. Only a rise of more than 150 px reports hidden; smaller changes report nothing.
        if (mRootViewVisibleHeight - visibleHeight > 150) {
            //可见高度比之前减少超过150，可以当做软键盘弹出来
            if (mOnSoftKeyBoardChangeListener != null) {
                mOnSoftKeyBoardChangeListener!!.onSoftKeyboardShow()
            }
        } else if (visibleHeight - mRootViewVisibleHeight > 150) {
            //可见高度比之前增加超过150，可以当做软键盘隐藏了
            if (mOnSoftKeyBoardChangeListener != null) {
                mOnSoftKeyBoardChangeListener!!.onSoftKeyboardHide()
            }
        }
        // The baseline follows every change, so each layout is compared with the previous change,
        // not the first height.
        mRootViewVisibleHeight = visibleHeight
        GLog.d(TAG, "mRootViewVisibleHeight=$visibleHeight")
    }

    fun setOnSoftKeyBoardChangeListener(onSoftKeyBoardChangeListener: OnSoftKeyBoardChangeListener?) {
        mOnSoftKeyBoardChangeListener = onSoftKeyBoardChangeListener
    }

    interface OnSoftKeyBoardChangeListener {
        fun onSoftKeyboardShow()
        fun onSoftKeyboardHide()
    }
}
