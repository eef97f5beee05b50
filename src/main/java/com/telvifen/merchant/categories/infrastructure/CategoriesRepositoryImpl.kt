/*
 * Serves the category tree from the disk cache and falls back to the network when the cache holds
 * nothing. Any network result is written to disk before it is returned. Reaktive chains combine
 * the two sources, and getAllCategories turns the chain into a suspend call.
 */
package com.telvifen.merchant.categories.infrastructure

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.completable.asSingle
import com.badoo.reaktive.maybe.map
import com.badoo.reaktive.maybe.switchIfEmpty
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.subscribe
import com.telvifen.merchant.categories.domain.CategoriesRepository
import com.telvifen.merchant.categories.domain.model.Category
import com.telvifen.merchant.categories.domain.model.TreeNode
import com.telvifen.merchant.categories.infrastructure.api.CategoriesApi
import com.telvifen.merchant.categories.infrastructure.api.transform
import com.telvifen.merchant.categories.infrastructure.cache.disk.CategoriesDiskCache
import com.telvifen.merchant.categories.infrastructure.cache.disk.transform
import com.telvifen.network.ImageUrlProvider
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

internal class CategoriesRepositoryImpl(
    private val categoriesApi: CategoriesApi,
    private val categoriesDiskCache: CategoriesDiskCache,
    private val imageUrlProvider: ImageUrlProvider
) : CategoriesRepository {

    /**
     * The stored root is mapped to the domain tree. The remote Single is subscribed only when the
     * disk Maybe completes with no value, so a stored tree is never replaced on this path.
     */
    private fun retrieveCategoriesFromDisk(): Single<TreeNode<Category>> {
        return categoriesDiskCache.getDiskCategoriesRootNode()
            .map { it.transform() }
            .switchIfEmpty(retrieveCategoriesFromRemote())
    }

    private fun retrieveCategoriesFromRemote(): Single<TreeNode<Category>> {
        return categoriesApi.getAllCategories()
            .map { apiCategories -> apiCategories.transform(imageUrlProvider) }
            .flatMap { categoriesRootNode ->
                categoriesDiskCache.setDiskCategoriesRootNode(categoriesRootNode)
                    .asSingle(categoriesRootNode)
            }
    }

    /**
     * Only the disk cache is cleared; this class keeps no copy of the categories in memory.
     */
    override fun clearCategories(): Completable {
        return categoriesDiskCache.clear()
    }

    /**
     * Suspends until disk or network finishes; errors from either are thrown here.
     */
    override suspend fun getAllCategories(): TreeNode<Category> = suspendCoroutine { continuation ->
        retrieveCategoriesFromDisk().subscribe(onSuccess = continuation::resume, onError = continuation::resumeWithException)
    }
}
