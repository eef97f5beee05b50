/*
 * Compose disposal result that disposes the given view model when its effect leaves composition.
 */
package com.telvifen.merchant.feature.categories

import androidx.compose.runtime.DisposableEffectResult
import com.telvifen.merchant.presentation.base.ReaktiveViewModel

class ReaktiveViewModelDisposable(private val viewModel: ReaktiveViewModel<*, *>) : DisposableEffectResult {
    override fun dispose() {
        viewModel.dispose()
    }
}
