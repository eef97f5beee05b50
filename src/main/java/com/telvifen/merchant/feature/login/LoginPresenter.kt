/*
 * Drives the login screen: onEvent turns each view event into a new immutable copy of the view
 * state through updateState, and emits navigation side effects through emitEffect. Init has to
 * arrive first, because it sets credentialsManager, which the credential prefill and the login
 * path both use. A login validates the visible fields, calls the phone or email use case, saves
 * the credentials and then emits GoToHome. Any failure goes through handleError, which maps it to
 * an error model shown in the state.
 */
package com.telvifen.merchant.feature.login

import com.badoo.reaktive.completable.onErrorComplete
import com.badoo.reaktive.completable.subscribe
import com.badoo.reaktive.single.subscribe
import com.telvifen.authentication.AuthenticationUseCase
import com.telvifen.authentication.SocialLogin
import com.telvifen.circuit.EventHandler
import com.telvifen.circuit.StateHandler
import com.telvifen.country.GetSupportedPhoneCountriesUseCase
import com.telvifen.country.model.Country
import com.telvifen.credentialsmanager.CredentialsManager
import com.telvifen.merchant.auth.domain.interactor.LoginByEmailUseCase
import com.telvifen.merchant.auth.domain.interactor.LoginByPhoneNumberUseCase
import com.telvifen.merchant.feature.login.mapper.toPresentation
import com.telvifen.merchant.feature.login.tracking.trackError
import com.telvifen.merchant.feature.login.tracking.trackForgotPasswordClick
import com.telvifen.merchant.feature.login.tracking.trackLoginClick
import com.telvifen.merchant.feature.login.tracking.trackLoginWithEmailClick
import com.telvifen.merchant.feature.login.tracking.trackLoginWithGoogleClick
import com.telvifen.merchant.feature.login.tracking.trackLoginWithPhoneNumberClick
import com.telvifen.merchant.feature.login.tracking.trackScreenView
import com.telvifen.merchant.tracking.AppTracker
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

internal class LoginPresenter(
  private val appTracker: AppTracker,
  private val loginWithPhoneNumber: LoginByPhoneNumberUseCase,
  private val authenticationUseCase: AuthenticationUseCase,
  private val loginWithEmail: LoginByEmailUseCase,
  private val getSupportedPhoneCountries: GetSupportedPhoneCountriesUseCase,
) : StateHandler<LoginViewState, LoginSideEffect>(LoginViewState.Initial),
  EventHandler<LoginViewEvent> {

  /**
   * Set only by the Init event; reading it earlier throws UninitializedPropertyAccessException, so
   * no other login or prefill event may come before Init.
   */
  private lateinit var credentialsManager: CredentialsManager

  override fun onEvent(event: LoginViewEvent) {
    when (event) {
      is LoginViewEvent.Init -> {
        credentialsManager = event.credentialsManager
        appTracker.trackScreenView()
        // Loaded synchronously, so the country list is already in the state before the prefill
        // coroutine starts.
        val countries = getSupportedPhoneCountries()
        updateState(
          state.value.copy(
            phoneNumber = state.value.phoneNumber.copy(countries = countries),
            passwordWasReset = event.passwordWasReset
          )
        )
        // Fills the phone field and the password from stored credentials, if there are any.
        scope.launch { retrieveCredentials(AuthType.Phone) }
      }

      LoginViewEvent.PhoneNumberCountryClicked -> {
        updateState(state.value.copy(isCountryDialogVisible = true))
      }

      is LoginViewEvent.SelectPhoneNumberCountry -> {
        // Passes the phone field from the current state, so only selectedCountry changes; the
        // value and error flag are kept.
        updateSelectedCountry(state.value.phoneNumber, event.country)
      }

      LoginViewEvent.DismissCountryDialog -> {
        updateState(state.value.copy(isCountryDialogVisible = false))
      }

      is LoginViewEvent.UpdatePhoneNumberField -> {
        // The overload is picked by the static type of the field, so this one replaces only the
        // phone number value.
        updateValue(state.value.phoneNumber, event.newValue)
      }

      is LoginViewEvent.UpdateEmailField -> {
        updateValue(state.value.email, event.newValue)
      }

      is LoginViewEvent.UpdatePasswordField -> {
        updateValue(state.value.password, event.newValue)
      }

      LoginViewEvent.ForgotPasswordClicked -> {
        scope.launch {
          appTracker.trackForgotPasswordClick()
          emitEffect(LoginSideEffect.GoToForgotPasswordScreen)
        }
      }

      is LoginViewEvent.Login -> {
        // state.value is read when the coroutine runs, and doLogin works on that snapshot from
        // then on.
        scope.launch {
          appTracker.trackLoginClick()
          doLogin(state.value)
        }
      }

      is LoginViewEvent.LoginWithPhoneNumber -> {
        appTracker.trackLoginWithPhoneNumberClick()
        updateState(
          state.value.copy(
            isPhoneNumberButtonVisible = false,
            isEmailButtonVisible = true,
            isEmailFieldVisible = false,
            isPhoneNumberFieldVisible = true
          )
        )
        // Switching mode fills the newly shown field and the password from storage again. With
        // nothing stored, both are overwritten with empty strings.
        scope.launch {
          retrieveCredentials(AuthType.Phone)
        }
      }

      is LoginViewEvent.LoginWithEmail -> {
        appTracker.trackLoginWithEmailClick()
        updateState(
          state.value.copy(
            isPhoneNumberButtonVisible = true,
            isEmailButtonVisible = false,
            isEmailFieldVisible = true,
            isPhoneNumberFieldVisible = false
          )
        )
        scope.launch {
          retrieveCredentials(AuthType.Email)
        }
      }

      is LoginViewEvent.LoginWithGoogle -> {
        scope.launch {
          appTracker.trackLoginWithGoogleClick()
          doGoogleLogin(event.socialLogin)
        }
      }
    }
  }

  private fun updateSelectedCountry(
    phoneNumber: LoginViewState.Field.PhoneNumber,
    country: Country,
  ) {
    updateState(
      state.value.copy(
        phoneNumber = phoneNumber.copy(selectedCountry = country)
      )
    )
  }

  private fun updateValue(phoneNumber: LoginViewState.Field.PhoneNumber, newValue: String) {
    updateState(state.value.copy(phoneNumber = phoneNumber.copy(value = newValue)))
  }

  /**
   * Blank means empty or whitespace only, e.g. "  " sets containsError = true and returns false.
   * The flag is written back either way, so a later valid entry clears it.
   */
  private fun validate(phoneNumber: LoginViewState.Field.PhoneNumber): Boolean {
    val isError = phoneNumber.value.isBlank()
    updateState(state.value.copy(phoneNumber = phoneNumber.copy(containsError = isError)))
    return !isError
  }

  private fun updateValue(email: LoginViewState.Field.Email, newValue: String) {
    updateState(state.value.copy(email = email.copy(value = newValue)))
  }

  private fun validate(email: LoginViewState.Field.Email): Boolean {
    val isError = email.value.isBlank()
    updateState(state.value.copy(email = email.copy(containsError = isError)))
    return !isError
  }

  private fun updateValue(password: LoginViewState.Field.Password, newValue: String) {
    updateState(state.value.copy(password = password.copy(value = newValue)))
  }

  private fun validate(password: LoginViewState.Field.Password): Boolean {
    val isError = password.value.isBlank()
    updateState(state.value.copy(password = password.copy(containsError = isError)))
    return !isError
  }

  private suspend fun doLogin(currentState: LoginViewState) {
    // The password is checked before the branch and without short-circuiting, so an empty password
    // and an empty phone number are both flagged in a single attempt.
    val isValidPassword = validate(currentState.password)
    try {
      when {
        // The phone field's visibility alone chooses the login path; every other case falls
        // through to email.
        currentState.isPhoneNumberFieldVisible -> {
          val isValidPhoneNumber = validate(currentState.phoneNumber)
          if (isValidPhoneNumber && isValidPassword) {
            startLoading()
            loginWithPhoneNumber(
              currentState.phoneNumber.value,
              currentState.password.value,
              currentState.phoneNumber.selectedCountry
            )
          } else {
            // Invalid input returns before startLoading, so isLoading and any earlier error stay
            // as they were.
            return
          }
        }

        else -> {
          val isValidEmail = validate(currentState.email)
          if (isValidEmail && isValidPassword) {
            startLoading()
            loginWithEmail(currentState.email.value, currentState.password.value)
          } else {
            return
          }
        }
      }
      // Suspends until saving finishes. onErrorComplete turns a failed save into completion, so a
      // storage problem never blocks the move to the home screen.
      suspendCoroutine<Unit> {
        credentialsManager
          .saveCredentials(
            username = if (currentState.isPhoneNumberFieldVisible) {
              currentState.phoneNumber.value
            } else {
              currentState.email.value
            },
            password = currentState.password.value
          )
          .onErrorComplete()
          .subscribe(onComplete = { it.resume(Unit) })
      }
      // Loading is cleared before navigating, because startLoading set it and nothing else on the
      // success path resets it.
      updateState(state.value.copy(isLoading = false))
      emitEffect(LoginSideEffect.GoToHome)
    } catch (throwable: Throwable) {
      // Catches failures thrown by either login use case and routes them to the error state.
      handleError(throwable)
    }
  }

  internal fun handleError(cause: Throwable) {
    // The phone-field flag lets the mapper choose a message for phone or email mode.
    val errorModel = cause.toPresentation(state.value.isPhoneNumberFieldVisible)
    appTracker.trackError(errorModel)
    // Clears loading and sets the error in one update, so the screen never shows the spinner and
    // the error at the same time.
    updateState(state.value.copy(isLoading = false, error = errorModel))
  }

  private suspend fun retrieveCredentials(type: AuthType) {
    val credentials = try {
      // A null result and a failed retrieval both become ("", ""). For example, no stored
      // credentials leaves the password and the chosen field empty, with their error flags
      // cleared.
      suspendCoroutine<Pair<String, String>?> {
        credentialsManager
          .retrieveCredentials()
          .subscribe(
            onError = { error -> it.resumeWithException(error) },
            onSuccess = { credentials -> it.resume(credentials) }
          )
      } ?: Pair("", "")
    } catch (error: Throwable) {
      // No stored credentials available: leave the fields empty
      Pair("", "")
    }
    val (credential, password) = credentials
    updateState(state.value.copy(password = state.value.password.copy(value = password, containsError = false)))
    // The same stored username goes into whichever field type names. For example, ("5551234",
    // "pw") with Email puts "5551234" into the email field.
    when (type) {
      AuthType.Email -> {
        updateState(state.value.copy(email = state.value.email.copy(value = credential, containsError = false)))
      }

      AuthType.Phone -> {
        updateState(state.value.copy(phoneNumber = state.value.phoneNumber.copy(value = credential, containsError = false)))
      }
    }
  }

  /**
   * Picks which field retrieveCredentials fills with the stored username.
   */
  private enum class AuthType {
    Email,
    Phone,
  }

  /**
   * A new attempt also hides the previous error and the password-was-reset notice.
   */
  private fun startLoading() {
    updateState(
      state.value.copy(
        isLoading = true,
        error = null,
        passwordWasReset = false,
      )
    )
  }

  private suspend fun doGoogleLogin(socialLogin: SocialLogin) {
    startLoading()
    // The coroutine resumes only on completion. Errors are passed to handleError, and GoToHome is
    // emitted only after a successful completion.
    suspendCoroutine<Unit> {
      socialLogin.execute(authenticationUseCase)
        .subscribe(onError = ::handleError, onComplete = { it.resume(Unit) })
    }
    emitEffect(LoginSideEffect.GoToHome)
  }
}
