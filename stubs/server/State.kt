// The backend replacement for local runs and tests: its in-memory state, loaded from
// stubs/server/data.json, and the JSON forms of products, variant groups and wallets that several
// areas share.
package com.telvifen.stubserver

import com.telvifen.experience.provinces.data.remote.model.GetProvincesResponse
import com.telvifen.merchant.announcement.infrastructure.api.model.ApiAnnouncements
import com.telvifen.merchant.categories.infrastructure.api.model.ApiCategory
import com.telvifen.merchant.countries.infrastructure.api.model.CountryApi
import com.telvifen.merchant.dukan.data.remote.model.DukanProductsGetResponse
import com.telvifen.merchant.dukan.data.remote.model.DukanShop
import com.telvifen.merchant.dynamicincentive.data.remote.models.ChallengeHistoryResponse
import com.telvifen.merchant.dynamicincentive.data.remote.models.ChallengeResponse
import com.telvifen.merchant.incentiveprogram3.data.remote.response.IncentiveProgramResponse
import com.telvifen.merchant.questionnaire.data.remote.Question
import com.telvifen.merchant.stores.data.remote.models.ApiProvider
import com.telvifen.merchant.user.data.remote.response.ApiActualVerificationState
import com.telvifen.merchant.user.data.remote.response.ApiVerificationState
import com.telvifen.merchant.wallet.infrastructure.api.model.ApiMultitenantWallet
import com.telvifen.network.model.LocalizedString
import com.telvifen.order.infrastructure.api.model.ApiOrder
import com.telvifen.order.infrastructure.api.model.ApiOrderStatus
import com.telvifen.order.infrastructure.api.model.ApiOrderStatus.*
import com.telvifen.product.api.model.ApiAttribute
import com.telvifen.product.api.model.ApiAttributeSet
import com.telvifen.product.api.model.ApiAvailabilityInfo
import com.telvifen.product.api.model.ApiLocalized
import com.telvifen.product.api.model.ApiProductAvailability
import com.telvifen.product.api.model.ApiQuantityDiscount
import com.telvifen.product.api.model.ApiSale
import com.telvifen.product.api.model.ApiSecondProductDiscount
import com.telvifen.product.api.model.ApiVariantAttribute
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import java.time.Instant

@Serializable
internal class Data(
    val countries: List<CountryApi>,
    val currencies: Map<String, String>,
    val callingCodes: Map<String, String>,
    val provinces: List<GetProvincesResponse.Province>,
    val categories: List<ApiCategory>,
    val products: List<Item>,
    val announcements: List<ApiAnnouncements>,
    val questionnaires: List<Questionnaire>,
    val accounts: MutableList<Account>,
)

/** A product variant of the catalog; variants of one product share a [group]. */
@Serializable
internal class Item(
    val id: String, val sku: String, val group: String, val category: String,
    val name: LocalizedString, val description: LocalizedString,
    val price: Double, val profit: Double, var stock: Int, val images: List<String>,
    val attributes: List<ApiVariantAttribute> = emptyList(), val country: String = "EGY",
    val featured: Int = 0, val preorder: Boolean = false, val lockedStock: Int = 0,
    val sale: ApiSale? = null, val keywords: List<String> = emptyList(), val introducedAt: String,
    val discountForAdditionalQuantity: ApiQuantityDiscount? = null,
    val discountedAsSecondInPlacement: ApiSecondProductDiscount? = null,
) {
    /** What the merchant pays per piece (at the sale's price and profit during one); the profit is the selling price less this. */
    val base get() = (sale?.productPrice ?: price) - (sale?.productProfit ?: profit)

    /** What the merchant pays per piece when ordering [qty]: from two pieces on, a quantity discount's price less its profit. */
    fun cost(qty: Int) = discountForAdditionalQuantity?.takeIf { sale == null && qty > 1 }?.let { it.price - it.profit } ?: base
}

@Serializable
internal class Account(
    val id: String, val tagerId: Long, var email: String, var phone: String, var callingCode: String, var password: String,
    var firstName: String = "", var lastName: String = "", var username: String = "", var picture: String = "",
    var phoneVerified: Boolean = false, var dataVerified: Boolean = false,
    val legacy: Boolean = false, // registered before verification was asked for: registration counts as completed without it
    val referralCode: String = "", val createdAt: String = iso(), val features: List<String> = emptyList(),
    val balances: Map<String, Double> = emptyMap(),
    val favourites: MutableMap<String, Double> = mutableMapOf(), // product id -> the merchant's catalog price
    val orders: MutableList<ApiOrder> = mutableListOf(),
    val leads: List<JsonObject> = emptyList(),
    val stores: MutableList<Store> = mutableListOf(),
    var dukan: DukanShop? = null,
    val dukanProducts: MutableList<DukanProductsGetResponse.Product> = mutableListOf(),
    val inbox: MutableList<JsonObject> = mutableListOf(),
    val incentive: IncentiveProgramResponse? = null,
    val challenges: MutableList<ChallengeResponse> = mutableListOf(),
    val challengeHistory: List<ChallengeHistoryResponse> = emptyList(),
) {
    @Transient var active = true
    @Transient var deviceToken: String? = null
    @Transient val cart = mutableListOf<CartLine>()
    @Transient val withdrawals = mutableListOf<JsonObject>()
    @Transient val activity = mutableMapOf<String, MutableList<Pair<ApiOrderStatus, String>>>()
    @Transient val answered = mutableSetOf<String>()
    @Transient val submissions = mutableListOf<JsonObject>() // product requests, reviews, profile answers

    val fullName get() = "$firstName $lastName".trim()
    val msisdn get() = msisdn(phone, callingCode)
    fun verification() = ApiVerificationState(phoneVerified, dataVerified)
    fun actualVerification() = ApiActualVerificationState(legacy || phoneVerified && dataVerified, phoneVerified, dataVerified)
}

@Serializable
internal class Store(val storeId: String, val market: String, val provider: ApiProvider, val products: MutableList<String> = mutableListOf())

internal class CartLine(val id: String, var qty: Int, var price: Double)

@Serializable
internal class Questionnaire(val name: String, val questions: List<Question>, val recurring: String? = null)

/** A one-time code sent by "SMS" (printed): phone verification when [phone] is set, else a withdrawal. */
internal class Otp(val account: String, val code: String, val phone: String?, val callingCode: String?) {
    val sent: Instant = Instant.now()
    var used = false
}

internal fun digits(s: String?) = s.orEmpty().filter(Char::isDigit)
/** The international number without "+": calling code, then the local number without leading zeros. */
internal fun msisdn(phone: String, callingCode: String?) =
    digits(callingCode) + digits(phone).removePrefix(digits(callingCode)).trimStart('0')
internal fun round2(v: Double) = Math.round(v * 100) / 100.0
internal fun ApiOrderStatus.wire() = enc(this).jsonPrimitive.content

internal val DELIVERED_STATES = setOf(DELIVERED, DONE)
internal val CANCELLED_STATES = setOf(TELVIFEN_CANCELLED, CANCEL, CANCELLED, DELIVERY_CANCELLED, MERGED)
/** Orders that end without profit for the merchant. */
internal val LOST_STATES = CANCELLED_STATES + setOf(CUSTOMER_REJECTED, CUSTOMER_REFUSED, RETURN_IN_PROGRESS, RETURN_VERIFIED)

internal fun Stub.item(idOrSku: String) = d.products.firstOrNull { it.id == idOrSku || it.sku == idOrSku }
internal fun Stub.product(idOrSku: String) = item(idOrSku).or404("product-not-found")
internal fun Stub.group(group: String) = d.products.filter { it.group == group }
internal fun Stub.vatRate(country: String?) = (d.countries.firstOrNull { it.countryIsoCode3 == (country ?: "EGY") }?.vat ?: 0) / 100.0
internal fun Stub.currency(country: String?) = d.currencies[country ?: "EGY"] ?: "EGP"
internal fun Stub.byEmail(email: String) = d.accounts.firstOrNull { it.active && it.email.equals(email.trim(), true) }
internal fun Stub.byPhone(phone: String, callingCode: String?) =
    msisdn(phone, callingCode).takeIf { it.length >= 7 }?.let { n -> d.accounts.firstOrNull { it.active && it.msisdn.endsWith(n) } }
internal fun Call.visible(i: Item) = country == null || i.country == country

internal fun Item.availability() = when {
    preorder -> ApiProductAvailability.AVAILABLE_FOR_PREORDER
    stock <= 0 -> ApiProductAvailability.NOT_AVAILABLE
    stock < 20 -> ApiProductAvailability.AVAILABLE_WITH_LOW_QTY
    stock > 100 -> ApiProductAvailability.AVAILABLE_WITH_HIGH_QTY
    else -> ApiProductAvailability.AVAILABLE
}

/** A stock reservation ("locked for me") shows as stockInfo; other products carry none. */
internal fun Item.availabilityInfo() = ApiAvailabilityInfo(
    stock > 0 || preorder, ApiAvailabilityInfo.VisibilityInfo(true),
    if (lockedStock > 0) ApiAvailabilityInfo.StockInfo(minOf(lockedStock, stock), lockedStock) else null,
)

internal fun Item.localizedName() = ApiLocalized(name.en, name.ar)

/** The product in the shape of the app's ApiVariant / ApiProduct. */
internal fun Item.variant(): JsonObject = obj(
    "_id" to id, "prodID" to sku, "productName" to name.en, "name" to enc(localizedName()),
    "description" to enc(ApiLocalized(description.en, description.ar)), "Category" to category,
    "productDescription" to description.en, "productAvailability" to enc(availability()), "isExpired" to false,
    "productPrice" to price, "prodPurchasePrice" to base, "productProfit" to profit,
    "productPicture" to images.first(), "country" to country,
    *(1..6).map { "extraImage$it" to images.getOrElse(it) { "" } }.toTypedArray(),
    "additionalMedia" to images.drop(7), "attributes" to enc(attributes), "sale" to enc(sale), "keywords" to keywords,
    "discountForAdditionalQuantity" to enc(discountForAdditionalQuantity), "discountedAsSecondInPlacement" to enc(discountedAsSecondInPlacement),
    "availabilityInfo" to enc(availabilityInfo()), "isAvailableToSeller" to true,
)

internal fun attributeSets(variants: List<Item>) = variants.flatMap { it.attributes }.groupBy { it.type }
    .map { (type, values) -> ApiAttributeSet(type, values.map { it.value }.distinct().map(::ApiAttribute)) }

/** The shape of ApiVariantGroup: the group with [primary] as its shown variant. */
internal fun Stub.variantGroup(primary: Item) =
    obj("_id" to primary.group, "primaryVariant" to primary.variant(), "attributeSets" to enc(attributeSets(group(primary.group))))

/** Wallet per currency: the opening balance plus delivered orders' profit less withdrawals; open orders are expected. */
internal fun Stub.wallets(a: Account) = (a.balances.keys + a.orders.map { currency(it.countryCode) }).distinct().map { c ->
    val orders = a.orders.filter { currency(it.countryCode) == c }
    val open = orders.filter { it.status !in DELIVERED_STATES && it.status !in LOST_STATES }
    val withdrawn = a.withdrawals.filter { it("currency") == c && it("status") != "rejected" }.sumOf { it("amount")!!.toDouble() }
    val eligible = (a.balances[c] ?: 0.0) + orders.filter { it.status in DELIVERED_STATES }.sumOf { it.profit } - withdrawn
    ApiMultitenantWallet(round2(eligible), round2(open.sumOf { it.profit }), open.size, c)
}
