/*
 * Renders a two-pane category browser: a 94 dp sidebar of top-level categories and, beside it, a
 * lazy list for the selected category, whose second-level entries each expand into a grid of their
 * own children. AllCategoriesScreen gets the presenter from the Kodein container, collects its
 * state flow and turns clicks into view events or navigation. AllCategoriesScreenContent only
 * reads that state and forwards clicks through its callbacks. Selection and expansion live in the
 * presenter state, and are also reported upward through onTopLevelCategorySelected and
 * onCategoryExpanded. The smaller composables below hold no state of their own and are driven only
 * by their parameters.
 */
package com.telvifen.merchant.feature.allcategories

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.telvifen.base.stringValue
import com.telvifen.base.compose.ComposeEmptyScreen
import com.telvifen.base.compose.ComposeErrorScreen
import com.telvifen.base.compose.LaunchOnce
import com.telvifen.base.theme.LightBackgroundGray
import com.telvifen.base.theme.TextLightGray
import com.telvifen.merchant.R
import com.telvifen.merchant.compose.base.ComposeLoadingScreen
import com.telvifen.merchant.compose.categories.CategoryImage
import com.telvifen.merchant.localization.StringsResource
import com.telvifen.merchant.presentation.feature.allcategories.AllCategoriesPresenter
import com.telvifen.merchant.presentation.feature.allcategories.AllCategoriesScreenState
import com.telvifen.merchant.presentation.feature.allcategories.AllCategoriesViewEvent
import com.telvifen.merchant.presentation.feature.allcategories.model.DisplayableCategory
import org.kodein.di.compose.localDI
import org.kodein.di.instance

/**
 * Number of cells per grid row, used both as the chunk size and as the inner loop bound in
 * SubCategoriesGrid, so every row keeps the same slot count. For example, 7 subcategories give
 * rows of 3, 3 and 1, and the last row is padded with two spacers.
 */
private const val SUB_CATEGORY_COLUMN_SIZE = 3

/**
 * selectedCategory and expandedCategories are used only in the Init event sent from the LaunchOnce
 * block, so changes to these parameters after that are not pushed to the presenter here. After
 * Init, what is shown comes from the presenter state.
 */
@Composable
fun AllCategoriesScreen(
    navController: NavHostController,
    selectedCategory: DisplayableCategory?,
    onTopLevelCategorySelected: (DisplayableCategory) -> Unit = {},
    expandedCategories: Map<String, Boolean>,
    onCategoryExpanded: (Map<String, Boolean>) -> Unit = {},
) {
    val di = localDI()
    val instance: AllCategoriesPresenter by di.instance()
    // remember keeps the first injected presenter across recompositions, while the also block
    // assigns the scope again on every recomposition. rememberCoroutineScope returns the same
    // scope while this composable stays in composition and cancels it when it leaves.
    val presenter = remember { instance }.also { it.scope = rememberCoroutineScope() }
    // Each new AllCategoriesScreenState published by the presenter recomposes the content below.
    val state by presenter.state.collectAsState()

    LaunchOnce {
        presenter.onEvent(AllCategoriesViewEvent.Init(selectedCategory, expandedCategories))
    }

    // Top-level clicks notify the parent first and then the presenter. The header click reads
    // presenter.state.value right after sending its event, so the map passed to onCategoryExpanded
    // includes the toggle only if onEvent updates the state before returning.
    AllCategoriesScreenContent(
        state = state,
        onExploreProductsClick = AllCategoriesScreenSearchTopLevel(navController),
        onCategoryClick = {
            onTopLevelCategorySelected(it)
            presenter.onEvent(AllCategoriesViewEvent.CategorySelected(it))
        },
        onExploreCategoryClick = AllCategoriesScreenCategoryProducts(navController),
        onSubCategoryHeaderClick = {
            presenter.onEvent(AllCategoriesViewEvent.SubCategoryHeaderSelected(it))
            onCategoryExpanded(presenter.state.value.expandedCategories)
        },
        onSubCategoryClick = AllCategoriesScreenThirdLevel(presenter, navController),
        onExploreSubCategoryClick = AllCategoriesScreenSecondLevel(presenter, navController),
    )
}

/**
 * Shows exactly one body under the explore-products button, checked in order: loading before
 * error, error before empty. The two-pane view appears only with at least one category. For
 * example, showLoading true with showError also set still shows the loading screen.
 */
@Composable
private fun AllCategoriesScreenContent(
    state: AllCategoriesScreenState,
    onExploreProductsClick: () -> Unit,
    onCategoryClick: (DisplayableCategory) -> Unit,
    onExploreCategoryClick: (String) -> Unit,
    onSubCategoryHeaderClick: (String) -> Unit,
    onSubCategoryClick: (String) -> Unit,
    onExploreSubCategoryClick: (String) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ExploreProductsButton(onExploreProductsClick)

        when {
            state.showLoading -> {
                ComposeLoadingScreen()
            }

            state.showError != null -> {
                ComposeErrorScreen(
                    message = state.showError
                )
            }

            state.categories.isEmpty() -> {
                ComposeEmptyScreen()
            }

            else -> {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // A local val, so the null check below smart-casts it for the whole detail
                    // list.
                    val selectedCategory = state.selectedCategory

                    CategoriesSideBar(
                        categories = state.categories,
                        selectedCategory = selectedCategory,
                        onCategoryClick = onCategoryClick
                    )

                    // With no selected category this list emits no items, so only the sidebar is
                    // visible.
                    LazyColumn {
                        if (selectedCategory != null) {
                            item {
                                SelectedCategoryHeader(
                                    categoryId = selectedCategory.id,
                                    name = selectedCategory.name,
                                    onExploreCategoryClick = onExploreCategoryClick,
                                )
                            }
                            // The empty screen is visible only while the selected category has no
                            // subcategories.
                            item {
                                // Resolves to the RowScope overload of the enclosing Row
                                AnimatedVisibility(visible = selectedCategory.subCategories.isEmpty()) {
                                    ComposeEmptyScreen()
                                }
                            }

                            // One lazy item per second-level entry. Expansion is looked up by id,
                            // and a missing key counts as collapsed because of the == true
                            // comparison.
                            items(selectedCategory.subCategories) { subCategory ->
                                val isExpanded = state.expandedCategories[subCategory.id] == true

                                SubCategoryHeader(
                                    categoryId = subCategory.id,
                                    name = subCategory.name,
                                    isExpanded = isExpanded,
                                    onClick = onSubCategoryHeaderClick
                                )

                                // Resolves to the RowScope overload of the enclosing Row
                                AnimatedVisibility(
                                    visible = isExpanded,
                                    enter = expandVertically(),
                                    exit = shrinkVertically(),
                                ) {
                                    // Built from this entry's own subCategories. Its explore
                                    // button reports this entry's id, not the top-level one.
                                    SubCategoriesGrid(
                                        category = subCategory,
                                        onSubCategoryClick = onSubCategoryClick,
                                        onExploreClick = onExploreSubCategoryClick,
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Whether a row is highlighted depends on DisplayableCategory's equality with the state's
 * selectedCategory, not on the id alone.
 */
@Composable
private fun CategoriesSideBar(
    categories: List<DisplayableCategory>,
    selectedCategory: DisplayableCategory?,
    onCategoryClick: (DisplayableCategory) -> Unit,
) {
    LazyColumn(
        modifier = Modifier
            .width(94.dp)
    ) {
        // CategoryButton reports only an id, so the lambda ignores it and passes the whole
        // category at this index up instead.
        itemsIndexed(categories) { index, category ->
            CategoryButton(
                id = category.id,
                name = category.name,
                imageUrl = category.iconUrl,
                isSelected = category == selectedCategory,
                onClick = { onCategoryClick(categories[index]) }
            )
        }
    }
}

/**
 * Selected buttons use the primary color and no background of their own. Unselected ones use the
 * light gray background with gray content. The button height is fixed at 105 dp.
 */
@Composable
internal fun CategoryButton(
    id: String,
    name: String,
    imageUrl: String,
    isSelected: Boolean,
    onClick: (String) -> Unit
) {
    val contentColor = if (isSelected) MaterialTheme.colors.primary else MaterialTheme.colors.TextLightGray
    // Text reads the color from LocalContentColor, while the image receives the same color
    // directly as its tint.
    CompositionLocalProvider(LocalContentColor provides contentColor) {
        Box(
            modifier = Modifier
                .background(
                    if (isSelected) Color.Unspecified
                    else MaterialTheme.colors.LightBackgroundGray
                )
                .height(105.dp)
                .clickable { onClick(id) },
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(11.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                CategoryImage(
                    Modifier.size(28.dp),
                    imageUrl = imageUrl,
                    tint = contentColor,
                    contentDescription = null,
                )

                // maxLines = 1 keeps long names on one line so the button fits its fixed height.
                Text(
                    text = name,
                    color = LocalContentColor.current,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    style = MaterialTheme.typography.button.copy(fontSize = 13.sp),
                )
            }

            // Declared after the Column, so the 4 dp bar is drawn over it at the top-start corner.
            // fillMaxHeight stretches it over the full 105 dp.
            AnimatedVisibility(
                visible = isSelected,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(4.dp)
                        .background(MaterialTheme.colors.primary)
                )
            }
        }
    }
}

/**
 * The label is the localized explore string with the category name passed in as its argument.
 * weight(1f) on the text pushes the chevron to the end of the row.
 */
@Composable
private fun ExploreCategoryButton(
    categoryId: String,
    name: String,
    onClick: (String) -> Unit,
) {
    Row(
        modifier = Modifier
            .heightIn(min = 44.dp)
            .clickable { onClick(categoryId) },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(modifier = Modifier.size(14.dp))

        Text(
            text = StringsResource.CategoriesScreenExploreCategoryButton.stringValue(name),
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.body1.copy(
                fontSize = 13.sp,
                fontWeight = FontWeight.Medium,
            )
        )

        Icon(
            painter = painterResource(id = R.drawable.ic_categories_chevron_end),
            contentDescription = null,
        )

        Spacer(modifier = Modifier.size(18.dp))
    }
}

@Composable
private fun ExploreProductsButton(onClick: () -> Unit) {
    // onPrimary is provided so the icons and text contrast with the primary background set on the
    // row.
    CompositionLocalProvider(LocalContentColor provides MaterialTheme.colors.onPrimary) {
        Row(
            modifier = Modifier
                .background(MaterialTheme.colors.primary)
                .heightIn(min = 49.dp)
                .clickable(onClick = onClick),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(modifier = Modifier.size(24.dp))

            Icon(
                painter = painterResource(id = R.drawable.ic_categories_explore_products),
                contentDescription = null,
            )

            Spacer(modifier = Modifier.size(8.dp))

            Text(
                text = StringsResource.CategoriesScreenExploreProductsButton.stringValue(),
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.body1.copy(
                    fontWeight = FontWeight.Medium,
                )
            )

            Icon(
                painter = painterResource(id = R.drawable.ic_categories_chevron_end),
                contentDescription = null,
            )

            Spacer(modifier = Modifier.size(24.dp))
        }
    }
}

/**
 * Uses the same explore string resource as ExploreCategoryButton, but it is centered,
 * primary-colored and spans the full width.
 */
@Composable
private fun ExploreSubCategoryButton(
    subCategoryId: String,
    name: String,
    onClick: (String) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 44.dp)
            .clickable { onClick(subCategoryId) },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        CompositionLocalProvider(LocalContentColor provides MaterialTheme.colors.primary) {
            Text(
                text = StringsResource.CategoriesScreenExploreCategoryButton.stringValue(name),
                style = MaterialTheme.typography.button
            )

            Icon(
                painter = painterResource(id = R.drawable.ic_categories_chevron_end),
                contentDescription = null,
            )
        }
    }
}

/**
 * Emits its children without a wrapping layout, so where they are placed is decided by the scope
 * of the caller.
 */
@Composable
internal fun SelectedCategoryHeader(
    categoryId: String,
    name: String,
    onExploreCategoryClick: (String) -> Unit,
) {
    Spacer(modifier = Modifier.size(11.dp))

    ExploreCategoryButton(
        categoryId = categoryId,
        name = name,
        onClick = onExploreCategoryClick
    )

    // Inset 10 dp on each side, separating the explore button from the list of second-level
    // entries.
    Divider(
        modifier = Modifier.padding(horizontal = 10.dp),
    )

    CompositionLocalProvider(
        LocalContentAlpha provides ContentAlpha.disabled,
    ) {
        Text("")
    }
}

/**
 * chunked keeps the order of the subcategories. Each row always gets SUB_CATEGORY_COLUMN_SIZE
 * weighted slots, and short rows fill the rest with weight(1f) spacers so cells keep the same
 * width as in full rows. For example, 4 entries give [a, b, c] and [d], and d takes one third of
 * its row. An empty list gives no rows, only the explore button.
 */
@Composable
internal fun SubCategoriesGrid(
    category: DisplayableCategory,
    onSubCategoryClick: (String) -> Unit,
    onExploreClick: (String) -> Unit,
) {
    val rows = category.subCategories.chunked(SUB_CATEGORY_COLUMN_SIZE)
    Column {
        for (row in rows) {
            Row {
                for (i in 0 until SUB_CATEGORY_COLUMN_SIZE) {
                    if (i < row.size) {
                        SubCategoryButton(
                            subCategory = row[i],
                            onClick = onSubCategoryClick
                        )
                    } else {
                        Spacer(modifier = Modifier.weight(1f))
                    }
                }
            }
        }

        ExploreSubCategoryButton(
            subCategoryId = category.id,
            name = category.name,
            onClick = onExploreClick
        )
    }
}

/**
 * A RowScope extension so weight(1f) can split the row evenly. clickable comes before padding, so
 * the 8 dp padding lies inside the touch area.
 */
@Composable
private fun RowScope.SubCategoryButton(
    subCategory: DisplayableCategory,
    onClick: (String) -> Unit,
) {
    Column(
        modifier = Modifier
            .clickable { onClick(subCategory.id) }
            .weight(1f)
            .padding(8.dp),
        verticalArrangement = Arrangement.SpaceAround,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A 54 dp gray circle with the 30 dp icon centered inside it.
        Box(
            modifier = Modifier
                .size(54.dp)
                .background(
                    MaterialTheme.colors.LightBackgroundGray,
                    CircleShape
                ),
            contentAlignment = Alignment.TopStart
        ) {
            CategoryImage(
                modifier = Modifier
                    .size(30.dp)
                    .align(alignment = Alignment.Center),
                imageUrl = subCategory.iconUrl,
                contentDescription = null,
            )
        }

        Spacer(modifier = Modifier.size(10.dp))

        Text(
            text = subCategory.name,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.button,
        )
    }
}

/**
 * clickable comes before the padding, so the whole padded row responds to taps. The id is passed
 * back so the presenter can toggle that entry.
 */
@Composable
internal fun SubCategoryHeader(
    categoryId: String,
    name: String,
    isExpanded: Boolean,
    onClick: (String) -> Unit,
) {
    Row(
        modifier = Modifier
            .clickable { onClick(categoryId) }
            .padding(start = 14.dp, top = 8.dp, end = 20.dp, bottom = 8.dp)
            .heightIn(min = 44.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = name,
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.button
        )

        // Animates toward -180 when expanded and back to 0 when collapsed. A change during an
        // animation starts from the current angle, so quick repeated taps reverse smoothly instead
        // of jumping.
        val rotation by animateFloatAsState(
            targetValue = if (isExpanded) -180f else 0f,
            animationSpec = tween(easing = FastOutSlowInEasing),
        )

        Icon(
            painter = painterResource(id = R.drawable.ic_categories_chevron_down),
            contentDescription = null,
            modifier = Modifier.rotate(rotation)
        )
    }
}
