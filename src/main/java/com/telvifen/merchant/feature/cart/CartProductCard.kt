/*
 * Renders one cart item as a card with image, name, variant attributes, price and profit, quantity
 * controls and optional discount notices, turning taps into CartViewEvent values passed to onEvent
 * or into the edit callback. ComposeCartProductCard records the pixel size and vertical offset of
 * its product Row in remembered state during layout. When the item is not orderable, it uses those
 * values to place NotAvailableToSeller over exactly that Row. The price area depends on the
 * applied discount: a flash sale goes to PriceInfoWithSale, and anything else is laid out inline
 * with an optional discount line and a too-low-price warning. ComposeColorVariant and
 * ComposeSizeVariant are public chips with selection and availability styling, and
 * ComposeVariantAttribute shows them unselected inside the card.
 */
package com.telvifen.merchant.feature.cart

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telvifen.base.compose.ComposeQuantityPicker
import com.telvifen.base.compose.TelvifenText
import com.telvifen.base.compose.dashedBorder
import com.telvifen.base.hexToColor
import com.telvifen.base.stringValue
import com.telvifen.base.theme.TelvifenButton
import com.telvifen.base.theme.TelvifenImage
import com.telvifen.base.theme.Black
import com.telvifen.base.theme.DarkGray
import com.telvifen.base.theme.PaleOrange
import com.telvifen.base.theme.Red
import com.telvifen.base.theme.TextLightGray
import com.telvifen.base.theme.White
import com.telvifen.base.theme.WhiteSmoke
import com.telvifen.base.theme.WhiteSmokeTransparent
import com.telvifen.country.model.Currency
import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.bold
import com.telvifen.merchant.R
import com.telvifen.merchant.compose.discount.CommonSecondProductDiscountBanner
import com.telvifen.merchant.compose.product.LockedForMe
import com.telvifen.merchant.compose.product.OriginalPrice
import com.telvifen.merchant.compose.ui.applySpanStyles
import com.telvifen.merchant.compose.ui.textResource
import com.telvifen.merchant.feature.country.localizedCurrency
import com.telvifen.merchant.localization.StringsResource
import com.telvifen.merchant.presentation.feature.cart.CartViewEvent
import com.telvifen.merchant.presentation.feature.cart.entity.DisplayableCartItem
import com.telvifen.merchant.utils.Price
import com.telvifen.product.domain.model.Attribute
import com.telvifen.product.domain.model.AttributeType
import com.telvifen.product.domain.model.Discount
import kotlin.math.roundToInt

/**
 * Builds the card for one DisplayableCartItem. Taps not taken by an inner clickable send
 * CartViewEvent.ProductClick with the item's productId. Price taps hand the whole item to
 * onCartItemClickedForEdit, and the quantity and delete controls go through onEvent. isOrderable
 * defaults to true. When it is false, an overlay covers the product Row but leaves the
 * second-product banner above it and the quantity discount notice below it visible.
 */
@Composable
fun ComposeCartProductCard(
    onEvent: (CartViewEvent) -> Unit,
    isOrderable: Boolean = true,
    cartItem: DisplayableCartItem,
    onCartItemClickedForEdit: (DisplayableCartItem) -> Unit,
) {
    // Only the presence of secondProductDiscount is read here; its content never reaches the
    // banner.
    val isAvailableForSecondProductDiscount = cartItem.secondProductDiscount != null

    val stroke = BorderStroke(1.dp, MaterialTheme.colors.WhiteSmoke)

    // Bottom padding is zero, so when cards are stacked they are separated only by the 15dp top
    // padding of the next card.
    Card(
        Modifier
            .padding(PaddingValues(10.dp, 15.dp, 10.dp, 0.dp))
            .fillMaxWidth()
            .clickable { onEvent(CartViewEvent.ProductClick(cartItem.productId)) },
        RoundedCornerShape(10),
        border = stroke
    ) {
        // The Column is aligned TopStart in this Box, so an offset measured inside the Column is
        // also valid for the overlay drawn in the same Box.
        Box(contentAlignment = Alignment.TopStart) {
            // Last measured pixel size of the product Row. It stays IntSize.Zero until the first
            // layout pass reports a size, so on the first frame the overlay built from it has no
            // size.
            val state = remember { mutableStateOf(IntSize.Zero) }
            // Pixel offset of the Row's top edge within the Column. It is nonzero only when
            // something sits above the Row: if the banner with its 12dp padding takes 120px,
            // rowTop becomes 120 and the overlay starts 120px down, leaving the banner uncovered.
            val rowTop = remember { mutableStateOf(0) }

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                if (isAvailableForSecondProductDiscount) {
                    CommonSecondProductDiscountBanner(Modifier.padding(12.dp))
                }
                // Both modifiers write into the remembered state above. The size lambda is
                // remembered, so the same function instance is passed on each recomposition.
                // positionInParent is rounded because IntOffset takes whole pixels.
                Row(
                    modifier = Modifier
                        .onSizeChanged(remember { { size: IntSize -> state.value = size } })
                        .onGloballyPositioned { rowTop.value = it.positionInParent().y.roundToInt() },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // A fixed 90dp square plus 10dp padding means the image column takes 110dp of
                    // width. LockedForMe is drawn after the image in the same Box, so it sits on
                    // top of the picture.
                    Box(
                        modifier = Modifier
                            .padding(10.dp)
                            .height(90.dp)
                            .width(90.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        TelvifenImage(
                            modifier = Modifier.size(size = 90.dp),
                            imageUrl = cartItem.productPicture.medium,
                            contentDescription = null,
                            contentScale = ContentScale.Crop
                        )
                        if (cartItem.isLockedForMe) {
                            LockedForMe()
                        }
                    }
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // fillMaxWidth here fills only the width left beside the 110dp image box.
                        Text(
                            text = cartItem.productName,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(PaddingValues(0.dp, 10.dp, 0.dp, 0.dp)),
                            color = MaterialTheme.colors.DarkGray,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold
                        )
                        // The attribute row is skipped when the list is empty. Otherwise COLOR is
                        // always placed before SIZE, and a call for a type the item lacks emits
                        // nothing, leaving only the 10dp spacer.
                        if (cartItem.attributes.isNotEmpty()) {
                            Spacer(modifier = Modifier.height(5.dp))
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                ComposeVariantAttribute(cartItem = cartItem, type = AttributeType.COLOR)
                                Spacer(modifier = Modifier.width(10.dp))
                                ComposeVariantAttribute(cartItem = cartItem, type = AttributeType.SIZE)
                            }
                        }
                        Spacer(modifier = Modifier.height(5.dp))
                        // The comparison is strict, so a price equal to minimumPrice is not too
                        // low. With currentPrice 90 and minimumPrice 100, both branches below
                        // color the price with the error color, but the warning text appears only
                        // in the inline branch.
                        val isPriceTooLow = cartItem.currentPrice.value < cartItem.minimumPrice.value
                        // Only an applied Discount.FlashSale switches to PriceInfoWithSale, which
                        // can show original price and profit next to the current ones; every other
                        // value of appliedDiscount takes the inline layout.
                        when (cartItem.appliedDiscount) {
                            is Discount.FlashSale -> PriceInfoWithSale(
                                currentPrice = cartItem.currentPrice,
                                originalPrice = cartItem.originalPrice,
                                currentProfit = cartItem.currentProfit,
                                originalProfit = cartItem.originalProfit,
                                currency = cartItem.currency,
                                isPriceTooLow = isPriceTooLow,
                                onCartItemClickedForEdit = {
                                    onCartItemClickedForEdit(cartItem)
                                }
                            )

                            else -> {
                                // The lightning line is drawn only when discountValue is non-null.
                                // The value's toString() and the localized currency fill the two
                                // arguments of the second-product discount string.
                                cartItem.discountValue?.let {
                                    Row(
                                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                                        verticalAlignment = Alignment.CenterVertically,
                                    ) {
                                        Box(
                                            modifier = Modifier.size(16.dp),
                                            contentAlignment = Alignment.TopStart
                                        ) {
                                            Icon(
                                                painterResource(id = R.drawable.ic_lightning),
                                                contentDescription = null,
                                                modifier = Modifier
                                                    .fillMaxHeight()
                                                    .align(Alignment.Center),
                                                tint = DSTheme.colors.content.light
                                            )
                                        }
                                        Text(
                                            text = stringResource(
                                                R.string.discounts_cart_second_product_discount_value,
                                                it.toString(),
                                                cartItem.currency.localizedCurrency()
                                            ),
                                            color = DSTheme.colors.semantic.options.content,
                                            style = DSTheme.typography.body2.bold
                                        )
                                    }
                                }
                                // Price, currency and edit icon share one clickable Row that hands
                                // the whole item to onCartItemClickedForEdit. Because it is nested
                                // inside the Card, this clickable takes taps on the row instead of
                                // the Card's ProductClick.
                                Row(
                                    modifier = Modifier
                                        .clickable {
                                            onCartItemClickedForEdit(cartItem)
                                        }
                                        .padding(PaddingValues(0.dp)),
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Text(
                                        text = cartItem.currentPrice.toString(),
                                        color = if (isPriceTooLow) {
                                            DSTheme.colors.semantic.error.content
                                        } else {
                                            MaterialTheme.colors.DarkGray
                                        },
                                        fontSize = 18.sp,
                                        fontWeight = FontWeight.Bold,
                                        textAlign = TextAlign.Center
                                    )
                                    // Uses the same color rule as the amount, so a too-low price
                                    // switches both the amount and the currency to the error
                                    // color.
                                    Text(
                                        text = cartItem.currency.localizedCurrency(),
                                        modifier = Modifier.padding(horizontal = 5.dp),
                                        color = if (isPriceTooLow) {
                                            DSTheme.colors.semantic.error.content
                                        } else {
                                            MaterialTheme.colors.DarkGray
                                        }, fontSize = 13.sp,
                                        textAlign = TextAlign.Center
                                    )
                                    Image(
                                        painter = painterResource(R.drawable.ic_edit_price),
                                        contentDescription = "",
                                        modifier = Modifier
                                            .padding(end = 8.dp)
                                            .size(20.dp)
                                        , alignment = Alignment.Center
                                    )
                                }
                                // The warning line exists only in this branch; the flash-sale
                                // block signals a too-low price by color alone.
                                if (isPriceTooLow) {
                                    Text(
                                        text = stringResource(R.string.cart_item_price_too_low),
                                        color = DSTheme.colors.semantic.error.content
                                    )
                                }
                                Spacer(modifier = Modifier.height(5.dp))
                                Row(
                                    modifier = Modifier.padding(PaddingValues(0.dp)),
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // The label is StringsResource.Profit with a colon appended in
                                    // code. The value beside it is currentProfit, and no original
                                    // profit is shown in this branch.
                                    Text(
                                        text = StringsResource.Profit.stringValue() + ":",
                                        fontSize = 13.sp,
                                        fontWeight = FontWeight.Bold,
                                        color = MaterialTheme.colors.TextLightGray,
                                        textAlign = TextAlign.Center
                                    )
                                    Text(
                                        text = cartItem.currentProfit.toString(),
                                        modifier = Modifier.padding(horizontal = 10.dp),
                                        fontSize = 18.sp,
                                        fontWeight = FontWeight.Bold,
                                        color = PaleOrange,
                                        textAlign = TextAlign.Center
                                    )
                                }
                            }
                        }
                        // The quantity picker and the delete icon split the row 3:1 by weight. The
                        // three handlers are built by ReduceQuantityEvent, IncreaseQuantityEvent
                        // and DeleteCartItemEvent from onEvent and this item.
                        Row(
                            modifier = Modifier.padding(vertical = 10.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            ComposeQuantityPicker(
                                modifier = Modifier.weight(0.75f),
                                quantity = cartItem.quantity,
                                onReduceClicked = ReduceQuantityEvent(onEvent, cartItem),
                                onIncreaseClicked = IncreaseQuantityEvent(onEvent, cartItem)
                            )
                            // clickable comes before padding in the chain, so the 5dp vertical
                            // padding is part of the delete tap area.
                            Image(
                                painter = painterResource(R.drawable.ic_delete),
                                contentDescription = "",
                                modifier = Modifier
                                    .weight(0.25f)
                                    .clickable(onClick = DeleteCartItemEvent(onEvent, cartItem))
                                    .padding(vertical = 5.dp)
                                    .align(Alignment.CenterVertically),
                                alignment = Alignment.Center
                            )
                        }
                        // Shown only when remainingLockedQuantity is non-null, and the value is
                        // used directly as display text.
                        cartItem.remainingLockedQuantity?.let { remainingQuantity ->
                            DSTheme {
                                Text(
                                    text = remainingQuantity,
                                    style = DSTheme.typography.body2
                                )
                            }
                        }
                    }
                }
                // This notice sits below the product Row inside the Column, so the not-orderable
                // overlay, which covers only the Row, leaves it visible. The discount reaches
                // QuantityDiscountApplied as an Int.
                cartItem.totalQuantityDiscount?.let {
                    QuantityDiscountApplied(
                        modifier = Modifier.padding(
                            start = 12.dp,
                            end = 12.dp,
                            bottom = 12.dp
                        ),
                        discount = it.toInt(),
                        currency = cartItem.currency
                    )
                }
            }
            // Drawn after the Column inside the same Box, so it stacks on top of the card content.
            // It is placed at the Row's top start corner with the size recorded in state.
            if (!isOrderable)
                // offset takes a lambda, so rowTop is read when the overlay is placed.
                // NotAvailableToSeller reads state.value during composition, so a new Row size
                // recomposes it with the new dimensions.
                Box(Modifier.offset { IntOffset(0, rowTop.value) }) {
                    NotAvailableToSeller(state.value, onEvent, cartItem)
                }
        }
    }
}

/**
 * Draws a round color swatch from attribute.value parsed by hexToColor. The modifier order sets
 * the layers: 15dp end spacing outside, then the border, then a 5dp gap, then the filled circle of
 * the given size. With the default 30dp the border circle is 40dp across and the footprint is 55dp
 * wide; the cart passes 20dp, giving a 30dp border circle.
 */
@Composable
fun ComposeColorVariant(
    attribute: Attribute,
    isSelected: Boolean = false,
    isAvailable: Boolean = true,
    size: Dp = 30.dp,
    onClick: (() -> Unit)? = null,
) {
    // Selection changes only the border color, black when selected and WhiteSmoke otherwise, while
    // availability picks the border style below.
    val borderColor = if (isSelected) {
        MaterialTheme.colors.Black
    } else {
        MaterialTheme.colors.WhiteSmoke
    }
    // Unavailable swatches get a dashed outline of 2dp dashes with 4dp gaps instead of a solid
    // line.
    val borderModifier = if (isAvailable) {
        Modifier.border(1.dp, borderColor, CircleShape)
    } else {
        Modifier.dashedBorder(1.dp, borderColor, CircleShape, gapLength = 4.dp, dashLength = 2.dp)
    }
    // Unavailable swatches keep their hue at 30% alpha. clickable is last in the chain, so only
    // the inner swatch area reacts to taps, and it is disabled when onClick is null.
    Box(
        modifier = Modifier
            .padding(end = 15.dp)
            .then(borderModifier)
            .padding(5.dp)
            .size(size)
            .background(
                if (isAvailable) hexToColor(attribute.value) else hexToColor(attribute.value).copy(
                    alpha = 0.3f
                ), CircleShape
            )
            .clickable(enabled = onClick != null, onClick = { onClick?.invoke() })
    )
}

/**
 * Renders the attribute's value as a text chip. Selected chips get a black border and bold text,
 * and unavailable chips get a dashed border and text at 30% alpha. With withBorder false the
 * border is dropped entirely, so selection is then visible only through the bold weight.
 */
@Composable
fun ComposeSizeVariant(
    attribute: Attribute,
    isSelected: Boolean = false,
    withBorder: Boolean = true,
    isAvailable: Boolean = true,
    onClick: (() -> Unit)? = null,
) {
    val borderColor = if (isSelected) {
        MaterialTheme.colors.Black
    } else {
        MaterialTheme.colors.WhiteSmoke
    }
    val borderModifier = if (isAvailable) {
        Modifier.border(1.dp, borderColor, RoundedCornerShape(10.dp))
    } else {
        Modifier.dashedBorder(
            1.dp,
            borderColor,
            RoundedCornerShape(10.dp),
            gapLength = 4.dp,
            dashLength = 2.dp
        )
    }
    val textColor = if (isAvailable) {
        MaterialTheme.colors.Black
    } else {
        MaterialTheme.colors.Black.copy(alpha = 0.3f)
    }
    // clickable follows the optional border, so the whole chip, including the text padding, is
    // tappable when onClick is set.
    Box(modifier = Modifier
        .then(
            if (withBorder) Modifier
                .then(borderModifier)
            else Modifier
        )
        .clickable(enabled = onClick != null, onClick = { onClick?.invoke() }),
        contentAlignment = Alignment.TopStart)
    {
        // requiredHeight fixes the text at 25dp regardless of incoming constraints, and the 5dp
        // vertical padding around it makes the chip 35dp tall.
        Text(
            text = attribute.value,
            modifier = Modifier
                .padding(PaddingValues(12.dp, 5.dp, 12.dp, 5.dp))
                .requiredHeight(25.dp),
            color = textColor,
            fontSize = 16.sp,
            fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Shows a label and the first attribute of the requested type. When several attributes share the
 * type the rest are ignored, and when none match nothing is emitted. Both chips are drawn
 * unselected and without click handlers; the size chip has no border and the color swatch is 20dp.
 */
@Composable
private fun ComposeVariantAttribute(cartItem: DisplayableCartItem, type: AttributeType) {
    // This when is an expression with no else, so the compiler requires these two branches to
    // cover every AttributeType.
    val textResource = when (type) {
        AttributeType.SIZE -> StringsResource.Size
        AttributeType.COLOR -> StringsResource.Color
    }
    cartItem.attributes.firstOrNull { it.type == type }?.let { attribute ->
        Row(
            modifier = Modifier.padding(end = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            TelvifenText(
                stringsResource = textResource,
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold,
                color = MaterialTheme.colors.TextLightGray
            )
            Spacer(Modifier.width(5.dp))
            when (type) {
                AttributeType.SIZE -> ComposeSizeVariant(attribute = attribute, isSelected = false, withBorder = false)
                AttributeType.COLOR -> ComposeColorVariant(attribute = attribute, isSelected = false, size = 20.dp)
            }
        }
    }
}

/**
 * Builds the overlay in dp from the pixel size measured for the product Row, converted with the
 * current density; for example, 900x330 px at density 3 becomes 300x110 dp. It draws a translucent
 * WhiteSmoke layer with a message and a button that sends CartItemDelete with the item's productId
 * and currentPrice.
 */
@Composable
private fun NotAvailableToSeller(
    containerSize: IntSize,
    onEvent: (CartViewEvent) -> Unit,
    cartItem: DisplayableCartItem,
) {
    val density = LocalDensity.current
    // The clickable with an empty onClick consumes taps on the overlay, so they don't reach the
    // price, quantity or delete controls beneath it or the Card's product click.
    Column(
        modifier = Modifier
            .size(
                width = with(density) { containerSize.width.toDp() },
                height = with(density) { containerSize.height.toDp() }
            )
            .clickable(
                enabled = true,
                onClick = {}
            )
            .background(MaterialTheme.colors.WhiteSmokeTransparent),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        TelvifenText(
            stringsResource = StringsResource.SorryItemNotAvailable,
            fontSize = 18.sp,
            fontWeight = FontWeight.Medium,
            color = MaterialTheme.colors.Black
        )
        Spacer(modifier = Modifier.height(15.dp))
        TelvifenButton(
            onClick = {
                onEvent(CartViewEvent.CartItemDelete(cartItem.productId, cartItem.currentPrice))
            },
            colors = ButtonDefaults.buttonColors(
                backgroundColor = MaterialTheme.colors.White,
                contentColor = Red
            )
        ) {
        }
    }
}

/**
 * Flash-sale price block in which the whole Column is one tap target for onCartItemClickedForEdit.
 * The first row shows the current price, the currency, the original price when present and the
 * edit icon. The second row shows the min-profit label, the current profit and the original profit
 * when present.
 */
@Composable
private fun PriceInfoWithSale(
    currentPrice: Price,
    originalPrice: Price?,
    currentProfit: Price,
    originalProfit: Price?,
    currency: Currency,
    isPriceTooLow: Boolean,
    onCartItemClickedForEdit: () -> Unit,
) {
    DSTheme {
        Column(
            modifier = Modifier.clickable(onClick = onCartItemClickedForEdit),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Color precedence: a too-low price wins, then a missing originalPrice gives the main
            // content color, and only a present originalPrice gives the announcement background
            // color. So with isPriceTooLow false and a non-null originalPrice, the announcement
            // color is used.
            val priceColor =
                if (isPriceTooLow) DSTheme.colors.semantic.error.content else if (originalPrice == null) {
                    DSTheme.colors.content.main
                } else DSTheme.colors.semantic.announcement.background

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The trailing space in the template separates the amount from the currency text,
                // since this Row sets no spacing.
                Text(
                    text = "$currentPrice ",
                    color = priceColor,
                    style = DSTheme.typography.heading2.bold,
                )
                Text(
                    text = currency.localizedCurrency(),
                    color = priceColor,
                    style = DSTheme.typography.body2
                )
                // OriginalPrice is drawn after a 4dp gap only when originalPrice is non-null;
                // originalProfit follows the same pattern below.
                originalPrice?.let {
                    Spacer(modifier = Modifier.width(4.dp))
                    OriginalPrice(price = it, currency = currency)
                }
                Spacer(modifier = Modifier.width(16.dp))
                Image(
                    painter = painterResource(R.drawable.ic_edit_price),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .size(20.dp)
                    , alignment = Alignment.Center
                )
            }
            Row(
                horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically
            ) {
                // This block labels the profit with the min-profit string, unlike the Profit label
                // used in the inline layout.
                Text(
                    text = stringResource(R.string.product_details_min_profit),
                    color = DSTheme.colors.content.light,
                    style = DSTheme.typography.body2
                )
                Spacer(modifier = Modifier.width(4.dp))
                // Profit color ignores isPriceTooLow and depends only on whether originalProfit is
                // present.
                val profitColor =
                    if (originalProfit == null) DSTheme.colors.content.main else DSTheme.colors.main.secondaryDark

                Text(
                    text = "$currentProfit ",
                    color = profitColor,
                    style = DSTheme.typography.heading2.bold
                )
                Text(
                    text = currency.localizedCurrency(),
                    color = profitColor,
                    style = DSTheme.typography.body2
                )
                originalProfit?.let {
                    Spacer(modifier = Modifier.width(4.dp))
                    OriginalPrice(price = it, currency = currency)
                }
            }
        }
    }
}

/**
 * Shows a notice on the success background for a quantity discount. The single format argument is
 * the amount and the localized currency joined by a space, so discount 15 gives "15 " followed by
 * the currency text. applySpanStyles receives a SpanStyle in the success content color, while the
 * Text itself uses the main content color.
 */
@Composable
private fun QuantityDiscountApplied(
    modifier: Modifier = Modifier,
    discount: Int,
    currency: Currency
) {
    Row(
        modifier = modifier
            .background(
                color = DSTheme.colors.semantic.success.background,
                shape = RoundedCornerShape(8.dp)
            )
            .padding(PaddingValues(horizontal = 12.dp, vertical = 8.dp)),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.Top
    ) {
        Icon(painter = painterResource(id = R.drawable.ic_price_tag), contentDescription = null)
        Text(
            text = textResource(
                R.string.cart_quantity_discount_applied,
                *arrayOf("$discount ${currency.localizedCurrency()}")
            ).applySpanStyles(SpanStyle(color = DSTheme.colors.semantic.success.content)),
            color = DSTheme.colors.content.main,
            style = DSTheme.typography.body2.bold
        )
    }
}
