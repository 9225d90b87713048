/*
 * Wraps each value from the core repository's time-stamp flow in a ResultResponse. The repository
 * is filled by field injection, so this must happen before buildUseCaseFlow runs.
 */
package com.jallaza.account.domain.cloudsync

import com.jallaza.account.data.cloudsync.ICloudSyncCoreRepository
import com.jallaza.clean.mvi.domain.BaseUseCaseWithoutParams
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * 获取上次上传时间
 *
 */
class GetCloudSyncTimeUseCase @Inject constructor() : BaseUseCaseWithoutParams<ResultResponse>() {
    /**
     * Reading this before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var repository: ICloudSyncCoreRepository

    override suspend fun buildUseCaseFlow(): Flow<ResultResponse> {
        return repository.getCloudSyncTimeStamp().map {
            ResultResponse(it)
        }
    }

}
