/*
 * Returns the user repository's userState flow unchanged; its items are nullable, so collectors
 * must handle a null User.
 */
package com.telvifen.merchant.auth.domain.interactor

import com.telvifen.merchant.user.UserRepository
import com.telvifen.merchant.user.model.User
import kotlinx.coroutines.flow.Flow

class GetUserFlowUseCase(private val userRepository: UserRepository) {
    operator fun invoke(): Flow<User?> = userRepository.userState
}
