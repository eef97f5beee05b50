/*
 * Draws the header above the recommendation grid, choosing between a bannered layout and an older
 * two-text header by a flag from the caller. The banner has a know-more link that switches its
 * label and sends one of two view events. It also has an animated panel with the refresh
 * explanation, whose visibility follows the same showKnowMoreExpanded flag. No expansion state
 * lives here: everything shown changes only when the caller recomposes with new flags, and taps
 * leave only through onEvent.
 */
package com.telvifen.merchant.feature.explore.recommendations

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.medium
import com.telvifen.merchant.R
import com.telvifen.merchant.compose.ui.applySpanStyles
import com.telvifen.merchant.compose.ui.textResource
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.telvifen.design.theme.bold
import com.telvifen.design.theme.extraBold
import com.telvifen.merchant.feature.recommendations.RecommendationsViewEvent

/**
 * Explanation panel shown inside the banner's expandable area. The same bold primary-dark span
 * style is passed twice to applySpanStyles. The caller's modifier comes before the fixed 10dp
 * horizontal padding, so RecommendationsHeader's extra 5dp adds on top: the text starts 15dp in.
 */
@Suppress("MagicNumber")
@Composable
private fun RecommendationsAlgorithmExplanation(modifier: Modifier) {
	Text(
		text =
			textResource(R.string.explore_recommended_refreshed_every_wednesday).applySpanStyles(
				SpanStyle(color = DSTheme.colors.main.primaryDark, fontWeight = FontWeight.Bold),
				SpanStyle(color = DSTheme.colors.main.primaryDark, fontWeight = FontWeight.Bold),
			),
		modifier = modifier
			.padding(horizontal = 10.dp)
			.padding(bottom = 10.dp),
		color = DSTheme.colors.content.medium,
		style = DSTheme.typography.caption.medium,
	)
}

/**
 * Fallback header used when the banner flag is false: a title and an explanation string inside
 * 20dp horizontal padding, with 10dp spacers above and between them.
 */
@Composable
private fun OldHeader() {
    Column(
        Modifier.padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.size(10.dp))
        Text(text = stringResource(R.string.explore_recommended_for_you_title), style = DSTheme.typography.heading2.extraBold)
        Spacer(modifier = Modifier.size(10.dp))
        Text(
            text = textResource(R.string.explore_recommended_refreshed_every_wednesday_old).applySpanStyles(
                SpanStyle(
                    color = DSTheme.colors.main.primaryDark,
                    fontWeight = FontWeight.Bold,
                ),
                SpanStyle(
                    color = DSTheme.colors.main.primaryDark,
                    fontWeight = FontWeight.Bold,
                ),
            ),
            color = DSTheme.colors.content.medium,
            style = DSTheme.typography.body2.medium,
        )
    }
}

/**
 * Rendered as the grid's full-width first item. showRecommendedProductsOnlyHereBanner picks the
 * layout. showKnowMoreExpanded only matters in the banner layout, where it selects the link text,
 * the event sent on tap and whether the explanation is visible.
 */
@Composable
fun RecommendationsHeader(showKnowMoreExpanded: Boolean, showRecommendedProductsOnlyHereBanner: Boolean, onEvent: (RecommendationsViewEvent) -> Unit) {
    if (showRecommendedProductsOnlyHereBanner) {
        // Padding comes before clip and background, so the 10dp horizontal and top values act as
        // an outer margin and the light rounded card starts inside them.
        Column(
            Modifier
                .padding(horizontal = 10.dp)
                .padding(top = 10.dp)
                .clip(DSTheme.shapes.small)
                .background(DSTheme.colors.background.light),
        ) {
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                // Decorative image with no content description, fixed at 80dp wide beside the
                // title column.
                Image(
                    painterResource(id = R.drawable.opened_box),
                    null,
                    modifier = Modifier.width(80.dp),
                )
                Column(Modifier.padding(top = 15.dp, end = 20.dp)) {
                    Text(
                        text = stringResource(R.string.explore_recommended_for_you_title_part_1),
                        color = DSTheme.colors.content.main,
                        style = DSTheme.typography.body1.bold,
                        modifier = Modifier.padding(start = 5.dp),
                    )
                    Spacer(modifier = Modifier.size(5.dp))
                    // Modifier order builds a chip: a 5dp start margin outside, then the rounded
                    // clip and swapped content/background colours, then 10dp by 5dp padding inside
                    // the coloured area, so the text sits 15dp from the column edge.
                    Text(
                        text = stringResource(R.string.explore_recommended_for_you_title_part_2),
                        color = DSTheme.colors.background.main,
                        style = DSTheme.typography.body1.bold,
                        modifier =
                            Modifier
                                .padding(start = 5.dp)
                                .clip(DSTheme.shapes.small)
                                .background(DSTheme.colors.content.main)
                                .padding(horizontal = 10.dp, vertical = 5.dp),
                    )
                    Spacer(modifier = Modifier.size(5.dp))
                    // Both branches look the same but send different events: the show-less text
                    // sends RecommendationsKnowMoreExpandedClick and the know-more text sends
                    // RecommendationsKnowMoreClick, so the receiver can tell which state the tap
                    // came from.
                    if (showKnowMoreExpanded) {
                        Text(
                            text = stringResource(R.string.explore_recommended_for_you_show_less),
                            color = DSTheme.colors.main.primaryDark,
                            style = DSTheme.typography.body2.bold,
                            modifier =
                                Modifier
                                    .clickable(onClick = { onEvent(RecommendationsViewEvent.RecommendationsKnowMoreExpandedClick) })
                                    .padding(horizontal = 5.dp, vertical = 10.dp),
                        )
                    } else {
                        Text(
                            text = stringResource(R.string.explore_recommended_for_you_know_more),
                            color = DSTheme.colors.main.primaryDark,
                            style = DSTheme.typography.body2.bold,
                            modifier =
                                Modifier
                                    .clickable(onClick = { onEvent(RecommendationsViewEvent.RecommendationsKnowMoreClick) })
                                    .padding(horizontal = 5.dp, vertical = 10.dp),
                        )
                    }
                    // Expands and collapses vertically over 300ms with LinearOutSlowInEasing in
                    // both directions; the explanation stays composed only while visible or
                    // animating out.
                    AnimatedVisibility(
                        visible = showKnowMoreExpanded,
                        enter = expandVertically(animationSpec = tween(durationMillis = 300, easing = LinearOutSlowInEasing)),
                        exit = shrinkVertically(animationSpec = tween(durationMillis = 300, easing = LinearOutSlowInEasing)),
                    ) {
                        RecommendationsAlgorithmExplanation(Modifier.padding(5.dp))
                    }
                }
            }
            // Second strip, 5dp below the first, showing the next-recommendations texts.
            Spacer(modifier = Modifier.size(5.dp))
            // Only the top-end and bottom-start corners are squared to 0dp; the other two keep the
            // small shape's radius, over a medium background that differs from the card's light
            // one.
            Row(
                Modifier
                    .clip(DSTheme.shapes.small.copy(topEnd = CornerSize(0.dp), bottomStart = CornerSize(0.dp)))
                    .background(DSTheme.colors.background.medium)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Aligned to the row's bottom while the row aligns children to the top, so the
                // 65dp image rests on the strip's lower edge as the text column beside it starts
                // at the top.
                Image(
                    painterResource(id = R.drawable.mystery_box),
                    null,
                    modifier = Modifier
                        .width(65.dp)
                        .align(Alignment.Bottom),
                )
                Column(Modifier.padding(horizontal = 5.dp)) {
                    Text(
                        text = stringResource(R.string.explore_recommended_for_you_next_recommendations),
                        color = DSTheme.colors.content.medium,
                        style = DSTheme.typography.caption.medium,
                    )
                    Text(
                        text = stringResource(R.string.explore_recommended_for_you_next_recommendations_wednesday),
                        color = DSTheme.colors.content.main,
                        style = DSTheme.typography.body2.bold,
                    )
                }
            }
        }
    } else {
        // Non-banner case: no events are wired here, so the know-more flag and onEvent have no
        // effect.
        OldHeader()
    }
}
