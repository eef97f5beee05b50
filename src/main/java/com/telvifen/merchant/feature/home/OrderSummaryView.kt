/*
 * Renders the home screen's order summary section from a HomeViewState.OrderSummary: a spinner
 * while loading, nothing on error, or the loaded content. Loaded content stacks a headline with
 * its date range, a scrolling row of pill buttons (one per DatePeriod) and a clickable card of six
 * status cells in three rows. Nothing here holds local state. A pill tap sends
 * UpdateOrderSummaryDatePeriod and a card tap sends OrderSummaryCardClick through the one
 * onViewEvent callback, and the highlighted pill changes only when a new summary arrives.
 */
package com.telvifen.merchant.feature.home

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.telvifen.design.component.HorizontalDivider
import com.telvifen.design.component.VerticalDivider
import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.bold
import com.telvifen.design.theme.extraBold
import com.telvifen.design.theme.medium
import com.telvifen.merchant.R
import com.telvifen.merchant.home.feature.DatePeriod
import com.telvifen.merchant.home.feature.HomeViewEvent
import com.telvifen.merchant.home.feature.HomeViewState

/**
 * Used both to clip and to border the card, so the border traces the same rounded corners as the
 * clipped background.
 */
private val MainBackgroundShape = RoundedCornerShape(
    10.dp,
)

/**
 * Compose caps a corner radius at half the shape's smaller side, so 50.dp turns a pill of ordinary
 * text height into fully rounded ends.
 */
private val DatePeriodItemShape = RoundedCornerShape(
    50.dp,
)

@Composable
internal fun DatePeriodItem(
    period: DatePeriod,
    isSelected: Boolean,
    onViewEvent: (HomeViewEvent) -> Unit,
) {
    // The selected pill is filled with primary and the others with the extra-light tint; the text
    // color at the Text below switches in step.
    val background = if (isSelected) DSTheme.colors.main.primary else DSTheme.colors.main.primaryExtraLight
    val shape = DatePeriodItemShape
    // Modifier order matters: clip comes first so the click ripple stays inside the pill, the
    // border reuses the same shape, and padding comes last so the whole padded area is clickable
    // and sits inside the border.
    Box(
        modifier =
            Modifier
                .clip(shape)
                .clickable {
                    // Tapping the already selected pill still sends the event; deduplication, if
                    // any, is left to whoever handles it.
                    onViewEvent(HomeViewEvent.UpdateOrderSummaryDatePeriod(period))
                }
                .background(background)
                .border(1.dp, DSTheme.colors.main.primary, shape)
                .padding(PaddingValues(horizontal = 17.dp, vertical = 9.dp)),
    ) {
        Text(
            text = stringResource(period.stringResId()),
            color = if (isSelected) DSTheme.colors.main.onPrimary else DSTheme.colors.main.primaryDark,
            style = DSTheme.typography.body2.medium,
        )
    }
}

@Composable
private fun DatePeriodPickers(
    selectedDatePeriod: DatePeriod,
    onViewEvent: (HomeViewEvent) -> Unit,
) {
    // The 23.dp content padding lines the first pill up with the header text, while scrolled items
    // can still run to the screen edge.
    LazyRow(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        contentPadding = PaddingValues(horizontal = 23.dp),
    ) {
        // Pills appear in enum declaration order.
        items(DatePeriod.values()) {
            // Selection is plain equality with selectedDatePeriod. Since it is itself a
            // DatePeriod, exactly one pill is highlighted.
            DatePeriodItem(it, it == selectedDatePeriod, onViewEvent)
        }
    }
}

@Composable
private fun Header(
    currentMonth: String,
    datePeriod: DatePeriod,
    startDate: String,
    endDate: String,
) {
    Column {
        // For CurrentMonth the headline takes the month name from state. Any other period
        // substitutes that period's own label into the same headline string.
        Text(
            text =
                if (datePeriod == DatePeriod.CurrentMonth) {
                    stringResource(R.string.home_headline, currentMonth)
                } else {
                    stringResource(R.string.home_headline, stringResource(datePeriod.stringResId()))
                },
            modifier = Modifier.padding(horizontal = 23.dp),
            style = DSTheme.typography.heading2.extraBold,
        )

        // startDate and endDate are inserted exactly as received; no date formatting happens here.
        Text(
            text =
                stringResource(
                    R.string.home_order_summary_description,
                    startDate,
                    endDate,
                ),
            modifier = Modifier.padding(horizontal = 23.dp),
            color = DSTheme.colors.content.medium,
            style = DSTheme.typography.body2.medium,
        )
    }
}

@Composable
fun ColumnScope.OrderSummary(
    summary: HomeViewState.OrderSummary,
    onViewEvent: (HomeViewEvent) -> Unit,
) {
    // Error renders nothing, the same as the else branch. The function extends ColumnScope because
    // the Loading spinner's align(CenterHorizontally) is only available inside a Column.
    when (summary) {
        is HomeViewState.OrderSummary.Error -> {
        }

        is HomeViewState.OrderSummary.Loaded -> {
            OrderSummaryContent(onViewEvent = onViewEvent, summary = summary)
        }

        is HomeViewState.OrderSummary.Loading -> {
            CircularProgressIndicator(
                modifier =
                    Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(horizontal = 23.dp),
            )
        }

        else -> {
            // no-op
        }
    }
}

@Composable
private fun OrderSummaryContent(
    onViewEvent: (HomeViewEvent) -> Unit,
    summary: HomeViewState.OrderSummary.Loaded,
) {
    // Only vertical padding is set here. Horizontal 23.dp padding is applied per child instead, so
    // the LazyRow can scroll edge to edge.
    Column(
        verticalArrangement = Arrangement.spacedBy(24.dp),
        modifier =
            Modifier
                .background(DSTheme.colors.semantic.info.background)
                .padding(
                    top = 16.dp,
                    bottom = 23.dp,
                ),
    ) {
        Header(
            currentMonth = summary.currentMonth,
            datePeriod = summary.selectedDatePeriod,
            startDate = summary.startDate,
            endDate = summary.endDate,
        )
        DatePeriodPickers(
            selectedDatePeriod = summary.selectedDatePeriod,
            onViewEvent = onViewEvent,
        )
        // A tap anywhere on the card sends a single OrderSummaryCardClick. The cells have no click
        // handling of their own. The testTag lets UI tests find the card.
        Column(
            modifier =
                Modifier
                    .testTag("OrderSummaryCard")
                    .padding(horizontal = 23.dp)
                    .clip(MainBackgroundShape)
                    .background(DSTheme.colors.background.main)
                    .border(
                        width = 1.dp,
                        color = DSTheme.colors.background.medium,
                        MainBackgroundShape,
                    )
                    .clickable {
                        onViewEvent(HomeViewEvent.OrderSummaryCardClick)
                    },
        ) {
            // IntrinsicSize.Min gives the row the height of its taller cell. Both cells'
            // fillMaxHeight then match, and the VerticalDivider spans the full row.
            Row(modifier = Modifier.height(IntrinsicSize.Min)) {
                Status(
                    modifier = Modifier.weight(1F),
                    icon = R.drawable.ic_status_total,
                    label = stringResource(R.string.home_order_summary_total),
                    count = summary.total,
                )
                // Only the outer rows pass an indent: the first row on top, the last row on the
                // bottom. The middle row passes none, so the dividers meet across the inner rows.
                VerticalDivider(topIndent = 8.dp)
                Status(
                    modifier = Modifier.weight(1F),
                    icon = R.drawable.ic_status_confirmed,
                    label = stringResource(R.string.home_order_summary_confirmed),
                    count = summary.confirmed,
                )
            }
            HorizontalDivider()
            Row(modifier = Modifier.height(IntrinsicSize.Min)) {
                Status(
                    modifier = Modifier.weight(1F),
                    icon = R.drawable.ic_status_deliveries_in_progress,
                    label = stringResource(R.string.home_order_summary_deliveries_in_progress),
                    count = summary.deliveryInProgress,
                )
                VerticalDivider()
                // Suspended is the only cell given a tint. The error color applies to its icon and
                // count but not to its label.
                Status(
                    modifier = Modifier.weight(1F),
                    icon = R.drawable.ic_status_suspended,
                    label = stringResource(R.string.home_order_summary_suspended),
                    count = summary.suspended,
                    tint = DSTheme.colors.semantic.error.content,
                )
            }
            HorizontalDivider()
            Row(modifier = Modifier.height(IntrinsicSize.Min)) {
                Status(
                    modifier = Modifier.weight(1F),
                    icon = R.drawable.ic_status_delivered,
                    label = stringResource(R.string.home_order_summary_delivered),
                    count = summary.delivered,
                )
                VerticalDivider(bottomIndent = 8.dp)
                Status(
                    modifier = Modifier.weight(1F),
                    icon = R.drawable.ic_status_delivered_with_refunds,
                    label = stringResource(R.string.home_order_summary_delivered_with_refunds),
                    count = summary.deliveredWithRefunds,
                )
            }
        }
    }
}

/**
 * The count is a String and is shown as given, so any number formatting happens before it reaches
 * this view.
 */
@Composable
private fun Status(
    modifier: Modifier,
    @DrawableRes icon: Int,
    label: String,
    count: String,
    tint: Color = Color.Unspecified,
) {
    // Combined with fillMaxHeight, SpaceBetween pins the label to the top and the icon and count
    // to the bottom when a neighbouring cell makes the row taller.
    Column(
        verticalArrangement = Arrangement.SpaceBetween,
        modifier =
            modifier
                .fillMaxHeight()
                .padding(
                    horizontal = 22.dp,
                    vertical = 15.dp,
                ),
    ) {
        Text(
            text = label,
            color = DSTheme.colors.content.medium,
            style = DSTheme.typography.caption.medium,
        )
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.padding(top = 16.dp).fillMaxWidth(),
        ) {
            // The null contentDescription makes the icon decorative, since the label text already
            // carries the meaning. With the default Color.Unspecified tint, Icon applies no color
            // filter and shows the drawable's own colors.
            Icon(
                painterResource(icon),
                contentDescription = null,
                tint = tint,
            )
            // With Color.Unspecified the text falls back to the style's color, so only the
            // suspended cell gets a colored count.
            Text(
                text = count,
                color = tint,
                style = DSTheme.typography.heading1.bold,
            )
        }
    }
}
