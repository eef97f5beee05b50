package com.telvifen.merchant.component.profile

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.telvifen.country.model.Country

@Composable
internal fun NationalityOptions(options: List<Country>, onValueChanged: (Country) -> Unit , isExpanded :  MutableState<Boolean>) {
    LazyColumn {
        // Emits one lazy item per country, so an empty options list renders nothing.
        items(options.size, contentType = nationalityContentType(options), itemContent = nationalityItemContent(options, onValueChanged, isExpanded))
    }
}
