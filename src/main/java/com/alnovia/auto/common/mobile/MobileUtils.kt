/*
 * Checks whether a string is 11 digits that start with 1.
 */
package com.alnovia.auto.common.mobile

import java.util.regex.Pattern

private const val PHONE_REGEX = "^[1]\\d{10}\$"

fun validatePhoneNumber(phoneNumber: String): Boolean {
    return Pattern.compile(PHONE_REGEX).matcher(phoneNumber).matches()
}
