/*
 * The screen state is loading, error, or loaded with reward and goal progress.
 */
package com.telvifen.merchant.feature.activationprogress

import com.telvifen.country.model.Currency

sealed class ActivationProgressViewState {
    companion object {
        /**
         * Typed as `Loading`, so callers know the start state is the loading case.
         */
        val Initial: Loading = Loading
    }

    object Loading : ActivationProgressViewState()

    data class Loaded(
        val reward: Long,
        val currency: Currency,
        val achieved: Int,
        val goal: Int,
        val missing: Int,
        val progress: List<Boolean>
    ) : ActivationProgressViewState()

    object Error : ActivationProgressViewState()
}
