/*
 * Wires the settings screen into Kodein: a named module that pulls in the settings domain bindings
 * and registers factories for a SettingsViewModel and a SettingsPresenter. Each factory looks up
 * its collaborators in the container and passes them by name to the constructor. Both recipes take
 * the same eight dependencies, and only the view model also receives
 * ShouldShowMerchantInsightsNoticeUseCase.
 */
package com.telvifen.merchant.presentation.feature.settings.di

import com.telvifen.authentication.AuthenticationUseCase
import com.telvifen.merchant.domain.settings.LoadProfileDataUseCase
import com.telvifen.merchant.domain.settings.di.SettingsDomainDI
import com.telvifen.merchant.dynamicincentive.domain.interactor.IsDynamicIncentiveChallengeEnabledUseCase
import com.telvifen.merchant.featuremanager.FeatureManager
import com.telvifen.merchant.incentiveprogram3.domain.interactor.IsNavigationToIncentiveProgramEnabledUseCase
import com.telvifen.merchant.merchantinsights.domain.interactor.ShouldShowMerchantInsightsNoticeUseCase
import com.telvifen.merchant.presentation.feature.settings.SettingsPresenter
import com.telvifen.merchant.presentation.feature.settings.SettingsViewModel
import com.telvifen.merchant.profile.domain.ProfileRepository
import com.telvifen.merchant.stores.domain.interactor.GetLinkedStoreUseCase
import com.telvifen.merchant.tracking.AppTracker
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.instance

object SettingsDI {
    /**
     * Created once, when SettingsDI is first accessed; a container gets these bindings only by
     * importing this value.
     */
    val module = DI.Module(
        name = "Settings Feature Module",
    ) {
        import(SettingsDomainDI.module)
        // A provider binding builds a new view model on every retrieval and never caches it, so
        // each dependency is looked up at that moment, and a missing binding fails then rather
        // than when the module is built.
        bindProvider<SettingsViewModel> {
            // The declared type on each local is what tells the generic instance() call which
            // binding to fetch; without it the type cannot be inferred.
            val loadProfileDataUseCase: LoadProfileDataUseCase = instance()
            val profileRepository: ProfileRepository = instance()
            val authenticationUseCase: AuthenticationUseCase = instance()
            val tracker: AppTracker = instance()
            val featureManager: FeatureManager = instance()
            val isNavigationToIncentiveProgramEnabledUseCase: IsNavigationToIncentiveProgramEnabledUseCase =
                instance()
            val isDynamicIncentiveChallengeEnabledUseCase: IsDynamicIncentiveChallengeEnabledUseCase =
                instance()
            val getLinkedStoreUseCase: GetLinkedStoreUseCase = instance()
            val shouldShowMerchantInsightsNoticeUseCase: ShouldShowMerchantInsightsNoticeUseCase = instance()

            // Named arguments map the locals onto constructor parameters whose names differ, for
            // example tracker becomes trackingManager and getLinkedStoreUseCase becomes
            // getLinkedStore.
            SettingsViewModel(
                loadProfileDataUseCase = loadProfileDataUseCase,
                profileRepository = profileRepository,
                authenticationUseCase = authenticationUseCase,
                trackingManager = tracker,
                featureManager = featureManager,
                getLinkedStore = getLinkedStoreUseCase,
                isNavigationToIncentiveProgramEnabled = isNavigationToIncentiveProgramEnabledUseCase,
                isDynamicIncentiveChallengeEnabled = isDynamicIncentiveChallengeEnabledUseCase,
                shouldShowMerchantInsightsNotice = shouldShowMerchantInsightsNoticeUseCase,
            )
        }
        // This repeats the view model's lookups, so a change to a shared dependency has to be made
        // in both blocks.
        bindProvider<SettingsPresenter> {
            val loadProfileDataUseCase: LoadProfileDataUseCase = instance()
            val profileRepository: ProfileRepository = instance()
            val authenticationUseCase: AuthenticationUseCase = instance()
            val tracker: AppTracker = instance()
            val featureManager: FeatureManager = instance()
            val isNavigationToIncentiveProgramEnabledUseCase: IsNavigationToIncentiveProgramEnabledUseCase =
                instance()
            val isDynamicIncentiveChallengeEnabledUseCase: IsDynamicIncentiveChallengeEnabledUseCase =
                instance()
            val getLinkedStoreUseCase: GetLinkedStoreUseCase = instance()

            // Here the profile loader goes to a parameter named loadProfileData, not
            // loadProfileDataUseCase as in the view model.
            SettingsPresenter(
                loadProfileData = loadProfileDataUseCase,
                profileRepository = profileRepository,
                authenticationUseCase = authenticationUseCase,
                trackingManager = tracker,
                featureManager = featureManager,
                getLinkedStore = getLinkedStoreUseCase,
                isNavigationToIncentiveProgramEnabled = isNavigationToIncentiveProgramEnabledUseCase,
                isDynamicIncentiveChallengeEnabled = isDynamicIncentiveChallengeEnabledUseCase,
            )
        }
    }
}
