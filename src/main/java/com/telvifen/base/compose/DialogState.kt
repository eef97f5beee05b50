package com.telvifen.base.compose

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * Whether a dialog is open; reading [showing] in composition recomposes when it changes.
 */
@Stable
class DialogState(showing: Boolean = false) {
    var showing by mutableStateOf(showing)
        private set

    fun show() {
        showing = true
    }

    fun hide() {
        showing = false
    }
}
