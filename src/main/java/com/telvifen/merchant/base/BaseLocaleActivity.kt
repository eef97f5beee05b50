/*
 * Keeps the activity's locale in step with a preference view model. On create, it asks the view
 * model for the current locale, then subscribes to its screen states and applies each locale those
 * states yield. On destroy, it disposes the view model.
 */
package com.telvifen.merchant.base

import android.os.Bundle
import com.badoo.reaktive.observable.distinctUntilChanged
import com.badoo.reaktive.observable.subscribe
import com.telvifen.base.BaseActivity
import com.telvifen.merchant.feature.preferences.locale
import com.telvifen.merchant.localepreference.applyLocale
import com.telvifen.merchant.presentation.base.BaseScreenState
import com.telvifen.merchant.presentation.base.BaseViewModel
import com.telvifen.merchant.presentation.feature.preference.PreferenceViewModel
import org.kodein.di.instance

abstract class BaseLocaleActivity<SS : BaseScreenState, VM : BaseViewModel<SS>> :
    BaseActivity<SS, VM>() {

    /**
     * Resolved through Kodein the first time it is accessed.
     */
    private val localePreferenceViewModel: PreferenceViewModel by instance<PreferenceViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        localePreferenceViewModel.getCurrentLocale()
        // distinctUntilChanged drops a state equal to the previous one, so a repeated state does
        // not apply the locale again. A null locale, or one whose locale() is null, applies
        // nothing. The subscription is kept in the base class's disposables.
        disposables.add(
            localePreferenceViewModel
                .observeScreenState()
                .distinctUntilChanged()
                .subscribe(onNext = { screenState ->
                    screenState.locale?.let { displayableLocale ->
                        displayableLocale.locale()?.let { locale ->
                            applyLocale(locale)
                        }
                    }
                })
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after the base teardown.
        localePreferenceViewModel.dispose()
    }
}
