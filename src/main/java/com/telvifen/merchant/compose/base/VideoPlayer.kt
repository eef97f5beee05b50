/*
 * Shows a video from a URL inside Compose by wrapping an ExoPlayer in a StyledPlayerView. The
 * player is built once with short buffer limits and kept across recompositions. A URL-keyed effect
 * loads the media and attaches a listener that calls onVideoPlayed when playback starts, and a
 * second effect releases the player when the composable leaves composition.
 */
package com.telvifen.merchant.compose.base

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView

/**
 * Buffer bounds for DefaultLoadControl: keep between one and two seconds buffered, and start or
 * resume playback once half a second is loaded.
 */
private const val MinBufferInMs = 1000
private const val MaxBufferInMs = 2000
private const val BufferForPlaybackInMs = 500
private const val BufferForPlaybackAfterRebufferInMs = 500

@Composable
fun VideoPlayer(
    modifier: Modifier,
    sourceUrl: String,
    onVideoPlayed: () -> Unit
) {
    val context = LocalContext.current
    val simpleExoPlayer = remember {

        val loadControl = DefaultLoadControl.Builder()
            .setBufferDurationsMs(MinBufferInMs, MaxBufferInMs, BufferForPlaybackInMs, BufferForPlaybackAfterRebufferInMs)
            .build()

        // Create a player instance
        ExoPlayer.Builder(context)
            .setLoadControl(loadControl)
            .build()
    }
    // Keyed on sourceUrl, so a new URL swaps the media item and re-prepares, while onDispose drops
    // the old listener so callbacks are not duplicated.
    DisposableEffect(sourceUrl) {
        val mediaItem = MediaItem.fromUri(sourceUrl)
        simpleExoPlayer.setMediaItem(mediaItem)
        simpleExoPlayer.prepare()
        val listener = object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                // Runs on every switch into playing, so a pause and resume calls onVideoPlayed
                // again.
                if(isPlaying) {
                    onVideoPlayed.invoke()
                }
            }
        }
        simpleExoPlayer.addListener(listener)
        onDispose {
            simpleExoPlayer.removeListener(listener)
        }
    }
    val mModifier = modifier.clip(MaterialTheme.shapes.small)
    AndroidView(
        modifier = mModifier,
        factory = {
            StyledPlayerView(context).apply {
                player = simpleExoPlayer
                hideController()
                useController = true
                resizeMode = 0
                layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                }
        }
    )

    // The Unit key means this runs only when the composable leaves composition, so the player
    // survives URL changes.
    DisposableEffect(Unit) {
        onDispose {
            simpleExoPlayer.pause()
            simpleExoPlayer.release()
        }
    }
}
