/*
 * Shared bind repository whose bind call ignores the given object and emits a single true value,
 * so any collector sees success immediately and the flow then completes.
 */
package com.alnovia.auto.geely.repository.impl

import com.alnovia.auto.geely.repository.IBindRepository

import javax.inject.Inject
import javax.inject.Singleton

import org.json.JSONObject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

@Singleton
class BindRepository @Inject constructor() : IBindRepository {
    override fun bindGid(uid: JSONObject): Flow<Boolean> {
        return flowOf(true)
    }
}
