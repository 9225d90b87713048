/*
 * Gathers the network layer's shared constants: a log tag prefix, a timeout, HTTP header names and
 * fixed header values, the key the access token is stored under, the MQTT push topic template with
 * its logout reason strings, and a table from error codes to English messages. All are
 * compile-time constants except errorMsgMapping, whose keys match values declared in ErrorCode.
 */
package com.alnovia.auto.account.network.constants

import androidx.collection.arrayMapOf

const val TAG_PREFIX = "AutoAccount-Network"
const val HTTP_TIMEOUT = 10L

const val GEELY_UC_API_VERSION = 1

// http请求的部分默认头部
const val KEY_REQUEST_ID = "request-id"
const val KEY_CLIENT_ID = "client-id"
const val VALUE_CLIENT_ID = "ihu"
const val KEY_CONTENT_TYPE = "Content-Type"
const val VALUE_CONTENT_TYPE_JSON = "application/json"
/**
 * A string template builds this from the JSON value, so it reads application/json; charset=utf-8.
 */
const val VALUE_CONTENT_TYPE_JSON_UTF8 = "$VALUE_CONTENT_TYPE_JSON; charset=utf-8"
const val VALUE_CONTENT_TYPE_FORM_URL = "application/x-www-form-urlencoded"
const val VALUE_CONTENT_TYPE_FORM = "multipart/form-data"
const val VALUE_CACHE_CONTROL = "no-cache"
const val KEY_AUTHORIZATION = "Authorization"
const val KEY_MODEL_CODE = "model-code"
const val KEY_SUPPLIER_CODE = "supplier-code"
const val KEY_VIN_CODE = "vin-code"
const val KEY_TCAM_ID = "tcam-id"
const val KEY_XDSN = "xdsn"
const val KEY_VEHICLE_TYPE = "vehicle-type"
const val KEY_APP_TYPE = "app-type"
const val VALUE_APP_TYPE = "uc"
const val KEY_PROJECT_CODE = "project-code"
const val KEY_MULTI_VERSION = "multi-version"
const val KEY_SCOPE = "scope"
const val KEY_IMSI = "imsi"
const val KEY_ICCID = "iccid"
const val KEY_MSISDN = "msisdn"
const val KEY_X_ZNZC_DATE = "x-znzc-date"
const val KEY_SESSION_TOKEN = "session-token"

// 字段预留
const val KEY_CAR_VIN = "vin"

// userCenter的access token保存的key
const val KEY_GEELY_ACCESS_TOKEN = "com.alnovia.auto.account.geely.access_token"

// MQTT相关
const val MQTT_TOPIC_DEVICE_ID_PLACEHOLDER = "deviceId_"
/**
 * This becomes oneos/deviceId_/push/message. The middle segment comes from the placeholder
 * constant, so editing that constant also changes this topic.
 */
const val MQTT_TOPIC_PUSH_MESSAGE = "oneos/$MQTT_TOPIC_DEVICE_ID_PLACEHOLDER/push/message"
const val MQTT_MESSAGE_USER_LOGOUT = "User_exit" // 过期退出登录
const val MQTT_MESSAGE_USER_LOGOUT_OTHER = "logout_other" // 其它原因导致的退出
const val MQTT_MESSAGE_USER_LOGOUT_DEFAULT = "logout_default" // 默认的退出类型，一般是网络请求错误后退出
const val MQTT_MESSAGE_USER_LOGOUT_APP_OFF = "logout_app_off" // auto_account应用关闭
const val MQTT_MESSAGE_USER_LOGOUT_FORCE = "logout_app_force" // auto_account应用被强制关闭
const val MQTT_MESSAGE_USER_LOGOUT_PASSWD_CHANGE = "logout_password_change" // 密码修改
const val MQTT_MESSAGE_USER_LOGOUT_TOKEN_INVALID = "logout_token_invalidity" // 密钥失效
const val MQTT_MESSAGE_USER_LOGOUT_RELATION = "logout_relation" // 车主换绑并退出登录
const val MQTT_MESSAGE_USER_LOGOUT_RELATION_OWNER = "logout_relation_owner" // 当前用户被换绑
const val MQTT_MESSAGE_USER_LOGOUT_RELATION_NON_OWNER = "logout_relation_non_owner" // 非当前用户被车主解绑
const val MQTT_MESSAGE_USER_LOGOUT_VEHICLE_BLACKLIST = "logout_vehicle_blacklist" // 车辆被黑名单
/**
 * This is a getter, so every read builds a new ArrayMap. Its keys equal ErrorCode values: 602 is
 * CUSTOM_FIRST + 2 = NO_NETWORK, so errorMsgMapping[ErrorCode.NO_NETWORK] gives "Network Lost".
 * Codes with no entry return null, so callers need a fallback. These include OK (200), DEFAULT
 * (-1), UNKNOWN (601), VALUE_IS_NULL (603) and TOKEN_NOT_CALLBACK (3001131).
 */
val errorMsgMapping: Map<Int, String>
    get() = arrayMapOf(
        602 to "Network Lost",
        3001500 to "Server error，require technical support",
        3001429 to "Server busy，try again later",
        10001 to "VIN unrecognized, not registered on GTSP cloud",
        1001062 to "Access token expired, require refresh",
        1001061 to "Access token invalid, require refresh",
        3001064 to "Refresh token expired, scan code to login",
        3001063 to "Refresh token invalid, scan code to login",
        2001040 to "Request data error, check your request",
        3001142 to "User-VIN mismatch"
    )

const val TEST_VIN =  "VFYGQ202409191517"
