/*
 * Renders the first of three sign-up steps as a Compose screen driven by a SignupPresenter. The
 * presenter's state flow is collected into a SignupViewState, which decides which fields, errors,
 * loader and button state appear, and user input goes back as SignupViewEvent values through
 * presenter::onEvent. ScreenContent lays out the form inside the auth header, and ErrorView turns
 * the state's error into a banner message. mapToUi converts the state's password rule violations
 * into the UI's PasswordError values. Focus moves from field to field through remembered
 * FocusRequesters, and one remembered flag ties the phone field to the country dropdown.
 */
package com.telvifen.merchant.feature.auth

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ReportProblem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.telvifen.base.compose.LaunchOnce
import com.telvifen.base.compose.MainPasswordField
import com.telvifen.base.compose.MainTextField
import com.telvifen.base.theme.ErrorRed
import com.telvifen.base.theme.TelvifenButton
import com.telvifen.circuit.android.onSideEffect
import com.telvifen.circuit.android.rememberInstance
import com.telvifen.merchant.R
import com.telvifen.merchant.compose.auth.PasswordError
import com.telvifen.merchant.compose.base.CountriesDropDownMenu
import com.telvifen.merchant.compose.base.ScreenStepper
import com.telvifen.merchant.feature.signup.SignupPresenter
import com.telvifen.merchant.feature.signup.SignupViewEvent
import com.telvifen.merchant.feature.signup.SignupViewState

@Composable
fun SignUpScreen(navController: NavController) {
    val presenter: SignupPresenter = rememberInstance(null)
    // The scope is reassigned on every recomposition, but rememberCoroutineScope returns the same
    // scope until SignUpScreen leaves composition. The presenter therefore keeps one scope, and
    // that scope is cancelled when the screen is disposed.
    presenter.scope = rememberCoroutineScope()
    // Reading the collected state here subscribes this composable to the flow, so each new
    // emission recomposes the screen and passes a fresh snapshot down to ScreenContent.
    val viewState = presenter.state.collectAsState().value
    val context = LocalContext.current
    // The init effect receives the presenter. Until the state it produces reports isInitialized,
    // ScreenContent composes only the loader, the button and the dropdown.
    LaunchOnce {
        SignUpScreenInitEffect(presenter)
    }
    // The side-effect handler is built from the NavController and the Android Context, the only
    // platform objects it is given.
    presenter.onSideEffect(SignUpSideEffectHandler(navController, context))
    // Only the state snapshot, the bound onEvent reference and the NavController reach the
    // content, so the layout never touches the presenter directly.
    ScreenContent(
        viewState,
        presenter::onEvent,
        navController
    )
}

@Composable
private fun ScreenContent(
    state: SignupViewState,
    onEvent: (SignupViewEvent) -> Unit,
    navController: NavController
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // Remembered flag passed to PhoneNumberField and read as the dropdown's isExpanded. The pick
    // and dismiss handlers get the same state object, so all three share one source of truth for
    // whether the country list is open.
    val countryDialogVisibility = remember {
        mutableStateOf(false)
    }

    AuthScreenHeader(navController = navController, currentTab = AuthTab.SIGNUP) {
        // fillMaxHeight with SpaceBetween keeps the form at the top and the loader, button and
        // dropdown below it when the content is short. verticalScroll lets the column scroll when
        // the keyboard or a long error makes it taller than the screen.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .padding(start = 25.dp, end = 25.dp, bottom = 24.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            // Until the presenter reports initialization, the whole form is left out of
            // composition. Its remembered focus requesters and focus flag are therefore created
            // fresh when the form first appears.
            if (state.isInitialized) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Fixed at the first of three steps.
                    ScreenStepper(
                        stepsNumber = 3,
                        currentStep = 1
                    )
                    Spacer(Modifier.height(24.dp))
                    // Copied to a local so that the null check and the ErrorView call see the same
                    // value.
                    val error = state.error
                    if (error != null) {
                        ErrorView(error)
                        Spacer(Modifier.height(24.dp))
                    }
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_signup_form),
                            contentDescription = null
                        )
                        Spacer(Modifier.width(10.dp))
                        Text(
                            text = stringResource(id = R.string.signup_screen_title),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                            color = MaterialTheme.colors.onBackground
                        )
                    }
                    Spacer(Modifier.height(20.dp))
                    // One requester per field. The keyboard Next actions request focus on the next
                    // one, in the order email, phone, password, confirmation.
                    val emailFocusRequester = remember { FocusRequester() }
                    val phoneNumberFocusRequester = remember { FocusRequester() }
                    val passwordFocusRequester = remember { FocusRequester() }
                    val passwordConfirmationFocusRequester = remember { FocusRequester() }
                    // Tracks whether the password field holds focus. The rule list below is shown
                    // only while it does, so violations are hidden again once focus moves
                    // elsewhere.
                    val passwordFocused = remember {
                        mutableStateOf(false)
                    }
                    MainTextField(
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Text,
                            imeAction = ImeAction.Next
                        ),
                        keyboardActions = KeyboardActions(
                            onNext = FocusPhoneNumberAction(phoneNumberFocusRequester)
                        ),
                        modifier = Modifier
                            .fillMaxWidth()
                            .focusRequester(emailFocusRequester),
                        tag = "email",
                        fieldValue = state.email.value,
                        onValueChange = EmailChange(onEvent, state),
                        placeholder = stringResource(id = R.string.signup_email_field_hint),
                        isError = state.email.containsError
                    )
                    Spacer(Modifier.height(20.dp))
                    // The phone number is always entered left-to-right
                    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                        // Next moves focus to the password field, skipping the country dropdown.
                        PhoneNumberField(
                            phoneNumberFocusRequester = phoneNumberFocusRequester,
                            state = state,
                            passwordFocusRequester = passwordFocusRequester,
                            countryDialogVisibility = countryDialogVisibility,
                            onEvent = onEvent
                        )
                    }
                    Spacer(Modifier.height(20.dp))
                    MainPasswordField(
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Password,
                            imeAction = ImeAction.Next
                        ),
                        keyboardActions = KeyboardActions(
                            onNext = {
                                passwordConfirmationFocusRequester.requestFocus()
                            }
                        ),
                        modifier = Modifier
                            .fillMaxWidth()
                            .focusRequester(passwordFocusRequester)
                            .onFocusChanged {
                                passwordFocused.value = it.isFocused
                            },
                        tag = "password",
                        fieldValue = state.password.value,
                        onValueChange = PasswordChange(onEvent, state),
                        label = stringResource(id = R.string.signup_password_field_hint),
                        isError = state.password.containsError
                    )
                    // PasswordErrorsContent is built from the current state on each recomposition,
                    // so the listed rules update as the password changes while the field is
                    // focused.
                    AnimatedVisibility(visible = passwordFocused.value, content = PasswordErrorsContent(state))
                    Spacer(Modifier.height(20.dp))
                    // Next on this last field hides the keyboard instead of moving focus. The
                    // controller can be null when no software keyboard controller is available,
                    // hence the safe call.
                    MainPasswordField(
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Password,
                            imeAction = ImeAction.Next
                        ),
                        keyboardActions = KeyboardActions(
                            onNext = {
                                keyboardController?.hide()
                            }
                        ),
                        modifier = Modifier
                            .fillMaxWidth()
                            .focusRequester(passwordConfirmationFocusRequester),
                        tag = "confirmPassword",
                        fieldValue = state.passwordConfirmation.value,
                        onValueChange = PasswordConfirmationChange(onEvent, state),
                        label = stringResource(id = R.string.signup_password_confirmation_field_hint),
                        isError = state.passwordConfirmation.containsError
                    )
                    Spacer(Modifier.height(12.dp))
                    // The mismatch message depends only on the confirmation field's containsError
                    // flag, which also drives that field's error styling.
                    AnimatedVisibility(visible = state.passwordConfirmation.containsError) {
                        Text(
                            text = "كلمتا المرور غير متطابقتين",
                            color = MaterialTheme.colors.error
                        )
                    }
                }
            }
            // The spinner sits outside the isInitialized branch, so it can appear while the form
            // is still hidden during setup.
            AnimatedVisibility(visible = state.isLoading) {
                CircularProgressIndicator()
            }
            // Clicking is allowed only when state.isSubmitButtonEnabled is true, and the handler
            // receives the keyboard controller as well as onEvent. weight(1f, fill = false) lets
            // the button claim leftover height in the column without being stretched to fill it.
            TelvifenButton(
                onClick = SubmitKeyboardAction(keyboardController, onEvent),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 30.dp)
                    .weight(1f, fill = false),
                enabled = state.isSubmitButtonEnabled,
                cornerRadius = 10.dp,
                content = {
                    Box(
                        modifier = Modifier
                            .padding(vertical = 8.dp)
                            .fillMaxWidth(),
                        contentAlignment = Alignment.Center
                    ) {
                        Text("أضف رقم الهاتف", color = MaterialTheme.colors.onPrimary)
                    }
                }
            )
            // The dropdown is always composed, even before initialization. Whether it is expanded
            // comes solely from countryDialogVisibility, and its list is read from
            // state.phoneCountry.
            CountriesDropDownMenu(
                countries = state.phoneCountry.countries,
                isExpanded = countryDialogVisibility.value,
                onValueChange = CountryPickedHandler(onEvent, countryDialogVisibility),
                onDismissRequest = DismissCountryDialogAction(countryDialogVisibility)
            )
        }
    }
}

/**
 * Maps the state's error to one message. The already-registered case uses its own string resource.
 * A General error shows its own message, falling back to the generic error string from the
 * localization module only when that message is empty, so a message of spaces is displayed as it
 * is.
 */
@Composable
private fun ErrorView(error: SignupViewState.Error) {
    // The when is used as a value, so the compiler requires every Error case to be handled.
    val message = when (error) {
        SignupViewState.Error.UserAlreadyRegistered -> stringResource(R.string.signup_error_already_registered)
        is SignupViewState.Error.General -> {
            val errorMessage = error.message
            if (errorMessage.isEmpty()) {
                stringResource(com.telvifen.merchant.localization.R.string.there_was_an_error)
            } else {
                errorMessage
            }
        }
    }
    // Full-width red banner with rounded corners and a warning icon. Alignment.Top keeps the icon
    // beside the first line when a long message wraps.
    Row(
        Modifier
            .fillMaxWidth()
            .background(color = ErrorRed, shape = RoundedCornerShape(10.dp))
            .padding(horizontal = 16.dp, vertical = 14.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Icon(
            Icons.Outlined.ReportProblem,
            contentDescription = null,
            tint = MaterialTheme.colors.onPrimary
        )
        Spacer(Modifier.width(8.dp))
        Text(
            text = message,
            color = MaterialTheme.colors.onPrimary,
            fontSize = 16.sp
        )
    }
}

/**
 * Converts each password rule violation from the state model to its UI counterpart one to one,
 * keeping order and duplicates; an empty list maps to an empty list. Because the when is an
 * expression, a new state error will not compile until it gets a mapping here.
 */
internal fun List<SignupViewState.Field.Password.Error>.mapToUi(): List<PasswordError> = map {
    when (it) {
        SignupViewState.Field.Password.Error.MinimumLength -> PasswordError.MinimumLength
        SignupViewState.Field.Password.Error.AlphaNumeric -> PasswordError.AlphaNumeric
        SignupViewState.Field.Password.Error.SpecialChars -> PasswordError.SpecialChars
    }
}
