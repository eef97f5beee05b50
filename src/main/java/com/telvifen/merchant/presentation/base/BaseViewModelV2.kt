/*
 * Base view model whose screen states flow through a PublishSubject, which replays nothing, so
 * state is a lateinit field set from the initialState passed to observeScreenState. Each
 * subscription attaches to the subject and then calls init, so the first states a subclass emits
 * reach that subscriber; rx and dispose manage subscriptions as a group.
 */
package com.telvifen.merchant.presentation.base

import com.badoo.reaktive.disposable.CompositeDisposable
import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.ObservableWrapper
import com.badoo.reaktive.observable.distinctUntilChanged
import com.badoo.reaktive.observable.doOnBeforeNext
import com.badoo.reaktive.observable.observable
import com.badoo.reaktive.observable.subscribe
import com.badoo.reaktive.observable.wrap
import com.badoo.reaktive.subject.publish.PublishSubject

abstract class BaseViewModelV2<SS : BaseScreenState> {
    protected lateinit var state: SS
    private val screenStateSubject = PublishSubject<SS>()
    private val compositeDisposable = CompositeDisposable()

    open fun dispose() {
        compositeDisposable.clear(true)
    }

    @Deprecated(message = "Pass initial state when observing for new states")
    fun observeScreenState(onlyDistinct: Boolean = true): Observable<SS> {
        // This overload never sets state, so reading it before the first emission throws
        // UninitializedPropertyAccessException.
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
        state = initialState
        return observable<SS> { emitter ->
            emitter.setDisposable(screenStateSubject.subscribe(onNext = emitter::onNext))
            // init runs once per subscription, after the subject link exists, so the states it
            // pushes are not missed.
            init()
        }.distinctUntilChanged { previous, current ->
            previous == current && onlyDistinct
        }.doOnBeforeNext {
            state = it
        }.wrap()
    }

    abstract fun init()
}
