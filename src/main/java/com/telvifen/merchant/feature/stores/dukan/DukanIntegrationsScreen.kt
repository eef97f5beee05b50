/*
 * Renders a screen for adding and removing TikTok pixel IDs on a Dukan store, driven by a
 * DukanIntegrationsPresenter. DukanIntegrationsScreen gives the presenter a coroutine scope,
 * collects its state flow, sends Init, and picks a body from the state: the form for Content, a
 * spinner for Loading, or an error message for Error. Every user action in the form becomes a
 * DukanIntegrationsViewEvent passed back to presenter.onEvent. The presenter then emits a new
 * state, which recomposes the screen.
 */
package com.telvifen.merchant.feature.stores.dukan

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.telvifen.base.compose.ComposeErrorScreen
import com.telvifen.base.compose.LaunchOnce
import com.telvifen.circuit.android.rememberInstance
import com.telvifen.design.component.HorizontalDivider
import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.bold
import com.telvifen.design.theme.regular
import com.telvifen.merchant.ComposeAppBar
import com.telvifen.merchant.R
import com.telvifen.merchant.compose.LoadingDialog
import com.telvifen.merchant.compose.SnackbarHandler
import com.telvifen.merchant.compose.SnackbarHost
import com.telvifen.merchant.compose.base.ComposeLoadingScreen
import com.telvifen.merchant.dukan.feature.integrations.DukanIntegrationsPresenter
import com.telvifen.merchant.dukan.feature.integrations.DukanIntegrationsScreenState
import com.telvifen.merchant.dukan.feature.integrations.DukanIntegrationsViewEvent
import com.telvifen.merchant.feature.stores.dukan.components.AddTiktokPixelToStore
import com.telvifen.merchant.feature.stores.dukan.components.AddedPixelItem

/**
 * Draws the Content state and holds no state of its own, so everything shown comes from content
 * and every action leaves through onEvent.
 */
@Composable
private fun Content(
    content: DukanIntegrationsScreenState.Content,
    onEvent: (DukanIntegrationsViewEvent) -> Unit
) {
    // Padding comes after verticalScroll, so the 20dp inset sits inside the scrolled area and
    // moves with the content.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // A null contentDescription marks the icon as decorative for accessibility, since the
            // title text beside it already names the section.
            Image(painter = painterResource(id = R.drawable.ic_tiktok), contentDescription = null)
            Spacer(modifier = Modifier.size(10.dp))
            Text(
                text = stringResource(R.string.stores_dukan_tiktok_title),
                color = DSTheme.colors.main.primaryDark,
                style = DSTheme.typography.body2.bold
            )
        }
        Spacer(modifier = Modifier.size(10.dp))
        HorizontalDivider()
        Spacer(modifier = Modifier.size(10.dp))
        // The field shows pixelIdToAdd from the state, and each edit is sent as PixelIdChange, so
        // typed text appears only once the presenter puts it back into the state.
        AddTiktokPixelToStore(
            pixelId = content.pixelIdToAdd,
            isAddButtonEnabled = content.isAddButtonEnabled,
            onPixelChanged = { onEvent(DukanIntegrationsViewEvent.PixelIdChange(it)) },
            onAddClicked = { onEvent(DukanIntegrationsViewEvent.PixelAddClick) }
        )
        Spacer(modifier = Modifier.size(10.dp))
        // The divider and list depend on the showAddedPixelIds flag, not on whether addedPixelIds
        // is empty, so the presenter decides when the section appears.
        if (content.showAddedPixelIds) {
            HorizontalDivider()
            Spacer(modifier = Modifier.size(10.dp))
            AddedTiktokPixels(content.addedPixelIds, onEvent)
        }
    }
    // This sits outside the Column, so while isUpdating is true the dialog is drawn over the form
    // instead of replacing it.
    if (content.isUpdating) {
        LoadingDialog()
    }
}

/**
 * Emits a heading and then one AddedPixelItem per ID in list order, with no layout of its own, so
 * the caller's Column stacks them; an empty list leaves just the heading, and duplicate IDs give
 * separate rows that send the same delete event.
 */
@Composable
internal fun AddedTiktokPixels(
    addedPixelIds: List<String>,
    onEvent: (DukanIntegrationsViewEvent) -> Unit
) {
    Text(
        text = stringResource(R.string.stores_dukan_added_tiktok_pixel),
        color = DSTheme.colors.content.medium,
        style = DSTheme.typography.body2.regular
    )
    Spacer(modifier = Modifier.size(10.dp))
    // Each onDelete lambda captures its own pixelId, so a row deletes only the ID it shows.
    addedPixelIds.forEach { pixelId ->
        AddedPixelItem(
            pixelId = pixelId,
            onDelete = { onEvent(DukanIntegrationsViewEvent.PixelDeleteClick(pixelId)) }
        )
    }
}

@Composable
fun DukanIntegrationsScreen(navController: NavHostController) {
    // rememberCoroutineScope returns the same scope on every recomposition, so reassigning it here
    // keeps one scope until this screen leaves composition.
    val presenter = rememberInstance<DukanIntegrationsPresenter>()
    // Tie the presenter's work to this composition's lifetime
    presenter.scope = rememberCoroutineScope()
    // Each new value from the presenter's state flow triggers recomposition.
    val state by presenter.state.collectAsState()
    // Init is sent only after the scope above has been assigned.
    LaunchOnce { presenter.onEvent(DukanIntegrationsViewEvent.Init) }
    val scaffoldState: ScaffoldState = rememberScaffoldState()
    // The handler is remembered, so it keeps the scope and snackbar host it got on the first
    // composition.
    val snackBarHandler =
        remember { SnackbarHandler(presenter.scope, scaffoldState.snackbarHostState) }

    Scaffold(modifier = Modifier.statusBarsPadding(),
        scaffoldState = scaffoldState,
        topBar = {
            val lazyListState = rememberLazyListState()
            ComposeAppBar(
                appBarTitle = R.string.stores_dukan_integrations,
                navController = navController,
                scrollableState = lazyListState
            )
        },
        snackbarHost = { DSTheme { SnackbarHost(snackbarHandler = snackBarHandler) } },
        content = {
            DSTheme {
                // Copying the delegated state into a local val lets the is-check smart-cast it to
                // Content.
                when (val theState = state) {
                    is DukanIntegrationsScreenState.Content -> Content(
                        content = theState,
                        onEvent = presenter::onEvent
                    )

                    DukanIntegrationsScreenState.Loading -> ComposeLoadingScreen()
                    DukanIntegrationsScreenState.Error -> ComposeErrorScreen(message = stringResource(
                        com.telvifen.merchant.localization.R.string.something_went_wrong
                    ))

                    else -> {}
                }
            }
        })
}
