/*
 * Drives the settings screen state. Construction starts three independent loads: the linked store,
 * a zip of profile, country and two incentive flags, and a stream of the merchant insights notice
 * flag. Each runs on ioScheduler and is observed on mainScheduler, and each result is merged into
 * SettingsScreenState through updateState as a copy of the current state. The public methods save
 * the profile, replace the picture and sign out, and they report progress and failure through
 * flags in that same state.
 */
package com.telvifen.merchant.presentation.feature.settings

import com.badoo.reaktive.coroutinesinterop.asObservable
import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.scheduler.ioScheduler
import com.badoo.reaktive.scheduler.mainScheduler
import com.badoo.reaktive.completable.observeOn
import com.badoo.reaktive.completable.subscribeOn
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.observable.subscribeOn
import com.badoo.reaktive.single.observeOn
import com.badoo.reaktive.single.subscribeOn
import com.badoo.reaktive.single.zip
import com.telvifen.authentication.AuthenticationUseCase
import com.telvifen.country.model.Country
import com.telvifen.merchant.domain.settings.LoadProfileDataUseCase
import com.telvifen.merchant.dynamicincentive.domain.interactor.IsDynamicIncentiveChallengeEnabledUseCase
import com.telvifen.merchant.featuremanager.FeatureManager
import com.telvifen.merchant.incentiveprogram3.domain.interactor.IsNavigationToIncentiveProgramEnabledUseCase
import com.telvifen.merchant.merchantinsights.domain.interactor.ShouldShowMerchantInsightsNoticeUseCase
import com.telvifen.merchant.presentation.subscribeWithErrorTracking
import com.telvifen.merchant.presentation.base.ReaktiveViewModel
import com.telvifen.merchant.profile.domain.ProfileRepository
import com.telvifen.merchant.stores.domain.interactor.GetLinkedStoreUseCase
import com.telvifen.merchant.tracking.AppTracker
import com.telvifen.merchant.user.profile.domain.model.Profile

/**
 * The state starts as SettingsScreenState.Initial. Each change copies the current state, so fields
 * one load does not touch keep the values other loads wrote.
 */
class SettingsViewModel internal constructor(
    loadProfileDataUseCase: LoadProfileDataUseCase,
    private val profileRepository: ProfileRepository,
    private val authenticationUseCase: AuthenticationUseCase,
    private val trackingManager: AppTracker,
    private val featureManager: FeatureManager,
    private val getLinkedStore: GetLinkedStoreUseCase,
    isNavigationToIncentiveProgramEnabled: IsNavigationToIncentiveProgramEnabledUseCase,
    isDynamicIncentiveChallengeEnabled: IsDynamicIncentiveChallengeEnabledUseCase,
    private val shouldShowMerchantInsightsNotice: ShouldShowMerchantInsightsNoticeUseCase
) : ReaktiveViewModel<SettingsScreenState, Unit>(SettingsScreenState.Initial) {

    init {
        // The three loads are started in this order, but they do not wait for each other, so their
        // results can arrive in any order.
        updateStoreState()
        // zip emits only once all three singles succeed. If any of them fails, onError sets
        // showError and none of the values are applied. For example, if the profile loads but the
        // dynamic incentive check throws, no profile is shown and showError becomes true.
        addToDisposables(
            (zip(
                    loadProfileDataUseCase(),
                    singleFromCoroutine { isNavigationToIncentiveProgramEnabled() },
                    singleFromCoroutine { isDynamicIncentiveChallengeEnabled() }
                ) { w, x, y -> Triple(w, x, y) }
                    .subscribeOn(ioScheduler)
                    .observeOn(mainScheduler)).subscribeWithErrorTracking(trackingManager, onSuccess = { (profileDataResult, isIncentiveProgramEnabled, isDynamicIncentiveChallengeEnabled) ->
                    updateProfileSuccessState(
                        profile = profileDataResult.first, country = profileDataResult.second
                    )
                    updateState {
                        // This runs after updateProfileSuccessState, so the copy already holds the
                        // new profile and country.
                        it.copy(
                            isIncentiveProgramVisible = isIncentiveProgramEnabled,
                            isDynamicIncentiveVisible = isDynamicIncentiveChallengeEnabled
                        )
                    }
                }, onError = { err ->
                    updateState { it.copy(showError = true) }
                })
        )
        checkIfShouldShowMerchantInsightsNotice()
    }

    private fun checkIfShouldShowMerchantInsightsNotice() {
        // asObservable can emit several times, and each emission overwrites
        // shouldShowMerchantInsightsNotice with the latest value. Only onNext is handled here.
        addToDisposables((shouldShowMerchantInsightsNotice().asObservable().subscribeOn(ioScheduler)
                .observeOn(mainScheduler)).subscribeWithErrorTracking(trackingManager, onNext = { shouldShowMerchantInsightsNotice ->
                updateState {
                    it.copy(
                        shouldShowMerchantInsightsNotice = shouldShowMerchantInsightsNotice
                    )
                }
            }))
    }

    /**
     * profile is always replaced, even with null, while a null country keeps the current country.
     * saveProfile passes only profile, so a saved profile leaves the country loaded at start
     * unchanged. showLearnWithTelvifen is read again from featureManager on every call.
     */
    private fun updateProfileSuccessState(profile: Profile? = null, country: Country? = null) {
        updateState {
            it.copy(
                profile = profile,
                country = country ?: state.value.country,
                showLearnWithTelvifen = featureManager.isLearnWithTelvifenEnabled,
            )
        }
    }

    /**
     * A null linked store still yields a StoreState with a null provider. On failure the state
     * falls back to StoreState.Initial.
     */
    private fun updateStoreState() {
        (singleFromCoroutine { getLinkedStore() }.subscribeOn(ioScheduler)
                .observeOn(mainScheduler)).subscribeWithErrorTracking(trackingManager, onSuccess = { store ->
                updateState { it.copy(storeState = StoreState(store?.provider)) }
            }, onError = {
                updateState { it.copy(storeState = StoreState.Initial) }
            })
    }

    /**
     * onSubscribe clears any earlier success or error before the request starts, so a second save
     * does not show a stale result. On success, the returned profile is applied through
     * updateProfileSuccessState.
     */
    fun saveProfile(firstName: String, lastName: String, phoneNumber: String, email: String) {
        addToDisposables(
            (profileRepository.updateProfile(firstName, lastName, phoneNumber, email)
                    .subscribeOn(ioScheduler).observeOn(mainScheduler)).subscribeWithErrorTracking(trackingManager, onSubscribe = {
                    updateState {
                        // showProfileUpdating is true only between subscription and the success or
                        // error callback.
                        it.copy(
                            showProfileUpdating = true, showProfileUpdated = false, showProfileUpdateError = null
                        )
                    }
                }, onSuccess = {
                    updateState {
                        it.copy(
                            showProfileUpdating = false, showProfileUpdated = true, showProfileUpdateError = null
                        )
                    }
                    updateProfileSuccessState(profile = it)
                }, onError = { error ->
                    updateState {
                        // When the throwable has no message, its toString is shown instead, so the
                        // error field is never left null on failure.
                        it.copy(
                            showProfileUpdating = false,
                            showProfileUpdated = false,
                            showProfileUpdateError = error.message ?: error.toString()
                        )
                    }
                })
        )
    }

    /**
     * Completion is ignored here. A failure sets the same showError flag that the initial load
     * uses.
     */
    fun signOut() {
        addToDisposables((authenticationUseCase.signOut().subscribeOn(ioScheduler).observeOn(mainScheduler)).subscribeWithErrorTracking(trackingManager, onError = { err ->
                updateState { it.copy(showError = true) }
            }, onComplete = {})
        )
    }

    /**
     * The returned profile is passed positionally as the profile argument, so the country is kept.
     * The error path leaves showProfileUpdating and showProfileUpdated as they are.
     */
    fun updateProfilePicture(imageUri: String) {
        addToDisposables(
            (profileRepository.updateProfilePicture(imageUri).subscribeOn(ioScheduler)
                    .observeOn(mainScheduler)).subscribeWithErrorTracking(trackingManager, onSuccess = {
                    updateState { it.copy(showPictureUpdated = true) }
                    updateProfileSuccessState(it)
                }, onError = { error ->
                    updateState {
                        // This reuses showProfileUpdateError, so picture failures appear through the
                        // same message as profile saves.
                        it.copy(
                            showPictureUpdated = false, showProfileUpdateError = error.message ?: error.toString()
                        )
                    }
                })
        )
    }
}
