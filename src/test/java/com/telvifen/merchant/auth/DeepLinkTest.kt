/*
 * Signs in to home through the first sign-in's steps, signs out from More, then opens a product
 * link while signed out. Signing in by email must then land on that product's details.
 */
package com.telvifen.merchant.auth

import com.telvifen.host.AppHost
import com.telvifen.merchant.feature.auth.AuthActivity
import com.telvifen.merchant.signInByEmail
import com.telvifen.merchant.signInToHome
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Signed out, a product's link leads to the sign-in, and signing in opens that product (J6). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DeepLinkTest {

    private val host by lazy { AppHost() }

    @Test
    fun opensAProductLinkAfterSigningIn() {
        host.signInToHome()
        host.tap("More")
        // The sheet shown over More is dismissed first so Sign out can be tapped.
        host.tap("Merchant insights notice sheet got it")
        host.tap("Sign out")
        host.await("Signing out did not open sign-in") { host.activity as? AuthActivity }
        host.link("https://merchant.example/products/p-af")
        // Opened while signed out, the link must keep or bring the app to sign-in rather than show
        // the product.
        host.await("The link did not lead to sign-in") { host.activity as? AuthActivity }
        host.signInByEmail()
        host.awaitText("EG-AF-010") // the air fryer's details
    }

    @After
    fun close() = host.close()
}
