/*
 * Resumes a coroutine suspended while waiting for wallets, passing the loaded wallet list back to
 * it.
 */
package com.telvifen.merchant.wallet.feature

import com.telvifen.merchant.wallet.domain.model.Wallet
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

private fun resumeWithWallets(cont: Continuation<List<Wallet>>, wallets: List<Wallet>) {
    cont.resume(wallets)
}
