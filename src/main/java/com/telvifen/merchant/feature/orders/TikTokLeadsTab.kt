/*
 * Renders a scrolling tab of leads: a date filter at the top, one bordered card per lead, and a
 * placeholder with a tappable customer-service message when the list is empty. Each card stacks a
 * flag and status row, a campaign id summary, an optional order id and a details button. The tab
 * keeps no state of its own; it draws from the state it is given and reports every user action as
 * an OrderViewEvent.TikTokLeads value passed to onEvent.
 */
package com.telvifen.merchant.feature.orders

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.telvifen.country.model.Country
import com.telvifen.design.component.PrimaryButton
import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.bold
import com.telvifen.merchant.R
import com.telvifen.merchant.compose.ui.applySpanStyles
import com.telvifen.merchant.compose.ui.textResource
import com.telvifen.merchant.feature.country.FlagImage
import com.telvifen.merchant.leads.domain.entity.Lead
import com.telvifen.merchant.presentation.feature.orders.OrderViewEvent
import com.telvifen.merchant.presentation.feature.orders.OrdersScreenState
import com.telvifen.merchant.presentation.feature.orders.model.DisplayableLead

/**
 * Puts the country flag badge and the status pill side by side, 8dp apart and vertically centred.
 */
@Composable
private fun StatusRow(country: Country, status: Lead.Status) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The 38x26dp box minus 6dp horizontal and 4dp vertical padding leaves a 26x18dp area for
        // the flag, on a light rounded background.
        FlagImage(
            country = country,
            modifier = Modifier
                .size(38.dp, 26.dp)
                .background(DSTheme.colors.background.extraLight, RoundedCornerShape(8.dp))
                .padding(horizontal = 6.dp, vertical = 4.dp)
        )

        LeadStatus(status)
    }
}

@Composable
private fun LeadStatus(status: Lead.Status) {
    // getColors gives the status its own background and text colour, so each status shows as a
    // differently coloured pill.
    val colors = status.getColors()
    val statusText = status.localizedName()
    Text(
        statusText,
        modifier = Modifier
            .background(colors.background, RoundedCornerShape(8.dp))
            .padding(horizontal = 12.dp, vertical = 4.dp),
        color = colors.content,
        style = DSTheme.typography.caption
    )
}

/**
 * The id passed in is shown under the campaign-id label with a '#' prefix, so a leadId of "123"
 * reads "#123".
 */
@Composable
private fun LeadSummary(leadId: String) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_tiktok_leads),
            modifier = Modifier
                .background(DSTheme.colors.main.primaryExtraLight, RoundedCornerShape(8.dp))
                .padding(10.dp),
            contentDescription = null,
            tint = DSTheme.colors.main.primary
        )

        LabelledValue(stringResource(R.string.leads_campaign_id), "#$leadId")
    }
}

/**
 * Shows a caption label in medium colour above a bold value, 4dp apart.
 */
@Composable
private fun LabelledValue(label: String, value: String) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(
            label,
            color = DSTheme.colors.content.medium,
            style = DSTheme.typography.caption
        )

        Text(
            value,
            color = DSTheme.colors.content.main,
            style = DSTheme.typography.body2.bold
        )
    }
}

/**
 * The caller's modifier comes before the border and padding, so the 24dp bottom padding passed by
 * TikTokLeadsTab falls outside the border and spaces the cards apart.
 */
@Composable
internal fun LeadItem(
    modifier: Modifier = Modifier,
    lead: DisplayableLead,
    onShowDetailsClick: () -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .border(
                width = 1.dp,
                color = DSTheme.colors.background.medium,
                shape = RoundedCornerShape(12.dp)
            )
            .padding(horizontal = 12.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        StatusRow(lead.country, lead.status)

        LeadSummary(lead.leadId)

        // The order id row is drawn only when the lead has an order id; when it is null, the row
        // is left out and the card is shorter.
        lead.orderId?.let { orderId ->
            LabelledValue(stringResource(R.string.leads_order_id), "#$orderId")
        }

        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.leads_show_details),
            onClick = onShowDetailsClick
        )
    }
}

@Composable
@Suppress("CyclomaticComplexMethod")
fun TikTokLeadsTab(
    state: OrdersScreenState.TikTokLeadTabState,
    onEvent: (OrderViewEvent.TikTokLeads) -> Unit
) {
    // The bottom 40dp padding keeps the last card clear of the screen edge.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 24.dp, end = 24.dp, bottom = 40.dp)
    ) {
        // The date filter is always the first item, even when there are no leads, so the user can
        // still change the date range.
        item {
            // Picked dates are not stored here; they go out as FromDatePick or ToDatePick events,
            // and the new range comes back through state.fromDate and state.toDate.
            DateFilter(
                modifier = Modifier.padding(bottom = 12.dp),
                fromDate = state.fromDate,
                toDate = state.toDate,
                onFromDatePicked = { onEvent(OrderViewEvent.TikTokLeads.FromDatePick(it)) },
                onToDatePicked = { onEvent(OrderViewEvent.TikTokLeads.ToDatePick(it)) }
            )
        }

        // Each LeadDetailsClick event carries the DisplayableLead for its own row, captured when
        // that row is built.
        items(state.leads) { lead ->
            LeadItem(
                modifier = Modifier.padding(bottom = 24.dp),
                lead = lead,
                onShowDetailsClick = {
                    onEvent(OrderViewEvent.TikTokLeads.LeadDetailsClick(lead))
                }
            )
        }

        // When the list is empty, the placeholder is added after the zero lead items, so the list
        // then holds only the filter and the placeholder.
        if (state.leads.isEmpty()) {
            item {
                Placeholder(
                    onCustomerServiceClick = {
                        onEvent(OrderViewEvent.TikTokLeads.CustomerServiceClick)
                    }
                )
            }
        }
    }
}

@Composable
internal fun Placeholder(onCustomerServiceClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 36.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            modifier = Modifier.size(200.dp, 140.dp),
            painter = painterResource(id = R.drawable.ic_no_leads),
            contentDescription = null
        )

        Spacer(Modifier.height(20.dp))

        Text(
            text = stringResource(R.string.leads_no_leads_title),
            color = DSTheme.colors.content.main,
            textAlign = TextAlign.Center,
            style = DSTheme.typography.body1.bold
        )

        Spacer(Modifier.height(4.dp))

        // The SpanStyle passed to applySpanStyles colours the styled part of the string
        // primaryDark, while the rest of the text keeps the medium colour set below.
        val customerService = textResource(R.string.leads_no_leads_content)
            .applySpanStyles(SpanStyle(color = DSTheme.colors.main.primaryDark))

        // The whole text block is clickable, not only the styled part, so a tap anywhere on it
        // sends CustomerServiceClick.
        Text(
            text = customerService,
            modifier = Modifier.clickable(onClick = onCustomerServiceClick),
            color = DSTheme.colors.content.medium,
            textAlign = TextAlign.Center,
            style = DSTheme.typography.body2
        )
    }
}
