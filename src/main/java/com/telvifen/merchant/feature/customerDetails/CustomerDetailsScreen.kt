/*
 * Renders the customer details form and connects it to CustomerDetailsViewModel. The screen
 * collects the view model's state and shows either a loading screen or the form, and the form
 * sends user actions back through onEvent. The form sits inside a modal bottom sheet layout whose
 * sheet lists provinces. The city field opens that sheet, and a tapped row goes to
 * ProvinceSelectHandler, which is built from onEvent, the shared coroutine scope and the sheet
 * state. Each text input keeps its own remembered text, seeded once from its initial value, and
 * forwards every edit to its callback; validation errors become string resources through
 * toStringRes.
 */
package com.telvifen.merchant.feature.customerDetails

import android.annotation.SuppressLint
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.telvifen.base.compose.LaunchOnce
import com.telvifen.base.compose.rememberInstance
import com.telvifen.base.stringValue
import com.telvifen.base.theme.Black
import com.telvifen.base.theme.DarkGray
import com.telvifen.base.theme.GrayLighter
import com.telvifen.base.theme.PaleTeal
import com.telvifen.base.theme.TextLightGray
import com.telvifen.checkout.domain.model.CustomerDetails
import com.telvifen.circuit.android.onSideEffect
import com.telvifen.experience.provinces.domain.entity.Province
import com.telvifen.merchant.R
import com.telvifen.merchant.compose.base.ComposeLoadingScreen
import com.telvifen.merchant.localization.StringsResource
import com.telvifen.merchant.presentation.feature.checkout.CustomerDetailsScreenError
import com.telvifen.merchant.presentation.feature.checkout.CustomerDetailsViewEvent
import com.telvifen.merchant.presentation.feature.checkout.CustomerDetailsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Maps each screen error to the string resource shown to the user. Because the when is used as an
 * expression with no else branch, the compiler requires every error case to be listed, so adding a
 * new CustomerDetailsScreenError fails to compile until it gets a mapping here.
 */
internal fun CustomerDetailsScreenError.toStringRes(): Int {
    return when (this) {
        CustomerDetailsScreenError.MissingPhoneNumber -> R.string.please_enter_phone_number
        CustomerDetailsScreenError.MissingProvince -> R.string.please_select_province
        CustomerDetailsScreenError.MissingName -> R.string.please_enter_name
        CustomerDetailsScreenError.MissingAddress -> R.string.please_enter_address
        CustomerDetailsScreenError.InvalidPhoneNumber2 -> R.string.invalid_phone_number2
        CustomerDetailsScreenError.InvalidPhoneNumber -> R.string.invalid_phone_number
        // This one message comes from the localization module's R class, not the merchant R, so
        // its resource ID lives in that module.
        CustomerDetailsScreenError.ThereWasAnError -> com.telvifen.merchant.localization.R.string.there_was_an_error
    }
}

/**
 * Entry composable for the screen. It wires the view model to a composition scope, renders by
 * state, and ties the view model's disposal to this composable leaving the composition.
 */
@Suppress("LongMethod")
@Composable
fun CustomerDetailsScreen(
    navController: NavHostController
) {
    val customerDetailsViewModel: CustomerDetailsViewModel = rememberInstance()
    val coroutineScope = rememberCoroutineScope()
    // rememberCoroutineScope returns the same scope on every recomposition and cancels it when
    // this composable leaves the composition. The property is reassigned on each run of this body,
    // but it always receives that same scope.
    customerDetailsViewModel.scope = coroutineScope
    // Reading state.value below subscribes this composable, so every new state emitted by the view
    // model triggers recomposition.
    val state = customerDetailsViewModel.state.collectAsState()
    LaunchOnce { sendInitEvent(customerDetailsViewModel) }
    val context = LocalContext.current
    // A new SideEffectHandler is built from the nav controller and the current Android Context
    // each time this body runs.
    customerDetailsViewModel.onSideEffect(SideEffectHandler(navController, context))
    // Loading is checked first, so the form is hidden while isLoading is true even if
    // customerDetails is already present. When isLoading is false and customerDetails is null,
    // neither branch matches and the body renders nothing.
    when {
        state.value.isLoading -> {
            ComposeLoadingScreen()
        }
        state.value.customerDetails != null -> {
            // The !! relies on the branch condition just above, which already saw a non-null
            // customerDetails in the same state value.
            ComposeCustomerDetailsContent(
                navController = navController,
                customerDetails = state.value.customerDetails!!,
                provinces = state.value.provinces,
                onEvent = customerDetailsViewModel::onEvent
            )
        }
    }
    // Keyed on the view model, so the effect is disposed and re-run only if a different instance
    // is returned. The block must return a DisposableEffectResult, which ViewModelDisposable
    // supplies; its disposal runs when the screen leaves the composition.
    DisposableEffect(customerDetailsViewModel) {
        ViewModelDisposable(customerDetailsViewModel)
    }
}

/**
 * Lays out the form inside a modal bottom sheet layout. The sheet state and coroutine scope
 * created here are shared by the sheet content, the handler for a selected province, and the form,
 * so all three act on the same sheet.
 */
@Composable
@OptIn(ExperimentalMaterialApi::class)
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
private fun ComposeCustomerDetailsContent(
    navController: NavHostController,
    customerDetails: CustomerDetails,
    provinces: List<Province>,
    onEvent: (CustomerDetailsViewEvent) -> Unit
) {
    // The sheet starts hidden and appears only when something calls show() on this state, which
    // ComposeCities does from its button.
    val bottomSheetState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)
    val coroutineScope = rememberCoroutineScope()
    val scaffoldState = rememberScaffoldState()
    // Only the top two corners are rounded, so the sheet's upper edge is curved and its bottom
    // edge sits flat against the screen.
    val bottomSheetRadius = RoundedCornerShape(
        topStart = 20.dp,
        topEnd = 20.dp,
        bottomEnd = 0.dp,
        bottomStart = 0.dp
    )

    ModalBottomSheetLayout(
        sheetState = bottomSheetState,
        sheetContent = {
            ComposeCitiesBottomSheet(
                provinces = provinces,
                onValueChange = ProvinceSelectHandler(onEvent, coroutineScope, bottomSheetState)
            )
        },
        sheetShape = bottomSheetRadius
    ) {
        // statusBarsPadding pushes the scaffold and its top bar below the system status bar.
        Scaffold(
            modifier = Modifier.statusBarsPadding(),
            scaffoldState = scaffoldState,
            topBar = { CustomerDetailsAppBar(navController)() }
        ) {
            // Calls the other ComposeCustomerDetailsContent overload, which takes the sheet state
            // and scope in place of the nav controller and province list.
            ComposeCustomerDetailsContent(
                customerDetails = customerDetails,
                onEvent = onEvent,
                modalBottomSheetState = bottomSheetState,
                scope = coroutineScope
            )
        }
    }
}

@Composable
internal fun ComposePhoneNumber(initialPhoneNumber: String, onValueChange: (String) -> Unit) {
    // remember uses initialPhoneNumber only on first composition. For example, if the field starts
    // at "" and the user types "0791", a later recomposition with a different initialPhoneNumber
    // still shows "0791". Keystrokes update this local state before the callback runs, so the
    // field shows them at once.
    var myPhoneNumberText = remember { mutableStateOf(initialPhoneNumber) }
    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        Text(
            text = StringsResource.PhoneNumber.stringValue(),
            textAlign = TextAlign.Start,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            modifier = Modifier
                .padding(start = 16.dp, top = 20.dp, end = 0.dp, bottom = 0.dp),
            color = MaterialTheme.colors.DarkGray
        )
        Text(
            text = StringsResource.EngLetters.stringValue(),
            textAlign = TextAlign.Start,
            fontSize = 13.sp,
            fontWeight = FontWeight.Normal,
            modifier = Modifier
                .padding(start = 5.dp, top = 20.dp, end = 0.dp, bottom = 0.dp),
            color = PaleTeal
        )
    }
    // KeyboardType.Number only selects the on-screen keyboard and does not filter input, so pasted
    // or typed non-digits still reach onValueChange. The testTag gives UI tests a handle on this
    // field.
    TextField(
        singleLine = true,
        value = myPhoneNumberText.value,
        onValueChange = {
            myPhoneNumberText.value = it
            onValueChange(it)
        },
        textStyle = TextStyle(fontSize = 14.sp),
        label = { Text(text = StringsResource.PhoneNumber.stringValue()) },
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number
        ),
        modifier = Modifier
            .testTag("PhoneNumberInput")
            .padding(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 0.dp)
            .height(
                55.dp
            )
            .fillMaxWidth(),
        shape = RoundedCornerShape(10.dp),
        colors = TextFieldDefaults.textFieldColors(
            backgroundColor = MaterialTheme.colors.GrayLighter,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent
        )
    )
}

/**
 * Optional second phone field. The heading and the two hints sit in a Column above the input, and,
 * unlike the main phone field, the input has no testTag.
 */
@Composable
internal fun ComposeAlternativePhoneNumber(
    initialPhoneNumber2: String,
    onValueChange: (String) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = StringsResource.PhoneNumber2.stringValue(),
            textAlign = TextAlign.Start,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            modifier = Modifier
                .padding(start = 16.dp, top = 20.dp, end = 0.dp, bottom = 0.dp),
            color = MaterialTheme.colors.DarkGray
        )
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier.padding(start = 16.dp, top = 5.dp, end = 0.dp, bottom = 0.dp)
        ) {
            Text(
                text = StringsResource.EngLetters.stringValue(),
                textAlign = TextAlign.Start,
                fontSize = 13.sp,
                fontWeight = FontWeight.Normal,
                color = PaleTeal
            )
            Spacer(modifier = Modifier.width(5.dp))
            Text(
                text = StringsResource.Optional.stringValue(),
                textAlign = TextAlign.Start,
                fontSize = 13.sp,
                fontWeight = FontWeight.Normal,
                color = MaterialTheme.colors.TextLightGray
            )
        }
    }
    // Seeded once from initialPhoneNumber2 on first composition; after that, only the user's edits
    // change the value.
    val phoneNumberText = remember { mutableStateOf(initialPhoneNumber2) }

    TextField(
        singleLine = true,
        value = phoneNumberText.value,
        onValueChange = {
            phoneNumberText.value = it
            onValueChange(it)
        },
        textStyle = TextStyle(fontSize = 14.sp),
        label = { Text(text = StringsResource.PhoneNumber2.stringValue()) },
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number
        ),
        modifier = Modifier
            .padding(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 0.dp)
            .height(
                55.dp
            )
            .fillMaxWidth(),
        shape = RoundedCornerShape(10.dp),
        colors = TextFieldDefaults.textFieldColors(
            backgroundColor = MaterialTheme.colors.GrayLighter,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent
        )
    )
}

@Composable
internal fun ComposeAddress(initialAddress: String, onValueChange: (String) -> Unit) {
    // Holds the address text locally, seeded from initialAddress on first composition only.
    val addressText = remember { mutableStateOf(initialAddress) }
    Text(
        text = StringsResource.Address.stringValue(),
        textAlign = TextAlign.Start,
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        modifier = Modifier
            .padding(start = 16.dp, top = 20.dp, end = 0.dp, bottom = 0.dp)
            .fillMaxWidth(),
        color = MaterialTheme.colors.DarkGray
    )
    // There is no singleLine here, so the 100dp-tall field accepts line breaks in the address.
    TextField(
        value = addressText.value,
        onValueChange = {
            addressText.value = it
            onValueChange(it)
        },
        textStyle = TextStyle(fontSize = 14.sp),
        label = { Text(text = StringsResource.Address.stringValue()) },
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Text
        ),
        modifier = Modifier
            .testTag("AddressInput")
            .padding(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 0.dp)
            .height(
                100.dp
            )
            .fillMaxWidth(),
        shape = RoundedCornerShape(10.dp),
        colors = TextFieldDefaults.textFieldColors(
            backgroundColor = MaterialTheme.colors.GrayLighter,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent
        )
    )
}

/**
 * Shows the selected value in a field the user cannot edit and opens the province bottom sheet
 * when tapped. The displayed text comes entirely from the province parameter, so the field changes
 * only when the caller passes a new value.
 */
@Composable
@OptIn(ExperimentalMaterialApi::class)
internal fun ComposeCities(
    province: String,
    modalBottomSheetState: ModalBottomSheetState,
    scope: CoroutineScope
) {
    Text(
        text = StringsResource.City.stringValue(),
        textAlign = TextAlign.Start,
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        modifier = Modifier
            .padding(start = 16.dp, top = 20.dp, end = 0.dp, bottom = 0.dp)
            .fillMaxWidth(),
        color = MaterialTheme.colors.DarkGray
    )
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With the border removed and zero content padding, the inner TextField fills the whole
        // button. Because that field is disabled, it neither takes focus nor consumes the tap, so
        // the click reaches the button's onClick.
        OutlinedButton(
            modifier = Modifier
                .testTag("CityDropdownMenu")
                .padding(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 0.dp)
                .fillMaxWidth(),
            onClick = { scope.launch { modalBottomSheetState.show() } },
            border = null,
            contentPadding = PaddingValues(0.dp),
            shape = RoundedCornerShape(10.dp)
        ) {
            // Read-only field; the city is picked from the bottom sheet opened by the button
            TextField(
                singleLine = true,
                enabled = false,
                readOnly = true,
                value = province,
                onValueChange = {},
                textStyle = TextStyle(fontSize = 14.sp),
                label = { Text(text = StringsResource.City.stringValue()) },
                trailingIcon = { Icon(imageVector = Icons.Filled.ArrowDropDown, contentDescription = null) },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Text
                ),
                modifier = Modifier
                    .height(
                        55.dp
                    )
                    .fillMaxWidth(),
                shape = RoundedCornerShape(10.dp),
                colors = TextFieldDefaults.textFieldColors(
                    disabledTextColor = MaterialTheme.colors.Black,
                    backgroundColor = MaterialTheme.colors.GrayLighter,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent
                )
            )
        }
    }
}

/**
 * Sheet content with one tappable row per province, showing its location. An empty list leaves the
 * sheet with no rows.
 */
@Composable
private fun ComposeCitiesBottomSheet(
    provinces: List<Province>,
    onValueChange: (Province) -> Unit
) {
    LazyColumn(state = rememberLazyListState()) {
        // No key is given, so rows are identified by their position in the list.
        items(provinces) { province ->
            Text(
                text = province.location,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onValueChange(province) }
                    .padding(16.dp)
            )
        }
    }
}

@Composable
internal fun ComposeFullName(initialFullName: String, onValueChange: (String) -> Unit) {
    // Holds the full name locally, seeded from initialFullName on first composition and then
    // changed only by edits.
    var fullNameText = remember { mutableStateOf(initialFullName) }
    Text(
        text = StringsResource.FullName.stringValue(),
        textAlign = TextAlign.Start,
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        modifier = Modifier
            .padding(start = 16.dp, top = 20.dp, end = 0.dp, bottom = 0.dp)
            .fillMaxWidth(),
        color = MaterialTheme.colors.DarkGray
    )
    // This field is single-line, and the testTag lets UI tests find it.
    TextField(
        singleLine = true,
        value = fullNameText.value,
        onValueChange = {
            fullNameText.value = it
            onValueChange(it)
        },
        textStyle = TextStyle(fontSize = 14.sp),
        label = { Text(text = StringsResource.FullName.stringValue()) },
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Text
        ),
        modifier = Modifier
            .testTag("FullNameInput")
            .padding(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 0.dp)
            .height(
                55.dp
            )
            .fillMaxWidth(),
        shape = RoundedCornerShape(10.dp),
        colors = TextFieldDefaults.textFieldColors(
            backgroundColor = MaterialTheme.colors.GrayLighter,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent
        )
    )
}

/**
 * Optional free-text notes field with an Optional hint next to its heading. Like the other inputs,
 * it keeps its own text and reports each change upward.
 */
@Composable
internal fun ComposeNotes(initialNotes: String, onValueChange: (String) -> Unit) {
    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        Text(
            text = StringsResource.Notes.stringValue(),
            textAlign = TextAlign.Start,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            modifier = Modifier
                .padding(start = 16.dp, top = 20.dp, end = 0.dp, bottom = 0.dp),
            color = MaterialTheme.colors.DarkGray
        )
        Text(
            text = StringsResource.Optional.stringValue(),
            textAlign = TextAlign.Start,
            fontSize = 13.sp,
            fontWeight = FontWeight.Normal,
            modifier = Modifier
                .padding(start = 5.dp, top = 20.dp, end = 0.dp, bottom = 0.dp),
            color = MaterialTheme.colors.TextLightGray
        )
    }

    // Declared after the heading Row, but remember still keys the value to this call site, so the
    // text survives recomposition.
    var notesText = remember { mutableStateOf(initialNotes) }
    // There is no singleLine, so notes may span several lines within the 100dp height.
    TextField(
        value = notesText.value,
        onValueChange = {
            notesText.value = it
            onValueChange(it)
        },
        textStyle = TextStyle(fontSize = 14.sp),
        label = { Text(text = StringsResource.Notes.stringValue()) },
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Text
        ),
        modifier = Modifier
            .padding(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 0.dp)
            .height(
                100.dp
            )
            .fillMaxWidth(),
        shape = RoundedCornerShape(10.dp),
        colors = TextFieldDefaults.textFieldColors(
            backgroundColor = MaterialTheme.colors.GrayLighter,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent
        )
    )
}
