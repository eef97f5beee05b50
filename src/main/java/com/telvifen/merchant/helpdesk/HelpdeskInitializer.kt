/*
 * Declares a two-call helpdesk contract, initialize paired with cleanUp, neither taking arguments.
 */
package com.telvifen.merchant.helpdesk

interface HelpdeskInitializer {
    fun initialize()
    fun cleanUp()
}
