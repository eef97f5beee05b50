/*
 * Disposes the wrapped view model when the owning disposable effect leaves composition or
 * restarts.
 */
package com.telvifen.merchant.feature.categories

import androidx.compose.runtime.DisposableEffectResult
import com.telvifen.merchant.presentation.base.ReaktiveViewModel

class ViewModelDisposer(private val viewModel: ReaktiveViewModel<*, *>) :
    DisposableEffectResult {
    override fun dispose() {
        viewModel.dispose()
    }
}
