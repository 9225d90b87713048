/*
 * Runs checkSkipToFaceLogin with the host and plugin contexts, logs upstream errors instead of
 * rethrowing them, and hands each decision to SkipToFaceLoginCollector.
 */
package com.alnovia.auto.account.systemui

import android.view.View

import kotlinx.coroutines.flow.catch

internal suspend fun AccountStatusBarPlugin.runSkipToFaceLoginCheck(view: View) =
    checkSkipToFaceLogin(mHostContext!!, mPluginContext!!)
        .catch {
            logSwitchUserError(it)
        }.collect(SkipToFaceLoginCollector(view, this))
