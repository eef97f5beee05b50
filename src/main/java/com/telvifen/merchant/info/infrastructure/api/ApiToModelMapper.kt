/*
 * Maps an API InfoContent to a domain InfoPage, copying title and content unchanged.
 */
package com.telvifen.merchant.info.infrastructure.api

import com.telvifen.merchant.info.domain.model.InfoPage
import com.telvifen.merchant.info.infrastructure.api.model.InfoContent

internal fun InfoContent.transform() =
    InfoPage(
        title = title,
        content = content,
    )
