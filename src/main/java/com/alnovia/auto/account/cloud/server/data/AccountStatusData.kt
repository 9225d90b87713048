package com.alnovia.auto.account.cloud.server.data

import com.alnovia.auto.account.cloud.constant.RESULT_NEED_LOGIN

/**
 * Message structure representing account status.
 *
 * @property code Server message code.
 * @property message Server message.
 * @property isLogin Specifies whether the user is currently logged in.
 * @property accountId ucid
 * @property logoutCode Logout code.
 * @property logoutDesc Description of the logout.
 */
data class AccountStatusData(
    var code: Int,
    var message: String,
    var isLogin: Boolean = false,
    var accountId: String = "",
    var logoutCode: String = "",
    var logoutDesc: String = ""
) {
    companion object {
        private const val TAG = "AccountStatusData"

        /**
         * Turns a server logout code string into a numeric result code from 98001 to 98007. An
         * empty or unknown string falls back to RESULT_NEED_LOGIN.first.
         */
        fun mappingErrorCode(logoutCode: String): Int {
            return when(logoutCode) {
                "logout_app_off" -> 98005                    //账号用车端logout
                "logout_vehicle_blacklist" -> 98003          //账号封禁
                "logout_token_invalidity" -> 98004           //Token失效
                "logout_relation_non_owner" -> 98007         //车主变更，退车Owner
                "logout_password_change" -> 98001            //修改密码
                "logout_relation_owner" -> 98006             //车主变更，申请owner
                "logout_app_force" -> 98002                  //强制解绑设备
                else -> RESULT_NEED_LOGIN.first
            }
        }

        /**
         * Roughly the reverse of mappingErrorCode. 98006 and 98007 both give "owner_change", so
         * the result cannot be mapped back to one code. Any code outside 98001 to 98007 gives
         * null.
         */
        fun mappingAccountLogoutReason(code: Int): String? {
            return when(code) {
                98001 -> "change_password"
                98002 -> "equip_delete"
                98003 -> "acc_block"
                98004 -> "token_expired"
                98005 -> "acc_canceled"
                // logout_relation_owner
                98006 -> "owner_change"
                // logout_relation_non_owner
                98007 -> "owner_change"
                else -> null
            }
        }
    }
}
