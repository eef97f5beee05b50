/*
 * Holds questionnaires in memory, keyed by name, in one map that reads and saves share for the
 * life of each cache instance.
 */
package com.telvifen.merchant.questionnaire.data.local

import com.telvifen.merchant.questionnaire.domain.Questionnaire

class QuestionnaireCache {
    private val questionnaires = mutableMapOf<String, Questionnaire>()

    fun getQuestionnaire(name: String): Questionnaire? = questionnaires[name]

    /**
     * Replaces any questionnaire already under that name and returns the replaced one, or null if
     * the name was new.
     */
    fun saveQuestionnaire(
        name: String,
        questionnaire: Questionnaire
    ): Questionnaire? =
        questionnaires.put(name, questionnaire)
}
