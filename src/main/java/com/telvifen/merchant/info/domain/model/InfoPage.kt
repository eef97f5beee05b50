/*
 * Holds an info page's title and content text as value-equal data.
 */
package com.telvifen.merchant.info.domain.model

internal data class InfoPage(
    val title: String,
    val content: String,
)
