/*
 * Registers the authentication domain use cases with a Kodein DI container as provider bindings,
 * so every retrieval builds a new use case object. Each instance() call is resolved by type from
 * the container this module is imported into. Lookup fails at runtime if that container has no
 * binding for a requested type.
 */
package com.telvifen.merchant.auth.domain.di

import com.telvifen.merchant.auth.domain.interactor.GetAuthExceptionsUseCase
import com.telvifen.merchant.auth.domain.interactor.GetUserFlowUseCase
import com.telvifen.merchant.auth.domain.interactor.GetUserUseCase
import com.telvifen.merchant.auth.domain.interactor.GetVerificationStateUseCase
import com.telvifen.merchant.auth.domain.interactor.IsEmailValidUseCase
import com.telvifen.merchant.auth.domain.interactor.IsPhoneNumberValidUseCase
import com.telvifen.merchant.auth.domain.interactor.IsUserFullyVerifiedUseCase
import com.telvifen.merchant.auth.domain.interactor.LoginByEmailUseCase
import com.telvifen.merchant.auth.domain.interactor.LoginByPhoneNumberUseCase
import com.telvifen.merchant.auth.domain.interactor.RegisterUserUseCase
import com.telvifen.merchant.auth.domain.interactor.ResetPasswordUseCase
import com.telvifen.merchant.auth.domain.interactor.SendPhoneNumberVerificationCodeUseCase
import com.telvifen.merchant.auth.domain.interactor.SendResetPasswordEmailUseCase
import com.telvifen.merchant.auth.domain.interactor.SendResetPasswordSmsUseCase
import com.telvifen.merchant.auth.domain.interactor.SetOptInGotShownAfterLoginUseCase
import com.telvifen.merchant.auth.domain.interactor.UpdateUserUseCase
import com.telvifen.merchant.auth.domain.interactor.ValidatePasswordUseCase
import com.telvifen.merchant.auth.domain.interactor.VerifyPhoneNumberUseCase
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.instance

object AuthDomainDI {
    /**
     * The module name identifies this module inside Kodein, which can reject importing two modules
     * with the same name into one container.
     */
    val module = DI.Module(name = "Auth Domain DI") {
        // The three validators take no dependencies. Other use cases below can therefore get them
        // from these bindings without any ordering between the bindings.
        bindProvider { IsEmailValidUseCase() }
        bindProvider { IsPhoneNumberValidUseCase() }
        bindProvider { ValidatePasswordUseCase() }

        // Each instance() here resolves to one of the validator providers above. Every
        // RegisterUserUseCase therefore receives freshly built validators.
        bindProvider {
            RegisterUserUseCase(
                isEmailValid = instance(),
                isPhoneNumberValid = instance(),
                validatePassword = instance(),
                repository = instance(),
            )
        }
        // The argument names userRepository, repository and authRepository only pick constructor
        // parameters. instance() chooses the object by the parameter's type alone.
        bindProvider { GetUserFlowUseCase(userRepository = instance()) }
        bindProvider { GetUserUseCase(userRepository = instance()) }
        bindProvider { UpdateUserUseCase(userRepository = instance()) }

        bindProvider {
            SendPhoneNumberVerificationCodeUseCase(
                isPhoneNumberValid = instance(),
                repository = instance(),
            )
        }
        bindProvider { VerifyPhoneNumberUseCase(repository = instance()) }
        bindProvider { GetVerificationStateUseCase(repository = instance()) }

        bindProvider { SendResetPasswordEmailUseCase(repository = instance()) }
        bindProvider { SendResetPasswordSmsUseCase(repository = instance()) }
        // Shares the password validator binding with registration, so both flows check passwords
        // with the same kind of validator.
        bindProvider {
            ResetPasswordUseCase(
                validatePassword = instance(),
                repository = instance(),
            )
        }

        bindProvider { LoginByPhoneNumberUseCase(repository = instance()) }
        bindProvider { LoginByEmailUseCase(repository = instance()) }

        bindProvider { GetAuthExceptionsUseCase(repository = instance()) }
        bindProvider { IsUserFullyVerifiedUseCase(authRepository = instance()) }

        bindProvider { SetOptInGotShownAfterLoginUseCase(authRepository = instance()) }
    }
}
