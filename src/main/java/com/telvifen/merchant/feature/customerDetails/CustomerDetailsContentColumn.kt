/*
 * Renders the customer details form as a Scaffold holding a scrollable column of fields, followed
 * by a save button. Each text field reports an edit by wrapping the new value in its matching
 * CustomerDetailsViewEvent and passing it to onEvent. The save button sends SaveClicked. The city
 * field instead receives the bottom sheet state and coroutine scope, so its selection is not
 * routed through onEvent here.
 */
package com.telvifen.merchant.feature.customerDetails

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.telvifen.base.theme.TelvifenButton
import com.telvifen.checkout.domain.model.CustomerDetails
import com.telvifen.merchant.R
import com.telvifen.merchant.presentation.feature.checkout.CustomerDetailsViewEvent
import kotlinx.coroutines.CoroutineScope

/**
 * Internal entry point that passes all four parameters unchanged into the column inside the
 * Scaffold content slot.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun ComposeCustomerDetailsContent(
    customerDetails: CustomerDetails,
    onEvent: (CustomerDetailsViewEvent) -> Unit,
    modalBottomSheetState: ModalBottomSheetState,
    scope: CoroutineScope
) {
    Scaffold(
        content = { CustomerDetailsContentColumn(customerDetails, onEvent, modalBottomSheetState, scope) }
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun CustomerDetailsContentColumn(
    customerDetails: CustomerDetails,
    onEvent: (CustomerDetailsViewEvent) -> Unit,
    modalBottomSheetState: ModalBottomSheetState,
    scope: CoroutineScope
) {
    // rememberScrollState keeps the scroll position across recompositions, so the form can scroll
    // when its fields are taller than the screen.
    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
        // remember(onEvent) reuses the same callback while onEvent stays the same, so the field
        // does not get a new lambda on each recomposition; a new onEvent rebuilds it.
        ComposeFullName(customerDetails.fullName, remember(onEvent) { {
            onEvent(CustomerDetailsViewEvent.FullNameUpdated(it))
        } })
        ComposePhoneNumber(customerDetails.phoneNumber, remember(onEvent) { {
            onEvent(CustomerDetailsViewEvent.PhoneNumberUpdated(it))
        } })
        ComposeAlternativePhoneNumber(customerDetails.phoneNumber2, remember(onEvent) { {
            onEvent(CustomerDetailsViewEvent.AlternatePhoneNumberUpdated(it))
        } })
        // Only the province location is displayed here, and no update callback is given.
        ComposeCities(customerDetails.province.location, modalBottomSheetState, scope)
        ComposeAddress(customerDetails.address, remember(onEvent) { {
            onEvent(CustomerDetailsViewEvent.AddressUpdated(it))
        } })

        ComposeNotes(customerDetails.notes, remember(onEvent) { {
            onEvent(CustomerDetailsViewEvent.NotesUpdated(it))
        } })
        // SaveClicked carries no field values of its own.
        TelvifenButton(
            onClick = remember(onEvent) { { onEvent(CustomerDetailsViewEvent.SaveClicked) } },
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp)
        ) {
            Text(
                text = stringResource(id = R.string.save)
            )
        }
    }
}
