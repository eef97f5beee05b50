/*
 * Keyboard action that moves input focus to the confirm password field through its FocusRequester;
 * the action scope is not used.
 */
package com.telvifen.merchant.feature.auth

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusRequester

/**
 * Action to focus confirm password field
 */
internal class FocusConfirmPasswordAction(
    private val confirmPasswordFocusRequester: FocusRequester,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        confirmPasswordFocusRequester.requestFocus()
    }
}
