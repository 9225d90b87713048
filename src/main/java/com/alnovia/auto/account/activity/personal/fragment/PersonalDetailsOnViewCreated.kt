/*
 * Runs isFirstShow on Dispatchers.Default and, only on a first show, registers the fragment as the
 * view's attach-state listener.
 */
package com.alnovia.auto.account.activity.personal.fragment

import android.view.View
import com.jallaza.commonlib.util.GLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

 suspend fun PersonalDetailsOnViewCreated(scope: CoroutineScope, view: View, fragment : PersonalDetailsFragment) {
    val lcR = scope.async(Dispatchers.Default) { fragment.isFirstShow() }
    GLog.d("PersonalDetailsFragment", "onViewCreated  isFirstShow= ${lcR.await()}")
    // Null or false returns early; the repeated await reuses the finished result.
    if(lcR.await() !=  true){
        return
    }
    // 仅在首次显示时监听 attach 状态
    view.addOnAttachStateChangeListener(fragment)
}
