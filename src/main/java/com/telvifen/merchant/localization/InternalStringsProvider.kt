/*
 * Turns StringsResource keys into Android string and plural resources through stringResourceMap;
 * StringResolver and StringsProvider both delegate here.
 */
package com.telvifen.merchant.localization

import android.content.Context

object InternalStringsProvider {
    /**
     * getValue throws for an unmapped key, whereas string falls back to the default value.
     */
    fun plural(
        context: Context,
        resource: StringsResource,
        quantity: Int,
        vararg formatArgs: Any
    ): String =
        context.resources.getQuantityString(stringResourceMap.getValue(resource), quantity, *formatArgs)

    // Unmapped resources fall back to the default string
    fun string(context: Context, resource: StringsResource, vararg formatArgs: Any): String =
        if (formatArgs.isEmpty()) {
            context.getString(
                stringResourceMap[resource] ?: R.string.default_value
            )
        } else {
            context.getString(
                stringResourceMap[resource] ?: R.string.default_value, *formatArgs
            )
        }
}
