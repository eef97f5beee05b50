/*
 * One-off effects for the customer details screen: show an error toast or navigate back.
 */
package com.telvifen.merchant.presentation.feature.checkout

sealed class CustomerDetailsSideEffect {
    data class DisplayToast(val message: CustomerDetailsScreenError) : CustomerDetailsSideEffect()
    object GoBack : CustomerDetailsSideEffect()
}
