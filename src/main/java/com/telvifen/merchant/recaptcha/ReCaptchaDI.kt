/*
 * Registers one shared ReCaptchaProvider, built from the Application instance the DI container
 * supplies.
 */
package com.telvifen.merchant.recaptcha

import org.kodein.di.DI
import org.kodein.di.bindSingleton
import org.kodein.di.instance

object ReCaptchaDI {

    val module = DI.Module("ReCaptcha Module") {
        bindSingleton<ReCaptchaProvider> {
            ReCaptchaProvider(application = instance())
        }
    }
}
