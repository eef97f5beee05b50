/*
 * Provides fixed JSON for a profile update. The success body's data object is a full user record
 * with placeholder password hash, device token and verification token, and the error body holds
 * only a code.
 */
package com.telvifen.network.debug

class UpdateProfileResponse {

    fun success(): String {
         // The _id, referralCode and createdAt match the user in LoginResponse, so both replies
         // describe the same account. This reply nests the user under data, whereas the login
         // reply puts it under user.
         return  """
        {"msg":"Profile was updated successfully.",
        "data":{"_id":"618b965a72311a0014ffe1b1",
        "verified":false,
        "deviceTokens":["DEVICE_TOKEN_PLACEHOLDER"],
        "listedProducts":[],"userCollection":[],
        "userReferrals":[],"cart":[],"totalProfit":0,
        "InProcessProfit":0,"collectedProfit":0,
        "loyaltyProgram":{"loyaltyProgram":"BLUE","points":0,"nextPoints":60},
        "loyaltyChange":"automatic",
        "password":"PASSWORD_HASH_PLACEHOLDER",
        "fullName":"Sample User","phoneNum":"01000000000","email":"user@mail.example",
        "userLevel":1,"firstName":"Sample","lastName":"User",
        "username":"01000000000","verificationToken":"VERIFICATION_TOKEN_PLACEHOLDER",
        "verificationTokenExpiry":"2021-11-11T09:52:26.434Z","referralCode":"231eb9f1957a0ece",
        "createdAt":"2021-11-10T09:52:26.441Z",
        "updatedAt":"2021-11-15T09:52:27.526Z","__v":0,
        "TagerID":132647,"features":[]}}
        """
    }

    fun error() : String {
        return  """
        {
            "code": 100
        }   
    """
    }

}
