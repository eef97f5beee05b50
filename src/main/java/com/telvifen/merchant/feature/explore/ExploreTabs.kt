/*
 * Builds the explore screen's tab strip and the pager whose pages show either recommendations or
 * the full product listing. Both public composables read one PagerState, so the caller must pass
 * the same instance to each. The row marks its selection from currentPage and changes pages only
 * by animating that state, because the pager ignores swipes. Page index N in the pager and tab N
 * in the row both come from position N of the same tabs list, so both calls need the same list in
 * the same order.
 */
package com.telvifen.merchant.feature.explore

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Tab
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.pagerTabIndicatorOffset
import com.telvifen.base.theme.White
import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.bold
import com.telvifen.design.theme.medium
import com.telvifen.merchant.R
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ExploreTabsContent(
    pagerState: PagerState,
    tabs: List<Tab>,
    recommendationsContent: @Composable () -> Unit,
    exploreContent: @Composable () -> Unit,
) {
    // With user scrolling off, only tab clicks in ExploreTabsRow move between pages. The pager's
    // page count must not exceed tabs.size, or tabs[tabIndex] throws.
    HorizontalPager(
        pagerState,
        userScrollEnabled = false,
    ) { tabIndex ->
        val modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .heightIn(min = 150.dp)
        // Each page fills the available space and is at least 150dp tall, so a page with little
        // content still has a visible area.
        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart,
        ) {
            // Content is picked by tab id rather than by index, so reordering the list moves each
            // page's content with its tab. Any id other than these two gives an empty box.
            when (tabs[tabIndex].id) {
                Tab.Recommended.id -> {
                    recommendationsContent()
                }
                Tab.AllProducts.id -> {
                    exploreContent()
                }
                else -> {}
            }
        }
    }
    // A fixed 30dp gap always follows the pager, whatever the page content.
    Spacer(modifier = Modifier.height(30.dp))
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ExploreTabsRow(pagerState: PagerState, tabs: List<Tab>) {
    // The scope belongs to this composition, so a scroll animation that is still running is
    // cancelled when the row leaves the screen.
    val coroutineScope = rememberCoroutineScope()
    // The selected tab follows pagerState.currentPage, so the highlight updates as the pager
    // animates, not only when a tab is clicked. The indicator follows the pager's scroll position
    // and is inset 10dp on each side.
    TabRow(
        selectedTabIndex = pagerState.currentPage,
        modifier = Modifier,
        backgroundColor = MaterialTheme.colors.White,
        indicator = { tabPositions: List<TabPosition> ->
            TabRowDefaults.Indicator(
                modifier = Modifier
                    .pagerTabIndicatorOffset(pagerState, tabPositions)
                    .padding(horizontal = 10.dp),
                color = DSTheme.colors.main.primaryDark,
            )
        },
    ) {
        tabs.forEachIndexed { index, tab ->
            val selected = pagerState.currentPage == index
            Tab(
                selected = selected,
                onClick = {
                    coroutineScope.launch {
                        // Clicking the tab that is already selected asks the pager to scroll to
                        // its current page, so nothing visibly moves.
                        pagerState.animateScrollToPage(index)
                    }
                },
                modifier = Modifier,
                text = {
                    if (tab == Tab.Recommended) {
                        // The row aligns to the top, but the badge below overrides this for itself
                        // by centring vertically.
                        val alignTop = Alignment.Top
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = alignTop,
                        ) {
                            // Only the Recommended tab gets this badge: white caption text on the
                            // theme's error colour with 6dp rounded corners, placed before the
                            // label.
                            Text(
                                text = stringResource(id = R.string.explore_new),
                                modifier = Modifier
                                    .align(Alignment.CenterVertically)
                                    .background(
                                        color = MaterialTheme.colors.error,
                                        shape = RoundedCornerShape(6.dp)
                                    )
                                    .padding(2.dp),
                                color = White,
                                textAlign = TextAlign.Center,
                                style = DSTheme.typography.caption.medium,
                            )

                            Spacer(modifier = Modifier.size(5.dp))

                            TabText(tab = tab, isSelected = selected)
                        }
                    } else {
                        TabText(tab = tab, isSelected = selected)
                    }
                },
            )
        }
    }
}


/**
 * Labels stay on one line and end in an ellipsis when too long. The selected tab uses the bold
 * body2 style, and the others use plain body2.
 */
@Composable
internal fun TabText(tab: Tab, isSelected: Boolean) {
    Text(
        stringResource(tab.text),
        modifier = Modifier,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = if (isSelected) DSTheme.typography.body2.bold else DSTheme.typography.body2,
    )
}
