/*
 * Key-event callback for one confirmation-code field: on a Backspace key-down in any field except
 * index 0, it asks the previous field's focus requester for focus.
 */
package com.telvifen.merchant.component.auth

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

internal class ConfirmationCodeBackspaceHandler(
    private val index: Int,
    private val focusRequesters: Array<FocusRequester>,
) : (KeyEvent) -> Boolean {

    override fun invoke(
        event: KeyEvent,
    ): Boolean =
        if ((event.key == Key.Backspace) && event.type == KeyEventType.KeyDown && index > 0) {
            focusRequesters[index - 1].requestFocus()
            // Returns false even after moving focus, so the event is not consumed.
            false
        } else false
}
