/*
 * Renders the phone-number confirmation screen from one PhoneNumberVerificationViewState and
 * reports each user action back through onEvent as a PhoneNumberVerificationViewEvent.
 * PhoneNumberVerificationContent stacks, top to bottom, an optional error banner, a title, an info
 * banner, either an editable or a read-only phone number, the code digit boxes, countdown and
 * resend rows, a progress spinner and the submit button. ConfirmationCode draws one box per digit
 * in the state and shares one array of focus requesters between its input and backspace handlers.
 * ErrorView turns each error case into banner text. Beyond remembered callbacks and focus
 * requesters the composables keep no state, so the screen changes only when the caller passes a
 * new state.
 */
package com.telvifen.merchant.component.auth

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material.icons.rounded.Warning
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telvifen.base.compose.MainTextField
import com.telvifen.base.theme.TelvifenButton
import com.telvifen.base.theme.CyanMedium
import com.telvifen.base.theme.InfoLight
import com.telvifen.base.theme.MainText
import com.telvifen.base.theme.Pangram
import com.telvifen.base.theme.SecondaryTextDark
import com.telvifen.merchant.R
import com.telvifen.merchant.compose.StatusBanner
import com.telvifen.merchant.feature.phonenumberverification.PhoneNumberVerificationViewEvent
import com.telvifen.merchant.feature.phonenumberverification.PhoneNumberVerificationViewState
import com.telvifen.merchant.feature.phonenumberverification.PhoneNumberVerificationViewState.Error
import com.telvifen.merchant.localization.R as LocalizationR

/**
 * Declared on ColumnScope so the outer Column can take weight(1f) of the caller's column, filling
 * the height its siblings leave free. The caller supplies only the button label; everything else
 * on screen comes from state.
 */
@Composable
fun ColumnScope.PhoneNumberVerificationContent(
    submitButtonLabel: String,
    state: PhoneNumberVerificationViewState,
    onEvent: (PhoneNumberVerificationViewEvent) -> Unit,
) {
    // Read once here and captured by both the resend and submit callbacks, which hide the keyboard
    // before they send their event.
    val keyboardController = LocalSoftwareKeyboardController.current
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(start = 24.dp, end = 24.dp, bottom = 24.dp)
                .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
    ) {
        // The let is needed because state.error is read as a nullable property, so it cannot be
        // smart-cast after the visibility check.
        AnimatedVisibility(visible = (state.error != null)) {
            state.error?.let { ErrorView(it) }
        }
        Row(
            modifier =
                Modifier.padding(top = 24.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_code_verification),
                contentDescription = null,
            )
            Spacer(Modifier.width(10.dp))
            Text(
                text = stringResource(R.string.phone_number_confirmation_title),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                color = MaterialTheme.colors.MainText,
            )
        }
        Spacer(Modifier.height(20.dp))
        StatusBanner(
            backgroundColor = MaterialTheme.colors.InfoLight,
            icon = Icons.Outlined.Info,
            text = stringResource(R.string.phone_number_confirmation_info),
            contentColor = MainText,
        )
        Spacer(Modifier.height(20.dp))
        Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            // The editable field and the read-only number with its edit icon are mutually
            // exclusive. EditPhoneNumber and SubmitPhoneNumber switch between them through state.
            if (state.isPhoneEditFieldVisible) {
                Row(
                    modifier =
                        Modifier
                            .align(Alignment.Center),
                ) {
                    // Forced left-to-right so the country code, the number and the submit icon
                    // keep their order in right-to-left locales.
                    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                        // Remembered per onEvent, so the text field gets the same change handler
                        // on every recomposition until the callback itself changes.
                        val onValueChangeAction = remember(onEvent) { UpdatePhoneNumberAction(onEvent) }
                        val trailingIcon: @Composable () -> Unit = { PhoneNumberSubmitIcon(onEvent) }
                        // isError comes straight from state.isPhoneNumberValid, so the red outline
                        // follows whatever validity the state holds and not the text typed since
                        // the last state.
                        MainTextField(
                            modifier = Modifier.fillMaxWidth(),
                            tag = "phone number",
                            fieldValue = state.phoneNumber,
                            leadingIcon = { PhoneCountryCode(state) },
                            trailingIcon = trailingIcon,
                            isError = !state.isPhoneNumberValid,
                            onValueChange = onValueChangeAction,
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        )
                    }
                }
            } else {
                Row(Modifier.align(Alignment.Center)) {
                    Text(
                        text = state.displayablePhoneNumber,
                        fontSize = 14.sp,
                        color = SecondaryTextDark,
                    )
                    Spacer(Modifier.width(9.dp))
                    // Remembered per onEvent so the clickable edit icon keeps the same handler
                    // across recompositions. It only sends EditPhoneNumber, and the field appears
                    // once the returned state sets isPhoneEditFieldVisible.
                    val onClickAction = remember(onEvent) { { onEvent(PhoneNumberVerificationViewEvent.EditPhoneNumber) } }

                    Image(
                        painter = painterResource(id = R.drawable.ic_edit_phone),
                        contentDescription = null,
                        modifier =
                            Modifier
                                .clickable(onClick = onClickAction),
                    )
                }
            }
        }
        Spacer(Modifier.height(33.dp))
        ConfirmationCode(digits = state.digits, onEvent = onEvent)
        Spacer(Modifier.height(24.dp))
        // The countdown and resend rows have separate flags, so state alone decides whether both,
        // one or neither is shown.
        AnimatedVisibility(visible = state.isCountdownVisible) {
            Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                Row(Modifier.align(Alignment.Center)) {
                    Text(
                        text = stringResource(R.string.phone_number_confirmation_code_expiry),
                        fontSize = 16.sp,
                        color = SecondaryTextDark,
                    )
                    Spacer(Modifier.width(3.dp))
                    Text(
                        text = state.countdownTimer,
                        fontSize = 16.sp,
                        color = MaterialTheme.colors.MainText,
                    )
                }
            }
        }
        AnimatedVisibility(visible = state.isResendOptionVisible) {
            Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                Column(
                    modifier = Modifier.align(Alignment.Center),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = stringResource(R.string.phone_number_confirmation_code_not_received),
                        fontSize = 16.sp,
                        color = SecondaryTextDark,
                    )
                    Spacer(Modifier.height(8.dp))
                    // The keyboard controller can be null, so hiding is skipped then. Resend is
                    // still sent either way.
                    val onClickAction = remember(keyboardController, onEvent) { ResendPhoneNumberAction(keyboardController, onEvent) }
                    Text(
                        text = stringResource(R.string.phone_number_confirmation_resend_code),
                        fontSize = 16.sp,
                        color = CyanMedium,
                        style = TextStyle(fontFamily = Pangram, textDecoration = TextDecoration.Underline),
                        modifier = Modifier.clickable(onClick = onClickAction),
                    )
                }
            }
        }
        // Content is aligned BottomCenter, so the spinner sits at the bottom of this box, just
        // above the submit button.
        Box(
            Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(10.dp),
            contentAlignment = Alignment.BottomCenter,
        ) {
            // Scope-free overload; the enclosing ColumnScope is not reachable from inside the Box.
            androidx.compose.animation.AnimatedVisibility(visible = (state.isLoading)) { CircularProgressIndicator() }
        }

        // Read on every composition, so the button enables or disables as soon as a new state
        // arrives, while the click lambda below stays remembered.
        val enabledAction = state.isSubmitButtonEnabled
        // Keyed on both the keyboard controller and onEvent, so a new controller or callback
        // rebuilds the lambda and a stale one is never captured.
        val onClickAction = remember(keyboardController, onEvent) {
            {
                // Hiding first closes the keyboard before Submit is handled; the safe call skips
                // hiding when no controller is present.
                keyboardController?.hide()
                onEvent(PhoneNumberVerificationViewEvent.Submit)
            }
        }
        TelvifenButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = onClickAction,
            enabled = enabledAction,
            cornerRadius = 10.dp,
            content = { Text(text = submitButtonLabel) },
        )
    }
}

@Composable
private fun ConfirmationCode(
    digits: List<PhoneNumberVerificationViewState.Digit>,
    onEvent: (PhoneNumberVerificationViewEvent) -> Unit,
) {
    // One requester per digit, rebuilt whenever a different digits list arrives, so
    // focusRefs[index] is always in range for every index the loop below produces.
    val focusRefs = remember(digits) { Array(digits.size) { FocusRequester() } }
    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        // Left-to-right keeps index 0 as the leftmost box in every locale, so moving focus forward
        // or back by index matches the visual order.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
            Row(Modifier.align(Alignment.Center)) {
                // Each edit is sent as UpdateDigit(index, value) before focus moves to the next
                // field; backspace moves the focus to the previous digit.
                digits.forEachIndexed { index, textFieldValue ->
                    OutlinedTextField(
                        value = textFieldValue.value,
                        onValueChange = ConfirmationCodeInputHandler(onEvent, index, digits, focusRefs),
                        modifier =
                            Modifier
                                .onKeyEvent(ConfirmationCodeBackspaceHandler(index, focusRefs))
                                .size(64.dp)
                                .focusRequester(focusRefs[index]),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        singleLine = true,
                        colors =
                        TextFieldDefaults.outlinedTextFieldColors(textColor = MaterialTheme.colors.MainText),
                        textStyle =
                        LocalTextStyle.current.copy(textAlign = TextAlign.Center),
                    )
                    // Spacers go only between boxes, not after the last. With four digits the row
                    // is 4 × 64 + 3 × 16 = 304 dp wide.
                    if (index < (digits.size - 1))Spacer(Modifier.width(16.dp))
                }
            }
        }
    }
}

@Composable
private fun ErrorView(error: Error) {
    // The when has no else branch, so it must cover every Error case; adding a case to Error will
    // not compile until it gets a text here. PhoneNumberAlreadyVerified and General both show the
    // same generic error string.
    val errorText = when (error) {
        Error.PhoneNumberAlreadyTaken -> stringResource(id = R.string.otp_error_already_taken_phone_number)
        Error.PhoneNumberAlreadyVerified -> stringResource(id = LocalizationR.string.there_was_an_error)
        Error.VerificationCodeExpired -> stringResource(id = R.string.phone_number_confirmation_error_code_expired)
        Error.WrongVerificationCode -> stringResource(id = R.string.phone_number_confirmation_error_wrong_code)
        is Error.General -> stringResource(id = LocalizationR.string.there_was_an_error)
        Error.MaxAttemptExceeded -> stringResource(id = R.string.phone_number_confirmation_error_exceeded_attempts)
        Error.InvalidPhoneNumber -> stringResource(id = R.string.phone_number_confirmation_error_invalid_phone_number)
    }
    // Uses the theme's error color as the background and a warning icon. The top padding separates
    // the banner from the screen's top edge when it animates in above the title row.
    StatusBanner(modifier = Modifier.padding(top = 10.dp), backgroundColor = MaterialTheme.colors.error, icon = Icons.Rounded.Warning, text = errorText)
}
