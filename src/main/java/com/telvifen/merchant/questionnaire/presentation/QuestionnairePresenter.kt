/*
 * Drives the questionnaire screen: onEvent turns view events into state updates, while loading and
 * submitting run in coroutines on scope and send failures to handleError. All state sits in the
 * inherited state as a QuestionnaireViewState, and each step copies state.value and passes it to
 * updateState. The questionnaire exists only after Init has loaded it, so Start, AnswerChanged,
 * Previous, Next and Send do nothing before then. Navigation moves currentQuestionIndex and
 * recomputes button flags with the QuestionnairePresenterKt helpers, and Send maps the submit
 * result to a navigation side effect.
 */
package com.telvifen.merchant.questionnaire.presentation

import com.telvifen.circuit.EventHandler
import com.telvifen.circuit.StateHandler
import com.telvifen.merchant.localization.StringsProvider
import com.telvifen.merchant.questionnaire.domain.GetQuestionnaireUseCase
import com.telvifen.merchant.questionnaire.domain.Questionnaire
import com.telvifen.merchant.questionnaire.domain.SubmitQuestionnaireAnswersUseCase
import com.telvifen.merchant.questionnaire.presentation.mapper.toPresentation
import com.telvifen.merchant.questionnaire.presentation.tracking.trackCloseClick
import com.telvifen.merchant.questionnaire.presentation.tracking.trackScreenView
import com.telvifen.merchant.questionnaire.presentation.tracking.trackSendClick
import com.telvifen.merchant.tracking.AppTracker
import com.telvifen.merchant.tracking.trackError
import kotlinx.coroutines.launch

internal class QuestionnairePresenter(
    private val stringsProvider: StringsProvider,
    private val appTracker: AppTracker,
    private val getQuestionnaire: GetQuestionnaireUseCase,
    private val submitQuestionnaireAnswers: SubmitQuestionnaireAnswersUseCase,
) : StateHandler<QuestionnaireViewState, QuestionnaireSideEffect>(QuestionnaireViewState.Initial),
    EventHandler<QuestionnaireViewEvent> {
    /**
     * Only Init and Send start coroutines; every other branch updates state or emits directly on
     * the caller's thread.
     */
    override fun onEvent(event: QuestionnaireViewEvent) {
        when (event) {
            is QuestionnaireViewEvent.Init -> init(event.name)

            is QuestionnaireViewEvent.Start -> onStartRequest()

            is QuestionnaireViewEvent.Close -> {
                // The name is null if the screen closes before loading finishes; Back is still
                // emitted.
                appTracker.trackCloseClick(state.value.questionnaire?.name)
                tryEmitEffect(QuestionnaireSideEffect.Back)
            }

            is QuestionnaireViewEvent.AnswerChanged -> {
                // Each bare return leaves onEvent entirely when no questionnaire is loaded. The
                // list is rebuilt first so that the Next flag reflects the answer just toggled.
                val questions = (state.value.questionnaire ?: return).updateQuestionAnswer(event.answerId, event.isSelected)
                val isSubmitEnabled = questions[state.value.questionnaire?.currentQuestionIndex
                    ?: return].isAnyAnswerSelected()
                updateState(
                    state.value.copy(
                        questionnaire = state.value.questionnaire?.copy(
                            questions = questions,
                            isNextButtonEnabled = isSubmitEnabled,
                        ),
                    ),
                )
            }

            is QuestionnaireViewEvent.Previous -> {
                // Enables Next without checking the answers of the question it lands on, unlike
                // the Next branch.
                state.value.questionnaire?.let {
                    // From index 1 this gives 0, which hides the Previous button.
                    val index = it.currentQuestionIndex - 1
                    updateState(
                        state.value.copy(
                            questionnaire = it.copy(
                                currentQuestionIndex = index,
                                showPreviousButton = index.shouldShowPreviousButton(),
                                showNextButton = index.shouldShowNextButton(it.questions.size),
                                isNextButtonEnabled = true,
                            ),
                        ),
                    )
                }
            }

            is QuestionnaireViewEvent.Next -> {
                state.value.questionnaire?.let {
                    // With 3 questions, stepping from index 2 to 3 makes showNext false, so the
                    // finish view becomes visible. The && short-circuits before reading
                    // questions[3], which would be out of range.
                    val index = it.currentQuestionIndex + 1
                    // With 3 questions, moving to index 1 or 2 keeps Next visible, and Next is
                    // enabled only if that question already has a selection.
                    val showNext = index.shouldShowNextButton(it.questions.size)
                    updateState(
                        state.value.copy(
                            questionnaire = it.copy(
                                currentQuestionIndex = index,
                                showPreviousButton = index.shouldShowPreviousButton(),
                                showNextButton = showNext,
                                showFinish = !showNext,
                                isNextButtonEnabled = showNext && it.questions[index].isAnyAnswerSelected(),
                            ),
                        ),
                    )
                }
            }

            is QuestionnaireViewEvent.Send -> send()
        }
    }

    /**
     * Leaves the introduction for the first question, while showPreviousButton and
     * isNextButtonEnabled keep their current values.
     */
    private fun onStartRequest() {
        val questionnaire = state.value.questionnaire ?: return
        updateState(
            state.value.copy(
                questionnaire = questionnaire.copy(
                    currentQuestionIndex = 0,
                    showNextButton = true,
                    showIntroduction = false,
                ),
            ),
        )
    }

    private fun init(name: Questionnaire.Name) {
        // The screen view is tracked before the fetch, so it is recorded even when loading fails.
        scope.launch {
            appTracker.trackScreenView(name)
            try {
                // Exceptions from both the use case and the mapping reach handleError.
                val questionnaire = getQuestionnaire(name)
                updateState(
                    state.value.copy(
                        isLoading = false,
                        questionnaire = questionnaire.toPresentation(
                            name,
                            stringsProvider,
                        ),
                    ),
                )
            } catch (cause: Throwable) {
                handleError(cause)
            }
        }
    }

    private fun send() {
        scope.launch {
            // The snapshot is read once, so changes made after this point are not submitted.
            val questionnaire = state.value.questionnaire ?: return@launch
            appTracker.trackSendClick(questionnaire.name)
            try {
                // Loading is cleared before the effect is emitted; on failure handleError clears
                // it instead.
                updateState(
                    state.value.copy(isLoading = true),
                )
                val result = submitQuestionnaireAnswers(questionnaire.name, questionnaire.questions.collectAnswers())
                updateState(
                    state.value.copy(isLoading = false),
                )
                // The when must be exhaustive, so PASSED and FAILED are the only statuses, and
                // they lead to success or the wait list.
                emitEffect(
                    when (result) {
                        Questionnaire.ResultStatus.PASSED -> QuestionnaireSideEffect.GoToSuccess
                        Questionnaire.ResultStatus.FAILED -> QuestionnaireSideEffect.GoToWaitList
                    },
                )
            } catch (cause: Throwable) {
                handleError(cause)
            }
        }
    }

    /**
     * Shared by init and send: records the error, ends loading and stores cause.message, which may
     * be null.
     */
    private fun handleError(cause: Throwable) {
        appTracker.trackError(cause)
        updateState(
            state.value.copy(isLoading = false, isError = true, errorMessage = cause.message),
        )
    }
}
