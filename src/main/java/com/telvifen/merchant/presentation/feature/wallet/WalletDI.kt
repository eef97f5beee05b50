/*
 * Registers the wallet feature's Kodein bindings, so that the view model receives a pagination
 * handler built around a withdrawal paginator.
 */
package com.telvifen.merchant.presentation.feature.wallet

import com.telvifen.merchant.presentation.PaginationHandlerV2
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.instance

object WalletDI {
    private const val PAGINATION_SIZE = 20

    val module: DI.Module = DI.Module("Wallet feature Module") {
        // bindProvider creates a new paginator on every lookup, so each view model gets its own
        // instance.
        bindProvider { WithdrawalPaginator(instance()) }
        bindProvider {
            // The eighth argument is built here instead of injected, so the page size applies only
            // to withdrawals.
            WalletViewModel(
                instance(),
                instance(),
                instance(),
                instance(),
                instance(),
                instance(),
                instance(),
                PaginationHandlerV2(paginator = instance<WithdrawalPaginator>(), paginationPageSize = PAGINATION_SIZE),
                instance(),
            )
        }
    }
}
