/*
 * Holds the password that WalletRepository.authWallet takes to authenticate the wallet.
 */
package com.telvifen.merchant.wallet.domain.model

data class AuthWallet(
    val password: String
)
