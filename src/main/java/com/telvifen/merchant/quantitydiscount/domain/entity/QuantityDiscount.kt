/*
 * Holds a price and a profit as two Price values, compared by value as a data class.
 */
package com.telvifen.merchant.quantitydiscount.domain.entity

import com.telvifen.merchant.utils.Price

data class QuantityDiscount(val price: Price, val profit: Price)
