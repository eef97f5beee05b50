/*
 * Shows an opt-in prompt as a card, driven by an OptInPresenter obtained from Kodein. OptInDialog
 * gives the presenter a composition-scoped coroutine scope, sends Init, renders ScreenContent from
 * the collected state, and turns side effects into navigation: it pops the back stack or opens the
 * phone-input or complete-profile route. ScreenContent holds no state. It maps the title and
 * message values to string resources and forwards the two button taps as Start or Dismiss events.
 */
package com.telvifen.merchant.feature.optin

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.telvifen.base.compose.LaunchOnce
import com.telvifen.base.compose.navigation.navigateToScreen
import com.telvifen.circuit.android.onSideEffect
import com.telvifen.design.component.PrimaryButton
import com.telvifen.design.component.SecondaryButton
import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.bold

import org.kodein.di.compose.localDI
import org.kodein.di.instance

@Composable
fun OptInDialog(
    navController: NavController,
) {
    val di = localDI()
    val lazyPresenter by di.instance<OptInPresenter>()
    // Keep the same presenter instance across recompositions
    val presenter = remember { lazyPresenter }
    val scope = rememberCoroutineScope()
    // This runs on every recomposition, but rememberCoroutineScope returns the same scope each
    // time. That scope is cancelled when the dialog leaves composition, which stops any coroutine
    // launched in it.
    presenter.scope = scope
    val state by presenter.state.collectAsState()
    // Init is sent only after the scope has been assigned above, so the presenter already holds a
    // scope when it handles Init.
    LaunchOnce { presenter.onEvent(OptInViewEvent.Init) }

    ScreenContent(
        state = state,
        onEvent = presenter::onEvent,
    )
    // Each side effect maps to exactly one navigation call. The stepCount query value is 3 on the
    // complete-profile route and 2 on the phone-input route.
    presenter.onSideEffect { sideEffect ->
        when (sideEffect) {
            is OptInSideEffect.Dismiss -> navController.popBackStack()
            is OptInSideEffect.GoToCompleteProfile -> navController.navigateToScreen("opt-in-complete-profile?stepCount=3")
            is OptInSideEffect.GoToPhoneNumberInput -> navController.navigateToScreen("opt-in-phone-input?stepCount=2")
        }
    }
}

@Composable
private fun ScreenContent(
    state: OptInViewState,
    onEvent: (OptInViewEvent) -> Unit
) {
    Card(shape = RoundedCornerShape(10.dp)) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(20.dp)
        ) {
            // A null contentDescription makes accessibility services treat the illustration as
            // decorative.
            Image(
                painter = painterResource(R.drawable.ic_opt_in_dialog),
                contentDescription = null
            )
            // The when is used as an expression, so it must cover every Title value. Adding a
            // value forces a new branch here.
            Text(
                text = when (state.title) {
                    OptInViewState.Title.Unverified -> stringResource(R.string.opt_in_unverified_title)
                    OptInViewState.Title.PhoneNumberUnverified -> stringResource(R.string.opt_in_phone_number_unverified_title)
                },
                textAlign = TextAlign.Center,
                style = DSTheme.typography.heading2.bold
            )
            // Message is chosen separately from title, so a state can pair the Unverified title
            // with the ProfileUncompleted message.
            Text(
                text = when (state.message) {
                    OptInViewState.Message.Unverified -> stringResource(R.string.opt_in_unverified_message)
                    OptInViewState.Message.PhoneNumberUnverified -> stringResource(R.string.opt_in_phone_number_unverified_message)
                    OptInViewState.Message.ProfileUncompleted -> stringResource(R.string.opt_in_profile_uncompleted_message)
                },
                textAlign = TextAlign.Center,
                style = DSTheme.typography.body2,
            )
            PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.opt_in_start_button),
                onClick = remember(onEvent) { { onEvent(OptInViewEvent.Start) } },
            )
            SecondaryButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.opt_in_dismiss_button),
                onClick = remember(onEvent) { { onEvent(OptInViewEvent.Dismiss) } },
            )
        }
    }
}
