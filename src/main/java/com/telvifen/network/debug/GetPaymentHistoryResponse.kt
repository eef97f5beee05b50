/*
 * Supplies a fixed payment-history reply as a raw JSON string from a single raw string literal,
 * with no parsing, input or state. The JSON is an object holding a message, a data array of 18
 * payment request records, an endPages flag and a count. Every record embeds the same nested user
 * object. A caller creates the class and calls success() to get the text; no other call or order
 * of calls is involved.
 */
package com.telvifen.network.debug

/**
 * The class holds no fields, so every instance returns the same text. Because success() is a
 * member function, a caller must create an instance first, whereas GetPickListResponse is an
 * object whose functions are called directly. The records differ only in _id, amount, phoneNum,
 * status and timestamps. The nested userId object is repeated verbatim in all 18 of them, so a
 * change to that user has to be made in every copy to keep the records consistent.
 */
class GetPaymentHistoryResponse {

    /**
     * Returns the raw string as written, with no trimIndent, so the JSON keeps its leading newline
     * and indentation, which JSON parsers skip as whitespace. The data array runs newest first by
     * createdAt: the first three entries are received and the other 15 are rejected. The count
     * field equals the array length of 18, so adding or removing an entry means changing count to
     * keep them in step. As a worked figure, summing amount gives 20+10+20 = 50 for the received
     * entries, 855 for the rejected ones and 905 in all.
     */
    fun success() = """
        {
            "msg": "Requests list found!",
            "data": [
                {
                    "_id": "6093fe77e83bf748340a5e1d",
                    "amount": 20,
                    "paymentWay": "vodafone_cash",
                    "phoneNum": "01000000001",
                    "userId": {
                        "_id": "5f3db319739e68920a1ac27b",
                        "userLevel": 1,
                        "lastName": "اختبار",
                        "username": "01000000001",
                        "email": "test.user@mail.example",
                        "createdAt": "2020-08-19T23:17:45.678Z",
                        "TagerID": 18887
                    },
                    "status": "received",
                    "createdAt": "2021-05-06T14:34:31.684Z",
                    "updatedAt": "2021-05-06T14:34:31.684Z",
                    "__v": 0
                },
                {
                    "_id": "6093fd35e83bf748340a5e1c",
                    "amount": 10,
                    "paymentWay": "vodafone_cash",
                    "phoneNum": "01000000001",
                    "userId": {
                        "_id": "5f3db319739e68920a1ac27b",
                        "userLevel": 1,
                        "lastName": "اختبار",
                        "username": "01000000001",
                        "email": "test.user@mail.example",
                        "createdAt": "2020-08-19T23:17:45.678Z",
                        "TagerID": 18887
                    },
                    "status": "received",
                    "createdAt": "2021-05-06T14:29:09.367Z",
                    "updatedAt": "2021-05-06T14:29:09.367Z",
                    "__v": 0
                },
                {
                    "_id": "6093f668e83bf748340a5e1b",
                    "amount": 20,
                    "paymentWay": "vodafone_cash",
                    "phoneNum": "01000000002",
                    "userId": {
                        "_id": "5f3db319739e68920a1ac27b",
                        "userLevel": 1,
                        "lastName": "اختبار",
                        "username": "01000000001",
                        "email": "test.user@mail.example",
                        "createdAt": "2020-08-19T23:17:45.678Z",
                        "TagerID": 18887
                    },
                    "status": "received",
                    "createdAt": "2021-05-06T14:00:08.687Z",
                    "updatedAt": "2021-05-06T14:00:08.687Z",
                    "__v": 0
                },
                {
                    "_id": "6075822e459cdd2d818786c2",
                    "amount": 100,
                    "paymentWay": "vodafone_cash",
                    "phoneNum": "01000000003",
                    "userId": {
                        "_id": "5f3db319739e68920a1ac27b",
                        "userLevel": 1,
                        "lastName": "اختبار",
                        "username": "01000000001",
                        "email": "test.user@mail.example",
                        "createdAt": "2020-08-19T23:17:45.678Z",
                        "TagerID": 18887
                    },
                    "status": "rejected",
                    "createdAt": "2021-04-13T11:36:14.332Z",
                    "updatedAt": "2021-04-26T11:45:41.876Z",
                    "__v": 0
                },
                {
                    "_id": "602e7d5dd0569c5222cd9cfc",
                    "amount": 50,
                    "paymentWay": "vodafone_cash",
                    "phoneNum": "01000000003",
                    "userId": {
                        "_id": "5f3db319739e68920a1ac27b",
                        "userLevel": 1,
                        "lastName": "اختبار",
                        "username": "01000000001",
                        "email": "test.user@mail.example",
                        "createdAt": "2020-08-19T23:17:45.678Z",
                        "TagerID": 18887
                    },
                    "status": "rejected",
                    "createdAt": "2021-02-18T14:44:45.561Z",
                    "updatedAt": "2021-02-18T14:54:11.994Z",
                    "__v": 0
                },
                {
                    "_id": "5ff74f59f95b68523bcfc4c8",
                    "amount": 5,
                    "paymentWay": "vodafone_cash",
                    "phoneNum": "01000000003",
                    "userId": {
                        "_id": "5f3db319739e68920a1ac27b",
                        "userLevel": 1,
                        "lastName": "اختبار",
                        "username": "01000000001",
                        "email": "test.user@mail.example",
                        "createdAt": "2020-08-19T23:17:45.678Z",
                        "TagerID": 18887
                    },
                    "status": "rejected",
                    "createdAt": "2021-01-07T18:13:45.047Z",
                    "updatedAt": "2021-01-07T18:13:45.047Z",
                    "__v": 0
                },
                {
                    "_id": "5ff74ee1031ffe5222df68ff",
                    "amount": 30,
                    "paymentWay": "vodafone_cash",
                    "phoneNum": "01000000003",
                    "userId": {
                        "_id": "5f3db319739e68920a1ac27b",
                        "userLevel": 1,
                        "lastName": "اختبار",
                        "username": "01000000001",
                        "email": "test.user@mail.example",
                        "createdAt": "2020-08-19T23:17:45.678Z",
                        "TagerID": 18887
                    },
                    "status": "rejected",
                    "createdAt": "2021-01-07T18:11:45.481Z",
                    "updatedAt": "2021-01-07T18:11:45.481Z",
                    "__v": 0
                },
                {
                    "_id": "5ff74e6f2d8fc251f8850757",
                    "amount": 100,
                    "paymentWay": "vodafone_cash",
                    "phoneNum": "01000000003",
                    "userId": {
                        "_id": "5f3db319739e68920a1ac27b",
                        "userLevel": 1,
                        "lastName": "اختبار",
                        "username": "01000000001",
                        "email": "test.user@mail.example",
                        "createdAt": "2020-08-19T23:17:45.678Z",
                        "TagerID": 18887
                    },
                    "status": "rejected",
                    "createdAt": "2021-01-07T18:09:51.812Z",
                    "updatedAt": "2021-01-07T18:09:51.812Z",
                    "__v": 0
                },
                {
                    "_id": "5ff74dae0d5bd551c91b18bc",
                    "amount": 100,
                    "paymentWay": "vodafone_cash",
                    "phoneNum": "01000000003",
                    "userId": {
                        "_id": "5f3db319739e68920a1ac27b",
                        "userLevel": 1,
                        "lastName": "اختبار",
                        "username": "01000000001",
                        "email": "test.user@mail.example",
                        "createdAt": "2020-08-19T23:17:45.678Z",
                        "TagerID": 18887
                    },
                    "status": "rejected",
                    "createdAt": "2021-01-07T18:06:38.807Z",
                    "updatedAt": "2021-01-07T18:06:38.807Z",
                    "__v": 0
                },
                {
                    "_id": "5ff744f5fb41e94eb729cda3",
                    "amount": 140,
                    "paymentWay": "vodafone_cash",
                    "phoneNum": "01000000003",
                    "userId": {
                        "_id": "5f3db319739e68920a1ac27b",
                        "userLevel": 1,
                        "lastName": "اختبار",
                        "username": "01000000001",
                        "email": "test.user@mail.example",
                        "createdAt": "2020-08-19T23:17:45.678Z",
                        "TagerID": 18887
                    },
                    "status": "rejected",
                    "createdAt": "2021-01-07T17:29:25.926Z",
                    "updatedAt": "2021-01-07T17:29:25.926Z",
                    "__v": 0
                },
                {
                    "_id": "5fcbce596f9201156d8bd18a",
                    "amount": 60,
                    "paymentWay": "vodafone_cash",
                    "phoneNum": "01000000003",
                    "userId": {
                        "_id": "5f3db319739e68920a1ac27b",
                        "userLevel": 1,
                        "lastName": "اختبار",
                        "username": "01000000001",
                        "email": "test.user@mail.example",
                        "createdAt": "2020-08-19T23:17:45.678Z",
                        "TagerID": 18887
                    },
                    "status": "rejected",
                    "createdAt": "2020-12-05T18:15:53.226Z",
                    "updatedAt": "2020-12-13T22:08:13.102Z",
                    "__v": 0
                },
                {
                    "_id": "5fcbcd236f9201156d8bd189",
                    "amount": 40,
                    "paymentWay": "vodafone_cash",
                    "phoneNum": "01000000003",
                    "userId": {
                        "_id": "5f3db319739e68920a1ac27b",
                        "userLevel": 1,
                        "lastName": "اختبار",
                        "username": "01000000001",
                        "email": "test.user@mail.example",
                        "createdAt": "2020-08-19T23:17:45.678Z",
                        "TagerID": 18887
                    },
                    "status": "rejected",
                    "createdAt": "2020-12-05T18:10:43.473Z",
                    "updatedAt": "2020-12-05T18:14:45.065Z",
                    "__v": 0
                },
                {
                    "_id": "5fabce8f20e23010f41c4012",
                    "amount": 40,
                    "paymentWay": "vodafone_cash",
                    "phoneNum": "01000000001",
                    "userId": {
                        "_id": "5f3db319739e68920a1ac27b",
                        "userLevel": 1,
                        "lastName": "اختبار",
                        "username": "01000000001",
                        "email": "test.user@mail.example",
                        "createdAt": "2020-08-19T23:17:45.678Z",
                        "TagerID": 18887
                    },
                    "status": "rejected",
                    "createdAt": "2020-11-11T11:44:15.202Z",
                    "updatedAt": "2020-12-13T22:08:16.844Z",
                    "__v": 0
                },
                {
                    "_id": "5fabce0620e23010f41c4010",
                    "amount": 20,
                    "paymentWay": "vodafone_cash",
                    "phoneNum": "01000000003",
                    "userId": {
                        "_id": "5f3db319739e68920a1ac27b",
                        "userLevel": 1,
                        "lastName": "اختبار",
                        "username": "01000000001",
                        "email": "test.user@mail.example",
                        "createdAt": "2020-08-19T23:17:45.678Z",
                        "TagerID": 18887
                    },
                    "status": "rejected",
                    "createdAt": "2020-11-11T11:41:58.477Z",
                    "updatedAt": "2020-12-05T18:15:23.720Z",
                    "__v": 0
                },
                {
                    "_id": "5fabcae2ac7fd0ccf6150cae",
                    "amount": 40,
                    "paymentWay": "vodafone_cash",
                    "phoneNum": "01000000003",
                    "userId": {
                        "_id": "5f3db319739e68920a1ac27b",
                        "userLevel": 1,
                        "lastName": "اختبار",
                        "username": "01000000001",
                        "email": "test.user@mail.example",
                        "createdAt": "2020-08-19T23:17:45.678Z",
                        "TagerID": 18887
                    },
                    "status": "rejected",
                    "createdAt": "2020-11-11T11:28:34.862Z",
                    "updatedAt": "2020-11-11T11:43:49.830Z",
                    "__v": 0
                },
                {
                    "_id": "5fabcabfac7fd0ccf6150cad",
                    "amount": 10,
                    "paymentWay": "vodafone_cash",
                    "phoneNum": "01000000003",
                    "userId": {
                        "_id": "5f3db319739e68920a1ac27b",
                        "userLevel": 1,
                        "lastName": "اختبار",
                        "username": "01000000001",
                        "email": "test.user@mail.example",
                        "createdAt": "2020-08-19T23:17:45.678Z",
                        "TagerID": 18887
                    },
                    "status": "rejected",
                    "createdAt": "2020-11-11T11:27:59.408Z",
                    "updatedAt": "2020-11-11T11:38:49.175Z",
                    "__v": 0
                },
                {
                    "_id": "5f87279d749f3e4c724815b8",
                    "amount": 60,
                    "paymentWay": "vodafone_cash",
                    "phoneNum": "01000000003",
                    "userId": {
                        "_id": "5f3db319739e68920a1ac27b",
                        "userLevel": 1,
                        "lastName": "اختبار",
                        "username": "01000000001",
                        "email": "test.user@mail.example",
                        "createdAt": "2020-08-19T23:17:45.678Z",
                        "TagerID": 18887
                    },
                    "status": "rejected",
                    "createdAt": "2020-10-14T16:30:21.395Z",
                    "updatedAt": "2020-11-11T11:27:29.023Z",
                    "__v": 0
                },
                {
                    "_id": "5f872683749f3e4c724815b7",
                    "amount": 60,
                    "paymentWay": "vodafone_cash",
                    "phoneNum": "01000000004",
                    "userId": {
                        "_id": "5f3db319739e68920a1ac27b",
                        "userLevel": 1,
                        "lastName": "اختبار",
                        "username": "01000000001",
                        "email": "test.user@mail.example",
                        "createdAt": "2020-08-19T23:17:45.678Z",
                        "TagerID": 18887
                    },
                    "status": "rejected",
                    "createdAt": "2020-10-14T16:25:39.266Z",
                    "updatedAt": "2020-11-11T11:27:10.269Z",
                    "__v": 0
                }
            ],
            "endPages": false,
            "count": 18
        }
        """
}
