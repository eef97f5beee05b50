/*
 * Runs the reset-password screen by turning each event into a new copy of the view state, then
 * working out again whether confirm is enabled. The validation use case checks the password, and
 * the confirmation must match it exactly. Confirm starts a coroutine that sends the stored id,
 * token and both passwords to the reset use case. It then emits GoToLogin or shows a mapped error,
 * so Init must come first.
 */
package com.telvifen.merchant.feature.forgotpassword.resetpassword

import com.telvifen.circuit.EventHandler
import com.telvifen.circuit.StateHandler
import com.telvifen.merchant.auth.domain.interactor.ResetPasswordUseCase
import com.telvifen.merchant.auth.domain.interactor.ValidatePasswordUseCase
import com.telvifen.merchant.feature.forgotpassword.resetpassword.mapper.toPresentation
import com.telvifen.merchant.feature.forgotpassword.resetpassword.tracking.trackConfirmClick
import com.telvifen.merchant.feature.forgotpassword.resetpassword.tracking.trackError
import com.telvifen.merchant.feature.forgotpassword.resetpassword.tracking.trackScreenView
import com.telvifen.merchant.tracking.AppTracker
import kotlinx.coroutines.launch

class ResetPasswordPresenter(
    private val appTracker: AppTracker,
    private val validatePassword: ValidatePasswordUseCase,
    private val resetPassword: ResetPasswordUseCase
) : StateHandler<ResetPasswordViewState, ResetPasswordSideEffect>(initialState = ResetPasswordViewState.Initial),
    EventHandler<ResetPasswordEvent> {

    /**
     * Handles one event, then recomputes the button flag from the resulting state, so every event,
     * Init and Back included, refreshes isConfirmButtonEnabled.
     */
    override fun onEvent(event: ResetPasswordEvent) {
        when (event) {
            is ResetPasswordEvent.Init -> init(id = event.id, token = event.token)
            is ResetPasswordEvent.UpdatePassword -> updatePassword(value = event.value)
            is ResetPasswordEvent.UpdatePasswordConfirmation -> updatePasswordConfirmation(value = event.value)
            is ResetPasswordEvent.ConfirmButtonClicked -> confirmButtonClicked()
            is ResetPasswordEvent.BackButtonClicked -> backButtonClicked()
        }

        val isConfirmButtonEnabled = validateFields(state = state.value)
        updateState(newState = state.value.copy(isConfirmButtonEnabled = isConfirmButtonEnabled))
    }

    private fun init(
        id: String,
        token: String
    ) {
        // Keeps id and token for the later reset call and records one screen view per Init event.
        appTracker.trackScreenView()
        updateState(
            newState = state.value.copy(
                id = id,
                token = token
            )
        )
    }

    /**
     * Sets the password errors to the use case result mapped for display. validateFields treats an
     * empty list as valid and null as invalid.
     */
    private fun updatePassword(value: String) {
        updateState(
            newState = state.value.copy(
                password = state.value.password.copy(
                    value = value,
                    errors = validatePassword(password = value).toPresentation()
                )
            )
        )
    }

    private fun updatePasswordConfirmation(value: String) {
        updateState(
            newState = state.value.copy(
                passwordConfirmation = state.value.passwordConfirmation.copy(
                    value = value
                )
            )
        )
        // Checks the new text against the current password at once. onEvent repeats this check
        // only while the password has no errors.
        validate(field = state.value.passwordConfirmation)
    }

    private fun confirmButtonClicked() {
        // Clearing the old error first means a retry hides the previous message.
        updateState(newState = state.value.copy(isLoading = true, error = null))
        scope.launch {
            try {
                appTracker.trackConfirmClick()

                resetPassword(
                    id = state.value.id,
                    token = state.value.token,
                    password = state.value.password.value,
                    confirmPassword = state.value.passwordConfirmation.value
                )

                updateState(newState = state.value.copy(isLoading = false))
                emitEffect(newEffect = ResetPasswordSideEffect.GoToLogin)
            } catch (exception: Throwable) {
                handleError(cause = exception)
            }
        }
    }

    private fun backButtonClicked() {
        tryEmitEffect(newEffect = ResetPasswordSideEffect.GoBack)
    }

    /**
     * Tracks the mapped form of the error and stores that form with loading off.
     */
    private fun handleError(cause: Throwable) {
        val error = cause.toPresentation()
        appTracker.trackError(error = error)

        updateState(newState = state.value.copy(isLoading = false, error = error))
    }

    /**
     * Sets containsError when the texts differ and returns the match result. For example, password
     * "abc1" with confirmation "abc" gives false, while identical texts, both empty included, give
     * true.
     */
    private fun validate(field: ResetPasswordViewState.Field.PasswordConfirmation): Boolean {
        val isValid = field.value == state.value.password.value
        updateState(
            newState = state.value.copy(
                passwordConfirmation = field.copy(
                    value = field.value,
                    containsError = !isValid
                )
            )
        )
        return isValid
    }

    /**
     * Returns true only if the password error list is non-null and empty and the confirmation
     * matches. When the password has errors, validate is skipped and containsError keeps its old
     * value.
     */
    private fun validateFields(state: ResetPasswordViewState): Boolean =
        (state.password.errors?.isEmpty() == true) && validate(field = state.passwordConfirmation)
}
