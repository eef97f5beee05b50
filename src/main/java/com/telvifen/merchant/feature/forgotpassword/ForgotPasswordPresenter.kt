/*
 * Drives the forgot-password screen. onEvent routes each incoming event to a handler, which either
 * tracks a screen view, emits a GoBack effect, or copies the current view state with the new input
 * and a recomputed send-button flag. The flag comes from the validation use cases for whichever
 * reset mode is active, and NONE keeps it off. A send click launches a coroutine in the inherited
 * scope; it disables the button, calls the email or SMS use case, shows a banner for the outcome
 * and re-enables the button. Every change goes through updateState with a copy of state.value, so
 * handlers always work from the latest state.
 */
package com.telvifen.merchant.feature.forgotpassword

import com.telvifen.circuit.EventHandler
import com.telvifen.circuit.StateHandler
import com.telvifen.merchant.auth.domain.AuthRepository.SendResetPasswordEmailException.EmailDoesNotExist
import com.telvifen.merchant.auth.domain.AuthRepository.SendResetPasswordSmsException.PhoneNumberDoesNotExist
import com.telvifen.merchant.auth.domain.interactor.IsEmailValidUseCase
import com.telvifen.merchant.auth.domain.interactor.IsPhoneNumberValidUseCase
import com.telvifen.merchant.auth.domain.interactor.SendResetPasswordEmailUseCase
import com.telvifen.merchant.auth.domain.interactor.SendResetPasswordSmsUseCase
import com.telvifen.merchant.feature.forgotpassword.ForgotPasswordEvent.BackButtonClicked
import com.telvifen.merchant.feature.forgotpassword.ForgotPasswordEvent.EmailChanged
import com.telvifen.merchant.feature.forgotpassword.ForgotPasswordEvent.Init
import com.telvifen.merchant.feature.forgotpassword.ForgotPasswordEvent.PhoneCodeSelected
import com.telvifen.merchant.feature.forgotpassword.ForgotPasswordEvent.PhoneNumberChanged
import com.telvifen.merchant.feature.forgotpassword.ForgotPasswordEvent.ResetModeSelected
import com.telvifen.merchant.feature.forgotpassword.ForgotPasswordEvent.SendButtonClicked
import com.telvifen.merchant.feature.forgotpassword.ForgotPasswordSideEffect.GoBack
import com.telvifen.merchant.feature.forgotpassword.ForgotPasswordViewState.Banner
import com.telvifen.merchant.feature.forgotpassword.ForgotPasswordViewState.Banner.GENERIC_ERROR
import com.telvifen.merchant.feature.forgotpassword.ForgotPasswordViewState.Banner.RESET_EMAIL_SENT
import com.telvifen.merchant.feature.forgotpassword.ForgotPasswordViewState.Banner.RESET_SMS_SENT
import com.telvifen.merchant.feature.forgotpassword.ResetMode.EMAIL
import com.telvifen.merchant.feature.forgotpassword.ResetMode.NONE
import com.telvifen.merchant.feature.forgotpassword.ResetMode.SMS
import com.telvifen.merchant.feature.forgotpassword.tracking.trackError
import com.telvifen.merchant.feature.forgotpassword.tracking.trackNotFoundError
import com.telvifen.merchant.feature.forgotpassword.tracking.trackScreenView
import com.telvifen.merchant.feature.forgotpassword.tracking.trackSendResetEmailClick
import com.telvifen.merchant.feature.forgotpassword.tracking.trackSendResetSmsClick
import com.telvifen.merchant.tracking.AppTracker
import com.telvifen.merchant.tracking.Event.FORGOT_PASSWORD_RESET_EMAIL_ERROR
import com.telvifen.merchant.tracking.Event.FORGOT_PASSWORD_RESET_NOT_FOUND_EMAIL_ERROR
import com.telvifen.merchant.tracking.Event.FORGOT_PASSWORD_RESET_NOT_FOUND_SMS_ERROR
import com.telvifen.merchant.tracking.Event.FORGOT_PASSWORD_RESET_SMS_ERROR
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * Starts from ForgotPasswordViewState.Initial; the validation use cases are invoked as functions
 * returning the button flag, while the send use cases are only invoked inside scope.launch.
 */
class ForgotPasswordPresenter(
    private val appTracker: AppTracker,
    private val sendResetPasswordEmail: SendResetPasswordEmailUseCase,
    private val sendResetPasswordSms: SendResetPasswordSmsUseCase,
    private val isEmailValid: IsEmailValidUseCase,
    private val isPhoneNumberValid: IsPhoneNumberValidUseCase
) : StateHandler<ForgotPasswordViewState, ForgotPasswordSideEffect>(
    initialState = ForgotPasswordViewState.Initial
), EventHandler<ForgotPasswordEvent> {

    /**
     * The when covers every subclass of the sealed event type, so each event maps to exactly one
     * private handler below.
     */
    override fun onEvent(event: ForgotPasswordEvent) {
        when (event) {
            is Init -> onInit()
            is BackButtonClicked -> onBackButtonClicked()
            is ResetModeSelected -> onResetModeSelected(event.mode)
            is EmailChanged -> onEmailChanged(event.email)
            is PhoneCodeSelected -> onPhoneCodeSelected(event.code)
            is PhoneNumberChanged -> onPhoneNumberChanged(event.phoneNumber)
            is SendButtonClicked -> onSendClicked()
        }
    }

    private fun onInit() {
        appTracker.trackScreenView()
    }

    private fun onBackButtonClicked() {
        tryEmitEffect(GoBack)
    }

    private fun onEmailChanged(email: String) {
        // The button flag is recomputed from the new email alone; the stored resetMode is not
        // consulted here.
        val buttonEnabled = isEmailValid(email)
        updateState(state.value.copy(email = email, sendButtonEnabled = buttonEnabled))
    }

    private fun onPhoneCodeSelected(phoneCode: String) {
        // Re-validates the already stored number against the newly chosen code, so changing only
        // the code can enable or disable the button.
        val buttonEnabled = isPhoneNumberValid(state.value.phoneNumber, phoneCode)
        updateState(state.value.copy(phoneCode = phoneCode, sendButtonEnabled = buttonEnabled))
    }

    private fun onPhoneNumberChanged(phoneNumber: String) {
        // Validity is checked against the currently stored phone code. Selecting a new code also
        // recomputes buttonEnabled.
        val buttonEnabled = isPhoneNumberValid(phoneNumber, state.value.phoneCode)
        updateState(state.value.copy(phoneNumber = phoneNumber, sendButtonEnabled = buttonEnabled))
    }

    private fun onResetModeSelected(resetMode: ResetMode) {
        // Switching mode re-validates the inputs already stored for that mode, so typed values
        // survive mode changes; e.g. returning to EMAIL with a valid stored address enables the
        // button at once, while NONE always disables it.
        val buttonEnabled = when (resetMode) {
            EMAIL -> isEmailValid(state.value.email)
            SMS -> isPhoneNumberValid(state.value.phoneNumber, state.value.phoneCode)
            NONE -> false
        }
        updateState(state.value.copy(resetMode = resetMode, sendButtonEnabled = buttonEnabled))
    }

    /**
     * Only EMAIL and SMS start a request; any other mode, such as NONE, evaluates to Unit and does
     * nothing.
     */
    private fun onSendClicked() = when (state.value.resetMode) {
        EMAIL -> sendResetEmail()
        SMS -> sendResetSms()
        else -> Unit
    }

    private fun sendResetEmail() {
        scope.launch {
            // The address is read once before the request, so the use case and the not-found
            // tracking both use the value at click time even if the input changes meanwhile.
            val email = state.value.email
            try {
                // The flag is cleared before the request so the UI can block repeat sends while it
                // is in flight.
                setButtonEnabled(false)
                appTracker.trackSendResetEmailClick()
                sendResetPasswordEmail(email = email)
                setBanner(RESET_EMAIL_SENT)
            } catch (e: EmailDoesNotExist) {
                appTracker.trackNotFoundError(FORGOT_PASSWORD_RESET_NOT_FOUND_EMAIL_ERROR, email)
                setBanner(RESET_EMAIL_SENT)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                appTracker.trackError(FORGOT_PASSWORD_RESET_EMAIL_ERROR)
                setBanner(GENERIC_ERROR)
            } finally {
                setButtonEnabled(true)
            }
        }
    }

    private fun sendResetSms() {
        scope.launch {
            // Code and number are joined with no separator, e.g. phoneCode "+49" and phoneNumber
            // "1512345" give "+491512345", the value both sent and tracked.
            val phoneNumber = with(state.value) {
                phoneCode + phoneNumber
            }
            try {
                setButtonEnabled(false)
                appTracker.trackSendResetSmsClick()
                sendResetPasswordSms(phoneNumber)
                setBanner(RESET_SMS_SENT)
            } catch (e: PhoneNumberDoesNotExist) {
                appTracker.trackNotFoundError(FORGOT_PASSWORD_RESET_NOT_FOUND_SMS_ERROR, phoneNumber)
                setBanner(RESET_SMS_SENT)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                appTracker.trackError(FORGOT_PASSWORD_RESET_SMS_ERROR)
                setBanner(GENERIC_ERROR)
            } finally {
                setButtonEnabled(true)
            }
        }
    }

    /**
     * A null argument is stored as Banner.NONE; the send paths in this class always pass a
     * concrete banner.
     */
    private fun setBanner(banner: Banner?) =
        updateState(state.value.copy(banner = banner ?: Banner.NONE))

    /**
     * Copies the latest state, so only the flag changes and a banner set just before, as in the
     * send paths, is kept.
     */
    private fun setButtonEnabled(buttonEnabled: Boolean) =
        updateState(state.value.copy(sendButtonEnabled = buttonEnabled))
}
