/*
 * Pairs a linked store's id with the provider it belongs to.
 */
package com.telvifen.merchant.stores.domain.entity

data class Store(
    val id: String,
    val provider: Provider
) {
    /**
     * Only these two providers can be represented.
     */
    enum class Provider { Zid, YouCan }
}
