/*
 * Fixed JSON bodies: success carries a message string, error a numeric code.
 */
package com.telvifen.network.debug

object AuthWalletResponse {
    fun success() = """
        {
            "msg": "string"
        }
    """

    fun error() = """
        {
            "code": 100
        }   
    """
}
