package com.telvifen.merchant.wallet

import com.telvifen.host.AppHost
import com.telvifen.merchant.printedDuring
import com.telvifen.merchant.signInToHome
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * A merchant whose wallet is password-protected opens it with the password, a wrong one refused
 * (J46); registered before verification was asked for, the merchant is sent to the opt-in on
 * withdrawing, completes the profile and verifies the phone number by the texted code, then
 * withdraws (J50).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OptInTest {

    private val host by lazy { AppHost() }

    @Test
    fun verifiesBeforeTheFirstWithdrawal() {
        host.signInToHome(email = "early.seller@example.com", password = "Early#2024")
        host.tap("More")
        host.tap("Merchant insights notice sheet got it")
        host.tap("Wallet")
        host.type("Password", "Early#2025")
        host.tap("Proceed")
        host.awaitText("Invalid password")
        host.type("Password", "Early#2024")
        host.tap("Proceed")
        host.tap("Withdraw balance")
        host.tap("Opt in start")
        host.type("Profile edit full name label", "Karim Nabil")
        host.tap("Profile edit nationality label")
        host.tap("Egypt")
        host.tap("Fashion")
        host.tap("Profile edit male gender option label")
        host.tap("Profile edit age 18 to 23 option label")
        host.tap("Complete profile")
        host.type("1001234567", "1007778899") // the field shows the country's example number
        val sent = printedDuring { host.tap("Phone number save") }
        host.keys(Regex("one-time code for \\+20 1007778899: (\\d+)").find(sent)!!.groupValues[1])
        host.tap("Phone number verification")
        host.awaitText("Opt in success message")
        host.back()
        host.tap("Withdraw balance")
        host.awaitText("Withdrawal vodafone cash")
    }

    @After
    fun close() = host.close()
}
