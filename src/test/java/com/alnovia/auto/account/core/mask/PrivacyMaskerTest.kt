/*
 * Pins the masking rule by example: "abcdefg" keeps its first two and last three characters, a
 * two-character string keeps its first, one character stays as is, and null becomes empty.
 */
package com.alnovia.auto.account.core.mask

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PrivacyMaskerTest {
    @Test
    fun maskStringHidesTheMiddleAndKeepsShortStrings() {
        assertEquals("ab**efg", PrivacyMasker.maskString("abcdefg"))
        assertEquals("k*", PrivacyMasker.maskString("kj"))
        assertEquals("b", PrivacyMasker.maskString("b"))
        assertEquals("", PrivacyMasker.maskString(null))
    }
}
