/*
 * Converts provinces between the stored ProvinceModel form and the domain Province, one item at a
 * time and for whole arrays.
 */
package com.telvifen.experience.provinces.data.local.mapper

import com.telvifen.experience.provinces.data.local.model.ProvinceModel
import com.telvifen.experience.provinces.domain.entity.Province

/**
 * Arguments are positional, so they rely on Province's constructor taking these nine fields in
 * this same order.
 */
private fun ProvinceModel.transform(): Province {
    return Province(
        id,
        location,
        branch,
        country,
        shippingRevenue,
        shippingCost,
        minETA,
        maxETA,
        isActive,
    )
}

/**
 * The same positional order must match ProvinceModel's declared fields, or values of like type
 * would swap silently.
 */
private fun Province.transform(): ProvinceModel {
    return ProvinceModel(
        id,
        location,
        branch,
        country,
        shippingRevenue,
        shippingCost,
        minETA,
        maxETA,
        isActive,
    )
}

/**
 * Inside map, it.transform() picks the single-item private overload by receiver type; an empty
 * array yields an empty array.
 */
internal fun Array<ProvinceModel>.transform(): Array<Province> {
    return this.map { it.transform() }.toTypedArray()
}

internal fun Array<Province>.transform(): Array<ProvinceModel> {
    return this.map { it.transform() }.toTypedArray()
}
