/*
 * Builds the per-index content lambda for a lazy grid of questionnaire answers. Each index is
 * looked up in items, cast to an answer (a non-answer item throws) and drawn with AnswerItem, and
 * a click reports the answer's id with the new selected flag.
 */
package com.telvifen.merchant.feature.questionnaire

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.telvifen.merchant.questionnaire.domain.Questionnaire
import com.telvifen.merchant.questionnaire.presentation.model.DisplayableQuestionnaire

fun AnswerItemContent(
    items: List<Any?>,
    type: Questionnaire.Question.Type,
    isThereAnyAnswerIcon: Boolean,
    onAnswerClick: (id: String, selected: Boolean) -> Unit
): @Composable LazyGridItemScope.(index: Int) -> Unit = { index ->
    val answer = items[index] as DisplayableQuestionnaire.Question.Answer
    AnswerItem(
        type,
        answer,
        isThereAnyAnswerIcon,
        { onAnswerClick(answer.id, it) }
    )
}
