/*
 * Builds an id from two random uppercase letters, the last digits of the year, then two-digit
 * month, day, hour and minute, then a four-digit counter. The counter lives in the object and is
 * shared by every call.
 */
package com.alnovia.auto.account.uitl

import java.util.Calendar
import java.util.Random

object UtteranceUtil {
    private var transaction = 0

    fun getUtteranceId(): String {
        val utteranceId: String
        // nextInt(26) + 65 lies in 65..90, which is 'A'..'Z'.
        val rand1 = (Random().nextInt(26) + 65).toChar().toString()
        val rand2 = (Random().nextInt(26) + 65).toChar().toString()
        val instance = Calendar.getInstance()
        val year = instance[Calendar.YEAR]
        val month = instance[Calendar.MONTH] + 1 // 月份从0开始
        val day = instance[Calendar.DATE]
        val hour = instance[Calendar.HOUR_OF_DAY]
        val minute = instance[Calendar.MINUTE]
        // The counter goes 1..9999 and then wraps: 9998 becomes 9999, and 9999 becomes 0, which is
        // formatted as "0000".
        if (transaction >= 0 && transaction < 9999) {
            transaction++
        } else if (transaction == 9999) {
            transaction = 0
        }
        val formattedNum = String.format("%04d", transaction)
        val formattedMonth = String.format("%02d", month)
        val formatttedDate = String.format("%02d", day)
        val formatttedHour = String.format("%02d", hour)
        val formatttedMinute = String.format("%02d", minute)
        // year % 100 is not padded, so a year whose last two digits are below 10 adds one digit
        // and makes the id one character shorter.
        utteranceId = StringBuffer("").append(rand1).append(rand2).append(year % 100)
            .append(formattedMonth)
            .append(formatttedDate).append(formatttedHour).append(formatttedMinute)
            .append(formattedNum).toString()
        return utteranceId
    }

}
