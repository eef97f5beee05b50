/*
 * Passes the user to the repository's setUser and returns its Completable, which signals
 * completion without carrying a value.
 */
package com.telvifen.merchant.auth.domain.interactor

import com.badoo.reaktive.completable.Completable
import com.telvifen.merchant.user.UserRepository
import com.telvifen.merchant.user.model.User

class UpdateUserUseCase(private val userRepository: UserRepository) {
    operator fun invoke(user: User): Completable = userRepository.setUser(user)
}
