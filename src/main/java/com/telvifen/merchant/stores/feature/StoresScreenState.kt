/*
 * The stores screen is loading, failed, or loaded with stores, the selected country and flags for
 * guide expansion and Dukan visibility.
 */
package com.telvifen.merchant.stores.feature

import com.telvifen.country.model.Country

sealed class StoresScreenState {

    object Loading : StoresScreenState()
    data class Loaded(
        val stores: List<DisplayableStore>,
        val selectedCountry: Country,
        val isGuideExpanded: Boolean,
        val shouldShowDukan: Boolean,
    ) : StoresScreenState()

    object Error : StoresScreenState()
}
