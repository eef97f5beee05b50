/*
 * Shows the localized Confirm string as bold 14sp text, and the RowScope receiver means it can
 * only be called from inside a Row's content.
 */
package com.telvifen.merchant.feature.customerDetails

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.telvifen.base.stringValue
import com.telvifen.merchant.localization.StringsResource

@Composable
fun RowScope.ConfirmLabel() {
    // No modifier is passed, so the label takes its natural width within the row.
    Text(
        text = StringsResource.Confirm.stringValue(),
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
    )
}
