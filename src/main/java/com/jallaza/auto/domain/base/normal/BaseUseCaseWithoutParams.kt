/*
 * Parameterless version of the use-case base: execute builds the flow from buildUseCase and
 * forwards each emitted value to the given collector until it completes.
 */
package com.jallaza.auto.domain.base.normal

import com.jallaza.auto.domain.base.interf.IResponseValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 无需参数基类useCase
 */
abstract class BaseUseCaseWithoutParams<out R : IResponseValue> {

    abstract fun buildUseCase(): Flow<R>

    suspend fun execute(collector: FlowCollector<R>) {
        buildUseCase().collect {value ->
            collector.emit(value)
        }
    }

}
