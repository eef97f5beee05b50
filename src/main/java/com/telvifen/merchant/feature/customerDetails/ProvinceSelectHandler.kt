/*
 * Handles a province pick by reporting the province's location and shipping revenue to onEvent as
 * a ProvinceUpdated event, and then hiding the bottom sheet.
 */
package com.telvifen.merchant.feature.customerDetails

import androidx.compose.material.ModalBottomSheetState
import com.telvifen.checkout.domain.model.CustomerDetails
import com.telvifen.experience.provinces.domain.entity.Province
import com.telvifen.merchant.presentation.feature.checkout.CustomerDetailsViewEvent
import com.telvifen.merchant.utils.Price
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ProvinceSelectHandler(
    private val onEvent: (CustomerDetailsViewEvent) -> Unit,
    private val scope: CoroutineScope,
    private val state: ModalBottomSheetState
) : (Province) -> Unit {
    override fun invoke(province: Province) {
        onEvent(
            CustomerDetailsViewEvent.ProvinceUpdated(
                CustomerDetails.Province(
                    province.location,
                    Price(province.shippingRevenue)
                )
            )
        )
        // hide() suspends while the sheet animates, so it runs in a launched coroutine; the event
        // has already been sent and does not wait for the sheet to close.
        scope.launch { state.hide() }
    }
}
