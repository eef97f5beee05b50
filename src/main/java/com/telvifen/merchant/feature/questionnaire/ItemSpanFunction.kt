/*
 * Builds an index-based grid span lambda from a per-item one. It runs the per-item span in the
 * same span scope on items[index].
 */
package com.telvifen.merchant.feature.questionnaire

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

fun ItemSpanFunction(
    span: LazyGridItemSpanScope.(item: Any?) -> GridItemSpan,
    items: List<Any?>,
): LazyGridItemSpanScope.(index: Int) -> GridItemSpan = { index -> span.invoke(this, items[index]) }
