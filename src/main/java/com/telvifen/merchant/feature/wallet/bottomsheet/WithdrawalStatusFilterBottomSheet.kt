/*
 * Shows a filter sheet body with a title, one checkbox row for each status passed in, and an apply
 * button. The row and its checkbox both call onToggle with the same status, so a tap on either
 * toggles that status. The checked state is read only from selectedStatuses, which the caller must
 * update for a tick to appear.
 */
package com.telvifen.merchant.feature.wallet.bottomsheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.telvifen.base.stringValue
import com.telvifen.design.component.PrimaryButton
import com.telvifen.design.component.PrimaryCheckbox
import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.bold
import com.telvifen.merchant.R
import com.telvifen.merchant.feature.wallet.localizedName
import com.telvifen.merchant.localization.StringsResource
import com.telvifen.merchant.wallet.domain.model.Status

/**
 * One checkbox per filterable status. Toggles are only reported through onToggle; the list is
 * filtered once onApply is tapped.
 */
@Composable
fun WithdrawalStatusFilterBottomSheet(
    statuses: List<Status>,
    selectedStatuses: List<Status>,
    onToggle: (Status) -> Unit,
    onApply: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 22.dp, vertical = 32.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(
            text = StringsResource.Filter.stringValue(),
            color = DSTheme.colors.content.light,
            style = DSTheme.typography.heading2.bold,
        )
        // Only the statuses passed in get rows. A status that is in selectedStatuses but not in
        // statuses stays selected but is not shown.
        statuses.forEach { status ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onToggle(status) },
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Checked means membership in the list. Each row scans selectedStatuses, and
                // duplicates in that list change nothing.
                PrimaryCheckbox(
                    isChecked = status in selectedStatuses,
                    onCheckedChange = { onToggle(status) },
                )
                Text(text = status.localizedName(), style = DSTheme.typography.body2, color = DSTheme.colors.content.main)
            }
        }
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.wallet_transaction_filter_apply),
            onClick = onApply,
        )
    }
}
