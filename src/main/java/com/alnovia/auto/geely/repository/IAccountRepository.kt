package com.alnovia.auto.geely.repository

import com.alnovia.auto.account.cloud.server.data.AccountStatusData
import z4.e_2

interface IAccountRepository {
    /**
     * Takes no arguments. The AccountStatusData result comes back wrapped in e_2.
     */
    fun checkAccountStatus(): e_2<AccountStatusData>
}
