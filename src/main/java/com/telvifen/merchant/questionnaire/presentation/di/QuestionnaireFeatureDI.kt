/*
 * Registers the questionnaire presenter in a Kodein module; its four constructor arguments are
 * resolved by type, so other modules must bind them.
 */
package com.telvifen.merchant.questionnaire.presentation.di

import com.telvifen.merchant.questionnaire.presentation.QuestionnairePresenter

import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.instance

object QuestionnaireFeatureDI {

    val module = DI.Module("Questionnaire Presentation Module") {
        // Arguments: strings provider, app tracker, get-questionnaire and submit-answers use cases
        bindProvider {
            QuestionnairePresenter(
                instance(),
                instance(),
                instance(),
                instance()
            )
        }
    }

}
