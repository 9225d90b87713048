/*
 * Dialog callback that dismisses the dialog and ignores the boolean result.
 */
package com.alnovia.auto.account.activity.personal.fragment

import com.alnovia.auto.design.dialog.AlertDialog

/**
 * 无论结果如何都关闭弹窗
 */
class UnbindDismissAction(
    private val dialog: AlertDialog
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        dialog.dismiss()
    }
}
