/*
 * Stores every edited TextFieldValue, including selection and composition, into the shared
 * password state as a text-field change callback.
 */
package com.telvifen.merchant.feature.wallet

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

private class PasswordChangeHandler(
    private val passwordValue: MutableState<TextFieldValue>
) : Function1<TextFieldValue, Unit> {

    override fun invoke(it: TextFieldValue) {
        passwordValue.value = it
    }
}
