/*
 * A text label that shows an account's identity type. setIdentity maps a type code to text,
 * background drawable, text colour and visibility. Codes 0 (guest) and 1 (admin) are shown. Codes
 * 2 and 3 share the not-admin text, differ only in background, and stay INVISIBLE. Any other code
 * hides the view and clears its text.
 */
package com.alnovia.auto.account.activity.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.alnovia.auto.account.R
import com.alnovia.auto.account.helper.getColorByAttr
import com.jallaza.commonlib.util.GLog

class IdentityView : AppCompatTextView {

    private var accountType = -1

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    fun setIdentity(accountType: Int) {
        this.accountType = accountType
        GLog.d("IdentityView", "setIdentity: $accountType")
        when (accountType) {
            // This branch shows the view, whatever visibility an earlier call left.
            0 -> {
                text = resources.getString(R.string.type_guest)
                visibility = View.VISIBLE
                background =
                    ResourcesCompat.getDrawable(resources, R.drawable.guest_bg, context.theme)
                setTextColor(
                    resources.getColor(
                        getColorByAttr(context.theme, com.alnovia.auto.design.R.attr.colorLabelLevel1),
                        context.theme
                    )
                )
            }

            // Unlike the other branches, admin uses a fixed white text colour rather than the
            // theme's label colour.
            1 -> {
                text = resources.getString(R.string.type_admin)
                background =
                    ResourcesCompat.getDrawable(resources, R.drawable.admin_bg, context.theme)
                setTextColor(resources.getColor(com.alnovia.auto.design.R.color.fa_fix_white_l1, context.theme))
                visibility = View.VISIBLE
            }

            2 -> {
                text = resources.getString(R.string.type_not_admin)
                background =
                    ResourcesCompat.getDrawable(resources, R.drawable.family_bg, context.theme)
                setTextColor(
                    resources.getColor(
                        getColorByAttr(context.theme, com.alnovia.auto.design.R.attr.colorLabelLevel1),
                        context.theme
                    )
                )
                // INVISIBLE keeps the label's layout space, so neighbouring views do not shift
                // between identity types.
                visibility = View.INVISIBLE
            }

            3 -> {
                text = resources.getString(R.string.type_not_admin)
                background =
                    ResourcesCompat.getDrawable(resources, R.drawable.ephemera_bg, context.theme)
                setTextColor(
                    resources.getColor(
                        getColorByAttr(context.theme, com.alnovia.auto.design.R.attr.colorLabelLevel1),
                        context.theme
                    )
                )
                // Same as code 2 except for the background drawable.
                visibility = View.INVISIBLE
            }

            else -> {
                // GONE drops the layout space too. The background and text colour left by an
                // earlier call stay set, but with no text they are not drawn.
                visibility = View.GONE
                text = ""
            }
        }
        // postInvalidate requests a redraw and may be called from a thread other than the UI
        // thread.
        postInvalidate()
    }
}
