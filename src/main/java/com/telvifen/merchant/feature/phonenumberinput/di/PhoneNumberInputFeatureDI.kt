/*
 * Declares a Kodein module that builds the phone number input presenter, taking every constructor
 * argument from the container.
 */
package com.telvifen.merchant.feature.phonenumberinput.di

import com.telvifen.merchant.feature.phonenumberinput.PhoneNumberInputPresenter
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.instance

object PhoneNumberInputFeatureDI {
    val module = DI.Module(name = "Phone Number Feature Module") {
        // bindProvider builds a new presenter on every retrieval instead of sharing one.
        bindProvider<PhoneNumberInputPresenter> {
            // Each instance() is looked up by the type of its constructor parameter, so each of
            // those types needs a binding in the container.
            PhoneNumberInputPresenter(
                instance(),
                instance(),
                instance(),
                instance(),
                instance(),
                instance()
            )
        }
    }
}
