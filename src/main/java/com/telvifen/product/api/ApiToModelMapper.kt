/*
 * Converts product-related API response models (products, variants, variant groups, favourites,
 * featured items, categories, sales and availability) into domain models through `transform`
 * extension functions. Several mappings share the same steps. They pick the localized name through
 * `LocaleTools.locale` and fall back to the plain field. They resolve currency from an ISO alpha-3
 * country code, with an Egyptian fallback. They split media URL strings into images and videos.
 * They keep only color and size attributes. No state is held here; the only outside input is the
 * global locale read by `get`.
 */
package com.telvifen.product.api

import com.soywiz.klock.DateTime
import com.telvifen.country.CountryResolver
import com.telvifen.country.model.EGP
import com.telvifen.country.model.Egypt
import com.telvifen.merchant.utils.Locale
import com.telvifen.merchant.utils.LocaleTools
import com.telvifen.merchant.utils.Price
import com.telvifen.product.api.model.ApiAttributeSet
import com.telvifen.product.api.model.ApiAvailabilityInfo
import com.telvifen.product.api.model.ApiBaseVariant
import com.telvifen.product.api.model.ApiBaseVariantGroup
import com.telvifen.product.api.model.ApiCategory
import com.telvifen.product.api.model.ApiFavouritedProduct
import com.telvifen.product.api.model.ApiFeaturedProduct
import com.telvifen.product.api.model.ApiLocalized
import com.telvifen.product.api.model.ApiPricingRange
import com.telvifen.product.api.model.ApiProduct
import com.telvifen.product.api.model.ApiProductAvailability
import com.telvifen.product.api.model.ApiSale
import com.telvifen.product.api.model.ApiSecondProductDiscount
import com.telvifen.product.api.model.ApiVariant
import com.telvifen.product.api.model.ApiVariantAttribute
import com.telvifen.product.api.model.ApiVariantGroup
import com.telvifen.product.domain.model.Analytics
import com.telvifen.product.domain.model.Attribute
import com.telvifen.product.domain.model.AttributeType
import com.telvifen.product.domain.model.AvailabilityInfo
import com.telvifen.product.domain.model.BaseVariant
import com.telvifen.product.domain.model.BaseVariantGroup
import com.telvifen.product.domain.model.Category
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
 * A null receiver is allowed. With no API info, orderable and visible both follow
 * isAvailableToSeller, and default to true when that is null too, and stock info is absent. For
 * example, a null receiver with isAvailableToSeller = false yields orderable = false and visible =
 * false.
 */
internal fun ApiAvailabilityInfo?.transform(isAvailableToSeller: Boolean?): AvailabilityInfo =
    if (this != null) {
        AvailabilityInfo(
            orderable = orderable,
            visibilityInfo = with(visibilityInfo) {
                AvailabilityInfo.VisibilityInfo(
                    visible = visible,
                    expiresAt = expiresAt?.let { DateTime.parse(it).local }
                )
            },
            stockInfo = stockInfo?.let {
                AvailabilityInfo.StockInfo(
                    remainingStock = it.remainingStock,
                    totalLockedStock = it.totalLockedStock,
                    expiresAt = it.expiresAt?.let { dateTime -> DateTime.parse(dateTime).local }
                )
            }
        )
    } else
        AvailabilityInfo(
            orderable = isAvailableToSeller ?: true,
            visibilityInfo = AvailabilityInfo.VisibilityInfo(
                isAvailableToSeller ?: true,
                null
            ),
            stockInfo = null
        )

/**
 * Builds a Product that is never marked favourite. A flash sale takes precedence over a
 * second-product discount; the latter applies only when no sale exists and it is enabled.
 */
internal fun ApiProduct.transform(isQuantityDiscountEnabled: Boolean): Product =
    Product(
        id = id,
        businessId = businessId,
        isExpired = isExpired,
        isFavourited = false,
        productAvailability = productAvailability.transform(),
        price = Price(price = price),
        purchasePrice = Price(price = purchasePrice),
        name = localizedName.get() ?: name,
        description = localizedDescription.get() ?: description,
        specifications = specifications,
        category = category,
        currency = country?.let {
            // Currency comes from the country's ISO alpha-3 code. A null country, or a null result
            // from the resolver, falls back to Egypt's currency.
            CountryResolver.retrieveMultitenancyEnabledCountriesFromIsoCode3(
                it
            )
        }?.currency ?: Egypt().currency,
        profit = Price(price = profit),
        images = getMedia().filter { it.isImage() }.map { it.toImage() },
        videos = getMedia().filter { it.isVideo() },
        embeddedVideos = embeddedVideos ?: emptyList(),
        instructions = instructions,
        discount = sale?.transform() ?: secondProductDiscount?.transform(),
        pricingRange = pricingRange?.transform(),
        analytics = if (analytics?.featureAvailable == true) {
            // Analytics has three outcomes: null when absent or the feature is unavailable,
            // MissingAnalytics when either rate is null, otherwise both rates converted to Float.
            // The non-null assertions rely on these checks.
            if (analytics!!.deliveryRate != null && analytics!!.confirmationRate != null) {
                Analytics.ProductAnalytics(
                    analytics!!.confirmationRate!!.toFloat(),
                    analytics!!.deliveryRate!!.toFloat()
                )
            } else {
                Analytics.MissingAnalytics
            }
        } else {
            null
        },
        quantityDiscount = if (isQuantityDiscountEnabled) {
            // Only the quantity discount's price is carried over, and only when the caller's flag
            // is on and the API sent one.
            quantityDiscount?.let {
                Price(it.price)
            }
        } else {
            null
        },
        keywords = keywords ?: emptyList(),
        availabilityInfo = availabilityInfo.transform(this.isAvailableToSeller)
    )

/**
 * Returning null when disabled lets callers' elvis chains end with no discount at all.
 */
internal fun ApiSecondProductDiscount.transform(): Discount.SecondProductDiscount? {
    if (!enabled) return null

    return Discount.SecondProductDiscount(
        price = discountedPrice,
        profit = merchantProfit
    )
}

/**
 * Each of the four bounds is wrapped in Price separately.
 */
private fun ApiPricingRange.transform(): PricingRange =
    PricingRange(
        minimum = Price(minimum),
        maximum = Price(maximum),
        expectedProfitMinimum = Price(expectedProfitMinimum),
        expectedProfitMaximum = Price(expectedProfitMaximum)
    )

/**
 * arabicName is read from `text`, and iconName falls back to the English name when no icon is
 * given.
 */
internal fun ApiCategory.transform(): Category =
    Category(
        id = id,
        englishName = name,
        arabicName = text,
        featured = featured,
        sorting = sorting,
        iconName = icon ?: name
    )

/**
 * Unlike the Product mapping, price and profit are passed as received, and the currency fallback
 * is the EGP constant. The country code comes from the caller rather than the model.
 */
internal fun ApiFeaturedProduct.transform(countryCode: String?) =
    FeaturedProduct(
        id = id,
        businessId = businessId,
        name = localizedName.get() ?: name,
        category = category,
        productAvailability = productAvailability.transform(),
        price = price,
        profit = profit,
        productPicture = productPicture.toImage(),
        currency = countryCode?.let {
            CountryResolver.retrieveMultitenancyEnabledCountriesFromIsoCode3(
                it
            )
        }?.currency ?: EGP,
        isFavourite = false,
        availabilityInfo = availabilityInfo.transform(this.isAvailableToSeller),

    )

/**
 * The group carries only its primary variant, not marked favourite, with an empty variant list.
 * Its discount comes only from that variant's flash sale.
 */
internal fun ApiVariantGroup.transform() =
    VariantGroup(
        id = id,
        primaryVariant = primaryVariant.transform(favourite = false),
        variants = emptyList(),
        attributes = apiAttributesTransform(attributeSets),
        discount = primaryVariant.sale?.transform(),
    )

/**
 * Every base variant is mapped, and attributes are flattened from the attribute sets with the same
 * color and size filter.
 */
internal fun ApiBaseVariantGroup.transform() =
    BaseVariantGroup(
        id = id,
        variants = variants.map { it.transform() },
        primaryVariant = primaryVariant.transform(),
        attributes = apiAttributesTransform(attributeSets)
    )

/**
 * Only color and size entries of the variant's attributes survive the mapping.
 */
internal fun ApiBaseVariant.transform() =
    BaseVariant(
        id = id,
        businessId = businessId,
        attributes = apiVariantAttributesTransform(
            apiAttributes = attributes
        )
    )

/**
 * hasOtherVariants counts every API attribute, including types other than color and size that the
 * attribute mapping drops.
 */
internal fun ApiVariant.transform(favourite: Boolean): Variant {
    // The base variant's businessId is taken from prodId.
    return Variant(
        baseVariant = BaseVariant(
            id = id,
            businessId = prodId,
            attributes = apiVariantAttributesTransform(attributes)
        ),
        isExpired = isExpired,
        isFavourited = favourite,
        productAvailability = productAvailability.transform(),
        price = Price(price = price),
        purchasePrice = Price(price = purchasePrice),
        name = localizedName.get() ?: name,
        description = localizedDescription.get() ?: description,
        specifications = specifications,
        instructions = instructions,
        embeddedVideos = embeddedVideos ?: emptyList(),
        category = category,
        profit = Price(price = profit),
        images = media.filter { it.isImage() }.map { it.toImage() },
        videos = media.filter { it.isVideo() },
        currency = country?.let {
            // The same currency rule as the Product mapping applies: ISO alpha-3 lookup, else
            // Egypt's currency.
            CountryResolver.retrieveMultitenancyEnabledCountriesFromIsoCode3(
                it
            )
        }?.currency ?: Egypt().currency,
        hasOtherVariants = attributes.isNotEmpty(),
        discount = sale?.transform(),
        analytics = if (analytics?.featureAvailable == true) {
            // Same three-way analytics rule as the Product mapping, but the rates are passed
            // without a toFloat conversion.
            if (analytics!!.deliveryRate != null && analytics!!.confirmationRate != null) {
                Analytics.ProductAnalytics(
                    analytics!!.confirmationRate!!,
                    analytics!!.deliveryRate!!
                )
            } else {
                Analytics.MissingAnalytics
            }
        } else {
            null
        },
        availabilityInfo = availabilityInfo.transform(this.isAvailableToSeller),
        keywords = keywords ?: emptyList()
    )
}

/**
 * Both price and customPrice are filled from customPrice. The discount rule matches Product: the
 * flash sale first, then an enabled second-product discount.
 */
internal fun ApiFavouritedProduct.transform(countryCode: String?) =
    FavouritedProduct(
        id = id,
        businessId = businessId,
        name = localizedName.get() ?: name,
        category = category,
        productAvailability = productAvailability.transform(),
        price = customPrice,
        customPrice = customPrice,
        profit = profit,
        productPicture = productPicture.toImage(),
        currency = countryCode?.let {
            CountryResolver.retrieveMultitenancyEnabledCountriesFromIsoCode3(
                it
            )
        }?.currency ?: EGP,
        discount = sale?.transform() ?: secondProductDiscount?.transform(),
        availabilityInfo = availabilityInfo.transform(this.isAvailableToSeller)
    )

private fun String.isImage(): Boolean =
    isValidUri() && endsWithAny(listOf(".jpg", ".jpeg", ".png"))

/**
 * Only .mp4 is recognized as video, ignoring case.
 */
private fun String.isVideo(): Boolean =
    isValidUri() && endsWith(suffix = ".mp4", ignoreCase = true)

/**
 * Used as an expression over an enum, this when must list every ApiProductAvailability value, so a
 * new value needs a branch here.
 */
internal fun ApiProductAvailability.transform(): ProductAvailability =
    when (this) {
        ApiProductAvailability.AVAILABLE -> ProductAvailability.AVAILABLE
        ApiProductAvailability.NOT_AVAILABLE -> ProductAvailability.NOT_AVAILABLE
        ApiProductAvailability.AVAILABLE_FOR_PREORDER -> ProductAvailability.AVAILABLE_FOR_PREORDER
        ApiProductAvailability.AVAILABLE_WITH_HIGH_QTY -> ProductAvailability.AVAILABLE_WITH_HIGH_QTY
        ApiProductAvailability.AVAILABLE_WITH_LOW_QTY -> ProductAvailability.AVAILABLE_WITH_LOW_QTY
        ApiProductAvailability.DRAFT -> ProductAvailability.DRAFT
    }

/**
 * A missing start or end string leaves that bound null.
 */
internal fun ApiSale.transform(): Discount.FlashSale {
    return Discount.FlashSale(
        price = productPrice,
        profit = productProfit,
        start = saleStartsAt?.let { DateTime.parse(it).local },
        end = saleExpiresAt?.let { DateTime.parse(it).local }
    )
}

// Inserts the size folder right before the file name of the URL.
private fun String.resized(size: String): String {
    val name = this.substringAfterLast(delimiter = "/")
    return "${this.substringBeforeLast(delimiter = "/")}/$size/$name"
}

/**
 * The original URL is kept as-is, and three resized paths are derived from it.
 */
internal fun String.toImage(): Image = Image(
    original = this,
    small = resized(size = "100x100"),
    medium = resized(size = "160x160"),
    large = resized(size = "360x360")
)

/**
 * The result is never marked favourite, and it has other variants only when attributes is non-empty.
 */
internal fun Product.toVariant(attributes: List<Attribute>): Variant {
    // The Product's fields are reused unchanged, and only the caller's attributes go into the base
    // variant.
    return Variant(
        baseVariant = BaseVariant(
            id = id,
            businessId = businessId,
            attributes = attributes
        ),
        isExpired = isExpired,
        isFavourited = false,
        productAvailability = productAvailability,
        price = price,
        purchasePrice = purchasePrice,
        name = name,
        description = description,
        specifications = specifications,
        instructions = instructions,
        embeddedVideos = embeddedVideos,
        category = category,
        profit = profit,
        images = images,
        videos = videos,
        currency = currency,
        hasOtherVariants = attributes.isNotEmpty(),
        analytics = analytics,
        keywords = keywords,
        availabilityInfo = availabilityInfo
    )
}

/**
 * Each attribute takes its set's type, and set types other than exactly "color" or "size" are
 * skipped, matching case-sensitively. For example, sets color [red, blue] and material [cotton]
 * give [COLOR red, COLOR blue].
 */
internal fun apiAttributesTransform(apiAttributeSets: List<ApiAttributeSet>): List<Attribute> {
    val attributes = mutableListOf<Attribute>()
    apiAttributeSets.forEach {
        it.attributes.forEach { apiAttribute ->
            when (it.type) {
                "color" -> attributes.add(Attribute(AttributeType.COLOR, apiAttribute.name))
                "size" -> attributes.add(Attribute(AttributeType.SIZE, apiAttribute.name))
            }
        }
    }
    return attributes
}

/**
 * Unlike the set mapping, the attribute's value rather than its name becomes the domain attribute
 * text.
 */
internal fun apiVariantAttributesTransform(apiAttributes: List<ApiVariantAttribute>): List<Attribute> {
    val attributes = mutableListOf<Attribute>()
    apiAttributes.forEach { apiAttribute ->
        when (apiAttribute.type) {
            "color" -> attributes.add(Attribute(AttributeType.COLOR, apiAttribute.value))
            "size" -> attributes.add(Attribute(AttributeType.SIZE, apiAttribute.value))
        }
    }
    return attributes
}

/**
 * The suffix match is case-insensitive, and an empty list yields false.
 */
private fun String.endsWithAny(suffices: List<String>): Boolean =
    suffices.any {
        this.endsWith(suffix = it, ignoreCase = true)
    }

/**
 * The whole string must match: word characters, a colon, up to two optional slashes, then
 * non-whitespace. So "content:x.jpg" passes, while "/img/x.jpg" and any string with spaces fail.
 */
private fun String.isValidUri() =
    "\\w+:(\\/?\\/?)[^\\s]+".toRegex().matches(input = this)

/**
 * Arabic text is returned only when the global locale is ARABIC and English otherwise. A null
 * receiver gives null, so callers fall back to the plain field.
 */
private fun ApiLocalized?.get(): String? =
    this?.let { if (LocaleTools.locale == Locale.ARABIC) arabic else english }
