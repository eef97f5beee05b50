/*
 * Forwards each screen event unchanged to the view model's onEvent, so UI code can hold a plain
 * function instead of the view model.
 */
package com.telvifen.merchant.feature.categories

import com.telvifen.merchant.presentation.feature.categories.SecondLevelCategoryViewModel

internal class SecondLevelEventHandler(
    private val receiver: SecondLevelCategoryViewModel,
) : Function1<SecondLevelCategoryViewModel.Event, Unit> {
    override fun invoke(event: SecondLevelCategoryViewModel.Event) {
        receiver.onEvent(event)
    }
}
