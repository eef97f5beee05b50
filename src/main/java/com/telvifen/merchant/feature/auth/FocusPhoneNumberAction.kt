/*
 * Keyboard action that moves input focus to the phone number field by calling requestFocus on its
 * FocusRequester; the scope is not used.
 */
package com.telvifen.merchant.feature.auth

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusRequester

/**
 * Action to focus phone number field
 */
internal class FocusPhoneNumberAction(
    private val phoneNumberFocusRequester: FocusRequester,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        phoneNumberFocusRequester.requestFocus()
    }
}
