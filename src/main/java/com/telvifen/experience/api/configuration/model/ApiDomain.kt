/*
 * Names the backend domains that provideApiConfig maps to host configurations.
 */
package com.telvifen.experience.api.configuration.model

import com.telvifen.experience.core.Public

@Public
public enum class ApiDomain {
    Admin,
    Merchant,
    Dukan,
}
