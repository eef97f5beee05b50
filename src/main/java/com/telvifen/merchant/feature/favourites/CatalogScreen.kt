/*
 * Shows a catalog screen with two tabs, favourites and locked-on-you, laid out as an app bar and a
 * tab row above a horizontal pager. A single PagerState links the two parts. The pager's current
 * page decides which tab is highlighted and where the indicator sits, and tapping a tab animates
 * the pager to that tab's page. The starting page comes from the optional tab id. TabText builds
 * each tab label and makes the selected one bold.
 */
package com.telvifen.merchant.feature.favourites

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.google.accompanist.pager.pagerTabIndicatorOffset
import com.telvifen.base.theme.White
import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.bold
import com.telvifen.merchant.ComposeAppBar
import com.telvifen.merchant.R
import com.telvifen.merchant.compose.ui.applySpanStyles
import com.telvifen.merchant.compose.ui.textResource
import kotlinx.coroutines.launch

@Composable
fun CatalogScreen(navController: NavHostController, tabId: String? = CatalogTab.Favourites.id) {
    val currentTab = CatalogTab.findFromId(tabId)
    val tabs = listOf(CatalogTab.Favourites, CatalogTab.LockedOnYou)
    // The start page is the position of the resolved tab in `tabs`, so a LockedOnYou id starts on
    // page 1. The page-count lambda returns `tabs.size`, which is 2 here.
    val pagerState = rememberPagerState(initialPage = tabs.indexOf(currentTab), initialPageOffsetFraction = 0f) {
        tabs.size
    }
    Scaffold(topBar = {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ComposeAppBar(
                appBarTitle = com.telvifen.merchant.localization.R.string.catalog, navController = navController,
                scrollableState = rememberLazyListState()
            )

            // The row gets the same pagerState the pager uses, so the selected tab and the swipe
            // position cannot drift apart.
            CatalogTabsRow(pagerState, tabs)
        }
    }) { paddingValues ->
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.padding(paddingValues)
        ) {
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .heightIn(min = 150.dp)
            ) {
                // The page index maps back to a tab through `tabs`, so the order of that list sets
                // the page order. An id matched by neither branch shows an empty page.
                when (tabs[it].id) {
                    CatalogTab.Favourites.id -> {
                        FavouritesScreen(navController)
                    }

                    CatalogTab.LockedOnYou.id -> {
                        LockedOnYouScreen(navController)
                    }

                    else -> {}
                }
            }
        }
        Spacer(modifier = Modifier.height(30.dp))
    }
}

@Composable
private fun CatalogTabsRow(
    pagerState: PagerState,
    tabs: List<CatalogTab>
) {
    // A coroutine scope is needed because animateScrollToPage suspends while a tab's onClick does
    // not. The scope is tied to this composition, so its animations end when the row leaves it.
    val scope = rememberCoroutineScope()

    // The selected index is read straight from currentPage, so a swipe updates the highlighted tab
    // with no separate selection state.
    TabRow(
        selectedTabIndex = pagerState.currentPage,
        modifier = Modifier,
        backgroundColor = MaterialTheme.colors.White,
        indicator = { tabPositions ->
            TabRowDefaults.Indicator(
                modifier = Modifier
                    .pagerTabIndicatorOffset(pagerState, tabPositions)
                    .padding(horizontal = 10.dp),
                color = DSTheme.colors.main.primaryDark
            )
        },
        tabs = {
            tabs.forEachIndexed { index, catProduct ->
                val isSelected = pagerState.currentPage == index
                // isSelected is worked out again on every recomposition from currentPage. The same
                // value drives both the Tab state and the bold label.
                Tab(selected = isSelected, onClick = {
                    scope.launch {
                        pagerState.animateScrollToPage(index)
                    }
                }, modifier = Modifier, text = {
                    TabText(catProduct, isSelected)
                }
                )
            }
        }
    )
}

@Composable
private fun TabText(tab: CatalogTab, isSelected: Boolean) {
    // The Favourites label uses the same catalog string as the app bar title, with no extra span
    // styles.
    Text(when (tab) {
        CatalogTab.Favourites -> {
            textResource(com.telvifen.merchant.localization.R.string.catalog).applySpanStyles()
        }

        CatalogTab.LockedOnYou -> {
            // The LockedOnYou label is drawn with the error palette, using its content colour for
            // the text and its background colour behind it.
            textResource(R.string.locked_on_you).applySpanStyles(
                SpanStyle(
                    color = DSTheme.colors.semantic.error.content,
                    background = DSTheme.colors.semantic.error.background
                )
            )
        }

    }, modifier = Modifier, overflow = TextOverflow.Ellipsis, maxLines = 1, style = if (isSelected) {
        // Only the selected tab gets the bold body2 style. Every label stays on one line and is
        // cut off with an ellipsis.
        DSTheme.typography.body2.bold
    } else {
        DSTheme.typography.body2
    })
}
