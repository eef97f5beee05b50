/*
 * Registers an autofill node for a composable in the composition's autofill tree, with the
 * caller's autofill types and fill callback. On each layout the node's bounds are updated to the
 * element's window position, and focus changes start or cancel autofill for that node.
 */
package com.telvifen.base.compose

import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.composed
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalAutofill
import androidx.compose.ui.platform.LocalAutofillTree

fun Modifier.autofill(autofillTypes: List<AutofillType>, onFill: (String) -> Unit): Modifier =
    composed {
        val autofill = LocalAutofill.current
        val autofillNode =
            AutofillNode(autofillTypes = autofillTypes, onFill = onFill)
        LocalAutofillTree.current.plusAssign(autofillNode)

        // The bounding box is refreshed on every layout, so a later fill request reports where the
        // field currently sits.
        this
            .onGloballyPositioned { autofillNode.boundingBox = it.boundsInWindow() }
            .onFocusChanged { focusState ->
                autofill?.run {
                    // If no autofill service is present the service is null and focus changes do
                    // nothing.
                    if (focusState.isFocused) {
                        requestAutofillForNode(autofillNode)
                    } else {
                        cancelAutofillForNode(autofillNode)
                    }
                }
            }
    }
