package com.telvifen.merchant.withdrawals.data.remote

/**
 * Both withdrawal paths are relative, with no leading slash.
 */
private const val BANK_TRANSFER_WITHDRAWAL_PATH = "api/withdrawals/request-international-bank-transfer"

private const val PAYONEER_WITHDRAWAL_PATH = "api/withdrawals/request-payoneer"
