/*
 * Exposes the policy SDK as static entry points that read the shared configuration on
 * PolicyManager.INSTANCE and hand each job to PolicyManager. Before a network request or a
 * recorded dialog, most methods check that the stored app id, secret and version name are
 * non-empty, and the log text tells callers to run initSDK first to supply them. Asynchronous
 * results come back through PolicySdkCallback. An early result bean with code -10001 is sent when
 * configuration is missing. The upload methods send -10003 when the context is null or the network
 * is unavailable. Dialog helpers build their texts from string resources and return the
 * AlertDialog, or null when configuration is missing or the context is not an Activity.
 */
package com.alnovia.auto.sdk.policy;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;

import com.alnovia.auto.design.dialog.AlertDialog;
import com.alnovia.auto.design.dialog.PermissionListView;
import com.alnovia.auto.design.widget.FlymeToast;
import com.alnovia.auto.sdk.policy.bean.PermissionRecordBaseInfo;
import com.alnovia.auto.sdk.policy.bean.PolicySdkResultBean;
import com.alnovia.auto.sdk.policy.util.PolicySdkLogUtils;
import com.alnovia.auto.sdk.policy.util.PolicySdkNetworkUtil;
import com.alnovia.auto.sdk.policy.util.PolicySdkToolsUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 协议SDK对外接口类
 */
public class PolicyAutoSdk {


    /**
     * Result sink for every asynchronous call in this class. It is invoked either directly from
     * this class with a bean whose only field set is the error code, or from the completion lambda
     * passed to PolicyManager, which relays that bean unchanged.
     */
    public interface PolicySdkCallback {
        /**
         * Receives the final bean. The early-exit paths set only the code, so callers should read
         * the code before touching other fields.
         */
        void getResult(PolicySdkResultBean result);
    }

    /**
     * 弹窗按钮点击回调
     */
    public interface PolicyAutoDefaultDialogOnClick {
        /**
         * Handed unchanged to PolicyManager's dialog builders. When each of these two methods
         * fires is decided there, not in this class.
         */
        void setNegativeOnClick();

        void setPositiveOnClick();
    }

    /**
     * 初始化协议sdk
     *
     * @param context        上下文
     * @param appId          协议appId
     * @param appSecret      协议appSecret
     * @param appVersionName 应用版本名
     */
    public static void initSDK(Context context, String appId, String appSecret, String appVersionName, String channel, final HashMap<String, String> permissionNameMap) {
        // All init values, including the permission name map, go straight to
        // PolicyManager.initSDK. The later getMAppId, getMAppSecret and getMAppVersionName guards
        // read the manager's stored values, not these parameters.
        PolicyManager.initSDK(context, appId, appSecret, appVersionName, channel, permissionNameMap);
        startPermissionUploadTimer(context);
    }


    // 权限定时上传当前未启用
    public static void startPermissionUploadTimer(Context context) {
    }

    /**
     * 提示无法查看协议
     *
     * @param context 上下文
     */
    public static void UnableToViewReminders(Context context) {
        // The text comes from the policy_start_error resource, so the context must be able to
        // resolve app resources. Nothing is returned and no callback is involved.
        FlymeToast.makeText(context, context.getString(R.string.policy_start_error), 0).show();
    }

    /**
     * 检查最新协议
     *
     * @param category     协议类型
     * @param userCategory 用户类型
     */
    public static void checkNewestPolicy(Context context, boolean force, String category, String userCategory, PolicySdkCallback callback) {
        // Reads the shared singleton once, so the guard and the forwarded arguments use the same
        // stored id, secret and version name.
        final PolicyManager policyManager = PolicyManager.INSTANCE;
        // Unlike getPolicy, this guard also rejects empty category or userCategory. For example,
        // category "" with a configured SDK still yields code -10001, and PolicyManager is never
        // called.
        if (policyManager.getMAppId().isEmpty() || policyManager.getMAppSecret().isEmpty() || policyManager.getMAppVersionName().isEmpty()
                || category.isEmpty() || userCategory.isEmpty()) {
            PolicySdkResultBean result = new PolicySdkResultBean();
            result.setCode(-10001);
            // The callback runs synchronously on the caller's thread here, before the method
            // returns. Callers must not assume it arrives later.
            callback.getResult(result);
            return;
        }
        // The stored credentials and version name are forwarded together with the caller's force
        // flag and both category values. The lambda passes the manager's bean through to the
        // caller's callback without change.
        PolicyManager.checkNewestPolicy(context, force, policyManager.getMAppId(), policyManager.getMAppSecret(), category, userCategory, policyManager.getMAppVersionName(), result -> {
            callback.getResult(result);
            // The target function type expects a return value, so null is returned after the bean
            // has been forwarded.
            return null;
        });
    }

    /**
     * 复制协议文件
     *
     * @return 复制结果
     */
    public static String copyPolicyFile(Context context, String from, String to) {
        // The returned string is exactly what PolicyManager.copyPolicyFile produces. No
        // configuration check is done here.
        return PolicyManager.copyPolicyFile(context, from, to);
    }

    /**
     * 打开协议
     *
     * @return PolicySdkResultBean
     */
    public static PolicySdkResultBean openPolicyByMethod(Context context, Boolean online, String category, String userCategory) {
        // Synchronous pass-through that returns the bean directly instead of using a callback. The
        // initialisation guard used by the network methods is not applied.
        return PolicyManager.openPolicyMethod(context, online, category, userCategory);
    }


    /**
     * 初始化时获取到的最新协议
     *
     * @param category 协议类型
     * @return PolicySdkResultBean
     */
    public static PolicySdkResultBean getPolicyNewestPath(Context context, String category) {
        // Only category comes from the caller; the second argument is fixed to an empty string.
        // The bean is returned synchronously.
        return PolicyManager.getPolicyNewestPath(context, "", category);
    }

    /**
     * 获取协议网络链接地址
     *
     * @param category     协议类型
     * @param userCategory 用户类型
     */
    public static void getOnlinePolicyUrl(String category, String userCategory, PolicySdkCallback callback) {
        // Delegates to getPolicy with lastFetchVersion 0L, so it inherits that method's guard and
        // logging. For example, ("a", "b", cb) becomes getPolicy("a", "b", 0L, cb).
        getPolicy(category, userCategory, 0L, callback);
    }

    /**
     * 获取线上协议
     *
     * @param callback 回调
     */
    public static void getOnlinePolicyMethod(Context context, String versionName, String userCategory, String carSeries, Boolean carModel, PolicySdkCallback callback) {
        // The caller's callback is handed to PolicyManager directly, without the wrapping lambda
        // or the initialisation guard used by getPolicy.
        PolicyManager.getOnlinePolicyMethod(context, versionName, userCategory, carSeries, carModel, callback);
    }

    /**
     * 设置是否使用webView打开协议
     *
     * @param urlOpenWithWebView true 使用webView
     */
    public static void setUrlOpenWithWebView(Boolean urlOpenWithWebView) {
        // The chosen value is logged through the error-level logger before it is stored.
        PolicySdkLogUtils.Companion.e("setUrlOpenWithWebView", "isWebView=" + urlOpenWithWebView);
        // Stored on the shared PolicyManager.INSTANCE, so it is process-wide state rather than a
        // per-call option.
        PolicyManager.INSTANCE.setUrlOpenWithWebView(urlOpenWithWebView);
    }

    /**
     * 设置协议是否全屏展示
     *
     * @param fullScreen 是否全屏 true false
     */
    public static void setFullScreen(Boolean fullScreen) {
        // 标识是否全屏
        PolicyManager.INSTANCE.setFullScreen(fullScreen);
    }

    /**
     * 设置打开协议本地文件策略 使用Html解析器还是webview
     *
     * @param urlOpenWithHtmlViewer true 使用 false webview
     */
    public static void setUrlOpenWithHtmlViewer(Boolean urlOpenWithHtmlViewer) {
        // 设置打开协议本地文件策略 使用Html解析器还是webview
        PolicyManager.INSTANCE.setUrlOpenWithHtmlViewer(urlOpenWithHtmlViewer);
    }


    /**
     * @return SDK版本号
     */
    public static String getPolicySdkVersion() {
        return "1.0.9.4";
    }

    /**
     * 获取指定版本的协议
     *
     * @param category         协议类型
     * @param lastFetchVersion 协议版本
     */
    public static void getPolicyByVersion(String category, final Long lastFetchVersion, final PolicySdkCallback callback) throws Exception {
        // The guard checks only the stored id, secret and version name. Category is not validated
        // here, unlike checkNewestPolicy.
        final PolicyManager policyManager = PolicyManager.INSTANCE;
        if (policyManager.getMAppId().isEmpty() || policyManager.getMAppSecret().isEmpty() || policyManager.getMAppVersionName().isEmpty()) {
            PolicySdkLogUtils.Companion.e("getPolicyByVersion", "-10001参数错误，请使用PolicySdk.initSDK 初始化appid 和 appSecret 等参数 和检查category 和userCategory 参数");
            PolicySdkResultBean result = new PolicySdkResultBean();
            result.setCode(-10001);
            // On missing configuration the callback receives -10001 synchronously and no request
            // is made.
            callback.getResult(result);
            return;
        }
        // No userCategory is sent on this path. The requested version is passed through as given.
        PolicyManager.getPolicyByVersion(policyManager.getMAppId(), policyManager.getMAppSecret(), category, lastFetchVersion, policyManager.getMAppVersionName(), result -> {
            callback.getResult(result);
            return null;
        });
    }

    /**
     * 获取协议历史记录
     *
     * @param category         协议类型
     * @param lastQueryVersion 协议版本
     * @param userCategory     用户类型
     */
    public static void getPolicyHistoryList(String category, final Long lastQueryVersion, String userCategory, final PolicySdkCallback callback) throws Exception {
        // Same three-field guard as getPolicyByVersion. Category and userCategory are not checked
        // for emptiness.
        final PolicyManager policyManager = PolicyManager.INSTANCE;
        if (policyManager.getMAppId().isEmpty() || policyManager.getMAppSecret().isEmpty() || policyManager.getMAppVersionName().isEmpty()) {
            PolicySdkLogUtils.Companion.e("getPolicyHistoryList", "-10001参数错误，请使用PolicySdk.initSDK 初始化appid 和 appSecret 等参数 和检查category 和userCategory 参数");
            PolicySdkResultBean result = new PolicySdkResultBean();
            result.setCode(-10001);
            callback.getResult(result);
            return;
        }
        // Note the argument order: userCategory comes before lastQueryVersion in the forwarded
        // call, which differs from this method's own parameter order.
        PolicyManager.getPolicyHistoryList(policyManager.getMAppId(), policyManager.getMAppSecret(), category, userCategory, lastQueryVersion, policyManager.getMAppVersionName(), result -> {
            callback.getResult(result);
            return null;
        });
    }

    /**
     * 获取历史记录url
     *
     * @param category         协议类型
     * @param lastQueryVersion 协议版本
     * @param userCategory     用户类型
     * @return 历史记录链接，参数无效时返回空字符串
     */
    public static String getPolicyHistoryUrl(String category, final Long lastQueryVersion, String userCategory) {
        final PolicyManager policyManager = PolicyManager.INSTANCE;
        // Only the app id is checked, not the secret or version name, because only the app id is
        // forwarded below. Empty category or userCategory also fails.
        if (policyManager.getMAppId().isEmpty() || category.isEmpty() || userCategory.isEmpty()) {
            PolicySdkLogUtils.Companion.d("getPolicyHistoryUrl", "-10001");
            // Returns an empty string instead of invoking any callback. Callers must test for ""
            // rather than for an error code.
            return "";
        }
        // Synchronous. The URL is produced by PolicyManager from the app id, category, version and
        // user category.
        return PolicyManager.getPolicyHistoryUrl(policyManager.getMAppId(), category, lastQueryVersion, userCategory);
    }

    /**
     * 获取网络链接地址
     *
     * @param category         协议类型
     * @param userCategory     用户类型
     * @param lastFetchVersion 刷新时间点
     */
    public static void getPolicy(String category, String userCategory, Long lastFetchVersion, PolicySdkCallback callback) {
        final PolicyManager policyManager = PolicyManager.INSTANCE;
        // Guard covers configuration only. An empty category or userCategory is still forwarded to
        // PolicyManager.getPolicyData.
        if (policyManager.getMAppId().isEmpty() || policyManager.getMAppSecret().isEmpty() || policyManager.getMAppVersionName().isEmpty()) {
            PolicySdkLogUtils.Companion.e("getPolicy", "-10001参数错误，请使用PolicySdk.initSDK 初始化appid 和 appSecret 等参数 和检查category 和userCategory 参数");
            PolicySdkResultBean result = new PolicySdkResultBean();
            result.setCode(-10001);
            callback.getResult(result);
            return;
        }
        // lastFetchVersion is passed through unchanged. getOnlinePolicyUrl always supplies 0L
        // here.
        PolicyManager.getPolicyData(policyManager.getMAppId(), policyManager.getMAppSecret(), category, userCategory, lastFetchVersion, policyManager.getMAppVersionName(), result -> {
            // Logs the returned code at debug level before relaying the bean to the caller.
            PolicySdkLogUtils.Companion.d("PolicySdk", "getPolicy: =" + result.getCode());
            callback.getResult(result);
            return null;
        });
    }

    /**
     * 显示SDK自定义确认的弹窗
     *
     * @param context        上下文
     * @param title          弹窗标题
     * @param message        弹窗内容
     * @param negativeBtn    取消按钮文字
     * @param positiveBtn    确定按钮文字
     * @param onClickBack 点击按钮回调
     * @return AlertDialog
     */
    public static AlertDialog showCustomDialog(Context context, String title, CharSequence message, CharSequence negativeBtn, CharSequence positiveBtn, PolicyAutoDefaultDialogOnClick onClickBack) {
        // Plain dialog with no initialisation guard and no record upload. It never returns null
        // because of configuration.
        return PolicyManager.showCustomDialog(context, title, message, negativeBtn, positiveBtn, onClickBack);
    }

    /**
     * 显示SDK自定义确认的弹窗并上传操作记录
     * 也可以使用{@link #uploadPolicyOperateRecord(Context, String[], String, String, PolicySdkCallback)}
     *
     * @param context        上下文
     * @param title          弹窗标题
     * @param pid            协议pid列表
     * @param operate        操作类型
     * @param message        弹窗内容
     * @param negativeBtn    取消按钮文字
     * @param positiveBtn    确定按钮文字
     * @param onClickBack 点击按钮回调
     * @return AlertDialog，未初始化时返回null
     */
    public static AlertDialog showCustomDialogRecord(Context context, String title, String[] pid, String operate, CharSequence message, CharSequence negativeBtn, CharSequence positiveBtn, PolicyAutoDefaultDialogOnClick onClickBack) {
        final PolicyManager policyManager = PolicyManager.INSTANCE;
        // When configuration is missing, null is returned and onClickBack is never invoked.
        // Callers must null-check the dialog.
        if (policyManager.getMAppId().isEmpty() || policyManager.getMAppSecret().isEmpty() || policyManager.getMAppVersionName().isEmpty()) {
            PolicySdkLogUtils.Companion.e("showCustomDialogRecord", "-10001参数错误，请使用PolicySdk.initSDK 初始化appid 和 appSecret 等参数");
            return null;
        }
        // The stored credentials are inserted between the title and the pid list when forwarding.
        // Message and button texts pass through as given.
        return PolicyManager.showCustomDialogRecord(context, title, policyManager.getMAppId(), policyManager.getMAppSecret(), policyManager.getMAppVersionName(), pid, operate, message, negativeBtn, positiveBtn, onClickBack);
    }

    /**
     * 显示基础弹窗并上传操作记录
     *
     * @param context     上下文
     * @param title       弹窗标题
     * @param message     弹窗内容
     * @param negativeBtn 取消按钮文字
     * @param positiveBtn 确定按钮文字
     * @param pid         协议pid列表
     * @param operate     操作类型
     * @param onClickBack 点击按钮回调
     * @return AlertDialog，未初始化时返回null
     */
    public static AlertDialog showBasicDialogRecord(Context context, String title, CharSequence message, CharSequence negativeBtn, CharSequence positiveBtn, String[] pid, String operate, PolicyAutoDefaultDialogOnClick onClickBack) {
        final PolicyManager policyManager = PolicyManager.INSTANCE;
        // Same guard and null result as showCustomDialogRecord. The log tag names a different
        // method.
        if (policyManager.getMAppId().isEmpty() || policyManager.getMAppSecret().isEmpty() || policyManager.getMAppVersionName().isEmpty()) {
            PolicySdkLogUtils.Companion.e("showCustomPolicyDialogRecord", "-10001参数错误，请使用PolicySdk.initSDK 初始化appid 和 appSecret 等参数");
            return null;
        }
        // Parameter order differs from showCustomDialogRecord: the message and buttons come before
        // the credentials and pid list.
        return PolicyManager.showBasicDialogRecord(context, title, message, negativeBtn, positiveBtn, policyManager.getMAppId(), policyManager.getMAppSecret(), policyManager.getMAppVersionName(), pid, operate, onClickBack);
    }

    /**
     * 显示默认协议弹窗并上传操作记录，context需为Activity
     *
     * @param context        上下文
     * @param title          标题
     * @param operate        操作类型
     * @param onClickBack 回调
     * @return AlertDialog，context不是Activity时返回null
     */
    public static AlertDialog showDefaultPolicyDialogRecord(Context context, String title, String operate, PolicyAutoDefaultDialogOnClick onClickBack) {
        // Both button texts come from SDK resources, so the caller only supplies the title and
        // operate value.
        CharSequence negativeBtn = context.getString(R.string.policy_auto_sdk_btn_negative_logout);
        CharSequence positiveBtn = context.getString(R.string.policy_auto_sdk_btn_positive_agree);
        // This fixed pid list is both registered through setOnlinePolicyVersion and sent as the
        // record's pid list below.
        String[] permissionNames = {"pp", "up"};
        // Runs before the Activity check, so this call and the message lookup happen even when the
        // method then returns null.
        PolicyManager.INSTANCE.setOnlinePolicyVersion(context, permissionNames);
        CharSequence message = PolicySdkToolsUtils.Companion.getPolicyMsg(context);
        if (context instanceof Activity) {
            // No permission view is passed, so the dialog carries only the message.
            // showCustomPolicyDialogRecord can still return null if the SDK is not configured.
            return showCustomPolicyDialogRecord(context, title, null, message, negativeBtn, positiveBtn, permissionNames, operate, onClickBack);
        } else {
            PolicySdkLogUtils.Companion.e("showDefaultPolicyDialogRecord", "-10001参数错误，请传入Activity类型的context");
            return null;
        }
    }

    /**
     * 显示默认的权限协议弹窗并上传操作记录，context需为Activity
     *
     * @param context        上下文
     * @param title          标题
     * @param operate        操作类型
     * @param permissions    权限列表
     * @param permissionNames 权限名称列表
     * @param onClickBack 回调
     * @return dialog，context不是Activity时返回null
     */
    public static AlertDialog showDefaultPermissionPolicyDialogRecord(Context context, String title, String operate, String[] permissions, String[] permissionNames, PolicyAutoDefaultDialogOnClick onClickBack) {
        CharSequence negativeBtn = context.getString(R.string.policy_auto_sdk_btn_negative_logout);
        CharSequence positiveBtn = context.getString(R.string.policy_auto_sdk_btn_positive_agree);
        // The caller's permissionNames feed only the permission list view. The record always uses
        // this fixed pid array instead.
        String[] permissionNamesReal = {"pp", "up"};
        CharSequence message = PolicySdkToolsUtils.Companion.getPolicyMsg(context);
        // The view is built before the Activity check, so it is created even when the method
        // returns null.
        PermissionListView permissionView = PolicySdkToolsUtils.Companion.getPermissionView(context, permissions, permissionNames);
        if (context instanceof Activity) {
            // Passes the built permission view together with the fixed pid array. A null result
            // can come either from a non-Activity context or from the configuration guard inside
            // showCustomPolicyDialogRecord.
            return showCustomPolicyDialogRecord(context, title, permissionView, message, negativeBtn, positiveBtn, permissionNamesReal, operate, onClickBack);
        } else {
            PolicySdkLogUtils.Companion.e("showDefaultPermissionPolicyDialogRecord", "-10001参数错误，请传入Activity类型的context");
            return null;
        }
    }

    /**
     * 显示个性化内容弹窗
     *
     * @param context        上下文
     * @param onClickBack 回调
     * @return dialog
     */
    public static AlertDialog showDefaultPersonalContentDialog(Context context, PolicyAutoDefaultDialogOnClick onClickBack) {
        // Every text comes from resources: the cancel string is the negative button and the close
        // string is the positive button. There is no record upload and no configuration guard.
        return showCustomDialog(context, context.getString(R.string.policy_auto_sdk_personal_content_title), context.getString(R.string.policy_auto_sdk_personal_content_message)
                , context.getString(R.string.policy_auto_sdk_btn_cancel), context.getString(R.string.policy_auto_sdk_btn_close), onClickBack);
    }

    /**
     * 显示个性化广告弹窗
     *
     * @param context        上下文
     * @param onClickBack 回调
     * @return dialog
     */
    public static AlertDialog showDefaultPersonalAdvertiseDialog(Context context, PolicyAutoDefaultDialogOnClick onClickBack) {
        // Same pattern as the personal content dialog, with the advertise title and message
        // resources.
        return showCustomDialog(context, context.getString(R.string.policy_auto_sdk_personal_advertise_title), context.getString(R.string.policy_auto_sdk_personal_advertise_message)
                , context.getString(R.string.policy_auto_sdk_btn_cancel), context.getString(R.string.policy_auto_sdk_btn_close), onClickBack);
    }

    /**
     * 显示默认的撤回协议弹窗，context需为Activity
     *
     * @param context        上下文
     * @param title          标题
     * @param firstShow      true 时同时上传操作记录
     * @param operate        操作类型
     * @param onClickBack 回调
     * @return dialog，context不是Activity时返回null
     */
    public static AlertDialog showDefaultWithdrawalDialog(Context context, String title, boolean firstShow, String operate, PolicyAutoDefaultDialogOnClick onClickBack) {
        CharSequence negativeBtn = context.getString(R.string.policy_auto_sdk_withdraw_button_negative);
        CharSequence positiveBtn = context.getString(R.string.policy_auto_sdk_withdraw_button_positive);
        // Withdrawal uses a single-entry pid list, unlike the two-entry list in the agreement
        // dialogs.
        String[] permissionNames = {"pp"};
        // Registered before the Activity check and the firstShow branch, so it runs on every call.
        PolicyManager.INSTANCE.setOnlinePolicyVersion(context, permissionNames);
        SpannableString message = PolicySdkToolsUtils.Companion.getWithdrawalMsg(context);
        if (context instanceof Activity) {
            // firstShow picks between the two dialogs. If true, showWithdrawalDialogRecord also
            // uploads a record and may still return null when the SDK is not configured. If false,
            // showWithdrawalDialog has no guard.
            return firstShow ? showWithdrawalDialogRecord(context, title, message, negativeBtn, positiveBtn, permissionNames, operate, onClickBack)
                    : showWithdrawalDialog(context, title, message, negativeBtn, positiveBtn, onClickBack);
        } else {
            PolicySdkLogUtils.Companion.e("showDefaultWithdrawalDialog", "-10001参数错误，请传入Activity类型的context");
            return null;
        }

    }


    /**
     * 显示带默认标题的撤回协议弹窗，context需为Activity
     *
     * @param context        上下文
     * @param firstShow      true 时同时上传操作记录
     * @param operate        操作类型
     * @param onClickBack 回调
     * @return dialog，context不是Activity时返回null
     */
    public static AlertDialog showDefaultTitleWithdrawalDialog(Context context, boolean firstShow, String operate, PolicyAutoDefaultDialogOnClick onClickBack) {
        // Same flow as showDefaultWithdrawalDialog, except the title is taken from the withdraw
        // title resource instead of the caller.
        String title = context.getString(R.string.policy_auto_sdk_withdraw_title);
        CharSequence negativeBtn = context.getString(R.string.policy_auto_sdk_withdraw_button_negative);
        CharSequence positiveBtn = context.getString(R.string.policy_auto_sdk_withdraw_button_positive);
        String[] permissionNames = {"pp"};
        PolicyManager.INSTANCE.setOnlinePolicyVersion(context, permissionNames);
        SpannableString message = PolicySdkToolsUtils.Companion.getWithdrawalMsg(context);
        if (context instanceof Activity) {
            // Same firstShow choice as above. Only the recorded branch applies the configuration
            // guard.
            return firstShow ? showWithdrawalDialogRecord(context, title, message, negativeBtn, positiveBtn, permissionNames, operate, onClickBack)
                    : showWithdrawalDialog(context, title, message, negativeBtn, positiveBtn, onClickBack);
        } else {
            PolicySdkLogUtils.Companion.e("showDefaultTitleWithdrawalDialog", "-10001参数错误，请传入Activity类型的context");
            return null;
        }
    }

    /**
     * 撤回隐私协议弹窗
     *
     * @param context        上下文
     * @param title          弹窗标题
     * @param message        弹窗内容
     * @param negativeBtn    取消按钮文字
     * @param positiveBtn    确定按钮文字
     * @param onClickBack 回调
     * @return AlertDialog 弹窗
     */
    public static AlertDialog showWithdrawalDialog(Context context, String title, CharSequence message, CharSequence negativeBtn, CharSequence positiveBtn, PolicyAutoDefaultDialogOnClick onClickBack) {
        // No guard and no upload. It is the plain counterpart of showWithdrawalDialogRecord.
        return PolicyManager.showWithdrawalDialog(context, title, message, negativeBtn, positiveBtn, onClickBack);
    }

    /**
     * 撤回隐私协议弹窗并上传操作记录
     *
     * @param context        上下文
     * @param title          弹窗标题
     * @param message        弹窗内容
     * @param negativeBtn    取消按钮文字
     * @param positiveBtn    确定按钮文字
     * @param pid            协议pid列表
     * @param operate        操作类型
     * @param onClickBack 回调
     * @return AlertDialog 弹窗，未初始化时返回null
     */
    public static AlertDialog showWithdrawalDialogRecord(Context context, String title, CharSequence message, CharSequence negativeBtn, CharSequence positiveBtn, String[] pid, String operate, PolicyAutoDefaultDialogOnClick onClickBack) {
        final PolicyManager policyManager = PolicyManager.INSTANCE;
        // Configuration guard. It returns null without showing anything, and the log tag names
        // another method.
        if (policyManager.getMAppId().isEmpty() || policyManager.getMAppSecret().isEmpty() || policyManager.getMAppVersionName().isEmpty()) {
            PolicySdkLogUtils.Companion.e("showCustomPolicyDialogRecord", "-10001参数错误，请使用PolicySdk.initSDK 初始化appid 和 appSecret 等参数");
            return null;
        }
        // The stored credentials and version are forwarded with the pid list and operate value, so
        // PolicyManager can attach the upload to the dialog.
        return PolicyManager.showWithdrawDialogAndRecord(context, title, message, negativeBtn, positiveBtn, policyManager.getMAppId(), policyManager.getMAppSecret(), policyManager.getMAppVersionName(), pid, operate, onClickBack);
    }

    /**
     * 应用内上传确认记录
     *
     * @param context   上下文
     * @param pid       协议pid列表
     * @param operate   操作类型
     * @param operateId 操作标识
     */
    public static void autoUploadRecord(Context context, String[] pid, String operate, String operateId, PolicySdkCallback callback) {
        // The network check runs first. An unconfigured SDK with no network therefore reports
        // -10003, not -10001.
        if (context == null || !PolicySdkNetworkUtil.isNetworkAvailable(context)) {
            PolicySdkResultBean result = new PolicySdkResultBean();
            result.setCode(-10003);
            callback.getResult(result);
            return;
        }
        final PolicyManager policyManager = PolicyManager.INSTANCE;
        // Reached only with a usable context and network.
        if (policyManager.getMAppId().isEmpty() || policyManager.getMAppSecret().isEmpty() || policyManager.getMAppVersionName().isEmpty()) {
            PolicySdkResultBean result = new PolicySdkResultBean();
            result.setCode(-10001);
            callback.getResult(result);
            return;
        }
        // The upload is started without a completion callback, so no result from it reaches this
        // method.
        PolicyManager.autoUploadRecord(context, policyManager.getMAppId(), policyManager.getMAppSecret(), policyManager.getMAppVersionName(), pid, operate, operateId);
        PolicySdkResultBean result = new PolicySdkResultBean();
        // Code 0 is reported synchronously once the call above returns. It signals that the upload
        // was handed off, not that the server confirmed it.
        result.setCode(0);
        callback.getResult(result);
    }

    /**
     * 上传撤回协议记录
     */
    public static void withdrawalUploadRecord(Context context, String[] pid, String operate, PolicySdkCallback callback) {
        // Same order as autoUploadRecord: the network or null-context check comes before the
        // configuration check.
        if (context == null || !PolicySdkNetworkUtil.isNetworkAvailable(context)) {
            PolicySdkResultBean result = new PolicySdkResultBean();
            result.setCode(-10003);
            callback.getResult(result);
            return;
        }
        final PolicyManager policyManager = PolicyManager.INSTANCE;
        if (policyManager.getMAppId().isEmpty() || policyManager.getMAppSecret().isEmpty() || policyManager.getMAppVersionName().isEmpty()) {
            PolicySdkResultBean result = new PolicySdkResultBean();
            result.setCode(-10001);
            callback.getResult(result);
            return;
        }
        // A fixed "3" is passed along with the caller's operate value. The lambda logs the result
        // code and relays the bean.
        PolicyManager.withdrawalUploadRecord(context, policyManager.getMAppId(), policyManager.getMAppSecret(), policyManager.getMAppVersionName(), pid, operate, "3", result -> {
            PolicySdkLogUtils.Companion.d("PolicySdk", "getPolicy: =" + result.getCode());
            callback.getResult(result);
            return null;
        });
    }

    /**
     * 保存权限记录
     *
     * @param context          上下文
     * @param appId            appid
     * @param informationCodes 权限列表
     */
    public static void uploadPolicyPermissionRecord(Context context, String appId, ArrayList<PermissionRecordBaseInfo> informationCodes) {
        // No network or configuration check, and the app id comes from the caller rather than the
        // stored one. The records are only handed to PolicyManager.savePermissionRecordData.
        PolicyManager.savePermissionRecordData(context, appId, informationCodes);
    }

    /**
     * 上传协议操作记录
     *
     * @param context   上下文
     * @param pid       协议pid列表
     * @param operate   操作类型
     * @param operateId 操作标识
     * @param callback  回调
     */
    public static void uploadPolicyOperateRecord(Context context, String[] pid, String operate, String operateId, PolicySdkCallback callback) {
        // Same guard order as the other upload methods: first context and network (-10003), then
        // configuration (-10001).
        if (context == null || !PolicySdkNetworkUtil.isNetworkAvailable(context)) {
            PolicySdkResultBean result = new PolicySdkResultBean();
            result.setCode(-10003);
            callback.getResult(result);
            return;
        }
        final PolicyManager policyManager = PolicyManager.INSTANCE;
        if (policyManager.getMAppId().isEmpty() || policyManager.getMAppSecret().isEmpty() || policyManager.getMAppVersionName().isEmpty()) {
            PolicySdkResultBean result = new PolicySdkResultBean();
            result.setCode(-10001);
            callback.getResult(result);
            return;
        }
        // PolicyManager.createRecordRequest builds the request body from the context, pid list,
        // operate and operateId before the upload. The lambda relays the result unchanged.
        PolicyManager.uploadPolicyOperateRecord(policyManager.getMAppId(), policyManager.getMAppSecret(), policyManager.getMAppVersionName(), PolicyManager.createRecordRequest(context, pid, operate, operateId), result -> {
            callback.getResult(result);
            return null;
        });
    }

    /**
     * 上传权限记录，需要网络可用
     */
    public static void uploadPermissionRecord(Context context) {
        // Has no callback, so both failure cases are visible only in the log.
        if (context == null || !PolicySdkNetworkUtil.isNetworkAvailable(context)) {
            PolicySdkLogUtils.Companion.d("uploadPermissionRecord", "-10003网络异常，请确认网络环境后重试");
            return;
        }
        final PolicyManager policyManager = PolicyManager.INSTANCE;
        // Only the app id and secret are required here, not the version name, because only those
        // two are forwarded.
        if (policyManager.getMAppId().isEmpty() || policyManager.getMAppSecret().isEmpty()) {
            PolicySdkLogUtils.Companion.e("uploadPermissionRecord", "-10001参数错误，请使用PolicySdk.initSDK 初始化appid 和 appSecret 等参数 和检查category 和userCategory 参数");
            return;
        }
        PolicyManager.uploadPolicyPermissionRecord(context, policyManager.getMAppId(), policyManager.getMAppSecret());
    }

    /**
     * 创建带上传的自定义协议弹窗Builder
     *
     * @param context        上下文
     * @param title          标题
     * @param permissionView 权限布局
     * @param content        弹窗内容
     * @param negativeBtn    取消按钮文字
     * @param positiveBtn    确定按钮文字
     * @param pid            协议pid列表
     * @param operate        操作类型
     * @param onClickBack    回调
     * @return AlertDialog.Builder，未初始化时返回null
     */
    public static AlertDialog.Builder showCustomPolicyDialogBuilderRecord(Context context, String title, PermissionListView permissionView, CharSequence content, CharSequence negativeBtn, CharSequence
            positiveBtn, String[] pid, String operate, final PolicyAutoDefaultDialogOnClick onClickBack) {
        final PolicyManager policyManager = PolicyManager.INSTANCE;
        // Same guard as showCustomPolicyDialogRecord. The null result means the caller gets no
        // builder to work with.
        if (policyManager.getMAppId().isEmpty() || policyManager.getMAppSecret().isEmpty() || policyManager.getMAppVersionName().isEmpty()) {
            PolicySdkLogUtils.Companion.e("showCustomPolicyDialogRecord", "-10001参数错误，请使用PolicySdk.initSDK 初始化appid 和 appSecret 等参数");
            return null;
        }
        // Returns an AlertDialog.Builder instead of a dialog, with the credentials placed between
        // the button texts and the pid list.
        return PolicyManager.showCustomPolicyDialogBuilderRecord(context, title, permissionView, content, negativeBtn, positiveBtn, policyManager.getMAppId(), policyManager.getMAppSecret(), policyManager.getMAppVersionName(), pid, operate, onClickBack);
    }

    /**
     * 显示SDK自定义弹窗-带上传 + 隐私权限确认
     *
     * @param context        上下文
     * @param title          标题
     * @param permissionView 权限布局
     * @param content        弹窗内容
     * @param negativeBtn    取消按钮文字
     * @param positiveBtn    确定按钮文字
     * @param pid            协议pid列表
     * @param operate        操作类型
     * @param onClickBack 回调
     * @return AlertDialog，未初始化时返回null
     */
    public static AlertDialog showCustomPolicyDialogRecord(Context context, String title, PermissionListView
            permissionView, CharSequence content, CharSequence negativeBtn, CharSequence positiveBtn, String[] pid, String operate, final PolicyAutoDefaultDialogOnClick onClickBack) {
        final PolicyManager policyManager = PolicyManager.INSTANCE;
        // Shared guard used by the default policy and permission dialogs above. A null result from
        // here is passed back through them unchanged.
        if (policyManager.getMAppId().isEmpty() || policyManager.getMAppSecret().isEmpty() || policyManager.getMAppVersionName().isEmpty()) {
            PolicySdkLogUtils.Companion.e("showCustomPolicyDialogRecord", "-10001参数错误，请使用PolicySdk.initSDK 初始化appid 和 appSecret 等参数");
            return null;
        }
        // permissionView may be null, which is what showDefaultPolicyDialogRecord passes. Any view
        // built by getPermissionView is passed through as the dialog's permission list.
        return PolicyManager.showCustomPermissionDialogAndUploadRecord(context, title, permissionView, content, negativeBtn, positiveBtn, policyManager.getMAppId(), policyManager.getMAppSecret(), policyManager.getMAppVersionName(), pid, operate, onClickBack);
    }
}
