package com.telvifen.base

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import com.telvifen.merchant.localization.StringResolver
import com.telvifen.merchant.localization.StringsResource

/**
 * The text of this key in the current locale, formatted with [formatArgs].
 */
@Composable
fun StringsResource.stringValue(vararg formatArgs: Any): String {
    LocalConfiguration.current
    return StringResolver.get(LocalContext.current, this, *formatArgs)
}
