/*
 * Defines a social login provider: it receives the provider's result and then signs in through the
 * use case as a Completable.
 */
package com.telvifen.authentication

import com.badoo.reaktive.completable.Completable

interface SocialLogin {
    fun onSocialLoginResult(result: SocialLoginResult)

    fun execute(authenticationUseCase: AuthenticationUseCase): Completable

}
