package com.jallaza.clean.mvi.domain

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/**
 * UseCase 基类, 通过 operator fun invoke() 调用
 */
abstract class BaseUseCase<in P: IParamValues, out R: IResponseValue> {
    abstract suspend fun buildUseCaseFlow(params: @UnsafeVariance P): Flow<R>

    /**
     * Callers write useCase(params). Every flow built by a subclass is passed through flowOn with
     * Dispatchers.IO before it is returned.
     */
    suspend operator fun invoke(params: P) = buildUseCaseFlow(params).flowOn(Dispatchers.IO)
}
