/*
 * Resolves one rejection reason by number or by key, rebuilding the full catalogue per call and
 * returning AnyReason when nothing matches, never null.
 */
package com.telvifen.rejectionreasons

import com.telvifen.rejectionreasons.model.AnyReason
import com.telvifen.rejectionreasons.model.RejectionReason

class GetRejectionReasonUseCase() {
    operator fun invoke(reasonNumber: Int): RejectionReason {
        val allReasons = GetAllRejectionReasonsUseCase()()
        // The first match in sorted order wins.
        return allReasons.find { it.reasonNumber == reasonNumber } ?: AnyReason(reasonNumber)
    }

    operator fun invoke(reasonString: String): RejectionReason {
        val allReasons = GetAllRejectionReasonsUseCase()()
        return allReasons.find { it.reasonString == reasonString } ?: AnyReason(reasonString = reasonString)
    }
}
