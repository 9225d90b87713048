/*
 * Wraps each value from the core repository's switch-status flow in a SwitchStatusResponse. The
 * repository is filled by field injection, so this must happen before buildUseCaseFlow runs.
 */
package com.jallaza.account.domain.cloudsync

import com.jallaza.account.data.cloudsync.ICloudSyncCoreRepository
import com.jallaza.clean.mvi.domain.BaseUseCaseWithoutParams
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * 获取云同步开关状态
 *
 */
class GetCloudSyncSwitchStatusUseCase @Inject constructor() : BaseUseCaseWithoutParams<SwitchStatusResponse>() {
    /**
     * Reading this before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var repository: ICloudSyncCoreRepository

    override suspend fun buildUseCaseFlow(): Flow<SwitchStatusResponse> {
        return repository.getCloudSyncSwitchStatus().map {
            SwitchStatusResponse(it)
        }
    }

}
