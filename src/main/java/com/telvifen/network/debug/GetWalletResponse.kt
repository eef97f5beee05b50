/*
 * Returns fixed wallet JSON bodies as raw text from a stateless class, one pretty-printed and one
 * on a single line.
 */
package com.telvifen.network.debug

class GetWalletResponse {

    fun success() : String {

        // Two values here are negative: incomingProfit is -190 and receivedOrders is -1.
        return """
        {
            "msg": "UserWallet found!",
            "data": [
                {
                    "totalProfit": 0,
                    "countOrders": 1,
                    "eligibleProfit": 1000,
                    "deliveredOrders": 10,
                    "inprogressProfit": 190,
                    "inprogressOrders": 1,
                    "incomingProfit": -190,
                    "receivedOrders": -1
                }
            ]
        }
        """

    }

    fun success2() : String {

        // Adds id, userID, timestamps and _v. eligibleProfit is 8913.5, so parsing it needs a
        // non-integer field.
        return """
        {"msg":"UserWallet found!","data":[{"totalProfit":7939,"countOrders":88,"eligibleProfit":8913.5,"deliveredOrders":2396,"inprogressProfit":4088,"inprogressOrders":35,"incomingProfit":7179,"receivedOrders":80,"id":"6004b01098c9b946ae0f2dbf","userID":"6004b01098c9b946ae0f2dbe","createdAt":"2021-01-17T21:45:52.809Z","updatedAt":"2021-09-09T15:01:42.457Z","_v":0}]}
        """

    }
}
