/*
 * Renders the merchant's stores screen, where each store can be linked or unlinked, and a modal
 * bottom sheet for creating a Dukan store. StoresScreen gets the presenter, sends an Init event,
 * collects its state and passes that state with presenter::onEvent down to BottomSheetLayout.
 * BottomSheetLayout wraps the Scaffold in the sheet. User actions go back up only as
 * StoresViewEvent values, and presenter side effects go to StoresSideEffectHandler. One shared
 * value, currentBottomSheet, decides whether the sheet is open and what it shows: null means
 * hidden, and any other value opens the sheet.
 */
package com.telvifen.merchant.feature.stores

import androidx.annotation.DrawableRes
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.material.icons.rounded.ExpandMore
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.telvifen.circuit.android.onSideEffect
import com.telvifen.circuit.android.rememberInstance
import com.telvifen.country.model.Country
import com.telvifen.design.component.HorizontalDivider
import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.bold
import com.telvifen.design.theme.medium
import com.telvifen.design.theme.regular
import com.telvifen.merchant.R
import com.telvifen.merchant.compose.SnackbarHandler
import com.telvifen.merchant.feature.country.FlagImage
import com.telvifen.merchant.feature.stores.dukan.CreateDukanStoreScreen
import com.telvifen.merchant.feature.stores.dukan.DukanStore
import com.telvifen.merchant.stores.domain.entity.Store.Provider
import com.telvifen.merchant.stores.feature.DisplayableStore
import com.telvifen.merchant.stores.feature.StoreState
import com.telvifen.merchant.stores.feature.StoresPresenter
import com.telvifen.merchant.stores.feature.StoresScreenState
import com.telvifen.merchant.stores.feature.StoresSideEffect
import com.telvifen.merchant.stores.feature.StoresViewEvent
import kotlinx.coroutines.launch

@Composable
private fun BottomSheetLayout(
    navController: NavHostController,
    scaffoldState: ScaffoldState,
    snackbarHandler: SnackbarHandler,
    screenState: StoresScreenState,
    onEvent: (StoresViewEvent) -> Unit,
) {
    // Holds which sheet is open, with null meaning none. It is passed to StoresThemeContent and
    // DukanCreationErrorAction, so code outside this function can open or close the sheet by
    // writing to it.
    val currentBottomSheet = remember { mutableStateOf<BottomSheetType?>(null) }
    // confirmValueChange always returns true, so it never blocks a transition. Its only job is to
    // clear currentBottomSheet when the sheet moves to Hidden, for example when the user swipes it
    // away. Without this, the value would stay set and the sheet could not be reopened with the
    // same type, because the effect below would not restart.
    val bottomSheetState =
        rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            confirmValueChange = {
                when (it) {
                    ModalBottomSheetValue.Hidden -> {
                        currentBottomSheet.value = null
                    }
                    else -> {}
                }
                true
            },
        )
    val coroutineScope = rememberCoroutineScope()
    // The effect restarts whenever currentBottomSheet changes. The animations are launched in the
    // remembered composition scope rather than the effect's own scope, so restarting the effect on
    // a new key does not cancel a show or hide that is already running.
    LaunchedEffect(currentBottomSheet.value) {
        when (currentBottomSheet.value) {
            // A null value hides the sheet. Any non-null value shows it, whatever sheet type it
            // is.
            null -> coroutineScope.launch { bottomSheetState.hide() }
            else -> coroutineScope.launch { bottomSheetState.show() }
        }
    }
    // The 1dp spacer keeps the sheet content from having zero height while no sheet type is
    // selected.
    ModalBottomSheetLayout(
        sheetContent = {
            Spacer(modifier = Modifier.height(1.dp))
            when (currentBottomSheet.value) {
                BottomSheetType.CreateDukanStore -> {
                    // A failed creation closes the sheet and reports the error to the presenter.
                    CreateDukanStoreScreen(onError = DukanCreationErrorAction(onEvent, currentBottomSheet))
                }
                else -> {} // it does nothing for null value
            }
        },
        sheetState = bottomSheetState,
    ) {
        // The Scaffold slots are built by helpers that receive the same handlers. The content slot
        // also gets currentBottomSheet, which is how the page body can open a sheet.
        Scaffold(
            modifier = Modifier.statusBarsPadding(),
            scaffoldState = scaffoldState,
            topBar = StoresAppBarContent(navController),
            snackbarHost = SnackbarThemeContent(snackbarHandler),
            content = StoresThemeContent(screenState, onEvent, navController, currentBottomSheet),
        )
    }
}

/**
 * Entry composable for the stores route. storeProvider and linkingCode are passed to the
 * presenter's Init event unchanged, and either may be null.
 */
@Composable
fun StoresScreen(
    navController: NavHostController,
    storeProvider: String?,
    linkingCode: String?,
) {
    val presenter = rememberInstance<StoresPresenter>()
    // rememberCoroutineScope returns the same scope across recompositions, so this assignment is
    // repeated but stable. The scope is cancelled when the composable leaves the composition.
    presenter.scope = rememberCoroutineScope()
    val state = presenter.state.collectAsState()
    // Init runs on first composition and again whenever storeProvider or linkingCode changes, not
    // on every recomposition.
    LaunchedEffect(storeProvider, linkingCode) {
        presenter.onEvent(StoresViewEvent.Init(storeProvider, linkingCode))
    }
    val scaffoldState = rememberScaffoldState()
    // The handler is created once and keeps the presenter scope and snackbar host state that exist
    // on first composition.
    val snackbarHandler = remember { SnackbarHandler(presenter.scope, scaffoldState.snackbarHostState) }
    BottomSheetLayout(navController, scaffoldState, snackbarHandler, state.value, presenter::onEvent)
    val context = LocalContext.current
    // Side effects are handled with the current Context, the NavController and the snackbar
    // handler.
    presenter.onSideEffect(StoresSideEffectHandler(context, navController, snackbarHandler))
}

/**
 * Lays out the Loaded state in a fixed order: country note, store cards, "more soon" box, note,
 * divider, guide, then the optional Dukan section. Spacing is added here with explicit 16dp
 * spacers, so the layout depends on the caller's container stacking children vertically.
 */
@Composable
internal fun Content(
    loaded: StoresScreenState.Loaded,
    onEvent: (StoresViewEvent) -> Unit,
    navController: NavHostController,
    onCreateDukanClicked: () -> Unit,
) {
    CurrentCountryNote(loaded.selectedCountry)
    Spacer(modifier = Modifier.size(16.dp))
    // Draws one card per store, in list order. An empty list draws no cards and goes straight to
    // MoreStoresSoon.
    loaded.stores.forEach { store ->
        StoreItem(store, onEvent)
    }
    MoreStoresSoon()
    Spacer(modifier = Modifier.size(16.dp))
    Note()
    Spacer(modifier = Modifier.size(16.dp))
    HorizontalDivider()
    Spacer(modifier = Modifier.size(16.dp))
    HowToGuide(loaded.isGuideExpanded, onEvent)
    Spacer(modifier = Modifier.size(16.dp))
    // The Dukan section appears only when the presenter sets shouldShowDukan. onCreateDukanClicked
    // is passed through to it unchanged.
    if (loaded.shouldShowDukan) {
        DukanStore(navController, onCreateDukanClicked)
    }
}

/**
 * Shows the selected country's flag next to a fixed caption. The caption text does not change with
 * the country.
 */
@Composable
private fun CurrentCountryNote(country: Country) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        FlagImage(country = country)
        Spacer(modifier = Modifier.size(4.dp))
        Text(
            text = stringResource(id = R.string.stores_link_for_selected_market),
            color = DSTheme.colors.content.medium,
            style = DSTheme.typography.caption.regular,
        )
    }
}

/**
 * Collapsible guide card. Whether it is expanded comes from the presenter state, not local state,
 * so a tap only sends ViewGuideToggle and the text appears after the presenter emits a new state.
 */
@Composable
private fun HowToGuide(
    guideExpanded: Boolean,
    onEvent: (StoresViewEvent) -> Unit,
) {
    // clip comes before clickable so the ripple follows the rounded shape. padding comes after
    // clickable so the padded area also responds to taps.
    Column(
        modifier =
            Modifier
                .border(1.dp, DSTheme.colors.background.medium, DSTheme.shapes.small)
                .clip(DSTheme.shapes.small)
                .clickable {
                    onEvent(StoresViewEvent.ViewGuideToggle)
                }.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Text(
                text = stringResource(id = R.string.stores_guide_title),
                color = DSTheme.colors.main.primaryDark,
                style = DSTheme.typography.body2.bold,
            )
            // The chevron is drawn the same way in both states and does not rotate when the guide
            // expands.
            Icon(
                imageVector = Icons.Rounded.ExpandMore,
                modifier = Modifier,
                contentDescription = null,
                tint = DSTheme.colors.content.main,
            )
        }
        // Only the guide body animates in and out. The title row is always visible.
        AnimatedVisibility(
            visible = guideExpanded,
        ) {
            Text(
                modifier = Modifier.padding(top = 16.dp),
                text = stringResource(id = R.string.stores_guide_content),
                color = DSTheme.colors.content.medium,
                style = DSTheme.typography.caption.regular,
            )
        }
    }
}

/**
 * The when has no else branch, so adding a Provider value will not compile until it gets a
 * drawable here and a name in Provider.name.
 */
@DrawableRes
@Composable
internal fun Provider.drawable(): Int =
    when (this) {
        Provider.Zid -> R.drawable.ic_zid
        Provider.YouCan -> R.drawable.ic_youcan
    }

/**
 * One store card: logo, title and description, then an action area chosen by store.state. The
 * trailing spacer sits outside the card's Column, so it adds a gap after the card in the parent
 * layout.
 */
@Composable
private fun StoreItem(
    store: DisplayableStore,
    onEvent: (StoresViewEvent) -> Unit,
) {
    Column(
        modifier =
            Modifier
                .background(DSTheme.colors.background.extraLight, DSTheme.shapes.small)
                .padding(12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(id = store.storeProvider.drawable()),
                contentDescription = null,
                modifier = Modifier.width(40.dp),
                contentScale = ContentScale.Crop,
            )
            Spacer(modifier = Modifier.size(8.dp))
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The title fills the provider's localized name into the stores_with_name format
                // string.
                Text(
                    text = stringResource(
                        id = R.string.stores_with_name,
                        store.storeProvider.name(),
                    ),
                    color = DSTheme.colors.content.main,
                    style = DSTheme.typography.body2.bold,
                )
                Text(
                    text = stringResource(id = R.string.stores_linked_description),
                    color = DSTheme.colors.content.medium,
                    style = DSTheme.typography.caption.regular,
                )
            }
        }
        Spacer(modifier = Modifier.size(12.dp))
        // Each state maps to one action area. Unlink sends the store's id, while Link sends its
        // provider, so linking works by provider, not by a specific store record.
        when (store.state) {
            StoreState.LINKED -> {
                LinkedActions(
                    onClick = {
                        onEvent(StoresViewEvent.UnlinkStoreClick(store.id))
                    },
                )
            }
            // While linking is in progress, a 30dp spinner replaces the button, so the user cannot
            // start a second link request from this card.
            StoreState.IS_LINKING -> {
                CircularProgressIndicator(
                    modifier =
                        Modifier
                            .width(30.dp)
                            .height(30.dp)
                            .align(Alignment.CenterHorizontally),
                )
            }
            StoreState.UNLINKED -> {
                StoreLinkingActionButton(
                    canBeLinked = true,
                    onClick = {
                        onEvent(StoresViewEvent.LinkStoreClick(store.storeProvider))
                    },
                )
            }
            // The button is shown but disabled, and its empty onClick is never called because
            // clickable is turned off.
            StoreState.CANNOT_BE_LINKED -> {
                StoreLinkingActionButton(
                    canBeLinked = false,
                    onClick = {},
                )
            }
            else -> Unit
        }
    }
    Spacer(modifier = Modifier.size(16.dp))
}

/**
 * One composable handles both the link button and its disabled look. canBeLinked controls the
 * background, the text colour and whether clickable is enabled.
 */
@Composable
private fun StoreLinkingActionButton(
    canBeLinked: Boolean,
    onClick: () -> Unit = {},
) {
    Text(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(
                    if (canBeLinked) {
                        DSTheme.colors.background.main
                    } else {
                        DSTheme.colors.background.medium
                    },
                    DSTheme.shapes.small,
                ).clip(DSTheme.shapes.small)
                .clickable(enabled = canBeLinked, onClick = onClick)
                .padding(12.dp),
        text = stringResource(R.string.stores_link),
        color = if (canBeLinked) {
            DSTheme.colors.main.primary
        } else {
            DSTheme.colors.content.light
        },
        textAlign = TextAlign.Center,
        style = DSTheme.typography.body2.bold,
    )
}

/**
 * Marked composable because it resolves a string resource, so it can only be called during
 * composition.
 */
@Composable
fun Provider.name(): String {
    val resource = when (this) {
        Provider.Zid -> R.string.stores_zid
        Provider.YouCan -> R.string.stores_youcan
    }
    return stringResource(resource)
}

/**
 * Puts two sibling rows into the caller's Column: a non-clickable linked badge and a clickable
 * unlink button that calls onClick.
 */
@Composable
private fun LinkedActions(onClick: () -> Unit) {
    Text(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(DSTheme.colors.semantic.success.content, DSTheme.shapes.small)
                .padding(12.dp),
        text = stringResource(R.string.stores_linked),
        color = DSTheme.colors.main.onPrimary,
        textAlign = TextAlign.Center,
        style = DSTheme.typography.body2.bold,
    )
    Spacer(modifier = Modifier.size(8.dp))
    Text(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(DSTheme.colors.background.extraLight, DSTheme.shapes.small)
                .clip(DSTheme.shapes.small)
                .clickable(onClick = onClick)
                .padding(12.dp),
        text = stringResource(R.string.stores_unlink),
        color = DSTheme.colors.content.medium,
        textAlign = TextAlign.Center,
        style = DSTheme.typography.body2.bold,
    )
}

/**
 * A non-interactive box telling the user that more store providers are coming.
 */
@Composable
private fun MoreStoresSoon() {
    Text(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(DSTheme.colors.background.extraLight, DSTheme.shapes.small)
                .padding(24.dp),
        text = stringResource(R.string.stores_more_soon),
        color = DSTheme.colors.content.medium,
        textAlign = TextAlign.Center,
        style = DSTheme.typography.caption.medium,
    )
}

/**
 * A note about how many stores can be linked, shown below the store list.
 */
@Composable
private fun Note() {
    Text(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(id = R.string.stores_link_only_one_note),
        color = DSTheme.colors.content.medium,
        style = DSTheme.typography.caption.medium,
    )
}
