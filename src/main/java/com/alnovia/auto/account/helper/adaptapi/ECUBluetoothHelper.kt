/*
 * Declares a suspend function taking a source label that defaults to "Unknown".
 */
package com.alnovia.auto.account.helper.adaptapi

private const val TAG = "ECUBluetoothHelper"

suspend fun tryBindProfileBluetoothId(source: String = "Unknown") {

}
