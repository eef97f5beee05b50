/*
 * Turns each email text edit into an UpdateField event for the email field.
 */
package com.telvifen.merchant.feature.auth

import com.telvifen.merchant.feature.signup.SignupViewEvent
import com.telvifen.merchant.feature.signup.SignupViewState

/**
 * Lambda for email field change
 */
internal class EmailChange(
    private val onEvent: (SignupViewEvent) -> Unit,
    private val state: SignupViewState,
) : (String) -> Unit {
    override fun invoke(it: String) {
        // Uses state.email from the state given at construction, not from any later state.
        onEvent(SignupViewEvent.UpdateField(state.email, it))
    }
}
