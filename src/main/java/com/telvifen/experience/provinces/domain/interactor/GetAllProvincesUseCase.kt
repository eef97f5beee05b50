/*
 * Callable use case that forwards countryIsoCode3 to the repository and returns its province array
 * as is.
 */
package com.telvifen.experience.provinces.domain.interactor

import com.telvifen.experience.provinces.domain.ProvinceRepository
import com.telvifen.experience.provinces.domain.entity.Province

class GetAllProvincesUseCase(private val repository: ProvinceRepository) {
    suspend operator fun invoke(countryIsoCode3: String): Array<Province> =
        repository.getAllProvinces(countryIsoCode3)
}
