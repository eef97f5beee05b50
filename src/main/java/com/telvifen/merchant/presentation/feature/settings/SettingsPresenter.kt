/*
 * Drives the settings screen by turning view events into immutable state updates. onEvent routes
 * each event to a private handler, which launches a coroutine in scope and bridges a Reaktive
 * Single or Completable into it with suspendCoroutine. On success or failure, the handler writes a
 * copy of the current state that changes only the affected fields. Because each update copies
 * state.value at the moment it runs, results from the profile load, save, picture upload and store
 * lookups can land in any order without erasing one another's fields.
 */
package com.telvifen.merchant.presentation.feature.settings

import com.badoo.reaktive.completable.subscribe as subscribeCompletable
import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.scheduler.ioScheduler
import com.badoo.reaktive.scheduler.mainScheduler
import com.badoo.reaktive.single.observeOn
import com.badoo.reaktive.single.subscribe
import com.badoo.reaktive.single.subscribeOn
import com.telvifen.authentication.AuthenticationUseCase
import com.telvifen.circuit.EventHandler
import com.telvifen.circuit.StateHandler
import com.telvifen.country.model.Country
import com.telvifen.merchant.domain.settings.LoadProfileDataUseCase
import com.telvifen.merchant.dynamicincentive.domain.interactor.IsDynamicIncentiveChallengeEnabledUseCase
import com.telvifen.merchant.featuremanager.FeatureManager
import com.telvifen.merchant.incentiveprogram3.domain.interactor.IsNavigationToIncentiveProgramEnabledUseCase
import com.telvifen.merchant.presentation.subscribeWithErrorTracking
import com.telvifen.merchant.profile.domain.ProfileRepository
import com.telvifen.merchant.stores.domain.interactor.GetLinkedStoreUseCase
import com.telvifen.merchant.tracking.AppTracker
import com.telvifen.merchant.user.model.User
import com.telvifen.merchant.user.profile.domain.model.Profile
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch

/**
 * Keeps no fields beyond the injected collaborators, so everything the screen shows lives in the
 * inherited state, which starts at SettingsScreenState.Initial.
 */
class SettingsPresenter internal constructor(
    private val loadProfileData: LoadProfileDataUseCase,
    private val profileRepository: ProfileRepository,
    private val authenticationUseCase: AuthenticationUseCase,
    private val trackingManager: AppTracker,
    private val featureManager: FeatureManager,
    private val getLinkedStore: GetLinkedStoreUseCase,
    private val isNavigationToIncentiveProgramEnabled: IsNavigationToIncentiveProgramEnabledUseCase,
    private val isDynamicIncentiveChallengeEnabled: IsDynamicIncentiveChallengeEnabledUseCase,
) : StateHandler<SettingsScreenState, Unit>(SettingsScreenState.Initial), EventHandler<SettingsViewEvent> {

    /**
     * The store state is resolved first, then the profile. The incentive flags are only set after
     * the profile load succeeds, so a failed load leaves them unchanged and only raises showError.
     */
    private fun init() {
        scope.launch {
            updateStoreState()
            runCatching {
                // The Triple is destructured into profile and country, and the User is dropped. An
                // error resumes as an exception, which runCatching routes to onFailure.
                val (profile, country) = suspendCoroutine<Triple<Profile, Country?, User>> { cont ->
                    loadProfileData()
                        .subscribe(onError = cont::resumeWithException, onSuccess = cont::resume)
                }
                updateProfileSuccessState(profile, country)
                // If either flag use case throws, the profile written just above stays in state
                // and onFailure sets showError.
                updateState(
                    state.value.copy(
                        isIncentiveProgramVisible = isNavigationToIncentiveProgramEnabled.invoke(),
                        isDynamicIncentiveVisible = isDynamicIncentiveChallengeEnabled.invoke(),
                        showError = false,
                    )
                )
            }.onFailure {
                updateState(
                    state.value.copy(
                        showError = true
                    )
                )
            }
        }
    }

    /**
     * The image URI is not sent with the text fields; it is uploaded separately once the profile
     * call has finished.
     */
    private fun saveProfile(
        firstName: String,
        lastName: String,
        phoneNumber: String,
        email: String,
        profileImageUri: String
    ) {
        // Set synchronously before launching, so progress shows at once and any result or error
        // from an earlier save is cleared.
        updateState(
            state.value.copy(
                showProfileUpdating = true,
                showProfileUpdated = false,
                showProfileUpdateError = null
            )
        )
        scope.launch {
            runCatching {
                val profile = suspendCoroutine<Profile> { cont ->
                    profileRepository.updateProfile(firstName, lastName, phoneNumber, email)
                        .subscribe(onError = cont::resumeWithException, onSuccess = cont::resume)
                }
                updateState(
                    state.value.copy(
                        showProfileUpdating = false,
                        showProfileUpdated = true,
                        showProfileUpdateError = null
                    )
                )
                // No country is passed, so the country already in state is kept.
                updateProfileSuccessState(profile)
            }.onFailure {
                // A throwable without a message falls back to its toString, so the error text is
                // non-null.
                updateState(
                    state.value.copy(
                        showProfileUpdating = false,
                        showProfileUpdated = false,
                        showProfileUpdateError = it.message ?: it.toString()
                    )
                )
            }
            // Runs whatever the outcome of the profile call, so a picture is still uploaded after
            // a failed text update, and the two requests never overlap.
            if (profileImageUri.isNotBlank()) {
                updateProfilePicture(profileImageUri)
            }
        }
    }

    /**
     * A successful sign-out changes no state; only a failure is shown, through showError.
     */
    private fun signOut() {
        scope.launch {
            runCatching {
                // The Completable carries no value, so completion resumes with Unit.
                suspendCoroutine<Unit> { cont ->
                    authenticationUseCase.signOut()
                        .subscribeCompletable(onError = cont::resumeWithException, onComplete = { cont.resume(Unit) })
                }
            }.onFailure {
                updateState(
                    state.value.copy(
                        showError = true
                    )
                )
            }
        }
    }

    /**
     * Leaves showProfileUpdating alone. On failure it overwrites showProfileUpdateError, replacing
     * any message from the text update.
     */
    private suspend fun updateProfilePicture(imageUri: String) {
        runCatching {
            val profile = suspendCoroutine<Profile> { cont ->
                profileRepository.updateProfilePicture(imageUri)
                    .subscribe(onError = cont::resumeWithException, onSuccess = cont::resume)
            }
            updateState(state.value.copy(showPictureUpdated = true))
            updateProfileSuccessState(profile)
        }
            .onFailure {
                updateState(
                    state.value.copy(
                        showPictureUpdated = false,
                        showProfileUpdateError = it.message ?: it.toString()
                    )
                )
            }
    }

    /**
     * Each caller in this class passes a profile. A null country keeps the current one, so a save
     * does not lose the country loaded by init. The Learn flag is re-read from featureManager on
     * every call.
     */
    private fun updateProfileSuccessState(profile: Profile? = null, country: Country? = null) {
        updateState(
            state.value.copy(
                profile = profile,
                showLearnWithTelvifen = featureManager.isLearnWithTelvifenEnabled,
                country = country ?: state.value.country
            )
        )
    }

    /**
     * Suspends only for the first lookup. The second is a subscription that is not awaited, so
     * init moves on to the profile load before that result arrives.
     */
    private suspend fun updateStoreState() {
        // This first lookup runs inside the calling coroutine; if it fails, the store state falls
        // back to StoreState.Initial.
        runCatching {
            // A null store gives StoreState with a null provider rather than the Initial fallback
            // used on error.
            updateState(
                state.value.copy(
                    storeState = StoreState(getLinkedStore()?.provider)
                )
            )
        }.onFailure {
            updateState(
                state.value.copy(
                    storeState = StoreState.Initial
                )
            )
        }
        // The linked store is loaded a second time off the main thread and the state refreshed with the result
        singleFromCoroutine { getLinkedStore() }
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribeWithErrorTracking(
                trackingManager,
                onSuccess = {
                    updateState(
                        state.value.copy(
                            storeState = StoreState(it?.provider)
                        )
                    )
                },
                onError = {
                    updateState(
                        state.value.copy(
                            storeState = StoreState.Initial
                        )
                    )
                }
            )
    }

    /**
     * Each branch only starts work and returns at once, so repeated events can leave their
     * coroutines running side by side.
     */
    override fun onEvent(event: SettingsViewEvent) {
        when (event) {
            SettingsViewEvent.Init -> init()
            SettingsViewEvent.SignOutClick -> signOut()
            is SettingsViewEvent.SaveProfileClick ->
                saveProfile(
                    event.firstName,
                    event.lastName,
                    event.phoneNumber,
                    event.email,
                    event.profileImageUri
                )
        }
    }
}
