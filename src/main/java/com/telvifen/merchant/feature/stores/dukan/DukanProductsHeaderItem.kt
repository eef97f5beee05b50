/*
 * Builds the top item of the products lazy list: a field for entering a product SKU, then a title
 * and a description, then a divider. Nothing is handled here. Each edit and each submit of the SKU
 * becomes a DukanProductsViewEvent passed to the caller's onEvent.
 */
package com.telvifen.merchant.feature.stores.dukan

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.telvifen.design.component.HorizontalDivider
import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.bold
import com.telvifen.design.theme.regular
import com.telvifen.merchant.R
import com.telvifen.merchant.dukan.feature.products.DukanProductsScreenState
import com.telvifen.merchant.dukan.feature.products.DukanProductsViewEvent
import com.telvifen.merchant.feature.stores.dukan.components.AddProductToStore

/**
 * Returns the item content as a lambda instead of drawing it, so the caller can hand it to a lazy
 * list item; content is read each time the lambda composes.
 */
internal fun DukanProductsHeaderItem(
    content: DukanProductsScreenState.Content,
    onEvent: (DukanProductsViewEvent) -> Unit
): @Composable LazyItemScope.() -> Unit = {
    Column {
        // The field's value comes from content.productSkuToBeAdded, and edits and submits are sent
        // as two separate events.
        AddProductToStore(
            productId = content.productSkuToBeAdded,
            onProductIdChanged = {
                onEvent.invoke(DukanProductsViewEvent.ProductToBeAddedChange(it))
            },
            onAddProductClicked = {
                onEvent.invoke(DukanProductsViewEvent.ProductToBeAddedSubmit(it))
            }
        )
        // Fixed 10 dp gaps separate the parts inside the Column; the 20 dp gap and the divider
        // come after the Column, directly in the item scope.
        Spacer(modifier = Modifier.size(10.dp))
        Text(
            text = stringResource(R.string.stores_dukan_edit_products_title),
            color = DSTheme.colors.content.main,
            style = DSTheme.typography.body2.bold
        )
        Spacer(modifier = Modifier.size(10.dp))
        Text(
            text = stringResource(R.string.stores_dukan_edit_products_description),
            color = DSTheme.colors.content.medium,
            style = DSTheme.typography.caption.regular
        )
    }
    Spacer(modifier = Modifier.size(20.dp))
    HorizontalDivider()
}
