/*
 * Static helpers that pack a service type and an optional byte payload into UTF-8 JSON bytes,
 * build random strings from a fixed alphabet, and report whether the app runs as the system user.
 */
package com.jallatec.eas.framework.sdk.util;

import android.content.Context;
import android.os.UserManager;
import android.util.Base64;

import com.jallatec.eas.framework.sdk.common.annotation.KeepForSdk;

import java.util.Random;

import org.json.JSONObject;

@KeepForSdk
public class ToolsUtils {
    public static final String STRING = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789@#&";

    /**
     * The payload is Base64-encoded under "mAttachParam"; a null payload makes put drop that key,
     * so only "remoteType" remains, and any exception yields null.
     */
    public static byte[] generateAttachParams(int targetServiceType, byte[] attachParams) {
        byte[] byteArray = null;
        try {
            String attachParamStr = null == attachParams ? null : Base64.encodeToString(attachParams, Base64.DEFAULT);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("remoteType", targetServiceType);
            jsonObject.put("mAttachParam", attachParamStr);
            byteArray = jsonObject.toString().getBytes("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return byteArray;
    }

    /**
     * 生成随机数字和字母,
     */
    public static String getRandomString(int length) {
        // Any length below 2 yields "", including 1.
        if (2 > length) {
            return "";
        }

        Random random = new Random();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; i++) {
            // Each character is drawn uniformly from the 65 characters of STRING.
            int number = random.nextInt(STRING.length());
            sb.append(STRING.charAt(number));
        }
        return sb.toString();
    }

    public static boolean isSystemUser(Context context) {
        if (null == context) {
            return false;
        }
        return ((UserManager) context.getApplicationContext().getSystemService(Context.USER_SERVICE)).isSystemUser();
    }
}
