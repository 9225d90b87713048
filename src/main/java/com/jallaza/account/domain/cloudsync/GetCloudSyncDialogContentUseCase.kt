/*
 * Maps the adapt repository's dialog-content flow into this use case's flow, wrapping each emitted
 * string in a DialogContentResponse. The repository is filled by field injection, so this must
 * happen before buildUseCaseFlow runs.
 */
package com.jallaza.account.domain.cloudsync

import com.jallaza.account.data.cloudsync.ICloudSyncAdaptRepository
import com.jallaza.clean.mvi.domain.BaseUseCaseWithoutParams
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * 获取弹窗文本
 *
 */
class GetCloudSyncDialogContentUseCase @Inject constructor() : BaseUseCaseWithoutParams<DialogContentResponse>() {
    /**
     * Reading this before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var repository: ICloudSyncAdaptRepository
    override suspend fun buildUseCaseFlow(): Flow<DialogContentResponse> {
        return repository.getCloudSyncDialogContent().map {
            DialogContentResponse(it)
        }
    }

}
