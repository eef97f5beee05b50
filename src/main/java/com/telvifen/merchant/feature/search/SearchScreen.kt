/*
 * Builds the search landing screen: a top bar whose submitted query opens results, a fixed set of
 * popular-search chips, and the saved search history taken from SearchViewModel's state. Tag taps,
 * bar submits and history-row taps all navigate to "search/term/{term}" with the term URL-encoded.
 * SearchScreen hands the composition's coroutine scope to the view model and requests history from
 * the composable body. It then renders from the collected state and disposes the model when the
 * screen leaves composition.
 */
package com.telvifen.merchant.feature.search

import android.net.Uri
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.History
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.telvifen.base.compose.ComposeSimpleFlowRow
import com.telvifen.base.compose.ComposeSimpleFlowRowItem
import com.telvifen.base.compose.navigation.navigateToScreen
import com.telvifen.base.compose.rememberInstance
import com.telvifen.base.stringValue
import com.telvifen.base.theme.Black
import com.telvifen.base.theme.TextGrayLight
import com.telvifen.merchant.compose.ComposeTopAppBar
import com.telvifen.merchant.localization.StringsResource
import com.telvifen.merchant.presentation.feature.main.MainViewModel
import com.telvifen.merchant.presentation.feature.search.SearchViewModel

@Composable
fun ComposePopularSearch(
    term: String,
    navController: NavHostController
) {
    // Uri.encode escapes reserved characters, so a term like "Smart Watch/Band" becomes a single
    // path segment instead of splitting the route at the slash.
    ComposeSimpleFlowRowItem(text = term, onClick = {
        navController.navigateToScreen("search/term/${Uri.encode(term)}")
    })
}

@Preview
@Composable
fun ComposePopularSearchPreview() {
    // The preview supplies a locally remembered controller so the chip can render without the
    // app's navigation host.
    ComposePopularSearch(term = "Airpods", navController = rememberNavController())
}

@Composable
fun ComposePopularSearchTags(
    navController: NavHostController
) {
    Text(
        color = MaterialTheme.colors.Black,
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        text = StringsResource.PopularSearchTags.stringValue()
    )
    // The localized strings serve as both the chip labels and the search terms sent to the results
    // route, so the query for the same chip changes with the app language.
    val popularSearches = listOf(
        StringsResource.Airpods.stringValue(),
        StringsResource.SmartWatch.stringValue(),
        StringsResource.Toys.stringValue(),
        StringsResource.Offers.stringValue(),
    )
    // Chips wrap onto new lines when the row is full, with 8dp gaps in both directions inside 16dp
    // padding.
    ComposeSimpleFlowRow(modifier = Modifier
        .fillMaxWidth()
        .padding(16.dp), alignment = Alignment.Start, horizontalGap = 8.dp, verticalGap = 8.dp) {
        popularSearches.forEach {
            ComposePopularSearch(it, navController)
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SearchScreen(
    navController: NavHostController,
    viewModel: MainViewModel
) {
    val model = rememberInstance<SearchViewModel>()
    val coroutineScope = rememberCoroutineScope()
    // rememberCoroutineScope returns the same scope for as long as SearchScreen stays composed, so
    // reassigning it on each recomposition keeps one scope; that scope is cancelled when the
    // screen leaves composition.
    model.scope = coroutineScope
    // Reading screenState.value below subscribes the screen, so each new emission, such as loaded
    // or cleared history, recomposes the list.
    val screenState = model.state.collectAsState()

    // Because this call sits in the composable body rather than an effect, it runs on every
    // recomposition of SearchScreen, not just the first.
    model.getSearchHistory()
    Scaffold(topBar = {
        ComposeTopAppBar(
            viewModel,
            null, null,
            remember {
                mutableStateOf(true)
            },
            navController = navController, scrollableState = null
        ) {
            // Blank or whitespace-only queries are dropped, with no tracking event and no
            // navigation.
            if (it.isNotBlank()) {
                // Only queries submitted through the top bar are tracked; tag and history taps
                // navigate without this event.
                viewModel.trackSearchClickEvent()
                navController.navigateToScreen("search/term/${Uri.encode(it)}")
            }
        }
    }, modifier = Modifier.testTag("search_screen")) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(it)
                .padding(20.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            LazyColumn(modifier = Modifier.fillMaxHeight()) {
                item {
                    ComposePopularSearchTags(navController)
                }
                // The sticky header keeps the history title and Clear All pinned to the top while
                // history rows scroll beneath it, once the tags item has scrolled away.
                stickyHeader {
                    Row (horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top){
                        Text(
                            color = MaterialTheme.colors.Black,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Normal,
                            text = StringsResource.SearchHistory.stringValue(),
                            modifier = Modifier.align(alignment = Alignment.CenterVertically))
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            Text(
                                color = TextGrayLight,
                                fontSize = 13.sp,
                                fontWeight= FontWeight.Medium,
                                textAlign = TextAlign.End,
                                text = StringsResource.ClearAll.stringValue(),
                                modifier = Modifier
                                    .align(alignment = Alignment.End)
                                    .clickable {
                                        // Clearing goes through the view model; the rows disappear
                                        // only when its state emits the emptied list.
                                        model.clearSearchHistory()
                                    }
                                    .padding(10.dp)
                            )
                        }
                    }
                }
                // The list captured here is the one read both when composing each row and later
                // when that row is clicked, so the click uses the term that was shown.
                screenState.value.searchHistory.also { searchHistory ->
                    items(searchHistory.size){ index ->
                        Row (modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                // Blank entries are still drawn as rows, but tapping them does
                                // nothing.
                                if (searchHistory[index].isNotBlank()) {
                                    navController.navigateToScreen("search/term/${Uri.encode(searchHistory[index])}")
                                }
                            }
                            .padding(start = 15.dp, end = 15.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top){
                            Icon(Icons.Filled.History, null, modifier = Modifier.align(alignment = Alignment.CenterVertically), tint = TextGrayLight)
                            Text(
                                color = TextGrayLight,
                                fontSize = 15.sp,
                                fontWeight= FontWeight.Normal,
                                text = searchHistory[index],
                                modifier = Modifier.padding(10.dp)
                            )
                        }
                    }
                }
            }

        }
    }
    // Keyed on the model, so dispose runs when SearchScreen leaves composition, or first for the
    // old instance if rememberInstance ever returns a different one.
    DisposableEffect(model) {
        onDispose {
            model.dispose()
        }
    }
}
