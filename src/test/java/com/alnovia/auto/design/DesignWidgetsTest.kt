/*
 * Checks the design module's toast, dialogs and widgets one at a time, each built in a fresh
 * AppCompatActivity that carries the design theme. Most checks read text back through the view ids
 * the widgets inflate, such as fa_toast_text, text1 and summary. These tests therefore also fix
 * those layout ids, which other code looks up directly.
 */
package com.alnovia.auto.design

import android.app.Application
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.alnovia.auto.design.dialog.AlertDialog
import com.alnovia.auto.design.dialog.LoadingDialog
import com.alnovia.auto.design.utils.ClickUtil
import com.alnovia.auto.design.view.setEnabledWithAlpha
import com.alnovia.auto.design.widget.FlymeButton
import com.alnovia.auto.design.widget.FlymeListItemView
import com.alnovia.auto.design.widget.FlymeStateButton
import com.alnovia.auto.design.widget.FlymeToast
import com.alnovia.auto.design.widget.FlymeToolbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

// The widgets alone: a plain Application, not the app's start.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DesignWidgetsTest {

    private fun activity(): AppCompatActivity {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme goes on the activity before setup runs onCreate, so views built from it
        // resolve the theme's attributes.
        controller.get().setTheme(R.style.Theme_Flyme_Auto)
        return controller.setup().get()
    }

    @Test
    fun toastShowsItsText() {
        FlymeToast.makeText(activity(), "Saved", Toast.LENGTH_SHORT).show()
        val toast = ShadowToast.getLatestToast()
        // The toast's text sits in its custom view, so it is read from fa_toast_text.
        assertEquals("Saved", toast.view!!.findViewById<TextView>(R.id.fa_toast_text)!!.text.toString())
    }

    @Test
    fun alertDialogShowsTitleMessageAndCallsBackItsButton() {
        var clicked = 0
        val dialog = AlertDialog.Builder(activity())
            .setTitle("Log out")
            .setMessage("Log out of this account?")
            .setPositiveButton("OK") { _, which -> clicked = which }
            .setNegativeButton("Cancel", null)
            .create()
        dialog.show()
        assertEquals("Log out", dialog.findViewById<TextView>(R.id.alertTitle)!!.text.toString())
        assertEquals("Log out of this account?", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        val ok = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        // The positive button must be the module's own button class, not the platform Button.
        assertTrue(ok is FlymeButton)
        assertEquals("OK", ok.text.toString())
        ok.performClick()
        // Idling runs any work the click posted to the main looper before the callback's value is
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(DialogInterface.BUTTON_POSITIVE, clicked)
    }

    @Test
    fun loadingDialogShowsItsMessage() {
        val dialog = LoadingDialog.show(activity(), null, "Loading")
        assertEquals("Loading", dialog.messageView.text.toString())
    }

    @Test
    fun stateButtonSwitchesBetweenTextAndLoading() {
        val button = FlymeStateButton(activity())
        button.text = "Delete"
        // The text is shown by an inner TextView with id text1, which setLoading hides while the
        // loading indicator shows.
        val text = button.findViewById<TextView>(android.R.id.text1)!!
        assertEquals("Delete", button.text)
        assertEquals(View.VISIBLE, text.visibility)
        button.setLoading(true)
        assertEquals(View.GONE, text.visibility)
        assertEquals(View.VISIBLE, button.findViewById<View>(R.id.fa_state_loading_indicator)!!.visibility)
        button.setLoading(false)
        assertEquals(View.VISIBLE, text.visibility)
    }

    @Test
    fun listItemAndToolbarDrawUnderTheTheme() {
        val activity = activity()
        val item = FlymeListItemView(activity)
        item.setSummary("138****0000")
        assertEquals("138****0000", item.findViewById<TextView>(android.R.id.summary)!!.text.toString())
        val toolbar = FlymeToolbar(activity)
        toolbar.title = "About"
        toolbar.setTitleAnimationEnabled(false)
        assertEquals("About", toolbar.title)
        // A navigation icon from the layout is added while the base class still builds the bar.
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.navigationIcon, "@drawable/fa_ic_button_back").build()
        assertTrue(FlymeToolbar(activity, attrs).navigationIcon != null)
    }

    @Test
    fun disablingWithAlphaDimsLeavesButNotTheirGroup() {
        val activity = activity()
        val group = FrameLayout(activity)
        val child = TextView(activity)
        group.addView(child)
        group.setEnabledWithAlpha(false)
        assertFalse(group.isEnabled)
        assertFalse(child.isEnabled)
        // A zero delta demands exact values: 0.35 on the child and 1 on the group.
        assertEquals(0.35f, child.alpha, 0f)
        assertEquals(1f, group.alpha, 0f)
    }

    @Test
    fun secondClickWithinHalfASecondIsFast() {
        // The first call's result is ignored because it depends on any earlier click recorded in
        // the utility's shared state; the second call, made at once, must count as fast.
        ClickUtil.isFastClick()
        assertTrue(ClickUtil.isFastClick())
    }
}
