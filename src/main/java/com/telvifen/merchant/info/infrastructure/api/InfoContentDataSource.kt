/*
 * Declares a source that supplies privacy policy text as InfoContent.
 */
package com.telvifen.merchant.info.infrastructure.api

import com.telvifen.merchant.info.infrastructure.api.model.InfoContent

interface InfoContentDataSource {
    val privacyPolicyContent: InfoContent
}
