package com.telvifen.merchant.feature.product.sections

import com.telvifen.merchant.presentation.model.DisplayableMedia

/** Passes the image shown on [page] to the zoom callback. */
internal class MediaPagerZoomAction(
    private val onZoomClick: (DisplayableMedia.Image) -> Unit,
    private val allMedia: List<DisplayableMedia>,
    private val page: Int
) : () -> Unit {
    override fun invoke() {
        // Throws if page is out of range or that item is not an image.
        onZoomClick.invoke(allMedia[page] as DisplayableMedia.Image)
    }
}
