/*
 * Renders the dynamic-incentive feedback questionnaire as a Compose screen driven by a presenter.
 * Questionnaire obtains the presenter, hands it this composition's coroutine scope, sends an Init
 * event carrying the challenge id, then draws a scrollable column from the presenter's state:
 * satisfaction options, an optional free-text field and a send button. Every user action goes back
 * as a view event through presenter::onEvent, and the state the presenter publishes in response
 * recomposes the screen. Presenter side effects decide how the screen is left: Submitted calls
 * onQuestionnaireSubmitted and Error calls onQuestionnaireFailed.
 */
package com.telvifen.merchant.feature.dynamicincentive

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import coil.size.Precision
import com.telvifen.base.compose.LaunchOnce
import com.telvifen.circuit.android.rememberInstance
import com.telvifen.circuit.android.onSideEffect
import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.bold
import com.telvifen.design.theme.medium
import com.telvifen.design.theme.regular
import com.telvifen.merchant.dynamicincentive.feature.questionnaire.DynamicIncentiveQuestionnairePresenter
import com.telvifen.merchant.dynamicincentive.feature.questionnaire.DynamicIncentiveQuestionnaireScreenState
import com.telvifen.merchant.dynamicincentive.feature.questionnaire.DynamicIncentiveQuestionnaireSideEffect
import com.telvifen.merchant.feature.dynamicincentive.ComposableSingletons.QuestionnaireKt
import com.telvifen.merchant.dynamicincentive.feature.questionnaire.DynamicIncentiveQuestionnaireViewEvent
import com.telvifen.merchant.R

/**
 * Entry point of the screen; the two callbacks are the only way results leave it, and neither is
 * called directly by the UI, only from presenter side effects.
 */
@Composable
fun Questionnaire(
    challengeId: String,
    onQuestionnaireFailed: () -> Unit,
    onQuestionnaireSubmitted: () -> Unit,
) {
    val presenter: DynamicIncentiveQuestionnairePresenter = rememberInstance()
    val scope = rememberCoroutineScope()
    // The scope is reassigned on every recomposition, and in code order this happens before the
    // Init event below is handed to the presenter.
    presenter.scope = scope

    // Delegated read of the presenter's state flow; any new state recomposes this function, which
    // then re-reads the options, comment text and button flag below.
    val state by presenter.state.collectAsState()
    // Init is the event that tells the presenter which challenge the answers belong to.
    LaunchOnce {
        presenter.onEvent(
            DynamicIncentiveQuestionnaireViewEvent.Init(challengeId),
        )
    }
    val scrollState = rememberScrollState()

    // Vertical scrolling keeps the send button reachable when the options and a five-line comment
    // exceed the screen height.
    Column(
        modifier = Modifier
            .padding(horizontal = 20.dp)
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(
            modifier = Modifier.size(20.dp),
        )
        Text(
            text = stringResource(id = R.string.dynamic_incentive_feedback_hear_more),
            modifier = Modifier
                .fillMaxWidth(),
            color = DSTheme.colors.content.light,
            textAlign = TextAlign.Center,
            style = DSTheme.typography.heading2.bold,
        )
        Spacer(
            modifier = Modifier.size(20.dp),
        )
        Text(
            text = stringResource(id = R.string.dynamic_incentive_feedback_how_satisfied),
            modifier = Modifier
                .fillMaxWidth(),
            color = DSTheme.colors.content.main,
            style = DSTheme.typography.body1.bold,
        )

        // Options and their selection come entirely from state; taps only emit events and never
        // change selection locally.
        SingleChoiceQuestion(state.singleChoiceQuestion, presenter::onEvent)

        Spacer(
            modifier = Modifier.size(15.dp),
        )
        Text(
            text = stringResource(id = R.string.dynamic_incentive_feedback_freetext),
            color = DSTheme.colors.content.main,
            style = DSTheme.typography.body1.bold,
        )
        Spacer(
            modifier = Modifier.size(5.dp),
        )
        Text(
            text = stringResource(id = R.string.dynamic_incentive_optional),
            color = DSTheme.colors.content.medium,
            style = DSTheme.typography.body1.regular,
        )
        Spacer(
            modifier = Modifier.size(15.dp),
        )
        // A null comment in state is shown as an empty field.
        Field(state.freeTextQuestion, presenter::onEvent)

        Spacer(
            modifier = Modifier.size(15.dp),
        )
        // Whether submitting is allowed is decided by the presenter through submitButtonEnabled,
        // not by this UI.
        SendButton(isSubmitButtonEnabled = state.submitButtonEnabled, onEvent = presenter::onEvent)
        Spacer(
            modifier = Modifier.size(20.dp),
        )
    }

    // Only Submitted and Error are handled; any other side effect value falls through both checks
    // and is ignored.
    presenter.onSideEffect {
        if (it == DynamicIncentiveQuestionnaireSideEffect.Submitted) {
            onQuestionnaireSubmitted.invoke()
        } else if (it == DynamicIncentiveQuestionnaireSideEffect.Error) {
            onQuestionnaireFailed.invoke()
        }
    }
}

/**
 * Draws one tappable row per option, each preceded by a 15 dp gap.
 */
@Composable
private fun SingleChoiceQuestion(
    singleChoiceQuestion: List<DynamicIncentiveQuestionnaireScreenState.Option>,
    onEvent: (DynamicIncentiveQuestionnaireViewEvent) -> Unit,
) {
    singleChoiceQuestion.forEach { option ->

        Spacer(
            modifier = Modifier.size(15.dp),
        )
        // Modifier order matters: the rounded background is drawn first, clip keeps the click
        // ripple inside the same shape, and the padding comes after clickable so the padded area
        // is part of the tap target.
        Row(modifier = Modifier
            .background(
                color = if (option.isSelected) DSTheme.colors.main.primaryExtraLight else DSTheme.colors.background.light,
                shape = DSTheme.shapes.small,
            )
            .clip(shape = DSTheme.shapes.small)
            .clickable {
                // The event carries the negation of the current selection, so tapping an
                // unselected option sends true and tapping the already selected one sends false;
                // what happens to the other options is up to the presenter.
                onEvent(
                    DynamicIncentiveQuestionnaireViewEvent.AnswerChange(
                        option.singleChoice,
                        !option.isSelected,
                    ),
                )
            }
            .padding(
                vertical = 10.dp,
            )
            .padding(end = 20.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top) {
            // One tint colours both the icon and the label, so a selected row is highlighted
            // consistently.
            val tint =
                if (option.isSelected) DSTheme.colors.main.primary else DSTheme.colors.content.medium
            // The drawable id is loaded through Coil with an SVG decoder and then tinted;
            // contentDescription is null because the label next to it carries the meaning.
            Icon(
                modifier = Modifier.width(60.dp),
                painter = rememberAsyncImagePainter(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(option.singleChoice.icon())
                        .decoderFactory(SvgDecoder.Factory())
                        .precision(Precision.AUTOMATIC)
                        .build(),
                ),
                contentDescription = null,
                tint = tint
            )

            Spacer(modifier = Modifier.size(10.dp))
            Text(
                text = stringResource(id = option.singleChoice.text()),
                color = tint,
                style = DSTheme.typography.body2.bold,
            )
        }
    }
}

/**
 * Maps each answer to its icon; the when has no else branch, so adding a SingleChoice value fails
 * to compile until it is mapped here.
 */
@DrawableRes
private fun DynamicIncentiveQuestionnaireScreenState.SingleChoice.icon(): Int {
    return when (this) {
        DynamicIncentiveQuestionnaireScreenState.SingleChoice.VerySatisfied -> R.drawable.ic_happy
        DynamicIncentiveQuestionnaireScreenState.SingleChoice.Satisfied -> R.drawable.ic_smiling
        DynamicIncentiveQuestionnaireScreenState.SingleChoice.NotSatisfied -> R.drawable.ic_sad
    }
}

/**
 * Maps each answer to its label string, exhaustive in the same way as icon().
 */
@StringRes
private fun DynamicIncentiveQuestionnaireScreenState.SingleChoice.text(): Int {
    return when (this) {
        DynamicIncentiveQuestionnaireScreenState.SingleChoice.VerySatisfied -> R.string.dynamic_incentive_very_satisfied
        DynamicIncentiveQuestionnaireScreenState.SingleChoice.Satisfied -> R.string.dynamic_incentive_satisfied
        DynamicIncentiveQuestionnaireScreenState.SingleChoice.NotSatisfied -> R.string.dynamic_incentive_not_completely_satisfied
    }
}

/**
 * A controlled text field: it always shows the value passed in, so typed text appears only after
 * the presenter puts the CommentChange text back into freeTextQuestion.
 */
@Composable
fun Field(
    freeTextQuestion: String?,
    onEvent: (DynamicIncentiveQuestionnaireViewEvent) -> Unit,
) {
    // Multi-line input that grows to at most five visible lines before scrolling inside the field.
    OutlinedTextField(
        value = freeTextQuestion ?: "",
        onValueChange = {
            onEvent(
                DynamicIncentiveQuestionnaireViewEvent.CommentChange(it),
            )
        },
        modifier = Modifier.fillMaxWidth(),
        textStyle = DSTheme.typography.body2.medium,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Text,
        ),
        singleLine = false,
        maxLines = 5,
        shape = DSTheme.shapes.small,
        colors = TextFieldDefaults.outlinedTextFieldColors(
            textColor = DSTheme.colors.content.main,
            backgroundColor = DSTheme.colors.background.light,
            unfocusedBorderColor = DSTheme.colors.background.light,
        ),
    )
}

/**
 * Sends QuestionnaireSubmit on click; the outcome arrives later as a Submitted or Error side
 * effect handled in Questionnaire.
 */
@Composable
fun SendButton(
    isSubmitButtonEnabled: Boolean,
    onEvent: (DynamicIncentiveQuestionnaireViewEvent) -> Unit,
) {
    // When disabled, the button keeps the same content colour and only its background switches to
    // the lighter primary shade.
    Button(
        onClick = { onEvent(DynamicIncentiveQuestionnaireViewEvent.QuestionnaireSubmit) },
        modifier = Modifier.fillMaxWidth(),
        enabled = isSubmitButtonEnabled,
        shape = DSTheme.shapes.small,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = DSTheme.colors.main.primary,
            contentColor = DSTheme.colors.main.onPrimary,
            disabledBackgroundColor = DSTheme.colors.main.primaryLight,
            disabledContentColor = DSTheme.colors.main.onPrimary,
        ),
        content = QuestionnaireKt.`lambda-1`,
    )
}
