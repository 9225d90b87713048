/*
 * Singleton account repository created by the injector, with its URL repository supplied by field
 * injection after construction rather than through the constructor.
 */
package com.alnovia.auto.geely.repository.impl

import com.alnovia.auto.account.cloud.server.data.AccountStatusData
import com.alnovia.auto.geely.repository.IAccountRepository
import com.alnovia.auto.geely.repository.IUrlRepository

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow

@Singleton
class AccountRepository @Inject constructor() : IAccountRepository {

    companion object {
        private const val TAG = "AccountRepository"
    }

    /**
     * Filled in by the injector after construction, so reading it before injection completes
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var urlRepository: IUrlRepository

    override fun checkAccountStatus(): Flow<AccountStatusData> {
        TODO("Not yet implemented")
    }
}
