/*
 * Deprecated base view model that publishes screen states through a BehaviorSubject seeded with
 * initialState, so each new subscriber first receives the latest state. updateScreenState pushes
 * states, observeScreenState exposes them and copies each emitted one into state, and rx collects
 * subscriptions that dispose releases together.
 */
package com.telvifen.merchant.presentation.base

import com.badoo.reaktive.disposable.CompositeDisposable
import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.ObservableWrapper
import com.badoo.reaktive.observable.distinctUntilChanged
import com.badoo.reaktive.observable.doOnBeforeNext
import com.badoo.reaktive.observable.doOnBeforeSubscribe
import com.badoo.reaktive.observable.wrap
import com.badoo.reaktive.subject.behavior.BehaviorSubject

@Deprecated(message = "Use BaseViewModelV2 instead")
abstract class BaseViewModel<SS : BaseScreenState>(val initialState: SS) {
    private val screenStateSubject = BehaviorSubject(initialState)
    private val compositeDisposable = CompositeDisposable()
    protected var state: SS = initialState

    open fun dispose() {
        compositeDisposable.clear(true)
    }

    @Deprecated(message = "Pass initial state when observing for new states")
    fun observeScreenState(onlyDistinct: Boolean = true): Observable<SS> {
        // The comparator returns false whenever onlyDistinct is false, so repeats pass; otherwise
        // equal states, judged by showScreen only, are dropped.
        return screenStateSubject.distinctUntilChanged { previous, current ->
            previous == current && onlyDistinct
        }.doOnBeforeNext {
            state = it
        }
    }

    fun rx(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    protected fun updateScreenState(screenState: SS) {
        screenStateSubject.onNext(screenState)
    }

    fun observeScreenState(onlyDistinct: Boolean = true, initialState: SS): ObservableWrapper<SS> {
        // Resets state on subscribe, before the subject replays its current value into state.
        return screenStateSubject.doOnBeforeSubscribe {
            state = initialState
        }.distinctUntilChanged { previous, current ->
            previous == current && onlyDistinct
        }.doOnBeforeNext {
            state = it
        }.wrap()
    }
}
