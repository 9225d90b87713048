/*
 * Tests the screen that adds a profile at a save position. It is exported, so other apps can start
 * it. Its dialog's name field hints a numbered default built from the save_position extra. It
 * disables Save for names that are too long, and it clears the field when a symbol is typed.
 * Without save_position the activity finishes at once.
 */
package com.alnovia.auto.account.activity

import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import com.alnovia.auto.account.R
import com.alnovia.auto.design.dialog.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PreferenceAddActivityTest {

    /** J11: the seat app can start the add dialog; it offers the default name; over-long names disable Save, symbols are dropped. */
    @Test
    fun addDialogKeepsTheNameRules() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app.packageManager.getActivityInfo(ComponentName(app, PreferenceAddActivity::class.java), 0).exported)
        Robolectric.buildActivity(PreferenceAddActivity::class.java, Intent().putExtra("save_position", 2)).setup()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val name = dialog.findViewById<EditText>(R.id.profile_new_name)!!
        val save = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        // With save_position 2, the hint is profile_num formatted with 2.
        assertEquals(dialog.context.getString(R.string.profile_num, 2), name.hint.toString())

        // Seven letters are refused and three are accepted, so the longest name allowed is
        // somewhere from 3 to 6 characters.
        name.setText("abcdefg")
        assertFalse(save.isEnabled)
        assertEquals("The name is too long", dialog.findViewById<TextView>(R.id.error_tip)!!.text.toString())
        name.setText("abc")
        assertTrue(save.isEnabled)
        // The result is an empty field, not abc: typing a symbol clears the whole text rather than
        // removing only that symbol.
        name.setText("ab-c")
        assertEquals("", name.text.toString())
    }

    /** Without a position there is nothing to save. */
    @Test
    fun noPositionFinishes() {
        val activity = Robolectric.buildActivity(PreferenceAddActivity::class.java, Intent()).setup().get()
        assertTrue(activity.isFinishing)
    }
}
