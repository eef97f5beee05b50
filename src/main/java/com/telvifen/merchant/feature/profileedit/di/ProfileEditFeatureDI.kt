/*
 * Registers Kodein bindings for the profile edit feature. It has two tagged ProfileEditPresenter
 * providers, one for Signup and one for OptIn, and an untagged GetCategoriesAdapter provider.
 * Because these are providers, every retrieval builds a new object, so presenters never share an
 * adapter instance.
 */
package com.telvifen.merchant.feature.profileedit.di

import com.telvifen.core.dispatcher.DomainDispatcher
import com.telvifen.country.GetSupportedNationalities
import com.telvifen.merchant.categories.domain.GetCategoriesUseCase
import com.telvifen.merchant.feature.profileedit.GetCategoriesAdapter
import com.telvifen.merchant.feature.profileedit.ProfileEditPresenter
import com.telvifen.merchant.feature.profileedit.ProfileEditPresenterType
import com.telvifen.merchant.localepreference.domain.LocaleManager
import com.telvifen.merchant.tracking.AppTracker
import com.telvifen.merchant.user.domain.interactor.SubmitProfileUseCase
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.instance

object ProfileEditFeatureDI {
    val module = DI.Module("Profile Edit Feature Module") {
        // This value is both the binding tag and the presenter's type argument, so retrieving with
        // the Signup tag yields a presenter built for Signup.
        val contractType1 = ProfileEditPresenterType.Signup
        bindProvider<ProfileEditPresenter>(contractType1) {
            val tracker: AppTracker = instance()
            val pea: GetCategoriesAdapter = instance()
            val spuc: SubmitProfileUseCase = instance()
            val gsn: GetSupportedNationalities = instance()
            ProfileEditPresenter(
                type = contractType1,
                appTracker = tracker,
                getCategories = pea,
                submitProfile = spuc,
                getSupportedNationalities = gsn
            )
        }

        val contractType2 = ProfileEditPresenterType.OptIn
        // Mirrors the Signup binding, with only the tag and type differing, so any change to the
        // presenter constructor must be made in both bindings.
        bindProvider<ProfileEditPresenter>(contractType2) {
            val tracker: AppTracker = instance()
            val pea: GetCategoriesAdapter = instance()
            val spuc: SubmitProfileUseCase = instance()
            val gsn: GetSupportedNationalities = instance()
            ProfileEditPresenter(
                type = contractType2,
                appTracker = tracker,
                getCategories = pea,
                submitProfile = spuc,
                getSupportedNationalities = gsn
            )
        }

        // Untagged, so it is retrieved without a tag; both presenter providers above get their
        // adapter from here.
        bindProvider<GetCategoriesAdapter> {
            val dp: DomainDispatcher = instance()
            val lm: LocaleManager = instance()
            val gcuc: GetCategoriesUseCase = instance()
            GetCategoriesAdapter(
                dispatcher = dp,
                localeManager = lm,
                getCategoriesUseCase = gcuc
            )
        }
    }
}
