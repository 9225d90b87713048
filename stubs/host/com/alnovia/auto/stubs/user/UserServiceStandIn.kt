package com.alnovia.auto.stubs.user

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.os.IBinder
import android.os.UserHandle
import com.alnovia.auto.user.ICarModeListener
import com.alnovia.auto.user.IDriverDoorListener
import com.alnovia.auto.user.IGearListener
import com.alnovia.auto.user.ILoginListener
import com.alnovia.auto.user.ILogoutListener
import com.alnovia.auto.user.IPreferenceListener
import com.alnovia.auto.user.IRestriction
import com.alnovia.auto.user.IUsageModeListener
import com.alnovia.auto.user.IUserCorePool
import com.alnovia.auto.user.IUserManager
import com.alnovia.auto.user.IUserPreference
import com.alnovia.auto.user.IVerification
import org.json.JSONObject
import org.robolectric.Shadows

/**
 * Stand-in for the head unit's user service (package com.alnovia.auto.user, bound by action
 * com.alnovia.auto.user.action.USER_SERVICE): a binder pool that hands out the user manager,
 * restriction, preference and verification binders. It keeps the gear, usage mode, car mode, users
 * and seat preferences in memory; a run changes them with the setters below, and each change is
 * reported to the listeners registered through the binders.
 */
object UserServiceStandIn {
    const val PACKAGE = "com.alnovia.auto.user"
    const val ACTION = "com.alnovia.auto.user.action.USER_SERVICE"

    private const val BINDER_USER_MANAGER = 0
    private const val BINDER_RESTRICTION = 3
    private const val BINDER_PREFERENCE = 4
    private const val BINDER_VERIFICATION = 5

    class User(
        val id: Int,
        var name: String,
        val userType: String,
        val isAdmin: Boolean,
        val isEphemeral: Boolean = false,
        val isGuest: Boolean = false,
        val accountId: String = "",
        var icon: Bitmap? = null,
    )

    private val gearListeners = mutableListOf<IGearListener>()
    private val usageModeListeners = mutableListOf<IUsageModeListener>()
    private val carModeListeners = mutableListOf<ICarModeListener>()
    private val doorListeners = mutableListOf<IDriverDoorListener>()
    private val preferenceListeners = mutableListOf<IPreferenceListener>()

    val users = mutableListOf<User>()
    var foregroundUserId = 0
    var parkGear = true
        private set
    var activeUsageMode = true
        private set
    var activeCarMode = true
        private set
    var doorClose = true
    var ignition = true
    var profileAvailable = true
    var speedLimitation = false
    var currentPreference = 1
    var defaultPreference = 1
    var disablePreference = false
    var verificationSwitch = false
    var qrCodeAtyForeground = false
        private set
    /** How many users the head unit has room for, and how many of them may be temporary (not admin). */
    var maxUsers = 0
    var maxTemporaryUsers = 0

    init {
        reset()
    }

    /** Back to a parked car with only the head unit's own admin user, and room for eight users. */
    fun reset() {
        maxUsers = 8
        maxTemporaryUsers = 6
        users.clear()
        users.add(User(0, "Driver", "", isAdmin = true))
        foregroundUserId = 0
        parkGear = true
        activeUsageMode = true
        activeCarMode = true
        verificationSwitch = false
        gearListeners.clear()
        usageModeListeners.clear()
        carModeListeners.clear()
        doorListeners.clear()
        preferenceListeners.clear()
    }

    /** Makes bindService for the user service's intent connect to this stand-in. */
    fun register(app: Application) {
        reset()
        val intent = Intent(ACTION).setPackage(PACKAGE)
        Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            intent, ComponentName(PACKAGE, "$PACKAGE.UserService"), pool
        )
    }

    fun setParkGear(value: Boolean) {
        parkGear = value
        gearListeners.toList().forEach { it.onGear(value) }
    }

    fun setActiveUsageMode(value: Boolean) {
        activeUsageMode = value
        usageModeListeners.toList().forEach { it.onUsageMode(value) }
    }

    fun setActiveCarMode(value: Boolean) {
        activeCarMode = value
        carModeListeners.toList().forEach { it.onCarMode(value) }
    }

    fun gearListenerCount() = gearListeners.size

    private fun result(code: Int, message: String) =
        JSONObject().put("code", code).put("message", message).toString()

    private fun userOf(id: Int) = users.firstOrNull { it.id == id }

    private fun infoOf(u: User) = JSONObject()
        .put("id", u.id).put("name", u.name).put("userType", u.userType)
        .put("isAdmin", u.isAdmin).put("isEphemeral", u.isEphemeral).put("isGuest", u.isGuest)
        .toString()

    private val userManager = object : IUserManager.Stub() {
        override fun getAllUserInfoList(): List<String> = users.map { infoOf(it) }
        override fun getCallingUserId() = UserServiceStandIn.foregroundUserId
        override fun getForegroundUserId() = UserServiceStandIn.foregroundUserId
        override fun getUserHandle(userId: Int): UserHandle = UserHandle.getUserHandleForUid(userId * 100000)
        override fun getUserIcon(userId: Int) = userOf(userId)?.icon
        override fun getUserInfo(userId: Int) = userOf(userId)?.let { infoOf(it) }
        override fun getUserName(userId: Int) = userOf(userId)?.name
        override fun isAdminUser(userId: Int) = userOf(userId)?.isAdmin == true
        override fun isAdminUserByAccountId(accountId: String?) =
            users.any { it.accountId == accountId && it.isAdmin }
        override fun isEphemeralUser(userId: Int) = userOf(userId)?.isEphemeral == true
        override fun isGuestUser(userId: Int) = userOf(userId)?.isGuest == true

        override fun loginUser(
            userType: String, userName: String, loginListener: ILoginListener?,
            userIcon: Bitmap?, accountInfo: String?,
        ) {
            if (!parkGear) {
                loginListener?.onLogin(result(700009, "no switch user"))
                return
            }
            val accountId = accountInfo?.let { runCatching { JSONObject(it).optString("id") }.getOrNull() }.orEmpty()
            val known = users.firstOrNull { accountId.isNotEmpty() && it.accountId == accountId }
            val refusal = when {
                known != null -> null
                users.size >= maxUsers -> result(20012, "no room for another user")
                userType != "1" && users.count { !it.isAdmin } >= maxTemporaryUsers -> result(700004, "temporary users are full")
                else -> null
            }
            if (refusal != null) {
                loginListener?.onLogin(refusal)
                return
            }
            val user = known ?: User(users.maxOf { it.id } + 10, userName, userType, isAdmin = userType == "1",
                    accountId = accountId, icon = userIcon).also { users.add(it) }
            UserServiceStandIn.foregroundUserId = user.id
            loginListener?.onLogin(result(200, "success"))
        }

        override fun loginUserAsAccount(accountId: String): String {
            val user = users.firstOrNull { it.accountId == accountId } ?: return result(-1, "no such account")
            UserServiceStandIn.foregroundUserId = user.id
            return result(200, "success")
        }

        override fun logoutUser(removeUser: Boolean, logoutReason: Int, logoutListener: ILogoutListener?) {
            if (!parkGear) {
                logoutListener?.onLogout(result(700009, "no switch user"))
                return
            }
            val current = UserServiceStandIn.foregroundUserId
            UserServiceStandIn.foregroundUserId = 0
            if (removeUser && current != 0) users.removeAll { it.id == current }
            logoutListener?.onLogout(result(200, "success"))
        }

        override fun removeUser(userId: String): String {
            val id = userId.toIntOrNull() ?: return result(-1, "bad user id")
            if (id == 0 || id == UserServiceStandIn.foregroundUserId) return result(-1, "user in use")
            return if (users.removeAll { it.id == id }) result(200, "success") else result(-1, "no such user")
        }

        override fun setQrCodeAtyStatus(isForeground: Boolean) {
            qrCodeAtyForeground = isForeground
        }

        override fun setUserIcon(userId: Int, icon: Bitmap?): Boolean {
            val user = userOf(userId) ?: return false
            user.icon = icon
            return true
        }

        override fun setUserName(userId: Int, name: String): Boolean {
            val user = userOf(userId) ?: return false
            user.name = name
            return true
        }
    }

    private val restriction = object : IRestriction.Stub() {
        override fun isActiveCarMode() = activeCarMode
        override fun isActiveUsageMode() = activeUsageMode
        override fun isDoorClose() = doorClose
        override fun isIgnition() = ignition
        override fun isParkGear() = parkGear
        override fun isProfileAvailable() = profileAvailable
        override fun isVehicleSpeedLimitation() = speedLimitation
        override fun registerCarModeListener(listener: ICarModeListener) { carModeListeners.add(listener) }
        override fun unregisterCarModeListener(listener: ICarModeListener) { carModeListeners.remove(listener) }
        override fun registerDriverDoorListener(listener: IDriverDoorListener) { doorListeners.add(listener) }
        override fun unregisterDriverDoorListener(listener: IDriverDoorListener) { doorListeners.remove(listener) }
        override fun registerGearListener(listener: IGearListener) { gearListeners.add(listener) }
        override fun unregisterGearListener(listener: IGearListener) { gearListeners.remove(listener) }
        override fun registerUsageModeListener(listener: IUsageModeListener) { usageModeListeners.add(listener) }
        override fun unregisterUsageModeListener(listener: IUsageModeListener) { usageModeListeners.remove(listener) }
    }

    private val preference = object : IUserPreference.Stub() {
        override fun getCurrentPreference() = UserServiceStandIn.currentPreference
        override fun getDefaultPreference() = UserServiceStandIn.defaultPreference
        override fun isDisablePreference() = disablePreference
        override fun registerPreferenceListener(listener: IPreferenceListener) { preferenceListeners.add(listener) }
        override fun unregisterPreferenceListener(listener: IPreferenceListener) { preferenceListeners.remove(listener) }
        override fun resetPreference(position: Int) {
            if (UserServiceStandIn.defaultPreference == position) UserServiceStandIn.defaultPreference = 1
        }
        override fun saveAs(position: Int) {
            UserServiceStandIn.currentPreference = position
        }
        override fun saveDefaultPreference(position: Int) {
            UserServiceStandIn.defaultPreference = position
        }
        override fun switchPreference(position: Int, isLeftSeat: Boolean) {
            UserServiceStandIn.currentPreference = position
            preferenceListeners.toList().forEach { it.onPreferenceState(position, false, isLeftSeat) }
        }
    }

    private val verification = object : IVerification.Stub() {
        override fun getVerificationSwitch() = this@UserServiceStandIn.verificationSwitch
        override fun saveVerificationSwitch(verificationSwitch: Boolean) {
            this@UserServiceStandIn.verificationSwitch = verificationSwitch
        }
    }

    private val pool = object : IUserCorePool.Stub() {
        override fun getBinder(binderCode: Int): IBinder? = when (binderCode) {
            BINDER_USER_MANAGER -> userManager
            BINDER_RESTRICTION -> restriction
            BINDER_PREFERENCE -> preference
            BINDER_VERIFICATION -> verification
            else -> null
        }
    }
}
