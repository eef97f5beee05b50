package com.telvifen.merchant.incentiveprogram3.domain

import com.telvifen.country.model.Country
import com.telvifen.merchant.incentiveprogram3.domain.entity.IncentiveProgram

interface IncentiveProgramRepository {
    /**
     * Null when the country has no program, so callers must handle an absent result.
     */
    suspend fun getProgram(country: Country): IncentiveProgram?
    suspend fun isNavigationToProgramEnabled(): Boolean
}
