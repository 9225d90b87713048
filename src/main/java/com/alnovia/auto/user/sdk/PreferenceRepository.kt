/*
 * Reads, seeds, updates and deletes per-account preference rows held by a content provider at one
 * fixed URI. Each row is keyed by its uid column and holds five named slots. All access goes
 * through static companion methods, and each takes a Context so it can use its ContentResolver. On
 * the first read for an account, getPreference creates a default row, which gives later updates a
 * row to change. The slot numbers 1 to 5 that getPreference returns are the same numbers
 * updatePreference accepts.
 */
package com.alnovia.auto.user.sdk

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.text.TextUtils

import com.alnovia.auto.account.core.FlymeAccountManager
import com.jallaza.commonlib.util.GLog

/*
 * 用车习惯数据的增删改查
 */
class PreferenceRepository {
    companion object {
        private const val TAG = "PreferenceRepository"
        /**
         * Every method parses this one URI, and all of them except the insert filter rows by uid.
         */
        private const val PROVIDER_PREFERENCE_AUTHORITY =
                "content://com.alnovia.auto.user.db.PreferenceProvider/preference"
        private const val PREFERENCE_NAME1 = "preference_name1"
        private const val PREFERENCE_NAME2 = "preference_name2"
        private const val PREFERENCE_NAME3 = "preference_name3"
        private const val PREFERENCE_NAME4 = "preference_name4"
        private const val PREFERENCE_NAME5 = "preference_name5"
        /**
         * These default texts go into slots 1 to 3 of a newly inserted row, while slots 4 and 5
         * start empty.
         */
        private const val PREFERENCE_VALUE1 = "用车习惯1"
        private const val PREFERENCE_VALUE2 = "用车习惯2"
        private const val PREFERENCE_VALUE3 = "用车习惯3"
        private const val PREFERENCE_UID = "uid"

        @JvmStatic
        fun delete(context: Context, accountId: String?): Int {
            // A null id deletes nothing and never reaches the provider; otherwise the result is
            // the provider's count of deleted rows.
            if(accountId == null) {
                return 0;
            }
            val contentResolver = context.contentResolver
            val url = Uri.parse(PROVIDER_PREFERENCE_AUTHORITY)

            return contentResolver.delete(url, "$PREFERENCE_UID=?", arrayOf(accountId));
        }

        @JvmStatic
        fun getPreference(
                context: Context,
                accountId: String? = FlymeAccountManager.getPartnerAccountId()
        ): List<Pair<Int, String>> {
            GLog.d(TAG, "getPreference: accountId:" + accountId)
            val result = mutableListOf<Pair<Int, String>>()
            val contentResolver = context.contentResolver
            val projection = null
            val url = Uri.parse(PROVIDER_PREFERENCE_AUTHORITY)
            var cursor = contentResolver.query(
                url,
                projection,
                "$PREFERENCE_UID=?",
                arrayOf(accountId),
                null
            )
            GLog.d(TAG, "getPreference: cursor.count:" + cursor?.count)
            // A missing or empty result leads to seeding a default row, but only when the id is
            // non-null.
            if (cursor == null || cursor.count <= 0) {
                GLog.i(TAG, "getPreference cursor is null or empty")
                GLog.d(TAG, "getPreference: partnerAccountId:" + accountId)
                // 没有数据，先插入一个新的账号，如果查询结果是空的
                if (accountId == null) {
                    // accountId 为空时不插入
                } else {
                    val newUserValues = ContentValues().apply {
                        GLog.d(TAG, "getPreference: accid:${accountId}")
                        put(PREFERENCE_UID, accountId);
                        put(PREFERENCE_NAME1, PREFERENCE_VALUE1)
                        put(PREFERENCE_NAME2, PREFERENCE_VALUE2)
                        put(PREFERENCE_NAME3, PREFERENCE_VALUE3)
                        put(PREFERENCE_NAME4, "")
                        put(PREFERENCE_NAME5, "")
                    }

                    contentResolver.insert(
                        url,
                        newUserValues
                    )
                }
            };
            cursor?.close() // 关闭之前的游标
            // Querying again after closing the first cursor lets a row inserted just above show up
            // in this same call.
            cursor = contentResolver.query(
                url,
                projection,
                "$PREFERENCE_UID=?",
                arrayOf(accountId),
                null
            )
            GLog.i(TAG, "getPreference cursor : " + cursor)
            try {
                // Each matching row adds pairs for slots 1 to 3 unconditionally, and for slots 4
                // and 5 only when they are non-empty. For a freshly seeded row, the result is the
                // three default pairs numbered 1, 2 and 3.
                while (cursor?.moveToNext() == true) {
                    result.add(
                        Pair(
                            1,
                            cursor.getString(cursor.getColumnIndexOrThrow(PREFERENCE_NAME1))
                        )
                    )
                    result.add(
                        Pair(
                            2,
                            cursor.getString(cursor.getColumnIndexOrThrow(PREFERENCE_NAME2))
                        )
                    )
                    result.add(
                        Pair(
                            3,
                            cursor.getString(cursor.getColumnIndexOrThrow(PREFERENCE_NAME3))
                        )
                    )

                    // 获取 PREFERENCE_NAME4 的值
                    val value4 =
                        cursor.getString(cursor.getColumnIndexOrThrow(PREFERENCE_NAME4))
                    if (!TextUtils.isEmpty(value4)) {
                        result.add(Pair(4, value4))
                    }

                    // 获取 PREFERENCE_NAME5 的值
                    val value5 =
                        cursor.getString(cursor.getColumnIndexOrThrow(PREFERENCE_NAME5))
                    if (!TextUtils.isEmpty(value5)) {
                        result.add(Pair(5, value5))
                    }
                }
            } catch (e: Exception) {
                // A missing column or a read failure is logged, and the pairs collected before it
                // are still returned.
                GLog.e(TAG, "getPreference", e)
            } finally {
                cursor?.close()
            }
            return result

        }

        @JvmStatic
        fun updatePreference(context: Context, position: Int, preferenceName: String): Int {
            try {
                // Slots 1 to 5 can be updated; any other position changes nothing and returns 0.
                val key = when (position) {
                    1 -> PREFERENCE_NAME1
                    2 -> PREFERENCE_NAME2
                    3 -> PREFERENCE_NAME3
                    4 -> PREFERENCE_NAME4
                    5 -> PREFERENCE_NAME5
                    else -> ""
                }
                if(TextUtils.isEmpty(key)) {
                    GLog.i(TAG, "updatePreference")
                    return 0;
                }
                val contentResolver = context.contentResolver
                // Despite its name, url holds the single column and value to write, so only the
                // chosen slot changes.
                val url = ContentValues().apply {
                    // Writing empty text to slot 4 or 5 makes getPreference leave that slot out.
                    put(key, preferenceName)
                }
                GLog.d( TAG, "updatePreference: -----------------------------------------------------")
                // The row to update is picked by the current partner account id rather than by an
                // argument.
                val partnerAccountId = FlymeAccountManager.getPartnerAccountId()
                // ret is the row count that the provider's update reports.
                val ret = contentResolver.update(Uri.parse(PROVIDER_PREFERENCE_AUTHORITY), url, "$PREFERENCE_UID=?", arrayOf(partnerAccountId.toString()))

                GLog.d( TAG, "updatePreference: ++++++++++++++++++++++++++++++++++")
                return ret
            } catch (e: Exception) {
                GLog.e(TAG, "updatePreference", e)
            }
            // This line is reached only after an exception, which is logged and reported as 0
            // changed rows.
            return 0;
        }
    }
}
