package com.telvifen.merchant

import com.telvifen.host.AppHost

/**
 * A first run to the home screen: the backend replacement's merchant (or the account of [email])
 * signs in by email, then goes through the first sign-in's country sheet, questionnaire and guide.
 */
fun AppHost.signInToHome(country: String? = null, email: String = "merchant@example.com", password: String = "Merchant#2024") {
    openEmailSignIn()
    type("Signup email field hint", email)
    type("Password", password)
    tap("Login continue")
    passFirstSignIn(country)
}

/**
 * A first sign-in's country sheet (choosing [country] where given), onboarding questionnaire and
 * guide, to the home screen. The app asks for the sheet and the questionnaire at once, and either may
 * come first: the questionnaire may open over the sheet (which shows again after the guide), or the
 * sheet, set as root, may take the questionnaire's place. So each step is taken as it shows, until home
 * has shown alone for a while.
 */
fun AppHost.passFirstSignIn(country: String? = null) {
    var saved = false
    var homeSince = Long.MAX_VALUE
    await("The first sign-in's steps did not end on home", seconds = 60) {
        when {
            shows("Save") -> {
                country?.let { tap(it) }
                scroll()
                scroll()
                tap("Save")
                saved = true
            }
            shows("Questionnaire send") -> tap("Questionnaire send")
            shows("10 to 50") -> { tap("10 to 50"); tap("Questionnaire next") }
            shows("Facebook") -> { tap("Facebook"); tap("Questionnaire next") }
            shows("Questionnaire start") -> tap("Questionnaire start")
            shows("next") -> tap("next")
            texts().any { it.startsWith("Welcome, ") } -> {
                homeSince = minOf(homeSince, System.currentTimeMillis())
                return@await true.takeIf { System.currentTimeMillis() - homeSince > if (saved) 2000 else 8000 }
            }
            else -> return@await null
        }
        homeSince = Long.MAX_VALUE
        null
    }
}

/** A first run to the sign-in form by email: language, onboarding skipped, the sign-in tab. */
fun AppHost.openEmailSignIn() {
    AppHost.startBackend()
    launchApp()
    tap("English")
    tap("Skip")
    tap("Auth tab login")
    settle(3000) // as a user reads the form: the saved sign-in lookup empties it first
    tap("Login with email")
}

/** From the auth screen, signed out: the sign-in by email, filled in and sent. */
fun AppHost.signInByEmail(email: String = "merchant@example.com", password: String = "Merchant#2024") {
    tap("Auth tab login")
    settle(3000) // the saved sign-in lookup empties the form first
    tap("Login with email")
    type("Signup email field hint", email)
    type("Password", password)
    tap("Login continue")
}

/** What the backend replacement prints (as an SMS or email would carry it) while [action] runs. */
fun printedDuring(action: () -> Unit): String {
    val out = System.out
    val printed = java.io.ByteArrayOutputStream()
    System.setOut(java.io.PrintStream(printed, true))
    try {
        action()
    } finally {
        System.setOut(out)
    }
    return printed.toString()
}
