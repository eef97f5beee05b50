/*
 * Sets whether radio content is always shown or only when selected.
 */
package com.telvifen.merchant.compose.base

enum class RadioContentVisibility {
    ALWAYS_SHOW, WHEN_SELECTED
}
