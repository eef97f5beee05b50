/*
 * Event property keys rendered as lowercase names, so CLICKED becomes "clicked".
 */
package com.telvifen.merchant.tracking

enum class EventProperty {
    RECEIVED,
    CLICKED;

    override fun toString(): String = NameTransformer.toLowercaseEnglish(super.toString())
}
