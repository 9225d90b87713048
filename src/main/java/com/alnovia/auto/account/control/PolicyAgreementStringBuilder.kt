/*
 * Formats the resource with the two document names and then attaches a ClickableSpan over each
 * name's first match in the text. Each span forwards a tap to its listener method with the tapped
 * view's context.
 */
package com.alnovia.auto.account.control

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.StringRes

import com.alnovia.auto.account.R

/**
 * Builds the agreement sentence of a format string whose %1$s is the user agreement and %2$s the
 * privacy policy; each name is a link that calls its listener method.
 */
class PolicyAgreementStringBuilder(
    private val context: Context,
    private val listener: OnClickListener
) {

    interface OnClickListener {
        fun onPrivacyPolicyClick(context: Context)
        fun onUserAgreementClick(context: Context)
    }

    fun create(@StringRes resId: Int): CharSequence {
        val agreement = context.getString(R.string.about_agreement)
        val policy = context.getString(R.string.about_policy)
        val text = context.getString(resId, agreement, policy)
        val builder = SpannableStringBuilder(text)
        val agreementStart = text.indexOf(agreement)
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = listener.onUserAgreementClick(widget.context)
        }, agreementStart, agreementStart + agreement.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Searching only after the agreement's end keeps the spans apart. With "Read User
        // Agreement and Privacy Policy", the agreement spans 5 to 19 and the policy, searched from
        // 19, spans 24 to 38.
        val policyStart = text.indexOf(policy, agreementStart + agreement.length)
        builder.setSpan(object : ClickableSpan() {
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the link.
            override fun onClick(widget: View) = listener.onPrivacyPolicyClick(widget.context)
        }, policyStart, policyStart + policy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder
    }
}
