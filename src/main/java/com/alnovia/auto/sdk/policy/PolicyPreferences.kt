/*
 * Holds the preference keys for the policy SDK and hands out a DataStore cached per distinct files
 * directory path, each one backed by datastore/policy_sdk.preferences_pb under the application's
 * files directory. Callers read and write pending operation and permission records through
 * policyKey and permissionKey, and the upload state through PolicyPreferenceKeys.FLAG_KEY.
 */
package com.alnovia.auto.sdk.policy

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import java.io.File

/**
 * 协议SDK的本地存储：每个协议已同意的版本（键为协议名），以及待上传的操作记录
 */
object PolicyPreferences {
    /** 待上传的协议操作记录（JSON），上传成功后为空 */
    val policyKey: Preferences.Key<String> = stringPreferencesKey("policy_operate_record")

    /** 待上传的权限记录（JSON） */
    val permissionKey: Preferences.Key<String> = stringPreferencesKey("policy_permission_record")

    private val stores = HashMap<String, DataStore<Preferences>>()

    /**
     * Synchronized, so two threads asking with the same path get one shared instance instead of
     * each creating their own.
     */
    @Synchronized
    fun getDataStore(context: Context): DataStore<Preferences> =
        stores.getOrPut(context.filesDir.path) {
            // The file is resolved from the application context, so the creation lambda does not
            // capture an activity or service context.
            val app = context.applicationContext
            PreferenceDataStoreFactory.create { File(app.filesDir, "datastore/policy_sdk.preferences_pb") }
        }
}

object PolicyPreferenceKeys {
    /** 操作记录已上传（true）或仍待上传（false） */
    val FLAG_KEY: Preferences.Key<Boolean> = booleanPreferencesKey("policy_operate_uploaded")
}
