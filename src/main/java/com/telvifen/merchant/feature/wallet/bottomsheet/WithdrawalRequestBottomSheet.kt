/*
 * Shows a modal bottom sheet over the caller's screen content, in which the user types a
 * withdrawal amount, picks a wallet payment type and enters a phone number, then submits. The
 * amount, the dropdown's open flag and the chosen payment type are remembered state held inside
 * the sheet. The phone number and its validity belong to the caller, which receives every edit
 * through onPhoneNumberChange. On submit the sheet is hidden on the caller's coroutine scope. The
 * parsed amount, chosen type, phone number and the country's currency then go to
 * onWithdrawalRequest, or an error toast is shown when the amount does not parse.
 */
package com.telvifen.merchant.feature.wallet.bottomsheet

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telvifen.base.stringValue
import com.telvifen.base.compose.MainTextField
import com.telvifen.base.theme.Black
import com.telvifen.base.theme.Gray
import com.telvifen.base.theme.LightOrange
import com.telvifen.base.theme.Orange
import com.telvifen.base.theme.TelvifenButton
import com.telvifen.country.model.Country
import com.telvifen.country.model.Currency
import com.telvifen.country.model.Egypt
import com.telvifen.merchant.R
import com.telvifen.merchant.feature.country.localizedCurrency
import com.telvifen.merchant.localization.StringsResource
import com.telvifen.merchant.wallet.domain.model.WalletPaymentType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Country defaults to Egypt(). Egypt is the case that gets no conversion hint and no currency
 * suffix on the amount placeholder.
 */
@OptIn(ExperimentalMaterialApi::class)
@Suppress("LongMethod")
@Composable
fun WithdrawalRequestBottomSheet(
    country: Country = Egypt(),
    phoneNumber: String,
    isPhoneNumberValid: Boolean,
    onPhoneNumberChange: (String) -> Unit,
    content: @Composable () -> Unit,
    modalBottomSheetState: ModalBottomSheetState,
    coroutineScope: CoroutineScope,
    onWithdrawalRequest: (Int, WalletPaymentType, String, Currency) -> Unit
) {
    // Decided by a type check, so any Egypt instance counts as Egypt whatever its contents.
    val isEgypt = country is Egypt
    ModalBottomSheetLayout(
        sheetContent = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = StringsResource.WithdrawBalance.stringValue(),
                    modifier = Modifier.align(
                        Alignment.CenterHorizontally
                    )
                )
                Spacer(modifier = Modifier.height(10.dp))
                // Only countries other than Egypt see the orange hint box about amount conversion
                // above the amount field.
                if (!isEgypt) {
                    Row(
                        modifier = Modifier
                            .background(
                                color = LightOrange,
                                shape = RoundedCornerShape(10.dp)
                            )
                            .padding(10.dp),
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        Icon(
                            painterResource(R.drawable.ic_info),
                            contentDescription = null,
                            tint = Orange
                        )
                        Spacer(modifier = Modifier.width(5.dp))
                        Text(
                            text = StringsResource.AmountConversionHint.stringValue(),
                            color = Orange,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Normal
                        )
                    }
                }
                Spacer(modifier = Modifier.height(20.dp))
                // Held as raw text and not checked while typing. It is parsed to a number only
                // when Submit is pressed.
                val amount = remember { mutableStateOf("") }
                val amountKeyBoardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)

                // Built as the AmountToWithdraw text plus, outside Egypt, a space and the
                // localized currency in parentheses, such as "<AmountToWithdraw> (<currency>)".
                // For Egypt the suffix is the empty string, so the plain text is used.
                val label =
                    "${StringsResource.AmountToWithdraw.stringValue()}${if (isEgypt) "" else " (${country.currency.localizedCurrency()})"}"
                MainTextField(
                    modifier = Modifier.fillMaxWidth(),
                    tag = "amount",
                    fieldValue = amount.value,
                    placeholder = label,
                    keyboardOptions = amountKeyBoardOptions,
                    onValueChange = { with(amount) { value = it } }
                )
                Spacer(modifier = Modifier.height(20.dp))
                val expanded = remember { mutableStateOf(false) }

                // Options are all WalletPaymentType constants in declaration order. The first one
                // is preselected, so systemOptions[0] needs the enum to have at least one
                // constant.
                val systemOptions = WalletPaymentType.values()
                // this value holds the selected item
                val selectedOption = remember { mutableStateOf(systemOptions[0]) }
                Text(text = StringsResource.PaymentMethod.stringValue(), fontSize = 14.sp)
                Spacer(modifier = Modifier.height(2.dp))
                // Tapping flips expanded. The dropdown shown below receives this same expanded
                // holder along with the options and selectedOption.
                OutlinedButton(
                    onClick = { expanded.value = !expanded.value },
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.CenterHorizontally)
                ) {
                    // Shows the enum value's toString(), so the visible label depends on how
                    // WalletPaymentType renders as text.
                    Text(
                        text = selectedOption.value.toString(),
                        color = MaterialTheme.colors.Black,
                        fontSize = 14.sp
                    )
                    Icon(
                        Icons.Filled.ArrowDropDown,
                        contentDescription = null,
                        tint = Gray
                    )
                }
                // Gets the same state holders the button uses, so the button label and the
                // dropdown share one expanded flag and one selection.
                WalletPaymentMethods(systemOptions, expanded, selectedOption)
                Spacer(modifier = Modifier.height(20.dp))
                // Controlled by the caller: the shown text is phoneNumber, and edits only reach
                // onPhoneNumberChange. The field changes only when the caller passes a new
                // phoneNumber back in.
                MainTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.CenterHorizontally),
                    tag = "phoneNumber",
                    fieldValue = phoneNumber,
                    placeholder = StringsResource.PhoneNumber.stringValue(),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    isError = !isPhoneNumberValid,
                    onValueChange = onPhoneNumberChange
                )
                Spacer(modifier = Modifier.height(20.dp))
                // Read during composition because the onClick lambda below runs outside
                // composition, where LocalContext cannot be read.
                val context = LocalContext.current
                // Enabled only by isPhoneNumberValid, so an empty or non-numeric amount can still
                // be submitted and is caught at click time. The hide is launched before the amount
                // is parsed, so the sheet closes whether the request is sent or the toast is
                // shown.
                TelvifenButton(
                    onClick = {
                        coroutineScope.launch { modalBottomSheetState.hide() }
                        val requestedAmount = amount.value.toIntOrNull()
                        if (requestedAmount != null) {
                            // Reached only when toIntOrNull gave a number. An empty field, a
                            // decimal like "12.5" or a value past Int range like "3000000000"
                            // yields null and goes to the toast branch. Whatever phoneNumber holds
                            // at click time is sent as is.
                            onWithdrawalRequest(
                                requestedAmount,
                                selectedOption.value,
                                phoneNumber,
                                country.currency
                            )
                        } else {
                            // The message comes from the localization module's Android string
                            // resources through the captured context, not from StringsResource.
                            Toast.makeText(
                                context,
                                context.getString(com.telvifen.merchant.localization.R.string.there_was_an_error),
                                Toast.LENGTH_SHORT
                            )
                                .show()
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.CenterHorizontally),
                    enabled = isPhoneNumberValid
                ) {
                    // The label is white and bold on the TelvifenButton, with its text resolved
                    // from StringsResource like the sheet's other labels.
                    Text(
                        text = StringsResource.Submit.stringValue(),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        color = Color.White
                    )
                }
            }
        },
        modifier = Modifier.statusBarsPadding(),
        sheetState = modalBottomSheetState,
        content = content
    )
}
