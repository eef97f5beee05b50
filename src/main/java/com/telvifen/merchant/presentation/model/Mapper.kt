/*
 * Converts product-domain models into the DisplayableVariant view model that the merchant screens
 * render. Each public transform copies its source fields and fills the rest from shared private
 * helpers: add-to-cart and add-to-store CTA state, the visibility of stock availability, mixed
 * image and video ordering, and a locked-stock countdown. Flash-sale discounts can replace the
 * displayed price and profit, and the pre-sale values are kept alongside them for variant groups.
 * The countdown and the flash-sale window are measured against DateTime.now() at call time, so the
 * same input can map differently later.
 */
package com.telvifen.merchant.presentation.model

import com.soywiz.klock.DateTime
import com.telvifen.merchant.utils.Price
import com.telvifen.product.domain.model.AvailabilityInfo
import com.telvifen.product.domain.model.Discount
import com.telvifen.product.domain.model.FavouritedProduct
import com.telvifen.product.domain.model.FeaturedProduct
import com.telvifen.product.domain.model.Image
import com.telvifen.product.domain.model.PricingRange
import com.telvifen.product.domain.model.Product
import com.telvifen.product.domain.model.ProductAvailability
import com.telvifen.product.domain.model.Variant
import com.telvifen.product.domain.model.VariantGroup

/**
 * The button is enabled only when the item is orderable and not yet in the cart. The Completed
 * state applies once it is in the cart, where the button is disabled.
 */
fun getAddToCartCTA(
    isAddedInCart: Boolean,
    isOrderable: Boolean
) = DisplayableVariant.CTA.AddToCart(
    isEnabled = !isAddedInCart && isOrderable,
    state = if (isAddedInCart) DisplayableVariant.CTA.State.Completed
    else DisplayableVariant.CTA.State.Idle
)

/**
 * The same flag fills both leading constructor arguments, so they always agree, and the state
 * always starts as Idle.
 */
fun getAddToStoreCTA(shouldShowAddToStoreCTA: Boolean) = DisplayableVariant.CTA.AddToStore(
    shouldShowAddToStoreCTA,
    shouldShowAddToStoreCTA, DisplayableVariant.CTA.State.Idle
)

/**
 * Stock availability is shown only when the feature flag is on and the product is not a pre-order
 * item; for example, a true flag with AVAILABLE_FOR_PREORDER still yields false.
 */
private fun isProductStockAvailabilityEnabled(
    isSkuAvailabilityUserFeatureEnabled: Boolean,
    productAvailability: ProductAvailability
) = isSkuAvailabilityUserFeatureEnabled && productAvailability != ProductAvailability.AVAILABLE_FOR_PREORDER

/**
 * Price, purchase price and profit pass through unchanged and no discount is given. Attributes are
 * always empty and hasOtherVariants is false, since a plain product has no variant group.
 */
fun Product.transform(
    isAddedInCart: Boolean,
    shouldShowAddToStoreCTA: Boolean,
    isSkuAvailabilityUserFeatureEnabled: Boolean
) =
    DisplayableVariant(
        id,
        businessId,
        isExpired,
        getAddToCartCTA(isAddedInCart, availabilityInfo.isOrderable()),
        getAddToStoreCTA(shouldShowAddToStoreCTA),
        hasOtherVariants = false,
        isFavourited = isFavourited,
        isLockedForMe = availabilityInfo.isLockedForMe(),
        isOrderable = availabilityInfo.isOrderable(),
        productAvailability = productAvailability,
        price = price,
        purchasePrice = purchasePrice,
        name = name,
        description = description,
        category = category,
        profit = profit,
        currency = currency,
        images = images.map(Image::transform),
        videos = videos.map(String::transform),
        media = reorderedMedia(images, videos),
        attributes = emptyList(),
        pricingRange = pricingRange?.transform(),
        specifications = specifications,
        instructions = instructions,
        embeddedVideos = embeddedVideos,
        quantityDiscount = quantityDiscount,
        stockAvailabilityState = DisplayableStockAvailabilityState.Initial.copy(isVisible = isProductStockAvailabilityEnabled(
            isSkuAvailabilityUserFeatureEnabled, productAvailability
        )),
        skuPerformanceState = skuPerformance(analytics, productAvailability),
        lockingAvailability = availabilityInfo.stockInfo.toLockingAvailability()
    )

fun FavouritedProduct.transform(
    isAddedInCart: Boolean,
    shouldShowAddToStoreCTA: Boolean,
    isSkuAvailabilityUserFeatureEnabled: Boolean
): DisplayableVariant {
    // A non-flash-sale discount leaves flashSaleDiscount null. A flash sale that lacks a profit
    // counts as 0.0, and one that lacks a price falls back to the regular price.
    val flashSaleDiscount = (discount as? Discount.FlashSale)
    val profit = flashSaleDiscount?.profit ?: 0.0
    val flashSalePrice = flashSaleDiscount?.price ?: price

    // Profit is re-based on the merchant's customPrice. With a flash sale of price 80, profit 10
    // and customPrice 100, it is 10 - 80 + 100 = 30. Without one, a profit of 15, price 90 and
    // customPrice 100 give 15 + (100 - 90) = 25.
    return DisplayableVariant(
        id = id,
        businessId = businessId,
        isExpired = false,
        addToCartCTA = getAddToCartCTA(isAddedInCart, availabilityInfo.isOrderable()),
        addToStoreCTA = getAddToStoreCTA(shouldShowAddToStoreCTA),
        hasOtherVariants = false,
        isFavourited = true,
        isLockedForMe = availabilityInfo.isLockedForMe(),
        isOrderable = availabilityInfo.isOrderable(),
        productAvailability = productAvailability,
        price = Price(price),
        purchasePrice = Price(customPrice),
        name = name,
        category = category,
        profit = if (flashSaleDiscount != null) Price(profit - flashSalePrice + customPrice) else Price(
            this.profit + (customPrice - price)
        ),
        images = listOf(productPicture.transform()),
        media = listOf(productPicture.transform()),
        attributes = emptyList(),
        currency = currency,
        discount = discount?.transform(),
        stockAvailabilityState = DisplayableStockAvailabilityState.Initial.copy(isVisible = isProductStockAvailabilityEnabled(isSkuAvailabilityUserFeatureEnabled, productAvailability)),
        skuPerformanceState = DisplayableSkuPerformanceState.Hidden,
        lockingAvailability = availabilityInfo.stockInfo.toLockingAvailability()
    )
}

/**
 * Purchase price is set to the same value as price, and profit passes through unchanged; SKU
 * performance is always hidden.
 */
fun FeaturedProduct.transform(
    isAddedInCart: Boolean,
    shouldShowAddToStoreCTA: Boolean,
    isSkuAvailabilityUserFeatureEnabled: Boolean
) = DisplayableVariant(
    id = id,
    businessId = businessId,
    isExpired = false,
    addToCartCTA = getAddToCartCTA(isAddedInCart, availabilityInfo.isOrderable()),
    addToStoreCTA = getAddToStoreCTA(shouldShowAddToStoreCTA),
    hasOtherVariants = false,
    isFavourited = isFavourite,
    productAvailability = productAvailability,
    isLockedForMe = availabilityInfo.isLockedForMe(),
    isOrderable = availabilityInfo.isOrderable(),
    price = Price(price),
    purchasePrice = Price(price),
    name = name,
    category = category,
    profit = Price(profit),
    images = listOf(productPicture.transform()),
    media = listOf(productPicture.transform()),
    attributes = emptyList(),
    currency = currency,
    stockAvailabilityState = DisplayableStockAvailabilityState.Initial.copy(isVisible = isProductStockAvailabilityEnabled(isSkuAvailabilityUserFeatureEnabled, productAvailability)),
    skuPerformanceState = DisplayableSkuPerformanceState.Hidden,
    lockingAvailability = availabilityInfo.stockInfo.toLockingAvailability()
)

/**
 * Places the first image, then every video, then the remaining images. For example, images [A, B,
 * C] and videos [V1, V2] give [A, V1, V2, B, C]. If one list is empty the other is returned as is,
 * and two empty lists give an empty result.
 */
private fun reorderedMedia(
    images: List<Image>,
    videos: List<String>
): List<DisplayableMedia> {
    val displayableImages = images.map(Image::transform)
    val displayableVideos = videos.map(String::transform)

    return when {
        displayableImages.isEmpty() -> displayableVideos
        displayableVideos.isEmpty() -> displayableImages
        else -> {
            listOf(displayableImages.first()) + displayableVideos + displayableImages.drop(1)
        }
    }
}

/**
 * Days left at or below this count mark the lock as low availability.
 */
private const val LOW_DAYS_THRESHOLD = 7

/**
 * A null receiver yields no stock details, no remaining time, lowDays false and isExpired false.
 */
private fun AvailabilityInfo.StockInfo?.toLockingAvailability(): DisplayableVariant.LockingAvailability {
    // Stock details exist only when both the locked total and the remaining count are present.
    // Sold units are total minus remaining, so a total of 50 with 20 remaining gives 30 sold and
    // soldPercentage 0.6; a total of 0 makes the float division yield NaN.
    val stockDetails = this
        ?.takeIf { it.totalLockedStock != null && it.remainingStock != null }
        ?.let {
            // The non-null assertions hold because takeIf has just checked both fields.
            val totalUnits = it.totalLockedStock!!
            val remainingUnits = it.remainingStock!!
            val lockedUnits = totalUnits - remainingUnits

            DisplayableVariant.LockingAvailability.StockDetails(
                soldPieces = lockedUnits.toString(),
                remainingPieces = remainingUnits.toString(),
                totalPieces = totalUnits.toString(),
                soldPercentage = (lockedUnits.toFloat()) / totalUnits,
                isSoldOut = it.remainingStock == 0
            )
        }

    // expiresAt is the time span from now until the expiry; it is null when there is no stock info
    // or no expiry, and negative once the expiry has passed.
    val expiresAt = this?.expiresAt?.minus(DateTime.now())
    // Days are truncated to whole numbers, and days are shown only when more than one whole day
    // remains or no expiry exists. For example, 3.5 days shows "3" days, while 1.9 days truncates
    // to 1 and switches to hours (45).
    val hasHoursLeft = expiresAt?.days?.toInt()?.let { it > 1 } ?: true
    // Because the comparison is <= 7, negative spans after expiry also count as low.
    val isLowAvailability = expiresAt?.days?.toInt()?.let { it <= LOW_DAYS_THRESHOLD } ?: false
    // At most one of the pair is non-null, and both are null when there is no expiry.
    val (remainingTimeInDays, remainingTimeInHours) = if (hasHoursLeft) {
        expiresAt?.days?.toInt() to null
    } else {
        null to expiresAt?.hours?.toInt()
    }

    // The lock counts as expired once the span is zero or negative in milliseconds.
    return DisplayableVariant.LockingAvailability(
        stockDetails = stockDetails,
        remainingTimeInDays = remainingTimeInDays?.toString(),
        remainingTimeInHours = remainingTimeInHours?.toString(),
        lowDays = isLowAvailability,
        isExpired = expiresAt?.milliseconds?.let { it <= 0.0 } ?: false
    )
}

/**
 * Works like the Product mapping, but id, business id and attributes come from the base variant,
 * hasOtherVariants comes from the source, and any discount is converted.
 */
fun Variant.transform(
    isAddedInCart: Boolean,
    shouldShowAddToStoreCTA: Boolean,
    isSkuAvailabilityUserFeatureEnabled: Boolean
) = DisplayableVariant(
    id = baseVariant.id,
    businessId = baseVariant.businessId,
    attributes = baseVariant.attributes,
    isExpired = isExpired,
    addToCartCTA = getAddToCartCTA(isAddedInCart, availabilityInfo.isOrderable()),
    addToStoreCTA = getAddToStoreCTA(shouldShowAddToStoreCTA),
    hasOtherVariants = hasOtherVariants,
    isFavourited = isFavourited,
    isLockedForMe = availabilityInfo.isLockedForMe(),
    isOrderable = availabilityInfo.isOrderable(),
    productAvailability = productAvailability,
    price = price,
    purchasePrice = purchasePrice,
    name = name,
    description = description,
    category = category,
    profit = profit,
    currency = currency,
    images = images.map(Image::transform),
    videos = videos.map(String::transform),
    media = reorderedMedia(images, videos),
    specifications = specifications,
    instructions = instructions,
    embeddedVideos = embeddedVideos,
    discount = discount?.transform(),
    stockAvailabilityState = DisplayableStockAvailabilityState.Initial.copy(isVisible = isProductStockAvailabilityEnabled(isSkuAvailabilityUserFeatureEnabled, productAvailability)),
    skuPerformanceState = skuPerformance(analytics, productAvailability),
    lockingAvailability = availabilityInfo.stockInfo.toLockingAvailability()
)

/**
 * The group is displayed through its primary variant, with the group's attributes exposed as
 * allAttributes. hasOtherVariants is true whenever the group has any attributes.
 */
@Suppress("LongMethod")
fun VariantGroup.transform(
    isAddedInCart: Boolean,
    shouldShowAddToStoreCTA: Boolean,
    isSkuAvailabilityUserFeatureEnabled: Boolean
): DisplayableVariant {
    // Only a flash sale is kept here, and any other discount type gives null.
    val discountable = this.discount?.takeIf { it is Discount.FlashSale } as? Discount.FlashSale
    val flashSale = discountable?.transform()
    // A flash sale wins over a second-product discount. An AdditionalQuantity discount on a group
    // produces no displayed discount.
    val discount = flashSale
        ?: (this.discount as? Discount.SecondProductDiscount)?.transform()
    // The primary variant's own price and profit are kept as originals only when the flash sale
    // supplies replacements, so they sit next to the sale values.
    val originalPrice = if (discountable?.price != null) primaryVariant.price else null
    val originalProfit = if (discountable?.profit != null) primaryVariant.profit else null

    // Price and profit take the flash-sale values when present and otherwise fall back to the
    // primary variant's values.
    return DisplayableVariant(
        id = primaryVariant.baseVariant.id,
        businessId = primaryVariant.baseVariant.businessId,
        allAttributes = this.attributes,
        attributes = primaryVariant.baseVariant.attributes,
        isExpired = primaryVariant.isExpired,
        hasOtherVariants = this.attributes.isNotEmpty(),
        addToCartCTA = getAddToCartCTA(isAddedInCart, primaryVariant.availabilityInfo.isOrderable()),
        addToStoreCTA = getAddToStoreCTA(shouldShowAddToStoreCTA),
        isFavourited = primaryVariant.isFavourited,
        isLockedForMe = primaryVariant.availabilityInfo.isLockedForMe(),
        isOrderable = primaryVariant.availabilityInfo.isOrderable(),
        productAvailability = primaryVariant.productAvailability,
        variants = variants,
        price = flashSale?.price ?: primaryVariant.price,
        originalPrice = originalPrice,
        profit = flashSale?.profit ?: primaryVariant.profit,
        originalProfit = originalProfit,
        purchasePrice = primaryVariant.purchasePrice,
        name = primaryVariant.name,
        description = primaryVariant.description,
        category = primaryVariant.category,
        currency = primaryVariant.currency,
        images = primaryVariant.images.map(Image::transform),
        videos = primaryVariant.videos.map(String::transform),
        media = reorderedMedia(primaryVariant.images, primaryVariant.videos),
        specifications = primaryVariant.specifications,
        instructions = primaryVariant.instructions,
        embeddedVideos = primaryVariant.embeddedVideos,
        discount = discount,
        pricingRange = pricingRange?.transform(),
        quantityDiscount = quantityDiscount,
        stockAvailabilityState = DisplayableStockAvailabilityState.Initial.copy(isVisible = isProductStockAvailabilityEnabled(isSkuAvailabilityUserFeatureEnabled, primaryVariant.productAvailability)),
        skuPerformanceState = skuPerformance(primaryVariant.analytics, primaryVariant.productAvailability),
        lockingAvailability = primaryVariant.availabilityInfo.stockInfo.toLockingAvailability()
    )
}

/**
 * AdditionalQuantity is shown as a second-product discount, and its price and profit are always
 * wrapped in Price.
 */
fun Discount.transform(): DisplayableDiscount =
    when (this) {
        is Discount.SecondProductDiscount -> this.transform()
        is Discount.FlashSale -> this.transform()
        is Discount.AdditionalQuantity -> DisplayableDiscount.SecondProduct(price = Price(price), profit = Price(profit))
    }

/**
 * Both bounds are turned into epoch milliseconds relative to now. A start that has already passed
 * becomes null, and an end that is missing or already past becomes null.
 */
fun Discount.FlashSale.transform(): DisplayableDiscount.FlashSale {
    val now = DateTime.now()
    // A missing end defaults to now, which fails the later end > now check, so it maps to null.
    val end = this.end ?: now
    val start = this.start?.takeIf { it > now }?.unixMillisLong
    val endLong = if (end > now) end.unixMillisLong else null
    return DisplayableDiscount.FlashSale(
        start = start,
        end = endLong,
        price = this.price?.toDouble()?.let(::Price),
        profit = this.profit?.toDouble()?.let(::Price)
    )
}

/**
 * Price and profit are wrapped only when present and otherwise stay null.
 */
fun Discount.SecondProductDiscount.transform() =
    DisplayableDiscount.SecondProduct(
        price = this.price?.let(::Price),
        profit = this.profit?.let(::Price)
    )

/**
 * The four image sizes are passed positionally in the order original, small, medium, large.
 */
private fun Image.transform() = DisplayableMedia.Image(original, small, medium, large)

/**
 * Each string becomes one video media item, unchanged.
 */
private fun String.transform() = DisplayableMedia.Video(this)

/**
 * Bounds and expected profits are converted with plain toString, without currency formatting.
 */
private fun PricingRange.transform() = DisplayablePricingRange(
    minimum = minimum.toString(),
    maximum = maximum.toString(),
    expectedProfitMinimum = expectedProfitMinimum.toString(),
    expectedProfitMaximum = expectedProfitMaximum.toString()
)
