/*
 * Returned from a DisposableEffect, so the view model is disposed when the effect leaves
 * composition or its keys change.
 */
package com.telvifen.merchant.feature.customerDetails

import androidx.compose.runtime.DisposableEffectResult
import com.telvifen.merchant.presentation.base.ReaktiveViewModel

internal class ViewModelDisposable(private val viewModel: ReaktiveViewModel<*, *>) : DisposableEffectResult {
    override fun dispose() {
        viewModel.dispose()
    }
}
