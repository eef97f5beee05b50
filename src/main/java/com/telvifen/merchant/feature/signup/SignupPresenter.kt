/*
 * Drives the signup screen: view events update a single SignupViewState, each field edit is
 * checked with the injected use cases, and a valid submit registers the user with a reCAPTCHA
 * token. Every change goes through updateState on a fresh copy of state.value, so helpers that act
 * on a field snapshot read state again afterwards. Both the initial load and registration pass a
 * VerificationState to onVerificationState, which either emits the next screen as a side effect or
 * runs a completion callback. Failures other than cancellation become a tracked error message in
 * the state.
 */
package com.telvifen.merchant.feature.signup

import com.telvifen.circuit.EventHandler
import com.telvifen.circuit.StateHandler
import com.telvifen.country.GetSupportedPhoneCountriesUseCase
import com.telvifen.country.model.Country
import com.telvifen.merchant.auth.domain.entity.VerificationState
import com.telvifen.merchant.auth.domain.interactor.GetVerificationStateUseCase
import com.telvifen.merchant.auth.domain.interactor.IsEmailValidUseCase
import com.telvifen.merchant.auth.domain.interactor.IsPhoneNumberValidUseCase
import com.telvifen.merchant.auth.domain.interactor.RegisterUserUseCase
import com.telvifen.merchant.auth.domain.interactor.ValidatePasswordUseCase
import com.telvifen.merchant.feature.signup.mapper.toPresentation
import com.telvifen.merchant.feature.signup.tracking.trackContinueClick
import com.telvifen.merchant.feature.signup.tracking.trackError
import com.telvifen.merchant.feature.signup.tracking.trackScreenView
import com.telvifen.merchant.recaptcha.ReCaptchaProvider
import com.telvifen.merchant.tracking.AppTracker
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException

/**
 * Acts as both the state holder, starting from SignupViewState.initial, and the handler for the
 * screen's view events.
 */
internal class SignupPresenter(
    private val appTracker: AppTracker,
    private val isEmailValid: IsEmailValidUseCase,
    private val isPhoneNumberValid: IsPhoneNumberValidUseCase,
    private val validatePassword: ValidatePasswordUseCase,
    private val registerUser: RegisterUserUseCase,
    private val getSupportedPhoneCountries: GetSupportedPhoneCountriesUseCase,
    private val getVerificationState: GetVerificationStateUseCase,
    private val reCaptchaProvider: ReCaptchaProvider,
) : StateHandler<SignupViewState, SignupSideEffect>(SignupViewState.initial),
    EventHandler<SignupViewEvent> {

    override fun onEvent(event: SignupViewEvent) {
        when (event) {
            is SignupViewEvent.Init -> scope.launch {
                try {
                    appTracker.trackScreenView()
                    val verificationState = getVerificationState()
                    onVerificationState(
                        verificationState,
                        onRegistrationCompleted = {
                            val countries = getSupportedPhoneCountries(true)
                            updateState(
                                state.value.copy(
                                    isLoading = false,
                                    isInitialized = true,
                                    phoneCountry = state.value.phoneCountry.copy(countries)
                                )
                            )
                        }
                    )
                } catch (cause: CancellationException) {
                    // Rethrown so coroutine cancellation propagates instead of being shown to the
                    // user as an error.
                    throw cause
                } catch (cause: Throwable) {
                    handleError(cause)
                }
            }

            is SignupViewEvent.UpdateField -> {
                val value = state.value
                // Other field kinds change nothing here, because the country arrives through
                // UpdateCountry.
                when (event.field) {
                    is SignupViewState.Field.Email -> value.email.updateValue(event.newValue)
                    is SignupViewState.Field.PhoneNumber -> value.phoneNumber.updateValue(event.newValue)
                    is SignupViewState.Field.Password -> value.password.updateValue(event.newValue)
                    is SignupViewState.Field.PasswordConfirmation -> value.passwordConfirmation.updateValue(event.newValue)
                    else -> Unit
                }
                // The copy is taken before validating, so only the edited field shows its error.
                updateState(state.value.copy(isSubmitButtonEnabled = state.value.validateFields()))
            }

            is SignupViewEvent.UpdateCountry -> {
                // The button state below is recomputed with the newly selected country, since the
                // phone number check reads that country's prefix.
                state.value.phoneCountry.updateValue(event.newValue)
                updateState(state.value.copy(isSubmitButtonEnabled = state.value.validateFields()))
            }
            is SignupViewEvent.Submit -> {
                scope.launch {
                    appTracker.trackContinueClick()
                    // Validation runs on the state as it was at the click. Its error flags stay
                    // visible because no older snapshot is written back afterwards, and
                    // validateFields stops at the first failing field.
                    state.value.also {
                        if (it.validateFields()) {
                            // Passes that same snapshot, so the values sent are exactly the ones
                            // that were just validated.
                            registerUser(it)
                        }
                    }
                }
            }
        }
    }

    @Suppress("ThrowsCount")
    private suspend fun registerUser(currentState: SignupViewState) {
        try {
            // Shows loading and clears any earlier error before the network work starts.
            updateState(state.value.copy(isLoading = true, error = null))
            // A null token throws IllegalArgumentException, which the Throwable handler below
            // turns into an error message.
            val reCaptchaToken = requireNotNull(reCaptchaProvider.getToken())
            // Called with named arguments, this resolves to the injected use case rather than to
            // this method, which takes only a state.
            val verificationState = registerUser(
                email = currentState.email.value,
                phoneNumber = currentState.phoneNumber.value,
                password = currentState.password.value,
                country = currentState.phoneCountry.selectedCountry,
                reCaptcha = reCaptchaToken
            )
            updateState(state.value.copy(isLoading = false))
            // A completed registration emits GoToHome from the plain callback lambda; the other
            // outcomes navigate to verification steps.
            onVerificationState(
                verificationState,
                onRegistrationCompleted = { tryEmitEffect(SignupSideEffect.GoToHome) }
            )
        } catch (cause: CancellationException) {
            throw cause
        } catch (cause: Throwable) {
            handleError(cause)
        }
    }

    /**
     * True only when every field passes. Because && stops at the first failure, later fields keep
     * their old error flag. An empty password has null errors, so null?.isEmpty() == true is false
     * and the check fails. The password has no validate() and is judged only by its stored errors.
     */
    private fun SignupViewState.validateFields() =
        email.validate() &&
                phoneNumber.validate() &&
                password.errors?.isEmpty() == true &&
                passwordConfirmation.validate()

    /**
     * Writes the new value, then validates the copy now held in state, since this receiver still
     * holds the old value.
     */
    private fun SignupViewState.Field.Email.updateValue(newValue: String) {
        updateState(state.value.copy(email = copy(value = newValue)))
        state.value.email.validate()
    }

    private fun SignupViewState.Field.PhoneCountry.updateValue(newValue: Country) {
        updateState(state.value.copy(phoneCountry = copy(selectedCountry = newValue)))
    }

    private fun SignupViewState.Field.PhoneNumber.updateValue(newValue: String) {
        updateState(state.value.copy(phoneNumber = copy(value = newValue)))
        state.value.phoneNumber.validate()
    }

    /**
     * Empty input sets errors to null instead of validating, so a blank password shows no rule
     * errors but still keeps the submit button off.
     */
    private fun SignupViewState.Field.Password.updateValue(newValue: String) {
        updateState(
            state.value.copy(
                password = copy(
                    value = newValue,
                    errors = if (newValue.isEmpty()) null else validatePassword(newValue).toPresentation()
                )
            )
        )
    }

    private fun SignupViewState.Field.PasswordConfirmation.updateValue(newValue: String) {
        updateState(state.value.copy(passwordConfirmation = copy(value = newValue)))
        state.value.passwordConfirmation.validate()
    }

    /**
     * Stores the result as containsError on the current state and returns it; the check uses this
     * receiver's value.
     */
    private fun SignupViewState.Field.Email.validate(): Boolean {
        val isValid = isEmailValid(value)
        updateState(state.value.copy(email = copy(containsError = !isValid)))
        return isValid
    }

    private fun SignupViewState.Field.PhoneNumber.validate(): Boolean {
        // The selected country's prefix is passed as text alongside the number.
        val phoneNumberValid = isPhoneNumberValid(value, state.value.phoneCountry.selectedCountry.phoneNumPrefix.toString())
        updateState(state.value.copy(phoneNumber = copy(containsError = !phoneNumberValid)))
        return phoneNumberValid
    }

    private fun SignupViewState.Field.PasswordConfirmation.validate(): Boolean {
        // Compares against the password in the current state, so the check passes when both are
        // empty.
        val passwordValid = value == state.value.password.value
        updateState(state.value.copy(passwordConfirmation = copy(containsError = !passwordValid)))
        return passwordValid
    }

    private suspend fun onVerificationState(
        verificationState: VerificationState,
        onRegistrationCompleted: () -> Unit,
    ) {
        // Checked in this order: completed registration, then phone verification, then merchant
        // data. For example, with isRegistrationCompleted false, the phone verified and the
        // merchant data not verified, it emits GoToCompleteProfile. With both verified, the
        // callback runs even though the completed flag is false.
        if (verificationState.isRegistrationCompleted) {
            onRegistrationCompleted()
        } else if (!verificationState.isPhoneNumberVerified) {
            emitEffect(SignupSideEffect.GoToPhoneNumberVerification)
        } else if (!verificationState.isMerchantDataVerified) {
            emitEffect(SignupSideEffect.GoToCompleteProfile)
        } else {
            onRegistrationCompleted()
        }
    }

    private fun handleError(cause: Throwable) {
        // Shared by the Init and registration paths; clearing isLoading here lets the form be used
        // again after either path fails.
        val errorMessage = cause.toPresentation()
        appTracker.trackError(errorMessage)
        updateState(state.value.copy(isLoading = false, error = errorMessage))
    }
}
