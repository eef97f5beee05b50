/*
 * Maps each lead status to its colour pair and localized label, both read during composition from
 * the design theme and string resources.
 */
package com.telvifen.merchant.feature.orders

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.telvifen.design.theme.ColorPair
import com.telvifen.design.theme.DSTheme
import com.telvifen.merchant.R
import com.telvifen.merchant.leads.domain.entity.Lead

@Composable
fun Lead.Status.getColors(): ColorPair = when (this) {
    Lead.Status.Received -> DSTheme.colors.status.order.received
    Lead.Status.Suspended -> DSTheme.colors.status.order.suspended
    // Rejected and OutOfStock both use the cancelled colours, so the two differ only by label.
    Lead.Status.Rejected -> DSTheme.colors.status.order.cancelled
    // Converted leads share the confirmed order colour.
    Lead.Status.Converted -> DSTheme.colors.status.order.confirmed
    Lead.Status.OutOfStock -> DSTheme.colors.status.order.cancelled
}

@Composable
fun Lead.Status.localizedName(): String = stringResource(
    when (this) {
        Lead.Status.Received -> R.string.leads_status_received
        Lead.Status.Suspended -> R.string.leads_status_suspended
        Lead.Status.Rejected -> R.string.leads_status_rejected
        Lead.Status.Converted -> R.string.leads_status_converted
        Lead.Status.OutOfStock -> R.string.leads_status_out_of_stock
    }
)
