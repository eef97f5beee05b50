/*
 * One-off commands the presenter emits for navigation and the definitions sheet, kept outside the
 * view state.
 */
package com.telvifen.merchant.feature.merchantinsights

sealed class MerchantInsightsSideEffect {
    object GoBack : MerchantInsightsSideEffect()

    object ShowDefinitionsSheet : MerchantInsightsSideEffect()

    object CloseDefinitionsSheet : MerchantInsightsSideEffect()
}
