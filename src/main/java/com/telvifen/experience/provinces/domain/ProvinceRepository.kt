/*
 * Defines the suspending contract that loads all provinces of one country as an array.
 */
package com.telvifen.experience.provinces.domain

import com.telvifen.experience.provinces.domain.entity.Province

/**
 * provinces repository interface
 */
interface ProvinceRepository {

    suspend fun getAllProvinces(countryIsoCode3: String): Array<Province>
}
