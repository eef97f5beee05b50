/*
 * Loads a category image from a URL with Coil and shows it as a tinted Icon clipped to the theme's
 * small shape. Each composition builds an ImageRequest and passes it to rememberAsyncImagePainter,
 * which runs the load; Icon then draws that painter.
 */
package com.telvifen.merchant.compose.categories

import androidx.annotation.DrawableRes
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext

import coil.compose.rememberAsyncImagePainter
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import coil.size.Precision

@Composable
fun CategoryImage(
    modifier: Modifier = Modifier,
    imageUrl: String,
    tint: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
    contentDescription: String?,
    @DrawableRes placeholder: Int = com.telvifen.merchant.R.drawable.ic_category,
    @DrawableRes errorImage: Int = com.telvifen.ui.R.drawable.ic_broken_image,
) {
    // The SVG decoder lets SVG URLs decode. The placeholder drawable shows while the image loads,
    // and errorImage shows if the load fails, with a crossfade between states.
    val painter = rememberAsyncImagePainter(
        model = ImageRequest.Builder(LocalContext.current)
            .data(imageUrl)
            .decoderFactory(SvgDecoder.Factory())
            .crossfade(true)
            .placeholder(placeholder)
            .error(errorImage)
            .precision(Precision.AUTOMATIC)
            .build(),
    )
    // Icon paints the whole image in tint, so colours in the loaded image are replaced by that one
    // colour. The default tint is the current content colour at the current content alpha.
    Icon(
        painter = painter,
        contentDescription = contentDescription,
        modifier = modifier.clip(shape = MaterialTheme.shapes.small),
        tint = tint,
    )
}
