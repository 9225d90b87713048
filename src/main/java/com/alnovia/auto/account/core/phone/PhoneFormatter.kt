package com.alnovia.auto.account.core.phone

object PhoneFormatter {
    /**
     * The phone's display text: all but the first 3 and last 4 characters hidden, e.g.
     * "13800001234" gives "138****1234". Shorter values stay as they are.
     */
    @JvmStatic
    fun format(phone: String): String =
        if (phone.length < 7) phone else phone.take(3) + "*".repeat(phone.length - 7) + phone.takeLast(4)
}
