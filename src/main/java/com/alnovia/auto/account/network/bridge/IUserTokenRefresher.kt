/*
 * Callback that receives a refreshed token response so implementations can store it.
 */
package com.alnovia.auto.account.network.bridge

import com.alnovia.auto.account.network.geely.bean.resp.GeelyUCRefreshToken

interface IUserTokenRefresher {
    fun onTokenUpdated(data: GeelyUCRefreshToken)
}
