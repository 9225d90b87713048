package com.alnovia.auto.account

import com.alnovia.auto.stubs.user.UserServiceStandIn

/**
 * The Robolectric host's part of the start, used by Robolectric in place of the manifest's
 * AccountCenterApplication: it registers the services that other processes serve on a head unit,
 * then runs the app's own onCreate.
 */
class TestAccountCenterApplication : AccountCenterApplication() {
    override fun onCreate() {
        UserServiceStandIn.register(this)
        super.onCreate()
    }
}
