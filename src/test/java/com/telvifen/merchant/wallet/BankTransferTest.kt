/*
 * Checks that a bank transfer below the market's minimum cannot be submitted, and that a larger
 * one goes through. With 500 entered and the fees step showing a minimum of 1000.0, submit stays
 * disabled. After the amount is replaced with 1200, the transfer is submitted and confirmed, and
 * the wallet then shows the new balance and a "- 1200 EGP" withdrawal row.
 */
package com.telvifen.merchant.wallet

import com.telvifen.host.AppHost
import com.telvifen.merchant.signInToHome
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * An international bank transfer from the wallet, held back under the market's minimum, then
 * sent and listed in the withdrawals with the balance lowered (J48).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BankTransferTest {

    private val host by lazy { AppHost(remoteConfig = "src/test/resources/remote-config-bank.properties") }

    @Test
    fun sendsABankTransferFromTheMinimumOn() {
        host.signInToHome()
        host.tap("More")
        host.tap("Merchant insights notice sheet got it")
        host.tap("Wallet")
        host.tap("Withdraw balance")
        host.tap("Withdrawal vodafone cash")
        host.tap("Withdrawal bank transfer")
        host.type("0", "500")
        listOf("National Bank", "Cairo", "NBEGEGCX", "Mona Adel", "Giza", "01112223334", "EG380019000500000000263180002").forEach(host::keys)
        host.tap("Withdrawal transfer and conversion fees")
        // The minimum appears only after the fees entry is tapped; 500 is below 1000.0, so the
        // next line expects submit to be disabled.
        host.awaitText("Minimum balance: 1000.0")
        host.awaitDisabled("Withdrawal submit")
        // 1200 is at or above the 1000.0 minimum, so submit is enabled.
        host.type("500", "1200")
        host.tap("Withdrawal submit")
        host.tap("OK")
        host.awaitText("1560.0")
        host.awaitText("- 1200 EGP")
    }

    @After
    fun close() {
        host.close()
    }
}
