/*
 * Prepares request parameters. fillDeviceParams reads device facts from partnerDependent, encrypts
 * the identifiers with a key derived from a per-call timestamp seed, and writes them into the
 * caller's map; encryptStringParams then percent-encodes each String value in place.
 * fillAndEncryptStringParams runs the two in that order, and completeParams adds a default account
 * field that is already encoded. The checks report failure as a (success, reason) pair rather than
 * by throwing.
 */
package com.alnovia.auto.account.core.api

import com.alnovia.auto.account.core.crypto.CryptoUtil
import com.alnovia.auto.account.core.crypto.MD5Encoder
import com.alnovia.auto.account.core.helper.FlymeAccountHelper
import com.alnovia.auto.account.core.log.Logger
import com.alnovia.auto.account.core.mask.PrivacyMasker
import java.util.Locale

/**
 * The default locale's language and country joined by an underscore, for example "en_US"; a locale
 * without a country gives "en_".
 */
fun getLocale(): String {
    return "${Locale.getDefault().language}_${Locale.getDefault().country}"
}

/**
 * Encrypt the data with a key derived from the seed
 * @return The data after encrypt, or an empty string on failure
 */
private fun getEncryptData(data: String, seed: String): String {
    Logger.i(
        "BridgeHelper",
        "getEncryptData. data: ${PrivacyMasker.maskString(data)}, seed: $seed"
    )
    // The key comes from MD5Encode16 of the seed, so both identifiers encrypted in one call share
    // the same key.
    val seedKey: String = MD5Encoder.MD5Encode16(seed)
    val encryptData = CryptoUtil.encrypt(data, seedKey)
    if (encryptData.isNullOrEmpty()) {
        Logger.e("BridgeHelper", "getEncryptData error, encryptData is null")
        return ""
    }
    Logger.i("BridgeHelper", "getEncryptData result. data: $encryptData, seed: $seed")
    return encryptData
}

internal fun fillDeviceParams(
    paramsMap: HashMap<String, Any>
): Pair<Boolean, String> {
    // A millisecond timestamp used both as the encryption seed and as the "seed" parameter sent
    // beside the encrypted values.
    val seed = System.currentTimeMillis().toString()

    // The device id is optional: empty input or a failed encryption leaves "", and the
    // "device_vin" entry is then left out.
    val encryptVin: String = FlymeAccountHelper.partnerDependent.deviceId.run {
        if (isEmpty()) {
            Logger.w("BridgeHelper", "getEncryptVin error, vin is null")
            ""
        } else {
            getEncryptData(this, seed)
        }
    }

    val encryptUaid: String = FlymeAccountHelper.partnerDependent
        .getUAID(FlymeAccountHelper.application).run {
            if (isEmpty()) {
                Logger.e("BridgeHelper", "getEncryptUaid error, uaid is null")
                ""
            } else {
                getEncryptData(this, seed)
            }
        }
    // The UAID is required, and this check also catches a failed encryption, since getEncryptData
    // returns "" in that case.
    if (encryptUaid.isEmpty()) {
        return false to "uaid is null"
    }

    val systemVersion: String = FlymeAccountHelper.partnerDependent.systemVersion
    if (systemVersion.isEmpty()) {
        return false to "systemVersion is null"
    }

    val model: String = FlymeAccountHelper.partnerDependent.model
    if (model.isEmpty()) {
        return false to "model is null"
    }

    val brand: String = FlymeAccountHelper.partnerDependent.brand
    if (brand.isEmpty()) {
        return false to "brand is null"
    }

    val loginType: String = FlymeAccountHelper.partnerDependent.loginType
    if (loginType.isEmpty()) {
        return false to "loginType is null"
    }

    // Every check runs before the first write, so on any failure the map is left untouched.
    paramsMap["device_id"] = encryptUaid
    paramsMap["seed"] = seed
    paramsMap["device_system"] = systemVersion
    paramsMap["device_model"] = model
    paramsMap["device_brand"] = brand
    paramsMap["third_login_type"] = loginType
    paramsMap["lang"] = getLocale()
    if (encryptVin.isNotEmpty()) {
        paramsMap["device_vin"] = encryptVin
    }
    return true to ""
}

internal fun encryptStringParams(params: HashMap<String, Any>) {
    params.forEach {
        val value = it.value
        if (value is String) {
            // Only String values are replaced; for example, "a b" becomes "a%20b".
            params[it.key] = percentEncode(value)
        }
    }
}

/**
 * The device params, then every String value percent-encoded. On failure the reason is returned and
 * nothing is encoded.
 */
internal fun fillAndEncryptStringParams(params: HashMap<String, Any>): Pair<Boolean, String> {
    val result = fillDeviceParams(params)
    if (result.first) {
        encryptStringParams(params)
    }
    return result
}

/**
 * Adds what every signed request carries and the caller did not set: the account the request
 * belongs to ("MEIZU", as the other requests send it), already encoded.
 */
internal fun completeParams(params: HashMap<String, Any>) {
    params.putIfAbsent("account_belong", percentEncode("MEIZU"))
}
