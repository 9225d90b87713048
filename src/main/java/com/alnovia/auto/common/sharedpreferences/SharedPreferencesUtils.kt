package com.alnovia.auto.common.sharedpreferences

import android.content.Context
import android.content.SharedPreferences
import com.alnovia.auto.common.system.getCurrentProcessName

/**
 * @package com.alnovia.auto.common.sharedpreferences
 * @description 小工具
 */
private const val DEFAULT_FILE_NAME = "_default"

/**
 * 获取SharedPreferences对象，文件名为进程名（或包名）加配置文件名称
 *
 * @param context Context对象
 * @return 返回SharedPreferences对象
 */
fun getSharedPreferences(context: Context, fileName: String? = DEFAULT_FILE_NAME): SharedPreferences {
    // If the process name cannot be read, the package name is used, so each process normally gets
    // its own file.
    val processName = getCurrentProcessName(context)
    // No separator is added: process "com.a:svc" with fileName null or "" gives
    // "com.a:svc_default", and "cfg" gives "com.a:svccfg". A key written in another process lands
    // in another file.
    val name = "${processName ?: context.packageName}${if (fileName.isNullOrEmpty()) DEFAULT_FILE_NAME else fileName}"
    return context.getSharedPreferences(name, Context.MODE_PRIVATE)
}

/**
 * SharedPreferences对外开放接口
 */

/**
 * 清空配置信息
 *
 * @param context Context对象
 */
fun clearAllConfig(context: Context, fileName: String? = DEFAULT_FILE_NAME) {
    // Empties only the file for this process and fileName. apply() writes to disk in the
    // background.
    getSharedPreferences(context, fileName).edit().clear().apply()
}

/**
 * 如果没有找到对应的key，则返回defValue
 *
 * @param context  Context对象
 * @param key      字段标记
 * @param defValue 默认值
 * @return 返回配置值
 */
fun getConfig(context: Context, key: String, defValue: Boolean, fileName: String? = DEFAULT_FILE_NAME): Boolean {
    // Android getters throw ClassCastException if the key holds another type, so read a key with
    // the type it was saved as.
    return getSharedPreferences(context, fileName).getBoolean(key, defValue)
}

/**
 * 如果没有找到对应的key，则返回defValue
 *
 * @param context Context对象
 * @param key     字段标记
 * @return 返回配置值
 */
fun getConfig(context: Context, key: String, defValue: String? = null, fileName: String? = DEFAULT_FILE_NAME): String? {
    return getSharedPreferences(context, fileName).getString(key, defValue)
}

/**
 * 如果没有找到对应的key，则返回defValue
 *
 * @param context Context对象
 * @param key     字段标记
 * @return 返回配置值
 */
fun getConfig(context: Context, key: String, defValue: Float, fileName: String? = DEFAULT_FILE_NAME): Float {
    return getSharedPreferences(context, fileName).getFloat(key, defValue)
}

/**
 * 如果没有找到对应的key，则返回defValue
 *
 * @param context Context对象
 * @param key     字段标记
 * @return 返回配置值
 */
fun getConfig(context: Context, key: String, defValue: Int, fileName: String? = DEFAULT_FILE_NAME): Int {
    return getSharedPreferences(context, fileName).getInt(key, defValue)
}

/**
 * 如果没有找到对应的key，则返回defValue
 *
 * @param context Context对象
 * @param key     字段标记
 * @return 返回配置值
 */
fun getConfig(context: Context, key: String, defValue: Long, fileName: String? = DEFAULT_FILE_NAME): Long {
    return getSharedPreferences(context, fileName).getLong(key, defValue)
}

/**
 * 注册监听键值改变，需要自己注销接口，防止内存泄漏
 *
 * @param context  Context对象
 * @param listener 监听器
 */
fun registerConfigChangeListener(context: Context, listener: SharedPreferences.OnSharedPreferenceChangeListener, fileName: String? = DEFAULT_FILE_NAME) {
    // Fires only for changes to the file for this process and fileName.
    getSharedPreferences(context, fileName).registerOnSharedPreferenceChangeListener(listener)
}

/**
 * 保存配置
 *
 * @param context Context对象
 * @param key     字段标记
 * @param value   需要保存的内容
 */
fun saveConfig(context: Context, key: String, value: Boolean, fileName: String? = DEFAULT_FILE_NAME) {
    // commit() writes on the calling thread. Its success result is discarded.
    getSharedPreferences(context, fileName).edit().putBoolean(key, value).commit()
}

/**
 * apply() returns at once and writes to disk in the background.
 */
fun applyConfig(context: Context, key: String, value: Boolean, fileName: String? = DEFAULT_FILE_NAME) {
    getSharedPreferences(context, fileName).edit().putBoolean(key, value).apply()
}

/**
 * 保存配置
 *
 * @param context Context对象
 * @param key     字段标记
 * @param value   需要保存的内容
 */
fun saveConfig(context: Context, key: String, value: String? = null, fileName: String? = DEFAULT_FILE_NAME) {
    // putString with null acts as remove for that key.
    getSharedPreferences(context, fileName).edit().putString(key, value).commit()
}

fun applyConfig(context: Context, key: String, value: String? = null, fileName: String? = DEFAULT_FILE_NAME) {
    getSharedPreferences(context, fileName).edit().putString(key, value).apply()
}

/**
 * 保存配置
 *
 * @param context Context对象
 * @param key     字段标记
 * @param value   需要保存的内容
 */
fun saveConfig(context: Context, key: String, value: Float, fileName: String? = DEFAULT_FILE_NAME) {
    getSharedPreferences(context, fileName).edit().putFloat(key, value).commit()
}

fun applyConfig(context: Context, key: String, value: Float, fileName: String? = DEFAULT_FILE_NAME) {
    getSharedPreferences(context, fileName).edit().putFloat(key, value).apply()
}

/**
 * 保存配置
 *
 * @param context Context对象
 * @param key     字段标记
 * @param value   需要保存的内容
 */
fun saveConfig(context: Context, key: String, value: Int, fileName: String? = DEFAULT_FILE_NAME) {
    getSharedPreferences(context, fileName).edit().putInt(key, value).commit()
}

fun applyConfig(context: Context, key: String, value: Int, fileName: String? = DEFAULT_FILE_NAME) {
    getSharedPreferences(context, fileName).edit().putInt(key, value).apply()
}

/**
 * 保存配置
 *
 * @param context Context对象
 * @param key     字段标记
 * @param value   需要保存的内容
 */
fun saveConfig(context: Context, key: String, value: Long, fileName: String? = DEFAULT_FILE_NAME) {
    getSharedPreferences(context, fileName).edit().putLong(key, value).commit()
}

fun applyConfig(context: Context, key: String, value: Long, fileName: String? = DEFAULT_FILE_NAME) {
    getSharedPreferences(context, fileName).edit().putLong(key, value).apply()
}

/**
 * 移除某个key值以及对应的值
 *
 * @param context Context对象
 * @param key     字段标记
 */
fun removeConfig(context: Context, key: String, fileName: String? = DEFAULT_FILE_NAME) {
    getSharedPreferences(context, fileName).edit().remove(key).apply()
}
