/*
 * Masks the middle of a string with asterisks, either across the whole text or only between the
 * last start keyword and the last end keyword, and shortens text by a width count in which Chinese
 * characters weigh two.
 */
package com.alnovia.auto.common.string

import java.util.Locale
import java.util.regex.Pattern

fun desensitization(plaintext: String?): String {
    if (plaintext == null || plaintext.isEmpty()) {
        return ""
    }

    if (plaintext.length <= 1) {
        return plaintext
    }

    if (plaintext.length == 2) {
        return plaintext.substring(0, 1) + "*"
    }

    // About two fifths of the characters become stars, and the head gets the smaller half of the
    // rest; for length 10 that is 4 stars, 3 head and 3 tail, so "abcdefghij" becomes
    // "abc****hij".
    val starLen = (plaintext.length / 2.5f).toInt()
    val preLen = (plaintext.length - starLen) / 2
    val endLen = plaintext.length - starLen - preLen

    val preTxt = plaintext.substring(0, preLen)
    val starTxt = getStarText(starLen)
    val endTxt = plaintext.substring(plaintext.length - endLen, plaintext.length)
    return preTxt + starTxt + endTxt
}

fun desensitization(
    plaintext: String?,
    keywordStart: String?,
    keywordEnd: String?
): String {
    if (plaintext.isNullOrEmpty() || keywordStart.isNullOrEmpty() || keywordEnd.isNullOrEmpty()) {
        return ""
    }

    val preTxt = plaintext.lowercase(Locale.getDefault())
    val keywordStartL = keywordStart.lowercase(Locale.getDefault())
    val keywordEndL = keywordEnd.lowercase(Locale.getDefault())

    // Keywords are matched as literal text.
    val startP = Pattern.compile(Pattern.quote(keywordStartL))
    val startM = startP.matcher(preTxt)

    val endP = Pattern.compile(Pattern.quote(keywordEndL))
    val endM = endP.matcher(preTxt)

    // Each loop keeps only its last match, so the masked span starts after the final start keyword
    // and ends before the final end keyword.
    var preLen = 0
    while (startM.find()) {
        preLen = startM.start() + keywordStart.length
    }

    var endLen = 0
    while (endM.find()) {
        endLen = endM.start()
    }

    // A missing end keyword leaves endLen at zero and also returns an empty string here.
    if (preLen >= endLen) {
        return ""
    }

    // All three parts are cut from the lowercased copy, so the result is lowercase.
    val pre = preTxt.substring(0, preLen)
    val end = preTxt.substring(endLen, preTxt.length)
    val body = preTxt.substring(preLen, endLen)
    return StringBuffer()
        .append(pre)
        .append(desensitization(body))
        .append(end)
        .toString()
}

private fun getStarText(starLength: Int): String {
    val builder = StringBuilder()
    for (i in 0 until starLength) {
        builder.append("*")
    }
    return builder.toString()
}

/**
 * 根据长度将中文（两个字节）、英文（1个字节）进行截取
 * 按字节处理字符串，超出长度时后面统一用"..."替代
 */
fun interceptionByByteSize(stringText: String, size: Int): String {
    val intercepted = StringBuffer()
    var strLen = 0
    for (i in stringText.indices) {
        //获取一个字符
        val temp = stringText[i].toString()
        //判断是否为中文字符
        if (temp.matches(Regex("[\u4E00-\u9FA5]"))) {
            //中文字符长度为2
            strLen += 2
        } else {
            //其他字符长度为1
            strLen += 1
        }
        //拼接字符
        if (strLen >= size && strLen != size) {
            intercepted.append("...")
            break
        } else {
            intercepted.append(stringText[i])
        }
    }
    return intercepted.toString()
}
