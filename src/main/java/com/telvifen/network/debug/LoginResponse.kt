/*
 * Returns a fixed login reply as JSON text: a message, a placeholder token under data, and a user
 * object with profile, loyalty and empty cart fields.
 */
package com.telvifen.network.debug

/**
 * This is a class, not an object, so callers create an instance before calling success().
 */
class LoginResponse {

    fun success(): String {

        return """
            {
            "msg":"Welcome, 01000000000.",
            "data":"JWT_TOKEN_PLACEHOLDER",
            "user":
            {"_id":"618b965a72311a0014ffe1b1",
            "verified":false,"cart":[],"totalProfit":0,
            "loyaltyProgram":
            {"loyaltyProgram":"BLUE","points":0,"nextPoints":60},
            "fullName":"Sample User","phoneNum":"01000000000",
            "email":"user@mail.example","userLevel":1,"firstName":"Sample",
            "lastName":"User", "username":"01000000000",
            "referralCode":"231eb9f1957a0ece",
            "createdAt":"2021-11-10T09:52:26.441Z",
            "updatedAt":"2021-11-15T10:18:02.643Z",
            "TagerID":132647,"listedProducts":[],"features":[]
                        
                     }
                    }
        """
    }
}
