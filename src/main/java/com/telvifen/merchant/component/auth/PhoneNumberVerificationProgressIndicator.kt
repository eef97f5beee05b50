/*
 * Shows an indeterminate circular progress indicator; as an AnimatedVisibilityScope extension it
 * can only be called inside such a scope.
 */
package com.telvifen.merchant.component.auth

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable

@Composable
internal fun AnimatedVisibilityScope.PhoneNumberVerificationProgressIndicator() {
    CircularProgressIndicator()
}
