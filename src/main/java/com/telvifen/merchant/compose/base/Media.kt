/*
 * Renders a DisplayableMedia as either a video player or an image, with an optional full-screen
 * dialog that shows the image's original version with pinch-zoom and pan. Two overloads share this
 * path: a pager-aware one that scales and fades each page by its distance from the scroll
 * position, and a plain one. In both, a remembered openDialog flag links the pieces: the click
 * modifier sets it true, the dialog's dismiss and close button set it false, and ZoomingDialog is
 * composed only while it is true.
 */
package com.telvifen.merchant.compose.base

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.rememberTransformableState
import androidx.compose.foundation.gestures.transformable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.telvifen.base.theme.TelvifenImage
import com.telvifen.base.theme.Black
import com.telvifen.base.theme.White
import com.telvifen.merchant.R
import com.telvifen.merchant.presentation.model.DisplayableMedia
import kotlin.math.absoluteValue

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MediaComposable(
    modifier: Modifier = Modifier,
    media: DisplayableMedia,
    pagerState: PagerState,
    page: Int,
    contentScale: ContentScale = ContentScale.Fit,
    allowZoom: Boolean = false,
    shape: Shape = RectangleShape,
    border: BorderStroke? = null,
    showOriginal: Boolean = false,
    onImageClick: (() -> Unit)? = null,
    onZoomClicked: () -> Unit = {},
    onVideoPlayed: () -> Unit = {},
) {
    // Media that is neither Video nor Image renders nothing.
    if (media is DisplayableMedia.Video) {
        VideoPlayer(modifier = modifier, sourceUrl = media.url, onVideoPlayed = onVideoPlayed)
    }
    else if (media is DisplayableMedia.Image) {
        // Held with remember, so the flag survives recomposition but not recreation of the
        // composition.
        val openDialog = remember { mutableStateOf(false) }
        // Shrinks and fades the page the further it is from the current pager position
        val imageModifier = modifier.graphicsLayer {
            // Distance in pages between this page and the live scroll position, e.g. currentPage
            // 2, page 3, fraction 0.4 gives |2 - 3 + 0.4| = 0.6.
            val pageOffset: Float =
                (pagerState.currentPage - page + pagerState.currentPageOffsetFraction).absoluteValue
            // The clamp holds pages one or more away at the minimum; for 0.6 the scale is
            // lerp(0.75, 1, 0.4) = 0.85.
            val scale = lerp(0.75f, 1f, 1f - pageOffset.coerceIn(0f, 1f))
            scaleX = scale
            scaleY = scale
            // For the same 0.6 offset, alpha is 0.4; pages a full page away or more become
            // invisible.
            alpha = lerp(0f, 1f, 1f - pageOffset.coerceIn(0f, 1f))
        }.clip(shape)
            .maybeComposeBorder(border, shape)
            .maybeComposeClickable(allowZoom, openDialog, onZoomClicked, onImageClick)
        TelvifenImage(
            modifier = imageModifier,
            imageUrl = media.large,
            contentDescription = "",
            contentScale = contentScale,
            showOriginal = showOriginal
        )
        if (openDialog.value) {
             ZoomingDialog(contentScale, media, openDialog)
        }
    }
}

@Composable
private fun ZoomingDialog(
    contentScale: ContentScale,
    media: DisplayableMedia.Image,
    openDialog: MutableState<Boolean>
) {
    val dialogProperties = DialogProperties()
    // A dismiss request clears the shared flag, which removes this dialog from composition on the
    // next pass.
    Dialog(onDismissRequest = { openDialog.value = false }, properties = dialogProperties) {
        // Scale and offset live inside the dialog content, so each reopening starts at 1x with no
        // pan.
        val scale = remember { mutableStateOf(1f) }
        val offset = remember { mutableStateOf(Offset.Zero) }
        // Each gesture multiplies the scale and adds the pan, e.g. two pinches of 1.5 give 2.25;
        // the rotation argument is ignored.
        val state = rememberTransformableState { zoomChange, panChange, _ ->
            scale.value *= zoomChange
            offset.value += panChange
        }
        val background = Modifier
            .clip(RectangleShape)
            .fillMaxSize()
        // The gesture handler sits on the full-size box rather than the image, so pinches are
        // caught anywhere in the dialog.
        Box(
            modifier = background
                .background(MaterialTheme.colors.White)
                .transformable(state = state),
            contentAlignment = Alignment.TopStart
        ) {
            // graphicsLayer moves only the drawn pixels; the image's layout bounds stay full size.
            TelvifenImage(
                modifier = Modifier
                    .fillMaxSize()
                    .graphicsLayer(
                        scaleX = scale.value,
                        scaleY = scale.value,
                        translationX = offset.value.x,
                        translationY = offset.value.y
                    ),
                imageUrl = media.original,
                contentDescription = "",
                contentScale = contentScale,
                showOriginal = true
            )
            val closeButtonModifier = Modifier
                .align(Alignment.TopEnd)
                .padding(20.dp)
            val buttonColors = ButtonDefaults.buttonColors(
                backgroundColor = MaterialTheme.colors.White,
                contentColor = MaterialTheme.colors.Black
            )
            // Declared after the image, so it draws on top of the zoomed picture.
            Button(
                onClick = {
                    openDialog.value = false
                },
                modifier = closeButtonModifier,
                shape = CircleShape,
                colors = buttonColors
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_remove),
                    contentDescription = stringResource(id = R.string.close_zoom_dialog_content_description),
                )
            }
        }
    }
}

/**
 * Adds a border in the given shape only when a stroke is supplied; otherwise returns the receiver
 * unchanged.
 */
@Composable
private fun Modifier.maybeComposeBorder(
    border: BorderStroke?,
    shape: Shape
): Modifier {
    return composed {
        border?.let {
            this.border(it, shape = shape)
        }
        ?: this
    }
}

/**
 * Zoom takes priority: when allowZoom is true, onImageClick is never called. With no zoom and no
 * handler, no click handling is added.
 */
@Composable
private fun Modifier.maybeComposeClickable(
    allowZoom: Boolean,
    openDialog: MutableState<Boolean>,
    onZoomClicked: () -> Unit,
    onImageClick: (() -> Unit)?
): Modifier {
    return composed {
        when {
            allowZoom ->
                clickable {
                    openDialog.value = true
                    onZoomClicked()
                }
            onImageClick != null -> clickable(onClick = onImageClick)
            else -> this
        }
    }
}

/**
 * Unlike the pager overload, there is no scale or fade, no shape or border, and showOriginal keeps
 * TelvifenImage's default. allowZoom defaults to true here.
 */
@Composable
fun MediaComposable(
    modifier: Modifier = Modifier,
    media: DisplayableMedia,
    contentScale: ContentScale = ContentScale.Fit,
    allowZoom: Boolean = true,
    onImageClick: () -> Unit = {},
    onZoomClicked: () -> Unit = {},
    onVideoPlayed: () -> Unit = {},
) {
    if (media is DisplayableMedia.Video) {
        VideoPlayer(modifier = modifier, sourceUrl = media.url, onVideoPlayed = onVideoPlayed)
    }
    else if (media is DisplayableMedia.Image) {
        val openDialog = remember { mutableStateOf(false) }
        // The image is always clickable; with zoom off, the click goes to onImageClick, a no-op by
        // default.
        val imageModifier = modifier.then(Modifier.clickable {
            when {
                allowZoom -> {
                    openDialog.value = true
                    onZoomClicked()
                }
                else -> onImageClick()
            }
        })
        TelvifenImage(
            modifier = imageModifier,
            imageUrl = media.large,
            contentDescription = "",
            contentScale = contentScale
        )
        // As in the pager overload, the dialog exists only while the flag is set.
        if (openDialog.value) {
            ZoomingDialog(contentScale, media, openDialog)
        }
    }
}
