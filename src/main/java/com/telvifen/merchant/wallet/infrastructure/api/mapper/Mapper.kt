package com.telvifen.merchant.wallet.infrastructure.api.mapper

import com.telvifen.country.model.Currency
import com.telvifen.merchant.utils.DateTools
import com.telvifen.merchant.wallet.domain.model.TransactionType

/**
 * Every value is sent as a string; the Double dates go through DateTools.toApiFormat.
 */
fun buildTransactionQueryParams(
    page: Int,
    pageSize: Int,
    currency: Currency,
    fromDate: Double,
    toDate: Double,
    type: TransactionType?
): Map<String, String> = buildMap {
    put("page", "$page")
    put("pageSize", "$pageSize")
    put("currency", currency.iso4217Code)
    put("fromDate", DateTools.toApiFormat(fromDate))
    put("toDate", DateTools.toApiFormat(toDate))
    // A null type leaves out the "type" key rather than sending an empty value.
    type?.let { put("type", it.transform()) }
}

private fun TransactionType.transform() = when (this) {
    // The API names positive transactions "income" and negative ones "expense".
    TransactionType.Positive -> "income"
    TransactionType.Negative -> "expense"
}
