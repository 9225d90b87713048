/*
 * A mutable user record in which only userId has a default, 0.
 */
package com.alnovia.auto.user.sdk

data class UserData(
    var userId: Int = 0,
    var userName: String,
    var userType: String?,
    var isAdmin:Boolean,
    var isEphemeral:Boolean,
    var isGuest:Boolean,
)
