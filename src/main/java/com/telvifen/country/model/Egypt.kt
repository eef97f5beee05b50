/*
 * Egypt as a Country value; every field defaults, so instantiate just returns the default record.
 */
package com.telvifen.country.model

import com.telvifen.experience.core.Public

@Public
data class Egypt(override val isoCode2: String = "EG",
                 override val isoCode3: String = "EGY",
                 override val currency: Currency = EGP,
                 override val englishName: String = "Egypt",
                 override val arabicName: String = "مصر",
                 override val phoneNumPrefix: Long = 20,
                 override val phoneRegex: String = "^(00201|201|\\+201|01|1)[0125][0-9]{8}$",
                 override val phoneNumberHint: String = "1001234567") : Country {
    companion object {
        fun instantiate(): Egypt = Egypt()
    }
}
