/*
 * Callback that navigates to the catalog route with its tab query parameter set to the id of
 * CatalogTab.LockedOnYou.
 */
package com.telvifen.merchant.feature.explore

import androidx.navigation.NavHostController
import com.telvifen.base.compose.navigation.navigateToScreen
import com.telvifen.merchant.feature.favourites.CatalogTab

private class LockedProductsCategoryNavigation(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navController.navigateToScreen(
            "catalog?tab=" + CatalogTab.LockedOnYou.id,
        )
    }
}
