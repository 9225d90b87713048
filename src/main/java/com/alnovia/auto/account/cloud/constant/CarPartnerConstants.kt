/*
 * String constants for the car partner name, user-id key and login type.
 */
package com.alnovia.auto.account.cloud.constant

const val CAR_PARTNER = "galaxy"
const val KEY_PARTNER_USER_ID = "lynkUserId"
const val PARTNER_LOGIN_TYPE = "7"
