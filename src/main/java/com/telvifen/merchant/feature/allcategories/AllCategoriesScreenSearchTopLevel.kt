package com.telvifen.merchant.feature.allcategories

import androidx.navigation.NavHostController
import com.telvifen.base.compose.navigation.navigateToScreen
import com.telvifen.merchant.categories.domain.model.Category

internal class AllCategoriesScreenSearchTopLevel(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        // The route uses the Arabic name of Category.Top, not an id.
        navController.navigateToScreen(
            "search/category/${Category.Top.arabicName}",
            true
        )
    }
}
