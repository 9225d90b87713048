/*
 * Passes the requested switch state to the repository and maps each value it emits into a
 * SetResponse.
 */
package com.jallaza.account.domain.cloudsync

import com.jallaza.account.data.cloudsync.ICloudSyncCoreRepository
import com.jallaza.clean.mvi.domain.BaseUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

class SetCloudSyncSwitchStatusUseCase @Inject constructor():BaseUseCase<SwitchStatusParams, SetResponse>(){

    /**
     * Like the other use cases, this is field-injected, so buildUseCaseFlow must run only after
     * injection.
     */
    @Inject
    lateinit var repository: ICloudSyncCoreRepository

    /**
     * Only params.open reaches the repository; the rest of the params object is ignored.
     */
    override suspend fun buildUseCaseFlow(params: SwitchStatusParams): Flow<SetResponse> {
        return repository.setCloudSyncSwitchStatus(params.open).map { SetResponse(it) }
    }
}
