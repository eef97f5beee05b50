/*
 * Two Compose header blocks for store info screens: one with a fixed title and description, and
 * one that shows the store URL as a tappable row plus a description chosen by the caller. Both
 * place a 40dp-wide online-store image to the left of a text column. Each one ends with a 12dp
 * spacer placed after its Row, so the gap it makes depends on the caller's layout. Neither
 * function holds state; the second reports taps only through onEvent.
 */
package com.telvifen.merchant.feature.stores.dukan

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.bold
import com.telvifen.design.theme.regular
import com.telvifen.merchant.R
import com.telvifen.merchant.dukan.feature.storestate.DukanInfoViewEvent

@Composable
fun CreateAndPendingDukanStoreHeader() {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(R.drawable.ic_online_store),
            contentDescription = null,
            modifier = Modifier.width(40.dp)
        )
        // This 8dp gap separates the image from the text; the second header has no such spacer and
        // relies on the URL row's 8dp padding instead.
        Spacer(modifier = Modifier.size(8.dp))
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(id = R.string.stores_create_dukan_title),
                color = DSTheme.colors.content.main,
                style = DSTheme.typography.body2.bold
            )
            Text(
                text = stringResource(id = R.string.stores_create_dukan_description),
                color = DSTheme.colors.content.medium,
                style = DSTheme.typography.caption.regular
            )
        }
    }
    // This spacer is a sibling of the Row, so it separates the header from whatever follows in the
    // parent; size sets both width and height to 12dp.
    Spacer(modifier = Modifier.size(12.dp))
}

/**
 * description is a string resource id, resolved with stringResource when the header is drawn.
 */
@Composable
fun ActivatedAndDeactivedHeader(
    storeUrl: String,
    onEvent: (DukanInfoViewEvent) -> Unit,
    @StringRes description: Int
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(R.drawable.ic_online_store),
            contentDescription = null,
            modifier = Modifier.width(40.dp)
        )
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier
                    .clickable {
                        // The event carries the same storeUrl the row displays.
                        onEvent(DukanInfoViewEvent.UrlClick(storeUrl))
                    }
                    .padding(8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = storeUrl,
                    color = DSTheme.colors.content.main,
                    style = DSTheme.typography.body2.bold
                )
                Spacer(modifier = Modifier.size(5.dp))
                Icon(painter = painterResource(R.drawable.ic_external_link), contentDescription = null, tint = DSTheme.colors.main.primary)
            }
            // An 8dp start padding lines this text up with the URL text, which is inset by the
            // row's padding.
            Text(
                text = stringResource(id = description),
                modifier = Modifier.padding(start = 8.dp),
                color = DSTheme.colors.content.medium,
                style = DSTheme.typography.caption.regular
            )
        }
    }
    Spacer(modifier = Modifier.size(12.dp))
}
