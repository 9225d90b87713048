/*
 * A one-shot global layout listener that reads the root view's visible display frame and marks the
 * fragment for delayed login when the frame's top is 0. It then unregisters itself, so it runs
 * only on the first layout.
 */
package com.alnovia.auto.account.activity.login

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

import com.jallaza.commonlib.util.GLog

internal class FullScreenLayoutListener(
    private val rootView: View?,
    private val fragment: QRCodeLoginFragment
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val rect = Rect()
        // If rootView is null, rect stays all zeros, so realRectTop is 0 and mIsDelayLogin is set.
        rootView?.getWindowVisibleDisplayFrame(rect)

        val realRectTop = rect.top
        val realRectBottom = rect.bottom
        // defHeight is only logged. requireActivity throws if the fragment is no longer attached.
        val defHeight = fragment.requireActivity().window.decorView.height
        if (realRectTop == 0) {
            fragment.mIsDelayLogin = true
        }
        rootView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
        GLog.d("QRCodeLoginFragment", "realRectTop=$realRectTop realRectBottom=$realRectBottom defHeight=$defHeight")
    }

}
