/*
 * Renders a collapsible card that shows a lead's identifiers and ad or campaign fields as label
 * and value rows. The caller owns the expanded flag and passes in a toggle callback. Clicking the
 * header only invokes that callback, and the card re-renders when the caller supplies a new
 * isExpanded value. The header stays visible at all times, while the divider and detail rows
 * animate in and out with that flag.
 */
package com.telvifen.merchant.feature.orderdetails

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.telvifen.design.component.HorizontalDivider
import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.bold
import com.telvifen.merchant.R
import com.telvifen.merchant.compose.ExpandIcon
import com.telvifen.merchant.presentation.feature.orders.model.DisplayableLead

/**
 * Splits the row 30/70 between label and value, so a long value wraps inside its own wider column
 * instead of pushing the label aside.
 */
@Composable
private fun DetailRow(
    modifier: Modifier = Modifier,
    label: String,
    value: String,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Text(
            modifier = Modifier.weight(0.3f),
            text = label,
            color = DSTheme.colors.content.medium,
            style = DSTheme.typography.body2,
        )
        // End alignment keeps short values flush right within their 70% slot, lining values up
        // down the card.
        Text(
            modifier = Modifier.weight(0.7f),
            text = value,
            color = DSTheme.colors.content.main,
            textAlign = TextAlign.End,
            style = DSTheme.typography.body2,
        )
    }
}

/**
 * Takes no click callback; it becomes tappable only through the modifier the caller passes in.
 */
@Composable
private fun DetailsHeader(
    modifier: Modifier = Modifier,
    isExpanded: Boolean,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Text(
            stringResource(R.string.leads_details_header),
            color = DSTheme.colors.main.primaryDark,
            style = DSTheme.typography.body2.bold,
        )
        // Receives the same isExpanded flag as the card, so the icon follows the panel's state.
        ExpandIcon(
            size = 20.dp,
            isExpanded = isExpanded,
            color = DSTheme.colors.content.main,
        )
    }
}

/**
 * Holds no state of its own, so the caller must flip isExpanded inside onToggleExpansion or
 * tapping the header changes nothing.
 */
@Composable
fun LeadDetails(
    modifier: Modifier = Modifier,
    lead: DisplayableLead,
    isExpanded: Boolean,
    onToggleExpansion: () -> Unit,
) {
    // The same shape is used to clip and to draw the border, so the header's click ripple stays
    // inside the rounded outline.
    val shape = RoundedCornerShape(12.dp)
    Column(
        modifier =
            modifier
                .clip(shape)
                .border(1.dp, DSTheme.colors.background.medium, shape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // clickable comes before padding in the chain, so the whole padded header area, 16dp
        // horizontally and 24dp vertically, responds to taps.
        DetailsHeader(
            isExpanded = isExpanded,
            modifier = Modifier.fillMaxWidth().clickable { onToggleExpansion() }.padding(16.dp, 24.dp),
        )
        // The divider and detail rows enter and leave together whenever isExpanded changes.
        AnimatedVisibility(visible = isExpanded) {
            HorizontalDivider()
            Column(
                modifier = Modifier.fillMaxWidth().padding(16.dp, 24.dp),
                verticalArrangement = Arrangement.spacedBy(20.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // Shows the lead's string fields as given, in a fixed order, 20dp apart.
                DetailRow(
                    label = stringResource(R.string.leads_details_lead_id),
                    value = lead.leadId,
                )
                DetailRow(
                    label = stringResource(R.string.leads_details_lead_received),
                    value = lead.date,
                )
                DetailRow(
                    label = stringResource(R.string.leads_details_ad_name),
                    value = lead.adName,
                )
                DetailRow(
                    label = stringResource(R.string.leads_details_ad_id),
                    value = lead.adId,
                )
                DetailRow(
                    label = stringResource(R.string.leads_details_ad_group_id),
                    value = lead.adGroupId,
                )
                DetailRow(
                    label = stringResource(R.string.leads_details_campaign_name),
                    value = lead.campaignName,
                )
            }
        }
    }
}
