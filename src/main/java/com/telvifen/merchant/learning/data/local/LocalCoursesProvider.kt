/*
 * Holds a fixed, in-memory catalogue of six learning courses and hands it out on request. Each
 * course is a private property built once, when the provider is constructed. Each property pairs
 * an id, a localized title and subtitle, an icon address and an ordered list of lessons, and each
 * lesson carries a localized title and a video id. getCourses gathers the six properties into a
 * list in a set order, and getCourse searches that list by id. Both reads therefore see the same
 * objects for the life of one provider instance, and nothing is changed after construction.
 */
package com.telvifen.merchant.learning.data.local

/**
 * Takes no constructor parameters and holds no mutable state, so every instance carries the same
 * data. Separate instances still build their own Course objects, so an identity comparison between
 * courses from two providers will not match.
 */
class LocalCoursesProvider {
    /**
     * Two lessons. Each lesson sets only the ar slot for both its title and its video id. What a
     * reader sees in another language therefore rests on how LocalizedString resolves a missing en
     * value.
     */
    private val youcanCourse = Course(
        id = "youcan_course",
        title = LocalizedString(en = "Youcan",
            ar = "ابدأ متجرك من خلال (Youcan)"),
        subtitle = LocalizedString(
            ar = "كل ما تحتاج معرفته للوصول إلي طلبك الأول مع تاجر وبدء رحلة الأرباح في السعودية والإمارات ومصر"
        ),
        iconUrl = "https://telvifen-public-media.s3.eu-west-1.amazonaws.com/learning/youcan.svg",
        lessons = listOf(
            Course.Lesson(
                title = LocalizedString(ar = "ابدأ متجرك من خلال (Youcan)"),
                youtubeId = LocalizedString(ar = "wi-OL6UWhrE"),
                ),
            Course.Lesson(
                title = LocalizedString(ar = "تعلم بناء صفحة هبوط احترافية لمنتجك من خلال منصة (Youcan)"),
                youtubeId = LocalizedString(ar = "COD0TvvpFoM"),
                ),
        ),
    )

    /**
     * The id ends in _v2, so callers of getCourse must pass "tiktok_course_v2" exactly;
     * "tiktok_course" matches nothing and makes getCourse throw. Arguments are named, so listing
     * iconUrl before subtitle changes nothing. Holds a single lesson.
     */
    private val tiktokCourse = Course(
        id = "tiktok_course_v2",
        title = LocalizedString(en = "Tiktok (Lead generation)",
            ar = "إزاي تعمل إعلان (Lead generation) من خلال تيك توك"),
        iconUrl = "https://telvifen-public-media.s3.eu-west-1.amazonaws.com/learning/tiktok.svg",
        subtitle = LocalizedString(),
        lessons = listOf(
            Course.Lesson(
                title = LocalizedString(ar = "إزاي تعمل إعلان (Lead generation) من خلال تيك توك"),
                youtubeId = LocalizedString(ar = "Ue_rsIjTV1U"),
            )
        ),
    )

    /**
     * Eleven lessons, kept in the order listOf receives them. Nothing in this class sorts them, so
     * their position here is the position any reader of lessons gets, and a new lesson goes
     * wherever it belongs in this list.
     */
    private val telvifenPlugin = Course(
        id = "telvifen_plugin",
        title = LocalizedString(en = "Telvifen plugin",
            ar = "إدارة متجرك مع إضافة تاجر"),
        subtitle = LocalizedString(
            ar = "اعرف إزاي تسهل شغلك وتزود مبيعاتك وارباحك من خلال إضافة تاجر على الووردبريس وتستورد كل المنتجات على متجرك، وتحدث متجرك مع موقع تاجر لحظة بلحظة."
        ),
        iconUrl = "https://telvifen-public-media.s3.eu-west-1.amazonaws.com/learning/telvifen_plugin.svg",
        lessons = listOf(
            Course.Lesson(
                title = LocalizedString(ar = "إزاي تثبت البلجن من داخل الوردبريس"),
                youtubeId = LocalizedString(ar = "55CEE2zdFHY"),
                ),
            Course.Lesson(
                title = LocalizedString(ar = "إزاي تثبت البلجن من على موقع تاجر"),
                youtubeId = LocalizedString(ar = "r4Rvcki0Dy0"),
                ),
            Course.Lesson(
                title = LocalizedString(ar = "تفعيل التحديث التلقائي للبلجن"),
                youtubeId = LocalizedString(ar = "1JCb5HFcCI8"),
                ),
            Course.Lesson(
                title = LocalizedString(ar = "إعدادات الووكميرس مع البلجن"),
                youtubeId = LocalizedString(ar = "yzO2KlXmOPo"),
                ),
            Course.Lesson(
                title = LocalizedString(ar = "اختيار البلد اللي هتشتغل عليها"),
                youtubeId = LocalizedString(ar = "_UiNoIHD_Q4"),
                ),
            Course.Lesson(
                title = LocalizedString(ar = "تحديث أسعار الشحن"),
                youtubeId = LocalizedString(ar = "kKEn9kzxYQM"),
                ),
            Course.Lesson(
                title = LocalizedString(ar = "استيراد المنتجات"),
                youtubeId = LocalizedString(ar = "PD95_uQJ32c"),
                ),
            Course.Lesson(
                title = LocalizedString(ar = "تعديل منتج متعدد الأصناف"),
                youtubeId = LocalizedString(ar = "L6A7qac1vaQ"),
                ),
            Course.Lesson(
                title = LocalizedString(ar = "تعديل منتج فردي"),
                youtubeId = LocalizedString(ar = "IJXl5vaIWok"),
                ),
            Course.Lesson(
                title = LocalizedString(ar = "تفعيل الشحن المجاني لمنتج"),
                youtubeId = LocalizedString(ar = "HfUV2Uc1gQo"),
                ),
            Course.Lesson(
                title = LocalizedString(ar = "مراحل إتمام الطلب"),
                youtubeId = LocalizedString(ar = "Ix2UbC6QfIA"),
                ),
        ),
    )

    /**
     * The largest course, with twenty lessons. Its title sets only ar, while the other five course
     * titles also set en. An English view of this title thus depends on LocalizedString's handling
     * of a missing en value.
     */
    private val createOnlineStore = Course(
        id = "create_online_store",
        title = LocalizedString(ar = "متجرك من الصفر إلى الإحتراف"),
        subtitle = LocalizedString(
            ar = "في الكورس ده هتعرف إزاي تقدر تبني متجر إلكتروني بشكل إحترافي على شهبندر وتربطه بموقع تاجر للوصول إلى متجر متكامل، وإزاي تقدر تستفيد منه فيالتسويق وإدارة تجارتك الإلكترونية.",
        ),
        iconUrl = "https://telvifen-public-media.s3.eu-west-1.amazonaws.com/learning/create_store.svg",
        lessons = listOf(
            Course.Lesson(
                title = LocalizedString(ar = "مقدمة"),
                youtubeId = LocalizedString(ar = "CYaNtkWKHRs"),
            ),
            Course.Lesson(
                title = LocalizedString(ar = "مميزات تاجر"),
                youtubeId = LocalizedString(ar = "AxvIadYi2N8"),
            ),
            Course.Lesson(
                title = LocalizedString(ar = "مميزات شهبندر"),
                youtubeId = LocalizedString(ar = "q4_-w7Gjsgk"),
            ),
            Course.Lesson(
                title = LocalizedString(ar = "خطوات إنشاء متجر"),
                youtubeId = LocalizedString(ar = "q3s_fFevGw0"),
            ),
            Course.Lesson(
                title = LocalizedString(ar = "اختيار التخصص في التجارة"),
                youtubeId = LocalizedString(ar = "XcNg3xPJ4vY"),
            ),
            Course.Lesson(
                title = LocalizedString(ar = "إنشاء البراند"),
                youtubeId = LocalizedString(ar = "3F5XfDsBSkU"),
            ),
            Course.Lesson(
                title = LocalizedString(ar = "إنشاء المتجر"),
                youtubeId = LocalizedString(ar = "SPYKd-T1r5w"),
            ),
            Course.Lesson(
                title = LocalizedString(ar = "شرح لوحة التحكم"),
                youtubeId = LocalizedString(ar = "-oNim-dJxG8"),
            ),
            Course.Lesson(
                title = LocalizedString(ar = "الربط بمنصة تاجر"),
                youtubeId = LocalizedString(ar = "3raECYbxyAk"),
            ),
            Course.Lesson(
                title = LocalizedString(ar = "استيراد المنتجات من تاجر"),
                youtubeId = LocalizedString(ar = "sq15hzLm2x8"),
            ),
            Course.Lesson(
                title = LocalizedString(ar = "تخصيص المنتجات والأقسام"),
                youtubeId = LocalizedString(ar = "whz1sf3Z3UM"),
            ),
            Course.Lesson(
                title = LocalizedString(ar = "تخصيص المتجر"),
                youtubeId = LocalizedString(ar = "9YmrGFLYnOM"),
            ),
            Course.Lesson(
                title = LocalizedString(ar = "اختيار قالب للمتجر"),
                youtubeId = LocalizedString(ar = "yDVTX7OuxrQ"),
            ),
            Course.Lesson(
                title = LocalizedString(ar = "تعديل قالب المتجر"),
                youtubeId = LocalizedString(ar = "fve2K35bu80"),
            ),
            Course.Lesson(
                title = LocalizedString(ar = "ربط المتجر بإسم النطاق"),
                youtubeId = LocalizedString(ar = "xKfchxybMs4"),
            ),
            Course.Lesson(
                title = LocalizedString(ar = "ربط المتجر مع بيكسل فيسبوك"),
                youtubeId = LocalizedString(ar = "7D5I8Wp5RWQ"),
            ),
            Course.Lesson(
                title = LocalizedString(ar = "ربط المتجر مع بيكسل تيك توك"),
                youtubeId = LocalizedString(ar = "bvadK3X0NpA"),
            ),
            Course.Lesson(
                title = LocalizedString(ar = "ربط المتجر بجوجل"),
                youtubeId = LocalizedString(ar = "-BsvmjovkgM"),
            ),
            Course.Lesson(
                title = LocalizedString(ar = "الباقات"),
                youtubeId = LocalizedString(ar = "RZumnpS915M"),
            ),
            Course.Lesson(
                title = LocalizedString(ar = "الإضافات"),
                youtubeId = LocalizedString(ar = "zM4fZY6nFk4"),
            ),
        ),
    )

    /**
     * The subtitle is built with no arguments, the same as tiktokCourse. These are the two
     * courses with no subtitle text in either language.
     */
    private val conversion = Course(
        id = "conversion",
        title = LocalizedString(
            en = "Conversion",
            ar = "إزاي تعمل إعلان conversion على تيك توك وسناب شات"
        ),
        subtitle = LocalizedString(),
        iconUrl = "https://telvifen-public-media.s3.eu-west-1.amazonaws.com/learning/snapchat_tiktok.svg",
        lessons = listOf(
            Course.Lesson(
                title = LocalizedString(ar = "إزاي تعمل إعلان conversion على تيك توك"),
                youtubeId = LocalizedString(ar = "3JKNn20deWA"),
            ),
            Course.Lesson(
                title = LocalizedString(ar = "إزاي تعمل إعلان conversion على سناب شات"),
                youtubeId = LocalizedString(ar = "qd1D-kpHQJw"),
            ),
        ),
    )

    /**
     * One lesson whose title sets both en and ar, the only lesson title in this class to do so.
     * Its video id, like every other video id here, sets ar alone.
     */
    private val facebook = Course(
        id = "facebook",
        title = LocalizedString(en = "Facebook (Message campaign)",
            ar = "إزاي تحقق أول بيعة ليك مع تاجر من خلال فيسبوك (message campaign)"),
        subtitle = LocalizedString(
            ar = "إزاي  تعمل أول بيعة ليك مع تاجر في خطوات بسيطة.... فيديو للمبتدئين يوضح ازاي تعمل أول حملة اعلانية ناجحة على الفيسبوك وتسجل اول اوردر ليك.",
        ),
        iconUrl = "https://telvifen-public-media.s3.eu-west-1.amazonaws.com/learning/facebook.svg",
        lessons = listOf(
            Course.Lesson(
                title = LocalizedString(en = "Facebook", ar = "ازاي تحط أول اوردر على تاجر"),
                youtubeId = LocalizedString(ar = "oCJ__HiTobI"),
            ),
        ),
    )

    /**
     * Builds a fresh list on each call but fills it with the same six property objects, so two
     * calls return lists in the same order whose elements are identical references. This order,
     * which follows declaration order, decides what callers see first. internal limits callers to
     * this module.
     */
    internal fun getCourses(): List<Course> {
        return listOf(
            youcanCourse,
            tiktokCourse,
            telvifenPlugin,
            createOnlineStore,
            conversion,
            facebook,
        )
    }

    /**
     * Returns the course whose id equals courseId by exact, case-sensitive string equality. For
     * example, getCourse("conversion") passes the first four entries and returns the fifth. An
     * unknown id throws NoSuchElementException rather than returning null, so callers should pass
     * only ids taken from these Course objects.
     */
    internal fun getCourse(courseId: String): Course {
        // Each call rebuilds the list through getCourses and scans it from the front, making at
        // most six comparisons. If two courses ever shared an id, the one earlier in getCourses
        // order would always be returned.
        return getCourses().first { it.id == courseId }
    }
}
