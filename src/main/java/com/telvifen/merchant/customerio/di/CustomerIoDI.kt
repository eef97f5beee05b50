/*
 * Named Kodein module that only re-imports the internal Customer.io bindings.
 */
package com.telvifen.merchant.customerio.di

import org.kodein.di.DI

object CustomerIoDI {
    val module = DI.Module(name = "CustomerIO") {
        import(InternalCustomerIoDI.module)
    }
}
