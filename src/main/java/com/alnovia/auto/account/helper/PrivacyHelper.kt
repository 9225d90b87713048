/*
 * Runs a per-category policy check over the entries of categoryArray and keeps per-category flags
 * in the account SharedPreferences file. checkNewestPolicyState reads a stored re-grant flag and,
 * if it is clear, hands off to checkNewestPolicy, which asks PolicyAutoSdk whether a newer policy
 * exists. Each step either shows a blocking re-grant dialog or moves on to index + 1, so the
 * categories are handled strictly one after another. Accepting the dialog clears both flags and
 * resumes the chain. Declining it finishes the activity and kills the process. The remaining
 * helpers set up the SDK, open policy pages and record a face permission entry.
 */
package com.alnovia.auto.account.helper

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.os.UserHandle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.View
import com.alnovia.auto.account.AccountCenterApplication
import com.alnovia.auto.account.R
import com.alnovia.auto.account.activity.login.LogHelper
import com.alnovia.auto.account.cloud.PartnerAccountManager
import com.alnovia.auto.account.cloud.jni.JNIUtils
import com.alnovia.auto.account.ext.toStr
import com.alnovia.auto.common.coroutine.launchMain
import com.alnovia.auto.common.sharedpreferences.applyConfig
import com.alnovia.auto.common.sharedpreferences.getConfig
import com.alnovia.auto.common.system.getAppVersionCode
import com.alnovia.auto.design.dialog.AlertDialog
import com.alnovia.auto.design.dialog.PermissionListView
import com.alnovia.auto.sdk.policy.PolicyAutoSdk
import com.alnovia.auto.sdk.policy.PolicyManager
import com.alnovia.auto.sdk.policy.bean.PermissionRecordBaseInfo
import com.alnovia.auto.sdk.policy.util.PolicySdkToolsUtils
import com.jallaza.commonlib.util.GLog
import java.io.File
import java.lang.reflect.Method
import java.util.ArrayList
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

object PrivacyHelper {
    /**
     * Public category key; initPolicySdk uses it to map a bundled asset page.
     */
    const val fapp: String = "fapp"
    private const val TAG: String = "PrivacyHelper"
    /**
     * The single re-grant dialog currently held. destroyReGranDialog dismisses it and clears it
     * before a new one is built, so at most one is kept here.
     */
    private var sReGrantDialog: AlertDialog? = null
    /**
     * Category order drives the check chain: index 0 is "pp" and index 1 is "up".
     * categoryNameArray must stay the same length and order.
     */
    private val categoryArray: Array<String> =
        arrayOf("pp", "up")
    private val categoryNameArray: Array<Int> = arrayOf(
        R.string.personal_privacy_policy, R.string.service_agreement_title
    )


    /**
     * The SDK callback goes to one of three branches. A stale policy with the re-grant flag set is
     * persisted and opens the dialog on the UI thread, and the chain pauses there. A stale policy
     * without that flag only stores the new-version flag and advances. Every other result (a
     * non-zero code or an up-to-date policy) advances straight to index + 1.
     */
    internal fun checkNewestPolicy(activity: Activity, index: Int) {
        try {
            PolicyAutoSdk.checkNewestPolicy(
                activity,
                true,
                PolicySdkToolsUtils.language,
                categoryArray[index]
            )
            { policySdkResultBean ->
                GLog.d(TAG, "checkNewestPolicy: policySdkResultBean :" + toStr(policySdkResultBean))
                if (policySdkResultBean.code == 0 && !policySdkResultBean.policyNewest) {
                    if (policySdkResultBean.policyRegrantFlag) {
                        savePolicyReGrantStatus(activity, categoryArray[index], true)
                        activity.runOnUiThread { showReGrantDialog(activity, index) }
                    } else {
                        savePolicyVersionStatus(activity, categoryArray[index], true)
                        checkNewestPolicyState(activity, index + 1)
                    }
                } else {
                    checkNewestPolicyState(activity, index + 1)
                }
            }
        } catch (e: Exception) {
            // An out-of-range index or an SDK exception ends the chain here, with only a stack
            // trace.
            e.printStackTrace()
        }
    }

    /**
     * Builds the message with the category name wrapped in 《》 and makes that part clickable so it
     * opens the online policy.
     */
    private fun customNewPolicyMessage(
        context: Context,
        index: Int,
        messageRes: Int
    ): CharSequence {
        val keywordSpan = context.getString(categoryNameArray[index])
        val kwSpan: String = "《" + keywordSpan + "》"
        val category = categoryArray[index]
        val ssb = SpannableStringBuilder()
        val textContent = String.format(context.getString(messageRes), kwSpan)
        ssb.append(textContent)
        // This needs the format string to contain a placeholder so kwSpan appears in the text. For
        // example, a name of length 4 gives a kwSpan of length 6; if it starts at 10, the span
        // covers 10 to 16.
        val start = textContent.indexOf(kwSpan)
        val end = start + kwSpan.length
        ssb.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                openOnlinePolicy(context, kwSpan, category)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        return ssb
    }


    /**
     * Deletes depth-first: child files and subdirectories go before the directory itself. If
     * listFiles returns null, the method returns without deleting the directory.
     */
    private fun deleteDirectory(directory: File) {
        if (directory.exists()) {
            val files = directory.listFiles() ?: return
            for (file in files) {
                if (file.isDirectory) {
                    deleteDirectory(file)
                } else {
                    file.delete()
                }
            }
            directory.delete()
        }
    }


    /**
     * Used when the user declines re-granting. The activity is finished, and after 200 ms on the
     * main scope the app's own process is killed, so the finish request goes ahead first.
     */
    internal fun denyAuthorization(activity: Activity) {
        activity.finish()
        launchMain {
            delay(200L)
            android.os.Process.killProcess(android.os.Process.myPid())
        }
    }



    private fun openOnlinePolicy(
        context: Context,
        title: String,
        category: String?,
        isWebView:Boolean=false
    ) {
        // Failures from the SDK are logged with the category instead of propagating to callers
        // such as the clickable span.
        runCatching {
            PolicyAutoSdk.getOnlinePolicyMethod(context,PolicySdkToolsUtils.language, category, title, false,null)
            }.onFailure {
            GLog.e(TAG, "openOnlinePolicy fail. category:$category", it)
        }
    }



    internal fun showReGrantDialog(activity: Activity, index: Int) {
        try {
            GLog.d(TAG, "showReGrantDialog activity=$activity index=$index")
            // Clears any earlier dialog so that repeated calls do not stack dialogs or leave a
            // stale one in sReGrantDialog.
            destroyReGranDialog()
            val title: String = activity.getString(R.string.reminder)
           var targetText: String= activity.getString(R.string.privacy_policy)
            val message: CharSequence = customNewPolicyMessage(activity, index, R.string.policy_new_hint)
            val checkbox: CharSequence =  customNewPolicyMessage(
                activity,
                index,
                R.string.policy_new_checkbox_hint
            )
            val  builder =  PolicyAutoSdk.showCustomPolicyDialogBuilderRecord(
                activity,
                title,
                PermissionListView(activity),
                message,
                activity.getString(R.string.cancel),
                activity.getString(R.string.confirm),
                arrayOf(categoryArray[index]),
                "",
                object : PolicyAutoSdk.PolicyAutoDefaultDialogOnClick {
                    override fun setNegativeOnClick() {
                        denyAuthorization(activity)
                    }

                    // Both flags are reset before advancing, so a later run of
                    // checkNewestPolicyState does not show this category again unless the SDK
                    // reports it stale once more.
                    override fun setPositiveOnClick() {
                        savePolicyReGrantStatus(
                            activity,
                            categoryArray[index], false
                        )
                        savePolicyVersionStatus(
                            activity,
                            categoryArray[index], false
                        )

                        checkNewestPolicyState(activity, index + 1)
                    }
                })

            // The dialog cannot be cancelled by back or by an outside touch, so the user must pick
            // confirm or cancel for the chain to continue.
            sReGrantDialog = builder.setCancelable(false).create()

            sReGrantDialog?.apply {
                if (!isShowing) {
                    setCanceledOnTouchOutside(false)
                    show()
                }
            }


        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     *  一次性检查所有内容
     */
    fun checkNewestPolicyState(activity: Activity?, index: Int = 0) {
        GLog.d(TAG, "checkNewestPolicyState: ")
        activity?.let {
            // Stops once every category has been processed, e.g. at index 2 when there are two
            // entries.
            if (index > categoryArray.size - 1) {
                return@let
            }

            launchMain {
                // The stored flag is read off the main thread. The main-scope coroutine then
                // suspends on await before choosing the branch.
                val result = async(Dispatchers.Default) {
                    needReGrantPolicy(
                        activity,
                        categoryArray[index]
                    )
                }

                GLog.d(TAG, "checkNewestPolicyState: needReGrantPolicy:$result")

                if (result.await()) {
                    // A dialog must be shown on the UI thread, so the code calls it directly when
                    // already on the main looper and otherwise posts it to the activity.
                    if (Looper.getMainLooper() == Looper.myLooper()) {
                        showReGrantDialog(activity, index)
                    } else {
                        activity.runOnUiThread { showReGrantDialog(activity, index) }
                    }
                } else {
                    checkNewestPolicy(activity, index)
                }
            }
            // This logs as soon as the coroutine is launched, not when the check completes.
            GLog.d(TAG, "checkNewestPolicyState: end")
        }
    }


    fun destroyReGranDialog() {
        GLog.d(
            TAG,
            "destroyReGranDialog sReGrantDialog=" + sReGrantDialog + " sReGrantDialog?.isShowing=" + sReGrantDialog?.isShowing
        )
        if (sReGrantDialog?.isShowing == true) {
            sReGrantDialog?.dismiss()
        }
        sReGrantDialog = null
    }


     /**
      * Reads the hidden UserHandle.myUserId through reflection. It returns -1 when the result is
      * not an Int and 0 when the reflective call throws.
      */
     fun getCurrentUserId(): Int {
        val userId = try {
            val getMyUserId: Method = UserHandle::class.java.getDeclaredMethod("myUserId")
            getMyUserId.isAccessible = true
            val res = getMyUserId.invoke(null)
            if (res is Int) {
                res
            } else {
                -1
            }
        } catch (e: Exception) {
            LogHelper.logError("e:", e.message, TAG)
            0
        }
        return userId
    }


    /**
     * Reads the flag that checkNewestPolicy and the dialog's confirm action write through
     * savePolicyVersionStatus, with a default of false.
     */
    fun hasPolicyVersion(context: Context, category: String): Boolean {
        return getConfig(
            context,
            "key_policy_new_version$category", false,
            PartnerAccountManager.getAccountSharedPreferencesFileName()
        )
    }

    fun initPolicySdk(context: Context) {
        val appId = JNIUtils.getPrivacyAppId()
        val appSecret = JNIUtils.getPrivacyAppSecret()
        // Maps category keys to bundled HTML assets for the SDK. The "pp" and "up" keys match
        // categoryArray.
        val assetsPath: HashMap<String, String> =
            HashMap<String, String>()
        assetsPath["pp"] = "file:////android_asset/pp_0.html"
        assetsPath["up"] = "file:////android_asset/up_0.html"
        assetsPath["aup"] = "file:////android_asset/aup_0.html"
        assetsPath[fapp] = "file:////android_asset/fapp_0.html"
        assetsPath["frs"] = "file:////android_asset/face_0.html"
        PolicyAutoSdk.initSDK(
            context.applicationContext,
            appId,
            appSecret,
            "FlymeAuto.2.3.0.ota2.qpu.(AutoAccount)(e02_p181)(26041019)(6eade7a)",
            "",
            assetsPath
        )
    }

    /**
     *  再次授权
     */
    fun needReGrantPolicy(context: Context, category: String): Boolean {
        // The flag is true only after checkNewestPolicy has stored a re-grant requirement and
        // before the user confirms the dialog, so an unanswered re-grant reappears on the next
        // check.
        return getConfig(
            context,
            "key_re_grant_policy$category",
            false,
            PartnerAccountManager.getAccountSharedPreferencesFileName()
        )
    }

    /**
     * 验证category是否合法
     * @param context context
     * @param titleRes 弹框的Title，如果titleRes是0表示不显示Title
     * @param category 需要跳转的隐私类型
     */
    fun openPolicyByCategory(
        context: Context?,
        titleRes: Int,
        category: String?,
        online: Boolean,
        isWebView:Boolean=false
    ) {
        // A null context or an empty category does nothing. A titleRes of 0 gives an empty title.
        if (context == null || TextUtils.isEmpty(category)) {
            return
        }
        val title = if (titleRes == 0) "" else context.getString(titleRes)


        // Online mode goes through the same failure-logging path as the clickable span. Offline
        // mode opens the policy through the SDK's own method.
        if (online) {
            openOnlinePolicy(context, title, category,false)
        } else {
            PolicyAutoSdk.openPolicyByMethod(context,false, title, category)
        }
    }

    /**
     * 保存人脸授权
     */
    fun saveFacePermissionRecord() {
        try {
            // Uses the application context, so no activity is needed. It builds one FACE_ID record
            // and saves it under the current account id.
            val context: Context = AccountCenterApplication.sContext
            val permissionInfo = PermissionRecordBaseInfo()
            val appName = context.getString(context.applicationInfo.labelRes)
            permissionInfo.appName = appName
            val appPkg = context.packageName
            permissionInfo.appPkg = appPkg
            val appVersion = getAppVersionCode(context)
            permissionInfo.appVersion = appVersion.toString()
            permissionInfo.permission = "FACE_ID"
            permissionInfo.operation = 4
            permissionInfo.days = "0"
            permissionInfo.operationDetail = "0"
            GLog.i(TAG, "saveFacePermissionRecord, permissionInfo: $permissionInfo")
            val records: ArrayList<PermissionRecordBaseInfo> =
                ArrayList<PermissionRecordBaseInfo>()
            records.add(permissionInfo)
            PolicyManager.savePermissionRecordData(
                context,
                PartnerAccountManager.getAccountId(),
                records
            )
        } catch (e: Throwable) {
            // Any Throwable, including errors from resource lookup or the SDK, is logged and not
            // rethrown.
            GLog.e(TAG, "saveFacePermissionRecord fail. $e")
        }
    }


    fun savePolicyReGrantStatus(
        context: Context,
        category: String,
        needReGrantPolicy: Boolean
    ) {
        // Keys are formed as a prefix plus the category, e.g. "key_re_grant_policy" + "pp", so
        // each category keeps its own flag.
        applyConfig(
            context, "key_re_grant_policy$category",
            needReGrantPolicy, PartnerAccountManager.getAccountSharedPreferencesFileName()
        )
    }

    fun savePolicyVersionStatus(
        context: Context,
        category: String,
        hasNewPolicyVersion: Boolean
    ) {
        // Uses the same per-category key scheme as hasPolicyVersion, in the account-specific
        // SharedPreferences file.
        applyConfig(
            context, "key_policy_new_version$category",
            hasNewPolicyVersion, PartnerAccountManager.getAccountSharedPreferencesFileName()
        )
    }

}
