/*
 * Renders the landing screen's top app bar: a title row built from the TopBar item and country
 * hint, optional logo, and action buttons for feedback, notifications, favorites and cart. Bar
 * elevation follows the scroll state through an animated value. Clicks on feedback, favorites and
 * cart are reported as LandingViewEvent values through onEvent, while the notification button
 * receives the NavController directly. The cart button's badge is chosen from the
 * LandingViewState.Badge passed in.
 */
package com.telvifen.merchant.feature.landing

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Badge
import androidx.compose.material.BadgedBox
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.LocalContentAlpha
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.bold
import com.telvifen.merchant.R
import com.telvifen.merchant.elevation
import com.telvifen.merchant.feature.landing.model.LandingScreenItem
import com.telvifen.merchant.feature.notificationcenter.NotificationCenterIconButton

/**
 * Maps the badge state onto Material's badge slot: Visible with a count shows a numbered badge,
 * Visible without a count shows a bare dot badge, and any other state shows nothing.
 */
@Composable
private fun CartBadge(badge: LandingViewState.Badge) {
    if (badge is LandingViewState.Badge.Visible) {
        // A null count means "something is there" without a number, so the content-less Badge
        // overload is used instead of rendering an empty text.
        if (badge.count != null)
            Badge { Text(text = badge.count) }
        else Badge()
    }
}

@Composable
internal fun LandingTopAppBar(
    navController: NavController,
    scrollState: ScrollState,
    countryHint: String,
    cartBadge: LandingViewState.Badge,
    isCustomerFeedbackButtonVisible: Boolean,
    topBar: LandingScreenItem.TopBar,
    onEvent: (LandingViewEvent) -> Unit
) {
    // Animates toward whatever scrollState.elevation() returns, so changes caused by scrolling are
    // eased in rather than applied in one jump.
    val animatedElevation by animateDpAsState(
        targetValue = scrollState.elevation(),
        label = "LandingTopAppBarElevation"
    )
    // Read from the design-system theme at composition time, so a theme change recomposes the bar
    // with the new background.
    val backgroundColor = DSTheme.colors.background.main
    TopAppBar(
        title = {
            Row(
                horizontalArrangement = Arrangement.spacedBy(2.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The title comes from a string resource id on the TopBar item, so each landing
                // variant decides its own heading.
                Text(
                    text = stringResource(topBar.titleResId),
                    style = DSTheme.typography.heading2.bold
                )
                if (topBar.isCountryHintVisible) {
                    // Overrides the row's centre alignment for this child only, so the smaller
                    // caption sits at the bottom edge next to the larger heading.
                    Text(
                        modifier = Modifier.align(Alignment.Bottom),
                        text = countryHint,
                        style = DSTheme.typography.caption.bold
                    )
                }
            }
            if (topBar.isLogoVisible) {
                // Color.Unspecified keeps the drawable's own colours rather than tinting the logo
                // with the content colour.
                Icon(
                    painter = painterResource(R.drawable.ic_telvifen),
                    contentDescription = null,
                    tint = Color.Unspecified
                )
            }
        },
        actions = {
            CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.high) {
                // Shown only when the caller allows it; when hidden, the remaining actions shift
                // to fill the space.
                if (isCustomerFeedbackButtonVisible) {
                    IconButton(
                        onClick = { onEvent(LandingViewEvent.CustomerFeedbackButtonClick) },
                        content = {
                            Icon(
                                painter = painterResource(id = BrandConfig.getCustomerServiceIconResId()),
                                tint = DSTheme.colors.text.secondary,
                                contentDescription = null,
                                modifier = Modifier.padding(end = 4.dp)
                            )
                        }
                    )
                }

                // Unlike the other actions, this button gets the NavController itself rather than
                // emitting an event through onEvent.
                NotificationCenterIconButton(navController)

                IconButton(
                    onClick = { onEvent(LandingViewEvent.FavoritesTopBarButtonClick) },
                    content = {
                        Icon(
                            painter = painterResource(BrandConfig.getNavFavoritesIcon()),
                            contentDescription = null,
                            tint = DSTheme.colors.text.secondary
                        )
                    }
                )

                // The badge is drawn in BadgedBox's badge slot over the cart icon, so it tracks
                // the icon's position.
                IconButton(
                    onClick = { onEvent(LandingViewEvent.CartTopBarButtonClick) },
                    content = {
                        BadgedBox(badge = { CartBadge(cartBadge) }) {
                            // Uses the same secondary tint as the favorites and feedback icons so
                            // all action icons match.
                            Icon(
                                painter = painterResource(BrandConfig.getNavCartIcon()),
                                contentDescription = null,
                                tint = DSTheme.colors.text.secondary,
                            )
                        }
                    }
                )
            }
        },
        backgroundColor = backgroundColor,
        elevation = animatedElevation
    )
}
