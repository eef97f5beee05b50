package com.telvifen.experience.provinces.di

import com.telvifen.experience.provinces.data.di.ProvincesDataDI
import com.telvifen.experience.provinces.domain.di.ProvincesDomainDI
import org.kodein.di.DI

/**
 * Provinces dependency injection object. Import this instead of the ProvincesDomainDI
 */
object ProvincesDI {
    /**
     * Bundles the domain and data modules so consumers import one module instead of each
     * separately.
     */
    val module = DI.Module(name = "Provinces DI") {
        import(ProvincesDomainDI.module)
        import(ProvincesDataDI.module)
    }
}
