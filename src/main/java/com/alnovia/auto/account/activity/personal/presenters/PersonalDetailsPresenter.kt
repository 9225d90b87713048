/*
 * Presents the personal details screen: it decides whether the account needs a new login, shows
 * the locally held account info, then refreshes it from the network and tracks the Flyme binding
 * state. `bindInfo` runs `loadAccountInfo` and then `initAccountStatus`. `loadAccountInfo` either
 * opens the login dialog or shows local info and starts `requestAccountInfo`, and a successful
 * request calls `refreshFlymeBindStatus` and redraws. The Flyme status code is stored under one
 * key in the account shared-preferences file and defaults to 200. `flymeAccountStatusFail` reads
 * that stored code to decide whether a Flyme message is shown. Results reach the screen only while
 * `init` has set `mView` and `onDestroyView` has not cleared it.
 */
package com.alnovia.auto.account.activity.personal.presenters

import android.content.Context
import android.widget.Toast
import com.alnovia.auto.account.AccountCenterApplication
import com.alnovia.auto.account.R
import com.alnovia.auto.account.activity.login.DebugLogHelper
import com.alnovia.auto.account.activity.personal.views.PersonalDetailsView
import com.alnovia.auto.account.cloud.PartnerAccountManager
import com.alnovia.auto.account.cloud.constant.RESULT_NEED_LOGIN
import com.alnovia.auto.account.cloud.constant.RESULT_NETWORK_ERROR
import com.alnovia.auto.account.core.FlymeAccountManager
import com.alnovia.auto.account.helper.PartnerUserHelper
import com.alnovia.auto.account.helper.ToastHelper
import com.alnovia.auto.account.helper.isAdmin
import com.alnovia.auto.account.helper.isEphemeral
import com.alnovia.auto.account.helper.isFamily
import com.alnovia.auto.account.helper.refreshPartnerAccountInfo
import com.alnovia.auto.common.coroutine.launchMain
import com.alnovia.auto.common.sharedpreferences.applyConfig
import com.alnovia.auto.common.sharedpreferences.getConfig
import com.alnovia.auto.common.sharedpreferences.removeConfig
import com.alnovia.auto.design.widget.FlymeToast
import com.jallaza.commonlib.util.GLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.time.measureTime
import kotlin.time.measureTimedValue

class PersonalDetailsPresenter {

    companion object {
        /**
         * Log tag shared by every `GLog` and `DebugLogHelper` call in this presenter.
         */
        private const val TAG = "PersonalDetailsPresenter"
        private const val MAX_ACCOUNT_NAME_LENGTH = 32
    }

    /**
     * Runs the two loading steps one after the other, measures each with `measureTime` and logs
     * the duration. Because `loadAccountInfo` uses `coroutineScope`, the first timing also waits
     * for the login dialog coroutine it may launch.
     */
    suspend fun bindInfo() {
        DebugLogHelper.logDebug("bindInfo: loadLynkcoInfoTime:", measureTime { loadAccountInfo() }.toString(), TAG)
        DebugLogHelper.logDebug("bindInfo: initAccountStatusTime:", measureTime { initAccountStatus(AccountCenterApplication.sContext) }.toString(), TAG)
    }

    /**
     * Null before `init` and after `onDestroyView`. Every view call goes through `?.`, so results
     * that arrive in either state are dropped silently.
     */
    internal var mView: PersonalDetailsView? = null

    /**
     * Runs on the main dispatcher and first delegates to the top-level `localFlymeInfo` overload
     * with this presenter. The stored status is read after that call, so the check sees whatever
     * that call leaves. A message appears only when the stored code is not 200, and only for -1 or
     * 10002; any other code shows nothing.
     */
    internal fun localFlymeInfo(statusCode: Int) {
        launchMain {
            localFlymeInfo(this@PersonalDetailsPresenter, statusCode)
            if (flymeAccountStatusFail()) {
                GLog.i(TAG, "localFlymeInfo: status code --->$statusCode")
                when (statusCode) {
                    -1 -> {
                        mView?.showFlymeInfo(AccountCenterApplication.sContext.getString(R.string.flyme_account_auth_fail))
                    }
                    10002 -> {
                        mView?.showFlymeInfo(AccountCenterApplication.sContext.getString(R.string.device_has_been_unbound_to_flyme))
                    }
                }
            }
        }
    }

    /**
     * Fly Me 绑定状态刷新
     */
    fun refreshFlymeBindStatus() {
        launchMain {
            // The status request runs on IO and is awaited at once, so the main coroutine only
            // suspends. With no token info the user id falls back to an empty string.
            val flymeBindStatusCode = async(Dispatchers.IO) { refreshFlymeBindStatusCode(PartnerAccountManager.getAccountTokenInfo()?.userId ?: "") }.await()
            // For 99003 the local Flyme data is wiped. Since the stored key is then absent and
            // reads as 200, `localFlymeInfo(200)` shows no error message, and the account-info
            // refresh below is skipped by the early return.
            if (flymeBindStatusCode == 99003) {// 清除本地 Flyme 账号数据
                DebugLogHelper.logDebug("refreshFlymeBindStatus: cleanFlymeAccountDataTime:", measureTime { cleanFlymeAccountData() }.toString(), TAG)
                localFlymeInfo(200)
                return@launchMain
            }
            DebugLogHelper.logDebug("refreshFlymeBindStatus: localFlymeInfoTime:", measureTime { localFlymeInfo(flymeBindStatusCode) }.toString(), TAG)
            // Passes the current coroutine scope on to `refreshFlymeAccountInfoTime`.
            DebugLogHelper.logDebug("refreshFlymeBindStatus: refreshFlymeAccountInfoTime:", measureTime { refreshFlymeAccountInfoTime(this) }.toString(), TAG)
        }
    }

    /**
     * Maps a server error code onto one of the two codes `localFlymeInfo` has messages for. For
     * example, 603 becomes 10002 (the unbound-device message), and 500 or any other code outside
     * 601 to 607 becomes -1 (the auth-failure message).
     */
    internal fun handlerErrorCode(errorCode: Int): Int {
        when (errorCode) {
            601, 602, 603, 604, 605, 606, 607 -> {
                return 10002
            }

            else -> return -1
        }
    }

    /**
     * True whenever the stored code differs from 200. A missing key reads as the default 200, so
     * an account with no stored status counts as not failed.
     */
    fun flymeAccountStatusFail() = getFlymeAccountLocalStatus() != 200

    /**
     * Sends the three role flags for the current user to the view in one call.
     */
    private fun initAccountStatus(context: Context) {
        mView?.updateAccountStatus(
            isAdmin(context),
            isFamily(context),
            isEphemeral(context)
        )
    }

    /**
     * Starts the unbind work on the main dispatcher. The result is delivered to `callback`, not
     * returned.
     */
    fun unbindFlyme(context: Context, callback: (success: Boolean) -> Unit) {
        launchMain { unbindFlymeCoroutine(context, this@PersonalDetailsPresenter, callback) }
    }

    /**
     * Removing the key makes later reads of `getFlymeAccountLocalStatus` fall back to 200.
     */
    internal fun removeFlymeAccountLocalStatus() {
        removeConfig(
            AccountCenterApplication.sContext,
            "key_flyme_account_status_code",
            PartnerAccountManager.getAccountSharedPreferencesFileName()
        )
    }

    internal fun getFlymeAccountLocalStatus(): Int {
        return getConfig(
            AccountCenterApplication.sContext,
            "key_flyme_account_status_code",
            200,
            PartnerAccountManager.getAccountSharedPreferencesFileName()
        )
    }

    /**
     * Writes to the same key and preferences file that `getFlymeAccountLocalStatus` and
     * `removeFlymeAccountLocalStatus` use.
     */
    internal fun saveFlymeAccountLocalStatus(statusCode: Int) {
        applyConfig(
            AccountCenterApplication.sContext,
            "key_flyme_account_status_code",
            statusCode,
            PartnerAccountManager.getAccountSharedPreferencesFileName()
        )
    }

    /**
     * Clears the stored status before running the unbind, so the presenter reads 200 afterwards.
     */
    fun cleanFlymeAccountData() {
        removeFlymeAccountLocalStatus()
        FlymeAccountManager.executeUnbindFlyme()
    }

    private suspend fun loadAccountInfo() = coroutineScope {
        delay(1)
        // The login check runs on the default dispatcher and is awaited immediately.
        // `measureTimedValue` wraps the result, but only its `value` is used.
        val loadLynkcoDef = async(Dispatchers.Default) { measureTimedValue { accountInfoNeedLogin().value } }.await()
        if (loadLynkcoDef.value) {
            // When a login is needed, only the dialog is shown on the main dispatcher. Neither
            // local display nor the network request happens.
            launch(Dispatchers.Main) { accountInfoLoginDialog(this@PersonalDetailsPresenter) }
        } else {
            // Local info is shown before the network request so the screen is filled while the
            // refresh is running.
            DebugLogHelper.logDebug("loadAccountInfo: showLynkcoInfoTime:", measureTime {
                delay(1)
                showAccountInfo()
            }.toString(), TAG)
            DebugLogHelper.logDebug("loadAccountInfo: requestLynkcoInfoTime:", measureTime {
                requestAccountInfo()
            }.toString(), TAG)
        }
    }


    private suspend fun requestAccountInfo() {
        launchMain {
            // The login-exception callback receives the code and message from the network status
            // check. The refresh below starts right after this call.
            PartnerUserHelper.checkNetworkAccountStatus(AccountCenterApplication.sContext, { code, message -> requestAccountInfoLoginException(code, message) })
            val result = refreshPartnerAccountInfo(AccountCenterApplication.sContext)
            // `result.first` holds a status code and `result.second` is stored with it when a
            // login is needed. Codes other than 200, the need-login code and the network-error
            // code produce no reaction.
            if (result.first == 200) {
                GLog.i(TAG, "refreshPartnerAccountInfo success")
                // After a successful refresh, the Flyme binding is rechecked and the account info
                // is redrawn from the updated data.
                refreshFlymeBindStatus()
                showAccountInfo()
            } else if (result.first == RESULT_NEED_LOGIN.first) {
                PartnerUserHelper.saveAccountStatus(
                    AccountCenterApplication.sContext,
                    result.first,
                    result.second
                )
                mView?.showLoginExceptionDialog()
            } else if (result.first == RESULT_NETWORK_ERROR.first) {
                GLog.i(TAG, "refreshPartnerAccountInfo network error")
                ToastHelper.showToast(
                    AccountCenterApplication.sContext,
                    AccountCenterApplication.sContext.resources.getString(R.string.network_error_update_error_toast)
                )
            }
        }
    }

    /**
     * Same flow as `loadAccountInfo`, but it uses the Lynkco login check, dialog, display and
     * request.
     */
    private suspend fun loadLynkcoInfo() = coroutineScope {
        delay(1)
        val loadLynkcoDef = async(Dispatchers.Default) { measureTimedValue { lynkcoInfoNeedLogin().value } }.await()
        if (loadLynkcoDef.value) {
            launch(Dispatchers.Main) { lynkcoInfoLoginDialog(this@PersonalDetailsPresenter) }
        } else {
            DebugLogHelper.logDebug("loadLynkcoInfo: showLynkcoInfoTime:", measureTime {
                delay(1)
                showLynkcoInfo()
            }.toString(), TAG)
            DebugLogHelper.logDebug("loadLynkcoInfo: requestLynkcoInfoTime:", measureTime {
                requestLynkcoInfo()
            }.toString(), TAG)
        }
    }

    private fun requestLynkcoInfo() {
        launchMain {
            // The status check runs on the default dispatcher and the user-info request on IO. The
            // check finishes before the request starts.
            withContext(Dispatchers.Default) {
                checkLynkcoNetworkAccountStatus()
            }
            val userInfoData = withContext(Dispatchers.IO) {
                requestLynkcoUserInfoData()
            }
            GLog.d(TAG, "requestLynkcoInfo: userInfoData:$userInfoData")
            // Handles the same three result codes as `requestAccountInfo`. Here success redraws
            // from the network data, and a network error shows a `FlymeToast` instead of
            // `ToastHelper`.
            if (userInfoData.first == 200) {
                GLog.i(TAG, "refreshPartnerAccountInfo success")
                showLynkcoInfoNet()
            } else if (userInfoData.first == RESULT_NEED_LOGIN.first) {
                GLog.i(TAG, "refreshPartnerAccountInfo com.lynkco.auto.account.constant.getRESULT_NEED_LOGIN")
                PartnerUserHelper.saveAccountStatus(
                    AccountCenterApplication.sContext,
                    userInfoData.first,
                    userInfoData.second
                )
                mView?.showLoginExceptionDialog()
            } else if (userInfoData.first == RESULT_NETWORK_ERROR.first) {
                GLog.i(TAG, "refreshPartnerAccountInfo com.lynkco.auto.account.constant.getRESULT_NETWORK_ERROR")
                FlymeToast.makeText(
                    AccountCenterApplication.sContext,
                    AccountCenterApplication.sContext.getString(R.string.network_fail),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    private fun showAccountInfo() {
        launchMain {
            // All four loads start on IO before any of them is awaited, so they run at the same
            // time. They are then awaited in a fixed order and passed to the view in a single
            // call.
            val partnerIconTime = async(Dispatchers.IO) { showAccountInfoPartnerIcon() }
            GLog.d(TAG, "showAccountInfo: getPartnerIconTime:$partnerIconTime")
            val interceptionByByteSizeTime = async(Dispatchers.IO) { showAccountInfoInterceptionByByteSize() }
            GLog.d(TAG, "showAccountInfo: interceptionByByteSizeTime:$interceptionByByteSizeTime")
            val phoneTime = async(Dispatchers.IO) { showAccountInfoPhone() }

            GLog.d(TAG, "showAccountInfo: phoneTime:$phoneTime")

            val identityTypeTime = async(Dispatchers.IO) { showAccountInfoIdentityType() }
            GLog.d(TAG, "showAccountInfo: phoneTime:$phoneTime")
            val partnerIcon = partnerIconTime.await()
            val interceptionText = interceptionByByteSizeTime.await()
            val phoneText = phoneTime.await()
            val identityType = identityTypeTime.await()

            DebugLogHelper.logDebug("showLynkcoInfo: ---time:", measureTime {
                mView?.showLynkcoInfo(partnerIcon, interceptionText, phoneText, identityType)
            }.toString(), TAG)
        }
    }

    /**
     * 网络请求成功后，刷新用户信息
     */
    private fun showLynkcoInfoNet() {
        launchMain {
            // The four values load concurrently on the default dispatcher. The view call waits for
            // all of them, in argument order.
            val partnerIconDef = async(Dispatchers.Default) { lynkcoInfoNetUserIcon() }
            val nickNameDef = async(Dispatchers.Default) { lynkcoInfoNetNickName() }
            val phoneDef = async(Dispatchers.Default) { lynkcoInfoNetPhone() }
            val identityTypeDef = async(Dispatchers.Default) { lynkcoInfoNetAccountType() }
            mView?.showLynkcoInfo(
                partnerIconDef.await(),
                nickNameDef.await(),
                phoneDef.await(),
                identityTypeDef.await()
            )
        }
    }


    private fun showLynkcoInfo() {
        launchMain {
            // Mirrors `showAccountInfo` with the Lynkco sources: four concurrent IO loads, awaited
            // in order, then one view update.
            val partnerIconTime = async(Dispatchers.IO) { showLynkcoInfoPartnerIcon() }

            GLog.d(TAG, "showLynkcoInfo: getPartnerIconTime:$partnerIconTime")

            val interceptionByByteSizeTime = async(Dispatchers.IO) { lynkcoInfoNickName() }
            GLog.d(TAG, "showLynkcoInfo: interceptionByByteSizeTime:$interceptionByByteSizeTime")
            val phoneTime = async(Dispatchers.IO) { lynkcoInfoPhoneTime() }
            GLog.d(TAG, "showLynkcoInfo: phoneTime:$phoneTime")
            val identityTypeTime = async(Dispatchers.IO) { showLynkcoInfoIdentityType() }
            GLog.d(TAG, "showLynkcoInfo: phoneTime:$phoneTime")
            val partnerIcon = partnerIconTime.await()
            val interceptionText = interceptionByByteSizeTime.await()
            val phoneText = phoneTime.await()
            val identityType = identityTypeTime.await()
            DebugLogHelper.logDebug("showLynkcoInfo: ---time:", measureTime {
                mView?.showLynkcoInfo(partnerIcon, interceptionText, phoneText, identityType)
            }.toString(), TAG)
        }
    }

    /**
     * Must be called before loading so that results have a view to reach.
     */
    fun init(view: PersonalDetailsView) {
        mView = view
    }

    /**
     * Only clears the view reference. Coroutines already launched keep running, and their view
     * calls become no-ops.
     */
    fun onDestroy() {
        onDestroyView()
    }

    fun onDestroyView() {
        mView = null
    }
}
