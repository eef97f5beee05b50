package com.telvifen.stubserver

import com.telvifen.merchant.auth.data.remote.request.LoginByEmailRequest
import com.telvifen.merchant.cart.infrastructure.api.model.ApiModifiedCartItem
import com.telvifen.merchant.categories.infrastructure.api.model.ApiCategory
import com.telvifen.merchant.product.data.remote.request.SearchProductsBody
import com.telvifen.merchant.wallet.infrastructure.api.model.ApiMultitenantWallet
import com.telvifen.merchant.wallet.infrastructure.api.model.ApiResponse
import com.telvifen.merchant.wallet.infrastructure.api.model.ApiWalletPaymentType
import com.telvifen.merchant.wallet.infrastructure.api.model.ApiWithdrawalRequest
import com.telvifen.network.ApiError
import com.telvifen.order.infrastructure.api.model.ApiOrder
import com.telvifen.order.infrastructure.api.model.ApiOrderStatus
import com.telvifen.order.infrastructure.api.model.ApiPlaceableOrder
import com.telvifen.order.infrastructure.api.model.ApiPlaceableOrderSource
import com.telvifen.order.infrastructure.api.model.ApiPlacedOrderWrapper
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.android.Android
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The backend replacement through a plain Ktor client and the app's own request/response models. */
@RunWith(RobolectricTestRunner::class)
class StubServerTest {
    private val server = StubServer.start()
    private val json = Json { ignoreUnknownKeys = true }
    private val client = HttpClient(Android) {
        install(ContentNegotiation) { json(json) }
        defaultRequest { url(server.url + "/"); header("country", "EGY"); contentType(ContentType.Application.Json) }
    }

    @After
    fun stop() {
        client.close()
        server.stop()
    }

    @Test
    fun merchantSignsInOrdersFromTheCartAndWithdraws() = runBlocking {
        val refused = client.post("api/users/login") { setBody(LoginByEmailRequest("merchant@example.com", "wrong")) }
        assertEquals(400, refused.status.value)
        assertEquals("invalid-user-name-or-password", refused.body<ApiError>().code)
        assertEquals(401, client.get("api/wallet").status.value)

        val token = client.post("api/users/login") { setBody(LoginByEmailRequest("merchant@example.com", "Merchant#2024")) }
            .body<JsonObject>()["jwtToken"]!!.jsonPrimitive.content
        val kitchen = client.get("api/commercial-categories/hierarchy") { bearerAuth(token) }.body<List<ApiCategory>>()
            .first { it.englishName == "Home & Kitchen" }.children.single()
        val found = client.post("api/variant-groups/search") {
            bearerAuth(token); setBody(SearchProductsBody(null, kitchen.categoryId, "productProfit", false, 1, 10))
        }.body<JsonObject>()["results"]!!.jsonArray.map { it.jsonObject["primaryVariant"]!!.jsonObject["_id"]!!.jsonPrimitive.content }
        assertEquals(listOf("p-af", "p-hb-black"), found)
        val product = client.get("api/product/viewProduct/p-af") { bearerAuth(token) }.body<JsonObject>()["data"]!!.jsonObject
        assertEquals("EG-AF-010", product["prodID"]!!.jsonPrimitive.content)

        // PATCH goes as POST with the method override: the engine's JDK HttpURLConnection can't send PATCH.
        client.post("api/user/addToCart") {
            bearerAuth(token); header("X-HTTP-Method-Override", "PATCH"); setBody(ApiModifiedCartItem("p-af", 2, 1900.0))
        }
        val cart = client.get("api/v2/users/cart") { bearerAuth(token) }.body<JsonObject>()["data"]!!.jsonObject
        assertEquals(3800.0, cart["totalPrice"]!!.jsonPrimitive.content.toDouble(), 0.0)

        val order = ApiPlaceableOrder("Omar Hassan", listOf(3800.0), listOf(2), listOf("p-af"), listOf("EG-AF-010"), "", "01112223334", "",
            "12 Nile St", "Cairo", ApiPlaceableOrderSource("cart", ""))
        val placed = client.post("/api/order/makeOrderByCart") { bearerAuth(token); setBody(order) }.body<ApiPlacedOrderWrapper>().placedOrder.orderId
        val orders = json.decodeFromJsonElement<List<ApiOrder>>(client.get("/api/orders?page=1&pageSize=20") { bearerAuth(token) }.body<JsonObject>()["orders"]!!)
        assertEquals(ApiOrderStatus.ORDER_RECEIVED, orders.first { it.orderID == placed }.status)
        assertTrue(client.get("api/v2/users/cart") { bearerAuth(token) }.body<JsonObject>()["data"]!!.jsonObject["products"]!!.jsonArray.isEmpty())

        suspend fun wallet() = client.get("api/wallet") { bearerAuth(token) }.body<ApiResponse<List<ApiMultitenantWallet>>>().data.single()
        val before = wallet()
        assertEquals(2760.0, before.eligibleAmount, 0.0)
        assertEquals(2, before.ordersCountForExpectedAmount)
        val withdrawal = client.post("api/withdrawals/request") {
            bearerAuth(token); setBody(ApiWithdrawalRequest(500.0, ApiWalletPaymentType.VODAFONE_CASH, "01001234567", "EGP"))
        }
        assertEquals(200, withdrawal.status.value)
        assertEquals(2260.0, wallet().eligibleAmount, 0.0)
    }
}
