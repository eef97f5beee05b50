/*
 * Returns a callback that hides the soft keyboard when a controller is present, then sends Submit
 * to onEvent.
 */
package com.telvifen.merchant.feature.auth

import androidx.compose.ui.platform.SoftwareKeyboardController

import com.telvifen.merchant.feature.signup.SignupViewEvent

internal fun SubmitKeyboardAction(
    keyboardController: SoftwareKeyboardController?,
    onEvent: (SignupViewEvent) -> Unit,
): () -> Unit = {
    keyboardController?.hide()
    onEvent(SignupViewEvent.Submit)
}
