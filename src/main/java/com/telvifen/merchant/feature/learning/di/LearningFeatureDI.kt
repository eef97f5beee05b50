/*
 * Kodein module binding the two learning presenters, with every constructor argument resolved from
 * the container by type.
 */
package com.telvifen.merchant.feature.learning.di

import com.telvifen.merchant.feature.learning.course.LearningCoursePresenter
import com.telvifen.merchant.feature.learning.courses.LearningCoursesPresenter
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.instance

object LearningFeatureDI {
    val module = DI.Module(name = "Learning Presentation DI") {
        // bindProvider builds a new presenter on each retrieval instead of sharing one instance.
        bindProvider {
            LearningCoursesPresenter(
                instance(),
                instance()
            )
        }

        bindProvider {
            LearningCoursePresenter(
                instance(),
                instance(),
                instance()
            )
        }
    }
}
