/*
 * Keeps one logged-in account of a single account type in the Android AccountManager, with its
 * partner and Flyme fields stored as user data, and mirrors the current account in an in-memory
 * AccountData. init must run before any other method: it sets the manager and fills the cache.
 * Being logged in means having a non-empty password. logout clears the password of every account
 * of the type, and login calls logout first, then either updates the account whose id matches or
 * adds a new one. Each update method writes a field only when it differs from the stored value,
 * then reloads the cache once.
 */
package com.alnovia.auto.account.core.authenticator

import android.accounts.Account
import android.accounts.AccountManager
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import com.alnovia.auto.account.core.log.Logger

/**
 * Lint permission warnings are suppressed for the whole object, so every AccountManager call here
 * relies on the app already holding whatever access the platform requires.
 */
@SuppressLint("MissingPermission")
internal object AccountManagerHelper {
    private const val TAG = "AccountCore-AccountManagerHelper"
    /**
     * Every lookup filters on this type, so accounts of any other type are never seen or changed
     * here.
     */
    private const val ACCOUNT_TYPE = "com.alnovia.auto.account"
    /**
     * Keys under which each AccountData field is kept as user data; getAccount identifies an
     * account by the value under KEY_ACCOUNT_ID, not by its name.
     */
    private const val KEY_ACCOUNT_ID = "id"
    private const val KEY_PARTNER_ACCOUNT_ID = "partner_id"
    private const val KEY_PARTNER_INFO = "partner_info"
    private const val KEY_FLYME_ACCOUNT_ID = "flyme_id"
    private const val KEY_FLYME_INFO = "flyme_info"

    /**
     * Set only by init; calling any other method before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mAccountManager : AccountManager
    /**
     * Refreshed by loadData and cleared by logout. When no account is logged in, loadData leaves
     * it untouched, so values cleared by logout stay cleared.
     */
    val cachedData = AccountData()

    fun init(context: Context) {
        mAccountManager = AccountManager.get(context)
        loadData()
    }

    /**
     * Walks the accounts in the order AccountManager returns them, and the first one with a
     * non-empty password wins. If two accounts both held passwords, the first listed would be
     * returned.
     */
    fun getCurrentAccount() : Account? {
        val accounts = mAccountManager.getAccountsByType(ACCOUNT_TYPE)
        accounts.let { list ->
            for (account in list) {
                // Use password as a login state
                val password = mAccountManager.getPassword(account)
                if(!password.isNullOrEmpty()) {
                    Logger.debug(TAG, "getCurrentAccount is ${account.name}")
                    return@getCurrentAccount account
                }
            }
        }
        Logger.warn(TAG, "getCurrentAccount is null")
        return null
    }

    /**
     * Compares the stored id with == as strings and returns the first match, whether or not that
     * account is logged in. A null accountId matches an account that has no id stored.
     */
    fun getAccount(accountId: String?) : Account? {
        Logger.debug(TAG, "getAccount start, accountId: $accountId")
        val accounts = mAccountManager.getAccountsByType(ACCOUNT_TYPE)
        for (account in accounts) {
            val id = mAccountManager.getUserData(account, KEY_ACCOUNT_ID)
            if(id == accountId) {
                Logger.debug(TAG, "getAccount success, account: $account")
                return account
            }
        }

        return null
    }

    /**
     * Reads the partner id from the store rather than the cache, and reloads the cache when the
     * two differ, so the cache catches up with writes made outside these methods. Returns false
     * when no one is logged in.
     */
    fun isPartnerLoggedIn() : Boolean {
        var account = getCurrentAccount()
        account ?: return false
        val partnerId = mAccountManager.getUserData(account, KEY_PARTNER_ACCOUNT_ID)
        if(partnerId != cachedData.partnerId)
            loadData()
        return !partnerId.isNullOrEmpty()
    }

    /**
     * Looks the account up by id rather than by login state, so it also answers for accounts that
     * are logged out.
     */
    fun getAccountPartnerInfo(accountId: String) : String? {
        var account = getAccount(accountId)
        if (account == null) {
            Logger.warn(TAG, "not logged on")
            return null
        }

        return mAccountManager.getUserData(account, KEY_PARTNER_INFO)
    }

    /**
     * Needs an account and a non-empty partnerId, and returns true even when nothing changed. A
     * null or empty partnerInfo is skipped, so it never clears stored info. Example: same
     * partnerId with new info gives one write and one reload.
     */
    fun updatePartnerUserData(account: Account?, accountData: AccountData) : Boolean {
        if(account == null) {
            Logger.error(TAG, "updatePartnerUserData error, account is null")
            return false
        } else if(accountData.partnerId.isNullOrEmpty()) {
            Logger.error(TAG, "updatePartnerUserData error, input partnerId is null")
            return false
        }

        var needsReloadData = false
        accountData.partnerId?.let {
            if(it != mAccountManager.getUserData(account, KEY_PARTNER_ACCOUNT_ID)) {
                mAccountManager.setUserData(account, KEY_PARTNER_ACCOUNT_ID, accountData.partnerId)
                Logger.info(TAG, "update partnerId success")
                needsReloadData = true
            }
        }
        if(!accountData.partnerInfo.isNullOrEmpty()
            && accountData.partnerInfo != mAccountManager.getUserData(account, KEY_PARTNER_INFO)) {
            mAccountManager.setUserData(account, KEY_PARTNER_INFO, accountData.partnerInfo)
            Logger.info(TAG, "update partnerRefreshToken success")
            needsReloadData = true
        }

        if(needsReloadData)
            loadData()

        return true
    }


    /**
     * Exceptions from removeAccountExplicitly are caught and logged, and the method then returns
     * false.
     */
    fun removeAccount(account: Account?) : Boolean {
        Logger.info(TAG, "remove start")
        var result = false
        try {
            result = mAccountManager.removeAccountExplicitly(account)
            Logger.info(TAG, "remove result: $result")
        } catch (e: Exception) {
            Logger.error(TAG, "remove error: ${e.message}")
        }
        Logger.info(TAG, "remove success, result: $result")
        return result
    }

    /**
     * Acts on the current account and discards the result. With no one logged in,
     * updateFlymeUserData logs an error and nothing is stored.
     */
    fun updateFlymeData(accountData: AccountData) {
        updateFlymeUserData(getCurrentAccount(), accountData)
    }

    /**
     * Returns false either when there is no current account or when its Flyme id is null or empty.
     */
    fun isFlymeLoggedIn() : Boolean {
        var account = getCurrentAccount()

        val flymeId = getCurrentAccount()?.let {
            mAccountManager.getUserData(it, KEY_FLYME_ACCOUNT_ID)
        } ?: return false

        return !flymeId.isNullOrEmpty()
    }

    /**
     * Looks the account up by id, so it works whatever the login state.
     */
    fun getAccountFlymeId(accountId: String): String? {
        var account = getAccount(accountId)
        if (account == null) {
            Logger.warn(TAG, "getAccountFlymeId fail, account is null")
            return null
        }

        return mAccountManager.getUserData(account, KEY_FLYME_ACCOUNT_ID)
    }

    /**
     * Follows the same rules as updatePartnerUserData: flymeId is required, flymeInfo is written
     * only when non-empty and different, and the result is true even when nothing changed.
     */
    fun updateFlymeUserData(account: Account?, accountData: AccountData) : Boolean {
        if(account == null) {
            Logger.error(TAG, "updateFlymeUserData error, account is null")
            return false
        } else if(accountData.flymeId.isNullOrEmpty()) {
            Logger.error(TAG, "updateFlymeUserData error, input flymeId is null")
            return false
        }

        var needsReloadData = false
        accountData.flymeId?.let {
            if(it != mAccountManager.getUserData(account, KEY_FLYME_ACCOUNT_ID)) {
                mAccountManager.setUserData(account, KEY_FLYME_ACCOUNT_ID, accountData.flymeId)
                Logger.info(TAG, "update flymeId success")
                needsReloadData = true
            }
        }
        if(!accountData.flymeInfo.isNullOrEmpty()
            && accountData.flymeInfo != mAccountManager.getUserData(account, KEY_FLYME_INFO)) {
            mAccountManager.setUserData(account, KEY_FLYME_INFO, accountData.flymeInfo)
            Logger.info(TAG, "update flymeInfo success")
            needsReloadData = true
        }

        if(needsReloadData)
            loadData()

        return true
    }

    /**
     * Targets the current account only; without a logged-in account nothing is written.
     */
    fun updatePartnerData(accountData: AccountData) {
        updatePartnerUserData(getCurrentAccount(), accountData)
    }

    /**
     * Sets both Flyme keys to null. The reload that follows reads the current account, which may
     * be a different account from the one passed in.
     */
    fun cleanFlymeAccountData(account: Account?): Boolean {
        if (account == null) {
            Logger.warn(TAG, "cleanFlymeAccountData fail, not logged on")
            return false
        }

        mAccountManager.setUserData(account, KEY_FLYME_ACCOUNT_ID, null)
        mAccountManager.setUserData(account, KEY_FLYME_INFO, null)
        Logger.warn(TAG, "cleanFlymeAccountData success")
        // reset cache
        loadData()
        return true
    }

    /**
     * Copies every field from the current account. With none, the cache keeps its previous values.
     */
    private fun loadData() {
        getCurrentAccount()?.let {
            cachedData.name = it.name
            cachedData.password = mAccountManager.getPassword(it)
            cachedData.id = mAccountManager.getUserData(it, KEY_ACCOUNT_ID)
            cachedData.partnerId = mAccountManager.getUserData(it, KEY_PARTNER_ACCOUNT_ID)
            cachedData.partnerInfo = mAccountManager.getUserData(it, KEY_PARTNER_INFO)
            cachedData.flymeId = mAccountManager.getUserData(it, KEY_FLYME_ACCOUNT_ID)
            cachedData.flymeInfo = mAccountManager.getUserData(it, KEY_FLYME_INFO)
            Logger.info(TAG, "loadData success")
        } ?: Logger.warn(TAG, "not logged on")
    }

    /**
     * With a name the data is a login (see [login]). Without one it updates the current account:
     * its partner data when partnerId is set, its Flyme data when flymeId is set. True when a part
     * was saved.
     */
    fun saveAccountData(accountData: AccountData): Boolean {
        if (!accountData.name.isNullOrEmpty()) return login(accountData)
        val account = getCurrentAccount()
        // The two checks are separate vals, so the Flyme update still runs after a partner save.
        // Example: partnerId "p1" with an empty flymeId returns only the partner result.
        val partnerSaved = !accountData.partnerId.isNullOrEmpty() && updatePartnerUserData(account, accountData)
        val flymeSaved = !accountData.flymeId.isNullOrEmpty() && updateFlymeUserData(account, accountData)
        return partnerSaved || flymeSaved
    }

    @Synchronized
    fun login(accountData: AccountData) : Boolean {
        Logger.info(TAG, "login start")

        // Clears the cache and every password before validation, so the previous login is gone
        // even when this call then returns false.
        logout(false)

        // Both name and id are required: id to find an existing account, and name to create a new
        // one.
        if (accountData.name.isNullOrEmpty() || accountData.id.isNullOrEmpty()) {
            Logger.error(TAG, "login error: Illegal parameter, name: ${accountData.name}")
            return false
        }

        // 1. check is account exist
        val existAccount = getAccount(accountData.id!!)

        // Re-login wipes the stored partner and Flyme data first, so fields missing from
        // accountData stay empty. Because logout cleared every password, the loadData here
        // normally finds no current account and leaves the cache cleared.
        if(existAccount != null) {
            Logger.info(TAG, "login old account, update data")
            // if is old user, means relogin, current account flyme and partner data need clean
            cleanFlymeAccountData(existAccount)
            mAccountManager.setUserData(existAccount, KEY_PARTNER_ACCOUNT_ID, null)
            mAccountManager.setUserData(existAccount, KEY_PARTNER_INFO, null)
            Logger.warn(TAG, "cleanPartnerAccountData success")
            loadData()
            try {
                // An account with this id but a different name is rejected, after its partner
                // data, Flyme data and password have already been cleared.
                if (!accountData.name.isNullOrEmpty() && accountData.name != existAccount.name) {
                    Logger.error(TAG, "update error, The account name passed in is different from the login account name")
                    return false
                }

                if (!accountData.id.isNullOrEmpty() && accountData.id != mAccountManager.getUserData(existAccount, KEY_ACCOUNT_ID)) {
                    Logger.error(TAG, "update error, The account id passed in is different from the login account id")
                    return false
                }

                var needsReloadData = false

                // logout nulled the stored password, so any non-empty password counts as different
                // and is written, which makes this account current again. With an empty password
                // the account stays logged out, but the data below is still stored.
                if(!accountData.password.isNullOrEmpty()
                    && accountData.password != mAccountManager.getPassword(existAccount)) {
                    mAccountManager.setPassword(existAccount, accountData.password)
                    Logger.info(TAG, "update password success")
                    needsReloadData = true
                }

                if(needsReloadData)
                    loadData()

                // Both updates always run. Example: empty partnerId and flymeId "f1" give false ||
                // true = true. When neither id is given, the result is false even if the password
                // was set.
                val partnerUserDataResult = updatePartnerUserData(existAccount, accountData)
                val flymeUserDataResult = updateFlymeUserData(existAccount, accountData)
                return partnerUserDataResult || flymeUserDataResult
            } catch (e: Exception) {
                Logger.error(TAG, "update error, ${e.message}")
                e.printStackTrace()
            }
            return false
        } else {
            // Password and all user data go in one addAccountExplicitly call, and null fields are
            // put into the bundle as null strings.
            val newAccount = Account(accountData.name!!, ACCOUNT_TYPE)
            Logger.info(TAG, "login new account")

            return try {
                val extraData = Bundle()
                extraData.putString(KEY_ACCOUNT_ID, accountData.id)
                extraData.putString(KEY_PARTNER_ACCOUNT_ID, accountData.partnerId)
                extraData.putString(KEY_PARTNER_INFO, accountData.partnerInfo)
                extraData.putString(KEY_FLYME_ACCOUNT_ID, accountData.flymeId)
                extraData.putString(KEY_FLYME_INFO, accountData.flymeInfo)
                val result = mAccountManager.addAccountExplicitly(newAccount, accountData.password, extraData)
                // On success loadData makes the new account current if its password is non-empty.
                // On failure the cache is cleared again, matching what logout left.
                if (result) {
                    loadData()
                    Logger.info(TAG, "onLogin success")
                    Logger.debug(TAG, "onLogin success, account: $newAccount")
                } else {
                    cachedData.name = null
                    cachedData.password = null
                    cachedData.id = null
                    cachedData.partnerId = null
                    cachedData.partnerInfo = null
                    cachedData.flymeId = null
                    cachedData.flymeInfo = null
                    Logger.info(TAG, "reset account data")
                    Logger.error(TAG, "onLogin error, accountName: ${accountData.name}")
                }
                result
            } catch (e: Exception) {
                Logger.error(TAG, "onLogin error, ${e.message}")
                false
            }
        }
    }

    /**
     * Returns true when no account has this id, so a missing account is reported the same as a
     * removed one.
     */
    @Synchronized
    fun removeAccountById(accountId: String) : Boolean {
        Logger.debug(TAG, "remove start, accountId:$accountId")
        var account = AccountManagerHelper.getAccount(accountId)
        if (account == null) {
            Logger.warn(TAG, "remove fail, account is null")
            return true
        }

        return AccountManagerHelper.removeAccount(account)
    }

    /**
     * With isRemove the current account is deleted first. Afterwards every password of the type is
     * cleared, so no account counts as logged in.
     */
    @Synchronized
    fun logout(isRemove: Boolean) : Boolean {
        Logger.info(TAG, "logout start")

        // reset account data
        cachedData.name = null
        cachedData.password = null
        cachedData.id = null
        cachedData.partnerId = null
        cachedData.partnerInfo = null
        cachedData.flymeId = null
        cachedData.flymeInfo = null
        Logger.info(TAG, "reset account data")

        if (isRemove) {
            val account = getCurrentAccount()
            if (account != null) {
                removeAccount(account)
            }
        }

        val accounts = mAccountManager.getAccountsByType(ACCOUNT_TYPE)
        var res = false
        // Returns false if a setPassword call throws; passwords cleared before the failure stay
        // cleared.
        try {
            for (account in accounts) {
                mAccountManager.setPassword(account, null)
                Logger.debug(TAG, "logout is setPassword account:${account.name} password is null")
            }
            res = true
        } catch (e: Exception) {
            Logger.error(TAG, "logout error, ${e.message}")
        }

        return res
    }

    /**
     * Builds a fresh snapshot of every account of the type, logged out ones and passwords
     * included, without touching cachedData.
     */
    fun getAccountDataList(): ArrayList<AccountData> {
        val accountDataList = ArrayList<AccountData>()
        val accounts = mAccountManager.getAccountsByType(ACCOUNT_TYPE)
        for (account in accounts) {
            val name = account.name
            val password = mAccountManager.getPassword(account)
            val accountId = mAccountManager.getUserData(account, KEY_ACCOUNT_ID)
            val partnerId = mAccountManager.getUserData(account, KEY_PARTNER_ACCOUNT_ID)
            val partnerInfo = mAccountManager.getUserData(account, KEY_PARTNER_INFO)
            val flymeId = mAccountManager.getUserData(account, KEY_FLYME_ACCOUNT_ID)
            val flymeInfo = mAccountManager.getUserData(account, KEY_FLYME_INFO)
            accountDataList.add(AccountData(name = name, password = password, id = accountId, partnerId = partnerId, partnerInfo = partnerInfo, flymeId = flymeId, flymeInfo = flymeInfo))
        }
        Logger.debug(TAG, "getAccountDataList success, accountDataList: $accountDataList")
        return accountDataList
    }

}
