package com.telvifen.merchant.feature.categories

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.telvifen.base.compose.ComposeErrorScreen
import com.telvifen.merchant.compose.base.ComposeLoadingScreen

/**
 * Stored once here so every caller shares one lambda instance.
 */
internal object `ComposableSingletons$SecondLevelCategoriesScreenKt` {

    internal var lambda_1: @Composable LazyGridItemScope.() -> Unit = {

        ComposeLoadingScreen()

    }

    /**
     * Null onRetry gives an error cell with no retry action.
     */
    internal var lambda_2: @Composable LazyGridItemScope.() -> Unit = {

        ComposeErrorScreen(onRetry = null)

    }

    /**
     * Leaf and non-leaf samples for levels 3 and 4; clicks do nothing.
     */
    internal var lambda_3: @Composable () -> Unit = {

        Level3CategoryItem(title = "Category level 3", isLeaf = true, onClick = {})

    }

    internal var lambda_4: @Composable () -> Unit = {

        Level3CategoryItem(title = "Category level 3", isLeaf = false, onClick = {})

    }

    internal var lambda_5: @Composable () -> Unit = {

        Level4CategoryItem(title = "Category level 4", isLeaf = true, onClick = {})

    }

    internal var lambda_6: @Composable () -> Unit = {

        Level4CategoryItem(title = "Category level 4", isLeaf = false, onClick = {})

    }
}
