/*
 * Lazy-grid span callback that gives each item a fixed span.
 */
package com.telvifen.merchant.feature.categories

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

object CategoryGridSpan : (LazyGridItemSpanScope) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope): GridItemSpan {
        // The scope is not read, so every item spans two cells.
        return GridItemSpan(2)
    }
}
