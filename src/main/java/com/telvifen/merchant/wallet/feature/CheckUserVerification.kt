/*
 * Suspends to read the presenter's full-verification flag, then passes it to onResult.
 */
package com.telvifen.merchant.wallet.feature

internal suspend fun WalletPresenter.checkUserVerification(
    onResult: (Boolean) -> Unit,
) = onResult(isUserFullyVerified())
