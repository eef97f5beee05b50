/*
 * Models a product-suggestion notification as a sealed hierarchy: Loading first, then Content,
 * which is either Unavailable or Available. Both Content variants also implement
 * NotificationCenterViewState.Notification, so they can appear as notification center entries, and
 * both set isBadged to false.
 */
package com.telvifen.merchant.presentation.feature.notificationcenter.suggestions

import com.telvifen.country.model.Currency
import com.telvifen.merchant.presentation.feature.notificationcenter.NotificationCenterViewState

sealed interface NotificationCenterProductSuggestionViewState {
    object Loading : NotificationCenterProductSuggestionViewState

    /**
     * Init carries only this sealed subset, so it can never start a view with Loading.
     */
    sealed interface Content : NotificationCenterProductSuggestionViewState {
        object Unavailable :
            Content,
            NotificationCenterViewState.Notification {
            override val isBadged = false
        }

        data class Available(
            val receivedAt: String,
            val products: List<Product>,
            val selectedProductIndex: Int,
            val isPreviousButtonEnabled: Boolean,
            val isNextButtonEnabled: Boolean,
            val isProductImageClickable: Boolean,
            val isProductViewButtonVisible: Boolean,
        ) : Content,
            NotificationCenterViewState.Notification {
            override val isBadged = false

            /**
             * Prices and profit are held as strings; confirmationRate and deliveryRate may be
             * null.
             */
            data class Product(
                val id: String,
                val sku: String,
                val name: String,
                val image: String,
                val currency: Currency,
                val sellingPrice: String,
                val profit: String,
                val confirmationRate: String?,
                val deliveryRate: String?,
                val isFavourite: Boolean,
            )
        }
    }

    companion object {
        /**
         * Initial is the same object as Loading, so a fresh suggestion begins in the loading
         * state.
         */
        val Initial = Loading
    }
}
