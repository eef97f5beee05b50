package com.telvifen.merchant.base

import android.content.Context
import android.net.Uri
import com.telvifen.android.launcher.launchNewActivity

/**
 * Opens the YouTube video [videoId] in whatever handles YouTube links (the app or a browser).
 */
fun playYoutubeVideo(context: Context, videoId: String) {
    context.launchNewActivity(Uri.parse("https://www.youtube.com/watch?v=$videoId"))
}
