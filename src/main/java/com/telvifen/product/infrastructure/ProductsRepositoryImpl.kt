/*
 * Implements the product repository by forwarding calls to the products API and keeping in-memory
 * caches of categories and favourite ids. Adding or removing a favourite updates the id cache and
 * records a catalog tracking event once the server call completes. Featured product and variant
 * group reads merge in favourite flags taken from that id cache. Both caches are dropped and a
 * generation counter is bumped when the user state becomes UNSET or the preferred country changes,
 * so data from the previous user or country is not served. Featured product lists live in a
 * separate cache keyed by group type and country.
 */
package com.telvifen.product.infrastructure

import co.touchlab.stately.collections.IsoMutableList
import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.completable.doOnAfterComplete
import com.badoo.reaktive.observable.filter
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.observable.subscribe
import com.badoo.reaktive.scheduler.ioScheduler
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.blockingGet
import com.badoo.reaktive.single.doOnAfterSuccess
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.singleOf
import com.badoo.reaktive.single.zip
import com.badoo.reaktive.single.zipWith
import com.telvifen.merchant.countries.domain.CountriesRepository
import com.telvifen.merchant.tracking.AppTracker
import com.telvifen.merchant.tracking.Event
import com.telvifen.merchant.user.UserRepository
import com.telvifen.merchant.user.UserState
import com.telvifen.merchant.utils.DateTools
import com.telvifen.merchant.utils.Locale
import com.telvifen.merchant.utils.LocaleTools
import com.telvifen.merchant.utils.Price
import com.telvifen.product.api.ProductsApi
import com.telvifen.product.domain.ProductsRepository
import com.telvifen.product.domain.model.Category
import com.telvifen.product.domain.model.FavouritedProduct
import com.telvifen.product.domain.model.FeaturedProduct
import com.telvifen.product.domain.model.Variant
import com.telvifen.product.domain.model.VariantGroup
import com.telvifen.product.infrastructure.local.FeaturedProductsCache
import kotlinx.atomicfu.atomic
import kotlin.time.Duration.Companion.minutes
import kotlin.time.ExperimentalTime

@OptIn(ExperimentalTime::class)
class ProductsRepositoryImpl(
    private val productsApi: ProductsApi,
    private val trackingManager: AppTracker,
    private val countriesRepository: CountriesRepository,
    private val featuredProductsCache: FeaturedProductsCache,
    userRepository: UserRepository
) : ProductsRepository {
    /**
     * An empty list means not loaded. categories() fills it from the first successful fetch of the
     * current generation and returns copies of it afterwards.
     */
    private val categoriesCache: IsoMutableList<Category> = IsoMutableList()

    /**
     * Incremented on every clear. A categories fetch remembers the value it started with and
     * stores its result only if no clear happened in between.
     */
    private var cacheGeneration = 0

    /**
     * Ids of favourited products as returned by the favourites endpoint, kept in step with local
     * add and remove calls.
     */
    private val catalogVariantIdsCache: IsoMutableList<String> = IsoMutableList()
    /**
     * Time in milliseconds of the last successful favourites refresh. It is -1 after a clear, and
     * the id cache is emptied at the same time, so the next read goes to the API.
     */
    private val lastCatalogUpdateTimestamp = atomic<Long>(-1L)

    init {
        // Both subscriptions run clearAllCache on the io scheduler.
        userRepository
            .observable()
            .filter { it == UserState.UNSET }
            .observeOn(ioScheduler)
            .subscribe {
                clearAllCache()
            }
        countriesRepository
            .observePreferredCountryChange()
            .observeOn(ioScheduler)
            .subscribe {
                clearAllCache()
            }
    }

    private fun clearAllCache() {
        // Bumped first, so a categories request still in flight sees a different generation and
        // does not refill the list cleared here.
        cacheGeneration++
        categoriesCache.clear()
        catalogVariantIdsCache.clear()
        lastCatalogUpdateTimestamp.value = -1
    }

    override fun addToFavourites(productId: String): Completable =
        productsApi.addToFavourites(productId).doOnAfterComplete {
            // Runs only after the server confirms, so a failed call leaves the cache unchanged. If
            // the id is already present, it is added a second time.
            catalogVariantIdsCache.add(productId)
            trackingManager.trackEvent(
                Event.CATALOG,
                mapOf("action" to "Add", "product_id" to productId)
            )
        }

    override fun categories(): Single<List<Category>> {
        val generation = cacheGeneration
        // A cache hit returns a copy, so callers cannot change the cached list.
        return if (categoriesCache.isEmpty())
            productsApi.categories().map {
                it.map {
                    // Only the Arabic name goes through the translation lookup. The English name
                    // is kept as received.
                    it.copy(
                        arabicName = getLocalizedCategoryTextFromArabic(it.arabicName),
                        englishName = it.englishName
                    )
                }
            }.doOnAfterSuccess {
                // Example: a fetch starts at generation 3. If the country changes before it
                // succeeds, generation becomes 4, and the list is still emitted to this caller but
                // not cached.
                if (generation == cacheGeneration) {
                    categoriesCache.clear()
                    categoriesCache.addAll(it)
                }
            }
        else
            singleOf(categoriesCache.toList())
    }

    @Suppress("SpellCheckingInspection")
    private fun getLocalizedCategoryTextFromArabic(arabicText: String): String {
        // The table is rebuilt on every call. Lookup stops at the first exact match.
        val translationMap = arrayOf(
            Pair("معدات صيانه", "Maintenance equipment"),
            Pair("مستحضرات تجميل", "Cosmetics"),
            Pair("الساعات الذكيه", "Smart watch"),
            Pair("ساعات ذكية", "Smart Watches"),
            Pair("اكسسوارات موبايل", "Mobile accessories"),
            Pair("مكن حلاقة", "Shaving tools"),
            Pair("أحذية", "Shoes"),
            Pair("أجهزة إلكترونية صغيرة", "Small electronic devices"),
            Pair("أدوات منزلية", "Houseware"),
            Pair("عناية شخصية", "Self care"),
            Pair("مستلزمات كمبيوتر", "Computer accessories"),
            Pair("مراوح و مكييفات", "Fans and air conditioners"),
            Pair("اكسسوارات سيارات", "Car accessories"),
            Pair("مستلزمات الحيوانات الأليفة", "Pet supplies"),
            Pair("مستلزمات أطفال", "Kids Accessories"),
            Pair("العاب", "Toys"),
            Pair("ساعات", "Watches"),
            Pair("شنط و محافظ", "Bags and wallets"),
            Pair("مفروشات", "Home furnishings"),
            Pair("ملابس", "Clothes"),
            Pair("أعياد و مناسبات", "Holidays and occasions"),
            Pair("Gaming", "Gaming"),
            Pair("أخرى", "Other"),
            Pair("عروض تاجر الحصرية", "Telvifen exclusive offers"),
            Pair("مستلزمات طبية", "Medical Supplies"),
            Pair("جميع المنتجات", "All Products"),
            Pair("موضة جديدة", "New Fashion"),
            Pair("عطور", "Fragrances"),
            Pair("أدوات عناية شخصية", "Personal Care Appliances"),
            Pair("جميع المنتجات - الامارات", "All Products - UAE"),
            Pair("موضة", "Fashion"),
            Pair("ميك أب", "Make Up"),
            Pair("احذيه", "Shoes"),
            Pair("منتجات رمضان ٢٠٢٢", "Ramadan products 2022"),
            Pair("منتجات عيد الاضحي", "Eid Adha Products")
        )
        // A matched name is returned unchanged under the Arabic locale and as its paired English
        // text otherwise. Names missing from the table fall back to the input text whatever the
        // locale.
        val result = translationMap.firstOrNull {
            it.first == arabicText
        }?.let {
            if (LocaleTools.locale == Locale.ARABIC) it.first else it.second
        }
        return result ?: arabicText
    }

    override fun editCatalogPrice(productId: String, newPrice: Price): Completable =
        productsApi.editCatalogPrice(productId, newPrice).doOnAfterComplete {
            // Tracked only after the API completes, and the new price is sent with the event.
            trackingManager.trackEvent(
                Event.CATALOG,
                mapOf("action" to "Edit", "product_id" to productId, "price" to newPrice)
            )
        }

    // Cached ids are reused for five minutes, then fetched again
    override fun favouriteIds(): Single<List<String>> =
        countriesRepository.withSelectedCountry { country ->
            if (catalogVariantIdsCache.isNotEmpty())
                // Example: with the last refresh at 1,000,000 ms and now at 1,400,000 ms, the age
                // is 400,000 ms. That is more than the 300,000 ms limit, so the API is called
                // again.
                if ((getNowInMillis() - lastCatalogUpdateTimestamp.value) > 5.minutes.inWholeMilliseconds)
                    refreshFromApi(country)
                else
                    singleOf(catalogVariantIdsCache.toList())
            else
                refreshFromApi(country)
        }

    /**
     * Replaces the whole id cache with the server list and stamps the current time, which restarts
     * the five-minute window.
     */
    private fun refreshFromApi(country: String?): Single<List<String>> =
        productsApi.favourites(
            countryCode = country
        ).map { it.map { it.id } }.doOnAfterSuccess { ids ->
            lastCatalogUpdateTimestamp.value = getNowInMillis()
            catalogVariantIdsCache.clear()
            catalogVariantIdsCache.addAll(ids)
        }

    override fun favourites(onlyLockedForMe: Boolean): Single<List<FavouritedProduct>> =
        countriesRepository.withSelectedCountry { country ->
            productsApi.favourites(onlyLockedForMe = onlyLockedForMe,

                countryCode = country)
        }

    override suspend fun favouritesSuspended(): List<FavouritedProduct> {
        // Blocks the calling thread until the Single finishes and throws if it fails.
        return favourites().blockingGet()
    }

    /**
     * A cache hit reuses the stored list, and the favourite flags are merged in on every call.
     */
    override fun featuredProducts(groupType: Int): Single<List<FeaturedProduct>> =
        countriesRepository.withSelectedCountry { country ->
            zip(
                    featuredProductsCache.get(groupType, country)
                        ?.let { singleOf(it) }
                        ?: fetchFeaturedProductsFromApi(
                            groupType = groupType,
                            country = country
                        ),
                    favouriteIds()
                ) { featuredProducts, favourites ->
                    featuredProducts.map { featuredProduct ->
                        featuredProduct.copy(isFavourite = favourites.contains(featuredProduct.id))
                    }
                }
        }

    /**
     * Used only on a featured cache miss. The returned list has no favourite flags yet;
     * featuredProducts adds them afterwards.
     */
    private fun fetchFeaturedProductsFromApi(
        groupType: Int,
        country: String?
    ): Single<List<FeaturedProduct>> = productsApi.featuredProducts(
        type = groupType,
        countryCode = country
    ).map {
        // Saved inside map, so only a successful response is cached. The list is stored as the API
        // returned it, before favourite flags are merged.
        featuredProductsCache.save(groupType, country, it)
        it
    }


    override fun removeFromFavourites(productId: String): Completable =
        productsApi.removeFromFavourites(productId).doOnAfterComplete {
            // Removes one occurrence of the id, and only after the server confirms.
            catalogVariantIdsCache.remove(productId)
            trackingManager.trackEvent(
                Event.CATALOG,
                mapOf("action" to "Remove", "product_id" to productId)
            )
        }

    override fun requestProduct(category: String, productDescription: String): Completable =
        productsApi.requestProduct(category, productDescription)

    /**
     * Returned as the API gives it, with no favourite flag merged in.
     */
    override fun viewVariantByProdId(prodId: String): Single<Variant> =
        productsApi.viewVariantByProdId(prodId)

    override fun viewVariantGroup(variantId: String): Single<VariantGroup> =
        productsApi.viewVariantGroup(variantId)
            .zipWith(favouriteIds()) { variantGroup, favourites ->
                val primaryVariant = variantGroup.primaryVariant
                // The group counts as favourited if any of its variants is in the id list.
                // Example: variants A and B with favourite ids [B, X] give true. Only the primary
                // variant's flag is then updated.
                val isFavourite = favourites.any { favourite ->
                    variantGroup.variants.any { it.id == favourite }
                }
                variantGroup.copy(primaryVariant = primaryVariant.copy(isFavourited = isFavourite))
            }

    private fun getNowInMillis(): Long {
        // The same clock feeds the cache age check and the refresh timestamp, so the two values
        // are comparable.
        return DateTools.nowInMillis()
    }
}
