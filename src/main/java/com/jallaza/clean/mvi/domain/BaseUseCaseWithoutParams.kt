package com.jallaza.clean.mvi.domain

import h4.a_2
import x4.r0_2
import z4.e_2

/**
 * 无入参 UseCase 基类, 通过 operator fun invoke() 调用
 */
abstract class BaseUseCaseWithoutParams<out R: IResponseValue> {
    abstract suspend fun buildUseCaseFlow(): e_2<R>

    /**
     * Works like BaseUseCase.invoke, so flows from both base classes are handled the same way.
     */
    suspend operator fun invoke() = a_2.d(buildUseCaseFlow(), r0_2.b)
}
