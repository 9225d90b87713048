/*
 * Fetches an auth token through AuthTokenBridge and, when the response is valid, stores the user
 * id, token, formatted phone, nickname and icon through FlymeAccountHelper; the response is
 * returned either way.
 */
package com.alnovia.auto.account.core.remote;

import com.alnovia.auto.account.core.bridge.AuthTokenBridge;
import com.alnovia.auto.account.core.helper.FlymeAccountHelper;
import com.alnovia.auto.account.core.log.Logger;
import com.alnovia.auto.account.core.phone.PhoneFormatter;
import com.alnovia.auto.account.core.response.AuthTokenData;

public final class AuthTokenController2 {

    public static AuthTokenData refreshAccessToken() {
        AuthTokenData authTokenData = AuthTokenBridge.INSTANCE.getAuthToken();
        // Valid means code 200, a user id other than -1 and a non-empty access token; any other
        // response is only logged, so callers must check the returned data themselves.
        if (authTokenData.getCode() == 200 && authTokenData.getUserId() != -1 &&
                authTokenData.getAccessToken().length() > 0) {
            Logger.i("AuthTokenController",
                    "refreshAccessToken success, update account info");
            FlymeAccountHelper.INSTANCE.updateAccountInfo(String.valueOf(authTokenData.getUserId()),
                    authTokenData.getAccessToken(),
                    PhoneFormatter.format(authTokenData.getPhone()),
                    authTokenData.getNickname(), authTokenData.getIcon());
        } else {
            Logger.e("AuthTokenController", "refreshAccessToken fail, authTokenData: " + authTokenData);
        }
        return authTokenData;
    }
}
