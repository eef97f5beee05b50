/*
 * Supplies Togo's country data as the defaults of a Country data class, reached through the
 * companion factory.
 */
package com.telvifen.country.model

data class Togo(override val phoneNumPrefix: Long = 0L,
                override val isoCode2: String = "TG",
                override val isoCode3: String = "TGO",
                override val currency: Currency = USD,
                override val englishName: String = "Togo",
                override val arabicName: String = "توغو",
                override val phoneRegex: String = getPhoneRegex(0)): Country {

    companion object {
        /**
         * getPhoneRegex(0) runs on every such construction, since Kotlin evaluates default
         * expressions per call.
         */
        fun instantiate(): Togo {
            return Togo()
        }
    }
}
