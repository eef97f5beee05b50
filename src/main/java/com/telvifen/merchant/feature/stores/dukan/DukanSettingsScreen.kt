/*
 * Settings screen for the Dukan store, built on a presenter that holds the state flow and handles
 * events. The screen gives the presenter a coroutine scope, sends Init once, and then shows a
 * loading view, an error message or the editable content, depending on the current state. User
 * actions go back to the presenter as view events. One-off side effects from the presenter either
 * show a success or error snackbar, or open a dialog that activates or deactivates the store. When
 * that dialog succeeds, an UpdateSucceed event goes back to the presenter.
 */
package com.telvifen.merchant.feature.stores.dukan

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.telvifen.base.compose.ComposeErrorScreen
import com.telvifen.base.compose.LaunchOnce
import com.telvifen.circuit.android.onSideEffect
import com.telvifen.circuit.android.rememberInstance
import com.telvifen.design.component.HorizontalDivider
import com.telvifen.design.component.PrimaryButton
import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.bold
import com.telvifen.merchant.ComposeAppBar
import com.telvifen.merchant.R
import com.telvifen.merchant.compose.LoadingDialog
import com.telvifen.merchant.compose.SnackbarHandler
import com.telvifen.merchant.compose.SnackbarHost
import com.telvifen.merchant.compose.base.ComposeLoadingScreen
import com.telvifen.merchant.dukan.feature.settings.DukanSettingsPresenter
import com.telvifen.merchant.dukan.feature.settings.DukanSettingsScreenState
import com.telvifen.merchant.dukan.feature.settings.DukanSettingsSideEffect
import com.telvifen.merchant.dukan.feature.settings.DukanSettingsViewEvent
import com.telvifen.merchant.dukan.feature.settings.StoreState
import com.telvifen.merchant.dukan.feature.storestate.DukanStateUpdateType
import com.telvifen.merchant.feature.stores.dukan.components.ActivateDukanStoreButton
import com.telvifen.merchant.feature.stores.dukan.components.DeactivateDukanStoreButton
import com.telvifen.merchant.feature.stores.dukan.components.EditDukanCheckoutType
import com.telvifen.merchant.localization.R as E10N

@Composable
fun DukanSettingsScreen(navController: NavHostController) {
    val presenter: DukanSettingsPresenter = rememberInstance()
    // rememberCoroutineScope returns the same scope on every recomposition, so reassigning it is
    // stable. It must be set before the Init event and before the snackbar handler below reads it.
    presenter.scope = rememberCoroutineScope()
    val screenState by presenter.state.collectAsState()

    // Init is sent through LaunchOnce rather than straight from the body, because the body runs
    // again on every recomposition.
    LaunchOnce { presenter.onEvent(DukanSettingsViewEvent.Init) }

    val snackbarHost = rememberScaffoldState()
    // remember keeps a single handler, which captures the scope assigned above at first
    // composition.
    val snackbarHandler = remember { SnackbarHandler(presenter.scope, snackbarHost.snackbarHostState) }

    Scaffold(
        modifier = Modifier.statusBarsPadding(),
        scaffoldState = snackbarHost,
        topBar = {
            val listState = rememberLazyListState()
            ComposeAppBar(appBarTitle = R.string.stores_dukan_settings, navController = navController, scrollableState = listState)
        },
        snackbarHost = {
            DSTheme {
                SnackbarHost(snackbarHandler = snackbarHandler)
            }
        },
        content = {
            DSTheme {
                when (screenState) {
                    is DukanSettingsScreenState.Loading -> ComposeLoadingScreen()
                    DukanSettingsScreenState.Error -> ComposeErrorScreen(message = stringResource(id = E10N.string.something_went_wrong))
                    is DukanSettingsScreenState.Content -> {
                        // screenState is a delegated property and cannot be smart cast, so the
                        // branch casts it explicitly.
                        val content = screenState as DukanSettingsScreenState.Content

                        Content(content = content, onEvent = presenter::onEvent)
                    }
                }
            }
        }
    )

    // The side-effect collector and its remembered dialog state live in the same composition as
    // the screen, so an open dialog survives recompositions of the scaffold.
    OnSideEffect(presenter, snackbarHandler)
}

@Composable
private fun OnSideEffect(presenter: DukanSettingsPresenter, snackbarHandler: SnackbarHandler) {
    // Null means no dialog is shown. The activate and deactivate side effects set this value, and
    // either success or dismissal resets it to null.
    var stateUpdateType by remember { mutableStateOf<DukanStateUpdateType?>(null) }
    val context = LocalContext.current
    presenter.onSideEffect {
        when (it) {
            // The side-effect lambda is not composable, so stringResource cannot be used here;
            // strings are read through the Context instead.
            DukanSettingsSideEffect.ShowSubmittingError -> snackbarHandler.showErrorSnackbar(context.getString(R.string.update_dukan_error_message))
            DukanSettingsSideEffect.ShowSubmittingSuccess -> snackbarHandler.showSuccessSnackbar(context.getString(R.string.update_dukan_success_message))
            DukanSettingsSideEffect.ActivateDukan -> stateUpdateType = DukanStateUpdateType.Activating
            DukanSettingsSideEffect.DeactivateDukan -> stateUpdateType = DukanStateUpdateType.Deactivating
        }
    }

    when (stateUpdateType) {
        // The non-null assertion holds because this branch matches only the two non-null values,
        // and a delegated var cannot be smart cast. On success, the dialog is closed before the
        // presenter hears UpdateSucceed.
        DukanStateUpdateType.Activating, DukanStateUpdateType.Deactivating -> UpdateDukanStateDialog(snackbarHandler, stateUpdateType!!, onSuccess = {
            stateUpdateType = null
            presenter.onEvent(DukanSettingsViewEvent.UpdateSucceed)
        }, onDismiss = { stateUpdateType = null })
        else -> {}
    }
}

@Composable
private fun Content(content: DukanSettingsScreenState.Content, onEvent: (event: DukanSettingsViewEvent) -> Unit) {
    // verticalScroll comes before padding, so the 20dp inset scrolls along with the content
    // instead of staying fixed.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ContactInfo(content, onEvent)
        Spacer(modifier = Modifier.size(20.dp))
        Checkout(content, onEvent)
        Spacer(modifier = Modifier.size(20.dp))
        HorizontalDivider()
        Spacer(modifier = Modifier.size(20.dp))
        // Only an Active or Inactive store gets a toggle button, which sends DeactivateStoreClick
        // or ActivateStoreClick. Pending and Suspended render nothing between the surrounding
        // dividers.
        when (content.storeState) {
            StoreState.Active -> DeactivateDukanStoreButton(onClick = { onEvent(DukanSettingsViewEvent.DeactivateStoreClick) })
            StoreState.Inactive -> ActivateDukanStoreButton(onClick = { onEvent(DukanSettingsViewEvent.ActivateStoreClick) })
            StoreState.Pending -> {}
            StoreState.Suspended -> {}
        }
        Spacer(modifier = Modifier.size(20.dp))
        HorizontalDivider()
        Spacer(modifier = Modifier.size(20.dp))
        // Whether this button is enabled comes entirely from the state's isSubmitEnabled flag, so
        // the presenter decides when Submit can be sent.
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.stores_dukan_edit_store_apply_button),
            isEnabled = content.isSubmitEnabled,
            onClick = { onEvent(DukanSettingsViewEvent.Submit) }
        )
        Spacer(modifier = Modifier.size(20.dp))
        // The loading dialog is shown only while the state reports isSubmitting, so it closes by
        // itself once the presenter clears that flag.
        if (content.isSubmitting) LoadingDialog()
    }
}

/**
 * Renders a section heading and divider above the contact editor. The editor gets the current
 * email and phone number plus onEvent, so edits reach the presenter as events rather than local
 * state.
 */
@Composable
private fun ContactInfo(
    content: DukanSettingsScreenState.Content,
    onEvent: (event: DukanSettingsViewEvent) -> Unit
) {
    Text(
        text = stringResource(id = R.string.stores_dukan_your_contact_info),
        color = DSTheme.colors.main.primaryDark,
        style = DSTheme.typography.body2.bold
    )
    Spacer(modifier = Modifier.size(10.dp))
    HorizontalDivider()
    Spacer(modifier = Modifier.size(10.dp))
    EditDukanContactInfo(content.email, content.phoneNum, onEvent)
}

/**
 * Renders the checkout section in the same heading-divider-editor layout as the contact section.
 * The editor receives the two selection flags from state and reports changes through onEvent.
 */
@Composable
private fun Checkout(content: DukanSettingsScreenState.Content, onEvent: (event: DukanSettingsViewEvent) -> Unit) {
    Text(
        text = stringResource(id = R.string.stores_dukan_checkout_type),
        color = DSTheme.colors.main.primaryDark,
        style = DSTheme.typography.body2.bold
    )
    Spacer(modifier = Modifier.size(10.dp))
    HorizontalDivider()
    Spacer(modifier = Modifier.size(10.dp))
    EditDukanCheckoutType(content.isDefaultCheckoutSelected, content.isExpressCheckoutSelected, onEvent = onEvent)
}
