/*
 * Draws the Material filled drop-down arrow icon.
 */
package com.telvifen.merchant.feature.customerDetails

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable

@Composable
fun DropDownIcon() {
    // A null contentDescription marks the arrow as decorative, so accessibility services skip it.
    Icon(
        imageVector = Icons.Default.ArrowDropDown,
        contentDescription = null
    )
}
