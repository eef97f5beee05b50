/*
 * Registers the dynamic-incentive use cases in a Kodein DI module, each built around the
 * DynamicIncentiveRepository that the container resolves at the moment that use case is requested.
 */
package com.telvifen.merchant.dynamicincentive.domain.di

import com.telvifen.merchant.dynamicincentive.domain.DynamicIncentiveRepository
import com.telvifen.merchant.dynamicincentive.domain.interactor.AcceptDynamicIncentiveChallengeUseCase
import com.telvifen.merchant.dynamicincentive.domain.interactor.DeclineDynamicIncentiveChallengeUseCase
import com.telvifen.merchant.dynamicincentive.domain.interactor.GetDynamicIncentiveChallengeUseCase
import com.telvifen.merchant.dynamicincentive.domain.interactor.GetDynamicIncentiveChallengesHistoryUseCase
import com.telvifen.merchant.dynamicincentive.domain.interactor.IsDynamicIncentiveChallengeEnabledUseCase
import com.telvifen.merchant.dynamicincentive.domain.interactor.SendDynamicIncentiveChallengeFeedbackUseCase

import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.instance

object DynamicIncentiveDomainDI {

    /**
     * No repository is bound here, so any container importing this module must also bind
     * DynamicIncentiveRepository, or every retrieval below fails at runtime.
     */
    val module = DI.Module("Dynamic Incentive Domain DI") {

        // bindProvider builds a fresh use case on each retrieval rather than caching one, so
        // callers never share a use case instance; whether they share the repository depends on
        // how that binding is scoped.
        bindProvider {
            AcceptDynamicIncentiveChallengeUseCase(
                instance<DynamicIncentiveRepository>()
            )
        }

        bindProvider {
            DeclineDynamicIncentiveChallengeUseCase(
                instance<DynamicIncentiveRepository>()
            )
        }

        bindProvider {
            GetDynamicIncentiveChallengesHistoryUseCase(
                instance<DynamicIncentiveRepository>()
            )
        }

        bindProvider {
            GetDynamicIncentiveChallengeUseCase(
                instance<DynamicIncentiveRepository>()
            )
        }

        bindProvider {
            SendDynamicIncentiveChallengeFeedbackUseCase(
                instance<DynamicIncentiveRepository>()
            )
        }

        // Bindings are keyed by type, so binding any of these use case types again elsewhere in
        // the same container would conflict with these.
        bindProvider {
            IsDynamicIncentiveChallengeEnabledUseCase(
                instance<DynamicIncentiveRepository>()
            )
        }
    }
}
