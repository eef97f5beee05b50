/*
 * Supplies PhoneNumberVerificationPresenter instances to Kodein, one per verification type.
 * Callers retrieve with the matching type tag, and bindProvider builds a new presenter on every
 * retrieval.
 */
package com.telvifen.merchant.feature.phonenumberverification.di

import com.telvifen.merchant.feature.phonenumberverification.PhoneNumberVerificationPresenter
import com.telvifen.merchant.feature.phonenumberverification.PhoneNumberVerificationType
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.instance

object PhoneNumberVerificationFeatureDI {
    // One presenter binding per verification type, tagged with that type
    val module = DI.Module("Phone Number Verification Feature Module") {
        bindProvider<PhoneNumberVerificationPresenter>(PhoneNumberVerificationType.Signup) {
            // Each instance() is resolved by its constructor parameter type, so those five
            // dependencies must be bound elsewhere in the container.
            PhoneNumberVerificationPresenter(PhoneNumberVerificationType.Signup,
                instance(), instance(), instance(), instance(), instance())
        }
        bindProvider<PhoneNumberVerificationPresenter>(PhoneNumberVerificationType.OptIn) {
            PhoneNumberVerificationPresenter(PhoneNumberVerificationType.OptIn,
                instance(), instance(), instance(), instance(), instance())
        }
    }
}
