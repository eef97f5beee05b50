/*
 * Navigates to the search route for a given term.
 */
package com.telvifen.merchant.feature.explore

import android.net.Uri
import androidx.navigation.NavHostController
import com.telvifen.base.compose.navigation.navigateToScreen

internal class SearchTermNavigation(
    private val navController: NavHostController,
) : (String) -> Unit {
    override fun invoke(it: String) {
        // Encoding keeps slashes or spaces in the term inside one route segment.
        navController.navigateToScreen("search/term/${Uri.encode(it)}")
    }
}
