/*
 * Composable helpers for screens: one swallows system back presses while it stays in the
 * composition, and the other maps a scroll state to a top app bar elevation. Lists scale elevation
 * with the scroll offset, plain scroll states switch between zero and the default, and any other
 * state gets a fixed value.
 */
package com.telvifen.base.compose

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.AppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.comparisons.minOf

@Composable
fun DisableBackPress() {
    BackHandler(enabled = true) {}
}

fun ScrollableState.elevation(): Dp {
    return when (this) {
        is LazyListState -> getElevation(this)
        is ScrollState -> getElevation(this)
        else -> 10.dp
    }
}

private fun getElevation(state: LazyListState): Dp {
    return if (state.firstVisibleItemIndex == 0) {
        // The pixel offset is used as dp unchanged, so an offset of 3 gives 3.dp until the default
        // elevation caps it.
        minOf(state.firstVisibleItemScrollOffset.dp, AppBarDefaults.TopAppBarElevation)
    } else {
        AppBarDefaults.TopAppBarElevation
    }
}

private fun getElevation(state: ScrollState): Dp {
    return if (state.value == 0) 0.dp else AppBarDefaults.TopAppBarElevation
}
