/*
 * Keeps two grid-item composable lambdas in one object, so each is created once and reused: one
 * shows the loading screen, and the other shows the error screen without a message.
 */
package com.telvifen.merchant.feature.categories

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.telvifen.base.compose.ComposeErrorScreen
import com.telvifen.merchant.compose.base.ComposeLoadingScreen

internal object ComposableSingletonsTopLevelCategoryScreenKt {

    internal var lambda_1: @Composable LazyGridItemScope.() -> Unit = {

        ComposeLoadingScreen()

    }

    /**
     * A null message shows the generic error screen.
     */
    internal var lambda_2: @Composable LazyGridItemScope.() -> Unit = {

        ComposeErrorScreen(message = null)

    }
}
