/*
 * Shows the third and last signup step, where the merchant fills in profile details, by connecting
 * a ProfileEditPresenter of type Signup to Compose. ProfileEditScreen gives the presenter this
 * composition's coroutine scope, collects its state, sends Init once and turns its side effects
 * into navigation. ScreenContent lays out the signup header, stepper, error banner, title and the
 * profile form. Events from the form go straight to the presenter's onEvent.
 */
package com.telvifen.merchant.feature.profileedit

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Warning
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.telvifen.base.compose.LaunchOnce
import com.telvifen.base.goToScreenAndClearTask
import com.telvifen.base.theme.MainText
import com.telvifen.circuit.android.onSideEffect
import com.telvifen.circuit.android.rememberInstance
import com.telvifen.merchant.MainActivity
import com.telvifen.merchant.component.profile.ProfileEditContent
import com.telvifen.merchant.compose.StatusBanner
import com.telvifen.merchant.compose.base.ScreenStepper
import com.telvifen.merchant.feature.auth.AuthScreenHeader
import com.telvifen.merchant.feature.auth.AuthTab

import kotlinx.coroutines.CoroutineScope

@Composable
fun ProfileEditScreen(navController: NavController) {
    val type = ProfileEditPresenterType.Signup
    val handler: ProfileEditPresenter = rememberInstance(type)
    val coroutineScope: CoroutineScope = rememberCoroutineScope()
    // Reassigned on every recomposition. This happens before the Init effect runs, so the
    // presenter already holds a scope when it handles Init.
    handler.scope = coroutineScope

    // Read as Compose State, so each new state the presenter emits recomposes ScreenContent.
    val state = handler.state.collectAsState()
    LaunchOnce {
        handler.onEvent(ProfileEditViewEvent.Init)
    }

    ScreenContent(state.value, handler::onEvent, navController)

    val context = LocalContext.current
    // Close has an empty branch, so that effect leaves the user on this screen.
    handler.onSideEffect {
        when (it) {
            is ProfileEditSideEffect.GoToProfileCompleted -> {
                // A completed profile leaves signup for MainActivity instead of pushing a route
                // onto navController.
                context.goToScreenAndClearTask(MainActivity::class.java)
            }

            is ProfileEditSideEffect.GoToPhoneNumberVerification -> {
                navController.navigate("phone-number-verification")
            }

            is ProfileEditSideEffect.Close -> {}
        }
    }
}

@Composable
private fun ScreenContent(
    state: ProfileEditViewState,
    onEvent: (ProfileEditViewEvent) -> Unit,
    controller: NavController
) {
    AuthScreenHeader(currentTab = AuthTab.SIGNUP, navController = controller) {
        val scrollState = rememberScrollState()

        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Both values are fixed at 3 because this screen is always the last of three signup
            // steps.
            ScreenStepper(stepsNumber = 3, currentStep = 3)

            Spacer(modifier = Modifier.size(10.dp))

            val error = state.error
            // Any non-null error shows this region, but only General errors draw a banner. Other
            // error kinds only cause the scroll below.
            AnimatedVisibility(visible = error != null) {
                // Scrolls to the top each time the region appears, so the banner is visible even
                // when the user has scrolled down to the submit button.
                LaunchOnce {
                    scrollState.animateScrollTo(0)
                }
                if (error is ProfileEditViewState.Error.General)
                    StatusBanner(
                        modifier = Modifier.padding(horizontal = 24.dp),
                        backgroundColor = MaterialTheme.colors.error,
                        icon = Icons.Rounded.Warning,
                        text = error.message,
                    )
            }

            Title(Modifier.padding(horizontal = 25.dp, vertical = 12.dp))

            // The button label comes from the localization module's resources, while Title uses
            // this module's R.
            ProfileEditContent(
                submitButtonLabel = stringResource(id = com.telvifen.merchant.localization.R.string.sign_up),
                state = state,
                onEvent = onEvent
            )
        }
    }
}

@Composable
private fun Title(modifier: Modifier) {
    val title = stringResource(id = R.string.profile_edit_title)
    Text(
        modifier = modifier,
        text = title,
        color = MaterialTheme.colors.MainText,
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.body1,
    )
}
