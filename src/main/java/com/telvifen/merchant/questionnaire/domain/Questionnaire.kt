package com.telvifen.merchant.questionnaire.domain

/**
 * Represents a questionnaire containing a set of questions.
 *
 * @property name Name The name of the questionnaire.
 * @property questions List<Question> A list of questions in the questionnaire.
 * @property recurring RecurringPeriod How often this questionnaire should appear (daily, weekly).
 */
data class Questionnaire(
    val name: Name,
    val questions: List<Question>,
    val recurring: RecurringPeriod,
) {

    /**
     * Shows when the questionnaire should be displayed again because it is recurring questionnaire
     */
    enum class RecurringPeriod {
        /**
         * Entries run from the shortest interval to the longest; keep that order when adding one.
         */
        Daily,
        TwoDays,
        Weekly,
        Biweekly,
        Monthly
    }

    /**
     * Represents a single question in a questionnaire.
     *
     * @property id String The unique identifier for the question.
     * @property text String The question text displayed to the user.
     * @property iconUrl String? Optional URL for an icon representing the question.
     * @property type Type The type of question (single choice, multiple choice, rating).
     * @property answers List<Answer> A list of possible answers for the question.
     * @property isRequired Boolean Indicates whether the question needs to be answered
     */
    data class Question(
        val id: String,
        val text: String,
        val iconUrl: String?,
        val type: Type,
        val answers: List<Answer>,
        val isRequired: Boolean
    ) {

        /**
         * Represents a possible answer choice for a question.
         *
         * @property id String The unique identifier for the answer.
         * @property text String The text of the answer.
         * @property iconUrl String? Optional URL for an icon representing the answer.
         */
        data class Answer(
            val id: String,
            val text: String,
            val iconUrl: String?
        )

        /**
         * Defines the type of question.
         *
         * - Rating: This will be used in cases where I want the user to evaluate this thing specifically
         * - Single: Use this in cases where I want the user to answer this question only in one option
         * - Multiple: Use this in cases where the user have the ability to choose more than one choice of answers
         */
        sealed class Type {

            /**
             * Rating and Single are stateless singletons compared by identity; only Multiple
             * carries data, and its cap may be null.
             */
            object Rating : Type()

            /**
             * No limit is stored for Single; nothing in this type enforces a single answer.
             */
            object Single : Type()

            /**
             * The user in this case will be able to choose as much as they want only if they don't reach the [maxAllowedAnswers]
             * @property maxAllowedAnswers Int? Maximum allowed answers number
             */
            data class Multiple(val maxAllowedAnswers: Int?) : Type()
        }
    }


    /**
     * Identifies different questionnaires A questionnaire could be in more than feature
     */
    enum class Name {
        /**
         * Unknown comes first, so it holds ordinal zero; adding entries above it shifts every
         * ordinal.
         */
        Unknown,
        RecommendedProducts,
        Onboarding,
        ProductDiscoverAbilityService,
        StockAvailabilityFeature,
        OrderTrackingService,
        OrderPlacementService
    }

    /**
     * Represents the answers given to a specific question.
     *
     * @property questionId String The ID of the question for which the answer is provided.
     * @property answerIds List<String> A list of selected IDs.
     * @property comment String? Optional comment for the answer.
     */
    data class Answer(
        val questionId: String,
        val answerIds: List<String>,
        val comment: String? = null
    )

    /**
     * Outcome of submitAnswers; with only these two values, every result is either passed or
     * failed.
     */
    enum class ResultStatus {
        PASSED,
        FAILED,
    }

}
