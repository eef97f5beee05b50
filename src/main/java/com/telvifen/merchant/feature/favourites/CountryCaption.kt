/*
 * Draws a caption row for a lazy list: a 10 dp gap, then the country's flag beside a grey line of
 * text naming the country. The country is fixed at construction, and Content is an extension on
 * LazyItemScope, so it can only be called from inside a lazy list item.
 */
package com.telvifen.merchant.feature.favourites

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telvifen.base.stringValue
import com.telvifen.base.theme.TextGrayLight
import com.telvifen.country.model.Country
import com.telvifen.merchant.feature.country.FlagImage
import com.telvifen.merchant.feature.country.localizedName
import com.telvifen.merchant.localization.StringsResource

internal class CountryCaption(private val country: Country) {
    @Composable
    fun LazyItemScope.Content() {
        Spacer(Modifier.size(10.dp))
        Row(
            modifier = Modifier.padding(horizontal = 15.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            FlagImage(country)
            Spacer(modifier = Modifier.width(5.dp))
            // The localized country name is passed as the argument of the YouAreViewingCatalogOf
            // string, so the whole sentence follows the current locale.
            Text(
                text = StringsResource.YouAreViewingCatalogOf.stringValue(country.localizedName()),
                color = TextGrayLight,
                fontSize = 14.sp
            )
        }
    }
}
