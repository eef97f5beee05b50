package com.telvifen.merchant.withdrawals.domain.entity

import com.telvifen.country.model.AED
import com.telvifen.country.model.Currency
import com.telvifen.country.model.EGP
import com.telvifen.country.model.SAR
import com.telvifen.country.model.USD

// Can't be const since Currency isn't a primitive type.
val CurrencyAvailabilities: Map<Currency, List<Currency>> = mapOf(
    EGP to listOf(EGP),
    AED to listOf(AED, SAR, EGP, USD),
    SAR to listOf(AED, SAR, EGP, USD)
)
