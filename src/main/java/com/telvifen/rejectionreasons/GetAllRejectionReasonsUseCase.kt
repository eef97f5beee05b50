/*
 * Builds the complete catalogue of rejection reasons: each call creates 32 new reason instances
 * and returns them sorted by their order value. GetRejectionReasonUseCase calls it on every lookup
 * and scans the result, so a reason left out of this list can never be found by number or key and
 * resolves to AnyReason instead. AnyReason itself is not in the list. Nothing is cached or shared
 * between calls, so every caller gets a new list of new objects.
 */
package com.telvifen.rejectionreasons

import com.telvifen.rejectionreasons.model.AdNotMatchingOrder
import com.telvifen.rejectionreasons.model.BoughtFromDifferentPlace
import com.telvifen.rejectionreasons.model.CannotDeliverToZone
import com.telvifen.rejectionreasons.model.ChildOrdering
import com.telvifen.rejectionreasons.model.CredibilityIssue
import com.telvifen.rejectionreasons.model.CustomerChangedTheirMind
import com.telvifen.rejectionreasons.model.CustomerDidNotOrder
import com.telvifen.rejectionreasons.model.CustomerDidNotOrderAnything
import com.telvifen.rejectionreasons.model.CustomerDidNotOrderClickedToViewAd
import com.telvifen.rejectionreasons.model.CustomerDidNotOrderClickedToViewPriceInAd
import com.telvifen.rejectionreasons.model.CustomerInquiring
import com.telvifen.rejectionreasons.model.CustomerRefusedToGiveAReason
import com.telvifen.rejectionreasons.model.CustomerTravelling
import com.telvifen.rejectionreasons.model.CustomerWantsASpecificColor
import com.telvifen.rejectionreasons.model.CustomerWantsDifferentProduct
import com.telvifen.rejectionreasons.model.CustomerWantsToAddProducts
import com.telvifen.rejectionreasons.model.DemandingAfterSaleService
import com.telvifen.rejectionreasons.model.DifferentColorNotFound
import com.telvifen.rejectionreasons.model.DifferentSizeNotFound
import com.telvifen.rejectionreasons.model.DuplicateOrder
import com.telvifen.rejectionreasons.model.HungupPostDetails
import com.telvifen.rejectionreasons.model.LargeQuantities
import com.telvifen.rejectionreasons.model.MoreThanOneWeekOrderDelay
import com.telvifen.rejectionreasons.model.NoFunds
import com.telvifen.rejectionreasons.model.NoPriceInAd
import com.telvifen.rejectionreasons.model.NoReasonSpecified
import com.telvifen.rejectionreasons.model.NotMatchingSpecifications
import com.telvifen.rejectionreasons.model.OutOfStock
import com.telvifen.rejectionreasons.model.PersonalReasons
import com.telvifen.rejectionreasons.model.ReceivedFromDifferentPlace
import com.telvifen.rejectionreasons.model.RejectionReason
import com.telvifen.rejectionreasons.model.WrongNumber
import com.telvifen.rejectionreasons.model.WrongOrderReplacementRequired

/**
 * Holds no state, so any instance gives the same result; callers build one inline and invoke it at
 * once.
 */
class GetAllRejectionReasonsUseCase {
    /**
     * Declared as an operator so the instance can be called like a function, as in
     * GetAllRejectionReasonsUseCase()(), where the first parentheses construct and the second
     * invoke.
     */
    operator fun invoke(): List<RejectionReason> {
        // Adding a reason takes an import and an entry here; the written order of entries matters
        // only where order values tie.
        return listOf(
            NotMatchingSpecifications(),
            DifferentColorNotFound(),
            DifferentSizeNotFound(),
            CustomerWantsASpecificColor(),
            CustomerChangedTheirMind(),
            DuplicateOrder(),
            BoughtFromDifferentPlace(),
            ReceivedFromDifferentPlace(),
            CannotDeliverToZone(),
            DemandingAfterSaleService(),
            LargeQuantities(),
            CustomerDidNotOrderClickedToViewAd(),
            CustomerDidNotOrderClickedToViewPriceInAd(),
            NoPriceInAd(),
            CustomerInquiring(),
            WrongOrderReplacementRequired(),
            CustomerDidNotOrderAnything(),
            CustomerWantsDifferentProduct(),
            CustomerTravelling(),
            CustomerWantsToAddProducts(),
            CustomerRefusedToGiveAReason(),
            MoreThanOneWeekOrderDelay(),
            PersonalReasons(),
            WrongNumber(),
            NoFunds(),
            ChildOrdering(),
            CredibilityIssue(),
            NoReasonSpecified(),
            HungupPostDetails(),
            AdNotMatchingOrder(),
            CustomerDidNotOrder(),
            OutOfStock(),
        ).sortedBy {
            // sortedBy returns a new list and is stable, so if two reasons shared an order value,
            // the one listed earlier above would stay first.
            it.order
        }
    }
}
