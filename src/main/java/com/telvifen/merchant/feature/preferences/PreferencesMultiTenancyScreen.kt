/*
 * Renders a preferences screen where the user picks one language and one country from the lists in
 * a PreferenceViewState, then saves both through the view model. The screen keeps each choice as a
 * list index in remembered state and passes it into two LazyListScope extensions. Each extension
 * emits a header and one radio row per entry, and reports a tapped entry back through a callback
 * that turns it into a new index. The save button turns the indices back into items and calls
 * changePreferences only when both resolve.
 */
package com.telvifen.merchant.feature.preferences

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.telvifen.base.theme.TelvifenButton
import com.telvifen.country.model.Country
import com.telvifen.merchant.R
import com.telvifen.merchant.compose.base.RadioButton
import com.telvifen.merchant.feature.country.flagDrawable
import com.telvifen.merchant.feature.country.isEqual
import com.telvifen.merchant.feature.country.localizedName
import com.telvifen.merchant.presentation.feature.preference.DisplayableLocale
import com.telvifen.merchant.presentation.feature.preference.PreferenceViewModel
import com.telvifen.merchant.presentation.feature.preference.PreferenceViewState

@Composable
fun PreferencesMultiTenancyScreen(viewModel: PreferenceViewModel, preferenceViewState: PreferenceViewState) {
    val scrollState = rememberScrollState()
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        // Both indices start from preferenceViewState and are reset only when its locale or country
        // (or the supported lists) change. indexOf returns -1 when the locale is not
        // in supportedLocales, and then no language option is marked.
        var selectedLocaleOption by remember(preferenceViewState.locale, preferenceViewState.supportedLocales) {
            mutableStateOf(preferenceViewState.supportedLocales.indexOf(preferenceViewState.locale))
        }
        // Countries are matched with isEqual rather than ==, so the starting index is the first
        // supported country that isEqual reports as equal to the current one.
        var selectedCountryOption by remember(preferenceViewState.country, preferenceViewState.supportedCountries) {
            mutableStateOf(preferenceViewState.supportedCountries.indexOfFirst { it.isEqual(preferenceViewState.country) })
        }
        // The list takes 0.65 of the Column's weighted height, and the scrollable modifier is
        // bound to the scroll state created at the top of this screen.
        LazyColumn(modifier = Modifier.weight(0.65f).scrollable(scrollState, Orientation.Vertical)) {
            // A tap only updates local state, and nothing reaches the view model until the save
            // button is pressed.
            composeLocalesList(
                preferenceViewState.supportedLocales,
                selectedLocaleOption,
                onSelectionChanged = {
                    selectedLocaleOption = preferenceViewState.supportedLocales.indexOf(it)
                },
            )
            item {
                Divider(modifier = Modifier.padding(vertical = 4.dp))
            }
            // A tapped country is mapped back to the first index whose entry isEqual to it, so if
            // two entries compare equal the earlier one is marked.
            composeCountriesList(preferenceViewState.supportedCountries, selectedCountryOption, onSelectionChanged = {
                selectedCountryOption = preferenceViewState.supportedCountries.indexOfFirst { country ->
                    country.isEqual(it)
                }
            })
            item {
                TelvifenButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = {
                        val locale = preferenceViewState.supportedLocales.getOrNull(selectedLocaleOption)
                        val country = preferenceViewState.supportedCountries.getOrNull(selectedCountryOption)
                        if (locale != null && country != null) {
                            // getOrNull turns an index of -1 into null, so when no language or no
                            // country is marked the click does nothing.
                            viewModel.changePreferences(
                                locale,
                                country,
                            )
                        }
                    },
                ) {
                    Text(text = stringResource(id = R.string.save))
                }
            }
        }
    }
}

/**
 * Emits one header item followed by one item per country. A row is marked when the given index
 * equals the first index of a country that isEqual to it, so a row that repeats an earlier entry
 * is never drawn as selected.
 */
fun LazyListScope.composeCountriesList(
    supportedCountries: List<Country>,
    selectedCountryOption: Int,
    onSelectionChanged: (Country) -> Unit,
) {
    item {
        Column(modifier = Modifier.padding(horizontal = 24.dp, vertical = 8.dp)) {
            Text(text = "Country and Currency", style = MaterialTheme.typography.body1, fontWeight = FontWeight.ExtraBold, color = Color.Black)
        }
    }
    // For supportedCountries [A, B] and selectedCountryOption 1, only row B computes indexOfFirst
    // as 1 and is drawn selected.
    items(supportedCountries.count()) { index ->
        val country = supportedCountries[index]
        RadioButton(
            country.localizedName(),
            country.flagDrawable(),
            selectedCountryOption == supportedCountries.indexOfFirst { it.isEqual(country) },
            onClickListener = {
                onSelectionChanged(country)
            },
        )
    }
}

/**
 * Uses the same layout for languages, but compares with == through indexOf, labels each row with
 * the string resource from string(), and passes no flag icon.
 */
private fun LazyListScope.composeLocalesList(
    supportedLocales: List<DisplayableLocale>,
    selectedLocaleOption: Int,
    onSelectionChanged: (DisplayableLocale) -> Unit,
) {
    item {
        Column(modifier = Modifier.padding(horizontal = 24.dp, vertical = 8.dp)) {
            Text(text = "Supported Languages", style = MaterialTheme.typography.body1, fontWeight = FontWeight.ExtraBold, color = Color.Black)
        }
    }
    // For supportedLocales [x, y, z] and selectedLocaleOption 2, only the z row has indexOf equal
    // to 2, so only it is drawn selected.
    items(supportedLocales.count()) { index ->
        val displayableLocale = supportedLocales[index]
        RadioButton(
            stringResource(displayableLocale.string()),
            selected = selectedLocaleOption == supportedLocales.indexOf(displayableLocale),
            onClickListener = {
                onSelectionChanged(displayableLocale)
            },
        )
    }
}
