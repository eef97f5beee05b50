/*
 * Renders one wallet of a lazy list as a bordered card. The card shows a flag, the possible
 * withdrawal profit with its currency, a withdraw button and the pending profit below. The class
 * serves as the lazy list's item content lambda: it receives the item scope and index and looks
 * the wallet up in its own list. The button's click action is built by WalletCountrySelectAction
 * from the shared withdrawal-country state, this wallet and the withdraw callback.
 */
package com.telvifen.merchant.feature.wallet

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telvifen.base.stringValue
import com.telvifen.base.theme.BorderColor
import com.telvifen.base.theme.LightCyan
import com.telvifen.country.model.Country
import com.telvifen.merchant.feature.country.FlagImage
import com.telvifen.merchant.feature.country.localizedCurrency
import com.telvifen.merchant.localization.StringsResource
import com.telvifen.merchant.wallet.domain.model.Wallet

/**
 * withdrawalCountry is a MutableState shared with the caller, so anything the click action writes
 * to it is seen by every reader of that state.
 */
class WalletItemContent(
    private val items: List<Wallet>,
    private val withdrawalCountry: MutableState<Country>,
    private val onWithdrawClick: () -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(itemScope: LazyItemScope, index: Int) {
        val it = index
        // items must hold every index the lazy list passes in; with three list items but two
        // wallets, index 2 throws IndexOutOfBoundsException.
        val item = items[it]
        // Modifier order sets the layout: width is 90% of the list's viewport, and
        // fillParentMaxWidth is only reachable through the item scope. The 10dp start and 15dp end
        // padding is taken out of that width outside the border, and the inner 15dp keeps the
        // content off the 20dp rounded edge.
        Column(
            with(itemScope) { Modifier.fillParentMaxWidth(0.9f) }
                .padding(start = 10.dp, end = 15.dp)
                .border(1.dp, MaterialTheme.colors.BorderColor, RoundedCornerShape(20.dp))
                .padding(15.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The flag is fixed at 40dp and then clipped, so the circle matches those final
                // bounds.
                FlagImage(

                    country = item.country,

                    modifier = Modifier
                        .size(40.dp)
                        .clip(CircleShape),

                )

                Spacer(Modifier.width(15.dp))

                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = StringsResource.PossibleWithdrawProfit.stringValue(),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium
                    )
                    // Amount and currency are each centered vertically within the row, so their
                    // different font sizes (21sp and 14sp) still line up. The amount is shown
                    // exactly as profit's toString gives it, with no formatting here.
                    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                        Text(
                            text = item.profit.toString(),
                            modifier = Modifier.align(Alignment.CenterVertically),
                            color = LightCyan,
                            fontSize = 21.sp,
                            fontWeight = FontWeight.Bold
                        )
                        Text(
                            text = item.country.currency.localizedCurrency(),
                            modifier = Modifier.align(Alignment.CenterVertically)
                                .padding(start = 5.dp),
                            color = LightCyan,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium
                        )
                    }
                }
            }
            Spacer(Modifier.height(20.dp))

            // A new WalletCountrySelectAction is built on each recomposition and bound to this
            // row's wallet, so each button acts on its own item.
            Button(
                onClick = WalletCountrySelectAction(withdrawalCountry, item, onWithdrawClick),
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(20.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = LightCyan),
                content = { Text(text = StringsResource.WithdrawBalance.stringValue()) }
            )
            // Called inside the card's column, so the pending profit appears below the button and
            // within the same border.
            ComposePendingProfit(item)
        }
    }
}
