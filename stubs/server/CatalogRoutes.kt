// The backend replacement for local runs and tests: categories, products and variant groups,
// favourites and catalog prices, search, pre-orders, stock, pricing calculator, recommendations,
// product requests and reviews, announcements.
package com.telvifen.stubserver

import com.telvifen.merchant.categories.infrastructure.api.model.ApiCategory
import com.telvifen.merchant.product.data.remote.response.ProductStockAvailabilityResponse
import com.telvifen.merchant.product.data.remote.response.ProductStockAvailabilityResponse.ProductStockAvailability
import com.telvifen.merchant.productrecommendation.data.remote.model.GetProductsRecommendationResponse
import com.telvifen.merchant.productreview.data.remote.request.ProductReviewRequest
import com.telvifen.merchant.profitabilitycalculator.data.remote.model.CPAInfoRequest
import com.telvifen.merchant.profitabilitycalculator.data.remote.model.CPAInfoResponse
import com.telvifen.product.api.model.ApiFeaturedProduct
import com.telvifen.product.api.model.ApiFeaturedProductsResponse
import com.telvifen.product.api.model.ApiRequestProduct
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import java.time.Instant
import com.telvifen.product.api.model.ApiCategory as ProductCategory

internal fun Stub.catalogRoutes() {
    /** The ids and names of [category] and the categories above it. */
    fun categoryPath(category: String): List<String> {
        fun walk(level: List<ApiCategory>, trail: List<ApiCategory>): List<ApiCategory>? = level.firstNotNullOfOrNull {
            if (it.categoryId == category) trail + it else walk(it.children, trail + it)
        }
        return walk(d.categories, emptyList())?.flatMap { listOf(it.categoryId, it.englishName, it.arabicName) } ?: listOf(category)
    }

    /** Both search bodies (ApiSearchVariantGroup and SearchProductsBody) and the pre-order body. */
    fun Call.search(b: JsonObject, preorderOnly: Boolean = false): JsonObject {
        val query = b("query")?.trim()?.lowercase().orEmpty()
        val category = (b("commercialCategoryId") ?: b("category"))?.takeIf { it.isNotBlank() }
        val found = d.products.filter { i ->
            visible(i) && (!preorderOnly || i.preorder) && (category == null || category in categoryPath(i.category)) &&
                (query.isEmpty() || (listOf(i.name.en, i.name.ar, i.sku) + i.keywords).any { query in it.lowercase() }) &&
                (b("onlyGroupsOnSale") != "true" || i.sale != null) && (b("merchantLockedOnly") != "true" || i.lockedStock > 0) &&
                (b("onlyDiscountedAsSecondInPlacement") != "true" || i.discountedAsSecondInPlacement?.enabled == true)
        }
        val sorted = when (b("sortBy")) {
            "productPrice" -> found.sortedBy { it.price }
            "productProfit" -> found.sortedByDescending { it.profit }
            "closestMatch" -> found.sortedByDescending { it.name.en.lowercase().startsWith(query) }
            else -> found.sortedByDescending { it.introducedAt }
        }.distinctBy { it.group }
        return obj("results" to sorted.page(b("page")?.toInt(), b("pageSize")?.toInt()).map { variantGroup(it) }, "count" to sorted.size)
    }

    /** The merchant's best earners they have not saved yet. */
    fun Call.recommended() = d.products.filter { visible(it) && it.id !in user.favourites && (it.stock > 0 || it.preorder) }
        .sortedByDescending { it.profit }.distinctBy { it.group }

    on("GET", "/api/commercial-categories/hierarchy") { enc(d.categories.sortedBy { it.sorting }) }
    on("GET", "api/category/getCategories") {
        data(enc(d.categories.sortedBy { it.sorting }.map { ProductCategory(it.categoryId, it.englishName, it.featured, it.arabicName, it.icon, it.sorting) }))
    }
    on("GET", "api/featuredProductsGroup/{type}") {
        val featured = d.products.filter { visible(it) && it.featured == this["type"].toIntOrNull() }.map {
            ApiFeaturedProduct(it.id, it.sku, it.name.en, it.localizedName(), it.category, it.availability(), it.price, it.profit, it.images.first(), it.availabilityInfo(), true)
        }
        enc(ApiFeaturedProductsResponse(ApiFeaturedProductsResponse.ApiProducts(featured)))
    }
    on("GET", "api/product/favourite") {
        val lockedOnly = query["isLocked"] == "true"
        el(user.favourites.mapNotNull { (id, price) ->
            item(id)?.takeIf { !lockedOnly || it.lockedStock > 0 }?.let { JsonObject(it.variant() + ("customPrice" to JsonPrimitive(price)) + ("productProfit" to JsonPrimitive(it.profit + price - it.price))) }
        })
    }
    on("PATCH", "api/product/favourite/{id}/set") { product(this["id"]).let { user.favourites.getOrPut(it.id) { it.price } } }
    on("PATCH", "api/product/favourite/{id}/unset") { user.favourites.remove(product(this["id"]).id) ?: fail(404, "not-a-favourite", "Not in favourites") }
    on("PATCH", "api/product/favourite/{id}") {
        val i = product(this["id"])
        val price = body<JsonObject>()("price")?.toDoubleOrNull() ?: fail(400, "invalid-price", "A price is needed")
        if (price < i.base) fail(400, "invalid-price", "The price must cover the product cost of ${i.base}")
        user.favourites[i.id] = price
    }
    on("POST", "api/product/request") {
        val r = body<ApiRequestProduct>()
        if (r.productDetails.isBlank()) fail(400, "product-details-required", "Describe the product")
        user.submissions += obj("productRequest" to enc(r), "at" to iso())
    }
    on("GET", "api/product/viewProduct/{id}") { data(product(this["id"]).variant()) }
    on("GET", "api/variantGroup/variant/{id}") {
        val variants = group(product(this["id"]).group)
        fun base(i: Item) = obj("_id" to i.id, "prodID" to i.sku, "attributes" to enc(i.attributes))
        obj("_id" to variants[0].group, "variants" to variants.map(::base), "primaryVariant" to base(variants[0]), "attributeSets" to enc(attributeSets(variants)))
    }
    on("GET", "api/variants") { data(query["prodIds"].orEmpty().split(',').mapNotNull { item(it.trim())?.variant() }) }
    on("POST", "api/variant-groups/search") { search(body()) }
    on("POST", "api/preorder/products") { search(body(), preorderOnly = true) }
    on("GET", "api/products/{sku}/stock-availability") {
        val i = d.products.firstOrNull { it.sku == this["sku"] } ?: fail(404, "product-not-found", "No product ${this["sku"]}")
        val range = if (i.stock <= 0) 0 else 1 + listOf(50, 100, 200, 400, 600, 800, 1000).count { i.stock >= it }
        val dayAgo = Instant.now().minusSeconds(86400)
        val soldToday = d.accounts.flatMap { it.orders }.filter { Instant.parse(it.createdAt).isAfter(dayAgo) }
            .flatMap { it.orderLines }.filter { it.productId == i.id }.sumOf { it.quantity }
        val runRate = when {
            i.stock in 1..soldToday -> ProductStockAvailability.RunRate.RunningOutIn1Day
            i.stock > 0 && soldToday * 7 >= i.stock -> ProductStockAvailability.RunRate.RunningOutQuickly
            else -> null
        }
        enc(ProductStockAvailabilityResponse(ProductStockAvailability(ProductStockAvailability.StockRange.entries[range], runRate)))
    }
    on("POST", "api/products/{id}/pricing-calculator") {
        val i = product(this["id"])
        val r = body<CPAInfoRequest>()
        if (r.price <= 0 || r.deliveryRate !in 1..100) fail(400, "invalid-input", "Price and a delivery rate of 1-100 are needed")
        // Expected profit per confirmed order at this price and delivery rate; 40 % of it is the
        // suggested cost per acquisition, the rest the net profit.
        val expected = (r.price - i.base) * r.deliveryRate / 100
        val hint = when {
            r.price < i.price * 0.9 -> CPAInfoResponse.CPAInfo.PriceState.Low
            r.price > i.price * 1.3 -> CPAInfoResponse.CPAInfo.PriceState.High
            else -> CPAInfoResponse.CPAInfo.PriceState.Normal
        }
        enc(CPAInfoResponse(CPAInfoResponse.CPAInfo(r.price, r.deliveryRate, round2(expected * 0.4), round2(expected * 0.6), hint)))
    }
    on("POST", "/api/products/{id}/review") {
        val r = body<ProductReviewRequest>()
        product(this["id"])
        if (listOfNotNull(r.productRating, r.priceRating).any { it !in 1..5 } || (r.content.isBlank() && r.reasons.isEmpty())) {
            fail(400, "invalid-review", "Ratings go from 1 to 5 and a review needs a text or a reason")
        }
        user.submissions += obj("review" to enc(r), "product" to this["id"], "at" to iso())
    }
    on("GET", "api/products/recommended") {
        val groups = recommended()
        obj("recommendationId" to "rec-${user.id}-${next()}", "results" to groups.page(query["page"]?.toInt(), query["pageSize"]?.toInt()).map { variantGroup(it) })
    }
    on("GET", "api/products/recommendation") {
        val results = recommended().take(5).map {
            GetProductsRecommendationResponse.Data.Result(it.id, it.sku, it.name, it.images.first(), currency(country ?: it.country), it.price, it.profit, null, null)
        }
        enc(GetProductsRecommendationResponse(GetProductsRecommendationResponse.Data("rec-${user.id}-${next()}", iso(), results)))
    }
    on("GET", "api/announcement/getAnnouncements") { data(enc(d.announcements)) }
}
