package com.alnovia.auto.stubs.user

import android.app.Application
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.pm.PackageInfo
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import org.robolectric.Robolectric
import org.robolectric.Shadows

/**
 * Stand-in for the user service's seat-preference names provider
 * (content://com.alnovia.auto.user.db.PreferenceProvider/preference): one row per account uid with
 * the names of profiles 1 to 5, kept in an in-memory SQLite table. Registering it also installs the
 * user service's package, whose context the app creates to reach the provider.
 */
class PreferenceProviderStandIn : ContentProvider() {
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE preference (uid TEXT, preference_name1 TEXT, preference_name2 TEXT, " +
            "preference_name3 TEXT, preference_name4 TEXT, preference_name5 TEXT)")
        return true
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?,
                       selectionArgs: Array<out String>?, sortOrder: String?): Cursor =
        db.query(TABLE, projection, selection, selectionArgs, null, null, sortOrder)

    override fun insert(uri: Uri, values: ContentValues?): Uri =
        ContentUris.withAppendedId(uri, db.insert(TABLE, null, values))

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) =
        db.update(TABLE, values, selection, selectionArgs)

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) =
        db.delete(TABLE, selection, selectionArgs)

    override fun getType(uri: Uri): String? = null

    companion object {
        const val AUTHORITY = "com.alnovia.auto.user.db.PreferenceProvider"
        private const val TABLE = "preference"

        fun register(app: Application) {
            Shadows.shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = UserServiceStandIn.PACKAGE })
            Robolectric.setupContentProvider(PreferenceProviderStandIn::class.java, AUTHORITY)
        }
    }
}
