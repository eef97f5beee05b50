/*
 * Shows the search screen's app bar with a title chosen from the typed term or the category, using
 * the localized all-products label for the all-products category.
 */
package com.telvifen.merchant.feature.search

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

import com.telvifen.base.stringValue
import com.telvifen.merchant.ComposeAppBar
import com.telvifen.merchant.localization.StringsResource

internal class SearchTopBar(
    private val searchTerm: String,
    private val searchCategory: String,
    private val mainNavController: NavHostController
) {
    @Composable
    operator fun invoke() {
        // The all-products category may arrive as its key or as its Arabic name
        val title = when {
            // A typed term wins even when a category is also set.
            searchTerm.isNotEmpty() -> searchTerm
            listOf("CATEGORY_ALL", "جميع المنتجات").contains(searchCategory) -> StringsResource.AllProducts.stringValue()
            else -> searchCategory
        }
        ComposeAppBar(appBarTitle = title, navController = mainNavController)
    }
}
