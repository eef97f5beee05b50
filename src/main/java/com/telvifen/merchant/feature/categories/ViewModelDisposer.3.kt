/*
 * Effect cleanup that disposes the given view model when the effect leaves composition or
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
