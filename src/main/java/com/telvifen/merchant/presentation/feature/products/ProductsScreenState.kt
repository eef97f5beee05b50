/*
 * Holds everything the products screen shows, as one immutable snapshot that starts from Initial.
 * Nested sealed classes give each variable part one case at a time: how keywords show, the CPA
 * calculator (disabled, calculated or still being filled in) and whether the locking info is
 * expanded. Being a data class, a new state can be derived with copy.
 */
package com.telvifen.merchant.presentation.feature.products

import com.telvifen.country.model.Currency
import com.telvifen.merchant.presentation.base.BaseScreenState
import com.telvifen.merchant.presentation.feature.Screen
import com.telvifen.merchant.presentation.model.DisplayableVariant
import com.telvifen.merchant.utils.Price

data class ProductsScreenState(
    override val showScreen: Screen,
    val showError: Boolean,
    val showLoading: Boolean,
    val displayableVariant: DisplayableVariant?,
    val isOrderNowEnabled: Boolean,
    val saleName: String?,
    val isProductReviewButtonVisible: Boolean,
    val parentCategories: List<String>,
    val quantity: Int,
    val isDecreaseButtonEnabled: Boolean,
    val pricePerPiece: Price,
    val localizedCurrency: String,
    val isCustomerFeedbackButtonAvailable: Boolean,
    val keywords: Keywords,
    val cpaCalculator: CpaCalculator,
    val lockingInfoState: LockingInfoState,
) : BaseScreenState() {

    companion object {
        /**
         * Starts with quantity 1 and the decrease button disabled, ordering enabled, no variant
         * loaded, no keywords, the CPA calculator disabled and the locking info collapsed.
         */
        val Initial: ProductsScreenState = ProductsScreenState(
            showScreen = Screen.NONE,
            showError = false,
            showLoading = false,
            displayableVariant = null,
            isOrderNowEnabled = true,
            saleName = null,
            isProductReviewButtonVisible = false,
            parentCategories = emptyList(),
            quantity = 1,
            isDecreaseButtonEnabled = false,
            pricePerPiece = Price(0),
            localizedCurrency = "",
            isCustomerFeedbackButtonAvailable = false,
            keywords = Keywords.Unavailable,
            cpaCalculator = CpaCalculator.Disabled,
            lockingInfoState = LockingInfoState.Collapsed
        )
    }

    /**
     * SneakPeek and Expanded both carry a keyword list, so the case alone tells the UI how to show
     * it.
     */
    sealed class Keywords {
        object Unavailable: Keywords()
        data class SneakPeek(val keywords: List<String>): Keywords()
        data class Expanded(val keywords: List<String>): Keywords()
    }

    sealed class CpaCalculator {

        object Disabled: CpaCalculator()

        /**
         * Results use Price values, while NotCalculated keeps its inputs as display strings and
         * float positions.
         */
        data class Calculated(
            val sellingPrice: Price,
            val profitPerPiece: Price,
            val deliveryRate: Int,
            val maxCpa: Cpa,
            val shouldShowCautionHint: Boolean,
            val currency: Currency
        ): CpaCalculator() {
            /**
             * Pairs the maximum CPA amount with its own currency.
             */
            data class Cpa(val value: Price, val currency: Currency)
        }

        data class NotCalculated(
            val sellingPrice: String,
            val deliveryRatePosition: Float,
            val minDeliveryRatePosition: Float,
            val maxDeliveryRatePosition: Float,
            val deliveryRate: String,
            val minDeliveryRate: String,
            val maxDeliveryRate:String,
            val priceRange: PriceRange
        ): CpaCalculator() {

            /**
             * Empty is used when there is no recommended selling price range to show.
             */
            sealed class PriceRange {
                data class Recommended(
                    val minSellingPrice: String,
                    val maxSellingPrice: String,
                    val currency: Currency
                ): PriceRange()

                object Empty: PriceRange()
            }
        }

    }

    sealed class LockingInfoState {

        object Expanded : LockingInfoState()

        object Collapsed : LockingInfoState()

        /**
         * The when covers both objects with no else branch, so adding a third state won't compile
         * until it is handled here. As a member extension, it needs a LockingInfoState in scope as
         * the dispatch receiver.
         */
        fun LockingInfoState.toggle(): LockingInfoState {
            return when (this) {
                is Expanded -> Collapsed
                is Collapsed -> Expanded
            }
        }
    }
}
