/*
 * Stateless singleton collector for switch-change results; it only logs the returned open flag and
 * changes no view.
 */
package com.alnovia.auto.account.activity.personal.fragment

import com.alnovia.auto.account.LogHelper
import com.jallaza.account.domain.cloudsync.SetResponse
import kotlinx.coroutines.flow.FlowCollector

internal object CloudSyncSwitchCollector : FlowCollector<SetResponse> {
    override suspend fun emit(value: SetResponse) {
        LogHelper.mkDebug("change switch res:", value.open, "PersonalDetailsFragment")
    }
}
