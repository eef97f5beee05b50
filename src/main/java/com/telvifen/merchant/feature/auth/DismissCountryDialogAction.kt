/*
 * Returns a callback that hides the country dialog by clearing its shared visibility flag.
 */
package com.telvifen.merchant.feature.auth

import androidx.compose.runtime.MutableState

internal fun DismissCountryDialogAction(countryDialogVisibility: MutableState<Boolean>): () -> Unit {
    return { countryDialogVisibility.value = false }
}
