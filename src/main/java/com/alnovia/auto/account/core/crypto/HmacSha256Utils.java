/*
 * Computes an HMAC-SHA256 of a string under a string key and returns the digest as standard
 * Base64, or null when the JCA algorithm lookup or key setup fails.
 */
package com.alnovia.auto.account.core.crypto;

import com.alnovia.auto.account.core.log.Logger;
import com.alnovia.auto.account.core.text.StringBuilderFactory;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class HmacSha256Utils {

    private static final String TAG = "SHA256Utils";

    private static final String HMAC_SHA_256 = "HmacSHA256";

    public static String hmacSha256Sign(String data, String secretKey) {
        String hashInBase64 = null;
        try {
            Mac sha256Hmac = Mac.getInstance(HMAC_SHA_256);
            // Key and data bytes come from String.getBytes() with the platform default charset, so
            // signer and verifier must share that encoding.
            SecretKeySpec secretSpec = new SecretKeySpec(secretKey.getBytes(), "UTF-8");
            sha256Hmac.init(secretSpec);
            byte[] hash = sha256Hmac.doFinal(data.getBytes());
            hashInBase64 = Base64.getEncoder().encodeToString(hash);
        } catch (NoSuchAlgorithmException | InvalidKeyException | IllegalStateException e) {
            Logger.e(TAG, StringBuilderFactory.create("exception get hmacSHA256Sign: ")
                    .append(e.getMessage())
                    .toString());
        }
        return hashInBase64;
    }

}
