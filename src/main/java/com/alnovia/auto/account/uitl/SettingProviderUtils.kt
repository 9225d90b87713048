/*
 * Reads and writes Android System, Global and Secure settings through the ContentResolver of
 * AccountCenterApplication.sContext. Most methods catch exceptions, print the stack trace and fall
 * back to a default, 0 or false. getInt, putInt and putString do not catch, so their failures
 * reach the caller. The per-user variants call hidden Settings.System methods through ReflectUtils
 * and catch only four reflection exceptions.
 */
package com.alnovia.auto.account.uitl

import android.content.ContentResolver
import android.os.Process
import android.provider.Settings

import com.alnovia.auto.account.AccountCenterApplication
import com.alnovia.auto.design.utils.ReflectUtils
import com.jallaza.commonlib.util.GLog

import java.lang.reflect.InvocationTargetException

object SettingProviderUtils {
    private const val TAG = "SettingProviderUtils"
    /**
     * 获取setting provider中global路径中的int值
     * @param key key
     * @return 对应的value值，没有则返回默认值
     */
    fun getGlobalInt(key:String?,defaultValue:Int):Int {
        var value = defaultValue;
        try{
            // A key that is missing or not a number yields defaultValue from the platform call.
            // Any other exception also leaves value at defaultValue.
            value = Settings.Global.getInt(AccountCenterApplication.sContext.contentResolver, key, defaultValue)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return value
    }

    fun getGlobalLong(key:String?,defaultValue:Long):Long {
        var value = defaultValue;
        try{
            value = Settings.Global.getLong(AccountCenterApplication.sContext.contentResolver, key, defaultValue)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return value
    }


    /**
     * 获取setting provider中int值
     * @param key key
     * @return 对应的value值，没有则返回0
     */ fun getInt(key: String?): Int {
        // There is no try here, so an exception propagates. A missing key returns 0.
        val value = Settings.System.getInt(
            AccountCenterApplication.sContext.contentResolver,
            key,
            0,
        );
        return value
    }


    /**
     * 获取setting provider中指定用户的int值
     * @param key key
     * @param userId 用户id
     * @return 对应的value值，没有则返回0
     */
    fun getIntForUser(key: String, userId: Int): Int {
        var value = 0
        try {
            // The method is looked up by name and parameter types. Int::class.java is the
            // primitive int, which matches the int parameter.
            val method = ReflectUtils.from("android.provider.Settings\$System").method(
                "getIntForUser",
                ContentResolver::class.java,
                String::class.java,
                Int::class.java
            )
            val result = method.invoke(
                null,
                AccountCenterApplication.sContext.contentResolver,
                key,
                userId
            )
            // A result that is not an Int is logged and leaves 0. Exceptions other than the four
            // caught below propagate to the caller.
            if (result is Int) {
                value = result
                GLog.d(TAG, "getIntForUser: key: $key ,userId: $userId ,result: $result")
            } else {
                GLog.e(TAG, "getIntForUser: type error")
            }
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        }
        return value
    }

    fun getSecureInt(key: String?):Int{
        try {
            // Without a default, a missing key throws SettingNotFoundException, so 0 is returned
            // both for a stored 0 and for an absent key.
            return Settings.Secure.getInt(AccountCenterApplication.sContext.contentResolver,
                key)
        } catch (e: Settings.SettingNotFoundException) {
            GLog.d(TAG, "getSecureInt fail, return 0. e:" + e)
            e.printStackTrace()
        }
        return 0;
    }

    /**
     * 获取setting provider中string值
     * @param key key
     * @return 对应的value值，没有则返回"0"
     */
    fun getString(key: String?): String {
        try {
            // Any exception thrown in this block makes the method return "0".
            val value = Settings.System.getString(
                AccountCenterApplication.sContext.contentResolver,
                key);
            return value;
        } catch (e: Exception) {
            GLog.d(TAG, "getInt fail, return empty. e:$e")
            e.printStackTrace()
        }
        return "0";
    }

    /**
     * 保存int值到setting provider的global路径下
     * @param key key
     * @param value value值
     */
    fun putGlobalInt(
        key: String?,
        value: Int,
    ): Boolean {
        try {
            // Writing Global settings needs the WRITE_SECURE_SETTINGS permission. A
            // SecurityException is caught and gives false.
            return Settings.Global.putInt(
                AccountCenterApplication.sContext.contentResolver,
                key,
                value,
            ) ;
        } catch (e: Exception) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 保存long值到setting provider的global路径下
     * @param key key
     * @param value value值
     */
    fun putGlobalLong(
        key: String?,
        value: Long,
    ): Boolean {
        try {
            return Settings.Global.putLong(
                AccountCenterApplication.sContext.contentResolver,
                key,
                value,
            ) ;
        } catch (e: Exception) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * 保存string值到setting provider的global路径下
     * @param key key
     * @param value value值
     */
    fun putGlobalString(
        key: String?,
        value: String?
    ): Boolean {
        try {
            return Settings.Global.putString(
                AccountCenterApplication.sContext.contentResolver,
                key,
                value
            );
        } catch (e: Exception) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 保存int值到setting provider中
     * @param key key
     * @param value value值
     */
    fun putInt(
        key: String?,
        value: Int,
    ): Boolean {
        // Unlike the Global writers, this has no try, so a failed write throws to the caller.
        val result = Settings.System.putInt(
            AccountCenterApplication.sContext.contentResolver,
            key,
            value,
        );
        return result;
    }

    /**
     * 保存int值到setting provider中
     * @param key key
     * @param value value值
     */
    fun putIntForUser(
        key: String,
        value: Int,
    ): Boolean {
        val uid: Int = Process.myUid();
        // Android gives each user a uid range of 100000, so the division gives the user id: uid
        // 1010123 maps to user 10, and uid 10123 maps to user 0.
        return putIntForUser(key, value, uid / 100000)
    }

    /**
     * 保存int值到setting provider中指定用户下
     * @param key key
     * @param value value值
     * @param userId 用户id
     */
    fun putIntForUser(key: String, value: Int, userId: Int): Boolean {
        var result = false
        try {
            // The three parameters after ContentResolver are the key, the value and the user id,
            // and the two Int types are both primitive int.
            val method = ReflectUtils.from("android.provider.Settings\$System").method(
                "putIntForUser",
                ContentResolver::class.java,
                String::class.java, Int::class.java, Int::class.java
            )
            val res = method.invoke(
                null,
                AccountCenterApplication.sContext.contentResolver,
                key, value, userId
            )
            GLog.d(TAG, "putIntForUser: key: $key ,value:$value ,userId: $userId ,result: $res")
            // The log above shows the raw result. A non-Boolean result leaves false.
            if (res is Boolean) {
                result = res
            }
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        }
        return result
    }

    fun putSecureInt(key: String?, value: Int): Boolean {
        try {
            // A missing permission or any other exception leads to false.
            return Settings.Secure.putInt(AccountCenterApplication.sContext.contentResolver,
                key,
                value);
        } catch (e: Exception) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * 保存string值到setting provider中
     * @param key key
     * @param value value值
     */
    fun putString(
        key: String?,
        value: String?,
    ): Boolean {
        // There is no catch, so exceptions reach the caller.
        val result = Settings.System.putString(
            AccountCenterApplication.sContext.contentResolver,
            key,
            value
        );
        return result;
    }
}
