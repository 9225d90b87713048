/*
 * Starts up the account-center process. onCreate sets up the privacy, multi-user, user-manager,
 * car-device, cloud, account and usage-stats parts in a fixed order, then registers an activity
 * tracker and a head-unit boot/shutdown receiver, and binds the background account service. The
 * lifecycle callbacks keep the shared counter mActivityCount and a weak reference to the resumed
 * activity. onKillProcess reads both to choose between exiting at once and showing a toast,
 * finishing the top activity and exiting after a short delay. restriction checks gear, usage mode
 * and car mode, then registers three binder listeners that call onKillProcess whenever a mode
 * turns inactive.
 */
package com.alnovia.auto.account

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.os.Bundle
import android.os.UserManager
import android.os.IBinder
import android.os.RemoteException
import com.jallatec.eas.sdk.device.api.DeviceAPI
import com.alnovia.auto.account.bridge.DeviceInfoProvider
import com.alnovia.auto.account.bridge.PartnerDependentImpl
import com.alnovia.auto.account.bridge.UserInfoProvider
import com.alnovia.auto.account.cloud.PartnerAccountManager
import com.alnovia.auto.account.core.FlymeAccountManager
import com.alnovia.auto.account.core.ILoginListener
import com.alnovia.auto.account.core.IPartnerDependent
import com.alnovia.auto.account.helper.PartnerUserHelper
import com.alnovia.auto.account.helper.PrivacyHelper
import com.alnovia.auto.account.helper.UserApiHelper
import com.alnovia.auto.account.manager.FlymeUsageStatsManager
import com.alnovia.auto.account.network.NetworkManager
import com.alnovia.auto.account.receiver.AccountBootReceiver
import com.alnovia.auto.account.uitl.SettingProviderUtils
import com.alnovia.auto.carservice.CarService
import com.alnovia.auto.carservice.CarServiceDeviceImpl
import com.alnovia.auto.carservice.CarServiceInitCallback
import com.alnovia.auto.common.coroutine.launchMain
import com.alnovia.auto.common.system.getForegroundUserHandle
import com.alnovia.auto.common.system.getForegroundUserId
import com.alnovia.auto.common.system.isAdminUser
import com.alnovia.auto.design.widget.FlymeToast
import com.alnovia.auto.geely.ActivityStackManager
import com.alnovia.auto.geely.repository.ITtsRepository
import com.alnovia.auto.sdk.base.CarServiceRegistry
import com.alnovia.auto.user.ICarModeListener
import com.alnovia.auto.user.IGearListener
import com.alnovia.auto.user.IUsageModeListener
import com.alnovia.auto.user.sdk.FlymeUserManager
import com.alnovia.auto.user.sdk.IUserInitCallback
import com.bumptech.glide.Glide
import com.jallaza.commonlib.util.GLog
import dagger.hilt.android.HiltAndroidApp
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@HiltAndroidApp
open class AccountCenterApplication : Hilt_AccountCenterApplication() {
    @Inject
    lateinit var dependent: IPartnerDependent

    /**
     * Handed to CarServiceDeviceImpl in initDeviceAPI before that component is initialized.
     */
    @Inject
    lateinit var deviceAPI: DeviceAPI

    /**
     * Receives every created, resumed, stopped and destroyed activity from the lifecycle
     * callbacks, and performs the process exit through appExit.
     */
    @Inject
    lateinit var activityStackManager: ActivityStackManager

    @Inject
    lateinit var ttsRepository: ITtsRepository

    /**
     * Keeps the instance that is registered under the key "device"; it stays null until
     * initCarDeviceInfo runs.
     */
    private var mCarDeviceInfoService: CarDeviceInfoServiceImpl? = null
    /**
     * Set once restriction has registered the three mode listeners, so the call made on every
     * resume does not register them again; no shown code resets it.
     */
    private var hasRegister = false

    override fun onCreate() {
        // Must come first: the injected fields used later in this method (deviceAPI,
        // activityStackManager, ttsRepository) are only assigned inside this call.
        super.onCreate()

        Glide.get(this)
        sContext = this
        GLog.i(TAG, "onCreate start, versionName: FlymeAuto.2.3.0.ota2.qpu.(AutoAccount)(e02_p181)(26041019)(6eade7a), buildTime: 202604101949")
        PrivacyHelper.initPolicySdk(this)
        // 初始化平台多人共乘组件
        initSupportMultiuser()
        // Initialization finishes asynchronously; its success callback makes the first restriction
        // check.
        initFlymeUserManager(this)
        // DeviceAPI 注入
        initDeviceAPI(this)
        // CarDeviceInfoServiceImpl 注册
        initCarDeviceInfo(this)
        initGeelyCloud(this)
        initAutoAccountManager(this)
        initUsageStats(this)
        // 初始化用户信息工具类
        UserApiHelper.init(this)
        // Registered before any activity exists, so mActivityCount starts from zero.
        registerActivityLifecycleCallbacks(this)
        ttsRepository.init(this)

        initReceiver()

        GLog.d(TAG, "onCreate init complete ttsRepository:$ttsRepository")

        // The account service is bound last, after every manager it may rely on has been
        // initialized.
        startAccountManagerService(this)

    }

    /**
     * Binder callback from the user manager; leaving park gear closes the app with the gear toast,
     * while entering park does nothing.
     */
    private val mGearListener = object : IGearListener.Stub() {
        override fun onGear(isParkGear: Boolean) {
            LogHelper.log("isParkGear:", isParkGear, TAG)
            if (!isParkGear) {
                onKillProcess(R.string.non_park_gear_toast)
            }
        }
    }

    /**
     * A usage mode that becomes inactive closes the app with the switch-user toast; becoming
     * active does nothing.
     */
    private val mUsageModeListener = object : IUsageModeListener.Stub() {
        override fun onUsageMode(isActiveUsageMode: Boolean) {
            LogHelper.log("onUsageMode:", isActiveUsageMode, TAG)
            if (!isActiveUsageMode) {
                onKillProcess(R.string.non_not_allow_switch_user_toast)
            }
        }
    }

    /**
     * Same rule as the usage-mode listener, applied to car mode.
     */
    private val mCarModeListener = object : ICarModeListener.Stub() {
        override fun onCarMode(isActiveCarMode: Boolean) {
            LogHelper.log("onCarMode:", isActiveCarMode, TAG)
            if (!isActiveCarMode) {
                onKillProcess(R.string.non_not_allow_switch_user_toast)
            }
        }
    }

    /**
     * The receiver is registered at runtime for the head-unit boot and shutdown actions, and no
     * shown code unregisters it, so it stays active for the life of the process.
     */
    private fun initReceiver() {
        GLog.i(TAG, "initReceiver")
        val filter = IntentFilter()
        filter.addAction("android.intent.action.ACTION_SHUTDOWN_HU") // 关机广播
        filter.addAction("android.intent.action.ACTION_BOOT_HU") // 开机广播
        registerReceiver(AccountBootReceiver(), filter)
    }

    private fun initUsageStats(application: Application) {
        GLog.d(TAG, "initUsageStats start")
        FlymeUsageStatsManager.init(application, true)
    }

    /**
     * Gives the partner account manager and the main account manager the same freshly built
     * dependent. The login listener only acts on code 200: it clears the partner account status
     * and subscribes to cloud messages.
     */
    private fun initAutoAccountManager(application: Application) {
        GLog.d(TAG, "initAutoAccountManager start")
        val dependent: IPartnerDependent = PartnerDependentImpl(application)
        PartnerAccountManager.init(application, dependent)
        FlymeAccountManager.init(application, dependent, false)
        FlymeAccountManager.addLoginListener(object : ILoginListener {
            override fun onResult(code: Int, message: String) {
                // Any other result code, such as a failed login, is ignored without logging.
                if (code != 200) {
                    return
                }
                PartnerUserHelper.clearAccountStatus(application)
                NetworkManager.subscribeCloudMessage("FlymeAccountManager#ILoginListener")
            }
        })
        // Runs 2 s after startup on the IO dispatcher, without waiting for the user-manager init
        // callback. For a non-guest user it writes ACCOUNT_ADMIN_IS_LOGIN = 1 when multi-user is
        // supported and the foreground user is an admin. Without multi-user it writes the same
        // value when the partner account type is 1. Nothing here ever writes 0.
        CoroutineScope(Dispatchers.IO).launch {
            GLog.d(TAG, "ACCOUNT START")
            delay(2000)
            if(!FlymeUserManager.isGuestUser()) {
                if (isSupportMultiuser) {
                    if (isAdminUser(
                            this@AccountCenterApplication,
                            getForegroundUserId(this@AccountCenterApplication)
                        )
                    ) {
                        GLog.d(TAG, "m IS_ADMIN_LOGIN")
                        SettingProviderUtils.putGlobalInt("ACCOUNT_ADMIN_IS_LOGIN", 1)
                    }
                } else if (PartnerAccountManager.getAccountType() == 1) {
                    GLog.d(TAG, "p IS_ADMIN_LOGIN")
                    SettingProviderUtils.putGlobalInt("ACCOUNT_ADMIN_IS_LOGIN", 1)
                }
            }
        }
        GLog.i(TAG, "initAutoAccountManager success")
    }

    /**
     * Runs before initAutoAccountManager, whose login listener calls
     * NetworkManager.subscribeCloudMessage; the two providers supply the user and device data.
     */
    private fun initGeelyCloud(application: Application) {
        // 初始化吉利云基础能力
        NetworkManager.init(
            application,
            UserInfoProvider(),
            DeviceInfoProvider()
        )
    }

    /**
     * On failure only an error is logged and the mode listeners are never registered; on success
     * restriction runs for the first time with a ready service.
     */
    private fun initFlymeUserManager(application: Application) {
        FlymeUserManager.init(application, object : IUserInitCallback {
            override fun complete(result: Boolean) {
                if (!result) {
                    GLog.e(TAG, "initFlymeUserManager fail")
                    return
                }
                GLog.i(TAG, "initFlymeUserManager success")
                restriction()
            }
        })
    }


    // 将 DeviceAPI 注入到 CarServiceDeviceImpl
    private fun initDeviceAPI(application: Application) {
        // 将注入的 deviceAPI 实例传递给 CarServiceDeviceImpl
        CarServiceDeviceImpl.setDeviceAPI(deviceAPI)
        // 触发 CarServiceDeviceImpl 初始化
        CarServiceDeviceImpl.initialize(this)
        // 订阅初始化结果
        CarServiceDeviceImpl.setInitListener(object: CarServiceInitCallback {
            // The result is only logged; a failed car service does not stop the rest of startup.
            override fun <T : CarService> onServiceInitResult(service: T, success: Boolean) {
                GLog.i(TAG, "CarService init result: $success")
            }
        })
        GLog.i(TAG, "init car service(device) complete")
    }

    // 注册 CarDeviceInfoServiceImpl
    private fun initCarDeviceInfo(application: Application) {
        // Other components look this service up through CarServiceRegistry by the key "device".
        GLog.d(TAG, "initCarDeviceInfo start")
        // 初始化 CarDeviceInfoServiceImpl
        mCarDeviceInfoService = CarDeviceInfoServiceImpl(application)
        // 向 CarServiceRegistry 注册该服务
        CarServiceRegistry.registerService("device", mCarDeviceInfoService!!)
        GLog.i(TAG, "initCarDeviceInfo success")
    }

    /**
     * 同步快捷登陆aty的前后台状态
     */
    private fun updateQrCodeAtyStatus(activity: Activity, isForeground: Boolean) {
        // Matches on the class-name suffix, so a short name such as
        // ".activity.LoginDialogActivity" counts. The status is written on the IO dispatcher to
        // keep the lifecycle callback from blocking.
        val componentName: ComponentName = activity.componentName
        val activityName = componentName.shortClassName // 获取类名
        if (activityName.endsWith(NAME_OF_QRCODE)) {
            CoroutineScope(Dispatchers.IO).launch {
                FlymeUserManager.setQrCodeAtyForegroundStatus(isForeground)
            }
        }
    }

    private fun registerActivityLifecycleCallbacks(application: Application) {
        application.registerActivityLifecycleCallbacks(object: ActivityLifecycleCallbacks {

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // Every created activity is added to the stack, which lets appExit reach all of
                // them.
                GLog.i(TAG, "onActivityCreated activity=$activity mActivityCount=$mActivityCount")
                activityStackManager.addActivity(activity)
            }

            override fun onActivityStarted(activity: Activity) {
                GLog.i(TAG, "onActivityStarted activity=$activity mActivityCount=$mActivityCount")
                updateQrCodeAtyStatus(activity, true)
            }

            override fun onActivityResumed(activity: Activity) {
                // Counts resumed activities: +1 here and -1 on pause. For example, going from A to
                // B gives A paused (0) and then B resumed (1), so a value above 0 means one of
                // this app's activities is in front.
                mActivityCount ++
                mWeakTopActivity = WeakReference(activity)
                GLog.i(TAG, "onActivityResumed activity=$activity mActivityCount=$mActivityCount")
                updateQrCodeAtyStatus(activity, true)
                activityStackManager.addTopActivity(activity)
                // Checks the modes again on every resume; passing true stops a non-park gear from
                // closing the app at this point.
                restriction(true)
            }

            override fun onActivityPaused(activity: Activity) {
                mActivityCount --
                mWeakTopActivity = null
                GLog.i(TAG, "onActivityPaused activity=$activity mActivityCount=$mActivityCount")
            }

            override fun onActivityStopped(activity: Activity) {
                GLog.i(TAG, "onActivityStopped activity=$activity mActivityCount=$mActivityCount")
                activityStackManager.removeTopActivity(activity)
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
                // do nothing
            }

            override fun onActivityDestroyed(activity: Activity) {
                GLog.i(TAG, "onActivityDestroyed activity=$activity mActivityCount=$mActivityCount")
                // Only destruction marks the QR activity as not in front; a stopped activity keeps
                // its foreground status.
                updateQrCodeAtyStatus(activity, false)
                activityStackManager.removeActivity(activity)
            }
        })
    }

    /**
     * True during the delayed exit in the foreground path; while it is set, the background path
     * skips its own appExit.
     */
    private var prepareToKill = false
    private var mWeakTopActivity: WeakReference<Activity>? = null
    /**
     * When this class is on top, onKillProcess finishes it and exits without a toast.
     */
    private var topLauncherActivity: String = "com.alnovia.auto.account.activity.LauncherActivity"

    /**
     * With no resumed activity, the process exits at once unless a delayed exit is already
     * pending. Otherwise it may show a toast, finishes the top activity, waits
     * KILL_PROCESS_DELAY_TIME and then exits.
     */
    private fun onKillProcess(toastStringId: Int) {
        GLog.d(TAG, "onKillProcess start")
        val isForeground = mActivityCount > 0
        GLog.i(TAG, "onKillProcess isForeground: $isForeground mActivityCount: $mActivityCount")
        if (!isForeground) {
            AccountLogHelper.log("not in Foreground kill now!  prepareToKill:", prepareToKill, TAG)
            if (!prepareToKill) {
                activityStackManager.appExit()
            }
        } else {
            launchMain {
                val currentTopActivity = mWeakTopActivity?.get()
                prepareToKill = true
                // -1 means no toast; every shown caller passes a string resource id instead.
                if (toastStringId != -1) {
                    val currentActivityClz = currentTopActivity?.componentName?.className
                    // A null top activity turns into the string "null", which never equals the
                    // launcher name, so the toast is still shown.
                    if (currentActivityClz.toString() != topLauncherActivity) {
                        GLog.i(TAG, "onKillProcess show toast")
                        FlymeToast.makeText(
                            this@AccountCenterApplication,
                            this@AccountCenterApplication.resources.getString(toastStringId),
                            1
                        ).showImmediately()
                    } else
                        GLog.i(TAG, "in Foreground but no toast!")
                } else
                    GLog.i(
                        TAG,
                        "in Foreground but no toast!"
                    )
                // The activity is finished before the wait, so it leaves the screen while the
                // toast is showing and before appExit runs.
                currentTopActivity?.finish()
                GLog.d(
                    TAG,
                    "top activity =$currentTopActivity in Foreground kill later"
                )
                // 200 ms pass between finish() and appExit.
                delay(KILL_PROCESS_DELAY_TIME)
                GLog.d(TAG, "in Foreground kill later,execute")
                prepareToKill = false
                activityStackManager.appExit()
            }
        }
        GLog.d(TAG, "onKillProcess end")
    }

    private fun restriction(fromResume: Boolean = false) {
        // Until the user-manager service is connected, nothing is checked or registered; the init
        // callback calls this again once it is ready.
        if (!FlymeUserManager.isServiceInitSuc()) {
            GLog.i(TAG, "restriction wait service connected")
            return
        }
        val parkGear = FlymeUserManager.isParkGear()
        val restrictSwitchUser = FlymeUserManager.isActiveUsageMode()
        val carMode = FlymeUserManager.isActiveCarMode()
        GLog.i(
            TAG,
            "isParkGear:$parkGear isActiveUsageMode:$restrictSwitchUser isActiveCarMode:$carMode" + "fromResume:" + fromResume
        )
        // Non-park gear takes precedence. parkGear=false, carMode=false with fromResume=true kills
        // nothing, because the else branch is not reached. parkGear=true, carMode=false gives the
        // switch-user toast.
        if (!parkGear || !restrictSwitchUser || !carMode) {
            if (!parkGear) {
                // 从 onResume 触发时不因非P档退出
                if (!fromResume) {
                    onKillProcess(R.string.non_park_gear_toast)
                }
            } else {
                onKillProcess(R.string.non_not_allow_switch_user_toast)
            }
        }
        // Registration happens after the checks, even when onKillProcess was just triggered, and
        // only once per process.
        if (hasRegister) {
            GLog.i(TAG, "restriction has register")
            return
        }
        FlymeUserManager.registerGearListener(mGearListener)
        FlymeUserManager.registerUsageModeListener(mUsageModeListener)
        FlymeUserManager.registerCarModeListener(mCarModeListener)
        hasRegister = true
    }

    @Throws(RemoteException::class)
    private fun unRegisterListener() {
        GLog.d(TAG, "unRegisterListener")
        FlymeUserManager.unregisterGearListener(mGearListener)
        FlymeUserManager.unregisterUsageModeListener(mUsageModeListener)
        FlymeUserManager.unregisterCarModeListener(mCarModeListener)
    }

    /**
     *@Description 绑定账号管理后台服务
     */
    private fun startAccountManagerService(context: Context?) {
        // A null context returns quietly and nothing is bound.
        context ?: return
        // Any exception thrown while binding is logged instead of thrown, so onCreate still
        // completes.
        kotlin.runCatching {
            val intent = Intent().apply {
                action = "com.alnovia.auto.account.action.ACCOUNT_MANAGER_SERVICE"
                `package` = context.packageName
            }
            // Both callbacks only log; BIND_AUTO_CREATE keeps the service created for as long as
            // this binding lasts.
            val serviceConnection = object : ServiceConnection {
                override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                    GLog.i(TAG, "onServiceConnected: ")
                }

                override fun onServiceDisconnected(name: ComponentName?) {
                    GLog.i(TAG, "onServiceDisconnected: ")
                }
            }
            // In multi-user mode the service is bound for the foreground user; a null handle means
            // no binding happens at all.
            if (isSupportMultiuser) {
                val userHandle = getForegroundUserHandle(context)

                if (userHandle == null) {
                    GLog.e(TAG, "getAccountInfo fail, userHandle is null")
                } else {
                    GLog.d(TAG, "getAccountInfo bindServiceAsUser: $userHandle")
                    // Below API 30 the code falls back to a plain bindService for the calling
                    // user.
                    if (android.os.Build.VERSION.SDK_INT >= 30) {
                        context.bindServiceAsUser(intent, serviceConnection, Context.BIND_AUTO_CREATE, userHandle)
                    } else {
                        GLog.d("StatusAccountManager", "SDK_INT < R")
                        context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
                    }
                }
            } else {
                GLog.d(TAG, "getAccountInfo bindService")
                context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
            }

            GLog.i(TAG, "startAccountManagerService: start done")
        }.onFailure {
            GLog.e(TAG, "startAccountManagerService: ", it)
        }
    }

    /**
     * Static state shared by this class and other callers without an instance.
     */
    companion object {
        const val TAG = "AccountCenterApplication"
        const val NAME_OF_QRCODE = "LoginDialogActivity"

        // 平台是否支持多人共乘
        var isSupportMultiuser = false

        /**
         * The property getter already has the JVM name isSupportMultiuser(), so this function is
         * renamed to supportMultiuser() to avoid a signature clash.
         */
        @JvmName("supportMultiuser")
        fun isSupportMultiuser(): Boolean = isSupportMultiuser

        /**
         * Changed only by the resume and pause callbacks, and read by onKillProcess.
         */
        var mActivityCount = 0

        /**
         * Assigned at the start of onCreate; reading it before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var sContext: Application
        private const val KILL_PROCESS_DELAY_TIME: Long = 200
    }


}

/**
 * 初始化平台多人共乘组件: records whether the platform supports multiple users.
 */
fun initSupportMultiuser() {
    // Read once at startup from the platform UserManager; until then the flag keeps its default of
    // false.
    AccountCenterApplication.isSupportMultiuser = UserManager.supportsMultipleUsers()
}
