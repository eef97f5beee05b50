/*
 * Drives the password reset screen. ResetPasswordScreen gets a presenter, shares this
 * composition's coroutine scope with it and hands its state to the stateless
 * ResetPasswordScreenContent. It then sends Init with the id and token and turns the presenter's
 * side effects into navigation. The content draws only from ResetPasswordViewState and reports
 * each user action as a ResetPasswordEvent through onEvent, so field values, errors, loading and
 * button enablement all come from the presenter. The private helpers at the end turn view-state
 * error types into the checklist items and strings the UI shows.
 */
package com.telvifen.merchant.feature.forgetPassword

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.telvifen.base.compose.ErrorSnackBar
import com.telvifen.base.compose.LaunchOnce
import com.telvifen.base.compose.Loader
import com.telvifen.base.compose.MainPasswordField
import com.telvifen.base.theme.TelvifenTheme
import com.telvifen.base.theme.CyanMedium
import com.telvifen.circuit.android.onSideEffect
import com.telvifen.circuit.android.rememberInstance
import com.telvifen.merchant.R
import com.telvifen.merchant.compose.auth.PasswordError
import com.telvifen.merchant.compose.auth.PasswordErrors
import com.telvifen.merchant.feature.forgotpassword.resetpassword.ResetPasswordEvent
import com.telvifen.merchant.feature.forgotpassword.resetpassword.ResetPasswordPresenter
import com.telvifen.merchant.feature.forgotpassword.resetpassword.ResetPasswordSideEffect
import com.telvifen.merchant.feature.forgotpassword.resetpassword.ResetPasswordViewState
import com.telvifen.merchant.localization.R as LocalizationR

/**
 * Forces isLoading to false on the initial state so the preview shows the form without the loader;
 * events are dropped by the empty onEvent.
 */
@Preview
@Composable
private fun PreviewResetPasswordScreen() {
    TelvifenTheme {
        ResetPasswordScreenContent(state = ResetPasswordViewState.Initial.copy(isLoading = false), onEvent = {})
    }
}

@Composable
fun ResetPasswordScreen(
    navController: NavController,
    id: String,
    token: String
) {
    // The presenter's state and side effects drive everything else in this function, so it is
    // fetched once here and shared by the content and the handlers below.
    val presenter = rememberInstance<ResetPasswordPresenter>(null)
    // The presenter runs its work in a scope tied to this composition
    val coroutineScope = rememberCoroutineScope()
    // This runs on every recomposition, but rememberCoroutineScope returns the same scope while
    // this call stays in the composition. The presenter therefore keeps one scope, and that scope
    // is cancelled when the screen leaves the composition.
    presenter.scope = coroutineScope
    // collectAsState with no initial value needs presenter.state to be a StateFlow. Each new value
    // it emits recomposes the content with the new snapshot.
    val state by presenter.state.collectAsState()
    ResetPasswordScreenContent(
        state = state,
        onEvent = presenter::onEvent,
    )
    // The id and token given to this screen reach the presenter only through this Init event.
    LaunchOnce {
        presenter.onEvent(ResetPasswordEvent.Init(id, token))
    }
    // Only the presenter's side effects lead to navigation; the content below never touches
    // navController.
    presenter.onSideEffect { event ->
        when (event) {
            ResetPasswordSideEffect.GoBack -> {
                // GoBack does not pop back to the previous screen. It navigates forward to the
                // "login" route and pops the back stack up to destination id 0, inclusive.
                navController.navigate("login") {
                    popUpTo(0) {
                        inclusive = true
                    }
                }
            }
            ResetPasswordSideEffect.GoToLogin -> {
                // GoToLogin opens "loginPasswordReset" and removes the "reset-password" entry,
                // plus everything above it, from the back stack.
                navController.navigate("loginPasswordReset") {
                    popUpTo("reset-password") {
                        inclusive = true
                    }
                }
            }
        }
    }
}

/**
 * Stateless apart from focus bookkeeping: every value shown comes from state, and every change
 * goes out through onEvent.
 */
@Composable
private fun ResetPasswordScreenContent(
    state: ResetPasswordViewState,
    onEvent: (event: ResetPasswordEvent) -> Unit
) {
    // Nullable when no software keyboard controller is present, hence the safe call in the
    // confirmation field's onNext.
    val keyboardController = LocalSoftwareKeyboardController.current
    Scaffold(topBar = {
        Row(
            modifier = Modifier
                .padding(24.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The back icon sends an event instead of navigating, because this composable has no
            // NavController.
            Icon(
                painter = painterResource(id = R.drawable.ic_back),
                contentDescription = null,
                modifier = Modifier
                    .clickable {
                        onEvent(ResetPasswordEvent.BackButtonClicked)
                    }
            )
            Spacer(modifier = Modifier.width(10.dp))
            Text(
                text = stringResource(id = LocalizationR.string.forgot_password),
                fontSize = 18.sp,
                fontWeight = FontWeight.W500
            )
        }
    }) { paddingValues ->
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(paddingValues)
                .padding(horizontal = 24.dp, vertical = 32.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // AnimatedVisibility keeps composing its content during the exit transition. Once
            // error turns null, the let below draws nothing, so the banner disappears instead of
            // fading out with stale text.
            AnimatedVisibility(visible = state.error != null) {
                state.error?.let { error ->
                    ErrorSnackBar(
                        modifier = Modifier
                            .background(
                                color = Color.White,
                                shape = RoundedCornerShape(16.dp)
                            )
                            .fillMaxWidth()
                            .padding(top = 0.dp),
                        errors = listOf(error.text()),
                        backgroundColor = Color(0xFFEC7063).copy(alpha = 0.12F),
                        roundedCorner = 16.dp,
                        close = {}
                    )
                }
            }
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_forgot_password),
                    contentDescription = null
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = stringResource(id = LocalizationR.string.change_your_password),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W700
                )
            }
            Spacer(modifier = Modifier.height(20.dp))
            // Local UI state, not part of the view state. It only decides whether the password
            // rule checklist is shown.
            var isPasswordFocused by remember { mutableStateOf(false) }
            // Links the two fields: pressing Next on the new password field moves focus to the
            // confirmation field.
            val confirmPasswordFocusRequester = remember { FocusRequester() }
            MainPasswordField(
                modifier = Modifier
                    .onFocusChanged {
                        // Set on every focus change, so the checklist hides as soon as focus moves
                        // to the confirmation field or anywhere else.
                        isPasswordFocused = it.isFocused
                    },
                tag = "new_password",
                fieldValue = state.password.value,
                label = stringResource(id = LocalizationR.string.new_password),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Password,
                    imeAction = ImeAction.Next
                ),
                keyboardActions = KeyboardActions(
                    onNext = {
                        confirmPasswordFocusRequester.requestFocus()
                    }
                ),
                onValueChange = {
                    onEvent(ResetPasswordEvent.UpdatePassword(it))
                }
            )
            Spacer(modifier = Modifier.height(12.dp))
            // The rules are listed only while the new password field has focus. For example,
            // errors = [MinimumLength, SpecialChars] becomes [PasswordError.MinimumLength,
            // PasswordError.SpecialChars]. When errors is null, null is passed on.
            AnimatedVisibility(visible = isPasswordFocused) {
                PasswordErrors(passwordRegexErrors = state.password.errors?.mapToUi())
            }
            Spacer(modifier = Modifier.height(20.dp))
            // Pressing Next on the confirmation field only hides the keyboard; it sends no confirm
            // event.
            MainPasswordField(
                modifier = Modifier.focusRequester(confirmPasswordFocusRequester),
                tag = "confirm_password",
                fieldValue = state.passwordConfirmation.value,
                label = stringResource(id = LocalizationR.string.confirm_password),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Password,
                    imeAction = ImeAction.Next
                ),
                keyboardActions = KeyboardActions(
                    onNext = {
                        keyboardController?.hide()
                    }
                ),
                onValueChange = {
                    onEvent(ResetPasswordEvent.UpdatePasswordConfirmation(it))
                }
            )
            Spacer(modifier = Modifier.height(12.dp))
            // Visibility follows containsError; fieldError gives the text for it.
            AnimatedVisibility(visible = state.passwordConfirmation.containsError) {
                // fieldError is null whenever containsError is false, so nothing is drawn during
                // the exit animation.
                state.passwordConfirmation.fieldError?.let { message ->
                    ErrorSnackBar(
                        modifier = Modifier
                            .background(
                                color = Color.White,
                                shape = RoundedCornerShape(16.dp)
                            )
                            .fillMaxWidth()
                            .padding(top = 0.dp),
                        errors = listOf(message),
                        backgroundColor = Color(0xFFFDF5EF),
                        roundedCorner = 16.dp,
                        close = {}
                    )
                }
            }
            // Shown only while isLoading is true. The button's enabled flag is separate and comes
            // solely from isConfirmButtonEnabled.
            AnimatedVisibility(visible = state.isLoading) {
                Loader(
                    modifier = Modifier
                        .background(
                            color = Color.White,
                            shape = RoundedCornerShape(16.dp)
                        )
                        .fillMaxWidth()
                        .padding(top = 0.dp),
                    message = stringResource(id = LocalizationR.string.fetching_data),
                    roundedCorner = 16.dp
                )
            }
            Spacer(modifier = Modifier.height(28.dp))
            // The click carries no field values. The presenter acts on the password and
            // confirmation it has received through the earlier Update events.
            Button(
                onClick = {
                    onEvent(ResetPasswordEvent.ConfirmButtonClicked)
                },
                modifier = Modifier
                    .fillMaxWidth(),
                enabled = state.isConfirmButtonEnabled,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = CyanMedium,
                    contentColor = Color.White
                ),
                contentPadding = PaddingValues(vertical = 14.dp)
            ) {
                Text(
                    text = stringResource(id = LocalizationR.string.confirm),
                    fontWeight = FontWeight.W700,
                    fontSize = 16.sp
                )
            }
        }
    }
}

/**
 * Maps each view-state password error to its UI counterpart, keeping the list order. The when has
 * no else branch, so adding an error case makes this stop compiling until it is mapped.
 */
private fun List<ResetPasswordViewState.Field.Password.Error>.mapToUi(): List<PasswordError> {
    return map {
        when (it) {
            ResetPasswordViewState.Field.Password.Error.MinimumLength -> PasswordError.MinimumLength
            ResetPasswordViewState.Field.Password.Error.AlphaNumeric -> PasswordError.AlphaNumeric
            ResetPasswordViewState.Field.Password.Error.SpecialChars -> PasswordError.SpecialChars
        }
    }
}

/**
 * Composable because InvalidPassword reads a string resource. General shows the message it
 * carries, unchanged.
 */
@Composable
private fun ResetPasswordViewState.Error.text(): String = when (this) {
    is ResetPasswordViewState.Error.General -> message
    ResetPasswordViewState.Error.InvalidPassword -> stringResource(id = R.string.invalid_password)
}

/**
 * Returns the password matching rule text only when containsError is true, otherwise null. Its
 * getter is composable because it reads a string resource.
 */
private val ResetPasswordViewState.Field.PasswordConfirmation.fieldError: String?
    @Composable get() = if (containsError) stringResource(id = R.string.signup_password_rule_matching) else null
