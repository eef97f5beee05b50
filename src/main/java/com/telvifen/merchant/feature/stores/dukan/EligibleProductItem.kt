/*
 * Builds the row for one eligible product variant, found by its position in items. Toggling the
 * variant becomes a ProductAddedChange event carrying the new added state and the SKU.
 */
package com.telvifen.merchant.feature.stores.dukan

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.telvifen.design.component.HorizontalDivider
import com.telvifen.merchant.dukan.feature.products.DukanProductsScreenState
import com.telvifen.merchant.dukan.feature.products.DukanProductsViewEvent

/**
 * The entry of items at each given position must be a SelectableVariant, or the cast throws
 * ClassCastException.
 */
internal fun EligibleProductItem(
    items: List<Any>,
    onEvent: (DukanProductsViewEvent) -> Unit,
    content: DukanProductsScreenState.Content,
): @Composable LazyItemScope.(Int) -> Unit = { position ->
    EligibleProduct(
        onEvent = onEvent,
        variant = items[position] as DukanProductsScreenState.Content.SelectableVariant,
        onAddedChange = { isAdded, sku ->
            onEvent.invoke(
                DukanProductsViewEvent.ProductAddedChange(isAdded, sku)
            )
        }
    )
    if (position < content.products.size - 1) {
        // The bound comes from content.products, not items. With 3 products, positions 0 and 1 get
        // a divider and position 2 does not.
        HorizontalDivider()
    }
}
