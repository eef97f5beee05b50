package com.telvifen.merchant.catalog

import com.telvifen.host.AppHost
import com.telvifen.merchant.signInToHome
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The category screen's explore-products entry opens every product's listing (J27); the category
 * tree's explore button opens the category's listing (J25), whose offers filter keeps discounted
 * products alone (J27).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CategoriesTest {

    private val host by lazy { AppHost() }

    @Test
    fun exploresASubCategoryAndFiltersItsOffers() {
        host.signInToHome()
        host.tap("Categories screen title")
        host.tap("Categories screen explore products")
        host.awaitText("Leather Tote Bag")
        host.back()
        host.tap("Kitchen Appliances")
        host.tap("Explore Kitchen Appliances")
        host.awaitText("Hand Blender")
        host.awaitText("Air Fryer 4 L")
        host.tap("Offers only")
        host.await("The offers filter still lists the blender") { if ("Hand Blender" in host.texts()) null else true }
        host.awaitText("Air Fryer 4 L")
    }

    @After
    fun close() = host.close()
}
