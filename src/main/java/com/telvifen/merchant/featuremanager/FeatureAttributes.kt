/*
 * Declares the single suspend feature check, whether helpdesk chat is on.
 */
package com.telvifen.merchant.featuremanager

interface FeatureAttributes {
    suspend fun isHelpdeskChatEnabled(): Boolean
}
