/*
 * Builds the password confirmation step of account deletion in Compose. The entry composable takes
 * a presenter from the Kodein container, gives it the composition's coroutine scope, collects its
 * view state and turns its side effects into navigation. Input from the password field and the
 * delete button goes to the presenter as view events. The presenter answers with new state
 * (password, error, loading flag) or with side effects. The scope is assigned before any event can
 * be sent, and a loading dialog covers the content while the state asks for it.
 */
package com.telvifen.merchant.feature.deactivation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavController
import androidx.navigation.NavHostController

import com.telvifen.base.compose.MainPasswordField
import com.telvifen.base.compose.navigation.navigateToScreen
import com.telvifen.circuit.android.onSideEffect
import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.bold
import com.telvifen.merchant.R
import com.telvifen.merchant.compose.base.ComposeLoadingScreen
import com.telvifen.merchant.feature.signIn.ErrorBanner
import com.telvifen.merchant.presentation.feature.deactivateaccount.DeactivateAccountPresenter
import com.telvifen.merchant.presentation.feature.deactivateaccount.DeactivateAccountSideEffect
import com.telvifen.merchant.presentation.feature.deactivateaccount.DeactivateAccountViewEvent
import com.telvifen.merchant.presentation.feature.deactivateaccount.DeactivateAccountViewState

import org.kodein.di.compose.localDI
import org.kodein.di.instance

@Composable
fun DeleteAccountPasswordConfirmationScreen(navController: NavHostController) {
    val presenterInstance: DeactivateAccountPresenter by localDI().instance()
    // remember keeps the instance resolved on the first composition, so later recompositions reuse
    // that same presenter.
    val viewModel = remember { presenterInstance }
    // The presenter runs its work in the composition's coroutine scope
    val coroutineScope = rememberCoroutineScope()
    // This runs on every recomposition, but rememberCoroutineScope returns the same scope for as
    // long as the screen stays composed, so reassigning it changes nothing. That scope is
    // cancelled when the screen leaves composition.
    viewModel.scope = coroutineScope
    // Each new state from the presenter triggers a recomposition of everything below that reads
    // it.
    val state by viewModel.state.collectAsState()

    viewModel.onSideEffect {
        when (it) {
            // Sign-out and going back are decided by the presenter; this block only maps each side
            // effect to a navigation call.
            DeactivateAccountSideEffect.SignOut -> logout(navController)
            DeactivateAccountSideEffect.GoBack -> navController.popBackStack()
            DeactivateAccountSideEffect.ShowBalanceFoundDialog -> {
                // A found balance is shown as a separate navigation destination rather than as a
                // dialog drawn by this screen.
                navController.navigateToScreen("delete-account-wallet-balance-error")
            }
        }
    }

    ScreenContent(
        state = state,
        navController = navController,
    ) {
        viewModel.onEvent(it)
    }
    if (state.showLoading) {
        // Dismissing the dialog, by back press or by tapping outside, sends HideDialog instead of
        // hiding it locally. The presenter stays the owner of showLoading, so the dialog goes away
        // only once the presenter clears that flag.
        Dialog(
            onDismissRequest = { viewModel.onEvent(DeactivateAccountViewEvent.HideDialog) },
            content = { ComposeLoadingScreen() }
        )
    }
}

@Composable
fun PasswordSection(
    state: DeactivateAccountViewState,
    onEvent: (DeactivateAccountViewEvent) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(34.dp))
        // Together with the spacer above, this leaves a top gap of 34 + 48 = 82dp before the
        // heading.
        Spacer(modifier = Modifier.height(48.dp))
        Text(
            text = stringResource(id = R.string.enter_password_to_delete),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 0.dp),
            style = DSTheme.typography.heading2.bold,
            color = DSTheme.colors.content.main
        )
        // The field displays state.password, so each keystroke appears only after the presenter
        // has handled UpdatePasswordValue and emitted new state.
        MainPasswordField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 20.dp),
            tag = "password",
            fieldValue = state.password,
            label = stringResource(id = R.string.signup_password_field_hint),
            onValueChange = { onEvent(DeactivateAccountViewEvent.UpdatePasswordValue(it)) },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Password,
                imeAction = ImeAction.Next
            )
        )
    }
}

@Composable
fun ScreenContent(
    state: DeactivateAccountViewState,
    navController: NavController,
    onEvent: (DeactivateAccountViewEvent) -> Unit,
) {
    val context = navController.context
    // Only InvalidPassword produces a banner; any other error draws nothing here. The banner is
    // emitted beside the Column, not inside it, so its position depends on the caller's layout.
    state.error?.let { error ->
        when (error) {
            is DeactivateAccountViewState.Error.InvalidPassword -> {
                ErrorBanner(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp, vertical = 10.dp),
                    text = stringResource(id = R.string.invalid_password)
                )
            }

            else -> {}
        }
    }
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PasswordSection(state, onEvent)
        // The weighted spacer takes all leftover height in the full-height column, which pushes
        // the button to the bottom.
        Spacer(modifier = Modifier.weight(1f))
        val keyboardController = LocalSoftwareKeyboardController.current

        // The click hides the keyboard first, then sends the password held in state, which is the
        // value the presenter last accepted.
        Button(
            onClick = {
                keyboardController?.hide()
                onEvent(DeactivateAccountViewEvent.DeactivateAccountClick(state.password))
            },
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 56.dp)
                .padding(horizontal = 16.dp, vertical = 0.dp),
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = DSTheme.colors.semantic.error.content,
                contentColor = DSTheme.colors.main.onPrimary
            ),
            content = {
                Text(text = stringResource(id = R.string.delete_account))
            }
        )
        // Leaves a 20dp gap under the button.
        Spacer(modifier = Modifier.size(20.dp))
    }
}

fun logout(navController: NavHostController) {
    // The options lambda runs before the navigation happens, so the current back stack entry is
    // still the screen that called logout.
    navController.navigate("login") {
        // If there is no current entry or it has no route, an empty string is used as the popUpTo
        // target.
        val lastDestRoute = navController.currentBackStackEntry?.destination?.route ?: ""
        popUpTo(lastDestRoute) {
            // Inclusive also pops the matched destination itself, so it does not stay beneath the
            // login screen.
            inclusive = true
        }
    }
}
