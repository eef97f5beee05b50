/*
 * Supplies the privacy policy page as a single-value Reaktive stream.
 */
package com.telvifen.merchant.info.domain

import com.badoo.reaktive.single.Single
import com.telvifen.merchant.info.domain.model.InfoPage

internal interface InfoRepository {
    fun getPrivacyPolicyContent(): Single<InfoPage>
}
