// The backend replacement for local runs and tests: cart, order cost and financials, placing an
// order from the cart or from the products it lists, orders (filters, activity, cancellation, summary, rates), leads, wallet
// balances, transactions and withdrawals with their one-time codes.
package com.telvifen.stubserver

import com.telvifen.merchant.cart.infrastructure.api.model.ApiAppliedDiscount
import com.telvifen.merchant.cart.infrastructure.api.model.ApiModifiedCartItem
import com.telvifen.merchant.wallet.infrastructure.api.model.ApiAuthWalletRequest
import com.telvifen.merchant.wallet.infrastructure.api.model.ApiSecureWithdrawalRequest
import com.telvifen.merchant.wallet.infrastructure.api.model.ApiWithdrawalRequest
import com.telvifen.merchant.wallet.infrastructure.api.model.WithdrawOtpResponse
import com.telvifen.merchant.withdrawals.data.remote.model.BankTransferApiRequest
import com.telvifen.merchant.withdrawals.data.remote.model.PayoneerApiRequest
import com.telvifen.merchant.withdrawals.data.remote.model.SecureBankTransferApiRequest
import com.telvifen.merchant.withdrawals.data.remote.model.SecurePayoneerApiRequest
import com.telvifen.order.infrastructure.api.model.ApiCalculateOrderCost
import com.telvifen.order.infrastructure.api.model.ApiOrder
import com.telvifen.order.infrastructure.api.model.ApiOrderCancellationRequest
import com.telvifen.order.infrastructure.api.model.ApiOrderFinancialsRequest
import com.telvifen.order.infrastructure.api.model.ApiOrderFinancialsResponse
import com.telvifen.order.infrastructure.api.model.ApiOrderStatus
import com.telvifen.order.infrastructure.api.model.ApiOrderStatus.*
import com.telvifen.order.infrastructure.api.model.ApiOrderSummary
import com.telvifen.order.infrastructure.api.model.ApiOrderSummaryWrapper
import com.telvifen.order.infrastructure.api.model.ApiOrderTrackingRequest
import com.telvifen.order.infrastructure.api.model.ApiPlaceableOrder
import com.telvifen.order.infrastructure.api.model.ApiPlacedOrder
import com.telvifen.order.infrastructure.api.model.ApiPlacedOrderWrapper
import com.telvifen.order.infrastructure.api.model.ApiRequest
import com.telvifen.order.infrastructure.api.model.ApiShippingCost
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import java.net.URLDecoder
import java.time.Instant

private val CANCELLABLE = setOf(ORDER_RECEIVED, CONFIRMED, PENDING_SHIPPING_COMPANY, DELAYED)

internal fun Stub.orderRoutes() {
    fun province(name: String?) = d.provinces.firstOrNull { it.id == name || it.location.equals(name, true) }
        ?: fail(400, "invalid-province", "Unknown province $name")
    /** Shipping for [pieces]: the province's rate, half of it from three pieces on. */
    fun shipping(rate: Double, pieces: Int) = ApiShippingCost(if (pieces >= 3) rate / 2 else rate, rate)
    fun dated(at: String, from: String?, to: String?): Boolean {
        val t = Instant.parse(at)
        val end = instant(to)?.let { if (URLDecoder.decode(to, "UTF-8").length == 10) it.plusSeconds(86400) else it }
        return instant(from)?.let { t >= it } != false && end?.let { t < it } != false
    }
    fun track(a: Account, o: ApiOrder, status: ApiOrderStatus) =
        a.activity.getOrPut(o.orderID) { mutableListOf(ORDER_RECEIVED to o.createdAt) }.also { if (it.last().first != status) it += status to iso() }

    fun Call.orders(status: String?, orderId: String?, from: String?, to: String?, country: String?) = user.orders.filter {
        (status.isNullOrBlank() || it.status.wire().equals(status, true)) && (orderId.isNullOrBlank() || it.orderID.contains(orderId, true)) &&
            (country.isNullOrBlank() || it.countryCode == country) && dated(it.createdAt, from, to)
    }.sortedByDescending { it.createdAt }

    /** A product's second-product discount, applied from two products in the cart on. */
    fun Call.second(i: Item) = i.discountedAsSecondInPlacement?.takeIf { it.enabled && i.sale == null && user.cart.size >= 2 }
    /** A cart line's unit price: kept at the catalog price, the applied second-product discount's price (it comes off the profit). */
    fun Call.unitPrice(i: Item, line: CartLine) = second(i)?.discountedPrice?.takeIf { line.price == i.price } ?: line.price

    /** ApiCart: the merchant's prices, with VAT on the profit at the market's rate. */
    fun Call.cart(): JsonObject {
        val vat = vatRate(country)
        val lines = user.cart.map { line -> product(line.id) to line }
        val products = lines.map { (i, line) ->
            val profit = unitPrice(i, line) - i.cost(line.qty)
            val additional = i.discountForAdditionalQuantity?.takeIf { i.sale == null && line.qty > 1 }
            val second = second(i)
            obj(
                "appliedDiscount" to enc(when {
                    i.sale != null -> ApiAppliedDiscount(true, ApiAppliedDiscount.DiscountType.Sale, i.sale.productPrice, i.sale.productProfit)
                    second != null -> ApiAppliedDiscount(true, ApiAppliedDiscount.DiscountType.SecondInPlacement, second.discountedPrice, second.merchantProfit)
                    additional != null -> ApiAppliedDiscount(true, ApiAppliedDiscount.DiscountType.AdditionalQuantity, additional.price, additional.profit)
                    else -> ApiAppliedDiscount(false, ApiAppliedDiscount.DiscountType.None, null, null)
                }),
                "sale" to enc(i.sale), "discountedAsSecondInPlacement" to enc(i.discountedAsSecondInPlacement), "attributes" to enc(i.attributes),
                "desiredPrice" to line.price, "name" to i.name.en, "id" to i.id, "picture" to i.images.first(), "prodId" to i.sku, "qty" to line.qty,
                "originalPricePerItem" to i.price, "originalProfitPerItem" to i.profit, "finalPricePerItem" to (i.sale?.productPrice ?: second?.discountedPrice ?: i.price),
                "finalProfitPerItem" to if (line.price == i.price) i.sale?.productProfit ?: second?.merchantProfit ?: i.profit else round2(profit), "vatPerItem" to round2(profit * vat), "netProfitPerItem" to round2(profit * (1 - vat)),
                "availabilityInfo" to enc(i.availabilityInfo()), "isAvailableToSeller" to true,
                "discountForAdditionalQuantity" to enc(i.discountForAdditionalQuantity),
            )
        }
        val profit = lines.sumOf { (i, line) -> (unitPrice(i, line) - i.cost(line.qty)) * line.qty }
        return obj("products" to products, "totalPrice" to lines.sumOf { (i, line) -> unitPrice(i, line) * line.qty }, "totalProfit" to round2(profit),
            "totalVat" to round2(profit * vat), "totalNetProfit" to round2(profit * (1 - vat)))
    }

    on("PATCH", "api/user/addToCart") {
        val r = body<ApiModifiedCartItem>()
        val i = product(r.productId)
        val line = user.cart.firstOrNull { it.id == i.id }
        val qty = if (r.overwriteQuantity || line == null) r.quantity else line.qty + r.quantity
        if (qty <= 0) return@on user.cart.remove(line)
        if (!i.preorder && qty > i.stock) fail(400, "out-of-stock", "Only ${i.stock} of ${i.name.en} left")
        // Added at the second-product discount's price (the price the product page shows), the line keeps the catalog price: the cart applies the discount.
        val price = (r.productPrice.takeIf { it > 0 } ?: line?.price ?: i.price).let { if (it == i.discountedAsSecondInPlacement?.discountedPrice) i.price else it }
        if (price < i.base) fail(400, "invalid-price", "The price must cover the product cost of ${i.base}")
        if (line == null) user.cart += CartLine(i.id, qty, price) else line.apply { this.qty = qty; this.price = price }
    }
    on("GET", "api/v2/users/cart") { data(cart()) }
    on("PATCH", "api/user/removeFromCart/{id}") {
        if (!user.cart.removeIf { it.id == this["id"] || item(this["id"])?.id == it.id }) fail(404, "product-not-in-cart", "Not in the cart")
    }
    on("POST", "/api/order/calculate-cost") {
        val r = body<ApiPlaceableOrder>()
        enc(ApiRequest(ApiCalculateOrderCost(shipping(province(r.province).shippingRevenue, r.productQuantities.sum()))))
    }
    on("POST", "/api/order/makeOrderByCart") {
        val r = body<ApiPlaceableOrder>()
        if (r.receiverName.isBlank() || r.phoneNumber.isBlank() || r.streetName.isBlank()) fail(400, "invalid-order", "Receiver name, phone number and address are needed")
        val province = province(r.province)
        val wanted = if (r.productIds.isEmpty()) user.cart.map { Triple(it.id, it.qty, unitPrice(product(it.id), it) * it.qty) }
        else r.productIds.indices.map { Triple(r.productIds[it], r.productQuantities[it], r.productPriceSummations[it]) }
        if (wanted.isEmpty()) fail(400, "cart-empty", "The cart is empty")
        val lines = wanted.map { (id, qty, total) ->
            val i = product(id)
            if (qty <= 0 || (!i.preorder && qty > i.stock)) fail(400, "out-of-stock", "Only ${i.stock} of ${i.name.en} left")
            ApiOrder.OrderLine(i.id, i.name.en, qty, total, round2(total - i.cost(qty) * qty))
        }
        lines.forEach { l -> product(l.productId).let { if (!it.preorder) it.stock -= l.quantity } }
        user.cart.removeIf { c -> lines.any { it.productId == c.id } }
        val id = "${user.tagerId}/${10000 + next()}" // a business id is the merchant's id and the order's number
        val market = country ?: "EGY"
        val profit = lines.sumOf { it.totalProfit }
        val order = ApiOrder(
            id = newId(), orderID = id, orderId = id, receiverName = r.receiverName, createdAt = iso(), status = ORDER_RECEIVED,
            notes = r.notes, phoneNumber = r.phoneNumber, phoneNumber2 = r.phoneNumber2, streetName = "${r.streetName}, ${province.location}",
            profit = round2(profit), vatProfit = round2(profit * vatRate(market)), countryCode = market, orderLines = lines,
            cashOnDelivery = lines.sumOf { it.totalPrice } + shipping(province.shippingRevenue, lines.sumOf { it.quantity }).discountedRate,
        )
        user.orders += order
        track(user, order, ORDER_RECEIVED)
        enc(ApiPlacedOrderWrapper(ApiPlacedOrder(id)))
    }
    on("POST", "/admin/orders/product-prices") {
        val r = body<ApiOrderFinancialsRequest>()
        val vat = vatRate(r.country)
        val lines = r.products.map { product(it.productSku) to it }
        val profit = lines.sumOf { (i, p) -> (p.desiredPrice - i.cost(p.quantity)) * p.quantity }
        enc(ApiOrderFinancialsResponse(ApiOrderFinancialsResponse.Data(lines.sumOf { (_, p) -> p.desiredPrice * p.quantity }, round2(profit),
            round2(profit * (1 - vat)), round2(profit * vat), r.province?.let { province(it).shippingRevenue })))
    }
    on("POST", "/api/order/viewMyOrders") {
        val b = body<JsonObject>()
        val f = b["filterObj"] as? JsonObject ?: obj()
        data(enc(orders(f("status"), f("orderId"), f("fromDate"), f("toDate"), f("country")).page(b("page")?.toInt(), b("pageSize")?.toInt())))
    }
    on("GET", "/api/orders") {
        val found = orders(query["status"], query["orderId"], query["createdDateFrom"], query["createdDateTo"], query["country"])
        obj("orders" to enc(found.page(query["page"]?.toInt(), query["pageSize"]?.toInt())))
    }
    on("GET", "/api/order/orderId/{id}") { data(enc(user.orders.firstOrNull { it.orderID == this["id"] }.or404("order-not-found"))) }
    on("POST", "/api/order/getOrderActivityWithStatus") {
        val o = user.orders.firstOrNull { it.orderID == body<ApiOrderTrackingRequest>().filterObj.orderID }.or404("order-not-found")
        data(track(user, o, o.status).reversed().map { (status, at) -> obj("orderStatus" to status.wire(), "updatedAt" to at, "orderID" to o.orderID) })
    }
    on("PATCH", "/api/order/cancelOrder") {
        val r = body<ApiOrderCancellationRequest>()
        val found = r.orders.map { c -> user.orders.indexOfFirst { it.orderID == c.orderBusinessId || it.id == c.orderId }.takeIf { it >= 0 }.or404("order-not-found") }
        found.forEach { if (user.orders[it].status !in CANCELLABLE) fail(400, "order-cannot-be-cancelled", "Order ${user.orders[it].orderID} is past cancelling") }
        found.forEach { index ->
            val o = user.orders[index].copy(status = TELVIFEN_CANCELLED, notes = r.reason)
            user.orders[index] = o
            o.orderLines.forEach { l -> item(l.productId)?.takeIf { !it.preorder }?.let { it.stock += l.quantity } }
            track(user, o, TELVIFEN_CANCELLED)
        }
    }
    on("GET", "/api/engagement/orders-summary") {
        val os = orders(null, null, query["fromDate"], query["toDate"], null)
        fun n(vararg states: ApiOrderStatus) = os.count { it.status in states }
        val active = os.size - os.count { it.status in CANCELLED_STATES }
        fun pct(count: Int) = if (active == 0) 0f else count * 100f / active
        val delivered = n(DELIVERED, DONE)
        val refunded = delivered + n(ORDER_REFUND_REQUEST, REFUND_IN_PROGRESS, REFUND_VERIFIED)
        val s = listOf(n(ORDER_RECEIVED), n(CONFIRMED), n(SUSPENDED, DELIVERY_SUSPENDED), n(PENDING_SHIPPING_COMPANY, DELAYED, DELIVERY_IN_PROGRESS))
        enc(ApiOrderSummaryWrapper(ApiOrderSummary(s[0], s[1], s[2], delivered, s[3], os.size, active, n(DELIVERY_IN_PROGRESS), refunded,
            pct(s[0]), pct(s[1]), pct(s[2]), pct(delivered), pct(s[3]), pct(refunded))))
    }
    on("GET", "api/order/operations-rates") {
        val os = user.orders.filter { it.status !in CANCELLED_STATES }
        val ended = os.count { it.status in DELIVERED_STATES || it.status in LOST_STATES }
        fun rate(part: Int, whole: Int) = if (whole == 0) "0" else "%.1f".format(java.util.Locale.ROOT, part * 100.0 / whole)
        data(obj("confirmationRate" to rate(os.count { it.status != ORDER_RECEIVED }, os.size), "deliveryRate" to rate(os.count { it.status in DELIVERED_STATES }, ended)))
    }
    on("GET", "/api/lead-management/leads") {
        val leads = user.leads.filter { (query["country"] == null || it("country") == query["country"]) && dated(it("leadDate")!! + "T00:00:00Z", query["fromDate"], query["toDate"]) }
        data(leads.sortedByDescending { it("leadDate") }.page(query["page"]?.toInt(), query["pageSize"]?.toInt()))
    }
    on("GET", "/api/lead-management/leads/{id}") { user.leads.firstOrNull { it("leadId") == this["id"] || it("id") == this["id"] }.or404("lead-not-found") }

    /** Records a withdrawal after checking the amount and, when sent, the one-time code. */
    fun Call.withdraw(amount: Double?, currency: String, method: String, phone: String, checkCode: String?, passcode: String?) {
        if (amount == null || amount <= 0) fail(400, "withdrawals-0002", "Invalid amount")
        val wallet = wallets(user).firstOrNull { it.currency == currency } ?: fail(400, "withdrawals-0003", "No $currency wallet")
        if (amount > wallet.eligibleAmount) fail(400, "withdrawals-0001", "Only ${wallet.eligibleAmount} $currency can be withdrawn")
        if (checkCode != null) {
            val otp = otps[checkCode]?.takeIf { it.account == user.id && it.phone == null } ?: fail(400, "wrong_otp", "A valid one-time code is needed")
            if (otp.used) fail(400, "otp_already_verified", "Code already used")
            if (otp.sent.plusSeconds(300).isBefore(Instant.now())) fail(400, "otp_expired", "Code expired")
            if (otp.code != passcode) fail(400, "wrong_otp", "Wrong code")
            otp.used = true
        }
        user.withdrawals += obj("id" to "wd-${next()}", "amount" to amount, "currency" to currency, "paymentMethod" to method,
            "status" to "pending", "phoneNum" to phone, "createdAt" to iso(), "rejectReason" to null)
    }

    on("POST", "api/auth/wallet-login") {
        val r = body<ApiAuthWalletRequest>()
        if (r.password != user.password || r.username.lowercase() !in listOf(user.email.lowercase(), user.username.lowercase(), user.phone)) {
            fail(400, "invalid-user-name-or-password", "Wrong password")
        }
    }
    on("GET", "api/wallet") { data(enc(wallets(user))) }
    on("POST", "api/withdrawals/list") {
        val b = body<JsonObject>()
        val states = (b["status"] as? JsonArray)?.map { it.jsonPrimitive.content.lowercase() }
        val found = user.withdrawals.filter { w ->
            (b("currency") == null || w("currency") == b("currency")) && (states == null || w("status") in states) && dated(w("createdAt")!!, b("fromDate"), b("toDate"))
        }.sortedByDescending { it("createdAt") }
        data(obj("withdrawals" to found.page(b("page")?.toInt(), b("pageSize")?.toInt())))
    }
    on("POST", "api/withdrawals/request") {
        if ("otpPasscode" in body<JsonObject>()) body<ApiSecureWithdrawalRequest>().run { withdraw(amount, currency, method.toString(), phoneNumber, checkCode, otpPasscode) }
        else body<ApiWithdrawalRequest>().run { withdraw(amount, currency, method.toString(), phoneNumber, null, null) }
    }
    on("POST", "api/withdrawals/request-otp") {
        val last = otps.values.filter { it.account == user.id && it.phone == null }.maxOfOrNull { it.sent }
        if (last != null && last.plusSeconds(60).isAfter(Instant.now())) fail(400, "otp_rate_limit_exceeded", "Wait a minute before asking again")
        enc(WithdrawOtpResponse(sendCode(user), 60))
    }
    on("POST", "api/withdrawals/request-international-bank-transfer") {
        fun Call.bank(currency: String, amount: Double, account: BankTransferApiRequest.BeneficiaryAccount, who: BankTransferApiRequest.Beneficiary, check: String?, code: String?) {
            if (account.iban.length < 15) fail(400, "withdrawals-0002", "Invalid IBAN")
            withdraw(amount, currency, "bank_transfer", who.phoneNumber, check, code)
        }
        if ("otpPasscode" in body<JsonObject>()) body<SecureBankTransferApiRequest>().run { bank(currency, amount, beneficiaryAccount, beneficiary, checkCode, otpPasscode) }
        else body<BankTransferApiRequest>().run { bank(currency, amount, beneficiaryAccount, beneficiary, null, null) }
    }
    on("POST", "api/withdrawals/request-payoneer") {
        fun Call.payoneer(currency: String, amount: String, email: String, check: String?, code: String?) {
            if ('@' !in email) fail(400, "withdrawals-0002", "Invalid Payoneer email")
            withdraw(amount.toDoubleOrNull(), currency, "payoneer", "", check, code)
        }
        if ("otpPasscode" in body<JsonObject>()) body<SecurePayoneerApiRequest>().run { payoneer(currency, amount, beneficiary.email, checkCode, otpPasscode) }
        else body<PayoneerApiRequest>().run { payoneer(currency, amount, beneficiary.email, null, null) }
    }
    on("GET", "api/wallet/transaction-history") {
        fun entry(amount: Double, currency: String, at: String, type: String, id: String, category: String, notes: String, to: String? = null) =
            obj("amount" to amount, "currency" to currency, "transactionDate" to at, "category" to category, "notes" to notes,
                "details" to obj("type" to type, "typeId" to id, "toStatus" to to))
        val all = user.balances.map { (c, v) -> entry(v, c, user.createdAt, "balance", "opening-$c", "Miscellaneous", "Opening balance") } +
            user.orders.filter { it.status in DELIVERED_STATES }.map { entry(it.profit, currency(it.countryCode), it.createdAt, "order", it.orderID, "Order-profit", it.receiverName, it.status.wire()) } +
            user.withdrawals.filter { it("status") != "rejected" }.map { entry(-it("amount")!!.toDouble(), it("currency")!!, it("createdAt")!!, "withdrawal", it("id")!!, "Withdrawals", it("paymentMethod")!!) }
        val found = all.filter { t ->
            (query["currency"] == null || t("currency") == query["currency"]) && dated(t("transactionDate")!!, query["fromDate"], query["toDate"]) &&
                when (query["type"]) { "income" -> t("amount")!!.toDouble() > 0; "expense" -> t("amount")!!.toDouble() < 0; else -> true }
        }.sortedByDescending { it("transactionDate") }
        data(obj("transactions" to found.page(query["page"]?.toInt(), query["pageSize"]?.toInt()), "count" to found.size))
    }
}
