/*
 * Declares the helpdesk chat contract, a single no-argument showConversations call.
 */
package com.telvifen.merchant.helpdesk

interface HelpdeskChat {
    fun showConversations()
}
