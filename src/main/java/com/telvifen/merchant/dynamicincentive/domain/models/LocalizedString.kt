/*
 * Holds one text in Arabic and English; both strings are required.
 */
package com.telvifen.merchant.dynamicincentive.domain.models

data class LocalizedString(val ar: String, val en: String)
