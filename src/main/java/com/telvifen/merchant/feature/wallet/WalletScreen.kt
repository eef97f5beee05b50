/*
 * Draws the merchant wallet feature in Compose, with the screen chosen from the WalletScreenState
 * that WalletViewModel publishes. WalletScreen gives the view model this composition's coroutine
 * scope, collects its state and runs initialization through LaunchOnce. It then shows one of four
 * screens: password gate, error, wallet content or loading. WalletScreenInternal wraps the content
 * in a withdrawal bottom sheet and a Scaffold, and turns WalletSideEffect events into navigation,
 * sheet show/hide calls or snackbars. The other composables here draw single pieces: the
 * empty-history placeholder, the pending-profit card, the horizontal wallet row and the combined
 * wallet-plus-history list.
 */
package com.telvifen.merchant.feature.wallet

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.telvifen.base.stringValue
import com.telvifen.base.compose.LaunchOnce
import com.telvifen.base.compose.rememberInstance
import com.telvifen.base.theme.Black
import com.telvifen.base.theme.LightCyan
import com.telvifen.base.theme.LightGray
import com.telvifen.base.theme.LightOrange
import com.telvifen.base.theme.Orange
import com.telvifen.base.theme.TextGrayLight
import com.telvifen.base.theme.TransparentOrange
import com.telvifen.base.theme.TelvifenButton
import com.telvifen.circuit.android.onSideEffect
import com.telvifen.country.model.Country
import com.telvifen.country.model.Currency
import com.telvifen.country.model.Egypt
import com.telvifen.merchant.ComposeAppBar
import com.telvifen.base.compose.itemsWithPagination
import com.telvifen.merchant.R
import com.telvifen.merchant.compose.base.ComposeWalletTransaction
import com.telvifen.merchant.compose.SnackbarHandler
import com.telvifen.merchant.feature.country.localizedCurrency
import com.telvifen.merchant.feature.wallet.bottomsheet.WithdrawalRequestBottomSheet
import com.telvifen.merchant.localization.R as LocalizationR
import com.telvifen.merchant.localization.StringsResource
import com.telvifen.merchant.presentation.feature.wallet.WalletScreenState
import com.telvifen.merchant.presentation.feature.wallet.WalletViewModel
import com.telvifen.merchant.wallet.domain.model.Wallet
import com.telvifen.merchant.wallet.domain.model.WalletPaymentType
import com.telvifen.merchant.wallet.feature.WalletSideEffect

import kotlinx.coroutines.launch

/**
 * Placeholder for an empty transaction history: an illustration, a bold title and a lighter
 * description, all centred horizontally in a full-width column.
 */
@Composable
internal fun ComposeEmptyWalletTransactions() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // contentDescription is null, so accessibility services skip the image and read only the
        // title and description texts below it.
        Image(
            painter = painterResource(R.drawable.ic_no_transactions), contentDescription = null,
            modifier = Modifier
                .padding(top = 60.dp)
                .wrapContentSize(),
            contentScale = ContentScale.Fit,
        )
        Spacer(Modifier.height(26.dp))

        Text(
            text = StringsResource.EmptyTransactions.stringValue(),
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp)
                .fillMaxWidth(),
            color = MaterialTheme.colors.Black,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(12.dp))

        // The description has 48dp side padding against the title's 16dp, so it wraps inside a
        // narrower centred block under the title.
        Text(
            text = StringsResource.EmptyTransactionsDescription.stringValue(),
            modifier = Modifier
                .padding(start = 48.dp, end = 48.dp)
                .fillMaxWidth(),
            color = MaterialTheme.colors.Black,
            fontSize = 14.sp,
            fontWeight = FontWeight.Light,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Puts the wallet header and the paginated payment history in one LazyColumn so they scroll as one
 * list. The caller owns scrollableState, so the caller can also read or drive this list's scroll
 * position.
 */
@Composable
internal fun ComposeMultiTenancyWallet(
    walletViewModel: WalletViewModel,
    walletScreenState: WalletScreenState,
    scrollableState: LazyListState,
    withdrawalCountry: MutableState<Country>,
    onWithdrawClick: () -> Unit,
) {
    // The `!!` throws a NullPointerException when wallets is null, so this composable must only be
    // reached once the state holds a wallet list.
    val wallets = walletScreenState.wallets!!
    LazyColumn(state = scrollableState) {
        item {
            // MultiTenancyWalletItemContent returns a function, which is invoked at once with the
            // LazyItemScope `this` to emit the header row.
            MultiTenancyWalletItemContent(
                withdrawalCountry, wallets, onWithdrawClick, walletScreenState, walletViewModel,
            )(this)
        }

        // History rows come from walletScreenState.paymentHistory. When the pagination helper asks
        // for more, retrieveNextWithdrawalHistory is called, and the rows only change when a new
        // walletScreenState is passed in.
        itemsWithPagination(
            items = walletScreenState.paymentHistory,
            onNextPageRequest = { walletViewModel.retrieveNextWithdrawalHistory() },
        ) { _, paymentHistoryItem ->
            ComposeWalletTransaction(paymentHistoryItem)
        }

        // A trailing 16dp spacer keeps the last transaction row clear of the list's bottom edge.
        item {
            Spacer(Modifier.height(16.dp))
        }
    }
}

/**
 * Card for one wallet's expected profit. It shows a dollar icon, two labels, the pending amount
 * with the wallet country's currency, and a badge with the pending order count.
 */
@Composable
internal fun ComposePendingProfit(wallet: Wallet) {
    // Modifier order sets the spacing. The 10dp vertical padding comes before background, so it
    // acts as a margin outside the rounded orange box. The 15dp padding comes after background, so
    // it insets the content inside the box.
    Column(
        modifier = Modifier
            .padding(vertical = 10.dp)
            .background(TransparentOrange, shape = RoundedCornerShape(20.dp))
            .padding(15.dp),
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start,
    ) {
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            // Background first, then size(45dp), then padding(10dp): the orange tile is 45dp
            // square and the glyph is drawn in the inner 45 − 2×10 = 25dp.
            Icon(
                painter = painterResource(R.drawable.ic_dollar), contentDescription = null,
                modifier = Modifier
                    .background(LightOrange, shape = RoundedCornerShape(10.dp))
                    .size(45.dp)
                    .padding(10.dp),
                tint = Orange,
            )

            Spacer(Modifier.width(20.dp))

            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Text(
                    text = StringsResource.ExpectedProfit.stringValue(),
                    color = Orange,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                )

                Text(
                    text = StringsResource.DeliveredOrdersWithinLastDays.stringValue(),
                    color = TextGrayLight,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                )

                Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                    // The amount is shown as pendingProfit.toString(), so no grouping or decimal
                    // formatting is applied here.
                    Text(
                        text = wallet.pendingProfit.toString(),
                        modifier = Modifier.align(Alignment.CenterVertically),
                        color = MaterialTheme.colors.Black,
                        fontSize = 21.sp,
                        fontWeight = FontWeight.Bold,
                    )

                    // The currency label comes from the wallet's own country, not from the
                    // withdrawal country chosen elsewhere on the screen.
                    Text(
                        text = wallet.country.currency.localizedCurrency(),
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .padding(start = 15.dp),
                        color = MaterialTheme.colors.Black,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                    )

                    // The Box takes all the width left in the row, so aligning the badge CenterEnd
                    // pushes it to the row's trailing edge after the amount and currency.
                    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
                        // XOrders is filled with wallet.pendingOrders as its format argument, and
                        // the result is drawn as an orange pill with 10dp inner padding.
                        Text(
                            text = StringsResource.XOrders.stringValue(wallet.pendingOrders),
                            modifier = Modifier
                                .align(Alignment.CenterEnd)
                                .background(LightOrange, shape = RoundedCornerShape(20.dp))
                                .padding(10.dp),
                            color = Orange,
                            fontSize = 14.sp,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Full-screen error state with the wallet app bar and a centred icon and message. It offers no
 * retry action, so the user can only leave through the app bar.
 */
@Composable
private fun ComposeWalletErrorScreen(controller: NavHostController) {
    Scaffold(
        topBar = {
            ComposeAppBar(LocalizationR.string.my_wallet, controller)
        },
        content = {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart,
            ) {
                Column(
                    modifier = Modifier.align(Alignment.Center),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_wallet_try_later), contentDescription = null,
                        modifier = Modifier
                            .size(60.dp)
                            .padding(15.dp),
                        tint = TextGrayLight,
                    )

                    // A Spacer with padding(16.dp) and no size still takes 16 + 16 = 32dp on each
                    // axis, because padding applies to both sides.
                    Spacer(Modifier.padding(16.dp))

                    Text(
                        text = StringsResource.ThereWasAnErrorTryLater.stringValue(),
                        modifier = Modifier
                            .padding(top = 16.dp, end = 30.dp, start = 30.dp)
                            .fillMaxWidth(),
                        color = TextGrayLight,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        },
    )
}

/**
 * Loading state: the wallet app bar above a progress spinner centred in the remaining space, using
 * the theme's primary colour.
 */
@Composable
private fun ComposeWalletLoadingScreen(controller: NavHostController) {
    Scaffold(
        topBar = {
            ComposeAppBar(LocalizationR.string.my_wallet, controller)
        },
        content = {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator(color = MaterialTheme.colors.primary)
            }
        },
    )
}

/**
 * Horizontal strip of wallet cards, one lazy item per entry in wallets. Every card receives the
 * same withdrawalCountry holder and onWithdrawClick callback.
 */
@Composable
internal fun ComposeWalletsOverview(
    withdrawalCountry: MutableState<Country>,
    wallets: List<Wallet>,
    onWithdrawClick: () -> Unit,
) {
    LazyRow(
        modifier = Modifier.padding(
            bottom = 20.dp
        )
    ) {
        // items(wallets.size) yields an index, and WalletItemContent's returned function is
        // invoked with the item scope and that index `it` along with the full list.
        items(wallets.size) { WalletItemContent(wallets, withdrawalCountry, onWithdrawClick)(this, it) }
    }
}

/**
 * Password gate shown before wallet data. It keeps the typed text locally and hands it to
 * onPasswordSubmitted when the button is pressed.
 */
@Composable
private fun WalletAuthScreen(
    controller: NavHostController,
    state: WalletScreenState,
    onPasswordSubmitted: (String) -> Unit
) {
    Scaffold(
        topBar = {
            ComposeAppBar(LocalizationR.string.my_wallet, controller)
        },
        content = { paddingValues ->
            var value by remember { mutableStateOf(TextFieldValue("")) }
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart,
            ) {
                Column(
                    modifier = Modifier.align(Alignment.Center),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_wallet), contentDescription = null,
                        modifier = Modifier
                            .size(60.dp)
                            .padding(15.dp),
                        tint = LightCyan,
                    )

                    Spacer(Modifier.padding(16.dp))

                    Text(
                        text = StringsResource.EnterPassowrdForWallet.stringValue(),
                        color = LightCyan,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                    )

                    Spacer(Modifier.padding(16.dp))

                    // PasswordVisualTransformation only masks what is drawn. value.text still
                    // holds the plain characters that are submitted.
                    OutlinedTextField(
                        value = value,
                        onValueChange = { value = it },
                        modifier = Modifier
                            .padding(8.dp)
                            .fillMaxWidth(),
                        label = { Text("Password") },
                        placeholder = { Text("Password") },
                        visualTransformation = PasswordVisualTransformation(),
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Password
                        )
                    )

                    Spacer(Modifier.padding(16.dp))

                    // The message fades in and out whenever state.showError changes. WalletScreen
                    // checks showAuthentication before showError, so a state with both set still
                    // lands on this screen with the message visible.
                    AnimatedVisibility(visible = state.showError) {
                        Text(
                            text = "Invalid password",
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(8.dp),
                            color = LightOrange,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium,
                            textAlign = TextAlign.Center,
                        )
                    }

                    // The current text is passed on as it stands, with no check here, so an empty
                    // field is submitted as an empty string.
                    TelvifenButton(
                        onClick = {
                            onPasswordSubmitted.invoke(value.text)
                        },
                        modifier = Modifier
                            .padding(20.dp)
                            .fillMaxWidth()
                    ) {
                        Text(
                            text = "Proceed",
                            color = LightGray,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Medium,
                        )
                    }
                }
            }
        }
    )
}

/**
 * Entry point of the wallet feature. showAuthentication is a nullable flag tested explicitly: true
 * shows the password gate, false shows the wallet, and null with no error shows the loading
 * screen. The error check sits between those two tests.
 */
@Deprecated("Old design, use WalletScreenV2")
@Composable
fun WalletScreen(navController: NavHostController) {
    // The view model is handed this composition's coroutine scope before the state is collected
    // and before initialization runs, so both see the scope already set. Compose cancels that
    // scope when WalletScreen leaves composition.
    val walletViewModel = rememberInstance<WalletViewModel>()
    val coroutineScope = rememberCoroutineScope()
    walletViewModel.scope = coroutineScope
    // collectAsState recomposes this function on every new WalletScreenState, which re-evaluates
    // the branch below.
    val screenState by walletViewModel.state.collectAsState()
    LaunchOnce { initWalletViewModel(walletViewModel) }

    // Order matters. Putting authentication before showError lets the same error flag act as the
    // "Invalid password" message on the gate instead of replacing it with the error screen.
    if (screenState.showAuthentication == true) {
        WalletAuthScreen(navController, screenState) { password ->
            walletViewModel.authWallet(password)
        }
    } else if (screenState.showError) {
        ComposeWalletErrorScreen(navController)
    } else if (screenState.showAuthentication == false) {
        // The effect is keyed on showAuthentication, which is always false inside this branch. The
        // block from RetrieveWalletOnLaunch therefore runs once each time this branch enters
        // composition, for example right after a successful authentication.
        LaunchedEffect(screenState.showAuthentication, block = RetrieveWalletOnLaunch(walletViewModel))
        // Each callback forwards straight to the view model, and onRetry reloads the wallet
        // information.
        WalletScreenInternal(navController,
            walletViewModel,
            screenState,
            {
                walletViewModel.onWithdrawalPhoneNumberChange(it)
            },
            {
                walletViewModel.paymentRequestAcknowledged()
            },
            { amount, type, phoneNumber, currency ->
                walletViewModel.createPaymentRequest(
                    amount,
                    type,
                    phoneNumber,
                    currency
                )
            },
            { walletViewModel.retrieveWalletInformation() })
    } else {
        // Reached when showAuthentication is still null and there is no error, that is, before the
        // view model has decided whether a password is needed.
        ComposeWalletLoadingScreen(navController)
    }

    // Keyed on the view model instance, so the cleanup from ViewModelDisposer runs when
    // WalletScreen leaves composition or when rememberInstance returns a different instance.
    DisposableEffect(walletViewModel) {
        ViewModelDisposer(walletViewModel)
    }
}

/**
 * Builds the wallet content screen: a bottom sheet wrapping a Scaffold, with app bar, snackbar
 * host and body all sharing one sheet state, scroll state and coroutine scope. It also routes
 * view-model side effects to navigation, the sheet and the snackbar handler.
 */
@Composable
private fun WalletScreenInternal(
    controller: NavHostController,
    model: WalletViewModel,
    state: WalletScreenState,
    onWithdrawalPhoneNumberChange: (String) -> Unit,
    onPaymentRequestAcknowledged: () -> Unit,
    onWithdrawalRequest: (Int, WalletPaymentType, String, Currency) -> Unit,
    onRetry: () -> Unit = {}
) {
    // Defaults to Egypt and is passed down as a mutable holder, so children can change which
    // country the withdrawal sheet uses. The sheet reads .value, so it recomposes on each change.
    val withdrawalCountry = remember { mutableStateOf<Country>(Egypt()) }
    val coroutineScope = rememberCoroutineScope()

    val scrollableState = rememberLazyListState()
    val scaffoldState = rememberScaffoldState()
    val modalBottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden
    )
    // The handler is created once. It captures the scope and snackbarHostState, both of which are
    // themselves remembered, so they stay the same across recompositions.
    val handler = remember {
        SnackbarHandler(coroutineScope, scaffoldState.snackbarHostState)
    }

    // Each WalletSideEffect maps to one UI action here. Routes are plain strings, so they must
    // match the destinations registered in the navigation graph.
    model.onSideEffect {
        when (it) {
            is WalletSideEffect.GoToOptIn -> {
                controller.navigate("opt-in-dialog")
            }

            is WalletSideEffect.OpenWithdrawalScreen -> {
                // The currency ISO code is interpolated into the route; for example, a code of EGP
                // navigates to "withdrawal/EGP".
                controller.navigate("withdrawal/${it.currencyIsoCode}")
            }

            is WalletSideEffect.OpenBottomSheet -> coroutineScope.launch {
                // show() and hide() on the sheet state are suspend functions, so they are launched
                // in the composition scope instead of being called directly from the callback.
                modalBottomSheetState.show()
            }

            // CloseBottomSheet and GoBack are matched by equality, not with `is`, so they are
            // singletons, while the other branches test types that carry data.
            WalletSideEffect.CloseBottomSheet -> coroutineScope.launch {
                modalBottomSheetState.hide()
            }

            is WalletSideEffect.ShowMarketDisabledToast -> handler.showErrorSnackbar(
                it.marketDisabledMessage
            )

            WalletSideEffect.GoBack -> {
                // Leaves the wallet by popping the current destination off the back stack.
                controller.popBackStack()
            }
        }
    }

    // The sheet wraps the whole Scaffold, and the same sheet state and scope also go to the body.
    // Both side effects and the body's own controls can therefore open or close the same sheet.
    WithdrawalRequestBottomSheet(
        country = withdrawalCountry.value,
        phoneNumber = state.withdrawalRequestInput.phoneNumber,
        isPhoneNumberValid = state.withdrawalRequestInput.isPhoneNumberValid,
        onPhoneNumberChange = onWithdrawalPhoneNumberChange,
        content = {
            Scaffold(
                modifier = Modifier.statusBarsPadding(),
                scaffoldState = scaffoldState,
                topBar = { WalletAppBarContent(controller, scrollableState)() },
                snackbarHost = { WalletSnackbarHostLambda(handler)(it) },
                content = { paddingValues ->
                    WalletScreenInternalContent(
                        modalBottomSheetState,
                        state,
                        onPaymentRequestAcknowledged,
                        coroutineScope,
                        onRetry,
                        model,
                        scrollableState,
                        withdrawalCountry,
                    )(paddingValues)
                },
            )
        },
        modalBottomSheetState = modalBottomSheetState,
        coroutineScope = coroutineScope,
        onWithdrawalRequest = onWithdrawalRequest,
    )
}
