/*
 * Draws a product-browsing screen for a second-level category, with a row of level-3 tabs, a row
 * of level-4 chips and a two-column product grid under an app bar. The screen view model supplies
 * the selected categories, sort and filter as state. UI events go back to it through one onEvent
 * handler, including those from the sorting and filter bottom sheet. A second view model, owned by
 * the grid content, runs the product search and restarts it whenever the level-4 id, sort or
 * filter changes. A helper joins the selected category names into a slash-separated path.
 */
package com.telvifen.merchant.feature.categories

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController

import com.telvifen.base.compose.rememberInstance
import com.telvifen.base.theme.TelvifenTheme
import com.telvifen.base.theme.CyanMedium
import com.telvifen.base.theme.TextGrayLight
import com.telvifen.base.theme.White
import com.telvifen.merchant.R
import com.telvifen.merchant.feature.search.ComposeSortingSheet
import com.telvifen.merchant.filter.domain.model.ProductFilter
import com.telvifen.merchant.presentation.feature.categories.ProductsCategorySearchViewModel
import com.telvifen.merchant.presentation.feature.categories.SecondLevelCategoryScreenState
import com.telvifen.merchant.presentation.feature.categories.SecondLevelCategoryViewModel
import com.telvifen.merchant.presentation.feature.categories.model.DisplayableCategory
import com.telvifen.merchant.search.domain.model.SearchSorting

/**
 * Stacks the level-3 tab row, the level-4 chip row when there is a choice, and a filter icon
 * pushed to the right edge. Taps are only passed to the callbacks. Which item is highlighted comes
 * entirely from the selected-category parameters, so the caller must update them for a tap to
 * show.
 */
@Composable
internal fun CategoriesHeader(
        level3Categories: List<DisplayableCategory>,
        level3SelectedCategory: DisplayableCategory,
        onLevel3CategorySelected: (DisplayableCategory) -> Unit,
        level4Categories: List<DisplayableCategory>,
        level4SelectedCategory: DisplayableCategory,
        onLevel4CategorySelected: (DisplayableCategory) -> Unit,
        onFilterClicked: () -> Unit
) = Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
) {
    // The level-3 row is always drawn; with an empty list only its grey baseline appears.
    Level3Selector(
            modifier = Modifier.fillMaxWidth(),
            categories = level3Categories,
            selectedCategory = level3SelectedCategory,
            onItemSelected = onLevel3CategorySelected
    )
    Spacer(modifier = Modifier.height(16.dp))
    // The level-4 row and its 24dp gap appear only with two or more entries. With zero or one
    // entry the header goes straight from the level-3 row's spacer to the filter row.
    if (level4Categories.size > 1) {
        Level4Selector(
                modifier = Modifier.fillMaxWidth(),
                categories = level4Categories,
                selectedCategory = level4SelectedCategory,
                onItemSelected = onLevel4CategorySelected
        )
        Spacer(modifier = Modifier.height(24.dp))
    }
    Row(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
    ) {
        // The weighted spacer takes all free width, so the filter icon sits at the end of the
        // 24dp-padded row whatever its size.
        Spacer(modifier = Modifier.weight(1f))
        Image(
                painter = painterResource(id = R.drawable.ic_filter),
                contentDescription = "",
                modifier = Modifier.clickable { onFilterClicked() }
        )
    }
}

/**
 * Draws one level-3 tab as text whose colour and underline depend on selected. The whole tab,
 * including its 10dp side padding, is the click target.
 */
@Composable
internal fun Level3CategoryItem(
        modifier: Modifier = Modifier,
        name: String,
        selected: Boolean,
        onClick: () -> Unit
) = Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
) {
    // Underline drawn below the text of the selected item
    val selectedItemModifier = if (selected) {
        // This modifier is chained after the horizontal padding and before the vertical padding.
        // Its drawing area is therefore the text width plus the 19dp top and 10dp bottom padding,
        // so the bar spans only the text and fills the lower half of the bottom padding.
        Modifier.drawBehind {
            // The bar is a rectangle 5dp tall. For example, at a density of 2 it is 10px tall and
            // runs from size.height minus 10px to the bottom edge.
            val circleDiameter = 5.dp.toPx()
            drawRect(
                    color = CyanMedium,
                    topLeft = Offset(0f, size.height - circleDiameter),
                    size = Size(size.width, circleDiameter)
            )
        }
    } else {
        Modifier
    }
    // Modifier order matters here: clickable comes first so the ripple and hit area cover the side
    // padding, and the final vertical padding sets where the bar falls relative to the text.
    Text(
            text = name,
            modifier = Modifier
                .clickable(onClick = onClick)
                .padding(horizontal = 10.dp)
                .then(selectedItemModifier)
                .padding(top = 19.dp, bottom = 10.dp)
                .align(Alignment.Center),
            color = if (selected) CyanMedium else TextGrayLight,
            fontSize = 16.sp
    )
}

/**
 * Horizontally scrolling row of level-3 tabs, with a thin grey baseline drawn behind them across
 * the full row width, not only under the items.
 */
@Composable
private fun Level3Selector(
        modifier: Modifier = Modifier,
        categories: List<DisplayableCategory>,
        selectedCategory: DisplayableCategory,
        onItemSelected: (DisplayableCategory) -> Unit
) = LazyRow(
        modifier = modifier.drawBehind {
            val strokeWidth = 1f
            // Moving the line up by half the stroke keeps the whole 1px line inside the row.
            // Centred on the bottom edge, half of it would fall outside the drawn bounds.
            val y = size.height - strokeWidth / 2
            drawLine(
                    color = Color(0xFFE3E3E3),
                    start = Offset(0f, y),
                    end = Offset(size.width, y),
                    strokeWidth = strokeWidth
            )
        },
        contentPadding = PaddingValues(start = 24.dp, end = 24.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
) {
    // An item is highlighted when it equals selectedCategory by ==, so the result follows
    // DisplayableCategory's equals. Items are given no key, so the list may hold repeated entries.
    items(categories) { category ->
        Level3CategoryItem(
                name = category.name,
                selected = category == selectedCategory,
                onClick = { onItemSelected(category) }
        )
    }
}

/**
 * A selected item becomes a filled pill with white text, and an unselected item is plain grey text
 * with no side padding. Both keep 7dp vertical padding, so changing selection leaves the row
 * height alone but widens the item by 24dp.
 */
@Composable
internal fun Level4CategoryItem(
        modifier: Modifier = Modifier,
        name: String,
        selected: Boolean,
        onClick: () -> Unit
) = if (selected) {
    // Clip comes before background and clickable, so the fill and the ripple both follow the
    // rounded shape. The 50dp radius keeps the ends round for items up to 100dp tall.
    Box(
            modifier = modifier
                .clip(RoundedCornerShape(50.dp))
                .background(color = CyanMedium)
                .clickable(onClick = onClick)
                .padding(horizontal = 12.dp, vertical = 7.dp),
            contentAlignment = Alignment.TopStart
    ) {
        Text(
                text = name,
                color = MaterialTheme.colors.White,
                fontSize = 14.sp
        )
    }
} else {
    // Here clickable is applied straight to the text, so the click target is just the text plus
    // 7dp above and below.
    Text(
            text = name,
            modifier = modifier
                .clickable(onClick = onClick)
                .padding(vertical = 7.dp),
            color = TextGrayLight,
            fontSize = 14.sp
    )
}

/**
 * Same structure as the level-3 row, but with 36dp side insets, 23dp gaps and no baseline.
 */
@Composable
private fun Level4Selector(
        modifier: Modifier = Modifier,
        categories: List<DisplayableCategory>,
        selectedCategory: DisplayableCategory,
        onItemSelected: (DisplayableCategory) -> Unit
) = LazyRow(
        modifier = modifier,
        contentPadding = PaddingValues(start = 36.dp, end = 36.dp),
        horizontalArrangement = Arrangement.spacedBy(23.dp),
        verticalAlignment = Alignment.CenterVertically
) {
    // Selection uses the same == rule as the level-3 row.
    items(categories) { category ->
        Level4CategoryItem(
                name = category.name,
                selected = category == selectedCategory,
                onClick = { onItemSelected(category) }
        )
    }
}

/**
 * Renders the full scaffold with a sample hierarchy: one second-level category holding eight
 * third-level categories, each sharing the same seven fourth-level entries. The first entry of
 * each level is selected.
 */
@Preview(showBackground = false)
@Composable
private fun PreviewScreen() = TelvifenTheme {
    val fourthLevelCategories = listOf(
            DisplayableCategory("", "All", emptyList()),
            DisplayableCategory("", "Baggy", emptyList()),
            DisplayableCategory("", "Slim", emptyList()),
            DisplayableCategory("", "Boyfriend", emptyList()),
            DisplayableCategory("", "Boyfriend", emptyList()),
            DisplayableCategory("", "Sport", emptyList()),
            DisplayableCategory("", "Leggings", emptyList())
    )
    val thirdLevelCategories = listOf(
            DisplayableCategory("", "All", fourthLevelCategories),
            DisplayableCategory("", "Pants", fourthLevelCategories),
            DisplayableCategory("", "Jackets", fourthLevelCategories),
            DisplayableCategory("", "Dresses", fourthLevelCategories),
            DisplayableCategory("", "T-shirts", fourthLevelCategories),
            DisplayableCategory("", "Jeans", fourthLevelCategories),
            DisplayableCategory("", "Shoes", fourthLevelCategories),
            DisplayableCategory("", "Socks", fourthLevelCategories)
    )
    val category = DisplayableCategory("", "Women", thirdLevelCategories)
    SecondLevelCategoryScaffold(
            state = SecondLevelCategoryScreenState(
                    false,
                    showError = null,
                    secondLevelCategory = category,
                    thirdLevelSelectedCategory = thirdLevelCategories.first(),
                    fourthLevelSelectedCategory = fourthLevelCategories.first(),
                    sort = SearchSorting.INTRODUCED_AT,
                    filter = ProductFilter.All
            ),
            controller = rememberNavController(),
            onEvent = PreviewEventHandler
    )
}

/**
 * Together with the next three previews, shows each item kind in both selection states, so the
 * underline and the pill can be checked on their own.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewUnselectedLevel3Item() = TelvifenTheme {
    Level3CategoryItem(
            name = "Dresses",
            selected = false,
            onClick = {}
    )
}

@Preview(showBackground = true)
@Composable
private fun PreviewSelectedLevel3Item() = TelvifenTheme {
    Level3CategoryItem(
            name = "Dresses",
            selected = true,
            onClick = {}
    )
}

@Preview(showBackground = true)
@Composable
private fun PreviewUnselectedLevel4Item() = TelvifenTheme {
    Level4CategoryItem(
            name = "Dresses",
            selected = false,
            onClick = {}
    )
}

@Preview
@Composable
private fun PreviewSelectedLevel4Item() = TelvifenTheme {
    Level4CategoryItem(
            name = "Dresses",
            selected = true,
            onClick = {}
    )
}

/**
 * Entry point for the route. It obtains the screen view model, binds it to this composition's
 * coroutine scope, renders its state and forwards UI events to it. Both ids may be null and are
 * passed unchanged to prepareScreenState.
 */
@Composable
fun SecondLevelCategoriesScreen(
        navController: NavHostController,
        secondLevelCategoryId: String?,
        thirdLevelCategoryId: String?
) {
    val viewModel: SecondLevelCategoryViewModel = rememberInstance()
    // rememberCoroutineScope gives back the same scope on each recomposition, so this assignment
    // repeats the same value. That scope is cancelled when the screen leaves composition.
    viewModel.scope = rememberCoroutineScope()
    // Each state the view model emits recomposes the scaffold below with the new selection, sort
    // and filter.
    val screenState by viewModel.state.collectAsState()

    // Keyed on Unit, so the ids are sent once each time the screen enters composition. A later
    // change to either id does not send them again.
    LaunchedEffect(Unit) {
        prepareScreenState(viewModel, secondLevelCategoryId, thirdLevelCategoryId)
    }
    // Events from every part of the screen, the sorting sheet included, reach the view model
    // through this handler.
    SecondLevelCategoryScaffold(
            state = screenState,
            controller = navController,
            onEvent = SecondLevelEventHandler(viewModel)
    )
    // The view model is disposed when the screen leaves composition.
    DisposableEffect(viewModel) {
        ViewModelDisposer(viewModel)
    }
}

/**
 * Wraps the scaffold in a modal bottom sheet that starts hidden. The sheet state and one coroutine
 * scope are shared by the sheet and the content, so either can drive the sheet. Sort and filter
 * choices from the sheet become events through onEvent.
 */
@Composable
private fun SecondLevelCategoryScaffold(
        state: SecondLevelCategoryScreenState,
        controller: NavHostController,
        onEvent: (SecondLevelCategoryViewModel.Event) -> Unit
) {
    // One grid state is remembered here and handed to both the app bar and the content, so both
    // see the same scroll position.
    val lazyGridState = rememberLazyGridState()
    val bottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val scope = rememberCoroutineScope()
    ModalBottomSheetLayout(
            sheetState = bottomSheetState,
            sheetContent = {
                ComposeSortingSheet(
                        modalBottomSheetState = bottomSheetState,
                        scope = scope,
                        onSortSelection = SortSelectedHandler(onEvent),
                        onFilterSelected = SecondLevelCategoryFilterHandler(onEvent)
                )
            }
    ) {
        Scaffold(
                modifier = Modifier.statusBarsPadding(),
                topBar = { SecondLevelCategoryAppBar(state, controller, lazyGridState)() },
                content = { SecondLevelCategoryContent(state, onEvent, controller, lazyGridState, scope, bottomSheetState)(it) }
        )
    }
}

/**
 * Owns a second view model for the product search and fills a two-column grid from its state plus
 * the category selection passed in. Sort and filter come from the caller, so a change made
 * elsewhere restarts the search here.
 */
@Composable
internal fun SecondLevelCategoryScreenContent(
        level2SelectedCategory: DisplayableCategory?,
        level3Categories: List<DisplayableCategory>,
        level3SelectedCategory: DisplayableCategory,
        onLevel3CategorySelected: (DisplayableCategory) -> Unit,
        level4Categories: List<DisplayableCategory>,
        level4SelectedCategory: DisplayableCategory,
        onLevel4CategorySelected: (DisplayableCategory) -> Unit,
        onFilterClicked: () -> Unit,
        sortBy: SearchSorting,
        filter: ProductFilter,
        navController: NavHostController,
        lazyGridState: LazyGridState
) {
    val viewModel: ProductsCategorySearchViewModel = rememberInstance()
    viewModel.scope = rememberCoroutineScope()
    val screenState = viewModel.state.collectAsState()

    // The effect is keyed on the id rather than the whole category, so a new category object with
    // the same id does not restart the search. A level-3 change restarts it only if the level-4 id
    // changes too.
    val id = level4SelectedCategory.id
    // When any key changes, Compose cancels the running block before starting the new one, so at
    // most one search block runs per composition.
    LaunchedEffect(id, sortBy, filter) {
        // CategorySearchBlock receives the effect's CoroutineScope, so its work is cancelled
        // together with the effect.
        CategorySearchBlock(viewModel, level4SelectedCategory, sortBy, filter).invoke(this)
    }

    // The header comes first, then loading, error, the empty view or the products.
    LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier.fillMaxSize(),
            state = lazyGridState,
            content = SecondLevelCategoryGridContent(
                    screenState,
                    level3Categories,
                    level3SelectedCategory,
                    onLevel3CategorySelected,
                    level4Categories,
                    level4SelectedCategory,
                    onLevel4CategorySelected,
                    onFilterClicked,
                    navController,
                    level2SelectedCategory,
                    viewModel,
                    filter
            )
    )

    // Disposes the search view model when the content leaves composition, separately from the
    // screen-level view model.
    DisposableEffect(viewModel) {
        ViewModelDisposer(viewModel)
    }
}

// Builds "level2/level3/level4", leaving out a level whose id equals the one above it
internal fun constructMissingCategoryTerm(
        level2SelectedCategory: DisplayableCategory?,
        level3SelectedCategory: DisplayableCategory,
        level4SelectedCategory: DisplayableCategory
): String {
    // Stays empty when there is no level-2 category, so a null level2SelectedCategory yields an
    // empty string.
    var missingTerms = ""
    level2SelectedCategory?.let {
        // Level 3 is compared with level 2, but level 4 only with level 3. Only ids are compared,
        // while names are printed. For example, level 2 (id w, Women), level 3 (id w, All) and
        // level 4 (id p, Pants) give Women/Pants. With all ids distinct, Jeans and Slim give
        // Women/Jeans/Slim, and a level 4 sharing Jeans's id gives Women/Jeans.
        val level3Postfix =
                if (level3SelectedCategory.id != it.id) "/${level3SelectedCategory.name}" else ""
        val level4Postfix =
                if (level4SelectedCategory.id != level3SelectedCategory.id) "/${level4SelectedCategory.name}" else ""
        missingTerms = "${it.name}$level3Postfix$level4Postfix"
    }
    return missingTerms
}
