/*
 * Wraps a view model as a DisposableEffect result, so disposing the effect also disposes that view
 * model.
 */
package com.telvifen.merchant.feature.wallet

import androidx.compose.runtime.DisposableEffectResult

import com.telvifen.merchant.presentation.base.ReaktiveViewModel

class ViewModelDisposer(private val viewModel: ReaktiveViewModel<*, *>) : DisposableEffectResult {
    override fun dispose() {
        viewModel.dispose()
    }
}
