/*
 * Exercises the app's repositories, taken from TelvifenApp's own DI graph, against the backend
 * that AppHost.startBackend starts, all in one runBlocking test. The flow is login (refused with a
 * wrong password, then accepted), country choice, category lookup and product search, cart, order
 * placement and listing, and finally a withdrawal. Each step feeds the next. The child category's
 * id drives the search, the viewed product's price goes into the cart and the order, and the id
 * returned by placeOrder locates the order in the list. Reaktive results are read with blockingGet
 * or blockingAwait, while suspending calls run directly inside runBlocking.
 */
package com.telvifen.stubserver

import androidx.test.core.app.ApplicationProvider
import com.badoo.reaktive.completable.blockingAwait
import com.badoo.reaktive.single.blockingGet
import com.telvifen.country.model.EGP
import com.telvifen.country.model.Egypt
import com.telvifen.host.AppHost
import com.telvifen.merchant.TelvifenApp
import com.telvifen.merchant.auth.domain.AuthRepository
import com.telvifen.merchant.cart.domain.CartRepository
import com.telvifen.merchant.cart.domain.model.ModifiedCartItem
import com.telvifen.merchant.categories.domain.CategoriesRepository
import com.telvifen.merchant.countries.domain.CountriesRepository
import com.telvifen.merchant.product.domain.ProductRepository
import com.telvifen.merchant.product.domain.entity.Product
import com.telvifen.merchant.utils.Price
import com.telvifen.merchant.wallet.domain.WalletRepository
import com.telvifen.merchant.wallet.domain.model.WalletPaymentType
import com.telvifen.merchant.wallet.domain.model.WithdrawalRequest
import com.telvifen.order.domain.OrdersRepository
import com.telvifen.order.domain.model.OrderProductDetails
import com.telvifen.order.domain.model.OrderStatus
import com.telvifen.order.domain.model.PlaceableOrder
import com.telvifen.product.domain.ProductsRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner

/** The app's own repositories, as TelvifenApp's graph builds them, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class StubServerTest {

    @Test
    fun merchantSignsInOrdersFromTheCartAndWithdraws() = runBlocking {
        // The backend is started before any repository is taken from the graph.
        AppHost.startBackend()
        val di = ApplicationProvider.getApplicationContext<TelvifenApp>().di.direct
        val auth = di.instance<AuthRepository>()
        // assertThrows takes a plain lambda, so the suspending login needs its own runBlocking
        // inside it.
        assertThrows(AuthRepository.UserAuthenticationException.WrongCredentials::class.java) {
            runBlocking { auth.loginByEmail("merchant@example.com", "wrong") }
        }
        auth.loginByEmail("merchant@example.com", "Merchant#2024")
        di.instance<CountriesRepository>().setSelectedCountry(Egypt()).blockingAwait() // the preferences sheet's choice

        // single() requires the found category to have exactly one child, and !! fails if no node
        // carries that English name.
        val kitchen = di.instance<CategoriesRepository>().getAllCategories()
            .findNode { it.data.englishName == "Home & Kitchen" }!!.children.single().data
        // The search uses the child category's id, sorted by product profit, page 1 with up to 10
        // results; the two ids are expected in exactly this order.
        val found = di.instance<ProductRepository>().search(null, kitchen.categoryId, Product.SortBy.ProductProfit, false, 1, 10)
        assertEquals(listOf("p-af", "p-hb-black"), found.map { it.primaryVariant.baseVariant.id })
        val product = di.instance<ProductsRepository>().viewVariantGroup("p-af").blockingGet().primaryVariant
        assertEquals("EG-AF-010", product.baseVariant.businessId)

        val cart = di.instance<CartRepository>()
        cart.addToCart(ModifiedCartItem("p-af", 2, product.price)).blockingAwait()
        // A delta of 0.0 demands exact equality: the cart total must equal the unit price times
        // the quantity of 2.
        assertEquals(product.price.price.toDouble() * 2, cart.getCart().blockingGet().totalPrice.price.toDouble(), 0.0)

        val orders = di.instance<OrdersRepository>()
        val placed = orders.placeOrder(
            PlaceableOrder(
                receiverName = "Omar Hassan",
                products = listOf(OrderProductDetails(product.price, 2, "p-af", "EG-AF-010", profit = Price(0))),
                phoneNumber = "01112223334", streetName = "12 Nile St", province = "Cairo"
            )
        ).blockingGet()
        // Only page 1 with up to 20 orders and no filters is searched, so first() throws if the
        // new order is not among them.
        val listed = orders.getOrders(1, 20, null, null, null, null, null).blockingGet()
            .first { it.businessId == placed.orderId }
        assertEquals("Omar Hassan" to OrderStatus.ORDER_RECEIVED, listed.receiverName to listed.status)

        val wallets = di.instance<WalletRepository>()
        // single() requires the merchant to have exactly one wallet.
        val before = wallets.getWallets().blockingGet().single().profit
        wallets.requestWithdrawal(WithdrawalRequest(500.0, WalletPaymentType.VODAFONE_CASH, EGP, "01001234567"))
        // The balance must fall by exactly the 500 withdrawn; for example, 3000.0 before would
        // have to become 2500.0.
        assertEquals(before - 500.0, wallets.getWallets().blockingGet().single().profit, 0.0)
    }
}
