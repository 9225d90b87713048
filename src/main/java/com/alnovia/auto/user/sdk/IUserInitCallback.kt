/*
 * A single-method callback that reports a Boolean result through complete.
 */
package com.alnovia.auto.user.sdk

interface IUserInitCallback {

    fun complete(result : Boolean);
}
