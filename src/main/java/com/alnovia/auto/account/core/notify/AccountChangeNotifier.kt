/*
 * Announces an account change to other apps as a broadcast that carries the event type's code.
 */
package com.alnovia.auto.account.core.notify

import android.app.Application
import android.content.Intent
import com.alnovia.auto.account.core.log.Logger

object AccountChangeNotifier {

    fun notifyAccountChanged(
        context: Application,
        type: AccountEventType
    ) {
        Logger.debug("AccountCore-FlymeAccountManager", "notifyAccountChanged, type = $type")
        val intent = Intent().apply {
            action = "com.alnovia.auto.account.action.ACCOUNT.CHANGED"
            putExtra("account_change_type", type.code)
        }
        // Only receivers holding the ACCOUNT.CHANGED permission get it; they read the type from
        // the account_change_type extra.
        context.sendBroadcast(intent, "com.alnovia.auto.account.permission.ACCOUNT.CHANGED")
    }
}
