/*
 * Registers a Kodein module that builds the stores presenter. Its use cases, tracker and feature
 * manager are all resolved from the same DI container, so each must be bound somewhere in that
 * container for lookup to succeed.
 */
package com.telvifen.merchant.stores.feature

import com.telvifen.merchant.countries.domain.GetSelectedCountryUseCase
import com.telvifen.merchant.featuremanager.FeatureManager
import com.telvifen.merchant.stores.domain.interactor.GetLinkedStoreUseCase
import com.telvifen.merchant.stores.domain.interactor.LinkStoreUseCase
import com.telvifen.merchant.stores.domain.interactor.UnlinkStoreUseCase
import com.telvifen.merchant.tracking.AppTracker
import com.telvifen.merchant.userfeatures.domain.interactor.UserFeaturesUseCase

import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.instance

object StoresDI {
    val module = DI.Module(
        name = "Stores feature Module",
    ) {

        // A provider binding runs this block on every retrieval, so each request gets a new
        // StoresPresenter; the bound type is inferred from the block's result.
        bindProvider {
            // Each local's declared type is what lets the generic instance() pick the binding to
            // fetch.
            val getSelectedCountryUseCase: GetSelectedCountryUseCase = instance()
            val linkStoreUseCase: LinkStoreUseCase = instance()
            val unlinkStoreUseCase: UnlinkStoreUseCase = instance()
            val appTracker: AppTracker = instance()
            val getLinkedStoreUseCase: GetLinkedStoreUseCase = instance()
            val featureManager: FeatureManager = instance()
            val userFeaturesUseCase: UserFeaturesUseCase = instance()
            // Arguments are positional, so they follow the presenter's constructor order, not the
            // order of the lookups above.
            StoresPresenter(getLinkedStoreUseCase, linkStoreUseCase, unlinkStoreUseCase, appTracker, getSelectedCountryUseCase, userFeaturesUseCase, featureManager)
        }
    }
}
