/*
 * Converts customer details between the cache model and the domain model, copying each field by
 * name. The public transforms handle the whole record and delegate the nested province to the
 * private pair.
 */
package com.telvifen.checkout.infrastructure.cache.model

import com.telvifen.checkout.domain.model.CustomerDetails
import com.telvifen.merchant.utils.Price

fun CacheCustomerDetails.transform() = CustomerDetails(
    fullName = fullName,
    phoneNumber = phoneNumber,
    phoneNumber2 = phoneNumber2,
    province = province.transform(),
    address = address,
    notes = notes
)

fun CustomerDetails.transform() = CacheCustomerDetails(
    fullName = fullName,
    phoneNumber = phoneNumber,
    phoneNumber2 = phoneNumber2,
    province = province.transform(),
    address = address,
    notes = notes
)

/**
 * The cache's shippingFee is wrapped in a Price and stored as deliveryFee.
 */
private fun CacheCustomerDetails.Province.transform() = CustomerDetails.Province(
    location = location,
    deliveryFee = Price(shippingFee)
)

/**
 * Reverses the wrapping by storing deliveryFee.value back as shippingFee.
 */
private fun CustomerDetails.Province.transform() = CacheCustomerDetails.Province(
    location = location,
    shippingFee = deliveryFee.value
)
