package com.telvifen.merchant.wallet.feature

/**
 * File-private, so only code in this file sees this page size.
 */
private const val PAGINATION_SIZE = 20
