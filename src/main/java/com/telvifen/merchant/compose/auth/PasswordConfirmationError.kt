/*
 * Shows one warning row for a password confirmation mismatch: a warning icon, an 8 dp gap, then
 * the matching-rule string at 16 sp, with icon and text both in Red. It takes no parameters and
 * has no state, so callers show or hide the message only by whether they compose this function at
 * all.
 */
package com.telvifen.merchant.compose.auth

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telvifen.base.theme.Red
import com.telvifen.merchant.R

@Composable
internal fun PasswordConfirmationError() {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // No content description; the Red text beside it carries the message.
        Icon(
            painter = painterResource(R.drawable.ic_warning_new),
            contentDescription = null,
            tint = Red
        )
        // Same 8 dp icon-to-label gap as the rule rows in PasswordErrors, so both messages line up
        // when stacked.
        Spacer(Modifier.width(8.dp))
        Text(text = stringResource(R.string.signup_password_rule_matching), color = Red, fontSize = 16.sp)
    }
}
