/*
 * Singleton, injectable implementation of IMpiRepository whose init receives a context and does
 * nothing with it.
 */
package com.jallaza.auto.user.core.repository

import android.content.Context
import com.alnovia.auto.geely.repository.IMpiRepository
import javax.inject.Inject
import javax.inject.Singleton

/**
 * mpi仓库实现。
 */
@Singleton
class MpiRepository @Inject constructor() : IMpiRepository {
    override fun init(context: Context) {
    }
}
