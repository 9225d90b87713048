// Stand-in for Tencent MMKV (com.tencent:mmkv: its native libmmkv.so needs Android's liblog and
// bionic, so it does not load on the JVM). A key-value store kept in the app's SharedPreferences
// file "mmkv.default", with only the members the app calls.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {
    private static SharedPreferences sPrefs;
    private static String sRootDir;
    private static MMKV sDefault;

    private MMKV() {
    }

    public static String initialize(Context context) {
        sPrefs = context.getApplicationContext().getSharedPreferences("mmkv.default", Context.MODE_PRIVATE);
        sRootDir = context.getFilesDir().getAbsolutePath() + "/mmkv";
        sDefault = new MMKV();
        return sRootDir;
    }

    public static MMKV defaultMMKV() {
        if (sDefault == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return sDefault;
    }

    public boolean encode(String key, String value) {
        return sPrefs.edit().putString(key, value).commit();
    }

    public boolean encode(String key, long value) {
        return sPrefs.edit().putLong(key, value).commit();
    }

    public boolean encode(String key, int value) {
        return sPrefs.edit().putInt(key, value).commit();
    }

    public boolean encode(String key, boolean value) {
        return sPrefs.edit().putBoolean(key, value).commit();
    }

    public String decodeString(String key, String defaultValue) {
        return sPrefs.getString(key, defaultValue);
    }

    public long decodeLong(String key, long defaultValue) {
        return sPrefs.getLong(key, defaultValue);
    }

    public int decodeInt(String key, int defaultValue) {
        return sPrefs.getInt(key, defaultValue);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        return sPrefs.getBoolean(key, defaultValue);
    }
}
