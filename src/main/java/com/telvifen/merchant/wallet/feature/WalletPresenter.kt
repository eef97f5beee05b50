package com.telvifen.merchant.wallet.feature

/**
 * Number of items requested per page; page n covers 20 items.
 */
private const val PAGINATION_SIZE = 20
