/*
 * Shows the store's email and phone inputs as two single-line fields with a 20dp gap between them.
 * It holds no state of its own: it displays the values passed in and reports each edit to the
 * caller as a settings event.
 */
package com.telvifen.merchant.feature.stores.dukan

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.telvifen.merchant.common.feature.Field
import com.telvifen.merchant.dukan.feature.settings.DukanSettingsViewEvent
import com.telvifen.merchant.feature.stores.dukan.components.SingleLineField

@Composable
fun EditDukanContactInfo(email: Field.Email, phoneNum: Field.Text, onEvent: (DukanSettingsViewEvent) -> Unit) {
    // Each edit of this field is passed up as EmailChange, carrying the callback's value.
    SingleLineField(
        fieldName = stringResource(com.telvifen.merchant.R.string.stores_dukan_edit_store_email_placeholder),
        value = email.value,
        keyboardType = KeyboardType.Email,
        onChange = {
            onEvent(DukanSettingsViewEvent.EmailChange(it))
        }
    )

    Spacer(modifier = Modifier.size(20.dp))

    // KeyboardType.Number only selects the soft keyboard layout. Edits are passed up as
    // PhoneNumberChange.
    SingleLineField(
        fieldName = stringResource(com.telvifen.merchant.R.string.stores_dukan_edit_store_phone_placeholder),
        value = phoneNum.value,
        keyboardType = KeyboardType.Number,
        onChange = {
            onEvent(DukanSettingsViewEvent.PhoneNumberChange(it))
        }
    )
}
