package com.telvifen.authentication.cache

/**
 * Keeps the wallet authentication state in memory for later calls.
 */
class WalletAuthCache {

    /**
     * Starts false for each instance and can be set only within this module.
     */
    internal var isAuthenticated = false
}
