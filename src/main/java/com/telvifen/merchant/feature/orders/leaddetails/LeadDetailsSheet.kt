/*
 * Renders a read-only summary of one lead: a centred title, a left-aligned stack of label and
 * value rows built from the given LeadParcelable, and a full-width button. It holds no state of
 * its own; it only reads the lead and passes the button click straight to the caller's onOkClick,
 * so closing or navigating is up to the caller.
 */
package com.telvifen.merchant.feature.orders.leaddetails

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.telvifen.design.component.SecondaryButton
import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.bold
import com.telvifen.merchant.R
import com.telvifen.merchant.compose.bottomsheet.DataRow
import com.telvifen.merchant.feature.orders.getColors
import com.telvifen.merchant.feature.orders.localizedName
import com.telvifen.merchant.feature.orders.model.LeadParcelable

@Composable
fun LeadDetailsSheet(lead: LeadParcelable, onOkClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 22.dp, vertical = 32.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Text(
            text = stringResource(R.string.leads_details_title),
            style = DSTheme.typography.heading2.bold,
            color = DSTheme.colors.content.light
        )

        Spacer(modifier = Modifier.height(20.dp))

        // The inner column switches to start alignment so the rows line up on the left while the
        // outer column centres its other children; spacedBy puts 12 dp only between rows, not
        // before the first or after the last.
        Column(
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Numeric identifiers get a leading '#', so a leadId of 1042 shows as #1042, while the
            // date and names are shown unchanged.
            DataRow(label = stringResource(R.string.leads_details_lead_id), value = "#${lead.leadId}")
            DataRow(label = stringResource(R.string.leads_details_lead_received), value = lead.date)
            // Status is the only row with its own colour: the text comes from localizedName and is
            // coloured with the content colour that getColors returns for that status.
            DataRow(
                label = stringResource(R.string.leads_details_lead_status),
                value = lead.status.localizedName(),
                valueColor = lead.status.getColors().content
            )
            DataRow(label = stringResource(R.string.leads_details_ad_name), value = lead.adName)
            DataRow(label = stringResource(R.string.leads_details_ad_id), value = "#${lead.adId}")
            DataRow(label = stringResource(R.string.leads_details_ad_group_id), value = "#${lead.adGroupId}")
            DataRow(label = stringResource(R.string.leads_details_campaign_name), value = lead.campaignName)
            DataRow(label = stringResource(R.string.leads_details_campaign_id), value = "#${lead.campaignId}")
        }

        Spacer(modifier = Modifier.height(32.dp))

        // The button only forwards onOkClick and does not dismiss anything itself.
        SecondaryButton(
            modifier = Modifier
                .fillMaxWidth(),
            text = stringResource(R.string.leads_details_button),
            onClick = onOkClick
        )

    }
}
