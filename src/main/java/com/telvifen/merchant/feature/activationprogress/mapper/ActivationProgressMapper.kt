package com.telvifen.merchant.feature.activationprogress.mapper

import com.telvifen.country.model.Currency
import com.telvifen.merchant.feature.activationprogress.ActivationProgressViewState

/**
 * Each true entry is a done task: [true, false, true] gives 2 done, 3 total, 1 pending. An empty
 * list gives all zeros; the reward stays 50.
 */
fun List<Boolean>.toPresentation(currency: Currency): ActivationProgressViewState.Loaded =
    ActivationProgressViewState.Loaded(
        reward = 50,
        currency = currency,
        achieved = count { it },
        goal = this.size,
        missing = size - count { it },
        progress = this
    )
