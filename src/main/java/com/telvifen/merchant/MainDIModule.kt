/*
 * Builds the application's main Kodein dependency module by importing the bindings of data,
 * domain, infrastructure and feature modules, then adding the few bindings that tie those layers
 * to this app: the data and domain dispatchers, the URL provider, the activity class used for
 * notifications, the info content source and the startup initializer. Nothing is created when the
 * module is defined. Kodein runs each binding's lambda only when something retrieves that type, so
 * one module may depend on types bound in another whatever the import order. Any container that
 * imports this module must also be able to supply a Context, which the info content source
 * retrieves.
 */
package com.telvifen.merchant

import android.content.Context
import com.telvifen.authentication.AuthenticationDI
import com.telvifen.authtoken.AuthTokenDI
import com.telvifen.checkout.infrastructure.CheckoutInfrastructureDI
import com.telvifen.core.dispatcher.DataDispatcher
import com.telvifen.core.dispatcher.DomainDispatcher
import com.telvifen.deviceinfo.infrastructure.DeviceInfoInfrastructureDI
import com.telvifen.downloadmanager.DownloadManagerDI
import com.telvifen.experience.provinces.di.ProvincesDI
import com.telvifen.merchant.announcement.infrastructure.AnnouncementsInfrastructureDI
import com.telvifen.merchant.auth.data.di.AuthDataDI
import com.telvifen.merchant.auth.domain.di.AuthDomainDI
import com.telvifen.merchant.cart.domain.di.CartDomainDI
import com.telvifen.merchant.cart.infrastructure.CartInfrastructureDI
import com.telvifen.merchant.categories.infrastructure.CategoriesDI
import com.telvifen.merchant.countries.domain.di.CountriesDomainDI
import com.telvifen.merchant.countries.infrastructure.CountriesDI
import com.telvifen.merchant.country.preferences.di.CountryPreferencesDI
import com.telvifen.merchant.customerio.di.CustomerIoDI
import com.telvifen.merchant.data.customerfeedback.di.CustomerFeedbackDataDI
import com.telvifen.merchant.data.webview.di.WebViewDataDI
import com.telvifen.merchant.di.strings.CategoryStringsDI
import com.telvifen.merchant.domain.customerfeedback.di.CustomerFeedbackDomainDI
import com.telvifen.merchant.dukan.data.di.DukanDataDI
import com.telvifen.merchant.dukan.domain.di.DukanDomainDI
import com.telvifen.merchant.dukan.feature.di.DukanFeatureDI
import com.telvifen.merchant.dynamicincentive.data.di.DynamicIncentiveDataDI
import com.telvifen.merchant.dynamicincentive.domain.di.DynamicIncentiveDomainDI
import com.telvifen.merchant.dynamicincentive.feature.di.DynamicIncentiveFeatureDI
import com.telvifen.merchant.feature.activationprogress.di.ActivationProgressFeatureDI
import com.telvifen.merchant.feature.forgotpassword.di.ForgotPasswordDI
import com.telvifen.merchant.feature.incentiveprogram3.di.IncentiveProgram3FeatureDI
import com.telvifen.merchant.feature.landing.di.LandingFeatureDI
import com.telvifen.merchant.feature.learning.di.LearningFeatureDI
import com.telvifen.merchant.feature.lockedonyou.LockedOnYouDI
import com.telvifen.merchant.feature.login.di.LoginFeatureDI
import com.telvifen.merchant.feature.merchantinsights.di.MerchantInsightsFeatureDI
import com.telvifen.merchant.feature.onboardingguide.di.OnboardingGuideFeatureDI
import com.telvifen.merchant.feature.optin.di.OptInFeatureDI
import com.telvifen.merchant.feature.phonenumberinput.di.PhoneNumberInputFeatureDI
import com.telvifen.merchant.feature.phonenumberverification.di.PhoneNumberVerificationFeatureDI
import com.telvifen.merchant.feature.profileedit.di.ProfileEditFeatureDI
import com.telvifen.merchant.feature.recommendations.di.RecommendationsFeatureDI
import com.telvifen.merchant.feature.signup.di.SignupFeatureDI
import com.telvifen.merchant.feature.webview.WebViewDI
import com.telvifen.merchant.firebase.di.FirebaseDI
import com.telvifen.merchant.firebase.messaging.NotificationIntentActivity
import com.telvifen.merchant.freshchat.di.FreshchatDI
import com.telvifen.merchant.home.feature.di.HomeFeatureDI
import com.telvifen.merchant.incentiveprogram3.data.di.IncentiveProgram3DataDI
import com.telvifen.merchant.incentiveprogram3.domain.di.IncentiveProgram3DomainDI
import com.telvifen.merchant.info.infrastructure.InfoInfrastructureDI
import com.telvifen.merchant.info.infrastructure.api.InfoContentDataSource
import com.telvifen.merchant.leads.data.di.LeadsDataDI
import com.telvifen.merchant.leads.domain.di.LeadsDomainDI
import com.telvifen.merchant.learning.data.di.LearningDataDI
import com.telvifen.merchant.learning.domain.di.LearningDomainDI
import com.telvifen.merchant.localepreference.infrastructure.LocaleManagerDI
import com.telvifen.merchant.localization.StringsDI
import com.telvifen.merchant.marketstatus.data.di.MarketStatusDataDI
import com.telvifen.merchant.marketstatus.domain.di.MarketStatusDomainDI
import com.telvifen.merchant.merchantinsights.data.di.MerchantInsightsDataDI
import com.telvifen.merchant.merchantinsights.domain.di.MerchantInsightsDomainDI
import com.telvifen.merchant.mixpanel.MixpanelDI
import com.telvifen.merchant.notificationcenter.data.di.NotificationCenterDataDI
import com.telvifen.merchant.notificationcenter.domain.di.NotificationCenterDomainDI
import com.telvifen.merchant.onboarding.data.di.OnboardingDataDI
import com.telvifen.merchant.onboarding.domain.di.OnboardingDomainDI
import com.telvifen.merchant.persistence.SettingsDI
import com.telvifen.merchant.presentation.feature.allcategories.di.AllCategoriesPresentationDI
import com.telvifen.merchant.presentation.feature.cart.CartDI
import com.telvifen.merchant.presentation.feature.categories.di.CategoriesPresentationDI
import com.telvifen.merchant.presentation.feature.checkout.CheckoutDI
import com.telvifen.merchant.presentation.feature.customerfeedback.di.CustomerFeedbackFeatureDI
import com.telvifen.merchant.presentation.feature.deactivateaccount.di.DeactivateAccountFeatureDI
import com.telvifen.merchant.presentation.feature.explore.ExploreViewModelDI
import com.telvifen.merchant.presentation.feature.favourites.FavouritesDI
import com.telvifen.merchant.presentation.feature.info.InfoDI
import com.telvifen.merchant.presentation.feature.main.di.MainFeatureDI
import com.telvifen.merchant.presentation.feature.notificationcenter.di.NotificationCenterFeatureDI
import com.telvifen.merchant.presentation.feature.onboarding.OnBoardingDI
import com.telvifen.merchant.presentation.feature.orderdetails.di.OrderDetailsDI
import com.telvifen.merchant.presentation.feature.orders.di.OrdersDI
import com.telvifen.merchant.presentation.feature.preference.PreferenceDI
import com.telvifen.merchant.presentation.feature.products.ProductsDI
import com.telvifen.merchant.presentation.feature.requestnewproduct.RequestNewProductDI
import com.telvifen.merchant.presentation.feature.search.SearchDI
import com.telvifen.merchant.presentation.feature.splash.SplashDI
import com.telvifen.merchant.presentation.feature.wallet.WalletDI
import com.telvifen.merchant.product.data.di.ProductDataDI
import com.telvifen.merchant.product.domain.di.ProductDomainDI
import com.telvifen.merchant.productrecommendation.data.di.ProductRecommendationDataDI
import com.telvifen.merchant.productrecommendation.domain.di.ProductRecommendationDomainDI
import com.telvifen.merchant.productreview.data.di.ProductReviewDataDI
import com.telvifen.merchant.productreview.domain.di.ProductReviewDomainDI
import com.telvifen.merchant.productreview.feature.di.ProductReviewFeatureDI
import com.telvifen.merchant.profile.infrastructure.ProfileInfrastructureDI
import com.telvifen.merchant.profitabilitycalculator.data.di.ProfitabilityCalculatorDataDI
import com.telvifen.merchant.profitabilitycalculator.domain.di.ProfitabilityCalculatorDomainDI
import com.telvifen.merchant.quantitydiscount.data.di.QuantityDiscountDataDI
import com.telvifen.merchant.quantitydiscount.domain.di.QuantityDiscountDomainDI
import com.telvifen.merchant.questionnaire.data.di.QuestionnaireDataDI
import com.telvifen.merchant.questionnaire.domain.di.QuestionnaireDomainDI
import com.telvifen.merchant.questionnaire.presentation.di.QuestionnaireFeatureDI
import com.telvifen.merchant.recaptcha.ReCaptchaDI
import com.telvifen.merchant.recommendations.data.di.RecommendationsDataDI
import com.telvifen.merchant.recommendations.domain.di.RecommendationsDomainDI
import com.telvifen.merchant.search.domain.di.SearchDomainDI
import com.telvifen.merchant.search.infrastructure.SearchInfrastructureDI
import com.telvifen.merchant.smartlook.SmartlookDI
import com.telvifen.merchant.stores.data.di.StoresDataDI
import com.telvifen.merchant.stores.domain.di.StoresDomainDI
import com.telvifen.merchant.stores.feature.StoresDI
import com.telvifen.merchant.tracking.TrackingDI
import com.telvifen.merchant.user.UserDI
import com.telvifen.merchant.user.data.di.UserDataDI
import com.telvifen.merchant.user.domain.di.UserDomainDI
import com.telvifen.merchant.userfeatures.di.UserFeaturesDI
import com.telvifen.merchant.version.VersioningDI
import com.telvifen.merchant.wallet.feature.di.WalletFeatureDI
import com.telvifen.merchant.wallet.infrastructure.WalletInfrastructureDI
import com.telvifen.merchant.withdrawals.data.di.WithdrawalsDataDI
import com.telvifen.merchant.withdrawals.domain.di.WithdrawalsDomainDI
import com.telvifen.merchant.withdrawals.feature.di.WithdrawalFeatureDI
import com.telvifen.network.UrlProvider
import com.telvifen.network.UrlProviderImpl
import com.telvifen.network.dependencies.NetworkDependenciesDI
import com.telvifen.network.di.NetworkDI
import com.telvifen.order.infrastructure.OrderInfrastructureDI
import com.telvifen.product.ProductDI
import com.telvifen.productrequest.infrastructure.ProductRequestInfrastructureDI
import com.telvifen.merchant.dispatcher.AppDataDispatcher
import com.telvifen.merchant.dispatcher.AppDomainDispatcher
import com.telvifen.merchant.feature.info.SimpleContentDataSource
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.bindProvider
import org.kodein.di.bindSingleton
import org.kodein.di.instance
import org.kodein.di.provider

/**
 * Because this is a Kotlin object, the module is built once, when MainDIModule is first accessed,
 * and every container that imports MainDIModule.module receives that same Module instance.
 */
object MainDIModule {

    /**
     * Kodein identifies a module by this name and, by default, rejects a second import of a module
     * with the same name into one container. It also rejects two bindings for the same type unless
     * overriding is allowed, so a type must be bound in only one of these imports. The blank lines
     * split the imports into two groups for reading only, since bindings are looked up at
     * retrieval time. Two different SettingsDI objects are imported. The persistence one uses its
     * simple name and the settings screen one its full path, so the names don't clash. MessageDI
     * has no import line, so it resolves from this package.
     */
    val module = DI.Module("Main app Module") {
        import(CountryPreferencesDI.module)
        import(CountriesDI.module)
        import(CountriesDomainDI.module)
        import(OrderInfrastructureDI.module)
        import(AuthenticationDI.module)
        import(NetworkDependenciesDI.module)
        import(NetworkDI.module)
        import(FirebaseDI.module)
        import(FreshchatDI.module)
        import(MixpanelDI.module)
        import(SmartlookDI.module)
        import(ProductDI.module)
        import(UserDI.module)
        import(CategoriesDI.module)
        import(SearchInfrastructureDI.module)
        import(WalletInfrastructureDI.module)
        import(CartInfrastructureDI.module)
        import(CheckoutDI.module)
        import(InfoInfrastructureDI.module)
        import(CheckoutInfrastructureDI.module)
        import(StringsDI.module)
        import(ProductRequestInfrastructureDI.module)
        import(LocaleManagerDI.module)
        import(DownloadManagerDI.module)
        import(TrackingDI.module)
        import(MessageDI.module)
        import(AnnouncementsInfrastructureDI.module)
        import(ProfileInfrastructureDI.module)
        import(VersioningDI.module)
        import(AuthTokenDI.module)
        import(SettingsDI.module)
        import(QuestionnaireDataDI.module)
        import(QuestionnaireDomainDI.module)
        import(CustomerIoDI.module)
        import(AuthDomainDI.module)
        import(AuthDataDI.module)
        import(ProfitabilityCalculatorDomainDI.module)
        import(ProfitabilityCalculatorDataDI.module)
        import(UserDomainDI.module)
        import(UserDataDI.module)
        import(WebViewDataDI.module)
        import(ProductDomainDI.module)
        import(ProductDataDI.module)
        import(IncentiveProgram3DomainDI.module)
        import(IncentiveProgram3DataDI.module)
        import(IncentiveProgram3FeatureDI.module)
        import(LearningDomainDI.module)
        import(LearningDataDI.module)
        import(LearningFeatureDI.module)
        import(StoresDI.module)
        import(WithdrawalsDataDI.module)
        import(WithdrawalsDomainDI.module)
        import(WithdrawalFeatureDI.module)
        import(WalletFeatureDI.module)
        import(DukanDataDI.module)
        import(DukanDomainDI.module)
        import(DukanFeatureDI.module)
        import(DynamicIncentiveDomainDI.module)
        import(DynamicIncentiveDataDI.module)
        import(DynamicIncentiveFeatureDI.module)
        import(SearchDomainDI.module)
        import(RecommendationsDomainDI.module)
        import(RecommendationsDataDI.module)
        import(RecommendationsFeatureDI.module)
        import(StoresDomainDI.module)
        import(StoresDataDI.module)
        import(DeviceInfoInfrastructureDI.module)
        import(ProductReviewDomainDI.module)
        import(ProductReviewDataDI.module)
        import(OnboardingDomainDI.module)
        import(OnboardingDataDI.module)
        import(MarketStatusDomainDI.module)
        import(MarketStatusDataDI.module)
        import(ProvincesDI.module)
        import(QuantityDiscountDataDI.module)
        import(QuantityDiscountDomainDI.module)
        import(CustomerFeedbackDataDI.module)
        import(CustomerFeedbackDomainDI.module)
        import(LeadsDataDI.module)
        import(LeadsDomainDI.module)
        import(NotificationCenterDomainDI.module)
        import(NotificationCenterDataDI.module)
        import(ProductRecommendationDomainDI.module)
        import(ProductRecommendationDataDI.module)
        import(MerchantInsightsDataDI.module)
        import(MerchantInsightsDomainDI.module)
        import(ReCaptchaDI.module)


        import(MainFeatureDI.module)
        import(SplashDI.module)
        import(LandingFeatureDI.module)
        import(com.telvifen.merchant.presentation.feature.settings.di.SettingsDI.module)
        import(ProductsDI.module)
        import(WalletDI.module)
        import(SearchDI.module)
        import(OrdersDI.module)
        import(InfoDI.module)
        import(OnBoardingDI.module)
        import(CategoriesPresentationDI.module)
        import(ExploreViewModelDI.module)
        import(RequestNewProductDI.module)
        import(AllCategoriesPresentationDI.module)
        import(UserFeaturesDI.module)
        import(PreferenceDI.module)
        import(FavouritesDI.module)
        import(LockedOnYouDI.module)
        import(CartDI.module)
        import(CartDomainDI.module)
        import(OrderDetailsDI.module)
        import(QuestionnaireFeatureDI.module)
        import(SignupFeatureDI.module)
        import(PhoneNumberVerificationFeatureDI.module)
        import(ForgotPasswordDI.module)
        import(ProfileEditFeatureDI.module)
        import(LoginFeatureDI.module)
        import(CategoryStringsDI.module)
        import(PhoneNumberInputFeatureDI.module)
        import(OptInFeatureDI.module)
        import(HomeFeatureDI.module)
        import(WebViewDI.module)
        import(ProductReviewFeatureDI.module)
        import(OnboardingGuideFeatureDI.module)
        import(ActivationProgressFeatureDI.module)
        import(CustomerFeedbackFeatureDI.module)
        import(NotificationCenterFeatureDI.module)
        import(MerchantInsightsFeatureDI.module)
        import(DeactivateAccountFeatureDI.module)

        // The singleton lambda runs at most once per container, on the first retrieval, and every
        // later request for DataDispatcher gets that same reference. AppDataDispatcher is named
        // rather than constructed, so the binding exposes an existing value under the
        // DataDispatcher type.
        bindSingleton<DataDispatcher> { AppDataDispatcher }
        // The domain-layer counterpart: any request for DomainDispatcher receives
        // AppDomainDispatcher. Because the two dispatchers are bound under separate types, a class
        // can ask for either one by type alone, without a tag.
        bindSingleton<DomainDispatcher> { AppDomainDispatcher }
        // A provider runs its lambda on every retrieval, so each request for UrlProvider builds a
        // new UrlProviderImpl. Kotlin infers the type passed to instance() from the
        // UrlProviderImpl constructor parameter. That type must be bound somewhere in the final
        // container. If it isn't, the build still succeeds, and the lookup fails with Kodein's
        // not-found error the first time UrlProvider is requested.
        bind<UrlProvider>() with provider {
            UrlProviderImpl(instance())
        }

        // Code that knows only the NotificationIntentActivity interface learns the concrete
        // activity class through get(), which here returns MainActivity's Class. The anonymous
        // object holds no state, but as a provider binding it is created again on every retrieval,
        // so callers get a new instance on each request and shouldn't compare or cache instances
        // expecting a shared one. Pointing notifications at a different activity only needs this
        // return value changed.
        bind<NotificationIntentActivity>() with provider { object : NotificationIntentActivity {
            override fun get(): Class<MainActivity> = MainActivity::class.java
        } }

        // Each retrieval builds a new SimpleContentDataSource, passing it the Context that the
        // container resolves. The explicit instance<Context>() type argument makes the lookup
        // target Context exactly. If the container has no Context binding, the first request for
        // InfoContentDataSource fails, not container creation. A new data source is made per
        // request, so any state it holds is not shared between the classes that receive it.
        bindProvider<InfoContentDataSource> {
            SimpleContentDataSource(instance<Context>())
        }

        // With no explicit type, the bound type is inferred from the lambda result, so this
        // registers AppInitializer as a provider that makes a new instance on every retrieval. It
        // receives the container itself through di rather than individual dependencies. It can
        // therefore retrieve what it needs when its own code runs, after all the imported bindings
        // are in place, instead of when it is constructed.
        bindProvider {
            AppInitializer(di)
        }
    }
}
