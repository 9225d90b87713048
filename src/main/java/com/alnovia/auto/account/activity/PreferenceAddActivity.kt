/*
 * Lets the user save a preference profile at a given slot, or shows only the confirmation toast,
 * depending on the launching intent. In dialog mode, the entry code builds a PreferenceData from
 * the slot number and a default name. The rename dialog edits that object in place, saves it
 * through FlymeUserManager and copies the name into the com.alnovia.auto.user package. A delayed
 * coroutine then shows the toast and finishes the activity. The text watcher and input filter
 * together decide which names can be typed and when the save button is enabled.
 */
package com.alnovia.auto.account.activity

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.alnovia.auto.account.R
import com.alnovia.auto.account.activity.personal.adapter.PreferenceData
import com.alnovia.auto.account.helper.setOnClickListenerEx
import com.alnovia.auto.common.coroutine.launchMain
import com.alnovia.auto.common.reflect.invokeObjectMethod
import com.alnovia.auto.common.system.getSystemUserHandle
import com.alnovia.auto.design.dialog.AlertDialog
import com.alnovia.auto.design.widget.FlymeToast
import com.alnovia.auto.user.sdk.FlymeUserManager
import com.alnovia.auto.user.sdk.PreferenceRepository
import com.jallaza.commonlib.util.GLog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import kotlinx.coroutines.delay
import java.util.regex.Pattern

/**
 * 保存偏好
 */
class PreferenceAddActivity : BaseCompatActivity() {

    // 通过反射以系统用户身份创建 com.alnovia.auto.user 的 Context
    private fun getUserServiceContext(): Context? {
        // The reflective call returns Context?, and the result is cast back to Context?; a null
        // result makes the save handler skip the sync step.
        return invokeObjectMethod<Context>(
            this,
            "createPackageContextAsUser",
            "com.alnovia.auto.user",
            0,
            getSystemUserHandle()
        ) as Context?
    }

    /**
     * The preference object is changed in place by the positive button, so the name passed to
     * saveAs sync and the toast is the edited one.
     */
    private fun showAddDialog(activity: FragmentActivity, preference: PreferenceData) {
        val editView = LayoutInflater.from(activity).inflate(R.layout.dialog_profile_rename, null)
        val currentProfileName = editView.findViewById<TextView>(R.id.current_profile_name)
        val newProfileName = editView.findViewById<EditText>(R.id.profile_new_name)
        val clearText = editView.findViewById<ImageView>(R.id.clear_text)
        val errorTip = editView.findViewById<TextView>(R.id.error_tip)

        currentProfileName.text = preference.profileName
        newProfileName.hint = preference.profileName
        // Because the dialog cannot be cancelled, it closes only through its buttons. Cancel
        // finishes the activity at once, while Save leaves the finish to the delayed toast
        // coroutine.
        val alertDialog = AlertDialog.Builder(activity)
            .setTitle(R.string.profile_add_dialog_title)
            .setView(editView)
            .setNegativeButton(R.string.profile_dialog_cancel) { dialog: DialogInterface, which: Int ->
                finish()
                SensorsDataAutoTrackHelper.trackDialog(dialog, which)
            }
            .setPositiveButton(R.string.profile_dialog_save) { dialog: DialogInterface, which: Int ->
                val newName = newProfileName.text.toString()
                // An empty field or an unchanged name keeps the default name, so a user who types
                // nothing saves under the name shown as the hint.
                if (!TextUtils.isEmpty(newName) && preference.profileName != newName) {
                    preference.profileName = newName
                }
                // 保存 偏好
                FlymeUserManager.saveAs(preference.position)
                // 同步偏好信息到 com.alnovia.auto.user
                getUserServiceContext()?.let {
                    PreferenceRepository.updatePreference(it, preference.position, preference.profileName)
                }
                // The 3000 ms delay holds the activity open until the toast appears; finish() runs
                // inside showToast, not here.
                showToast(preference.profileName, 3000L)
                SensorsDataAutoTrackHelper.trackDialog(dialog, which)
            }
            .setCancelable(false)
            .create()
        // Clearing returns the field to its valid look and re-enables Save, which is correct
        // because empty input falls back to the current name.
        clearText.setOnClickListenerEx {
            newProfileName.setText("")
            newProfileName.background = ContextCompat.getDrawable(activity, R.drawable.ha_et_bg_grey)
            errorTip.visibility = View.GONE
            it.visibility = View.GONE
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = true
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        newProfileName.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(it: Editable?) {
                GLog.i(TAG, "addTextChangedListener it:$it ")
                if (it == null || it.isEmpty()) {
                    clearText.visibility = View.GONE
                } else {
                    clearText.visibility = View.VISIBLE
                    // Names of 7 or more characters disable Save and show the error tip. A
                    // 6-character name is accepted, and typing a seventh character turns the error
                    // state on.
                    if (it.length >= 7) {
                        errorTip.setText(R.string.profile_edit_error_tip1)
                        errorTip.visibility = View.VISIBLE
                        newProfileName.background = ContextCompat.getDrawable(activity, R.drawable.ha_et_bg_err)
                        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = false
                    } else {
                        newProfileName.background = ContextCompat.getDrawable(activity, R.drawable.ha_et_bg_grey)
                        errorTip.visibility = View.GONE
                        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = true
                    }
                }
            }
        })
        newProfileName.filters = arrayOf(object : InputFilter {
            // Each inserted chunk must consist entirely of ASCII letters, digits or characters in
            // the U+4E00–U+9FA5 range. Otherwise the whole chunk is replaced by nothing, so
            // pasting "ab c" inserts no characters at all.
            override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
                GLog.i(TAG, "filter source:$source")
                val p = Pattern.compile("[a-zA-Z0-9\\u4E00-\\u9FA5]+")
                val m = p.matcher(source.toString())
                return if (!m.matches()) "" else source
            }
        })
        // TYPE_APPLICATION_OVERLAY draws the dialog above other apps' windows, which needs the
        // overlay permission on Android.
        alertDialog.window?.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY)
        alertDialog.show()
    }

    /**
     * The coroutine runs on the main thread, and with the default delay of 0 the toast shows right
     * away. Both callers rely on it to finish the activity.
     */
    private fun showToast(preferenceName: String, delay: Long = 0L) {
        launchMain {
            delay(delay)
            val tip = getString(R.string.profile_add_success_tip, preferenceName)
            FlymeToast.makeText(this@PreferenceAddActivity, tip, Toast.LENGTH_LONG).show()
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Toast-only mode returns before the position check, so it never opens the dialog.
        if (intent.getBooleanExtra(INTENT_PARAM_SHOW_TOAST, false)) {
            GLog.i(TAG, "show toast")
            val name = intent.getStringExtra(INTENT_PARAM_SAVE_NAME)
            if (name != null) {
                showToast(name)
            }
            return
        }
        // -1 marks a missing position extra, and in that case the activity closes without showing
        // anything.
        val savePosition = intent.getIntExtra(INTENT_PARAM_SAVE_POSITION, -1)
        if (savePosition == -1) {
            GLog.i(TAG, "savePosition is -1")
            finish()
            return
        }
        // The default name is the profile_num format string filled with the slot number, for
        // example slot 2 gives that string with 2 inserted.
        val profileName = getString(R.string.profile_num, savePosition)
        showAddDialog(this, PreferenceData(savePosition, profileName))

    }

    /**
     * These keys name the intent extras read in onCreate: the slot to save, the toast-only flag,
     * and the name for the toast.
     */
    companion object {
        const val TAG = "PreferenceAddActivity"
        const val INTENT_PARAM_SAVE_POSITION = "save_position"
        const val INTENT_PARAM_SHOW_TOAST = "show_toast"
        const val INTENT_PARAM_SAVE_NAME = "save_name"
    }
}
