/*
 * Builds the catalogue of suspension reasons as a new instance of each of twenty subclasses and
 * returns them sorted ascending by order, so the listing sequence below does not decide display
 * position. Inactive reasons stay in the result, since no filtering by isActive happens here.
 * AnyReason is never part of the list; GetSuspensionReasonUseCase calls this on every lookup and
 * only builds an AnyReason when nothing matches.
 */
package com.telvifen.suspensionreasons

import com.telvifen.suspensionreasons.model.CustomerWantsInstallments
import com.telvifen.suspensionreasons.model.CustomerWantsToOpenPackage
import com.telvifen.suspensionreasons.model.CustomerWantsToPayWithCard
import com.telvifen.suspensionreasons.model.DelayingOrder
import com.telvifen.suspensionreasons.model.DeliveryScheduleIssue
import com.telvifen.suspensionreasons.model.DifferentColorVariantUnavailable
import com.telvifen.suspensionreasons.model.DifferentSizeVariantUnavailable
import com.telvifen.suspensionreasons.model.LanguageIssue
import com.telvifen.suspensionreasons.model.LongSLA
import com.telvifen.suspensionreasons.model.LowLikelihoodOfDelivery
import com.telvifen.suspensionreasons.model.LowOrderLeadQuality
import com.telvifen.suspensionreasons.model.NoAddress
import com.telvifen.suspensionreasons.model.NotPickingUp
import com.telvifen.suspensionreasons.model.NumberNotBelongingToCustomer
import com.telvifen.suspensionreasons.model.PastBadExperience
import com.telvifen.suspensionreasons.model.PriceDifference
import com.telvifen.suspensionreasons.model.ProductUnavailableRefusedReplacement
import com.telvifen.suspensionreasons.model.SuspensionReason
import com.telvifen.suspensionreasons.model.SuspiciousEndCustomerBehavior
import com.telvifen.suspensionreasons.model.WantsDiscount
import com.telvifen.suspensionreasons.model.WrongNumber

class GetAllSuspensionReasonsUseCase {

    /**
     * Every call allocates fresh instances, and these classes don't override equals, so compare
     * results by reasonNumber or reasonString, not by ==.
     */
    fun invoke(): List<SuspensionReason> {
        // Orders are distinct from 1 to 20, so WrongNumber (order 1) comes first and LanguageIssue
        // (order 20) last, even though PriceDifference is listed first. Lookups take the first
        // match in this sorted list.
        return listOf(
            PriceDifference(),
            NoAddress(),
            PastBadExperience(),
            WantsDiscount(),
            DeliveryScheduleIssue(),
            NotPickingUp(),
            NumberNotBelongingToCustomer(),
            WrongNumber(),
            DelayingOrder(),
            ProductUnavailableRefusedReplacement(),
            DifferentColorVariantUnavailable(),
            DifferentSizeVariantUnavailable(),
            CustomerWantsToOpenPackage(),
            CustomerWantsInstallments(),
            CustomerWantsToPayWithCard(),
            SuspiciousEndCustomerBehavior(),
            LowOrderLeadQuality(),
            LowLikelihoodOfDelivery(),
            LongSLA(),
            LanguageIssue()

        ).sortedBy { it.order }
    }
}
