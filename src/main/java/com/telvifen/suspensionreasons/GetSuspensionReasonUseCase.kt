package com.telvifen.suspensionreasons

import com.telvifen.suspensionreasons.model.AnyReason
import com.telvifen.suspensionreasons.model.SuspensionReason

/**
 * Every lookup rebuilds and sorts the full list.
 */
class GetSuspensionReasonUseCase {

    /**
     * Returns the matching reason, or an AnyReason for the unknown reason
     * */
    fun invoke(reasonNumber : Int): SuspensionReason = GetAllSuspensionReasonsUseCase()
        .invoke()
        .firstOrNull {
            // Numbers are unique, so at most one matches; a miss keeps the number with
            // "unknown_reason".
            it.reasonNumber == reasonNumber}
        ?: AnyReason(reasonNumber = reasonNumber)

    /**
     * Returns the matching reason, or an AnyReason for the unknown reason
     * */
    fun invoke(reasonString : String): SuspensionReason = GetAllSuspensionReasonsUseCase()
        .invoke()
        .firstOrNull { it.reasonString == reasonString }
        ?: AnyReason(reasonString = reasonString)

}
