/*
 * Shows a from/to date range as two picker fields split by a dash icon, each sharing a dialog
 * state with one of the DatePicker dialogs below the row. Picked dates go up through callbacks;
 * the fields change only when the caller passes new strings back.
 */
package com.telvifen.merchant.feature.orders

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.telvifen.base.compose.DatePicker
import com.telvifen.base.compose.rememberDialogState
import com.telvifen.base.theme.BorderColor
import com.telvifen.merchant.R
import com.telvifen.merchant.compose.base.DatePickerField
import com.telvifen.merchant.localization.StringsResource
import com.telvifen.merchant.utils.DateTools

@Composable
fun DateFilter(
    modifier: Modifier = Modifier,
    fromDate: String,
    toDate: String,
    onFromDatePicked: (String) -> Unit,
    onToDatePicked: (String) -> Unit,
) {
    // Separate states let each dialog open alone; both start closed.
    val openFromDialog = rememberDialogState(false)
    val openToDialog = rememberDialogState(false)
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        DatePickerField(dialogState = openFromDialog, initialDate = fromDate, text = StringsResource.FromDate)
        Icon(
            painter = painterResource(id = R.drawable.ic_outline_horizontal_rule_24),
            contentDescription = null,
            tint = MaterialTheme.colors.BorderColor
        )
        DatePickerField(dialogState = openToDialog, initialDate = toDate, text = StringsResource.ToDate)
    }

    // Starts at the date parsed from the shown string, so fromDate must be in the form
    // DateTools.fromDisplay reads.
    DatePicker(dialogState = openFromDialog, initDate = DateTools.fromDisplay(fromDate).date) {
        // Sends the picked value up as its toString text; nothing is kept here.
        onFromDatePicked(it.toString())
    }

    DatePicker(dialogState = openToDialog, initDate = DateTools.fromDisplay(toDate).date) {
        onToDatePicked(it.toString())
    }
}
