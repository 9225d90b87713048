/*
 * Binds to the account manager service in the plugin package and exposes its AIDL interface as a
 * Flow. getAccountManagerInterfaceFlow builds a ServiceConnection and binds either as the
 * foreground user or plainly. It emits the interface when onServiceConnected fires and caches it
 * in accountManager. tryGetFlow reuses that cache while its binder is alive and answers a ping,
 * otherwise it starts a new bind. unbindService releases the stored connections and, after a
 * successful unbind, clears the cache so the next tryGetFlow binds again.
 */
package com.alnovia.auto.account.systemui

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.IBinder
import com.alnovia.auto.account.AccountCenterApplication
import com.alnovia.auto.account.manager.IAccountManagerInterface
import com.alnovia.auto.common.system.getForegroundUserHandle
import com.jallaza.commonlib.util.GLog
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.onFailure
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import java.util.concurrent.CopyOnWriteArrayList

internal object StatusAccountManager {
    const val TAG = "StatusAccountManager"

    /**
     * Most recent connection; it is the one passed to the bind calls below, and it is set to null
     * after any successful unbind.
     */
    private var serviceConnection: ServiceConnection? = null

    private val serviceConnections = CopyOnWriteArrayList<ServiceConnection>()

    /**
     * Interface cached by the latest onServiceConnected; tryGetFlow reuses it while its binder
     * answers.
     */
    private var accountManager: IAccountManagerInterface? = null

    internal fun getAccountManagerInterfaceFlow(
        hostContext: Context,
        pluginContext: Context
    ): Flow<IAccountManagerInterface> = callbackFlow {
        // Every connection is kept, so unbindService later releases all of them.
        serviceConnection = object : ServiceConnection {
            override fun onServiceConnected(componentName: ComponentName, service: IBinder) {
                GLog.d(TAG, "getAccountInfo onServiceConnected")
                val manager = IAccountManagerInterface.Stub.asInterface(service)
                accountManager = manager

                // A non-suspending send is used from the connection callback; if the channel is
                // already closed the failure is only logged, and the interface still stays cached.
                trySendBlocking(manager).onFailure {
                    GLog.e(TAG, it.toString())
                }

                if (manager.asBinder()?.isBinderAlive == true) {
                    manager.asBinder()?.pingBinder()
                }
            }

            override fun onServiceDisconnected(componentName: ComponentName) {
                GLog.e(TAG, "getAccountInfo onServiceDisconnected, componentName:$componentName")
            }
        }.also { serviceConnections.add(it) }

        val intent = Intent()
        intent.action = "com.alnovia.auto.account.action.ACCOUNT_MANAGER_SERVICE"
        intent.setPackage(pluginContext.packageName)

        // On a multiuser build the service is bound as the foreground user from Android R upward;
        // below R, or without multiuser support, a plain bindService is used.
        val ret = if (AccountCenterApplication.isSupportMultiuser()) {
            val serviceUser = getForegroundUserHandle(hostContext)
            if (serviceUser != null) {
                GLog.d(TAG, "getAccountInfo bindServiceAsUser: $serviceUser")
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    hostContext.bindServiceAsUser(
                        intent,
                        serviceConnection,
                        Context.BIND_AUTO_CREATE,
                        serviceUser
                    )
                } else {
                    GLog.d(TAG, "SDK_INT < R")
                    hostContext.bindService(
                        intent, serviceConnection, Context.BIND_AUTO_CREATE
                    )
                }
            } else {
                GLog.e(TAG, "getAccountInfo fail, userHandle is null")
                // Without a foreground user no bind is tried, so this flow never emits.
                false
            }
        } else {
            GLog.d(TAG, "getAccountInfo bindService")
            hostContext.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
        }

        // A false result is only logged; the flow stays open without emitting anything.
        if (!ret) {
            GLog.e(TAG, "getAccountInfo fail, bindService return false")
        }

        // Cancelling the collector does not unbind. Only unbindService releases the connections.
        awaitClose {
        }
    }

    fun tryGetFlow(
        hostContext: Context,
        pluginContext: Context
    ): Flow<IAccountManagerInterface> = flow {
        emit(accountManager)
    }.flatMapConcat {
        // Reuse the cached interface while its binder is alive, otherwise bind again
        val binder = it?.asBinder()
        val alive = binder?.isBinderAlive
        val pinged = binder?.pingBinder()
        // Both checks must be true; a null cache makes both values null, so a fresh bind starts.
        if (
            alive == true &&
            pinged == true
        ) flowOf(it!!)
        else getAccountManagerInterfaceFlow(
            hostContext,
            pluginContext
        )
    }

    fun unbindService(
        hostContext: Context
    ) {
        serviceConnections.forEach { connection ->
            GLog.d(TAG, "unbindService")

            // unbindService throws IllegalArgumentException for a connection that is not
            // registered; that failure is logged and the connection stays in the list.
            runCatching {
                hostContext.unbindService(connection)
            }.onFailure {
                GLog.e(TAG, "unbindService: error", it)
            }.onSuccess {
                // Removing during forEach is allowed because CopyOnWriteArrayList iterates over a
                // snapshot.
                serviceConnections.remove(connection)
                serviceConnection = null
                accountManager = null
            }
        }
    }
}
