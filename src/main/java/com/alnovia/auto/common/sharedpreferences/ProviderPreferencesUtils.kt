/*
 * Gives typed read, write, remove and clear access to a named preferences file from any process.
 * In the main process each call goes straight to the local getConfig, saveConfig, applyConfig,
 * removeConfig or clearAllConfig function. In other processes it goes through PreferencesProvider
 * by way of the ContentResolver, with the file name and key built into the URI by
 * PreferencesProvider.getUri. Reads send a type name and the default in the query projection and
 * take the answer from the first row's "value" column. Writes send the value plus a "__save" flag,
 * while null writes, removes and clears become deletes.
 */
package com.alnovia.auto.common.sharedpreferences

import android.content.ContentValues
import android.content.Context
import android.content.SharedPreferences
import android.database.ContentObserver
import android.database.Cursor
import android.util.Log
import com.alnovia.auto.common.system.isMainProcess

private const val TAG = "ProviderPreferencesUtil"

/**
 * File name used by every function here when the caller passes none.
 */
private const val DEFAULT_FILE_NAME = "_provider"

/**
 * 从Provider获取某些键的配置值（字符串）
 */
fun getConfigAsProvider(context: Context, key: String, defValue: String? = null, fileName: String = DEFAULT_FILE_NAME): String? {
    var value: String? = defValue
    if (isMainProcess(context)) {
        return getConfig(context, key, defValue, fileName)
    } else {
        // The projection array carries a type tag and the default rather than column names; with a
        // null defValue its second entry is null.
        val cursor = context.contentResolver.query(PreferencesProvider.getUri(context, fileName, key), arrayOf("String", defValue), null, null, null)
        // When the cursor is null or empty, or lacks a "value" column, the value stays at
        // defValue.
        getValueText(cursor)?.let {
            value = it
        }
    }
    return value
}

/**
 * 从Provider获取某些键的配置值（布尔值）
 */
fun getConfigAsProvider(context: Context, key: String, defValue: Boolean, fileName: String = DEFAULT_FILE_NAME): Boolean {
    var value: Boolean = defValue
    if (isMainProcess(context)) {
        return getConfig(context, key, defValue, fileName)
    } else {
        val cursor = context.contentResolver.query(PreferencesProvider.getUri(context, fileName, key), arrayOf("Boolean", "$defValue"), null, null, null)
        getValueText(cursor)?.let {
            // toBoolean gives true only for "true" in any letter case, so any other stored text
            // yields false rather than defValue.
            value = it.toBoolean()
        }
    }
    return value
}

/**
 * 从Provider获取某些键的配置值（整数）
 */
fun getConfigAsProvider(context: Context, key: String, defValue: Int, fileName: String = DEFAULT_FILE_NAME): Int {
    var value: Int = defValue
    if (isMainProcess(context)) {
        return getConfig(context, key, defValue, fileName)
    } else {
        val cursor = context.contentResolver.query(PreferencesProvider.getUri(context, fileName, key), arrayOf("Int", "$defValue"), null, null, null)
        getValueText(cursor)?.let {
            // Text that is not a decimal integer makes toInt throw NumberFormatException, which
            // reaches the caller, because getValueText has already returned.
            value = it.toInt()
        }
    }
    return value
}

/**
 * 从Provider获取某些键的配置值（长整型）
 */
fun getConfigAsProvider(context: Context, key: String, defValue: Long, fileName: String = DEFAULT_FILE_NAME): Long {
    var value: Long = defValue
    if (isMainProcess(context)) {
        return getConfig(context, key, defValue, fileName)
    } else {
        val cursor = context.contentResolver.query(PreferencesProvider.getUri(context, fileName, key), arrayOf("Long", "$defValue"), null, null, null)
        getValueText(cursor)?.let {
            // As with Int, text that is not a long integer throws NumberFormatException from
            // toLong.
            value = it.toLong()
        }
    }
    return value
}

/**
 * 从Provider获取某些键的配置值（单精度）
 */
fun getConfigAsProvider(context: Context, key: String, defValue: Float, fileName: String = DEFAULT_FILE_NAME): Float {
    var value: Float = defValue
    if (isMainProcess(context)) {
        return getConfig(context, key, defValue, fileName)
    } else {
        val cursor = context.contentResolver.query(PreferencesProvider.getUri(context, fileName, key), arrayOf("Float", "$defValue"), null, null, null)
        getValueText(cursor)?.let {
            // toFloat accepts forms such as "1.5" or "2", and throws NumberFormatException on
            // other text.
            value = it.toFloat()
        }
    }
    return value
}

/**
 * 从Provider取值
 */
private fun getValueText(cursor: Cursor?): String? {
    // Only the first row is read. The result is null when the cursor is null, has no rows or has
    // no "value" column, or when any exception is thrown while reading.
    var value: String? = null
    try {
        cursor?.let {
            if (it.moveToNext()) {
                val valueIndex = it.getColumnIndex("value")
                if (-1 == valueIndex) {
                    // return@let leaves just the let block, so value stays null and the cursor is
                    // still closed below.
                    return@let
                }
                value = it.getString(valueIndex)
            }
        }
    } catch (ex: Exception) {
        Log.e(TAG, "getValueText error, ${ex.message}")
    } finally {
        // Closing in finally releases the cursor even when getString throws. The cursor is closed
        // here, so callers must not use it afterwards.
        cursor?.close()
    }
    return value
}

/**
 * Runs only in the non-main-process branches of the save and apply functions. save is true when
 * called from saveConfigAsProvider and false when called from applyConfigAsProvider. The value is
 * stored under its own key in the ContentValues and then inserted on the key's URI.
 */
private fun putConfigAsProvider(context: Context, save: Boolean, key: String, value: Any?, fileName: String = DEFAULT_FILE_NAME) {
    val values = ContentValues()
    // A null value removes the key, as in the main process. Other unsupported types return
    // without inserting.
    when (value) {
        null -> {
            context.contentResolver.delete(PreferencesProvider.getUri(context, fileName, key), null, null)
            return
        }
        is Boolean -> values.put(key, value)
        is Int -> values.put(key, value)
        is Long -> values.put(key, value)
        is Float -> values.put(key, value)
        is String -> values.put(key, value)
        else -> return
    }
    // The flag travels in the same ContentValues as the value, so a single insert carries both the
    // data and the choice between save and apply.
    values.put("__save", save)
    context.contentResolver.insert(PreferencesProvider.getUri(context, fileName, key), values)
}

/**
 * 将某些键值对保存到Provider（整数）
 */
fun saveConfigAsProvider(context: Context, key: String, value: Int, fileName: String = DEFAULT_FILE_NAME) {
    // Every save overload follows this shape: a direct saveConfig in the main process, or an
    // insert with save=true through the provider elsewhere.
    if (isMainProcess(context)) saveConfig(context, key, value, fileName)
    else putConfigAsProvider(context, true, key, value, fileName)
}

/**
 * 将某些键值对保存到Provider（整数）
 */
fun applyConfigAsProvider(context: Context, key: String, value: Int, fileName: String = DEFAULT_FILE_NAME) {
    // Every apply overload mirrors its save partner but sends save=false outside the main process.
    if (isMainProcess(context)) applyConfig(context, key, value, fileName)
    else putConfigAsProvider(context, false, key, value, fileName)
}

/**
 * 将某些键值对保存到Provider（单精度）
 */
fun saveConfigAsProvider(context: Context, key: String, value: Float, fileName: String = DEFAULT_FILE_NAME) {
    if (isMainProcess(context)) saveConfig(context, key, value, fileName)
    else putConfigAsProvider(context, true, key, value, fileName)
}

/**
 * 将某些键值对保存到Provider（单精度）
 */
fun applyConfigAsProvider(context: Context, key: String, value: Float, fileName: String = DEFAULT_FILE_NAME) {
    if (isMainProcess(context)) applyConfig(context, key, value, fileName)
    else putConfigAsProvider(context, false, key, value, fileName)
}

/**
 * 将某些键值对保存到Provider（字符串）
 */
fun saveConfigAsProvider(context: Context, key: String, value: String? = null, fileName: String = DEFAULT_FILE_NAME) {
    // Outside the main process a null value becomes a delete on the key's URI rather than an
    // insert.
    if (isMainProcess(context)) saveConfig(context, key, value, fileName)
    else putConfigAsProvider(context, true, key, value, fileName)
}

/**
 * 将某些键值对保存到Provider（字符串）
 */
fun applyConfigAsProvider(context: Context, key: String, value: String? = null, fileName: String = DEFAULT_FILE_NAME) {
    if (isMainProcess(context)) applyConfig(context, key, value, fileName)
    else putConfigAsProvider(context, false, key, value, fileName)
}

/**
 * 将某些键值对保存到Provider（布尔值）
 */
fun saveConfigAsProvider(context: Context, key: String, value: Boolean, fileName: String = DEFAULT_FILE_NAME) {
    if (isMainProcess(context)) saveConfig(context, key, value, fileName)
    else putConfigAsProvider(context, true, key, value, fileName)
}

/**
 * 将某些键值对保存到Provider（布尔值）
 */
fun applyConfigAsProvider(context: Context, key: String, value: Boolean, fileName: String = DEFAULT_FILE_NAME) {
    if (isMainProcess(context)) applyConfig(context, key, value, fileName)
    else putConfigAsProvider(context, false, key, value, fileName)
}

/**
 * 将某些键值对保存到Provider（长整型）
 */
fun saveConfigAsProvider(context: Context, key: String, value: Long, fileName: String = DEFAULT_FILE_NAME) {
    if (isMainProcess(context)) saveConfig(context, key, value, fileName)
    else putConfigAsProvider(context, true, key, value, fileName)
}

/**
 * 将某些键值对保存到Provider（长整型）
 */
fun applyConfigAsProvider(context: Context, key: String, value: Long, fileName: String = DEFAULT_FILE_NAME) {
    if (isMainProcess(context)) applyConfig(context, key, value, fileName)
    else putConfigAsProvider(context, false, key, value, fileName)
}

/**
 * 移除Provider中的配置项
 */
fun removeConfigAsProvider(context: Context, key: String, fileName: String = DEFAULT_FILE_NAME) {
    // Outside the main process this sends the same delete on the key's URI that a null String
    // write produces.
    if (isMainProcess(context)) removeConfig(context, key, fileName)
    else context.contentResolver.delete(PreferencesProvider.getUri(context, fileName, key), null, null)
}

/**
 * 清空Provider中的配置项
 */
fun clearAllConfigAsProvider(context: Context, fileName: String = DEFAULT_FILE_NAME) {
    // The URI built without a key addresses the whole file, so the delete outside the main process
    // targets every entry in it.
    if (isMainProcess(context)) clearAllConfig(context, fileName)
    else context.contentResolver.delete(PreferencesProvider.getUri(context, fileName), null, null)
}

/**
 * 注册配置项改变监听（直接注册到本地sp文件）
 */
fun registerConfigAsProviderChangeListener(context: Context, listener: SharedPreferences.OnSharedPreferenceChangeListener, fileName: String = DEFAULT_FILE_NAME) {
    // Registers directly on the local preferences file through registerConfigChangeListener and
    // does not involve the provider, whatever the calling process.
    registerConfigChangeListener(context, listener, fileName)
}

/**
 * 注册配置项改变监听
 */
fun registerConfigAsProviderChangeListener(context: Context, key: String, observer: ContentObserver, fileName: String = DEFAULT_FILE_NAME) {
    // Passing true for notifyForDescendants makes the observer fire for changes on the key's URI
    // and on any URI beneath it.
    context.contentResolver.registerContentObserver(PreferencesProvider.getUri(context, fileName, key), true, observer)
}
