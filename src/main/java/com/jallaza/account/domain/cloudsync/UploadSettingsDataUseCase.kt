/*
 * Uploads settings data through the repository with the userClick flag and maps each emitted pair
 * into an UploadResponse.
 */
package com.jallaza.account.domain.cloudsync

import com.jallaza.account.data.cloudsync.ICloudSyncCoreRepository
import com.jallaza.clean.mvi.domain.BaseUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

class UploadSettingsDataUseCase @Inject constructor(): BaseUseCase<UploadParams, UploadResponse>(){

    @Inject
    lateinit var repository: ICloudSyncCoreRepository
    override suspend fun buildUseCaseFlow(params: UploadParams): Flow<UploadResponse> {
        // The pair's first element becomes success and its second becomes failMsg, so the
        // repository must emit Boolean-to-String pairs.
        return repository.uploadSettingsData(params.userClick).map {
            UploadResponse(it.first,it.second)
        }
    }
}
