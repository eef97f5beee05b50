/*
 * Sealed marker whose implementations, such as CategorySearchDetails, share this module and
 * package.
 */
package com.telvifen.merchant.presentation.feature.explore

sealed interface CategoryDetails
