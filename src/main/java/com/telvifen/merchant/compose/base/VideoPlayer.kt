package com.telvifen.merchant.compose.base

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.exoplayer2.ui.e_2
import y.d4_2
import y.h2_2
import y.o3_2
import y.u_2

/**
 * Buffer sizes are in milliseconds and passed in this order. The 500 ms playback thresholds stay
 * below the 1000 ms minimum.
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
    // remember has no key, so one player lives across recompositions and is reused when sourceUrl
    // changes.
    val simpleExoPlayer = remember {

        val loadControl = u_2.a_2()
            .b(MinBufferInMs, MaxBufferInMs, BufferForPlaybackInMs, BufferForPlaybackAfterRebufferInMs)
            .a()

        // Create a player instance
        d4_2.a_2(context)
            .b(loadControl)
            .a()
    }
    val mediaItem = h2_2.e(sourceUrl)
    simpleExoPlayer.c0(mediaItem)
    // Keyed on sourceUrl, so these steps rerun only when the URL changes.
    LaunchedEffect(sourceUrl) {
        simpleExoPlayer.prepare()
        simpleExoPlayer.J(object : o3_2.d_2 {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                // Fires on every switch into playing, including each resume after a pause.
                if(isPlaying) {
                    onVideoPlayed.invoke()
                }
            }
        })
    }
    val mModifier = modifier.clip(MaterialTheme.shapes.small)
    AndroidView(
        modifier = mModifier,
        factory = {
            e_2(context).apply {
                player = simpleExoPlayer
                u()
                useController = true
                resizeMode = 0
                layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                }
        }
    )

    // Keyed on Unit, so cleanup runs only when VideoPlayer leaves composition.
    DisposableEffect(Unit) {
        onDispose {
            simpleExoPlayer.pause()
            simpleExoPlayer.g0()
        }
    }
}
