/*
 * Holds four string variants of one picture, compared by value.
 */
package com.telvifen.product.domain.model

data class Image(
    val original: String,
    val small: String,
    val medium: String,
    val large: String
){
    /**
     * String conversion gives only the original variant.
     */
    override fun toString(): String {
      return original
    }
}
