/*
 * Builds the favourites screen in Compose. FavouritesScreen takes a FavouritesPresenter from the
 * Kodein DI container, gives it a coroutine scope and collects its state flow. It sends the
 * presenter's side effects to a SideEffectHandler built from the nav controller, a second scope,
 * the context and the bottom sheet state. The product cards and list rows never change state
 * themselves: they turn taps into FavouritesViewEvent values passed through onEvent. The price
 * editor and the VAT rows only show the values they are given and forward input through callbacks.
 */
package com.telvifen.merchant.feature.favourites

import android.content.Context
import android.widget.Toast
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.telvifen.base.stringValue
import com.telvifen.base.compose.LaunchOnce
import com.telvifen.base.theme.TelvifenButton
import com.telvifen.base.theme.AlmostTransparentWhite
import com.telvifen.base.theme.TextLightGray
import com.telvifen.circuit.android.onSideEffect
import com.telvifen.design.theme.DSTheme
import com.telvifen.merchant.compose.product.ComposeProductCard
import com.telvifen.merchant.compose.product.ScreenSource
import com.telvifen.merchant.countries.domain.VatResult
import com.telvifen.merchant.localization.StringsResource
import com.telvifen.merchant.presentation.feature.favourites.FavouritesPresenter
import com.telvifen.merchant.presentation.feature.favourites.FavouritesScreenState
import com.telvifen.merchant.presentation.feature.favourites.FavouritesSideEffect
import com.telvifen.merchant.presentation.feature.favourites.FavouritesViewEvent
import com.telvifen.merchant.presentation.feature.favourites.ProductVat
import com.telvifen.merchant.presentation.model.DisplayableVariant
import kotlin.collections.chunked
import kotlin.collections.getOrNull
import kotlinx.coroutines.launch
import org.kodein.di.compose.localDI
import org.kodein.di.instance

/**
 * Stateless price editor: the caller owns the text, receives each edit through onPriceChange and
 * must pass the new text back as price, or the field will not change. The number keyboard type
 * only chooses the soft keyboard, so onPriceChange gets the typed text with no filtering.
 */
@Composable
internal fun ComposeProductEditPrice(
  productsProfit: Double,
  price: String,
  onPriceChange: (String) -> Unit,
  onConfirm: () -> Unit,
) {
  Column(modifier = Modifier.padding(20.dp)) {
    Text(
      text = StringsResource.EditProductPrice.stringValue(),
      modifier = Modifier.align(Alignment.CenterHorizontally),
      color = DSTheme.colors.content.main,
      fontSize = 16.sp,
      fontWeight = FontWeight.Medium,
      textAlign = TextAlign.Center,
    )
    Spacer(Modifier.height(20.dp))
    OutlinedTextField(
      value = price,
      onValueChange = onPriceChange,
      modifier = Modifier.fillMaxWidth(),
      label = { Text(StringsResource.ProductPrice.stringValue()) },
      keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
      singleLine = true,
    )
    Spacer(Modifier.height(10.dp))
    Row(verticalAlignment = Alignment.CenterVertically) {
      Text(
        text = StringsResource.ProductProfit.stringValue() + ":",
        color = MaterialTheme.colors.TextLightGray,
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        textAlign = TextAlign.Center,
      )
      // productsProfit is shown through Double.toString, so 10 renders as "10.0", with no currency
      // sign or rounding.
      Text(
        text = productsProfit.toString(),
        modifier = Modifier.padding(horizontal = 10.dp),
        color = MaterialTheme.colors.onBackground,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
      )
    }
    // onConfirm takes no arguments, so the caller must use the price text it already holds.
    TelvifenButton(
      onClick = onConfirm,
      modifier = Modifier.fillMaxWidth(),
    ) {
      Text(StringsResource.Confirm.stringValue())
    }
  }
}

/**
 * Must be called inside a Row: weight(1f) gives every card in that Row an equal share of its
 * width, so two cards split it in half.
 */
@Composable
fun RowScope.FavouriteProductCard(
  product: DisplayableVariant,
  navController: NavHostController,
  onEvent: (FavouritesViewEvent) -> Unit,
) {
  Box(
    modifier = Modifier.weight(1f),
    contentAlignment = Alignment.Center,
  ) {
    // Each card callback wraps one FavouritesViewEvent carrying this product; the favourite
    // callback also forwards the value the card passes in.
    ComposeProductCard(
      product,
      navController,
      true,
      { onEvent(FavouritesViewEvent.EditPriceClick(product)) },
      { onEvent(FavouritesViewEvent.FavouriteProductClick(product, it)) },
      { onEvent(FavouritesViewEvent.AddToCartClick(product)) },
      { onEvent(FavouritesViewEvent.AddToStoreClick(product)) },
      screenSource = ScreenSource.Favourites,
    )
  }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FavouritesScreen(navController: NavHostController) {
  // The presenter is resolved through a lazy delegate and then remembered, so this call site keeps
  // one instance across recompositions.
  val di = localDI()
  val instance: FavouritesPresenter by di.instance<FavouritesPresenter>()
  val handler = remember { instance }
  val coroutineScope = rememberCoroutineScope()
  // The scope is reassigned on every recomposition, but rememberCoroutineScope returns the same
  // scope while this composable stays in the composition, so the presenter keeps one scope that is
  // cancelled when the screen leaves.
  handler.scope = coroutineScope
  val state = handler.state.collectAsState()
  val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
  // A second scope, separate from the one given to the presenter, goes to the side-effect handler
  // together with sheetState.
  val localScope = rememberCoroutineScope()
  LaunchOnce { initFavourites(handler) }
  // The sheet shows content only while the state is Loaded and has a price being edited.
  // Otherwise it stays empty, even if it is shown.
  ModalBottomSheetLayout(
    sheetContent = { FavouritesBottomSheetBody(state, handler) },
    sheetState = sheetState,
  ) {
    FavouritesScreenBody(state, handler, navController)
  }
  val context: Context = LocalContext.current
  // Registered on each composition with a new SideEffectHandler built from the current nav
  // controller, local scope, context and sheet state.
  handler.onSideEffect(SideEffectHandler(navController, localScope, context, sheetState))
}

/**
 * Optional country caption, the quantity discount banner, discounted products, then the remaining
 * products, all two per row.
 */
@Composable
internal fun FavouritesScreenContent(
  controller: NavHostController,
  loaded: FavouritesScreenState.Loaded,
  onEvent: (FavouritesViewEvent) -> Unit,
) {
  // Two products per row; the second slot is empty for an odd count. it[0] always exists because
  // chunked never yields an empty chunk.
  val discountPairs = loaded.variantsWithDiscount.chunked(2).map { Pair(it[0], it.getOrNull(1)) }
  // Example: five variants chunk into [a,b], [c,d] and [e], giving three rows with the last pair
  // (e, null).
  val variantPairs = loaded.variants.chunked(2).map { Pair(it[0], it.getOrNull(1)) }
  LazyColumn(Modifier.fillMaxHeight()) {
    // The country caption is emitted only when a country is selected.
    loaded.selectedCountry?.let { selectedCountry ->
      item { with(CountryCaption(selectedCountry)) { Content() } }
    }
    // The quantity discount row is always present and gets the whole loaded state, so it comes
    // second when a country caption exists and first otherwise.
    item { with(QuantityDiscountItem(loaded, onEvent)) { Content() } }
    // Discounted products come first, then the remaining products, with the same pairing.
    items(discountPairs.size) { with(FavouriteRowItem(discountPairs, controller, onEvent)) { invoke(it) } }
    // Same pattern as the discounted rows, but through FavouriteRowItemAlt over variantPairs.
    items(variantPairs.size) { with(FavouriteRowItemAlt(variantPairs, controller, onEvent)) { invoke(it) } }
  }
  // The tinted box comes after the list in the caller's layout, so it covers the list only when
  // that layout stacks its children; the list stays composed underneath.
  if (loaded.showUpdatingProducts) {
    Box(
      Modifier
        .fillMaxHeight()
        .fillMaxWidth()
        .background(AlmostTransparentWhite),
    )
  }
}

/**
 * Shows VAT and net profit only when the country result is VatResult.Supported and vat belongs to
 * this variant, matched by businessId against productId; otherwise the block animates out.
 */
@Composable
private fun ColumnScope.ProfitVat(
  result: VatResult,
  variant: DisplayableVariant,
  vat: ProductVat,
) {
  // This spacer sits outside AnimatedVisibility, so the 20 dp gap stays even while the VAT block
  // is hidden.
  Spacer(Modifier.height(20.dp))
  AnimatedVisibility(
    visible = result is VatResult.Supported && variant.businessId == vat.productId,
  ) {
    Column {
      Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
          text = StringsResource.ProfitVat.stringValue() + ":",
          color = MaterialTheme.colors.TextLightGray,
          fontSize = 16.sp,
          fontWeight = FontWeight.Normal,
          textAlign = TextAlign.Center,
        )
        // vat.vat and vat.netProfit are already strings and are shown exactly as given, unlike the
        // profit in ComposeProductEditPrice, which is formatted from a Double.
        Text(
          text = vat.vat,
          modifier = Modifier.padding(horizontal = 10.dp),
          color = MaterialTheme.colors.onBackground,
          fontSize = 16.sp,
          fontWeight = FontWeight.Bold,
          textAlign = TextAlign.Center,
        )
      }
      Spacer(Modifier.height(20.dp))
      Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
          text = StringsResource.NetProfit.stringValue() + ":",
          color = MaterialTheme.colors.TextLightGray,
          fontSize = 16.sp,
          fontWeight = FontWeight.Normal,
          textAlign = TextAlign.Center,
        )
        // The secondaryVariant colour sets net profit apart from the VAT figure above it.
        Text(
          text = vat.netProfit,
          modifier = Modifier.padding(horizontal = 10.dp),
          color = MaterialTheme.colors.secondaryVariant,
          fontSize = 16.sp,
          fontWeight = FontWeight.Bold,
          textAlign = TextAlign.Center,
        )
      }
    }
  }
}
