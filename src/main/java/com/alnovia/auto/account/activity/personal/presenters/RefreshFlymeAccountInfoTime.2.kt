package com.alnovia.auto.account.activity.personal.presenters

import coroutines.CoroutineDispatchers
import coroutines.CoroutineLauncher
import coroutines.CoroutineScope

internal fun PersonalDetailsPresenter.refreshFlymeAccountInfoTime(scope: CoroutineScope) {
    // Launched on the Default dispatcher within the caller's scope, not the caller's thread.
    CoroutineLauncher.launch(scope, CoroutineDispatchers.Default) {
        refreshFlymeAccountInfo()
    }
}
