/*
 * Lists which info content can be loaded; getContent picks its data source from this value.
 */
package com.telvifen.merchant.presentation.feature.info

enum class InfoMode {
    PRIVACY_POLICY,
}
