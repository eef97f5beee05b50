/*
 * Shows a scrolling list of countries, one full-width clickable row per entry, each labelled with
 * the country's localized name. A tap passes that country to onValueChanged and then sets the
 * caller's shared isExpanded state to false, which the caller can observe to close the picker.
 * Each row finds its country by indexing into options.
 */
package com.telvifen.merchant.component.profile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.telvifen.country.model.Country
import com.telvifen.merchant.feature.country.localizedName

@Composable
internal fun NationalityOptions(options: List<Country>, onValueChanged: (Country) -> Unit , isExpanded :  MutableState<Boolean>) {
    LazyColumn {
        // No key is passed, so rows are identified by position; an empty options list draws no
        // rows.
        items(options.size, contentType = nationalityContentType(options), itemContent = nationalityItemContent(options, onValueChanged, isExpanded))
    }
}

/**
 * Every country row has the same layout, so all items share one (null) content type.
 */
private fun nationalityContentType(options: List<Country>): (Int) -> Any? = { null }

/**
 * A country row: the choice is reported before the picker closes.
 */
private fun nationalityItemContent(
    options: List<Country>,
    onValueChanged: (Country) -> Unit,
    isExpanded: MutableState<Boolean>,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val country = options[index]
    Text(
        text = country.localizedName(),
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                onValueChanged(country)
                isExpanded.value = false
            }
            .padding(16.dp),
    )
}
