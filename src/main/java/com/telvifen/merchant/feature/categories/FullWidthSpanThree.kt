/*
 * Span callback that never reads its scope argument and returns a two-column span for every item.
 */
package com.telvifen.merchant.feature.categories

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

private object FullWidthSpanThree : (LazyGridItemSpanScope) -> GridItemSpan {
    override fun invoke(item: LazyGridItemSpanScope): GridItemSpan {
        return GridItemSpan(2)
    }
}
