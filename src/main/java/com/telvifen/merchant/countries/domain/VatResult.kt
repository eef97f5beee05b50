/*
 * Three outcomes of the VAT lookup; only Supported carries a rate.
 */
package com.telvifen.merchant.countries.domain

sealed class VatResult {
    object FreeOfVat : VatResult()
    object NotSupported : VatResult()
    data class Supported(val vat: Int) : VatResult()
}
