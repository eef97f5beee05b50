/*
 * Hosts the main Compose navigation UI and drives it from the view model's state, side effects and
 * observable streams. Screen state can redirect the user: HOME relaunches this activity, and
 * SIGN_IN passes any incoming deep link to the auth activity and finishes this task's activities.
 * On first composition a LaunchedEffect runs the view model's startup calls, replays a pending
 * deep link extra and subscribes to side effects. navController is assigned during composition and
 * shared by the side-effect handler, the navigation stream subscribed in onCreate and onNewIntent,
 * which checks that it is initialized first.
 */
package com.telvifen.merchant

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.LaunchedEffect
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.badoo.reaktive.disposable.addTo
import com.badoo.reaktive.observable.subscribe
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.rememberBottomSheetNavigator
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.telvifen.base.goToScreen
import com.telvifen.base.goToScreenAndClearTask
import com.telvifen.base.compose.navigation.navigateToScreen
import com.telvifen.design.theme.DSTheme
import com.telvifen.merchant.base.BaseLocaleActivity
import com.telvifen.merchant.compose.ToolingScreen
import com.telvifen.merchant.feature.auth.AuthActivity
import com.telvifen.merchant.feature.landing.LandingScreen
import com.telvifen.merchant.navigation.rememberNavHostController
import com.telvifen.merchant.presentation.feature.Screen
import com.telvifen.merchant.presentation.feature.main.MainScreenState
import com.telvifen.merchant.presentation.feature.main.MainSideEffect
import com.telvifen.merchant.presentation.feature.main.MainViewModel
import com.telvifen.merchant.questionnaire.domain.Questionnaire
import com.telvifen.merchant.tracking.Extra
import org.kodein.di.DI
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class MainActivity : BaseLocaleActivity<MainScreenState, MainViewModel>() {

    /**
     * viewModel and crashlytics are resolved lazily from this nearest DI container.
     */
    override val di: DI by closestDI()
    override val viewModel by instance<MainViewModel>()
    private val crashlytics: FirebaseCrashlytics by instance<FirebaseCrashlytics>()
    /**
     * This is assigned only inside setContent, so it stays uninitialized until the first
     * composition has run.
     */
    lateinit var navController: NavHostController

    /**
     * Only HOME and SIGN_IN trigger an action; any other screen leaves the activity unchanged.
     */
    override fun screenStateUpdated(screenState: MainScreenState) {
        when (screenState.showScreen) {
            Screen.HOME -> {
                goToScreen(MainActivity::class.java)
            }
            Screen.SIGN_IN -> {
                // Hand any pending deep link over to the auth flow
                (intent.data?.let { bundleOf("pendingDeeplink" to it.toString()) } ?: bundleOf()).also {
                    goToScreen(AuthActivity::class.java, it)
                    // This finishes this activity and those below it in the task that share its
                    // affinity.
                    finishAffinity()
                }
            }
            else -> {

            }
        }
    }

    @OptIn(ExperimentalMaterialNavigationApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            DSTheme {
                val bottomSheetNavigator = rememberBottomSheetNavigator()
                // This is reassigned on every recomposition with whatever
                // rememberNavHostController returns.
                navController =
                    rememberNavHostController(bottomSheetNavigator)

                // Keying on viewModel means the block runs once for this instance rather than on
                // every recomposition.
                LaunchedEffect(viewModel) {
                    viewModel.init()
                    viewModel.trackAppStartSource(
                        hasData = intent.data != null,
                        from = intent.extras?.getString(Extra.FROM.toString())
                    )
                    viewModel.initialNavigation()
                    viewModel.listenToAuthExceptions()
                    // A link opened before signing in comes back from the auth flow as this extra.
                    intent.extras?.getString(PENDING_DEEPLINK_URI_KEY)?.let {
                        navController.handleDeepLink(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
                    }

                    // This subscription is added to disposables together with the two
                    // subscriptions made in onCreate.
                    viewModel.sideEffect
                        .subscribe(onNext = { handleSideEffect(it, navController) })
                        .addTo(disposables)
                }

                ToolingScreen {
                    LandingScreen(navController, bottomSheetNavigator, viewModel)
                }
            }
        }

        // This is subscribed outside composition, and each emitted message opens a new dialog.
        disposables.add(viewModel.messageBroadcasterObservable().subscribe(onNext = { messageData ->
            showNotificationDialog(messageData.title, messageData.body)
        }))

        // navController is read only when a destination is emitted, not when subscribing, and the
        // destination's flags are passed straight to navigateToScreen.
        disposables.add(viewModel.navigationObservable().subscribe(onNext = { destination ->
            navController.navigateToScreen(destination.destination, destination.popUpToHome, destination.setRoot)
        }))
    }

    /**
     * Only two effects are handled here; every other effect is ignored.
     */
    fun handleSideEffect(effect: MainSideEffect, navController: NavController) {
        when (effect) {
            MainSideEffect.GoToAuthScreen -> {
                goToScreenAndClearTask(AuthActivity::class.java)
            }
            MainSideEffect.GoToOnboardingQuestionnaire -> {
                // The route becomes "questionnaire/" plus the Onboarding name with
                // isDismissible=false, and it must match a destination registered in the graph.
                navController.navigate("questionnaire/${Questionnaire.Name.Onboarding}?isDismissible=false")
            }
            else -> {}
        }
    }

    /**
     * Either argument may be null and is passed unchanged to the builder.
     */
    private fun showNotificationDialog(messageTitle: String?, messageBody: String?) {
        AlertDialog.Builder(
            this,
            R.style.DialogTheme
        ).apply {
            setIcon(R.drawable.ic_telvifen)
            setTitle(messageTitle)
            setMessage(messageBody)
            setPositiveButton("Ok") { dialog, _ -> dialog.dismiss() }
            show()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A deep link that arrives before composition has set the controller is not navigated,
        // only reported.
        if (::navController.isInitialized) {
            navController.handleDeepLink(intent)
        } else {
            trackUninitializedNavControllerError()
        }
        // Link-source tracking runs whether or not the deep link was handled.
        viewModel.trackAppLinkSource(
            hasData = intent?.data != null,
            from = intent?.extras?.getString(Extra.FROM.toString())
        )
    }

    /**
     * The message names the class and the current lifecycle state, for example
     * "com.telvifen.merchant.MainActivity(CREATED): NavController is not initialized".
     */
    private fun trackUninitializedNavControllerError() {
        crashlytics.recordException(
            IllegalStateException(
                "${MainActivity::class.java.name}" + "(${lifecycle.currentState.name})" + ": NavController is not initialized"
            )
        )
    }
}
