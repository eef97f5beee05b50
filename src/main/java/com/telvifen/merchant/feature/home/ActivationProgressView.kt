package com.telvifen.merchant.feature.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.telvifen.design.component.VariantPrimaryButton
import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.bold
import com.telvifen.design.theme.extraBold
import com.telvifen.design.theme.medium
import com.telvifen.design.theme.regular
import com.telvifen.merchant.R
import com.telvifen.merchant.mirrorInRtl
import com.telvifen.merchant.feature.activationprogress.ActivationProgressIndicator
import com.telvifen.merchant.feature.activationprogress.ActivationProgressGoalTextResources
import com.telvifen.merchant.home.feature.HomeViewEvent
import com.telvifen.merchant.home.feature.HomeViewState

/**
 * Renders the activation card on the home screen according to its load state. It is a ColumnScope
 * extension so the loading spinner can use align to center itself horizontally in the parent
 * column.
 */
@Composable
internal fun ColumnScope.ActivationProgress(
    activationProgress: HomeViewState.ActivationProgress,
    onViewEvent: (HomeViewEvent) -> Unit,
) {
    when (activationProgress) {
        // While loading, only a spinner is shown, with the same 23dp side inset as the loaded
        // card.
        HomeViewState.ActivationProgress.Loading -> {
            CircularProgressIndicator(
                Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontal = 23.dp),
            )
        }

        is HomeViewState.ActivationProgress.Loaded -> {
            // Clicks are turned into a single ActivationProgressClick event, so the content
            // composables never see HomeViewEvent.
            ActivationProgressContent(activationProgress) {
                onViewEvent(HomeViewEvent.ActivationProgressClick)
            }
        }

        // Hidden takes up no space because nothing is emitted.
        HomeViewState.ActivationProgress.Hidden -> {}
    }
}

/**
 * Lays out the card with the illustration on top of it.
 */
@Composable
private fun ActivationProgressContent(loaded: HomeViewState.ActivationProgress.Loaded, onClick: () -> Unit) {
    // In a Box, children are drawn in order, so the Image declared after the Surface is painted
    // over it, pinned to the top center.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 23.dp),
        contentAlignment = Alignment.TopCenter,
    ) {
        // The 45dp top padding pushes the card down, so the top of the illustration hangs above
        // the card's edge.
        Surface(
            modifier = Modifier
                .padding(top = 45.dp)
                .fillMaxSize(),
            shape = RoundedCornerShape(15.dp),
            color = DSTheme.colors.main.secondaryContainer.copy(alpha = 0.3f),
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Only the header's text gets onPrimary as its content color, which makes it
                // readable on the primary-colored oval. ContentBody is outside the provider and
                // keeps the Surface's content color.
                CompositionLocalProvider(
                    LocalContentColor provides DSTheme.colors.main.onPrimary,
                ) {
                    ContentHeader()
                }
                // The Loaded values are passed on field by field, so ContentBody does not depend
                // on the state type.
                ContentBody(loaded.nextGoal, loaded.achieved, loaded.goal, onClick)
            }
        }

        Image(
            painter = painterResource(id = R.drawable.activation_progress_home),
            contentDescription = null,
            modifier = Modifier.mirrorInRtl(),
        )
    }
}

@Composable
private fun ContentBody(nextGoal: Int?, achieved: Int, target: Int, onClick: () -> Unit) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(id = R.string.home_activation_progress_goals),
            style = DSTheme.typography.caption.medium,
        )
        // When nextGoal is null, the goal text and its 5dp spacer are left out entirely, and the
        // indicator moves up by that amount.
        nextGoal?.let { goal ->
            Spacer(Modifier.size(5.dp))
            // The goal number is used as the key into ActivationProgressGoalTextResources to pick
            // the string resource.
            Text(
                text =
                stringResource(
                    ActivationProgressGoalTextResources[goal],
                ),
                style = DSTheme.typography.body2.bold,
            )
        }
        Spacer(Modifier.size(10.dp))
        // Shows how many goals are achieved against the target.
        ActivationProgressIndicator(
            achieved = achieved,
            goal = target,
        )
        Spacer(Modifier.size(28.dp))
        VariantPrimaryButton(
            Modifier.fillMaxWidth(),
            stringResource(id = R.string.home_activation_progress_cta),
            onClick = onClick,
        )
    }
}

/**
 * Headline and subhead sit centered over a curved primary-colored background.
 */
@Composable
internal fun ContentHeader() {
    val primaryColor = DSTheme.colors.main.primary

    // headerBackground is applied before padding, so the drawing area includes the padding and the
    // oval covers the full padded header, not just the text.
    Column(
        modifier =
        Modifier
            .fillMaxWidth()
            .headerBackground(primaryColor)
            .padding(
                start = 75.dp,
                top = 90.dp,
                end = 75.dp,
                bottom = 23.dp,
            ),
        verticalArrangement = Arrangement.spacedBy(7.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.home_activation_progress_headline),
            style = DSTheme.typography.heading1.extraBold,
            textAlign = TextAlign.Center,
        )
        Text(
            text = stringResource(R.string.home_activation_progress_subhead),
            style = DSTheme.typography.body1.regular,
            textAlign = TextAlign.Center,
        )
    }
}

// Draws an oval larger than the content, centered horizontally and aligned to its bottom edge.
private fun Modifier.headerBackground(color: Color): Modifier {
    // drawWithContent lets the oval be painted first and the children afterwards.
    return this.drawWithContent {
        // For example, a 300×100 header gives a 450×200 oval.
        val ellipseSize =
            size.copy(
                width = size.width * 1.5f,
                height = size.height * 2f,
            )
        // With those numbers, topLeft is (-75, -100), so the oval spans x from -75 to 375 and y
        // from -100 to 100. Its outer parts fall outside the header bounds.
        drawOval(
            color = color,
            topLeft = Offset(
                (size.width - ellipseSize.width) / 2,
                size.height - ellipseSize.height,
            ),
            size = ellipseSize,
        )
        // Called after drawOval so the header text is painted on top of the oval. Without this
        // call, the text would not be drawn at all.
        drawContent()
    }
}
