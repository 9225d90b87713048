package com.alnovia.auto.stubs.account;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.os.Bundle;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAccountManager;

/**
 * Host fix for Robolectric's AccountManager: a device's AccountManager stores a user-data entry
 * whose value is null (it reads back as null), where Robolectric's shadow fails on it. The entries
 * with null values are left out, which reads back the same.
 */
@Implements(AccountManager.class)
public class ShadowAccountManagerNullExtras extends ShadowAccountManager {

    @Implementation
    @Override
    protected boolean addAccountExplicitly(Account account, String password, Bundle userdata) {
        Bundle extras = null;
        if (userdata != null) {
            extras = new Bundle();
            for (String key : userdata.keySet()) {
                if (userdata.getString(key) != null) {
                    extras.putString(key, userdata.getString(key));
                }
            }
        }
        return super.addAccountExplicitly(account, password, extras);
    }
}
