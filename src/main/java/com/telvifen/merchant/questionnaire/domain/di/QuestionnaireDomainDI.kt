/*
 * Registers four questionnaire use cases in a Kodein module, each built around a repository that
 * the container resolves when the use case is requested.
 */
package com.telvifen.merchant.questionnaire.domain.di

import com.telvifen.merchant.questionnaire.domain.DeclineQuestionnaireUseCase
import com.telvifen.merchant.questionnaire.domain.GetQuestionnaireUseCase
import com.telvifen.merchant.questionnaire.domain.IsQuestionnaireEnabledUseCase
import com.telvifen.merchant.questionnaire.domain.SubmitQuestionnaireAnswersUseCase
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.instance

object QuestionnaireDomainDI {
    /**
     * The container this module is imported into must also bind the repository type each
     * constructor expects, or retrieving a use case fails.
     */
    val module = DI.Module("Questionnaire Domain DI") {
        // Use Cases
        bindProvider<GetQuestionnaireUseCase> {
            // bindProvider builds a new instance on every retrieval rather than sharing one.
            GetQuestionnaireUseCase(
                repository = instance(),
            )
        }
        
        bindProvider<SubmitQuestionnaireAnswersUseCase> {
            SubmitQuestionnaireAnswersUseCase(
                repository = instance(),
            )
        }
        
        bindProvider<DeclineQuestionnaireUseCase> {
            DeclineQuestionnaireUseCase(
                repository = instance(),
            )
        }
        
        bindProvider<IsQuestionnaireEnabledUseCase> {
            IsQuestionnaireEnabledUseCase(
                repository = instance(),
            )
        }
    }
}
