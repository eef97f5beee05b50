/*
 * Draws one product tile from a DisplayableVariant and hands every user action back through
 * callbacks, except a tap on the tile, which also navigates to the product's route. The public
 * entry unpacks the variant into flat values. The private overload picks the border colour, stacks
 * a flash-sale countdown over the card, and passes everything on to ProductCard. ProductCard lays
 * out the image, name, lock countdown, stock label, price and profit rows, and action buttons
 * inside a fixed-height box. No state is kept here: each recomposition redraws from the variant
 * passed in, so pending, enabled and favourite states change only when the caller supplies a new
 * variant or flag.
 */
package com.telvifen.merchant.compose.product

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController

import com.telvifen.base.compose.TelvifenText
import com.telvifen.base.compose.navigation.navigateToScreen
import com.telvifen.base.stringValue
import com.telvifen.base.theme.TelvifenButton
import com.telvifen.base.theme.TelvifenImage
import com.telvifen.base.theme.TelvifenTheme
import com.telvifen.base.theme.Black
import com.telvifen.base.theme.Red
import com.telvifen.base.theme.White
import com.telvifen.base.theme.WhiteSmokeTransparent
import com.telvifen.country.model.Currency
import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.bold
import com.telvifen.merchant.R
import com.telvifen.merchant.feature.country.localizedShortCurrency
import com.telvifen.merchant.localization.StringsResource
import com.telvifen.merchant.presentation.model.DisplayableDiscount
import com.telvifen.merchant.presentation.model.DisplayableVariant
import com.telvifen.merchant.utils.Price
import com.telvifen.product.domain.model.ProductAvailability

/**
 * Public entry point that reads every display value from the variant, so callers only supply
 * navigation, the edit-price switch, callbacks and the screen the card sits on.
 */
@Composable
fun ComposeProductCard(
    variant: DisplayableVariant,
    mainNavController: NavHostController,
    isPriceEditEnabled: Boolean = false,
    onEditPriceClicked: () -> Unit = {},
    onFavouriteChanged: (Boolean) -> Unit = {},
    onAddToCartRequested: () -> Unit = {},
    onAddToStoreRequested: () -> Unit = {},
    onProductClicked: () -> Unit = {},
    screenSource: ScreenSource = ScreenSource.Generic
) {
    ComposeProductCard(
        variant = variant,
        imageUrl = variant.getMainImage()?.small.orEmpty(),
        productId = variant.id,
        hasOtherVariants = variant.hasOtherVariants,
        productName = variant.name,
        isFavourite = variant.isFavourited,
        isLockedForMe = variant.isLockedForMe,
        availability = variant.productAvailability,
        currency = variant.currency,
        mainNavController = mainNavController,
        isOrderable = variant.isOrderable,
        isPriceEditEnabled = isPriceEditEnabled,
        onEditPriceClicked = onEditPriceClicked,
        onFavouriteChanged = onFavouriteChanged,
        onAddToCartRequested = onAddToCartRequested,
        onAddToStoreRequested = onAddToStoreRequested,
        onProductClicked = onProductClicked,
        source = screenSource
    )
}

/**
 * Receives the variant together with values already taken from it. The discount, prices and CTA
 * states are still read from the variant, while name, image, flags and availability come from the
 * flat parameters.
 */
@Composable
private fun ComposeProductCard(
    variant: DisplayableVariant,
    imageUrl: String = "",
    productId: String,
    hasOtherVariants: Boolean = false,
    productName: String = "",
    isFavourite: Boolean = false,
    isLockedForMe: Boolean = false,
    availability: ProductAvailability,
    currency: Currency,
    mainNavController: NavHostController,
    isOrderable: Boolean,
    isPriceEditEnabled: Boolean,
    onEditPriceClicked: () -> Unit,
    onFavouriteChanged: (Boolean) -> Unit = {},
    onAddToCartRequested: () -> Unit = {},
    onAddToStoreRequested: () -> Unit = {},
    onProductClicked: () -> Unit = {},
    source: ScreenSource
) {
    DSTheme {
        // Box stacks its children in order, so the SaleTimer added after the card is drawn on top
        // of it.
        Box(
            contentAlignment = Alignment.TopStart
        ) {
            // A flash-sale discount gets the stronger content colour as its border; any other
            // discount, or none, keeps the medium background border.
            val borderColor = when (val discount = variant.discount) {
                is DisplayableDiscount.FlashSale -> DSTheme.colors.content.main
                else -> DSTheme.colors.background.medium
            }
            // Safe cast gives null for every discount type other than FlashSale, and a null here
            // means no timer is shown.
            val flashSale: DisplayableDiscount.FlashSale? =
                variant.discount as? DisplayableDiscount.FlashSale
            val productPrice: Price = variant.price
            val productProfit: Price = variant.profit
            // The 6 dp top padding lowers the card so the timer, aligned to the top centre of this
            // Box, can sit over the card's top edge.
            ProductCard(
                variant = variant,
                modifier = Modifier.padding(top = 6.dp),
                imageUrl = imageUrl,
                productId = productId,
                hasOtherVariants = hasOtherVariants,
                productName = productName,
                isFavourite = isFavourite,
                productPrice = productPrice,
                originalProductPrice = variant.originalPrice,
                productProfit = productProfit,
                originalProductProfit = variant.originalProfit,
                availability = availability,
                isLockedForMeLabelVisible = isLockedForMe,
                isOrderable = isOrderable,
                productCurrency = currency,
                mainNavController = mainNavController,
                borderColor = borderColor,
                isPriceEditEnabled = isPriceEditEnabled,
                onEditPriceClicked = onEditPriceClicked,
                onFavouriteChanged = onFavouriteChanged,
                onAddToCartRequested = onAddToCartRequested,
                onAddToStoreRequested = onAddToStoreRequested,
                onCardClicked = onProductClicked,
                source = source
            )

            // The timer needs a start and an end. A flash sale with either bound missing still
            // changes the border colour, but no countdown is drawn.
            if(flashSale?.start != null && flashSale.end != null){
                SaleTimer(modifier = Modifier.align(Alignment.TopCenter), countdownUntil = requireNotNull(flashSale.end))
            }
        }
    }
}

/**
 * Full-width tappable row holding an icon, the change-price text and a trailing arrow, shown only
 * when price editing is enabled.
 */
@Composable
private fun EditPriceButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // The clip comes before clickable, so the press ripple stays inside the rounded corners. The
    // padding comes after clickable, so the whole padded area responds to taps.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(4.dp))
            .border(
                width = 1.dp,
                color = DSTheme.colors.background.light,
                shape = RoundedCornerShape(4.dp)
            )
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_dollar_2),
            contentDescription = null
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = stringResource(com.telvifen.merchant.localization.R.string.product_card_change_price),
            style = DSTheme.typography.caption2.bold,
            color = DSTheme.colors.content.main
        )
        // The weighted spacer takes all leftover width and pushes the arrow icon to the far end of
        // the row.
        Spacer(modifier = Modifier.weight(1f))
        // Scaling x by -1 mirrors the back drawable horizontally, so the same asset is reused
        // facing the opposite way.
        Icon(
            painter = painterResource(id = R.drawable.ic_back),
            contentDescription = null,
            modifier = Modifier
                .size(4.dp, 7.dp)
                .scale(-1f, 1f),
            tint = DSTheme.colors.content.main,
        )
    }
}

/**
 * Right-aligned stack of prices: a struck-through original price above the current price when a
 * discount exists, otherwise only the current price.
 */
@Composable
private fun FlashSalePrice(
    modifier: Modifier = Modifier,
    originalPrice: Price?,
    currentPrice: Price,
    currency: Currency,
    color: Color
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End
    ) {
        if (originalPrice != null) {
            // Each price is rendered through Price's string form followed by the currency's
            // localized short code.
            Text(
                text = "$originalPrice ${currency.localizedShortCurrency()}",
                style = DSTheme.typography.caption.copy(textDecoration = TextDecoration.LineThrough),
                color = DSTheme.colors.content.medium
            )
        }
        Text(
            text = "$currentPrice ${currency.localizedShortCurrency()}",
            color = color,
            style = DSTheme.typography.body1.bold
        )
    }
}

/**
 * One labelled line of the card. The label sits at the start and FlashSalePrice at the end. It is
 * used for both the minimum selling price and the minimum profit.
 */
@Composable
private fun PriceRow(
    modifier: Modifier = Modifier,
    label: String,
    originalPrice: Price?,
    currentPrice: Price,
    currency: Currency,
    priceColor: Color
) {
    Row(
        modifier = modifier.fillMaxWidth(), // Make the row fill the available width
        horizontalArrangement = Arrangement.SpaceBetween, // Distribute space between text and price
        verticalAlignment = Alignment.CenterVertically // Center contents vertically
    ) {
        Text(
            text = label,
            color = DSTheme.colors.content.light,
            style = DSTheme.typography.caption
        )
        FlashSalePrice(
            originalPrice = originalPrice,
            currentPrice = currentPrice,
            currency = currency,
            color = priceColor
        )
    }
}

/**
 * Main card layout. The public path always passes real prices, so the negative Price defaults are
 * never used from it.
 */
@Composable
private fun ProductCard(
    variant: DisplayableVariant,
    modifier: Modifier = Modifier,
    imageUrl: String = "",
    productId: String,
    hasOtherVariants: Boolean = false,
    productName: String = "",
    isFavourite: Boolean = false,
    productPrice: Price = Price(-1.0),
    originalProductPrice: Price? = null,
    productProfit: Price = Price(-1.0),
    originalProductProfit: Price? = null,
    availability: ProductAvailability,
    isLockedForMeLabelVisible: Boolean,
    isOrderable: Boolean,
    productCurrency: Currency,
    mainNavController: NavHostController,
    borderColor: Color = DSTheme.colors.background.medium,
    isPriceEditEnabled: Boolean,
    onEditPriceClicked: () -> Unit = {},
    onFavouriteChanged: (Boolean) -> Unit = {},
    onAddToCartRequested: () -> Unit = {},
    onAddToStoreRequested: () -> Unit = {},
    onCardClicked: () -> Unit = {},
    source: ScreenSource,
) {
    // Modifier order matters here. The outer 8 dp padding acts as a margin outside the border. The
    // height is fixed at 300 dp and the width is capped at 216 dp. Clip, border and background
    // then follow the 6 dp corners, and the inner 12 dp padding is added after clickable, so taps
    // on the padding also count.
    Box(
        modifier = modifier
            .testTag("ProductCard")
            .padding(8.dp)
            .height(300.dp)
            .widthIn(max = 216.dp)
            .clip(RoundedCornerShape(6.dp))
            .border(1.dp, borderColor, RoundedCornerShape(6.dp))
            .background(DSTheme.colors.background.main)
            .clickable {
                // Navigation runs before onCardClicked, so the callback fires after the product
                // route has been requested.
                mainNavController.navigateToScreen("product/${productId}")
                onCardClicked()
            }
            .padding(12.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 68.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The image box is fixed at 64 by 68 dp. The lock badge is drawn after the image
                // inside this box, so it overlays the top-left of the image.
                Box(
                    modifier = Modifier
                        .size(64.dp, 68.dp)
                        .aspectRatio(1f),
                    contentAlignment = Alignment.TopStart
                ) {
                    TelvifenImage(
                        modifier = Modifier.fillMaxSize(),
                        imageUrl = imageUrl,
                        contentDescription = productName
                    )

                    // Reaches this point as variant.isLockedForMe through the public entry, the
                    // same flag checked below for the countdown.
                    if (isLockedForMeLabelVisible) {
                        LockedForMe()
                    }
                }

                Spacer(modifier = Modifier.width(8.dp))

                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Long names wrap to at most two lines, keeping the header row near its 68 dp
                    // minimum height.
                    Text(
                        text = productName,
                        style = DSTheme.typography.caption,
                        maxLines = 2
                    )

                    // The countdown shows days when the variant has them, otherwise hours, and
                    // nothing if both are null.
                    if (variant.isLockedForMe) {
                        Spacer(Modifier.size(5.dp))
                        RemainingLockedForDaysHours(variant.lockingAvailability)
                    }
                }
            }

            // Both when blocks are expressions without an else branch, so a new
            // ProductAvailability value must be mapped in each or compilation fails. For example,
            // AVAILABLE_WITH_LOW_QTY maps to ViewStockAvailabilityAndSkuPerformance when the stock
            // state is visible, and to Limited when it is not.
            val labelType = if (variant.stockAvailabilityState.isVisible) {
                when (availability) {
                    // With stock availability visible, all three available states collapse into
                    // one label that leads to the stock and SKU view.
                    ProductAvailability.AVAILABLE,
                    ProductAvailability.AVAILABLE_WITH_LOW_QTY,
                    ProductAvailability.AVAILABLE_WITH_HIGH_QTY -> LabelType.ViewStockAvailabilityAndSkuPerformance

                    ProductAvailability.NOT_AVAILABLE,
                    ProductAvailability.DRAFT,
                    ProductAvailability.NONE -> LabelType.NotAvailable

                    ProductAvailability.AVAILABLE_FOR_PREORDER -> LabelType.AvailableForPreorder
                }
            } else {
                when (availability) {
                    // Plain AVAILABLE shows no label when stock details are hidden. The low and
                    // high quantity states each get their own label.
                    ProductAvailability.AVAILABLE -> LabelType.None
                    ProductAvailability.AVAILABLE_WITH_LOW_QTY -> LabelType.Limited
                    ProductAvailability.AVAILABLE_WITH_HIGH_QTY -> LabelType.LargeQuantity
                    ProductAvailability.NOT_AVAILABLE,
                    ProductAvailability.DRAFT,
                    ProductAvailability.NONE -> LabelType.OutOfStock

                    ProductAvailability.AVAILABLE_FOR_PREORDER -> LabelType.AvailableForPreorder
                }
            }

            Label(labelType)
            Spacer(modifier = Modifier.height(16.dp))
            val priceLabel: String = StringsResource.MinSellingPrice.stringValue()
            // A non-null original price means a discount applies, so the current price is drawn in
            // the announcement colour beside the struck-through original.
            val priceColor: Color = if (originalProductPrice != null) {
                DSTheme.colors.semantic.announcement.background
            } else {
                DSTheme.colors.content.main
            }
            PriceRow(
                label = priceLabel,
                originalPrice = originalProductPrice,
                currentPrice = productPrice,
                currency = productCurrency,
                priceColor = priceColor
            )
            Spacer(modifier = Modifier.height(8.dp))
            // A 1 dp full-width box serves as the divider between the price and profit rows.
            Box(
                modifier = Modifier
                    .height(1.dp)
                    .fillMaxWidth()
                    .background(DSTheme.colors.background.light)
            )
            Spacer(modifier = Modifier.height(8.dp))

            val profitLabel: String = StringsResource.MinProfit.stringValue()
            // A discounted profit uses the warning content colour. An undiscounted profit stays in
            // the main content colour.
            val profitColor = if (originalProductProfit != null) {
                DSTheme.colors.semantic.warning.content
            } else {
                DSTheme.colors.content.main
            }
            PriceRow(
                label = profitLabel,
                originalPrice = originalProductProfit,
                currentPrice = productProfit,
                currency = productCurrency,
                priceColor = profitColor
            )

            // The card has a fixed height, so the weighted spacers share the leftover space. When
            // there are other variants, two spacers of weight 1 each get half, which centres the
            // more-options text in the gap above the buttons.
            if (hasOtherVariants) {
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    text = StringsResource.MoreOptionsAvailable.stringValue(),
                    color = DSTheme.colors.semantic.options.content,
                    style = DSTheme.typography.caption
                )
            }

            // This spacer pushes the edit-price button and the action row to the bottom of the
            // card. Without it, they would sit right under the profit row.
            Spacer(modifier = Modifier.weight(1f))

            // The trailing 8 dp spacer is added only with the button, so the action row keeps its
            // bottom position when editing is off.
            if (isPriceEditEnabled) {
                EditPriceButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = onEditPriceClicked
                )
                Spacer(modifier = Modifier.height(8.dp))
            }

            ActionButtonRow(
                isFavourite = isFavourite,
                onAddToCartRequested = onAddToCartRequested,
                onAddToStoreRequested = onAddToStoreRequested,
                onFavouriteChanged = onFavouriteChanged,
                addToCartCTA = variant.addToCartCTA,
                addToStoreCTA = variant.addToStoreCTA
            )
        }

        // The overlay is added last in the Box, so it covers the whole card. It needs the item to
        // be both unorderable and favourited, and UnavailableOverlay then also checks the screen
        // source.
        if(!isOrderable && isFavourite){
            UnavailableOverlay(source) {
                // Deleting from the overlay only reports the favourite as false. Removing the card
                // is left to the caller.
                onFavouriteChanged(false)
            }
        }

    }
}

/**
 * Bottom row of actions in the fixed order cart, favourite, store. SpaceEvenly spreads them out
 * after a 5 dp leading spacer, which counts as one of the spaced children.
 */
@Composable
private fun ActionButtonRow(
    isFavourite: Boolean,
    onAddToCartRequested: () -> Unit,
    onAddToStoreRequested: () -> Unit,
    onFavouriteChanged: (Boolean) -> Unit,
    addToCartCTA: DisplayableVariant.CTA.AddToCart,
    addToStoreCTA: DisplayableVariant.CTA.AddToStore
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(modifier = Modifier.size(5.dp))
        AddToCartCTA(addToCartCTA, onAddToCartRequested)
        // The favourite toggle gets a fixed 24 dp height so it lines up with the 30 dp cart and
        // store slots.
        FavoriteToggle(Modifier.height(24.dp), isFavourite, onFavouriteChanged)
        AddToStoreCTA(addToStoreCTA, onAddToStoreRequested)
    }
}

/**
 * Unlike the cart button, this action can be hidden completely. Returning early leaves one fewer
 * child in the row, so SpaceEvenly re-spaces the rest.
 */
@Composable
private fun RowScope.AddToStoreCTA(
    addToStoreCTA: DisplayableVariant.CTA.AddToStore,
    onAddToStoreRequested: () -> Unit
) {
    if (!addToStoreCTA.isVisible) return

    // While a request is pending, a 30 dp spinner takes the place of the 30 dp button, so the row
    // keeps its layout.
    if (addToStoreCTA.state == DisplayableVariant.CTA.State.Pending) {
        CircularProgressIndicator(
            modifier = Modifier.size(30.dp),
            color = DSTheme.colors.content.medium,
            strokeWidth = 1.dp
        )
    } else {
        IconButton(
            onClick = { onAddToStoreRequested() },
            modifier = if (addToStoreCTA.isEnabled) {
                Modifier.testTag("AddToStore")
            } else {
                Modifier.testTag("DisabledAddToStore").alpha(0.3f)
            }.size(30.dp)
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_add_to_store),
                contentDescription = null
            )
        }
    }
}

/**
 * Same pending and enabled handling as the store action but with no visibility check, so the cart
 * slot always renders.
 */
@Composable
private fun AddToCartCTA(
    addToCartCTA: DisplayableVariant.CTA.AddToCart,
    onAddToCartRequested: () -> Unit
) {
    // A pending add-to-cart shows a 30 dp spinner, matching the button size, instead of the
    // tappable icon.
    if (addToCartCTA.state == DisplayableVariant.CTA.State.Pending) {
        CircularProgressIndicator(
            modifier = Modifier.size(30.dp),
            color = DSTheme.colors.content.medium,
            strokeWidth = 1.dp
        )
    } else {
        IconButton(
            onClick = { onAddToCartRequested() },
            modifier = if (addToCartCTA.isEnabled) {
                Modifier.testTag("AddToCartButton")
            } else {
                Modifier.testTag("DisabledAddToCartButton").alpha(0.3f)
            }.size(30.dp)
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_add_to_cart),
                contentDescription = null
            )
        }
    }
}

/**
 * Timed lock badge. Days win over hours when both are present. For example, days 3 formats the
 * days string with 3, while days null and hours 5 formats the hours string with 5.
 */
@Composable
fun RemainingLockedForDaysHours(
    lockingAvailability: DisplayableVariant.LockingAvailability
) {

    val days = lockingAvailability.remainingTimeInDays
    val hours = lockingAvailability.remainingTimeInHours

    if(days != null) {
        // The colour depends only on lowDays: the out-of-stock colour when it is set, otherwise
        // the available colour.
        val color = if (lockingAvailability.lowDays) {
            DSTheme.colors.status.product.outOfStock.content
        } else {
            DSTheme.colors.status.product.available.content
        }
        LabelWithIcon(
            iconResource = R.drawable.ic_timer,
            text = stringResource(com.telvifen.merchant.localization.R.string.product_card_locked_remaining_days, days),
            backgroundColor = color
        )
    }else if(hours != null){
        // The hours branch uses the same lowDays flag to choose its colour, so a short remaining
        // time alone does not switch to the out-of-stock colour.
        val color = if (lockingAvailability.lowDays) {
            DSTheme.colors.status.product.outOfStock.content
        } else {
            DSTheme.colors.status.product.available.content
        }
        LabelWithIcon(
            iconResource = R.drawable.ic_timer,
            text = stringResource(com.telvifen.merchant.localization.R.string.product_card_locked_remaining_hours, hours),
            backgroundColor = color
        )
    }

}

/**
 * Full-card veil with a message and a delete button, shown only on the favourites screen.
 */
@Composable
private fun UnavailableOverlay(
    source: ScreenSource,
    onDelete: () -> Unit
) {
    // Any source other than Favourites returns before anything is drawn, even when the card is
    // unorderable and favourited.
    if (source != ScreenSource.Favourites) return  // Only show overlay for favourites

    // The no-op clickable takes taps on the veil, so they do not reach the card's own clickable
    // beneath and trigger navigation.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .clickable(enabled = true, onClick = {})
            .background(MaterialTheme.colors.WhiteSmokeTransparent.copy(alpha = 0.6f)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        TelvifenText(
            stringsResource = StringsResource.SorryItemNotAvailable,
            fontSize = 18.sp,
            fontWeight = FontWeight.Medium,
            color = MaterialTheme.colors.Black,
            textAlign = TextAlign.Center
        )

        Spacer(Modifier.height(15.dp))

        // The delete button runs onDelete, which ProductCard wires to clearing the favourite.
        TelvifenButton(
            onClick = onDelete,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = MaterialTheme.colors.White,
                contentColor = Red
            ),
            content = {
                TelvifenText(
                    stringsResource = StringsResource.Delete,
                    color = Red
                )
            }
        )
    }
}

@InternalComposeApi
@Preview
@Composable
private fun ComposeProductCardPreview() {
    TelvifenTheme {
    }
}
