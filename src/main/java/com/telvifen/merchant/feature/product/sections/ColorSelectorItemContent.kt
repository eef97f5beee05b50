/*
 * Draws the lazy-list row at an index: it looks up that color, marks it selected when it equals
 * the current selection, and builds its own click handler.
 */
package com.telvifen.merchant.feature.product.sections

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.telvifen.product.domain.model.Attribute

// Lazy list items(key, contentType) content (ColorSelector)
internal class ColorSelectorItemContent(
    private val items: List<Attribute>,
    private val selectedColor: Attribute?,
    private val onColorSelected: (Attribute) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val color = items[index]
        // Selection is checked by equality, so a null selectedColor leaves every item unselected.
        ColorSelectorItem(
            colorHex = color.value,
            isSelected = selectedColor == color,
            onClick = ColorSelectorItemClick(onColorSelected, color),
        )
    }
}
