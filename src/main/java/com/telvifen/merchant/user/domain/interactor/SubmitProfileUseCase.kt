/*
 * Sends a profile to the repository and returns the verification state it reports, with no logic
 * of its own.
 */
package com.telvifen.merchant.user.domain.interactor

import com.telvifen.merchant.auth.domain.entity.VerificationState
import com.telvifen.merchant.user.domain.UserRepository
import com.telvifen.merchant.user.domain.entity.User

public class SubmitProfileUseCase(
    private val repository: UserRepository
) {
    public suspend operator fun invoke(profile: User.Profile): VerificationState =
        repository.submitProfile(profile)
}
