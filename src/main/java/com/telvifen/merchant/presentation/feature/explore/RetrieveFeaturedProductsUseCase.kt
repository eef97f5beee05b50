/*
 * Builds the explore screen's sections, each pairing a CategoryDetails with its first page of
 * products. invoke reads the user locale and puts five fixed top sections ahead of one section per
 * category. It then loads the sections one at a time through concatWithVariants, which picks a
 * loader by section type, and drops sections that come back empty. The locked, featured and
 * pre-order loaders zip the product data with cart contents and linked-store status. The featured
 * and pre-order loaders also add a SKU-availability flag. Locked and pre-order loading, and the
 * store lookup, fall back to an empty list or false when they fail.
 */
package com.telvifen.merchant.presentation.feature.explore

import com.badoo.reaktive.maybe.defaultIfEmpty
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.asMaybe
import com.badoo.reaktive.single.map
import com.telvifen.merchant.localepreference.domain.model.Locale
import com.telvifen.merchant.presentation.model.DisplayableVariant
import com.telvifen.merchant.search.domain.model.SearchSorting
import com.telvifen.merchant.search.domain.model.SearchTerm
import com.telvifen.product.domain.model.Category
import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.maybe.asSingleOrError
import com.badoo.reaktive.observable.concatMapSingle
import com.badoo.reaktive.observable.filter
import com.badoo.reaktive.observable.firstOrDefault
import com.badoo.reaktive.observable.toList
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.flatten
import com.badoo.reaktive.single.onErrorReturnValue
import com.badoo.reaktive.single.zip
import com.telvifen.merchant.cart.domain.CartUseCase
import com.telvifen.merchant.countries.domain.GetSelectedCountryUseCase
import com.telvifen.merchant.featuremanager.FeatureManager
import com.telvifen.merchant.filter.domain.model.ProductFilter
import com.telvifen.merchant.localepreference.domain.LocaleManager
import com.telvifen.merchant.presentation.base.isVariantInCart
import com.telvifen.merchant.presentation.model.transform
import com.telvifen.merchant.product.domain.GetLockedProductsUseCase
import com.telvifen.merchant.product.domain.GetPreOrderProductsUseCase
import com.telvifen.merchant.product.domain.entity.Product
import com.telvifen.merchant.recommendations.domain.interactor.GetProductRecommendationsUseCase
import com.telvifen.merchant.recommendations.domain.interactor.filterOutProductRecommendations
import com.telvifen.merchant.recommendations.domain.interactor.runIf
import com.telvifen.merchant.stores.domain.interactor.HasLinkedStoresUseCase
import com.telvifen.merchant.tracking.AppTracker
import com.telvifen.merchant.tracking.trackError
import com.telvifen.merchant.userfeatures.domain.interactor.UserFeaturesUseCase
import com.telvifen.product.domain.ProductsRepository
import com.telvifen.product.domain.model.VariantGroup

/**
 * Pairs a loaded product list with its section, so the section and its products stay together
 * after the sections are merged. An error from the source Single is passed on unchanged.
 */
fun Single<List<DisplayableVariant>>.concatWithCategory(
    category: CategoryDetails,
): Single<Pair<CategoryDetails, List<DisplayableVariant>>> =
    this.map { products ->
        Pair(category, products)
    }.asMaybe().defaultIfEmpty(
        Pair(CategorySearchDetails.empty(), listOf()),
    )

/**
 * Converts every category to search details in the user's locale, keeping input order.
 */
fun List<Category>.toCategoryDetails(
    locale: Locale,
) : List<CategoryDetails> = this.map { category -> category.transform(locale) }

/**
 * The search term and the title both use the locale's name. The request is fixed at page 1, size
 * 10, sorted by INTRODUCED_AT. Both when blocks are expressions, so adding a Locale value will not
 * compile until both handle it.
 */
private fun Category.transform(
    locale: Locale,
) : CategorySearchDetails {
    val category = this.id
    val searchTerm = SearchTerm(
        commercialCategoryId = category,
        term = when (locale) {
            Locale.English -> this.englishName
            Locale.Arabic -> this.arabicName
        },
    )
    val page = 1
    val pageSize = 10
    val sortBy = SearchSorting.INTRODUCED_AT
    val displayName = when (locale) {
        Locale.English -> this.englishName
        Locale.Arabic -> this.arabicName
    }

    return CategorySearchDetails(
        searchTerm = searchTerm,
        page = page,
        pageSize = pageSize,
        sortBy = sortBy,
        title = displayName,
    )
}

class RetrieveFeaturedProductsUseCase(
  private val appTracker: AppTracker,
  private val localeManager: LocaleManager,
  private val searchProducts: SearchProductsUseCase,
  private val cartUseCase: CartUseCase,
  private val getPreOrderProducts: GetPreOrderProductsUseCase,
  private val productsRepository: ProductsRepository,
  private val getLockedProducts: GetLockedProductsUseCase,
  private val hasStores: HasLinkedStoresUseCase,
  private val featureManager: FeatureManager,
  private val getProductRecommendations: GetProductRecommendationsUseCase,
  private val userFeatures: UserFeaturesUseCase,
  private val getSelectedCountry: GetSelectedCountryUseCase,
) {
  /**
   * Chooses the product loader for one section. This when is an expression with no else branch, so
   * a new CategoryDetails subtype needs a branch here before it compiles.
   */
  private fun concatWithVariants(
    categoryDetails: CategoryDetails,
  ): Single<Pair<CategoryDetails, List<DisplayableVariant>>> {

    val featuredVariantsObservable = when (val displayable = categoryDetails) {

      is LockedProductsCategoryDetails -> getLockedDisplayableVariants()
      is FeaturedCategoryDetails -> getFeaturedDisplayableVariants(featureManager)
      is CategorySearchDetails -> {
        // Pre-order category sections use the pre-order loader instead of a search.
        if (categoryDetails.isPreOrder()) {
          getPreOrderDisplayableVariants()
        } else {
          // Searches only by commercialCategoryId. The details' own term, page, page size and sort
          // are not forwarded; the search always asks for page 1, size 10.
          searchProducts.invoke(
            searchTerm = SearchTerm(commercialCategoryId = displayable.searchTerm.commercialCategoryId),
            page = 1,
            pageSize = 10,
          )
        }
      }

      is NewlyIntroducedCategoryDetails -> {
        searchProducts.invoke(
          searchTerm = SearchTerm(),
          page = 1,
          pageSize = 10,
        )
      }

      // Matched by equality rather than by is. For a singleton object this picks the same branch.
      OnSaleCategoryDetails -> {
        searchProducts.invoke(
          searchTerm = SearchTerm(),
          page = 1,
          pageSize = 10,
          filter = ProductFilter.OffersOnly,
        )
      }

      SecondProductDiscountCategoryDetails -> {
        searchProducts.invoke(
          searchTerm = SearchTerm(),
          page = 1,
          pageSize = 10,
          filter = ProductFilter.SecondProductDiscountOnly,
        )
      }
    }

    // Every branch yields a Single of variants, which is paired here with the section that
    // requested it.
    return featuredVariantsObservable.concatWithCategory(categoryDetails)
  }

  /**
   * Recommendation filtering runs only when the feature flag is on. Its predicate matches a
   * product to a recommendation when any of the recommendation's variants shares the product's
   * businessId. zip waits for all four sources. The cart falls back to its first emission or an
   * empty list, and a failed store check counts as false. An empty selected country becomes an
   * error through asSingleOrError, which fails this section and, through invoke, the whole result.
   * Only variant groups whose availability is visible are kept.
   */
  private fun getFeaturedDisplayableVariants(featureManager: FeatureManager): Single<List<DisplayableVariant>> =
    zip(
      productsRepository.featuredProducts().runIf(featureManager.isRecommendationsFilteringEnabled) {
        filterOutProductRecommendations(getProductRecommendations) { product, recommendation ->
          recommendation.variants.any { variant -> variant.businessId == product.businessId }
        }
      },
      cartUseCase.observeCartItems().firstOrDefault(emptyList()),
      singleFromCoroutine { hasStores.invoke() }.onErrorReturnValue(false),
      getSelectedCountry().asSingleOrError()
        .flatMap { userFeatures.isSkuAvailabilityEnabled(it) },
    ) { variantGroups, cartItems, hasStores, isSkuAvailabilityEnabled ->
      variantGroups
        .filter { it.availabilityInfo.isVisible() }
        .map { product ->
          product.transform(
            isAddedInCart = cartItems.isVariantInCart(product.id),
            shouldShowAddToStoreCTA = hasStores,
            isSkuAvailabilityUserFeatureEnabled = isSkuAvailabilityEnabled,
          )
        }
    }

  /**
   * Needs no country lookup and applies no visibility filter. The SKU-availability flag is always
   * passed as true for locked products.
   */
  private fun getLockedDisplayableVariants(): Single<List<DisplayableVariant>> =
    zip(
      getLockedProductsOrEmpty(),
      cartUseCase.observeCartItems().firstOrDefault(emptyList()),
      singleFromCoroutine { hasStores.invoke() }.onErrorReturnValue(false),
    ) { variantGroups, cartItems, hasStores ->
      variantGroups
        .map { variantGroup ->
          variantGroup.transform(
            isAddedInCart = cartItems.isVariantInCart(variantGroup),
            shouldShowAddToStoreCTA = hasStores,
            isSkuAvailabilityUserFeatureEnabled = true,
          )
        }
    }

  /**
   * Any failure is reported to the tracker and replaced by an empty list. invoke then drops that
   * section because it has no items.
   */
  private fun getLockedProductsOrEmpty(): Single<List<VariantGroup>> {
    return singleFromCoroutine {
      try {
        getLockedProducts.invoke()
      } catch (e: Throwable) {
        appTracker.trackError(e)
        emptyList()
      }
    }
  }

  /**
   * Same sources as the featured loader, but fed with pre-order groups and without the visibility
   * filter. The cart check takes the whole variant group.
   */
  private fun getPreOrderDisplayableVariants(): Single<List<DisplayableVariant>> =
    zip(
      getPreOrderProductsOrEmpty(),
      cartUseCase.observeCartItems().firstOrDefault(emptyList()),
      singleFromCoroutine { hasStores.invoke() }.onErrorReturnValue(false),
      getSelectedCountry().asSingleOrError()
        .flatMap { userFeatures.isSkuAvailabilityEnabled(it) },
    ) { variantGroups, cartItems, hasStores, isSkuAvailabilityEnabled ->
      variantGroups
        .map { product ->
          product.transform(
            isAddedInCart = cartItems.isVariantInCart(product),
            shouldShowAddToStoreCTA = hasStores,
            isSkuAvailabilityUserFeatureEnabled = isSkuAvailabilityEnabled,
          )
        }
    }

  /**
   * Asks for the first 10 pre-order products sorted by UpdatedAt. A failure is tracked and becomes
   * an empty list.
   */
  private fun getPreOrderProductsOrEmpty(): Single<List<VariantGroup>> {
    return singleFromCoroutine {
      try {
        getPreOrderProducts.invoke(
          page = 1,
          pageSize = 10,
          sortBy = Product.SortBy.UpdatedAt,
        )
      } catch (e: Throwable) {
        appTracker.trackError(e)
        emptyList()
      }
    }
  }


  /**
   * Order here is display order. These five always come before the category sections.
   */
  private fun getTopCategories(): List<CategoryDetails> = listOf(
    OnSaleCategoryDetails,
    SecondProductDiscountCategoryDetails,
    LockedProductsCategoryDetails,
    FeaturedCategoryDetails,
    NewlyIntroducedCategoryDetails,
  )

  /**
   * Example: categories [A, B] give seven candidate sections in this order: OnSale,
   * SecondProductDiscount, Locked, Featured, NewlyIntroduced, A, B. concatMapSingle loads them one
   * after another and keeps that order. If Locked returns nothing, six pairs remain. An error not
   * handled inside a loader fails the whole Single.
   */
  operator fun invoke(
    categories: List<Category>,
  ): Single<List<Pair<CategoryDetails, List<DisplayableVariant>>>> {
    // flatten turns the single list into a stream of sections so that each one can be loaded in
    // sequence.
    return localeManager.getUserLocale().map { userLocale ->
      getTopCategories() + categories.toCategoryDetails(userLocale)
    }.flatten()
      .concatMapSingle(mapper = ::concatWithVariants)
      .filter { (_, items) -> items.isNotEmpty() }
      .toList()
  }
}
