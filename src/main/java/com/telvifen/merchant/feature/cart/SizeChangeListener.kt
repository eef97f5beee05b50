/*
 * Stores each reported size in the given MutableState, so composables reading it recompose when
 * the size changes.
 */
package com.telvifen.merchant.feature.cart

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize

internal class SizeChangeListener(private val sizeDelegate : MutableState<IntSize>):(IntSize)-> Unit{
    override fun invoke(size: IntSize) {
        sizeDelegate.value = size
    }
}
