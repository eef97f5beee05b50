/*
 * Check-mark image that sends the SubmitPhoneNumber event through onEvent when clicked; it holds
 * no state and leaves handling of the submission to whoever supplies onEvent.
 */
package com.telvifen.merchant.component.auth

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.telvifen.merchant.R
import com.telvifen.merchant.feature.phonenumberverification.PhoneNumberVerificationViewEvent
import com.telvifen.merchant.feature.phonenumberverification.PhoneNumberVerificationViewEvent.SubmitPhoneNumber

@Composable
internal fun PhoneNumberSubmitIcon(
    onEvent: (event: PhoneNumberVerificationViewEvent) -> Unit,
) {
    Image(
        modifier = Modifier
            .padding(start = 0.dp, top = 0.dp, end = 10.dp, bottom = 0.dp)
            .clickable {
                onEvent(
                    SubmitPhoneNumber
                )
            },
        painter = painterResource(
            id = R.drawable.ic_check,
        ),
        contentDescription = null,
    )
}
