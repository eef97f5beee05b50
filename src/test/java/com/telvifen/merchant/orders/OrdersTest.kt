package com.telvifen.merchant.orders

import com.telvifen.host.AppHost
import com.telvifen.merchant.signInToHome
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** My orders from an earlier date on, by status and by number, and one opened (J43); with TikTok leads on, the leads and one's details (J45). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OrdersTest {

    private val host by lazy { AppHost(remoteConfig = "src/test/resources/remote-config.properties") }

    @Test
    fun filtersOrdersAndOpensOneThenALead() {
        host.signInToHome()
        host.tap("Orders")
        host.tap(host.fromDate())
        host.pickDate("2025-06-01")
        host.tap("Confirm")
        host.awaitText("#1001/9002")
        host.tap("Delivered")
        host.await("The delivered tab lists a confirmed order") { if ("#1001/9002" in host.texts()) null else true }
        host.tap("Show details")
        host.awaitText("12 Nile St, Cairo")
        host.back()
        host.type("Search by order number", "9002")
        host.submit("9002")
        host.await("The search still lists order 9001") { if ("#1001/9001" in host.texts()) null else true }
        host.awaitText("#1001/9002")
        host.tap("Show details")
        host.tap("Order tracking")
        host.awaitText("Fri. 20 June 2025, 03:30 pm") // received at 15:30, on the 12-hour clock
        host.back()
        host.tap("Orders tab header TikTok leads")
        host.tap(host.fromDate())
        host.pickDate("2025-06-01")
        host.tap("Confirm")
        host.awaitText("#L-502")
        host.tap("Leads show details")
        host.awaitText("Serum reel")
    }

    /** The filter's first date: the first of this month, as the screen sets it. */
    private fun AppHost.fromDate() = java.time.LocalDate.now().withDayOfMonth(1).format(java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy"))

    @After
    fun close() {
        host.close()
    }
}
