package com.alnovia.auto.stubs.settings

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import com.alnovia.auto.settings.IUserInfoBackupListener
import com.alnovia.auto.settings.IUserInfoBackupService
import org.robolectric.Shadows
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread

/**
 * Stand-in for the head unit's settings backup service (package com.alnovia.auto.settings, bound
 * by action com.alnovia.auto.action.BACKUP_USERINFO_SERVICE). It keeps the settings string it is
 * given; asked for it, it answers the way the service does, by pushing it to the registered
 * listeners from its own thread.
 */
object SettingsBackupStandIn {
    private const val PACKAGE = "com.alnovia.auto.settings"
    private const val ACTION = "com.alnovia.auto.action.BACKUP_USERINFO_SERVICE"
    private const val PUSH_DELAY_MS = 100L

    @Volatile
    var settings: String = "{}"
    private val listeners = CopyOnWriteArrayList<IUserInfoBackupListener>()

    private val service = object : IUserInfoBackupService.Stub() {
        override fun getUserInfoString(): String {
            val value = settings
            thread {
                Thread.sleep(PUSH_DELAY_MS)
                listeners.forEach { it.onBackupServerPush(value) }
            }
            return value
        }

        override fun registerUserInfoBackupCallback(listener: IUserInfoBackupListener) {
            listeners.add(listener)
        }

        override fun unregisterUserInfoBackupCallback(listener: IUserInfoBackupListener) {
            listeners.remove(listener)
        }

        override fun receiveUserManagerString(userManagerString: String) {
            settings = userManagerString
        }
    }

    fun register(app: Application) {
        val intent = Intent(ACTION).setPackage(PACKAGE)
        Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            intent, ComponentName(PACKAGE, "$PACKAGE.BackupService"), service
        )
    }
}
