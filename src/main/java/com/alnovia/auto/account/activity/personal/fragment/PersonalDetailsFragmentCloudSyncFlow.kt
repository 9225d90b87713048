/*
 * Collects the switch status flow into a collector bound to this fragment.
 */
package com.alnovia.auto.account.activity.personal.fragment

internal suspend fun PersonalDetailsFragment.collectCloudSyncSwitchStatus() {
    getCloudSyncSwitchStatusUseCase().collect(PersonalDetailsFragmentCloudSyncCollector(this))
}
