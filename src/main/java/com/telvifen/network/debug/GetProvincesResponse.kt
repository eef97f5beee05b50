/*
 * Supplies a fixed JSON body listing delivery provinces, returned as raw text so that code parsing
 * a provinces list can run against known data. The single method returns the same literal on each
 * call, with no network access and no parsing of its own. The payload is a "msg" string plus a
 * "data" array of sixteen objects. Each object carries an isActive flag, redZones and greenZones
 * name lists, an _id, a location, a branch, shippingRevenue and shippingCost, and a minETA to
 * maxETA range.
 */
package com.telvifen.network.debug

/**
 * Holds no state, so every instance returns identical text. Entries in the payload are uneven. Two
 * objects have no updatedAt, and only the last has createdAt and __v. Several zone lists are
 * empty, and a name can appear in both redZones and greenZones of one entry. A few names carry a
 * leading or trailing space, so exact string matching treats them as different from their trimmed
 * forms.
 */
class GetProvincesResponse {

    /**
     * Sample Response of a successful url call
     */
    fun success() : String {
        // The raw string is returned without trimIndent, so it begins with a newline and
        // indentation and ends with spaces. A JSON parser skips that whitespace, but an exact
        // comparison against other text would not. shippingCost can be above, equal to or below
        // shippingRevenue (55 against 45, 30 against 30, 40 against 45), so revenue minus cost
        // comes out as -10, 0 and 5. maxETA is one above minETA in every entry except the last,
        // where the range is 10 to 12.
        return """
            {
                "msg": "provinces list found!",
                "data": [
                    {
                        "isActive": true,
                        "redZones": [],
                        "greenZones": [
                            "اخميم",
                            "دار السلام",
                            "المنشاه",
                            "البلينا",
                            "جرجا",
                            "غينا",
                            "مرغا",
                            "سقطله",
                            "سوهاج",
                            "طهطا",
                            "طما"
                        ],
                        "_id": "5ef7a41bedfeff2c7c04d7eb",
                        "location": "سوهاج",
                        "branch": "Upper",
                        "shippingRevenue": 45,
                        "shippingCost": 55,
                        "minETA": 4,
                        "maxETA": 5,
                        "updatedAt": "2021-02-04T12:53:20.795Z"
                    },
                    {
                        "isActive": true,
                        "redZones": [
                            "برقاش",
                            "ام دينار",
                            "كفر حجاز",
                            "منشية رضوان",
                            "بنى سلامة",
                            "الاطا",
                            "الخرقانية",
                            "الجعافرة",
                            "البرادعة",
                            "طنان",
                            "كوم اشفين",
                            "شلقان",
                            "قلما",
                            " شبين القناطر",
                            "بنها",
                            "الخانكة ",
                            "القلج",
                            "الجبل الاصفر",
                            "ابو زعبل",
                            "القلاج",
                            "بهتيم",
                            "بلقاس",
                            "باسوس",
                            "كفر شكر",
                            "ميت نعمه"
                        ],
                        "greenZones": [
                            "الشارع الجديد",
                            "بنها",
                            "القناطر الخيريه",
                            "الخصوص",
                            "العبور",
                            "مسطرد",
                            "ام بيومي",
                            "عرابي",
                            "قها",
                            "قليوب",
                            "القليوبية",
                            "شبين القناطر",
                            "شبرا الخيمه",
                            "طوخ"
                        ],
                        "_id": "5ef7a13ee48db43219c5922a",
                        "location": "القليوبية",
                        "branch": "Delta",
                        "shippingRevenue": 45,
                        "shippingCost": 50,
                        "minETA": 3,
                        "maxETA": 4,
                        "updatedAt": "2021-02-04T12:53:20.795Z"
                    },
                    {
                        "isActive": true,
                        "redZones": [],
                        "greenZones": [],
                        "_id": "5ef7a13ee48db43219c59228",
                        "location": "طنطا",
                        "branch": "Delta",
                        "shippingRevenue": 45,
                        "shippingCost": 50,
                        "minETA": 3,
                        "maxETA": 4,
                        "updatedAt": "2020-07-31T18:08:23.217Z"
                    },
                    {
                        "isActive": true,
                        "redZones": [],
                        "greenZones": [],
                        "_id": "5ef7a0e2e48db43219c59212",
                        "location": "القطامية",
                        "branch": "Cairo",
                        "shippingRevenue": 30,
                        "shippingCost": 30,
                        "minETA": 1,
                        "maxETA": 2,
                        "updatedAt": "2020-07-02T14:42:45.120Z"
                    },
                    {
                        "isActive": true,
                        "redZones": [],
                        "greenZones": [
                            "ابنوب",
                            "ابو تيج",
                            "اسيوط الجديده",
                            "اسيوط",
                            "ديروط",
                            "البداري",
                            "الغنايم",
                            "القويسيه",
                            "الفتح",
                            "منفلوط",
                            "سهل سليم",
                            "صرفه"
                        ],
                        "_id": "5ef7a3ddedfeff2c7c04d7ea",
                        "location": "اسيوط",
                        "branch": "Upper",
                        "shippingRevenue": 45,
                        "shippingCost": 55,
                        "minETA": 4,
                        "maxETA": 5,
                        "updatedAt": "2021-02-04T12:53:20.793Z"
                    },
                    {
                        "isActive": true,
                        "redZones": [],
                        "greenZones": [],
                        "_id": "5ef7a0e2e48db43219c59215",
                        "location": "بدر",
                        "branch": "Cairo",
                        "shippingRevenue": 30,
                        "shippingCost": 40,
                        "minETA": 2,
                        "maxETA": 3
                    },
                    {
                        "isActive": true,
                        "redZones": [],
                        "greenZones": [],
                        "_id": "5ef7a0e2e48db43219c59217",
                        "location": "حلوان",
                        "branch": "Cairo",
                        "shippingRevenue": 30,
                        "shippingCost": 30,
                        "minETA": 1,
                        "maxETA": 2
                    },
                    {
                        "isActive": true,
                        "redZones": [],
                        "greenZones": [
                            "اشمون",
                            "بركة السبع",
                            "منوف",
                            "المنوفية",
                            "قويسنا",
                            "مدينة السادات",
                            "شبين الكوم",
                            "الشهداء",
                            "تلا"
                        ],
                        "_id": "5ef7a24fe48db43219c59232",
                        "location": "المنوفية",
                        "branch": "Delta",
                        "shippingRevenue": 45,
                        "shippingCost": 50,
                        "minETA": 3,
                        "maxETA": 4,
                        "updatedAt": "2021-02-04T12:53:20.794Z"
                    },
                    {
                        "isActive": true,
                        "redZones": [],
                        "greenZones": [
                            "ابو تشط",
                            "دشنا",
                            "فرشوط",
                            "نجع حمادي",
                            "نقاده",
                            "قنا",
                            "قوس"
                        ],
                        "_id": "5ef7a41bedfeff2c7c04d7ec",
                        "location": "قنا",
                        "branch": "Upper",
                        "shippingRevenue": 60,
                        "shippingCost": 80,
                        "minETA": 4,
                        "maxETA": 5,
                        "updatedAt": "2021-02-04T12:53:20.795Z"
                    },
                    {
                        "isActive": true,
                        "redZones": [],
                        "greenZones": [
                            "ارمنط غرب",
                            "ارمنط شرق",
                            "الكرنك",
                            "الكرنه",
                            "اسني",
                            "الأقصر"
                        ],
                        "_id": "5ef7a41bedfeff2c7c04d7ed",
                        "location": "الأقصر",
                        "branch": "Upper",
                        "shippingRevenue": 60,
                        "shippingCost": 80,
                        "minETA": 4,
                        "maxETA": 5,
                        "updatedAt": "2021-02-04T12:53:20.794Z"
                    },
                    {
                        "isActive": true,
                        "redZones": [],
                        "greenZones": [],
                        "_id": "5ef7a118e48db43219c59221",
                        "location": "بدرشين",
                        "branch": "Giza",
                        "shippingRevenue": 45,
                        "shippingCost": 40,
                        "minETA": 2,
                        "maxETA": 3,
                        "updatedAt": "2020-07-31T18:01:53.077Z"
                    },
                    {
                        "isActive": true,
                        "redZones": [],
                        "greenZones": [
                            "اطسه",
                            "ابشوي",
                            "العجمين",
                            "الفيوم",
                            "كفور النيل",
                            "منشيه عبد الله",
                            "منشيه جمال",
                            "الفيوم الجديده",
                            "سنهور",
                            "سرسنا",
                            "سنورس",
                            "طاميه",
                            "يوسف الصديق"
                        ],
                        "_id": "5ef7a24fe48db43219c5922e",
                        "location": "الفيوم",
                        "branch": "Upper",
                        "shippingRevenue": 45,
                        "shippingCost": 55,
                        "minETA": 3,
                        "maxETA": 4,
                        "updatedAt": "2021-02-04T12:53:20.794Z"
                    },
                    {
                        "isActive": true,
                        "redZones": [],
                        "greenZones": [],
                        "_id": "5ef7a24fe48db43219c59231",
                        "location": "المحلة",
                        "branch": "Delta",
                        "shippingRevenue": 45,
                        "shippingCost": 50,
                        "minETA": 3,
                        "maxETA": 4,
                        "updatedAt": "2020-07-31T18:01:16.482Z"
                    },
                    {
                        "isActive": true,
                        "redZones": [
                            "ابو رواش",
                            "الايات",
                            "البراجيل",
                            "الكوم الاحمر",
                            "المناشي",
                            "المعتمديه",
                            "النوباريه",
                            "الصف",
                            "اوسيم",
                            "بدرشين",
                            "برك الخيام",
                            "حوامديه",
                            "كرداسه",
                            "منشية القناطر",
                            "المنصوريه",
                            "صفط اللبن",
                            "شبرامنت"
                        ],
                        "greenZones": [
                            "6 اكتوبر",
                            "عجوزه",
                            "المنيب",
                            "الواحات ",
                            "بولاق الدكرور",
                            "دقي",
                            "فيصل",
                            "الجيزة",
                            "حدايق الاهرام",
                            "هرم",
                            "امبابه",
                            "كيت كات",
                            "منيل",
                            "مهندسين",
                            "عمرانيه",
                            "قسم الجيزه",
                            "ساقية مكي",
                            "شيخ زايد",
                            "القريه الزكيه",
                            "ترسا",
                            "الوراق"
                        ],
                        "_id": "5ef7a118e48db43219c5921c",
                        "location": "الجيزة",
                        "branch": "Giza",
                        "shippingRevenue": 30,
                        "shippingCost": 30,
                        "minETA": 1,
                        "maxETA": 2,
                        "updatedAt": "2021-02-04T12:53:20.794Z"
                    },
                    {
                        "isActive": true,
                        "redZones": [],
                        "greenZones": [
                            "العبور"
                        ],
                        "_id": "5ef7a0e2e48db43219c59213",
                        "location": "العبور",
                        "branch": "Cairo",
                        "shippingRevenue": 30,
                        "shippingCost": 30,
                        "minETA": 1,
                        "maxETA": 2,
                        "updatedAt": "2021-03-31T14:45:47.120Z"
                    },
                    {
                        "isActive": true,
                        "redZones": [
                            "test"
                        ],
                        "greenZones": [],
                        "_id": "5fa2a0c24a7509675bf244c3",
                        "location": "test",
                        "branch": "test",
                        "shippingRevenue": 50,
                        "shippingCost": 30,
                        "minETA": 10,
                        "maxETA": 12,
                        "createdAt": "2020-11-04T12:38:26.834Z",
                        "updatedAt": "2021-03-28T16:11:31.061Z",
                        "__v": 0
                    }
                ]
            }
        """
    }

}
