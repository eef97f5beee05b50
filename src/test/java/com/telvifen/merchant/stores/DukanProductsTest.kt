package com.telvifen.merchant.stores

import com.telvifen.host.AppHost
import com.telvifen.merchant.signInToHome
import java.io.File
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * With Dukan on in the market, the merchant's shop shows as ready (J53); a catalog product is
 * added to it and published, and a product drafted comes back switched off and is published again
 * (J54); a product's selling price and title edited, both seen on the list on return, a photo added
 * to it kept on reopening, and a price below its cost refused with the editor's error (J55).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DukanProductsTest {

    private val host by lazy { AppHost(remoteConfig = "src/test/resources/remote-config.properties") }

    @Test
    fun addsPublishesAndEditsProducts() {
        host.signInToHome()
        host.tap("More")
        host.tap("Merchant insights notice sheet got it")
        host.tap("Stores Zid store")
        host.awaitText("Stores Dukan ready to be used")
        host.tap("Stores button edit products")
        host.tap("Stores Dukan products")
        host.keys("EG-AF-010") // the product id field
        host.tap("Stores Dukan edit products add")
        host.awaitText("Air Fryer 4 L")
        host.tap("Stores Dukan edit store apply")
        host.awaitText("Update Dukan success message")
        host.settle(1500) // the list loads again after publishing
        host.tapIcon(2) // the serum's on-store switch, after the top bar's back arrow
        host.tap("Stores Dukan edit store apply")
        host.settle(1500)
        host.back()
        host.tap("Stores Dukan products")
        host.settle(1000) // while the list slides in, the options' back arrow is still there
        host.await("The drafted serum does not come back switched off") { host.texts().count { it == "Stores Dukan edit store product not added" }.takeIf { it == 1 } }
        host.tapIcon(2)
        host.await("The drafted serum can't be switched on again") { if ("Stores Dukan edit store product not added" in host.texts()) null else true }
        host.tap("Stores Dukan edit store apply")
        host.settle(1500)
        host.tapIcon(3) // the serum's edit, after the top bar's back arrow and its on-store switch
        host.settle(1000) // while the editor slides in, the list's apply button is still there
        host.type("320.0", "300")
        host.type("سيروم فيتامين سي", "Serum 30 ml") // the title (shown in Arabic), after the price
        host.allow = true
        host.pick = File.createTempFile("serum", ".png").apply { writeBytes(byteArrayOf(-119, 80, 78, 71)) }
        host.tap("Stores Dukan edit products product images add more") // asks to read the photos first
        host.tap("Stores Dukan edit products product images add more")
        host.tap("Stores Dukan edit store apply")
        host.awaitText("Stores Dukan update product success")
        host.back()
        host.awaitText("300.0")
        host.awaitText("Serum 30 ml")
        host.awaitText("Air Fryer 4 L")
        host.settle(1000) // while the editor slides out, its icons are still there
        host.tapIcon(3)
        host.settle(1000)
        host.await("The serum does not show its first image and the added photo") { host.texts().count { it == "Stores Dukan edit products product image delete" }.takeIf { it == 2 } }
        host.type("300.0", "150") // below the serum's cost
        host.tap("Stores Dukan edit store apply")
        host.awaitText("Stores Dukan update product error")
    }

    @After
    fun close() = host.close()
}
