/*
 * Implements ILocalKVRepository as one app-wide key-value store on MMKV's default instance. The
 * singleton initializes MMKV once in its constructor with the application context, and every get
 * and put then reads or writes that same default store. Getters return the caller's default when a
 * key is missing.
 */
package com.jallaza.account.data.local

import android.content.Context
import com.jallaza.commonlib.util.GLog
import com.tencent.mmkv.MMKV
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LocalKVRepositoryImpl @Inject constructor(@ApplicationContext val context: Context) : ILocalKVRepository {

    /**
     * MMKV must be initialized before defaultMMKV() is used. The returned root directory is
     * logged.
     */
    init {
        val initRes= MMKV.initialize(context)
        GLog.i("LocalKVRepositoryImpl",initRes)
    }

    override fun getString(key: String, default: String): String? {
       return MMKV.defaultMMKV().decodeString(key, default)
    }

    override fun putString(key: String, value: String?) {
        MMKV.defaultMMKV().encode(key, value)
    }


    override fun putLong(key: String, value: Long) {
        MMKV.defaultMMKV().encode(key, value)
    }

    override fun putInt(key: String, value: Int) {
        MMKV.defaultMMKV().encode(key,value)
    }

    override fun putBoolean(key: String, value: Boolean) {
        MMKV.defaultMMKV().encode(key,value)
    }

    override fun getLong(key: String, default: Long): Long {
        return MMKV.defaultMMKV().decodeLong(key, default)
    }

    override fun getInt(key: String, default: Int): Int {
        return MMKV.defaultMMKV().decodeInt(key, default)
    }

    override fun getBoolean(key: String, default: Boolean): Boolean {
        return MMKV.defaultMMKV().decodeBool(key, default)
    }
}
