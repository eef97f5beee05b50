/*
 * Converts between the remote models and the domain entities for shops and products. Both packages
 * define DukanShop and LocalizedString, so one of each is imported and the other is written out in
 * full. Shop state maps in both directions; products, availability and status map only toward the
 * domain. Missing optional shop fields get fixed defaults.
 */
package com.telvifen.merchant.dukan.data.remote.mapper

import com.telvifen.merchant.dukan.data.remote.model.DukanProductsGetResponse
import com.telvifen.merchant.dukan.data.remote.model.DukanShop
import com.telvifen.merchant.dukan.domain.entity.DukanProduct
import com.telvifen.merchant.dukan.domain.entity.LocalizedString

/**
 * Used for outgoing data. As a when expression it must cover every state, so adding a state
 * without a branch here fails to compile.
 */
internal fun com.telvifen.merchant.dukan.domain.entity.DukanShop.State.toApi() =
    when (this) {
        com.telvifen.merchant.dukan.domain.entity.DukanShop.State.Active -> DukanShop.State.Active
        com.telvifen.merchant.dukan.domain.entity.DukanShop.State.Inactive -> DukanShop.State.Inactive
        com.telvifen.merchant.dukan.domain.entity.DukanShop.State.Pending -> DukanShop.State.Pending
        com.telvifen.merchant.dukan.domain.entity.DukanShop.State.Suspended -> DukanShop.State.Suspended
    }

private fun DukanShop.State.toDomain() =
    when (this) {
        DukanShop.State.Active -> com.telvifen.merchant.dukan.domain.entity.DukanShop.State.Active
        DukanShop.State.Inactive -> com.telvifen.merchant.dukan.domain.entity.DukanShop.State.Inactive
        DukanShop.State.Pending -> com.telvifen.merchant.dukan.domain.entity.DukanShop.State.Pending
        DukanShop.State.Suspended -> com.telvifen.merchant.dukan.domain.entity.DukanShop.State.Suspended
    }

/**
 * Arguments are positional, en then ar, so reordering the domain constructor's parameters would
 * swap the languages without an error.
 */
private fun com.telvifen.merchant.dukan.data.remote.model.LocalizedString.toDomain() = LocalizedString(en, ar)

/**
 * Keeps the order and count of the response's products, and an empty product list gives an empty
 * list.
 */
internal fun DukanProductsGetResponse.toDomain(): List<DukanProduct> = products.map(DukanProductsGetResponse.Product::toDomain)

private fun DukanProductsGetResponse.Product.toDomain() =
    DukanProduct(
        mongoId = mongoId,
        sku = sku,
        name = name.toDomain(),
        description = description.toDomain(),
        sellingPrice = sellingPrice,
        originalPrice = originalPrice,
        availability = availability.toDomain(),
        status = status.toDomain(),
        images = images,
    )

/**
 * If contactInfo or one of its fields is null, the contact fields become empty strings. A missing
 * checkout flag becomes false, and missing integrations become a TikTok pixel with no ids.
 */
internal fun DukanShop.toDomain() =
    com.telvifen.merchant.dukan.domain.entity.DukanShop(
        url = url,
        slug = slug,
        name = name,
        state = state.toDomain(),
        contactEmail = contactInfo?.email.orEmpty(),
        hasEmbeddedCheckoutEnabled = hasEmbeddedCheckoutEnabled ?: false,
        integrations = integrations?.toDomain() ?: com.telvifen.merchant.dukan.domain.entity.DukanShop.Integrations(
            tiktokPixel = com.telvifen.merchant.dukan.domain.entity.DukanShop.Integrations.Pixel(ids = emptyList()),
        ),
        contactPhoneNumber = contactInfo?.phoneNumber.orEmpty(),
    )

/**
 * tiktokPixel is read without a null check, so whenever integrations is present it must include
 * one.
 */
private fun DukanShop.Integrations.toDomain() =
    com.telvifen.merchant.dukan.domain.entity.DukanShop.Integrations(
        tiktokPixel = com.telvifen.merchant.dukan.domain.entity.DukanShop.Integrations.Pixel(ids = tiktokPixel.ids),
    )

/**
 * Both mappings are exhaustive when expressions, so a new remote value needs a matching branch
 * here.
 */
private fun DukanProductsGetResponse.Product.Availability.toDomain() =
    when (this) {
        DukanProductsGetResponse.Product.Availability.InStock -> DukanProduct.Availability.InStock
        DukanProductsGetResponse.Product.Availability.OutOfStock -> DukanProduct.Availability.OutOfStock
    }

private fun DukanProductsGetResponse.Product.Status.toDomain() =
    when (this) {
        DukanProductsGetResponse.Product.Status.Active -> DukanProduct.Status.Active
        DukanProductsGetResponse.Product.Status.Draft -> DukanProduct.Status.Draft
    }
