/*
 * Registers a Kodein DI module whose only binding builds a SignupPresenter. On each request, the
 * provider block resolves eight dependencies from the surrounding container: the tracker, the
 * validators, registration, the supported phone countries, the verification state and the
 * reCAPTCHA provider. It then hands them to the presenter constructor. All eight types must be
 * bound by other modules in the same container.
 */
package com.telvifen.merchant.feature.signup.di

import com.telvifen.country.GetSupportedPhoneCountriesUseCase
import com.telvifen.merchant.auth.domain.interactor.GetVerificationStateUseCase
import com.telvifen.merchant.auth.domain.interactor.IsEmailValidUseCase
import com.telvifen.merchant.auth.domain.interactor.IsPhoneNumberValidUseCase
import com.telvifen.merchant.auth.domain.interactor.RegisterUserUseCase
import com.telvifen.merchant.auth.domain.interactor.ValidatePasswordUseCase
import com.telvifen.merchant.feature.signup.SignupPresenter
import com.telvifen.merchant.recaptcha.ReCaptchaProvider
import com.telvifen.merchant.tracking.AppTracker
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.instance

/**
 * Feature-level DI module for Signup.
 *
 * This module provides feature-specific dependencies (presenters)
 * while relying on other modules for core dependencies (use cases, trackers, etc.).
 */
object SignupFeatureDI {
    /**
     * With allowSilentOverride set to false, a binding here cannot quietly replace an existing
     * binding of the same type; Kodein raises the conflict instead.
     */
    val module =
        DI.Module(
            name = "Signup Feature Module",
            allowSilentOverride = false,
        ) {
            // Bind SignupPresenter as provider (new instance per injection)
            bindProvider {
                // Resolve dependencies from the DI context
                val tracker: AppTracker = instance()
                // Each instance() call resolves by the declared type, so these annotations choose
                // the binding; an unbound type fails when the presenter is requested, not when the
                // module loads.
                val isEmailValidUseCase: IsEmailValidUseCase = instance()
                val isPhoneNumberValidUseCase: IsPhoneNumberValidUseCase = instance()
                val validatePasswordUseCase: ValidatePasswordUseCase = instance()
                val registerUserUseCase: RegisterUserUseCase = instance()
                val getSupportedPhoneCountriesUseCase: GetSupportedPhoneCountriesUseCase = instance()
                val getVerificationStateUseCase: GetVerificationStateUseCase = instance()
                val reCaptchaProvider: ReCaptchaProvider = instance()

                // Named arguments tie each dependency to its parameter regardless of constructor
                // order.
                SignupPresenter(
                    appTracker = tracker,
                    isEmailValid = isEmailValidUseCase,
                    isPhoneNumberValid = isPhoneNumberValidUseCase,
                    validatePassword = validatePasswordUseCase,
                    registerUser = registerUserUseCase,
                    getSupportedPhoneCountries = getSupportedPhoneCountriesUseCase,
                    getVerificationState = getVerificationStateUseCase,
                    reCaptchaProvider = reCaptchaProvider,
                )
            }
        }
}
