/*
 * Lets the user pick the app language, applies the chosen locale and then leaves for the home or
 * onboarding screen. The view model's screen state is observed twice. The subscription in onCreate
 * acts on the locale and on the next screen. The Compose subscription, converted from Reaktive to
 * RxJava3, draws loading, error or the radio list. A radio click calls changeLocale, and only
 * states that carry a locale lead to a locale change or navigation.
 */
package com.telvifen.merchant.feature.preferences

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rxjava3.subscribeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.badoo.reaktive.observable.subscribe
import com.badoo.reaktive.rxjavainterop.asRxJava3Observable
import com.telvifen.base.compose.ComposeErrorScreen
import com.telvifen.base.compose.LaunchOnce
import com.telvifen.base.goToScreenAndClearTask
import com.telvifen.base.theme.TelvifenTheme
import com.telvifen.merchant.MainActivity
import com.telvifen.merchant.base.BaseLocaleActivity
import com.telvifen.merchant.compose.base.ComposeLoadingScreen
import com.telvifen.merchant.compose.base.RadioButton
import com.telvifen.merchant.feature.onboarding.OnboardingActivity
import com.telvifen.merchant.localepreference.applyLocale
import com.telvifen.merchant.localization.R
import com.telvifen.merchant.presentation.feature.Screen
import com.telvifen.merchant.presentation.feature.preference.PreferenceViewModel
import com.telvifen.merchant.presentation.feature.preference.PreferenceViewState
import org.kodein.di.android.closestDI
import org.kodein.di.instance

@InternalComposeApi
class LocalePreferenceActivity :
    BaseLocaleActivity<PreferenceViewState, PreferenceViewModel>() {

    /**
     * The DI container is taken from the closest enclosing context, and viewModel below is
     * resolved from it lazily.
     */
    override val di by closestDI()

    override val viewModel: PreferenceViewModel by instance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This subscription is kept in disposables with the activity's other subscriptions,
        // separate from the one the UI uses.
        disposables.add(
            viewModel.observeScreenState(false)
                .subscribe {
                    // A null locale means no language is chosen yet, so the state is ignored.
                    // DisplayableLocale.English, for example, maps to Locale("en").
                    val locale = it.locale?.locale()
                    if (locale != null) {
                        applyLocale(locale)
                        // This runs on every state that carries a locale, before any navigation
                        // check.
                        viewModel.userHasFinishedLocaleSelection()
                        // Navigate only once the next screen is known
                        if (it.screen != null) {
                            // Screen.HOME opens MainActivity, and any other non-null screen opens
                            // OnboardingActivity, both through goToScreenAndClearTask.
                            when (it.screen) {
                                Screen.HOME -> {
                                    goToScreenAndClearTask(MainActivity::class.java)
                                }

                                else -> {
                                    goToScreenAndClearTask(OnboardingActivity::class.java)
                                }
                            }
                        }
                    }
                }
        )

        setContent {
            TelvifenTheme {
                // Starting from initialState gives the first frame a value before any emission,
                // and each later emission recomposes the screen.
                val state by viewModel.observeScreenState(initialState = viewModel.initialState)
                    .asRxJava3Observable()
                    .subscribeAsState(viewModel.initialState)
                ComposeScreen(state)
            }
        }
    }

    @Composable
    fun ComposeScreen(state: PreferenceViewState) {
        // Loading is checked before error, so a state with both flags set shows the loading
        // screen.
        when {
            state.isLoading -> ComposeLoadingScreen()
            state.isError -> ComposeErrorScreen(
                message = stringResource(R.string.something_went_wrong)
            )
            else -> LocalePreferenceScreenInternal(viewModel = viewModel, state = state)
        }
    }

    /**
     * This is left empty because all state handling happens in the two subscriptions in onCreate.
     */
    override fun screenStateUpdated(screenState: PreferenceViewState) {}
}

/**
 * First-run language choice: picking a language changes the locale, and the activity then moves on.
 */
@Composable
fun LocalePreferenceScreenInternal(viewModel: PreferenceViewModel, state: PreferenceViewState) {
    // LaunchOnce wraps the request for available locales, and the radio list below is built from
    // state.supportedLocales.
    LaunchOnce { viewModel.getAvailableLocales() }
    Column(modifier = Modifier.fillMaxSize().padding(horizontal = 25.dp, vertical = 30.dp)) {
        Text(text = stringResource(R.string.choose_language), fontSize = 18.sp, fontWeight = FontWeight.Bold)
        Spacer(modifier = Modifier.height(24.dp))
        state.supportedLocales.forEach { displayableLocale ->
            RadioButton(
                stringResource(displayableLocale.string()),
                selected = displayableLocale == state.locale,
                onClickListener = { viewModel.changeLocale(displayableLocale) },
            )
        }
    }
}
