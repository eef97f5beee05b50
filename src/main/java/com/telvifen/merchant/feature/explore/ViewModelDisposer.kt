/*
 * An effect result that disposes the given view model when Compose disposes the surrounding
 * DisposableEffect.
 */
package com.telvifen.merchant.feature.explore

import androidx.compose.runtime.DisposableEffectResult
import com.telvifen.merchant.presentation.base.ReaktiveViewModel

internal class ViewModelDisposer(
    private val viewModel: ReaktiveViewModel<*, *>,
) : DisposableEffectResult {
    override fun dispose() {
        viewModel.dispose()
    }
}
