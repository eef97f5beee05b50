package com.telvifen.merchant.profile

import android.view.View
import com.telvifen.host.AppHost
import com.telvifen.merchant.signInToHome
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * From More, Arabic and Saudi Arabia are chosen: the screens turn right-to-left, Explore shows the
 * Saudi catalog in Arabic and riyals under the KSA header (J10, J11); English turns them back.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PreferencesTest {

    private val host by lazy { AppHost(remoteConfig = "src/test/resources/remote-config.properties") }

    @Test
    fun changesLanguageAndCountry() {
        host.signInToHome()
        host.tap("More")
        host.tap("Merchant insights notice sheet got it")
        host.tap("Change language and country")
        host.tap("Arabic")
        host.tap("Kingdom of Saudi Arabia")
        host.tap("Save")
        host.awaitText("٠ of ٢ lessons") // home, its numbers in Arabic digits
        assertEquals(View.LAYOUT_DIRECTION_RTL, host.activity!!.window.decorView.layoutDirection)
        host.tap("Explore")
        host.awaitText("KSA")
        host.awaitText("مصباح مكتب") // the desk lamp, sold in Saudi Arabia, by its Arabic name
        host.awaitText("150 ر.س")
        host.tap("More")
        host.tap("Change language and country")
        host.tap("English")
        host.tap("Save")
        host.awaitText("0 of 2 lessons")
        assertEquals(View.LAYOUT_DIRECTION_LTR, host.activity!!.window.decorView.layoutDirection)
    }

    @After
    fun close() = host.close()
}
