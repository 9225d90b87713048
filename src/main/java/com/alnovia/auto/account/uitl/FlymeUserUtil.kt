/*
 * Turns the partner account list from FlymeAccountManager into a list of JSON strings, one per
 * account whose ppId is non-empty, with the fields filled by PartnerAccountManager lookups keyed
 * by that ppId. Each object is written through a Gson JsonWriter into a StringWriter, and an
 * IOException raised there is rethrown as Gson's unchecked JsonIOException.
 */
package com.alnovia.auto.account.uitl

import com.alnovia.auto.account.cloud.PartnerAccountManager
import com.alnovia.auto.account.core.FlymeAccountManager
import com.jallaza.commonlib.util.GLog

import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

import java.io.IOException
import java.io.StringWriter

object FlymeUserUtil {
    private const val TAG = "FlymeUserUtil"
    private val gson = Gson()

    fun getAllUser(): List<String> {
        val userList = arrayListOf<String>()
        FlymeAccountManager.getAllPartnerAccountInfoList().forEach {
            val userId = it.first
            val ppId = it.second
            // Accounts with a null or empty ppId are skipped, so the result can be shorter than
            // the account list, and it is empty when no account qualifies.
            if (!ppId.isNullOrEmpty()) {
                GLog.d(TAG, "getAllUser, userId = $userId $ppId")
                userList.add(JsonObject().apply {
                    addProperty("id", userId)
                    addProperty("name", PartnerAccountManager.getAccountNickname(ppId))
                    addProperty("phone", PartnerAccountManager.getAccountPhoneText(ppId))
                    // Goes through add with an explicit JsonPrimitive instead of addProperty;
                    // the other fields use addProperty.
                    add("accountType", JsonPrimitive(PartnerAccountManager.getAccountType(ppId)))
                    addProperty("iconUrl", PartnerAccountManager.getAccountIconUrl(ppId))
                }.let { json ->
                    val writer = StringWriter()
                    try {
                        // The JsonWriter writes straight into the StringWriter, so its buffer
                        // holds the whole object once toJson returns.
                        gson.toJson(json, gson.newJsonWriter(writer))
                    } catch (e: IOException) {
                        throw JsonIOException(e)
                    }
                    writer.toString()
                })
            }
        }
        return userList
    }
}
