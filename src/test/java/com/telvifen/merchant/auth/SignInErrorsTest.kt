package com.telvifen.merchant.auth

import androidx.compose.ui.semantics.SemanticsProperties
import com.telvifen.host.AppHost
import com.telvifen.merchant.passFirstSignIn
import com.telvifen.merchant.signInByEmail
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The app's own errors on the way in: sign-up stops at the reCAPTCHA step, whose key lies in hidden
 * native code (J14); sign-in with empty fields, with a wrong password, and with Google's stand-in,
 * which signs no one in (J17, J18); an account whose sign-up is left unfinished for another account's
 * sign-in does not lend that account its profile (J17).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignInErrorsTest {

    private val host by lazy { AppHost() }

    @Test
    fun showsTheAppsErrors() {
        AppHost.startBackend()
        host.launchApp()
        host.tap("English")
        host.tap("Skip")
        host.type("Signup email field hint", "new.merchant@example.com")
        host.type("Signup phone field hint", "1009876543")
        host.type("Signup password field hint", "Merchant#2024")
        host.type("Signup password confirmation field hint", "Merchant#2024")
        host.tap("أضف رقم الهاتف")
        host.await("Sign-up showed no reCAPTCHA error") { host.texts().firstOrNull { it.startsWith("no secrets") } }

        host.tap("Auth tab login")
        host.settle(3000)
        host.tap("Login continue")
        host.await("The empty fields show no error") { nodes -> nodes.filter { SemanticsProperties.Error in it.config }.takeIf { it.size == 2 } }
        host.type("Signup phone field hint", "1001234567")
        host.type("Password", "Wrong#2024")
        host.tap("Login continue")
        host.awaitText("Login phone error")
        host.tap("Continue with Google")
        host.awaitText("Login generic error")
        host.tap("Login with email")
        host.type("Signup email field hint", "new.seller@example.com")
        host.type("Password", "Seller#2024")
        host.tap("Login continue")
        host.awaitText("Phone number confirmation title", seconds = 20)
        host.signInByEmail()
        host.passFirstSignIn()
        host.awaitText("Welcome, Mona")
    }

    @After
    fun close() = host.close()
}
