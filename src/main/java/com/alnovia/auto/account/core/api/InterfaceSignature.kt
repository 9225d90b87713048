/*
 * Builds an OAuth 1.0 style Authorization header signed with HMAC-SHA256. buildOAuthHeader gathers
 * the oauth_* fields, the caller's params (URL-decoded back) and the url's query items, then sorts
 * them with paramComparator. It joins them through encodeParameters and percentEncode into a base
 * string of method, normalized url and params. The signature is appended only to the oauth_* list,
 * and that list alone forms the header value.
 */
package com.alnovia.auto.account.core.api

import android.app.Application
import android.text.TextUtils
import com.alnovia.auto.account.core.appinfo.AppUtils
import com.alnovia.auto.account.core.crypto.HmacSha256Utils
import com.alnovia.auto.account.core.helper.FlymeAccountHelper
import com.alnovia.auto.account.core.log.Logger
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.Collections
import java.util.Locale
import java.util.Random

/**
 * Orders pairs by key, then by value. A pair with an empty key, or a tied key with an empty value,
 * is always placed first: ("a","") vs ("a","x") gives -1.
 */
fun compareParams(one: Pair<String, String>, another: Pair<String, String>): Int {
    var diff = 0
    if (TextUtils.isEmpty(one.first)) {
        diff = -1
    } else {
        diff = one.first.compareTo(another.first)
        if (diff == 0) {
            // equal keys with an empty value sort first
            diff = -1
            if (!TextUtils.isEmpty(one.second)) {
                diff = one.second.compareTo(another.second)
            }
        }
    }
    return diff
}
val paramComparator: Comparator<Pair<String, String>> =
    Comparator { one, another -> compareParams(one, another) }

/**
 * Adjusts URLEncoder output to RFC 3986 style: "a b*~" encodes to "a+b*%7E" and leaves here as
 * "a%20b%2A~". Null or empty input gives "".
 */
fun percentEncode(s: String?): String {
    if (s == null || s.isEmpty()) {
        return ""
    }
    var encoded = ""
    try {
        encoded = URLEncoder.encode(s, "UTF-8")
    } catch (e: Exception) {
    }
    val sb = StringBuffer(encoded.length)
    val focus = "*"
    val focus2 = "+"
    val focus3 = "%7E"
    var i = 0
    while (i < encoded.length) {
        val ch = encoded[i]
        if (ch == focus[0]) {
            sb.append("%2A")
        } else if (ch == focus2[0]) {
            sb.append("%20")
        } else if (ch == '%' && i + 1 < encoded.length
            && focus3[1] == encoded[i + 1] && focus3[2] == encoded[i + 2]
        ) {
            sb.append('~')
            // Skips the "7E" of the escape after emitting '~'.
            i += 2
        } else {
            sb.append(ch)
        }
        i++
    }
    return sb.toString()
}

/**
 * Joins pairs as key=value, both percent-encoded, separated by split. With quote, each value is
 * wrapped in double quotes: (k1,v1),(k2,v2) with "," gives k1="v1",k2="v2".
 */
fun encodeParameters(params: ArrayList<Pair<String, String>>, split: String, quote: Boolean): String {
    val buf = StringBuffer()
    try {
        val it = params.iterator()
        while (it.hasNext()) {
            val p = it.next()
            if (buf.length > 0) {
                if (quote) buf.append("\"")
                buf.append(split)
            }
            buf.append(percentEncode(p.first))
            buf.append("=")
            if (quote) buf.append("\"")
            buf.append(percentEncode(p.second))
        }
        if (buf.length > 0 && quote) buf.append("\"")
    } catch (e: Exception) {
        Logger.e("InterfaceSignature", "encodeParameters error:" + e.message)
    }

    return buf.toString()
}

fun buildOAuthHeader(
    context: Application,
    url: String,
    paramMap: HashMap<String, Any>
): Pair<HashMap<String, String>?, String> {
    // Both credentials are required; if either is empty, the result is a null header with the
    // reason.
    val consumerKey: String = FlymeAccountHelper.partnerDependent.consumerKey
    if (consumerKey.isEmpty()) {
        return null to "consumerKey is null"
    }
    val consumerSecret: String = FlymeAccountHelper.partnerDependent.consumerSecret
    if (consumerSecret.isEmpty()) {
        return null to "consumerSecret is null"
    }

    val header = HashMap<String, String>()
    header["App-Version"] = AppUtils.getAppVersionName(context)
    // The timestamp is in seconds, and the nonce is a random int added to it, so it changes per
    // call.
    val timestamp: Long = System.currentTimeMillis() / 1000
    val nonceValue: Long = Random().nextInt() + timestamp
    val otherParams = ArrayList<Pair<String, String>>()
    for (key in paramMap.keys) {
        val value = paramMap[key] ?: continue
        // Values encoded earlier by encryptStringParams are decoded back here, so the base string
        // encodes them only once.
        otherParams.add(Pair(key, URLDecoder.decode(value.toString(), "utf-8")))
    }
    val nonce = nonceValue.toString() + ""
    val timestampStr = timestamp.toString() + ""
    val requiredParams = ArrayList<Pair<String, String>>()
    requiredParams.add(Pair("oauth_consumer_key", consumerKey))
    requiredParams.add(Pair("oauth_signature_method", "HMAC-SHA256"))
    requiredParams.add(Pair("oauth_timestamp", timestampStr))
    requiredParams.add(Pair("oauth_nonce", nonce))
    requiredParams.add(Pair("oauth_version", "1.0"))
    val encodeParamsList = ArrayList<Pair<String, String>>()
    encodeParamsList.addAll(requiredParams)
    encodeParamsList.addAll(otherParams)

    // parse url params
    val index = url.indexOf("?")
    if (-1 != index) {
        val urlParams = url.substring(index + 1)
        val arr = urlParams.split("&")
        try {
            for (paramStr in arr) {
                // A query item without exactly one '=' is kept as its decoded key with an empty
                // value, so "a=b=c" gives ("a","").
                val param = paramStr.split("=")
                if (param.size == 2) {
                    encodeParamsList.add(
                        Pair(
                            URLDecoder.decode(param[0], "UTF-8"),
                            URLDecoder.decode(param[1], "UTF-8")
                        )
                    )
                } else {
                    encodeParamsList.add(Pair(URLDecoder.decode(param[0], "UTF-8"), ""))
                }
            }
        } catch (e: Exception) {
            Logger.e("InterfaceSignature", "encodeParameters error:" + e.message)
        }
    }

    // build signing params
    val buf = StringBuffer("POST")
    buf.append("&")

    val position = url.indexOf("?")
    var encodeUrl = if (-1 != position) {
        url.substring(0, position)
    } else {
        url
    }
    // The search starts at index 8 to skip the slashes after the scheme. The scheme and host are
    // lowercased, a default port (:80 for http, :443 for https) is dropped, and the path keeps its
    // case.
    val posPath = encodeUrl.indexOf("/", 8)
    var hostName = encodeUrl.substring(0, posPath).lowercase(Locale.ROOT)
    val portIdx = hostName.indexOf(":", 8)
    if (-1 != portIdx && (hostName.startsWith("http://") && hostName.endsWith(":80")
                || (hostName.startsWith("https://") && hostName.endsWith(":443")))
    ) {
        hostName = hostName.substring(0, portIdx)
    }
    encodeUrl = StringBuilder(hostName).append(encodeUrl.substring(posPath)).toString()
    buf.append(percentEncode(encodeUrl)).append("&")
    // Sorting makes the base string independent of the map's iteration order.
    Collections.sort(encodeParamsList, paramComparator)
    buf.append(percentEncode(encodeParameters(encodeParamsList, "&", false)))
    // The signed text is the base string followed by "&", the encoded secret and a trailing "&",
    // keyed with the raw secret. A null or empty result goes out as an empty signature.
    var signature: String? =
        HmacSha256Utils.hmacSha256Sign(
            buf.toString() + "&" + percentEncode(consumerSecret) + "&",
            consumerSecret
        )
    if (signature == null || signature.isEmpty()) {
        signature = ""
    }
    requiredParams.add(Pair("oauth_signature", signature))
    header["Authorization"] = "OAuth " + encodeParameters(requiredParams, ",", true)
    return header to ""
}
