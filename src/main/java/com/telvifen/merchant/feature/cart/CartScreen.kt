/*
 * Renders the cart screen in Compose from a CartPresenter, which supplies a CartScreenState and
 * receives most user actions as CartViewEvents; the second-product banner link and the
 * empty-screen action navigate directly instead. CartScreen wraps the page in a modal bottom sheet
 * used to edit one item's price. ComposeContent picks the error, item list, empty or loading body
 * from the state flags. ComposeCartItems lays out the headers, discount banners, product cards and
 * totals summary in one lazy list. The edit sheet keeps the typed price as local text and hands it
 * to the presenter only on confirm. The sheet state, coroutine scope, keyboard controller and nav
 * controller are all passed to the side-effect handler registered at the end of CartScreen.
 */
package com.telvifen.merchant.feature.cart

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.IconButton
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.OutlinedButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.telvifen.base.compose.ComposeEmptyScreen
import com.telvifen.base.compose.ComposeErrorNotFoundScreen
import com.telvifen.base.compose.navigation.navigateToScreen
import com.telvifen.base.stringValue
import com.telvifen.base.theme.TelvifenButton
import com.telvifen.base.theme.AlmostTransparentWhite
import com.telvifen.base.theme.Black
import com.telvifen.base.theme.DarkGray
import com.telvifen.base.theme.LightGray
import com.telvifen.base.theme.PaleOrange
import com.telvifen.circuit.android.withPresenter
import com.telvifen.circuit.android.onSideEffect
import com.telvifen.country.model.Country
import com.telvifen.design.theme.DSTheme
import com.telvifen.merchant.ComposeAppBar
import com.telvifen.merchant.R
import com.telvifen.merchant.compose.base.ComposeLoadingAnimation
import com.telvifen.merchant.compose.base.ComposeLoadingScreen
import com.telvifen.merchant.compose.discount.SecondProductDiscountBanner
import com.telvifen.merchant.countries.domain.VatResult
import com.telvifen.merchant.feature.landing.navigation.LandingDestination
import com.telvifen.merchant.localization.StringsResource
import com.telvifen.merchant.navigation.navigate
import com.telvifen.merchant.presentation.feature.cart.CartItemState
import com.telvifen.merchant.presentation.feature.cart.CartPresenter
import com.telvifen.merchant.presentation.feature.cart.CartScreenState
import com.telvifen.merchant.presentation.feature.cart.CartViewEvent
import com.telvifen.merchant.presentation.feature.cart.entity.DisplayableCartItem
import com.telvifen.merchant.utils.Price
import kotlinx.coroutines.launch
import com.telvifen.merchant.localization.R as LocalizationR
import com.telvifen.ui.R as UiR

/**
 * The only parameter is the nav controller; the presenter and its state come from withPresenter,
 * and every branch below reads state.value rather than a copied snapshot.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
@Composable
fun CartScreen(navController: NavHostController) {
    withPresenter<CartPresenter, CartScreenState> { presenter, state ->
        CartScreenInitEffect(presenter)

        // The sheet starts Hidden and nothing in this function changes that; the same state object
        // goes to CartSideEffectHandler below, the only place here that receives it.
        val sheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
        )
        // Read here because a CompositionLocal can only be read during composition; the controller
        // is then handed to the side-effect handler, which runs outside the composable body.
        val keyboardController = LocalSoftwareKeyboardController.current
        // This scope is tied to this composition and is passed to the side-effect handler, giving
        // it a scope for suspend work.
        val coroutineScope = rememberCoroutineScope()

        // Sheet content renders only while cartItemBeingEdited is non-null; when it is null the
        // sheet body is empty.
        ModalBottomSheetLayout(
            sheetContent = {
                val cartItem = state.value.cartItemBeingEdited
                if (cartItem != null) {
                    // Keyed on cartItem, so opening the sheet for a different (unequal) item
                    // resets the text to that item's current price, while the same item keeps what
                    // was typed across recompositions; a Double currentPrice of 120.0 starts the
                    // field as "120.0".
                    val price = remember(cartItem) {
                        mutableStateOf(cartItem.currentPrice.value.toString())
                    }
                    // basePrice.value is the amount the sheet subtracts to show profit, and
                    // PriceEdit receives the raw field text, not a parsed number.
                    ComposeCartItemEditPrice(
                        profitDiff = cartItem.basePrice.value,
                        price = price,
                        cartItem = cartItem,
                        vat = state.value.vatResult,
                        onPriceChangeConfirmed = {
                            presenter.onEvent(CartViewEvent.PriceEdit(cartItem, it))
                        },
                    )
                }
            },
            sheetState = sheetState,
        ) {
            // Created above both the top bar and the list, so the app bar and the LazyColumn share
            // one scroll state.
            val lazyListState = rememberLazyListState()
            Column(
                modifier =
                Modifier
                    .fillMaxSize()
                    .statusBarsPadding(),
            ) {
                ComposeTopBar(
                    navController = navController,
                    lazyListState = lazyListState,
                    isCustomerFeedbackButtonAvailable = state.value.isCustomerFeedbackButtonAvailable,
                    onEvent = presenter::onEvent,
                )
                // The trailing lambda is onCartItemClickedForEdit, and a tap only sends
                // EditPriceClick; the sheet then shows whatever cartItemBeingEdited the presenter
                // sets.
                ComposeContent(
                    lazyListState = lazyListState,
                    navController = navController,
                    cartScreenState = state.value,
                    onEvent = presenter::onEvent,
                ) {
                    presenter.onEvent(CartViewEvent.EditPriceClick(it))
                }
            }
        }

        // Presenter side effects are handled with objects owned by this composition: the nav
        // controller, the coroutine scope, the sheet state and the keyboard controller.
        presenter.onSideEffect(
            CartSideEffectHandler(navController, coroutineScope, sheetState, keyboardController),
        )
    }
}

/**
 * The app bar gets the list's scroll state, and its only action is the customer-feedback icon,
 * added only when the state flag allows it; the icon has a null content description.
 */
@Composable
private fun ComposeTopBar(
    navController: NavHostController,
    lazyListState: LazyListState,
    isCustomerFeedbackButtonAvailable: Boolean,
    onEvent: (CartViewEvent) -> Unit,
) {
    ComposeAppBar(
        appBarTitle = LocalizationR.string.cart,
        navController = navController,
        scrollableState = lazyListState,
        actions = {
            if (isCustomerFeedbackButtonAvailable) {
                IconButton(
                    onClick = {
                        onEvent(CartViewEvent.CustomerFeedbackClick)
                    },
                    modifier =
                    Modifier
                        .size(24.dp),
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_refresh_cart),
                        contentDescription = null,
                    )
                }
            }
        },
    )
}

/**
 * Chooses one body for the screen and draws the loading overlay over it, both inside a single
 * full-size Box.
 */
@Composable
private fun ComposeContent(
    lazyListState: LazyListState,
    navController: NavHostController,
    cartScreenState: CartScreenState,
    onEvent: (CartViewEvent) -> Unit,
    onCartItemClickedForEdit: (DisplayableCartItem) -> Unit,
) {
    Box(modifier = Modifier.fillMaxSize()) {
    // Branch order sets priority: showError wins over everything. A non-empty item list is shown
    // even if showEmpty or showLoading is also true. showEmpty counts only when cartItems is
    // empty, and is checked before showLoading. If no condition holds, the Box stays blank apart
    // from the overlay.
    when {
        cartScreenState.showError -> {
            ComposeErrorNotFoundScreen(
                onRetry = { onEvent(CartViewEvent.CartRefresh) },
            )
        }

        cartScreenState.cartItems.isNotEmpty() -> {
            // Both second-product banners share onViewProductsClick, which navigates by route
            // string to the all-category search ordered by INTRODUCED_AT, page 1, with
            // secondProductDiscountOnly=true; dismissing the quantity banner becomes an event.
            ComposeCartItems(
                lazyListState = lazyListState,
                onEvent = onEvent,
                enableCheckoutButton = cartScreenState.enableCheckoutButton,
                cartItems = cartScreenState.cartItems,
                totalPrice = cartScreenState.totalPrice,
                totalProfit = cartScreenState.totalProfit,
                profitVat = cartScreenState.profitVat,
                netProfit = cartScreenState.netProfit,
                vatResult = cartScreenState.vatResult,
                showCountry = cartScreenState.selectedCountry,
                showSecondProductDiscountReadyBanner = cartScreenState.showSecondProductDiscountReadyBanner,
                showSecondProductDiscountNotReadyBanner = cartScreenState.showSecondProductDiscountNotReadyBanner,
                showQuantityDiscountBanner = cartScreenState.showQuantityDiscountBanner,
                onCartItemClickedForEdit = onCartItemClickedForEdit,
                onViewProductsClick = {
                    navController.navigateToScreen(
                        "search/category/CATEGORY_ALL?categoryId=&ordering=INTRODUCED_AT&page=1&secondProductDiscountOnly=true",
                    )
                },
                onDismissQuantityDiscountBanner = {
                    onEvent(CartViewEvent.DismissQuantityDiscountBannerClick)
                },
            )

            // The quantity-discount popup can only appear in this branch, so it never shows over
            // the error, empty or loading bodies; dismissing it sends an event and leaves the
            // presenter to clear the flag.
            if (cartScreenState.showQuantityDiscountPopup) {
                QuantityDiscountDialog {
                    onEvent(CartViewEvent.DismissQuantityDiscountPopupClick)
                }
            }
        }

        cartScreenState.showEmpty -> {
            ComposeEmptyScreen(
                painter = painterResource(id = UiR.drawable.ic_empty_cart),
                stateTitle = StringsResource.EmptyCart,
                stateDescription = StringsResource.EmptyCartDescription,
                actionText = StringsResource.ExploreProducts,
                onActionClicked = { navController.navigate(LandingDestination.Explore) },
            )
        }

        cartScreenState.showLoading -> {
            ComposeLoadingScreen()
        }
    }

    // Dim the screen while any cart item is being updated
    if (cartScreenState.cartItems.any { it.state == CartItemState.LOADING }) {
        // Declared after the when block, so it is drawn on top of whichever body was chosen. It
        // depends only on item states, so an empty list never gets an overlay, even on the error
        // body. The spinner sits at the top-start corner.
        Box(
            Modifier
                .fillMaxHeight()
                .fillMaxWidth()
                .background(
                    color =
                    MaterialTheme.colors.AlmostTransparentWhite,
                ),
            contentAlignment = Alignment.TopStart,
        ) {
            ComposeLoadingAnimation()
        }
    }
    }
}

/**
 * The whole cart, including the summary, is one LazyColumn, so everything scrolls together. The
 * order is: country header, count header, at most one second-product banner, the quantity-discount
 * item, one card per cart item, the settling note, then the summary.
 */
@Composable
private fun ComposeCartItems(
    lazyListState: LazyListState,
    onEvent: (CartViewEvent) -> Unit,
    enableCheckoutButton: Boolean,
    cartItems: List<DisplayableCartItem>,
    totalPrice: Price,
    totalProfit: Price,
    profitVat: Price,
    netProfit: Price,
    vatResult: VatResult,
    showCountry: Country?,
    showSecondProductDiscountReadyBanner: Boolean,
    showSecondProductDiscountNotReadyBanner: Boolean,
    showQuantityDiscountBanner: Boolean,
    onCartItemClickedForEdit: (DisplayableCartItem) -> Unit,
    onViewProductsClick: () -> Unit,
    onDismissQuantityDiscountBanner: () -> Unit,
) {
    LazyColumn(
        state = lazyListState,
    ) {
        // The country header is added only when a country is selected; a null country adds no
        // item.
        showCountry?.let { country ->
            item { CartCountryHeader(country) }
        }
        item { CartItemCountHeader(cartItems) }

        when {
            // If both banner flags are true, only the ready banner is added.
            showSecondProductDiscountReadyBanner -> {
                item {
                    SecondProductDiscountReadyBanner(
                        onViewProductsClick = onViewProductsClick,
                    )
                }
            }

            showSecondProductDiscountNotReadyBanner -> {
                item {
                    SecondProductDiscountNotReadyBanner(
                        onViewProductsClick = onViewProductsClick,
                    )
                }
            }
        }

        // This item is added even when showQuantityDiscountBanner is false; the flag is passed
        // into QuantityDiscountBannerItem rather than deciding whether the item exists.
        item {
            QuantityDiscountBannerItem(
                showQuantityDiscountBanner = showQuantityDiscountBanner,
                onDismissQuantityDiscountBanner = onDismissQuantityDiscountBanner,
            )(this)
        }

        // One card per entry in cartItems, in the order the state holds them.
        items(
            items = cartItems,
        ) { cartItem ->
            ComposeCartProductCard(
                onEvent = onEvent,
                isOrderable = cartItem.isOrderable,
                cartItem = cartItem,
                onCartItemClickedForEdit = onCartItemClickedForEdit,
            )
        }

        item { CartSettlingPeriodNote() }
        // The summary gets the same totals, VAT result and country as the state, plus the full
        // item list and the enableCheckoutButton flag.
        item {
            CartItemsSummaryContent(
                showCountry = showCountry,
                vatResult = vatResult,
                profitVat = profitVat,
                netProfit = netProfit,
                onEvent = onEvent,
                enableCheckoutButton = enableCheckoutButton,
                cartItems = cartItems,
                totalPrice = totalPrice,
                totalProfit = totalProfit,
            )(this)
        }
    }
}

/**
 * Uses the same frame and button as the not-ready variant; only the content block passed to
 * DiscountBanner differs.
 */
@Composable
internal fun SecondProductDiscountReadyBanner(onViewProductsClick: () -> Unit) {
    DiscountBanner(onViewProductsClick, ComposableSingletonsCartScreen.lambda_6)
}

@Composable
internal fun SecondProductDiscountNotReadyBanner(onViewProductsClick: () -> Unit) {
    DiscountBanner(onViewProductsClick, ComposableSingletonsCartScreen.lambda_7)
}

/**
 * Shared frame for both second-product banners: the given content sits above a full-width outlined
 * button that calls onViewProductsClick, with border, background and content colours taken from
 * the design system's semantic options palette.
 */
@Composable
private fun DiscountBanner(
    onViewProductsClick: () -> Unit,
    content: @Composable () -> Unit,
) {
    SecondProductDiscountBanner(
        Modifier.padding(12.dp),
        12.dp,
    ) {
        // Uses 16dp inner padding and 8dp gaps between the content and the button, start-aligned.
        Column(
            modifier =
            Modifier
                .padding(all = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            content()

            OutlinedButton(
                onClick = onViewProductsClick,
                modifier = Modifier.fillMaxWidth(),
                border =
                BorderStroke(
                    1.dp,
                    color = DSTheme.colors.semantic.options.content,
                ),
                colors =
                ButtonDefaults.outlinedButtonColors(
                    backgroundColor = DSTheme.colors.semantic.options.background,
                    contentColor = DSTheme.colors.semantic.options.content,
                ),
                content = ComposableSingletonsCartScreen.lambda_8,
            )
        }
    }
}

/**
 * Shows profit VAT and net profit side by side as two weight-1 columns. When VAT is not supported,
 * only the net-profit column is added, so it takes the whole row. Each amount is Price.toString()
 * followed by the currency in a separate, smaller Text.
 */
@Composable
internal fun ProfitVat(
    vatResult: VatResult,
    profitVat: Price,
    localizedCurrency: String,
    netProfit: Price,
) {
    Row(
        verticalAlignment = Alignment.Top,
    ) {
        if (vatResult is VatResult.Supported) {
            Column(
                modifier = Modifier.weight(1f),
            ) {
                Text(
                    text = StringsResource.ProfitVat.stringValue(),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold,
                    color = MaterialTheme.colors.DarkGray,
                    modifier = Modifier.padding(20.dp, 15.dp, 0.dp, 0.dp),
                )
                Row {
                    Text(
                        text = profitVat.toString(),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                        color = MaterialTheme.colors.onBackground,
                        modifier = Modifier.padding(20.dp, 10.dp, 0.dp, 0.dp),
                    )
                    Text(
                        text = localizedCurrency,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        color = MaterialTheme.colors.onBackground,
                        modifier = Modifier.padding(5.dp, 15.dp, 0.dp, 0.dp),
                    )
                }
            }
        }

        Column(
            modifier = Modifier.weight(1f),
        ) {
            Text(
                text = stringResource(id = R.string.net_profit),
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold,
                color = MaterialTheme.colors.DarkGray,
                modifier = Modifier.padding(20.dp, 15.dp, 0.dp, 0.dp),
            )
            // Net profit and its currency use PaleOrange, while the VAT amount uses onBackground.
            Row {
                Text(
                    text = netProfit.toString(),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    color = PaleOrange,
                    modifier = Modifier.padding(20.dp, 10.dp, 0.dp, 0.dp),
                )
                Text(
                    text = localizedCurrency,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    color = PaleOrange,
                    modifier = Modifier.padding(5.dp, 15.dp, 0.dp, 0.dp),
                )
            }
        }
    }
}

/**
 * The text field writes straight into the caller-owned price state, the profit and VAT lines are
 * recomputed from that text on every recomposition, and the button passes the unparsed text to
 * onPriceChangeConfirmed.
 */
@Composable
private fun ComposeCartItemEditPrice(
    profitDiff: Double,
    price: MutableState<String>,
    cartItem: DisplayableCartItem,
    vat: VatResult,
    onPriceChangeConfirmed: (String) -> Unit,
) {
    Column(
        modifier =
        Modifier
            .padding(
                all = 20.dp,
            ),
    ) {
        Text(
            text = StringsResource.EditProductPrice.stringValue(),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            textAlign = TextAlign.Center,
            color = MaterialTheme.colors.Black,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
        )

        Spacer(modifier = Modifier.height(20.dp))

        OutlinedTextField(
            value = price.value,
            onValueChange = { price.value = it },
            modifier = Modifier.fillMaxWidth(),
            textStyle = LocalTextStyle.current,
            label = {
                Text(StringsResource.ProductPrice.stringValue())
            },
            singleLine = true,
            keyboardOptions =
            KeyboardOptions(
                keyboardType = KeyboardType.Number,
            ),
        )

        Spacer(modifier = Modifier.height(10.dp))

        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = "${StringsResource.YourProfit.stringValue()}:",
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.Normal,
                fontSize = 16.sp,
                color = LightGray,
            )
            // Total profit is (typed price − profitDiff) × quantity. With "120", profitDiff 100.0
            // and quantity 3 it shows 60.0. "90" shows -30.0, since nothing clamps it. Unparsable
            // text falls back to 0.0 before the multiplication, so it shows 0.0.
            Text(
                text =
                (
                    (price.value.toDoubleOrNull()?.minus(profitDiff) ?: 0.0) * cartItem.quantity
                ).toString(),
                fontWeight = FontWeight.Bold,
                fontSize = 16.sp,
                color = PaleOrange,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(horizontal = 10.dp),
            )
        }

        Spacer(modifier = Modifier.height(20.dp))

        // The VAT line and its spacer appear only for a supported VAT result; dividing by 100
        // below treats vat.vat as a percentage.
        if (vat is VatResult.Supported) {
            // This is a per-unit figure with no quantity factor. With vat 20, price "120" and base
            // price 100.0 it is (120 − 100) × 20 / 100 = 4.0. A price of "90" gives -2.0, which
            // the clamp turns into 0.0, and unparsable text gives 0.0.
            val vatPercentage = vat.vat

            // VAT applies only to the markup over the base price, never negative
            val vatProfit =
                Math.max(
                    price.value.toDoubleOrNull()?.minus(cartItem.basePrice.value)?.times(vatPercentage)?.div(100.0)
                        ?: 0.0,
                    0.0,
                )

            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = "${StringsResource.ProfitVat.stringValue()}:",
                    textAlign = TextAlign.Center,
                    fontWeight = FontWeight.Normal,
                    fontSize = 16.sp,
                    color = LightGray,
                )
                Text(
                    text = vatProfit.toString(),
                    fontWeight = FontWeight.Bold,
                    fontSize = 16.sp,
                    color = PaleOrange,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.padding(horizontal = 10.dp),
                )
            }

            Spacer(modifier = Modifier.height(20.dp))
        }

        // Confirms with whatever text is in the field, including empty or non-numeric text; this
        // composable does no validation before calling onPriceChangeConfirmed.
        TelvifenButton(
            onClick = { onPriceChangeConfirmed(price.value) },
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(StringsResource.ContinueToPayment.stringValue())
        }
    }
}
