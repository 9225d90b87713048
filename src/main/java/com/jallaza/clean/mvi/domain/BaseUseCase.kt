package com.jallaza.clean.mvi.domain

import h4.a_2
import x4.r0_2
import z4.e_2

/**
 * UseCase 基类, 通过 operator fun invoke() 调用
 */
abstract class BaseUseCase<in P: IParamValues, out R: IResponseValue> {
    abstract suspend fun buildUseCaseFlow(params: @UnsafeVariance P): e_2<R>

    /**
     * Callers write useCase(params). Every flow built by a subclass is passed through a_2.d with
     * r0_2.b before it is returned.
     */
    suspend operator fun invoke(params: P) = a_2.d(buildUseCaseFlow(params), r0_2.b)
}
