package com.telvifen.merchant.domain.settings

import com.badoo.reaktive.maybe.asSingle
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.zip
import com.telvifen.country.model.Country
import com.telvifen.merchant.countries.domain.CountriesRepository
import com.telvifen.merchant.profile.domain.ProfileRepository
import com.telvifen.merchant.user.UserRepository
import com.telvifen.merchant.user.model.User
import com.telvifen.merchant.user.profile.domain.model.Profile

/**
 * What the settings screen shows about the merchant: the profile, the selected country (null when
 * none is selected yet) and the signed-in user, loaded together.
 */
class LoadProfileDataUseCase(
    private val profileRepository: ProfileRepository,
    private val countriesRepository: CountriesRepository,
    private val userRepository: UserRepository,
) {
    operator fun invoke(): Single<Triple<Profile, Country?, User>> =
        zip(
            profileRepository.getProfile(),
            countriesRepository.getSelectedCountry().asSingle<Country?>(null),
            userRepository.user,
        ) { profile, country, user -> Triple(profile, country, user) }
}
