/*
 * Renders a status card for a store whose activation is still in progress. PendingDukanStore draws
 * a header and a divider, then a centred line that puts the given store name into a string
 * resource, then three ActivationStateItem rows. The done flags of those rows are fixed in code:
 * the first two always show as finished and the third always shows as still running, so the card
 * never changes with any state. Each row chooses between a checkmark and a spinning indicator from
 * its flag alone.
 */
package com.telvifen.merchant.feature.stores.dukan

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.telvifen.design.component.HorizontalDivider
import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.bold
import com.telvifen.design.theme.medium
import com.telvifen.merchant.R

@Composable
private fun ActivationStateItem(
    @StringRes title: Int,
    @StringRes description: Int,
    isDone:Boolean
){
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start){
        // The checkmark and the spinner share the 30dp size and the success colour, so the title
        // text starts at the same offset whether the step is done or not.
        if (isDone){
            Icon(
                painterResource(id = R.drawable.ic_checkmark),
                null,
                modifier = Modifier.size(30.dp),
                DSTheme.colors.semantic.success.content
            )
        }else{
            // Padding of 3dp inside the 30dp box draws the ring within about 24dp while the slot
            // stays 30dp, matching the footprint of the checkmark icon.
            androidx.compose.material.CircularProgressIndicator(
                modifier = Modifier
                    .size(30.dp)
                    .padding(3.dp),
                color = DSTheme.colors.semantic.success.content,
                strokeWidth = 1.dp
            )
        }
        Spacer(modifier = Modifier.size(10.dp))
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Text(text = stringResource(id = title), color = DSTheme.colors.content.main, style = DSTheme.typography.caption.bold)
            Spacer(modifier = Modifier.size(5.dp))
            Text(text = stringResource(id = description), color = DSTheme.colors.content.medium, style = DSTheme.typography.caption2.medium)
        }
    }
}
@Composable
fun PendingDukanStore(
    storeName: String
){
    Column(
        modifier = Modifier
            .background(DSTheme.colors.background.extraLight, shape = DSTheme.shapes.small)
            .padding(12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        CreateAndPendingDukanStoreHeader()
        HorizontalDivider()
        Spacer(modifier = Modifier.size(12.dp))
        // The store name fills the format argument of the string resource, and an empty name still
        // renders the surrounding text.
        Text(text = stringResource(id = R.string.stores_pending_dukan,storeName), modifier = Modifier.fillMaxWidth(), color = DSTheme.colors.content.main, style = DSTheme.typography.body2.bold, textAlign = TextAlign.Center)
        Spacer(modifier = Modifier.size(16.dp))
        ActivationStateItem(R.string.stores_accepting_requests,R.string.stores_done,true)
        Spacer(modifier = Modifier.size(16.dp))
        ActivationStateItem(R.string.stores_preparing_settings,R.string.stores_done,true)
        Spacer(modifier = Modifier.size(16.dp))
        // Only this step is passed false, so it is the one row drawn with a spinner.
        ActivationStateItem(R.string.stores_validating_store_name,R.string.stores_one_two_working_days,false)
        Spacer(modifier = Modifier.size(16.dp))

    }
    // This spacer sits outside the Column, so its 16dp gap falls after the card's background, in
    // whatever layout calls this function.
    Spacer(modifier = Modifier.size(16.dp))

}
