/*
 * Builds the product details body from a DisplayableVariant and the screen state, and sends every
 * user action up as a ProductDetailsViewEvent. ProductDetails chooses between quantity-discount
 * pricing and plain price rows, derives the colour and size options from the variant's attributes,
 * and adds the locking, CPA and sell sections as the state allows. CpaCalculatorSection switches
 * on the calculator state, the selectors feed ColorSelectorItem and SizeSelectorItem through lazy
 * rows, and ViewMoreSection lists parent categories. SectionTitle and LabelledValue keep headings
 * and label-value rows uniform.
 */
package com.telvifen.merchant.feature.product.sections

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Slider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.telvifen.base.hexToColor
import com.telvifen.design.component.PrimaryButton
import com.telvifen.design.component.SecondaryButton
import com.telvifen.design.component.SecondaryOutlinedButton
import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.bold
import com.telvifen.merchant.R
import com.telvifen.merchant.compose.product.FavoriteToggle
import com.telvifen.merchant.feature.country.localizedShortCurrency
import com.telvifen.merchant.feature.product.SkuPerformance
import com.telvifen.merchant.feature.product.StockAvailability
import com.telvifen.merchant.presentation.feature.products.ProductDetailsViewEvent
import com.telvifen.merchant.presentation.feature.products.ProductsScreenState
import com.telvifen.merchant.presentation.feature.products.ProductsScreenState.CpaCalculator
import com.telvifen.merchant.presentation.model.DisplayableVariant
import com.telvifen.product.domain.model.Attribute
import com.telvifen.product.domain.model.AttributeType

/**
 * The part of the product details below the media: price and quantity, the variant options,
 * availability and performance, the CPA calculator and the sell actions. Every control only sends
 * an event; what it shows comes back through the state.
 */
@Composable
fun ProductDetails(
    variant: DisplayableVariant,
    state: ProductsScreenState,
    onEvent: (ProductDetailsViewEvent) -> Unit
) {
    // The 24 dp side padding matches ViewMoreSection; spacedBy(16.dp) applies between every child,
    // so conditional parts add gaps only when they are present.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // With no sale name nothing is drawn; otherwise the localized label and the name are
        // joined with a single space.
        state.saleName?.let {
            Text(text = stringResource(R.string.product_details_sale_name) + " " + it, style = DSTheme.typography.body2.bold)
        }
        // With a quantity discount the stepper and its prices replace the plain price rows.
        val quantityDiscountPrices = variant.quantityDiscountPrices
        // Both branches send the same increase and decrease events and read state.quantity, so
        // only the layout differs between them.
        if (quantityDiscountPrices != null) {
            PriceInfoWithQuantityDiscount(
                quantity = state.quantity,
                quantityDiscountPrices = quantityDiscountPrices,
                isDecreaseQuantityEnabled = state.isDecreaseButtonEnabled,
                onIncreaseQuantity = { onEvent(ProductDetailsViewEvent.IncreaseQuantityClick) },
                onDecreaseQuantity = { onEvent(ProductDetailsViewEvent.DecreaseQuantityClick) },
            )
        } else {
            // The short localized currency is computed once and appended to both the price and the
            // profit per piece.
            val currency = variant.currency.localizedShortCurrency()
            LabelledValue(stringResource(R.string.product_details_selling_price), "${variant.price} $currency")
            LabelledValue(stringResource(R.string.product_details_profit_per_piece), "${variant.profit} $currency")
            // Whether decreasing is allowed comes from state.isDecreaseButtonEnabled; no lower
            // bound on quantity is checked here.
            QuantityStepper(
                quantity = state.quantity,
                isDecreaseButtonEnabled = state.isDecreaseButtonEnabled,
                onIncreaseClick = { onEvent(ProductDetailsViewEvent.IncreaseQuantityClick) },
                onDecreaseClick = { onEvent(ProductDetailsViewEvent.DecreaseQuantityClick) },
            )
        }

        // Options come from allAttributes while the marked selection comes from
        // variant.attributes; distinct() drops equal entries, so a colour listed twice shows one
        // swatch.
        val colors = variant.allAttributes.filter { it.type == AttributeType.COLOR }.distinct()
        val sizes = variant.allAttributes.filter { it.type == AttributeType.SIZE }.distinct()
        // The options heading appears once if either list has entries, and not at all when both
        // are empty.
        if (colors.isNotEmpty() || sizes.isNotEmpty()) {
            SectionTitle(stringResource(R.string.product_details_product_options_title))
        }
        if (colors.isNotEmpty()) {
            Text(text = stringResource(R.string.product_details_color_selector_label), style = DSTheme.typography.body2)
            // The selection is the variant's first COLOR attribute, or null so that no swatch is
            // marked; a tap sends VariantClick with the tapped attribute.
            ColorSelector(
                colors = colors,
                selectedColor = variant.attributes.firstOrNull { it.type == AttributeType.COLOR },
                onColorSelected = { onEvent(ProductDetailsViewEvent.VariantClick(it)) }
            )
        }
        if (sizes.isNotEmpty()) {
            Text(text = stringResource(R.string.product_details_size_selector_label), style = DSTheme.typography.body2)
            // Same pattern as the colours: the variant's first SIZE attribute marks the selection.
            SizeSelector(
                sizes = sizes,
                selectedSize = variant.attributes.firstOrNull { it.type == AttributeType.SIZE },
                onSizeSelected = { onEvent(ProductDetailsViewEvent.VariantClick(it)) }
            )
        }

        // Availability and performance always show, whatever options the product has.
        SectionTitle(stringResource(R.string.product_details_avail_and_perf_title))
        StockAvailability(
            stockAvailabilityState = variant.stockAvailabilityState,
            productAvailability = variant.productAvailability
        )
        SkuPerformance(skuPerformanceState = variant.skuPerformanceState, onEvent = onEvent)
        // The locking block appears only for variants locked for this merchant; its stock details
        // are skipped when null.
        if (variant.isLockedForMe) {
            variant.lockingAvailability.stockDetails?.let { LockedForMeStockAvailability(it) }
            // The whole title row is the tap target; ProductPerformanceLockingInfoClick builds its
            // handler from onEvent.
            Row(
                modifier = Modifier.clickable(onClick = ProductPerformanceLockingInfoClick(onEvent)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = stringResource(R.string.product_details_locking_balloon_title), style = DSTheme.typography.body2.bold)
                Icon(painter = painterResource(R.drawable.ic_info), contentDescription = null)
            }
            // The body text shows only while lockingInfoState is Expanded, so opening and closing
            // depend on the state changing after the tap.
            if (state.lockingInfoState is ProductsScreenState.LockingInfoState.Expanded) {
                Text(text = stringResource(R.string.product_details_locking_balloon_body), style = DSTheme.typography.caption)
            }
        }

        // Draws nothing at all when the calculator is Disabled.
        CpaCalculatorSection(state.cpaCalculator, onEvent)

        SectionTitle(stringResource(R.string.product_details_sell_actions_title))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The toggle's new value travels in FavouriteClick; what it displays follows
            // variant.isFavourited, not the tap itself.
            FavoriteToggle(
                isFavorite = variant.isFavourited,
                onValueChanged = { onEvent(ProductDetailsViewEvent.FavouriteClick(it)) }
            )
            // weight(1f) gives add to cart the row's remaining width beside the toggle; enabled
            // comes from the variant's addToCartCTA.
            PrimaryButton(
                modifier = Modifier.weight(1f),
                text = stringResource(com.telvifen.merchant.localization.R.string.add_to_cart),
                isEnabled = variant.addToCartCTA.isEnabled,
                onClick = { onEvent(ProductDetailsViewEvent.AddToCartClick) }
            )
        }
        if (state.isOrderNowEnabled) {
            // The event carries state.quantity as read at tap time, so the quantity chosen above
            // goes with the order.
            SecondaryOutlinedButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = { onEvent(ProductDetailsViewEvent.OrderNowClick(state.quantity)) },
                content = detailsLambda3
            )
        }
        // The review button shows only when the state says so.
        if (state.isProductReviewButtonVisible) {
            SecondaryButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.product_details_review),
                onClick = { onEvent(ProductDetailsViewEvent.ReviewClick) }
            )
        }
    }
}

/**
 * The calculator: Disabled shows nothing; NotCalculated takes a selling price and a delivery rate;
 * Calculated shows the maximum CPA and starts a new calculation on request.
 */
@Composable
private fun CpaCalculatorSection(
    cpaCalculator: CpaCalculator,
    onEvent: (ProductDetailsViewEvent) -> Unit
) {
    // Returning early keeps a Disabled calculator from drawing even its title or the tutorial
    // button.
    if (cpaCalculator is CpaCalculator.Disabled) return
    SectionTitle(stringResource(R.string.product_details_cpa_title))
    // Only NotCalculated and Calculated draw rows; the else branch draws nothing for any other
    // state.
    when (cpaCalculator) {
        is CpaCalculator.NotCalculated -> {
            // The field shows cpaCalculator.sellingPrice and reports each edit as
            // SellingPriceChange; typed text appears only once the state returns it.
            OutlinedTextField(
                modifier = Modifier.fillMaxWidth(),
                value = cpaCalculator.sellingPrice,
                onValueChange = { onEvent(ProductDetailsViewEvent.SellingPriceChange(it)) },
                label = { Text(stringResource(R.string.product_details_selling_price)) }
            )
            val priceRange = cpaCalculator.priceRange
            // Only a Recommended range shows a row: min 100 and max 150 read as 100, the localized
            // word for till, 150, then the short currency.
            if (priceRange is CpaCalculator.NotCalculated.PriceRange.Recommended) {
                LabelledValue(
                    stringResource(R.string.product_details_recommended_price),
                    "${priceRange.minSellingPrice} ${stringResource(R.string.product_details_recommended_price_till)} " +
                        "${priceRange.maxSellingPrice} ${priceRange.currency.localizedShortCurrency()}"
                )
            }
            // The rate is printed with a percent sign: 60 shows as "60%".
            LabelledValue(stringResource(R.string.product_details_net_delivery_rate), "${cpaCalculator.deliveryRate}%")
            // The slider moves on deliveryRatePosition between its min and max positions, separate
            // from the deliveryRate shown above; each move sends the raw Float, and the thumb
            // follows only when the state changes.
            Slider(
                value = cpaCalculator.deliveryRatePosition,
                valueRange = cpaCalculator.minDeliveryRatePosition..cpaCalculator.maxDeliveryRatePosition,
                onValueChange = { onEvent(ProductDetailsViewEvent.DeliveryRateChange(it)) }
            )
            // Sends CalculateCpaClick; no calculation happens in this composable.
            Button(
                modifier = Modifier.fillMaxWidth(),
                onClick = { onEvent(ProductDetailsViewEvent.CalculateCpaClick) },
                content = detailsLambda1
            )
        }

        is CpaCalculator.Calculated -> {
            // Max CPA is printed with the currency carried by maxCpa itself, not the variant's.
            LabelledValue(
                stringResource(R.string.product_details_max_cpa),
                "${cpaCalculator.maxCpa.value} ${cpaCalculator.maxCpa.currency.localizedShortCurrency()}"
            )
            // The caution hint shows in the error colour only when shouldShowCautionHint is set.
            if (cpaCalculator.shouldShowCautionHint) {
                Text(
                    text = stringResource(R.string.product_details_cpa_caution),
                    color = DSTheme.colors.semantic.error.content,
                    style = DSTheme.typography.caption
                )
            }
            // Starting over is an event too; the inputs come back only when the state leaves
            // Calculated.
            SecondaryButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.product_details_start_new_cpa_calc_button),
                onClick = { onEvent(ProductDetailsViewEvent.CalculateNewCpaClick) }
            )
        }

        else -> Unit
    }
    // Placed after the when, so the tutorial button shows in every state that passed the Disabled
    // check.
    SecondaryButton(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(R.string.product_details_watch_cpa_tutorial_btn),
        onClick = { onEvent(ProductDetailsViewEvent.WatchCpaTutorial) }
    )
}

/**
 * The product's parent categories; tapping one reports its name.
 */
@Composable
fun ViewMoreSection(
    categories: List<String>,
    onCategoryClick: (String) -> Unit
) {
    // Same 24 dp side inset as ProductDetails, with tighter 8 dp gaps between the chips.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        SectionTitle(stringResource(R.string.product_details_view_more))
        // One chip per string in list order; duplicates appear twice, and a tap passes back that
        // chip's own text. Clip comes before background and clickable so both keep the small
        // shape.
        categories.forEach { category ->
            Text(
                text = category,
                modifier = Modifier
                    .clip(DSTheme.shapes.small)
                    .background(DSTheme.colors.background.light)
                    .clickable { onCategoryClick(category) }
                    .padding(horizontal = 12.dp, vertical = 8.dp),
                color = DSTheme.colors.main.primary,
                style = DSTheme.typography.body2
            )
        }
    }
}

@Composable
private fun ColorSelector(
    colors: List<Attribute>,
    selectedColor: Attribute?,
    onColorSelected: (Attribute) -> Unit
) {
    // Items are addressed by index into colors; ColorSelectorContentTypeAt and
    // ColorSelectorItemContent both receive the same list.
    LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp), contentPadding = PaddingValues(vertical = 4.dp)) {
        items(colors.size, contentType = ColorSelectorContentTypeAt(ColorSelectorDefaultKey, colors)) {
            // The item content is built from the list, the selection and the callback, then
            // invoked with the item scope and the index.
            ColorSelectorItemContent(colors, selectedColor, onColorSelected)(this, it)
        }
    }
}

@Composable
private fun SizeSelector(
    sizes: List<Attribute>,
    selectedSize: Attribute?,
    onSizeSelected: (Attribute) -> Unit
) {
    LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp), contentPadding = PaddingValues(vertical = 4.dp)) {
        // Same index-based pattern as ColorSelector, over sizes.
        items(sizes.size, contentType = SizeSelectorContentTypeAt(SizeSelectorDefaultKey, sizes)) {
            SizeSelectorItemContent(sizes, selectedSize, onSizeSelected)(this, it)
        }
    }
}

/**
 * A swatch of the colour's hex value, ringed in the primary colour when selected.
 */
@Composable
internal fun ColorSelectorItem(
    colorHex: String,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    // The 2 dp ring is drawn on the full 36 dp circle; after 4 dp of padding the colour fills a 28
    // dp inner circle, leaving a gap, and clickable is applied to that inner area rather than the
    // whole box.
    Box(
        modifier = Modifier
            .size(36.dp)
            .border(2.dp, if (isSelected) DSTheme.colors.main.primary else DSTheme.colors.background.medium, CircleShape)
            .padding(4.dp)
            .clip(CircleShape)
            .background(hexToColor(colorHex))
            .clickable(onClick = onClick)
    )
}

/**
 * A size label, outlined in the primary colour when selected.
 */
@Composable
internal fun SizeSelectorItem(
    size: String,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    // Clip before border and clickable keeps the ripple inside the rounded corners; padding after
    // clickable makes the whole padded label tappable. Selection recolours both the border and the
    // text.
    Text(
        text = size,
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .border(1.dp, if (isSelected) DSTheme.colors.main.primary else DSTheme.colors.background.medium, RoundedCornerShape(8.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        color = if (isSelected) DSTheme.colors.main.primary else DSTheme.colors.content.main,
        style = DSTheme.typography.body2.bold
    )
}

@Composable
private fun SectionTitle(text: String) {
    // Section headings share bold body1 in the main content colour.
    Text(text = text, color = DSTheme.colors.content.main, style = DSTheme.typography.body1.bold)
}

@Composable
private fun LabelledValue(label: String, value: String) {
    // The label sits on the left in the medium content colour, and the value on the right in bold
    // main colour.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = label, color = DSTheme.colors.content.medium, style = DSTheme.typography.body2)
        Text(text = value, color = DSTheme.colors.content.main, style = DSTheme.typography.body1.bold)
    }
}
