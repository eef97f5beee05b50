/*
 * Renders the language and country preference screen, choosing its header from isDismissible. When
 * the screen can be dismissed, the Scaffold's top bar shows ComposeAppBar. When it cannot, the top
 * bar stays empty and a title-and-hint block is drawn at the top of the content instead. In both
 * cases the view model and view state are passed unchanged to PreferencesMultiTenancyScreen, which
 * renders the body.
 */
package com.telvifen.merchant.feature.preferences

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController

import com.telvifen.base.stringValue
import com.telvifen.base.theme.Black
import com.telvifen.base.theme.TextLightGray
import com.telvifen.merchant.ComposeAppBar
import com.telvifen.merchant.localization.R
import com.telvifen.merchant.localization.StringsResource
import com.telvifen.merchant.presentation.feature.preference.PreferenceViewModel
import com.telvifen.merchant.presentation.feature.preference.PreferenceViewState

@Composable
fun PreferencesMoreScreen(
    navController: NavHostController,
    preferenceViewModel: PreferenceViewModel,
    preferenceViewState: PreferenceViewState,
    isDismissible: Boolean,
) {
    // Remembered across recompositions and handed only to the app bar, so the bar keeps one state
    // object from frame to frame.
    val lazyListState = rememberLazyListState()
    Scaffold(
        modifier = Modifier.statusBarsPadding(),
        topBar = {
            if (isDismissible) {
                // Drawn only when dismissible; otherwise this slot emits nothing and the Scaffold
                // reserves no app-bar height.
                ComposeAppBar(
                    R.string.language_country_title,
                    navController,
                    lazyListState,
                )
            }
        },
        content = {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 25.dp, vertical = 30.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // This check is the inverse of the topBar condition, so exactly one header
                // appears; changing either check without the other shows two headers or none.
                if (!isDismissible) {
                    NonDismissibleTopBar()
                }
                // Rendered in both modes and placed below any inline header.
                PreferencesMultiTenancyScreen(preferenceViewModel, preferenceViewState)
            }
        },
    )
}

/**
 * Title and hint shown in place of the app bar when the screen can't be dismissed.
 */
@Composable
private fun NonDismissibleTopBar() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.background),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = StringsResource.ChooseLanguageCountryTitle.stringValue(),
            color = MaterialTheme.colors.Black,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
        )
        Spacer(
            modifier = Modifier.height(8.dp),
        )
        Text(
            text = StringsResource.ChooseLanguageCountryHint.stringValue(),
            color = MaterialTheme.colors.TextLightGray,
            fontSize = 15.sp,
            fontWeight = FontWeight.Normal,
        )
    }
    // Sits outside the inner Column, so it is emitted into the caller's Column and adds a 44dp gap
    // between the header and the preference content.
    Spacer(
        modifier = Modifier.height(44.dp),
    )
}
