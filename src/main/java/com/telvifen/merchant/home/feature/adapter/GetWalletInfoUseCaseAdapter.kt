/*
 * Gathers the user's locale, the wallet lock state for one user and the wallet list into a single
 * WalletInfo. Each reactive lookup runs in its own async child inside withContext on the domain
 * dispatcher, so the three blocking waits can overlap when the dispatcher has free threads.
 */
package com.telvifen.merchant.home.feature.adapter

import com.badoo.reaktive.single.blockingGet
import com.telvifen.authentication.WalletAuthRepository
import com.telvifen.core.dispatcher.DomainDispatcher
import com.telvifen.merchant.localepreference.domain.LocaleManager
import com.telvifen.merchant.wallet.domain.WalletRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class GetWalletInfoUseCaseAdapter(
    private val dispatcher: DomainDispatcher,
    private val localeManager: LocaleManager,
    private val walletAuthRepository: WalletAuthRepository,
    private val walletRepository: WalletRepository
) {
    /**
     * If any lookup fails, the withContext scope is cancelled and the failure reaches the caller
     * instead of a partial WalletInfo.
     */
    internal suspend operator fun invoke(userId: String): WalletInfo {
        return withContext(dispatcher) {
            // The three lookups are started together and awaited in order
            val userLocaleDeferred = async { localeManager.getUserLocale().blockingGet() }
            val walletAuthStateDeferred = async { walletAuthRepository.checkAuthWalletState(userId).blockingGet() }
            val walletsDeferred = async { walletRepository.getWallets().blockingGet() }

            val userLocale = userLocaleDeferred.await()
            val walletAuthState = walletAuthStateDeferred.await()
            val wallets = walletsDeferred.await()

            WalletInfo(
                locale = userLocale,
                isLocked = walletAuthState,
                wallets = wallets
            )
        }
    }
}
