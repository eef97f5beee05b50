/*
 * Screen states for store creation: an editable Form, a data-less Submitting state, and Created
 * with the store URL.
 */
package com.telvifen.merchant.dukan.feature.createstore

sealed class CreateDukanStoreScreenState {
    data class Form(
        val storeName: String,
        val storeUrl: String,
        val consentCheckbox: Boolean,
        val isSubmitEnabled: Boolean,
    ) : CreateDukanStoreScreenState()

    object Submitting : CreateDukanStoreScreenState()

    data class Created(val url: String) : CreateDukanStoreScreenState()

    companion object {
        /**
         * Starts empty with consent unchecked, so submit is disabled and the URL shows a
         * placeholder.
         */
        val initial =
            Form(
                storeName = "",
                storeUrl = "https://example.dukan.shop",
                consentCheckbox = false,
                isSubmitEnabled = false,
            )
    }
}
