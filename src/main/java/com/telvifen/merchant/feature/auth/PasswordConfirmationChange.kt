/*
 * Turns each edit of the password confirmation text into an UpdateField event that pairs the
 * captured state's confirmation field with the new text.
 */
package com.telvifen.merchant.feature.auth

import com.telvifen.merchant.feature.signup.SignupViewEvent
import com.telvifen.merchant.feature.signup.SignupViewState

/**
 * Lambda for password confirmation field change
 */
internal class PasswordConfirmationChange(
    private val onEvent: (SignupViewEvent) -> Unit,
    private val state: SignupViewState,
) : (String) -> Unit {
    override fun invoke(it: String) {
        onEvent(SignupViewEvent.UpdateField(state.passwordConfirmation, it))
    }
}
