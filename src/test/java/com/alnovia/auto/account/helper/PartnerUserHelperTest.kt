/*
 * Exercises the saved account status. A saved non-200 code makes needLoginInAgain true and makes
 * checkNetworkAccountStatus hand that code and message to its callback. With nothing saved, after
 * clearAccountStatus, or with a saved 200, no login is needed. Each call takes the same
 * application context, so the status saved by one call is seen by the next within a test.
 */
package com.alnovia.auto.account.helper

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PartnerUserHelperTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun aSavedFailureAsksForLoginUntilCleared() {
        var reported: Pair<Int, String>? = null
        assertFalse(PartnerUserHelper.needLoginInAgain(context))
        PartnerUserHelper.checkNetworkAccountStatus(context) { code, msg -> reported = code to msg }
        // With no saved status the callback is never invoked, so reported is still null.
        assertEquals(null, reported)

        PartnerUserHelper.saveAccountStatus(context, 10004, "Need to log in again")
        assertTrue(PartnerUserHelper.needLoginInAgain(context))
        PartnerUserHelper.checkNetworkAccountStatus(context) { code, msg -> reported = code to msg }
        assertEquals(10004 to "Need to log in again", reported)

        PartnerUserHelper.clearAccountStatus(context)
        assertFalse(PartnerUserHelper.needLoginInAgain(context))
    }

    @Test
    fun aSavedSuccessNeedsNoLogin() {
        // A success code with a null message is enough for needLoginInAgain to stay false.
        PartnerUserHelper.saveAccountStatus(context, 200, null)
        assertFalse(PartnerUserHelper.needLoginInAgain(context))
    }
}
