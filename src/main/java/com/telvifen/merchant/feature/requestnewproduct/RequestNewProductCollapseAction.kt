/*
 * Builds a handler that closes a dropdown by clearing its flag.
 */
package com.telvifen.merchant.feature.requestnewproduct

import androidx.compose.runtime.MutableState

fun requestNewProductCollapseAction(expanded: MutableState<Boolean>): () -> Unit {
    return { expanded.value = false }
}
