/*
 * Product list state moves among Loading, Error and Content, where Content holds the selectable
 * variants plus flags that drive the submit action.
 */
package com.telvifen.merchant.dukan.feature.products

sealed class DukanProductsScreenState {

    data class Content(

        val productSkuToBeAdded: String,
        val isSubmitEnabled: Boolean,
        val products: List<SelectableVariant>,
        val isSubmitting: Boolean

    ) : DukanProductsScreenState() {
        /**
         * mongoId is internal, so code outside this module can read only the display fields.
         */
        data class SelectableVariant(
            internal val mongoId: String,
            val image: String,
            val sku: String,
            val name: String,
            val description: String,
            val price: String,
            val isAdded: Boolean,
            val isEnabled: Boolean
        )
    }

    object Loading : DukanProductsScreenState()
    object Error : DukanProductsScreenState()

    companion object {
        /**
         * Initial is the same object as Loading, so a fresh screen starts out loading.
         */
        val Initial = Loading
    }
}
