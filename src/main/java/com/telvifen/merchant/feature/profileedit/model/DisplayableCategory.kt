/*
 * Holds a category's id, localized name and icon URL for display.
 */
package com.telvifen.merchant.feature.profileedit.model

data class DisplayableCategory(
    val id: String,
    val name: String,
    val icon: String
)
