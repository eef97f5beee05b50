/*
 * Declares two border style constants, AllCornered with ordinal 0 and FlatStart with ordinal 1.
 */
package com.telvifen.merchant.compose.product

enum class SaleTimerBorderStyle { AllCornered, FlatStart }
