package com.alnovia.auto.geely.repository

interface IResRepository {
    /**
     * These three lists are separate functions, and nothing in this type ties their sizes or
     * indexes together.
     */
    fun getLoginQrCodeAnimationList(): List<Int?>
    fun getLoginQrCodePagRes(): List<String?>
    fun getLoginQrCodePagTitle(): List<Int?>
}
