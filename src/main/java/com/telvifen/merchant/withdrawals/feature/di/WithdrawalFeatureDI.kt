/*
 * Registers how the withdrawal presenter is built: a Kodein module holds a single provider binding
 * that pulls tracking, transfer, minimum, wallet, user-feature and user dependencies from the
 * container and passes them to the presenter constructor. The module only declares bindings, so
 * each type resolved here has to be bound elsewhere in the same container or retrieval fails.
 */
package com.telvifen.merchant.withdrawals.feature.di

import com.telvifen.merchant.auth.domain.interactor.GetUserUseCase
import com.telvifen.merchant.tracking.AppTracker
import com.telvifen.merchant.userfeatures.domain.interactor.UserFeaturesUseCase
import com.telvifen.merchant.wallet.domain.WalletRepository
import com.telvifen.merchant.withdrawals.domain.interactor.GetBankTransferMinimumUseCase
import com.telvifen.merchant.withdrawals.domain.interactor.RequestBankTransferUseCase
import com.telvifen.merchant.withdrawals.domain.interactor.RequestPayoneerTransferUseCase
import com.telvifen.merchant.withdrawals.domain.interactor.RequestSecureBankTransferUseCase
import com.telvifen.merchant.withdrawals.domain.interactor.RequestSecurePayoneerTransferUseCase
import com.telvifen.merchant.withdrawals.feature.WithdrawalPresenter
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.instance

object WithdrawalFeatureDI {
    val module = DI.Module("Withdrawal Presentation DI") {
        // bindProvider runs this block on every retrieval, so each request gets a fresh presenter
        // instead of a shared one.
        bindProvider<WithdrawalPresenter> {
            val tracker: AppTracker = instance()
            val rbtuc: RequestBankTransferUseCase = instance()
            val rsbtuc: RequestSecureBankTransferUseCase = instance()
            val rptuc: RequestPayoneerTransferUseCase = instance()
            val rsptuc: RequestSecurePayoneerTransferUseCase = instance()
            val gbtmuc: GetBankTransferMinimumUseCase = instance()
            val repository: WalletRepository = instance()
            val ufuc: UserFeaturesUseCase = instance()
            val guuc: GetUserUseCase = instance()
            // Arguments are positional, and the repository is resolved seventh but passed last;
            // any reordering of the constructor's parameters must be mirrored here.
            WithdrawalPresenter(
                tracker, rbtuc, rsbtuc, rptuc, rsptuc, gbtmuc, ufuc, guuc, repository
            )
        }
    }
}
