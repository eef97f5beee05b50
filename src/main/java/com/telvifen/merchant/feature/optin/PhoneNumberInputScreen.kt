/*
 * Renders the phone-number step of an opt-in flow as a Compose screen driven by a
 * PhoneNumberInputPresenter taken from the Kodein DI container. PhoneNumberInputScreen gets the
 * presenter, gives it the composition's coroutine scope, collects its state, sends Init and turns
 * the presenter's side effects into navigation. ScreenContent holds no state of its own. It draws
 * everything from PhoneNumberInputViewState and reports each user action back as a
 * PhoneNumberInputViewEvent through one callback, so validation, loading and dialog visibility are
 * decided by the presenter. ErrorView turns each error case into a localized message in an
 * error-colored banner.
 */
package com.telvifen.merchant.feature.optin

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.Warning
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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

import com.telvifen.base.compose.DisableBackPress
import com.telvifen.base.compose.LaunchOnce
import com.telvifen.base.compose.MainTextField
import com.telvifen.base.compose.navigation.navigateToScreen
import com.telvifen.base.theme.TelvifenButton
import com.telvifen.base.theme.InfoLight
import com.telvifen.base.theme.MainText
import com.telvifen.circuit.android.onSideEffect
import com.telvifen.merchant.R
import com.telvifen.merchant.compose.StatusBanner
import com.telvifen.merchant.compose.base.CountriesDropDownMenu
import com.telvifen.merchant.compose.base.CountryCode
import com.telvifen.merchant.feature.phonenumberinput.PhoneNumberInputPresenter
import com.telvifen.merchant.feature.phonenumberinput.PhoneNumberInputSideEffect
import com.telvifen.merchant.feature.phonenumberinput.PhoneNumberInputViewEvent
import com.telvifen.merchant.feature.phonenumberinput.PhoneNumberInputViewState

import org.kodein.di.compose.localDI
import org.kodein.di.instance

@Composable
private fun ErrorView(error: PhoneNumberInputViewState.Error) {
  // The when has no else branch, so a new Error case needs a branch here before this compiles.
  // General is matched by type and the other three by equality.
  val message = when (error) {
    is PhoneNumberInputViewState.Error.General -> stringResource(com.telvifen.merchant.localization.R.string.there_was_an_error)
    PhoneNumberInputViewState.Error.InvalidPhoneNumber -> stringResource(R.string.phone_number_confirmation_error_invalid_phone_number)
    PhoneNumberInputViewState.Error.PhoneNumberAlreadyTaken -> stringResource(R.string.otp_error_already_taken_phone_number)
    PhoneNumberInputViewState.Error.MaxAttemptExceeded -> stringResource(R.string.phone_number_confirmation_error_exceeded_attempts)
  }
  StatusBanner(
    modifier = Modifier.padding(vertical = 10.dp),
    backgroundColor = MaterialTheme.colors.error,
    icon = Icons.Outlined.Warning,
    text = message
  )
}

@Composable
internal fun PhoneNumberInputScreen(
  stepCount: Int,
  navController: NavController
) {
  val di = localDI()
  // The delegate resolves the instance from DI again on each recomposition. The remember below
  // keeps only the first one, so the screen talks to a single presenter for as long as it stays in
  // composition.
  val presenterInstance: PhoneNumberInputPresenter by di.instance()
  val handler = remember { presenterInstance }
  val scope = rememberCoroutineScope()
  // This is assigned on every composition, before state is collected and Init is sent.
  // rememberCoroutineScope returns the same scope while the screen is in composition, so the value
  // does not change. Compose cancels that scope when the screen leaves.
  handler.scope = scope
  val state by handler.state.collectAsState()
  // Init goes through LaunchOnce instead of a direct onEvent call, because a direct call would run
  // again on every recomposition.
  LaunchOnce { handler.onEvent(PhoneNumberInputViewEvent.Init) }
  // Side effects become navigation. For example, with stepCount = 3 the verification route is
  // "opt-in-phone-verification/<sendDateTime>/<expiryDateTime>/<checkCode>?stepCount=3", with each
  // value inserted as its string form. Close pops this screen off the back stack.
  handler.onSideEffect { effect ->
    when (effect) {
      is PhoneNumberInputSideEffect.GoToPhoneNumberVerification -> navController.navigateToScreen(
        "opt-in-phone-verification/${effect.sendDateTime}/${effect.expiryDateTime}/${effect.checkCode}?stepCount=${stepCount}"
      )

      is PhoneNumberInputSideEffect.GoToPartialSuccessVerification -> navController.navigateToScreen("opt-in-partially-verified-success-dialog")
      is PhoneNumberInputSideEffect.Close -> navController.popBackStack()
    }
  }
  // The system back gesture is blocked, so leaving this screen goes through the presenter and the
  // side effects above.
  DisableBackPress()
  ScreenContent(stepCount, state, handler::onEvent)
}

@Composable
private fun ScreenContent(
  stepCount: Int,
  state: PhoneNumberInputViewState,
  emitInputEvent: (PhoneNumberInputViewEvent) -> Unit
) {
  // The controller can be null, which is why every hide() call uses a safe call.
  val softwareKeyboardController = LocalSoftwareKeyboardController.current
  Surface(modifier = Modifier.fillMaxSize()) {
    // The header shows step stepCount - 1 of stepCount. For example, stepCount 3 gives currentStep
    // 2.
    OptInScreenHeader(
      currentStep = stepCount - 1,
      stepCount = stepCount,
      onCloseClick = { emitInputEvent(PhoneNumberInputViewEvent.CloseClick) },
    ) {
      Column(
        modifier = Modifier
          .fillMaxHeight()
          .padding(start = 24.dp, end = 24.dp, bottom = 24.dp, top = 15.dp)
          .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
      ) {
        Column(
          modifier = Modifier.align(Alignment.CenterHorizontally),
          verticalArrangement = Arrangement.Top,
          horizontalAlignment = Alignment.CenterHorizontally
        ) {
          // AnimatedVisibility keeps drawing its content during the exit animation, while
          // state.error is already null. The let below then draws nothing instead of forcing a
          // non-null error.
          AnimatedVisibility(visible = state.error != null) {
            state.error?.let { error ->
              ErrorView(error = error)
            }
          }
          Text(
            text = stringResource(id = R.string.phone_number_input_title),
            color = MaterialTheme.colors.onBackground,
            fontWeight = FontWeight.Bold,
            fontSize = 16.sp,
          )
          Spacer(modifier = Modifier.height(5.dp))
          Text(
            text = stringResource(id = R.string.phone_number_input_message),
            color = MaterialTheme.colors.onBackground,
            fontSize = 14.sp,
          )
          Spacer(modifier = Modifier.height(30.dp))
          Image(painter = painterResource(id = R.drawable.ic_opt_in_phone_number), contentDescription = null)
          Spacer(modifier = Modifier.height(15.dp))
          StatusBanner(
            backgroundColor = MaterialTheme.colors.InfoLight,
            icon = Icons.Outlined.Info,
            text = stringResource(R.string.phone_number_confirmation_info),
            contentColor = MainText
          )
          Spacer(modifier = Modifier.height(height = 24.dp))
          // Layout is forced left-to-right so the country code and the digits keep their order in
          // right-to-left locales.
          CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
            // The field shows only state.phoneNumber.value. Each keystroke is sent to the
            // presenter, and the text changes on screen only once the presenter puts the new value
            // in state.
            MainTextField(
              modifier = Modifier.fillMaxWidth(),
              tag = "phone number",
              fieldValue = state.phoneNumber.value,
              placeholder = stringResource(id = R.string.signup_phone_field_hint),
              label = state.phoneCountry.selectedCountry.phoneNumberHint,
              keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done
              ),
              keyboardActions = KeyboardActions(onDone = { softwareKeyboardController?.hide() }),
              leadingIcon = {
                CountryCode(country = state.phoneCountry.selectedCountry) {
                  // Tapping the country code only sends an event. The dropdown opens when the
                  // presenter sets isCountryPickerDialogVisible.
                  emitInputEvent(PhoneNumberInputViewEvent.ShowCountryDialog)
                }
              },
              isError = state.phoneNumber.containsError,
              onValueChange = { value ->
                emitInputEvent(PhoneNumberInputViewEvent.UpdatePhoneNumberInput(value))
              }
            )
          }
          Spacer(modifier = Modifier.height(height = 24.dp))
        }
        // The spinner sits between the form and the button and follows the presenter's isLoading
        // flag.
        AnimatedVisibility(visible = state.isLoading) {
          LoadingSpinner()
        }
        // Whether the button is enabled comes from state. A click hides the keyboard first and
        // then sends Submit.
        TelvifenButton(
          enabled = state.isSubmitButtonEnabled,
          modifier = Modifier
            .fillMaxWidth()
            .padding(top = 30.dp)
            .weight(1f, false),
          onClick = {
            softwareKeyboardController?.hide()
            emitInputEvent(PhoneNumberInputViewEvent.Submit)
          },
          cornerRadius = 10.dp,
        ) {
          Text(text = stringResource(R.string.phone_number_save_button))
        }
        // Choosing a country sends UpdateCountry and then DismissCountryDialog, in that order. The
        // new country is recorded before the picker is closed.
        CountriesDropDownMenu(
          countries = state.phoneCountry.countries,
          onValueChange = { country ->
            emitInputEvent(PhoneNumberInputViewEvent.UpdateCountry(country))
            emitInputEvent(PhoneNumberInputViewEvent.DismissCountryDialog)
          },
          onDismissRequest = { emitInputEvent(PhoneNumberInputViewEvent.DismissCountryDialog) },
          isExpanded = state.isCountryPickerDialogVisible
        )
      }
    }
    // The close dialog is drawn inside the Surface after the header, so it appears over the
    // content. Both of its buttons only send events, and the presenter decides whether a Close
    // side effect follows.
    if (state.showCloseDialog) {
      OptInCloseDialog(
        onNegativeClick = { emitInputEvent(PhoneNumberInputViewEvent.CloseDialogNegativeClick) },
        onPositiveClick = { emitInputEvent(PhoneNumberInputViewEvent.CloseDialogPositiveClick) },
      )
    }
  }
}
