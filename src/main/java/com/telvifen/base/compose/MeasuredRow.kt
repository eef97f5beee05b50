package com.telvifen.base.compose

import androidx.compose.ui.layout.Placeable

/**
 * A class for keeping all [Placeable]s of the same row and their sizes.
 */
internal data class MeasuredRow(val items: MutableList<Placeable>, var width: Int, var height: Int)
