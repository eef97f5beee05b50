package com.telvifen.merchant.localization

import android.content.Context

/**
 * Resolves a StringsResource with a Context supplied by the caller by delegating to
 * InternalStringsProvider.string.
 */
object StringResolver {
    fun get(context: Context, resource: StringsResource, vararg formatArgs: Any): String =
        InternalStringsProvider.string(context, resource, *formatArgs)
}
