package com.telvifen.merchant.orders

import com.telvifen.host.AppHost
import com.telvifen.merchant.signInToHome
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * Two products in the cart, one of them twice and one re-priced, its profit following (J40); the end
 * customer's details, refused without an address and with a wrong phone number (J42); the order placed
 * with the backend's shipping cost (J41), then opened and cancelled (J44); a product ordered at once
 * from its page (J41).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CheckoutTest {

    private val host by lazy { AppHost() }

    @Test
    fun placesAnOrderFromTheCartThenCancelsIt() {
        host.signInToHome()
        host.tap("Explore")
        for (product in listOf("Air Fryer 4 L", "Hand Blender")) {
            host.tap(product)
            host.scroll()
            host.tap("Add to cart")
            host.back()
        }
        host.tap("2") // the top bar's cart count
        host.tap("+") // a second air fryer
        host.awaitText("3750 EGP")
        host.tap("450") // the blender's price
        host.type("Product price", "480")
        host.tap("Continue to payment")
        host.awaitText("140") // the blender's profit at 480, its cost being 340
        host.tap("Checkout")
        host.awaitDisabled("Submit order") // until the customer's details are in
        host.tap("Add customer details")
        host.type("Full name", "Omar Hassan")
        host.type("Phone number", "0111")
        host.tap("Giza")
        host.tap("Save")
        assertEquals("Please enter address", ShadowToast.getTextOfLatestToast())
        host.type("Address", "12 Nile St")
        host.tap("Save")
        assertEquals("Invalid phone number", ShadowToast.getTextOfLatestToast())
        host.type("0111", "01112223334")
        host.tap("Save")
        host.awaitText("27.5 EGP") // Giza's 55 halved from three pieces on
        host.tap("Submit order")
        host.tap("Go to order")
        host.awaitText("Order received")
        host.tap("Cancel")
        host.keys("Changed mind")
        host.tap("Cancel")
        host.awaitText("Request cancelled")
        host.link("https://merchant.example/products/p-af")
        host.scroll()
        host.tap("Order now")
        host.tap("Add customer details")
        host.type("Full name", "Sara Ali")
        host.type("Phone number", "01112223334")
        host.tap("Cairo")
        host.type("Address", "3 Tahrir Sq")
        host.tap("Save")
        host.tap("Submit order")
        host.tap("Go to order")
        host.awaitText("Ordered products (1)")
    }

    @After
    fun close() = host.close()
}
