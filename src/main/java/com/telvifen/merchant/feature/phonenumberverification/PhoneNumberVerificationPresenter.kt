/*
 * Drives the phone number verification screen: it loads the user's phone number, requests or
 * reuses a verification code, runs an expiry countdown and checks the entered digits. View events
 * arrive in onEvent, which updates the single view state held by StateHandler and launches the
 * slower work in its scope. Sending a code stores the returned checkCode and restarts the
 * countdown; verifying later needs that checkCode together with the joined digits. Failures from
 * loading, sending or verifying all pass through handleError, which tracks them and shows them as
 * the screen's error. Navigation leaves the presenter only as side effects.
 */
package com.telvifen.merchant.feature.phonenumberverification

import com.badoo.reaktive.single.subscribe
import com.soywiz.klock.DateTime
import com.soywiz.klock.DateTimeRange
import com.telvifen.circuit.EventHandler
import com.telvifen.circuit.StateHandler
import com.telvifen.country.CountryResolver
import com.telvifen.merchant.auth.domain.entity.PhoneNumberVerification
import com.telvifen.merchant.auth.domain.entity.VerificationState
import com.telvifen.merchant.auth.domain.interactor.GetUserUseCase
import com.telvifen.merchant.auth.domain.interactor.IsPhoneNumberValidUseCase
import com.telvifen.merchant.auth.domain.interactor.SendPhoneNumberVerificationCodeUseCase
import com.telvifen.merchant.auth.domain.interactor.VerifyPhoneNumberUseCase
import com.telvifen.merchant.feature.phonenumberverification.mapper.toDomain
import com.telvifen.merchant.feature.phonenumberverification.mapper.toPresentation
import com.telvifen.merchant.feature.phonenumberverification.ticker.intervalFlow
import com.telvifen.merchant.feature.phonenumberverification.ticker.toTimeString
import com.telvifen.merchant.feature.phonenumberverification.tracking.trackCloseClick
import com.telvifen.merchant.feature.phonenumberverification.tracking.trackCloseDialogNegativeClick
import com.telvifen.merchant.feature.phonenumberverification.tracking.trackCloseDialogPositiveClick
import com.telvifen.merchant.feature.phonenumberverification.tracking.trackError
import com.telvifen.merchant.feature.phonenumberverification.tracking.trackPhoneNumberEditClick
import com.telvifen.merchant.feature.phonenumberverification.tracking.trackResendClick
import com.telvifen.merchant.feature.phonenumberverification.tracking.trackScreenView
import com.telvifen.merchant.feature.phonenumberverification.tracking.trackSubmitClick
import com.telvifen.merchant.feature.phonenumberverification.tracking.trackSubmitPhoneNumber
import com.telvifen.merchant.tracking.AppTracker
import com.telvifen.merchant.user.model.User
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Joins the digit values with no separator, so empty slots simply vanish: values "1", "2", "" and
 * "4" give "124".
 */
private fun List<PhoneNumberVerificationViewState.Digit>.toVerificationCode() = joinToString("") { it.value }

/**
 * Returns a new list where only the slot at digitIndex gets newValue; an index outside the list
 * matches no slot and leaves every digit as it was.
 */
private fun List<PhoneNumberVerificationViewState.Digit>.withUpdatedDigit(digitIndex: Int, newValue: String) =
    mapIndexed { index, digit ->
        if (index == digitIndex) {
            digit.copy(value = newValue)
        } else {
            digit
        }
    }

/**
 * Starts from the Initial view state. Every later change copies the current state.value, so each
 * update keeps the fields it does not name.
 */
class PhoneNumberVerificationPresenter(
    private val type: PhoneNumberVerificationType,
    private val appTracker: AppTracker,
    private val sendPhoneNumberVerificationCode: SendPhoneNumberVerificationCodeUseCase,
    private val verifyPhoneNumber: VerifyPhoneNumberUseCase,
    private val getUser: GetUserUseCase,
    private val isPhoneNumberValid: IsPhoneNumberValidUseCase,
) : StateHandler<PhoneNumberVerificationViewState, PhoneNumberVerificationSideEffect>(
    PhoneNumberVerificationViewState.Initial,
),
    EventHandler<PhoneNumberVerificationViewEvent> {

    /**
     * The countdown currently running, kept so that starting a new countdown can cancel the old
     * one before it writes the timer again.
     */
    private var countingJob: Job? = null

    /**
     * An unfinished registration leads only to profile completion. Otherwise Close is emitted
     * before GoToSuccessVerification, in that order.
     */
    private suspend fun doAfterPhoneNumberVerification(verificationState: VerificationState) {
        if (!verificationState.isRegistrationCompleted) {
            emitEffect(PhoneNumberVerificationSideEffect.GoToCompleteProfile)
            return
        }

        emitEffect(PhoneNumberVerificationSideEffect.Close)
        emitEffect(PhoneNumberVerificationSideEffect.GoToSuccessVerification)
    }

    /**
     * Runs after a code is sent or a known verification is reused. The checkCode stored here is
     * what verifyPhoneNumber sends later, so a new code also replaces the check value.
     */
    private fun doAfterSendingPhoneNumberVerificationCode(
        phoneNumberVerification: PhoneNumberVerification,
    ) {
        startTheCountdown(
            DateTimeRange(
                phoneNumberVerification.sendDateTime,
                phoneNumberVerification.expiryDateTime,
            ),
        )

        updateState(
            state.value.copy(
                isLoading = false,
                checkCode = phoneNumberVerification.checkCode,
            ),
        )
    }

    /**
     * Used by every failure path, so loading always ends and the mapped error is both tracked and
     * shown.
     */
    private fun handleError(cause: Throwable) {
        val error = cause.toPresentation()
        appTracker.trackError(
            error = error,
        )

        updateState(
            state.value.copy(
                isLoading = false,
                error = error,
            ),
        )
    }

    /**
     * Tracks the screen view, loads the user, then either requests a new code or reuses the
     * verification passed in with Init; any failure in these steps ends in handleError.
     */
    private fun initialize(phoneNumberVerification: PhoneNumberVerification?) {
        scope.launch {
            appTracker.trackScreenView(
                type = type,
            )

            try {
                // Turns the single user request into a suspending call that resumes with the user
                // or throws its error into the surrounding try.
                val user = suspendCoroutine<User> { continuation ->
                    getUser().subscribe(
                        onError = continuation::resumeWithException,
                        onSuccess = continuation::resume,
                    )
                }

                // The displayed number is the calling code and phone number joined with nothing
                // between them; for example "49" and "151" give "49151".
                updateState(
                    state.value.copy(
                        phoneNumber = user.phoneNumber,
                        callingCode = user.callingCode,
                        displayablePhoneNumber = "${user.callingCode}${user.phoneNumber}",
                        phoneCountry = CountryResolver.retrieveCountryFromPhonePrefix(user.callingCode),
                    ),
                )

                // With no verification passed in, a fresh code is requested; otherwise its times
                // and checkCode are reused without a new request.
                if (phoneNumberVerification == null) {
                    sendPhoneNumberVerificationCode()
                } else {
                    doAfterSendingPhoneNumberVerificationCode(phoneNumberVerification)
                }
            } catch (cause: Throwable) {
                handleError(cause)
            }
        }
    }

    /**
     * Sets loading and clears any old error before the request. It sends whichever phone number
     * and calling code are in state at that moment, so Resend and SubmitPhoneNumber use the latest
     * number.
     */
    private suspend fun sendPhoneNumberVerificationCode() {
        updateState(
            state.value.copy(
                isLoading = true,
                error = null,
            ),
        )

        try {
            val phoneNumberVerification =
                sendPhoneNumberVerificationCode.invoke(
                    phoneNumber = state.value.phoneNumber,
                    callingCode = state.value.callingCode,
                )

            doAfterSendingPhoneNumberVerificationCode(phoneNumberVerification)
        } catch (cause: Throwable) {
            handleError(cause)
        }
    }

    /**
     * Counts down from the send time to the expiry time; the predicate stops ticking once the
     * current time passes the end of the range.
     */
    private fun startTheCountdown(dateTimeRange: DateTimeRange) {
        // Cancelling first stops two timers from writing countdownTimer at the same time.
        countingJob?.cancel()
        // Ticks every second from the send time until the code expires
        countingJob =
            intervalFlow(
                start = dateTimeRange.from,
                periodInMillis = 1000L,
                predicate = { DateTime.now() <= dateTimeRange.to },
            )
                .onStart {
                    // Shows the full range length at once and hides the resend option while the
                    // code is still valid.
                    updateState(
                        state.value.copy(
                            isCountdownVisible = true,
                            countdownTimer = dateTimeRange.duration.toTimeString(),
                            isResendOptionVisible = false,
                        ),
                    )
                }
                .onEach { duration ->
                    updateState(
                        state.value.copy(
                            countdownTimer = (dateTimeRange.duration - duration).toTimeString(),
                        ),
                    )
                }.onCompletion {
                    // Also runs when the job is cancelled, so it clears the timer text and shows
                    // the resend option both on expiry and when a countdown is replaced.
                    updateState(
                        state.value.copy(
                            isCountdownVisible = false,
                            countdownTimer = "",
                            isResendOptionVisible = true,
                        ),
                    )
                }.launchIn(scope)
    }

    /**
     * Sends the stored checkCode together with the joined digits. Loading is cleared before any
     * navigation effect is emitted; failures keep the screen open with the error shown.
     */
    private suspend fun verifyPhoneNumber() {
        updateState(
            state.value.copy(
                isLoading = true,
                error = null,
            ),
        )

        try {
            val verificationState = verifyPhoneNumber.invoke(
                checkCode = state.value.checkCode,
                verificationCode = state.value.digits.toVerificationCode(),
            )

            updateState(
                state.value.copy(
                    isLoading = false,
                ),
            )

            doAfterPhoneNumberVerification(verificationState = verificationState)
        } catch (cause: Throwable) {
            handleError(cause)
        }
    }

    /**
     * Branches that call the network run inside scope.launch, while simple UI toggles update the
     * state at once.
     */
    override fun onEvent(event: PhoneNumberVerificationViewEvent) {
        when (event) {
            // -----------------------
            // Initialization
            // -----------------------
            is PhoneNumberVerificationViewEvent.Init -> {
                // The optional model from the view is converted to its domain form; a null model
                // stays null, so initialize requests a new code.
                initialize(
                    phoneNumberVerification = event.phoneNumberVerification
                        ?.toDomain(),
                )
            }

            // -----------------------
            // Verification
            // -----------------------
            is PhoneNumberVerificationViewEvent.Resend -> {
                scope.launch {
                    appTracker.trackResendClick(
                        type = type,
                    )

                    sendPhoneNumberVerificationCode()
                }
            }

            is PhoneNumberVerificationViewEvent.UpdateDigit -> {
                // The state is rebuilt from the list returned here, never changed in place.
                val digits = state.value.digits.withUpdatedDigit(digitIndex = event.index, newValue = event.newValue)

                updateState(
                    state.value.copy(
                        digits = digits,
                        isSubmitButtonEnabled = digits.toVerificationCode().length == state.value.digits.size,
                    ),
                )
            }

            is PhoneNumberVerificationViewEvent.Submit -> {
                scope.launch {
                    appTracker.trackSubmitClick(
                        type = type,
                    )
                    verifyPhoneNumber()
                }
            }

            // -----------------------
            // Phone Number Update
            // -----------------------
            PhoneNumberVerificationViewEvent.EditPhoneNumber -> {
                // Only shows the edit field; the number in use does not change until
                // SubmitPhoneNumber.
                appTracker.trackPhoneNumberEditClick(
                    type = type,
                )

                updateState(
                    state.value.copy(
                        isPhoneEditFieldVisible = true,
                    ),
                )
            }

            is PhoneNumberVerificationViewEvent.UpdatePhoneNumber -> {
                // Stores the raw input and its validity for the current calling code. The
                // displayed number stays the same until a valid submit.
                updateState(
                    state.value.copy(
                        phoneNumber = event.newValue,
                        isPhoneNumberValid =
                        isPhoneNumberValid(
                            phoneNumber = event.newValue,
                            callingCode = state.value.callingCode,
                        ),
                    ),
                )
            }

            is PhoneNumberVerificationViewEvent.SubmitPhoneNumber -> {
                scope.launch {
                    appTracker.trackSubmitPhoneNumber(
                        type = type,
                    )

                    // Built the same way as in initialize, so the comparison below matches only
                    // when the calling code and number are both unchanged.
                    val updatedDisplayablePhoneNumber = "${state.value.callingCode}${state.value.phoneNumber}"
                    // An invalid number, or one equal to the one already shown, does nothing: the
                    // edit field stays open and no code is sent.
                    if (state.value.isPhoneNumberValid && state.value.displayablePhoneNumber != updatedDisplayablePhoneNumber) {
                        updateState(
                            state.value.copy(
                                displayablePhoneNumber = updatedDisplayablePhoneNumber,
                                isPhoneEditFieldVisible = false,
                            ),
                        )

                        sendPhoneNumberVerificationCode()
                    }
                }
            }

            // -----------------------
            // Close
            // -----------------------
            is PhoneNumberVerificationViewEvent.CloseClick -> {
                // Only opens the confirmation dialog; leaving waits for the positive click.
                appTracker.trackCloseClick(
                    type = type,
                )

                updateState(
                    state.value.copy(
                        showCloseDialog = true,
                    ),
                )
            }

            // -----------------------
            // Close Dialog
            // -----------------------
            is PhoneNumberVerificationViewEvent.CloseDialogNegativeClick -> {
                // Hides the dialog and keeps the user on the screen.
                appTracker.trackCloseDialogNegativeClick()

                updateState(
                    state.value.copy(
                        showCloseDialog = false,
                    ),
                )
            }

            is PhoneNumberVerificationViewEvent.CloseDialogPositiveClick -> {
                // Hides the dialog before asking the screen to close.
                appTracker.trackCloseDialogPositiveClick()

                updateState(
                    state.value.copy(
                        showCloseDialog = false,
                    ),
                )

                // onEvent does not suspend, so the non-suspending emit is used here.
                tryEmitEffect(PhoneNumberVerificationSideEffect.Close)
            }
        }
    }
}
