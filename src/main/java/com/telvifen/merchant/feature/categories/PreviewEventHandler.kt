/*
 * An event handler that accepts any SecondLevelCategoryViewModel event and does nothing with it.
 */
package com.telvifen.merchant.feature.categories

import com.telvifen.merchant.presentation.feature.categories.SecondLevelCategoryViewModel

internal object PreviewEventHandler : Function1<SecondLevelCategoryViewModel.Event, Unit> {
    override fun invoke(p1: SecondLevelCategoryViewModel.Event) {
        // No-op for preview
    }
}
