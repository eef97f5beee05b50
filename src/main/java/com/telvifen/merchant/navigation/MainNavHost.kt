/*
 * Builds the app's main navigation graph: one NavHost whose destinations map route strings, typed
 * arguments and deep-link patterns to screen content functions, with the landing flow added as a
 * nested graph. Before the graph, MainNavHost triggers the app-update check and the
 * notification-permission request, and shows the update dialog. Each destination's content
 * receives the shared NavHostController, and many also receive the NavBackStackEntry so they can
 * read their own arguments. Some deep links are registered once per supported country, using the
 * lazily built supportedCountries array.
 */
package com.telvifen.merchant.navigation

import android.Manifest
import androidx.compose.foundation.ScrollState
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavDeepLink
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.telvifen.base.compose.LaunchOnce
import com.telvifen.country.model.Country
import com.telvifen.merchant.compose.base.AppUpdateDialog
import com.telvifen.merchant.feature.landing.navigation.landingGraph
import com.telvifen.merchant.feature.product.ProductDetailsScreenV2
import com.telvifen.merchant.featuremanager.FeatureManager
import com.telvifen.merchant.presentation.feature.main.MainViewModel
import org.kodein.di.compose.localDI
import org.kodein.di.instance

private const val CONTACT_US_FORM_URL =
    "https://docs.google.com/forms/d/e/YOUR_FORM_ID/viewform"
/**
 * Built the first time countrySupportedDeepLinks runs, then reused for every later call; Kotlin's
 * default lazy is synchronized, so concurrent first reads still build it once.
 */
private val supportedCountries: Array<Country> by lazy { SupportedCountriesProvider() }

@Composable
internal fun ComposeProductDetailsScreen(
    mainViewModel: MainViewModel,
    navController: NavHostController,
    productId: String?
) {
    // A null id renders nothing at all, not an empty or error screen.
    productId?.let {
        ProductDetailsScreenV2(mainViewModel, navController, it)
    }
}

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun MainNavHost(
    modifier: Modifier = Modifier,
    navController: NavHostController,
    mainViewModel: MainViewModel,
    scaffoldState: ScaffoldState,
    scrollState: ScrollState
) {
    // featureManager is a delegated property on the local Kodein DI, so it is resolved when
    // walletContent first reads it, not when MainNavHost composes.
    val di = localDI()
    val featureManager: FeatureManager by di.instance()
    val notificationsPermissionState =
        rememberPermissionState(permission = Manifest.permission.POST_NOTIFICATIONS)
    LaunchOnce {
        // The number is passed to the view model unchanged; AppUpdateDialog below reads the view
        // model, so this call has to run for that dialog to have anything to show.
        mainViewModel.showAppUpdate(114)

        // The request is launched only when permission is not yet granted, so a user who already
        // allowed notifications sees no prompt.
        if (!notificationsPermissionState.status.isGranted) {
            notificationsPermissionState.launchPermissionRequest()
        }
    }
    // The dialog is composed beside the NavHost, not inside a destination, so it can appear over
    // whichever screen is current.
    AppUpdateDialog(mainViewModel)
    // The start destination must exist in this graph or NavHost throws; none of the composable
    // routes below is "landingGraph", so landingGraph(...) further down has to provide it.
    NavHost(
        navController = navController,
        route = "mainGraph",
        startDestination = "landingGraph",
        modifier = modifier.semantics {
            // MainNavHostSemantics receives the semantics receiver of the NavHost's modifier, so
            // whatever it sets applies to the whole host node.
            MainNavHostSemantics(this)
        }
    ) {
        composable(
            route = "info",
            deepLinks = deeplinks("info"),
        ) {
            // The route declares no launchFcmEvent argument, so this is null unless the entry's
            // arguments bundle happens to carry that key.
            val launchFcmEvent = it.arguments?.getString("launchFcmEvent")
            infoContent(
                navController = navController,
                launchFcmEvent = launchFcmEvent,
                backStackEntry = it
            )
        }
        composable(
            route = "web?url={url}",
            arguments = listOf(navArgument("url") { nullable = false })
        ) {
            webContent(navController, it)
        }

        composable(
            route = "contactUs",
            deepLinks = deeplinks("contactUs"),
        ) {
            contactUsContent(navController)
        }

        // Both ids are LongType, so the path segments must parse as longs: "orders/12/345" gives
        // userId 12 and orderId 345, while a non-numeric segment does not match this route.
        composable(
            route = "orders/{userId}/{orderId}",
            arguments = listOf(
                navArgument("userId") { type = NavType.LongType },
                navArgument("orderId") { type = NavType.LongType })
            ,
            deepLinks = deeplinks("orders/{userId}/{orderId}")

        ) {
            orderDetailsContent(navController, it)
        }

        // Four deep-link shapes lead to the same screen. {market} is not declared as an argument,
        // so for "x/products/42" it is captured as an extra string next to productId "42", and the
        // screen only uses productId.
        composable(
            route = "product/{productId}",
            arguments = listOf(navArgument("productId") {
                nullable = false
            }),
            deepLinks = deeplinks("products/{productId}") +
                deeplinks("product-details/{productId}") +
                deeplinks("{market}/products/{productId}") +
                deeplinks("{market}/product-details/{productId}")
        ) {
            productContent(mainViewModel, navController, it)
        }

        // Both values are path segments, so a productName containing "/" must be URL-encoded by
        // the caller or the route will not match.
        composable(
            route = "reviewProduct/{productId}/{productName}",
            arguments = listOf(navArgument("productId") {
                nullable = false
            }, navArgument("productName") {
                nullable = false
            })
        ) {
            reviewProductContent(navController, it)
        }

        composable(
            route = "search/term/{searchTerm}",
            arguments = listOf(navArgument("searchTerm") {
                nullable = false
            })
        ) {
            searchTermContent(navController, it)
        }

        composable(
            route = "web?url={url}",
            arguments = listOf(
                navArgument("url") { nullable = false }
            )
        ) {
            webContent2(navController, it)
        }

        // storeProvider and linkingCode are undeclared query arguments, so each is optional and,
        // when present, read as a plain string.
        composable(
            route = "stores?storeProvider={storeProvider}&linkingCode={linkingCode}",
            deepLinks = listOf(navDeepLink(TelvifenIntegrationDeepLink))
        ) {
            storesContent(navController, it)
        }

        composable("dukan/options") {
            dukanOptionsContent(navController)
        }

        composable("dukan/products") {
            dukanProductsContent(navController)
        }

        composable("dukan/settings") {
            dukanSettingsContent(navController)
        }

        composable("dukan/integrations") {
            dukanIntegrationsContent(navController)
        }

        // sku is not declared, so it reaches dukanProductDetailsContent through the entry as a
        // string path segment.
        composable("dukan/products/{sku}") {
            dukanProductDetailsContent(navController, it)
        }

        // With back press and outside taps disabled, this dialog closes only when its content
        // navigates away or pops itself.
        dialog(
            route = "stores-link-state/{state}",
            dialogProperties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false
            )
        ) {
            storesLinkStateContent(navController, it)
        }

        // timeoutInSeconds is an undeclared query argument, so it may be missing and, when
        // present, arrives as a string, not a number.
        dialog(
            route = "customer-feedback-prompt/{questionnaireName}?timeoutInSeconds={timeoutInSeconds}",
            dialogProperties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false
            ),
        ) {
            customerFeedbackPromptContent(navController, it)
        }

        composable(
            route = "customer-feedback/{questionnaireName}",
            arguments = listOf(navArgument("questionnaireName") {
                nullable = false
            })
        ) {
            customerFeedbackContent(navController, it)
        }

        composable("courses") {
            coursesContent(navController)
        }
        // For segment "learning-center/{courseId}" the links cover the bare path plus one path per
        // country; with countries whose isoCode2 are A and B, that adds
        // "A/learning-center/{courseId}" and "B/learning-center/{courseId}".
        composable(
            route = "courses/{courseId}",
            arguments = listOf(navArgument("courseId") {
                nullable = false
            }),
            deepLinks = countrySupportedDeepLinks("learning-center/{courseId}")
        ) {
            courseDetailsContent(navController, it)
        }
        composable(
            route = "category/{categoryId}/products",
            arguments = listOf(navArgument("categoryId") {
                nullable = false
            }),
            deepLinks = countrySupportedDeepLinks("products/category/{categoryId}")
        ) {
            categoryProductsContent(navController, it)
        }
        // This route and the third-level one below have no deep links, so they are reached only
        // through navigate calls inside the app.
        composable(
            route = "category/{categoryId}/secondLevel/products",
            arguments = listOf(navArgument("categoryId") {
                nullable = false
            }),
        ) {
            secondLevelCategoryProductsContent(navController, it)
        }
        composable(
            route = "category/{categoryId}/thirdLevel/products",
            arguments = listOf(navArgument("categoryId") {
                nullable = false
            }),
        ) {
            thirdLevelCategoryProductsContent(navController, it)
        }

        // The deep-link query names differ from the route's argument names: category maps to
        // searchCategory, sorting to ordering, currentPage to page and q to term. categoryId and
        // secondProductDiscountOnly are never filled from the link; the flag, read as a Boolean,
        // is then false.
        composable(
            route = "search/category/{searchCategory}?categoryId={categoryId}&ordering={ordering}&page={page}&term={term}&secondProductDiscountOnly={secondProductDiscountOnly}",
            deepLinks = deeplinks("category-products?category={searchCategory}&sorting={ordering}&currentPage={page}&q={term}"),
            arguments = listOf(
                navArgument("searchCategory") { nullable = false },
                navArgument("categoryId") { nullable = true },
                navArgument("ordering") { nullable = true },
                navArgument("page") { nullable = true },
                navArgument("term") { nullable = true },
                navArgument("secondProductDiscountOnly") { type = NavType.BoolType; defaultValue = false },
            )
        ) {
            searchCategoryContent(navController, it)
        }
        // Unlike most destinations, search also gets the MainViewModel, which the content can use
        // to share state with the host.
        composable("search") {
            searchContent(navController, mainViewModel)
        }
        composable("profile") {
            profileContent(navController)
        }
        composable(
            route = "wallet",
            deepLinks = deeplinks("wallet")
        ) {
            // Wallet is the only destination here that is given the FeatureManager, so that is
            // where the DI lookup above first happens.
            walletContent(navController, featureManager)
        }

        composable(
            route = "withdrawal/{walletCurrencyIsoCode}",
            arguments = listOf(navArgument("walletCurrencyIsoCode") {
                type = NavType.StringType
            }),
        ) {
            withdrawalContent(navController, it)
        }

        // Unlike dynamic-incentive below, this destination also accepts country-prefixed links.
        composable(
            route = "incentive-program",
            deepLinks = countrySupportedDeepLinks("incentive-program")
        ) {
            incentiveProgramContent(navController)
        }

        composable(
            route = "dynamic-incentive",
            deepLinks = deeplinks("dynamic-incentive")
        ) {
            dynamicIncentiveContent(navController)
        }

        composable("checkout") {
            checkoutContent(navController)
        }

        composable("customer-details") {
            customerDetailsContent(navController)
        }

        composable("cart") {
            cartContent(navController)
        }

        // tab is nullable with no default, so a plain "catalog" navigation reaches the content
        // with a null tab.
        composable(
            route = "catalog?tab={tab}",
            arguments = listOf(navArgument("tab") { nullable = true }),
        ) {
            catalogContent(navController, it)
        }

        // The deep link carries no term, so opening this screen from a link always yields a null
        // term; only in-app navigation can prefill it.
        composable(
            route = "request-new-product?term={term}",
            deepLinks = deeplinks("request-new-product"),
            arguments = listOf(navArgument("term") { nullable = true })
        ) {
            requestNewProductContent(navController, it)
        }

        composable("privacy-policy") {
            privacyPolicyContent(navController)
        }

        composable("delete") {
            deleteContent(navController)
        }

        // isDismissible has no type here, so it is a nullable string, while the questionnaire
        // route below reads the same name as a Boolean.
        composable(
            route = "preferences?isDismissible={isDismissible}",
            arguments = listOf(
                navArgument("isDismissible") { nullable = true }
            )
        ) {
            preferencesContent(navController, it)
        }

        composable("onboarding-guide") {
            onboardingGuideContent(navController)
        }

        composable("activation-progress") {
            activationProgressContent(navController)
        }

        // The nested landing graph is the only part given the scaffold and scroll state, and it
        // supplies the start destination.
        landingGraph(mainViewModel, navController, scaffoldState, scrollState)

        composable(
            route = "questionnaire/{name}?isDismissible={isDismissible}",
            arguments = listOf(
                navArgument("name") { type = NavType.StringType },
                navArgument("isDismissible") {
                    type = NavType.BoolType
                }
            )
        ) {
            questionnaireContent(navController = navController, navBackStackEntry = it)
        }

        dialog(
            route = "opt-in-dialog",
            dialogProperties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false
            )
        ) {
            optInDialogContent(navController = navController)
        }

        // stepCount is IntType, so "opt-in-complete-profile?stepCount=2" gives 2; a value that is
        // not an integer fails to parse.
        composable(
            route = "opt-in-complete-profile?stepCount={stepCount}",
            arguments = listOf(
                navArgument("stepCount") { type = NavType.IntType }
            )
        ) {
            optInCompleteProfileContent(navController = navController, backStackEntry = it)
        }

        composable(
            route = "opt-in-phone-input?stepCount={stepCount}",
            arguments = listOf(
                navArgument("stepCount") { type = NavType.IntType }
            )
        ) {
            optInPhoneInputContent(navController = navController, backStackEntry = it)
        }

        // The two timestamps and the check code are plain string path segments, so any "/" in them
        // must be encoded before navigating.
        composable(
            route = "opt-in-phone-verification/{sendDateTime}/{expiryDateTime}/{checkCode}?stepCount={stepCount}",
            arguments = listOf(
                navArgument("stepCount") { type = NavType.IntType },
                navArgument("sendDateTime") { type = NavType.StringType },
                navArgument("expiryDateTime") { type = NavType.StringType },
                navArgument("checkCode") { type = NavType.StringType },
            )
        ) {
            optInPhoneVerificationContent(navController = navController, backStackEntry = it)
        }

        // The opt-in dialogs share the non-dismissable properties, so each result dialog's content
        // decides where the flow goes next.
        dialog(
            route = "opt-in-success-dialog",
            dialogProperties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false
            )
        ) {
            optInSuccessDialogContent(navController = navController)
        }

        dialog(
            route = "opt-in-partially-verified-success-dialog",
            dialogProperties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false
            )
        ) {
            optInPartiallyVerifiedSuccessDialogContent(navController = navController)
        }

        dialog(
            route = "opt-in-error-dialog",
            dialogProperties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false
            )
        ) {
            optInErrorDialogContent(navController = navController)
        }

        // The deep link uses the same query shape as the route, so a link without topic opens the
        // screen with a null topic.
        composable(
            route = "notification-center?topic={topic}",
            arguments = listOf(
                navArgument("topic") {
                    type = NavType.StringType
                    nullable = true
                }
            ),
            deepLinks = deeplinks("notification-center?topic={topic}")
        ) {
            notificationCenterContent(navController = navController, backStackEntry = it)
        }

        // No arguments or deep links, so merchant insights opens only by navigating to this exact
        // route.
        composable("merchant-insights") {
            merchantInsightsContent(navController = navController)
        }
    }
}

// Plain deep links plus one set per supported country code prefix.
private fun countrySupportedDeepLinks(segment: String): List<NavDeepLink> =
    deeplinks(segment) + supportedCountries.map { supportedCountry ->
        deeplinks("${supportedCountry.isoCode2}/$segment")
    }.flatten()
