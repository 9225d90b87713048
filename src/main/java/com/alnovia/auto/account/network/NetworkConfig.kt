/*
 * Bundles vehicle and system identifiers, with scope defaulting to ALL.
 */
package com.alnovia.auto.account.network

data class NetworkConfig(
    val vin: String,
    val ihuId: String,
    val brand: String,
    val model: String,
    val systemVersion: String,
    val scope: String = "ALL"
)
