/*
 * Sealed base giving each rejection reason two-language text, an order, number, string key and
 * active flag.
 */
package com.telvifen.rejectionreasons.model

import com.telvifen.experience.core.Public

@Public
sealed class RejectionReason(
    val englishText : String,
    val arabicText : String,
    val order : Int,
    val reasonNumber: Int,
    val reasonString : String,
    val isActive : Boolean,
)
