package com.jallaza.account.data.local

/**
 * Key-value store for the cloud-sync switch, timestamp and profile id (one key per account).
 */
interface ILocalKVRepository {
    fun getString(key: String, default: String): String?
    fun putString(key: String, value: String?)
    fun putLong(key: String, value: Long)
    fun putInt(key: String, value: Int)
    fun putBoolean(key: String, value: Boolean)
    fun getLong(key: String, default: Long): Long
    fun getInt(key: String, default: Int): Int
    fun getBoolean(key: String, default: Boolean): Boolean
}
