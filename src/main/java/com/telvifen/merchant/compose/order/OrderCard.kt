/*
 * Renders one order as a clickable card for a list, built with Compose Material. The overload that
 * takes a DisplayableOrder only maps its fields to plain values and forwards them to the second
 * ComposeOrderCard overload, which does all of the layout and can also be called directly with raw
 * values. The card stacks an optional TikTokLeadLabel, a header row with the flag, status pill and
 * creation date, a block with the order id, receiver and product count, and a full-width button.
 * The card surface and the button both call the same onOrderClick callback, and no state is held
 * because every value arrives as a parameter.
 */
package com.telvifen.merchant.compose.order

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telvifen.base.compose.clipboard
import com.telvifen.base.stringValue
import com.telvifen.base.theme.TelvifenButton
import com.telvifen.base.theme.TelvifenTheme
import com.telvifen.base.theme.BorderColor
import com.telvifen.base.theme.LightCyan
import com.telvifen.base.theme.TextLightGray
import com.telvifen.base.theme.TransparentLightCyan
import com.telvifen.base.theme.White
import com.telvifen.country.model.Country
import com.telvifen.design.theme.DSTheme
import com.telvifen.merchant.R
import com.telvifen.merchant.feature.country.FlagImage
import com.telvifen.merchant.localization.StringsResource
import com.telvifen.merchant.presentation.feature.orders.model.DisplayableOrder

/**
 * Maps a DisplayableOrder onto the raw-value overload. The arguments are named, so their order
 * here need not match the parameter list. The status text comes from toString() on the status, and
 * its color value is wrapped in a Compose Color that later tints both the pill text and its fill.
 */
@Composable
fun ComposeOrderCard(
    order: DisplayableOrder,
    onOrderClick: () -> Unit = {},
) {
    // productsQuantity is the size of orderProductsDetails, so it counts detail entries. A list
    // with three entries shows 3, whatever each entry holds.
    ComposeOrderCard(
        orderBusinessId = order.businessId,
        receiverName = order.receiverName,
        creationDate = order.createdAt,
        status = order.status.toString(),
        statusColor = Color(order.status.color),
        productsQuantity = order.orderProductsDetails.size,
        country = order.country,
        onOrderClick = onOrderClick,
        hasTikTokLead = order.hasTikTokLead,
    )
}

/**
 * Draws the card from plain values, so callers do not need a DisplayableOrder. Unlike the mapping
 * overload, onOrderClick has no default here and must be passed.
 */
@Composable
fun ComposeOrderCard(
    orderBusinessId: String,
    receiverName: String,
    creationDate: String,
    status: String,
    statusColor: Color,
    productsQuantity: Int,
    country: Country,
    hasTikTokLead: Boolean,
    onOrderClick: () -> Unit,
) {
    // Shared by the flag box's background and its border, so both follow the same 7dp corners. The
    // status pill and the icon box use their own 10dp shapes instead.
    val shape = RoundedCornerShape(7.dp)
    // padding comes before clickable in the chain, so the 10dp margin lies outside the click
    // target and taps there do nothing. A tap anywhere inside that margin calls onOrderClick.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp)
            .clickable(onClick = onOrderClick),
    ) {
        Column(
            modifier = Modifier.padding(10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The lead label and its 8dp gap appear only when hasTikTokLead is true. Otherwise the
            // header row is the first child of the column.
            if (hasTikTokLead) {
                TikTokLeadLabel()
                Spacer(modifier = Modifier.height(8.dp))
            }
            // SpaceBetween puts the flag box at the start edge and the date group at the end edge.
            // The status pill sits between them, with the free width split evenly across both
            // gaps.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // background and border are applied before padding, so they cover the whole box
                // while the flag is inset 8dp horizontally and 6dp vertically.
                Box(
                    modifier = Modifier
                        .background(MaterialTheme.colors.White, shape)
                        .border(BorderStroke(1.dp, BorderColor), shape)
                        .padding(horizontal = 8.dp, vertical = 6.dp),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // The flag is wrapped in a White, bordered box so it stands out against the
                    // card background.
                    FlagImage(
                        country = country,
                    )
                }

                // The pill uses statusColor at alpha 0.09f for its fill and at full strength for
                // the text. A status with an opaque color therefore gets a faint wash of the same
                // hue behind the stronger label.
                Box(
                    modifier = Modifier
                        .background(statusColor.copy(alpha = 0.09f), RoundedCornerShape(10.dp))
                        .padding(horizontal = 10.dp, vertical = 2.dp),
                    contentAlignment = Alignment.TopStart,
                ) {
                    Text(
                        text = status,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium,
                        color = statusColor,
                    )
                }
                Row(
                    modifier = Modifier
                        .align(Alignment.CenterVertically),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    Icon(
                        modifier = Modifier.align(Alignment.CenterVertically),
                        painter = painterResource(R.drawable.ic_calendar),
                        contentDescription = null,
                        tint = MaterialTheme.colors.TextLightGray,
                    )
                    Spacer(modifier = Modifier.width(5.dp))
                    Text(
                        modifier = Modifier.align(Alignment.CenterVertically),
                        text = creationDate,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                        color = MaterialTheme.colors.TextLightGray,
                    )
                }
            }

            Spacer(modifier = Modifier.height(15.dp))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // clip comes before background so the light fill takes the 10dp rounded corners.
                // The box is a fixed 60dp square, and the icon's own Center alignment overrides
                // the box's TopStart default. That centres the 30dp icon with 15dp of space on
                // every side.
                Box(
                    modifier = Modifier
                        .size(60.dp)
                        .clip(RoundedCornerShape(10.dp))
                        .background(TransparentLightCyan),
                    contentAlignment = Alignment.TopStart,
                ) {
                    Icon(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .size(30.dp),
                        painter = painterResource(R.drawable.ic_orders),
                        contentDescription = null,
                        tint = LightCyan,
                    )
                }
                Spacer(modifier = Modifier.width(10.dp))
                Column(
                    verticalArrangement = Arrangement.SpaceBetween,
                ) {
                    // The clipboard modifier receives the bare orderBusinessId, not the
                    // '#'-prefixed label shown below. It wraps the 2dp padding, the text and the
                    // copy icon, so the whole row shares it.
                    Row(
                        modifier = Modifier
                            .clipboard(text = orderBusinessId)
                            .padding(2.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        Text(
                            text = "#$orderBusinessId",
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold,
                        )
                        Spacer(modifier = Modifier.width(5.dp))
                        Icon(
                            modifier = Modifier.size(15.dp),
                            imageVector = Icons.Filled.ContentCopy,
                            contentDescription = null,
                            tint = LightCyan,
                        )
                    }
                    Spacer(modifier = Modifier.height(5.dp))
                    // As an unweighted child of the outer Row, this column gets only the width
                    // left after the 60dp box and the 10dp spacer. fillMaxWidth here spans that
                    // remainder, which pushes the receiver group to its start and the product
                    // count to its end.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top,
                    ) {
                        Row(
                            modifier = Modifier
                                .align(Alignment.CenterVertically),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top,
                        ) {
                            Icon(
                                modifier = Modifier
                                    .align(Alignment.CenterVertically)
                                    .size(25.dp),
                                painter = painterResource(R.drawable.ic_male),
                                contentDescription = null,
                                tint = LightCyan,
                            )
                            Spacer(modifier = Modifier.width(5.dp))
                            Text(
                                modifier = Modifier.align(Alignment.CenterVertically),
                                text = receiverName,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Normal,
                                color = MaterialTheme.colors.TextLightGray,
                            )
                        }
                        Row(
                            modifier = Modifier
                                .align(Alignment.CenterVertically),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top,
                        ) {
                            // Both info icons are 25dp with a 5dp gap before their text. This one
                            // reuses ic_orders, the same drawable shown at 30dp inside the cyan
                            // box.
                            Icon(
                                modifier = Modifier
                                    .align(Alignment.CenterVertically).size(25.dp),
                                painter = painterResource(R.drawable.ic_orders),
                                contentDescription = null,
                                tint = LightCyan,
                            )
                            Spacer(modifier = Modifier.width(5.dp))
                            // The count and the localized Products string are joined with a single
                            // space and no plural handling, so 1 and 5 take the same word. For
                            // example, a count of 5 renders as "5 " followed by that string.
                            Text(
                                modifier = Modifier.align(Alignment.CenterVertically),
                                text = "$productsQuantity ${StringsResource.Products.stringValue()}",
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Normal,
                                color = MaterialTheme.colors.TextLightGray,
                            )
                        }
                    }
                }
            }
            // The 20dp gap separates the info block from the button. fillMaxWidth stretches the
            // button across the column's inner width, inside its 10dp padding on each side.
            Spacer(modifier = Modifier.height(20.dp))
            // The button wraps onOrderClick in its own lambda, so it and the card surface reach
            // the same callback. A press on either fires it once.
            TelvifenButton(
                onClick = { onOrderClick() },
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally),
                content = ComposableSingletonsOrderCard.lambda1,
            )
        }
    }
}

@Preview
@Composable
private fun ComposeOrderCardPreview() {
    TelvifenTheme {
    }
}

/**
 * Draws a small rounded badge in the design system's semantic info colors, using background for
 * the fill and content for the text. spacedBy keeps the icon and the text 8dp apart. The icon is
 * drawn as an Image, so unlike the Icon calls in the card it gets no tint and keeps the drawable's
 * own colors. Its text comes from stringResource, while the card's product label uses
 * StringsResource.stringValue().
 */
@Composable
private fun TikTokLeadLabel() {
    val infoColors = DSTheme.colors.semantic.info

    Row(
        modifier = Modifier
            .background(
                color = infoColors.background,
                shape = RoundedCornerShape(4.dp),
            )
            .padding(horizontal = 8.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_tiktok),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
        )
        Text(
            text = stringResource(R.string.orders_converted_from_lead),
            style = DSTheme.typography.caption,
            color = infoColors.content,
        )
    }
}
