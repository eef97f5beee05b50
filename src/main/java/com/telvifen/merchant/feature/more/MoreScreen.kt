/*
 * Builds the More tab in Jetpack Compose: a profile box with a copyable merchant code, a
 * store-link card, a column of menu cards that each open a route, and sign-out. MoreScreen gets a
 * SettingsViewModel, gives it the composition's coroutine scope, collects its state and passes
 * that state down. MoreScreenContent reads profile, store state, country and visibility flags from
 * SettingsScreenState to decide which rows appear. Navigation goes through the shared
 * NavHostController and click tracking through MainViewModel, and each tracked handler navigates
 * first and then reports its event.
 */
package com.telvifen.merchant.feature.more

import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController

import com.telvifen.base.compose.LaunchOnce
import com.telvifen.base.compose.clipboard
import com.telvifen.base.compose.navigation.navigateToScreen
import com.telvifen.base.compose.rememberInstance
import com.telvifen.base.stringValue
import com.telvifen.base.theme.BorderColor
import com.telvifen.base.theme.LightCyan
import com.telvifen.base.theme.White
import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.bold
import com.telvifen.design.theme.medium
import com.telvifen.design.theme.regular
import com.telvifen.merchant.R
import com.telvifen.merchant.compose.base.ComposeMoreCard
import com.telvifen.merchant.compose.base.ComposeMoreNewCard
import com.telvifen.merchant.feature.country.flagDrawable
import com.telvifen.merchant.feature.stores.drawable
import com.telvifen.merchant.feature.stores.name
import com.telvifen.merchant.localization.StringsResource
import com.telvifen.merchant.presentation.feature.main.MainViewModel
import com.telvifen.merchant.presentation.feature.settings.SettingsScreenState
import com.telvifen.merchant.presentation.feature.settings.SettingsViewModel
import com.telvifen.merchant.presentation.feature.settings.StoreState
import com.telvifen.merchant.stores.domain.entity.Store
import com.telvifen.merchant.tracking.Event
import com.telvifen.merchant.user.profile.domain.model.Profile

/**
 * Lays out the profile's full name, a row that copies the merchant code, and the code itself. As a
 * RowScope extension it can only be called inside a Row, as ComposeProfileOverview does, and the
 * leading 10 dp spacer is the gap from that row's start. The name is first and last name joined by
 * one space, so an empty last name leaves a trailing space.
 */
@Composable
private fun RowScope.ComposeInternalProfileOverview(profile: Profile) {
    Spacer(modifier = Modifier.width(10.dp))
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(text = profile.firstName + " " + profile.lastName, fontWeight = FontWeight.Bold)
        Spacer(modifier = Modifier.height(5.dp))
        // Strings here come from the Context rather than stringResource. The clipboard label uses
        // the localization module's R while the caption uses this module's R.
        val context = LocalContext.current
        // The clipboard modifier is set on the whole row, so the caption and the icon share one
        // target. The copied text is profile.id.toString(), so an id of 4821 gives "4821".
        Row(
            modifier =
            Modifier
                .clipboard(
                    label = context.getString(com.telvifen.merchant.localization.R.string.merchant_code),
                    text = profile.id.toString(),
                )
                .padding(2.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(text = context.getString(R.string.more_copy_merchant_code))
            Spacer(modifier = Modifier.width(5.dp))
            // The icon has no content description, so screen readers rely on the caption text
            // beside it.
            Icon(
                imageVector = Icons.Default.ContentCopy,
                contentDescription = null,
                tint = LightCyan
            )
        }
        Spacer(modifier = Modifier.height(2.dp))
        // The id is shown again in bold below the copy row, in the same string form that is handed
        // to the clipboard.
        Text(text = profile.id.toString(), fontWeight = FontWeight.Bold)
    }
}

/**
 * Wraps the profile row in a full-width box with a 1 dp rounded border. The 8 dp padding comes
 * after the border in the chain, so it sits inside the outline.
 */
@Composable
private fun ComposeProfileOverview(profile: Profile) {
    Box(contentAlignment = Alignment.TopStart) {
        Row(
            modifier =
            Modifier
                .fillMaxWidth()
                .border(
                    1.dp,
                    BorderColor,
                    RoundedCornerShape(8.dp)
                )
                .padding(8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) { ComposeInternalProfileOverview(profile) }
    }
}

/**
 * Card for the incentive entry, used for both incentive routes, with the caller supplying the
 * destination through onClick. The label string doubles as the test tag, so UI tests find the card
 * by its localized text.
 */
@Composable
private fun IncentiveProgramCard(onClick: () -> Unit) {
    val contentDescription = stringResource(R.string.more_my_challenges_label)
    // Modifier order matters here. clickable comes before the outer 6 dp padding, so the tap area
    // includes the margin outside the border, and the second 4 dp padding sits inside the border.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 6.dp, vertical = 4.dp)
            .border(
                1.dp,
                BorderColor,
                RoundedCornerShape(8.dp)
            )
            .padding(horizontal = 4.dp, vertical = 4.dp)
            .testTag(contentDescription),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Box(
            modifier =
            Modifier
                .padding(3.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(MaterialTheme.colors.primary)
                .size(40.dp)
                .weight(0.185f)
                .padding(8.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Image(
                painter = painterResource(R.drawable.ic_game_runner),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxWidth()
            )
        }
        Spacer(modifier = Modifier.width(15.dp))
        // The label, badge and arrow are weighted 0.6, 0.15 and 0.1, so the label gets four times
        // the badge's share of the width the row hands out by weight.
        Text(
            text = contentDescription,
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .weight(0.6f),
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium
        )
        // The badge shows whenever the card shows. Its background comes from the Material theme's
        // error colour, not from DSTheme.
        Text(
            text = stringResource(R.string.more_new_label),
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .weight(0.15f)
                .background(
                    color = MaterialTheme.colors.error,
                    shape = RoundedCornerShape(6.dp)
                ),
            color = White,
            textAlign = TextAlign.Center,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium
        )
        Icon(
            painter = painterResource(R.drawable.ic_keyboard_arrow),
            contentDescription = null,
            tint = LightCyan,
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .weight(0.1f)
        )
    }
}

/**
 * Shown when no store is linked: an icon with a title and a subtitle, then a full-width outlined
 * button. It emits siblings rather than a single root, so it relies on the Column in
 * StoreIntegrationStateCard to stack the row, the 12 dp spacer and the button.
 */
@Composable
private fun NotLinkedContent(onClick: () -> Unit) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_store),
            contentDescription = null,
            tint = DSTheme.colors.content.medium
        )
        Spacer(modifier = Modifier.size(8.dp))
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.more_link_your_store),
                color = DSTheme.colors.content.main,
                style = DSTheme.typography.body2.bold,
            )
            Text(
                text = stringResource(R.string.more_easily_add_products),
                color = DSTheme.colors.content.medium,
                style = DSTheme.typography.caption.regular
            )
        }
    }
    Spacer(modifier = Modifier.size(12.dp))
    // This button is the only tappable target in the unlinked state, because the surrounding card
    // turns off its own clickable when no provider is linked. clip comes before clickable, so the
    // press ripple stays inside the rounded shape.
    Text(
        text = stringResource(R.string.more_link_the_store),
        modifier = Modifier
            .fillMaxWidth()
            .background(
                DSTheme.colors.background.main,
                DSTheme.shapes.small
            )
            .border(
                1.dp,
                DSTheme.colors.content.main,
                DSTheme.shapes.small
            )
            .clip(DSTheme.shapes.small)
            .clickable { onClick() }
            .padding(12.dp),
        color = DSTheme.colors.content.main,
        style = DSTheme.typography.body2.bold,
        textAlign = TextAlign.Center,
    )
}

/**
 * Shown once a store is linked: the provider's image and name under a success-coloured caption,
 * with SpaceBetween pushing the arrow to the far end. The enclosing card, not this row, handles
 * the tap.
 */
@Composable
private fun LinkedContent(provider: Store.Provider) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.more_your_linked_store),
                color = DSTheme.colors.semantic.success.content,
                style = DSTheme.typography.caption.medium,
            )
            Spacer(modifier = Modifier.size(8.dp))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The image is fixed at 40 dp wide and cropped to fill. Both the drawable and the
                // display name come from extension functions on Store.Provider.
                Image(
                    painter = painterResource(provider.drawable()),
                    contentDescription = null,
                    modifier = Modifier.width(40.dp),
                    contentScale = ContentScale.Crop,
                )
                Spacer(modifier = Modifier.size(8.dp))
                Text(
                    text = stringResource(R.string.stores_with_name, provider.name()),
                    color = DSTheme.colors.content.main,
                    style = DSTheme.typography.body2.bold
                )
            }
        }
        Icon(
            painter = painterResource(R.drawable.ic_keyboard_arrow),
            contentDescription = null,
            modifier = Modifier,
            tint = DSTheme.colors.content.main
        )
    }
}

/**
 * Picks the linked or unlinked layout from linkedStoreProvider: null renders NotLinkedContent, and
 * any other value renders LinkedContent with that provider. The 8 dp spacers above and below are
 * emitted into the caller's Column, so this function owns the spacing around the card.
 */
@Composable
private fun StoreIntegrationStateCard(storeIntegrationState: StoreState, onClick: () -> Unit) {
    Spacer(modifier = Modifier.size(8.dp))
    Column(
        modifier = Modifier
            .background(
                DSTheme.colors.background.extraLight,
                DSTheme.shapes.small
            )
            .clip(DSTheme.shapes.small)
            .clickable(enabled = storeIntegrationState.linkedStoreProvider != null) { onClick() }
            .padding(12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The run branch executes only when the provider is null. LinkedContent returns Unit,
        // which is not null, so the linked case never falls through to NotLinkedContent.
        storeIntegrationState.linkedStoreProvider?.let {
            LinkedContent(it)
        } ?: run {
            NotLinkedContent(onClick)
        }
    }
    Spacer(modifier = Modifier.size(8.dp))
}

/**
 * Builds the menu from one SettingsScreenState snapshot, so each new state re-decides which
 * optional rows appear. Most rows pair navigation with a tracking call on MainViewModel. The store
 * card, the incentive-program route and sign-out report no event here.
 */
@Composable
internal fun MoreScreenContent(
    navController: NavHostController,
    mainViewModel: MainViewModel,
    settingsViewModel: SettingsViewModel,
    screenState: SettingsScreenState,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The profile box and its spacer are skipped while the profile is null, which moves the
        // store card to the top.
        screenState.profile?.let {
            ComposeProfileOverview(profile = it)
            Spacer(modifier = Modifier.height(8.dp))
        }

        // The linked card and the unlinked button both lead to the same stores route.
        StoreIntegrationStateCard(storeIntegrationState = screenState.storeState) {
            navController.navigateToScreen("stores")
        }

        ComposeMoreCard(
            itemName = StringsResource.PersonalDetails.stringValue(),
            itemIcon = R.drawable.ic_male,
        ) {
            navController.navigateToScreen("profile")
            mainViewModel.trackMoreItemClick(Event.MORE_TAB_CLICK_PROFILE)
        }
        Spacer(modifier = Modifier.height(8.dp))
        ComposeMoreNewCard(
            itemName = stringResource(R.string.more_merchant_insights),
            itemIcon = R.drawable.ic_more_merchant_insights,
        ) {
            navController.navigateToScreen("merchant-insights")
            mainViewModel.trackMoreItemClick(Event.MORE_TAB_CLICK_MERCHANT_INSIGHTS)
        }
        Spacer(modifier = Modifier.height(8.dp))
        ComposeMoreCard(
            itemName = StringsResource.Wallet.stringValue(),
            itemIcon = R.drawable.ic_wallet,
        ) {
            navController.navigateToScreen("wallet")
            mainViewModel.trackMoreItemClick(Event.MORE_TAB_CLICK_WALLET)
        }
        Spacer(modifier = Modifier.height(8.dp))
        // The two incentive flags are exclusive here. If both are true, only the incentive-program
        // route is shown and nothing is tracked. The dynamic route appears, and is tracked, only
        // when the first flag is false. With both false, neither the card nor its spacer is added.
        if (screenState.isIncentiveProgramVisible) {
            IncentiveProgramCard {
                navController.navigateToScreen("incentive-program")
            }
            Spacer(modifier = Modifier.height(8.dp))
        } else if (screenState.isDynamicIncentiveVisible) {
            IncentiveProgramCard {
                navController.navigateToScreen("dynamic-incentive")
                mainViewModel.trackMoreItemClick(Event.MORE_TAB_CLICK_DYNAMIC_INCENTIVE)
            }
            Spacer(modifier = Modifier.height(8.dp))
        }
        // The current country's flag is shown as an extra icon, so this row changes whenever
        // screenState.country changes.
        ComposeMoreCard(
            itemName = StringsResource.ChangeLanguageAndCountry.stringValue(),
            itemIcon = R.drawable.ic_text,
            itemExtraIcon = screenState.country.flagDrawable(),
        ) {
            navController.navigateToScreen("preferences")
            mainViewModel.trackMoreItemClick(Event.MORE_TAB_CLICK_LANGUAGE)
        }
        Spacer(modifier = Modifier.height(8.dp))
        ComposeMoreCard(
            itemName = stringResource(R.string.more_suggest_product),
            itemIcon = R.drawable.ic_suggest,
        ) {
            navController.navigateToScreen("request-new-product")
            mainViewModel.trackMoreItemClick(Event.MORE_TAB_CLICK_REQUEST_PRODUCT)
        }
        Spacer(modifier = Modifier.height(8.dp))
        if (screenState.showLearnWithTelvifen) {
            ComposeMoreCard(
                itemName = stringResource(R.string.more_learn_with_telvifen),
                itemIcon = R.drawable.ic_more_learning,
            ) {
                // This row and the About row call navigate directly with the raw route string,
                // unlike the other rows, which use navigateToScreen.
                navController.navigate("courses")
                mainViewModel.trackMoreItemClick(Event.MORE_TAB_CLICK_LEARNING)
            }
            Spacer(modifier = Modifier.height(8.dp))
        }
        ComposeMoreCard(
            itemName = StringsResource.About.stringValue(),
            itemIcon = R.drawable.ic_more_about,
        ) {
            // The route carries a page address in its url query parameter.
            navController.navigate("web?url=https://merchant.example/info")
            mainViewModel.trackMoreItemClick(Event.MORE_TAB_CLICK_ABOUT_TELVIFEN)
        }
        Spacer(modifier = Modifier.height(8.dp))
        ComposeMoreCard(
            itemName = StringsResource.PrivacyPolicy.stringValue(),
            itemIcon = R.drawable.ic_more_privacy_policy,
        ) {
            navController.navigateToScreen("privacy-policy")
            mainViewModel.trackMoreItemClick(Event.MORE_TAB_CLICK_PRIVACY_TELVIFEN)
        }
        Spacer(modifier = Modifier.height(8.dp))
        ComposeMoreCard(
            itemName = StringsResource.Deactivate.stringValue(),
            itemIcon = R.drawable.ic_deactivate,
        ) {
            navController.navigateToScreen("delete")
            mainViewModel.trackMoreItemClick(Event.DELETE_TAB_CLICKED)
        }
        Spacer(modifier = Modifier.height(8.dp))
        // Sign-out goes through SettingsViewModel rather than navigation and records no tracking
        // event here.
        ComposeMoreCard(
            itemName = StringsResource.SignOut.stringValue(),
            itemIcon = R.drawable.ic_pass_through,
        ) { settingsViewModel.signOut() }
        Spacer(modifier = Modifier.height(8.dp))
        // The version text is a literal on this line, so changing the shown version means editing
        // it here.
        Text(
            text = "v1.67.0",
            modifier = Modifier.align(Alignment.Start),
            fontWeight = FontWeight.Bold
        )
        Spacer(modifier = Modifier.height(8.dp))
    }
}

/**
 * Entry point for the tab. The caller owns scrollState, so the scroll position lasts as long as
 * the caller keeps it. The settings view model is obtained here through rememberInstance.
 */
@Composable
fun MoreScreen(
    navController: NavHostController,
    scrollState: ScrollState,
    mainViewModel: MainViewModel,
) {
    val model: SettingsViewModel = rememberInstance()
    // rememberCoroutineScope returns the same scope across recompositions and cancels it when
    // MoreScreen leaves the composition, so anything the view model launches in it stops with the
    // screen.
    val coroutineScope = rememberCoroutineScope()
    model.scope = coroutineScope
    // collectAsState subscribes to the view model's state, and value reads the current snapshot.
    // Each new state recomposes this function and whatever receives state.
    val state = model.state.collectAsState().value

    // The load event goes through LaunchOnce rather than running inline, where it would be
    // reported again on every recomposition.
    LaunchOnce {
        trackMoreTabLoad(mainViewModel)
    }

    // Keyed on the flag, so this effect restarts only when the value changes. It opens the notice
    // when the flag becomes true and does nothing when it flips back to false. A flag that stays
    // true does not navigate again on recomposition.
    LaunchedEffect(state.shouldShowMerchantInsightsNotice) {
        showMerchantInsightsNoticeIfNeeded(state, navController)
    }
    // The body is wrapped in DSTheme, so the DSTheme colours, typography and shapes it reads
    // resolve inside this theme.
    DSTheme {
        MoreScreenBody(scrollState, navController, mainViewModel, model, state)
    }
    // Dispose the view model when it leaves the composition.
    DisposableEffect(model) {
        ViewModelDisposable(model)
    }
}
