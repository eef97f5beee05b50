/*
 * Shows the merchant's Dukan store section as a Compose UI driven by a presenter. DukanStore gets
 * a DukanInfoPresenter, binds it to this composition's coroutine scope and collects its state. It
 * then sends Init and passes each new state to Content, which picks a composable per state
 * variant. User actions flow back to the presenter as DukanInfoViewEvent values. The presenter's
 * side effects return here and become a callback, a navigation or a URL launch.
 */
package com.telvifen.merchant.feature.stores.dukan

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.telvifen.base.compose.LaunchOnce
import com.telvifen.base.compose.navigation.navigateToScreen
import com.telvifen.circuit.android.onSideEffect
import com.telvifen.circuit.android.rememberInstance
import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.bold
import com.telvifen.merchant.R
import com.telvifen.merchant.compose.base.ComposeLoadingScreen
import com.telvifen.merchant.dukan.feature.storestate.DukanInfoPresenter
import com.telvifen.merchant.dukan.feature.storestate.DukanInfoScreenState
import com.telvifen.merchant.dukan.feature.storestate.DukanInfoSideEffect
import com.telvifen.merchant.dukan.feature.storestate.DukanInfoViewEvent

@Composable
fun DukanStore(
    navController: NavHostController,
    onCreateDukanClicked: () -> Unit
) {
    val presenter = rememberInstance<DukanInfoPresenter>()
    // The presenter runs its work in a scope tied to this composition
    presenter.scope = rememberCoroutineScope()
    // Collecting the state flow recomposes this function on each new value, so Content always
    // draws the latest variant.
    val state by presenter.state.collectAsState()

    // Init goes through LaunchOnce rather than the body directly, since a plain call would be sent
    // again on every recomposition.
    LaunchOnce {
        presenter.onEvent(DukanInfoViewEvent.Init)
    }

    // Passing presenter::onEvent makes every UI action, such as the create button, go through the
    // presenter before anything outside this screen happens.
    Content(
        state = state,
        onEvent = presenter::onEvent
    )

    // Read here because the GoToUrl branch needs a Context to start the activity.
    val context = LocalContext.current

    presenter.onSideEffect { sideEffect ->
        when (sideEffect) {
            DukanInfoSideEffect.CreateDukan -> {
                onCreateDukanClicked()
            }
            DukanInfoSideEffect.EditProducts -> {
                // The route string has to match a destination known to the NavHostController.
                navController.navigateToScreen("dukan/options")
            }

            is DukanInfoSideEffect.GoToUrl -> {
                // The URL from the side effect is handed to whichever app handles ACTION_VIEW for
                // it, typically a browser.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(sideEffect.url))
                context.startActivity(intent)
            }
        }
    }
}

@Composable
private fun Content(
    state: DukanInfoScreenState,
    onEvent: (DukanInfoViewEvent) -> Unit
) {
    // Active and Inactive share one composable and pass their own state so it can tell them apart.
    // Pending shows only the store name. Empty, SuspendedDukan and any other variant draw nothing.
    when (state) {
        is DukanInfoScreenState.Loading -> {
            ComposeLoadingScreen(
                modifier = Modifier
                    .padding(20.dp)
            )
        }
        is DukanInfoScreenState.CreateDukan -> {
            // The click becomes a CreateStoreClick event instead of calling the outer callback.
            // onCreateDukanClicked runs only when a CreateDukan side effect reaches DukanStore.
            CreateDukan(
                onCreateDukanClicked = { onEvent(DukanInfoViewEvent.CreateStoreClick) }
            )
        }
        is DukanInfoScreenState.PendingDukan -> {
            PendingDukanStore(state.storeName)
        }
        is DukanInfoScreenState.ActiveDukan -> {
            ActiveOrInactiveDukanStore(
                state = state,
                storeUrl = state.url,
                onEvent = onEvent
            )
        }
        is DukanInfoScreenState.InactiveDukan -> {
            ActiveOrInactiveDukanStore(
                state = state,
                storeUrl = state.url,
                onEvent = onEvent
            )
        }
        DukanInfoScreenState.Empty -> {
        }
        DukanInfoScreenState.SuspendedDukan -> {
        }
        else -> {
        }
    }
}

@Composable
private fun CreateDukan(
    onCreateDukanClicked: () -> Unit
) {
    // The card is tinted with a rounded small shape and holds its content 12dp in from each edge.
    Column(
        modifier = Modifier
            .background(
                color = DSTheme.colors.background.extraLight,
                shape = DSTheme.shapes.small
            )
            .padding(12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        CreateAndPendingDukanStoreHeader()

        // Modifier order matters here. Clip comes before clickable so the press ripple stays
        // inside the rounded shape. Padding comes last so the 12dp around the label is also
        // clickable.
        Text(
            text = stringResource(id = R.string.stores_create_dukan_button),
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = DSTheme.colors.main.primary,
                    shape = DSTheme.shapes.small
                )
                .clip(DSTheme.shapes.small)
                .clickable(
                    onClick = onCreateDukanClicked
                )
                .padding(all = 12.dp),
            color = DSTheme.colors.main.onPrimary,
            textAlign = TextAlign.Center,
            style = DSTheme.typography.body2.bold
        )
        // Together with the Column's own 12dp padding, this leaves 24dp of card below the button.
        Spacer(
            modifier = Modifier.size(12.dp)
        )
    }
    // This spacer sits outside the Column, so it adds 16dp after the card in whatever layout calls
    // CreateDukan.
    Spacer(
        modifier = Modifier.size(16.dp)
    )
}
