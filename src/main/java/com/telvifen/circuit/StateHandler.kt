package com.telvifen.circuit

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * Side effects of this handler have the Event type.
 */
abstract class StateHandler<State, Event>(initialState: State): SideEffectHandler<Event>() {

    /**
     * _state is a flow of states that can be observed by the UI.
     */
    private val _state = MutableStateFlow(initialState)
    /**
     * state is a read-only flow of states that can be observed by the UI.
     */
    val state: StateFlow<State> = _state

    /**
     * Setting a value equal to the current one notifies no collectors.
     */
    fun updateState(newState: State) {
        _state.value = newState
    }

    /**
     * Replaces the state with [update] applied to the current one, atomically.
     */
    fun updateState(update: (State) -> State) {
        _state.update(update)
    }
}
