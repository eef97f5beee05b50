package com.telvifen.merchant.user.data.remote.error

interface RemoteError {

    /**
     * Error codes returned by the API when deactivating a user account.
     */
    object UserDeactivation {
        /**
         * Matched to the API's errorCode by exact string, so a changed value stops being mapped.
         */
        const val ACCOUNT_ALREADY_DEACTIVATED = "account_already_deactivated"
        const val WALLET_BALANCE_FOUND = "wallet_balance_found"
        const val INVALID_PASSWORD = "invalid_password"
    }
}
