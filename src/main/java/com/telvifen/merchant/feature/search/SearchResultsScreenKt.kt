package com.telvifen.merchant.feature.search

import android.annotation.SuppressLint
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import coil.annotation.ExperimentalCoilApi
import com.telvifen.base.compose.ComposeSimpleFlowRow
import com.telvifen.base.compose.ComposeSimpleFlowRowItem
import com.telvifen.base.compose.LaunchOnce
import com.telvifen.base.compose.rememberInstance
import com.telvifen.base.stringValue
import com.telvifen.merchant.R
import com.telvifen.merchant.filter.domain.model.ProductFilter
import com.telvifen.merchant.localization.StringsResource
import com.telvifen.merchant.presentation.feature.search.SearchViewModel
import com.telvifen.merchant.presentation.model.DisplayableVariant
import com.telvifen.merchant.search.domain.model.SearchSorting
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Function for the content shown in the main/filter searches screens, the default content is a list
 * of products serving as the display, however since we change some aspects of the layout or data
 * for the two scenarios (main/filter), the parameters are as such
 *
 * @param mainNavController the main navController implementation it is imperative that this
 * navController contain all the other screens otherwise unwanted behavior could happen
 * @param variants the listing product items that will be passed for the view displayed on the main
 * scree
 * @param filterButton the content for the button/bottom drawer depending on the scenario, this lambda
 * illustrates to the user what they could do on the current search results screen
 * @param searchCategory the category represented by a string
 */

@ExperimentalAnimationApi
@ExperimentalFoundationApi
@InternalComposeApi
@ExperimentalCoilApi
@Composable
internal fun ProductResultsScreen(
    searchViewModel: SearchViewModel,
    variants: List<DisplayableVariant>,
    mainNavController: NavHostController,
    filterButton: @Composable BoxScope.() -> Unit,
    searchCategory: String,
) {
    Box(modifier = Modifier) {
        // Two fixed columns, so each product item is half the screen width whatever the device
        // size.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier.fillMaxHeight()
        ) {
            // The last cell asks the view model for the next page. The new variants come back
            // through state and recompose this list.
            items(variants.size, contentType = PaginatedItemsAccessor(variants)) {
                PaginatedItemContent(variants, variants, mainNavController, searchViewModel, searchCategory, searchViewModel)(this, it)
            }
        }
        // Drawn after the grid so it sits on top of the results inside the Box.
        filterButton()
    }
}

/**
 * A BoxScope extension because align(Alignment.BottomEnd) is only available inside a Box.
 */
@ExperimentalMaterialApi
@Composable
internal fun BoxScope.ComposeFilterButton(
    modalBottomSheetState: ModalBottomSheetState,
    scope: CoroutineScope,
) {
    FloatingActionButton(
        onClick = {
            scope.launch {
                // show() is a suspending animation, which is why the click launches it in the
                // given scope instead of calling it directly.
                modalBottomSheetState.show()
            }
        },
        modifier = Modifier
            .align(Alignment.BottomEnd)
            .padding(20.dp),
        content = {},
    )
}

/**
 * Builds the sheet body: a filter row, then a sorting row. Every option runs its callback and then
 * closes the sheet through the given scope.
 */
@ExperimentalMaterialApi
@InternalComposeApi
@Composable
fun ComposeSortingSheet(
    // Bottom sheet dependencies
    modalBottomSheetState: ModalBottomSheetState,
    scope: CoroutineScope,
    showClosestMatchSorting: Boolean = false,
    onSortSelection: (SearchSorting) -> Unit,
    onFilterSelected: (ProductFilter) -> Unit,
) {
    Text(
        text = StringsResource.Filter.stringValue(),
        modifier = Modifier.padding(start = 20.dp, top = 20.dp),
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold,
    )

    // Filtering selection
    ComposeSimpleFlowRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(20.dp),
        alignment = Alignment.CenterHorizontally,
        horizontalGap = 8.dp,
        verticalGap = 8.dp,
    ) {
        ComposeSimpleFlowRowItem(
            fontSize = 16.sp,
            text = StringsResource.All.stringValue(),
            onClick = SelectAllFilterAction(scope, onFilterSelected, modalBottomSheetState),
        )
        ComposeSimpleFlowRowItem(
            fontSize = 16.sp,
            text = StringsResource.OffersOnly.stringValue(),
            onClick = SelectOffersOnlyAction(scope, onFilterSelected, modalBottomSheetState),
        )
    }

    // Sorting selection
    Text(
        text = StringsResource.Sorting.stringValue(),
        modifier = Modifier.padding(start = 20.dp, top = 20.dp),
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold,
    )

    // The default sorting options for search results
    val sortingOptions = mutableListOf(
        SearchSorting.INTRODUCED_AT to StringsResource.NewlyIntroduced.stringValue(),
        SearchSorting.PRODUCT_PRICE to StringsResource.ProductPrice.stringValue(),
        SearchSorting.PRODUCT_PROFIT to StringsResource.ProductProfit.stringValue()
    )

    // Closest match sorting is only offered when requested
    if (showClosestMatchSorting) {
        // Appended after the three default options, so closest match always appears last in the
        // row.
        sortingOptions.add(SearchSorting.CLOSEST_MATCH to stringResource(id = R.string.closest_match))
    }

    ComposeSimpleFlowRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(20.dp),
        alignment = Alignment.CenterHorizontally,
        horizontalGap = 8.dp,
        verticalGap = 8.dp,
    ) {
        sortingOptions.forEach { (sorting, sortingValue) ->
            ComposeSimpleFlowRowItem(
                fontSize = 16.sp,
                text = sortingValue,
                onClick = SelectSortingAction(scope, onSortSelection, sorting, modalBottomSheetState),
            )
        }
    }
}

@InternalComposeApi
@Composable
fun ErrorScreen() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
    ) {
        Text(
            modifier = Modifier.align(Alignment.Center),
            text = StringsResource.Error.stringValue(),
        )
    }
}

/**
 * Screen to show the search results for a certain query that the user has searched for
 *
 * @param mainNavController the navigation interface components is needed for the child views
 * @param searchTerm the term added by the user for the product they are looking for
 * @param searchCategory the category for the item in which the user is looking into
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@OptIn(
    ExperimentalMaterialApi::class,
    ExperimentalCoilApi::class,
    ExperimentalAnimationApi::class,
    ExperimentalFoundationApi::class,
    InternalComposeApi::class,
)
@Composable
fun SearchResultsScreen(
    mainNavController: NavHostController,
    searchTerm: String? = "",
    searchCategory: String? = "CATEGORY_ALL",
    searchCategoryId: String? = null,
    ordering: String? = null,
    page: String? = null,
    filter: ProductFilter? = null,
) {
    val searchViewModel: SearchViewModel = rememberInstance()

    // The view model runs its work in the composition's scope
    searchViewModel.scope = rememberCoroutineScope()
    // The screen state layout variable
    val screenState = searchViewModel.state.collectAsState()

    // Results load once when the screen first composes, not on every recomposition. Sorting,
    // filtering and paging go through the view model's own callbacks afterwards.
    LaunchOnce(
        SearchRequest(
            searchViewModel,
            searchTerm.orEmpty(),
            searchCategory.orEmpty(),
            searchCategoryId,
            ordering,
            page,
            filter
        )
    )

    // The current drawer variables at hand
    val modalBottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    // This scope belongs to this composition, so a running show() or hide() is cancelled when the
    // screen leaves.
    val coroutineScope = rememberCoroutineScope()

    // The filter button content
    val filterButton: @Composable BoxScope.() -> Unit = {
        FilterButtonContent(modalBottomSheetState, coroutineScope)(this)
    }

    // The sheet reads screenState inside its content, so a change of showClosestMatchSorting
    // recomposes it and shows or hides the closest match option.
    ModalBottomSheetLayout(
        sheetContent = {
            SortingSheetContent(modalBottomSheetState, coroutineScope, screenState, searchViewModel)(this)
        },
        modifier = Modifier.testTag("search_results_screen"),
        sheetState = modalBottomSheetState,
        content = {
            // A null term or category is passed on as an empty string. The scaffold shows loading,
            // the empty view, the error view or the results, in that order.
            SearchScaffold(
                searchTerm.orEmpty(),
                searchCategory.orEmpty(),
                mainNavController,
                screenState,
                searchViewModel,
                filterButton
            )()
        },
    )

    // The view model is disposed when this screen leaves the composition. Keying on the instance
    // also disposes the old one if rememberInstance returns a different view model.
    DisposableEffect(searchViewModel) {
        onDispose {
            searchViewModel.dispose()
        }
    }
}
