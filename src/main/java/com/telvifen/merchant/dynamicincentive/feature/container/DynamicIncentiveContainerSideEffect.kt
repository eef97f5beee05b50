/*
 * The container's one-off effects; GoBack is emitted for BackClick.
 */
package com.telvifen.merchant.dynamicincentive.feature.container

sealed class DynamicIncentiveContainerSideEffect {

    object GoBack : DynamicIncentiveContainerSideEffect()

}
