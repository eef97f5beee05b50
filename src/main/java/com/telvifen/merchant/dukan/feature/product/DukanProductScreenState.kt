/*
 * Product editing screen states: Loading until init finishes, Error if it fails, and Content
 * holding text and prices as strings plus busy and submit flags.
 */
package com.telvifen.merchant.dukan.feature.product

import com.telvifen.country.model.Currency
import com.telvifen.merchant.presentation.model.DisplayableMedia

sealed class DukanProductScreenState {
    object Loading : DukanProductScreenState()

    object Error : DukanProductScreenState()

    data class Content(
        val isSubmitEnabled: Boolean,
        val isSubmitting: Boolean,
        val isUpdatingImages: Boolean,
        val title: String,
        val description: String,
        val sellingPrice: String,
        val originalPrice: String,
        val images: List<DisplayableMedia>,
        val currency: Currency
    ) : DukanProductScreenState()

    companion object {
        /**
         * Screen starts in Loading.
         */
        val Initial = Loading
    }
}
