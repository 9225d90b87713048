/*
 * Tests PreferencesProvider through the ContentResolver alone. Values go in with insert and out
 * with delete, and query reads them back with a projection that carries the value's type name and
 * default instead of column names. The read helper builds that query for one key and returns the
 * value column of the first row as a string. It gives null when the cursor is null or has no row.
 * The helper functions getConfigAsProvider and applyConfigAsProvider are checked to use the same
 * store.
 */
package com.alnovia.auto.common.sharedpreferences

import android.app.Application
import android.content.ContentValues
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// The provider alone, as the manifest declares it: a plain Application, not the app's start.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PreferencesProviderTest {
    private val context = RuntimeEnvironment.getApplication()
    private val resolver = context.contentResolver

    private fun read(type: String, key: String, def: String?): String? =
        resolver.query(PreferencesProvider.getUri(context, "_provider", key), arrayOf(type, def), null, null, null)
            ?.use { if (it.moveToNext()) it.getString(it.getColumnIndex(PreferencesProvider.VALUE_COLUM_NAME)) else null }

    @Test
    fun eachTypeWrittenThroughTheResolverReadsBack() {
        val values = ContentValues().apply {
            put("s", "hello"); put("i", 7); put("l", 8L); put("f", 1.5f); put("b", true)
            put(PreferencesProvider.KEY_SAVE, true)
        }
        // All five values go in with one insert on the URI for "s", yet each reads back under its
        // own key.
        resolver.insert(PreferencesProvider.getUri(context, "_provider", "s"), values)

        assertEquals("hello", read("String", "s", null))
        // Numbers come back in their string form, so the int 7 reads as "7".
        assertEquals("7", read("Int", "i", "0"))
        assertEquals("8", read("Long", "l", "0"))
        assertEquals("1.5", read("Float", "f", "0"))
        assertEquals("true", read("Boolean", "b", "false"))
        // The same file is what ProviderPreferencesUtils reads in the app's own process.
        assertEquals(7, getConfigAsProvider(context, "i", 0))
        assertEquals("hello", getConfigAsProvider(context, "s"))
    }

    @Test
    fun missingKeysGiveTheDefaultAndDeleteRemoves() {
        // A missing key gives back the default from the projection, here "3".
        assertEquals("3", read("Int", "none", "3"))
        assertNull(read("String", "none", null))
        // An unknown type name gives null even when a default is passed.
        assertNull(read("Unknown", "none", "x"))

        applyConfigAsProvider(context, "gone", "soon")
        assertEquals("soon", read("String", "gone", null))
        resolver.delete(PreferencesProvider.getUri(context, "_provider", "gone"), null, null)
        assertNull(read("String", "gone", null))
    }
}
