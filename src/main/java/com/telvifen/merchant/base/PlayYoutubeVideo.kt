package com.telvifen.merchant.base

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens the YouTube video with this id in whatever app handles YouTube links, the YouTube app or a
 * browser.
 */
fun playYoutubeVideo(context: Context, videoId: String) {
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=$videoId")))
}
