/*
 * Text selection mode of the bind form's fields: no action mode is started, so no copy, cut or
 * paste menu appears.
 */
package com.alnovia.auto.account.activity.login

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

internal class ModeCallback : ActionMode.Callback {
    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean = false

    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean = false

    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean = false

    override fun onDestroyActionMode(mode: ActionMode?) {
    }
}
