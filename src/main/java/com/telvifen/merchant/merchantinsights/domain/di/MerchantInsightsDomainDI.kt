package com.telvifen.merchant.merchantinsights.domain.di

import com.telvifen.merchant.merchantinsights.domain.MerchantInsightsRepository
import com.telvifen.merchant.merchantinsights.domain.interactor.GetInsightsUrlUseCase
import com.telvifen.merchant.merchantinsights.domain.interactor.SetMerchantInsightsNoticeAcknowledgedUseCase
import com.telvifen.merchant.merchantinsights.domain.interactor.ShouldShowMerchantInsightsNoticeUseCase
import org.kodein.di.DI
import org.kodein.di.bindings.Provider
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.TypeReference
import org.kodein.type.typeToken

/**
 * Holds the Kodein bindings for the merchant insights use cases. Each use case is bound untagged
 * and gets the repository from the container.
 */
object MerchantInsightsDomainDI {
    val module: DI.Module

    init {
        val createdModule: DI.Module
        // With silent override off, a second binding for one of these types must be marked as an
        // override, or Kodein rejects it.
        createdModule = DI.Module(name = "Merchant Insights Domain DI", allowSilentOverride = false) {
            // The anonymous TypeReference keeps the full type at runtime. The cast is unchecked
            // because typeToken returns an untyped token.
            val token = object : TypeReference<GetInsightsUrlUseCase>() {}.superType
            @Suppress("UNCHECKED_CAST")
            val jvmToken = typeToken(token) as JVMTypeToken<GetInsightsUrlUseCase>
            val typeTokenDelegate = GenericJVMTypeTokenDelegate(jvmToken, GetInsightsUrlUseCase::class.java)
            // A Provider binding builds a new use case on every retrieval, so no instance is
            // shared between callers.
            val provider = Provider(contextType, typeTokenDelegate) {
                @Suppress("UNCHECKED_CAST")
                val nonInstanceType = typeToken(object : TypeReference<MerchantInsightsRepository>() {}.superType) as JVMTypeToken<MerchantInsightsRepository>
                val nonInstanceKey = GenericJVMTypeTokenDelegate(nonInstanceType, MerchantInsightsRepository::class.java)
                // The repository is looked up only when the use case is requested, so its untagged
                // binding must exist in the final container by then.
                val repository = directDI.Instance(nonInstanceKey, null)
                GetInsightsUrlUseCase(repository)
            }
            // Tag and override flag are null, so this is a plain untagged binding that follows the
            // module's override rule.
            Bind(null, null, provider)
            
            val token2 = object : TypeReference<ShouldShowMerchantInsightsNoticeUseCase>() {}.superType
            @Suppress("UNCHECKED_CAST")
            val jvmToken2 = typeToken(token2) as JVMTypeToken<ShouldShowMerchantInsightsNoticeUseCase>
            val typeTokenDelegate2 = GenericJVMTypeTokenDelegate(jvmToken2, ShouldShowMerchantInsightsNoticeUseCase::class.java)
            val provider2 = Provider(contextType, typeTokenDelegate2) {
                @Suppress("UNCHECKED_CAST")
                val nonInstanceType2 = typeToken(object : TypeReference<MerchantInsightsRepository>() {}.superType) as JVMTypeToken<MerchantInsightsRepository>
                val nonInstanceKey2 = GenericJVMTypeTokenDelegate(nonInstanceType2, MerchantInsightsRepository::class.java)
                val repository2 = directDI.Instance(nonInstanceKey2, null)
                ShouldShowMerchantInsightsNoticeUseCase(repository2)
            }
            Bind(null, null, provider2)
            
            val token3 = object : TypeReference<SetMerchantInsightsNoticeAcknowledgedUseCase>() {}.superType
            @Suppress("UNCHECKED_CAST")
            val jvmToken3 = typeToken(token3) as JVMTypeToken<SetMerchantInsightsNoticeAcknowledgedUseCase>
            val typeTokenDelegate3 = GenericJVMTypeTokenDelegate(jvmToken3, SetMerchantInsightsNoticeAcknowledgedUseCase::class.java)
            val provider3 = Provider(contextType, typeTokenDelegate3) {
                @Suppress("UNCHECKED_CAST")
                val nonInstanceType3 = typeToken(object : TypeReference<MerchantInsightsRepository>() {}.superType) as JVMTypeToken<MerchantInsightsRepository>
                val nonInstanceKey3 = GenericJVMTypeTokenDelegate(nonInstanceType3, MerchantInsightsRepository::class.java)
                val repository3 = directDI.Instance(nonInstanceKey3, null)
                SetMerchantInsightsNoticeAcknowledgedUseCase(repository3)
            }
            Bind(null, null, provider3)
        }
        module = createdModule
    }
}
