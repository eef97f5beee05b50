/*
 * Builds a Compose painter that loads an image through Coil with SVG decoding, showing fixed
 * placeholder and broken-image drawables while loading and on failure.
 */
package com.telvifen.base.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import coil.decode.SvgDecoder
import com.telvifen.ui.R
import java.io.File

@Composable
fun getImagePainter(imageUrl: String?, isLocalImage: Boolean = false): Painter {
    // Specify that you want to use a different placeholder image during loading.
    val imageLoader = ImageLoader.Builder(LocalContext.current).placeholder(R.drawable.placeholder)
        .error(R.drawable.ic_broken_image)
        .components { add(SvgDecoder.Factory()) }.build()
    // A local image is handed to Coil as a File, a remote one as the raw URL string.
    return rememberAsyncImagePainter(if (isLocalImage) File(imageUrl ?: "") else imageUrl, imageLoader)
}
