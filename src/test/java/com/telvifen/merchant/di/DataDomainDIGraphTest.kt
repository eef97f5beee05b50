package com.telvifen.merchant.di

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.telvifen.core.dispatcher.DataDispatcher
import com.telvifen.core.dispatcher.DomainDispatcher
import com.telvifen.deviceinfo.infrastructure.DeviceInfoInfrastructureDI
import com.telvifen.downloadmanager.DownloadManagerDI
import com.telvifen.merchant.MessageDI
import com.telvifen.merchant.auth.domain.di.AuthDomainDI
import com.telvifen.merchant.countries.domain.di.CountriesDomainDI
import com.telvifen.merchant.country.preferences.di.CountryPreferencesDI
import com.telvifen.merchant.customerio.di.CustomerIoDI
import com.telvifen.merchant.data.customerfeedback.di.CustomerFeedbackDataDI
import com.telvifen.merchant.di.strings.CategoryStringsDI
import com.telvifen.merchant.dispatcher.AppDataDispatcher
import com.telvifen.merchant.dispatcher.AppDomainDispatcher
import com.telvifen.merchant.domain.customerfeedback.di.CustomerFeedbackDomainDI
import com.telvifen.merchant.dukan.domain.di.DukanDomainDI
import com.telvifen.merchant.dynamicincentive.domain.di.DynamicIncentiveDomainDI
import com.telvifen.merchant.feature.merchantinsights.di.MerchantInsightsFeatureDI
import com.telvifen.merchant.firebase.messaging.FirebaseMessageHandler
import com.telvifen.merchant.firebase.messaging.FirebaseTokenHandler
import com.telvifen.merchant.feature.onboardingguide.di.OnboardingGuideFeatureDI
import com.telvifen.merchant.incentiveprogram3.domain.di.IncentiveProgram3DomainDI
import com.telvifen.merchant.info.infrastructure.InfoInfrastructureDI
import com.telvifen.merchant.leads.domain.di.LeadsDomainDI
import com.telvifen.merchant.learning.data.di.LearningDataDI
import com.telvifen.merchant.learning.domain.di.LearningDomainDI
import com.telvifen.merchant.localepreference.infrastructure.LocaleManagerDI
import com.telvifen.merchant.localization.StringsDI
import com.telvifen.merchant.marketstatus.data.di.MarketStatusDataDI
import com.telvifen.merchant.marketstatus.domain.di.MarketStatusDomainDI
import com.telvifen.merchant.merchantinsights.domain.di.MerchantInsightsDomainDI
import com.telvifen.merchant.mixpanel.MixpanelDI
import com.telvifen.merchant.notificationcenter.domain.di.NotificationCenterDomainDI
import com.telvifen.merchant.onboarding.data.di.OnboardingDataDI
import com.telvifen.merchant.productrecommendation.domain.di.ProductRecommendationDomainDI
import com.telvifen.merchant.productreview.domain.di.ProductReviewDomainDI
import com.telvifen.merchant.productreview.feature.di.ProductReviewFeatureDI
import com.telvifen.merchant.profitabilitycalculator.domain.di.ProfitabilityCalculatorDomainDI
import com.telvifen.merchant.quantitydiscount.data.di.QuantityDiscountDataDI
import com.telvifen.merchant.quantitydiscount.domain.di.QuantityDiscountDomainDI
import com.telvifen.merchant.questionnaire.domain.di.QuestionnaireDomainDI
import com.telvifen.merchant.recaptcha.ReCaptchaDI
import com.telvifen.merchant.smartlook.SmartlookDI
import com.telvifen.merchant.stores.domain.di.StoresDomainDI
import com.telvifen.merchant.tracking.TrackingDI
import com.telvifen.merchant.user.UserDI
import com.telvifen.merchant.user.domain.di.UserDomainDI
import com.telvifen.merchant.version.VersioningDI
import com.telvifen.merchant.withdrawals.domain.di.WithdrawalsDomainDI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.DI
import org.kodein.di.android.androidCoreModule
import org.kodein.di.bindSet
import org.kodein.di.bindSingleton
import org.kodein.di.direct
import org.robolectric.RobolectricTestRunner

/**
 * Builds the Kodein graph from the modules MainDIModule imports that are in the build (MainDIModule
 * itself is not: its UI modules are missing), with the bindings TelvifenApp and MainDIModule add,
 * and gets every repository and use case bound there.
 */
@RunWith(RobolectricTestRunner::class)
class DataDomainDIGraphTest {

    /**
     * Bound only by modules that are not in the build yet: they need com.telvifen.network,
     * authtoken, product or order classes, the settings library's no-arg factory (SettingsDI) or
     * UI presenters. A lookup may fail only for want of one of these.
     */
    private val boundOutsideTheBuild = setOf(
        "Settings", "FeatureManager", "InfoContentDataSource", "AuthRepository", "UserRepository",
        "CountriesRepository", "DukanRepository", "DynamicIncentiveRepository", "IncentiveProgramRepository",
        "LeadsRepository", "MerchantInsightsRepository", "NotificationCenterRepository",
        "ProductRecommendationRepository", "ProductReviewRepository", "ProfitabilityCalculatorRepository",
        "QuestionnaireRepository", "StoresRepository", "WithdrawalsRepository",
    )

    @Test
    fun everyBoundRepositoryAndUseCaseResolves() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val di = DI {
            import(androidCoreModule(app))
            // Declared by FirebaseDI (not in the build yet); CustomerIoDI adds to them.
            bindSet<FirebaseTokenHandler>()
            bindSet<FirebaseMessageHandler>()
            listOf(
                CountryPreferencesDI.module, CountriesDomainDI.module, MixpanelDI.module, SmartlookDI.module,
                UserDI.module, InfoInfrastructureDI.module, StringsDI.module, LocaleManagerDI.module,
                DownloadManagerDI.module, TrackingDI.module, MessageDI.module, VersioningDI.module,
                QuestionnaireDomainDI.module, CustomerIoDI.module, AuthDomainDI.module,
                ProfitabilityCalculatorDomainDI.module, UserDomainDI.module, IncentiveProgram3DomainDI.module,
                LearningDomainDI.module, LearningDataDI.module, WithdrawalsDomainDI.module, DukanDomainDI.module,
                DynamicIncentiveDomainDI.module, StoresDomainDI.module, DeviceInfoInfrastructureDI.module,
                ProductReviewDomainDI.module, OnboardingDataDI.module, MarketStatusDomainDI.module,
                MarketStatusDataDI.module, QuantityDiscountDataDI.module, QuantityDiscountDomainDI.module,
                CustomerFeedbackDataDI.module, CustomerFeedbackDomainDI.module, LeadsDomainDI.module,
                NotificationCenterDomainDI.module, ProductRecommendationDomainDI.module,
                MerchantInsightsDomainDI.module, ReCaptchaDI.module, CategoryStringsDI.module,
                ProductReviewFeatureDI.module, OnboardingGuideFeatureDI.module, MerchantInsightsFeatureDI.module,
            ).forEach { import(it) }
            bindSingleton<DataDispatcher> { AppDataDispatcher }
            bindSingleton<DomainDispatcher> { AppDomainDispatcher }
        }

        val keys = di.container.tree.bindings.keys.filter { key ->
            key.type.simpleDispString().let { it.endsWith("Repository") || it.endsWith("UseCase") }
        }
        assertTrue(keys.size > 90)
        val unexpected = keys.mapNotNull { key ->
            when (val error = runCatching { di.direct.Instance(key.type, key.tag) }.exceptionOrNull()) {
                null -> null
                is DI.NotFoundException ->
                    if (error.key.type.simpleDispString() in boundOutsideTheBuild) null
                    else "${key.type.simpleDispString()}: ${error.message?.lineSequence()?.first()}"
                else -> "${key.type.simpleDispString()}: $error"
            }
        }
        assertEquals(emptyList<String>(), unexpected)
    }
}
