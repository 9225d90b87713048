package com.alnovia.auto.geely.repository

import com.alnovia.auto.account.cloud.server.data.AccountStatusData
import kotlinx.coroutines.flow.Flow

interface IAccountRepository {
    /**
     * Takes no arguments. The AccountStatusData result comes back wrapped in a Flow.
     */
    fun checkAccountStatus(): Flow<AccountStatusData>
}
