package com.alnovia.auto.account.cloud.constant

const val DEVICE_ID = "ACCOUNT_DEVICE_ID"
const val FLYME_NET_CONFIG = "com.lynkco.auto.account.constant.FLYME_NET_CONFIG"
const val KEY_BIND_FLYME_COUNT = "key_bind_flyme_count"
const val BIND_FLYME_LIMIT_COUNT = 2
const val RESPONSE_CODE = "code"
const val RESPONSE_MESSAGE = "message"
const val RESPONSE_VALUE = "value"

const val ACCOUNT_PARAM_PHONE_TEXT = "phone_text"
const val ACCOUNT_PARAM_ACCESS_TOKEN = "access_token"
const val ACCOUNT_PARAM_REFRESH_TOKEN = "refresh_token"
const val ACCOUNT_PARAM_USERID = "userid"
const val ACCOUNT_PARAM_NICKNAME = "nickname"
const val ACCOUNT_PARAM_OPENID = "openid"
const val ACCOUNT_PARAM_TYPE = "type"
const val ACCOUNT_PARAM_ICON_URL = "icon_url"

// http response success
const val RESULT_SUCCESS = 200
//Program general exception
val RESULT_PROGRAM_EXCEPTION = 10001 to "Program exception: "
//The response is wrong
val RESULT_RESPONSE_ERROR = 10002 to "Response body is error: "
//Incoming parameter error
val RESULT_PARAMETER_ERROR = 10003 to "Incoming parameter error: "
// need to log in again
val RESULT_NEED_LOGIN = 10004 to "Need to log in again"
// thread is interrupted
val RESULT_THREAD_INTERRUPTED_ERROR = 10005 to "Thread interrupted"
// Network error
val RESULT_NETWORK_ERROR = 10006 to "network error"

// ======================= FlyMe account status block =======================
//Flyme Account password error
const val RESULT_FLYME_ACCOUNT_STATUS_INVALID_NAME_OR_PASSWORD = 99001
//Flyme Account freezing
const val RESULT_FLYME_ACCOUNT_STATUS_FREEZE = 99002
//Flyme Account logout
const val RESULT_FLYME_ACCOUNT_STATUS_CANCELLATION = 99003
//Flyme Account has been blacklisted
const val RESULT_FLYME_ACCOUNT_STATUS_BLOCKED = 99005
// ======================= END square brackets =======================

// ======================= Car factory account status block =======================
// Car factory account password changed
const val RESULT_PARTNER_ACCOUNT_STATUS_PASSWORD_CHANGE = 98001
//If the car factory account is forced to go offline by force
const val RESULT_PARTNER_ACCOUNT_STATUS_APP_FORCE = 98002
//The car factory account was transferred to the blacklist
const val RESULT_PARTNER_ACCOUNT_STATUS_VEHICLE_BLACKLIST = 98003
//If the accounts are invalid due to other circumstances, this one is temporarily determined as a token
const val RESULT_PARTNER_ACCOUNT_STATUS_TOKEN_INVALIDITY = 98004
// Factory Account Cancellation
const val RESULT_PARTNER_ACCOUNT_STATUS_APP_CANCELLATION = 98005
// Owner binding
const val RESULT_PARTNER_ACCOUNT_STATUS_RELATION_OWNER = 98006
//Driver binding
const val RESULT_PARTNER_ACCOUNT_STATUS_RELATION_NON_OWNER = 98007

/**
 * Both token-expiry errors share code 500, so only the message string tells an expired token from
 * an expired refresh token.
 */
val RESULT_PARTNER_ACCOUNT_TOKEN_INVALIDITY_ERROR = 500 to "oneid.ihu.token.expire"
val RESULT_PARTNER_ACCOUNT_REFRESH_TOKEN_INVALIDITY_ERROR = 500 to "oneid.ihu.refreshToken.expire"
// ======================= END square brackets =======================

// ======================= Request parameter block =======================
// REQUEST
const val REQUEST_HEADER_APP_VERSION = "App-Version"
const val REQUEST_HEADER_AUTHORIZATION = "Authorization"
const val REQUEST_VALUE_SCOPE_IHU_UC_MOBILE = "snsapimobile"
const val REQUEST_VALUE_SCOPE_IHU_UC_BASIC_INFO = "snsapibaseinfo"

/**
 * Scope results are matched as exact lower-case strings; any other value is neither pass nor
 * denied.
 */
const val REQUEST_VALUE_SCOPE_RESULT_PASS = "pass"
const val REQUEST_VALUE_SCOPE_RESULT_DENIED = "denied"
// ======================= END square brackets =======================

const val ENV_TEST = "TEST"
const val EVN_PROD = "PROD"

const val  PEOPLECAR_PKG = "com.alnovia.auto.peoplecar"
/**
 * The activity's class name is in a different package from PEOPLECAR_PKG, so an explicit launch
 * needs both values exactly as written.
 */
const val PEOPLECAR_ACTVITY = "com.carlinx.peoplecar.ui.activity.WelcomeActivity"
