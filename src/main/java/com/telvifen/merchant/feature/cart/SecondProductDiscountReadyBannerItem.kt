/*
 * Places the ready discount banner in a lazy list and passes the click callback through unchanged.
 */
package com.telvifen.merchant.feature.cart

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
internal fun LazyItemScope.SecondProductDiscountReadyBannerItem(onViewProductsClick: () -> Unit) {
    SecondProductDiscountReadyBanner(onViewProductsClick)
}
