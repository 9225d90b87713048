/*
 * Shared digital-key helper whose initialization has an empty body, so calling it any number of
 * times has no effect.
 */
package com.alnovia.auto.geely.repository.impl

import com.alnovia.auto.geely.repository.IDigitalKeyHelperRepository

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DigitalKeyHelperRepository @Inject constructor() : IDigitalKeyHelperRepository {
    override fun initialization() {
    }
}
