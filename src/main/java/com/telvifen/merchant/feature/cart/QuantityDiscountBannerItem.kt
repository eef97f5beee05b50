/*
 * Wraps the quantity discount banner as a composable that a lazy list item calls, animating it in
 * or out from a flag fixed at construction and passing dismissal to the supplied callback.
 */
package com.telvifen.merchant.feature.cart

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.telvifen.merchant.R
import com.telvifen.merchant.compose.discount.QuantityDiscountBanner

internal class QuantityDiscountBannerItem(
    private val showQuantityDiscountBanner: Boolean,
    private val onDismissQuantityDiscountBanner: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The flag is immutable, so the banner only changes visibility when a new item is built
        // with a different value.
        AnimatedVisibility(visible = showQuantityDiscountBanner) {
            // Dismissing only invokes the callback; the banner stays visible until the caller
            // supplies a false flag.
            QuantityDiscountBanner(
                modifier =
                    Modifier.padding(
                        start = 10.dp,
                        top = 12.dp,
                        end = 10.dp,
                        bottom = 0.dp,
                    ),
                title = stringResource(R.string.quantity_discount_banner_title),
                content = stringResource(R.string.quantity_discount_banner_content),
                onDismiss = onDismissQuantityDiscountBanner,
            )
        }
    }
}
