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
 * guide, to the home screen. After an unverified account's steps the sheet may not show, or may give
 * way to the questionnaire, so it is saved only while it shows.
 */
fun AppHost.passFirstSignIn(country: String? = null) {
    val first = await("Neither the country sheet nor the questionnaire shows", seconds = 20) { texts().firstOrNull { it == "Save" || it == "Questionnaire start" } }
    if (first == "Save") {
        country?.let { tap(it) }
        scroll()
        scroll()
        if ("Save" in texts()) tap("Save") // else the questionnaire took the sheet's place meanwhile
    }
    tap("Questionnaire start")
    tap("Facebook")
    tap("Questionnaire next")
    tap("10 to 50")
    tap("Questionnaire next")
    tap("Questionnaire send")
    repeat(5) { tap("next") }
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
