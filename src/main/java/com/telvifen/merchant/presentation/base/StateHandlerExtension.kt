/*
 * Wraps the state of any StateHandler in a CFlow by passing it as the origin.
 */
package com.telvifen.merchant.presentation.base

import com.telvifen.circuit.StateHandler

fun StateHandler<*, *>.stateWrapper() = CFlow(origin = state)
