package com.alnovia.auto.account.core.remote;

import com.alnovia.auto.account.core.bridge.AuthTokenBridge;
import com.alnovia.auto.account.core.helper.FlymeAccountHelper;
import com.alnovia.auto.account.core.log.Logger;
import com.alnovia.auto.account.core.phone.PhoneFormatter;
import com.alnovia.auto.account.core.response.AuthTokenData;

public final class AuthTokenController2 {

    /**
     * The token data is returned whether or not the refresh succeeded, so callers can check the
     * code themselves.
     */
    public static AuthTokenData refreshAccessToken() {
        AuthTokenData authTokenData = AuthTokenBridge.getAuthToken();
        // Success needs all three: code 200, a userId other than -1, and a non-empty access token.
        // Otherwise the stored account info is left untouched.
        if (authTokenData.code == 200 && authTokenData.userId != -1 &&
                authTokenData.accessToken.length() > 0) {
            Logger.i("AuthTokenController",
                    "refreshAccessToken success, update account info");
            // The userId is stored as its decimal string, for example 12345 becomes "12345".
            FlymeAccountHelper.updateAccountInfo(FlymeAccountHelper.INSTANCE, String.valueOf(authTokenData.userId),
                    authTokenData.accessToken,
                    PhoneFormatter.format(authTokenData.phone),
                    authTokenData.nickname, authTokenData.icon, 2);
        } else {
            Logger.e("AuthTokenController", "refreshAccessToken fail, authTokenData: " + authTokenData);
        }
        return authTokenData;
    }
}
