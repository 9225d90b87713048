/*
 * Suspending contract for exchanging a user ID for a partner-cloud ID; null means no usable
 * response.
 */
package com.alnovia.auto.account.network.proxy

import com.alnovia.auto.account.network.base.Response
import com.alnovia.auto.account.network.geely.bean.resp.GeelyUserID

interface IFASProxyRequest {

    suspend fun exchangeGid(userId: String): Response<GeelyUserID>?

}
