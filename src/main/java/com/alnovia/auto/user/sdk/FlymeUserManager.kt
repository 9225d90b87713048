/*
 * Acts as a static facade that sends user, preference, vehicle-restriction and verification
 * requests to remote services supplied by a RemoteServiceManager. init must run first: it creates
 * that manager, and its completion callback records whether the services came up and caches the
 * caller's user id in mUserId, which many methods use as their default userId. Nearly every call
 * looks up the needed service on demand and falls back to -1, false, null, an empty list or Unit
 * when the service is null, instead of throwing. JSON text from the remote side is turned into
 * UserData or a (code, message) pair by private helpers. Touching mRemoteServiceManager before
 * init assigns it throws, because it is lateinit.
 */
package com.alnovia.auto.user.sdk

import android.app.Application
import android.graphics.Bitmap
import android.os.Build
import android.os.UserHandle
import android.provider.Settings

import com.alnovia.auto.account.core.FlymeAccountManager
import com.alnovia.auto.user.ICarModeListener
import com.alnovia.auto.user.IDriverDoorListener
import com.alnovia.auto.user.IGearListener
import com.alnovia.auto.user.ILoginListener
import com.alnovia.auto.user.ILogoutListener
import com.alnovia.auto.user.IPreferenceListener
import com.alnovia.auto.user.IUsageModeListener
import com.alnovia.auto.user.sdk.remote.RemoteServiceManager
import com.jallaza.commonlib.util.GLog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

import java.util.concurrent.atomic.AtomicBoolean

import org.json.JSONObject


class FlymeUserManager {
  companion object {
    private const val TAG = "FlymeUserManager"
    private const val HAS_NO_FACE = false
    /**
     * Set to true at the start of init so that repeat calls return early; it is cleared only when
     * remote init reports failure, which lets init run again.
     */
    internal val mInitComplete = AtomicBoolean(false)
    /**
     * Stays -1 until the init callback stores getUserId(). Methods that default userId to this
     * value therefore target -1 if they are called before that point.
     */
    internal var mUserId = -1
    /**
     * Holds the success flag from the most recent remote init callback and is read by
     * isServiceInitSuc.
     */
    internal var mServiceInitSuc = AtomicBoolean(false)
    /**
     * Assigned only in init and read only by isExcludeEnrolledFaceData.
     */
    private lateinit var mApplication: Application
    private lateinit var mRemoteServiceManager: RemoteServiceManager

    /**
     * A null or empty input gives (-1, "result is null"). Otherwise a missing code reads as 0, so
     * {"code":0,"message":"ok"} gives (0, "ok"). Malformed JSON makes the JSONObject constructor
     * throw, and that exception is not caught here.
     */
    private fun analysisResult(result: String?): Pair<Int, String> {
      val code: Int
      val message: String
      if (result.isNullOrEmpty()) {
        code = -1
        message = "result is null"
      } else {
        val json = JSONObject(result)
        code = json.optInt("code")
        message = json.optString("message")
      }
      return Pair(code, message)
    }

    /**
     * Parses one JSON user record. Missing numeric fields become 0 and missing booleans become
     * false. Any exception is logged and turned into null, so callers can skip that record.
     */
    private fun getUserInfo(userInfoText: String): UserData? {
      return try {
        val json = JSONObject(userInfoText)
        // 获取用户信息
        val id = json.optInt("id")
        val name = json.optString("name")
        val userType = json.optString("userType")
        val isAdmin = json.optBoolean("isAdmin")
        val isEphemeral = json.optBoolean("isEphemeral")
        val isGuest = json.optBoolean("isGuest")

        // 创建 UserData 实例
        UserData(id, name, userType, isAdmin, isEphemeral, isGuest)
      } catch (e: Exception) {
        e.printStackTrace()
        GLog.e(TAG, "getUserInfo error, ${e.message}")
        null  // 出现异常时返回 null
      }
    }

    /**
     * 获取所有用户数据列表
     *
     * @return ArrayList<UserData>
     */
    @JvmStatic
    fun getAllUserDataList(): ArrayList<UserData> {
      // Returns an empty list when the service is unavailable. Records that fail to parse are
      // dropped, so the result can be shorter than the remote list.
      val userDataList = arrayListOf<UserData>()
      val userAllInfoList = mRemoteServiceManager.getUserManagerService()?.allUserInfoList ?: return userDataList
      userAllInfoList.forEach { userInfo ->
        val userData = getUserInfo(userInfo)
        userData?.let {
          userDataList.add(it)
        }
      }
      GLog.d(TAG, "userDataList: $userDataList")
      return userDataList
    }

    /**
     * 获取当前配置，服务不可用时返回 -1
     *
     * @return Int
     */
    @JvmStatic
    fun getCurrentPreference(): Int {
      // Gives -1 when the service is unavailable; the next step then maps 0 to 1, so callers never
      // see 0. For example, a remote 0 becomes 1, 3 stays 3, and -1 stays -1.
      var currentPreference =
          mRemoteServiceManager.getUserPreferenceService()?.currentPreference ?: -1
      // 如果当前配置是 0，则认定为 1
      currentPreference = if (currentPreference == 0) {
        1
      } else {
        currentPreference
      }
      return currentPreference
    }

    /**
     * 获取配置默认值，服务不可用时返回 -1
     *
     * @return Int
     */
    @JvmStatic
    fun getDefaultPreference(): Int {
      return mRemoteServiceManager.getUserPreferenceService()?.defaultPreference ?: -1
    }

    /**
     * 获取前台用户 id
     *
     * @return Int
     */
    @JvmStatic
    fun getForegroundUserId(): Int {
      return mRemoteServiceManager.getUserManagerService()?.foregroundUserId ?: -1
    }

    @JvmStatic
    @JvmOverloads
    fun getUserHandle(userId: Int = mUserId): UserHandle? {
      return mRemoteServiceManager.getUserManagerService()?.getUserHandle(userId)
    }

    @JvmStatic
    @JvmOverloads
    fun getUserIcon(userId: Int = mUserId): Bitmap? {
      GLog.d(TAG, "getUserIcon: userid:${userId}")
      return mRemoteServiceManager.getUserManagerService()?.getUserIcon(userId)
    }

    /**
     * 获取调用方的 userId
     *
     * @return Int
     */
    @JvmStatic
    fun getUserId(): Int {
      // Reads the calling user's id from the remote service, or -1 without it. init uses this
      // value to fill mUserId.
      return mRemoteServiceManager.getUserManagerService()?.callingUserId ?: -1
    }

    @JvmStatic
    @JvmOverloads
    fun getUserInfo(userId: Int = mUserId): UserData? {
      val userInfo = mRemoteServiceManager.getUserManagerService()?.getUserInfo(userId) ?: return null
      return getUserInfo(userInfo)
    }

    @JvmStatic
    @JvmOverloads
    fun getUserName(userId: Int = mUserId): String? {
      return mRemoteServiceManager.getUserManagerService()?.getUserName(userId)
    }

    /**
     * 获取鉴权开关状态
     *
     */
    @JvmStatic
    fun getVerificationSwitch(): Boolean {
      val verificationSwitch = mRemoteServiceManager.getVerificationService()?.verificationSwitch
      GLog.d(TAG, "getVerificationSwitch: verificationSwitch:$verificationSwitch")
      // Both a missing service (null) and a remote false give false.
      return verificationSwitch == true
    }

    @JvmStatic
    fun getVerificationSwitchFlow(): Flow<Boolean> {
      return mRemoteServiceManager.getUserCorePoolFlow().map { it.getVerificationSwitch() }
          .catch { emit(false) }.flowOn(Dispatchers.IO)
    }

    @JvmStatic
    fun haveFaceData(allAccountIds: String): Boolean {
      // Ignores allAccountIds and always returns false.
      return HAS_NO_FACE
    }

    @JvmStatic
    @JvmOverloads
    fun init(application: Application, callback: IUserInitCallback) {
      // compareAndSet lets only the first caller continue. Any later call, including one made
      // while the first is still pending, gets complete(true) at once without waiting.
      if (!mInitComplete.compareAndSet(false, true)) {
        GLog.w(TAG, "please do not repeat init")
        callback.complete(true)
        return
      }
      mApplication = application
      GLog.d(TAG, "init start")
      mRemoteServiceManager = RemoteServiceManager(application)
      // The lambda receives the remote init success flag. mUserId is filled even on failure, where
      // getUserId yields -1 if no service is available. Both fields are set before
      // callback.complete, so the caller sees them when notified.
      mRemoteServiceManager.init {
        if (!it) {
          // 初始化失败恢复标记
          mInitComplete.set(false)
        }
        mUserId = getUserId()
        mServiceInitSuc.set(it)
        GLog.d(TAG, "init:  mUserId:$mUserId")
        callback.complete(it)
      }
      GLog.d(TAG, "init complete")
    }

    @JvmStatic
    fun isActiveCarMode(): Boolean {
      // Comparing with true turns a missing service into false; the other restriction checks below
      // follow the same rule.
      return mRemoteServiceManager.getUserRestrictionService()?.isActiveCarMode == true
    }

    @JvmStatic
    fun isActiveUsageMode(): Boolean {
      return mRemoteServiceManager.getUserRestrictionService()?.isActiveUsageMode == true
    }

    @JvmStatic
    @JvmOverloads
    fun isAdminUser(userId: Int = mUserId): Boolean {
      return mRemoteServiceManager.getUserManagerService()?.isAdminUser(userId) == true
    }

    @JvmStatic
    @JvmOverloads
    fun isAdminUserByAccountId(accountId: String): Boolean {
      return mRemoteServiceManager.getUserManagerService()?.isAdminUserByAccountId(accountId) == true
    }

    @JvmStatic
    fun isDisablePreference(): Boolean {
      return mRemoteServiceManager.getUserPreferenceService()?.isDisablePreference == true
    }

    @JvmStatic
    fun isDoorClose(): Boolean {
      return mRemoteServiceManager.getUserRestrictionService()?.isDoorClose == true
    }

    /**
     * 临时账号的情况下是 true
     */
    @JvmStatic
    @JvmOverloads
    fun isEphemeralUser(userId: Int = mUserId): Boolean {
      return mRemoteServiceManager.getUserManagerService()?.isEphemeralUser(userId) == true
    }

    /**
     * 根据已录入人脸的用户列表，判断是否存在 userId 以外的已录入用户
     * @param userId 当前登入用户
     */
    @JvmStatic
    fun isExcludeEnrolledFaceData(userId: String): Boolean {
      GLog.i(TAG, "userId: $userId")
      // Reads a comma-separated list of user ids with enrolled faces from global settings; if it
      // is absent or empty, the method returns false.
      val globalFaceId = Settings.Global.getString(mApplication.contentResolver, "enrolled_user_id_key")
      if (globalFaceId.isNullOrEmpty()) {
        return false
      }
      GLog.i(TAG, "settings global get, userId: $globalFaceId")
      val enrolledLists = globalFaceId.split(",")
      // Returns true when more than one id is enrolled, or when the only id differs from userId.
      // For example, "10,11" with userId "10" gives true, "10" with "10" gives false, and "11"
      // with "10" gives true.
      return enrolledLists.size > 1 || (enrolledLists.isNotEmpty() && !enrolledLists.contains(userId))
    }

    @JvmStatic
    fun isFaceSwitchOpen(): Boolean {
      // Always returns false.
      return false
    }

    /**
     * 是否是游客
     *
     * @return Boolean
     */
    @JvmStatic
    @JvmOverloads
    fun isGuestUser(): Boolean {
      // On API 30 and above, it asks the remote service about the foreground user rather than
      // mUserId. Below that, a user counts as a guest when FlymeAccountManager reports no partner
      // login.
      if (isSupportCarUserManager()) {
        val guestUser = mRemoteServiceManager.getUserManagerService()?.isGuestUser(getForegroundUserId())
        GLog.d(TAG, "isGuestMode: guestUser:$guestUser")
        return guestUser == true
      } else {
        return !FlymeAccountManager.isLoggedInPartner()
      }
    }

    @JvmStatic
    fun isIgnitionMode(): Boolean {
      return mRemoteServiceManager.getUserRestrictionService()?.isIgnition == true
    }

    /**
     * 是否为驻车挡
     *
     * @return Boolean
     */
    @JvmStatic
    fun isParkGear(): Boolean {
      GLog.d(TAG, "isParkGear")
      return mRemoteServiceManager.getUserRestrictionService()?.isParkGear == true
    }

    @JvmStatic
    fun isProfileAvailable(): Boolean {
      return mRemoteServiceManager.getUserRestrictionService()?.isProfileAvailable == true
    }

    @JvmStatic
    fun isServiceConnected(): Boolean {
      return mRemoteServiceManager.isServiceConnected()
    }

    @JvmStatic
    fun isServiceInitSuc(): Boolean {
      return mServiceInitSuc.get()
    }

    /**
     * 是否支持车载多用户，true 支持 false 不支持
     *
     * @return Boolean
     */
    @JvmStatic
    fun isSupportCarUserManager(): Boolean {
      // 支持车机版多用户模式
      GLog.i(TAG, "SUPPORT_MULTIUSER_JUDGE = true")
      // True exactly when running on API 30 or higher; the log line above is written on every call
      // either way.
      return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
    }

    /**
     * 是否处于车速限制状态
     *
     * @return Boolean
     */
    @JvmStatic
    fun isVehicleSpeedLimitation(): Boolean {
      return mRemoteServiceManager.getUserRestrictionService()?.isVehicleSpeedLimitation == true
    }

    /**
     * 执行登录操作
     *
     * @param userType String 用户类型
     * @param userName String 用户名
     * @param loginListener ILoginListener 登录监听回调
     * @param userIcon Bitmap 头像数据
     * @param accountInfo String 账号信息
     */
    @JvmStatic
    fun loginUser(
        userType: String, userName: String, loginListener: ILoginListener, userIcon: Bitmap?, accountInfo: String?
    ): Unit =
        mRemoteServiceManager.getUserManagerService()?.loginUser(userType, userName, loginListener, userIcon, accountInfo)
            ?: Unit

    /**
     * 以账号登入
     *
     * @param accountId 账号 id
     * @return Pair<Int, String> 返回码与信息
     */
    @JvmStatic
    fun loginUserAsAccount(accountId: String) = analysisResult(mRemoteServiceManager.getUserManagerService()?.loginUserAsAccount(accountId))

    /**
     * 退出登录
     *
     * @param logoutListener ILogoutListener 退出监听回调
     * @return Unit
     */
    @JvmStatic
    @JvmOverloads
    fun logoutUser(logoutListener: ILogoutListener) = logoutUser(false, -1, logoutListener)

    /**
     * 退出登录，可选择同时移除当前用户
     *
     * @param removeUser Boolean
     * @param logoutReason Int
     * @param logoutListener ILogoutListener
     * @return Unit
     */
    @JvmStatic
    @JvmOverloads
    fun logoutUser(
        removeUser: Boolean, logoutReason: Int, logoutListener: ILogoutListener
    ): Unit = mRemoteServiceManager.getUserManagerService()?.logoutUser(removeUser, logoutReason, logoutListener) ?: Unit

    /**
     * Delegates with logoutReason -1.
     */
    @JvmStatic
    @JvmOverloads
    fun logoutUser(
        isRemoveUser: Boolean, logoutListener: ILogoutListener
    ): Unit = logoutUser(isRemoveUser, -1, logoutListener)

    /**
     * When the restriction service is missing, the listener is not registered and the caller is
     * not told; the other register and unregister methods share this behaviour.
     */
    @JvmStatic
    fun registerCarModeListener(listener: ICarModeListener): Unit =
        mRemoteServiceManager.getUserRestrictionService()?.registerCarModeListener(listener) ?: Unit

    @JvmStatic
    fun registerDriverDoorListener(listener: IDriverDoorListener): Unit =
        mRemoteServiceManager.getUserRestrictionService()?.registerDriverDoorListener(listener) ?: Unit

    @JvmStatic
    fun registerGearListener(listener: IGearListener): Unit =
        mRemoteServiceManager.getUserRestrictionService()?.registerGearListener(listener) ?: Unit

    /**
     * 注册监听器
     *
     * @param listener IPreferenceListener
     * @return Unit
     */
    @JvmStatic
    fun registerPreferenceListener(listener: IPreferenceListener): Unit =
        mRemoteServiceManager.getUserPreferenceService()?.registerPreferenceListener(listener) ?: Unit

    @JvmStatic
    fun registerUsageModeListener(listener: IUsageModeListener): Unit =
        mRemoteServiceManager.getUserRestrictionService()?.registerUsageModeListener(listener) ?: Unit

    /**
     * 删除指定用户
     *
     * @param userId String
     * @return Pair<Int, String> 返回码与信息
     */
    @JvmStatic
    fun removeUser(userId: String) = analysisResult(mRemoteServiceManager.getUserManagerService()?.removeUser(userId))

    /**
     * 删除当前用户的数据，完成后执行 callback
     */
    @JvmStatic
    fun removeUserData(callback: Runnable) {
        // Removes the user whose id is the cached mUserId, converted to a string, and logs the
        // resulting pair. The callback then runs on the same thread whatever that result was.
        GLog.i(TAG, "removeUserData: ${removeUser(mUserId.toString())}")
        callback.run()
    }

    /**
     * Like the other preference writes below, this does nothing when the preference service is
     * missing.
     */
    @JvmStatic
    fun resetPreference(position: Int): Unit =
        mRemoteServiceManager.getUserPreferenceService()?.resetPreference(position) ?: Unit

    /**
     * @param position Int
     * @return Unit
     */
    @JvmStatic
    fun saveAs(position: Int): Unit = mRemoteServiceManager.getUserPreferenceService()?.saveAs(position) ?: Unit

    @JvmStatic
    fun saveDefaultPreference(position: Int): Unit =
        mRemoteServiceManager.getUserPreferenceService()?.saveDefaultPreference(position) ?: Unit

    @JvmStatic
    fun saveVerificationSwitch(verificationSwitch: Boolean): Unit =
        mRemoteServiceManager.getVerificationService()?.saveVerificationSwitch(verificationSwitch) ?: Unit

    fun setQrCodeAtyForegroundStatus(isForeground: Boolean) {
      mRemoteServiceManager.getUserManagerService()?.setQrCodeAtyStatus(isForeground)
    }

    @JvmStatic
    @JvmOverloads
    fun setUserIcon(
        icon: Bitmap,
        userId: Int = mUserId
    ): Boolean {
      // Logs only the bitmap width. Returns false when the service is missing or the remote side
      // does not report true.
      GLog.d(TAG, "setUserIcon: userid:$userId bitmapSize:${icon.width}")
      return mRemoteServiceManager.getUserManagerService()?.setUserIcon(
          userId, icon
      ) == true
    }

    /**
     * @param name String
     * @param userId Int
     * @return Boolean
     */
    @JvmStatic
    @JvmOverloads
    fun setUserName(
        name: String,
        userId: Int = mUserId
    ): Boolean {
      // Returns false when the service is missing or the remote side does not report true.
      return mRemoteServiceManager.getUserManagerService()?.setUserName(userId, name) == true
    }

    /**
     * 切换参数配置相关参数
     *
     * @param position Int
     * @param isLeftSeat Boolean
     * @return Unit
     */
    @JvmStatic
    fun switchPreference(position: Int, isLeftSeat: Boolean = true): Unit =
        mRemoteServiceManager.getUserPreferenceService()?.switchPreference(position, isLeftSeat) ?: Unit

    @JvmStatic
    fun unregisterCarModeListener(listener: ICarModeListener): Unit =
        mRemoteServiceManager.getUserRestrictionService()?.unregisterCarModeListener(listener) ?: Unit

    @JvmStatic
    fun unregisterDriverDoorListener(listener: IDriverDoorListener): Unit =
        mRemoteServiceManager.getUserRestrictionService()?.unregisterDriverDoorListener(listener) ?: Unit

    @JvmStatic
    fun unregisterGearListener(listener: IGearListener): Unit =
        mRemoteServiceManager.getUserRestrictionService()?.unregisterGearListener(listener) ?: Unit

    /**
     * 注销监听器
     *
     * @param listener IPreferenceListener
     * @return Unit
     */
    @JvmStatic
    fun unregisterPreferenceListener(listener: IPreferenceListener): Unit =
        mRemoteServiceManager.getUserPreferenceService()?.unregisterPreferenceListener(listener) ?: Unit

    @JvmStatic
    fun unregisterUsageModeListener(listener: IUsageModeListener): Unit =
        mRemoteServiceManager.getUserRestrictionService()?.unregisterUsageModeListener(listener) ?: Unit
  }
}
