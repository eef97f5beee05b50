/*
 * Draws one wallet payment-history entry as a card. The top row shows the payment way, the phone
 * and the amount. The second row shows the date and a status badge whose text comes from
 * getPaymentHistoryStatus. A divider and a labelled reason line follow only for rejected entries
 * that carry a non-empty reason. A preview builds a sample entry so the card can be seen in the
 * IDE.
 */
package com.telvifen.merchant.compose.base

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telvifen.base.stringValue
import com.telvifen.base.theme.Black
import com.telvifen.base.theme.Green
import com.telvifen.base.theme.LightBackgroundGray
import com.telvifen.base.theme.LightGreen
import com.telvifen.base.theme.Red
import com.telvifen.base.theme.TextLightGray
import com.telvifen.base.theme.White
import com.telvifen.country.model.EGP
import com.telvifen.merchant.feature.country.localizedCurrency
import com.telvifen.merchant.localization.StringsResource
import com.telvifen.merchant.wallet.domain.model.PaymentHistory
import com.telvifen.merchant.wallet.domain.model.Status

@Composable
fun ComposeWalletTransaction(paymentHistory: PaymentHistory) {
    // The outer padding adds 10dp above and 10dp below each card, so two cards placed one after
    // another sit 20dp apart and are inset 20dp from each side.
    Card(
        backgroundColor = MaterialTheme.colors.White,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .padding(top = 10.dp, bottom = 10.dp)
    ) {
        Column(
            modifier = Modifier.padding(10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // SpaceBetween pins the payment way to the start and the amount to the end. The phone
            // takes the free space in the middle, with equal gaps on each side.
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = paymentHistory.paymentWay,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium
                )


                // The phone is wrapped in parentheses, so the preview's 12345567890 shows as
                // (12345567890).
                Text(
                    text = "(" + paymentHistory.phone + ")", fontSize = 14.sp,
                    fontWeight = FontWeight.Medium
                )

                // Every entry is shown as a deduction in Red; amount 12 in EGP renders as "- 12 "
                // followed by the localized currency.
                Text(
                    text = "- " + paymentHistory.amount + " " + paymentHistory.currency.localizedCurrency(),
                    color = Red,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )

            }
            Spacer(modifier = Modifier.height(10.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // The date string is shown exactly as stored, with no formatting here.
                // CenterVertically overrides the row's Top alignment for this child, so the date
                // lines up with the middle of the taller, padded badge.
                Text(
                    text = paymentHistory.date,
                    modifier = Modifier.align(Alignment.CenterVertically),
                    color = MaterialTheme.colors.TextLightGray,
                    fontSize = 13.sp
                )

                // Each Status value maps to a string, so the badge is drawn for every entry,
                // UNKNOWN included.
                val backPaymentStatus = getPaymentHistoryStatus(paymentHistory.status)
                // Badge colours are fixed, so every status, REJECTED included, is drawn Green on
                // light Green.
                Text(
                    text = backPaymentStatus,
                    modifier = Modifier
                        .background(
                            LightGreen,
                            shape = RoundedCornerShape(10.dp)
                        )
                        .padding(
                            start = 15.dp,
                            end = 15.dp,
                            top = 5.dp,
                            bottom = 5.dp
                        )
                        .align(Alignment.CenterVertically),
                    color = Green,
                    fontWeight = FontWeight.Medium,
                    fontSize = 12.sp
                )
            }

            // Both checks must pass before the reason block appears. A reason on a non-rejected
            // entry stays hidden, and a rejected entry with a null or empty reason gets no divider
            // or label.
            val reasonText = paymentHistory.rejectReason
            if (!reasonText.isNullOrEmpty() && paymentHistory.status == Status.REJECTED) {
                Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 12.dp),
                    color = MaterialTheme.colors.LightBackgroundGray
                )

                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The label is the localized Reason string followed by " : ", with a 2dp
                    // spacer before the reason text.
                    Text(
                        text = StringsResource.Reason.stringValue() + " : ",
                        fontWeight = FontWeight.Medium,
                        color = MaterialTheme.colors.TextLightGray,
                        fontSize = 14.sp,
                    )

                    Spacer(modifier = Modifier.width(2.dp))

                    Text(
                        text = paymentHistory.rejectReason ?: "",
                        fontWeight = FontWeight.Medium,
                        color = MaterialTheme.colors.Black,
                        fontSize = 14.sp,
                    )
                }
            }
        }
    }
}

@Preview
@Composable
private fun ComposeWalletTransactionPreview() {
    // The sample is SUCCEEDED, so its reject reason is not drawn. It shows the two rows only, with
    // "- 12 " and the localized EGP currency in Red.
    ComposeWalletTransaction(
        paymentHistory = PaymentHistory(
            id = "1234",
            amount = 12,
            paymentWay = "cash",
            status = Status.SUCCEEDED,
            phone = "12345567890",
            currency = EGP,
            date = "Tue. 27 April 2021",
            rejectReason = "lack of information"
        )
    )
}

/**
 * Turns a Status into display text by picking a StringsResource entry and resolving it with
 * stringValue. The when is used as an expression without an else branch, so adding a Status value
 * fails to compile until it gets a mapping here. RECEIVED is shown with the Pending text rather
 * than a text of its own.
 */
@Composable
private fun getPaymentHistoryStatus(status: Status): String {
    val paymentStatus = when (status) {
        Status.REJECTED -> StringsResource.Rejected
        Status.IN_PROGRESS -> StringsResource.InProgress
        Status.SUCCEEDED -> StringsResource.Succeeded
        Status.RECEIVED -> StringsResource.Pending
        Status.RETURNED -> StringsResource.Returned
        Status.PROCESSING -> StringsResource.Processing
        Status.UNKNOWN -> StringsResource.Empty
    }
    return paymentStatus.stringValue()
}
