/*
 * Renders the merchant's product list for a Dukan store with Compose and wires it to
 * DukanProductsPresenter. DukanProductsScreen gets the presenter from Kodein DI, hands it the
 * composition's coroutine scope, collects its state and sends Init; the Scaffold's top bar,
 * snackbar host and body each come from a helper call whose result is then invoked. Actions in
 * each product row become DukanProductsViewEvent values, or switch changes, keyed by the variant's
 * sku. Side effects come back from the presenter through onSideEffect, which turns them into
 * snackbars, an external VIEW intent or navigation to the product's edit route.
 */
package com.telvifen.merchant.feature.stores.dukan

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.telvifen.base.compose.LaunchOnce
import com.telvifen.base.compose.navigation.navigateToScreen
import com.telvifen.base.theme.TelvifenImage
import com.telvifen.circuit.android.onSideEffect
import com.telvifen.design.component.PrimarySwitch
import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.bold
import com.telvifen.design.theme.medium
import com.telvifen.design.theme.regular
import com.telvifen.merchant.R
import com.telvifen.merchant.compose.LoadingDialog
import com.telvifen.merchant.compose.SnackbarHandler
import com.telvifen.merchant.dukan.feature.products.DukanProductsPresenter
import com.telvifen.merchant.dukan.feature.products.DukanProductsScreenState
import com.telvifen.merchant.dukan.feature.products.DukanProductsScreenState.Content.SelectableVariant
import com.telvifen.merchant.dukan.feature.products.DukanProductsSideEffect
import com.telvifen.merchant.dukan.feature.products.DukanProductsViewEvent
import org.kodein.di.compose.localDI
import org.kodein.di.instance

/**
 * Shows a localized label followed by an amount string that the caller has already formatted; only
 * the amount's color is chosen by the caller.
 */
@Composable
private fun Amount(amount: String, textColor: Color, @StringRes labelId: Int) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = stringResource(labelId),
            color = DSTheme.colors.content.main,
            style = DSTheme.typography.caption.medium
        )

        Spacer(Modifier.size(8.dp))

        Text(
            text = amount,
            color = textColor,
            style = DSTheme.typography.body2.bold
        )
    }
}

/**
 * Three 40dp buttons for edit, view and delete, each sending its event with the row's sku. The
 * background is painted before the clip, and the click comes after it, so the ripple stays inside
 * the shape. The padding comes last, so the icon is drawn 8dp inside the box while the whole 40dp
 * stays clickable.
 */
@Composable
private fun ActionButton(
    onEvent: (DukanProductsViewEvent) -> Unit,
    sku: String
) {
    Row(verticalAlignment = Alignment.Top) {
        Icon(
            painter = painterResource(id = R.drawable.ic_edit),
            contentDescription = null,
            tint = DSTheme.colors.main.onPrimary,
            modifier =
            Modifier
                .size(40.dp)
                .background(DSTheme.colors.main.primary, DSTheme.shapes.small)
                .clip(DSTheme.shapes.small)
                .clickable { onEvent(DukanProductsViewEvent.EditProductClick(sku)) }
                .padding(8.dp)
        )

        Spacer(Modifier.size(12.dp))

        Icon(
            painter = painterResource(id = R.drawable.ic_visibility),
            contentDescription = null,
            tint = DSTheme.colors.main.onSecondary,
            modifier =
            Modifier
                .size(40.dp)
                .background(DSTheme.colors.main.secondary, DSTheme.shapes.small)
                .clip(DSTheme.shapes.small)
                .clickable { onEvent(DukanProductsViewEvent.ViewProductClick(sku)) }
                .padding(8.dp)
        )

        Spacer(Modifier.size(12.dp))

        Icon(
            painter = painterResource(id = R.drawable.ic_delete),
            contentDescription = null,
            tint = DSTheme.colors.content.medium,
            modifier =
            Modifier
                .size(40.dp)
                .background(DSTheme.colors.background.light, DSTheme.shapes.small)
                .clip(DSTheme.shapes.small)
                .clickable { onEvent(DukanProductsViewEvent.DeleteProductClick(sku)) }
                .padding(8.dp)
        )
    }
}

/**
 * Declared on RowScope so it can use weight(1f) and take whatever width the parent row leaves
 * beside ActionButton. The switch reports the new checked value together with the sku, and
 * isEnabled decides whether it can be toggled at all.
 */
@Composable
private fun RowScope.SwitchArea(
    isAdded: Boolean,
    isEnabled: Boolean,
    sku: String,
    onAddedChange: (Boolean, String) -> Unit
) {
    Row(
        modifier =
        Modifier
            .weight(1f)
            .border(1.dp, DSTheme.colors.main.primary, DSTheme.shapes.small)
            .padding(horizontal = 10.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weight on the label lets long text wrap instead of pushing the switch out of the
        // bordered box.
        Text(
            text = stringResource(
                if (isAdded) R.string.stores_dukan_edit_store_product_added
                else R.string.stores_dukan_edit_store_product_not_added
            ),
            modifier = Modifier.weight(1f),
            color = DSTheme.colors.content.medium,
            style = DSTheme.typography.caption.regular
        )

        Spacer(Modifier.size(16.dp))

        PrimarySwitch(
            modifier = Modifier,
            isChecked = isAdded,
            isEnabled = isEnabled,
            onCheckedChange = { onAddedChange(it, sku) }
        )
    }
}

/**
 * One product row: image, name and price on top, then the added switch and the action buttons. The
 * buttons go through onEvent, while the switch uses the separate onAddedChange callback.
 */
@Composable
internal fun EligibleProduct(
    onEvent: (DukanProductsViewEvent) -> Unit,
    variant: SelectableVariant,
    onAddedChange: (Boolean, String) -> Unit
) {
    Column (modifier = Modifier.fillMaxWidth().padding(vertical = 20.dp)) {
        // Product image, name, price
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // Clipping comes before the border, so both the image and its outline follow the same
            // rounded shape.
            TelvifenImage(
                imageUrl = variant.image,
                modifier =
                Modifier
                    .size(width = 64.dp, height = 68.dp)
                    .aspectRatio(1f)
                    .clip(DSTheme.shapes.small)
                    .border(1.dp, DSTheme.colors.background.medium, DSTheme.shapes.small)
            )

            Spacer(Modifier.width(8.dp))

            Column {
                Text(
                    text = variant.name,
                    color = DSTheme.colors.content.main,
                    style = DSTheme.typography.caption.medium
                )

                Amount(
                    amount = variant.price,
                    textColor = DSTheme.colors.content.main,
                    labelId = R.string.stores_dukan_edit_store_price
                )
            }
        }

        Spacer(Modifier.size(16.dp))

        // Switch and action buttons
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // ActionButton has a fixed width of 3 × 40dp + 2 × 12dp = 144dp, and with the 18dp
            // spacer that is 162dp in total; SwitchArea's weight gives it all the width that
            // remains.
            SwitchArea(
                isAdded = variant.isAdded,
                isEnabled = variant.isEnabled,
                sku = variant.sku,
                onAddedChange = onAddedChange
            )

            Spacer(Modifier.size(18.dp))

            ActionButton(onEvent = onEvent, sku = variant.sku)
        }

        Spacer(Modifier.size(16.dp))
    }
}

@Composable
fun DukanProductsScreen(navController: NavHostController) {
    val di = localDI()
    // The delegate resolves the presenter from the DI container found in the composition.
    val presenterInstance: DukanProductsPresenter by di.instance()
    // Remembering the first instance keeps recompositions from swapping in a new presenter, so
    // state, scope and side effects all belong to one object.
    val presenter = remember { presenterInstance }
    val coroutineScope = rememberCoroutineScope()
    // rememberCoroutineScope returns the same scope across recompositions and cancels it when the
    // screen leaves the composition. Assigning it here, before the SnackbarHandler is created,
    // means presenter.scope is set when that handler captures it.
    presenter.scope = coroutineScope
    val presenterState =
        presenter.state.collectAsState()
    // Init goes through LaunchOnce rather than being called directly in the body, where it would
    // run again on every recomposition.
    LaunchOnce {
        presenter.onEvent(DukanProductsViewEvent.Init)
    }
    val scaffoldState = rememberScaffoldState()
    // The handler is remembered so snackbars keep using one scope and host state across
    // recompositions.
    val snackbarHandler = remember { SnackbarHandler(presenter.scope, scaffoldState.snackbarHostState) }

    // The body gets the State object itself rather than its value, so it reads the latest
    // presenter state on its own.
    Scaffold(
        modifier = Modifier.statusBarsPadding(),
        scaffoldState = scaffoldState,
        topBar = {
            DukanProductsAppBarContent(navController)()
        },
        snackbarHost = { dukanProductsSnackbarHost ->
            DukanProductsSnackbarContent(snackbarHandler)(dukanProductsSnackbarHost)
        },
        content = { paddingValues ->
            DukanProductsBodyContent(
                state = presenterState,
                presenter = presenter,
            )(paddingValues)
        }
    )

    val context = LocalContext.current
    // Each effect is forwarded together with the snackbar handler, the nav controller and the
    // current Android context.
    presenter.onSideEffect {
        onSideEffect(it, snackbarHandler, navController, context)
    }
}

/**
 * Effects without data are matched by equality, and effects that carry a url or sku are matched
 * with is. Any other effect is ignored.
 */
internal fun onSideEffect(
    effect: DukanProductsSideEffect,
    snackbarHandler: SnackbarHandler,
    navController: NavHostController,
    context: Context
) {
    if (effect == DukanProductsSideEffect.ShowSubmittingError) {
        snackbarHandler.showErrorSnackbar(context.getString(R.string.update_dukan_error_message))
    } else if (effect == DukanProductsSideEffect.ShowSubmittingSuccess) {
        val snackbarMessage = context.getString(R.string.update_dukan_success_message)
        snackbarHandler.showSuccessSnackbar(snackbarMessage)
    } else if (effect is DukanProductsSideEffect.ViewProductInStore) {
        // The store url is opened by whichever app handles ACTION_VIEW for it, such as a browser.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(effect.url))
        context.startActivity(intent)
    } else if (effect is DukanProductsSideEffect.EditProduct) {
        // The edit route is built from the sku; for example, sku A12 gives dukan/products/A12.
        navController.navigateToScreen("dukan/products/${effect.sku}")
    }
}

/**
 * Lays out a header, one item per product and a submit item in a single scrolling list, and shows
 * a blocking loading dialog while a submit is in progress.
 */
@Composable
internal fun Content(
    content: DukanProductsScreenState.Content,
    onEvent: (DukanProductsViewEvent) -> Unit
) {
    LazyColumn(
        modifier =
        Modifier
            .padding(horizontal = 20.dp)
            .padding(bottom = 20.dp)
    ) {
        // The header is the first item, so it scrolls away with the list rather than staying
        // pinned.
        item(content = DukanProductsHeaderItem(content, onEvent))

        // List items
        items(content.products.size, itemContent = EligibleProductItem(content.products, onEvent, content))

        // The submit item comes after every product, so it only shows once the user has scrolled
        // to the end.
        item(content = DukanProductsSubmitItem(content, onEvent))
    }

    // The dialog sits outside the LazyColumn, so it does not scroll and covers the list while
    // isSubmitting is true.
    if (content.isSubmitting) {
        LoadingDialog()
    }
}
