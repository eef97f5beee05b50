/*
 * Binds one category to a selection callback, so a row's no-argument click handler reports that
 * category when invoked.
 */
package com.telvifen.merchant.feature.categories

import com.telvifen.merchant.presentation.feature.categories.model.DisplayableCategory

internal class Level3ItemClick(
    private val onItemSelected: Function1<DisplayableCategory, Unit>,
    private val category: DisplayableCategory,
) : Function0<Unit> {
    override fun invoke() {
        onItemSelected(category)
    }
}
