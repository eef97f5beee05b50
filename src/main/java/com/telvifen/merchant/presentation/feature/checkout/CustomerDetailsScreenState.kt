/*
 * Immutable customer details screen state; every property has a default, so Initial is the loading
 * state with no provinces and no customer details yet.
 */
package com.telvifen.merchant.presentation.feature.checkout

import com.telvifen.checkout.domain.model.CustomerDetails
import com.telvifen.experience.provinces.domain.entity.Province
import com.telvifen.merchant.presentation.base.BaseScreenState

data class CustomerDetailsScreenState(
    val provinces: List<Province> = emptyList(),
    val customerDetails: CustomerDetails? = null,
    val isLoading: Boolean = true
) : BaseScreenState() {
    companion object {
        val Initial = CustomerDetailsScreenState()
    }
}
