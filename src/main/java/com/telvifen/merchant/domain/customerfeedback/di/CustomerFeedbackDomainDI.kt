/*
 * Registers the customer feedback use cases in a Kodein module, each bound with a provider, so
 * every retrieval builds a fresh instance from dependencies resolved out of the container.
 */
package com.telvifen.merchant.domain.customerfeedback.di

import com.telvifen.merchant.domain.customerfeedback.interactor.SetCustomerFeedbackReminderUseCase
import com.telvifen.merchant.domain.customerfeedback.interactor.ShouldShowCustomerFeedbackPromptUseCase
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.provider

object CustomerFeedbackDomainDI {

    val module = DI.Module(name = "Customer Feedback Domain DI") {

        // Both the reminder repository and the questionnaire-enabled use case must already be
        // bound, or retrieval fails.
        bind<ShouldShowCustomerFeedbackPromptUseCase>() with provider {
            ShouldShowCustomerFeedbackPromptUseCase(
                customerFeedbackReminderRepository = instance(),
                isQuestionnaireEnabledUseCase = instance()
            )
        }

        bind<SetCustomerFeedbackReminderUseCase>() with provider {
            SetCustomerFeedbackReminderUseCase(
                customerFeedbackReminderRepository = instance()
            )
        }

    }
}
