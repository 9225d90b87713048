package com.alnovia.auto.geely.repository.impl

import com.alnovia.auto.geely.repository.IBindRepository

import javax.inject.Inject
import javax.inject.Singleton

import org.json.JSONObject

import z4.e_2
import z4.g_2

@Singleton
class BindRepository @Inject constructor() : IBindRepository {
    override fun bindGid(uid: JSONObject): e_2<Boolean> {
        return g_2(true)
    }
}
