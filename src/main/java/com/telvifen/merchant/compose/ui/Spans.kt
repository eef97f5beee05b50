package com.telvifen.merchant.compose.ui

import android.text.Spanned
import android.text.style.StyleSpan
import androidx.compose.runtime.Stable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import kotlin.math.min

/**
 * The Compose version of [SpanStyle]s cannot be programmatically extracted from
 * `Spans`, which is the way [Spanned]s are defined in the Android View world.
 *
 * This function provides a way to apply `Spans` with matching Compose `SpanStyle`.
 *
 * Just pass a [CharSequence] and multiple [SpanStyle] that you wanted to
 * apply and match the order they should be applied with the order of the `Spans`
 * that are in the original input string.
 *
 * The input string must be extracted from resources with `textResource()`
 * in order to include `Spans`.
 *
 * @receiver Any input string; only a [Spanned] gets styles applied.
 * @param spanStyles Order the styles with the same order that the span are defined.
 *
 * @return An [AnnotatedString] with text styled as desired.
 */
@Stable
fun CharSequence.applySpanStyles(vararg spanStyles: SpanStyle): AnnotatedString {
    // Only a Spanned carries spans; anything else comes back as unstyled text.
    if (this !is Spanned) return AnnotatedString(this.toString())
    // Only StyleSpan is collected, so other span types neither get styles nor shift the index
    // pairing.
    val spans = this.getSpans(0, this.length, StyleSpan::class.java)
    // Surplus spans or styles are dropped, e.g. 3 spans with 2 styles styles only the first two
    // spans.
    val size = min(spans.size, spanStyles.size)
    val annotations = mutableListOf<AnnotatedString.Range<SpanStyle>>().apply {
        // The i-th collected span gets the i-th style, keeping that span's start and end.
        for (i in 0 until size) {
            val spanStyle = spanStyles[i]
            val span = spans[i]
            val start = getSpanStart(span)
            val end = getSpanEnd(span)
            val range = AnnotatedString.Range(spanStyle, start, end)
            add(range)
        }
    }
    return AnnotatedString(this.toString(), annotations)
}
