/*
 * Shows a dialog that prompts the merchant to give customer feedback. A presenter supplied through
 * dependency injection holds the logic and the view state. The outer composable hands the
 * presenter a coroutine scope, sends it an initial event, collects its state, and turns its side
 * effects into navigation to the feedback input screen or back. The inner composable only draws
 * that state: an image, a title, an OK button, and a cancel button whose label opacity, enabled
 * flag and overlaid progress bar all come from the state. Clicks are sent back to the presenter as
 * view events.
 */
package com.telvifen.merchant.feature.customerFeedback.components

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.telvifen.base.compose.LaunchOnce
import com.telvifen.base.compose.navigation.navigateToScreen
import com.telvifen.circuit.android.onSideEffect
import com.telvifen.design.component.PrimaryButton
import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.bold
import com.telvifen.merchant.R
import com.telvifen.merchant.localization.R as LocalizationR
import com.telvifen.merchant.presentation.feature.customerfeedback.prompt.CustomerFeedbackPromptPresenter
import com.telvifen.merchant.presentation.feature.customerfeedback.prompt.CustomerFeedbackPromptSideEffect
import com.telvifen.merchant.presentation.feature.customerfeedback.prompt.CustomerFeedbackPromptViewEvent
import com.telvifen.merchant.presentation.feature.customerfeedback.prompt.CustomerFeedbackPromptViewState
import com.telvifen.merchant.questionnaire.domain.Questionnaire

import org.kodein.di.compose.rememberInstance

@Composable
fun CustomerFeedbackPromptDialog(
    timeoutInSeconds: Long? = null,
    questionnaireName: Questionnaire.Name,
    navController: NavController,
) {
    // The presenter is obtained from Kodein and kept across recompositions.
    val presenter: CustomerFeedbackPromptPresenter by rememberInstance()
    val coroutineScope = rememberCoroutineScope()
    // The scope from rememberCoroutineScope is cancelled when the dialog leaves composition, so
    // any work the presenter starts in it stops with the dialog. The scope is set again on each
    // recomposition, before the Init event is sent.
    presenter.scope = coroutineScope
    val state by presenter.state.collectAsState()

    LaunchOnce {
        // Init passes the optional timeout, which defaults to null, and the questionnaire name, so
        // the presenter can set up its state.
        presenter.onEvent(CustomerFeedbackPromptViewEvent.Init(timeoutInSeconds, questionnaireName))
    }

    // The route is built from questionnaireName.name, so a name N leads to "customer-feedback/N".
    // GoBack pops the back stack, which removes this dialog.
    presenter.onSideEffect {
        when (it) {
            is CustomerFeedbackPromptSideEffect.GoToCustomerFeedbackInput ->
                navController.navigateToScreen("customer-feedback/${questionnaireName.name}")

            is CustomerFeedbackPromptSideEffect.GoBack ->
                navController.popBackStack()
        }
    }

    DSTheme {
        // The content receives only the state and a callback, so it never holds the presenter and
        // can be drawn from any state value.
        CustomerFeedbackPromptDialogContent(
            state = state,
            onViewEvent = presenter::onEvent,
        )
    }
}

@Composable
private fun CustomerFeedbackPromptDialogContent(
    state: CustomerFeedbackPromptViewState,
    onViewEvent: (CustomerFeedbackPromptViewEvent) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(DSTheme.shapes.small)
            .background(DSTheme.colors.background.main)
            .padding(horizontal = 30.dp, vertical = 40.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The content description is null, so accessibility services treat the image as
        // decorative.
        Image(painterResource(R.drawable.ic_customer_feedback_prompt), null, modifier = Modifier.size(80.dp))

        Text(
            text = stringResource(R.string.customer_feedback_prompt_title),
            style = DSTheme.typography.heading2.bold,
            textAlign = TextAlign.Center,
        )
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(LocalizationR.string.ok),
        ) { onViewEvent(CustomerFeedbackPromptViewEvent.OkClick) }

        // The content padding is zero, so the progress bar can span the full width of the button.
        // The button stays disabled while state.isCancelButtonEnabled is false.
        Button(
            onClick = { onViewEvent(CustomerFeedbackPromptViewEvent.CancelClick) },
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp),
            enabled = state.isCancelButtonEnabled,
            colors = ButtonDefaults.buttonColors(backgroundColor = DSTheme.colors.background.light),
            contentPadding = PaddingValues(0.dp),
        ) {
            // The progress bar is layered over the cancel label inside the button.
            Box(Modifier.align(Alignment.Top)) {
                // The column fills the button's 56 dp height and centres the label vertically,
                // while the box keeps the progress bar at the top.
                Column(
                    modifier = Modifier.fillMaxHeight(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The label colour takes its alpha from state.cancelButtonOpacity, so the
                    // presenter can fade the text without changing the enabled flag.
                    Text(
                        text = stringResource(LocalizationR.string.cancel),
                        modifier = Modifier.fillMaxWidth(),
                        color = DSTheme.colors.content.light.copy(alpha = state.cancelButtonOpacity),
                        textAlign = TextAlign.Center,
                    )
                }
                // state.progress is the fraction filled, from 0 to 1, and it fills an 8 dp bar
                // along the top edge. The alpha from state.progressIndicatorOpacity can hide the
                // bar, which still keeps its space in the layout.
                LinearProgressIndicator(
                    state.progress,
                    modifier =
                    Modifier
                        .fillMaxWidth()
                        .height(8.dp)
                        .alpha(state.progressIndicatorOpacity),
                    color = DSTheme.colors.content.medium,
                )
            }
        }
    }
}
