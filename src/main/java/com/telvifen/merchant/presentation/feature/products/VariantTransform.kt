/*
 * Turns init's zipped load results into the DisplayableVariant shown on screen. It first stores
 * the raw group on the presenter and builds the base display model. It then picks the current and
 * old price and profit by discount type, and drops the pricing range when that feature is off.
 * Before formatting quantity discount prices, it writes the locale's currency name into presenter
 * state, because asLocalizedCurrency reads that name from state.
 */
package com.telvifen.merchant.presentation.feature.products

import com.telvifen.merchant.cart.domain.model.CartItem
import com.telvifen.merchant.localepreference.domain.model.Locale
import com.telvifen.merchant.presentation.base.isVariantInCart
import com.telvifen.merchant.presentation.model.DisplayableDiscount
import com.telvifen.merchant.presentation.model.DisplayableVariant
import com.telvifen.merchant.presentation.model.transform
import com.telvifen.merchant.utils.Price
import com.telvifen.product.domain.model.VariantGroup

internal class VariantTransform(
    private val presenter: ProductDetailsPresenter,
    private val pricingRangeEnabled: Boolean
) : (
    List<CartItem>,
    VariantGroup,
    Boolean,
    Boolean,
    Locale
) -> DisplayableVariant {

    override fun invoke(
        cart: List<CartItem>,
        latestVariant: VariantGroup,
        hasStores: Boolean,
        isSkuAvailabilityEnabled: Boolean,
        dbLocale: Locale
    ): DisplayableVariant {
        // Stored before anything else, on every load including variant switches, so presenter code
        // that reads variant after init sees this group.
        presenter.variant = latestVariant
        val variant = latestVariant.transform(
            isAddedInCart = cart.isVariantInCart(latestVariant),
            shouldShowAddToStoreCTA = hasStores,
            isSkuAvailabilityUserFeatureEnabled = isSkuAvailabilityEnabled
        )

        // A SecondProduct discount with price 80 on a variant priced 100 gives a price of 80 and
        // an old price of 100. Without a discount price, it gives 100 and null. A flash sale keeps
        // the transformed price and originalPrice, and any other case uses the variant price for
        // both.
        val productPrice: Price = when (val discount = variant.discount) {
            is DisplayableDiscount.FlashSale -> variant.price
            is DisplayableDiscount.SecondProduct -> discount.price ?: variant.price
            else -> variant.price
        }
        val productOldPrice: Price? = when (val discount = variant.discount) {
            is DisplayableDiscount.FlashSale -> variant.originalPrice
            is DisplayableDiscount.SecondProduct -> if (discount.price != null) variant.price else null
            else -> variant.price
        }
        // Profit follows the same rules as price, with the SecondProduct profit taking the place
        // of the discount price.
        val productProfit = when (val discount = variant.discount) {
            is DisplayableDiscount.FlashSale -> variant.profit
            is DisplayableDiscount.SecondProduct -> discount.profit ?: variant.profit
            else -> variant.profit
        }
        val productOldProfit = when (val discount = variant.discount) {
            is DisplayableDiscount.FlashSale -> variant.originalProfit
            is DisplayableDiscount.SecondProduct -> if (discount.profit != null) variant.profit else null
            else -> variant.profit
        }

        // When the feature is off the range is null, which also makes cpaCalculatorInit show an
        // empty price range.
        val productProfitRange = if (pricingRangeEnabled) {
            variant.pricingRange
        } else {
            null
        }
        val mutatedState = (presenter.state.value as ProductsScreenState).copy(
            localizedCurrency = when (dbLocale) {
                Locale.English -> variant.currency.englishName
                Locale.Arabic -> variant.currency.arabicShortName
            },
        )
        // Applied before the quantity discount prices below, because asLocalizedCurrency reads
        // localizedCurrency from the presenter's current state.
        presenter.updateState(mutatedState)

        // Null without a quantity discount. Otherwise both price fields show the one-piece price,
        // and the quantity buttons later replace them.
        val quantityDiscountPrices = variant.quantityDiscount?.let {
            with(presenter) {
                val model = variant.discount
                DisplayableVariant.QuantityDiscountPrices(
                    pricePerPiece = productPrice.asLocalizedCurrency(),
                    totalPrice = productPrice.asLocalizedCurrency(),
                    totalProfit = productProfit.asLocalizedCurrency(),
                    originalPrice = if (model != null && productOldPrice != null) {
                        productOldPrice.asLocalizedCurrency()
                    } else {
                        null
                    },
                    originalProfit = if (model != null && productOldProfit != null) {
                        productOldProfit.asLocalizedCurrency()
                    } else {
                        null
                    },
                )
            }
        }

        return variant.copy(
            price = productPrice,
            originalPrice = productOldPrice,
            profit = productProfit,
            originalProfit = productOldProfit,
            pricingRange = productProfitRange,
            quantityDiscountPrices = quantityDiscountPrices,
        )
    }
}
