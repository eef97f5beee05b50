/*
 * Serves the shopping cart from a local cache and falls back to the remote API when the cache
 * holds null, writing each fetched cart back into the cache. Setting the cache to null when the
 * user state becomes UNSET or the preferred country changes forces the next read to refetch.
 * Adding or removing an item calls the API and then refetches to refresh the cache.
 */
package com.telvifen.merchant.cart.infrastructure

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.completable.andThen
import com.badoo.reaktive.observable.filter
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.observable.subscribe
import com.badoo.reaktive.scheduler.ioScheduler
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.asCompletable
import com.badoo.reaktive.single.doOnAfterSuccess
import com.badoo.reaktive.single.singleOf
import com.badoo.reaktive.single.subscribe
import com.badoo.reaktive.single.subscribeOn
import com.telvifen.merchant.cart.data.CartCache
import com.telvifen.merchant.cart.domain.CartRepository
import com.telvifen.merchant.cart.domain.model.Cart
import com.telvifen.merchant.cart.domain.model.ModifiedCartItem
import com.telvifen.merchant.cart.infrastructure.api.CartApi
import com.telvifen.merchant.countries.domain.CountriesRepository
import com.telvifen.merchant.user.UserRepository
import com.telvifen.merchant.user.UserState
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CartRepositoryImpl internal constructor(
    private val cache: CartCache,
    private val cartApi: CartApi,
    private val countriesRepository: CountriesRepository,
    userRepository: UserRepository,
) : CartRepository {
    /**
     * Both subscriptions observe on the IO scheduler and only clear the cache; refetching happens
     * lazily on the next read.
     */
    init {
        userRepository.observable()
            .filter { it == UserState.UNSET }
            .observeOn(ioScheduler)
            .subscribe { cache.update(null) }

        countriesRepository.observePreferredCountryChange()
            .observeOn(ioScheduler)
            .subscribe { cache.update(null) }
    }

    /**
     * Built lazily, so cache.get() is called once and every collector reads that same source.
     */
    override val cartFlow: Flow<Cart> by lazy {
        val cartState = cache.get()
        flow {
            cartState.collect {
                // A failed fetch ends collection with its error.
                if (it != null) {
                    emit(it)
                } else {
                    // suspendCoroutine bridges the Reaktive Single into the flow: success resumes
                    // with the cart to emit, and an error is rethrown here.
                    emit(
                        suspendCoroutine { cont ->
                            getCartFromApi()
                                .subscribeOn(ioScheduler)
                                .subscribe(
                                    onError = { cont.resumeWithException(it) },
                                    onSuccess = { cont.resume(it) },
                                )
                        },
                    )
                }
            }
        }
    }

    internal fun getCartFromApi(): Single<Cart> =
        countriesRepository.withSelectedCountry {
            cartApi
                .getCart(it)
        }.doOnAfterSuccess { cache.update(it) }

    /**
     * The mutation's own result is dropped; this completes once the fresh cart is fetched and
     * cached, and fails if either step fails.
     */
    private fun Completable.refreshCache(): Completable =
        andThen(getCartFromApi()).asCompletable()

    override fun addToCart(modifiedCartItem: ModifiedCartItem): Completable =
        cartApi.addToCart(modifiedCartItem).refreshCache()

    override fun getCart(): Single<Cart> =
        cache.get().value?.let { singleOf(it) } ?: getCartFromApi()

    override fun removeFromCart(productId: String): Completable =
        cartApi.removeFromCart(productId).refreshCache()
}
