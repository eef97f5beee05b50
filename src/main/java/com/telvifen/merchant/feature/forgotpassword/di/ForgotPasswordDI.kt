/*
 * Registers the Kodein bindings that build the forgot-password and reset-password presenters,
 * resolving each constructor argument from the surrounding container through instance().
 */
package com.telvifen.merchant.feature.forgotpassword.di

import com.telvifen.merchant.feature.forgotpassword.ForgotPasswordPresenter
import com.telvifen.merchant.feature.forgotpassword.resetpassword.ResetPasswordPresenter
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.instance

object ForgotPasswordDI {
    val module = DI.Module("Forgot password presentation module") {
        // A provider binding makes each injection build a new presenter, so two screens never
        // share one presenter's state.
        bindProvider {
            ForgotPasswordPresenter(
                appTracker = instance(),
                sendResetPasswordEmail = instance(),
                sendResetPasswordSms = instance(),
                isEmailValid = instance(),
                isPhoneNumberValid = instance()
            )
        }

        // Each instance() call resolves by the constructor parameter's type, so those types must
        // be bound elsewhere in the container or retrieval fails.
        bindProvider {
            ResetPasswordPresenter(
                appTracker = instance(),
                validatePassword = instance(),
                resetPassword = instance()
            )
        }
    }
}
