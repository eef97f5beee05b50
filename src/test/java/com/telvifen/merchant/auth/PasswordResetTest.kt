/*
 * Requests a reset email and takes the reset path from what the backend replacement prints. It
 * then opens that path as a link, sets a new password and signs in by email with it.
 */
package com.telvifen.merchant.auth

import com.telvifen.host.AppHost
import com.telvifen.merchant.MainActivity
import com.telvifen.merchant.openEmailSignIn
import com.telvifen.merchant.printedDuring
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Forgot password by email, the emailed reset link, a new password, then signing in with it (J19, J20, J17). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PasswordResetTest {

    private val host by lazy { AppHost() }

    @Test
    fun resetLinkSetsTheNewPassword() {
        host.openEmailSignIn()
        host.tap("Forgot password")
        host.type("Email address", "merchant@example.com")
        // Output is captured only while the request is sent and its success text awaited, so the
        // printed mail lands in this buffer.
        val mail = printedDuring {
            host.tap("Send")
            host.awaitText("Reset password email success")
        }
        // The token is the non-space run after resetPassword/. The !! fails the test at once if no
        // such mail was printed.
        val path = Regex("resetPassword/(\\S+)").find(mail)!!.groupValues[1]

        host.link("https://merchant.example/reset-password/$path")
        host.type("New password", "Fresh#2025pass")
        host.type("Confirm password", "Fresh#2025pass")
        host.tap("Confirm")
        host.awaitText("Login with email")
        // This waits as openEmailSignIn does, so the saved sign-in lookup has emptied the form
        // before it is filled.
        host.settle(3000)
        host.tap("Login with email")
        host.type("Signup email field hint", "merchant@example.com")
        host.type("Password", "Fresh#2025pass")
        host.tap("Login continue")
        host.await("Home did not open") { host.activity as? MainActivity }
    }

    @After
    fun close() = host.close()
}
