/*
 * Implements InfoRepository by reading the privacy policy content from the data source and
 * converting it to an InfoPage with transform.
 */
package com.telvifen.merchant.info.infrastructure

import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.singleFromFunction
import com.telvifen.merchant.info.domain.InfoRepository
import com.telvifen.merchant.info.domain.model.InfoPage
import com.telvifen.merchant.info.infrastructure.api.InfoContentDataSource
import com.telvifen.merchant.info.infrastructure.api.transform

internal class InfoRepositoryImpl(
    private val dataSource: InfoContentDataSource,
) : InfoRepository {
    override fun getPrivacyPolicyContent(): Single<InfoPage> {
        // singleFromFunction delays the property read until subscription, so every subscriber gets
        // a fresh read. An exception thrown during the read becomes the Single's error.
        return singleFromFunction { dataSource.privacyPolicyContent }.map { it.transform() }
    }
}
