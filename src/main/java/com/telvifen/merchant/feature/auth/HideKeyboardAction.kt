/*
 * Keyboard action that hides the software keyboard.
 */
package com.telvifen.merchant.feature.auth

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController

/**
 * Action to hide keyboard
 */
internal class HideKeyboardAction(
    private val keyboardController: SoftwareKeyboardController?,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        // The controller may be null, and then the action does nothing.
        keyboardController?.hide()
    }
}
