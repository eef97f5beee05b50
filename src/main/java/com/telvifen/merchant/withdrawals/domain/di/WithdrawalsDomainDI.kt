/*
 * Registers five withdrawal use cases in a Kodein module; each gets one constructor dependency
 * that instance() resolves by type from whichever container imports this module, so those types
 * must be bound there or retrieval fails.
 */
package com.telvifen.merchant.withdrawals.domain.di

import com.telvifen.merchant.withdrawals.domain.interactor.GetBankTransferMinimumUseCase
import com.telvifen.merchant.withdrawals.domain.interactor.RequestBankTransferUseCase
import com.telvifen.merchant.withdrawals.domain.interactor.RequestPayoneerTransferUseCase
import com.telvifen.merchant.withdrawals.domain.interactor.RequestSecureBankTransferUseCase
import com.telvifen.merchant.withdrawals.domain.interactor.RequestSecurePayoneerTransferUseCase
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.instance

object WithdrawalsDomainDI {
    val module = DI.Module("Withdrawals Domain DI") {
        // bindProvider builds a fresh use case on every retrieval, so callers never share an
        // instance.
        bindProvider {
            RequestPayoneerTransferUseCase(instance())
        }

        bindProvider {
            RequestSecurePayoneerTransferUseCase(instance())
        }

        bindProvider {
            RequestBankTransferUseCase(instance())
        }

        bindProvider {
            RequestSecureBankTransferUseCase(instance())
        }

        bindProvider {
            GetBankTransferMinimumUseCase(instance())
        }
    }
}
