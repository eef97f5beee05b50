/*
 * Cleanup result for a Compose DisposableEffect that disposes the wrapped view model when the
 * effect is disposed.
 */
package com.telvifen.merchant.feature.search

import androidx.compose.runtime.DisposableEffectResult

import com.telvifen.merchant.presentation.base.ReaktiveViewModel

class ViewModelDisposer(private val viewModel: ReaktiveViewModel<*, *>) : DisposableEffectResult {
    override fun dispose() {
        viewModel.dispose()
    }
}
