/*
 * Holds one preference profile's id, label, and selection and switching flags.
 */
package com.alnovia.auto.account.activity.personal.adapter

data class PreferenceData (
    val position : Int,
    var profileName: String,
    var isSelect: Boolean = false,
    var isSwitching: Boolean = false
)
