/*
 * Runs a one-way UI loop. Views call setEvent, and a collector started in init passes each event
 * to handleEvent. That handler updates uiState through setState and sends one-off effects through
 * setEffect.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

abstract class BaseViewModel<Event : UiEvent, State : UiState, Effect : UiEffect> : ViewModel() {

    private val initialStateDelegate = lazy {
        createInitialState()
    }

    private val initialState: State
        get() = initialStateDelegate.value

    /**
     * This calls createInitialState while the base class is still constructing, so overrides must
     * not read the subclass's own properties, which are not yet initialized.
     */
    private val _uiState: MutableStateFlow<State> = MutableStateFlow(initialState)
    val uiState: StateFlow<State> = _uiState.asStateFlow()

    /**
     * Has no replay or buffer: an event emitted while nothing collects is dropped, and emit
     * suspends until the collector takes it.
     */
    private val _event: MutableSharedFlow<Event> = MutableSharedFlow()
    val event: SharedFlow<Event> = _event.asSharedFlow()

    /**
     * Rendezvous channel: send suspends until the UI receives, and each effect reaches only one
     * collector.
     */
    private val _effect: Channel<Effect> = Channel()
    val effect: Flow<Effect> = _effect.receiveAsFlow()

    val currentState: State
        get() = uiState.value

    init {
        subscribeEvents()
    }

    abstract fun createInitialState(): State
    abstract fun handleEvent(event: Event)

    private fun subscribeEvents() {
        viewModelScope.launch {
            event.collect {
                handleEvent(it)
            }
        }
    }

    fun setEffect(builder: () -> Effect) {
        val effectValue = builder()
        viewModelScope.launch { _effect.send(effectValue) }
    }

    fun setEvent(event: Event) {
        viewModelScope.launch { _event.emit(event) }
    }

    fun setState(reduce: State.() -> State) {
        val newState = currentState.reduce()
        _uiState.value = newState
    }
}
