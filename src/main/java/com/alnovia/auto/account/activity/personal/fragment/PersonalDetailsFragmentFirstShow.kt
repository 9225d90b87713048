/*
 * Reads the stored flag key_switch_is_first_show, passing true as default.
 */
package com.alnovia.auto.account.activity.personal.fragment

internal suspend fun PersonalDetailsFragment.isFirstShow() =
    iLocalKVRepository.getBoolean("key_switch_is_first_show", true)
