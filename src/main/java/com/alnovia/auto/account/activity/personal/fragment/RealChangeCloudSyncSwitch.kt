/*
 * Sends the switch state to the set use case and suspends until its result flow, which is only
 * logged, completes.
 */
package com.alnovia.auto.account.activity.personal.fragment

import com.jallaza.account.domain.cloudsync.SwitchStatusParams

internal suspend fun PersonalDetailsFragment.realChangeCloudSyncSwitch(checked : Boolean){
    setCloudSyncSwitchStatusUseCase(SwitchStatusParams(checked)).collect(CloudSyncSwitchCollector)
}
