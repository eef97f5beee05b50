// The backend replacement for local runs and tests: linked stores, the Dukan shop and its
// products, notification inbox, incentive program, dynamic-incentive challenges, merchant-insights
// URL and questionnaires.
package com.telvifen.stubserver

import com.telvifen.merchant.dukan.data.remote.model.AddProductMediaResponse
import com.telvifen.merchant.dukan.data.remote.model.DukanProductsGetResponse
import com.telvifen.merchant.dukan.data.remote.model.DukanProductsGetResponse.Product
import com.telvifen.merchant.dukan.data.remote.model.DukanShop
import com.telvifen.merchant.dukan.data.remote.model.DukanShopCreateRequest
import com.telvifen.merchant.dukan.data.remote.model.DukanShopUpdateRequest
import com.telvifen.merchant.dukan.data.remote.model.ProductsUpdateStatusRequest
import com.telvifen.merchant.dukan.data.remote.model.UpdateProductRequest
import com.telvifen.merchant.dynamicincentive.data.remote.models.ChallengeFeedbackRequest
import com.telvifen.merchant.dynamicincentive.data.remote.models.ChallengeResponse
import com.telvifen.merchant.dynamicincentive.data.remote.models.ChallengeResponse.Status
import com.telvifen.merchant.merchantinsights.data.remote.model.InsightUrlResponse
import com.telvifen.merchant.notificationcenter.data.remote.model.InboxMessagePatchBody
import com.telvifen.merchant.questionnaire.data.remote.QuestionnaireEnabledResponse
import com.telvifen.merchant.questionnaire.data.remote.QuestionnaireSubmittingRequest
import com.telvifen.merchant.questionnaire.data.remote.QuestionnaireSubmittingResponse
import com.telvifen.merchant.questionnaire.data.remote.ResultStatus
import com.telvifen.merchant.stores.data.remote.models.LinkStoreRequest
import com.telvifen.order.infrastructure.api.model.ApiOrderStatus
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive
import java.net.URLDecoder
import java.time.Instant
import com.telvifen.merchant.dukan.data.remote.model.LocalizedString as DukanText

internal fun Stub.engagementRoutes() {
    fun Call.shop() = user.dukan.or404("shop-not-found")
    fun Call.dukanProduct(sku: String) = user.dukanProducts.indexOfFirst { it.sku == sku }.takeIf { it >= 0 }.or404("product-not-found")
    fun Call.checkSlug(slug: String) {
        if (!Regex("[a-z0-9][a-z0-9-]{2,29}").matches(slug)) fail(400, "invalid-slug", "3-30 lower-case letters, digits or dashes")
        if (d.accounts.any { it !== user && it.dukan?.slug == slug }) fail(409, "slug-already-taken", "This shop address is taken")
    }
    fun Call.addMedia(sku: String, name: String): JsonObject {
        val index = dukanProduct(sku)
        val url = "https://images.example/dukan/${shop().slug}/$sku-${next()}-$name"
        user.dukanProducts[index] = user.dukanProducts[index].let { it.copy(images = it.images + url) }
        return enc(AddProductMediaResponse(url)) as JsonObject
    }
    fun patch(message: JsonObject, b: InboxMessagePatchBody) = JsonObject(message +
        listOfNotNull(b.isSeen?.let { "isSeen" to JsonPrimitive(it) }, b.isInteracted?.let { "isInteracted" to JsonPrimitive(it) }))
    fun Call.inbox(b: InboxMessagePatchBody, which: (JsonObject) -> Boolean) {
        if (b.isStale == true) user.inbox.removeIf(which) else user.inbox.replaceAll { if (which(it)) patch(it, b) else it }
    }

    /** The challenge with its order progress and the reward earned so far; an ended or expired one gets its final status. */
    fun progress(a: Account, c: ChallengeResponse): ChallengeResponse {
        val now = Instant.now()
        if (c.status == Status.Offered && instant(c.expiryDate)?.isBefore(now) == true) return c.copy(status = Status.Expired)
        if (c.status != Status.InProgress) return c
        val start = instant(c.startDate)!!
        val end = instant(c.endDate)!!
        val orders = a.orders.filter { Instant.parse(it.createdAt).let { t -> t >= start && t < end } && it.status !in CANCELLED_STATES }
        val confirmed = orders.count { it.status != ApiOrderStatus.ORDER_RECEIVED }
        val delivered = orders.count { it.status in DELIVERED_STATES }
        val result = ChallengeResponse.OrdersProgressResult(orders.size, confirmed, delivered, orders.size - confirmed, confirmed - delivered)
        val achieved = minOf(if (c.orderType == ChallengeResponse.OrderType.Confirmed) confirmed else delivered, c.maxNumberOfOrders)
        val status = if (end.isAfter(now)) c.status else if (achieved >= c.maxNumberOfOrders) Status.Achieved else Status.NotAchieved
        return c.copy(ordersProgressResult = result, status = status,
            challengeResult = ChallengeResponse.ChallengeResult(c.maxRewards * achieved / c.maxNumberOfOrders, ChallengeResponse.ChallengeResult.RewardStatus.Pending, achieved))
    }
    fun Call.challenge(id: String) = user.challenges.indexOfFirst { it.merchantChallengeBusinessId == id }.takeIf { it >= 0 }.or404("challenge-not-found")
        .also { user.challenges[it] = progress(user, user.challenges[it]) }

    on("GET", "api/users/stores") { enc(user.stores) }
    on("POST", "api/stores") {
        val r = body<LinkStoreRequest>()
        if (r.linkingCode.isBlank()) fail(400, "invalid-auth-code", "Missing authorisation code")
        if (user.stores.any { it.provider == r.provider }) fail(409, "store-already-linked", "A ${r.provider} store is linked already")
        user.stores += Store("store-${next()}", country ?: "EGY", r.provider)
    }
    on("POST", "api/stores/{storeId}/products/{sku}") {
        val store = user.stores.firstOrNull { it.storeId == this["storeId"] }.or404("store-not-found")
        if (!store.provider.name.equals(query["provider"], true)) fail(400, "provider-mismatch", "Store ${store.storeId} is a ${store.provider.name} store")
        val sku = product(this["sku"]).sku
        if (sku in store.products) fail(409, "product-already-pushed", "$sku is in the store already")
        store.products += sku
    }
    on("DELETE", "api/stores/{storeId}") {
        if (!user.stores.removeIf { it.storeId == this["storeId"] }) fail(404, "store-not-found", "No store ${this["storeId"]}")
    }

    on("GET", "api/dukan") { enc(shop()) }
    on("POST", "api/dukan") {
        val r = body<DukanShopCreateRequest>()
        if (user.dukan != null) fail(409, "shop-already-exists", "You have a shop already")
        checkSlug(r.slug)
        if (r.name.isBlank()) fail(400, "invalid-name", "The shop needs a name")
        user.dukan = DukanShop(r.slug, "https://${r.slug}.dukan.shop", r.name, DukanShop.State.Active, false, DukanShop.ContactInfo(user.email, "+${user.msisdn}"))
    }
    on("PUT", "api/dukan") {
        val r = body<DukanShopUpdateRequest>()
        val s = shop()
        r.slug?.takeIf { it != s.slug }?.let { checkSlug(it) }
        val slug = r.slug ?: s.slug
        val contact = s.contactInfo ?: DukanShop.ContactInfo()
        user.dukan = s.copy(
            slug = slug, url = "https://$slug.dukan.shop", name = r.name ?: s.name, state = r.state ?: s.state,
            hasEmbeddedCheckoutEnabled = r.hasEmbeddedCheckoutEnabled ?: s.hasEmbeddedCheckoutEnabled,
            contactInfo = DukanShop.ContactInfo(r.email ?: contact.email, r.phoneNumber ?: contact.phoneNumber),
            integrations = r.integrations?.tiktokPixel?.let { DukanShop.Integrations(DukanShop.Integrations.Pixel(it.ids)) } ?: s.integrations,
        )
    }
    on("GET", "api/dukan/products") {
        shop()
        val products = user.dukanProducts.map { p ->
            val inStock = item(p.sku)?.let { it.stock > 0 || it.preorder } == true
            p.copy(availability = if (inStock) Product.Availability.InStock else Product.Availability.OutOfStock)
        }
        enc(DukanProductsGetResponse(products))
    }
    on("POST", "api/dukan/products/{sku}") {
        shop()
        val i = product(this["sku"])
        if (user.dukanProducts.any { it.sku == i.sku }) fail(409, "product-already-added", "${i.sku} is in the shop already")
        user.dukanProducts += Product("dp-${next()}", i.sku, if (i.stock > 0) Product.Availability.InStock else Product.Availability.OutOfStock,
            Product.Status.Active, DukanText(i.name.en, i.name.ar), DukanText(i.description.en, i.description.ar), i.price, null, i.images)
    }
    on("PUT", "api/dukan/products/{sku}") {
        val r = body<UpdateProductRequest>()
        val index = dukanProduct(this["sku"])
        val p = user.dukanProducts[index]
        if (r.sellingPrice != null && r.sellingPrice < product(p.sku).base) fail(400, "invalid-price", "The price must cover the product cost")
        user.dukanProducts[index] = p.copy(
            name = r.title?.let { DukanText(it, it) } ?: p.name, description = r.description?.let { DukanText(it, it) } ?: p.description,
            sellingPrice = r.sellingPrice ?: p.sellingPrice, originalPrice = r.originalPrice ?: p.originalPrice,
        )
    }
    on("DELETE", "api/dukan/products/{sku}") { user.dukanProducts.removeAt(dukanProduct(this["sku"])) }
    on("PUT", "api/dukan/products") {
        val updates = body<ProductsUpdateStatusRequest>().products
        val indexes = updates.map { dukanProduct(it.sku) }
        indexes.zip(updates).forEach { (index, u) ->
            user.dukanProducts[index] = user.dukanProducts[index].copy(status = Product.Status.entries[u.status.ordinal])
        }
    }
    on("POST", "api/dukan/products/{sku}/upload") {
        val type = ex.requestHeaders.getFirst("Content-Type").orEmpty()
        if (!(type.startsWith("image/") || type.startsWith("video/")) || bytes.isEmpty()) fail(400, "unsupported-media", "Send an image or a video")
        addMedia(this["sku"], "upload.${type.substringAfter('/').substringBefore(';')}")
    }
    // The media URI comes as the body, JSON-quoted or not.
    on("POST", "api/dukan/products/{sku}/images") { addMedia(this["sku"], bytes.decodeToString().trim('"', ' ').substringAfterLast('/')) }
    on("DELETE", "api/dukan/products/{sku}/images") {
        val url = URLDecoder.decode(ex.requestURI.rawQuery.orEmpty().substringAfter("imageUrl=", ""), "UTF-8")
        val index = dukanProduct(this["sku"])
        val p = user.dukanProducts[index]
        if (url !in p.images) fail(404, "media-not-found", "No such media")
        user.dukanProducts[index] = p.copy(images = p.images - url)
    }

    on("GET", "api/notification-center/inbox") {
        val messages = user.inbox.filter { query["topic"] == null || it("topic") == query["topic"] }.sortedByDescending { it("createdAt") }
        data(obj("results" to messages))
    }
    on("PATCH", "api/notification-center/inbox/{id}") {
        if (user.inbox.none { it("id") == this["id"] }) fail(404, "message-not-found", "No message ${this["id"]}")
        inbox(body()) { it("id") == this["id"] }
    }
    on("PATCH", "api/notification-center/inbox") {
        val topic = query["topic"] ?: fail(400, "topic-required", "Which topic?")
        inbox(body()) { it("topic") == topic }
    }

    on("GET", "api/engagement/incentive-program") {
        val program = user.incentive.or404("incentive-program-not-found")
        val current = program.currentIncentive?.let { p ->
            val orders = user.orders.filter { o -> Instant.parse(o.createdAt).let { it >= instant(p.startDate) && it <= instant(p.endDate) } }
            val delivered = orders.count { it.status in DELIVERED_STATES }
            val ended = delivered + orders.count { it.status in LOST_STATES && it.status !in CANCELLED_STATES }
            val rate = if (ended == 0) 0f else delivered * 100f / ended
            val level = p.levels.lastOrNull { delivered >= it.minOrders }
            val bonus = p.bonusLevels.lastOrNull { rate >= it.minDeliveryRate }
            val reward = delivered * (level?.rewardPerOrder ?: 0).toDouble()
            p.copy(deliveredOrders = delivered, deliveryRate = rate, isEligible = rate >= p.minimumDeliveryRate, reward = reward,
                bonusReward = round2(reward * (bonus?.bonusPercentage ?: 0f) / 100), currentLevel = level?.level ?: 0, currentBonusLevel = bonus?.level ?: 0)
        }
        enc(program.copy(currentIncentive = current))
    }
    on("GET", "api/engagement/dynamic-incentives/challenges") {
        user.challenges.replaceAll { progress(user, it) }
        enc(user.challenges)
    }
    on("GET", "api/engagement/dynamic-incentives/challenges/history") { enc(user.challengeHistory) }
    on("PATCH", "api/engagement/dynamic-incentives/challenges/{id}/accept") {
        val index = challenge(this["id"])
        val c = user.challenges[index]
        if (c.status != Status.Offered) fail(400, "challenge-not-offered", "This challenge can't be accepted")
        val now = Instant.now()
        user.challenges[index] = progress(user, c.copy(status = Status.InProgress, startDate = iso(now), endDate = iso(now.plusSeconds(c.durationInHours * 3600L))))
        enc(user.challenges[index])
    }
    on("PATCH", "api/engagement/dynamic-incentives/challenges/{id}/decline") {
        val index = challenge(this["id"])
        if (user.challenges[index].status != Status.Offered) fail(400, "challenge-not-offered", "This challenge can't be declined")
        user.challenges[index] = user.challenges[index].copy(status = Status.Declined)
    }
    on("PATCH", "api/engagement/dynamic-incentives/challenges/{id}/feedback") {
        val r = body<ChallengeFeedbackRequest>()
        val index = challenge(this["id"])
        val feedback = ChallengeResponse.MerchantFeedback(r.comment, enc(r.rating).jsonPrimitive.content, iso())
        user.challenges[index] = user.challenges[index].copy(merchantFeedback = feedback)
    }
    on("GET", "api/engagement/analytics") {
        val type = query["type"] ?: fail(400, "type-required", "Which insight?")
        val id = query["id"] ?: fail(400, "id-required", "Which insight?")
        enc(InsightUrlResponse("https://insights.example/embed/$type/$id?merchant=${user.tagerId}&country=${country ?: "EGY"}"))
    }

    fun questionnaire(name: String) = d.questionnaires.firstOrNull { it.name == name }.or404("questionnaire-not-found")
    on("GET", "api/questionnaires/{name}/enabled") {
        enc(QuestionnaireEnabledResponse(d.questionnaires.any { it.name == this["name"] } && this["name"] !in user.answered))
    }
    on("GET", "api/questionnaires/{name}") { enc(questionnaire(this["name"])) }
    on("POST", "api/questionnaires/{name}/answers") {
        val q = questionnaire(this["name"])
        val answers = body<QuestionnaireSubmittingRequest>().answers
        val passed = q.questions.all { question ->
            val a = answers.firstOrNull { it.questionId == question.id }
            if (a == null || (a.answerIds.isEmpty() && a.comment.isNullOrBlank())) question.required != true
            else a.answerIds.all { id -> question.answers.any { it.id == id } } && a.answerIds.size <= (question.maxAllowedAnswers ?: Int.MAX_VALUE)
        }
        if (passed) {
            user.answered += q.name
            user.submissions += obj("questionnaire" to q.name, "answers" to enc(answers))
        }
        enc(QuestionnaireSubmittingResponse(if (passed) ResultStatus.PASSED else ResultStatus.FAILED))
    }
    on("PATCH", "api/questionnaires/{name}/decline") { user.answered += questionnaire(this["name"]).name }
}
