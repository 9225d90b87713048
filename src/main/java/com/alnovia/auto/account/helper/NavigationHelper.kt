/*
 * Builds the intents that open the account centre's screens and the other apps it calls on;
 * startFaceAuxiliary also starts its intent. Action-based intents go through accountIntent, which
 * limits them to the account package and can add the caller's package as an extra. Screens known
 * only by class name use setClassName with the context's package instead. getShowMessage turns a
 * result code into text for the user, and warningJitterAnimator gives visual feedback.
 */
package com.alnovia.auto.account.helper

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.alnovia.auto.account.R
import com.alnovia.auto.account.cloud.constant.RESULT_NETWORK_ERROR
import com.alnovia.auto.account.cloud.constant.RESULT_PARAMETER_ERROR
import com.alnovia.auto.account.cloud.constant.RESULT_PROGRAM_EXCEPTION
import com.alnovia.auto.account.constant.ACTION_BIND_FLYME
import com.alnovia.auto.account.constant.ACTION_FACE_SERVICE_FACE_AUTHENTICATE
import com.alnovia.auto.account.constant.ACTION_QR_LOGIN
import com.alnovia.auto.account.constant.ATY_REQUEST_MOBILE
import com.alnovia.auto.account.constant.DIGITAL_KEY_PACKAGE_NAME
import com.alnovia.auto.account.constant.INTENT_ACTION_APP_FACE_LOGIN
import com.alnovia.auto.account.constant.INTENT_ACTION_DIGITAL_KEY
import com.alnovia.auto.account.constant.INTENT_ACTION_HOME
import com.alnovia.auto.account.constant.INTENT_ACTION_LOGOUT
import com.alnovia.auto.account.constant.INTENT_ACTION_PAY_ORDER
import com.alnovia.auto.account.constant.INTENT_ACTION_PRIVACY_MODE
import com.alnovia.auto.account.constant.INTENT_PARAM_ACCESS_TOKEN
import com.alnovia.auto.account.constant.INTENT_PARAM_AUTHED_FACE_GID
import com.alnovia.auto.account.constant.INTENT_PARAM_EXTRA_BIND_FLYME_FROM
import com.alnovia.auto.account.constant.INTENT_PARAM_EXTRA_BIND_FLYME_FROM_DETAIL
import com.alnovia.auto.account.constant.INTENT_PARAM_EXTRA_BTN_TITLE
import com.alnovia.auto.account.constant.INTENT_PARAM_EXTRA_NEXT_ACTION
import com.alnovia.auto.account.constant.INTENT_PARAM_EXTRA_PACKAGENAME
import com.alnovia.auto.account.constant.INTENT_PARAM_IS_VERIFICATION
import com.alnovia.auto.account.constant.INTENT_PARAM_PHONE
import com.alnovia.auto.account.constant.INTENT_PARAM_PHONE_TEXT
import com.alnovia.auto.account.constant.INTENT_PARAM_SHOW_TRANSLUCENT_BACKGROUND
import com.alnovia.auto.account.constant.PACKAGE_FLYME_AUTO_ACCOUNT
import com.alnovia.auto.account.constant.PAY_PACKAGE_NAME

/*
 * Intents to this app's screens (by the actions and classes they are declared under) and to the
 * other apps the account centre opens.
 */

private const val ATY_PERSONAL_DETAILS = "com.alnovia.auto.account.activity.personal.PersonalDetailsActivity"

/** An intent for [action] served by this app; [callerPackage] says who asked for it. */
private fun accountIntent(action: String, callerPackage: String? = null) = Intent(action).apply {
    // Setting the package means only components in that package can match the action, so another
    // app that declares the same action will not receive it.
    setPackage(PACKAGE_FLYME_AUTO_ACCOUNT)
    // A null caller adds no extra at all, so the receiver finds the key absent rather than holding
    // null.
    callerPackage?.let { putExtra(INTENT_PARAM_EXTRA_PACKAGENAME, it) }
}

/**
 * Resolves only when the activity is in the same package as the given context, because
 * setClassName(Context, String) takes the package from that context.
 */
fun getPersonalDetailIntent(context: Context): Intent =
    Intent().setClassName(context, ATY_PERSONAL_DETAILS)

fun getQRCodeLoginIntent(context: Context): Intent = accountIntent(ACTION_QR_LOGIN)

/**
 * A null bundle leaves the intent as getQRCodeLoginIntent built it. Otherwise every entry is
 * copied in as an extra, replacing any extra with the same key.
 */
fun getQRCodeLoginIntentWithBundle(context: Context, bundle: Bundle?): Intent =
    getQRCodeLoginIntent(context).apply { bundle?.let { putExtras(it) } }

/**
 * A null phoneText or accessToken is still stored as a null String extra, so the key is present
 * but reading it gives null.
 */
fun getRequestMobileNumberActivityIntent(
    context: Context,
    phoneText: String?,
    accessToken: String?,
    showTranslucentBackground: Boolean,
    bindFrom: String
): Intent = Intent().setClassName(context, ATY_REQUEST_MOBILE)
    .putExtra(INTENT_PARAM_PHONE_TEXT, phoneText)
    .putExtra(INTENT_PARAM_ACCESS_TOKEN, accessToken)
    .putExtra(INTENT_PARAM_SHOW_TRANSLUCENT_BACKGROUND, showTranslucentBackground)
    .putExtra(INTENT_PARAM_EXTRA_BIND_FLYME_FROM, bindFrom)

/**
 * The bind screen; [isBindMobileFlow] (coming on from the mobile-number screen) keeps its
 * translucent background, as the fragment form of the screen does.
 */
fun getBindFlymeIntent(
    context: Context,
    accessToken: String?,
    phone: String?,
    isVerification: Boolean = false,
    isBindMobileFlow: Boolean = false,
    fromWhere: String = INTENT_PARAM_EXTRA_BIND_FLYME_FROM_DETAIL
): Intent = accountIntent(ACTION_BIND_FLYME)
    .putExtra(INTENT_PARAM_ACCESS_TOKEN, accessToken)
    .putExtra(INTENT_PARAM_PHONE, phone)
    .putExtra(INTENT_PARAM_IS_VERIFICATION, isVerification)
    .putExtra(INTENT_PARAM_SHOW_TRANSLUCENT_BACKGROUND, isBindMobileFlow)
    .putExtra(INTENT_PARAM_EXTRA_BIND_FLYME_FROM, fromWhere)

/**
 * Uses the same action as getQRCodeLoginIntent; the only difference is the caller-package extra.
 */
fun getLoginIntent(context: Context, packageName: String): Intent = accountIntent(ACTION_QR_LOGIN, packageName)

/**
 * Logout and home follow the same pattern: a fixed action plus the caller's package as an extra.
 */
fun getLogoutIntent(context: Context, packageName: String): Intent = accountIntent(INTENT_ACTION_LOGOUT, packageName)

fun getHomeIntent(context: Context, packageName: String): Intent = accountIntent(INTENT_ACTION_HOME, packageName)

fun getFaceLoginIntent(context: Context): Intent = accountIntent(INTENT_ACTION_APP_FACE_LOGIN)

/**
 * Names no package, so any installed component that declares the action can receive it. If nothing
 * matches, startActivity throws ActivityNotFoundException.
 */
fun getPrivacyModeIntent(): Intent = Intent(INTENT_ACTION_PRIVACY_MODE)

/**
 * Limited to the digital-key package, so it resolves only when that package is installed and
 * handles the action.
 */
fun getDigitalKeyIntent(): Intent = Intent(INTENT_ACTION_DIGITAL_KEY).setPackage(DIGITAL_KEY_PACKAGE_NAME)

/**
 * A null token is still stored, as a null String extra.
 */
fun getPayOrderIntent(token: String?): Intent =
    Intent(INTENT_ACTION_PAY_ORDER).setPackage(PAY_PACKAGE_NAME).putExtra(INTENT_PARAM_ACCESS_TOKEN, token)

/**
 * Opens face authentication; once it passes, the face screen goes on to [nextAction].
 */
fun startFaceAuxiliary(
    context: Context,
    btnTitle: String,
    faceGid: String = "",
    packageName: String = context.packageName,
    nextAction: String = ACTION_QR_LOGIN
) {
    // packageName defaults to the context's own package, so the caller extra names this app unless
    // a caller passes another package.
    val intent = accountIntent(ACTION_FACE_SERVICE_FACE_AUTHENTICATE, packageName)
        .putExtra(INTENT_PARAM_AUTHED_FACE_GID, faceGid)
        .putExtra(INTENT_PARAM_EXTRA_NEXT_ACTION, nextAction)
        .putExtra(INTENT_PARAM_EXTRA_BTN_TITLE, btnTitle)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    // NEW_TASK is added above because the context may be an application or service context, and
    // those cannot start an activity outside a task.
    context.startActivity(intent)
}

/**
 * The text to show for a failed request: the app's own error codes get a readable message, a
 * server's message is shown as it came.
 */
fun getShowMessage(context: Context, code: Int, msg: String): String? = when (code) {
    // The when branches are checked in order, and each compares against the first element of its
    // result pair. The network error is tested first. Any code from RESULT_PROGRAM_EXCEPTION's
    // value up to RESULT_PARAMETER_ERROR's value, inclusive, gets the generic server message. If
    // the first value is larger than the second, the range is empty and those codes fall through.
    // Every other code returns msg unchanged.
    RESULT_NETWORK_ERROR.first -> context.getString(R.string.network_error_toast)
    in RESULT_PROGRAM_EXCEPTION.first..RESULT_PARAMETER_ERROR.first -> context.getString(R.string.server_response_error)
    else -> msg
}

/** Shakes [view] sideways to point at what the user has to do first. */
fun warningJitterAnimator(view: View) {
    // Converts 8dp to pixels so the shake looks the same size on every screen density; for
    // example, density 1.5 gives 12 px.
    val shift = view.resources.displayMetrics.density * 8
    // The keyframes swing right, left, right, left and back to 0 over 400 ms, so the view ends
    // where it started.
    ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0f, shift, -shift, shift, -shift, 0f)
        .setDuration(400)
        .start()
}
