/*
 * Draws a questionnaire screen whose state and behaviour live in a QuestionnairePresenter taken
 * from Kodein DI. The presenter's state flow is collected into `state`, and ScreenContent uses it
 * to choose between a loading indicator, an error view and the questionnaire itself. Every user
 * action flows back up as a QuestionnaireViewEvent through the single `presenter::onEvent`
 * callback. Inside the questionnaire, flags on DisplayableQuestionnaire select an introduction
 * page, a finish page, or the current question with its answer grid and Previous/Next bar. Side
 * effects emitted by the presenter pop the navigation back stack.
 */
package com.telvifen.merchant.feature.questionnaire

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Checkbox
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import coil.compose.rememberAsyncImagePainter
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import coil.size.Precision
import com.telvifen.base.compose.ComposeErrorScreen
import com.telvifen.base.compose.LaunchOnce
import com.telvifen.base.compose.DisableBackPress
import com.telvifen.base.theme.GrayLight
import com.telvifen.base.theme.Orange
import com.telvifen.circuit.android.onSideEffect
import com.telvifen.merchant.R
import com.telvifen.merchant.localization.R as LocalizationR
import com.telvifen.merchant.questionnaire.domain.Questionnaire
import com.telvifen.merchant.questionnaire.presentation.QuestionnairePresenter
import com.telvifen.merchant.questionnaire.presentation.QuestionnaireViewEvent
import com.telvifen.merchant.questionnaire.presentation.QuestionnaireViewState
import com.telvifen.merchant.questionnaire.presentation.model.DisplayableQuestionnaire
import org.kodein.di.compose.localDI
import org.kodein.di.direct
import org.kodein.di.instance

@Composable
fun QuestionnaireScreen(
    name: Questionnaire.Name,
    isDismissible: Boolean,
    navController: NavHostController,
) {
    val di = localDI()
    // `remember` keeps one presenter for the life of this composition, so its state survives
    // recomposition instead of being fetched anew from DI on each pass.
    val presenter = remember { di.direct.instance<QuestionnairePresenter>() }
    val coroutineScope = rememberCoroutineScope()
    // The scope is assigned on every recomposition, before the state is collected.
    // rememberCoroutineScope returns the same scope each time and cancels it when the screen
    // leaves composition.
    presenter.scope = coroutineScope
    val state by presenter.state.collectAsState()

    // Starts loading the questionnaire by passing the presenter and the requested name to
    // initQuestionnaire.
    LaunchOnce { initQuestionnaire(presenter, name) }
    // For a non-dismissible questionnaire, back presses are blocked here and ScreenContent also
    // hides the close button.
    if (!isDismissible) DisableBackPress()

    ScreenContent(state, isDismissible, presenter::onEvent)
    // The lambda does not look at which effect arrived, so any side effect from the presenter
    // leaves the screen.
    presenter.onSideEffect { navController.popBackStack() }
}

@Composable
private fun ScreenContent(
    state: QuestionnaireViewState,
    isDismissible: Boolean,
    onEvent: (QuestionnaireViewEvent) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The close button is the first child, so it sits above the progress bar, aligned to the
        // end.
        if (isDismissible) CloseButton { onEvent(QuestionnaireViewEvent.Close) }
        val questionnaire = state.questionnaire
        // While nothing is loaded, the number is (-1)+1 = 0 and the size is 1, so the bar shows 0
        // progress. With index 2 of 5 questions, the number is 3 and progress is 3/5 = 0.6. The
        // title appears only on a real question page, not on the introduction or finish page.
        ProgressBar(
            currentQuestionNumber = (questionnaire?.currentQuestionIndex ?: -1) + 1,
            questionsSize = questionnaire?.questions?.size ?: 1,
            showTitle = questionnaire != null && !questionnaire.showIntroduction && !questionnaire.showFinish,
        )
        // Order matters: loading wins over error, and error wins over content. If neither flag is
        // set and the questionnaire is null, nothing is drawn below the progress bar.
        if (state.isLoading) LoadingIndicator()
        else if (state.isError) ErrorView()
        else if (questionnaire != null) QuestionnaireView(questionnaire, onEvent)
    }
}

@Composable
private fun ColumnScope.QuestionnaireView(
    questionnaire: DisplayableQuestionnaire,
    onEvent: (QuestionnaireViewEvent) -> Unit,
) {

    // Introduction is checked before finish, so if both flags were true the introduction page
    // would be shown.
    when {
        questionnaire.showIntroduction -> {
            val text = stringResource(R.string.questionnaire_introduction_text)
            val buttonText = stringResource(R.string.questionnaire_start_button)
            IntroductionAndFinishView(text, buttonText) { onEvent(QuestionnaireViewEvent.Start) }
        }

        questionnaire.showFinish -> {
            val text = stringResource(R.string.questionnaire_finish_text)
            val buttonText = stringResource(R.string.questionnaire_send_button)
            IntroductionAndFinishView(text, buttonText) { onEvent(QuestionnaireViewEvent.Send) }
        }

        else -> {
            // Relies on the presenter keeping currentQuestionIndex inside `questions`; an index
            // outside that range throws here.
            val question = questionnaire.questions[questionnaire.currentQuestionIndex]
            // The second lambda parameter, `read`, carries the new selected value that AnswerItem
            // computes, not the current one.
            QuestionView(question, { id, read ->
                val event = QuestionnaireViewEvent.AnswerChanged(id, read)
                onEvent(event)
            })
            // Visibility and enablement of both buttons come directly from the presenter's flags.
            // This composable only forwards the Previous and Next events.
            ButtonsBar(
                showPreviousButton = questionnaire.showPreviousButton,
                onPreviousClick = { onEvent(QuestionnaireViewEvent.Previous) },
                showNextButton = questionnaire.showNextButton,
                isNextButtonEnabled = questionnaire.isNextButtonEnabled,
                onNextClick = { onEvent(QuestionnaireViewEvent.Next) },
            )
        }
    }
}

@Composable
private fun ColumnScope.QuestionView(
    question: DisplayableQuestionnaire.Question,
    onAnswerClick: (id: String, selected: Boolean) -> Unit,
) {
    QuestionCard(title = question.text, hint = question.hint, icon = question.icon)
    AnswersBar(question.type, question.answers, onAnswerClick)
}

@Composable
private fun QuestionCard(
    title: String,
    hint: String?,
    icon: String?,
) {
    // The text column is centred in the card, and the icon is drawn in the same Box at the
    // bottom-end corner.
    Box(
        modifier = Modifier
            .padding(top = 12.dp, start = 20.dp, end = 20.dp, bottom = 20.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(15.dp))
            .background(MaterialTheme.colors.GrayLight),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(40.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = title,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h6.copy(color = MaterialTheme.colors.onBackground),
            )
            // The hint line is added only when a hint exists, so cards without a hint show the
            // title alone.
            hint?.let {
                Text(
                    text = it,
                    modifier = Modifier.padding(top = 8.dp),
                    color = Orange,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.subtitle1,
                )
            }
        }
        // The icon is loaded asynchronously by Coil. The SVG decoder factory allows vector icons
        // to be decoded.
        Image(
            painter = rememberAsyncImagePainter(
                ImageRequest.Builder(LocalContext.current)
                    .data(icon)
                    .decoderFactory(SvgDecoder.Factory())
                    .precision(Precision.AUTOMATIC)
                    .build()
            ),
            contentDescription = null,
            modifier = Modifier
                .size(50.dp)
                .align(Alignment.BottomEnd),
        )
    }
}

@Composable
private fun ColumnScope.AnswersBar(
    type: Questionnaire.Question.Type,
    answers: List<DisplayableQuestionnaire.Question.Answer>,
    onAnswerClick: (id: String, selected: Boolean) -> Unit,
) {
    // Recomputed only when the answers list changes. If any answer has an icon, answers without
    // one reserve the same 60dp space, so the texts in grid cells line up.
    val isThereAnyAnswerIcon = remember(answers) { answers.any { it.icon != null } }
    // `weight(1f)` gives the grid all the column height left over, which keeps ButtonsBar pinned
    // at the bottom. Answers are laid out two per row.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier
            .weight(1f)
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Each answer's id is attached here, so AnswerItem reports only the new selected flag.
        items(answers) { answer ->
            AnswerItem(
                type = type,
                answer = answer,
                useSpaceWhenIconIsNull = isThereAnyAnswerIcon,
                onClick = { onAnswerClick(answer.id, it) },
            )
        }
    }
}

/**
 * Renders one grid cell: a selection control for single or multiple questions, an optional icon or
 * placeholder space, then the answer text. The whole cell is the click target, and it passes on
 * the negation of the current selection.
 */
@Composable
internal fun AnswerItem(
    type: Questionnaire.Question.Type,
    answer: DisplayableQuestionnaire.Question.Answer,
    useSpaceWhenIconIsNull: Boolean,
    onClick: (selected: Boolean) -> Unit,
) {
    val shape = RoundedCornerShape(15.dp)
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .clip(shape)
            .border(1.dp, MaterialTheme.colors.GrayLight, shape)
            .clickable { onClick(!answer.isSelected) }
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The RadioButton and Checkbox get null click handlers, so they only display the state and
        // the cell's clickable does the work. Other question types show no control.
        when (type) {
            is Questionnaire.Question.Type.Single -> RadioButton(
                selected = answer.isSelected,
                onClick = null,
            )

            is Questionnaire.Question.Type.Multiple -> Checkbox(
                checked = answer.isSelected,
                onCheckedChange = null,
            )

            else -> Unit
        }
        Spacer(Modifier.height(10.dp))
        if (answer.icon != null) {
            Image(
                painter = rememberAsyncImagePainter(
                    ImageRequest.Builder(LocalContext.current)
                        .data(answer.icon)
                        .decoderFactory(SvgDecoder.Factory())
                        .precision(Precision.AUTOMATIC)
                        .build()
                ),
                contentDescription = null,
                modifier = Modifier.size(60.dp),
            )
        } else if (useSpaceWhenIconIsNull) {
            Spacer(Modifier.size(60.dp))
        }
        Spacer(Modifier.height(10.dp))
        Text(
            text = answer.text,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h6.copy(color = MaterialTheme.colors.onBackground),
        )
    }
}

/**
 * The weighted spacers above and below split the free height equally, which centres the text and
 * button block vertically on both the introduction and finish pages.
 */
@Composable
private fun ColumnScope.IntroductionAndFinishView(
    text: String,
    button: String,
    onClick: () -> Unit,
) {
    Spacer(Modifier.weight(1f))
    Text(
        text = text,
        modifier = Modifier.padding(20.dp),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.h6.copy(color = MaterialTheme.colors.onBackground),
    )
    Spacer(Modifier.size(32.dp))
    Button(
        onClick = onClick,
        modifier = Modifier
            .padding(20.dp)
            .align(Alignment.CenterHorizontally)
    ) {
        Text(button)
    }
    Spacer(Modifier.weight(1f))
}

@Composable
private fun ButtonsBar(
    showPreviousButton: Boolean,
    onPreviousClick: () -> Unit,
    showNextButton: Boolean,
    isNextButtonEnabled: Boolean,
    onNextClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(20.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (showPreviousButton) PreviousButton(onClick = onPreviousClick)
        // This 1dp spacer keeps a middle child in the row. With SpaceBetween, when Previous is
        // hidden, the spacer goes to the start and Next stays at the end instead of drifting left.
        Spacer(Modifier.size(1.dp))
        if (showNextButton) NextButton(isEnabled = isNextButtonEnabled, onClick = onNextClick)
    }
}

@Composable
private fun PreviousButton(onClick: () -> Unit) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Providing the primary colour as content colour makes the Icon tint primary without
        // setting a tint explicitly.
        CompositionLocalProvider(LocalContentColor provides MaterialTheme.colors.primary) {
            // Only the circular icon is clickable; the "previous" text next to it does not react
            // to taps.
            Icon(
                painter = painterResource(id = R.drawable.ic_questionnaire_previous),
                contentDescription = null,
                modifier = Modifier
                    .clip(CircleShape)
                    .background(MaterialTheme.colors.primary.copy(alpha = 0.12f))
                    .clickable(onClick = onClick)
                    .padding(ButtonDefaults.IconSpacing),
            )
            Spacer(Modifier.size(4.dp))
            Text(
                text = stringResource(R.string.questionnaire_previous_button),
                color = MaterialTheme.colors.primary,
            )
        }
    }
}

@Composable
private fun NextButton(
    isEnabled: Boolean,
    onClick: () -> Unit,
) {
    // When disabled, the button ignores taps. The presenter controls this through
    // isNextButtonEnabled, for example until an answer is chosen.
    Button(
        onClick = onClick,
        enabled = isEnabled,
    ) {
        Text(stringResource(R.string.questionnaire_next_button))
    }
}

@Composable
private fun ColumnScope.ProgressBar(
    currentQuestionNumber: Int,
    questionsSize: Int,
    showTitle: Boolean,
) {
    // The progress is the fraction of questions reached; for example, question 1 of 4 gives 0.25.
    val progress = currentQuestionNumber.toFloat() / questionsSize.toFloat()
    LinearProgressIndicator(
        progress = progress,
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 20.dp, bottom = 20.dp),
    )
    if (showTitle) {
        // The title string is formatted with the current number and the total size as its two
        // arguments.
        Text(
            text = stringResource(R.string.questionnaire_progress_title, currentQuestionNumber, questionsSize),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            style = MaterialTheme.typography.body2.copy(color = MaterialTheme.colors.onBackground),
        )
    }
}

@Composable
private fun ColumnScope.LoadingIndicator() {
    // Equal weights above and below centre the spinner in the height left under the progress bar.
    Spacer(Modifier.weight(1f))
    CircularProgressIndicator(modifier = Modifier.align(Alignment.CenterHorizontally))
    Spacer(Modifier.weight(1f))
}

@Composable
private fun ColumnScope.ErrorView() {
    Spacer(Modifier.weight(1f))
    // Shows one fixed localized message; no error details from the state are displayed.
    ComposeErrorScreen(
        modifier = Modifier.padding(horizontal = 20.dp),
        message = stringResource(LocalizationR.string.there_was_an_error_try_later),
    )
    Spacer(Modifier.weight(1f))
}

@Composable
private fun ColumnScope.CloseButton(onClick: () -> Unit) {
    // The outer padding lies outside the clickable area and the inner padding inside it. The touch
    // target is therefore at least the button's minimum size plus the inner 10dp, aligned to the
    // end of the column.
    Row(
        modifier = Modifier
            .align(Alignment.End)
            .padding(10.dp)
            .defaultMinSize(ButtonDefaults.MinWidth, ButtonDefaults.MinHeight)
            .clickable(onClick = onClick)
            .padding(10.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = rememberVectorPainter(Icons.Rounded.Close),
            contentDescription = null,
            tint = MaterialTheme.colors.onBackground,
        )
        Text(
            text = stringResource(R.string.questionnaire_close_button),
            color = MaterialTheme.colors.onBackground,
            style = MaterialTheme.typography.button,
        )
    }
}
