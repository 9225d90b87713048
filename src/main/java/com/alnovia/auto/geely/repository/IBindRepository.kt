package com.alnovia.auto.geely.repository

import org.json.JSONObject
import z4.e_2

interface IBindRepository {
    /**
     * Takes bind parameters as a JSONObject. The Boolean outcome comes back wrapped in e_2.
     */
    fun bindGid(params: JSONObject): e_2<Boolean>
}
