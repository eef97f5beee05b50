package com.telvifen.merchant.localization

import android.content.Context

/**
 * Holds a Context so callers can resolve strings and plurals without passing one, turning argument
 * lists into varargs.
 */
class StringsProvider(
    private val context: Context,
) {
    fun string(
        resource: StringsResource,
        argsFormat: List<Any> = emptyList(),
    ): String = InternalStringsProvider.string(context, resource, *argsFormat.toTypedArray())

    /**
     * Unlike string, this throws for an unmapped resource instead of falling back.
     */
    fun plural(
        resource: StringsResource,
        quantity: Int,
        formatArgs: List<Any>,
    ): String = InternalStringsProvider.plural(
        context,
        resource,
        quantity,
        *formatArgs.toTypedArray()
    )
}
