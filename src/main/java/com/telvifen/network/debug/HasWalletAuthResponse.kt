package com.telvifen.network.debug

object HasWalletAuthResponse {

    /**
     * Sample Response of a successful url call
     */
    fun success() : String {
        // tagerIds is a single comma-separated string, not an array.
        return """
        {
            "msg": "string",
            "data":[
                {
                    "_id":"01234abcd",
                    "tagerIds": "1,2,3"
                }
            ]
        }
    """
    }

    /**
     * Sample Error Response
     */
    fun error() : String {
        // Carries only a numeric code, with no msg or data.
        return """
        {
            "code": 100
        }   
    """
    }

}
