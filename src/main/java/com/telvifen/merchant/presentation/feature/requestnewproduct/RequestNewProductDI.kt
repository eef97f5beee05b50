/*
 * Registers a Kodein module that builds a new RequestNewProductViewModel on every lookup and
 * resolves both constructor arguments from the container by type.
 */
package com.telvifen.merchant.presentation.feature.requestnewproduct

import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.provider

object RequestNewProductDI {

  val module = DI.Module("Request new product feature Module") {
    bind<RequestNewProductViewModel>() with provider {
      RequestNewProductViewModel(
        instance(),
        instance()
      )
    }
  }
}
