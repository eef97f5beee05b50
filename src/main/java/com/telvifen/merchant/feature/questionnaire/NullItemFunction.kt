/*
 * A single shared function that returns null for any item and ignores its argument.
 */
package com.telvifen.merchant.feature.questionnaire

object NullItemFunction : (Any?) -> Nothing? {
    override fun invoke(item: Any?) = null
}
