/*
 * Runs a store-creation flow in which a presenter owns all state and this screen only renders it
 * and forwards input. The root composable gets a CreateDukanStorePresenter, gives it a coroutine
 * scope and collects its state. Depending on that state it shows a form, a loading indicator or a
 * success view. The child composables never change state themselves: each user action becomes a
 * CreateDukanStoreViewEvent passed to presenter::onEvent, and the result comes back as a new
 * state. One-off effects such as copying a URL, opening a URL or reporting an error arrive through
 * onSideEffect and are carried out with the Android Context.
 */
package com.telvifen.merchant.feature.stores.dukan

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.telvifen.circuit.android.onSideEffect
import com.telvifen.circuit.android.rememberInstance
import com.telvifen.design.component.HorizontalDivider
import com.telvifen.design.component.PrimaryButton
import com.telvifen.design.component.PrimaryCheckbox
import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.bold
import com.telvifen.design.theme.medium
import com.telvifen.design.theme.regular
import com.telvifen.merchant.R
import com.telvifen.merchant.compose.base.ComposeLoadingScreen
import com.telvifen.merchant.compose.ui.applySpanStyles
import com.telvifen.merchant.compose.ui.textResource
import com.telvifen.merchant.dukan.feature.createstore.CreateDukanStorePresenter
import com.telvifen.merchant.dukan.feature.createstore.CreateDukanStoreScreenState
import com.telvifen.merchant.dukan.feature.createstore.CreateDukanStoreSideEffect
import com.telvifen.merchant.dukan.feature.createstore.CreateDukanStoreViewEvent

@Composable
fun CreateDukanStoreScreen(onError: () -> Unit) {
    // The presenter comes from rememberInstance. This block runs on every recomposition and
    // assigns it the scope from rememberCoroutineScope, which stays the same across recompositions
    // and is cancelled when this screen leaves the composition.
    val presenter = rememberInstance<CreateDukanStorePresenter>()
    with(presenter) {
        scope = rememberCoroutineScope()
    }

    // collectAsState recomposes on each new state value. Any state type not matched below falls
    // into the else branch and renders nothing.
    when (val state = presenter.state.collectAsState().value) {
        is CreateDukanStoreScreenState.Form ->
            Form(
                form = state,
                onEvent = presenter::onEvent,
            )
        // Submitting is matched by equality rather than a type check. The loading screen fills 30%
        // of the available height, for example 300 of 1000 available pixels.
        CreateDukanStoreScreenState.Submitting ->
            ComposeLoadingScreen(modifier = Modifier.fillMaxHeight(0.3f))
        is CreateDukanStoreScreenState.Created ->
            Created(
                created = state,
                onEvent = presenter::onEvent,
            )
        else -> Unit
    }

    // Read during composition so the side-effect handler below has a Context for system services,
    // toasts and starting activities.
    val context = LocalContext.current

    // Each side effect is dispatched by type, and each of CopyUrl, GoToUrl and ShowError has its
    // own branch.
    presenter.onSideEffect { sideEffect ->
        when (sideEffect) {
            is CreateDukanStoreSideEffect.CopyUrl -> {
                val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The URL is used both as the clip label and as the copied text.
                val clip = ClipData.newPlainText(sideEffect.url, sideEffect.url)
                clipboardManager.setPrimaryClip(clip)
                // The confirmation text comes from the localization module's resources, not from
                // this module's R.
                Toast.makeText(
                    context,
                    context.getString(com.telvifen.merchant.localization.R.string.copied),
                    Toast.LENGTH_SHORT,
                ).show()
            }
            is CreateDukanStoreSideEffect.GoToUrl -> {
                // An ACTION_VIEW intent with the parsed URL lets the system pick the app that
                // opens it.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(sideEffect.url))
                context.startActivity(intent)
            }
            // The screen leaves error handling to its caller through the onError callback.
            CreateDukanStoreSideEffect.ShowError -> {
                onError()
            }
        }
    }
}

/**
 * Puts fixed title, description and shipping texts around the four values held in the Form state:
 * the current name, the store URL, the consent flag and whether submit is enabled.
 */
@Composable
private fun Form(
    form: CreateDukanStoreScreenState.Form,
    onEvent: (CreateDukanStoreViewEvent) -> Unit,
) {
    Column(
        modifier = Modifier
            .padding(horizontal = 15.dp, vertical = 20.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.create_dukan_title),
            color = DSTheme.colors.content.main,
            style = DSTheme.typography.body1.bold,
        )

        Spacer(Modifier.size(10.dp))

        Text(
            text = stringResource(R.string.create_dukan_description),
            color = DSTheme.colors.content.medium,
            style = DSTheme.typography.body2.regular,
        )

        Spacer(Modifier.size(10.dp))

        Text(
            text = stringResource(R.string.create_dukan_enter_store_name),
            color = DSTheme.colors.content.main,
            style = DSTheme.typography.body2.medium,
        )

        Spacer(Modifier.size(10.dp))

        StoreNameTextField(
            storeName = form.storeName,
            onEvent = onEvent,
        )

        Spacer(Modifier.size(10.dp))

        // storeUrl is read from state. It changes only when the presenter emits a new Form, for
        // example after handling a StoreNameChange.
        Text(
            text = form.storeUrl,
            color = DSTheme.colors.content.medium,
            style = DSTheme.typography.body2.regular,
        )

        Spacer(Modifier.size(20.dp))

        HorizontalDivider()

        Spacer(Modifier.size(20.dp))

        Text(
            text = stringResource(R.string.create_dukan_shipping_title),
            color = DSTheme.colors.content.main,
            style = DSTheme.typography.body2.regular,
        )

        Spacer(Modifier.size(10.dp))

        // The description is loaded as styled text, and applySpanStyles is given a span style
        // carrying body2's bold font weight.
        Text(
            text = textResource(R.string.create_dukan_shipping_description)
                .applySpanStyles(SpanStyle(fontWeight = DSTheme.typography.body2.bold.fontWeight)),
            color = DSTheme.colors.content.medium,
            style = DSTheme.typography.body2.regular,
        )

        Spacer(Modifier.size(20.dp))

        ShippingConsent(
            consent = form.consentCheckbox,
            onEvent = onEvent,
        )

        Spacer(Modifier.size(20.dp))

        HorizontalDivider()

        Spacer(Modifier.size(20.dp))

        // Whether the button is enabled is decided entirely by the presenter through
        // form.isSubmitEnabled.
        CreateDukanButton(
            isSubmitEnabled = form.isSubmitEnabled,
            onEvent = onEvent,
        )

        Spacer(Modifier.size(20.dp))
    }
}

/**
 * Shows the success view for a created store. Tapping the URL text sends UrlClick and the copy
 * button sends UrlCopy; any follow-up action is left to the presenter.
 */
@Composable
private fun Created(
    created: CreateDukanStoreScreenState.Created,
    onEvent: (CreateDukanStoreViewEvent) -> Unit,
) {
    Column(
        modifier = Modifier
            .padding(horizontal = 15.dp, vertical = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_checkmark),
            modifier = Modifier.width(40.dp),
            contentDescription = null,
        )

        Spacer(Modifier.size(20.dp))

        Text(
            text = stringResource(R.string.create_dukan_success_title),
            color = DSTheme.colors.content.main,
            style = DSTheme.typography.heading2.bold,
        )

        Spacer(Modifier.size(10.dp))

        Text(
            text = stringResource(R.string.create_dukan_success_description),
            color = DSTheme.colors.content.medium,
            style = DSTheme.typography.body2.regular,
        )

        Spacer(Modifier.size(15.dp))

        // Modifier order matters here. The background is drawn first, clickable is applied next,
        // and padding comes last, so the whole shaded 15dp-padded box responds to taps rather than
        // only the text inside it.
        Text(
            text = created.url,
            modifier = Modifier
                .fillMaxWidth()
                .background(DSTheme.colors.background.extraLight)
                .clickable { onEvent(CreateDukanStoreViewEvent.UrlClick) }
                .padding(15.dp),
            color = DSTheme.colors.content.main,
            textAlign = TextAlign.Center,
            style = DSTheme.typography.body2.regular,
        )

        Spacer(Modifier.size(15.dp))

        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.create_dukan_copy_url),
            shape = DSTheme.shapes.small,
            onClick = { onEvent(CreateDukanStoreViewEvent.UrlCopy) },
        )
    }
}

/**
 * Controlled field: the displayed value is always the storeName from state, and each edit is sent
 * as StoreNameChange. Typed text therefore only appears once the presenter emits a Form containing
 * it.
 */
@Composable
private fun StoreNameTextField(
    storeName: String,
    onEvent: (CreateDukanStoreViewEvent) -> Unit,
) {
    // The keyboard controller can be null, which is why it is called with ?. in the Done action.
    val keyboardController = LocalSoftwareKeyboardController.current
    OutlinedTextField(
        value = storeName,
        modifier = Modifier.fillMaxWidth(),
        placeholder = { },
        shape = DSTheme.shapes.small,
        onValueChange = {
            onEvent(CreateDukanStoreViewEvent.StoreNameChange(it))
        },
        singleLine = true,
        keyboardOptions =
            KeyboardOptions(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Done,
            ),
        keyboardActions =
            KeyboardActions(
                onDone = {
                    keyboardController?.hide()
                },
            ),
        textStyle = DSTheme.typography.body2.medium,
        colors =
            TextFieldDefaults.outlinedTextFieldColors(
                textColor = DSTheme.colors.content.main,
                backgroundColor = DSTheme.colors.background.light,
                errorCursorColor = DSTheme.colors.semantic.error.content,
                unfocusedBorderColor = DSTheme.colors.background.light,
                errorBorderColor = DSTheme.colors.semantic.error.content,
            ),
    )
}

/**
 * Row for the shipping consent checkbox, where tapping either the checkbox or the label toggles
 * consent.
 */
@Composable
private fun ShippingConsent(
    consent: Boolean,
    onEvent: (CreateDukanStoreViewEvent) -> Unit,
) {
    // Both the row click and the checkbox change send ConsentChange with the negation of the
    // current state, ignoring the checkbox's own new value. For example, consent false plus a tap
    // sends ConsentChange(true), and the box only shows checked once the presenter emits it.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.clickable { onEvent(CreateDukanStoreViewEvent.ConsentChange(!consent)) },
    ) {
        PrimaryCheckbox(
            isChecked = consent,
            onCheckedChange = { onEvent(CreateDukanStoreViewEvent.ConsentChange(!consent)) },
        )
        Spacer(Modifier.size(10.dp))
        Text(
            text = stringResource(R.string.create_dukan_shipping_consent),
            color = DSTheme.colors.content.main,
            style = DSTheme.typography.caption.medium,
        )
    }
}

/**
 * Full-width submit button that sends Submit when tapped. Its enabled flag comes straight from the
 * presenter's state.
 */
@Composable
private fun CreateDukanButton(
    isSubmitEnabled: Boolean,
    onEvent: (CreateDukanStoreViewEvent) -> Unit,
) {
    PrimaryButton(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(R.string.create_dukan_create_store),
        shape = DSTheme.shapes.small,
        isEnabled = isSubmitEnabled,
        onClick = { onEvent(CreateDukanStoreViewEvent.Submit) },
    )
}
