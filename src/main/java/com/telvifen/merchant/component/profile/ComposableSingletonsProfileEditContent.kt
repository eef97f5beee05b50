/*
 * Holds two fixed composable lambdas: a progress spinner that can only be invoked inside an
 * AnimatedVisibility content scope, and a drop-down arrow icon with no content description.
 */
package com.telvifen.merchant.component.profile

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ArrowDropDown
import androidx.compose.runtime.Composable

/**
 * Each member is a val set once when the object initializes, so every caller reuses the same
 * lambda instance.
 */
object `ComposableSingletons$ProfileEditContentKt` {
    // Progress indicator shown inside an AnimatedVisibility block
    internal val lambda_1: @Composable AnimatedVisibilityScope.() -> Unit = {
        CircularProgressIndicator()
    }

    // Drop-down arrow icon
    internal val lambda_2: @Composable () -> Unit = {
        Icon(Icons.Outlined.ArrowDropDown, contentDescription = null)
    }
}
