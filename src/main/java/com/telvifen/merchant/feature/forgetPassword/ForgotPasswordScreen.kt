/*
 * Draws a merchant's forgot-password screen and connects it to a ForgotPasswordPresenter obtained
 * from Kodein. ForgotPasswordScreen hands the presenter the composition's coroutine scope,
 * collects its state, sends Init and pops the back stack when the presenter emits GoBack.
 * ForgotPasswordScreenContent only reads a ForgotPasswordViewState and turns each user action into
 * a ForgotPasswordEvent, so it never calls the presenter directly. ResetStatusBanner maps the
 * state's banner value to an icon, a background color and a message.
 */
package com.telvifen.merchant.feature.forgetPassword

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController

import com.telvifen.base.compose.LaunchOnce
import com.telvifen.base.compose.MainTextField
import com.telvifen.base.theme.TelvifenTheme
import com.telvifen.base.theme.CyanMedium
import com.telvifen.base.theme.Error as telvifenError
import com.telvifen.base.theme.SecondaryText
import com.telvifen.base.theme.Success
import com.telvifen.circuit.android.onSideEffect
import com.telvifen.merchant.compose.base.RadioButtonWithContent
import com.telvifen.merchant.feature.forgotpassword.ForgotPasswordEvent
import com.telvifen.merchant.feature.forgotpassword.ForgotPasswordPresenter
import com.telvifen.merchant.feature.forgotpassword.ForgotPasswordSideEffect
import com.telvifen.merchant.feature.forgotpassword.ForgotPasswordViewState
import com.telvifen.merchant.feature.forgotpassword.ResetMode

import org.kodein.di.compose.rememberInstance

@Composable
fun ForgotPasswordScreen(navController: NavHostController) {
    val presenter: ForgotPasswordPresenter by rememberInstance()
    // The presenter runs its work in the composition's coroutine scope
    val scope = rememberCoroutineScope()
    // This runs on every recomposition, but rememberCoroutineScope returns the same scope while
    // the composable stays in composition, so each write stores the same value. It is set before
    // any event is sent below.
    presenter.scope = scope
    // Any new state from the presenter triggers recomposition, and the content then receives the
    // latest snapshot through state.value.
    val state = presenter.state.collectAsState()
    // Init is sent through LaunchOnce rather than from the body, which reruns on each
    // recomposition.
    LaunchOnce {
        presenter.onEvent(ForgotPasswordEvent.Init)
    }
    // Passing presenter::onEvent as a plain function keeps the content independent of the
    // presenter, so it can be driven by any state and callback.
    ForgotPasswordScreenContent(state.value, presenter::onEvent)
    // Only GoBack is acted on here; any other side effect is ignored by this screen.
    presenter.onSideEffect { sideEffect ->
        if (sideEffect == ForgotPasswordSideEffect.GoBack) {
            navController.popBackStack()
        }
    }
}

/**
 * Builds the full layout from state alone and reports every interaction through onEvent; scroll
 * position is the only thing it remembers.
 */
@Composable
internal fun ForgotPasswordScreenContent(
    state: ForgotPasswordViewState,
    onEvent: (ForgotPasswordEvent) -> Unit
) {
    Scaffold(
        topBar = {
            Row(
                modifier = Modifier
                    .padding(24.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(id = com.telvifen.merchant.R.drawable.ic_back),
                    contentDescription = null,
                    modifier = Modifier.clickable {
                        // The back icon does not navigate by itself. Navigation happens only when
                        // the presenter answers with the GoBack side effect handled in
                        // ForgotPasswordScreen.
                        onEvent(ForgotPasswordEvent.BackButtonClicked)
                    }
                )
                Spacer(modifier = Modifier.width(10.dp))
                Text(
                    stringResource(com.telvifen.merchant.localization.R.string.forgot_password),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.W500
                )
            }

        }
    ) {
        // The Scaffold's inner padding and the fixed padding are applied after verticalScroll, so
        // both scroll together with the content.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(it)
                .padding(horizontal = 24.dp, vertical = 32.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The banner and its 24dp gap take space only when there is a banner to show; with
            // NONE the icon row starts at the top.
            if (state.banner != ForgotPasswordViewState.Banner.NONE) {
                ResetStatusBanner(banner = state.banner)
                Spacer(modifier = Modifier.height(24.dp))
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                Image(
                    painterResource(id = com.telvifen.merchant.R.drawable.ic_forgot_password),
                    contentDescription = null
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    stringResource(com.telvifen.merchant.localization.R.string.request_password_change),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W700
                )
            }
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                stringResource(com.telvifen.merchant.localization.R.string.request_password_change_description),
                color = MaterialTheme.colors.SecondaryText,
                fontWeight = FontWeight.W500
            )
            Spacer(modifier = Modifier.height(24.dp))
            // The radio item counts as selected only while resetMode is EMAIL. Typing goes out as
            // EmailChanged events, and the field shows state.email, so the text changes only once
            // the presenter publishes it.
            RadioButtonWithContent(
                label = {
                },
                selected = state.resetMode == ResetMode.EMAIL,
                onSelect = {
                    onEvent(ForgotPasswordEvent.ResetModeSelected(ResetMode.EMAIL))
                },
                iconResource = com.telvifen.merchant.R.drawable.ic_envelope,
                content = {
                    MainTextField(
                        label = stringResource(com.telvifen.merchant.localization.R.string.email_address),
                        placeholder = "",
                        tag = "email",
                        fieldValue = state.email, onValueChange = {
                            onEvent(ForgotPasswordEvent.EmailChanged(it))
                        })
                }
            )
            Spacer(modifier = Modifier.height(40.dp))
            // The screen does no validation of its own. Whether the button can be pressed comes
            // entirely from sendButtonEnabled in the presenter's state.
            Button(
                {
                    onEvent(ForgotPasswordEvent.SendButtonClicked)
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = state.sendButtonEnabled,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = CyanMedium,
                    contentColor = Color.White
                ), contentPadding = PaddingValues(vertical = 14.dp)
            ) {
                Text(stringResource(com.telvifen.merchant.localization.R.string.send))
            }
        }
    }
}

/**
 * The preview draws only the email field with a fixed value and a no-op change handler. It does
 * not use ForgotPasswordScreenContent, so it needs no presenter or view state.
 */
@Preview
@Composable
private fun PreviewForgotPasswordScreen() {
    TelvifenTheme {
        Scaffold {
            Column(
                modifier = Modifier
                    .padding(24.dp)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                MainTextField(
                    label = stringResource(com.telvifen.merchant.localization.R.string.email_address),
                    placeholder = "",
                    tag = "email",
                    fieldValue = "test"
                ) {
                }
            }
        }
    }

}

/**
 * Three parallel when expressions choose the look. For example, RESET_SMS_SENT gives ic_tick, the
 * Success color and the SMS success text, while any non-NONE value other than the two sent banners
 * gives the warning icon, the error color and the generic text.
 */
@Composable
private fun ResetStatusBanner(banner: ForgotPasswordViewState.Banner) {
    // The caller already skips NONE, but this check also keeps the banner from drawing when it is
    // called directly with NONE.
    if (banner == ForgotPasswordViewState.Banner.NONE) return
    // Only the two "sent" banners count as Success. Any other value, including ones added later,
    // falls to the warning icon, the error color and the generic message.
    val icon = when (banner) {
        ForgotPasswordViewState.Banner.RESET_EMAIL_SENT,
        ForgotPasswordViewState.Banner.RESET_SMS_SENT,
        -> com.telvifen.merchant.R.drawable.ic_tick

        else -> com.telvifen.merchant.R.drawable.ic_warning_new
    }
    val backgroundColor = when (banner) {
        ForgotPasswordViewState.Banner.RESET_EMAIL_SENT,
        ForgotPasswordViewState.Banner.RESET_SMS_SENT,
        -> MaterialTheme.colors.Success

        else -> MaterialTheme.colors.telvifenError
    }
    val message = when (banner) {
        // The email and SMS success cases each have their own text, even though their icon and
        // color are the same.
        ForgotPasswordViewState.Banner.RESET_EMAIL_SENT,
        -> stringResource(id = com.telvifen.merchant.localization.R.string.reset_password_email_success)
        ForgotPasswordViewState.Banner.RESET_SMS_SENT,
        -> stringResource(id = com.telvifen.merchant.localization.R.string.reset_password_sms_success)
        else -> stringResource(id = com.telvifen.merchant.localization.R.string.something_went_wrong)
    }
    // clip comes before background, so the rounded shape trims the colored fill. padding comes
    // after background, so the color also fills the padded area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.dp))
            .background(backgroundColor)
            .padding(horizontal = 16.dp, vertical = 14.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The icon and text are tinted onPrimary in every case. Only the background color tells
        // success apart from failure.
        Icon(
            painterResource(icon),
            contentDescription = null,
            tint = MaterialTheme.colors.onPrimary
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = message,
            style = MaterialTheme.typography.body1.copy(
                color = MaterialTheme.colors.onPrimary,
                fontWeight = FontWeight.W500
            ),
        )
    }
}
