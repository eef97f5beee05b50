/*
 * Registers the province use case in Kodein, wired to a repository that another module must bind.
 */
package com.telvifen.experience.provinces.domain.di

import com.telvifen.experience.provinces.domain.ProvinceRepository
import com.telvifen.experience.provinces.domain.interactor.GetAllProvincesUseCase
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.instance

/**
 * Provinces dependency injection object
 */
internal object ProvincesDomainDI {
    val module = DI.Module(name = "Provinces Domain DI") {
        // A provider binding builds a fresh use case on every retrieval.
        bindProvider { GetAllProvincesUseCase(instance<ProvinceRepository>()) }

    }
}
