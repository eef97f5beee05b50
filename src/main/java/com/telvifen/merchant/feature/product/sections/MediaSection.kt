/*
 * Renders the media part of a product details screen for one variant: a swipeable pager of images
 * and videos with a page indicator, then download, add-to-store or permission buttons, an optional
 * locking status area, and the variant name with its SKU. ProductMedia is the entry point and
 * chooses which of these sections to show from the variant's media, its locking flag and the
 * storage permission state. It does not handle user actions itself; it wraps them in
 * ProductDetailsViewEvent values and passes them to onEvent. The one exception is the
 * permission-denied button, which opens the app settings screen directly through the context.
 */
package com.telvifen.merchant.feature.product.sections

import androidx.annotation.DrawableRes
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Settings
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.BuildCompat
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.shouldShowRationale
import com.telvifen.android.launcher.launchAppSettings
import com.telvifen.base.compose.clipboard
import com.telvifen.design.component.OutlinedButtonWithIcon
import com.telvifen.design.component.VariantPrimaryButtonWithIcon
import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.bold
import com.telvifen.design.theme.medium
import com.telvifen.design.theme.regular
import com.telvifen.merchant.R
import com.telvifen.merchant.compose.base.MediaComposable
import com.telvifen.merchant.presentation.feature.products.ProductDetailsViewEvent
import com.telvifen.merchant.presentation.model.DisplayableMedia
import com.telvifen.merchant.presentation.model.DisplayableVariant

/**
 * Takes an Accompanist PermissionState for storage, so the caller must create and remember it;
 * this composable only reads its status.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ProductMedia(
    storagePermissionState: PermissionState,
    variant: DisplayableVariant,
    onEvent: (ProductDetailsViewEvent) -> Unit
) {
    Column(
        Modifier
            .fillMaxWidth()
            .padding(top = 10.dp, bottom = 24.dp),
        Arrangement.Top,
        Alignment.CenterHorizontally
    ) {
        val media = variant.media
        // With no media, only the placeholder image is drawn: the action buttons, locking labels,
        // name and SKU are all skipped.
        if (media.isEmpty()) {
            Image(
                painter = painterResource(id = com.telvifen.ui.R.drawable.placeholder),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(220.dp)
            )
        } else {
            // The page count is given as a lambda, so the pager reads media.size each time it
            // needs it; the state itself is remembered across recompositions.
            val pagerState = rememberPagerState { media.size }
            // Each handler is remembered with onEvent as its key, so children get the same lambda
            // instance until a different onEvent arrives.
            val handleZoomRequested: (DisplayableMedia.Image) -> Unit = remember(onEvent) {
                { media ->
                    onEvent(ProductDetailsViewEvent.ZoomClick(media))
                }
            }
            val handlePlayVideoRequested: (DisplayableMedia.Video) -> Unit = remember(onEvent) {
                { media ->
                    onEvent(ProductDetailsViewEvent.PlayVideoClick(media))
                }
            }
            MediaPager(
                pagerState,
                media,
                handleZoomRequested,
                handlePlayVideoRequested
            )

            // On Android 13 (T) or later the storage permission is not checked at all. On older
            // versions a granted permission leads to the action buttons, a rationale leads to the
            // request button, and any other status leads to the settings button.
            if (BuildCompat.isAtLeastT() || storagePermissionState.status.isGranted) {
                val displayable = variant.addToStoreCTA
                val handleDownloadAllRequested: () -> Unit = remember(onEvent) {
                    {
                        onEvent(ProductDetailsViewEvent.DownloadAllMediaClick)
                    }
                }
                val handleAddrToStoreRequested: () -> Unit = remember(onEvent) {
                    {
                        onEvent(ProductDetailsViewEvent.AddToStoreClick)
                    }
                }
                ActionButtons(
                    displayable,
                    handleDownloadAllRequested,
                    handleAddrToStoreRequested
                )
            } else if (storagePermissionState.status.shouldShowRationale) {
                // Asking again is left to the event's receiver; this branch only emits
                // DownloadMediaPermissionsClick.
                val handleRequestClick: () -> Unit = remember(onEvent) {
                    {
                        onEvent(ProductDetailsViewEvent.DownloadMediaPermissionsClick)
                    }
                }
                PermissionButton(handleRequestClick)
            } else {
                // Reached when the permission is not granted and no rationale is due. Accompanist
                // reports that both before the first request and after a permanent denial.
                PermissionDeniedButton()
            }

            Spacer(modifier = Modifier.size(20.dp))
            // lockingAvailability is read only when isLockedForMe is true.
            if (variant.isLockedForMe) {
                LockedForMe(variant.lockingAvailability)
            }

            NameAndSku(variant.name, variant.businessId)
        }
    }
}

/**
 * Stacks the download-all button above the add-to-store CTA with 16dp between them. The download
 * button is always shown here, and the CTA only when the CTA is visible.
 */
@Composable
private fun ActionButtons(
    displayable: DisplayableVariant.CTA.AddToStore,
    handleDownloadAllRequested: () -> Unit,
    handleAddrToStoreRequested: () -> Unit
) {
    Column(
        Modifier.fillMaxWidth(),
        Arrangement.spacedBy(16.dp),
        Alignment.Start
    ) {
        OutlinedButtonWithIcon(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            Icons.Filled.Download,
            R.string.product_details_download_all_media,
            handleDownloadAllRequested
        )

        if (displayable.isVisible) {
            AddToStoreCTA(displayable, handleAddrToStoreRequested)
        }
    }
}

/**
 * Reuses PermissionButton's look, but the click sends no event; it opens the app's system settings
 * page through the current Context.
 */
@Composable
private fun PermissionDeniedButton() {
    val context = LocalContext.current
    PermissionButton(onClick = {
        context.launchAppSettings()
    })
}

@Composable
private fun PermissionButton(onClick: () -> Unit) {
    OutlinedButtonWithIcon(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp),
        Icons.Filled.Settings,
        R.string.device_permission_needed_to_download_product_images_and_videos,
        onClick
    )
}

/**
 * One pager page per list entry. Each page gets the shared state and its own index, and the
 * indicator below follows the same state.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun MediaPager(
    state: PagerState,
    list: List<DisplayableMedia>,
    onZoomClick: (DisplayableMedia.Image) -> Unit,
    onPlayClick: (DisplayableMedia.Video) -> Unit
) {
    // Each callback reads list[page] again when invoked and casts it to the subtype its name
    // implies, so a zoom is forwarded as an Image and a play as a Video.
    HorizontalPager(
        state = state,
        modifier = Modifier
            .fillMaxWidth()
            .height(270.dp)
    ) { page ->
        MediaComposable(
            Modifier
                .fillMaxHeight()
                .aspectRatio(1f),
            list.get(page),
            state,
            page,
            allowZoom = true,
            onZoomClicked = { onZoomClick(list.get(page) as DisplayableMedia.Image) },
            onVideoPlayed = { onPlayClick(list.get(page) as DisplayableMedia.Video) }
        )
    }

    // Takes its page count from list.size, while the pager's count comes from the lambda in
    // ProductMedia; both read the same media list.
    HorizontalPagerIndicator(
        pagerState = state,
        pageCount = list.size,
        modifier = Modifier.padding(16.dp),
        activeColor = DSTheme.colors.main.primary,
        inactiveColor = DSTheme.colors.content.light
    )
}

/**
 * Shows the name as a bold heading and, below it, a row with the SKU label, the SKU value and a
 * copy icon.
 */
@Composable
private fun NameAndSku(name: String, sku: String) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = name,
            style = DSTheme.typography.heading2.bold,
            color = DSTheme.colors.content.main
        )

        Spacer(modifier = Modifier.height(4.dp))

        // The clipboard modifier, given the SKU text, is on the whole row, not only on the icon.
        Row(
            modifier = Modifier.clipboard(text = sku),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The trailing space separates the label from the SKU value in the next Text.
            Text(
                text = stringResource(R.string.product_details_sku) + " ",
                style = DSTheme.typography.body2,
                color = DSTheme.colors.content.medium
            )

            Text(
                text = sku,
                style = DSTheme.typography.body2,
                color = DSTheme.colors.content.main
            )

            Spacer(modifier = Modifier.width(8.dp))

            Icon(
                modifier = Modifier.size(18.dp),
                imageVector = Icons.Filled.ContentCopy,
                contentDescription = null,
                tint = DSTheme.colors.main.primary
            )
        }
    }
}

/**
 * Shows the add-to-store button with a loading state while the CTA state is Pending, and adds a
 * 10dp spacer after it.
 */
@Composable
private fun AddToStoreCTA(
    store: DisplayableVariant.CTA.AddToStore,
    onAddToStoreRequested: () -> Unit
) {
    // Recomputed only when store.state changes.
    val busy = remember(store.state) {
        store.state == DisplayableVariant.CTA.State.Pending
    }
    // Animates between full opacity and 0.3 as isEnabled toggles. A pending but disabled CTA still
    // shows at 0.3.
    val alpha by animateFloatAsState(if (store.isEnabled) 1f else 0.3f)
    // A pending CTA stays enabled even if isEnabled is false, so the button can show its loading
    // state instead of a disabled look.
    val enabled = store.isEnabled || busy
    // While busy, taps are ignored, so AddToStoreClick cannot be sent twice while a request is
    // pending.
    val handleClick = remember(busy, onAddToStoreRequested) {
        {
            if (!busy) {
                onAddToStoreRequested()
            }
        }
    }
    VariantPrimaryButtonWithIcon(
        Modifier
            .fillMaxWidth()
            .alpha(alpha),
        stringResource(R.string.product_details_add_to_store),
        R.drawable.ic_store,
        isEnabled = enabled,
        isLoading = busy,
        onClick = handleClick
    )
    Spacer(Modifier.size(10.dp))
}

/**
 * Shows the locked label plus at most one status label, chosen in this order: sold out, expired,
 * remaining days, remaining hours.
 */
@Composable
private fun LockedForMe(availability: DisplayableVariant.LockingAvailability) {
    val soldOut = remember(availability) {
        // A null stockDetails counts as not sold out.
        availability.stockDetails?.isSoldOut == true
    }
    val expired = remember(availability) {
        availability.isExpired
    }
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 24.dp),
        Arrangement.Start,
        Alignment.Top
    ) {
        LabelWithIcon(
            R.drawable.ic_product_locked,
            stringResource(R.string.product_details_locked_on_you),
            DSTheme.colors.background.dark
        )
        // Example: if the variant is both sold out and expired, only the sold-out label is shown,
        // but the warning below still appears. If neither applies and both remaining counts are
        // null, only the locked label shows.
        if (soldOut) {
            Spacer(Modifier.size(10.dp))
            LabelWithIcon(
                R.drawable.ic_package,
                stringResource(R.string.product_details_locked_quantity_finished),
                DSTheme.colors.status.order.suspended.content
            )
        } else if (expired) {
            Spacer(Modifier.size(10.dp))
            LabelWithIcon(
                R.drawable.ic_timer,
                stringResource(R.string.product_details_locked_time_expired),
                DSTheme.colors.status.order.suspended.content
            )
        } else if (availability.remainingTimeInDays != null) {
            RemainingDays(availability)
        } else if (availability.remainingTimeInHours != null) {
            RemainingHours(availability)
        }
    }
    Spacer(Modifier.size(10.dp))
    // The warning appears below the row whenever the lock is sold out or expired, whatever the
    // label chosen above.
    if (soldOut || expired) {
        LockingExpiredWarning()
    }
}

/**
 * Requires remainingTimeInHours to be non-null because of the !!. LockedForMe calls it only in the
 * branch that checks for that.
 */
@Composable
private fun RemainingHours(
    availability: DisplayableVariant.LockingAvailability
) {
    Spacer(Modifier.size(10.dp))
    // lowDays switches both the text, to the do-not-miss-out wording, and the colour, to the
    // out-of-stock colour. The same flag is used for hours and days.
    if (availability.lowDays) {
        LabelWithIcon(
            R.drawable.ic_timer,
            stringResource(
                R.string.product_details_locked_remaining_hours_do_not_miss_out,
                availability.remainingTimeInHours!!
            ),
            DSTheme.colors.status.product.outOfStock.content
        )
    } else {
        LabelWithIcon(
            R.drawable.ic_timer,
            stringResource(R.string.product_details_locked_remaining_hours, availability.remainingTimeInHours!!),
            DSTheme.colors.status.product.available.content
        )
    }
}

/**
 * Mirrors RemainingHours with day counts; it requires remainingTimeInDays to be non-null, which
 * its only caller checks first.
 */
@Composable
private fun RemainingDays(availability: DisplayableVariant.LockingAvailability) {
    Spacer(Modifier.size(10.dp))
    if (availability.lowDays) {
        LabelWithIcon(
            R.drawable.ic_timer,
            stringResource(
                R.string.product_details_locked_remaining_days_do_not_miss_out,
                availability.remainingTimeInDays!!
            ),
            DSTheme.colors.status.product.outOfStock.content
        )
    } else {
        LabelWithIcon(
            R.drawable.ic_timer,
            stringResource(R.string.product_details_locked_remaining_days, availability.remainingTimeInDays!!),
            DSTheme.colors.status.product.available.content
        )
    }
}

/**
 * Draws a warning card: an info icon beside a bold title and a body text, using the warning
 * colours, followed by a 10dp spacer.
 */
@Composable
private fun LockingExpiredWarning() {
    Row(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp)
            .clip(DSTheme.shapes.small)
            .background(DSTheme.colors.semantic.warning.background)
            .padding(10.dp),
        Arrangement.Start,
        Alignment.Top
    ) {
        Icon(
            painterResource(R.drawable.ic_info),
            null,
            tint = DSTheme.colors.semantic.warning.content
        )
        Spacer(modifier = Modifier.size(10.dp))
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.product_details_product_will_go_invincible_title),
                color = DSTheme.colors.semantic.warning.content,
                style = DSTheme.typography.caption2.bold
            )
            Spacer(modifier = Modifier.size(10.dp))
            Text(
                text = stringResource(R.string.product_details_product_will_go_invincible_body),
                color = DSTheme.colors.semantic.warning.content,
                style = DSTheme.typography.caption2.regular
            )
        }
    }
    Spacer(modifier = Modifier.size(10.dp))
}

/**
 * A small rounded chip: a 16dp icon and a text label, both tinted onPrimary, on the given
 * background colour.
 */
@Composable
private fun LabelWithIcon(
    @DrawableRes icon: Int,
    label: String,
    backgroundColor: Color
) {
    Row(
        Modifier.clip(DSTheme.shapes.small).background(backgroundColor)
            .padding(
                horizontal = 8.dp,
                vertical = 4.dp
            ),
        Arrangement.Start,
        Alignment.CenterVertically
    ) {
        Icon(
            painterResource(icon),
            null,
            Modifier.size(16.dp),
            tint = DSTheme.colors.main.onPrimary
        )
        Spacer(Modifier.size(10.dp))
        Text(
            label,
            color = DSTheme.colors.main.onPrimary,
            style = DSTheme.typography.body2.medium
        )
    }
}
