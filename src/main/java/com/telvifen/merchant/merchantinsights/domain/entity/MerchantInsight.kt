/*
 * The kinds of merchant insight, each of which is passed to the repository to look up its URL.
 */
package com.telvifen.merchant.merchantinsights.domain.entity

enum class MerchantInsight {
    MyOrders,
    SoldProducts,
    SoldProvinces,
    Upselling,
}
