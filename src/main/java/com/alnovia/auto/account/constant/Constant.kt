/*
 * Top-level compile-time constants for the account package: intent actions and extra keys,
 * broadcast actions, preference file names and keys, result codes, package and activity names, and
 * a few UI and network values. Each is a const val, so its value is copied into every use site and
 * a change takes effect only once the dependent code is recompiled. Several names resolve to the
 * same string, so a sender and a receiver can use different names for one key. There is no state
 * and no call order.
 */
package com.alnovia.auto.account.constant

const val STATUS_BAR_UI_MODE_CHANGE = -2
/**
 * Holds the same string as INTENT_BROADCAST_CLOSE_STATUS_DIALOG, so either name sends or matches
 * the same broadcast.
 */
const val KEY_BROAD_CAST_RECEIVER_ACTION = "com.alnovia.auto.systemuiplugin.CLOSE_STATUS_DIALOG"

//彻底黑屏
const val ACTION_CLOSE_FACE = "-1"
//仅仅关闭ui
const val ACTION_ACCURATE_CLOSE_FACE = "-999"
/**
 * Equals ACTION_ACCURATE_CLOSE_FACE ("-999"), so code that receives the string cannot tell the two
 * apart.
 */
const val VALUE_AUTH_BUTTON_CLOSE_CODE = "-999"
/**
 * Equals ACTION_CLOSE_FACE ("-1"), so a plain string comparison matches both names.
 */
const val VALUE_AUTH_DEFAULT_CODE = "-1"
/**
 * Distinct from the "-1" and "-999" codes above, so it takes its own branch when codes are
 * compared by value.
 */
const val VALUE_AUTH_SCAN_LOGIN_NO_ACTION_CODE = "-998"

// 用于存储 是否在前台的Sp文件名字
const val TO_NOTIFY_LOGIN_STATUS_FILE = "to_notify_login_status_file"
// 保存账户是否正在前台的key
const val SP_KEY_TO_NOTIFY_LOGIN_STATUS = "sp_key_to_notify_login_status"


 const val UI_MODE_LIGHT = 19

const val KEY_SWITCH_IS_FIRST_SHOW = "key_switch_is_first_show"

const val KEY_SHOW_WILL_EXPIRED_DIALOG = "show_will_expired_dialog"

const val FONT_WEIGHT = 500

/**
 * 人像服务接口保留变量
 */
const val KEY_AUTH_NO_ENROLL : Int = 5

// 人像服务包名
const val PACKAGE_NAME_FACE_SERVICE  = "com.alnovia.auto.account"

// 空间进行人脸识别action
const val ACTION_FACE_SERVICE_FACE_AUTHENTICATE  = "com.alnovia.auto.account.action.FLYME_FACE_AUTHENTICATE"

// 空间进行录入action
const val ACTION_FACE_SERVICE_FACE_ENROLL  = "com.alnovia.auto.account.action.FLYME_FACE_ENROLL"

// the face is enrolled by other account
const val KEY_FACE_REGISTERED_ON_ANOTHER_ACCOUNT = 3

// 返回验证结果的错误码标识
const val KEY_FACE_RESULT_ERROR_CODE = "result_error_code"

// 返回人脸的gid
const val KEY_AUTHED_FACE_GID = "authed_face_gid"

// 获取人脸gid
const val KEY_AUTHED_FACE_RESULT_GID = "authed_face_result_gid"

// 返回注册人脸的时间标识
const val KEY_ENROLL_SUCCESS_TIME = "enroll_success_time"


/**
 * The three bind-from keys below are separate strings, so the sender and the reader must use the
 * same constant.
 */
const val INTENT_PARAM_EXTRA_BIND_FLYME_FROM = "bind_flyme_from"

const val INTENT_PARAM_EXTRA_BIND_FLYME_FROM_DETAIL = "bind_flyme_from_detail"

const val INTENT_PARAM_EXTRA_BIND_FLYME_FROM_LOGIN = "bind_flyme_from_login"

const val INTENT_PARAM_EXTRA_NEXT_ACTION = "extraNextAction"
/**
 * Alias for INTENT_PARAM_EXTRA_NEXT_ACTION: both names read and write the same extra.
 */
const val KEY_EXTRA_NEXT_ACTION = INTENT_PARAM_EXTRA_NEXT_ACTION
const val INTENT_PARAM_EXTRA_VERIFICATION = "verification"
const val INTENT_PARAM_EXTRA_PACKAGENAME = "extraPackageName"
/**
 * Alias for INTENT_PARAM_EXTRA_PACKAGENAME with the same value.
 */
const val KEY_EXTRA_PACKAGE_NAME = INTENT_PARAM_EXTRA_PACKAGENAME
const val INTENT_PARAM_EXTRA_BTN_TITLE = "extraBtnTitle"
/**
 * Alias for INTENT_PARAM_EXTRA_BTN_TITLE with the same value.
 */
const val KEY_EXTRA_BTN_TITLE = INTENT_PARAM_EXTRA_BTN_TITLE
const val INTENT_PARAM_STATUS_ICON_ID = "extra_keep_status_icon_id"

const val INTENT_PARAM_IS_FROM_SWITCH_ACCOUNT = "is_from_switch_account"

const val INTENT_PARAM_IS_VERIFICATION = "is_verification"

const val INTENT_PARAM_SWITCH_LOGIN = "extra_switch_login"

const val INTENT_PARAM_PHONE_TEXT = "phone_text"

const val INTENT_PARAM_IS_AUTH_CALL = "is_auth_call"

const val INTENT_PARAM_SOURCE = "source"

const val INTENT_PARAM_PHONE = "phone"

const val INTENT_PARAM_ACCOUNT_ID = "account_id"

const val INTENT_PARAM_FADE = "fade"

const val INTENT_PARAM_IS_FULL_SCREEN = "is_full_screen"

/**
 * View alpha runs from 0 to 1, so disabled controls are drawn at 30% opacity and enabled ones
 * fully opaque.
 */
const val DISABLE_ALPHA = 0.3f

const val ENABLE_ALPHA = 1f


const val INTENT_ACTION_ACCOUNT_MANAGER_SERVICE = "com.alnovia.auto.account.action.ACCOUNT_MANAGER_SERVICE"
/**
 * The connect and read timeouts share the value 5000, so changing one does not change the other.
 */
const val HTTP_CONNECT_TIMEOUT = 5000
const val HTTP_READ_TIMEOUT = 5000
const val INTENT_ACTION_UPDATE_ICON = "com.alnovia.auto.account.action.UPDATE_ICON"
const val INTENT_ACTION_SYS_LOGIN = "com.alnovia.auto.account.action.SYS_LOGIN"

/**
 * Unlike the other actions here, this one does not use the account package prefix.
 */
const val INTENT_ACTION_PRIVACY_MODE = "flyme.intent.action.PRIVACYMODE"

const val INTENT_ACTION_HOME = "com.alnovia.auto.account.action.HOME"

 const val INTENT_UPLOAD_SETTINGS = "com.alnovia.auto.account.action.UPLOAD_SETTINGS"

const val IS_ADMIN_LOGIN = "ACCOUNT_ADMIN_IS_LOGIN"

const val INTENT_PARAM_SHOW_TRANSLUCENT_BACKGROUND = "show_translucent_background"
const val INTENT_PARAM_EXTRA_AUTH_DIALOG_DIMAMOUNT = "auth_dialog_dimAmount"

const val INTENT_PARAM_LOGIN_REASON = "login_reason"

const val INTENT_PARAM_ACCESS_TOKEN = "access_token"

const val INTENT_PARAM_IS_ENROLLED_FACE = "is_enrolled_face"

const val INTENT_PARAM_IS_SUPPORT_FACE = "is_support_face"

const val PACKAGE_NAME_SET_UP = "com.alnovia.auto.setup"

const val KEY_PRECONDITIONS  = 4

const val KEY_POLICY_NEW_VERSION = "key_policy_new_version"

const val KEY_RE_GRANT_POLICY = "key_re_grant_policy"

const val NOTIFY_ID_STATUS_BAR_ICON = 1001

const val CHANNEL_ID_STATUS_BAR_ICON = "account_center_icon"

const val PERMISSION_CONTROLLER_PACKAGE_NAME = "com.android.permissioncontroller"

const val INTENT_ACTION_APP_LOGIN = "com.alnovia.auto.account.action.APP_LOGIN"
/**
 * Alias for INTENT_ACTION_APP_LOGIN: both names give the same action string.
 */
const val ACTION_APP_LOGIN = INTENT_ACTION_APP_LOGIN
const val ACTION_QR_LOGIN = "com.alnovia.auto.account.action.QR_LOGIN"
const val ACTION_AUTH_GRANT = "com.alnovia.auto.account.action.AUTH_GRANT"
 const val INTENT_ACTION_APP_FACE_LOGIN = "com.alnovia.auto.account.action.APP_FACE_LOGIN"

const val ACTION_BIND_FLYME = "com.alnovia.auto.account.action.BIND_FLYME"
/**
 * Same string as PACKAGE_NAME_FACE_SERVICE, so both names refer to one package.
 */
const val PACKAGE_FLYME_AUTO_ACCOUNT = "com.alnovia.auto.account"
/**
 * Declared after PACKAGE_FLYME_AUTO_ACCOUNT, which it reads. This resolves at compile time to the
 * same string as ACTION_QR_LOGIN.
 */
const val KEY_SCAN_CODE_ACTION_NAME = "$PACKAGE_FLYME_AUTO_ACCOUNT.action.QR_LOGIN"
/**
 * Built from PACKAGE_FLYME_AUTO_ACCOUNT, so it resolves to the same string as
 * INTENT_ACTION_SYS_LOGIN.
 */
const val KEY_SCAN_SYS_CODE_ACTION_NAME = "$PACKAGE_FLYME_AUTO_ACCOUNT.action.SYS_LOGIN"
/**
 * Alias for PACKAGE_FLYME_AUTO_ACCOUNT.
 */
const val KEY_SCAN_CODE_PACKAGE_NAME = PACKAGE_FLYME_AUTO_ACCOUNT

/**
 * Fully qualified class names stored as strings; renaming or moving those activities does not
 * update them.
 */
const val ATY_BIND_FLYME = "com.alnovia.auto.account.activity.login.BindFlymeActivity"
const val ATY_REQUEST_MOBILE = "com.alnovia.auto.account.activity.login.RequestMobileNumberActivity"

/**
 * Login, logout and forced logout use three separate action strings, so a receiver must register
 * for each one it handles.
 */
const val INTENT_LOCAL_BROADCAST_LOGOUT  ="com.alnovia.auto.account.action.LOCAL_BROADCAST_LOGOUT"

const val INTENT_LOCAL_BROADCAST_LOGIN  = "com.alnovia.auto.account.action.LOCAL_BROADCAST_LOGIN"

const val KEY_FLYME_ACCOUNT_STATUS_CODE = "key_flyme_account_status_code"

const val KEY_PARTNER_ACCOUNT_STATUS_CODE  ="key_partner_account_status_code"
const val KEY_PARTNER_ACCOUNT_STATUS_ACTION  = "key_partner_account_status_action_type"
const val KEY_PARTNER_ACCOUNT_SYNCED_FLAG = "key_partner_account_synced_flag"
const val KEY_PARTNER_ACCOUNT_LOGOUT_FLAG = "key_partner_account_logout_flag"
const val KEY_PARTNER_ACCOUNT_STATUS_MESSAGE  = "key_partner_account_status_message"

const val REQ_PERMISSION_FROM_REGISTER = "from_register"

const val INTENT_LOCAL_BROADCAST_FORCE_LOGOUT  ="com.alnovia.auto.account.action.LOCAL_BROADCAST_FORCE_LOGOUT"

 const val BROADCAST_CLOSE_PRIVACY_MODE  = "com.alnovia.auto.account.CLOSE_PRIVACY_MODE"

const val DISPLAY_ID = "displayId"

const val GEELY_DISPLAY_ID_CSD = 1001

const val SP_KEY_DEPENDENT_BRAND = "key_dependent_brand"
const val SP_KEY_DEPENDENT_MODEL = "key_dependent_model"
const val SP_KEY_DEPENDENT_VIN = "key_dependent_vin"
const val ADAS_TTS_ACTION_ID = 10086

const val PAY_PACKAGE_NAME = "com.alnovia.auto.pay"
const val DIGITAL_KEY_PACKAGE_NAME = "com.alnovia.auto.digitalkey"
const val INTENT_ACTION_PAY_ORDER = "com.alnovia.auto.pay.action.PAY_ORDER"
const val INTENT_ACTION_DIGITAL_KEY = "com.alnovia.auto.digitalkey.intent.ACTION_MAIN"

const val SP_KEY_CLOSE_DOOR_FIRST = "sp_key_close_door_first"

const val SP_KEY_LOGOUT_BY_CHECK  = "sp_key_logout_by_check"

/**
 * Same value as KEY_BROAD_CAST_RECEIVER_ACTION.
 */
const val INTENT_BROADCAST_CLOSE_STATUS_DIALOG  = "com.alnovia.auto.systemuiplugin.CLOSE_STATUS_DIALOG"

const val INTENT_BROADCAST_DISMISS_STATUS_BAR_DIALOG  = "com.alnovia.auto.systemuiplugin.DISMISS_STATUS_BAR_DIALOG"

const val INTENT_LOAD_SETTINGS = "com.alnovia.auto.account.action.TO_LOAD_SETTINGS"

const val INTENT_UPLOAD_SETTINGS_AND_LOGOUT = "com.alnovia.auto.account.action.UPLOAD_SETTINGS_AND_LOGOUT"
 /**
  * Class name stored as a string, so it must be kept in step with the receiver's real package and
  * name.
  */
 const val ACCOUNT_UPLOAD_SETTINGS_AND_LOGOUT_RECEIVER = "com.alnovia.auto.account.receiver.UploadSettingsAndLogoutReceiver"

/**
 * ACCOUNT_PARAM_FLYME_INFO and ACCOUNT_PARAM_FLYME_ID equal INTENT_PARAM_FLYME_INFO and
 * INTENT_PARAM_FLYME_ID, so either pair names the same keys.
 */
const val ACCOUNT_PARAM_FLYME_INFO = "flyme_info"
 const val ACCOUNT_PARAM_FLYME_ID = "flyme_id"
const val ACCOUNT_PARAM_ID = "id"
 const val ACCOUNT_PARAM_REFRESH = "refresh"

const val ACCOUNT_PARAM_PARTNER_ID = "partner_id"
 const val ACCOUNT_PARAM_PARTNER_INFO = "partner_info"

 const val INTENT_ACTION_LOGOUT = "com.alnovia.auto.account.action.LOGOUT"


const val INTENT_PARAM_FLYME_ID = "flyme_id"
const val INTENT_PARAM_FLYME_INFO = "flyme_info"

/**
 * Same string as KEY_AUTHED_FACE_RESULT_GID.
 */
const val INTENT_PARAM_FACE_AUTHED_RESULT = "authed_face_result_gid"

/**
 * Same string as KEY_FACE_RESULT_ERROR_CODE.
 */
const val INTENT_PARAM_FACE_ERROR_CODE_RESULT = "result_error_code"

/**
 * Same string as KEY_AUTHED_FACE_GID.
 */
const val INTENT_PARAM_AUTHED_FACE_GID = "authed_face_gid"

const val INTENT_KEY_REMOVE_FACE = "INTENT_KEY_REMOVE_FACE"

/**
 * Its value 2 differs from KEY_FACE_REGISTERED_ON_ANOTHER_ACCOUNT (3), so the two names are not
 * interchangeable when codes are compared.
 */
const val KEY_FACE_REGISTERED_IN_ANOTHER_ACCOUNT = 2

const val KEY_PERMISSIONS_TIME = "permissions_time"
