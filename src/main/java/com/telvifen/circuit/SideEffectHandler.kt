package com.telvifen.circuit

import com.telvifen.core.coroutines.CoroutineScopeHolder
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

abstract class SideEffectHandler<SideEffect>: CoroutineScopeHolder() {
    /**
     * _effect is a flow of side effects that can be observed by the UI.
     * @param replay is set to one so that the last side effect is always available
     */
    private val _effect = MutableSharedFlow<SideEffect>(replay = 1, extraBufferCapacity = 1)
    val effect: SharedFlow<SideEffect> = _effect

    /**
     * Suspends if a slow collector has filled both buffer slots.
     */
    protected suspend fun emitEffect(newEffect: SideEffect) {
        _effect.emit(newEffect)
    }

    /**
     * Never suspends; drops the effect in that same case.
     */
    fun tryEmitEffect(newEffect: SideEffect) {
        _effect.tryEmit(newEffect)
    }
}
