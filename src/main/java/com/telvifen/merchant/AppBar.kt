/*
 * Draws a top app bar with a back icon, a title and optional trailing actions on a Surface whose
 * elevation follows a scroll state. Each overload resolves a string-resource title or a
 * NavHostController back action, then hands off to the String-and-callback version at the bottom,
 * which does all the drawing. Elevation comes from the nullable ScrollableState extension: flat at
 * the top of the content and raised once it scrolls. The deprecated overloads pass a null state,
 * so they always get the fixed 10.dp elevation.
 */
package com.telvifen.merchant

import androidx.annotation.StringRes
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

@Deprecated("We should always pass a Scrollable state")
@Composable
fun ComposeAppBar(@StringRes appBarTitle: Int, onBackClicked: () -> Unit) {
  // With a null state, elevation() takes its else branch and returns 10.dp, and the empty trailing
  // lambda means no actions are shown.
  ComposeAppBar(
    appBarTitle = stringResource(id = appBarTitle),
    onBackClicked = { onBackClicked() },
    scrollableState = null,
  ) {}
}

// Unknown or missing scroll states get a fixed elevation.
fun ScrollableState?.elevation() =
  when (this) {
    is LazyListState -> getElevation(this)
    is ScrollState -> getElevation(this)
    else -> 10.dp
  }

/**
 * While the first item is visible, elevation grows with its pixel offset, read directly as dp and
 * capped at the default: an offset of 2 gives 2.dp, and an offset of 40 gives the cap. Past the
 * first item it stays at the cap.
 */
private fun getElevation(lazyListState: LazyListState): Dp =
  if (lazyListState.firstVisibleItemIndex == 0) {
    minOf(
      lazyListState.firstVisibleItemScrollOffset.dp,
      AppBarDefaults.TopAppBarElevation,
    )
  } else {
    AppBarDefaults.TopAppBarElevation
  }

/**
 * Unlike the lazy-list version, this one does not ramp: any nonzero scroll value jumps straight to
 * full elevation.
 */
private fun getElevation(scrollState: ScrollState) = if (scrollState.value == 0) 0.dp else AppBarDefaults.TopAppBarElevation

@Deprecated("We should always pass a Scrollable state")
@Composable
fun ComposeAppBar(@StringRes appBarTitle: Int, navController: NavHostController) {
  // Back pops the nav back stack, and the Boolean result of popBackStack is ignored.
  ComposeAppBar(
    appBarTitle = stringResource(id = appBarTitle),
    onBackClicked = { navController.popBackStack() },
    scrollableState = null,
  ) {}
}

@Deprecated("We should always pass a Scrollable state")
@Composable
fun ComposeAppBar(appBarTitle: String, navController: NavHostController) {
  ComposeAppBar(
    appBarTitle = appBarTitle,
    onBackClicked = { navController.popBackStack() },
    scrollableState = null,
  ) {}
}

/**
 * S can be any ScrollableState, but only LazyListState and ScrollState change elevation as the
 * content scrolls. Any other state gets the fixed 10.dp.
 */
@Composable
fun <S : ScrollableState> ComposeAppBar(
  @StringRes appBarTitle: Int,
  navController: NavHostController,
  scrollableState: S? = null,
  actions: @Composable () -> Unit = {},
) {
  ComposeAppBar(
    appBarTitle = stringResource(id = appBarTitle),
    onBackClicked = { navController.popBackStack() },
    scrollableState = scrollableState,
    actions = actions,
  )
}

@Composable
fun <S : ScrollableState> ComposeAppBar(
  appBarTitle: String,
  navController: NavHostController,
  scrollableState: S? = null,
  actions: @Composable () -> Unit = {},
) {
  ComposeAppBar(
    appBarTitle = appBarTitle,
    onBackClicked = { navController.popBackStack() },
    scrollableState = scrollableState,
    actions = actions,
  )
}

@Composable
fun <S : ScrollableState> ComposeAppBar(
  @StringRes appBarTitle: Int,
  onBackClicked: () -> Unit,
  scrollableState: S? = null,
  actions: @Composable () -> Unit = {},
) {
  ComposeAppBar(
    appBarTitle = stringResource(id = appBarTitle),
    onBackClicked = { onBackClicked() },
    scrollableState = scrollableState,
    actions = actions,
  )
}

@Composable
fun <S : ScrollableState> ComposeAppBar(
  appBarTitle: String,
  onBackClicked: () -> Unit,
  scrollableState: S? = null,
  actions: @Composable () -> Unit = {},
) {
  // Elevation is read from the scroll state during composition, so the bar recomposes as scrolling
  // changes those values.
  Surface(
    color = MaterialTheme.colors.background,
    elevation = scrollableState.elevation(),
  ) {
    Row(
      modifier = Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // Because clickable comes before padding, the 15/20 dp padding is part of the tap target.
      // The icon has no content description.
      Icon(
        painter = painterResource(id = DrawableResources.ic_back),
        contentDescription = null,
        modifier = Modifier.clickable { onBackClicked() }
          .padding(start = 15.dp, top = 20.dp, end = 15.dp, bottom = 20.dp),
      )
      Text(
        text = appBarTitle,
        modifier = Modifier.align(Alignment.CenterVertically),
        style = MaterialTheme.typography.h6,
      )
      // The weighted spacer pushes the actions to the end of the row, and the last 15.dp spacer
      // matches the icon's start padding.
      Spacer(modifier = Modifier.weight(1f))
      actions()
      Spacer(modifier = Modifier.width(15.dp))
    }
  }
}
