/*
 * Renders a customer feedback questionnaire in Jetpack Compose and sends every user action to a
 * presenter as a CustomerFeedbackViewEvent. CustomerFeedbackScreen gives the presenter the
 * composition's coroutine scope and sends Init with the questionnaire name. It pops the back stack
 * on the GoBack side effect and passes the collected state to CustomerFeedbackScreenContent. The
 * content draws each question by its type: a free-text field for Single and numbered tiles for
 * Rating. A send button follows the questions, and a result dialog is shown once the state reports
 * success or error.
 */
package com.telvifen.merchant.feature.customerFeedback

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController

import com.telvifen.base.compose.LaunchOnce
import com.telvifen.base.compose.rememberDialogState
import com.telvifen.base.theme.White
import com.telvifen.base.theme.WhiteSmoke
import com.telvifen.circuit.android.onSideEffect
import com.telvifen.circuit.android.rememberInstance
import com.telvifen.design.component.PrimaryButton
import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.bold
import com.telvifen.design.theme.medium
import com.telvifen.merchant.R
import com.telvifen.merchant.feature.customerFeedback.components.CustomerFeedbackResultDialog
import com.telvifen.merchant.localization.R as LocalizationR
import com.telvifen.merchant.presentation.feature.customerfeedback.feedback.CustomerFeedbackPresenter
import com.telvifen.merchant.presentation.feature.customerfeedback.feedback.CustomerFeedbackSideEffect
import com.telvifen.merchant.presentation.feature.customerfeedback.feedback.CustomerFeedbackViewEvent
import com.telvifen.merchant.presentation.feature.customerfeedback.feedback.CustomerFeedbackViewState
import com.telvifen.merchant.presentation.feature.customerfeedback.model.CustomerFeedbackQuestionnaire
import com.telvifen.merchant.questionnaire.domain.Questionnaire

/**
 * Screen entry point. It takes its presenter from rememberInstance and renders whatever state that
 * presenter publishes; it does no loading itself.
 */
@Composable
fun CustomerFeedbackScreen(
    questionnaireName: Questionnaire.Name,
    navController: NavController
) {
    val presenter = rememberInstance<CustomerFeedbackPresenter>()
    val coroutineScope = rememberCoroutineScope()
    // The presenter runs its work in the composition's coroutine scope
    presenter.scope = coroutineScope
    // collectAsState turns each new presenter state into a recomposition of the content below.
    val state = presenter.state.collectAsState()
    // Init comes after the scope assignment, so the presenter already has a scope when it handles
    // the event. Init carries the questionnaire name used to pick the questions.
    LaunchOnce {
        presenter.onEvent(CustomerFeedbackViewEvent.Init(questionnaireName))
    }
    // GoBack is the only effect matched here. Back navigation therefore happens only when the
    // presenter emits it, not straight from the back icon.
    presenter.onSideEffect { effect ->
        when (effect) {
            CustomerFeedbackSideEffect.GoBack -> {
                navController.popBackStack()
            }
        }
    }
    DSTheme {
        CustomerFeedbackScreenContent(
            state = state.value,
            onEvent = presenter::onEvent
        )
    }
}

/**
 * Holds no screen data of its own. It draws from the given state and reports every interaction
 * through onEvent, so the presenter stays the single owner of answers and results.
 */
@Composable
internal fun CustomerFeedbackScreenContent(
    state: CustomerFeedbackViewState,
    onEvent: (CustomerFeedbackViewEvent) -> Unit
) {
    val dialogState = rememberDialogState()
    // This check runs on every recomposition, so the dialog is shown as soon as either result flag
    // becomes true.
    if (state.isSuccess || state.isError) {
        dialogState.show()
    }
    Scaffold(
        topBar = { AppBar(onEvent = onEvent) }
    ) { paddings ->
        DSTheme {
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .verticalScroll(rememberScrollState())
                    .padding(20.dp),
                verticalArrangement = Arrangement.spacedBy(20.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Nothing is drawn, including the send button, until the questionnaire and its
                // question list are both non-null. An empty list shows only the button.
                state.questionnaire?.questions?.let { questions ->
                    questions.forEachIndexed { index, question ->
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            QuestionText(question)
                            Spacer(modifier = Modifier.height(8.dp))
                            // Single is matched by equality and Rating by type. Any other type
                            // gets an empty Text, so that question shows only its label.
                            when (question.type) {
                                Questionnaire.Question.Type.Single -> SingleAnswerQuestion(
                                    question,
                                    onEvent
                                )

                                is Questionnaire.Question.Type.Rating -> RatingQuestion(
                                    question,
                                    onEvent
                                )

                                else -> Text("")
                            }
                            // Dividers go only between questions. With three questions, indices 0
                            // and 1 get one and index 2 (lastIndex) does not, so no divider sits
                            // above the button.
                            if (index != questions.lastIndex) {
                                Spacer(modifier = Modifier.height(16.dp))
                                Divider(color = MaterialTheme.colors.WhiteSmoke, thickness = 1.dp)
                            }
                        }
                    }

                    // Whether the button is enabled comes from the state. A click only sends
                    // SubmitClick, and the outcome comes back through isSuccess or isError, which
                    // opens the dialog.
                    PrimaryButton(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(id = LocalizationR.string.send),
                        isEnabled = state.isSendButtonEnabled
                    ) {
                        onEvent(CustomerFeedbackViewEvent.SubmitClick)
                    }
                }
            }
        }
    }

    // The dialog is composed all the time, and dialogState decides whether it is visible. With
    // isSuccess true the title is the success message and there is no body. With isError true the
    // title is the failure title and the body is the failure message.
    CustomerFeedbackResultDialog(
        dialogState = dialogState,
        title = if (state.isSuccess) stringResource(R.string.customer_feedback_result_success_message) else stringResource(
            R.string.customer_feedback_result_failure_title
        ),
        message = if (state.isError) stringResource(R.string.customer_feedback_result_failure_message) else null,
        onOkClick = {
            onEvent(CustomerFeedbackViewEvent.ResultDialogOkClick)
        }
    )
}

/**
 * Top bar with a back icon and the screen title.
 */
@Composable
private fun AppBar(onEvent: (CustomerFeedbackViewEvent) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 22.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_back),
            contentDescription = null,
            modifier = Modifier
                .clickable {
                    // Sends GoBackClick instead of popping the back stack directly. The presenter
                    // answers with GoBack when navigation should happen.
                    onEvent(CustomerFeedbackViewEvent.GoBackClick)
                }
                .padding(8.dp),
        )
        Spacer(Modifier.width(4.dp))
        Text(
            text = stringResource(id = R.string.customer_feedback_title),
            style = DSTheme.typography.body1.bold
        )
    }
}

/**
 * Builds one annotated string, so the question and its optional label wrap together as a single
 * paragraph. The question uses the bold main content color.
 */
@Composable
internal fun QuestionText(question: CustomerFeedbackQuestionnaire.Question) {
    val text = buildAnnotatedString {
        withStyle(
            style = SpanStyle(
                color = DSTheme.colors.content.main,
                fontSize = DSTheme.typography.body1.bold.fontSize,
                fontWeight = DSTheme.typography.body1.bold.fontWeight,
                fontFamily = DSTheme.typography.body1.bold.fontFamily
            )
        ) {
            append(question.text)
        }

        // The label text is appended after the question in a lighter style, only when isRequired
        // is false.
        if (!question.isRequired) {
            withStyle(
                style = SpanStyle(
                    color = DSTheme.colors.content.medium,
                    fontSize = DSTheme.typography.body1.medium.fontSize,
                    fontWeight = DSTheme.typography.body1.medium.fontWeight,
                    fontFamily = DSTheme.typography.body1.medium.fontFamily
                )
            ) {
                // The leading space separates the label from the question text.
                append(" ${stringResource(R.string.customer_feedback_optional)}")
            }
        }
    }
    // The fixed 24sp line height keeps wrapped question lines evenly spaced, whatever the span
    // sizes are.
    Text(
        text = text,
        lineHeight = 24.sp
    )
}

/**
 * Shows each answer as a 50dp square tile numbered by its position in the list, not by its id. The
 * third answer, for example, shows 3.
 */
@Composable
internal fun RatingQuestion(
    question: CustomerFeedbackQuestionnaire.Question,
    onEvent: (CustomerFeedbackViewEvent) -> Unit
) {
    // SpaceBetween spreads the tiles across the full width, with the first and last tiles at the
    // edges.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        question.answers.forEachIndexed { index, answer ->
            Column(
                modifier = Modifier.clickable {
                    // Sends the opposite of the current selection, so tapping a selected tile asks
                    // to deselect it. Any effect on the other tiles is left to the presenter.
                    onEvent(
                        CustomerFeedbackViewEvent.AnswerChange(
                            questionId = question.id,
                            answerId = answer.id,
                            isSelected = answer.isSelected.not()
                        )
                    )
                },
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                Column(
                    modifier = Modifier
                        .width(50.dp)
                        .height(50.dp)
                        .background(
                            getRatingBackgroundColor(answer.isSelected),
                            DSTheme.shapes.small
                        ),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // index + 1 makes the labels start at 1 instead of 0.
                    Text(
                        text = (index + 1).toString(),
                        color = getRatingForegroundColor(answer.isSelected),
                        style = DSTheme.typography.heading2.bold,
                    )
                }
                // A caption appears only for answers with non-empty text. Its 50dp width matches
                // the tile, so long captions wrap under their own tile.
                if (answer.text.isNotEmpty()) {
                    Text(
                        text = answer.text,
                        modifier = Modifier.width(50.dp),
                        color = DSTheme.colors.content.medium,
                        textAlign = TextAlign.Center,
                        style = DSTheme.typography.caption2.medium
                    )
                }
            }
        }
    }
}

/**
 * Free-text answer field. Its value is the question's comment from state, and a null comment shows
 * as empty.
 */
@Composable
internal fun SingleAnswerQuestion(
    question: CustomerFeedbackQuestionnaire.Question,
    onEvent: (CustomerFeedbackViewEvent) -> Unit
) {
    // The field shows only what the state holds. Typed text appears only after the presenter
    // stores it from the CommentChange event sent on each change.
    OutlinedTextField(
        modifier = Modifier
            .fillMaxWidth()
            .height(120.dp),
        value = question.comment.orEmpty(),
        onValueChange = {
            onEvent(
                CustomerFeedbackViewEvent.CommentChange(
                    questionId = question.id,
                    comment = it
                )
            )
        },
        textStyle = DSTheme.typography.body2.medium,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Text
        ),
        singleLine = false,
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

/**
 * A selected rating gets the dark background, paired with White text in getRatingForegroundColor
 * so the number stays readable.
 */
@Composable
private fun getRatingBackgroundColor(isSelected: Boolean): Color {
    return if (isSelected) DSTheme.colors.main.primaryDark else DSTheme.colors.main.primaryExtraLight
}

@Composable
private fun getRatingForegroundColor(isSelected: Boolean): Color {
    // Unselected tiles use the main content color, matching the extra-light background from
    // getRatingBackgroundColor.
    return if (isSelected) MaterialTheme.colors.White else DSTheme.colors.content.main
}
