package com.bradara.calmetra.quizcore.core.ui.base

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.calmetra.quizcore.core.ui.common.UiEffect
import com.bradara.calmetra.quizcore.core.ui.common.UiEvent
import com.bradara.calmetra.quizcore.core.ui.common.UiState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * The quiz screens' view model: one Compose-observed state, events handled one at a time in the
 * order they are sent, and effects delivered once to a single collector.
 */
abstract class BaseViewModel<Event : UiEvent, State : UiState, Effect : UiEffect>(
    protected val savedStateHandle: SavedStateHandle? = null
) : ViewModel() {

    abstract fun createInitialState(): State

    abstract fun handleEvent(event: Event)

    var uiState: State by mutableStateOf(createInitialState())
        private set

    private val events = MutableSharedFlow<Event>()

    private val effects = Channel<Effect>()
    val effect: Flow<Effect> = effects.receiveAsFlow()

    init {
        viewModelScope.launch { events.collect { handleEvent(it) } }
    }

    fun setEvent(event: Event) {
        viewModelScope.launch { events.emit(event) }
    }

    fun setState(reduce: State.() -> State) {
        uiState = uiState.reduce()
    }

    /** The builder runs at once; only the delivery waits for the screen. */
    fun setEffect(builder: () -> Effect) {
        val value = builder()
        viewModelScope.launch { effects.send(value) }
    }
}
