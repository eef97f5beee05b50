/*
 * Renders a product's stock status as coloured pill labels in Compose. The public
 * StockAvailability composable chooses one of three outcomes. If product availability is
 * NOT_AVAILABLE, it shows a lone "not available" label. If the state carries no stock data, it
 * emits nothing. Otherwise it shows a row with a stock-range pill and, unless the run rate is NA,
 * a run-rate pill. The private helpers map each range or rate to a content colour, background
 * colour and string resource, reading theme colours, so they must be called during composition.
 */
package com.telvifen.merchant.feature.product

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.medium
import com.telvifen.merchant.R
import com.telvifen.merchant.presentation.model.DisplayableStockAvailabilityState
import com.telvifen.merchant.product.domain.entity.StockAvailability
import com.telvifen.product.domain.model.ProductAvailability

/**
 * Every in-stock range from LessThan50 up to MoreThan1000 comes through here and shares the
 * available palette; only the label text differs.
 */
@Composable
private fun GreenStockRangeInfo(@StringRes stringId: Int): StockRangeRenderingInfo {
    return StockRangeRenderingInfo(
        DSTheme.colors.status.product.available.content,
        DSTheme.colors.status.product.available.background,
        stringId
    )
}

/**
 * The modifier order makes the first 20dp start padding an outer margin outside the coloured
 * shape, while the later padding sits inside it around the text.
 */
@Composable
private fun NotAvailableLabel() {
    Text(
        text = stringResource(id = R.string.product_details_product_not_available),
        Modifier.padding(start = 20.dp).background(
            DSTheme.colors.status.product.outOfStock.background,
            DSTheme.shapes.small
        ).padding(horizontal = 10.dp, vertical = 8.dp),
        color = DSTheme.colors.status.product.outOfStock.content,
        style = DSTheme.typography.body2.medium
    )
}

@Composable
fun StockAvailability(
    modifier: Modifier = Modifier,
    stockAvailabilityState: DisplayableStockAvailabilityState,
    productAvailability: ProductAvailability
) {
    val stockAvailability = stockAvailabilityState.stockAvailability
    // Product availability wins over stock data, so stock range and run rate are ignored for such
    // products even when present; an available product with null stockAvailability renders
    // nothing.
    if (productAvailability == ProductAvailability.NOT_AVAILABLE) {
        NotAvailableLabel()
    } else if (stockAvailability != null) {
        // defaultMinSize keeps the row at least as tall as a standard button even when the pills
        // are shorter.
        Row(
            modifier
                .defaultMinSize(minHeight = ButtonDefaults.MinHeight),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            val rangeInfo = stockRangeInfo(stockAvailability.stockRange)
            // Only the less-than-50 range gets an info icon, and text and icon share one
            // background so the pill wraps both.
            if (stockAvailability.stockRange == StockAvailability.StockRange.LessThan50) {
                Row(
                    Modifier
                        .background(rangeInfo.backgroundColor, DSTheme.shapes.small)
                        .padding(horizontal = 10.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(rangeInfo.stringResId),
                        color = rangeInfo.contentColor,
                        style = DSTheme.typography.body2.medium,
                    )
                    // A 5dp gap separates the label from the icon inside the pill.
                    Spacer(modifier = Modifier.size(5.dp))
                    // A null contentDescription leaves the icon without an accessibility label;
                    // the tint matches the label's content colour.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_info),
                        contentDescription = null,
                        tint = rangeInfo.contentColor
                    )
                }
            } else {
                // Background is applied before padding, so the coloured shape includes the 10dp by
                // 8dp inner padding.
                Text(
                    text = stringResource(rangeInfo.stringResId),
                    Modifier
                        .background(rangeInfo.backgroundColor, DSTheme.shapes.small)
                        .padding(horizontal = 10.dp, vertical = 8.dp),
                    color = rangeInfo.contentColor,
                    style = DSTheme.typography.body2.medium,
                )
            }
            // NA suppresses both the spacer and the run-rate pill; for example, From50To100 with
            // RunningOutIn1Day gives two pills 10dp apart.
            if (stockAvailability.runRate != StockAvailability.RunRate.NA) {
                Spacer(modifier = Modifier.size(10.dp))
                val rateInfo = runRateInfo(stockAvailability.runRate)
                Text(
                    text = stringResource(rateInfo.stringResId),
                    Modifier
                        .background(rateInfo.backgroundColor, DSTheme.shapes.small)
                        .padding(horizontal = 10.dp, vertical = 8.dp),
                    color = rateInfo.contentColor,
                    style = DSTheme.typography.body2.medium,
                )
            }
        }
    }
}

/**
 * Only RunningOutIn1Day gets the running-out palette; any other rate, including NA if passed, gets
 * the out-of-stock palette with the "running out quickly" text.
 */
@Composable
private fun runRateInfo(runRate: StockAvailability.RunRate): RunRateRenderingInfo = if (runRate == StockAvailability.RunRate.RunningOutIn1Day) {
    RunRateRenderingInfo(
        DSTheme.colors.status.product.runningOut.content,
        DSTheme.colors.status.product.runningOut.background,
        R.string.product_details_product_running_out_in_1_day
    )
} else {
    RunRateRenderingInfo(
        DSTheme.colors.status.product.outOfStock.content,
        DSTheme.colors.status.product.outOfStock.background,
        R.string.product_details_product_running_out_quickly
    )
}

@Composable
private fun stockRangeInfo(stockRange: StockAvailability.StockRange): StockRangeRenderingInfo = when (stockRange) {
    // This uses the same out-of-stock palette and string as NotAvailableLabel but appears inside
    // the row, so it can show for products whose availability is not NOT_AVAILABLE.
    StockAvailability.StockRange.NotAvailable ->
        StockRangeRenderingInfo(
            DSTheme.colors.status.product.outOfStock.content,
            DSTheme.colors.status.product.outOfStock.background,
            R.string.product_details_product_not_available
        )
    StockAvailability.StockRange.LessThan50 -> GreenStockRangeInfo(R.string.product_details_product_less_than_50)
    StockAvailability.StockRange.From50To100 -> GreenStockRangeInfo(R.string.product_details_product_between_50_and_100)
    StockAvailability.StockRange.From100To200 -> GreenStockRangeInfo(R.string.product_details_product_between_100_and_200)
    StockAvailability.StockRange.From200To400 -> GreenStockRangeInfo(R.string.product_details_product_between_200_and_400)
    StockAvailability.StockRange.From400To600 -> GreenStockRangeInfo(R.string.product_details_product_between_400_and_600)
    StockAvailability.StockRange.From600To800 -> GreenStockRangeInfo(R.string.product_details_product_between_600_and_800)
    StockAvailability.StockRange.From800To1000 -> GreenStockRangeInfo(R.string.product_details_product_between_800_and_1000)
    StockAvailability.StockRange.MoreThan1000 -> GreenStockRangeInfo(R.string.product_details_product_more_1000)
}
