/*
 * Renders the merchant home screen. HomeScreen gets a HomePresenter, gives it this composition's
 * coroutine scope, collects its state and sends Init. It then passes the state and the presenter's
 * onEvent to HomeScreenContent. HomeScreenContent stacks the sections in one scrolling column, and
 * each section gets its slice of HomeViewState and, for most sections, the same event callback.
 * User actions go up as HomeViewEvent values, and the presenter's HomeSideEffect values come back
 * to HomeScreen, which turns them into navigation calls.
 */
package com.telvifen.merchant.feature.home

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ExpandMore
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.telvifen.base.compose.ComposeErrorScreen
import com.telvifen.base.compose.LaunchOnce
import com.telvifen.base.compose.navigation.navigateToScreen
import com.telvifen.circuit.android.onSideEffect
import com.telvifen.circuit.android.rememberInstance
import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.medium
import com.telvifen.merchant.R
import com.telvifen.merchant.feature.country.FlagImage
import com.telvifen.merchant.feature.landing.navigation.LandingDestination
import com.telvifen.merchant.home.feature.HomePresenter
import com.telvifen.merchant.home.feature.HomeSideEffect
import com.telvifen.merchant.home.feature.HomeViewEvent
import com.telvifen.merchant.home.feature.HomeViewState
import com.telvifen.merchant.navigation.navigate

/**
 * Picks what to draw from the header variant: a spinner while loading, a greeting and country
 * picker once loaded, or an error screen. Any other variant draws nothing. The ColumnScope
 * parameter is needed because align(CenterHorizontally) only exists inside a column scope.
 */
@Composable
private fun Header(
    scope: ColumnScope,
    header: HomeViewState.Header,
    onViewEvent: (HomeViewEvent) -> Unit,
) {
  when (header) {
    is HomeViewState.Header.Loading -> {
      // The spinner uses the same 23dp horizontal inset as the loaded row, so the header keeps its
      // margins in both states.
      CircularProgressIndicator(modifier = with(scope) { Modifier.align(Alignment.CenterHorizontally) }.padding(horizontal = 23.dp))
    }
    is HomeViewState.Header.Loaded -> {
      Row(
        modifier = Modifier
          .padding(horizontal = 23.dp)
          .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
      ) {
        // The username is passed as the format argument of the welcome string.
        Text(
          text = stringResource(R.string.home_welcome, header.username),
          style = DSTheme.typography.body1.medium
        )
        // Tapping the flag and arrow together sends CountryClick. Any navigation that follows
        // arrives later as a side effect and is handled in HomeScreen, not here.
        Row(
          modifier = Modifier
            .clickable { onViewEvent(HomeViewEvent.CountryClick) }
            .padding(start = 8.dp, top = 8.dp, bottom = 8.dp),
          horizontalArrangement = Arrangement.Start,
          verticalAlignment = Alignment.Top
        ) {
          FlagImage(header.country)
          Icon(
            imageVector = Icons.Rounded.ExpandMore,
            contentDescription = null
          )
        }
      }
    }
    is HomeViewState.Header.Error -> {
      ComposeErrorScreen(message = header.message)
    }
    else -> {}
  }
}

@Composable
fun HomeScreen(
    navController: NavController,
    scrollState: ScrollState,
) {
  val presenter = rememberInstance<HomePresenter>()
  // The presenter's work is bound to this composition's lifetime.
  val coroutineScope = rememberCoroutineScope()
  // rememberCoroutineScope returns the same scope on every recomposition, so this assignment keeps
  // pointing at one scope until the composable leaves the composition.
  presenter.scope = coroutineScope
  // collectAsState recomposes HomeScreen each time the presenter emits a new HomeViewState.
  val state = presenter.state.collectAsState()
  // Init is sent after the scope assignment above, so work the presenter starts for it can run in
  // the composition's scope.
  LaunchOnce {
    presenter.onEvent(HomeViewEvent.Init)
  }
  DSTheme {
    HomeScreenContent(
        scrollState = scrollState,
        state = state.value,
        presenter::onEvent,
    )
  }

  // Each side effect maps to one navigation call. Orders uses the typed LandingDestination
  // overload, and the others use route strings. GoToCourseScreen builds its route from courseId,
  // so a courseId of 7 gives "courses/7".
  presenter.onSideEffect { sideEffect ->
    when (sideEffect) {
      is HomeSideEffect.GoToWalletScreen -> navController.navigateToScreen("wallet")
      is HomeSideEffect.GoToOrdersScreen -> navController.navigate(LandingDestination.Orders)
      is HomeSideEffect.GoToIncentiveProgramScreen -> navController.navigateToScreen("incentive-program")
      is HomeSideEffect.GoToCountrySelectionScreen -> navController.navigateToScreen("preferences")
      is HomeSideEffect.GoToOnboardingGuideScreen -> navController.navigateToScreen("onboarding-guide")
      is HomeSideEffect.GoToCourseScreen ->
        navController.navigateToScreen("courses/${sideEffect.courseId}")

      is HomeSideEffect.GoToCoursesOverviewScreen -> navController.navigateToScreen("courses")
      is HomeSideEffect.GoToActivationProgressScreen -> navController.navigateToScreen("activation-progress")
    }
  }
}

@Composable
internal fun HomeScreenContent(
    scrollState: ScrollState,
    state: HomeViewState,
    onViewEvent: (HomeViewEvent) -> Unit,
) {
  // The whole screen scrolls as a single column, with 20dp between sections and 16dp of padding
  // after the last one.
  Column(
    modifier = Modifier
      .fillMaxSize()
      .verticalScroll(scrollState)
      .padding(bottom = 16.dp),
    verticalArrangement = Arrangement.spacedBy(20.dp),
    horizontalAlignment = Alignment.Start,
  ) {
    // this is the Column's scope, which Header needs to center its loading spinner.
    Header(
        scope = this,
        header = state.header,
        onViewEvent = onViewEvent,
    )

    LearningCourses(
        courseOverview = state.courseOverview,
        onViewEvent = onViewEvent,
    )

    ActivationProgress(
      activationProgress = state.activationProgress,
      onViewEvent = onViewEvent,
    )

    OrderSummary(
        summary = state.orderSummary,
        onViewEvent = onViewEvent,
    )

    Profit(
        profit = state.profit,
        onViewEvent = onViewEvent,
    )

    IncentiveProgram(
        program = state.incentiveProgram,
        onViewEvent = onViewEvent,
    )

    // This section is the only one given the shared scrollState, and it gets no event callback.
    PreviousIncentiveProgram(
        scrollState = scrollState,
        previousProgram = state.previousIncentiveProgram,
    )
  }
}

@Preview(showBackground = true)
@Composable
private fun Preview() {
  DSTheme(content = `ComposableSingletons$HomeScreenKt`.lambda_1)
}
