/*
 * Returns the user repository's user Single unchanged, so each subscription behaves exactly as
 * that Single does.
 */
package com.telvifen.merchant.auth.domain.interactor

import com.badoo.reaktive.single.Single
import com.telvifen.merchant.user.UserRepository
import com.telvifen.merchant.user.model.User

class GetUserUseCase(private val userRepository: UserRepository) {
    operator fun invoke(): Single<User> = userRepository.user
}
