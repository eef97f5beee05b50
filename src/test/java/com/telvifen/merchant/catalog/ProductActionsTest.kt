package com.telvifen.merchant.catalog

import android.app.DownloadManager
import androidx.test.core.app.ApplicationProvider
import com.telvifen.host.AppHost
import com.telvifen.merchant.printedDuring
import com.telvifen.merchant.signInToHome
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** A product's details push it to the linked store (J33), download its media (J34) and share its link (J36). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProductActionsTest {

    private val host by lazy { AppHost() }

    @Test
    fun pushesDownloadsAndSharesAProduct() {
        host.signInToHome()
        host.tap("Explore")
        host.tap("Air Fryer 4 L")
        host.awaitText("EG-AF-010")
        host.tap("Product details add to store")
        host.awaitDisabled("Product details add to store") // pushed: the store has it now
        host.tap("Product details download all media")
        val downloads = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>().getSystemService(DownloadManager::class.java))
        assertEquals(listOf("af-1.jpg", "af-2.mp4"), (0 until downloads.requestCount).map { shadowOf(downloads.getRequest(it.toLong())).uri.lastPathSegment })
        val shared = printedDuring { host.tapIcon(2) } // the top bar's share, after its back arrow
        assertTrue(shared, "text: https://telvifen.com/product-details/p-af" in shared)
    }

    @After
    fun close() = host.close()
}
