/*
 * Base for use cases that turn a request into a flow of responses. execute builds that flow and
 * re-emits each value into the caller's collector, suspending until the flow completes.
 */
package com.jallaza.auto.domain.base.normal

import com.jallaza.auto.domain.base.interf.IRequestValues
import com.jallaza.auto.domain.base.interf.IResponseValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 基类useCase
 */
abstract class BaseUseCase<in Q : IRequestValues, out R : IResponseValue> {

    abstract suspend fun buildUseCaseFlow(requestParams: Q): Flow<R>

    suspend fun execute(values: Q, collector: FlowCollector<R>) {
        buildUseCaseFlow(values).collect {value ->
            collector.emit(value)
        }
    }

}
