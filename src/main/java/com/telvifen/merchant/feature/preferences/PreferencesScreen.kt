/*
 * Shows the preferences screen, and once a locale is chosen it applies that locale and leaves for
 * another screen. ComposePreferencesScreen gets the view model and collects its state stream as
 * Compose state. It asks the view model to initialize and disposes it when the screen leaves
 * composition. ComposeInternalScreen picks loading, error or content UI from the state's flags,
 * then reacts to the locale and target screen.
 */
package com.telvifen.merchant.feature.preferences

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rxjava3.subscribeAsState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.badoo.reaktive.rxjavainterop.asRxJava3Observable
import com.telvifen.base.compose.ComposeErrorScreen
import com.telvifen.base.compose.LaunchOnce
import com.telvifen.base.compose.rememberInstance
import com.telvifen.base.goToScreen
import com.telvifen.base.goToScreenAndClearTask
import com.telvifen.merchant.MainActivity
import com.telvifen.merchant.compose.base.ComposeLoadingScreen
import com.telvifen.merchant.feature.onboarding.OnboardingActivity
import com.telvifen.merchant.localepreference.applyLocale
import com.telvifen.merchant.localization.R
import com.telvifen.merchant.presentation.feature.Screen
import com.telvifen.merchant.presentation.feature.preference.PreferenceViewModel
import com.telvifen.merchant.presentation.feature.preference.PreferenceViewState

@Composable
fun ComposePreferencesScreen(navController: NavHostController, isDismissible: Boolean = true) {
    val viewModel: PreferenceViewModel = rememberInstance()
    // The Reaktive stream is bridged to RxJava3 so subscribeAsState can collect it, and
    // initialState is shown until the first emission arrives.
    val state by viewModel.observeScreenState().asRxJava3Observable()
        .subscribeAsState(viewModel.initialState)
    ComposeInternalScreen(
        controller = navController,
        model = viewModel,
        state = state,
        isDismissible
    )
    LaunchOnce {
        viewModel.init()
    }

    // Keyed on viewModel, so dispose runs when the screen leaves composition or a different
    // instance is supplied.
    DisposableEffect(viewModel) {
        onDispose { viewModel.dispose() }
    }
}

@Composable
private fun ComposeInternalScreen(
    controller: NavHostController,
    model: PreferenceViewModel,
    state: PreferenceViewState,
    isDismissible: Boolean
) {
    // isLoading is checked before isError, so a state with both flags set shows the loading
    // screen, and content appears only when neither is set.
    when {
        state.isLoading -> ComposeLoadingScreen()
        state.isError -> ComposeErrorScreen(message = stringResource(id = R.string.something_went_wrong))
        else -> PreferencesMoreScreen(controller, model, state, isDismissible)
    }

    // handle transition to another screen
    val userLocale = state.locale?.locale()

    // This block runs once per selected locale while state.locale is non-null, not on every
    // recomposition.
    if (userLocale != null) {
        val context = LocalContext.current
        // Keyed on both values, so if state.screen arrives after the locale, the effect runs
        // again, reapplying the locale and notifying the view model before it navigates.
        LaunchedEffect(userLocale, state.screen) {
            context.applyLocale(userLocale)  // this changes the app language
            model.userHasFinishedLocaleSelection()
            state.screen?.let {
                when (it) {
                    // HOME clears the task when it opens MainActivity, any other screen opens
                    // onboarding on top, and a null screen stays here.
                    Screen.HOME -> context.goToScreenAndClearTask(MainActivity::class.java)
                    else -> context.goToScreen(OnboardingActivity::class.java)
                }
            }
        }
    }
}
