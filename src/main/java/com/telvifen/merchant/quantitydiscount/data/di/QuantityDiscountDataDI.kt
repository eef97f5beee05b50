/*
 * Registers a Kodein module that supplies the quantity discount repository interface as its
 * implementation class, whose three constructor arguments are each resolved by type from the
 * container.
 */
package com.telvifen.merchant.quantitydiscount.data.di

import com.telvifen.merchant.quantitydiscount.data.QuantityDiscountRepositoryImpl
import com.telvifen.merchant.quantitydiscount.domain.QuantityDiscountRepository
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.instance

object QuantityDiscountDataDI {
    val module = DI.Module("Quantity Discount Data DI") {
        // A provider binding builds a new repository instance on every request instead of sharing
        // one.
        bindProvider<QuantityDiscountRepository> {
            QuantityDiscountRepositoryImpl(
                instance(),
                instance(),
                instance()
            )
        }
    }
}
