/*
 * Renders a Compose Image whose content Coil loads from a URL or a local file, with SVG decoding
 * and caller-chosen placeholder and error drawables. The composable builds a new ImageLoader each
 * time it runs. Two flags decide whether rememberAsyncImagePainter receives a File, an
 * ImageRequest or a plain URL string.
 */
package com.telvifen.base.theme

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import com.telvifen.merchant.DrawableResources
import java.io.File

/**
 * Image loaded through Coil (with SVG support), clipped to the theme's small shape.
 */
@Composable
fun TelvifenImage(
    modifier: Modifier = Modifier,
    imageUrl: String?,
    contentDescription: String? = null,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = 1f,
    colorFilter: ColorFilter? = null,
    isLocalImage: Boolean = false,
    showOriginal: Boolean = false,
    @DrawableRes
    placeholder: Int = DrawableResources.placeholder,
    @DrawableRes
    errorImage: Int = DrawableResources.ic_broken_image,
) {
    // The placeholder drawable shows while loading and the error drawable shows when loading
    // fails. SvgDecoder lets SVG sources decode alongside bitmaps.
    val imageLoader: ImageLoader =
        ImageLoader.Builder(LocalContext.current).placeholder(placeholder)
            .error(errorImage)
            .components { add(SvgDecoder.Factory()) }.build()
    /**
     * For original images the request carries a Referer header.
     */
    val imageRequest: Any? = if (isLocalImage) File(imageUrl ?: "") else if (showOriginal) {
        // isLocalImage is checked first, so with both flags true the image is read from a File and
        // no header is sent. Only this branch builds an ImageRequest, because a plain string model
        // cannot carry headers.
        ImageRequest.Builder(LocalContext.current)
            .data(imageUrl)
            .addHeader("Referer", "https://shop.example/")
            .build()
    } else imageUrl
    // The clip is applied after the caller's modifier, so corners follow the theme's small shape,
    // 4dp under TelvifenTheme.
    Image(
        modifier = modifier.clip(
            MaterialTheme.shapes.small
        ),
        painter = rememberAsyncImagePainter(
            model = imageRequest,
            imageLoader = imageLoader
        ),
        contentDescription = contentDescription,
        alignment = alignment,
        contentScale = contentScale,
        alpha = alpha,
        colorFilter = colorFilter,
    )
}
