/*
 * Supplies the resource lists for the login QR code screen: one animation drawable and one
 * subtitle string, but no PAG resources, so callers iterating that list get nothing.
 */
package com.alnovia.auto.geely.repository.impl

import com.alnovia.auto.account.R
import com.alnovia.auto.geely.repository.IResRepository

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ResRepository @Inject constructor() : IResRepository {
    override fun getLoginQrCodeAnimationList(): List<Int?> {
        return listOf(R.drawable.login_tip_animation)
    }

    override fun getLoginQrCodePagRes(): List<String?> {
        return emptyList()
    }

    override fun getLoginQrCodePagTitle(): List<Int?> {
        return listOf(R.string.qr_code_subtitle_geely)
    }
}
