/*
 * Renders a withdrawal request form: an amount field, a payment-method picker, a phone-number
 * field and a submit button. The amount and the chosen method live in remembered state inside
 * WithdrawalRequestBottomSheetV2. The phone number and its validity come from the caller, which
 * receives edits through onPhoneNumberChange. The picker button toggles a shared expanded flag,
 * and WalletPaymentMethods reads that flag to show a single-select dialog, writes the chosen item
 * into the shared selection and clears the flag on dismissal. Submitting parses the amount and
 * passes amount, method, phone and the country's currency to onWithdrawalRequest.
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telvifen.base.compose.MainTextField
import com.telvifen.base.compose.SingleSelectDialog
import com.telvifen.base.stringValue
import com.telvifen.base.theme.Gray
import com.telvifen.base.theme.LightOrange
import com.telvifen.base.theme.Orange
import com.telvifen.base.theme.TelvifenButton
import com.telvifen.base.theme.Black
import com.telvifen.country.model.Country
import com.telvifen.country.model.Currency
import com.telvifen.country.model.Egypt
import com.telvifen.merchant.R
import com.telvifen.merchant.feature.country.localizedCurrency
import com.telvifen.merchant.localization.StringsResource
import com.telvifen.merchant.wallet.domain.model.WalletPaymentType

/**
 * Both state holders belong to the caller, so the open flag and the selection survive this
 * composable leaving and re-entering composition. While expanded is false, nothing is drawn.
 */
@Composable
fun WalletPaymentMethods(
    items: Array<WalletPaymentType>,
    expanded: MutableState<Boolean>,
    selectedItem: MutableState<WalletPaymentType>
) {
    if (expanded.value) {
        val disabledParenthesized = StringsResource.DisabledParentheized.stringValue()
        // defaultSelected is -1 when the current selection is not in items. Only an item whose
        // text is exactly one space gets the disabled label appended. Submitting writes the item
        // into selectedItem, while only onDismissRequest resets expanded.
        SingleSelectDialog(
            title = StringsResource.PaymentMethod.stringValue(),
            optionsList = items,
            defaultSelected = items.indexOf(selectedItem.value),
            stringFromItem = { "$it ${if (it.toString() == " ") disabledParenthesized else ""}" },
            onSubmitButtonClick = { selectedItem.value = it },
            onDismissRequest = { expanded.value = false })
    }
}

/**
 * withdrawalCountry defaults to Egypt, which hides the conversion hint and the currency suffix.
 * Its currency is still the one passed to onWithdrawalRequest, for Egypt as for any other country.
 */
@ExperimentalMaterialApi
@Composable
fun WithdrawalRequestBottomSheetV2(
    withdrawalCountry: Country = Egypt(),
    phoneNumber: String,
    isPhoneNumberValid: Boolean,
    onPhoneNumberChange: (String) -> Unit,
    onWithdrawalRequest: (Int, WalletPaymentType, String, Currency) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = StringsResource.WithdrawBalance.stringValue(),
            modifier = Modifier.align(Alignment.CenterHorizontally)
        )
        Spacer(modifier = Modifier.height(10.dp))
        // Any country other than Egypt gets an orange notice with the conversion hint above the
        // amount field.
        if (withdrawalCountry !is Egypt) {
            Row(
                modifier = Modifier
                    .background(
                        color = LightOrange,
                        shape = RoundedCornerShape(10.dp)
                    )
                    .padding(10.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_info),
                    contentDescription = null,
                    tint = Orange
                )
                Spacer(modifier = Modifier.width(5.dp))
                Text(
                    text = StringsResource.AmountConversionHint.stringValue(),
                    fontSize = 13.sp,
                    color = Orange,
                    fontWeight = FontWeight.Normal,
                )
            }
        }
        Spacer(modifier = Modifier.height(20.dp))
        // The typed amount is held as raw text and survives recomposition. Unlike the phone
        // number, it is never reported to the caller until submit.
        val withdrawalRequest = remember {
            mutableStateOf("")
        }

        // For a country other than Egypt, the placeholder reads the amount label followed by the
        // localized currency in parentheses.
        MainTextField(
            modifier = Modifier
                .fillMaxWidth(),
            tag = "amount",
            fieldValue = withdrawalRequest.value,
            placeholder = StringsResource.AmountToWithdraw.stringValue() + "${if (withdrawalCountry is Egypt) "" else " (${withdrawalCountry.currency.localizedCurrency()})"}",
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number
            ),
            onValueChange = { newValue ->
                withdrawalRequest.value = newValue
            }
        )
        Spacer(modifier = Modifier.height(20.dp))
        val isExpanded = remember { mutableStateOf(false) }
        // The picker lists every WalletPaymentType, and the selection starts at the first one, so
        // the type must have at least one entry.
        val paymentMethods = WalletPaymentType.values()
        val selectedPaymentMethod = remember {
            mutableStateOf(
                paymentMethods[0]
            )
        }
        Text(
            text = StringsResource.PaymentMethod.stringValue(),
            fontSize = 14.sp
        )
        Spacer(modifier = Modifier.height(2.dp))
        // Each click flips isExpanded. Opening sets it to true, and the dialog's dismiss callback
        // sets it back to false.
        OutlinedButton(
            onClick = {
                isExpanded.value = !isExpanded.value
            },
            modifier = Modifier.fillMaxWidth().align(Alignment.CenterHorizontally)
        ) {
            Text(
                text = selectedPaymentMethod.value.toString(),
                fontSize = 14.sp,
                color = MaterialTheme.colors.Black
            )
            Icon(
                imageVector = Icons.Filled.ArrowDropDown,
                contentDescription = null,
                tint = Gray
            )
        }
        // isExpanded goes in positionally as the expanded argument, so the button and the dialog
        // share one flag.
        WalletPaymentMethods(
            items = paymentMethods, isExpanded, selectedItem = selectedPaymentMethod
        )

        Spacer(modifier = Modifier.height(20.dp))
        // The field is controlled by the caller: it shows the phoneNumber passed in and marks an
        // error whenever isPhoneNumberValid is false.
        MainTextField(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally),
            tag = "phoneNumber",
            fieldValue = phoneNumber,
            placeholder = StringsResource.PhoneNumber.stringValue(),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number
            ),
            isError = !isPhoneNumberValid,
            onValueChange = onPhoneNumberChange
        )
        Spacer(modifier = Modifier.height(20.dp))
        val context = LocalContext.current
        // The button is enabled only by phone validity; the amount is checked only on click.
        // toIntOrNull turns "150" into 150 and sends the request. Input such as "", "12.5" or
        // "99999999999" (too large for an Int) gives null instead, which shows the error toast.
        // The callback returns Unit, so the elvis branch runs only when parsing fails.
        TelvifenButton(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally),
            enabled = isPhoneNumberValid,
            onClick = {
                withdrawalRequest.value.toIntOrNull()?.let { amount ->
                    onWithdrawalRequest(
                        amount,
                        selectedPaymentMethod.value,
                        phoneNumber,
                        withdrawalCountry.currency
                    )
                } ?: Toast.makeText(
                    context,
                    context.getString(com.telvifen.merchant.localization.R.string.there_was_an_error),
                    Toast.LENGTH_SHORT
                ).show()
            },
        ) {
            Text(text = StringsResource.Submit.stringValue())
        }
    }
}
