/*
 * Turns a side effect from the product suggestion presenter into navigation: product details open
 * a route built from the product id, and explore opens the landing Explore destination.
 */
package com.telvifen.merchant.feature.notificationcenter

import androidx.navigation.NavController

import com.telvifen.base.compose.navigation.navigateToScreen
import com.telvifen.merchant.feature.landing.navigation.LandingDestination
import com.telvifen.merchant.navigation.navigate
import com.telvifen.merchant.presentation.feature.notificationcenter.suggestions.NotificationCenterProductSuggestionSideEffect

internal fun SideEffectHandler(navController: NavController, sideEffect: NotificationCenterProductSuggestionSideEffect) {

    if (sideEffect is NotificationCenterProductSuggestionSideEffect.GoToProductDetails) {
        // The route is the product id appended to "product/", so an id of 42 gives "product/42".
        navController.navigateToScreen("product/" + sideEffect.productId)
    } else if (sideEffect == NotificationCenterProductSuggestionSideEffect.GoToExploreProducts) {
        navController.navigate(LandingDestination.Explore)
    }
}
