/*
 * Decides where the splash screen goes next. checkProfileVerificationState is the entry point: it
 * runs the verification use case on the IO scheduler and, back on the main scheduler, takes one of
 * two paths. Either it asks the navigator for a target screen, which is stored in the screen
 * state, or it emits a one-off side effect to open authentication. A failed check falls through to
 * the navigator. A navigator failure is stored as an error message in state.
 */
package com.telvifen.merchant.presentation.feature.splash

import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.ObservableWrapper
import com.badoo.reaktive.observable.distinctUntilChanged
import com.badoo.reaktive.observable.wrap
import com.badoo.reaktive.scheduler.ioScheduler
import com.badoo.reaktive.scheduler.mainScheduler
import com.badoo.reaktive.single.observeOn
import com.badoo.reaktive.single.subscribeOn
import com.badoo.reaktive.subject.publish.PublishSubject
import com.telvifen.merchant.MessageBroadcaster
import com.telvifen.merchant.auth.domain.interactor.GetVerificationStateUseCase
import com.telvifen.merchant.presentation.subscribeWithErrorTracking
import com.telvifen.merchant.presentation.base.BaseViewModel
import com.telvifen.merchant.tracking.AppTracker

class SplashViewModel(
    private val splashNavigator: SplashNavigator,
    private val messageBroadcaster: MessageBroadcaster,
    private val trackingManager: AppTracker,
    private val getVerificationState: GetVerificationStateUseCase
) : BaseViewModel<SplashScreenState>(SplashScreenState()) {

    /**
     * PublishSubject delivers only to current subscribers, so an event emitted before the UI
     * subscribes is lost.
     */
    private val _sideEffect = PublishSubject<SplashSideEffect>()
    /**
     * distinctUntilChanged drops consecutive equal events; since GoToAuthScreen is a singleton
     * object and the only event, each subscriber receives it at most once.
     */
    val sideEffect: Observable<SplashSideEffect> = _sideEffect.distinctUntilChanged()

    /**
     * Each callback copies the current state and changes one field, so an earlier error survives a
     * successful navigation and the chosen screen survives a later failure.
     */
    private fun navigate() {
        rx(
            splashNavigator.navigate().subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribeWithErrorTracking(
                    tracking = trackingManager,
                    onSuccess = {
                        updateScreenState(
                            state.copy(
                                showScreen = it
                            )
                        )
                    },
                    onError = {
                        updateScreenState(
                            state.copy(
                                error = it.message
                            )
                        )
                    }
                )
        )
    }

    /**
     * Passes the title and body straight through; either may be null.
     */
    fun broadcastMessage(title: String?, body: String?) {
        messageBroadcaster.broadcastMessage(title, body)
    }

    /**
     * A failed check is not shown to the user: it takes the same navigator path as a completed
     * registration.
     */
    fun checkProfileVerificationState() {
        rx(
            singleFromCoroutine { getVerificationState() }
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribeWithErrorTracking(
                    tracking = trackingManager,
                    onSuccess = {
                        if (it.isRegistrationCompleted) {
                            navigate()
                        } else {
                            _sideEffect.onNext(SplashSideEffect.GoToAuthScreen)
                        }
                    },
                    onError = {
                        navigate()
                    }
                )
        )
    }

    /**
     * Wraps the deduplicated stream rather than the raw subject, so holders of the wrapper get the
     * same filtering.
     */
    fun sideEffectObservable(): ObservableWrapper<SplashSideEffect> = sideEffect.wrap()
}
