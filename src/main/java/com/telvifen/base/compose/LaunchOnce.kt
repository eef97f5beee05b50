/*
 * Runs block once when this call enters composition, keyed on a constant, so recomposition never
 * restarts it.
 */
package com.telvifen.base.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.NonRestartableComposable

import kotlinx.coroutines.CoroutineScope

@Composable
@NonRestartableComposable
fun LaunchOnce(block: suspend CoroutineScope.() -> Unit) {
    LaunchedEffect(true, block = block)
}
