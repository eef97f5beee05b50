package com.telvifen.base.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable

// Renders the items and asks for the next page once the last item is composed.
fun <T> LazyListScope.itemsWithPagination(
  items: List<T>,
  onNextPageRequest: @Composable () -> Unit,
  itemContent: @Composable LazyItemScope.(index: Int, item: T) -> Unit,
) =
  itemsIndexed(
    items = items,
    itemContent = { index, item ->
      itemContent(index, item)
      val isLast = index == items.lastIndex
      if (isLast) onNextPageRequest()
    },
  )

// Renders the items and asks for the next page once the last item is composed.
fun <T> LazyGridScope.itemsWithPagination(
  items: List<T>,
  onNextPageRequest: @Composable () -> Unit,
  itemContent: @Composable LazyGridItemScope.(index: Int, item: T) -> Unit,
) =
  itemsIndexed(
    items = items,
    itemContent = { index, item ->
      itemContent(index, item)
      val isLast = index == items.lastIndex
      if (isLast) onNextPageRequest()
    },
  )
