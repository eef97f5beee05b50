/*
 * Pairs one color with the selection callback, giving a list item a no-argument click handler.
 */
package com.telvifen.merchant.feature.product.sections

import com.telvifen.product.domain.model.Attribute

// Item onClick lambda (ColorSelector)
internal class ColorSelectorItemClick(
    private val onColorSelected: (Attribute) -> Unit,
    private val color: Attribute
) : () -> Unit {
    override fun invoke() = onColorSelected(color)
}
