/*
 * Runs the account deactivation screen. The view sends events to onEvent, which can load the
 * profile, toggle the confirmation flags, store password edits, submit the deactivation request,
 * or ask the view to navigate or show a dialog. All screen data lives in one
 * DeactivateAccountViewState held by StateHandler, and each step replaces it with a copy of the
 * current value. Work runs in coroutines on the inherited scope, and Reaktive results are observed
 * on the main scheduler before they touch state. A successful request leads straight to sign-out.
 * A failure is mapped to a presentation error and may open the balance-found dialog.
 */
package com.telvifen.merchant.presentation.feature.deactivateaccount

import com.badoo.reaktive.completable.observeOn
import com.badoo.reaktive.completable.subscribe
import com.badoo.reaktive.completable.subscribeOn
import com.badoo.reaktive.scheduler.ioScheduler
import com.badoo.reaktive.scheduler.mainScheduler
import com.badoo.reaktive.single.observeOn
import com.badoo.reaktive.single.subscribe
import com.telvifen.authentication.AuthenticationUseCase
import com.telvifen.circuit.EventHandler
import com.telvifen.circuit.StateHandler
import com.telvifen.merchant.presentation.feature.deactivateaccount.mapper.toPresentation
import com.telvifen.merchant.presentation.feature.deactivateaccount.tracking.trackDeactivationSucceeded
import com.telvifen.merchant.presentation.feature.deactivateaccount.tracking.trackDismissError
import com.telvifen.merchant.presentation.feature.deactivateaccount.tracking.trackDismissSuccess
import com.telvifen.merchant.presentation.feature.deactivateaccount.tracking.trackGoBack
import com.telvifen.merchant.presentation.feature.deactivateaccount.tracking.trackScreenView
import com.telvifen.merchant.profile.domain.ProfileRepository
import com.telvifen.merchant.tracking.AppTracker
import com.telvifen.merchant.tracking.trackError
import com.telvifen.merchant.user.domain.UserRepository
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch

class DeactivateAccountPresenter(
    private val appTracker: AppTracker,
    private val profileRepository: ProfileRepository,
    private val userRepository: UserRepository,
    private val authenticationUseCase: AuthenticationUseCase
) : StateHandler<DeactivateAccountViewState, DeactivateAccountSideEffect>(
    initialState = DeactivateAccountViewState.Initial
), EventHandler<DeactivateAccountViewEvent> {

    /**
     * Clears showLoading for every error. Only WalletBalanceFound also emits the balance dialog
     * effect, and it does so after that state update.
     */
    private fun emitErrorEffect(error: DeactivateAccountViewState.Error) {
        when (error) {
            is DeactivateAccountViewState.Error.InvalidPassword -> updateState(
                state.value.copy(
                    showLoading = false
                )
            )

            is DeactivateAccountViewState.Error.WalletBalanceFound -> {
                updateState(
                    state.value.copy(
                        showLoading = false
                    )
                )
                tryEmitEffect(DeactivateAccountSideEffect.ShowBalanceFoundDialog)
            }

            else -> updateState(
                state.value.copy(
                    showLoading = false
                )
            )
        }
    }

    /**
     * Runs on Init. isLoading stays true until the profile single succeeds or fails, and both
     * paths reset it to false.
     */
    private fun getProfile() {
        appTracker.trackScreenView()
        updateState(
            state.value.copy(
                isLoading = true
            )
        )
        // On success the name is firstName and lastName joined by one space, and the id is stored
        // as text. The coroutine resumes only after that state update.
        scope.launch {
            try {
                // Bridges the Reaktive single into the coroutine so failures land in the catch below
                suspendCoroutine { emitter ->
                    profileRepository.getProfile()
                        .observeOn(mainScheduler)
                        .subscribe(
                            onError = emitter::resumeWithException,
                            onSuccess = { profile ->
                                updateState(
                                    state.value.copy(
                                        name = "${profile.firstName} ${profile.lastName}",
                                        telvifenId = profile.id.toString(),
                                        isLoading = false
                                    )
                                )
                                emitter.resume(Unit)
                            }
                        )
                }
            } catch (throwable: Throwable) {
                // Reached when the single reports an error. The name and id keep their previous
                // values, and only isLoading is cleared.
                appTracker.trackError(throwable)
                updateState(
                    state.value.copy(
                        isLoading = false
                    )
                )
            }
        }
    }

    /**
     * Submits the password carried by the click event, not the password field kept in state.
     */
    private fun requestAccountDeactivation(password: String) {

        // showLoading is a different flag from isLoading, which getProfile uses for the profile
        // load.
        updateState(
            state.value.copy(
                showLoading = true
            )
        )
        scope.launch {
            try {
                // Any throwable from the request skips the success tracking and sign-out and goes
                // to the catch block.
                userRepository.requestAccountDeactivation(password)
                appTracker.trackDeactivationSucceeded()
                // Signs out right after a successful request. SuccessPopupAcknowledgeClick only
                // tracks the dismissal.
                signOut()
            } catch (throwable: Throwable) {

                // The mapped error is both stored in state and passed to emitErrorEffect, so both
                // see the same value.
                val error = throwable.toPresentation()
                appTracker.trackError(throwable)
                updateState(
                    state.value.copy(
                        isLoading = false,
                        error = error
                    )
                )
                // This second update is what clears showLoading. The update above resets only
                // isLoading and sets the error.
                emitErrorEffect(error)
            }
        }
    }

    /**
     * Subscribes on the IO scheduler and observes on main. Stream errors arrive in onError, while
     * the catch only sees exceptions thrown while building or subscribing the chain. The launch
     * does not wait for sign-out to finish.
     */
    private fun signOut() {
        scope.launch {
            try {
                authenticationUseCase.signOut()
                    .subscribeOn(ioScheduler)
                    .observeOn(mainScheduler)
                    .subscribe(onError = { error -> appTracker.trackError(error) })
            } catch (throwable: Throwable) {
                appTracker.trackError(throwable)
            }
        }
    }

    /**
     * Both new values come from the old confirmed flag. For example, confirmed false becomes
     * confirmed true with the CTA enabled, and pressing again sets both to false.
     */
    private fun updateCTAStates() {
        updateState(
            state.value.copy(
                isDeactivationConfirmed = !state.value.isDeactivationConfirmed,
                isDeactivateAccountCTAEnabled = !state.value.isDeactivationConfirmed
            )
        )
    }

    /**
     * Replaces the stored password with the full new text on each UpdatePasswordValue event.
     */
    private fun updatePasswordValue(newValue: String) {
        updateState(
            state.value.copy(
                password = newValue
            )
        )
    }

    /**
     * Each branch either calls one private handler or does tracking, a state update or a side
     * effect inline.
     */
    override fun onEvent(event: DeactivateAccountViewEvent) {
        when (event) {
            is DeactivateAccountViewEvent.Init -> {
                getProfile()
            }

            is DeactivateAccountViewEvent.ConfirmAccountDeactivationClick -> {
                updateCTAStates()
            }

            is DeactivateAccountViewEvent.DeactivateAccountClick -> {
                requestAccountDeactivation(event.password)
            }

            is DeactivateAccountViewEvent.SuccessPopupAcknowledgeClick -> {
                appTracker.trackDismissSuccess()
            }

            is DeactivateAccountViewEvent.ErrorPopupAcknowledgeClick -> {
                // Dismissing the error popup clears showLoading, the same reset HideDialog
                // performs. The stored error is left in place.
                appTracker.trackDismissError()
                updateState(
                    state.value.copy(
                        showLoading = false
                    )
                )
            }

            is DeactivateAccountViewEvent.BackClick -> {
                // Navigation is left to the view through the GoBack effect, and no state changes
                // here.
                appTracker.trackGoBack()
                tryEmitEffect(DeactivateAccountSideEffect.GoBack)
            }

            is DeactivateAccountViewEvent.UpdatePasswordValue -> {
                updatePasswordValue(event.newValue)
            }

            DeactivateAccountViewEvent.HideDialog -> {
                updateState(
                    state.value.copy(
                        showLoading = false
                    )
                )
            }
        }
    }
}
