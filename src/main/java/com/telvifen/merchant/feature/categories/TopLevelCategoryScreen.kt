/*
 * Builds the screens for a top-level product category and its product list. TopLevelCategoryScreen
 * obtains a TopLevelCategoryViewModel, gives it the composition's coroutine scope, collects its
 * state and runs prepareCategoryEffect once; it then passes that state and one LazyGridState into
 * the Scaffold's top bar and body. CategoryProducts follows the same pattern with a
 * ProductsCategorySearchViewModel and renders a two-column grid: a full-width subcategory header,
 * then either a status cell or the product items. SubCategoriesRow and SubCategoryCompose draw a
 * horizontal strip of clickable subcategory tiles. Both view models are disposed through a
 * DisposableEffect when their composable leaves composition.
 */
package com.telvifen.merchant.feature.categories

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.telvifen.base.compose.rememberInstance
import com.telvifen.base.theme.LightBackgroundGray
import com.telvifen.base.theme.TextLightGray
import com.telvifen.merchant.feature.explore.CategoryIconMapper
import com.telvifen.product.model.CategoryIcon
import com.telvifen.merchant.presentation.feature.categories.ProductsCategorySearchScreenState
import com.telvifen.merchant.presentation.feature.categories.ProductsCategorySearchViewModel
import com.telvifen.merchant.presentation.feature.categories.TopLevelCategoryViewModel
import com.telvifen.merchant.presentation.feature.categories.model.DisplayableCategory
import com.telvifen.merchant.presentation.model.DisplayableVariant

@Composable
internal fun CategoryProducts(
    navController: NavHostController,
    lazyGridState: LazyGridState,
    category: DisplayableCategory,
    subCategories: List<DisplayableCategory>
) {
    val viewModel: ProductsCategorySearchViewModel = rememberInstance()

    val scope = rememberCoroutineScope()
    // rememberCoroutineScope returns the same scope across recompositions, so this repeated
    // assignment keeps the same value; the scope is cancelled when this composable leaves
    // composition.
    viewModel.scope = scope

    // Reading .value here subscribes this composable, so every new state emitted by the view model
    // recomposes it and passes a fresh snapshot down.
    val viewState = viewModel.state.collectAsState().value

    // Keyed on Unit, so this runs once while this stays in composition. A different category
    // passed in later does not trigger a new search.
    LaunchedEffect(Unit) {
        // Runs in the effect's coroutine, which is cancelled when this composable leaves
        // composition.
        SearchCategoryProducts(viewModel, category).invoke(this)
    }

    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {
        CategoryProductsContentScreen(
            navController,
            lazyGridState,
            viewModel,
            viewState,
            category,
            subCategories
        )
    }

    // The view model is disposed when this leaves composition.
    DisposableEffect(viewModel) {
        ViewModelDisposer(viewModel)
    }
}

@Composable
private fun CategoryProductsContentScreen(
    navController: NavHostController,
    lazyGridState: LazyGridState,
    viewModel: ProductsCategorySearchViewModel,
    screenState: ProductsCategorySearchScreenState,
    category: DisplayableCategory,
    subCategories: List<DisplayableCategory>,
) {
    // With two fixed columns, full-line spans stretch the header and status cells across both
    // columns, while each product takes one column; for example, five variants fill three rows and
    // leave the last one half empty.
    LazyVerticalGrid(
        modifier = Modifier.fillMaxHeight(),
        state = lazyGridState,
        columns = GridCells.Fixed(2)
    ) {

        // The subcategory header is emitted first in every state, including loading and error.
        item(span = FullLineSpan) {
            SubCategoriesSection(subCategories, navController).invoke(this)
        }

        when {

            // Branch order sets priority: loading wins over error, and error wins over empty.
            // Variants are shown only when all three flags are false.
            screenState.showLoading -> {
                item(span = FullLineSpan2, content = ComposableSingletonsTopLevelCategoryScreenKt.lambda_1)
            }

            screenState.showError -> {
                item(span = FullLineSpan3, content = ComposableSingletonsTopLevelCategoryScreenKt.lambda_2)
            }

            screenState.showEmpty -> {
                item(span = FullLineSpan4) {
                    NoProductsSection(navController, category).invoke(this)
                }
            }

            else -> {
                val variants: List<DisplayableVariant> = screenState.variants
                // The grid makes one cell per index from 0 until variants.size and passes that
                // index with the list to PaginatedProductItem. An empty list produces no product
                // cells.
                items(variants.size, contentType = ItemKeyProvider(variants)) {
                    PaginatedProductItem(variants, variants, navController, viewModel, viewModel).invoke(this, it)
                }
            }
        }
    }
}

@Composable
internal fun SubCategoriesRow(
    subCategories: List<DisplayableCategory>,
    onClick: (DisplayableCategory) -> Unit
) {
    LazyRow {
        // SubCategoryCompose reports a String id, but this wrapper ignores it and passes the whole
        // subCategory to the caller.
        items(subCategories) { subCategory ->
            SubCategoryCompose(
                onClick = { onClick(subCategory) },
                subCategory = subCategory
            )
        }
    }
}

@Composable
internal fun SubCategoryCompose(
    onClick: (String) -> Unit,
    subCategory: DisplayableCategory
) {
    // Modifier order matters here: clipping before clickable keeps the ripple inside the rounded
    // corners, and padding after clickable makes the padded area part of the touch target.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(10.dp))
            .clickable {
                onClick(subCategory.id)
            }
            .padding(10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon resource comes from wrapping the subcategory id in CategoryIcon and mapping it
        // through CategoryIconMapper. The null contentDescription leaves the Text below as the
        // only accessible label.
        Icon(
            painter = painterResource(
                id = with(CategoryIconMapper) { CategoryIcon(subCategory.id).icon() }
            ),
            contentDescription = null,
            modifier = Modifier
                .background(
                    color = MaterialTheme.colors.LightBackgroundGray,
                    shape = RoundedCornerShape(10.dp)
                )
                .padding(15.dp),
            tint = MaterialTheme.colors.TextLightGray
        )

        Spacer(
            modifier = Modifier.height(5.dp)
        )

        Text(
            text = subCategory.name,
            color = MaterialTheme.colors.TextLightGray,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium
        )
    }
}

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun TopLevelCategoryScreen(
    navController: NavHostController,
    categoryId: String
) {
    val viewModel: TopLevelCategoryViewModel = rememberInstance()

    val scope = rememberCoroutineScope()
    viewModel.scope = scope

    // The State object is kept rather than its value, so the top bar and body read the current
    // value themselves.
    val screenState = viewModel.state.collectAsState()

    LaunchedEffect(Unit) {
        // Keyed on Unit, so categoryId is read only on first composition; a different id passed
        // later is ignored.
        prepareCategoryEffect(viewModel, categoryId)
    }

    // This remembered grid state survives recomposition, and the same instance goes to both the
    // top bar and the body.
    val lazyGridState = rememberLazyGridState()

    Scaffold(
        modifier = Modifier.statusBarsPadding(),
        topBar = { CategoryAppBarContent(screenState, navController, lazyGridState)() },
        content = { CategoryBodyContent(screenState, navController, lazyGridState)(it) }
    )

    DisposableEffect(viewModel) {
        // Keyed on the view model, so disposal runs when the screen leaves composition or when
        // rememberInstance returns a different instance.
        ReaktiveViewModelDisposable(viewModel)
    }
}
