package com.telvifen.merchant.wallet.infrastructure.api.mapper

import com.soywiz.klock.DateTime
import com.telvifen.country.model.Currency
import com.telvifen.merchant.utils.DateTools
import com.telvifen.merchant.wallet.domain.model.TransactionType

/**
 * Every value is sent as a string; the dates go through DateTools.toApiFormat.
 */
fun buildTransactionQueryParams(
    page: Int,
    pageSize: Int,
    currency: Currency,
    fromDate: DateTime,
    toDate: DateTime,
    type: TransactionType?
): Map<String, String> = buildMap {
    put("page", "$page")
    put("pageSize", "$pageSize")
    put("currency", currency.iso4217Code)
    with(DateTools) {
        put("fromDate", fromDate.toApiFormat())
        put("toDate", toDate.toApiFormat())
    }
    // A null type leaves out the "type" key rather than sending an empty value.
    type?.let { put("type", it.transform()) }
}

private fun TransactionType.transform() = when (this) {
    // The API names positive transactions "income" and negative ones "expense".
    TransactionType.Positive -> "income"
    TransactionType.Negative -> "expense"
}
