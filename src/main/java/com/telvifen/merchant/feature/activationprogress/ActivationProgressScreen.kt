/*
 * Renders an activation progress screen in Compose: the entry composable takes a presenter from
 * Kodein DI, collects its state flow and sends view events back to it. The state picks a loading,
 * error or loaded layout. The loaded layout shows a top bar with a reward headline and a close
 * button, a progress indicator with a caption, and a lazily built stepper of goals. Side effects
 * from the presenter pop the navigation back stack. Two private modifiers mirror the header image
 * in right-to-left layouts and fade it with a horizontal gradient.
 */
package com.telvifen.merchant.feature.activationprogress

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.telvifen.base.compose.ComposeErrorScreen
import com.telvifen.base.compose.LaunchOnce
import com.telvifen.circuit.android.onSideEffect
import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.bold
import com.telvifen.design.theme.extraBold
import com.telvifen.design.theme.medium
import com.telvifen.design.theme.regular
import com.telvifen.merchant.R
import com.telvifen.merchant.compose.base.ComposeLoadingScreen
import com.telvifen.merchant.feature.country.localizedShortCurrency
import com.telvifen.merchant.localization.R as LocalizationR

import org.kodein.di.compose.localDI
import org.kodein.di.instance

@Composable
fun ActivationProgressScreen(navController: NavController) {
    val instance: ActivationProgressPresenter by localDI().instance()
    // remember keeps the first resolved presenter across recompositions, while apply runs on every
    // recomposition. It assigns the composition-bound coroutine scope, which is the same object
    // each time and is cancelled when the screen leaves composition.
    val presenter = remember { instance }
        .apply { scope = rememberCoroutineScope() }
    // Every new state from the presenter's flow triggers a recomposition of ScreenContent below.
    val state by presenter.state.collectAsState()
    LaunchOnce(InitEffect(presenter))
    // The handler ignores the effect's value, so any side effect closes this screen.
    presenter.onSideEffect { navController.popBackStack() }
    DSTheme {
        ScreenContent(
            state = state,
            onEvent = presenter::onEvent,
        )
    }
}

@Composable
internal fun ScreenContent(
    state: ActivationProgressViewState,
    onEvent: (viewEvent: ActivationProgressViewEvent) -> Unit,
) {
    when (state) {
        is ActivationProgressViewState.Loading -> Loading()
        is ActivationProgressViewState.Loaded -> Loaded(state, onEvent)
        is ActivationProgressViewState.Error -> Error()
    }
}

@Composable
private fun Loaded(
    state: ActivationProgressViewState.Loaded,
    onEvent: (viewEvent: ActivationProgressViewEvent) -> Unit,
) {
    // The currency label is resolved once here and passed to both the top bar and the goal list,
    // so both show the same label.
    val shortCurrency = state.currency.localizedShortCurrency()
    Scaffold(
        topBar = {
            TopBar(
                reward = state.reward,
                currency = shortCurrency,
                onCloseClick = { onEvent(ActivationProgressViewEvent.CloseClick) },
            )
        }
    ) {
        // The 23.dp padding matches the start padding of the top bar's text column, so the body
        // lines up with the headline.
        Column(
            modifier = Modifier.padding(23.dp),
        ) {
            Text(
                text = stringResource(R.string.activation_progress_current_progress_title),
                style = DSTheme.typography.body2.medium,
            )
            Spacer(Modifier.size(20.dp))
            CurrentProgress(
                achieved = state.achieved,
                goal = state.goal,
                missing = state.missing,
            )
            Spacer(Modifier.size(24.dp))
            // The goal list is rebuilt only when progress changes by equality. Other state
            // changes, such as the reward, reuse the cached list.
            val goals = remember(state.progress) { state.progress.toDisplayableGoals() }
            YourGoals(
                goals = goals,
                reward = state.reward,
                currency = shortCurrency,
            )
        }
    }
}

@Composable
private fun CurrentProgress(
    achieved: Int,
    goal: Int,
    missing: Int,
) {
    // The indicator only gets achieved and goal. The caption's missing count comes from the state
    // as given and is not computed here from those two.
    ActivationProgressIndicator(
        achieved = achieved,
        goal = goal,
    )
    Spacer(Modifier.size(14.dp))
    Text(
        text = stringResource(R.string.activation_progress_current_progress_caption, missing),
        style = DSTheme.typography.caption.regular,
    )
}

/**
 * The ColumnScope receiver is needed because Stepper calls weight, which only exists inside a
 * Column.
 */
@Composable
private fun ColumnScope.YourGoals(
    goals: List<DisplayableGoal>,
    reward: Long,
    currency: String,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(R.drawable.activation_progress_goals),
            contentDescription = null,
        )
        Text(
            text = stringResource(R.string.activation_progress_goals_title),
            style = DSTheme.typography.body1.bold,
        )
    }
    Spacer(Modifier.size(24.dp))
    Stepper(goals, reward, currency)
}

@Composable
private fun ColumnScope.Stepper(
    goals: List<DisplayableGoal>,
    reward: Long,
    currency: String,
) {
    // weight(1f) lets the list take only the height left below the title row and spacers, so it
    // scrolls inside that space instead of measuring unbounded.
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .weight(1f),
    ) {
        val dividerExtraHeight = 24.dp
        // One lazy item is created per goal. GoalItem builds each row's content from the goals,
        // the 24.dp divider extra height, the reward and the currency.
        items(goals.size, itemContent = GoalItem(goals, goals, dividerExtraHeight, reward, currency))
    }
}

// The last divider is the one right before the final goal
@Composable
internal fun isLastDivider(goals: List<DisplayableGoal>, index: Int): Boolean =
    index == goals.lastIndex - 1

@Composable
internal fun StepperDivider(extraHeight: Dp) {
    // The colour is read here because the Canvas draw lambda is not composable and cannot read the
    // theme.
    val color = DSTheme.colors.main.primary
    // Total height is 48.dp plus extraHeight: with 24.dp that gives 72.dp, of which 64.dp is left
    // to draw in after the 4.dp vertical insets. The 9.dp horizontal inset is half the 18.dp
    // RadioButton size.
    Canvas(
        modifier = Modifier
            .height(48.dp + extraHeight)
            .padding(horizontal = 9.dp, vertical = 4.dp),
    ) {
        // The dash and gap lengths of 20f are raw pixels, unlike the stroke width, which is
        // converted from dp. So dash length changes with screen density.
        drawRoundRect(
            color = color,
            style = Stroke(
                width = 2.dp.toPx(),
                pathEffect = PathEffect.dashPathEffect(floatArrayOf(20f, 20f)),
            ),
        )
    }
}

@Composable
internal fun Goal(
    modifier: Modifier = Modifier,
    isSelected: Boolean = false,
    content: @Composable RowScope.() -> Unit,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A selected goal gets a success-coloured circle with a tick. An unselected goal gets a
        // plain medium-background circle with no icon.
        if (isSelected) {
            RadioButton(
                backgroundColor = DSTheme.colors.semantic.success.content,
                icon = R.drawable.ic_tick,
            )
        } else {
            RadioButton(
                backgroundColor = DSTheme.colors.background.medium,
                icon = null,
            )
        }
        content()
    }
}

@Composable
private fun RadioButton(
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    @DrawableRes icon: Int?,
) {
    // An 18.dp circle with 3.dp padding leaves a 12.dp square for the icon.
    Box(
        modifier = modifier
            .size(18.dp)
            .background(backgroundColor, CircleShape)
            .padding(3.dp),
        contentAlignment = Alignment.Center,
    ) {
        // When the icon is null, only the filled circle is drawn.
        if (icon != null) {
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                tint = DSTheme.colors.main.onPrimary,
            )
        }
    }
}

@Composable
private fun TopBar(
    reward: Long,
    currency: String,
    onCloseClick: () -> Unit,
) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        color = DSTheme.colors.background.dark,
        contentColor = DSTheme.colors.main.onPrimary,
    ) {
        // Bottom alignment keeps the header image on the bar's bottom edge, whatever the height of
        // the text column.
        Row(
            verticalAlignment = Alignment.Bottom,
        ) {
            // The text column takes all width not used by the image box. It has no end padding
            // because the image sits directly after it.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(
                        start = 23.dp,
                        top = 23.dp,
                        bottom = 23.dp,
                    ),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // The argument order, reward then currency, must match the placeholders in the
                // headline string resource.
                Text(
                    text = stringResource(
                        R.string.activation_progress_headline,
                        reward,
                        currency,
                    ),
                    style = DSTheme.typography.heading2.extraBold,
                )
                Text(
                    text = stringResource(R.string.activation_progress_subhead),
                    style = DSTheme.typography.caption.regular,
                )
            }
            // The Box stacks the close button on top of the image: the image is pinned bottom-end
            // and the button top-end.
            Box {
                // mirrorInRtl comes before gradientOverlay, so its scale also flips the gradient.
                // In both directions, the black edge then faces the text column.
                Image(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .mirrorInRtl()
                        .gradientOverlay(),
                    painter = painterResource(R.drawable.activation_progress_header),
                    contentDescription = null,
                )
                IconButton(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(horizontal = 16.dp),
                    onClick = onCloseClick,
                ) {
                    Icon(
                        painter = rememberVectorPainter(image = Icons.Default.Close),
                        contentDescription = null,
                        tint = DSTheme.colors.main.onPrimary,
                    )
                }
            }
        }
    }
}

// Fades the header image into the top bar background
private fun Modifier.gradientOverlay(): Modifier = drawWithContent {
    // The image is drawn first so the gradient rectangle paints over it. The default horizontal
    // gradient runs black to transparent across the full width.
    drawContent()
    drawRect(
        brush = Brush.horizontalGradient(listOf(Color.Black, Color.Transparent)),
    )
}

// Flips the content horizontally for right-to-left layouts
private fun Modifier.mirrorInRtl(): Modifier = composed {
    // composed is needed to read the layout direction CompositionLocal at composition time. A
    // scaleX of -1 flips around the default centre origin, so the image stays in place.
    if (LocalLayoutDirection.current == LayoutDirection.Rtl) {
        scale(scaleX = -1f, scaleY = 1f)
    } else {
        // This returns the factory lambda's receiver, which adds no transform in left-to-right
        // layouts.
        this
    }
}

@Composable
private fun Loading() {
    ComposeLoadingScreen()
}

@Composable
private fun Error() {
    // The message comes from the shared localization module's resources, not this feature's R
    // class.
    ComposeErrorScreen(message = stringResource(LocalizationR.string.something_went_wrong))
}
