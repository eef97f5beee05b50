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
 * With the new wallet screen and withdrawal security on, the wallet's balance (J46), a Vodafone
 * Cash withdrawal (J47) confirmed by the code the backend sends (J49), then the balance and the
 * withdrawal in the transactions.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WalletTest {

    private val host by lazy { AppHost(remoteConfig = "src/test/resources/remote-config.properties") }

    @Test
    fun withdrawsToAMobileWalletWithACode() {
        host.signInToHome()
        host.tap("More")
        host.tap("Merchant insights notice sheet got it")
        host.tap("Wallet")
        host.awaitText("2760.0 EGP")
        host.tap("Withdraw balance")
        host.awaitText("Withdrawal send code") // the form is built again once the methods and the security check are in
        host.type("0", "500")
        host.keys("01112223334")
        host.tap("Withdrawal amount will be paid in EGP")
        val sent = printedDuring { host.tap("Withdrawal send code") }
        host.keys(Regex("one-time code for merchant@example.com: (\\d+)").find(sent)!!.groupValues[1])
        host.tap("Withdrawal submit confirm")
        host.tap("OK")
        host.awaitText("2260.0 EGP")
        host.awaitText("-500 EGP")
    }

    @After
    fun close() {
        host.close()
    }
}
