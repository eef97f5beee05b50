/*
 * Sealed base giving each suspension reason two-language text, an order, number, string key and
 * active flag.
 */
package com.telvifen.suspensionreasons.model

import com.telvifen.experience.core.Public

@Public
sealed class SuspensionReason(
    val englishText : String,
    val arabicText : String,
    val order : Int,
    val reasonNumber: Int,
    val reasonString : String ,
    val isActive : Boolean,
)
