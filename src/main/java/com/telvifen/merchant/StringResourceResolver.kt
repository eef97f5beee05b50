package com.telvifen.merchant

import androidx.compose.runtime.Composable
import com.telvifen.base.stringValue
import com.telvifen.merchant.localization.StringResource

/**
 * Resolves a [StringResource] to its corresponding string value.
 *
 * Uses the plain string if present, otherwise resolves the strings resource
 * to a potentially localized string. If neither is present, an empty string
 * is returned.
 *
 * @return The string value as a [String]. Returns an empty string if
 *         the [StringResource] does not contain a resolvable resource.
 */
@Composable
fun StringResource.resolveStringResource(): String =
    string ?: stringsResource?.let { it.stringValue() } ?: ""
