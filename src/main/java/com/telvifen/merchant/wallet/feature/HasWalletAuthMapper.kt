/*
 * Maps a User to the wallet repository's auth-state check, keyed by the user's tagerId as text.
 */
package com.telvifen.merchant.wallet.feature

import com.badoo.reaktive.single.Single
import com.telvifen.merchant.user.model.User

internal class HasWalletAuthMapper(private val presenter: WalletPresenter) : Function1<User, Single<Boolean>> {
    override fun invoke(it: User) = presenter.walletAuthRepository.checkAuthWalletState(
        it.tagerId.toString(),
    )
}
