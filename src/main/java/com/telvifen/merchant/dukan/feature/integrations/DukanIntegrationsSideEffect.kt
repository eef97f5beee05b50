/*
 * Screen side effect type; the sealed class declares no subtypes.
 */
package com.telvifen.merchant.dukan.feature.integrations

sealed class DukanIntegrationsSideEffect {
}
