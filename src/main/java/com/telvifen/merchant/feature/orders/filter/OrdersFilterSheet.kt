/*
 * Shows a filter sheet where the user picks one country, or "All", and hands the choice to the
 * caller. OrdersFilterSheet keeps the pending choice in local state and shows one chip per entry.
 * Each chip comes from CountryFilterItem, which reports a tap and renders the chip's label and
 * colours. The choice reaches the caller only when Apply is pressed, as a country string or null
 * for "All". Clear All goes straight to the caller's callback.
 */
package com.telvifen.merchant.feature.orders.filter

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telvifen.base.stringValue
import com.telvifen.base.compose.ComposeSimpleFlowRow
import com.telvifen.base.compose.ComposeSimpleFlowRowItem
import com.telvifen.base.theme.ButtonBorderColor
import com.telvifen.base.theme.LightCyan
import com.telvifen.base.theme.LightCyanTransparent15
import com.telvifen.base.theme.TelvifenButton
import com.telvifen.base.theme.TextGrayLight
import com.telvifen.base.theme.Black
import com.telvifen.base.theme.SilverLight
import com.telvifen.base.theme.TextLightGray
import com.telvifen.country.CountryResolver
import com.telvifen.merchant.feature.country.localizedName
import com.telvifen.merchant.localization.StringsResource

@Composable
fun OrdersFilterSheet(countries: List<String>, country: String?, onApplyClicked: (String?) -> Unit, onClearAllClicked: () -> Unit) {
    // Keyed on country, so a new value from the caller resets the pending choice, while taps
    // change only local state until Apply is pressed.
    var selectedCountry by remember(country) { mutableStateOf(country) }
    Column(
        modifier = Modifier.padding(horizontal = 25.dp, vertical = 22.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The box fills the width so the title can sit centred while Clear All is pinned to the
        // end edge of the same row.
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
            Text(
                text = StringsResource.Filter.stringValue(),
                modifier = Modifier.align(Alignment.Center),
                color = MaterialTheme.colors.Black,
                fontWeight = FontWeight.Bold,
                fontSize = 16.sp,
                textAlign = TextAlign.Center
            )
            // Clear All only calls the caller's callback. The local selection changes only if the
            // caller then passes a different country.
            Text(
                text = StringsResource.ClearAll.stringValue(),
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .clickable(onClick = onClearAllClicked),
                color = ButtonBorderColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.End
            )
        }
        Spacer(modifier = Modifier.height(30.dp))
        Text(
            text = StringsResource.Country.stringValue(),
            color = MaterialTheme.colors.TextLightGray,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(20.dp))
        ComposeSimpleFlowRow(
            modifier = Modifier.fillMaxWidth(),
            alignment = Alignment.Start,
            horizontalGap = 8.dp,
            verticalGap = 8.dp
        ) {
            // The "All" chip is selected whenever no country is chosen, so null stands for every
            // country.
            val allCountriesFilter = StringsResource.All.stringValue()
            // The lambda ignores the value the item passes back and sets null itself; the same
            // holds for the country chips below.
            CountryFilterItem(allCountriesFilter, selectedCountry == null) {
                selectedCountry = null
            }
            // At most one chip looks selected, since selectedCountry is compared by equality with
            // each entry; duplicate entries would both light up.
            countries.forEach { country ->
                CountryFilterItem(country, selectedCountry == country) {
                    selectedCountry = country
                }
            }
        }
        Spacer(modifier = Modifier.height(30.dp))
        // Sends the pending choice, so tapping a country chip and then Apply calls onApplyClicked
        // with that country string.
        TelvifenButton(
            onClick = {
                onApplyClicked(selectedCountry)
            },
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally)
        )
        {
            Text(text = "APPLY")
        }
    }
}

@Composable
private fun CountryFilterItem(item: String, isSelected: Boolean, onSelect: (String?) -> Unit) {
    // Read again here so the chip can tell whether it is the "All" entry by comparing its text
    // with this string.
    val allCountriesFilter = StringsResource.All.stringValue()
    // The first padding acts as an outer margin outside the clickable area. The last padding sits
    // inside the clip, background and border, so it enlarges the pill and its touch target.
    val modifier = Modifier
        .padding(horizontal = 10.dp, vertical = 10.dp)
        .clip(RoundedCornerShape(60.dp))
        .background(if (isSelected) LightCyanTransparent15 else MaterialTheme.colors.SilverLight)
        .border(
            if (isSelected) BorderStroke(1.dp, LightCyan) else BorderStroke(1.dp, Color.Transparent),
            RoundedCornerShape(60)
        )
        .clickable {
            // The "all" entry clears the country filter
            if (item == allCountriesFilter) {
                onSelect(null)
            } else {
                onSelect(item)
            }
        }
        .padding(horizontal = 30.dp, vertical = 10.dp)
    // The "All" label is already localized; any other item is an ISO code 3 string turned into a
    // display name.
    val text = if (item == allCountriesFilter) {
        item
    } else {
        CountryResolver.retrieveMultitenancyEnabledCountriesFromIsoCode3(item).localizedName()
    }
    // Selection changes only the text colour here; the background and border come from the
    // modifier above.
    ComposeSimpleFlowRowItem(
        16.sp,
        text,
        if (isSelected) ButtonBorderColor else TextGrayLight,
        modifier
    )
}
