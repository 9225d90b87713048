/*
 * UI helpers for the policy SDK: they show a policy page in an in-app WebView dialog or an
 * external browser, show toasts, and build the policy and withdrawal message texts. Only the most
 * recent WebView dialog is tracked in webViewDialog; opening a new one first dismisses the
 * previous one, and closeWebViewDialog clears the reference. A null context makes the display
 * helpers do nothing, and a missing URL or browser falls back to
 * PolicyAutoSdk.UnableToViewReminders.
 */
package com.alnovia.auto.sdk.policy.util

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.annotation.StringRes
import com.alnovia.auto.design.dialog.PermissionListView
import com.alnovia.auto.design.widget.FlymeToast
import com.alnovia.auto.sdk.policy.PolicyAutoSdk
import com.alnovia.auto.sdk.policy.PolicyManager
import com.alnovia.auto.sdk.policy.R
import java.util.Locale

class PolicySdkToolsUtils {
    companion object {
        /**
         * Last dialog opened by policyAutoWebViewDialog; its own close button may already have
         * dismissed it, which is why closeWebViewDialog checks isShowing.
         */
        private var webViewDialog: Dialog? = null

        /** 协议语言，如 zh_CN */
        val language: String
            get() = Locale.getDefault().toString()

        fun closeWebViewDialog() {
            webViewDialog?.takeIf { it.isShowing }?.dismiss()
            webViewDialog = null
        }

        /**
         * 在应用内的 WebView 弹窗中打开协议
         */
        fun policyAutoWebViewDialog(context: Context?, title: String?, url: String?) {
            if (context == null) {
                return
            }
            if (url.isNullOrEmpty()) {
                PolicyAutoSdk.UnableToViewReminders(context)
                return
            }
            // Dismisses any earlier dialog before the reference is replaced, so a second call does
            // not leave the first one on screen untracked.
            closeWebViewDialog()
            val dialog = if (PolicyManager.fullScreen) {
                Dialog(context, android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen)
            } else {
                Dialog(context)
            }
            dialog.setContentView(R.layout.policy_web_view_dialog)
            // The non-null assertions throw if the layout lacks these ids.
            dialog.findViewById<TextView>(R.id.policy_web_title)!!.text = title
            dialog.findViewById<WebView>(R.id.policy_web_view)!!.loadUrl(url)
            dialog.findViewById<View>(R.id.policy_web_close)!!.setOnClickListener { dialog.dismiss() }
            dialog.show()
            webViewDialog = dialog
        }

        /**
         * 在浏览器中打开协议
         */
        fun startBrowser(context: Context?, title: String?, uri: Uri) {
            if (context == null) {
                return
            }
            try {
                // FLAG_ACTIVITY_NEW_TASK lets this start from a non-activity context such as the
                // application context.
                context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            } catch (e: ActivityNotFoundException) {
                PolicySdkLogUtils.e("startBrowser", "no browser for $title: $e")
                PolicyAutoSdk.UnableToViewReminders(context)
            }
        }

        fun showToast(context: Context?, @StringRes resId: Int) {
            if (context == null) {
                return
            }
            FlymeToast.makeText(context, context.getString(resId), 0).show()
        }

        fun getPolicyMsg(context: Context): CharSequence =
            context.getText(R.string.policy_auto_sdk_policy_message)

        fun getWithdrawalMsg(context: Context): SpannableString =
            SpannableString(context.getString(R.string.policy_auto_sdk_withdraw_message))

        fun getPermissionView(context: Context, permissions: Array<String>?, permissionNames: Array<String>?): PermissionListView =
            PermissionListView(context)
    }
}
