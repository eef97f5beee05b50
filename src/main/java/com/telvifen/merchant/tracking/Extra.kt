/*
 * Extra keys whose toString yields the lowercase name, here "from".
 */
package com.telvifen.merchant.tracking

enum class Extra {
    FROM;

    override fun toString(): String = NameTransformer.toLowercaseEnglish(super.toString())
}
