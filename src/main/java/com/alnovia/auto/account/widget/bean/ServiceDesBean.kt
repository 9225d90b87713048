package com.alnovia.auto.account.widget.bean

/**
 * A service's permission description; cameraTime is the chosen camera-permission duration.
 */
data class ServiceDesBean(var cameraTime: String = "")
