/*
 * Copies the password field's focus into a shared MutableState, so composables that read
 * isPasswordFocused recompose when focus is gained or lost.
 */
package com.telvifen.merchant.feature.auth

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

/**
 * Lambda for password focus state change
 */
internal class PasswordFocusChange(
    private val isPasswordFocused: MutableState<Boolean>,
) : (FocusState) -> Unit {
    override fun invoke(it: FocusState) {
        isPasswordFocused.value = it.isFocused
    }
}
