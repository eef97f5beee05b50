/*
 * Shows a lazy-list header row with the cart country's flag, a 5 dp gap, then a light-gray line of
 * text that names the country through a localized template.
 */
package com.telvifen.merchant.feature.cart

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telvifen.base.stringValue
import com.telvifen.base.theme.TextLightGray
import com.telvifen.country.model.Country
import com.telvifen.merchant.feature.country.FlagImage
import com.telvifen.merchant.feature.country.localizedName
import com.telvifen.merchant.localization.StringsResource

/**
 * Callable only inside a lazy list item block because of the LazyItemScope receiver, although the
 * body never uses that receiver.
 */
@Composable
internal fun LazyItemScope.CartCountryHeader(country: Country) {
    Row(
        modifier = Modifier.padding(horizontal = 15.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        FlagImage(country = country)
        Spacer(modifier = Modifier.width(5.dp))
        // The country's localizedName() result is the template's single format argument.
        Text(
            text = StringsResource.YouAreViewingCartOf.stringValue(*arrayOf(country.localizedName())),
            color = MaterialTheme.colors.TextLightGray,
            fontSize = 14.sp,
        )
    }
}
