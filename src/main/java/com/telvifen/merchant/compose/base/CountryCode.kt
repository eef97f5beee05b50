/*
 * Draws a compact, clickable country-code selector: flag, bare prefix, an expand-arrow icon, then
 * a thin vertical divider. The whole row acts as one tap target that only calls onClick. Opening a
 * list such as CountriesDropDownMenu and changing the country are left to the caller. The trailing
 * divider and spacer separate the selector from whatever follows it in the parent layout.
 */
package com.telvifen.merchant.compose.base

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ExpandMore
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telvifen.base.theme.TelvifenImage
import com.telvifen.base.theme.GrayLight
import com.telvifen.country.model.Country

@Composable
fun CountryCode(country: Country, onClick:()->Unit){
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.clickable(onClick = { onClick() })
        ) {
            // A 16 dp leading inset comes before the flag, and the later items are separated by 8
            // dp gaps.
            Spacer(modifier = Modifier.width(16.dp))
            TelvifenImage(modifier = Modifier.width(24.dp).height(16.dp),country.flagUrl)
            Spacer(modifier = Modifier.width(8.dp))
            // Unlike the dropdown rows, the prefix is shown through toString with no "+", so 44
            // appears as "44".
            Text(text = country.phoneNumPrefix.toString(), color = MaterialTheme.colors.onBackground, fontSize = 16.sp)
            Spacer(modifier = Modifier.width(8.dp))
            // The content description is null, so accessibility services treat the arrow as
            // decorative, and the row's click is the action.
            Icon(
                imageVector = Icons.Rounded.ExpandMore, contentDescription = null,
                tint = MaterialTheme.colors.onBackground
            )
            Spacer(modifier = Modifier.width(8.dp))
            // The Row wraps its tallest child, so this 40 dp divider makes the whole selector at
            // least 40 dp tall.
            Divider(
                modifier = Modifier
                    .height(40.dp)
                    .width(1.dp)
                    .align(Alignment.CenterVertically),
                color = MaterialTheme.colors.GrayLight
            )

            // The trailing 8 dp gap keeps the divider from touching the next element in the parent
            // layout.
            Spacer(modifier = Modifier.width(8.dp))
        }
    }
