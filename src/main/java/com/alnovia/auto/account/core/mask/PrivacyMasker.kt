/*
 * Masks personal text by replacing a middle run of characters with asterisks. maskString does the
 * length-based masking. maskNickname lowercases its input and finds the text between the last
 * "nickname" marker and the last "icon_url" marker. It passes only that slice through maskString
 * and keeps the surrounding text unchanged.
 */
package com.alnovia.auto.account.core.mask

import java.util.Locale
import java.util.regex.Pattern

/**
 * 脱敏工具
 */
object PrivacyMasker {
    /**
     * 脱敏
     * 说明：脱敏规则： 隐藏中间的字符，隐藏位数为长度除以 2.5 取整，其余字符左右平分保留；两个字符时保留首字符，如：kj 显示为 k*；b 直接显示 b
     * @param s 要脱敏的字符串
     * @return 脱敏后的字符串
     */
    fun maskString(s: String?): String {
        if (s.isNullOrEmpty()) {
            return ""
        }

        if (s.length <= 1) {
            return s
        }

        if (s.length == 2) {
            return s.substring(0, 1) + "*"
        }

        // Worked example: length 7 gives 2.8, so 2 chars are hidden, 2 kept on the left and 3 on
        // the right: "abcdefg" becomes "ab**efg"; length 3 gives "a*c".
        val tmp = s.length / 2.5f

        //取掉位数
        val exLen = tmp.toInt()

        //其余字符左右平分保留
        val left = (s.length - exLen) / 2
        val right = s.length - exLen - left
        val sbf = StringBuilder()
        sbf.append(s.substring(0, left))
        val st = StringBuilder()
        for (i in 0 until exLen) {
            st.append("*")
        }
        sbf.append(st.toString())
        sbf.append(s.substring(s.length - right, s.length))
        return sbf.toString()
    }

    /**
     * 昵称脱敏处理
     */
    fun maskNickname(s: String?): String {
        if (s == null || s.isEmpty()) return ""
        val locale = Locale.getDefault()
        // The whole result is lowercased, including the parts left unmasked.
        val data = s.lowercase(locale)
        val flag = "nickname".lowercase(locale)
        val flag2 = "icon_url".lowercase(locale)
        val pattern = Pattern.compile(flag)
        val matcher = pattern.matcher(data)
        val pattern2 = Pattern.compile(flag2)
        val matcher2 = pattern2.matcher(data)
        var startIndex = 0
        var endIndex = 0
        while (matcher.find()) {
            // 8 is the length of "nickname", so the slice starts right after the marker; the loop
            // keeps the last occurrence.
            startIndex = matcher.start() + 8
        }
        while (matcher2.find()) {
            endIndex = matcher2.start()
        }
        // If either marker is missing, both indexes can stay 0, and a nickname marker after the
        // last icon_url also triggers this check, so the method returns an empty string.
        if (startIndex >= endIndex) return ""
        val start = data.substring(0, startIndex)
        val end = data.substring(endIndex, data.length)
        val info = data.substring(startIndex, endIndex)
        return StringBuffer().append(start).append(
            maskString(
                info
            )
        ).append(end).toString()
    }
}
