/*
 * Binds to the user service in package com.alnovia.auto.user and hands out typed proxies taken
 * from the IUserCorePool it returns. The connection callback stores the pool and sets an atomic
 * ready flag, and it clears both on disconnect. Each getter asks the pool for a sub-binder by
 * integer index, but only after a liveness check. If the pool is null, a getter starts binding and
 * returns null at once, so callers must ask again later. getUserCorePoolFlow instead polls the
 * ready flag with retries and does not start binding itself.
 */
package com.alnovia.auto.user.sdk.remote

import android.annotation.SuppressLint
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.IBinder
import android.os.RemoteException
import android.os.UserHandle
import com.alnovia.auto.user.IRestriction
import com.alnovia.auto.user.IUserCorePool
import com.alnovia.auto.user.IUserManager
import com.alnovia.auto.user.IUserPreference
import com.alnovia.auto.user.IVerification
import com.alnovia.auto.user.sdk.exception.UserCorePoolNotInitException
import com.alnovia.auto.common.reflect.getStaticField
import com.jallaza.commonlib.util.GLog
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.retryWhen

/**
 * RemoteServiceManager
 * 绑定的远程服务的通用代理类，使用远程代理对象时候，需要先调用，init方法。
 */
@SuppressLint("NewApi")
class RemoteServiceManager(private val mApplication: Application) {
    /**
     * Non-null from the moment a bind is attempted; it is reset to null only when bindService
     * returns false or init catches an exception.
     */
    private var mConnection: ServiceConnection? = null
    /**
     * Read by isUserCorePoolInit on whatever thread collects the flow, while the connection
     * callbacks write it.
     */
    private val isUserCorePollInit = AtomicBoolean(false)

    /**
     * Null before the first connection and after a disconnect; the getters treat null as the cue
     * to call init.
     */
    private var mUserCorePool: IUserCorePool? = null

    /**
     * Function:      通用的绑定远程服务实现
     * Description:
     *      bindService成功不代表一定连接成功了远程端的Service，
     *      连接结果通过listener回调
     */
    @Synchronized
    @Throws(Exception::class)
    private fun bindRemoteService(listener: (Boolean) -> Unit) {
        // A second call while a connection object exists reports false even if that earlier
        // binding is live, so false here does not mean the service is unreachable.
        if (mConnection != null) {
            listener(false)
            return
        }

        mConnection = object : ServiceConnection {
            override fun onServiceConnected(componentName: ComponentName?, iBinder: IBinder?) {
                GLog.i(TAG, "onServiceConnected")
                // asInterface of a null binder yields null, which the branch below reports as
                // failure.
                mUserCorePool = IUserCorePool.Stub.asInterface(iBinder)
                // The flag is set only when the interface is non-null, and it is cleared on
                // disconnect.
                isUserCorePollInit.set(mUserCorePool != null)
                if (mUserCorePool == null) {
                    GLog.e(TAG, "bindRemoteService error, connection interface is null")
                    listener(false)
                } else {
                    // After a disconnect the system may reconnect the same ServiceConnection, so
                    // this listener can fire true more than once.
                    listener(true)
                }
            }

            override fun onServiceDisconnected(componentName: ComponentName?) {
                GLog.e(TAG, "onServiceDisconnected, componentName:$componentName")
                // The pool and the flag are cleared here; mConnection stays set, so a later init call takes
                // the early return above.
                isUserCorePollInit.set(false)
                mUserCorePool = null
            }
        }
        val intent = Intent()
        intent.action = "com.alnovia.auto.user.action.USER_SERVICE"
        intent.setPackage("com.alnovia.auto.user")
        // When the reflective read of UserHandle.SYSTEM yields null, the code falls back to a
        // plain bindService as the calling user.
        val systemUserHandle =
            getStaticField(UserHandle::class.java, "SYSTEM") as UserHandle?
        val bindResult = if (systemUserHandle != null) {
            GLog.d(TAG, "bindRemoteService As User systemUserHandle")
            // Below API R the code binds as the calling user even when the system handle was
            // found.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                mApplication.bindServiceAsUser(
                    intent,
                    mConnection!!, Context.BIND_AUTO_CREATE,
                    systemUserHandle
                )
            } else {
                GLog.d(TAG, "bindRemoteService: ")
                mApplication.bindService(intent, mConnection!!, Context.BIND_AUTO_CREATE)
            }
        } else {
            mApplication.bindService(intent, mConnection!!, Context.BIND_AUTO_CREATE)
        }
        // On true, the listener is called later, from onServiceConnected. On false, the connection
        // is cleared so that a later init can try again.
        if (!bindResult) {
            GLog.e(TAG, "bindRemoteService error account, bindService return false")
            mConnection = null
            listener(false)
        }
    }

    private fun checkBinderAlive(): Boolean {
        // A null pool gives false. pingBinder makes a round trip to the remote process, so this
        // can pass isBinderAlive and still fail.
        val isBinderAlive = (mUserCorePool?.asBinder()?.isBinderAlive == true
                && mUserCorePool?.asBinder()?.pingBinder() == true)

        if (!isBinderAlive) {
            GLog.e(TAG, "UserCorePool he process is not alive")
        }
        return isBinderAlive
    }

    /**
     * 判断 IUserCorePool 是否init结束
     */
    private fun isUserCorePoolInit(): Flow<Boolean> {
        // retryWhen re-collects this single-value flow, so the flag is read again on each attempt.
        // The attempt count starts at 0 and the delay comes before the test, so an unset flag gets
        // 7 checks and 1400 ms of delay before UserCorePoolNotInitException reaches the collector.
        // Any other exception still waits 200 ms and then propagates.
        val valueFlow = flowOf(true)
        return valueFlow.map {
            if (!isUserCorePollInit.get()){
                throw UserCorePoolNotInitException()
            }
            isUserCorePollInit.get()
        }.retryWhen { cause, attempt ->
            delay(200)
            GLog.d(TAG, "isUserCorePoolInit: delay")
            // 未初始化时每200ms重试一次，最多重试到第5次
            cause is UserCorePoolNotInitException && attempt <= 5
        }
    }

    /**
     * 监听 IUserCorePool 是否init结束
     */
    fun getUserCorePoolFlow(): Flow<IVerification> {
        // This does not check that the binder is alive, unlike getVerificationService, and it
        // fetches the sub-binder once per emission.
        return isUserCorePoolInit().map {
            if (it){
                IVerification.Stub.asInterface(
                    mUserCorePool?.getBinder(
                        BINDER_VERIFICATION
                    )
                )
            }else{
                throw Throwable("userCorePool not init")
            }
        }
    }

    /**
     * getUserManagerService
     *
     * @return IUserManager
     * @throws RemoteException error
     */
    @Throws(RemoteException::class)
    fun getUserManagerService(): IUserManager? {
        // init runs asynchronously, so this call returns null even when the bind later succeeds.
        // If mConnection is still set after a disconnect, init reports false right away and only
        // "fail" is logged.
        if (mUserCorePool == null) {
            init { success ->
                if (success) {
                    GLog.d(TAG, "passive reconnect UserManagerService success")
                } else {
                    GLog.e(TAG, "passive reconnect UserManagerService fail")
                }
            }
            return null
        }
        if (checkBinderAlive()) {
            // getBinder is a remote call, and the RemoteException it can throw is passed on to the
            // caller.
            val binder: IBinder? = mUserCorePool?.getBinder(BINDER_USER_MANAGER)
            if (binder == null) {
                return null
            }
            return IUserManager.Stub.asInterface(binder)
        } else {
            return null
        }
    }

    /**
     * getUserPreferenceService
     *
     * @return IUserPreference
     * @throws RemoteException error
     */
    @Throws(RemoteException::class)
    fun getUserPreferenceService(): IUserPreference? {
        // Same reconnect-then-null pattern as getUserManagerService, keyed by BINDER_PREFERENCE
        // (4).
        if (mUserCorePool == null) {
            init { success ->
                if (success) {
                    GLog.d(TAG, "passive reconnect UserPreference success")
                } else {
                    GLog.e(TAG, "passive reconnect UserPreference fail")
                }
            }
            return null
        }
        if (checkBinderAlive()) {
            val binder: IBinder? = mUserCorePool?.getBinder(BINDER_PREFERENCE)
            if (binder == null) {
                return null
            }
            return IUserPreference.Stub.asInterface(binder)
        } else {
            return null
        }
    }

    /**
     * getUserRestrictionService
     *
     * @return IRestriction
     * @throws RemoteException error
     */
    @Throws(RemoteException::class)
    fun getUserRestrictionService(): IRestriction? {

        // Same pattern, keyed by BINDER_RESTRICTION (3).
        if (mUserCorePool == null) {
            init { success ->
                if (success) {
                    GLog.d(TAG, "passive reconnect getUserRestrictionService success")
                } else {
                    GLog.e(TAG, "passive reconnect getUserRestrictionService fail")
                }
            }
            return null
        }
        if (checkBinderAlive()) {
            val binder: IBinder? = mUserCorePool?.getBinder(
                BINDER_RESTRICTION
            )
            if (binder == null) {
                return null
            }
            return IRestriction.Stub.asInterface(binder)
        } else {
            return null
        }
    }

    /**
     *getVerificationService
     * @return IVerification
     * @throws RemoteException error
     */
    @Throws(RemoteException::class)
    fun getVerificationService(): IVerification? {

        GLog.d(TAG, "getVerificationService: mUserCorePool:" + mUserCorePool)

        // Same pattern, keyed by BINDER_VERIFICATION (5), which is also the index used by
        // getUserCorePoolFlow.
        if (mUserCorePool == null) {
            init { success ->
                if (success) {
                    GLog.d(TAG, "passive reconnect Verification success")
                } else {
                    GLog.e(TAG, "passive reconnect Verification fail")
                }
            }
            return null
        }
        if (checkBinderAlive()) {
            val binder: IBinder? = mUserCorePool?.getBinder(
                BINDER_VERIFICATION
            )
            if (binder == null) {
                return null
            }
            return IVerification.Stub.asInterface(binder)
        } else {
            return null
        }
    }

    /**
     * init
     * Function: init the remote service
     */
    fun init(listener: (Boolean) -> Unit) {
        GLog.d(TAG, "init: ")
        // Catches anything bindRemoteService throws, such as a failed reflective read, the cast,
        // or the bind call. It clears mConnection so the next init is not stopped by the early
        // return.
        try {
            bindRemoteService(listener)
        } catch (e: Exception) {
            mConnection = null
            e.printStackTrace()
            GLog.e(TAG, "init error, " + e.message)

            listener(false)
        }
    }

    /**
     * IsServiceConnected
     *
     * @return is reachable
     */
    fun isServiceConnected(): Boolean {
        // Reports live reachability through checkBinderAlive rather than the ready flag, so it
        // returns false whenever the pool is null.
        return checkBinderAlive()
    }

    companion object {
        private const val TAG = "RemoteBindManagerForAccount"
        /**
         * Indices passed to IUserCorePool.getBinder to pick each sub-service; index values 1 and 2
         * are not used here.
         */
        private const val BINDER_USER_MANAGER = 0
        private const val BINDER_RESTRICTION = 3
        private const val BINDER_PREFERENCE = 4
        private const val BINDER_VERIFICATION = 5
    }
}
