/*
 * Converts cart items from the API into the domain CartItem, and converts a seller's edited cart
 * item back into an API request body. There are two entry points for the two API shapes. The
 * ApiCartItem mapping gets per-item values by dividing originalPrice by quantity. The
 * ApiCartItemV2 mapping reads per-item fields directly and delegates to private helpers. Both
 * first resolve the applied discount, then derive the current and original price and profit, the
 * minimum price and the second-product discount amount from it.
 */
package com.telvifen.merchant.cart.infrastructure.api

import com.telvifen.country.CountryResolver
import com.telvifen.country.model.EGP
import com.telvifen.merchant.cart.domain.model.CartItem
import com.telvifen.merchant.cart.domain.model.ModifiedCartItem
import com.telvifen.merchant.cart.infrastructure.api.model.ApiAppliedDiscount
import com.telvifen.merchant.cart.infrastructure.api.model.ApiCartItem
import com.telvifen.merchant.cart.infrastructure.api.model.ApiCartItemV2
import com.telvifen.merchant.cart.infrastructure.api.model.ApiModifiedCartItem
import com.telvifen.merchant.quantitydiscount.domain.entity.QuantityDiscount
import com.telvifen.merchant.utils.Price
import com.telvifen.product.api.apiVariantAttributesTransform
import com.telvifen.product.api.model.ApiQuantityDiscount
import com.telvifen.product.api.toImage
import com.telvifen.product.api.transform
import com.telvifen.product.domain.model.Discount

/**
 * Maps an ApiCartItem in which originalPrice is divided by quantity wherever a per-item value is
 * needed, so originalPrice 300 with quantity 3 gives 100. Because originalPrice is a Double, a
 * quantity of zero makes those divisions yield Infinity or NaN instead of throwing.
 */
internal fun ApiCartItem.transform(countryCode: String?, isQuantityDiscountEnabled : Boolean): CartItem {
    val apiCartItem = this
    // A discount is produced only when the API marks it applied; otherwise the type is ignored and
    // the result is null.
    val appliedDiscount = if (apiCartItem.appliedDiscount.isApplied){
        when (apiCartItem.appliedDiscount.type){
            ApiAppliedDiscount.DiscountType.Sale -> Discount.FlashSale(
                apiCartItem.appliedDiscount.price,
                apiCartItem.appliedDiscount.profit,
                start = null,
                end = null,
            )
            ApiAppliedDiscount.DiscountType.SecondInPlacement -> Discount.SecondProductDiscount(
                price = apiCartItem.appliedDiscount.price,
                profit = apiCartItem.appliedDiscount.profit
            )
            // Quantity discounts are dropped unless the flag is on. When it is on, the API must
            // send both price and profit, because the non-null assertions throw
            // NullPointerException on null.
            ApiAppliedDiscount.DiscountType.AdditionalQuantity -> {
                if (isQuantityDiscountEnabled) {
                    Discount.AdditionalQuantity(
                        apiCartItem.appliedDiscount.price!!,
                        apiCartItem.appliedDiscount.profit!!
                    )
                } else {
                    null
                }
            }
            ApiAppliedDiscount.DiscountType.None -> null
        }
    }else null

    // The discount price replaces the desired price only when the desired price equals
    // originalPrice; otherwise desiredPrice wins. Example: desired 100, original 100, flash-sale
    // price 80 gives 80, while desired 120 gives 120. A null discount price, or any other discount
    // type, falls back to desiredPrice.
    val currentPrice =  if(apiCartItem.desiredPrice == apiCartItem.originalPrice){
        when (appliedDiscount){
            is Discount.FlashSale -> appliedDiscount.price
            is Discount.SecondProductDiscount -> appliedDiscount.price
            else -> apiCartItem.desiredPrice
        } ?: apiCartItem.desiredPrice
    }else apiCartItem.desiredPrice

    // Profit follows the same condition as the current price, with finalProfit as the fallback
    // when the prices differ, the discount has no profit, or the discount is of another type.
    val currentProfit = if(apiCartItem.desiredPrice == apiCartItem.originalPrice) {
        when (appliedDiscount){
            is Discount.FlashSale -> appliedDiscount.profit
            is Discount.SecondProductDiscount -> appliedDiscount.profit
            else -> apiCartItem.finalProfit
        } ?: apiCartItem.finalProfit
    }else apiCartItem.finalProfit

    // Only flash-sale and second-product discounts yield an original price; every other case gives
    // null. For a flash sale with a price, the helper returns originalPrice whether or not it
    // equals finalPrice. For a flash sale without a price, the helper returns null when the two
    // are equal. For a second-product discount with a price, the result is the per-item value,
    // such as 300 / 3 = 100.
    val originalPrice = when (appliedDiscount) {
        is Discount.FlashSale -> {
            if (appliedDiscount.price != null) {
                apiCartItem.getOriginalPriceOrDefault {
                    apiCartItem.finalPrice
                }
            }else apiCartItem.getOriginalPriceOrDefault {null}
        }
        is Discount.SecondProductDiscount -> {
            if (appliedDiscount.price != null)
                apiCartItem.originalPrice / apiCartItem.quantity else null
        }
        else -> null
    }

    // An original profit is kept only for a flash sale carrying its own profit; everything else
    // leaves it null.
    val originalProfit = when (appliedDiscount) {
        is Discount.FlashSale -> if (appliedDiscount.profit != null) apiCartItem.originalProfit else null
        is Discount.SecondProductDiscount -> null
        else -> null
    }

    // Falls back to the per-item original price when no sale or second-product price exists; the
    // result becomes minimumPrice.
    val finalPrice = when (appliedDiscount) {
        is Discount.FlashSale -> appliedDiscount.price
        is Discount.SecondProductDiscount -> appliedDiscount.price
        else -> apiCartItem.originalPrice / apiCartItem.quantity
    } ?: (apiCartItem.originalPrice / apiCartItem.quantity)

    // The per-item amount saved by a second-product discount is the per-item original price minus
    // the discount price, e.g. 300 / 3 - 70 = 30. It is null for every other discount or when that
    // price is null.
    val secondProductDeflatedPrice = (appliedDiscount as? Discount.SecondProductDiscount)?.price?.let {
        apiCartItem.originalPrice / apiCartItem.quantity - it
    }

    // basePrice takes originalPricePerItem unchanged, while minimumPrice and discountValue carry
    // the derived values. A null country code gives EGP; otherwise the currency comes from
    // CountryResolver.
    return CartItem(
        currentProfit = Price(currentProfit),
        originalProfit = originalProfit?.let { Price(it) },
        productName = apiCartItem.name,
        productPicture = apiCartItem.picture.toImage(),
        currentPrice = Price(currentPrice),
        originalPrice = originalPrice?.let { Price(it)},
        basePrice = Price(apiCartItem.originalPricePerItem),
        productBusinessId = apiCartItem.id,
        productId = apiCartItem.productId,
        quantity = apiCartItem.quantity,
        attributes = apiVariantAttributesTransform(apiCartItem.attributes),
        currency = countryCode?.let { CountryResolver.retrieveMultitenancyEnabledCountriesFromIsoCode3(it).currency } ?: EGP,
        appliedDiscount = appliedDiscount,
        flashSale = apiCartItem.flashSale?.transform(),
        secondProductDiscount = apiCartItem.secondProductDiscount?.transform(),
        minimumPrice = Price(finalPrice),
        discountValue =  secondProductDeflatedPrice?.let {
            Price(it) },
        profitVatPerItem = apiCartItem.vatPerItem?.let {
            // vatPerItem is optional in this shape, so profitVatPerItem stays null when the API
            // omits it.
            Price(it) },
        quantityDiscount = apiCartItem.quantityDiscount?.transform(),
        availabilityInfo = apiCartItem.availabilityInfo.transform(apiCartItem.isAvailableToSeller)
    )
}

/**
 * Maps the V2 shape, whose price and profit fields are already per item, so nothing is divided by
 * quantity. Otherwise it follows the same rules as the ApiCartItem mapping, with the discount and
 * the four price and profit values computed by the private helpers below.
 */
internal fun ApiCartItemV2.transform(countryCode: String?, isQuantityDiscountEnabled : Boolean): CartItem {
    val apiCartItem = this

    // The discount must be resolved first, since every later value branches on its type.
    val appliedDiscount = getAppliedDiscount(apiCartItem, isQuantityDiscountEnabled)
    val currentPrice = getCurrentPrice(apiCartItem, appliedDiscount)
    val currentProfit =  getCurrentProfit(apiCartItem, appliedDiscount)

    val originalPricePerItem =  getOriginalPrice(apiCartItem, appliedDiscount)
    val originalProfitPerItem =  getOriginalProfit(apiCartItem, appliedDiscount)

    // Uses originalPricePerItem as is, since it is already a per-item price. This value is also
    // the fallback when the discount has no price.
    val finalPricePerItem =  when (appliedDiscount) {
        is Discount.FlashSale -> appliedDiscount.price
        is Discount.SecondProductDiscount -> appliedDiscount.price
        else -> apiCartItem.originalPricePerItem
    } ?: (apiCartItem.originalPricePerItem)

    // The per-item amount the second product saves, e.g. originalPricePerItem 100 and
    // second-product price 70 give 30.
    val secondProductDeflatedPrice =
        (appliedDiscount as? Discount.SecondProductDiscount)?.price?.let {
            (apiCartItem.originalPricePerItem) - it
        }

    // Unlike the ApiCartItem mapping, vatPerItem is wrapped directly here, so profitVatPerItem is
    // never null.
    return CartItem(
        currentProfit = Price(currentProfit),
        originalProfit = originalProfitPerItem?.let { Price(it) },
        productName = apiCartItem.name,
        productPicture = apiCartItem.picture.toImage(),
        currentPrice = Price(currentPrice),
        originalPrice = originalPricePerItem?.let { Price(it)},
        basePrice = Price(apiCartItem.originalPricePerItem),
        productBusinessId = apiCartItem.id,
        productId = apiCartItem.productId,
        quantity = apiCartItem.quantity,
        attributes = apiVariantAttributesTransform(apiCartItem.attributes),
        currency = countryCode?.let { CountryResolver.retrieveMultitenancyEnabledCountriesFromIsoCode3(it).currency } ?: EGP,
        appliedDiscount = appliedDiscount,
        flashSale = apiCartItem.sale?.transform(),
        secondProductDiscount = apiCartItem.secondProductDiscount?.transform(),
        minimumPrice = Price(finalPricePerItem),
        discountValue =  secondProductDeflatedPrice?.let {
            Price(it) },
        profitVatPerItem = Price(apiCartItem.vatPerItem),
        quantityDiscount = apiCartItem.quantityDiscount?.transform(),
        availabilityInfo = apiCartItem.availabilityInfo.transform(apiCartItem.isAvailableToSeller)
    )
}

/**
 * Uses the same decision table as the first mapping. The result is null unless the discount is
 * applied. A sale becomes FlashSale with null start and end, second-in-placement becomes
 * SecondProductDiscount, and a quantity discount needs the flag plus a non-null price and profit.
 * None gives null.
 */
private fun getAppliedDiscount(
    apiCartItem: ApiCartItemV2,
    isQuantityDiscountEnabled: Boolean
): Discount? {
    return if (apiCartItem.appliedDiscount.isApplied){
        when (apiCartItem.appliedDiscount.type){
            ApiAppliedDiscount.DiscountType.Sale -> {
                if (apiCartItem.appliedDiscount.isApplied){
                    Discount.FlashSale(
                        apiCartItem.appliedDiscount.price,
                        apiCartItem.appliedDiscount.profit,
                        start = null,
                        end = null,
                    )
                }else{
                    null
                }
            }
            ApiAppliedDiscount.DiscountType.SecondInPlacement -> {
                if (apiCartItem.appliedDiscount.isApplied){
                    Discount.SecondProductDiscount(
                        price = apiCartItem.appliedDiscount.price,
                        profit = apiCartItem.appliedDiscount.profit
                    )
                }else{
                    null
                }
            }
            ApiAppliedDiscount.DiscountType.AdditionalQuantity -> {
                if (isQuantityDiscountEnabled) {
                    Discount.AdditionalQuantity(
                        apiCartItem.appliedDiscount.price!!,
                        apiCartItem.appliedDiscount.profit!!
                    )
                } else {
                    null
                }
            }
            ApiAppliedDiscount.DiscountType.None -> null
        }
    }else null
}

/**
 * Returns the sale or second-product price only when desiredPrice equals originalPricePerItem and
 * that discount has a non-null price. In every other case it returns desiredPrice.
 */
private fun getCurrentPrice(
    apiCartItem: ApiCartItemV2,
    appliedDiscount: Discount?
): Double {
    return if (apiCartItem.desiredPrice == apiCartItem.originalPricePerItem) {
        when (appliedDiscount) {
            is Discount.FlashSale -> appliedDiscount.price
            is Discount.SecondProductDiscount -> appliedDiscount.price
            else -> apiCartItem.desiredPrice
        } ?: apiCartItem.desiredPrice
    } else apiCartItem.desiredPrice
}

/**
 * Applies the getCurrentPrice rule to profit, falling back to finalProfitPerItem.
 */
private fun getCurrentProfit(
    apiCartItem: ApiCartItemV2,
    appliedDiscount: Discount?
): Double {
    return if (apiCartItem.desiredPrice == apiCartItem.originalPricePerItem) {
        when (appliedDiscount) {
            is Discount.FlashSale -> appliedDiscount.profit
            is Discount.SecondProductDiscount -> appliedDiscount.profit
            else -> apiCartItem.finalProfitPerItem
        } ?: apiCartItem.finalProfitPerItem
    } else apiCartItem.finalProfitPerItem
}

/**
 * Example: a flash sale with a price, originalPricePerItem 100 and finalPricePerItem 80 gives 100;
 * if both were 100, it gives finalPricePerItem, also 100. A flash sale without a price and with
 * equal values gives null. A second-product discount with a price returns originalPricePerItem.
 */
private fun getOriginalPrice(
    apiCartItem: ApiCartItemV2,
    appliedDiscount: Discount?
): Double? {
    return when (appliedDiscount) {
        is Discount.FlashSale -> {
            if (appliedDiscount.price != null) {
                apiCartItem.getOriginalPriceOrDefault {
                    apiCartItem.finalPricePerItem
                }
            }else apiCartItem.getOriginalPriceOrDefault {null}
        }
        is Discount.SecondProductDiscount -> {
            if (appliedDiscount.price != null)
                apiCartItem.originalPricePerItem else null
        }
        else -> null
    }
}

/**
 * Only a flash sale with a non-null profit keeps originalProfitPerItem; all other cases are null.
 */
private fun getOriginalProfit(
    apiCartItem: ApiCartItemV2,
    appliedDiscount: Discount?
): Double? {
    return when (appliedDiscount) {
        is Discount.FlashSale -> if (appliedDiscount.profit != null) apiCartItem.originalProfitPerItem else null
        is Discount.SecondProductDiscount -> null
        else -> null
    }
}

// Falls back to the given value when the original price equals the final price
private fun ApiCartItem.getOriginalPriceOrDefault(
    block: () -> Double?
): Double? = if (originalPrice == finalPrice) block() else originalPrice

// Falls back to the given value when the original price per item equals the final price per item
private fun ApiCartItemV2.getOriginalPriceOrDefault(
    block: () -> Double?
): Double? = if (originalPricePerItem == finalPricePerItem) block() else originalPricePerItem

/**
 * Sends the seller's chosen unit price, and always marks the item's quantity to be overwritten.
 */
fun ModifiedCartItem.transform() = ApiModifiedCartItem(
    productId = productId,
    quantity = quantity,
    productPrice = productPrice.value,
    overwriteQuantity = true
)

/**
 * Wraps both raw quantity-discount amounts in Price for the domain entity. The CartItem mappings
 * call it only when the API supplies a quantity discount.
 */
private fun ApiQuantityDiscount.transform() = QuantityDiscount(
    price = Price(price),
    profit = Price(profit)
)
