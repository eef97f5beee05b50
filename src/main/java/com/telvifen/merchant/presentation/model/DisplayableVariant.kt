package com.telvifen.merchant.presentation.model

/**
 * Replaces entries with a matching id and keeps order; appends nothing when none match.
 */
fun List<DisplayableVariant>.updateAndReplace(newVariant: DisplayableVariant): List<DisplayableVariant> =
    map { oldVariant ->
        if (newVariant.id == oldVariant.id) newVariant else oldVariant
    }
