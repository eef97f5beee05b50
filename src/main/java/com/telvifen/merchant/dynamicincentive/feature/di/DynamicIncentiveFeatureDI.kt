/*
 * Kodein module that registers the dynamic incentive presenters; each presenter's constructor
 * arguments are resolved by type from bindings elsewhere in the DI graph.
 */
package com.telvifen.merchant.dynamicincentive.feature.di

import com.telvifen.merchant.dynamicincentive.feature.DynamicIncentivePresenter
import com.telvifen.merchant.dynamicincentive.feature.achievements.DynamicIncentiveAchievementsPresenter
import com.telvifen.merchant.dynamicincentive.feature.container.DynamicIncentiveContainerPresenter
import com.telvifen.merchant.dynamicincentive.feature.questionnaire.DynamicIncentiveQuestionnairePresenter

import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.instance

object DynamicIncentiveFeatureDI {
  val module =
    DI.Module("Dynamic Incentive Presentation DI") {
      // Provider bindings build a new presenter on every retrieval, so presenter state is not
      // shared between screens; each instance() call needs a matching binding or resolution fails.
      bindProvider { DynamicIncentivePresenter(instance(), instance(), instance(), instance()) }

      bindProvider { DynamicIncentiveQuestionnairePresenter(instance(), instance(), instance()) }

      bindProvider { DynamicIncentiveAchievementsPresenter(instance()) }

      bindProvider { DynamicIncentiveContainerPresenter(instance(), instance()) }
    }
}
