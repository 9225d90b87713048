/*
 * Back on the bind screen is swallowed: the form closes only through its own buttons.
 */
package com.alnovia.auto.account.activity.login

import androidx.activity.OnBackPressedCallback

internal class BackPressedCallback : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
    }
}
