package com.alnovia.auto.common.sharedpreferences

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.UriMatcher
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.util.Log

class PreferencesProvider : ContentProvider() {
    /**
     * match returns NO_MATCH for any URI outside the two registered patterns.
     */
    private val mUriMatcher: UriMatcher = UriMatcher(UriMatcher.NO_MATCH)
    private var mApplicationContext: Context? = null
    private var mAuthorities: String? = null

    override fun onCreate(): Boolean {
        val appContext: Context? = context?.applicationContext
        if (appContext == null) {
            return false
        } else {
            mApplicationContext = appContext
            // The authority is built the same way getUri builds it, package name plus
            // ".preferences.provider", so URIs from getUri match here.
            mAuthorities = mApplicationContext!!.packageName + ".preferences.provider"
        }
        mUriMatcher.addURI(mAuthorities, "*", CODE)
        mUriMatcher.addURI(mAuthorities, "*/*", CODE)
        return true
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        values ?: return null
        val match = mUriMatcher.match(uri)
        if (match == CODE && mApplicationContext != null) {
            try {
                val s = values.keySet()
                val size = s.size
                // At least two keys are needed, the KEY_SAVE flag plus one entry. If KEY_SAVE is
                // absent, getAsBoolean yields null and the first use of save throws, which the
                // catch logs and turns into a null result.
                if (size < 2) {
                    return null
                }
                val save = values.getAsBoolean(KEY_SAVE)
                val path = uri.pathSegments[0]
                // Each key other than KEY_SAVE is written through the helper overload for its
                // runtime type. Values of other types, such as Double or byte arrays, are skipped
                // without error.
                for (key in s) {
                    if (KEY_SAVE == key) {
                        continue
                    }
                    val value = values.get(key)
                    if (value is Boolean) {
                        if (save) {
                            saveConfig(mApplicationContext!!, key, value, path)
                        } else {
                            applyConfig(mApplicationContext!!, key, value, path)
                        }
                    } else if (value is Int) {
                        if (save) {
                            saveConfig(mApplicationContext!!, key, value as Int, path)
                        } else {
                            applyConfig(mApplicationContext!!, key, value as Int, path)
                        }
                    } else if (value is Long) {
                        if (save) {
                            saveConfig(mApplicationContext!!, key, value as Long, path)
                        } else {
                            applyConfig(mApplicationContext!!, key, value as Long, path)
                        }
                    } else if (value is Float) {
                        if (save) {
                            saveConfig(mApplicationContext!!, key, value as Float, path)
                        } else {
                            applyConfig(mApplicationContext!!, key, value as Float, path)
                        }
                    } else if (value is String) {
                        if (save) {
                            saveConfig(mApplicationContext!!, key, value, path)
                        } else {
                            applyConfig(mApplicationContext!!, key, value, path)
                        }
                    }
                }
                // One notification covers the whole batch and is sent after every key is written.
                mApplicationContext!!.contentResolver.notifyChange(uri, null)
                return uri
            } catch (e: Exception) {
                Log.e(TAG, "insert error, ${e.message}")
            }
        }
        return null
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        projection ?: return null
        val match = mUriMatcher.match(uri)
        // The caller must put the type name in projection[0] and the default value as text in
        // projection[1], and selection and sort arguments are ignored. Example:
        // .../settings/volume with projection ["Int", "5"] reads key volume under path settings,
        // with 5 as the default.
        if (match == CODE && uri.pathSegments.size >= 2
            && mApplicationContext != null && projection.size >= 2
        ) {
            try {
                val type = projection[0]
                val defValue = projection[1]
                val path = uri.pathSegments[0]
                val key = uri.pathSegments[1]
                // A default that does not parse, such as "abc" for TYPE_INT, throws
                // NumberFormatException, which is logged and yields null. For TYPE_BOOLEAN, any
                // text other than "true" in any letter case becomes false.
                val value = when(type) {
                    TYPE_STRING -> getConfig(mApplicationContext!!, key, defValue, path)
                    TYPE_INT -> getConfig(mApplicationContext!!, key, defValue.toInt(), path)
                    TYPE_LONG -> getConfig(mApplicationContext!!, key, defValue.toLong(), path)
                    TYPE_FLOAT -> getConfig(mApplicationContext!!, key, defValue.toFloat(), path)
                    TYPE_BOOLEAN -> getConfig(mApplicationContext!!, key, defValue.toBoolean(), path)
                    else -> null
                } ?: return null
                // The value goes back as text under column VALUE_COLUM_NAME, so a reader must
                // convert it to the requested type. An unknown type name or a null result returns
                // null instead of a cursor.
                val cursor = MatrixCursor(arrayOf(VALUE_COLUM_NAME))
                cursor.addRow(arrayOf<Any>(value.toString()))
                return cursor
            } catch (e: Exception) {
                Log.e(TAG, "query error, ${e.message}")
            }
        }
        return null
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int {
        return 1
    }

    override fun delete(
        uri: Uri,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int {
        // Returns 1 on success and -1 when the URI does not match or any exception is thrown.
        val match = mUriMatcher.match(uri)
        if (match == CODE && mApplicationContext != null) {
            try {
                val path = uri.pathSegments[0]
                // One segment clears every entry under the path, and two segments remove only the
                // named key.
                if (uri.pathSegments.size == 1) {
                    clearAllConfig(mApplicationContext!!, path)
                    mApplicationContext!!.contentResolver.notifyChange(uri, null)
                } else {
                    val key = uri.pathSegments[1]
                    removeConfig(mApplicationContext!!, key, path)
                    mApplicationContext!!.contentResolver.notifyChange(uri, null)
                }
                return 1
            } catch (e: Exception) {
                Log.e(TAG, "query error, ${e.message}")
            }
        }
        return -1
    }

    companion object {
        /**
         * KEY_SAVE is a reserved ContentValues key that carries the save-or-apply choice for
         * insert. insert skips it, so it is never written as an entry.
         */
        const val KEY_SAVE = "__save"
        private const val AUTHORITIES = ".preferences.provider"
        const val VALUE_COLUM_NAME = "value"
        // constants
        const val TYPE_STRING = "String"
        const val TYPE_INT = "Int"
        const val TYPE_LONG = "Long"
        const val TYPE_FLOAT = "Float"
        const val TYPE_BOOLEAN = "Boolean"
        private const val TAG = "PreferencesProvider"
        private const val CODE = 1

        /**
         * A null or empty key gives the path-only URI, which delete treats as clear-all and query
         * rejects for having fewer than two segments. path and key are inserted unescaped, so a
         * key containing '/' adds segments and stops matching the registered patterns.
         */
        fun getUri(context: Context, path: String, key: String? = null): Uri {
            return if (key == null || key.isEmpty()) {
                Uri.parse("content://${context.packageName}$AUTHORITIES/$path")
            } else {
                Uri.parse("content://${context.packageName}$AUTHORITIES/$path/$key")
            }
        }
    }
}
