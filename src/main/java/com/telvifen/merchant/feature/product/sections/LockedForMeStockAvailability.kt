/*
 * Renders a card summarizing a locked stock allotment: a title with sold and total piece counts, a
 * progress bar of the sold share, and an icon row with the remaining pieces. All three parts read
 * from the single StockDetails argument, and the composable keeps no state of its own.
 */
package com.telvifen.merchant.feature.product.sections

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Icon
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.dp

import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.medium
import com.telvifen.design.theme.regular
import com.telvifen.merchant.R
import com.telvifen.merchant.compose.ui.applySpanStyles
import com.telvifen.merchant.compose.ui.textResource
import com.telvifen.merchant.presentation.model.DisplayableVariant

@Composable
fun LockedForMeStockAvailability(
    stockDetails: DisplayableVariant.LockingAvailability.StockDetails
) {
    // Clipping comes before the background so the tinted fill follows the small shape's corners,
    // and padding comes after it so the 16dp inset stays inside the colored area.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(DSTheme.shapes.small)
            .background(color = DSTheme.colors.status.product.available.background)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The arguments go in the order sold pieces, then total pieces, so the title's format
        // placeholders must take them in that order.
        Text(
            text = stringResource(
                R.string.product_details_locking_remaining_title,
                stockDetails.soldPieces,
                stockDetails.totalPieces
            ),
            style = DSTheme.typography.body2.medium,
            color = DSTheme.colors.content.main
        )

        Spacer(modifier = Modifier.size(12.dp))

        // Progress is read as a fraction from 0 to 1, and soldPercentage is passed unchanged; for
        // example, 30 of 120 pieces sold must arrive as 0.25, not 25.
        LinearProgressIndicator(
            progress = stockDetails.soldPercentage,
            modifier = Modifier.fillMaxWidth(),
            color = DSTheme.colors.status.order.delivered.content,
            backgroundColor = DSTheme.colors.status.order.delivered.background
        )

        Spacer(modifier = Modifier.size(10.dp))

        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier
        ) {
            // A null content description marks the icon as decorative, leaving the remaining-count
            // text beside it to carry the meaning.
            Icon(
                painter = painterResource(R.drawable.ic_package),
                contentDescription = null,
                tint = DSTheme.colors.status.product.available.content
            )
            Spacer(Modifier.size(10.dp))
            // The SpanStyle sets main color and caption medium weight for whatever part of the
            // text applySpanStyles targets; the rest keeps the medium content color and caption3
            // style.
            Text(
                text = textResource(
                    R.string.cart_remaining_quantity,
                    stockDetails.remainingPieces
                ).applySpanStyles(
                    SpanStyle(
                        color = DSTheme.colors.content.main,
                        fontWeight = DSTheme.typography.caption.medium.fontWeight
                    )
                ),
                color = DSTheme.colors.content.medium,
                style = DSTheme.typography.caption3.regular
            )
        }
    }
}
