/*
 * Holds composable lambdas as fixed properties of a singleton object. One renders the single-line
 * show-details label inside a row. The other builds a hard-coded DisplayableOrder and hands it to
 * ComposeOrderCard. As object properties, each lambda is created once and shared by every caller
 * rather than rebuilt on each composition.
 */
package com.telvifen.merchant.compose.order

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.telvifen.base.stringValue
import com.telvifen.base.theme.White
import com.telvifen.merchant.localization.StringsResource
import com.telvifen.merchant.presentation.feature.orders.model.DisplayableOrder
import com.telvifen.merchant.utils.Price
import com.telvifen.order.domain.model.OrderStatus
import com.telvifen.suspensionreasons.model.AnyReason

object ComposableSingletonsOrderCard {
    /**
     * The RowScope receiver lets this lambda fill a row-based content slot; maxLines = 1 keeps the
     * localized label from wrapping.
     */
    internal val lambda1: @Composable RowScope.() -> Unit = {
        Text(StringsResource.ShowDetails.stringValue(), maxLines = 1)
    }

    // Sample order card shown on a padded White background
    internal val lambda2: @Composable () -> Unit = {
        Box(
            Modifier
                .padding(20.dp)
                .background(MaterialTheme.colors.White)
        ) {
            val status = OrderStatus.DELIVERED
            val price = Price(12.0)
            val price1 = Price(12.0)
            val price2 = Price(12.0)
            // Only price3 differs from the 12.0 values before it, and the positional order in the
            // constructor call decides which price field each one fills.
            val price3 = Price(101.0)
            val price4 = Price(5.0)
            val reason = AnyReason()
            // Two AnyReason types from separate packages are needed: the first goes to
            // deliverySuspendedReason and this one to rejectedReason.
            val reason1 = com.telvifen.rejectionreasons.model.AnyReason()
            val obj = DisplayableOrder(
                "2423fegawegweag",
                "2423fegawegweag",
                "Some name",
                "2021",
                status,
                "",
                "",
                "",
                "",
                "",
                price,
                price1,
                price2,
                price3,
                price4,
                deliverySuspendedReason = reason,
                rejectedReason = reason1,
                hasTikTokLead = true
            )
            ComposeOrderCard(obj)
        }
    }
}
