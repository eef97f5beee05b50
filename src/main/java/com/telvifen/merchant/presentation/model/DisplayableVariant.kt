/*
 * Models everything a product variant screen displays: identity, prices and profits, media,
 * attributes, discounts, stock, locking and SKU performance states, and two call-to-action
 * buttons. The updateAndReplace extension swaps a changed variant into a list by id. CTA.copy lets
 * callers update a button without knowing its subtype. Nested types hold locking stock details and
 * quantity-discount amounts as text.
 */
package com.telvifen.merchant.presentation.model

import com.telvifen.country.model.Currency
import com.telvifen.merchant.utils.Price
import com.telvifen.product.domain.model.Attribute
import com.telvifen.product.domain.model.BaseVariant
import com.telvifen.product.domain.model.ProductAvailability

/**
 * Returns a new list of the same size and order in which every element whose id equals
 * newVariant.id is replaced; if no id matches, the contents are unchanged.
 */
fun List<DisplayableVariant>.updateAndReplace(newVariant: DisplayableVariant): List<DisplayableVariant> =
    map { oldVariant ->
        if (newVariant.id == oldVariant.id) newVariant else oldVariant
    }

data class DisplayableVariant(
    val id: String,
    val businessId: String,
    val isExpired: Boolean,
    val addToCartCTA: CTA.AddToCart,
    val addToStoreCTA: CTA.AddToStore,
    val hasOtherVariants: Boolean,
    val isFavourited: Boolean,
    val isLockedForMe: Boolean = false,
    val lockingAvailability: LockingAvailability,
    val isOrderable: Boolean,
    val productAvailability: ProductAvailability,
    val price: Price,
    val originalPrice: Price? = null,
    val purchasePrice: Price,
    val name: String,
    val description: String? = null,
    val specifications: String? = null,
    val instructions: String? = null,
    val variantGroupId: String? = null,
    val embeddedVideos: List<String> = emptyList(),
    val category: String,
    val profit: Price,
    val originalProfit: Price? = null,
    val currency: Currency,
    val media: List<DisplayableMedia>,
    val images: List<DisplayableMedia.Image> = emptyList(),
    val videos: List<DisplayableMedia.Video> = emptyList(),
    val allAttributes: List<Attribute> = emptyList(),
    val attributes: List<Attribute> = emptyList(),
    val variants: List<BaseVariant> = emptyList(),
    val discount: DisplayableDiscount? = null,
    val pricingRange: DisplayablePricingRange? = null,
    val stockAvailabilityState: DisplayableStockAvailabilityState,
    val skuPerformanceState: DisplayableSkuPerformanceState,
    val quantityDiscount: Price? = null,
    val quantityDiscountPrices: QuantityDiscountPrices? = null,
    val keywords: List<String> = emptyList()
) {

    // Button state shared by both call-to-action kinds; each subtype overrides all three
    // properties.
    sealed class CTA(
        open val isVisible: Boolean,
        open val isEnabled: Boolean,
        open val state: State
    ) {
        enum class State {
            Idle,
            Pending,
            Completed
        }

        data class AddToStore(
            override val isVisible: Boolean,
            override val isEnabled: Boolean,
            override val state: State
        ) : CTA(isVisible, isEnabled, state)

        /**
         * Add-to-cart is always visible, because it passes true to the base class and takes no
         * visibility parameter.
         */
        data class AddToCart(
            override val isEnabled: Boolean,
            override val state: State
        ) : CTA(true, isEnabled, state)

        // Copies the concrete subtype; null arguments keep the current values.
        fun copy(
            isVisible: Boolean? = null,
            isEnabled: Boolean? = null,
            state: State? = null
        ): CTA {
            /**
             * For an AddToCart, isVisible is ignored, so copy(isVisible = false) still returns a
             * visible button.
             */
            return when (this) {
                is AddToCart -> copy(isEnabled = isEnabled ?: this.isEnabled, state = state ?: this.state)
                is AddToStore -> copy(
                    isVisible = isVisible ?: this.isVisible,
                    isEnabled = isEnabled ?: this.isEnabled,
                    state = state ?: this.state
                )
            }
        }
    }

    // Returns null when images is empty; the media list is not consulted.
    fun getMainImage(): DisplayableMedia.Image? {
        return images.firstOrNull()
    }

    // Locking details as display text; stockDetails and both remaining times may be null.
    data class LockingAvailability(
        val stockDetails: StockDetails?,
        val remainingTimeInDays: String?,
        val remainingTimeInHours: String?,
        val lowDays: Boolean,
        val isExpired: Boolean
    ) {
        /**
         * Piece counts are preformatted strings, while soldPercentage stays numeric.
         */
        data class StockDetails(
            val soldPieces: String,
            val remainingPieces: String,
            val totalPieces: String,
            val soldPercentage: Float,
            val isSoldOut: Boolean
        )
    }

    // Quantity-discount amounts as preformatted strings; only the original price and profit are
    // nullable.
    data class QuantityDiscountPrices(
        val pricePerPiece: String,
        val totalPrice: String,
        val totalProfit: String,
        val originalPrice: String?,
        val originalProfit: String?
    )
}
