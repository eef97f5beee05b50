/*
 * Adapts a view model to Compose's DisposableEffectResult, so leaving the effect disposes the
 * wrapped ReaktiveViewModel.
 */
package com.telvifen.merchant.feature.more

import androidx.compose.runtime.DisposableEffectResult
import com.telvifen.merchant.presentation.base.ReaktiveViewModel

internal class ViewModelDisposable(private val viewModel: ReaktiveViewModel<*, *>) :
    DisposableEffectResult {
    override fun dispose() {
        viewModel.dispose()
    }
}
