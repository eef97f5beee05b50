package com.telvifen.merchant.engagement

import com.telvifen.host.AppHost
import com.telvifen.merchant.signInToHome
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * From the home screen's cards: the incentive program's level and delivered orders (J59), the
 * activation progress (J63), a course whose opened lesson counts on the course list (J61); from
 * More, the merchant insights of the products sold, a page the backend hands the address of (J62).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EngagementTest {

    private val host by lazy { AppHost(remoteConfig = "src/test/resources/remote-config.properties") }

    @Test
    fun showsIncentivesProgressCoursesAndInsights() {
        host.signInToHome()
        host.tap("Summer bonus")
        host.awaitText("1 of 9 orders delivered")
        host.back()
        host.tap("Home activation progress")
        host.awaitText("4 goals left")
        host.back()
        host.tap("Home courses see all")
        host.tap("Youcan")
        host.awaitText("Show lessons")
        host.back()
        host.back()
        host.tap("Home courses see all")
        host.awaitText("1 of 2 lessons") // the lesson it opened on
        host.back()
        host.tap("More")
        host.tap("Merchant insights notice sheet got it")
        host.tap("More merchant insights")
        host.tap("Merchant insights products I sold")
        host.settle(1000)
        assertEquals("https://insights.example/embed/question/14?merchant=1001&country=EGY", shadowOf(host.webViews().single()).lastLoadedUrl)
    }

    @After
    fun close() = host.close()
}
