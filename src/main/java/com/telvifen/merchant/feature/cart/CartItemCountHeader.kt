/*
 * Shows a lazy-list header that states how many products the cart holds, indented 20 dp from the
 * start and drawn in light gray.
 */
package com.telvifen.merchant.feature.cart

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telvifen.base.stringValue
import com.telvifen.base.theme.TextLightGray
import com.telvifen.merchant.localization.StringsResource
import com.telvifen.merchant.presentation.feature.cart.entity.DisplayableCartItem

/**
 * The LazyItemScope receiver limits calls to lazy list item content; the body does not use it.
 */
@Composable
internal fun LazyItemScope.CartItemCountHeader(cartItems: List<DisplayableCartItem>) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The count is the list size, not a sum of quantities: three DisplayableCartItem entries
        // pass 3 to the XProducts template even if one entry holds several units.
        Text(
            text = StringsResource.XProducts.stringValue(*arrayOf(cartItems.size)),
            modifier = Modifier.padding(start = 20.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
            color = MaterialTheme.colors.TextLightGray,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
        )
    }
}
