/*
 * For admins, shows the account-manager row with the fragment as its click handler; otherwise
 * clears the handler and hides the row as GONE.
 */
package com.alnovia.auto.account.activity.personal.fragment

import android.view.View
import com.alnovia.auto.account.helper.setOnClickListenerEx

internal suspend fun PersonalDetailsFragment.updateAccountManagerLayout(isAdmin: Boolean){
    if (!isAdmin) {
        mLayoutAccountManager.setOnClickListenerEx(null)
        mLayoutAccountManager.visibility = View.GONE
    } else {
        mLayoutAccountManager.setOnClickListenerEx(this@updateAccountManagerLayout)
        mLayoutAccountManager.visibility = View.VISIBLE
    }
}
