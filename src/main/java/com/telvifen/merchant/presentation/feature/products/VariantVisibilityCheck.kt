/*
 * Lets a variant group through only when its primary variant is visible; otherwise the Single
 * fails, and init shows the error state.
 */
package com.telvifen.merchant.presentation.feature.products

import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.singleOf
import com.badoo.reaktive.single.singleOfError
import com.telvifen.product.domain.model.VariantGroup

internal object VariantVisibilityCheck : (VariantGroup) -> Single<VariantGroup> {
    override fun invoke(p1: VariantGroup): Single<VariantGroup> =
        if (p1.primaryVariant.availabilityInfo.isVisible()) singleOf(p1)
        else singleOfError(Throwable("Product is not visible"))
}
