/*
 * Builds the Compose UI for a merchant withdrawal form and wires it to a presenter that owns all
 * form state. The entry composable obtains the presenter and its state, sends an initial event
 * with the wallet currency code, and renders stateless content that only reads the state and
 * reports user actions as WithdrawalViewEvent values. Every input here is controlled: text,
 * checkbox and selection values come from the state, so they change on screen only after the
 * presenter emits a new state. A modal bottom sheet lists the withdrawal methods, and the same
 * sheet state is shared by the method list, the selector field and the side-effect handler.
 */
package com.telvifen.merchant.feature.withdrawals

import android.annotation.SuppressLint

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController

import com.telvifen.base.compose.LaunchOnce
import com.telvifen.circuit.android.withPresenter
import com.telvifen.circuit.android.onSideEffect
import com.telvifen.design.component.ButtonWithColor
import com.telvifen.design.component.PrimaryButton
import com.telvifen.design.component.PrimaryCheckbox
import com.telvifen.design.component.SecondaryButton
import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.bold
import com.telvifen.design.theme.medium
import com.telvifen.design.theme.regular
import com.telvifen.merchant.R
import com.telvifen.merchant.withdrawals.feature.WithdrawalField
import com.telvifen.merchant.withdrawals.feature.WithdrawalField.InputState
import com.telvifen.merchant.withdrawals.feature.WithdrawalMethod
import com.telvifen.merchant.withdrawals.feature.WithdrawalPresenter
import com.telvifen.merchant.withdrawals.feature.WithdrawalViewEvent
import com.telvifen.merchant.withdrawals.feature.WithdrawalViewState
import com.telvifen.merchant.withdrawals.feature.toReadableTime

import kotlinx.coroutines.launch

/**
 * Entry point: the presenter and its current state come from withPresenter, and presenter::onEvent
 * is the single channel through which every child reports user actions.
 */
@Composable
fun WithdrawalsScreen(navController: NavController, walletCurrencyIsoCode: String?) =
    withPresenter<WithdrawalPresenter, WithdrawalViewState> { presenter, state ->
        LaunchOnce { presenter.onEvent(WithdrawalViewEvent.Init(walletCurrencyIsoCode)) }

        // One sheet state is created here and passed both to the content and to the side-effect
        // handler, so the method list, the selector field and side effects all show and hide the
        // same sheet.
        val modalBottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden)
        // Remembered at screen level so the side-effect handler gets a scope that survives
        // recomposition and can launch sheet animations, which are suspend calls.
        val scope = rememberCoroutineScope()

        DSTheme {
            // Reads state.value here, so this content recomposes whenever the presenter publishes
            // a new state.
            WithdrawalsScreenContent(state = state.value, onEvent = presenter::onEvent, modalBottomSheetState)
        }

        // Hands the side-effect handler the navigation controller, the screen scope and the shared
        // sheet state it is built from.
        presenter.onSideEffect(WithdrawalSideEffectHandler(navController, scope, modalBottomSheetState))
    }

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
internal fun WithdrawalsScreenContent(
    state: WithdrawalViewState,
    onEvent: (event: WithdrawalViewEvent) -> Unit,
    modalBottomSheetState: ModalBottomSheetState
) {
    // The sheet holds the method list and the page holds the form, and both read the same state
    // snapshot. The two builder functions in the Scaffold return composable lambdas that are
    // invoked right away, the second one with the Scaffold's paddings.
    ModalBottomSheetLayout(
        sheetState = modalBottomSheetState,
        sheetShape =  RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
        sheetContent = { WithdrawalMethods(state.availableWithdrawalMethods, state.selectedWithdrawalMethod, modalBottomSheetState, onEvent) },
        content = {
            Scaffold(
            topBar = { WithdrawalsAppBarContent(state, onEvent)() },
        ) { paddings ->
            WithdrawalsThemeContent(state, onEvent, modalBottomSheetState)(paddings)
        }}
    )
}

/**
 * Sheet content: a drag-handle bar followed by one option per method. An option is highlighted
 * when it equals selectedMethod under ==, so two equal entries are both highlighted, as in the
 * preview below.
 */
@Composable
private fun WithdrawalMethods(methods: List<WithdrawalMethod>, selectedMethod: WithdrawalMethod, modalBottomSheetState: ModalBottomSheetState, onEvent: (eventKey: WithdrawalViewEvent) -> Unit) {
    // Scope for the suspend hide() call. It is tied to this composable's position in the sheet.
    val scope = rememberCoroutineScope()
    LazyColumn(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Single leading item: 16dp of space, then a 60x3dp rounded bar drawn as a handle.
        item {
            Spacer(modifier = Modifier.height(16.dp))
            Spacer(
                modifier = Modifier
                    .width(60.dp)
                    .height(3.dp)
                    .background(
                        color = DSTheme.colors.background.medium,
                        RoundedCornerShape(25.dp)
                    )
            )
        }

        // The 20dp spacer sits above each option, so the first option also gets a gap below the
        // handle.
        items(methods) { method ->
            Spacer(modifier = Modifier.height(20.dp))
            // The sheet hide is launched in a coroutine and the change event is sent at once
            // without waiting for the animation, so the form can update while the sheet is still
            // closing.
            WithdrawalMethodOption(
                withdrawalMethod = method,
                isSelected = method == selectedMethod,
                onClick = {
                    scope.launch { modalBottomSheetState.hide() }
                    onEvent(WithdrawalViewEvent.WithdrawalMethodChange(method))
                }
            )
        }
    }
}

@Composable
internal fun WithdrawalMethodOption(
    withdrawalMethod: WithdrawalMethod,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    // Modifier order matters: the background is drawn after the clip, so it gets rounded corners;
    // the border is drawn over the background; the padding comes last and only insets the text.
    // The option takes 70% of the sheet width.
    Box(
        Modifier
            .fillMaxWidth(0.7f)
            .clickable { onClick() }
            .clip(RoundedCornerShape(10.dp))
            .background(
                color = if (isSelected) {
                    DSTheme.colors.main.primary
                } else {
                    DSTheme.colors.main.primaryExtraLight
                }
            )
            .border(1.dp, DSTheme.colors.main.primary, RoundedCornerShape(10.dp))
            .padding(vertical = 15.dp, horizontal = 20.dp),
        contentAlignment = Alignment.Center,
    ) {
        // Text colour is inverted with the background, onPrimary on the filled selected option and
        // primaryDark on the light unselected one, so the label stays readable in both states.
        Text(
            stringResource(withdrawalMethod.stringResId()),
            style = DSTheme.typography.body2.medium,
            modifier = Modifier,
            color = if (isSelected) {
                DSTheme.colors.main.onPrimary
            } else {
                DSTheme.colors.main.primaryDark
            }
        )
    }
}

/**
 * Submit sends the currently selected method with the event, so the presenter receives the method
 * together with the field values it holds. Whether submit is enabled depends only on
 * state.isSubmitButtonEnabled.
 */
@Composable
internal fun WithdrawalActions(onEvent: (WithdrawalViewEvent) -> Unit, state: WithdrawalViewState) {
    PrimaryButton(
        text = stringResource(id = R.string.withdrawal_submit_confirm),
        isEnabled = state.isSubmitButtonEnabled,
        modifier = Modifier
            .padding(horizontal = 0.dp, vertical = 16.dp)
            .fillMaxWidth(),
        onClick = { onEvent(WithdrawalViewEvent.WithdrawalSubmit(state.selectedWithdrawalMethod)) },
        shape = RoundedCornerShape(10.dp)
    )
    // Sends a bare event with no payload. What follows is decided by the presenter.
    SecondaryButton(
        text = stringResource(R.string.withdrawal_phone_not_accessable),
        onClick = { onEvent(WithdrawalViewEvent.PhoneNotAccessibleClick) },
        modifier = Modifier.fillMaxWidth()
    )
    Spacer(modifier = Modifier.size(20.dp))
    // Cancel is a clickable text placed 20dp below the secondary button, not a styled button.
    Cancel(onEvent)
}

@Composable
private fun Cancel(onEvent: (WithdrawalViewEvent) -> Unit) {
    // The whole full-width row is clickable, not only the glyphs, because fillMaxWidth comes
    // before clickable.
    Text(
        stringResource(R.string.withdrawal_cancel),
        style = DSTheme.typography.body1.bold,
        color = DSTheme.colors.content.medium,
        textAlign = TextAlign.Center,
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                onEvent(WithdrawalViewEvent.CancelClicked)
            }
    )
}

/**
 * Title is the balance label followed by the currency name in parentheses, for example "Balance
 * (EGP)" when those resources resolve to those strings.
 */
@Composable
internal fun AppBar(
    currencyType: WithdrawalViewState.Currency,
    onEvent: (WithdrawalViewEvent) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 22.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The padding is applied after clickable, so the 8dp around the icon is inside the touch
        // area and enlarges it.
        Icon(
            painter = painterResource(id = R.drawable.ic_back),
            contentDescription = null,
            modifier = Modifier
                .clickable {
                    onEvent(WithdrawalViewEvent.BackClick)
                }
                .padding(8.dp),
        )

        Spacer(modifier = Modifier.width(4.dp))

        Text(
            text = stringResource(id = R.string.withdrawal_balance) + " (" + stringResource(currencyType.stringResId()) + ")",
            style = DSTheme.typography.body1.bold
        )
    }
}

/**
 * Chooses the method-specific inputs by subtype. Any other subtype falls to the empty else branch
 * and shows no extra fields.
 */
@Composable
internal fun WithdrawalDetails(
    withdrawalMethod: WithdrawalMethod,
    onEvent: (WithdrawalViewEvent) -> Unit
) {
    when (withdrawalMethod) {
        is WithdrawalMethod.InternationalBankTransfer -> InternationalBankTransferWithdrawal(
            withdrawalMethod,
            onEvent
        )
        is WithdrawalMethod.PhoneBased -> PhoneBasedWithdrawal(
            method = withdrawalMethod,
            onEvent = onEvent
        )
        is WithdrawalMethod.PayoneerTransfer -> PayoneerTransferWithdrawal(method = withdrawalMethod, onEvent = onEvent)
        else -> {}
    }
}

/**
 * Uses the same field-to-title list loop as the bank transfer form, here with a single email field
 * and no disclaimer.
 */
@Composable
private fun PayoneerTransferWithdrawal(
    method: WithdrawalMethod.PayoneerTransfer,
    onEvent: (WithdrawalViewEvent) -> Unit
) {
    // Each pair is a state field and its title resource. The field itself is sent back in
    // TextFieldUpdate, so the presenter can tell which one changed.
    listOf(
        method.beneficiaryEmail to R.string.withdrawal_email,
    ).forEach { (field, titleResId) ->
        FieldTitle(titleResId = titleResId)

        // Shows the field's stored value and validity. Typing emits an event and does not edit
        // text locally.
        TextField(
            value = field.value,
            validity = field.inputState,
            onValueChange = { onEvent(WithdrawalViewEvent.TextFieldUpdate(method, field, it)) },
            modifier = Modifier
                .fillMaxWidth()
                .clipRounded(),
            shape = RoundedCornerShape(10.dp),
        )

        Spacer(modifier = Modifier.size(10.dp))
    }
}

/**
 * Renders seven text fields in list order, each with its title and a 10dp gap, then the method's
 * disclaimer checkbox. Reordering the list reorders the form.
 */
@Composable
private fun InternationalBankTransferWithdrawal(
    method: WithdrawalMethod.InternationalBankTransfer,
    onEvent: (WithdrawalViewEvent) -> Unit
) {
    listOf(
        method.bankName to R.string.withdrawal_bank_name,
        method.bankAddress to R.string.withdrawal_bank_address,
        method.swiftCode to R.string.withdrawal_swift_code,
        method.beneficiaryName to R.string.withdrawal_beneficiary_name,
        method.beneficiaryAddress to R.string.withdrawal_beneficiary_address,
        method.beneficiaryPhoneNumber to R.string.withdrawal_phone_number,
        method.iban to R.string.withdrawal_iban,
    ).forEach { (field, titleResId) ->
        FieldTitle(titleResId = titleResId)

        // Default keyboard options give a text keyboard for every field here, including the phone
        // number and IBAN.
        TextField(
            value = field.value,
            validity = field.inputState,
            onValueChange = { onEvent(WithdrawalViewEvent.TextFieldUpdate(method, field, it)) },
            modifier = Modifier
                .fillMaxWidth()
                .clipRounded(),
            shape = RoundedCornerShape(10.dp),
        )

        Spacer(modifier = Modifier.size(10.dp))
    }

    // The disclaimer appears after all bank fields, and the method is passed along so the update
    // event names its owner.
    Disclaimer(method, method.disclaimer, onEvent)
}

/**
 * One phone-number field with a phone keyboard, then a disclaimer for the four subtypes matched
 * below. Any other PhoneBased subtype shows no disclaimer.
 */
@Composable
private fun PhoneBasedWithdrawal(
    method: WithdrawalMethod.PhoneBased,
    onEvent: (WithdrawalViewEvent) -> Unit
) {
    FieldTitle(titleResId = R.string.withdrawal_phone_number)

    TextField(
        value = method.phoneNumber.value,
        validity = method.phoneNumber.inputState,
        onValueChange = {
            onEvent(
                WithdrawalViewEvent.TextFieldUpdate(
                    method,
                    method.phoneNumber,
                    it
                )
            )
        },
        modifier = Modifier
            .fillMaxWidth()
            .clipRounded(),
        shape = RoundedCornerShape(10.dp),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Phone,
        )
    )

    // Every branch makes the same call, but each one is needed because disclaimer is read through
    // a smart cast to that specific subtype.
    when (method) {
        is WithdrawalMethod.PhoneBased.EtisalatCash -> {
            Disclaimer(method, method.disclaimer, onEvent)
        }
        is WithdrawalMethod.PhoneBased.OrangeCash -> {
            Disclaimer(method, method.disclaimer, onEvent)
        }
        is WithdrawalMethod.PhoneBased.VodafoneCash -> {
            Disclaimer(method, method.disclaimer, onEvent)
        }
        is WithdrawalMethod.PhoneBased.WePay -> {
            Disclaimer(method, method.disclaimer, onEvent)
        }
        else -> {}
    }
}

/**
 * The checkbox state is disclaimer.value from the presenter. Both the row and the checkbox request
 * the negated value, so a tap shows up only after the presenter returns a state with the new
 * value.
 */
@Composable
private fun Disclaimer(
    method: WithdrawalMethod,
    disclaimer: WithdrawalField.Disclaimer,
    onEvent: (WithdrawalViewEvent) -> Unit,
) {
    // 15dp gap separating the checkbox row from the field above it.
    Spacer(modifier = Modifier.size(15.dp))

    // Local helper so the row click and the checkbox callback build the same event.
    fun onCheckedChange(newValue: Boolean) {
        onEvent(
            WithdrawalViewEvent.DisclaimerFieldUpdate(
                method,
                disclaimer,
                newValue
            )
        )
    }

    // The row is clickable, so tapping the label text also toggles the checkbox.
    Row(
        modifier = Modifier
            .clickable { onCheckedChange(newValue = !disclaimer.value) },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The checkbox's own onCheckedChange argument is ignored; the toggle is computed from the
        // current state value instead.
        PrimaryCheckbox(
            modifier = Modifier,
            isChecked = disclaimer.value,
            onCheckedChange = { onCheckedChange(!disclaimer.value) },
        )

        Spacer(modifier = Modifier.size(10.dp))

        // The label comes from the disclaimer's type, so disclaimers of the same type share one
        // text.
        Text(
            text = stringResource(disclaimer.type.stringResId()),
            style = DSTheme.typography.body2.medium,
            color = DSTheme.colors.content.main,
        )
    }
}

/**
 * Stacks a formatted step number above a bold title. The 15dp gap below belongs to the title.
 */
@Composable
internal fun StepHeader(
    stepNumber: Int,
    @StringRes stepName: Int
) {
    // A plain Column is used, so the header takes no fixed width.
    Column(Modifier) {
        StepNumber(stepNumber)
        StepTitle(stepName)
    }
}

@Composable
private fun StepNumber(number: Int) {
    // The step number is formatted into the string resource. For example, 2 fills the argument
    // slot of withdrawal_step_number.
    Text(
        stringResource(R.string.withdrawal_step_number, number),
        style = DSTheme.typography.caption.regular,
        color = DSTheme.colors.main.primaryDark,
    )
}

@Composable
private fun StepTitle(@StringRes name: Int) {
    // Bold main-coloured title, set apart from the smaller caption-styled number above it.
    Text(
        stringResource(name),
        style = DSTheme.typography.body1.bold,
        color = DSTheme.colors.content.main,
    )

    // This spacer lives in the caller's layout, so it adds the gap below the title inside
    // StepHeader's Column.
    Spacer(modifier = Modifier.size(15.dp))
}

/**
 * Caption text with no spacing of its own, so the caller controls the gaps around it.
 */
@Composable
internal fun StepCaption(@StringRes caption: Int) {
    Text(
        stringResource(caption),
        style = DSTheme.typography.caption.regular,
        color = DSTheme.colors.content.medium,
    )
}

/**
 * Read-only display of the phone number. A null phone shows as empty, and the field is always
 * marked Valid, so it never shows the error style.
 */
@Composable
internal fun PhoneConfirm(phone: String?) {
    FieldTitle(titleResId = R.string.withdrawal_phone_number)

    // Disabled with a no-op change handler, so any typing is discarded.
    TextField(
        value = phone ?: "",
        validity = InputState.Valid,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
        isEnabled = false,
        modifier = Modifier
            .fillMaxWidth()
            .clipRounded(),
        onValueChange = {},
        shape = RoundedCornerShape(10.dp),
    )
}

/**
 * Row holding the code input and a send button. While timeLeft is positive, a countdown panel is
 * drawn over the button.
 */
@Composable
internal fun OtpEntry(
    method: WithdrawalMethod,
    onEvent: (WithdrawalViewEvent) -> Unit,
    timeLeft: Int
) {
    // Title above the input row, using the same spacing as the other fields.
    FieldTitle(titleResId = R.string.withdrawal_verification_code)

    // The input takes 69% of the row, and after the 10dp spacer the button box gets the rest of
    // the width.
    Row {
        // The code is read from and written through method.otp, so every method subtype carries
        // its own code field.
        TextField(
            value = method.otp.value,
            validity = method.otp.inputState,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
            modifier = Modifier
                .fillMaxWidth(0.69f)
                .clipRounded(),
            onValueChange = { onEvent(WithdrawalViewEvent.TextFieldUpdate(method, method.otp, it)) },
            shape = RoundedCornerShape(10.dp)
        )

        // Zero-height spacer that adds only horizontal separation.
        Spacer(modifier = Modifier.size(width = 10.dp, height = 0.dp))

        // The box takes the button's size, so the overlay below can use matchParentSize to cover
        // exactly the button.
        Box(contentAlignment = Alignment.Center) {
            // Sends SendCodeClicked with no payload. The countdown that timeLeft reflects comes
            // from the state.
            ButtonWithColor(
                text = stringResource(R.string.withdrawal_send_code),
                backgroundColor = DSTheme.colors.background.dark,
                onClick = { onEvent(WithdrawalViewEvent.SendCodeClicked) }
            )

            // While the resend countdown runs, the send button is covered by the remaining time
            if (timeLeft > 0) {
                // Shown only for timeLeft > 0, so a zero or negative value shows the plain button.
                // The overlay is drawn on top because it is declared after the button.
                Column(
                    modifier = Modifier
                        .matchParentSize()
                        .background(DSTheme.colors.background.light, RoundedCornerShape(8.dp)),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Fixed small label above the formatted remaining time.
                    Text(
                        stringResource(R.string.withdrawal_resend_in),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 8.dp),
                        color = DSTheme.colors.content.medium,
                        fontSize = 12.sp,
                        textAlign = TextAlign.Center,
                        style = DSTheme.typography.caption.regular,
                    )
                    // The remaining seconds are formatted by toReadableTime and drawn larger than
                    // the label.
                    Text(
                        timeLeft.toReadableTime(),
                        modifier = Modifier.fillMaxWidth(),
                        color = DSTheme.colors.content.medium,
                        fontSize = 16.sp,
                        textAlign = TextAlign.Center,
                        style = DSTheme.typography.body1.bold,
                    )
                }
            }
        }
    }
}

/**
 * A 15dp gap above and below each title gives every field the same vertical rhythm.
 */
@Composable
private fun FieldTitle(@StringRes titleResId: Int) {
    Spacer(modifier = Modifier.size(15.dp))
    Text(
        stringResource(titleResId),
        style = DSTheme.typography.body2.medium,
        color = DSTheme.colors.content.main,
    )
    Spacer(modifier = Modifier.size(15.dp))
}

/**
 * A number-keyboard amount input joined to a currency tag in one 50dp row, with an optional
 * minimum note below.
 */
@Composable
internal fun AmountField(
    currencyType: WithdrawalViewState.Currency,
    method: WithdrawalMethod,
    onEvent: (WithdrawalViewEvent) -> Unit
) {
    FieldTitle(titleResId = R.string.withdrawal_amount)

    // Clipping the row rounds its outer right corners where the currency box sits, and the text
    // field's shape rounds only its left corners, so the two parts read as one control.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp)
            .clipRounded()
    ) {
        // weight(1f) gives the input all the width the currency tag leaves free.
        TextField(
            value = method.amount.value,
            validity = method.amount.inputState,
            onValueChange = { onEvent(WithdrawalViewEvent.TextFieldUpdate(method, method.amount, it)) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            modifier = Modifier
                .fillMaxHeight()
                .weight(1f),
            shape = RoundedCornerShape(topStart = 10.dp, bottomStart = 10.dp)
        )

        // The currency tag fills the row height, so its background meets the input edge to edge.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .background(DSTheme.colors.background.medium)
                .padding(10.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                stringResource(currencyType.stringResId()),
                style = DSTheme.typography.body2.medium,
                color = DSTheme.colors.content.medium,
            )
        }
    }

    // The note appears only when a minimum is set. The value is passed as the format argument of
    // withdrawal_note_min_balance.
    method.amount.minimum?.let {
        Text(
            stringResource(R.string.withdrawal_note_min_balance, it),
            modifier = Modifier.padding(top = 5.dp),
            style = DSTheme.typography.caption,
            color = DSTheme.colors.content.main,
        )
    }
}

/**
 * Tapping the selector toggles the shared sheet: it hides the sheet if visible and shows it
 * otherwise. The label shows the current method's name.
 */
@Composable
internal fun WithdrawalMethodOptionSelector(method: WithdrawalMethod, modalBottomSheetState: ModalBottomSheetState) {
    // show() and hide() suspend while the sheet animates, so they run in this scope.
    val scope = rememberCoroutineScope()
    FieldSelector(
        onClick = {
            scope.launch {
                if (modalBottomSheetState.isVisible) {
                    modalBottomSheetState.hide()
                } else {
                    modalBottomSheetState.show()
                }
            }
        },
        titleResId = R.string.withdrawal_payment_method,
        selectedItemName = stringResource(method.stringResId()),
    )
}

/**
 * Title plus a clickable row showing the selected name and a down-arrow icon. The selection itself
 * is handled by onClick.
 */
@Composable
private fun FieldSelector(onClick: () -> Unit, @StringRes titleResId: Int, selectedItemName: String) {
    FieldTitle(titleResId = titleResId)

    // Modifier order: clip, then background, then clickable, then padding. The background and
    // ripple follow the rounded shape, and the touch area includes the padding.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clipRounded()
            .background(DSTheme.colors.background.light)
            .clickable { onClick() }
            .padding(horizontal = 20.dp, vertical = 15.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) pushes the arrow icon to the right edge, and long names take up only the
        // remaining space.
        Text(
            text = selectedItemName,
            modifier = Modifier.weight(1f),
            style = DSTheme.typography.body2.medium,
        )
        Icon(
            painter = painterResource(R.drawable.withdrawal_down_selector),
            contentDescription = null,
            tint = DSTheme.colors.content.main
        )
    }
}

/**
 * Shared outlined field. It is controlled, so the text shown is always the value passed in, and
 * only InputState.Invalid turns on the error style; other states look normal.
 */
@Composable
private fun TextField(
    value: String,
    validity: InputState,
    keyboardOptions: KeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
    isSingleLine: Boolean = true,
    isEnabled: Boolean = true,
    modifier: Modifier = Modifier,
    onValueChange: (String) -> Unit = {},
    shape: Shape
) {
    // Edits reach the caller only through onValueChange. If the caller does not update the state,
    // the typed character disappears on the next recomposition.
    OutlinedTextField(
        value = value,
        onValueChange = { onValueChange(it) },
        modifier = modifier,
        enabled = isEnabled,
        shape = shape,
        isError = validity == InputState.Invalid,
        singleLine = isSingleLine,
        keyboardOptions = keyboardOptions,
        textStyle = DSTheme.typography.body2.medium,
        colors = TextFieldDefaults.outlinedTextFieldColors(
            backgroundColor = DSTheme.colors.background.light,
            textColor = DSTheme.colors.content.main,

            unfocusedBorderColor = DSTheme.colors.background.light,

            errorCursorColor = DSTheme.colors.semantic.error.content,
            errorBorderColor = DSTheme.colors.semantic.error.content,
        )
    )
}

/**
 * The 10dp radius matches the shape passed to the text fields, so a field's clip and its outline
 * agree.
 */
private fun Modifier.clipRounded() = this.clip(RoundedCornerShape(10.dp))

/**
 * Design-time preview of the full screen, driven by the initial state.
 */
@Preview
@Composable
private fun PreviewWithdrawalsScreenContent() {
    DSTheme {
        // This previews the initial state with the bottom sheet hidden.
        WithdrawalsScreenContent(
            state = WithdrawalViewState.initial,
            {},
            modalBottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
        )
    }
}

/**
 * Preview with two equal methods and the same one selected, which shows that == highlights both
 * entries.
 */
@Preview
@Composable
private fun PreviewWithdrawalMethods() {
    DSTheme {
        // The sheet is hidden in this preview, but the list is rendered directly rather than
        // inside the sheet, so it is still visible.
        WithdrawalMethods(
            methods = listOf(
                WithdrawalMethod.PhoneBased.VodafoneCash.Initial,
                WithdrawalMethod.PhoneBased.VodafoneCash.Initial
            ),
            selectedMethod = WithdrawalMethod.PhoneBased.VodafoneCash.Initial,
            modalBottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden),
            onEvent = {}
        )
    }
}
