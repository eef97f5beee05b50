/*
 * Keeps one category tree in Settings, together with the time it was saved, and returns it only
 * while that time is at most one day old. Writing stores the tree first and then the date. Reading
 * checks the date before loading the tree, so a missing or expired date gives an empty Maybe and
 * the tree entry is never read.
 */
package com.telvifen.merchant.categories.infrastructure.cache.disk

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.completable.andThen
import com.badoo.reaktive.maybe.Maybe
import com.badoo.reaktive.maybe.filter
import com.badoo.reaktive.maybe.flatMap
import com.telvifen.merchant.categories.domain.model.Category
import com.telvifen.merchant.categories.domain.model.TreeNode
import com.telvifen.merchant.categories.infrastructure.cache.disk.model.CategoryCache
import com.telvifen.merchant.categories.infrastructure.cache.disk.model.TreeNodeCache
import com.telvifen.merchant.persistence.Settings
import com.telvifen.merchant.utils.BuildInfo
import com.telvifen.network.DateProvider
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.serialization.builtins.serializer

class CategoriesDiskCache(
    private val settings: Settings,
    private val dateProvider: DateProvider,
    private val buildInfo: BuildInfo,
) {

    companion object {
        private const val CATEGORIES_CACHE_KEY = "CATEGORIES_CACHE_KEY"
        private const val CATEGORIES_CACHE_DATE_KEY = "CATEGORIES_CACHE_DATE_KEY"
        /**
         * Both ages are one day (86,400,000 ms), so debug and release builds expire the cache at
         * the same point.
         */
        private val DISK_CACHE_AGE_IN_MILLIS_PROD = 1.toDuration(DurationUnit.DAYS).inWholeMilliseconds
        private val DISK_CACHE_AGE_IN_MILLIS_DEV = 1.toDuration(DurationUnit.DAYS).inWholeMilliseconds
    }

    private val diskCacheAgeInMillis: Long
        get() = if (buildInfo.isDebug) DISK_CACHE_AGE_IN_MILLIS_DEV else DISK_CACHE_AGE_IN_MILLIS_PROD

    private fun getDiskCategoriesDate(): Maybe<Long> =
        settings.getSetting(CATEGORIES_CACHE_DATE_KEY, Long.serializer())

    private fun getNowInMillis() = dateProvider.now().unixMillisLong

    /**
     * The time is read when this function is called, so a save is stamped with the moment it was
     * requested, not when its write completes.
     */
    private fun setDiskCategoriesDate(): Completable =
        settings.putSetting(CATEGORIES_CACHE_DATE_KEY, getNowInMillis(), Long.serializer())

    /**
     * Removes only the tree entry; the saved date stays.
     */
    fun clear(): Completable =
        settings.clearSetting(CATEGORIES_CACHE_KEY)

    /**
     * The bound is inclusive: a tree saved at 1,000 ms stays readable through 86,401,000 ms and is
     * skipped from 86,401,001 ms on.
     */
    fun getDiskCategoriesRootNode(): Maybe<TreeNodeCache<CategoryCache>> =
        getDiskCategoriesDate()
            .filter { getNowInMillis() <= it + diskCacheAgeInMillis }
            .flatMap {
                settings.getSetting(
                    CATEGORIES_CACHE_KEY,
                    TreeNodeCache.serializer(CategoryCache.serializer()),
                )
            }

    /**
     * andThen stamps the date only after the tree write completes, so a failed tree write leaves
     * the previous date in place.
     */
    fun setDiskCategoriesRootNode(rootCategoryNode: TreeNode<Category>): Completable =
        settings.putSetting(
            CATEGORIES_CACHE_KEY,
            rootCategoryNode.transform(),
            TreeNodeCache.serializer(CategoryCache.serializer()),
        ).andThen(setDiskCategoriesDate())
}
