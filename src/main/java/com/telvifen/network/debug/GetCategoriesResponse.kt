/*
 * Fixed JSON body for a category list: a msg string and a data array of five entries, each with
 * _id, name, text and a sorting number.
 */
package com.telvifen.network.debug

/**
 * This is a class rather than an object, so callers need an instance to call success. The entries
 * already appear in ascending sorting order, but the values 0, 1, 2, 16, 17 leave gaps, so they
 * work as order keys, not as indices.
 */
class GetCategoriesResponse {
    fun success() = """
        {
            "msg": "Categories list found!",
            "data": [
                {
                    "_id": "5e85eb3640773a23dcbdd2e5",
                    "name": "Sell at Any price",
                    "text": "بيع باي سعر",
                    "sorting": 0
                },
                {
                    "_id": "5e85eb3640773a23dcbdd2e6",
                    "name": "New products",
                    "text": "اجدد المنتجات",
                    "sorting": 1
                },
                {
                    "_id": "5e85eb3640773a23dcbdd2e7",
                    "name": "mobile accessiories",
                    "text": "اكسسوارات موبايل",
                    "sorting": 2
                },
                {
                    "_id": "5f4ae8ee065fc928485cd33f",
                    "name": "test",
                    "text": "test",
                    "sorting": 16
                },
                {
                    "_id": "5e85eb3640773a23dcbdd2e4",
                    "name": "Telvifen exclusive deals",
                    "text": "عروض تاجر الحصرية",
                    "sorting": 17
                }
            ]
        }
        """

}
