/*
 * Keeps the screen state in a MutableStateFlow, exposed read-only as stateFlow, and one-off events
 * in a buffered Channel, exposed as singleEvent. processIntent hands each intent to the subclass's
 * handleIntent, which can call setState or sendEvent.
 */
package com.jallaza.clean.mvi.core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * 基类 BaseViewModel<I : BaseIntent, S : BaseState, E : BaseEvent>
 * 1. 持有 StateFlow<S>
 * 2. 提供 processIntent(intent: I)，分发到子类 handleIntent()
 * 3. 提供 sendEvent(event: E)，将单次事件（弹 Toast、跳转页面等）写入 Channel
 */
abstract class BaseViewModel<I : BaseIntent, S : BaseState, E : BaseEvent>(initialState: S) : ViewModel() {

    /**
     * With BUFFERED capacity, sends only suspend when the buffer is full.
     */
    private val eventChannel = Channel<E>(Channel.BUFFERED)

    val singleEvent: Flow<E> = eventChannel.receiveAsFlow()

    private val _state = MutableStateFlow(initialState)

    val stateFlow: StateFlow<S> = _state.asStateFlow()

    // 将用户意图分发给子类处理
    abstract fun handleIntent(intent: I)

    fun processIntent(intent: I) {
        handleIntent(intent)
    }

    // 更新状态操作
    fun setState(reducer: S.() -> S) {
        // The reducer receives the current state as its receiver and returns the replacement. For
        // example, with a data class state, setState { copy(loading = true) }. StateFlow emits
        // nothing if the new state equals the old one.
        val newState = _state.value.reducer()
        _state.value = newState
    }

    // 发送单次事件（如吐司、跳转页面等）
    fun sendEvent(event: E) {
        // Sending inside viewModelScope keeps callers from suspending. Pending sends are cancelled
        // once the ViewModel is cleared.
        viewModelScope.launch {
            eventChannel.send(event)
        }
    }

    val vmScope: CoroutineScope get() = viewModelScope

    public override fun onCleared() {
        super.onCleared()
    }
}
