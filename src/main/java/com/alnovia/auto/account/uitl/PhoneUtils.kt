/*
 * Accepts exactly 11 digits: a 1, then a digit from 3 to 9, then nine more digits.
 */
package com.alnovia.auto.account.uitl

fun isValidPhoneNumber(phoneNumber: String): Boolean {
    val pattern = Regex("^1[3456789]\\d{9}$")
    return pattern.matches(phoneNumber)
}
