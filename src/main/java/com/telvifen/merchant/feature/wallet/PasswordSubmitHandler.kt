/*
 * Passes only the current password text to the submit callback, reading the shared state when the
 * callback runs rather than when it was created.
 */
package com.telvifen.merchant.feature.wallet

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

private class PasswordSubmitHandler(
    private val onPasswordSubmitted: (String) -> Unit,
    private val passwordValue: MutableState<TextFieldValue>
) : Function0<Unit> {

    override fun invoke() {
        onPasswordSubmitted(passwordValue.value.text)
    }
}
