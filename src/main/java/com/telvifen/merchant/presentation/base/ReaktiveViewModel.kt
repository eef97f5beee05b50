/*
 * Holds every Reaktive subscription a subclass registers in one CompositeDisposable, and dispose()
 * releases them all together.
 */
package com.telvifen.merchant.presentation.base

import com.badoo.reaktive.disposable.CompositeDisposable
import com.badoo.reaktive.disposable.Disposable
import com.telvifen.circuit.StateHandler

abstract class ReaktiveViewModel<State, SideEffect>(
    initialState: State,
    private val disposables: CompositeDisposable = CompositeDisposable()
) : StateHandler<State, SideEffect>(initialState) {
    protected fun <T : Disposable> addToDisposables(disposable: T) {
        disposables.add(disposable)
    }

    fun dispose() = disposables.dispose()
}
