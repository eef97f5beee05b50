/*
 * Reaches home through the first sign-in's steps, signs out from More, and waits until the auth
 * activity is current.
 */
package com.telvifen.merchant.auth

import com.telvifen.host.AppHost
import com.telvifen.merchant.feature.auth.AuthActivity
import com.telvifen.merchant.signInToHome
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** A first sign-in through its country sheet, questionnaire and guide, then signing out from More (J21). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignOutTest {

    private val host by lazy { AppHost() }

    @Test
    fun signsOutFromMore() {
        host.signInToHome()
        host.tap("More")
        // The sheet shown over More is closed first so Sign out can be reached.
        host.tap("Merchant insights notice sheet got it")
        host.tap("Sign out")
        // The lambda yields null until AuthActivity is current, and await keeps polling while it
        // does.
        host.await("Signing out did not open sign-in") { host.activity as? AuthActivity }
    }

    @After
    fun close() = host.close()
}
