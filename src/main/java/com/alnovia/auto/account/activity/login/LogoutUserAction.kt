/*
 * Logs out the current user through logoutUser, passing whether the user is ephemeral.
 */
package com.alnovia.auto.account.activity.login

import com.alnovia.auto.account.LogHelper
import com.alnovia.auto.account.helper.logoutUser
import com.alnovia.auto.common.system.isEphemeralUser

internal class LogoutUserAction(private val fragment: QRCodeLoginFragment) {

    fun execute() {
        // The fragment must be attached, because requireActivity and requireContext both throw
        // otherwise.
        val isEphemeral = isEphemeralUser(fragment.requireActivity())
        LogHelper.logWithFlag("logoutUser, isEphemeral: ", isEphemeral, "QRCodeLoginFragment")
        logoutUser(fragment.requireContext(), isEphemeral)
    }

}
