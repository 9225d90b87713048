/*
 * Keeps string values in SharedPreferences files that are separated by process. Each file is named
 * with the current process name, or the package name when none is found, followed by the given
 * name or "_default". Every read and write resolves its file through getPrefs, so the same key
 * used from different processes lands in different files.
 */
package com.alnovia.auto.account.core.prefs

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.alnovia.auto.account.core.appinfo.ProcessUtils

object PrefsHelper {
    fun getPref(context: Application, key: String, name: String?): String? {
        // A missing key returns an empty string, not null.
        return getPrefs(context, name).getString(key, "")
    }

    /**
     * 清空所有存储
     */
    fun clearAll(context: Application, name: String?) {
        val preferences = getPrefs(context, name)
        preferences.edit().clear().apply()
    }

    fun putValue(context: Application, key: String, value: String?, name: String?) {
        val preferences = getPrefs(context, name)
        val edit = preferences.edit()
        edit.putString(key, value)
        edit.apply()
    }

    fun getPrefs(application: Application, name: String?): SharedPreferences {
        // For example, a null name in process "com.x:push" selects the file "com.x:push_default".
        val lname = if (name.isNullOrEmpty()) "_default" else name
        val curProcess = ProcessUtils.getCurrentProcessName(application)
        val p = application.getSharedPreferences(
            (curProcess ?: application.packageName) + lname,
            Context.MODE_PRIVATE
        )
        return p
    }

    /**
     * 清空对应Key 所有存储
     */
    fun removeValue(context: Application, key: String, name: String?) {
        val preferences = getPrefs(context, name)
        preferences.edit().remove(key).apply()
    }

    /**
     * 应用拥有账号扫码授权权限的包名列表
     */
    fun saveAuthPackageNames(context: Application, value: String?, name: String?) {
        val preferences = getPrefs(context, name)
        // Unlike the other writers, commit writes synchronously on the calling thread; the value
        // is always stored under this fixed key.
        preferences.edit().putString("key_app_auth_package_names", value).commit()
    }
}
