/*
 * Kodein module that wires the learning repository and its progress disk cache, and the repository
 * takes its locale manager and cache from the container.
 */
package com.telvifen.merchant.learning.data.di

import com.telvifen.merchant.learning.data.LearningRepositoryImpl
import com.telvifen.merchant.learning.data.local.LearningProgressDiskCache
import com.telvifen.merchant.learning.data.local.LocalCoursesProvider
import com.telvifen.merchant.learning.domain.LearningRepository
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.instance

object LearningDataDI {
    val module = DI.Module("Learning Data DI") {
        // bindProvider builds a new repository on every lookup, each with its own
        // LocalCoursesProvider.
        bindProvider<LearningRepository> {
            LearningRepositoryImpl(
                localCoursesProvider = LocalCoursesProvider(),
                localeManager = instance(),
                learningProgressDiskCache = instance(),
            )
        }
        // Also a provider binding, so each lookup creates a separate cache over the injected
        // dispatcher and settings.
        bindProvider<LearningProgressDiskCache> {
            LearningProgressDiskCache(
                dispatcher = instance(),
                settings = instance(),
            )
        }
    }
}
