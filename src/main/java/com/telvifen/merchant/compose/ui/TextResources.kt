/*
 * Reads string resources as CharSequence so that styling spans defined in the resources survive.
 * The formatted variant keeps those spans by converting the text to HTML, filling in the
 * arguments, and parsing the result back.
 */
package com.telvifen.merchant.compose.ui

import android.content.res.Resources
import android.text.SpannedString
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.core.text.parseAsHtml
import androidx.core.text.toHtml

@Composable
@ReadOnlyComposable
private fun resources(): Resources {
    // Reading LocalConfiguration makes callers recompose when the configuration, such as the
    // locale, changes.
    LocalConfiguration.current
    return LocalContext.current.resources
}

@Composable
@ReadOnlyComposable
fun textResource(@StringRes id: Int): CharSequence {
    return resources().getText(id)
}

@Composable
@ReadOnlyComposable
fun textResource(@StringRes id: Int, vararg formatArgs: Any?): CharSequence {
    return resources().getText(id).run {
        // String.format fills placeholders inside the HTML, so the markup carries the styling
        // through formatting; trim removes surrounding whitespace left by the round trip.
        val htmlText = SpannedString.valueOf(this).toHtml()
        String.format(htmlText, *formatArgs).parseAsHtml().trim()
    }
}
