/*
 * Draws the lazy-list row at an index: it looks up that size, marks it selected when it equals the
 * current selection, and builds its own click handler.
 */
package com.telvifen.merchant.feature.product.sections

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.telvifen.product.domain.model.Attribute

// Lazy list items(key, contentType) content (SizeSelector)
internal class SizeSelectorItemContent(
    private val items: List<Attribute>,
    private val selectedSize: Attribute?,
    private val onSizeSelected: (Attribute) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val size = items[index]
        // Only the size's value is passed for display, and a null selectedSize leaves every item
        // unselected.
        SizeSelectorItem(
            size = size.value,
            isSelected = selectedSize == size,
            onClick = SizeSelectorItemClick(onSizeSelected, size),
        )
    }
}
