package com.telvifen.merchant.auth.domain.interactor

/**
 * Local part, "@", then a domain of one or more dot-separated labels (the form Android's
 * Patterns.EMAIL_ADDRESS accepts).
 */
internal val EmailRegex = Regex(
    "[a-zA-Z0-9+._%\\-]{1,256}" +
        "@" +
        "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}" +
        "(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+"
)
