/*
 * Launch activity that keeps the system splash screen shown while SplashViewModel decides where
 * the app should go. It passes any title and body from the launch intent to the view model, then
 * subscribes to side effects. Each resume asks for a profile verification check. The auth side
 * effect opens authentication and clears the task. State updates open sign-in, home, onboarding or
 * locale preference with goToScreen instead.
 */
package com.telvifen.merchant.feature.splash

import android.os.Bundle
import androidx.compose.runtime.InternalComposeApi
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.badoo.reaktive.disposable.addTo
import com.badoo.reaktive.observable.subscribe
import com.telvifen.base.goToScreen
import com.telvifen.base.goToScreenAndClearTask
import com.telvifen.merchant.MainActivity
import com.telvifen.merchant.base.BaseLocaleActivity
import com.telvifen.merchant.feature.auth.AuthActivity
import com.telvifen.merchant.feature.onboarding.OnboardingActivity
import com.telvifen.merchant.feature.preferences.LocalePreferenceActivity
import com.telvifen.merchant.presentation.feature.Screen
import com.telvifen.merchant.presentation.feature.splash.SplashScreenState
import com.telvifen.merchant.presentation.feature.splash.SplashSideEffect
import com.telvifen.merchant.presentation.feature.splash.SplashViewModel
import org.kodein.di.android.closestDI
import org.kodein.di.instance

@InternalComposeApi
class SplashActivity : BaseLocaleActivity<SplashScreenState, SplashViewModel>() {

    override val di by closestDI()
    override val viewModel by instance<SplashViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The AndroidX splash screen API must be installed before super.onCreate.
        val splashScreen = installSplashScreen()
        super.onCreate(savedInstanceState)
        // The condition always returns true, so the splash screen stays up until navigation leaves
        // this activity.
        splashScreen.setKeepOnScreenCondition {
            true
        }
        // When the launch intent has extras, their title and body strings are forwarded; either
        // may be null.
        val broadCastMessage = intent.extras
        if (broadCastMessage != null) {
            viewModel.broadcastMessage(
                broadCastMessage.getString("title"),
                broadCastMessage.getString("body")
            )
        }
        // The subscription is added to disposables so its lifetime is tied to that collection.
        viewModel.sideEffect.subscribe(onNext = ::handleSideEffect).addTo(disposables)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just on creation, so coming back here repeats the check.
        viewModel.checkProfileVerificationState()
    }

    private fun handleSideEffect(effect: SplashSideEffect) {
        when (effect) {
            // Every side effect other than GoToAuthScreen is ignored.
            SplashSideEffect.GoToAuthScreen -> goToScreenAndClearTask(AuthActivity::class.java)
            else -> {}
        }
    }

    override fun screenStateUpdated(screenState: SplashScreenState) {
        // SIGN_IN and the auth side effect both open AuthActivity, but only the side effect clears
        // the task. Other Screen values do nothing.
        when(screenState.showScreen) {
            Screen.SIGN_IN -> {
                goToScreen(AuthActivity::class.java)
            }
            Screen.HOME -> goToScreen(MainActivity::class.java)
            Screen.ON_BOARDING ->  goToScreen(OnboardingActivity::class.java)
            Screen.LOCALE_PREFERENCE ->{
                goToScreen(LocalePreferenceActivity::class.java)
            }
            else -> {}
        }
    }

}
