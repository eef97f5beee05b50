/*
 * Runs a store activation or deactivation flow as a dialog driven by a presenter. The public
 * composable binds the presenter to the composition's coroutine scope and sends it an Init event
 * with the requested update type. It then renders whatever screen state the presenter emits: a
 * loading dialog, a deactivation confirmation, or nothing. Button taps and dismissals go back to
 * the presenter as view events. The presenter's one-off side effects become caller callbacks, a
 * browser intent, error snackbars, or a clipboard copy followed by a toast.
 */
package com.telvifen.merchant.feature.stores.dukan

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.telvifen.base.compose.LaunchOnce
import com.telvifen.circuit.android.onSideEffect
import com.telvifen.circuit.android.rememberInstance
import com.telvifen.design.component.PrimaryButton
import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.medium
import com.telvifen.design.theme.regular
import com.telvifen.merchant.R
import com.telvifen.merchant.compose.LoadingDialog
import com.telvifen.merchant.compose.SnackbarHandler
import com.telvifen.merchant.dukan.feature.storestate.DukanStateUpdateType
import com.telvifen.merchant.dukan.feature.updatestorestate.UpdateDukanStorePresenter
import com.telvifen.merchant.dukan.feature.updatestorestate.UpdateDukanStoreScreenState
import com.telvifen.merchant.dukan.feature.updatestorestate.UpdateDukanStoreSideEffect
import com.telvifen.merchant.dukan.feature.updatestorestate.UpdateDukanStoreViewEvent

/**
 * Holds no state of its own. The positive button sends ConfirmAction and the negative button sends
 * CancelAction, so the presenter alone decides what happens next.
 */
@Composable
private fun ConfirmDeactivation(onEvent: (UpdateDukanStoreViewEvent) -> Unit) {
    Column(
        modifier = Modifier.padding(30.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        Text(
            text = stringResource(R.string.stores_dukan_confirm_deactivate_store_title),
            color = DSTheme.colors.content.main,
            style = DSTheme.typography.body1.medium,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.size(10.dp))
        Text(
            text = stringResource(R.string.stores_dukan_confirm_deactivate_store_description),
            color = DSTheme.colors.content.medium,
            style = DSTheme.typography.body2.regular,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.size(15.dp))
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            PrimaryButton(
                text = stringResource(R.string.stores_dukan_confirm_store_action_button_positive),
                onClick = { onEvent(UpdateDukanStoreViewEvent.ConfirmAction) },
            )
            Spacer(Modifier.size(10.dp))
            // The outlined button gets a 56dp minimum height and primaryDark colours for its
            // border and text, styled by hand next to the design-system PrimaryButton.
            OutlinedButton(
                content = {
                    Text(text = stringResource(R.string.stores_dukan_confirm_store_action_button_negative))
                },
                onClick = { onEvent(UpdateDukanStoreViewEvent.CancelAction) },
                colors = ButtonDefaults.outlinedButtonColors(backgroundColor = DSTheme.colors.background.main, contentColor = DSTheme.colors.main.primaryDark),
                border = BorderStroke(1.dp, DSTheme.colors.main.primaryDark),
                modifier = Modifier.defaultMinSize(minHeight = 56.dp),
            )
        }
    }
}

/**
 * A back press or an outside tap reports CancelAction, the same event as the negative button, so
 * the presenter handles every way of cancelling through one event.
 */
@Composable
private fun ConfirmationDialog(onEvent: (UpdateDukanStoreViewEvent) -> Unit, content: @Composable () -> Unit) {
    Dialog(
        onDismissRequest = { onEvent(UpdateDukanStoreViewEvent.CancelAction) },
        properties = DialogProperties(),
    ) {
        Surface(shape = DSTheme.shapes.medium) {
            content()
        }
    }
}

@Composable
private fun Content(
    state: UpdateDukanStoreScreenState,
    onEvent: (UpdateDukanStoreViewEvent) -> Unit,
) {
    // Any state other than Loading and ConfirmDeactivate draws nothing, so the dialog vanishes
    // from screen while this composable and its side-effect handling stay in the composition.
    when (state) {
        UpdateDukanStoreScreenState.Loading -> {
            LoadingDialog()
        }
        UpdateDukanStoreScreenState.ConfirmDeactivate -> {
            ConfirmationDialog(onEvent = onEvent) {
                ConfirmDeactivation(onEvent)
            }
        }
        else -> Unit
    }
}

@Composable
fun UpdateDukanStateDialog(snackbarHandler: SnackbarHandler, updateType: DukanStateUpdateType, onSuccess: () -> Unit, onDismiss: () -> Unit) {
    val presenter = rememberInstance<UpdateDukanStorePresenter>()
    // The presenter runs its work in the composition's coroutine scope
    val coroutineScope = rememberCoroutineScope()
    // This assignment runs on every recomposition, but rememberCoroutineScope returns the same
    // scope each time. That scope is cancelled when this composable leaves the composition.
    presenter.scope = coroutineScope
    val state by presenter.state.collectAsState()

    // The update type reaches the presenter only through this Init event. Content receives the
    // presenter's current state and does not see the update type.
    LaunchOnce {
        presenter.onEvent(UpdateDukanStoreViewEvent.Init(updateType))
    }
    Content(
        state = state,
        onEvent = presenter::onEvent,
    )

    // The context is read during composition and captured by the side-effect handler below, which
    // uses it to start activities, load strings and reach the clipboard service.
    val context = LocalContext.current
    presenter.onSideEffect { sideEffect ->
        when (sideEffect) {
            // Success and Dismiss are handed straight to the caller; closing or refreshing the
            // surrounding screen is left to those callbacks.
            UpdateDukanStoreSideEffect.Success -> onSuccess()
            UpdateDukanStoreSideEffect.Dismiss -> onDismiss()
            is UpdateDukanStoreSideEffect.GoToUrl -> {
                // ACTION_VIEW lets the system choose an app that can open the URL supplied by the
                // presenter.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(sideEffect.url))
                context.startActivity(intent)
            }
            UpdateDukanStoreSideEffect.DeactivationError -> {
                // Deactivation and activation failures show different messages but go through the
                // same caller-owned snackbar handler.
                snackbarHandler.showErrorSnackbar(context.getString(R.string.stores_dukan_deactivation_error_message))
            }
            UpdateDukanStoreSideEffect.ActivationError -> {
                snackbarHandler.showErrorSnackbar(context.getString(R.string.stores_dukan_activation_error_message))
            }
            is UpdateDukanStoreSideEffect.CopyUrl -> {
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The URL serves as both the clip label and the copied text.
                val clip = ClipData.newPlainText(sideEffect.url, sideEffect.url)
                clipboard.setPrimaryClip(clip)
                // The confirmation text comes from the localization module's R class, not the
                // merchant R class used for the other strings in this file.
                Toast.makeText(context, context.getString(com.telvifen.merchant.localization.R.string.copied), Toast.LENGTH_SHORT).show()
            }
        }
    }
}
