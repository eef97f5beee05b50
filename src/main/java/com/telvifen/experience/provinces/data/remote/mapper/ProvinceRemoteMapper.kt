/*
 * Converts the remote province response into an array of domain Province objects, copying each
 * field across unchanged, with no filtering or defaults.
 */
package com.telvifen.experience.provinces.data.remote.mapper

import com.telvifen.experience.provinces.data.remote.model.GetProvincesResponse
import com.telvifen.experience.provinces.domain.entity.Province

fun GetProvincesResponse.transform(): Array<Province> {
    // Keeps the order of data, so an empty list yields an empty array.
    return data.map {
        it.transform()
    }.toTypedArray()
}

private fun GetProvincesResponse.Province.transform(): Province {
    return Province(
        id = id,
        location = location,
        branch = branch,
        country = country,
        shippingRevenue = shippingRevenue,
        shippingCost = shippingCost,
        minETA = minETA,
        maxETA = maxETA,
        isActive = isActive,
    )
}
