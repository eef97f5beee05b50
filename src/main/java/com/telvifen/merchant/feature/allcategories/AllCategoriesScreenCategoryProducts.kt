/*
 * Turns a category id into navigation to that category's products screen; the id goes into the
 * route unescaped, between fixed segments.
 */
package com.telvifen.merchant.feature.allcategories

import androidx.navigation.NavHostController
import com.telvifen.base.compose.navigation.navigateToScreen

internal class AllCategoriesScreenCategoryProducts(
    private val navController: NavHostController
) : (String) -> Unit {
    override fun invoke(categoryId: String) {
        navController.navigateToScreen(
            "category/$categoryId/products"
        )
    }
}
