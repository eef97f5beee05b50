/*
 * Drives the phone number entry screen by turning each view event into a copied view state passed
 * to updateState, with some events logged to the tracker first. Country and number changes
 * revalidate the number against the selected country's calling code, which sets the field's error
 * flag and whether submit is enabled. Submit runs a coroutine that sends a verification code, then
 * a Reaktive chain that saves the number on the user before navigation effects are emitted.
 * Failures from either path go through one handler that stores a presentation error in state.
 */
package com.telvifen.merchant.feature.phonenumberinput

import com.badoo.reaktive.completable.subscribe
import com.badoo.reaktive.single.flatMapCompletable
import com.telvifen.circuit.EventHandler
import com.telvifen.circuit.StateHandler
import com.telvifen.country.GetSupportedPhoneCountriesUseCase
import com.telvifen.country.model.Country
import com.telvifen.merchant.auth.domain.AuthRepository
import com.telvifen.merchant.auth.domain.entity.PhoneNumberVerification
import com.telvifen.merchant.auth.domain.interactor.GetUserUseCase
import com.telvifen.merchant.auth.domain.interactor.IsPhoneNumberValidUseCase
import com.telvifen.merchant.auth.domain.interactor.SendPhoneNumberVerificationCodeUseCase
import com.telvifen.merchant.auth.domain.interactor.UpdateUserUseCase
import com.telvifen.merchant.feature.phonenumberinput.mapper.toPresentation
import com.telvifen.merchant.feature.phonenumberinput.tracking.trackCloseClick
import com.telvifen.merchant.feature.phonenumberinput.tracking.trackCloseDialogNegativeClick
import com.telvifen.merchant.feature.phonenumberinput.tracking.trackCloseDialogPositiveClick
import com.telvifen.merchant.feature.phonenumberinput.tracking.trackContinueClick
import com.telvifen.merchant.feature.phonenumberinput.tracking.trackError
import com.telvifen.merchant.feature.phonenumberinput.tracking.trackScreenView
import com.telvifen.merchant.tracking.AppTracker
import kotlinx.coroutines.launch

/**
 * Starts from PhoneNumberInputViewState.Initial, and every step reads state.value at that moment,
 * so later steps in a branch see the updates made by earlier ones.
 */
class PhoneNumberInputPresenter internal constructor(
    private val appTracker: AppTracker,
    private val isPhoneNumberValid: IsPhoneNumberValidUseCase,
    private val getSupportedPhoneCountries: GetSupportedPhoneCountriesUseCase,
    private val sendPhoneNumberVerificationCode: SendPhoneNumberVerificationCodeUseCase,
    private val getUser: GetUserUseCase,
    private val updateUser: UpdateUserUseCase
) : StateHandler<PhoneNumberInputViewState, PhoneNumberInputSideEffect>(
    initialState = PhoneNumberInputViewState.Initial
), EventHandler<PhoneNumberInputViewEvent> {

    override fun onEvent(event: PhoneNumberInputViewEvent) {
        when (event) {
            is PhoneNumberInputViewEvent.Init -> scope.launch {
                appTracker.trackScreenView()

                // Suspends inside the launched coroutine; only the countries list is replaced, so
                // any selected country is kept, and loading is cleared once the list arrives.
                val supportedPhoneCountries: List<Country> = getSupportedPhoneCountries(true)

                updateState(
                    state.value.copy(
                        isLoading = false,
                        phoneCountry = state.value.phoneCountry.copy(countries = supportedPhoneCountries)
                    )
                )
            }
            is PhoneNumberInputViewEvent.UpdateCountry -> updateValue(
                field = state.value.phoneCountry,
                newValue = event.newValue
            )
            is PhoneNumberInputViewEvent.UpdatePhoneNumberInput -> {
                // updateValue's own validation only sets the field's containsError.
                updateValue(
                    field = state.value.phoneNumber,
                    newValue = event.newValue
                )
                // Validation runs again on the freshly stored field so its result can drive
                // isSubmitButtonEnabled; a number the use case rejects gives containsError true
                // and a disabled button.
                updateState(
                    state.value.copy(
                        isLoading = false,
                        isSubmitButtonEnabled = validate(field = state.value.phoneNumber)
                    )
                )
            }
            is PhoneNumberInputViewEvent.Submit -> scope.launch {
                appTracker.trackContinueClick()

                // Launched because sending suspends; this no-argument call resolves to the private
                // method below.
                sendPhoneNumberVerificationCode()
            }
            is PhoneNumberInputViewEvent.ShowCountryDialog -> updateState(
                state.value.copy(
                    isLoading = false,
                    isCountryPickerDialogVisible = true
                )
            )
            is PhoneNumberInputViewEvent.DismissCountryDialog -> updateState(
                state.value.copy(
                    isLoading = false,
                    isCountryPickerDialogVisible = false
                )
            )
            is PhoneNumberInputViewEvent.CloseClick -> {
                appTracker.trackCloseClick()

                // showCloseDialog is set back to false by either dialog answer.
                updateState(
                    state.value.copy(
                        isLoading = false,
                        showCloseDialog = true
                    )
                )
            }
            is PhoneNumberInputViewEvent.CloseDialogNegativeClick -> {
                appTracker.trackCloseDialogNegativeClick()

                updateState(
                    state.value.copy(
                        isLoading = false,
                        showCloseDialog = false
                    )
                )
            }
            is PhoneNumberInputViewEvent.CloseDialogPositiveClick -> {
                appTracker.trackCloseDialogPositiveClick()

                // Resets showCloseDialog before emitting Close so the flag does not linger in state.
                updateState(
                    state.value.copy(
                        isLoading = false,
                        showCloseDialog = false
                    )
                )

                tryEmitEffect(PhoneNumberInputSideEffect.Close)
            }
        }
    }

    /**
     * The passed field is only a template for the copy, and validate is then given the field
     * reread from state; passing the old field would write its stale value back, since validate
     * stores field.copy(...) into state.
     */
    private fun updateValue(
        field: PhoneNumberInputViewState.Field.PhoneNumber,
        newValue: String
    ) {
        updateState(
            state.value.copy(
                isLoading = false,
                phoneNumber = field.copy(value = newValue)
            )
        )

        // Only the containsError side effect matters here; the returned Boolean is dropped.
        validate(field = state.value.phoneNumber)
    }

    private fun updateValue(
        field: PhoneNumberInputViewState.Field.PhoneCountry,
        newValue: Country
    ) {
        // Copying the passed field keeps its countries list and replaces only the selection.
        updateState(
            state.value.copy(
                isLoading = false,
                phoneCountry = field.copy(selectedCountry = newValue)
            )
        )

        // A number typed earlier can turn valid or invalid under the new calling code, so the
        // submit flag is recomputed right after the country changes.
        updateState(
            state.value.copy(
                isLoading = false,
                isSubmitButtonEnabled = validate(field = state.value.phoneNumber)
            )
        )
    }

    /**
     * Checks the number text against the selected country's prefix as a string, writes the
     * inverted result into containsError, and returns the result for callers that set the submit
     * flag.
     */
    private fun validate(field: PhoneNumberInputViewState.Field.PhoneNumber): Boolean {
        val isValid = isPhoneNumberValid(
            phoneNumber = field.value,
            callingCode = state.value.phoneCountry.selectedCountry.phoneNumPrefix.toString()
        )

        updateState(
            state.value.copy(
                isLoading = false,
                phoneNumber = field.copy(containsError = !isValid)
            )
        )

        return isValid
    }

    private suspend fun sendPhoneNumberVerificationCode() {
        // Shows loading and clears any earlier error before the request, so a retry does not keep
        // the old message.
        updateState(
            state.value.copy(
                isLoading = true,
                error = null
            )
        )

        try {
            // Captured once, so the request and the later user update get the same number and
            // prefix.
            val phoneNumber = state.value.phoneNumber.value
            val callingCode = state.value.phoneCountry.selectedCountry.phoneNumPrefix.toString()

            // The named arguments make this the injected use case's invoke, not this no-argument
            // method.
            val phoneNumberVerification = sendPhoneNumberVerificationCode(
                phoneNumber = phoneNumber,
                callingCode = callingCode
            )

            updateState(
                state.value.copy(
                    isLoading = false,
                    checkCode = phoneNumberVerification.checkCode
                )
            )

            doAfterSendingVerificationCode(phoneNumberVerification, phoneNumber, callingCode)
        } catch (e: AuthRepository.PhoneNumberVerificationSendingException.CountryNotSupported) {
            // This catch comes before the Throwable one, so an unsupported country bypasses
            // handleErrors, closes the screen and then asks for the partial success route.
            tryEmitEffect(PhoneNumberInputSideEffect.Close)
            tryEmitEffect(PhoneNumberInputSideEffect.GoToPartialSuccessVerification)
        } catch (e: Throwable) {
            handleErrors(e)
        }
    }

    private fun doAfterSendingVerificationCode(
        phoneNumberVerification: PhoneNumberVerification,
        phoneNumber: String,
        callingCode: String
    ) {
        // Fetches the user, copies it with the number and prefix just sent, and saves it; the
        // chain runs on subscribe, and its errors reach the onError callback, not the caller's try
        // block.
        getUser()
            .flatMapCompletable { user ->
                val updatedUser = user.copy(
                    phoneNumber = phoneNumber,
                    callingCode = callingCode
                )
                updateUser(updatedUser)
            }
            .subscribe(onError = { handleErrors(it) }) {
                // Close is emitted before navigation, matching the unsupported country branch;
                // both timestamps are converted to epoch milliseconds to fit the Long fields of
                // the effect.
                tryEmitEffect(PhoneNumberInputSideEffect.Close)
                tryEmitEffect(
                    PhoneNumberInputSideEffect.GoToPhoneNumberVerification(
                        phoneNumberVerification.sendDateTime.unixMillisLong,
                        phoneNumberVerification.expiryDateTime.unixMillisLong,
                        phoneNumberVerification.checkCode
                    )
                )
            }
    }

    /**
     * Shared by the coroutine catch and the Reaktive onError path: it maps the cause, tracks it,
     * then clears loading and shows the error.
     */
    private fun handleErrors(cause: Throwable) {
        val presentation = cause.toPresentation()
        appTracker.trackError(presentation)

        updateState(
            state.value.copy(
                isLoading = false,
                error = presentation
            )
        )
    }
}
