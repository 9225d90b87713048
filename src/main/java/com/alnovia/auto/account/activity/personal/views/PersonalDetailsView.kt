/*
 * View contract for a personal details screen. It covers identity tags and whether the face
 * section is allowed. It also covers two account-info cards, each taking an optional rounded icon,
 * text, summary and card status, plus a login-exception dialog and binding state with a message.
 */
package com.alnovia.auto.account.activity.personal.views

import androidx.core.graphics.drawable.RoundedBitmapDrawable

interface PersonalDetailsView {


    /**
     *更新身份标签
     */
    fun updateAccountStatus(isAdmin: Boolean, isFamily: Boolean, isEphemeral: Boolean)

    fun updateFaceLayout(allow: Boolean)
    fun showPartnerAccountInfo(
        partnerIconInfo: RoundedBitmapDrawable?,
        partnerInfo: String,
        accountInfoSummary: String,
        cardStatus: Int
    )

    fun showLynkcoInfo(
        partnerIconInfo: RoundedBitmapDrawable?,
        partnerInfo: String,
        accountInfoSummary: String,
        cardStatus: Int
    )

    fun showLoginExceptionDialog()

    fun bindFlymeInfo(isBind: Boolean, flymeName: String?, accountStatusCode: Int)

    fun showFlymeInfo(message: String)

}
