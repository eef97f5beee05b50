/*
 * Builds the dynamic-incentive container screen in Jetpack Compose: a transparent app bar with a
 * back arrow, an optional two-tab header, and a body chosen from the presenter's current state.
 * DynamicIncentive gets the presenter from Kodein and gives it this composition's coroutine scope.
 * It sends Init and draws everything from the presenter's state flow. The back arrow and the tab
 * clicks go back to the presenter as view events. The presenter answers back navigation with a
 * GoBack side effect, which pops the navigation stack, so Header and HeaderItem only report clicks
 * and never change state themselves.
 */
package com.telvifen.merchant.feature.dynamicincentive

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.telvifen.base.compose.LaunchOnce
import com.telvifen.circuit.android.onSideEffect
import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.bold
import com.telvifen.merchant.R
import com.telvifen.merchant.dynamicincentive.domain.models.Challenge
import com.telvifen.merchant.dynamicincentive.feature.container.DynamicIncentiveContainerPresenter
import com.telvifen.merchant.dynamicincentive.feature.container.DynamicIncentiveContainerScreenState
import com.telvifen.merchant.dynamicincentive.feature.container.DynamicIncentiveContainerSideEffect
import com.telvifen.merchant.dynamicincentive.feature.container.DynamicIncentiveContainerViewEvent
import com.telvifen.merchant.feature.dynamicincentive.achievements.DynamicIncentiveAchievements
import com.telvifen.merchant.feature.dynamicincentive.components.MainGradientBackground
import org.kodein.di.compose.localDI
import org.kodein.di.instance

/**
 * Weight of each header tab. With SpaceWidthPP the row's weights add up to 0.48 + 0.04 + 0.48 =
 * 1.0, so each tab takes 48% of the row's inner width.
 */
private const val HeaderWidthPP = 0.48f

/**
 * Weight of the gap between the two tabs, which is 4% of the header row.
 */
private const val SpaceWidthPP = 0.04f

@Suppress("LongMethod")
@Composable
fun DynamicIncentive(navController: NavHostController) {
    val di = localDI()
    val instance: DynamicIncentiveContainerPresenter by di.instance()
    // remember reads the lazily delegated instance once and keeps that presenter for the life of
    // this composition, so state and events stay on one object across recompositions.
    val presenter: DynamicIncentiveContainerPresenter = remember { instance }
    val coroutines = rememberCoroutineScope()
    // The scope is assigned on every recomposition, but rememberCoroutineScope returns the same
    // scope while DynamicIncentive stays composed and cancels it when DynamicIncentive leaves.
    // This line runs before the Init event is sent.
    presenter.scope = coroutines
    val state = presenter.state.collectAsState()

    LaunchOnce {
        presenter.onEvent(DynamicIncentiveContainerViewEvent.Init)
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(brush = Brush.verticalGradient(colors = MainGradientBackground)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        AppBar { presenter.onEvent(DynamicIncentiveContainerViewEvent.BackClick) }
        Header(
            shouldShowAchievements = state.value.shouldShowAchievements,
            isCurrentChallengeSelected = state.value is DynamicIncentiveContainerScreenState.CurrentDynamicIncentive,
            onEvent = presenter::onEvent
        )

        // Any state other than these two leaves the area below the header empty.
        when (state.value) {
            is DynamicIncentiveContainerScreenState.CurrentDynamicIncentive -> CurrentDynamicIncentive()
            is DynamicIncentiveContainerScreenState.PreviousDynamicIncentives -> DynamicIncentiveAchievements()
            else -> Unit
        }
    }

    // GoBack is the only side effect handled here. It removes this screen from navController's
    // back stack instead of closing it directly from the app bar click.
    presenter.onSideEffect {
        when (it) {
            DynamicIncentiveContainerSideEffect.GoBack -> {
                navController.popBackStack()
            }
        }
    }
}

@Composable
private fun AppBar(onClick: () -> Unit) {
    Surface(color = Color.Transparent) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_arrow_back),
                modifier = Modifier
                    .clickable(onClick = onClick)
                    .padding(start = 15.dp, top = 20.dp, end = 15.dp, bottom = 20.dp),
                contentDescription = null,
                tint = DSTheme.colors.main.onPrimary,
            )
            Text(
                modifier = Modifier.align(alignment = Alignment.CenterVertically),
                text = stringResource(id = R.string.dynamic_incentive_title),
                color = DSTheme.colors.main.onPrimary,
                style = DSTheme.typography.body1.bold,
            )
        }
    }
}

@Composable
private fun Header(
    shouldShowAchievements: Boolean,
    isCurrentChallengeSelected: Boolean,
    onEvent: (DynamicIncentiveContainerViewEvent) -> Unit
) {
    // When shouldShowAchievements is false nothing is emitted here, so the body sits right under
    // the app bar.
    if (shouldShowAchievements) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .background(
                    color = DSTheme.colors.main.onPrimary.copy(alpha = 0.1f),
                    shape = DSTheme.shapes.small
                )
                .padding(horizontal = 12.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            HeaderItem(
                name = R.string.dynamic_incentive_header_challenge,
                isSelected = isCurrentChallengeSelected,
                onClick = { onEvent(DynamicIncentiveContainerViewEvent.CurrentIncentiveOpenClick) }
            )
            Spacer(modifier = Modifier.weight(SpaceWidthPP))
            HeaderItem(
                name = R.string.dynamic_incentive_header_achievements,
                isSelected = isCurrentChallengeSelected.not(),
                onClick = { onEvent(DynamicIncentiveContainerViewEvent.AchievementsOpenClick) }
            )
        }
    }
}

@Composable
private fun RowScope.HeaderItem(
    @StringRes name: Int,
    isSelected: Boolean,
    onClick: () -> Unit = {}
) {
    // In the modifier chain, background is drawn before clip, and clickable comes after clip so
    // its ripple keeps the rounded shape. The padding comes last, so it lies inside the touch
    // area. The selected tab has clicking turned off, so tapping the active tab sends no event. An
    // unselected tab shows its text at 50% alpha.
    Text(
        text = stringResource(id = name),
        modifier = Modifier
            .weight(HeaderWidthPP)
            .background(
                color = if (isSelected) DSTheme.colors.main.primary else Color.Transparent,
                shape = DSTheme.shapes.small
            )
            .clip(DSTheme.shapes.small)
            .clickable(enabled = isSelected.not(), onClick = onClick)
            .padding(vertical = 10.dp),
        textAlign = TextAlign.Center,
        color = DSTheme.colors.main.onPrimary.copy(alpha = if (isSelected) 1f else 0.5f),
        style = DSTheme.typography.body2.bold,
    )
}

@Composable
fun Challenge.OrderType.text(): String {
    // The when has no else branch, so it compiles only while it covers every OrderType value. A
    // new value needs its own string mapping here.
    return stringResource(
        id = when (this) {
            Challenge.OrderType.Confirmed -> R.string.dynamic_incentive_confirmed
            Challenge.OrderType.Delivered -> R.string.dynamic_incentive_delivered
        }
    )
}
