/*
 * Runs the given composable content directly and adds no layout or styling.
 */
package com.telvifen.merchant.compose

import androidx.compose.runtime.Composable

@Composable
fun ToolingScreen(content: @Composable () -> Unit) {
    content()
}
