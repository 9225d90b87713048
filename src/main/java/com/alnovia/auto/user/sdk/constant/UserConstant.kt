/*
 * Declares the package names and intent actions used to bind the settings and user services, plus
 * result codes, code-and-message pairs, a user id separator and a key name.
 */
package com.alnovia.auto.user.sdk.constant

internal const val SETTINGS_SERVICE_PACKAGE_NAME = "com.alnovia.auto.settings"
internal const val SETTINGS_SERVICE_ACTION = "com.alnovia.auto.action.BACKUP_USERINFO_SERVICE"
internal const val USER_SERVICE_PACKAGE_NAME = "com.alnovia.auto.user"
internal const val USER_SERVICE_ACTION = "com.alnovia.auto.user.action.USER_SERVICE"

const val RESULT_SUCCESS = 200
const val RESULT_LOGIN_STORAGE_LIMIT_FAIL = 20012
const val RESULT_LOGIN_TEMP_FULL_FAIL = 700004

val RESULT_CREATE_USER_ERROR_NOT_ALLOW_CREATE = Pair(20008, "not allowed create new user")
val RESULT_NO_SWITCH_USER = Pair(700009, "no switch user")

const val USER_ID_SPLIT = ","
const val ENROLLED_USER_ID_KEY = "enrolled_user_id_key"
