/*
 * Lookup outcome: a user ID paired with its gid, or an error code and optional message.
 */
package com.alnovia.auto.account.network.utils

sealed class GeelyUserIdResp {

    data class Success(val userId: String, val gid: String) : GeelyUserIdResp()

    data class Failure(val code: Int, val message: String?) : GeelyUserIdResp()

}
