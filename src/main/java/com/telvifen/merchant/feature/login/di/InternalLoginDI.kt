/*
 * Kodein module mapping the social-login and credentials-manager interfaces to concrete
 * implementations, each built from one dependency resolved from the container.
 */
package com.telvifen.merchant.feature.login.di

import com.telvifen.authentication.SocialLogin
import com.telvifen.authentication.google.GoogleLogin
import com.telvifen.credentialsmanager.AndroidCredentialsManager
import com.telvifen.credentialsmanager.CredentialsManager
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.instance

object InternalLoginDI {

    val module = DI.Module("Internal Login feature Module") {
        // bindProvider builds a new GoogleLogin on every request rather than caching one.
        bindProvider<SocialLogin> {
            GoogleLogin(instance())
        }

        bindProvider<CredentialsManager> {
            AndroidCredentialsManager(instance())
        }
    }
}
