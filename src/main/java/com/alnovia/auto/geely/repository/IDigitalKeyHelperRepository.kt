/*
 * Contract with a single parameterless initialization step for the digital key helper.
 */
package com.alnovia.auto.geely.repository

interface IDigitalKeyHelperRepository {
    fun initialization()
}
