/*
 * Joins the language, session and country providers into one object, forwarding each call to the
 * instance passed in.
 */
package com.telvifen.experience.api.configuration

public class ConfigurationHandler internal constructor(
    languageProvider: LanguageProvider,
    sessionIdProvider: SessionIdProvider,
    countryIdProvider: CountryIdProvider,
) : LanguageProvider by languageProvider,
    SessionIdProvider by sessionIdProvider,
    CountryIdProvider by countryIdProvider
