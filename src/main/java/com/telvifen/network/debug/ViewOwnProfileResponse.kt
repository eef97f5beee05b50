/*
 * Supplies a fixed JSON body shaped like a user's own profile reply, built as a raw string by the
 * class's one method.
 */
package com.telvifen.network.debug

/**
 * Keeps the line-length check from flagging the long lines inside the string below.
 */
@Suppress("MaxLineLength")
class ViewOwnProfileResponse {

    /**
     * Returns the body exactly as written: the raw string is not trimmed, so it starts with a
     * newline and keeps the source indentation, which a JSON parser skips as whitespace.
     * Everything sits under a single data key, password and verificationToken are JSON null, and
     * several lists are empty, so any model parsed from it must accept nullable and empty fields.
     */
    fun success() = """
        {
            "data":{
              "verified":false,
              "deviceTokens":[
                 "DEVICE_TOKEN_PLACEHOLDER_1",
                 "DEVICE_TOKEN_PLACEHOLDER_2",
                 "DEVICE_TOKEN_PLACEHOLDER_3"
              ],
              "listedProducts":[
                 
              ],
              "userCollection":[
                 
              ],
              "userReferrals":[
                 
              ],
              "cart":[
                 "5ffac441df356c3b8e9293c8",
                 "5f4ae95e065fc928485cd340",
                 "5e722b4b4507bf0862b890d4"
              ],
              "totalProfit":0,
              "InProcessProfit":0,
              "collectedProfit":0,
              "loyaltyChange":"automatic",
              "_id":"5ff5ca5aa2b3a8342579fb00",
              "fullName":"Default",
              "phoneNum":"01000000000",
              "password":null,
              "userLevel":1,
              "firstName":"Sample Merchant",
              "lastName":".",
              "username":"01000000000",
              "email":"01000000000",
              "info":{
                 "currentJob":"",
                 "havePrevExperience":"",
                 "yearsOfExperience":"",
                 "onlineMarketplace":""
              },
              "verificationToken":null,
              "verificationTokenExpiry":"2021-01-07T14:34:02.643Z",
              "referralCode":"c7fd19654cc387fa",
              "createdAt":"2021-01-06T14:34:02.650Z",
              "updatedAt":"2021-08-12T17:41:27.510Z",
              "__v":12,
              "TagerID":19017,
              "loyaltyProgram":"BLUE",
              "walletPassword":"WALLET_PASSWORD_PLACEHOLDER"
           }
        }
        """
}
