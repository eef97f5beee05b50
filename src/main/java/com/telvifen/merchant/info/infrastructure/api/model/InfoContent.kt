/*
 * Carries a page's title and body text as two strings.
 */
package com.telvifen.merchant.info.infrastructure.api.model

data class InfoContent(
    val title: String,
    val content: String,
)
