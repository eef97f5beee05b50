/*
 * Passes a password to the repository to request account deactivation, adding no checks and
 * returning nothing.
 */
package com.telvifen.merchant.user.domain.interactor

import com.telvifen.merchant.user.domain.UserRepository

public class RequestAccountDeactivationUseCase(
    private val repository: UserRepository
) {
    public suspend operator fun invoke(password: String) {
        repository.requestAccountDeactivation(password)
    }
}
