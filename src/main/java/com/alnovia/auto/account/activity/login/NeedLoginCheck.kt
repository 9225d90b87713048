/*
 * Asks PartnerUserHelper, with the attached fragment's application, whether the user must log in
 * again.
 */
package com.alnovia.auto.account.activity.login

import com.alnovia.auto.account.helper.PartnerUserHelper

internal class NeedLoginCheck(private val fragment: QRCodeLoginFragment) {

    fun needLoginInAgain(): Boolean {
        return PartnerUserHelper.needLoginInAgain(fragment.requireActivity().application)
    }

}
