package com.telvifen.merchant.profile

import com.telvifen.host.AppHost
import com.telvifen.merchant.feature.auth.AuthActivity
import com.telvifen.merchant.signInByEmail
import com.telvifen.merchant.signInToHome
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * A merchant deletes her account from More: a wrong password is refused with the app's message,
 * hers deletes it and signs her out, and signing in with it is refused (J69).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DeleteAccountTest {

    private val host by lazy { AppHost(remoteConfig = "src/test/resources/remote-config.properties") }

    @Test
    fun deletesTheAccountWithItsPassword() {
        host.signInToHome()
        host.tap("More")
        host.tap("Merchant insights notice sheet got it")
        host.tap("Deactivate")
        host.tap("Confirm delete my account")
        host.type("Signup password field hint", "Wrong#1")
        host.tap("Delete account")
        host.awaitText("Invalid password")
        host.type("•••••••", "Merchant#2024")
        host.tap("Delete account")
        host.await("Deleting the account did not sign out") { host.activity as? AuthActivity }
        host.signInByEmail()
        host.awaitText("Login email error")
    }

    @After
    fun close() = host.close()
}
