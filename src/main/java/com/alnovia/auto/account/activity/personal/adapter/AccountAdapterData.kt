/*
 * Holds one account row's data; when delEnable is false, the row's delete button is greyed out.
 */
package com.alnovia.auto.account.activity.personal.adapter

data class AccountAdapterData (
    var accountId: String,
    var accountName: String,
    var accountPhone: String,
    var accountType: Int,
    var delEnable: Boolean = true
) {
}
