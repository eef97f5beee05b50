/*
 * Wraps two animation APIs as composables: one loads a Lottie composition from a raw resource and
 * plays it in an endless loop, the other animates a float between two rotation angles according to
 * a flag.
 */
package com.telvifen.merchant.compose.ui

import androidx.annotation.RawRes
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun AnimatedImage(modifier: Modifier = Modifier, @RawRes rawId: Int) {
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(rawId))
    // IterateForever keeps the progress cycling from start to end, so the animation loops for as
    // long as it stays in composition.
    val progress by animateLottieCompositionAsState(composition, iterations = LottieConstants.IterateForever)
    LottieAnimation(composition = composition, progress = progress, modifier = modifier)
}

@Composable
fun  animateRotationAsState(isRotated:Boolean): State<Float> {

    // Toggling isRotated moves the value between 0f and -180f, which is half a turn backward and
    // back again, with FastOutSlowIn easing over the tween's default duration.
    return animateFloatAsState(
        targetValue = if (isRotated) -180f else 0f,
        animationSpec = tween(easing = FastOutSlowInEasing)

    )
}
