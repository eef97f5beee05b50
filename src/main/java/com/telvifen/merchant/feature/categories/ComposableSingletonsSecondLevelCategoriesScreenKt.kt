/*
 * Holds reusable composable lambdas as reassignable properties of one object. Two of them are
 * grid-item bodies for the loading and error states, and four render fixed level 3 and level 4
 * category items, each either selected or unselected.
 */
package com.telvifen.merchant.feature.categories

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.telvifen.base.compose.ComposeErrorScreen
import com.telvifen.merchant.compose.base.ComposeLoadingScreen

internal object ComposableSingletonsSecondLevelCategoriesScreenKt {

    /**
     * The LazyGridItemScope receiver lets this body be passed as grid item content. It only shows
     * the loading screen and takes no input.
     */
    internal var lambda_1: @Composable LazyGridItemScope.() -> Unit = {

        ComposeLoadingScreen()

    }

    /**
     * A null message gives the generic error cell.
     */
    internal var lambda_2: @Composable LazyGridItemScope.() -> Unit = {

        ComposeErrorScreen(message = null)

    }

    /**
     * Selected and unselected samples for levels 3 and 4; clicks do nothing.
     */
    internal var lambda_3: @Composable () -> Unit = {

        Level3CategoryItem(name = "Category level 3", selected = true, onClick = {})

    }

    internal var lambda_4: @Composable () -> Unit = {

        Level3CategoryItem(name = "Category level 3", selected = false, onClick = {})

    }

    internal var lambda_5: @Composable () -> Unit = {

        Level4CategoryItem(name = "Category level 4", selected = true, onClick = {})

    }

    internal var lambda_6: @Composable () -> Unit = {

        Level4CategoryItem(name = "Category level 4", selected = false, onClick = {})

    }
}
