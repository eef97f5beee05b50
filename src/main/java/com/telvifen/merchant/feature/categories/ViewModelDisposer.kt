/*
 * Result for a Compose DisposableEffect that disposes the held view model when the effect leaves
 * composition or its keys change.
 */
package com.telvifen.merchant.feature.categories

import androidx.compose.runtime.DisposableEffectResult
import com.telvifen.merchant.presentation.base.ReaktiveViewModel

internal class ViewModelDisposer(
    private val viewModel: ReaktiveViewModel<*, *>,
) : DisposableEffectResult {
    override fun dispose() {
        viewModel.dispose()
    }
}
