/*
 * Shows the opt-in profile completion step, with state flowing one way from the presenter into the
 * layout and events flowing back. The screen composable gets an opt-in-tagged profile edit
 * presenter from the DI container, binds it to this composition's coroutine scope, sends Init and
 * turns the presenter's side effects into navigation. ScreenContent renders the presenter's state
 * and routes each user event to presenter.onEvent. General errors appear as a banner above the
 * form, and the close dialog is drawn while the state asks for it.
 */
package com.telvifen.merchant.feature.optin

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Warning
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController

import com.telvifen.base.compose.DisableBackPress
import com.telvifen.base.compose.LaunchOnce
import com.telvifen.base.compose.navigation.navigateToScreen
import com.telvifen.circuit.android.onSideEffect
import com.telvifen.merchant.R
import com.telvifen.merchant.component.profile.ProfileEditContent
import com.telvifen.merchant.compose.StatusBanner
import com.telvifen.merchant.feature.profileedit.ProfileEditPresenter
import com.telvifen.merchant.feature.profileedit.ProfileEditPresenterType
import com.telvifen.merchant.feature.profileedit.ProfileEditSideEffect
import com.telvifen.merchant.feature.profileedit.ProfileEditViewEvent
import com.telvifen.merchant.feature.profileedit.ProfileEditViewState

import org.kodein.di.compose.localDI
import org.kodein.di.instance

@Composable
fun ProfileCompleteScreen(
    stepCount: Int,
    navController: NavController
) {
    val di = localDI()
    val presenterInstance by di.instance<ProfileEditPresenter>(tag = ProfileEditPresenterType.OptIn)
    // remember keeps the presenter from the first composition, so later recompositions keep using
    // that same object even though the delegate above is created again each time.
    val presenter = remember { presenterInstance }
    val coroutineScope = rememberCoroutineScope()
    // The scope is cancelled when this screen leaves composition, which also ends any presenter
    // work launched in it.
    presenter.scope = coroutineScope
    val state by presenter.state.collectAsState()

    // Init is sent only after the scope assignment above, so the presenter already has a scope
    // when it handles Init.
    LaunchOnce {
        presenter.onEvent(ProfileEditViewEvent.Init)
    }

    presenter.onSideEffect {
        when (it) {
            is ProfileEditSideEffect.GoToProfileCompleted -> {
                navController.navigateToScreen("opt-in-success-dialog")
            }
            is ProfileEditSideEffect.GoToPhoneNumberVerification -> {
                // The route carries stepCount so the next step keeps the same total, e.g.
                // stepCount=3.
                navController.navigateToScreen("opt-in-phone-input?stepCount=$stepCount")
            }
            is ProfileEditSideEffect.Close -> {
                navController.popBackStack()
            }
        }
    }

    DisableBackPress()

    ScreenContent(
        stepCount,
        state,
        presenter::onEvent
    )
}

@Composable
private fun ScreenContent(
    stepCount: Int,
    state: ProfileEditViewState,
    onUserEvent: (ProfileEditViewEvent) -> Unit
) {
    Surface(
        modifier = Modifier.fillMaxSize()
    ) {
        // This screen is always step 1 of the stepCount passed in, for example 1 of 3.
        OptInScreenHeader(
            currentStep = 1,
            stepCount = stepCount,
            onCloseClick = { onUserEvent(ProfileEditViewEvent.CloseClick) }
        ) {
            // The scroll state is created here so the error block below can scroll the same column
            // back to its top.
            val scrollState = rememberScrollState()

            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(top = 15.dp, bottom = 24.dp)
                    .verticalScroll(scrollState),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The state is read once, so the visibility check and ErrorView see the same
                // value.
                val error = state.error
                AnimatedVisibility(visible = error != null) {
                    // When the error block enters composition, the column scrolls to the top so
                    // the banner is in view even if the user scrolled down to the button.
                    LaunchOnce {
                        scrollState.animateScrollTo(0)
                    }
                    // During the exit animation the error is already null, so ErrorView draws
                    // nothing and only the spacer animates out.
                    ErrorView(error = error)
                    Spacer(modifier = Modifier.height(5.dp))
                }

                Text(
                    text = stringResource(id = R.string.complete_profile_title),
                    color = MaterialTheme.colors.onBackground,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )

                Spacer(modifier = Modifier.height(5.dp))

                Text(
                    text = stringResource(id = R.string.complete_profile_message),
                    color = MaterialTheme.colors.onBackground,
                    fontSize = 14.sp
                )

                Spacer(modifier = Modifier.height(30.dp))

                ProfileEditContent(
                    stringResource(id = R.string.complete_profile_button),
                    state = state,
                    onEvent = onUserEvent
                )
            }
        }

        // Drawn after the header inside the Surface, so it sits above the form; both buttons only
        // forward events, and the presenter decides whether to close.
        if (state.showCloseDialog) {
            OptInCloseDialog(
                onNegativeClick = { onUserEvent(ProfileEditViewEvent.CloseDialogNegativeClick) },
                onPositiveClick = { onUserEvent(ProfileEditViewEvent.CloseDialogPositiveClick) }
            )
        }
    }
}

@Composable
private fun ErrorView(error: ProfileEditViewState.Error?) {
    // Only General errors get a banner; null and any other Error kind draw nothing, although the
    // visibility block above still shows its spacer for non-null errors.
    if (error !is ProfileEditViewState.Error.General) return

    StatusBanner(
        modifier = Modifier.padding(horizontal = 24.dp),
        backgroundColor = MaterialTheme.colors.error,
        icon = Icons.Rounded.Warning,
        text = error.message
    )
}
