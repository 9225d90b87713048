/*
 * A button that handles one custom accessibility action, swallows clicks while disabled, and lets
 * setChecked run even when the button is disabled or not checkable. The custom action shows a long
 * toast and speaks the same string through a text-to-speech repository obtained from the
 * application's Hilt entry point.
 */
package com.alnovia.auto.account.activity.views

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.widget.Toast
import com.alnovia.auto.account.R
import com.alnovia.auto.design.widget.FlymeButton
import com.alnovia.auto.design.widget.FlymeToast
import com.alnovia.auto.geely.di.TtsEntryPoint
import com.alnovia.auto.geely.repository.ITtsRepository
import com.jallaza.commonlib.util.GLog
import dagger.hilt.android.EntryPointAccessors

class FbButton : FlymeButton {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    companion object {
        const val TAG = "FbButton"
    }

    override fun performAccessibilityAction(action: Int, arguments: Bundle?): Boolean {
        when (action) {
            // Custom accessibility action: show and speak the TTS hint
            10086 -> {
                FlymeToast.makeText(context, context.getString(R.string.adas_tts), Toast.LENGTH_LONG).show()
                // The repository is looked up from the application entry point on every action
                // rather than held in a field.
                val ttsRepository: ITtsRepository =
                    EntryPointAccessors.fromApplication(context, TtsEntryPoint::class.java)
                        .ttsRepository
                GLog.i(TAG, "ttsRepository:$ttsRepository")
                val text = context.getString(R.string.adas_tts)
                ttsRepository.speak(text)
                // Reports the action as handled whatever the speak call does.
                return true
            }

            else -> return super.performAccessibilityAction(action, arguments)
        }
    }

    override fun performClick(): Boolean {
        if (!isEnabled) {
            GLog.d(TAG, "performClick: fail, enable is false")
            // Returning true marks the click as handled without calling the parent, so no click
            // listener runs while disabled.
            return true
        }
        return super.performClick()
    }

    override fun setChecked(checked: Boolean) {
        val recoveryCheckable = isCheckable
        val recoveryEnable = isEnabled
        // Both flags are forced true around the parent call and then restored to their prior
        // values. The parent therefore runs with the button checkable and enabled, and the
        // caller's settings survive.
        isCheckable = true
        isEnabled = true
        super.setChecked(checked)
        isCheckable = recoveryCheckable
        isEnabled = recoveryEnable
    }
}
