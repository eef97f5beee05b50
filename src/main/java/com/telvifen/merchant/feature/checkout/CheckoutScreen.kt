/*
 * Builds the checkout screen in Jetpack Compose. A presenter is resolved from the Kodein container
 * and its state flow is collected, so the screen shows either a loading screen or the loaded
 * checkout content. The loaded content has four parts: customer details (or a prompt to add them),
 * an order summary, a submit button, and error or order-placed dialogs that appear when the state
 * carries them. User actions go back to the presenter as CheckoutViewEvent values through onEvent,
 * so the composables hold no order logic beyond the order-placed dialog flag. One-off effects go
 * through a SideEffectHandler built from the nav controller, context and a resolved error string.
 */
package com.telvifen.merchant.feature.checkout

import android.annotation.SuppressLint
import android.widget.Toast
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Error
import androidx.compose.runtime.Composable
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavHostController
import com.telvifen.base.compose.LaunchOnce
import com.telvifen.base.stringValue
import com.telvifen.base.theme.ErrorRed
import com.telvifen.base.theme.LightCyan
import com.telvifen.base.theme.Red
import com.telvifen.base.theme.TelvifenButton
import com.telvifen.base.theme.TelvifenTheme
import com.telvifen.base.theme.Black
import com.telvifen.base.theme.DarkGray
import com.telvifen.base.theme.TextLightGray
import com.telvifen.base.theme.White
import com.telvifen.base.theme.WhiteSmoke
import com.telvifen.checkout.domain.model.CustomerDetails
import com.telvifen.circuit.android.onSideEffect
import com.telvifen.merchant.ComposeAppBar
import com.telvifen.merchant.compose.base.ComposeLoadingScreen
import com.telvifen.merchant.compose.base.TelvifenDialog
import com.telvifen.merchant.countries.domain.VatResult
import com.telvifen.merchant.feature.country.localizedCurrency
import com.telvifen.merchant.localization.R
import com.telvifen.merchant.localization.StringsResource
import com.telvifen.merchant.presentation.feature.checkout.CheckoutPresenter
import com.telvifen.merchant.presentation.feature.checkout.CheckoutScreenState
import com.telvifen.merchant.presentation.feature.checkout.CheckoutSideEffect
import com.telvifen.merchant.presentation.feature.checkout.CheckoutViewEvent
import org.kodein.di.compose.localDI
import org.kodein.di.instance

/**
 * Entry composable for the checkout route. It connects the presenter's lifetime and state to this
 * composition, and picks what to draw from the current CheckoutScreenState.
 */
@Composable
fun CheckoutScreen(navController: NavHostController) {
    val di = localDI()
    val instance: CheckoutPresenter by di.instance()
    // The delegated property is read only inside remember. So the presenter is resolved on the
    // first composition, and the same object is reused on every recomposition after that.
    val presenter = remember { instance }
    // rememberCoroutineScope returns the same scope across recompositions and cancels it when
    // CheckoutScreen leaves the composition. Work the presenter launches in it therefore ends with
    // the screen.
    val scope = rememberCoroutineScope()
    // The scope is assigned in the body, so it runs again on every recomposition. It is always set
    // before the Init event below is sent.
    presenter.scope = scope
    // collectAsState triggers recomposition whenever the presenter's state emits, which re-runs
    // the when below.
    val state = presenter.state.collectAsState()
    // Init is sent from LaunchOnce and not straight from the body. The body runs again on every
    // recomposition, while Init is meant as a start-up event.
    LaunchOnce {
        presenter.onEvent(CheckoutViewEvent.Init)
    }
    // Only Loading and Loaded draw anything here. Any other state draws nothing in this branch.
    when (val screenState = state.value) {
        CheckoutScreenState.Loading -> ComposeLoadingScreen()
        is CheckoutScreenState.Loaded -> CheckoutScreenContent(
            screenState,
            presenter::onEvent,
        )
        else -> {}
    }
    // The context and the error string are read here because stringResource and LocalContext are
    // composable reads. A handler invoked later, outside composition, could not call them itself.
    val context = LocalContext.current
    val errorMessage = stringResource(R.string.there_was_an_error_try_later)
    presenter.onSideEffect(SideEffectHandler(navController, context, errorMessage))
}

/**
 * The lint suppression is there because the Scaffold content lambda below ignores the padding
 * value that Scaffold passes in. Stateless body of the loaded screen: it draws only from the given
 * Loaded state and reports clicks through onEvent.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
internal fun CheckoutScreenContent(
    state: CheckoutScreenState.Loaded,
    onEvent: (CheckoutViewEvent) -> Unit
) {
    val totalProductsPrice = state.checkoutOverview.totalProductsPrice
    val totalProfit = state.checkoutOverview.totalProfit
    val profitVat = state.checkoutOverview.profitVat
    val netProfit = state.checkoutOverview.netProfit
    val scaffoldState: ScaffoldState = rememberScaffoldState()
    // Remembered flag handed to the order-placed dialog as a MutableState, so the dialog and this
    // screen read and write the same value.
    val showDialog = remember { mutableStateOf(false) }
    // The order-placed dialog is composed only while the state holds a placedOrderId. Its button
    // sends GoToOrderClick carrying that same id.
    state.placedOrderId?.let { orderId ->
        OrderPlacedScreen(
            showDialog,
            orderId
        ) {
            onEvent(
                CheckoutViewEvent.GoToOrderClick(orderId)
            )
        }
        // Set on each composition that has an order id, so the flag stays true for as long as the
        // state carries one.
        showDialog.value = true
    }
    // One scroll state is shared by the column's verticalScroll and the app bar's scrollableState,
    // so the bar sees the same scroll position as the content.
    val scrollState = rememberScrollState()
    Scaffold(
        modifier = Modifier.statusBarsPadding(),
        scaffoldState = scaffoldState,
        topBar = {
            ComposeAppBar(
                appBarTitle = R.string.checkout,
                onBackClicked = BackClickAction(onEvent),
                scrollableState = scrollState,
            )
        }
    ) {
        // SpaceBetween places the customer section and the order section as two blocks inside a
        // scrollable column.
        Column(
            Modifier
                .fillMaxHeight()
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = StringsResource.CustomerDetails.stringValue(),
                    modifier = Modifier
                        .padding(
                            start = 20.dp,
                            end = 20.dp,
                            top = 20.dp
                        )
                        .fillMaxWidth(),
                    color = MaterialTheme.colors.DarkGray,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                // WithCustomerDetails returns Unit, so the let block never yields null. The elvis
                // fallback EmptyCustomerDetails therefore runs only when customerDetails itself is
                // null.
                state.customerDetails?.let { customerDetails ->
                    WithCustomerDetails(
                        customerDetails,
                        state.isEditCustomerDetailsEnabled,
                        state.isDeleteCustomerDetailsEnabled,
                        { onEvent(CheckoutViewEvent.EditCustomerClick) },
                        { onEvent(CheckoutViewEvent.DeleteCustomerDetailsClick) },
                    )
                } ?: EmptyCustomerDetails(
                    EditCustomerClickSecondAction(onEvent),
                )
            }
            Column(
                modifier = Modifier.padding(horizontal = 20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Thin divider that separates the customer block from the order summary.
                Divider(
                    modifier = Modifier
                        .padding(vertical = 20.dp)
                        .fillMaxWidth(),
                    color = MaterialTheme.colors.WhiteSmoke,
                    thickness = 1.dp
                )
                Text(
                    text = StringsResource.OrderDetails.stringValue(),
                    color = MaterialTheme.colors.DarkGray,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                Spacer(Modifier.height(15.dp))
                Row(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top,
                ) {
                    Text(
                        text = StringsResource.ProductPrice.stringValue(),
                        color = MaterialTheme.colors.TextLightGray,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold
                    )
                    // Each amount is printed as the raw value, a space, and the localized currency
                    // label. For example, a totalProductsPrice of 250 shows as "250" followed by
                    // that label.
                    Text(
                        text = "$totalProductsPrice ${state.checkoutOverview.currency.localizedCurrency()}",
                        color = MaterialTheme.colors.primary,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
                Spacer(Modifier.height(15.dp))
                Row(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top,
                ) {
                    Text(
                        text = StringsResource.ProductsProfit.stringValue(),
                        color = MaterialTheme.colors.TextLightGray,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Text(
                        text = "$totalProfit ${state.checkoutOverview.currency.localizedCurrency()}",
                        color = MaterialTheme.colors.onBackground,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
                // The VAT row is shown only while state.vat is VatResult.Supported, and it
                // animates in or out when vat switches to or from that case. Its content comes
                // from ProfitVatContent with profitVat and the whole state.
                AnimatedVisibility(
                    visible = state.vat is VatResult.Supported,
                    content = ProfitVatContent(
                        profitVat,
                        state,
                    )
                )
                Spacer(Modifier.height(15.dp))
                Row(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top,
                ) {
                    Text(
                        text = StringsResource.NetProfit.stringValue(),
                        color = MaterialTheme.colors.TextLightGray,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Text(
                        text = "$netProfit ${state.checkoutOverview.currency.localizedCurrency()}",
                        color = MaterialTheme.colors.secondaryVariant,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
                Spacer(Modifier.height(15.dp))
                Row(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top,
                ) {
                    Text(
                        text = StringsResource.DeliveryFees.stringValue(),
                        color = MaterialTheme.colors.TextLightGray,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold
                    )
                    // A null deliveryFee shows the NotCalculatedYet text instead of an amount. A
                    // fee of 30 shows as "30" plus the currency label.
                    Text(
                        text = state.deliveryFee?.let { "$it ${state.checkoutOverview.currency.localizedCurrency()}" }
                            ?: StringsResource.NotCalculatedYet.stringValue(),
                        color = MaterialTheme.colors.onBackground,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
                Spacer(Modifier.height(15.dp))
                Row(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top,
                ) {
                    Text(
                        text = StringsResource.Cod.stringValue(),
                        color = MaterialTheme.colors.DarkGray,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold
                    )
                    // Cash to collect follows the same rule as the delivery fee: null shows
                    // NotCalculatedYet, and a value shows with the currency label. It uses the
                    // primary colour and a larger font than the other amounts.
                    Text(
                        text = state.cashToCollect?.let { "$it ${state.checkoutOverview.currency.localizedCurrency()}" }
                            ?: StringsResource.NotCalculatedYet.stringValue(),
                        color = MaterialTheme.colors.primary,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
                Spacer(Modifier.height(10.dp))
                // Both the enabled flag and the loading flag come from the state, so the presenter
                // alone decides when the order can be submitted.
                TelvifenButton(
                    modifier = Modifier.fillMaxWidth(),
                    enabled = state.isSubmitOrderButtonEnabled,
                    isLoading = state.isSubmitButtonLoading,
                    onClick = { onEvent(CheckoutViewEvent.SubmitOrderClick) }
                ) {
                    Text(text = StringsResource.SubmitOrder.stringValue())
                }
                // Bottom spacing so the submit button does not sit against the end of the
                // scrollable content.
                Spacer(Modifier.height(20.dp))
            }
        }
        // The error dialog is composed whenever state.error is non-null. It disappears only once
        // the presenter clears the error, presumably after ErrorOkClick.
        state.error?.let { error ->
            ErrorDialog(
                error,
                { onEvent(CheckoutViewEvent.ErrorOkClick) },
            )
        }
    }
}

@Preview
@Composable
@InternalComposeApi
private fun CheckoutScreenPreview() {
    TelvifenTheme {
    }
}

/**
 * Preview of the empty customer card with a click handler that does nothing.
 */
@Preview
@Composable
@InternalComposeApi
private fun CheckoutScreenEmptyCustomerDetailsPreview() {
    TelvifenTheme {
        EmptyCustomerDetails(onEditCustomerClick = {})
    }
}

/**
 * Modal error dialog. Back presses and outside taps do not dismiss it, so the only way out is the
 * Ok button, which runs onOkClick.
 */
@Composable
private fun ErrorDialog(error: CheckoutScreenState.Error, onOkClick: () -> Unit) {
    TelvifenDialog(
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
        ),
    ) {
        Column(
            modifier = Modifier
                .wrapContentSize()
                .padding(32.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top,
            ) {
                Icon(
                    Icons.Filled.Error, null,
                    tint = ErrorRed
                )
                Spacer(Modifier.width(10.dp))
                // The fallback text is resolved before the when, so it is ready if an Other error
                // carries no message.
                val defaultMessage = StringsResource.SomethingWentWrong.stringValue()
                Text(
                    text = when (error) {
                        // Because this when is used as an expression it must be exhaustive, so
                        // SpamBehavior and Other cover every Error case. SpamBehavior maps to a
                        // dedicated string resource. Other uses its own errorMessage, or the
                        // default text when that message is null.
                        CheckoutScreenState.Error.SpamBehavior -> stringResource(
                            R.string.order_placement_spam_behavior_error_message
                        )
                        is CheckoutScreenState.Error.Other -> error.errorMessage
                            ?: defaultMessage
                    },
                    color = MaterialTheme.colors.TextLightGray,
                    fontSize = 16.sp,
                )
            }
            Spacer(Modifier.height(20.dp))
            TelvifenButton(
                onClick = onOkClick,
            ) {
                Text(text = StringsResource.Ok.stringValue())
            }
        }
    }
}

/**
 * Dialog confirming a placed order. It is bound to the shared showDialog flag and cannot be
 * dismissed by back press or an outside tap, so leaving it goes through onGoToOrderClick.
 */
@Composable
private fun OrderPlacedScreen(
    showDialog: MutableState<Boolean>,
    orderId: String,
    onGoToOrderClick: () -> Unit
) {
    TelvifenDialog(
        showDialog,
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
        ),
    ) {
        Column(
            modifier = Modifier
                .padding(20.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(Icons.Filled.Check, null, tint = LightCyan)
            Spacer(Modifier.height(20.dp))
            // The placed-order text and the id are joined with a space. For example, id A123 shows
            // as the OrderPlaced text followed by " A123".
            Text(
                text = "${StringsResource.OrderPlaced.stringValue()} $orderId",
                color = MaterialTheme.colors.Black,
                fontSize = 16.sp,
            )
            Spacer(Modifier.height(20.dp))
            TelvifenButton(
                onClick = onGoToOrderClick,
            ) {
                Text(text = StringsResource.GoToOrder.stringValue())
            }
        }
    }
}

/**
 * Card showing a saved customer's name, address, province location, phone numbers and notes, with
 * Edit and Delete buttons. The enabled state of each button is passed in from the presenter's
 * state.
 */
@Composable
private fun WithCustomerDetails(
    details: CustomerDetails,
    isEditCustomerDetailsEnabled: Boolean,
    isDeleteCustomerDetailsEnabled: Boolean,
    onEditCustomerClick: () -> Unit,
    onDeleteCustomerDetailsClick: () -> Unit,
) {
    Card(
        modifier = Modifier
            .padding(start = 20.dp, top = 10.dp, end = 20.dp, bottom = 20.dp)
            .fillMaxWidth(),
        shape = RoundedCornerShape(10),
        border = BorderStroke(1.dp, MaterialTheme.colors.WhiteSmoke)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = details.fullName,
                color = MaterialTheme.colors.DarkGray,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
            Text(
                text = details.address,
                modifier = Modifier.padding(top = 5.dp),
                color = MaterialTheme.colors.TextLightGray,
                fontSize = 12.sp,
            )
            Text(
                text = details.province.location,
                modifier = Modifier.padding(top = 5.dp),
                color = MaterialTheme.colors.TextLightGray,
                fontSize = 12.sp,
            )
            // Both phone numbers are joined with " - ", so 0100 and 0111 show as "0100 - 0111".
            Text(
                text = "${details.phoneNumber} - ${details.phoneNumber2}",
                modifier = Modifier.padding(top = 5.dp),
                color = MaterialTheme.colors.TextLightGray,
                fontSize = 12.sp,
            )
            // The "Notes: " label is a fixed literal, not a string resource, so it is not
            // localized the way the other labels are.
            Text(
                text = "Notes: ${details.notes}",
                modifier = Modifier.padding(top = 5.dp),
                color = MaterialTheme.colors.TextLightGray,
                fontSize = 12.sp,
            )
            Spacer(Modifier.height(20.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 5.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // weight(1f) makes the Edit button take all row width left over after the spacer
                // and the Delete button, which keeps its own content size.
                Button(
                    onClick = onEditCustomerClick,
                    modifier = Modifier
                        .weight(1f)
                        .defaultMinSize(minHeight = 45.dp),
                    shape = RoundedCornerShape(30.dp),
                    enabled = isEditCustomerDetailsEnabled
                ) {
                    Text(
                        text = StringsResource.EditCustomer.stringValue(),
                        color = MaterialTheme.colors.White,
                        fontSize = 14.sp,
                    )
                }
                Spacer(Modifier.width(10.dp))
                // The Delete button gets a red background with white content, so it stands apart
                // from the Edit button beside it.
                TelvifenButton(
                    onClick = onDeleteCustomerDetailsClick,
                    modifier = Modifier,
                    enabled = isDeleteCustomerDetailsEnabled,
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = Red,
                        contentColor = MaterialTheme.colors.White,
                    )
                ) {
                    Text(text = StringsResource.Delete.stringValue())
                }
            }
        }
    }
}

/**
 * Placeholder card shown when no customer details exist. Tapping anywhere on the card and tapping
 * its button both call onEditCustomerClick, which in CheckoutScreenContent is
 * EditCustomerClickSecondAction(onEvent).
 */
@Composable
private fun EmptyCustomerDetails(
    onEditCustomerClick: () -> Unit
) {
    Card(
        modifier = Modifier
            .padding(start= 20.dp, top = 10.dp, end = 20.dp, bottom = 20.dp)
            .clickable { onEditCustomerClick() }
            .fillMaxWidth(),
        shape = RoundedCornerShape(30),
        border = BorderStroke(1.dp, MaterialTheme.colors.WhiteSmoke)
    ) {
        Column(
            modifier = Modifier
                .padding(start= 20.dp, top = 25.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = StringsResource.CustomerDetails.stringValue(),
                color = MaterialTheme.colors.DarkGray,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(Modifier.height(5.dp))
            Text(
                text = StringsResource.CustomerDetailsMessage.stringValue(),
                color = MaterialTheme.colors.TextLightGray,
                fontSize = 12.sp,
            )
            Spacer(Modifier.height(10.dp))
            // The button calls the same callback as the card's clickable. The bottom padding keeps
            // it off the card's rounded edge.
            TelvifenButton(
                modifier = Modifier
                    .padding(bottom = 15.dp)
                    .align(Alignment.Start),
                onClick = { onEditCustomerClick() },
            ) {
                Text(text = StringsResource.AddCustomerDetails.stringValue())
            }
        }
    }
}
