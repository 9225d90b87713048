/*
 * Backs an account panel shown as a status bar dialog: the host calls onCreate to store the two
 * contexts, start the user and account managers and register the dismiss receiver and settings
 * observers; getDialogView then inflates and wires the views; onDialogShowed fills them in, and
 * onDestroy removes what onCreate registered. Most view fields are lateinit and bound only in
 * initView, so anything touching them needs getDialogView to have run first. Slow work (icons,
 * account text, preference lists) runs on Dispatchers.IO or Default, and view updates come back
 * through launchMain. updateUI switches the panel between a logged-in layout and a guest layout,
 * and the click handlers check FlymeUserManager.isParkGear() before opening account screens.
 */
package com.alnovia.auto.account.systemui

import android.annotation.SuppressLint
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.database.ContentObserver
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.service.notification.StatusBarNotification
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alnovia.auto.account.AccountCenterApplication
import com.alnovia.auto.account.AccountLogHelper
import com.alnovia.auto.account.R
import com.alnovia.auto.account.initSupportMultiuser
import com.alnovia.auto.account.activity.login.DebugLogHelper
import com.alnovia.auto.account.activity.personal.GridSpacingItemDecoration
import com.alnovia.auto.account.activity.personal.adapter.PreferenceData
import com.alnovia.auto.account.activity.personal.adapter.PreferencePluginListAdapter
import com.alnovia.auto.account.activity.views.CustomEdgeEffectFactory
import com.alnovia.auto.account.activity.views.IdentityView
import com.alnovia.auto.account.bridge.PartnerDependentImpl
import com.alnovia.auto.account.cloud.PartnerAccountManager
import com.alnovia.auto.account.core.FlymeAccountManager
import com.alnovia.auto.account.ext.startActivity
import com.alnovia.auto.account.helper.getHomeIntent
import com.alnovia.auto.account.helper.getLoginIntent
import com.alnovia.auto.account.helper.getLogoutIntent
import com.alnovia.auto.account.helper.onPullDownMenuSbClick
import com.alnovia.auto.account.manager.FlymeUsageStatsManager
import com.alnovia.auto.common.coroutine.launchMain
import com.alnovia.auto.common.reflect.invokeObjectMethod
import com.alnovia.auto.common.reflect.invokeStaticMethod
import com.alnovia.auto.common.string.interceptionByByteSize
import com.alnovia.auto.common.system.dp2px
import com.alnovia.auto.common.system.getForegroundUserHandle
import com.alnovia.auto.common.system.getForegroundUserId
import com.alnovia.auto.design.widget.FlymeButton
import com.alnovia.auto.plugin.systemui.StatusBarPlugin
import com.alnovia.auto.user.IPreferenceListener
import com.alnovia.auto.user.sdk.FlymeUserManager
import com.alnovia.auto.user.sdk.IUserInitCallback
import com.alnovia.plugin.annotations.Requires
import com.jallaza.commonlib.util.GLog
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * Declares this class as an implementation of the StatusBarPlugin interface at version 1; the host
 * drives it only through the overridden callbacks below.
 */
@Requires(target = StatusBarPlugin::class, version = 1)
class AccountStatusBarPlugin : StatusBarPlugin {

    /**
     * Assigned in initView from a newly inflated tree on each getDialogView call; reading any
     * lateinit view before that throws UninitializedPropertyAccessException.
     */
    private lateinit var mRootLayout: View
    private lateinit var mTvTitle: TextView
    private var titleContainer: ViewGroup?=null
    private var infoContainer: ViewGroup?=null
    private lateinit var mTvLogin: TextView
    private lateinit var mIvArrow: ImageView
    internal lateinit var mIvIcon: ImageView
    internal lateinit var mTvNickName: TextView
    private lateinit var mTvPhoneText: TextView
    internal lateinit var mTvIdentity: IdentityView
    private lateinit var mBtnSwitchUser: FlymeButton
    private lateinit var mBtnLogoutUser: FlymeButton
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mLlRecyclerView: FrameLayout
    private lateinit var mLlRecyclerMark: View
    /**
     * Kept so onDestroy can unregister the same stub that registerSeatListener passed to
     * FlymeUserManager.
     */
    private var mPreferenceListener: IPreferenceListener.Stub? = null
    private var mDeviceIdObserver: ContentObserver? = null
    private var mAccountDeviceIdObserver: ContentObserver? = null
    private var mUserSwitchObserver: ContentObserver? = null

    /**
     * Set by the host through setDialogCallback; the click handlers, the dismiss receiver and
     * gotoAccountActivity use it to close the dialog, and each call is a no-op while it is still
     * null.
     */
    var mDialogCallback: StatusBarPlugin.DialogCallback? = null
    private lateinit var mDismissReceiver: BroadcastReceiver
    /**
     * mHostContext is used for the receiver, the host package name and non-multiuser launches;
     * mPluginContext is used for resources, strings and content observers. Most methods log and
     * return early when either is null.
     */
    internal var mHostContext: Context? = null
    internal var mPluginContext: Context? = null
    internal var mAdapter: PreferencePluginListAdapter? = null

    /**
     * Foreground user id from the last check, compared in the USER_SWITCH_COMPLETED observer so
     * that a notification with an unchanged id is ignored.
     */
    internal var lastUserId = 0

    /**
     * Formats a color int as eight uppercase hex digits; for example the color 0xFF202020 is
     * logged as "#FF202020".
     */
    private val formatStr = "#%08X"

    companion object {
        private const val TAG = "AccountStatusBarPlugin"

        private const val USER_SWITCH_COMPLETED = "user_switch_completed"

        /**
         * Held in the companion, so it is shared by every plugin instance in the process, and
         * FlymeUsageStatsManager.init runs only for the first onCreate.
         */
        private var sInit = false

        /**
         * Passed as the size limit to interceptionByByteSize when a nickname is shown in
         * loadAccountInfo.
         */
        private const val MAX_ACCOUNT_NAME_LENGTH = 22

        private const val ACCOUNT_ICON_WIDTH = 72

        private const val ENABLE_ALPHA = 1.0f   // 可用状态透明度

        private const val DISABLE_ALPHA = 0.3f   // 不可用状态透明度

        private const val DEFAULT_WIDTH = 640

        //退出登录
        @JvmStatic
        fun onLogoutClick(plugin: AccountStatusBarPlugin, view: View) {
            // Logout is allowed only in park gear: the pull-down menu handler runs and the logout
            // screen opens. Otherwise a toast is shown and the dialog closes, and no logout
            // happens.
            if (FlymeUserManager.isParkGear()) {
                onPullDownMenuSbClick()
                plugin.onGotoLogoutActivity(view.context)
            } else {
                val context = plugin.mPluginContext
                if (context != null) {
                    toastInSystemUI(context, context.getString(R.string.non_park_gear_toast))
                }
                plugin.mDialogCallback?.dismissDialog()
            }
        }
    }

    override fun getID(): Int {
        return 7
    }

    override fun getDialogWidth(): Int {
        // With no plugin context it returns 640 as it is. Otherwise the width comes from the
        // account_x_416 dimension, and the dp2px(640) fallback is used only if resources comes
        // back null.
        val pluginContext: Context = mPluginContext ?: return DEFAULT_WIDTH //默认宽度
        val resources = pluginContext.resources
        var i: Int
        i = resources?.getDimensionPixelSize(
            R.dimen.account_x_416
        ) ?: dp2px(
            pluginContext, DEFAULT_WIDTH.toFloat()
        )
        GLog.d(TAG, "getDialogWidth: i:$i")
        return i
    }

    override fun getDialogHeight(): Int {
        return -2
    }

    override fun getDialogTitle(): String? {
        return null
    }

    /**
     * Inflates a new view tree on every call, so listeners and the adapter belong to the latest
     * tree. The returned root stays GONE until updateUI makes it visible.
     */
    override fun getDialogView(): View {
        GLog.d(TAG, "getDialogView")
        initView()
        initViewClickListener()
        GLog.d(TAG, "getDialogView end")
        return mRootLayout
    }

    override fun setDialogCallback(callback: StatusBarPlugin.DialogCallback) {
        mDialogCallback = callback
    }

    override fun onDialogShowed() {
        val isSupportMultiuser = AccountCenterApplication.isSupportMultiuser()
        AccountLogHelper.logBoolean("onDialogShowed start, isSupportMultiuser: ", isSupportMultiuser, TAG)
        // Without both contexts nothing is refreshed. Otherwise the preference list is reloaded,
        // the login state is applied through DialogShowedTask, and the arrow is tinted for the
        // current night mode.
        if (mHostContext == null || mPluginContext == null) {
            GLog.e(TAG, "showFacePlate error, mHostContext or mPluginContext is null")
            return
        }
        queryPreferenceData()
        // The login state comes from the bound account service; updateUI runs on main.
        launchMain(DialogShowedTask(this)::invoke)
        setLoginRighArrowIcon()
    }

    override fun onDialogDismissed() {
        // Only the list is hidden here; queryPreferenceData on the next show sets its visibility
        // again from isProfileAvailable.
        mRecyclerView.visibility = View.INVISIBLE
    }

    override fun onDestroy() {
        GLog.i(TAG, "onDestroy")
        // Undoes what onCreate registered. The observer fields are cleared afterwards, so a second
        // call does not unregister the same ContentObserver objects again.
        mHostContext?.unregisterReceiver(mDismissReceiver)
        mPreferenceListener?.let {
            FlymeUserManager.unregisterPreferenceListener(it)
        }
        mPluginContext?.contentResolver?.let { resolver ->
            mDeviceIdObserver?.let { resolver.unregisterContentObserver(it) }
            mAccountDeviceIdObserver?.let { resolver.unregisterContentObserver(it) }
            mUserSwitchObserver?.let { resolver.unregisterContentObserver(it) }
        }
        mDeviceIdObserver = null
        mAccountDeviceIdObserver = null
        mUserSwitchObserver = null
    }

    override fun onCreate(hostContext: Context, pluginContext: Context) {
        GLog.d(TAG, "onCreate start")
        mHostContext = hostContext
        mPluginContext = pluginContext
        // The managers are set up first, so that getUserId and the seat listener have a working
        // FlymeUserManager before the receiver and the device id observers can fire.
        initUserAndAccount()
        registerDismissReceiver()
        mHostContext?.let {
            AccountLogHelper.logBoolean("sInit:", sInit, TAG)
            // Checked only when mHostContext is non-null, which it always is right after the
            // assignment above.
            if (!sInit) {
                FlymeUsageStatsManager.init(it, false)
                sInit = true
            }
        }
        initConfig()
        GLog.d(TAG, "onCreate end")
    }

    override fun onStatusIconPosted(sbn: StatusBarNotification) {
        GLog.i(TAG, "onStatusIconPosted")
        // Reloads the avatar and nickname for the current user each time a status icon is posted;
        // the user type and account text are not refreshed on this path.
        getUserId().let {
            this.loadUserIcon(it)
            this.loadUserNickName(it)
        }
    }

    private fun initConfig() {
        GLog.d(TAG, "initConfig")
        val context = mPluginContext ?: run {
            GLog.e(TAG, "mPluginContext is null")
            return
        }
        // Both observers watch the ACCOUNT_DEVICE_ID global setting, and their Handler runs
        // onChange on the main looper. The inline observer switches to the guest layout when the
        // value becomes null or empty and does nothing when a value is present.
        val uri = Settings.Global.getUriFor("ACCOUNT_DEVICE_ID")
        val handler = Handler(Looper.getMainLooper())
        val observer = object : ContentObserver(handler) {
            override fun onChange(selfChange: Boolean) {
                val resolver = mPluginContext?.contentResolver ?: return
                val deviceId = Settings.Global.getString(resolver, "ACCOUNT_DEVICE_ID")
                GLog.d(TAG, "ACCOUNT_DEVICE_ID changed, isEmpty: ${deviceId.isNullOrEmpty()}")
                if (deviceId.isNullOrEmpty()) {
                    setGuestUser()
                }
            }
        }
        mDeviceIdObserver = observer
        context.contentResolver.registerContentObserver(
            uri,
            false,
            observer
        )
        // A second observer on the same URI is registered and kept in mAccountDeviceIdObserver, so
        // onDestroy can unregister it along with the first.
        context.contentResolver.registerContentObserver(uri, false, AccountDeviceIdObserver(handler, this).also { mAccountDeviceIdObserver = it })
    }

    private fun initView() {
        GLog.i(TAG, "initView: mPluginContext:$mPluginContext")
        val context: Context = mPluginContext ?: return
        // The dark system bar dialog style is applied to the plugin context before
        // LayoutInflater.from(context) inflates the layout, so the new views resolve their
        // attributes against that theme.
        context.setTheme(0)
        context.setTheme(R.style.AlertDialog_SystemBar_Dark)
        val layoutInflater = LayoutInflater.from(context)
        mRootLayout = layoutInflater.inflate(R.layout.view_status_bar_plugin_layout, null)
        GLog.i(TAG, "initView: mRootLayout:$mRootLayout")
        // Kept hidden until updateUI decides which layout to show, so the dialog never shows an
        // empty account card.
        mRootLayout.visibility = View.GONE
        mTvTitle = mRootLayout.findViewById(R.id.tv_title)
        titleContainer = mRootLayout.findViewById(R.id.title_container)
        mTvLogin = mRootLayout.findViewById(R.id.tv_login)
        mIvArrow = mRootLayout.findViewById(R.id.iv_arrow)
        mIvIcon = mRootLayout.findViewById(R.id.iv_icon)
        mTvNickName = mRootLayout.findViewById(R.id.tv_nick_name)
        mTvPhoneText = mRootLayout.findViewById(R.id.tv_phone_text)
        mTvIdentity = mRootLayout.findViewById(R.id.tv_identity)
        mBtnSwitchUser = mRootLayout.findViewById(R.id.btn_switch_user)
        mBtnLogoutUser = mRootLayout.findViewById(R.id.btn_logout_user)
        mRecyclerView = mRootLayout.findViewById(R.id.recyclerview)
        mLlRecyclerView = mRootLayout.findViewById(R.id.ll_recyclerview)
        mLlRecyclerMark = mRootLayout.findViewById(R.id.recyclerview_mark)

        infoContainer = mRootLayout.findViewById(R.id.info_container)

        initRecyclerView()
    }

    private fun initRecyclerView() {
        GLog.i(TAG, "initRecyclerView: ")
        // Sets the first visibility and enabled state from FlymeUserManager. queryPreferenceData
        // repeats the same checks once the list data arrives.
        mLlRecyclerView.visibility = if (FlymeUserManager.isProfileAvailable()) View.VISIBLE else View.GONE
        if (FlymeUserManager.isDisablePreference()) {
            mLlRecyclerMark.visibility = View.VISIBLE
            mLlRecyclerMark.isClickable = true
            mRecyclerView.alpha = DISABLE_ALPHA
        } else {
            mLlRecyclerMark.visibility = View.GONE
            mLlRecyclerMark.isClickable = false
            mRecyclerView.alpha = ENABLE_ALPHA
        }
        mRecyclerView.edgeEffectFactory = CustomEdgeEffectFactory()
        // Preferences are shown in three columns; getLocalPreference produces three items, which
        // fit one row.
        mRecyclerView.layoutManager = GridLayoutManager(mPluginContext, 3)
        mRecyclerView.addItemDecoration(GridSpacingItemDecoration(0))
        mAdapter = PreferencePluginListAdapter().also {
            mRecyclerView.adapter = it
        }
    }

    private fun initViewClickListener() {
        // If the package named below is installed, the dialog closes and that app opens, whatever
        // the gear. Otherwise the park gear rule applies, as for the title.
        infoContainer?.setOnClickListener {
            mPluginContext?.let { context ->
                if (isAppInstalled(context, "com.alnovia.auto.peoplecar")) {
                    mDialogCallback?.dismissDialog()
                    launchApp(context, "com.alnovia.auto.peoplecar")
                } else if (FlymeUserManager.isParkGear()) {
                    onPullDownMenuSbClick()
                    onGotoHomeActivity(it.context)
                } else {
                    toastInSystemUI(context, context.getString(R.string.non_park_gear_toast))
                }
            }
        }

        // In park gear the pull-down menu handler runs and onGotoHomeActivity picks login or home
        // from the guest state. Otherwise a toast is shown and the dialog closes.
        titleContainer?.setOnClickListener {
            if (FlymeUserManager.isParkGear()) {
                onPullDownMenuSbClick()
                onGotoHomeActivity(it.context)
            } else {
                GLog.i(TAG, "initViewClickListener: it.context:${it.context}")
                mPluginContext?.let { context ->
                    toastInSystemUI(context, context.getString(R.string.non_park_gear_toast))
                }
                mDialogCallback?.dismissDialog()
            }
        }
        mBtnSwitchUser.setOnClickListener {
            // Switching user outside park gear only shows a toast and closes the dialog. In park
            // gear doSwitchUser runs the face login check.
            if (!FlymeUserManager.isParkGear()) {
                mPluginContext?.let { context ->
                    toastInSystemUI(context, context.getString(R.string.non_park_gear_toast))
                }
                mDialogCallback?.dismissDialog()
                return@setOnClickListener
            }
            doSwitchUser(it)
        }
        mBtnLogoutUser.setOnClickListener { onLogoutClick(this@AccountStatusBarPlugin, it) }
    }

    private fun initUserAndAccount() {
        // The Application is looked up by reflection on ActivityThread.currentApplication. If that
        // yields null, no manager is initialised and the user switch observer is never registered.
        val application = invokeStaticMethod<Any>(
            "android.app.ActivityThread",
            "currentApplication"
        ) as Application? ?: run {
            GLog.e(TAG, "getApplication error")
            return
        }
        initSupportMultiuser()
        // The seat listener is registered only from this callback, after FlymeUserManager reports
        // that init finished, whether the flag is true or false.
        FlymeUserManager.init(application, object : IUserInitCallback {
            override fun complete(b: Boolean) {
                AccountLogHelper.logBoolean("initFlymeUserManager success :", b, TAG)
                registerSeatListener()
            }
        })
        // One PartnerDependentImpl instance is given to both account managers.
        val impl = PartnerDependentImpl(application)
        FlymeAccountManager.init(application, impl)
        PartnerAccountManager.init(application, impl)
        registerUserSwitchCompleted(application)
        GLog.d(TAG, "initUserAndAccount init complete")
    }

    private fun registerUserSwitchCompleted(application: Application) {
        // Taken at registration time so the first USER_SWITCH_COMPLETED notification has a
        // baseline. For example, if lastUserId is 10 and the foreground user becomes 11,
        // lastUserId is set to 11, FlymeUserManager is set up again, and loadUserInfo runs only if
        // that init reports success.
        lastUserId = getUserId()
        GLog.w(TAG, "lastUserId: $lastUserId")
        val handler = Handler(Looper.getMainLooper())
        application.contentResolver.registerContentObserver(
            Settings.Global.getUriFor(USER_SWITCH_COMPLETED),
            false,
            object : ContentObserver(handler) {
                override fun onChange(selfChange: Boolean) {
                    val userId = getUserId()
                    GLog.w(TAG, "onChange: old UserId：$lastUserId, currentUserId: $userId")
                    // Repeated notifications that report the same user id do nothing.
                    if (lastUserId != userId) {
                        lastUserId = userId
                        FlymeUserManager.init(application, object : IUserInitCallback {
                            override fun complete(b: Boolean) {
                                if (b) {
                                    loadUserInfo()
                                }
                            }
                        })
                    }
                }
            }.also { mUserSwitchObserver = it }
        )
    }

    private fun registerDismissReceiver() {
        // Closes the dialog whenever the DISMISS_STATUS_BAR_DIALOG broadcast arrives. It is
        // assigned before the null host check, so the lateinit field is set even when registration
        // is skipped.
        mDismissReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
                GLog.i(TAG, "onDismissReceive")
                mDialogCallback?.dismissDialog()
            }
        }
        val action =
            IntentFilter("com.alnovia.auto.systemuiplugin.DISMISS_STATUS_BAR_DIALOG")
        val context = mHostContext ?: return
        val userHandle = getForegroundUserHandle(context)
        GLog.d(TAG, "registerDismissReceiver: userHandle:$userHandle")
        // Registers for the foreground user when a handle is available. If registerReceiverAsUser
        // throws, the error is logged and the receiver stays unregistered; with no handle, a plain
        // registerReceiver is used instead.
        if (userHandle != null) {
            try {
                context.registerReceiverAsUser(mDismissReceiver, userHandle, action, null, null)
            } catch (e: Exception) {
                GLog.e(TAG, "error", e)
            }
        } else {
            context.registerReceiver(mDismissReceiver, action)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun queryPreferenceData() {
        launchMain {
            // The profile preferences are read on Dispatchers.IO. The adapter and the views are
            // updated only after await, back in the launchMain coroutine.
            val deferred = async(Dispatchers.IO) {
                queryProfilePreferences(this@AccountStatusBarPlugin)
            }
            val list = deferred.await()
            mAdapter?.setData(list)
            GLog.i(TAG, "Data it.size: ${list.size}")
            // Also makes mRecyclerView visible again, undoing the INVISIBLE set in
            // onDialogDismissed. When preferences are disabled, the mask is made visible and
            // clickable and the list drops to 0.3 alpha.
            if (FlymeUserManager.isProfileAvailable()) {
                mLlRecyclerView.visibility = View.VISIBLE
                mRecyclerView.visibility = View.VISIBLE
            } else {
                mLlRecyclerView.visibility = View.GONE
                mRecyclerView.visibility = View.GONE
            }
            if (FlymeUserManager.isDisablePreference()) {
                mLlRecyclerMark.visibility = View.VISIBLE
                mLlRecyclerMark.isClickable = true
                mRecyclerView.alpha = DISABLE_ALPHA
            } else {
                mLlRecyclerMark.isClickable = false
                mLlRecyclerMark.visibility = View.GONE
                mRecyclerView.alpha = ENABLE_ALPHA
            }
        }
    }

    private fun doSwitchUser(it: View) {
        launchMain {
            // The pull-down menu handler runs in the launchMain block before the face login check
            // is moved to Dispatchers.IO.
            onPullDownMenuSbClick()
            withContext(Dispatchers.IO) {
                runSkipToFaceLoginCheck(it)
            }
        }
    }

    internal fun getUserId(): Int {
        // With multiuser support the foreground user of the plugin context is used, and a null
        // mPluginContext throws here. Without it, the id comes from FlymeUserManager.
        return if (AccountCenterApplication.isSupportMultiuser()) {
            getForegroundUserId(mPluginContext!!)
        } else {
            FlymeUserManager.getUserId()
        }
    }

    private fun onGotoHomeActivity(context: Context) {
        // mTvLogin is visible only in the guest layout (setGuestUser shows it, updateUI(false)
        // hides it): a guest is sent to login, a logged-in user to the home screen.
        if (mTvLogin.visibility == View.VISIBLE) {
            val startTime = System.currentTimeMillis()
            GLog.d(TAG, "onGotoHomeActivity:")
            launchMain {
                withContext(Dispatchers.IO) {
                    gotoHomeSkipCheck(this@AccountStatusBarPlugin, startTime, context)
                }
            }
        } else {
            onGoToHomeActivity(context)
        }
    }

    private fun onGoToHomeActivity(context: Context) {
        // The host package is preferred, and the click view's package is used only when there is
        // no host context. The logout and login helpers resolve the package the same way.
        val packageName = mHostContext?.packageName ?: context.packageName
        gotoAccountActivity(getHomeIntent(context, packageName))
    }

    /**
     * 去登录
     */
    internal fun onGotoLoginActivity(context: Context) {
        val packageName = mHostContext?.packageName ?: context.packageName
        val intent = getLoginIntent(context, packageName)
        // Marks the login screen as opened from the account switch path.
        intent.putExtra("is_from_switch_account", true)
        gotoAccountActivity(intent)
    }

    private fun onGotoLogoutActivity(context: Context) {
        val packageName = mHostContext?.packageName ?: context.packageName
        gotoAccountActivity(getLogoutIntent(context, packageName))
    }

    internal fun gotoAccountActivity(intent: Intent) {
        if (mHostContext == null || mPluginContext == null) {
            GLog.e(TAG, "gotoAccountActivity error, Context is null")
            return
        }
        // With multiuser support the activity starts through startActivityAsUser, called by
        // reflection on the plugin context for the foreground user. Otherwise the startActivity
        // helper runs on the host context with code 1001.
        if (AccountCenterApplication.isSupportMultiuser()) {
            invokeObjectMethod<Any?>(
                mPluginContext!!,
                "startActivityAsUser",
                intent,
                getForegroundUserHandle(mHostContext!!)
            )
        } else {
            startActivity(mHostContext!!, intent, 1001)
        }
        // Reached only when both contexts exist, so every launch that gets this far also closes
        // the dialog.
        mDialogCallback?.dismissDialog()
    }

    private fun loadUserIcon(userId: Int = -1) {
        if (mPluginContext == null) {
            GLog.e(TAG, "loadUserIcon error, mPluginContext is null")
            return
        }
        GLog.d(TAG, "loadUserIcon: userId:$userId")
        launchMain {
            // The bitmap is loaded on IO and turned into a drawable on Default, and only the
            // setImageDrawable call runs on the main coroutine.
            val icon =
                withContext(Dispatchers.IO) { userIconBitmap(userId) }
            // A null bitmap leaves the current image in mIvIcon unchanged.
            if (icon == null) {
                GLog.e(TAG, "loadUserIcon complete, icon is null")
                return@launchMain
            }
            val drawable = withContext(Dispatchers.Default) {
                createUserIconDrawable(icon)
            }
            mIvIcon.setImageDrawable(drawable)
        }
    }

    private fun loadUserInfo() {
        if (mPluginContext == null) {
            GLog.e(TAG, "loadUserInfo error, mPluginContext is null")
            return
        }
        val userId = getUserId()
        // Each loader starts its own launchMain block, so type, icon and nickname can finish in
        // any order.
        loadUserType(userId)
        loadUserIcon(userId)
        loadUserNickName(userId)
        GLog.i(TAG, "loadUserInfo complete")
    }

    private fun loadUserNickName(userId: Int = -1) {
        if (mPluginContext == null) {
            GLog.e(TAG, "loadUserNickName error, mPluginContext is null")
            return
        }
        // -1 is the default parameter and is treated as "no user", so a call with no argument
        // returns here without loading anything.
        if (userId == -1) {
            GLog.e(TAG, "loadUserNickName error, userId -1")
            return
        }
        GLog.d(TAG, "check: login")
        launchMain {
            withContext(Dispatchers.IO) {
                LoadUserNickNameTask(this@AccountStatusBarPlugin, userId)(this)
            }
        }
    }

    private fun loadUserType(userId: Int = -1) {
        if (mPluginContext == null) {
            GLog.e(TAG, "loadUserType error, mPluginContext is null")
            return
        }
        // The user type is loaded only when multiuser support is on; its result goes straight to
        // mTvIdentity.setIdentity.
        if (!AccountCenterApplication.isSupportMultiuser()) {
            GLog.e(TAG, "loadUserType error, isSupportMultiuser is false")
            return
        }
        launchMain {
            withContext(Dispatchers.IO) {
                UserTypeLoader(this@AccountStatusBarPlugin, userId)(this)
            }.let {
                mTvIdentity.setIdentity(it)
                GLog.i(TAG, "loadUserType complete, userType: $it")
            }
        }
    }

    internal fun loadAccountInfo(accountInfo: String) {
        DebugLogHelper.logDebug("loadAccountInfo: ", accountInfo, TAG)
        if (mPluginContext == null) {
            GLog.e(TAG, "loadAccountInfo error, mPluginContext is null")
            return
        }
        launchMain {
            // The phone text is always written, and a null result clears it to "".
            val phoneText = withContext(Dispatchers.IO) { phoneOf(accountInfo) }.orEmpty()
            mTvPhoneText.text = phoneText
            val nickName = withContext(Dispatchers.IO) { nickNameOf(accountInfo) }.orEmpty()
            // A null or empty nickname keeps whatever mTvNickName already shows, such as the text
            // set by loadUserNickName.
            if (nickName.isNotEmpty()) {
                mTvNickName.text = interceptionByByteSize(nickName, MAX_ACCOUNT_NAME_LENGTH)
            }
        }
        var accountType = -1
        // accountType starts as -1 and is set inside launchMain only when multiuser support is
        // off.
        if (!AccountCenterApplication.isSupportMultiuser()) {
            launchMain {
                accountType = applyAccountType(accountInfo)
            }
        }

        GLog.d(
            TAG,
            "loadAccountInfo complete, nickName: ${mTvNickName.text}, phoneText: ${mTvPhoneText.text}, accountType: $accountType"
        )
    }

    private fun setLoginRighArrowIcon() {
        if (mPluginContext == null) {
            GLog.e(TAG, "showFacePlate error, mPluginContext is null")
            return
        }
        // The arrow drawable gets square bounds, with both sides equal to the iv_arrow_width
        // dimension.
        var drawable = ResourcesCompat.getDrawable(
            mPluginContext!!.resources, R.drawable.account_ic_arrow_right,
            mPluginContext!!.theme
        )
        val dimensionPixelSize = mPluginContext!!.resources.getDimensionPixelSize(
            R.dimen.iv_arrow_width
        )
        drawable?.setBounds(
            0, 0,
            dimensionPixelSize,
            dimensionPixelSize
        )
        // Night mode is read from the plugin context configuration: uiMode masked with
        // UI_MODE_NIGHT_MASK must equal UI_MODE_NIGHT_YES to pick the dark label color.
        val isDark = mPluginContext!!.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        AccountLogHelper.logBoolean("isDarkMode:", isDark, TAG)
        val colorRes = if (isDark) {
            com.alnovia.auto.design.R.color.fa_label_level_2_dark
        } else {
            com.alnovia.auto.design.R.color.fa_label_level_2
        }
        GLog.d(TAG, "colorRes:$colorRes")
        val color = ContextCompat.getColor(mPluginContext!!, colorRes)
        drawable?.setTint(color)
        // The tint color is logged in the #AARRGGBB form produced by formatStr.
        DebugLogHelper.logDebug("color:", String.format(formatStr, color), TAG)
        if (mPluginContext != null) {
            mIvArrow.setImageDrawable(drawable)
        }
    }

    internal fun setGuestUser() {
        // Posts to main, so it may be called from an IO coroutine; it does not change
        // mRootLayout's visibility.
        launchMain {
            mTvLogin.visibility = View.VISIBLE
            mIvIcon.setImageResource(R.drawable.ic_guest_icon)
            mTvNickName.text = mPluginContext!!.getString(R.string.guest_user)
            mBtnSwitchUser.visibility = View.GONE
            mBtnLogoutUser.visibility = View.GONE
            mTvPhoneText.visibility = View.GONE
            mTvIdentity.visibility = View.GONE
        }
    }

    internal fun getLocalPreference(context: Context): List<PreferenceData> {
        GLog.d(TAG, "getLocalPreference: current thread:" + Thread.currentThread().name)
        val list: MutableList<PreferenceData> = ArrayList<PreferenceData>()
        val currentPreference = FlymeUserManager.getCurrentPreference()
        // Builds three items numbered 1, 2 and 3. For example, if getCurrentPreference returns 2,
        // only item 2 is marked current; a value outside 1 to 3 marks none.
        for (i in 1..<4) {
            val preName = context.getString(R.string.preference_num, i)
            list.add(PreferenceData(i, preName, (i == currentPreference)))
        }
        return list
    }

    private fun registerSeatListener() {
        val preferenceListener = object : IPreferenceListener.Stub() {
            override fun onPreferenceState(position: Int, isMoving: Boolean, isLeftSeat: Boolean) {
                GLog.d(
                    TAG,
                    "onSeat position : $position  isMoving : $isMoving  isLeftSeat : $isLeftSeat"
                )
                // Only left seat events are handled; all other seat callbacks are logged and then
                // dropped.
                if (!isLeftSeat) {
                    return
                }
                launchMain {
                    applySeatSwitch(position, isMoving, this@AccountStatusBarPlugin)
                    // The seat switch is applied on every event, but the list is queried again
                    // only once the seat has stopped moving.
                    if (!isMoving) {
                        GLog.d(TAG, "preference onPreferenceState position : $position")
                        queryPreferenceData()
                    }
                }
            }
        }.also {
            mPreferenceListener = it
        }
        FlymeUserManager.registerPreferenceListener(preferenceListener)
    }


    internal fun updateUI(b: Boolean) {
        // The root becomes visible in both branches. false means a logged-in user: login text
        // hidden, switch, logout and phone shown, identity hidden until loadUserType fills it in.
        // true switches to the guest layout.
        mRootLayout.visibility = View.VISIBLE
        if (!b) { //隐藏掉其他控件的显示
            mTvLogin.visibility = View.GONE
            mBtnSwitchUser.visibility = View.VISIBLE
            mBtnLogoutUser.visibility = View.VISIBLE
            mTvPhoneText.visibility = View.VISIBLE
            mTvIdentity.visibility = View.GONE
            loadUserInfo()
            // Account info is observed on Dispatchers.IO after the user info loads have been
            // started.
            launchMain {
                withContext(Dispatchers.IO) {
                    observeAccountInfo(this@AccountStatusBarPlugin)
                }
            }
        } else {
            setGuestUser()
        }
    }

}
