/*
 * Resumes a coroutine suspended while waiting for wallets by throwing the given error at its
 * suspension point.
 */
package com.telvifen.merchant.wallet.feature

import com.telvifen.merchant.wallet.domain.model.Wallet
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

private fun resumeWithWalletsFailure(cont: Continuation<List<Wallet>>, throwable: Throwable) {
    cont.resumeWithException(throwable)
}
