/*
 * Produces animated-visibility content that shows the password rule errors from the signup state,
 * with a 12dp spacer above them.
 */
package com.telvifen.merchant.feature.auth

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.telvifen.merchant.compose.auth.PasswordErrors
import com.telvifen.merchant.feature.signup.SignupViewState

/**
 * Meant as the content slot of an AnimatedVisibilityScope, it reads state.password.errors each
 * time it composes.
 */
internal fun PasswordErrorsContent(state: SignupViewState): @Composable AnimatedVisibilityScope.() -> Unit = {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(Modifier.height(12.dp))
        // When errors is null, mapToUi is skipped and null is passed straight to PasswordErrors.
        PasswordErrors(state.password.errors?.mapToUi())
    }
}
