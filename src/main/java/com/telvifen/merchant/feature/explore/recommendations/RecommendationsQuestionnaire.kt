/*
 * Renders the recommendation feedback questionnaire: questions with selectable answers and a
 * comment field each, a submit button, and a thank-you view once submitted. All form values come
 * from the injected presenter's state. Every tap and keystroke is sent as a view event, and the
 * display changes only when new state is collected. The success view takes no presenter and only
 * reports closing through the callback it is given.
 */
package com.telvifen.merchant.feature.explore.recommendations

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.bold
import com.telvifen.design.theme.medium
import com.telvifen.design.theme.regular
import com.telvifen.merchant.R
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.Button
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.KeyboardType
import coil.compose.rememberAsyncImagePainter
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import coil.size.Precision
import com.telvifen.base.compose.LaunchOnce
import com.telvifen.merchant.feature.recommendations.questionnaire.RecommendationsQuestionnairePresenter
import com.telvifen.merchant.feature.recommendations.questionnaire.RecommendationsQuestionnaireViewEvent
import org.kodein.di.compose.rememberInstance

/**
 * Button label lambda for a done action, in primary-dark text, centred, capped at two lines with
 * an ellipsis.
 */
@Suppress("MagicNumber")
private val feedbackDoneButtonLabel: @Composable RowScope.() -> Unit = {
	Text(
		text = stringResource(R.string.explore_feedback_done_button),
		modifier = Modifier.padding(10.dp),
		color = DSTheme.colors.main.primaryDark,
		textAlign = TextAlign.Center,
		overflow = TextOverflow.Ellipsis,
		maxLines = 2,
		style = DSTheme.typography.body2.bold,
	)
}

/**
 * Send-button counterpart of the label above, differing only in its string and onPrimary colour so
 * it reads on a filled button.
 */
@Suppress("MagicNumber")
private val feedbackSendButtonLabel: @Composable RowScope.() -> Unit = {
	Text(
		text = stringResource(R.string.explore_feedback_send_button),
		modifier = Modifier.padding(10.dp),
		color = DSTheme.colors.main.onPrimary,
		textAlign = TextAlign.Center,
		overflow = TextOverflow.Ellipsis,
		maxLines = 2,
		style = DSTheme.typography.body2.bold,
	)
}

/**
 * Builds the form from presenter state. recommendationId is forwarded in the Init event, and
 * onQuestionnaireClose is used only by the success view, so the form itself never calls it.
 */
@Composable
fun RecommendationQuestionnaire(recommendationId: String, onQuestionnaireClose: () -> Unit) {
    val presenter: RecommendationsQuestionnairePresenter by rememberInstance()
    // rememberCoroutineScope returns the same scope on every recomposition and cancels it when
    // this composable leaves the composition, so repeating the assignment hands the presenter the
    // same scope each time.
    presenter.scope = rememberCoroutineScope()
    // Collecting as Compose state makes each new presenter state recompose the form.
    val uiState by (presenter.state).collectAsState()

    // Init carries recommendationId; until state holds a questionnaire, the null-safe chain below
    // draws no questions, leaving only the title and submit button.
    LaunchOnce {
        presenter.onEvent(RecommendationsQuestionnaireViewEvent.Init(recommendationId))
    }

    // Once the state is marked submitted, the whole form is replaced by the success view, and the
    // scroll state remembered in the else branch is dropped with it.
    if (uiState.isSubmitted)
        RecommendationQuestionnaireSuccess(onQuestionnaireClose)
    else {
        val scrollState = rememberScrollState()
        Column(
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.size(20.dp))

            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.explore_feedback_dialog_title),
                color = DSTheme.colors.content.light,
                style = DSTheme.typography.heading2.bold,
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.size(20.dp))

            // Each question renders its text, its answers and its own optional comment field; the
            // comment label, spacing and text field sit inside this loop, so three questions give
            // three comment fields.
            uiState.questionnaire?.questions?.forEach { question ->
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = question.text,
                    color = DSTheme.colors.content.main,
                    style = DSTheme.typography.body1.bold
                )

                question.answers.forEach { answer ->
                    Spacer(modifier = Modifier.size(15.dp))

                    val background =
                        if (answer.isSelected) DSTheme.colors.main.primaryExtraLight else DSTheme.colors.background.light

                    // The background is drawn with the shape before clip, and clickable comes
                    // after clip, so the tap ripple stays inside the rounded row. The 10dp
                    // vertical and 20dp end padding follow clickable, making them part of the tap
                    // area.
                    Row(
                        modifier = Modifier
                            .background(
                                color = background,
                                shape = DSTheme.shapes.small
                            )
                            .clip(DSTheme.shapes.small)
                            .clickable {
                                // The event carries the negated current value; for example,
                                // tapping a selected answer sends isSelected = false. The row does
                                // not change locally and repaints only when the presenter's state
                                // marks the answer differently.
                                presenter.onEvent(
                                    RecommendationsQuestionnaireViewEvent.AnswerChange(
                                        answerId = answer.id,
                                        isSelected = !answer.isSelected
                                    )
                                )
                            }
                            .padding(vertical = 10.dp)
                            .padding(end = 20.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // One colour drives both the icon tint and the answer text, so selection
                        // recolours them together.
                        val contentColor: Color =
                            if (answer.isSelected) DSTheme.colors.main.primary else DSTheme.colors.content.medium

                        // When an answer has an icon, Coil loads its data with the SVG decoder and
                        // the tint recolours it. With no icon, both the icon and its 10dp spacer
                        // are left out and the text starts at the row's start edge.
                        answer.icon?.let {
                            Icon(
                                painter = rememberAsyncImagePainter(
                                    ImageRequest.Builder(LocalContext.current)
                                        .data(it)
                                        .decoderFactory(SvgDecoder.Factory())
                                        .precision(Precision.AUTOMATIC)
                                        .build()
                                ),
                                contentDescription = null,
                                modifier = Modifier
                                    .width(60.dp),
                                tint = contentColor,
                            )

                            Spacer(modifier = Modifier.size(10.dp))
                        }

                        Text(
                            text = answer.text,
                            color = contentColor,
                            style = DSTheme.typography.body2.bold
                        )
                    }
                }

                Spacer(modifier = Modifier.size(15.dp))

                // Label row pairing the comment heading with a lighter optional marker, 5dp apart.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = stringResource(id = R.string.explore_recommendations_questionnaire_comment),
                        color = DSTheme.colors.content.main,
                        style = DSTheme.typography.body1.bold
                    )

                    Spacer(modifier = Modifier.size(5.dp))

                    Text(
                        text = stringResource(id = R.string.explore_recommendations_questionnaire_optional),
                        color = DSTheme.colors.content.medium,
                        style = DSTheme.typography.body1.regular
                    )
                }

                Spacer(modifier = Modifier.size(15.dp))

                // A null comment is shown as an empty field. Each keystroke sends CommentChange
                // with this question's id, and the field shows whatever the next state holds, so
                // typed text appears only after the presenter stores it. maxLines caps the field
                // at 5 visible lines.
                OutlinedTextField(
                    value = question.comment ?: "",
                    onValueChange = {
                        presenter.onEvent(
                            RecommendationsQuestionnaireViewEvent.CommentChange(
                                questionId = question.id,
                                comment = it
                            )
                        )
                    },
                    modifier = Modifier.fillMaxWidth(),
                    textStyle = DSTheme.typography.body2.medium,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Text
                    ),
                    maxLines = 5,
                    shape = DSTheme.shapes.small,
                    colors = TextFieldDefaults.outlinedTextFieldColors(
                        unfocusedBorderColor = DSTheme.colors.background.light,
                        textColor = DSTheme.colors.content.main,
                        backgroundColor = DSTheme.colors.background.light,
                        errorBorderColor = DSTheme.colors.semantic.error.content,
                        errorCursorColor = DSTheme.colors.semantic.error.content
                    )
                )
            }

            Spacer(modifier = Modifier.size(15.dp))

            // Submit stays disabled until the presenter sets submitButtonEnabled. Pressing it
            // sends QuestionnaireSubmit, and the success view appears only when a later state has
            // isSubmitted.
            Button(
                onClick = {
                    presenter.onEvent(RecommendationsQuestionnaireViewEvent.QuestionnaireSubmit)
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = uiState.submitButtonEnabled,
                shape = DSTheme.shapes.small,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = DSTheme.colors.main.primary,
                    contentColor = DSTheme.colors.main.onPrimary,
                    disabledBackgroundColor = DSTheme.colors.main.primaryLight,
                    disabledContentColor = DSTheme.colors.main.onPrimary
                )
            ) {
                Text(
                    stringResource(id = R.string.comp_submit),
                    style = DSTheme.typography.button
                )
            }

            Spacer(modifier = Modifier.size(20.dp))
        }
    }
}

/**
 * Thank-you view with the same title as the form; its close button only calls
 * onQuestionnaireClose, leaving the closing to the caller.
 */
@Composable
fun RecommendationQuestionnaireSuccess(onQuestionnaireClose: () -> Unit) {
    Column(
        modifier = Modifier
            .padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.size(20.dp))

        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.explore_feedback_dialog_title),
            color = DSTheme.colors.content.light,
            style = DSTheme.typography.heading2.bold,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.size(20.dp))

        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.explore_feedback_thanks_for_rating),
            color = DSTheme.colors.content.main,
            style = DSTheme.typography.body1.bold,
            textAlign = TextAlign.Start
        )

        Spacer(modifier = Modifier.size(15.dp))

        // The outlined look comes from the 1dp primary-dark border laid over the filled-button
        // colour set, whose enabled background is the plain background colour.
        OutlinedButton(
            onClick = { onQuestionnaireClose() },
            modifier = Modifier.fillMaxWidth(),
            shape = DSTheme.shapes.small,
            border = BorderStroke(1.dp, DSTheme.colors.main.primaryDark),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = DSTheme.colors.background.main,
                contentColor = DSTheme.colors.main.primaryDark,
                disabledBackgroundColor = DSTheme.colors.main.primaryExtraLight,
                disabledContentColor = DSTheme.colors.main.primaryLight
            )
        ) {
            Text(
                stringResource(id = R.string.comp_close),
                style = DSTheme.typography.button
            )
        }

        Spacer(modifier = Modifier.size(20.dp))
    }
}
