package com.jallaza.clean.mvi.domain

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/**
 * 无入参 UseCase 基类, 通过 operator fun invoke() 调用
 */
abstract class BaseUseCaseWithoutParams<out R: IResponseValue> {
    abstract suspend fun buildUseCaseFlow(): Flow<R>

    /**
     * Works like BaseUseCase.invoke, so flows from both base classes are handled the same way.
     */
    suspend operator fun invoke() = buildUseCaseFlow().flowOn(Dispatchers.IO)
}
