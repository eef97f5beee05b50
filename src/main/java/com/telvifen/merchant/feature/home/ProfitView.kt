/*
 * Renders the home screen's profit card from a HomeViewState.Profit and reports taps upward as
 * HomeViewEvent values through a callback, keeping no state of its own. Profit picks what to draw:
 * a spinner while loading, nothing on error, and for loaded data either a locked or an unlocked
 * card. Both cards share the icon, title, description, order count and the rounded profitBox
 * styling. The locked card responds only through its password button, while the unlocked card is
 * clickable as a whole and adds a horizontally scrolling row of wallet tiles.
 */
package com.telvifen.merchant.feature.home

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.telvifen.design.component.PrimaryButton
import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.bold
import com.telvifen.design.theme.medium
import com.telvifen.merchant.R
import com.telvifen.merchant.feature.country.FlagImage
import com.telvifen.merchant.home.feature.HomeViewEvent
import com.telvifen.merchant.home.feature.HomeViewState
import com.telvifen.merchant.localization.R as localizationR

/**
 * Shared by the border and background of every wallet tile, so both are drawn with the same
 * rounded outline.
 */
private val WalletBackgroundShape = RoundedCornerShape(10.dp)

@Composable
private fun Description(text: String) {
  Text(text = text, color = DSTheme.colors.content.medium, style = DSTheme.typography.caption.medium)
}

@Composable
private fun LockedProfitContent(orderCount: Int, onEnterPasswordClick: () -> Unit) {
  Row(
    modifier = Modifier.padding(horizontal = 23.dp).profitBox(),
    horizontalArrangement = Arrangement.spacedBy(8.dp),
    verticalAlignment = Alignment.Top,
  ) {
    ProfitIcon()
    // The weight gives this column only the width left after the icon and order count are
    // measured, so the count stays pinned at the row's right edge.
    Column(modifier = Modifier.weight(1f)) {
      Row(
        horizontalArrangement = Arrangement.spacedBy(5.dp),
        verticalAlignment = Alignment.CenterVertically,
      ) {
        Title()
        Icon(
          painter = painterResource(id = R.drawable.ic_lock),
          contentDescription = null,
          tint = DSTheme.colors.main.secondary,
        )
      }
      Description(text = stringResource(id = R.string.home_profit_locked_description))
      Spacer(modifier = Modifier.height(10.dp))
      PrimaryButton(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(id = R.string.home_profit_enter_password_button),
        onClick = onEnterPasswordClick,
      )
    }
    // Sits beside the column rather than under the title, so it lines up with the top of the card.
    OrderCount(orderCount)
  }
}

@Composable
private fun OrderCount(count: Int) {
  // The count is passed as the format argument of the x_orders string.
  Text(text = stringResource(localizationR.string.x_orders, count), style = DSTheme.typography.body2.medium)
}

/**
 * Declared on ColumnScope so the loading spinner can call align and center itself horizontally
 * inside the caller's Column.
 */
@Composable
fun ColumnScope.Profit(profit: HomeViewState.Profit, onViewEvent: (HomeViewEvent) -> Unit) {
  when (profit) {
    is HomeViewState.Profit.Loading ->
      CircularProgressIndicator(modifier = Modifier.align(Alignment.CenterHorizontally).padding(horizontal = 23.dp))
    is HomeViewState.Profit.Loaded ->
      if (profit.isLocked) {
        // profitBox is given no click handler here, so the card surface ignores taps and only the
        // button sends ProfitEnterPasswordClick.
        LockedProfitContent(profit.orderCount) { onViewEvent(HomeViewEvent.ProfitEnterPasswordClick) }
      } else {
        // The whole card is the click target and sends ProfitCardClick.
        UnlockedProfitContent(profit.orderCount, profit.wallets) { onViewEvent(HomeViewEvent.ProfitCardClick) }
      }
    is HomeViewState.Profit.Error -> Unit
  }
}

@Composable
private fun ProfitIcon() {
  Icon(
    painter = painterResource(id = R.drawable.ic_dollar),
    contentDescription = null,
    modifier = Modifier.background(
      color = DSTheme.colors.main.secondary.copy(alpha = 0.11f),
      shape = RoundedCornerShape(10.dp)
    ).size(32.dp).padding(7.dp),
    tint = DSTheme.colors.main.secondary,
  )
}

@Composable
private fun Title() {
  Text(
    text = stringResource(id = R.string.home_profit_title),
    color = DSTheme.colors.main.secondary,
    style = DSTheme.typography.body1.bold,
  )
}

@Composable
private fun UnlockedProfitContent(
  orderCount: Int,
  wallets: List<HomeViewState.Profit.Loaded.Wallet>,
  onClick: () -> Unit,
) {
  Column(
    modifier = Modifier.padding(horizontal = 23.dp).profitBox(onClick),
    verticalArrangement = Arrangement.spacedBy(12.dp),
    horizontalAlignment = Alignment.Start,
  ) {
    Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
      ProfitIcon()
      // The weight lets the title and description wrap within the space left between the icon and
      // the order count.
      Column(modifier = Modifier.weight(1f)) {
        Title()
        Description(text = stringResource(id = R.string.home_profit_unlocked_description))
      }
      OrderCount(orderCount)
    }
    // Scrolls horizontally, so any number of wallets fits without wrapping, and an empty list
    // draws nothing.
    LazyRow(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
      // Each tile is at least 82dp wide, and wider if the amount text needs it.
      items(wallets) { wallet ->
        Column(
          modifier = Modifier.defaultMinSize(minWidth = 82.dp).border(
            color = DSTheme.colors.background.medium,
            width = 1.dp,
            shape = WalletBackgroundShape,
          ).background(DSTheme.colors.background.main, WalletBackgroundShape).padding(12.dp),
          verticalArrangement = Arrangement.spacedBy(15.dp),
          horizontalAlignment = Alignment.CenterHorizontally,
        ) {
          FlagImage(country = wallet.country)
          Text(text = wallet.amount, style = DSTheme.typography.body2.bold)
        }
      }
    }
  }
}

/**
 * With a null handler the receiver is returned unchanged, so no click behavior or ripple is added.
 */
private fun Modifier.optionalClickable(onClick: (() -> Unit)?) = onClick?.let { clickable(onClick = it) } ?: this

/**
 * composed builds the chain inside composition, which lets it read the theme color at the place
 * the modifier is applied.
 */
private fun Modifier.profitBox(onClick: (() -> Unit)? = null) = composed {
  val shape = RoundedCornerShape(15.dp)
  // The clip comes before the background and click handling, so the ripple stays inside the
  // rounded corners. The padding comes last, so the padded area is still part of the click target.
  fillMaxWidth().clip(shape)
    .background(color = DSTheme.colors.main.secondaryContainer.copy(alpha = 0.3f), shape = shape)
    .optionalClickable(onClick).padding(12.dp)
}
