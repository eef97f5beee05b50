/*
 * Coordinates sign-in and sign-out between the authentication repository and the user, country,
 * category and profile repositories. Both sign-in entry points pass through completeSignIn, which
 * stores the user and then forgets the cached profile. Sign-out runs its steps strictly in
 * sequence, so an error at any step skips the steps after it.
 */
package com.telvifen.authentication

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.completable.andThen
import com.badoo.reaktive.completable.completable
import com.badoo.reaktive.observable.ObservableWrapper
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.flatMapCompletable
import com.telvifen.authentication.model.LoggedInUser
import com.telvifen.authentication.model.SocialUser
import com.telvifen.merchant.categories.domain.CategoriesRepository
import com.telvifen.merchant.countries.domain.CountriesRepository
import com.telvifen.merchant.profile.domain.ProfileRepository
import com.telvifen.merchant.user.UserRepository
import com.telvifen.merchant.user.model.User

class AuthenticationUseCase(
    private val authenticationRepository: AuthenticationRepository,
    private val userRepository: UserRepository,
    private val countriesRepository: CountriesRepository,
    private val categoriesRepository: CategoriesRepository,
    private val profileRepository: ProfileRepository,
) {


    /**
     * Turns the repository's Single into a Completable, so callers only learn whether sign-in
     * succeeded, not which user signed in.
     */
    private fun completeSignIn(signIn: Single<LoggedInUser>): Completable {
        // Completes only after the user is stored and the last profile forgotten; errors from sign-in or setUser propagate.
        return signIn.flatMapCompletable { user ->
            userRepository.setUser(
                User(
                    user.id,
                    user.businessId.toLong(),
                    user.username,
                    user.email
                )
            ).andThen(forgetProfile())
        }
    }

    /**
     * Because this is wrapped in completable, forgetProfile runs on subscription, not when the
     * chain is built.
     */
    private fun forgetProfile() = completable {
        profileRepository.forgetProfile()
        // The completable completes only after forgetProfile returns.
        it.onComplete()
    }

    fun observeAuthenticationFailures(): ObservableWrapper<Unit> {
        return authenticationRepository.observeAuthenticationFailures()
    }

    fun signIn(username: String, password: String): Completable {
        return authenticationRepository.signIn(
            username,
            password
        ).let { singleAuthentication ->
            completeSignIn(singleAuthentication)
        }
    }

    fun signOut(): Completable {
        // The order is: API sign-out, remove user, forget supported countries, clear categories,
        // forget profile.
        return authenticationRepository.signOut().andThen(userRepository.removeUser())
            .andThen(countriesRepository.forgetSupportedCountries()).andThen(
                categoriesRepository.clearCategories()
            ).andThen(forgetProfile())
    }

    fun socialSignIn(socialUser: SocialUser): Completable {
        return authenticationRepository.socialSignIn(socialUser).let { singleAuthentication ->
            completeSignIn(singleAuthentication)
        }
    }
}
