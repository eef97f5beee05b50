/*
 * Maps bottom bar items to the questionnaire opened by the customer feedback button; only Explore
 * and Orders have one, and every other item maps to null.
 */
@file:JvmName("LandingPresenterKt")

package com.telvifen.merchant.feature.landing

import com.telvifen.merchant.questionnaire.domain.Questionnaire

internal fun LandingViewState.BottomBar.Item.toQuestionnaireName(): Questionnaire.Name? = when (this) {
    is LandingViewState.BottomBar.Item.Explore -> Questionnaire.Name.ProductDiscoverAbilityService
    is LandingViewState.BottomBar.Item.Orders -> Questionnaire.Name.OrderTrackingService
    else -> null
}
