/*
 * Turns each password text edit into an UpdateField event for the password field.
 */
package com.telvifen.merchant.feature.auth

import com.telvifen.merchant.feature.signup.SignupViewEvent
import com.telvifen.merchant.feature.signup.SignupViewState

/**
 * Lambda for password field change
 */
internal class PasswordChange(
    private val onEvent: (SignupViewEvent) -> Unit,
    private val state: SignupViewState,
) : (String) -> Unit {
    override fun invoke(it: String) {
        // The target field comes from the state given at construction.
        onEvent(SignupViewEvent.UpdateField(state.password, it))
    }
}
