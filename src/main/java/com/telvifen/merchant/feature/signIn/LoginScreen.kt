/*
 * Shows the merchant app's sign-in form and connects it to a LoginPresenter. LoginScreen gets the
 * presenter from Kodein, sends it an Init event and collects its state. It passes that state and
 * the presenter's onEvent to LoginScreenContent, which draws the form and turns each user action
 * into a LoginViewEvent. The presenter answers with a new state, which redraws the form, or with a
 * side effect that LoginScreen turns into navigation: opening MainActivity or the forgot-password
 * route. Whether the identifier is a phone number or an email, which banners appear and whether
 * the country dialog is open all come from the state.
 */
package com.telvifen.merchant.feature.signIn

import android.os.Bundle

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.NavController

import com.telvifen.authentication.SocialLogin
import com.telvifen.base.compose.LaunchOnce
import com.telvifen.base.compose.MainPasswordField
import com.telvifen.base.compose.MainTextField
import com.telvifen.base.goToScreenAndClearTask
import com.telvifen.base.theme.TelvifenButton
import com.telvifen.base.theme.TelvifenTheme
import com.telvifen.base.theme.CyanMedium
import com.telvifen.base.theme.DarkGray
import com.telvifen.base.theme.Success
import com.telvifen.base.theme.White
import com.telvifen.circuit.android.onSideEffect
import com.telvifen.credentialsmanager.CredentialsManager
import com.telvifen.merchant.MainActivity
import com.telvifen.merchant.R
import com.telvifen.merchant.localization.R as LocalizationR
import com.telvifen.merchant.compose.StatusBanner
import com.telvifen.merchant.compose.base.CountriesDropDownMenu
import com.telvifen.merchant.compose.base.CountryCode
import com.telvifen.merchant.feature.auth.AuthScreenHeader
import com.telvifen.merchant.feature.auth.AuthTab
import com.telvifen.merchant.feature.login.LoginPresenter
import com.telvifen.merchant.feature.login.LoginSideEffect
import com.telvifen.merchant.feature.login.LoginViewEvent
import com.telvifen.merchant.feature.login.LoginViewState
import org.kodein.di.compose.rememberInstance

/**
 * Stateful entry point that owns the presenter and navigation. authExtrasBundle is passed
 * unchanged to MainActivity once login succeeds, and passwordWasReset reaches the presenter only
 * through the Init event.
 */
@Composable
fun LoginScreen(
    navController: NavController,
    socialLogin: SocialLogin,
    credentialsManager: CredentialsManager,
    passwordWasReset: Boolean = false,
    authExtrasBundle: Bundle
) {
    // The presenter is resolved through Kodein's compose helper, so the instance comes from
    // whatever binding the DI container holds for LoginPresenter.
    val presenter: LoginPresenter by rememberInstance()
    // rememberCoroutineScope returns the same scope on every recomposition and cancels it when
    // LoginScreen leaves the composition. Assigning it on each run therefore keeps handing the
    // presenter that one scope.
    val scope = rememberCoroutineScope()
    presenter.scope = scope
    // Every new value emitted by presenter.state triggers a recomposition, so the UI always draws
    // the latest LoginViewState.
    val state by presenter.state.collectAsState()

    // The composable body reruns on every recomposition, so Init is wrapped in LaunchOnce rather
    // than called directly. The reset flag is read back later only as state.passwordWasReset
    // inside the content.
    LaunchOnce {
        presenter.onEvent(LoginViewEvent.Init(credentialsManager, passwordWasReset))
    }

    // The content receives presenter::onEvent as its only way to act, so every field edit and
    // button press becomes a LoginViewEvent handled by the presenter.
    LoginScreenContent(
        navController,
        state = state,
        onEvent = presenter::onEvent,
        socialLogin = socialLogin
    )

    // LocalContext can only be read during composition, so it is captured here for use inside the
    // side-effect lambda below.
    val context = LocalContext.current

    presenter.onSideEffect {
        when (it) {
            LoginSideEffect.GoToHome -> {
                // Opens MainActivity, forwarding authExtrasBundle, through the helper whose name
                // says it also clears the current task.
                context.goToScreenAndClearTask(
                    activity = MainActivity::class.java,
                    bundle = authExtrasBundle
                )
            }

            // This is the only navigation to the forgot-password route, and it runs in response to
            // the ForgotPasswordClicked event sent from the content.
            LoginSideEffect.GoToForgotPasswordScreen -> navController.navigate("forgotPassword")
        }
    }
}

/**
 * Draws the form from state alone and reports actions through onEvent, so it can be shown with any
 * LoginViewState. Passing a null socialLogin hides the Google button.
 */
@Composable
internal fun LoginScreenContent(
    navController: NavController,
    state: LoginViewState,
    onEvent: (LoginViewEvent) -> Unit,
    socialLogin: SocialLogin? = null
) {
    val keyboardController = LocalSoftwareKeyboardController.current

    AuthScreenHeader(
        navController = navController,
        currentTab = AuthTab.LOGIN,
        content = {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 25.dp, vertical = 24.dp)
                    .background(MaterialTheme.colors.background)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                if (state.passwordWasReset) {
                    SuccessBanner(text = stringResource(R.string.login_password_was_reset))
                    Spacer(modifier = Modifier.height(24.dp))
                }
                // Copying state.error into a local val lets the null check smart-cast it, which a
                // property read from another type may not allow.
                val error = state.error
                if (error != null) {
                    ErrorBanner(
                        text = stringResource(
                            id = when (error) {
                                LoginViewState.Error.EmailOrPasswordIncorrect -> R.string.login_email_error
                                LoginViewState.Error.PhoneNumberOrPasswordIncorrect -> R.string.login_phone_error
                                LoginViewState.Error.UserBlocked -> R.string.login_user_blocked_error
                                is LoginViewState.Error.General -> R.string.login_generic_error
                            }
                        )
                    )
                    Spacer(modifier = Modifier.height(24.dp))
                }
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_login),
                        contentDescription = null
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text = stringResource(R.string.login_title),
                        color = MaterialTheme.colors.onBackground,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.W700
                    )
                }
                Spacer(modifier = Modifier.height(24.dp))
                // The requester is remembered so it stays the same instance across recompositions.
                // It is attached to the password field, which is always composed, so Next from
                // either the phone or the email field can always move focus there.
                val onPasswordNextFocusRequester = remember { FocusRequester() }

                // Only one identifier field is composed at a time, and the phone and email fields
                // read from separate state fields, state.phoneNumber and state.email.
                if (state.isPhoneNumberFieldVisible) {
                    val phoneNumberKeyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Next
                    )
                    // Phone numbers are always laid out left-to-right
                    CompositionLocalProvider(
                        LocalLayoutDirection provides LayoutDirection.Ltr
                    ) {
                        // The placeholder follows the selected country's hint. Tapping the country
                        // code sends PhoneNumberCountryClicked, and the country menu at the bottom
                        // opens only when state.isCountryDialogVisible becomes true.
                        MainTextField(
                            modifier = Modifier.fillMaxWidth(),
                            tag = "phone number",
                            fieldValue = state.phoneNumber.value,
                            label = stringResource(R.string.signup_phone_field_hint),
                            placeholder = state.phoneNumber.selectedCountry.phoneNumberHint,
                            isError = state.phoneNumber.containsError,
                            keyboardOptions = phoneNumberKeyboardOptions,
                            keyboardActions = KeyboardActions(
                                onNext = { onPasswordNextFocusRequester.requestFocus() }
                            ),
                            leadingIcon = {
                                CountryCode(state.phoneNumber.selectedCountry) {
                                    onEvent(LoginViewEvent.PhoneNumberCountryClicked)
                                }
                            },
                            onValueChange = {
                                onEvent(LoginViewEvent.UpdatePhoneNumberField(it))
                            }
                        )
                    }
                } else {
                    val emailKeyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Email,
                        imeAction = ImeAction.Next
                    )
                    MainTextField(
                        modifier = Modifier.fillMaxWidth(),
                        tag = "email",
                        fieldValue = state.email.value,
                        label = stringResource(R.string.signup_email_field_hint),
                        isError = state.email.containsError,
                        keyboardOptions = emailKeyboardOptions,
                        keyboardActions = KeyboardActions(
                            onNext = { onPasswordNextFocusRequester.requestFocus() }
                        ),
                        onValueChange = {
                            onEvent(LoginViewEvent.UpdateEmailField(it))
                        }
                    )
                }
                Spacer(Modifier.height(20.dp))
                // Next on the password field only hides the keyboard. It neither moves focus nor
                // sends Login, so the user still has to press the continue button.
                val passwordKeyBoardOptions =
                    KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Next)
                MainPasswordField(
                    modifier = Modifier.focusRequester(onPasswordNextFocusRequester),
                    tag = "password",
                    fieldValue = state.password.value,
                    label = stringResource(id = LocalizationR.string.password),
                    isError = state.password.containsError,
                    keyboardOptions = passwordKeyBoardOptions,
                    keyboardActions = KeyboardActions(onNext = { keyboardController?.hide() }),
                    onValueChange = { onEvent(LoginViewEvent.UpdatePasswordField(it)) }
                )
                Spacer(Modifier.height(12.dp))
                // Tapping the text only sends an event. The actual navigation waits for the
                // presenter's GoToForgotPasswordScreen side effect, handled in LoginScreen.
                Text(
                    text = stringResource(id = LocalizationR.string.forgot_password),
                    modifier = Modifier.clickable { onEvent(LoginViewEvent.ForgotPasswordClicked) },
                    color = CyanMedium,
                    fontSize = 16.sp
                )
                Spacer(Modifier.height(20.dp))
                // The spinner fades in and out with state.isLoading. The spacers around it stay in
                // place, so only the spinner's own height changes the layout.
                AnimatedVisibility(
                    visible = state.isLoading,
                    content = {
                        Box(
                            modifier = Modifier.fillMaxWidth(),
                            contentAlignment = Alignment.Center
                        ) {
                            CircularProgressIndicator(
                                color = CyanMedium
                            )
                        }
                    }
                )
                Spacer(Modifier.height(20.dp))
                // The test tag lets UI tests find this button by the string auth_login_button, so
                // renaming it affects any test that looks it up.
                TelvifenButton(
                    onClick = { onEvent(LoginViewEvent.Login) },
                    modifier = Modifier
                        .testTag("auth_login_button")
                        .fillMaxWidth(),
                    cornerRadius = 10.dp,
                    content = {
                        Text(
                            text = stringResource(R.string.login_continue),
                            color = MaterialTheme.colors.White
                        )
                    }
                )
                Spacer(Modifier.height(20.dp))
                // The outlined button offers switching to the other mode. Its label depends only
                // on isEmailButtonVisible, which is read separately from isPhoneNumberFieldVisible
                // above.
                if (state.isEmailButtonVisible) {
                    TelvifenButton(
                        onClick = { onEvent(LoginViewEvent.LoginWithEmail) },
                        modifier = Modifier.fillMaxWidth(),
                        isOutlined = true,
                        cornerRadius = 10.dp,
                        content = {
                            Text(
                                text = stringResource(R.string.login_with_email),
                                color = CyanMedium
                            )
                        },
                        border = BorderStroke(1.dp, CyanMedium)
                    )
                } else {
                    TelvifenButton(
                        onClick = { onEvent(LoginViewEvent.LoginWithPhoneNumber) },
                        modifier = Modifier.fillMaxWidth(),
                        isOutlined = true,
                        cornerRadius = 10.dp,
                        content = {
                            Text(
                                text = stringResource(R.string.login_with_phone_number),
                                color = CyanMedium
                            )
                        },
                        border = BorderStroke(1.dp, CyanMedium)
                    )
                }
                // LoginScreen always passes a non-null SocialLogin, so the Google button appears
                // there. Callers of the content that omit it get no Google button.
                if (socialLogin != null) {
                    Spacer(Modifier.height(25.dp))
                    GoogleSignInButton(onEvent, socialLogin)
                }
            }
        }
    )

    // The menu is composed outside AuthScreenHeader, after the form. Picking a country sends
    // SelectPhoneNumberCountry before DismissCountryDialog, so the choice reaches the presenter
    // before the close request. Dismissing without a pick only closes the menu.
    CountriesDropDownMenu(
        state.phoneNumber.countries,
        {
            onEvent(LoginViewEvent.SelectPhoneNumberCountry(it))
            onEvent(LoginViewEvent.DismissCountryDialog)
        },
        { onEvent(LoginViewEvent.DismissCountryDialog) },
        state.isCountryDialogVisible
    )
}

/**
 * Sends LoginWithGoogle carrying the SocialLogin instance, so the presenter performs the Google
 * sign-in with it. RoundedCornerShape(20) uses the Int overload, which rounds each corner by 20
 * percent of the button's size. heightIn keeps the button at least 45dp tall.
 */
@Composable
private fun GoogleSignInButton(
    onEvent: (LoginViewEvent) -> Unit,
    socialLogin: SocialLogin
) {
    Button(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 45.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = MaterialTheme.colors.White,
            contentColor = MaterialTheme.colors.DarkGray
        ),
        onClick = {
            onEvent(LoginViewEvent.LoginWithGoogle(socialLogin))
        },
        shape = RoundedCornerShape(20),
        content = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The icon gets its own White background so it stays on White whatever the
                // button's colors.
                Image(
                    painter = painterResource(id = R.drawable.ic_google),
                    contentDescription = null,
                    modifier = Modifier
                        .width(20.dp)
                        .height(20.dp)
                        .background(color = Color.White)
                )
                Spacer(modifier = Modifier.width(24.dp))
                Text(text = stringResource(id = R.string.continue_with_google))
            }
        }
    )
}

@Preview(showBackground = true)
@Composable
private fun PreviewLoginScreen() {
    TelvifenTheme {
    }
}

/**
 * Success variant of StatusBanner, using the theme's Success color and the tick icon. It is
 * private to this file.
 */
@Composable
private fun SuccessBanner(modifier: Modifier = Modifier, text: String) {
    StatusBanner(modifier, MaterialTheme.colors.Success, R.drawable.ic_tick, text)
}

/**
 * Error variant of StatusBanner, using the theme's error color and the warning icon. Unlike
 * SuccessBanner, it is public.
 */
@Composable
fun ErrorBanner(modifier: Modifier = Modifier, text: String) {
    StatusBanner(modifier, MaterialTheme.colors.error, R.drawable.ic_warning_new, text)
}
