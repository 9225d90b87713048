package com.alnovia.auto.geely.repository

interface IResRepository {
    /**
     * These three lists are separate properties, and nothing in this type ties their sizes or
     * indexes together.
     */
    val loginQrCodeAnimationList: List<Int>
    val loginQrCodePagRes: List<String>
    val loginQrCodePagTitle: List<Int>
}
