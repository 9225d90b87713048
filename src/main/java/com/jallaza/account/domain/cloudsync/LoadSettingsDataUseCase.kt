/*
 * Maps each value of the repository's settings-data flow into a LoadResponse and takes no
 * parameters.
 */
package com.jallaza.account.domain.cloudsync

import com.jallaza.account.data.cloudsync.ICloudSyncCoreRepository
import com.jallaza.clean.mvi.domain.BaseUseCaseWithoutParams
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

class LoadSettingsDataUseCase @Inject constructor() : BaseUseCaseWithoutParams<LoadResponse>(){

    /**
     * The injector sets this after construction, so reading it earlier throws because the property
     * is lateinit.
     */
    @Inject
    lateinit var repository:ICloudSyncCoreRepository

    override suspend fun buildUseCaseFlow(): Flow<LoadResponse> {
        return repository.loadSettingsData().map { LoadResponse(it) }
    }
}
