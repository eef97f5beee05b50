/*
 * Pairs one size with the selection callback, giving a list item a no-argument click handler.
 */
package com.telvifen.merchant.feature.product.sections

import com.telvifen.product.domain.model.Attribute

// Item onClick lambda (SizeSelector)
internal class SizeSelectorItemClick(
    private val onSizeSelected: (Attribute) -> Unit,
    private val size: Attribute
) : () -> Unit {
    override fun invoke() = onSizeSelected(size)
}
