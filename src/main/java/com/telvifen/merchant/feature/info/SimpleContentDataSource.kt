/*
 * Supplies info-page text from Android string resources and builds the privacy policy content from
 * its title and body strings.
 */
package com.telvifen.merchant.feature.info

import android.content.Context
import com.telvifen.merchant.R
import com.telvifen.merchant.info.infrastructure.api.InfoContentDataSource
import com.telvifen.merchant.info.infrastructure.api.model.InfoContent

class SimpleContentDataSource(private val context: Context) : InfoContentDataSource {
    /**
     * This is a computed getter: both strings are read and a new InfoContent is built on every
     * access, so each result follows the context's current resources.
     */
    override val privacyPolicyContent: InfoContent
        get() {
            val title = context.getString(R.string.privacy_policy_title)
            val content = context.getString(R.string.privacy_policy_content)
            return InfoContent(
                title = title,
                content = content
            )
        }

}
