/*
 * Shows a paged onboarding guide whose step position comes from a presenter resolved through
 * Kodein. OnboardingGuideScreen wires the presenter to the composition: it sends Init, collects
 * its view state and maps the GoToHome side effect to leaving the screen. ScreenContent turns the
 * state's steps into pages, showing the current step's image above a bottom sheet with the pager
 * text, page dots and a next button. Next and system-back presses only send events, and the pager
 * follows the presenter's currentStep whenever that value changes.
 */
package com.telvifen.merchant.feature.onboarding.guide

import androidx.activity.compose.BackHandler
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.FloatingActionButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.telvifen.base.compose.LaunchOnce
import com.telvifen.circuit.android.onSideEffect
import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.bold
import com.telvifen.design.theme.regular
import com.telvifen.merchant.R
import com.telvifen.merchant.feature.onboardingguide.OnboardingGuidePresenter
import com.telvifen.merchant.feature.onboardingguide.OnboardingGuideSideEffect
import com.telvifen.merchant.feature.onboardingguide.OnboardingGuideViewEvent
import com.telvifen.merchant.feature.onboardingguide.OnboardingGuideViewState
import org.kodein.di.compose.localDI
import org.kodein.di.instance

@Composable
fun OnboardingGuideScreen(
    navController: NavController,
) {
    val di = localDI()
    // The delegate is resolved from the DI container; remember below pins the first resolved
    // presenter so later recompositions keep using it.
    val instance by di.instance<OnboardingGuidePresenter>()
    // Resolve the presenter once and keep it across recompositions.
    val viewModel = remember { instance }
    val scope = rememberCoroutineScope()
    // Assigned on every recomposition, so the presenter always holds this composition's coroutine
    // scope before Init or any later event is sent.
    viewModel.scope = scope
    val state by viewModel.state.collectAsState()

    LaunchOnce { viewModel.onEvent(OnboardingGuideViewEvent.Init) }

    // GoToHome pops the back stack with navigateUp instead of navigating to a route, so the guide
    // returns to whatever screen opened it.
    viewModel.onSideEffect { sideEffect ->
        when (sideEffect) {
            is OnboardingGuideSideEffect.GoToHome -> navController.navigateUp()
        }
    }

    // Intercepts system back while this screen is shown, leaving the presenter to decide what
    // BackClick does.
    BackHandler {
        viewModel.onEvent(OnboardingGuideViewEvent.BackClick)
    }

    DSTheme {
        ScreenContent(
            state = state,
            onEvent = viewModel::onEvent,
        )
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun ScreenContent(
    state: OnboardingGuideViewState,
    onEvent: (OnboardingGuideViewEvent) -> Unit,
) {
    // The mapping reruns only when state.steps changes by equality, so the pages list stays stable
    // across unrelated state updates.
    val steps = remember(state.steps) { state.steps.toDisplayableSteps() }
    // The page count is read lazily from steps, so the pager and the indicator share the same
    // size.
    val pagerState = rememberPagerState(pageCount = { steps.size })

    // Keyed on currentStep, the effect restarts on each change; for example, moving from 0 to 1
    // animates the pager to page 1.
    LaunchedEffect(state.currentStep) {
        pagerState.animateScrollToPage(state.currentStep)
    }

    Surface(
        modifier = Modifier.fillMaxSize(),
        color = DSTheme.colors.main.primaryLight,
    ) {
        Box(contentAlignment = Alignment.TopStart) {
            // currentStep must be a valid index into steps, or this lookup throws.
            StepImage(steps[state.currentStep].image)
            BottomSurface(
                state = pagerState,
                steps = steps,
                onNextClick = { onEvent(OnboardingGuideViewEvent.NextClick) },
            )
        }
    }
}

@Composable
private fun BoxScope.StepImage(@DrawableRes image: Int) {
    // Keyed on the drawable id, so the image fades only when the step's image actually changes.
    Crossfade(
        modifier = Modifier.align(Alignment.TopCenter),
        targetState = image,
    ) {
        Image(
            painter = painterResource(it),
            contentDescription = "",
        )
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun BoxScope.BottomSurface(
    state: PagerState,
    steps: List<DisplayableStep>,
    onNextClick: () -> Unit,
) {
    Surface(
        modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter),
        color = DSTheme.colors.background.main,
        elevation = 6.dp,
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // animateContentSize lets the sheet grow smoothly for longer text while heightIn keeps
            // it at least 230dp tall.
            HorizontalPager(
                modifier =
                    Modifier
                        .animateContentSize()
                        .heightIn(min = 230.dp),
                state = state,
            ) { page ->
                steps[page].run { StepContent(headline, description) }
            }
            // The page count comes from the same steps list the pager uses, so the number of dots
            // matches the pages.
            NavigationBar(
                state = state,
                pageCount = steps.size,
                onNextClick = onNextClick,
            )
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun NavigationBar(
    state: PagerState,
    pageCount: Int,
    onNextClick: () -> Unit,
) {
    Row(
        modifier =
            Modifier
                .padding(
                    start = 35.dp,
                    end = 35.dp,
                    bottom = 35.dp,
                )
                .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        HorizontalPagerIndicator(
            pagerState = state,
            pageCount = pageCount,
            activeColor = DSTheme.colors.main.primary,
        )

        // The button never scrolls the pager itself; the pager moves only when the presenter
        // updates currentStep.
        FloatingActionButton(
            elevation =
                FloatingActionButtonDefaults.elevation(
                    defaultElevation = 0.dp,
                    pressedElevation = 4.dp,
                ),
            backgroundColor = DSTheme.colors.main.primary,
            onClick = onNextClick,
        ) {
            // Color.Unspecified skips tinting, so the arrow drawable keeps its own colors.
            Icon(
                painter = painterResource(R.drawable.next_arrow),
                contentDescription = "next",
                tint = Color.Unspecified,
            )
        }
    }
}

/**
 * Takes string resource ids rather than text and resolves them here, so the text follows the
 * current locale.
 */
@Composable
internal fun StepContent(
    @StringRes headline: Int,
    @StringRes description: Int,
) {
    Column(
        modifier = Modifier.padding(30.dp),
        verticalArrangement = Arrangement.spacedBy(18.dp),
    ) {
        Text(
            text = stringResource(headline),
            style = DSTheme.typography.heading1.bold,
        )
        Text(
            text = stringResource(description),
            style = DSTheme.typography.body2.regular,
        )
    }
}
