/*
 * Lists the product filter choices: all, bundles, offers, second-product discounts.
 */
package com.telvifen.merchant.filter.domain.model

enum class ProductFilter{
    All, Bundles, OffersOnly, SecondProductDiscountOnly
}
