/*
 * Shows the onboarding screen only once a locale from the preference view model has been applied.
 * The screen's callback opens AuthActivity and clears the task. The current locale is requested
 * first, and then the preference state stream drives the UI.
 */
package com.telvifen.merchant.feature.onboarding

import android.os.Bundle
import androidx.activity.compose.setContent
import com.badoo.reaktive.observable.distinctUntilChanged
import com.badoo.reaktive.observable.subscribe
import com.telvifen.base.goToScreenAndClearTask
import com.telvifen.merchant.base.BaseLocaleActivity
import com.telvifen.merchant.feature.auth.AuthActivity
import com.telvifen.merchant.feature.preferences.locale
import com.telvifen.merchant.localepreference.applyLocale
import com.telvifen.merchant.presentation.feature.onboarding.OnboardingViewModel
import com.telvifen.merchant.presentation.feature.onboarding.OnboardingViewState
import com.telvifen.merchant.presentation.feature.preference.PreferenceViewModel
import org.kodein.di.DI
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class OnboardingActivity : BaseLocaleActivity<OnboardingViewState, OnboardingViewModel>() {

    override val di: DI by closestDI()

    private val preferenceViewModel by instance<PreferenceViewModel>()

    override val viewModel by instance<OnboardingViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        preferenceViewModel.getCurrentLocale()

        // distinctUntilChanged drops repeated equal states. A state with no locale, or one whose
        // locale() returns null, is ignored, so nothing is shown until a usable locale arrives.
        preferenceViewModel.observeScreenState()
            .distinctUntilChanged()
            .subscribe { screenState ->
                screenState.locale?.let { displayableLocale ->
                    displayableLocale.locale()?.let { locale ->
                        applyLocale(locale)
                        // The content is set only after applyLocale, and it is set again for each
                        // new distinct state that has a usable locale.
                        setContent { OnboardingScreen { goToScreenAndClearTask(AuthActivity::class.java) } }
                    }
                }
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes the preference view model after the base teardown has run.
        preferenceViewModel.dispose()
    }

    /**
     * Onboarding view state updates are ignored, and the screen follows the preference state
     * instead.
     */
    override fun screenStateUpdated(screenState: OnboardingViewState) {
    }
}
