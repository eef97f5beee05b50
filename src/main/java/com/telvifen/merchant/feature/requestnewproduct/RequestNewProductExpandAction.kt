/*
 * Builds a handler that opens a dropdown by setting its flag.
 */
package com.telvifen.merchant.feature.requestnewproduct

import androidx.compose.runtime.MutableState

fun requestNewProductExpandAction(expanded: MutableState<Boolean>): () -> Unit {
    return { expanded.value = true }
}
