package com.telvifen.merchant.feature.product.sections

import com.telvifen.merchant.presentation.model.DisplayableMedia

/** Passes the video shown on [page] to the play callback. */
internal class MediaPagerPlayAction(
    private val onPlayClick: (DisplayableMedia.Video) -> Unit,
    private val allMedia: List<DisplayableMedia>,
    private val page: Int
) : () -> Unit {
    override fun invoke() {
        // Throws if page is out of range or that item is not a video.
        onPlayClick.invoke(allMedia[page] as DisplayableMedia.Video)
    }
}
