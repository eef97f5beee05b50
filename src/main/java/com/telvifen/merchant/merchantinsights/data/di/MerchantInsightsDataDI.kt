/*
 * Registers the merchant insights data layer in a Kodein module. The repository and API are
 * providers, built anew on each lookup with their two constructor arguments resolved by type from
 * the container. The cache is one shared instance over a string-keyed disk cache of nullable
 * booleans.
 */
package com.telvifen.merchant.merchantinsights.data.di

import com.telvifen.experience.cache.disk.DiskCache
import com.telvifen.merchant.merchantinsights.data.MerchantInsightsApi
import com.telvifen.merchant.merchantinsights.data.MerchantInsightsRepositoryImpl
import com.telvifen.merchant.merchantinsights.data.local.MerchantInsightsCache
import com.telvifen.merchant.merchantinsights.domain.MerchantInsightsRepository
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.bindSingleton
import org.kodein.di.instance

object MerchantInsightsDataDI {

    val module = DI.Module("Merchant Insights Data DI") {
        bindProvider<MerchantInsightsRepository> {
            MerchantInsightsRepositoryImpl(
                instance(),
                instance()
            )
        }

        bindProvider {
            MerchantInsightsApi(
                instance(),
                instance()
            )
        }

        // The explicit type arguments let the singleton's untyped instance() find this binding;
        // the nullable serializer matches the Boolean? value type.
        bindProvider<DiskCache<String, Boolean?>> {
            DiskCache<String, Boolean?>(
                null,
                serializer = Boolean.serializer().nullable
            )
        }
        // Built once on first lookup, so the DiskCache provider above runs only once for it.
        bindSingleton {
            MerchantInsightsCache(
                instance()
            )
        }
    }

}
