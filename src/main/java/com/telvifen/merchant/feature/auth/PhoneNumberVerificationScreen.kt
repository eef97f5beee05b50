/*
 * Shows the signup phone-number verification step and turns the presenter's side effects into
 * navigation. PhoneNumberVerificationScreen resolves a presenter from the DI container, gives it a
 * coroutine scope tied to this composition, collects its state and sends an Init event.
 * ScreenContent draws that state inside the auth header and passes user events back to the same
 * presenter. Side effects either replace this destination with complete-profile or start
 * MainActivity.
 */
package com.telvifen.merchant.feature.auth

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.telvifen.base.compose.LaunchOnce
import com.telvifen.base.goToScreen
import com.telvifen.circuit.android.onSideEffect
import com.telvifen.merchant.MainActivity
import com.telvifen.merchant.R
import com.telvifen.merchant.component.auth.PhoneNumberVerificationContent
import com.telvifen.merchant.compose.base.ScreenStepper
import com.telvifen.merchant.feature.phonenumberverification.PhoneNumberVerificationPresenter
import com.telvifen.merchant.feature.phonenumberverification.PhoneNumberVerificationSideEffect
import com.telvifen.merchant.feature.phonenumberverification.PhoneNumberVerificationType
import com.telvifen.merchant.feature.phonenumberverification.PhoneNumberVerificationViewEvent
import com.telvifen.merchant.feature.phonenumberverification.PhoneNumberVerificationViewState
import org.kodein.di.compose.localDI
import org.kodein.di.instance

@Composable
fun PhoneNumberVerificationScreen(navController: NavController) {
    // The type is a fixed value, so this screen only ever resolves the presenter bound under the
    // Signup tag.
    val type = PhoneNumberVerificationType.Signup
    val di = localDI()
    // The presenter is bound under the verification type as its tag
    val lazyPresenter: PhoneNumberVerificationPresenter by di.instance(tag = type)
    // remember keeps the first presenter taken from the delegate for the life of this composition,
    // so recompositions reuse its state and scope.
    val presenter = remember { lazyPresenter }
    // This assignment runs on every recomposition, but rememberCoroutineScope returns the same
    // scope each time and cancels it when the screen leaves composition.
    presenter.scope = rememberCoroutineScope()
    val state by presenter.state.collectAsState()
    LaunchOnce { presenter.onEvent(PhoneNumberVerificationViewEvent.Init()) }
    val context = LocalContext.current
    presenter.onSideEffect { sideEffect ->
        when (sideEffect) {
            is PhoneNumberVerificationSideEffect.GoToCompleteProfile -> {
                navController.navigate("complete-profile") {
                    // inclusive removes phone-number-verification itself from the back stack, so
                    // pressing back from complete-profile skips this screen.
                    popUpTo("phone-number-verification") { inclusive = true }
                }
            }

            is PhoneNumberVerificationSideEffect.GoToSuccessVerification -> {
                // Leaves the navigation graph by starting MainActivity from the local context
                // instead of using navController.
                context.goToScreen(MainActivity::class.java)
            }

            is PhoneNumberVerificationSideEffect.Close -> {}
        }
    }
    ScreenContent(
        state = state,
        onEvent = presenter::onEvent,
        controller = navController
    )
}

@Composable
private fun ScreenContent(
    state: PhoneNumberVerificationViewState,
    onEvent: (event: PhoneNumberVerificationViewEvent) -> Unit,
    controller: NavController
) {
    AuthScreenHeader(
        navController = controller,
        currentTab = AuthTab.SIGNUP
    ) {
        // The weight modifier needs a scope from AuthScreenHeader's content lambda, and with it
        // this column fills the space left under the header.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ScreenStepper(3, 2)
            Spacer(Modifier.height(10.dp))
            // The submit label is chosen here, and events from the content go straight to
            // presenter::onEvent unchanged.
            PhoneNumberVerificationContent(
                submitButtonLabel = stringResource(R.string.phone_number_confirmation_send_button),
                state = state,
                onEvent = onEvent
            )
        }
    }
}
