/*
 * Builds the explore screen and the product sections it can show. ExploreScreen uses withPresenter
 * to get an ExploreViewModel and its ExploreScreenState. It then lays out a search bar, a tab row
 * and a pager whose pages are the recommendations and ExploreScreenInternal. ExploreScreenInternal
 * opens feedback screens when the state asks for them, then renders a header followed by one item
 * per variant. Each section composable ends in ProductsCarousel with a fixed section name, and its
 * "show all" actions build search routes through toSearchCategoryRoute. MainViewModel only
 * receives tracking calls here, and every navigation goes through the shared NavHostController.
 */
package com.telvifen.merchant.feature.explore

import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.telvifen.base.stringValue
import com.telvifen.base.compose.navigation.navigateToScreen
import com.telvifen.design.component.MinButtonHeight
import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.bold
import com.telvifen.design.theme.extraBold
import com.telvifen.design.theme.medium
import com.telvifen.merchant.compose.ComposeSearchBar
import com.telvifen.merchant.compose.base.MediaComposable
import com.telvifen.merchant.compose.discount.SecondProductDiscountBanner
import com.telvifen.merchant.compose.ui.AnimatedImage
import com.telvifen.merchant.compose.ui.applySpanStyles
import com.telvifen.merchant.compose.ui.textResource
import com.telvifen.circuit.android.withPresenter
import com.telvifen.merchant.localization.StringsResource
import com.telvifen.merchant.presentation.feature.explore.CategorySearchDetails
import com.telvifen.merchant.presentation.feature.explore.ExploreScreenState
import com.telvifen.merchant.presentation.feature.explore.ExploreViewModel
import com.telvifen.merchant.presentation.feature.explore.model.DisplayableCategory
import com.telvifen.merchant.presentation.feature.main.MainViewModel
import com.telvifen.merchant.presentation.model.DisplayableMedia
import com.telvifen.merchant.presentation.model.DisplayableVariant
import com.telvifen.merchant.questionnaire.domain.Questionnaire
import com.telvifen.merchant.R
import com.telvifen.base.theme.LightCyan
import com.telvifen.base.theme.MainText
import com.telvifen.base.theme.WhiteSmoke
import org.kodein.di.compose.localDI
import org.kodein.di.instance

/**
 * Draws nothing when the state has no announcements. Otherwise it shows one pager page per
 * announcement and an indicator below it. Both read the same pagerState, so the indicator follows
 * whichever page is swiped to.
 */
@Composable
internal fun AnnouncementsBanner(
    navController: NavHostController,
    state: ExploreScreenState,
) {
    val announcements = state.announcements
    if (announcements.isNotEmpty()) {
        val pagerState = rememberPagerState(pageCount = { announcements.size })
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The context is read once in composable scope and captured by each page's click
            // action, because OpenMediaLinkAction needs a Context and the click handler runs
            // outside composition.
            val context = LocalContext.current
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(2.4f),
            ) {
                // The page index `it` runs from 0 to announcements.size - 1, so indexing the list
                // here stays in range.
                val link = announcements[it].link
                val image = announcements[it].image
                val mediaModifier = Modifier.padding(horizontal = 16.dp).fillMaxHeight().fillMaxWidth()
                // A null or blank link makes the click do nothing, so banners without a call to
                // action stay inert.
                MediaComposable(
                    modifier = mediaModifier,
                    media = DisplayableMedia.Image(image),
                    pagerState = pagerState,
                    page = it,
                    contentScale = ContentScale.Crop,
                    shape = RoundedCornerShape(2.dp),
                    onImageClick = OpenMediaLinkAction(link, navController, context),
                )
            }
            // The indicator takes the page count separately, so the value passed here has to match
            // the size the pager was created with.
            HorizontalPagerIndicator(
                pagerState = pagerState,
                pageCount = announcements.size,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(16.dp),
                activeColor = LightCyan,
                inactiveColor = MaterialTheme.colors.WhiteSmoke,
            )
        }
    }
}

/**
 * Title row for a product section. When displayShowAll is false no link is drawn, so
 * onShowAllClicked is never called and its empty default is enough.
 */
@Composable
internal fun CategoryNameRow(
    name: String,
    displayShowAll: Boolean,
    onShowAllClicked: () -> Unit = {},
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(15.dp, 0.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = name,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
        if (displayShowAll) {
            Text(
                text = StringsResource.ShowAll.stringValue(),
                modifier = Modifier.clickable {
                    onShowAllClicked()
                },
                color = LightCyan,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
            )
        }
    }
}

/**
 * Chooses between the pre-order layout and the standard title-plus-carousel layout with
 * category.isPreOrder(). Both branches navigate to the same category search route. Only the
 * standard branch reports the click through trackShowAllClicked.
 */
@Composable
internal fun CategorySnapshot(
    category: CategorySearchDetails,
    variants: List<DisplayableVariant>,
    exploreViewModel: ExploreViewModel,
    viewModel: MainViewModel,
    navController: NavHostController,
) {
    if (category.isPreOrder()) {
        PreOrderCategory(
            navController = navController,
            exploreViewModel = exploreViewModel,
            category = category,
            variants = variants,
            onViewAllClick = { navController.navigateToScreen(category.toSearchCategoryRoute()) },
        )
    } else {
        // The bare `true` is the displayShowAll argument, so standard categories always show the
        // link.
        CategoryNameRow(
            name = category.title,
            true,
            onShowAllClicked = {
                viewModel.trackShowAllClicked(category.title)
                navController.navigateToScreen(category.toSearchCategoryRoute())
            },
        )
        // The 10dp gap above and the 30dp gap below the carousel match the other section snapshots
        // in this file, so sections stack evenly.
        Spacer(modifier = Modifier.height(10.dp))
        ProductsCarousel(category.title, variants, navController, exploreViewModel)
        Spacer(modifier = Modifier.height(30.dp))
    }
}

/**
 * Horizontally scrolling grid of category cards. The first item is a 16dp spacer that acts as the
 * leading inset before the first column.
 */
@Composable
fun ComposeCategoriesOverview(
    categories: List<DisplayableCategory>,
    navController: NavHostController,
    viewModel: MainViewModel,
) {
    LazyRow(modifier = Modifier.fillMaxWidth()) {
        item {
            Spacer(modifier = Modifier.width(16.dp))
        }
        // Categories are shown two per column
        val pairs = categories.windowed(size = 2, step = 2, partialWindows = true)
        items(pairs) { item ->
            val first = item.first()
            // This is null only for a trailing single-entry window. In that case the gap and the
            // second card are both skipped.
            val second = item.getOrNull(1)
            Column(modifier = Modifier.width(176.dp)) {
                CategoryCard(first, viewModel, navController)
                if (second != null) {
                    Spacer(modifier = Modifier.height(16.dp))
                    CategoryCard(second, viewModel, navController)
                }
            }
        }
    }
}

/**
 * Entry point for the explore tab. It receives the ViewModel and observable state from
 * withPresenter and wires them into the tab pager. initialTab decides which page is shown first.
 */
@Composable
fun ExploreScreen(
    mainViewModel: MainViewModel,
    navController: NavHostController,
    scaffoldState: ScaffoldState,
    initialTab: Tab,
) {
    withPresenter<ExploreViewModel, ExploreScreenState> { viewModel, screenState ->
        val tabs = mutableListOf(Tab.AllProducts)
        tabs.add(0, Tab.Recommended)
        // The first page comes from the ordinal of initialTab, and the ?: 0 fallback selects the
        // first page. The page count is taken from Tab.values(), not from the tabs list.
        val pagerState = rememberPagerState(
            initialPage = Tab.values().find { it == initialTab }?.ordinal ?: 0,
            pageCount = { Tab.values().size },
        )
        Column {
            ComposeSearchBar(navController) { navController.navigateToScreen("search") }
            ExploreTabsRow(pagerState, tabs)
            // The two lambdas are the page contents in tab order. screenState.value is read inside
            // the second lambda, so the explore list reads the current state whenever that page
            // composes.
            ExploreTabsContent(
                pagerState,
                tabs,
                { RecommendationsContent(navController).invoke() },
                { ExploreScreenInternal(viewModel, navController, scaffoldState, screenState.value, mainViewModel) },
            )
        }
    }
}

/**
 * Renders the product explore page from an already-resolved ExploreScreenState. It also reacts to
 * the feedback flags in the state before building the list.
 */
@Composable
internal fun ExploreScreenInternal(
    exploreViewModel: ExploreViewModel,
    navController: NavHostController,
    scaffoldState: ScaffoldState,
    screenState: ExploreScreenState,
    viewModel: MainViewModel,
) {
    // The coroutine scope, the localized error text and scaffoldState are created here and handed
    // to ExploreHeader together, so the header can use all three.
    val snackBarCoroutineScope = rememberCoroutineScope()
    val errorMessage = StringsResource.SomethingWentWrong.stringValue()
    val name = Questionnaire.Name.ProductDiscoverAbilityService
    val categories = screenState.categories
    // Open the feedback screens when requested and report that they were shown
    if (screenState.showCustomerFeedbackPrompt) {
        // The questionnaire name is placed into the route by string template, so the route segment
        // is that value's toString().
        navController.navigateToScreen("customer-feedback-prompt/$name")
        exploreViewModel.customerFeedbackPromptWasShown()
    }
    // Same rule as the prompt: customerFeedbackWasShown runs right after navigation and reports
    // that this screen was opened.
    if (screenState.showCustomerFeedback) {
        navController.navigateToScreen("customer-feedback/$name")
        exploreViewModel.customerFeedbackWasShown()
    }
    // The header is a single first item. Variants follow as one lazy item each, so only the
    // visible rows are composed.
    LazyColumn {
        item {
            ExploreHeader(screenState, navController, categories, viewModel, scaffoldState, snackBarCoroutineScope, errorMessage)
        }
        val variants = screenState.variants
        items(variants) { variant ->
            VariantItem(variant, exploreViewModel, viewModel, navController)
        }
    }
}

/**
 * Preview that resolves both view models from Kodein's localDI. It starts on the Recommended tab
 * with a fresh nav controller and scaffold state.
 */
@Preview
@Composable
private fun ExploreScreenPreview() {
    val di = localDI()
    val mainViewModel: MainViewModel by di.instance()
    val exploreViewModel: ExploreViewModel by di.instance()
    ExploreScreen(mainViewModel, rememberNavController(), rememberScaffoldState(), Tab.Recommended)
}

/**
 * Featured section, shown without a "show all" link. The title is localized, but the section name
 * passed to the carousel is a fixed English string that does not change with locale.
 */
@Composable
internal fun FeaturedCategorySnapshot(
    variants: List<DisplayableVariant>,
    exploreViewModel: ExploreViewModel,
    navController: NavHostController,
) {
    CategoryNameRow(name = stringResource(R.string.featured_products), false)
    Spacer(modifier = Modifier.height(10.dp))
    ProductsCarousel("Featured Products", variants, navController, exploreViewModel)
    Spacer(modifier = Modifier.height(30.dp))
}

/**
 * Header of the locked-products block. It keeps no state of its own and flips the caller's
 * isExpanded. Only the 35dp arrow icon is clickable, and it points up while expanded.
 */
@Composable
private fun LockedProductsCarouselHeader(isExpanded: MutableState<Boolean>) {
    Row(
        modifier = Modifier.padding(20.dp, 20.dp, 20.dp, 0.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(
            modifier = Modifier.weight(1.0f),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_lock),
                contentDescription = null,
                tint = DSTheme.colors.main.primary,
            )
            Column(
                modifier = Modifier
                    .padding(horizontal = 10.dp)
                    .weight(1.0f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(R.string.explore_locked_products_category),
                    color = DSTheme.colors.content.main,
                    style = DSTheme.typography.body1.bold,
                )
                Spacer(modifier = Modifier.size(5.dp))
                Text(
                    text = stringResource(R.string.explore_locked_products_category_subtitle),
                    color = DSTheme.colors.content.medium,
                    style = DSTheme.typography.caption.medium,
                )
            }
        }
        Icon(
            imageVector = if (isExpanded.value) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
            contentDescription = null,
            modifier = Modifier.size(35.dp).clickable {
                isExpanded.value = !isExpanded.value
            },
            tint = DSTheme.colors.content.main,
        )
    }
}

/**
 * Builds the category search route, encoding only the category name with Uri.encode. Example:
 * category "Home & Garden", a null commercialCategoryId, page 1 and a sortBy named X give
 * "search/category/Home%20%26%20Garden?categoryId=&ordering=X&page=1&secondProductDiscountOnly=false".
 * A null id becomes an empty value, and the other parameters are inserted unencoded.
 */
internal fun CategorySearchDetails.toSearchCategoryRoute(
    secondProductDiscountOnly: Boolean = false,
) = "search/category/${Uri.encode(searchTerm.category)}?categoryId=${searchTerm.commercialCategoryId ?: ""}&" +
    "ordering=${sortBy.name}&page=$page&secondProductDiscountOnly=$secondProductDiscountOnly"

/**
 * Collapsible block of locked products that starts collapsed. The expanded flag is held with
 * remember, not rememberSaveable, so it resets when this composable leaves composition or the
 * activity is recreated.
 */
@Composable
internal fun LockedProductsCategory(
    variants: List<DisplayableVariant>,
    exploreViewModel: ExploreViewModel,
    navController: NavHostController,
) {
    val isExpanded = remember { mutableStateOf(false) }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(DSTheme.colors.main.primaryExtraLight),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        LockedProductsCarouselHeader(isExpanded)
        // The carousel and the button appear and disappear together with an animation when the
        // header arrow toggles isExpanded.
        AnimatedVisibility(visible = isExpanded.value) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                ProductsCarousel("Only available to you", variants, navController, exploreViewModel)
                Spacer(modifier = Modifier.size(10.dp))
                // The button opens an unfiltered category search built from
                // CategorySearchDetails.empty().
                Button(
                    onClick = {
                        navController.navigateToScreen(CategorySearchDetails.empty().toSearchCategoryRoute())
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, end = 20.dp)
                        .defaultMinSize(minHeight = MinButtonHeight),
                    shape = DSTheme.shapes.small,
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = DSTheme.colors.content.main,
                        contentColor = DSTheme.colors.main.onPrimary,
                    ),
                ) {
                    Text(text = stringResource(R.string.explore_locked_products_category_button), style = DSTheme.typography.body1.bold)
                }
            }
        }
        Spacer(modifier = Modifier.height(10.dp))
    }
    // This spacer sits outside the tinted Column, so the 30dp gap after the block is not filled
    // with the background color.
    Spacer(modifier = Modifier.height(30.dp))
}

/**
 * Newly introduced section. Its trailing lambda is onShowAllClicked, which navigates to an
 * unfiltered category search first and then records the click under a fixed name.
 */
@Composable
internal fun NewlyIntroducedCategorySnapshot(
    variants: List<DisplayableVariant>,
    exploreViewModel: ExploreViewModel,
    viewModel: MainViewModel,
    navController: NavHostController,
) {
    CategoryNameRow(stringResource(R.string.newly_introduced_products), true) {
        navController.navigateToScreen(CategorySearchDetails.empty().toSearchCategoryRoute())
        viewModel.trackShowAllClicked("Newly introduced")
    }
    Spacer(modifier = Modifier.height(10.dp))
    ProductsCarousel("Newly introduced", variants, navController, exploreViewModel)
    Spacer(modifier = Modifier.height(30.dp))
}

/**
 * Flash-sale section with no "show all" link. The header text gets a fixed base color, and a
 * primaryDark SpanStyle is passed to applySpanStyles for the styled part of the resource text.
 */
@Composable
internal fun OnSaleCategorySnapshot(
    variants: List<DisplayableVariant>,
    exploreViewModel: ExploreViewModel,
    navController: NavHostController,
) {
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .clip(RoundedCornerShape(6.dp))
            .background(DSTheme.colors.main.primaryExtraLight)
            .padding(start = 12.dp, top = 4.dp, end = 12.dp, bottom = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(R.drawable.ic_sale_percent),
            contentDescription = null,
        )
        Text(
            text = textResource(R.string.explore_sales_header).applySpanStyles(
                SpanStyle(color = DSTheme.colors.main.primaryDark),
            ),
            color = Color(0xFF0F1933),
            style = DSTheme.typography.heading2.bold,
        )
    }
    Spacer(modifier = Modifier.height(10.dp))
    ProductsCarousel("Flash sale", variants, navController, exploreViewModel)
    Spacer(modifier = Modifier.height(30.dp))
}

/**
 * Header for pre-order categories: an animated icon, a pill-shaped label and a "show all" button
 * that only calls onViewAllClick. No click tracking happens here, unlike the standard category
 * branch.
 */
@Composable
private fun PreOrderCategory(
    navController: NavHostController,
    exploreViewModel: ExploreViewModel,
    category: CategorySearchDetails,
    variants: List<DisplayableVariant>,
    onViewAllClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(5.dp, 12.dp),
        horizontalArrangement = Arrangement.spacedBy(5.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AnimatedImage(
            modifier = Modifier.size(27.dp, 22.dp),
            rawId = R.raw.ic_explore_pre_order,
        )
        // Captured so the pill text is drawn in the background color on a MainText fill, giving
        // inverted colors.
        val background = MaterialTheme.colors.background
        Text(
            text = textResource(R.string.explore_pre_order_category).applySpanStyles(
                SpanStyle(color = MaterialTheme.colors.primary),
            ),
            modifier = Modifier
                .background(MaterialTheme.colors.MainText, RoundedCornerShape(6.dp))
                .padding(9.dp, 2.dp),
            color = background,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
        )
        // The weighted spacer takes all free width, which pushes the "show all" button to the end
        // of the row.
        Spacer(modifier = Modifier.weight(1.0f))
        TextButton(onClick = onViewAllClick) {
            Text(text = StringsResource.ShowAll.stringValue())
        }
    }
    ProductsCarousel(category.title, variants, navController, exploreViewModel)
    Spacer(modifier = Modifier.height(30.dp))
}

/**
 * Horizontal list that passes ProductItem the full variant list, the item index and the section
 * name rather than the single variant. An empty list draws an empty row, while the caller's title
 * and spacers still show.
 */
@Composable
private fun ProductsCarousel(
    sectionName: String,
    variants: List<DisplayableVariant>,
    navController: NavHostController,
    exploreViewModel: ExploreViewModel,
) {
    LazyRow(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
        itemsIndexed(variants) { index, _ ->
            ProductItem(variants, index, navController, exploreViewModel, sectionName)
        }
    }
}

/**
 * Second-product-discount section. Its link records the click first and then opens a category
 * search with secondProductDiscountOnly=true, so the route ends in
 * "secondProductDiscountOnly=true".
 */
@Composable
internal fun SecondProductDiscountCategorySnapshot(
    variants: List<DisplayableVariant>,
    exploreViewModel: ExploreViewModel,
    viewModel: MainViewModel,
    navController: NavHostController,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(12.dp, 0.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        SecondProductDiscountBanner(cornerRadius = 6.dp) {
            Row(
                modifier = Modifier.padding(8.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The 20dp box fixes the size of the icon slot. The image's own align(Center)
                // overrides the box's TopStart alignment.
                Box(
                    modifier = Modifier.size(20.dp),
                    contentAlignment = Alignment.TopStart,
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_lightning),
                        contentDescription = null,
                        modifier = Modifier.align(Alignment.Center),
                    )
                }
                Text(
                    text = stringResource(R.string.discounts_products_have_extra_discount_in_cart),
                    style = DSTheme.typography.heading2.extraBold,
                    color = DSTheme.colors.content.main,
                    modifier = Modifier.weight(1.0f),
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = StringsResource.ShowAll.stringValue(),
                    modifier = Modifier.clickable {
                        viewModel.trackShowAllClicked("Second product discount")
                        navController.navigateToScreen(
                            CategorySearchDetails.empty().toSearchCategoryRoute(secondProductDiscountOnly = true),
                        )
                    }.padding(8.dp),
                    color = DSTheme.colors.semantic.options.content,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                )
            }
        }
    }
    Spacer(modifier = Modifier.height(10.dp))
    ProductsCarousel("Second product discount", variants, navController, exploreViewModel)
    Spacer(modifier = Modifier.height(30.dp))
}
