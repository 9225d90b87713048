package com.alnovia.auto.geely.repository

import org.json.JSONObject
import kotlinx.coroutines.flow.Flow

interface IBindRepository {
    /**
     * Takes bind parameters as a JSONObject. The Boolean outcome comes back wrapped in a Flow.
     */
    fun bindGid(params: JSONObject): Flow<Boolean>
}
