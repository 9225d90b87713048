/*
 * A list item that keeps its checked state in its own field and turns two custom accessibility
 * actions into a callback. setChecked and toggle update that field and announce a content change.
 * performAccessibilityAction sends the open and close actions to accessibilityActionCallback and
 * passes every other action to the parent.
 */
package com.alnovia.auto.account.activity.personal.views

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.accessibility.AccessibilityEvent
import com.alnovia.auto.design.widget.FlymeListItemView
import com.jallaza.commonlib.util.GLog

class FaceRecognitionItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FlymeListItemView(context, attrs, defStyleAttr) {

    companion object {
        private const val TAG = "FaceRecognitionFlymeListItemView"
        private const val ACTION_OPEN = 0x401
        private const val ACTION_CLOSE = 0x402
    }

    /**
     * Receives true for the close action and false for the open action.
     */
    var accessibilityActionCallback: ((Boolean) -> Unit)? = null
    private var checked = false
    private var checkable = true

    override fun isChecked(): Boolean {
        return checked
    }

    override fun performAccessibilityAction(action: Int, arguments: Bundle?): Boolean {
        GLog.i(TAG, "performAccessibilityAction $action ")
        GLog.i(
            TAG,
            "performAccessibilityAction ${arguments?.getString("com.jallatec.swys.action.argument")} "
        )
        // Returns true for both custom actions even when no callback is set, so the parent never
        // sees them.
        if (action in listOf(ACTION_OPEN, ACTION_CLOSE)) {
            GLog.i(TAG, "performAccessibilityAction callback ")
            accessibilityActionCallback?.invoke(action == ACTION_CLOSE)
            return true
        }
        return super.performAccessibilityAction(action, arguments)
    }

    override fun setChecked(checked: Boolean) {
        // An event is sent only on a real change, so calling setChecked again with the same value
        // stays silent.
        if (checkable && this.checked != checked) {
            this.checked = checked
            sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED)
        }
    }

    override fun toggle() {
        setChecked(!checked)
    }
}
