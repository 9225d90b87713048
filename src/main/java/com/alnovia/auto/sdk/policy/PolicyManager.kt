/*
 * Drives the policy SDK from one process-wide object. initSDK stores the application context,
 * credentials, channel and local page map, and must run before anything that uses appContext.
 * Server calls go through request, which bounds them by REQUEST_TIMEOUT and writes the response
 * code into a PolicySdkResultBean; runTask runs such work on the IO dispatcher and then hands the
 * bean to a callback. checkNewestPolicy fills the onlinePolicies cache, which opening pages,
 * storing agreed versions and building records all read. Operation records are saved as pending in
 * the DataStore before upload, and permission records are queued there and sent together.
 */
package com.alnovia.auto.sdk.policy

import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.alnovia.auto.design.dialog.AlertDialog
import com.alnovia.auto.design.dialog.LoadingDialog
import com.alnovia.auto.sdk.policy.bean.PermissionRecordBaseInfo
import com.alnovia.auto.sdk.policy.bean.PermissionRecordRequest
import com.alnovia.auto.sdk.policy.bean.PolicyInfo
import com.alnovia.auto.sdk.policy.bean.PolicyRecordRequest
import com.alnovia.auto.sdk.policy.bean.PolicyResponse
import com.alnovia.auto.sdk.policy.bean.PolicySdkResultBean
import com.alnovia.auto.sdk.policy.network.ApiClient
import com.alnovia.auto.sdk.policy.util.PolicySdkFileUtils
import com.alnovia.auto.sdk.policy.util.PolicySdkLogUtils
import com.alnovia.auto.sdk.policy.util.PolicySdkToolsUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/** 服务端请求失败或超时 */
const val POLICY_REQUEST_ERROR = -10002

/** 协议操作：同意 */
const val OPERATE_ID_AGREE = "1"

/**
 * 协议SDK核心：协议版本检查、打开协议、同意 / 撤回记录与权限记录的上传
 */
object PolicyManager {
    private const val TAG = "PolicyManager"
    /**
     * Upper bound in milliseconds for one server call in request. After ten seconds the call is
     * abandoned and counted as POLICY_REQUEST_ERROR.
     */
    private const val REQUEST_TIMEOUT = 10_000L

    /**
     * The device fields start from android.os.Build but stay writable; createRecordRequest copies
     * whatever they hold when each record is built.
     */
    var brand: String = Build.BRAND
    var model: String = Build.MODEL
    var osVersion: String = Build.VERSION.RELEASE
    /**
     * Set by initSDK. createRecordRequest and getOnlinePolicyMethod read these instead of taking
     * credentials as arguments.
     */
    var mAppId: String = ""
    var mAppSecret: String = ""
    var mAppVersionName: String = ""
    /**
     * Chooses how openPolicyMethod shows a page: true opens showPolicyWebView on the main thread,
     * false hands the URL to startBrowser.
     */
    var urlOpenWithWebView: Boolean = true
    var fullScreen: Boolean = false
    var urlOpenWithHtmlViewer: Boolean = false

    /**
     * Sent as the channel parameter with every fetch; it stays empty until initSDK runs.
     */
    private var channel: String = ""
    /**
     * Maps a category to a local page and is the fallback when no server URL is cached; it is
     * filled from initSDK's permissionNameMap.
     */
    private var assetsPath: Map<String, String> = emptyMap()
    /**
     * Reading this before initSDK, as uploadPolicyOperateRecord does, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var appContext: Context
    private val gson = Gson()

    /** 最近一次从服务端取得的各协议最新版本 */
    private val onlinePolicies = ConcurrentHashMap<String, PolicyInfo>()

    /**
     * Shared by every coroutine launched here, and it only logs. A task that throws inside runTask
     * therefore never reaches its callback.
     */
    val exceptionHandler = CoroutineExceptionHandler { _, e ->
        PolicySdkLogUtils.e(TAG, "policy task failed: $e")
    }

    @JvmStatic
    fun initSDK(
        context: Context,
        appId: String,
        appSecret: String,
        appVersionName: String,
        channel: String,
        permissionNameMap: HashMap<String, String>
    ) {
        // The application context is kept rather than the given one, so this singleton does not
        // hold on to an Activity.
        appContext = context.applicationContext
        mAppId = appId
        mAppSecret = appSecret
        mAppVersionName = appVersionName
        this.channel = channel
        // A copy is taken, so later changes to the caller's map do not alter the fallback pages.
        assetsPath = HashMap(permissionNameMap)
        ApiClient.init(appContext)
        // 上次未上传成功的操作记录重新上传
        GlobalScope.launch(Dispatchers.IO + exceptionHandler) {
            reTryUploadRecord(this@PolicyManager, appContext)
        }
    }

    /**
     * 本地已同意的版本不低于服务端版本时为最新
     */
    fun isNewestVersion(localVersion: String?, onlineVersion: Long): Boolean {
        // A missing or non-numeric local version counts as not newest: "3" against 3 gives true,
        // "2" against 3 gives false, and "v3" gives false.
        val local = localVersion?.toLongOrNull() ?: return false
        return local >= onlineVersion
    }

    /**
     * Hashes appId, timestamp and appSecret, concatenated in that order, with SHA-256 and writes
     * each byte as two lowercase hex digits, giving 64 characters. Callers take ts once and pass
     * that same value both here and as the request's timestamp.
     */
    fun sign(appId: String, appSecret: String, timestamp: Long): String =
        MessageDigest.getInstance("SHA-256").digest("$appId$timestamp$appSecret".toByteArray())
            .joinToString("") { "%02x".format(it) }

    /**
     * 发起请求，失败时把错误码写入 result 并返回 null
     */
    private suspend fun <T> request(result: PolicySdkResultBean, call: suspend () -> PolicyResponse<T>): PolicyResponse<T>? {
        // A thrown exception and a timeout both yield null, so every such failure becomes
        // POLICY_REQUEST_ERROR below.
        val response = try {
            withTimeoutOrNull(REQUEST_TIMEOUT) { call() }
        } catch (e: Exception) {
            PolicySdkLogUtils.e(TAG, "request failed: $e")
            null
        }
        // A response that arrives keeps its own code even when it is not zero; for example, code 5
        // sets result.code to 5 and returns null, so only code 0 yields data.
        result.code = response?.code ?: POLICY_REQUEST_ERROR
        return response?.takeIf { it.code == 0 }
    }

    private fun PolicySdkResultBean.setPolicy(info: PolicyInfo?) {
        // A null info leaves the bean's URL and version untouched, so a failed fetch keeps the
        // defaults.
        if (info != null) {
            policyUrl = info.url
            policyVersion = info.version
        }
    }

    /**
     * Each call gets a fresh result bean. The callback runs on an IO thread after the task ends,
     * so UI work inside it must switch threads.
     */
    private fun runTask(callback: (PolicySdkResultBean) -> Unit, task: suspend (PolicySdkResultBean) -> Unit) {
        GlobalScope.launch(Dispatchers.IO + exceptionHandler) {
            val result = PolicySdkResultBean()
            task(result)
            callback(result)
        }
    }

    @JvmStatic
    fun checkNewestPolicy(
        context: Context,
        force: Boolean,
        appId: String,
        appSecret: String,
        category: String,
        userCategory: String,
        appVersionName: String,
        callback: (PolicySdkResultBean) -> Unit
    ) = runTask(callback) { result ->
        var info = if (force) null else onlinePolicies[userCategory]
        // Without force, a cached entry for userCategory is used and no request is made; with
        // force, the server is always asked again.
        if (info == null) {
            val ts = System.currentTimeMillis()
            info = request(result) {
                fetchPolicyVersionInfo(appId, sign(appId, appSecret, ts), ts, userCategory, 0L, channel)
            }?.data
        }
        if (info != null) {
            // Set explicitly because the cached path never calls request, which is what writes the
            // code otherwise.
            result.code = 0
            // The cache is keyed by userCategory; openPolicyMethod and the record code later look
            // entries up by the name they are given.
            onlinePolicies[userCategory] = info
            result.setPolicy(info)
            // Passes what readPolicyData returns for this category, together with the server
            // version, to isNewestVersion.
            result.policyNewest = isNewestVersion(readPolicyData(context, userCategory), info.version)
            result.policyRegrantFlag = info.regrant
        }
    }

    /**
     * 把 assets 中的协议文件复制到本地协议目录，返回复制后的路径，失败时为空
     */
    @JvmStatic
    fun copyPolicyFile(context: Context, from: String, to: String): String = try {
        // Creates the policy directory if needed and writes to a file named by to, replacing any
        // earlier copy. Any failure, such as a missing asset, returns an empty string instead of
        // throwing.
        val target = File(PolicySdkFileUtils.policyDir(context).apply { mkdirs() }, to)
        context.assets.open(from).use { input -> target.outputStream().use { input.copyTo(it) } }
        target.path
    } catch (e: Exception) {
        PolicySdkLogUtils.e("copyPolicyFile", "$from -> $to: $e")
        ""
    }

    /**
     * 打开协议：online 时优先使用服务端的最新地址，否则使用本地协议页面
     */
    @JvmStatic
    fun openPolicyMethod(context: Context?, online: Boolean?, title: String?, category: String?): PolicySdkResultBean {
        val result = PolicySdkResultBean()
        // The server URL is considered only when online is true and checkNewestPolicy has cached
        // this category; otherwise the local page from assetsPath is used.
        val url = (if (online == true) onlinePolicies[category]?.url else null) ?: assetsPath[category]
        if (context == null || url.isNullOrEmpty()) {
            // -10001 marks a missing context or an empty URL, and no page is opened.
            result.code = -10001
            return result
        }
        result.policyUrl = url
        if (urlOpenWithWebView) {
            val urlRef = Ref.ObjectRef<String?>()
            urlRef.element = url
            // Opening happens asynchronously on the main thread, so the result returns before the
            // page appears.
            GlobalScope.launch(Dispatchers.Main + exceptionHandler) { showPolicyWebView(context, title, urlRef) }
        } else {
            PolicySdkToolsUtils.startBrowser(context, title, Uri.parse(url))
        }
        return result
    }

    /**
     * 最新协议的地址：服务端已取得的最新版本，否则为本地协议页面
     */
    @JvmStatic
    fun getPolicyNewestPath(context: Context?, versionName: String, category: String?): PolicySdkResultBean {
        val result = PolicySdkResultBean()
        val online = onlinePolicies[category]
        // Prefers the cached server URL and falls back to the local page when nothing has been
        // fetched for this category.
        val url = online?.url ?: assetsPath[category]
        if (url.isNullOrEmpty()) {
            result.code = -10001
        } else {
            // setPolicy copies the server version only when an entry is cached. The next line then
            // sets the chosen URL, which may be the local one.
            result.setPolicy(online)
            result.policyUrl = url
        }
        return result
    }

    /**
     * 从服务端取得协议地址并打开，失败时打开本地最新协议
     */
    @JvmStatic
    fun getOnlinePolicyMethod(
        context: Context,
        versionName: String?,
        userCategory: String?,
        carSeries: String?,
        carModel: Boolean?,
        callback: PolicyAutoSdk.PolicySdkCallback?
    ) {
        // A null userCategory becomes an empty key rather than failing.
        val key = userCategory.orEmpty()
        // The loading dialog is shown on the caller's thread before any coroutine starts.
        val dialog = LoadingDialog.show(context, "", context.getString(R.string.policy_auto_sdk_loading))
        val timedOut = Ref.BooleanRef()
        val r = Ref.ObjectRef<PolicySdkResultBean?>()
        GlobalScope.launch(Dispatchers.Main + exceptionHandler) {
            // The fetch runs on IO while the coroutine itself stays on Main, so the follow-up
            // below can touch the dialog.
            r.element = withContext(Dispatchers.IO) {
                val result = PolicySdkResultBean()
                val ts = System.currentTimeMillis()
                result.setPolicy(request(result) {
                    fetchPolicyDetail(mAppId, sign(mAppId, mAppSecret, ts), key, versionName.orEmpty(), ts, 0L, channel, carSeries.orEmpty())
                }?.data)
                result
            }
            // The follow-up runs only while timedOut is still false; policyManagerElseIf receives
            // the flag, the dialog and the result holder.
            if (!timedOut.element) {
                policyManagerElseIf(timedOut, dialog, r, carModel == true, context, carSeries, key, callback)
            }
        }
    }

    @JvmStatic
    fun getPolicyByVersion(
        appId: String, appSecret: String, category: String, lastFetchVersion: Long,
        appVersionName: String, callback: (PolicySdkResultBean) -> Unit
    ) = runTask(callback) { result ->
        val ts = System.currentTimeMillis()
        result.setPolicy(request(result) {
            fetchPolicyData(appId, sign(appId, appSecret, ts), category, "", ts, lastFetchVersion, channel)
        }?.data)
    }

    @JvmStatic
    fun getPolicyHistoryList(
        appId: String, appSecret: String, category: String, userCategory: String, lastQueryVersion: Long,
        appVersionName: String, callback: (PolicySdkResultBean) -> Unit
    ) = runTask(callback) { result ->
        val ts = System.currentTimeMillis()
        // A failed request leaves an empty list rather than null.
        result.policyHistoryList = request(result) {
            fetchPolicyHistory(appId, sign(appId, appSecret, ts), userCategory, category, ts, lastQueryVersion, channel)
        }?.data.orEmpty()
    }

    /**
     * Builds the URL locally without any request. The three strings are percent-encoded and the
     * version is appended in decimal, so appId "a b" with version 5 gives key=a%20b and mask=5.
     */
    @JvmStatic
    fun getPolicyHistoryUrl(appId: String, category: String, lastQueryVersion: Long, userCategory: String): String =
        ApiClient.baseUrl + "policy/history?key=" + Uri.encode(appId) + "&name=" + Uri.encode(userCategory) +
            "&id=" + Uri.encode(category) + "&mask=" + lastQueryVersion

    @JvmStatic
    fun getPolicyData(
        appId: String, appSecret: String, category: String, userCategory: String, lastFetchVersion: Long,
        appVersionName: String, callback: (PolicySdkResultBean) -> Unit
    ) = runTask(callback) { result ->
        val ts = System.currentTimeMillis()
        result.setPolicy(request(result) {
            fetchPolicyData(appId, sign(appId, appSecret, ts), userCategory, category, ts, lastFetchVersion, channel)
        }?.data)
    }

    /**
     * The buttons only forward to onClickBack; nothing is recorded or uploaded, unlike the record
     * variants below.
     */
    @JvmStatic
    fun showCustomDialog(
        context: Context, title: String?, message: CharSequence?, negativeBtn: CharSequence?,
        positiveBtn: CharSequence?, onClickBack: PolicyAutoSdk.PolicyAutoDefaultDialogOnClick?
    ): AlertDialog = AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(message)
        .setNegativeButton(negativeBtn) { _, _ -> onClickBack?.setNegativeOnClick() }
        .setPositiveButton(positiveBtn) { _, _ -> onClickBack?.setPositiveOnClick() }
        .show()

    /**
     * 带记录上传的弹窗：同意时记下协议版本并上传同意记录，撤回时上传撤回记录
     */
    private fun recordDialogBuilder(
        context: Context, title: String?, view: View?, message: CharSequence?, negativeBtn: CharSequence?,
        positiveBtn: CharSequence?, appId: String, appSecret: String, appVersionName: String, pid: Array<String>,
        operate: String, onClickBack: PolicyAutoSdk.PolicyAutoDefaultDialogOnClick?, withdraw: Boolean
    ): AlertDialog.Builder {
        // The optional view is added only when one is given, so the same builder serves both plain
        // and permission dialogs.
        val builder = AlertDialog.Builder(context).setTitle(title).setMessage(message)
        if (view != null) {
            builder.setView(view)
        }
        return builder
            .setNegativeButton(negativeBtn) { _, _ -> onClickBack?.setNegativeOnClick() }
            .setPositiveButton(positiveBtn) { dialog, _ ->
                if (withdraw) {
                    // Withdrawal waits for its upload under a loading dialog and sends operate id
                    // "3".
                    val loading = LoadingDialog.show(context, "", context.getString(R.string.policy_auto_sdk_loading))
                    withdrawalUploadRecord(context, appId, appSecret, appVersionName, pid, operate, "3",
                        PolicyManagerInterfaceIf(loading, dialog, onClickBack, context))
                } else {
                    // Agreeing stores the cached server versions first, then uploads the record,
                    // and calls back at once without waiting for the upload.
                    setOnlinePolicyVersion(context, pid)
                    autoUploadRecord(context, appId, appSecret, appVersionName, pid, operate, OPERATE_ID_AGREE)
                    onClickBack?.setPositiveOnClick()
                }
            }
    }

    @JvmStatic
    fun showCustomDialogRecord(
        context: Context, title: String?, appId: String, appSecret: String, appVersionName: String,
        pid: Array<String>, operate: String, message: CharSequence?, negativeBtn: CharSequence?,
        positiveBtn: CharSequence?, onClickBack: PolicyAutoSdk.PolicyAutoDefaultDialogOnClick?
    ): AlertDialog = recordDialogBuilder(context, title, null, message, negativeBtn, positiveBtn, appId, appSecret,
        appVersionName, pid, operate, onClickBack, false).show()

    @JvmStatic
    fun showBasicDialogRecord(
        context: Context, title: String?, message: CharSequence?, negativeBtn: CharSequence?,
        positiveBtn: CharSequence?, appId: String, appSecret: String, appVersionName: String,
        pid: Array<String>, operate: String, onClickBack: PolicyAutoSdk.PolicyAutoDefaultDialogOnClick?
    ): AlertDialog = recordDialogBuilder(context, title, null, message, negativeBtn, positiveBtn, appId, appSecret,
        appVersionName, pid, operate, onClickBack, false).show()

    /**
     * Despite the withdrawal wording, this shows the plain dialog and uploads nothing;
     * showWithdrawDialogAndRecord is the variant that records.
     */
    @JvmStatic
    fun showWithdrawalDialog(
        context: Context, title: String?, message: CharSequence?, negativeBtn: CharSequence?,
        positiveBtn: CharSequence?, onClickBack: PolicyAutoSdk.PolicyAutoDefaultDialogOnClick?
    ): AlertDialog = showCustomDialog(context, title, message, negativeBtn, positiveBtn, onClickBack)

    @JvmStatic
    fun showWithdrawDialogAndRecord(
        context: Context, title: String?, message: CharSequence?, negativeBtn: CharSequence?,
        positiveBtn: CharSequence?, appId: String, appSecret: String, appVersionName: String,
        pid: Array<String>, operate: String, onClickBack: PolicyAutoSdk.PolicyAutoDefaultDialogOnClick?
    ): AlertDialog = recordDialogBuilder(context, title, null, message, negativeBtn, positiveBtn, appId, appSecret,
        appVersionName, pid, operate, onClickBack, true).show()

    /**
     * Returns the builder without showing it, so callers can adjust it before show();
     * showCustomPermissionDialogAndUploadRecord shows it directly.
     */
    @JvmStatic
    fun showCustomPolicyDialogBuilderRecord(
        context: Context, title: String?, permissionView: View?, content: CharSequence?, negativeBtn: CharSequence?,
        positiveBtn: CharSequence?, appId: String, appSecret: String, appVersionName: String,
        pid: Array<String>, operate: String, onClickBack: PolicyAutoSdk.PolicyAutoDefaultDialogOnClick?
    ): AlertDialog.Builder = recordDialogBuilder(context, title, permissionView, content, negativeBtn, positiveBtn,
        appId, appSecret, appVersionName, pid, operate, onClickBack, false)

    @JvmStatic
    fun showCustomPermissionDialogAndUploadRecord(
        context: Context, title: String?, permissionView: View?, content: CharSequence?, negativeBtn: CharSequence?,
        positiveBtn: CharSequence?, appId: String, appSecret: String, appVersionName: String,
        pid: Array<String>, operate: String, onClickBack: PolicyAutoSdk.PolicyAutoDefaultDialogOnClick?
    ): AlertDialog = showCustomPolicyDialogBuilderRecord(context, title, permissionView, content, negativeBtn,
        positiveBtn, appId, appSecret, appVersionName, pid, operate, onClickBack).show()

    /**
     * 记下这些协议在服务端的最新版本为本地已同意的版本
     */
    fun setOnlinePolicyVersion(context: Context, pid: Array<String>) {
        // Only names with a cached server version are stored; names that checkNewestPolicy never
        // fetched are skipped.
        GlobalScope.launch(Dispatchers.IO + exceptionHandler) {
            PolicyPreferences.getDataStore(context).edit { preferences ->
                pid.forEach { name -> onlinePolicies[name]?.let { preferences.storePolicyValue(name, it.version.toString()) } }
            }
        }
    }

    /**
     * Builds the record from the cached versions and hands the upload result to
     * PolicyManagerNativeIf.
     */
    @JvmStatic
    fun autoUploadRecord(
        context: Context, appId: String, appSecret: String, appVersionName: String,
        pid: Array<String>, operate: String, operateId: String
    ) = uploadPolicyOperateRecord(appId, appSecret, appVersionName, createRecordRequest(context, pid, operate, operateId),
        PolicyManagerNativeIf(this, context))

    /**
     * 上传撤回记录；成功后清除这些协议本地已同意的版本，下次检查时重新请求同意
     */
    @JvmStatic
    fun withdrawalUploadRecord(
        context: Context, appId: String, appSecret: String, appVersionName: String,
        pid: Array<String>, operate: String, operateId: String, callback: (PolicySdkResultBean) -> Unit
    ) = uploadPolicyOperateRecord(appId, appSecret, appVersionName, createRecordRequest(context, pid, operate, operateId)) { result ->
        GlobalScope.launch(Dispatchers.IO + exceptionHandler) {
            // On success, the stored agreed versions for these names are removed and the pending
            // record is cleared. The callback then runs whatever the code, on an IO thread.
            if (result.code == 0) {
                PolicyPreferences.getDataStore(context).edit { preferences ->
                    pid.forEach { preferences.remove(stringPreferencesKey(it)) }
                }
                uploadPolicyRecordTask(this@PolicyManager, context, "")
            }
            callback(result)
        }
    }

    /**
     * 保存权限记录，两分钟后上传
     */
    @JvmStatic
    fun savePermissionRecordData(context: Context, appId: String, informationCodes: ArrayList<PermissionRecordBaseInfo>) {
        GlobalScope.launch(Dispatchers.IO + exceptionHandler) {
            // Reading the saved list and appending to it happen inside one edit, so concurrent
            // saves cannot lose each other's entries.
            PolicyPreferences.getDataStore(context).edit { preferences ->
                val saved = readPermissionRecords(preferences[PolicyPreferences.permissionKey])
                preferences[PolicyPreferences.permissionKey] = gson.toJson(saved + informationCodes)
            }
            uploadPermissionAfterDelay(context)
        }
    }

    /**
     * Null or empty JSON yields an empty list; otherwise Gson parses the stored array.
     */
    private fun readPermissionRecords(json: String?): List<PermissionRecordBaseInfo> =
        if (json.isNullOrEmpty()) emptyList()
        else gson.fromJson(json, object : TypeToken<List<PermissionRecordBaseInfo>>() {}.type)

    /**
     * 上传操作记录；上传前先保存为待上传，失败时下次初始化重新上传
     */
    @JvmStatic
    fun uploadPolicyOperateRecord(
        appId: String, appSecret: String, appVersionName: String, request: PolicyRecordRequest,
        callback: (PolicySdkResultBean) -> Unit
    ) = runTask(callback) { result ->
        uploadPolicyRecordTask(this, appContext, gson.toJson(request))
        // The record was saved as pending just before this point, so a failed call leaves it
        // stored for reTryUploadRecord.
        val ts = System.currentTimeMillis()
        // The bean receives the server code, or POLICY_REQUEST_ERROR, and runTask then passes it
        // to the callback.
        request(result) { ApiClient.apiService.savePolicyRecord(appId, sign(appId, appSecret, ts), ts, request) }
    }

    /**
     * versions lines up with pid by index, and a name without a cached entry gets 0; for example,
     * pid [a, b] with only a cached at 7 gives [7, 0]. The app id and version come from initSDK.
     */
    @JvmStatic
    fun createRecordRequest(context: Context, pid: Array<String>, operate: String, operateId: String) =
        PolicyRecordRequest(
            appId = mAppId,
            appVersion = mAppVersionName,
            pid = pid.toList(),
            versions = pid.map { onlinePolicies[it]?.version ?: 0L },
            operate = operate,
            operateId = operateId,
            brand = brand,
            model = model,
            osVersion = osVersion,
            time = System.currentTimeMillis()
        )

    /**
     * 上传保存的权限记录，成功后清除
     */
    @JvmStatic
    fun uploadPolicyPermissionRecord(context: Context, appId: String, appSecret: String) {
        GlobalScope.launch(Dispatchers.IO + exceptionHandler) {
            val store = PolicyPreferences.getDataStore(context)
            // Takes one snapshot of the saved list; records saved after this point are not part of
            // this upload.
            val records = readPermissionRecords(store.data.first()[PolicyPreferences.permissionKey])
            if (records.isEmpty()) {
                return@launch
            }
            val result = PolicySdkResultBean()
            request(result) {
                // Permission names are joined with commas for one parameter, while the full
                // records travel in the body.
                sendPermissionRecord(appId, System.currentTimeMillis(), records.joinToString(",") { it.permission },
                    PermissionRecordRequest(appId, records))
            }
            PolicySdkLogUtils.d("uploadPolicyPermissionRecord", "code= ${result.code}")
            if (result.code == 0) {
                store.edit { preferences ->
                    val remaining = readPermissionRecords(preferences[PolicyPreferences.permissionKey]).drop(records.size)
                    // The key is removed when nothing is left, so readPermissionRecords later sees
                    // null and returns an empty list.
                    if (remaining.isEmpty()) preferences.remove(PolicyPreferences.permissionKey)
                    else preferences[PolicyPreferences.permissionKey] = gson.toJson(remaining)
                }
            }
        }
    }

    /** 操作记录是否已上传，从未上传过时为 null */
    suspend fun getPolicyOperate(context: Context): Any? =
        PolicyBooleanFlow(PolicyPreferences.getDataStore(context).data).first()

    /** 待上传的操作记录 */
    suspend fun getPolicyOperateJson(context: Context): Any? =
        PolicyPreferences.getDataStore(context).data.first()[PolicyPreferences.policyKey]
}

/**
 * 保存待上传的操作记录；json 为空时表示已上传完成
 */
suspend fun uploadPolicyRecordTask(manager: PolicyManager, context: Context, json: String) {
    // Only whether a record is pending is logged, never its content.
    PolicySdkLogUtils.d("uploadPolicyRecordTask", "pending= ${json.isNotEmpty()}")
    PolicyPreferences.getDataStore(context).edit {
        it.storePolicy(json)
        // Written in the same edit as the record, so the flag and the record change together: true
        // for an empty json, false for a pending one.
        it[PolicyPreferenceKeys.FLAG_KEY] = json.isEmpty()
    }
}

/**
 * 撤回记录上传结果：成功时关闭弹窗并回调，失败时提示
 */
suspend fun uploadWithdrawRecord(
    dialog: LoadingDialog,
    result: PolicySdkResultBean,
    builder: DialogInterface?,
    click: PolicyAutoSdk.PolicyAutoDefaultDialogOnClick?,
    context: Context?
) {
    // The loading dialog closes in both cases. On failure the original dialog is left open, so the
    // user can try again.
    dialog.dismiss()
    if (result.code == 0) {
        builder?.dismiss()
        click?.setPositiveOnClick()
    } else {
        PolicySdkToolsUtils.showToast(context, R.string.policy_auto_service_error)
    }
}
