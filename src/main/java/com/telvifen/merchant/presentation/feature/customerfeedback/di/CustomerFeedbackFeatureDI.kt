/*
 * Registers a Kodein module that tells the container how to build the two customer feedback
 * presenters, resolving each constructor argument by type through instance(), so any DI including
 * this module must also bind those dependencies.
 */
package com.telvifen.merchant.presentation.feature.customerfeedback.di

import com.telvifen.merchant.presentation.feature.customerfeedback.feedback.CustomerFeedbackPresenter
import com.telvifen.merchant.presentation.feature.customerfeedback.prompt.CustomerFeedbackPromptPresenter
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.instance

object CustomerFeedbackFeatureDI {

    val module: DI.Module = DI.Module("Customer Feedback Feature DI") {
        // bindProvider builds a new presenter on every retrieval, so no two requests share
        // presenter state.
        bindProvider {
            CustomerFeedbackPromptPresenter(
                appTracker = instance(),
                setCustomerFeedbackReminder = instance()
            )
        }

        bindProvider {
            CustomerFeedbackPresenter(
                appTracker = instance(),
                getQuestionnaire = instance(),
                submitQuestionnaireAnswers = instance(),
                setCustomerFeedbackReminder = instance()
            )
        }

    }

}
