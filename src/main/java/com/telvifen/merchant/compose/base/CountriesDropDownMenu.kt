/*
 * Shows a dropdown with one row per country, each row holding the flag image and the dialing
 * prefix with a leading "+". Tapping a row passes that country to onValueChange, and tapping
 * outside or pressing back calls onDismissRequest. The caller owns the open state through
 * isExpanded and must close the menu itself, because selecting an item does not collapse it here.
 */
package com.telvifen.merchant.compose.base

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telvifen.base.theme.TelvifenImage
import com.telvifen.base.theme.Black
import com.telvifen.country.model.Country

@Composable
fun CountriesDropDownMenu(countries: List<Country>, onValueChange: (Country) -> Unit, onDismissRequest: () -> Unit, isExpanded: Boolean) {
    // Visibility depends only on isExpanded, so the menu stays open until the caller sets that
    // value to false.
    DropdownMenu(
        expanded = isExpanded,
        onDismissRequest = { onDismissRequest() },
    ) {
        // Items follow list order. An empty list gives an empty menu, and duplicate entries show
        // up as separate rows.
        countries.forEach { country ->
            DropdownMenuItem(
                onClick = { onValueChange(country) }
            ) {
                Row(
                    modifier = Modifier
                        .padding(horizontal = 20.dp)
                        .padding(vertical = 8.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The flag is drawn in a fixed 24×16 dp box, so every row lines up whatever
                    // the source image size is.
                    TelvifenImage(modifier = Modifier.width(24.dp).height(16.dp), country.flagUrl)
                    Spacer(modifier = Modifier.width(8.dp))
                    // The "+" is added here, so a prefix of 44 is shown as "+44".
                    Text(
                        text = "+${country.phoneNumPrefix}",
                        color = MaterialTheme.colors.Black,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }
    }
}
