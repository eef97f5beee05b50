/*
 * Shows the opt-in phone number verification step as a full-screen Compose screen driven by a
 * presenter. The public composable gets the presenter tagged for opt-in and sends it an Init event
 * with the given model. It turns the presenter's side effects into navigation and turns off system
 * back. ScreenContent draws the header, the verification content and an optional close dialog from
 * the current state, and it sends user actions back to the presenter as view events.
 */
package com.telvifen.merchant.feature.optin

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.telvifen.base.compose.DisableBackPress
import com.telvifen.base.compose.LaunchOnce
import com.telvifen.base.compose.navigation.navigateToScreen
import com.telvifen.circuit.android.withPresenter
import com.telvifen.circuit.android.onSideEffect
import com.telvifen.merchant.R
import com.telvifen.merchant.component.auth.PhoneNumberVerificationContent
import com.telvifen.merchant.feature.phonenumberverification.PhoneNumberVerificationPresenter
import com.telvifen.merchant.feature.phonenumberverification.PhoneNumberVerificationSideEffect
import com.telvifen.merchant.feature.phonenumberverification.PhoneNumberVerificationType
import com.telvifen.merchant.feature.phonenumberverification.PhoneNumberVerificationViewEvent
import com.telvifen.merchant.feature.phonenumberverification.PhoneNumberVerificationViewState
import com.telvifen.merchant.feature.phonenumberverification.model.PhoneNumberVerificationModel

@Composable
fun PhoneNumberVerificationScreen(
    stepCount: Int,
    navController: NavController,
    phoneNumberVerification: PhoneNumberVerificationModel,
) {
    // The presenter instance is resolved with the opt-in verification type as its tag
    withPresenter<PhoneNumberVerificationPresenter, PhoneNumberVerificationViewState>(
        PhoneNumberVerificationType.OptIn
    ) { presenter, state ->
        LaunchOnce {
            // Init gives the incoming model to the presenter. It sits inside LaunchOnce instead of
            // running in the composition body directly.
            presenter.onEvent(PhoneNumberVerificationViewEvent.Init(phoneNumberVerification))
        }
        // GoToCompleteProfile has an empty branch, so on this screen it causes no navigation.
        presenter.onSideEffect { effect ->
            when (effect) {
                is PhoneNumberVerificationSideEffect.GoToCompleteProfile -> {}
                is PhoneNumberVerificationSideEffect.GoToSuccessVerification -> {
                    // A successful verification opens the opt-in success dialog by its route
                    // string.
                    navController.navigateToScreen("opt-in-success-dialog")
                }

                is PhoneNumberVerificationSideEffect.Close -> {
                    // Close leaves the step by popping this screen off the back stack.
                    navController.popBackStack()
                }
            }
        }
        // System back is turned off, so leaving goes through the close events that the presenter
        // handles.
        DisableBackPress()
        // Reading state.value here makes ScreenContent recompose whenever the presenter's state
        // changes.
        ScreenContent(stepCount, state.value, presenter::onEvent)
    }
}

@Composable
private fun ScreenContent(
    stepCount: Int, state: PhoneNumberVerificationViewState, onEvent: (PhoneNumberVerificationViewEvent) -> Unit
) {
    Surface(
        modifier = Modifier
            .fillMaxSize()
    ) {
        // Both currentStep and stepCount receive stepCount, which marks this screen as the last
        // step.
        OptInScreenHeader(
            currentStep = stepCount,
            stepCount = stepCount,
            onCloseClick = { onEvent(PhoneNumberVerificationViewEvent.CloseClick) }
        ) {
            // The content is laid out in the header's column scope, below the header.
            PhoneNumberVerificationContent(
                submitButtonLabel = stringResource(id = R.string.phone_number_verification_button),
                state = state,
                onEvent = onEvent
            )
        }
        if (state.showCloseDialog) {
            // The two lambdas are passed by position. The first sends the negative click and the
            // second sends the positive click, so swapping them reverses the dialog's buttons.
            OptInCloseDialog(
                {
                    onEvent(PhoneNumberVerificationViewEvent.CloseDialogNegativeClick)
                },
                {
                    onEvent(PhoneNumberVerificationViewEvent.CloseDialogPositiveClick)
                }
            )
        }
    }
}
