/*
 * Registers the three learning use cases in a Kodein module, each built around the
 * LearningRepository resolved from the container.
 */
package com.telvifen.merchant.learning.domain.di

import com.telvifen.merchant.learning.domain.LearningRepository
import com.telvifen.merchant.learning.domain.interactor.GetCourseUseCase
import com.telvifen.merchant.learning.domain.interactor.GetCoursesUseCase
import com.telvifen.merchant.learning.domain.interactor.RememberLessonProgressUseCase
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.instance

object LearningDomainDI {
    val module = DI.Module("Learning Domain DI") {
        // bindProvider builds a new use case on every lookup; LearningRepository is not bound
        // here, so the combined container must supply it.
        bindProvider { GetCourseUseCase(instance<LearningRepository>()) }
        bindProvider { GetCoursesUseCase(instance<LearningRepository>()) }
        bindProvider { RememberLessonProgressUseCase(instance<LearningRepository>()) }
    }
}
