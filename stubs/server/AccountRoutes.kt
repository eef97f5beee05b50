// The backend replacement for local runs and tests: accounts and sessions (register, login by
// email or phone, phone verification, password reset, tokens), profile, deactivation, user
// features, countries and provinces.
package com.telvifen.stubserver

import com.telvifen.authentication.api.model.ApiLoggedInUser
import com.telvifen.authentication.api.model.ApiSigninUser
import com.telvifen.authentication.api.model.ApiSocialUser
import com.telvifen.experience.provinces.data.remote.model.GetProvincesResponse
import com.telvifen.merchant.auth.data.remote.request.LoginByEmailRequest
import com.telvifen.merchant.auth.data.remote.request.LoginByPhoneNumberRequest
import com.telvifen.merchant.auth.data.remote.request.RegisterUserRequest
import com.telvifen.merchant.auth.data.remote.request.ResetPasswordRequest
import com.telvifen.merchant.auth.data.remote.request.SendPhoneNumberVerificationRequest
import com.telvifen.merchant.auth.data.remote.request.SendResetPasswordEmailRequest
import com.telvifen.merchant.auth.data.remote.request.SendResetPasswordSmsRequest
import com.telvifen.merchant.auth.data.remote.request.VerifyPhoneNumberRequest
import com.telvifen.merchant.auth.data.remote.response.SendPhoneNumberVerificationResponse
import com.telvifen.merchant.profile.infrastructure.api.model.UpdatePicResponse
import com.telvifen.merchant.user.data.remote.request.DeleteAccountRequest
import com.telvifen.merchant.user.data.remote.request.PublishProfileRequest
import com.telvifen.merchant.user.data.remote.response.PublishProfileResponse
import com.telvifen.merchant.user.profile.infrastructure.api.model.ApiProfile
import com.telvifen.merchant.user.profile.infrastructure.api.model.ApiProfileUpdate
import com.telvifen.merchant.userfeatures.infrastructure.api.models.ApiUserFeaturesResponse
import com.telvifen.network.model.ApiRefreshAccessTokenRequest
import com.telvifen.network.model.ApiRefreshedAccessToken
import kotlinx.serialization.json.JsonObject
import java.time.Instant

private const val CODE_MINUTES = 5

internal fun Stub.accountRoutes() {
    val wrongCredentials = "invalid-user-name-or-password"

    /** LoginResponse and RegisterUserResponse: the account with a new token pair. */
    fun session(a: Account) = obj(
        "userId" to a.id, "telvifenId" to a.tagerId.toString(), "email" to a.email, "username" to a.username,
        "features" to a.features, "verificationState" to enc(a.verification()),
        "actualVerificationState" to enc(a.actualVerification()), "jwtToken" to issueAccess(a),
        "refreshToken" to issueRefresh(a), "fullName" to a.fullName, "phoneNumber" to a.phone, "callingCode" to a.callingCode,
    )

    /** ApiUsersWrapper of the older auth endpoints. */
    fun wrapper(a: Account) = obj(
        "data" to issueAccess(a), "refreshToken" to issueRefresh(a),
        "user" to enc(ApiLoggedInUser(a.id, a.tagerId.toString(), a.firstName, a.lastName, a.username, a.email, a.features)),
    )

    fun newAccount(email: String, phone: String, callingCode: String, password: String) = Account(
        id = newId(), tagerId = (d.accounts.maxOfOrNull { it.tagerId } ?: 1000) + 1, email = email.trim(),
        phone = digits(phone).removePrefix(digits(callingCode)).trimStart('0'), callingCode = callingCode,
        password = password, username = email.substringBefore('@'), referralCode = "REF${next()}${email.take(3).uppercase()}",
    ).also { d.accounts += it }

    fun sendReset(a: Account?) {
        a ?: fail(404, "user-not-found", "No account with this email or phone number")
        val token = newId().also { resets[it] = a.id }
        println("[stub-server] password reset for ${a.email}: api/auth/resetPassword/${a.id}/$token")
    }

    fun close(a: Account) {
        a.active = false
        revoke(a)
    }

    fun profile(a: Account) = ApiProfile(a.tagerId, a.email, a.firstName, a.lastName, a.phone, a.username, a.picture, a.referralCode, a.createdAt)

    on("POST", "api/users/login", auth = false) {
        val a = if ("email" in body<JsonObject>()) body<LoginByEmailRequest>().let { r -> byEmail(r.email)?.takeIf { it.password == r.password } }
        else body<LoginByPhoneNumberRequest>().let { r -> byPhone(r.phoneNumber, r.callingCode)?.takeIf { it.password == r.password } }
        session(a ?: fail(400, wrongCredentials, "Wrong email, phone number or password"))
    }
    on("POST", "api/users/register", auth = false) {
        val r = body<RegisterUserRequest>()
        if (r.reCaptcha.isBlank()) fail(400, "captcha-required", "Missing reCAPTCHA response")
        if ('@' !in r.email || r.password.length < 8) fail(400, "invalid-registration", "A valid email and a password of 8 or more characters are needed")
        if (byEmail(r.email) != null || byPhone(r.phoneNumber, r.callingCode) != null) fail(409, "user-already-registered", "An account with this email or phone number exists")
        session(newAccount(r.email, r.phoneNumber, r.callingCode, r.password))
    }
    on("PATCH", "api/users/phone-number") {
        val r = body<SendPhoneNumberVerificationRequest>()
        // An unsupported country gets an answer without the fields, which is how the app tells it.
        if (digits(r.callingCode) !in d.callingCodes) return@on obj()
        val number = msisdn(r.phoneNumber, r.callingCode)
        if (d.accounts.any { it !== user && it.active && it.phoneVerified && it.msisdn == number }) fail(400, "phone-number-already-taken", "Phone number in use")
        if (otps.values.count { it.account == user.id && it.phone != null && it.sent.isAfter(Instant.now().minusSeconds(600)) } >= 5) {
            fail(400, "rate-limit-triggered", "Too many codes; try again later")
        }
        val check = sendCode(user, number.removePrefix(digits(r.callingCode)), r.callingCode)
        enc(SendPhoneNumberVerificationResponse(iso(otps.getValue(check).sent), CODE_MINUTES, check))
    }
    on("POST", "api/users/phone-number/verify") {
        val r = body<VerifyPhoneNumberRequest>()
        val otp = otps[r.checkCode]?.takeIf { it.account == user.id && it.phone != null } ?: fail(400, "otp-doesnt-match", "Unknown check code")
        if (otp.used) fail(400, "verify-otp-0004", "Phone number already verified")
        if (otp.sent.plusSeconds(CODE_MINUTES * 60L).isBefore(Instant.now())) fail(400, "verify-otp-0003", "Code expired")
        if (otp.code != r.otpPasscode) fail(400, "otp-doesnt-match", "Wrong code")
        otp.used = true
        user.phone = otp.phone!!
        user.callingCode = otp.callingCode!!
        user.phoneVerified = true
        obj("jwtToken" to issueAccess(user), "verificationState" to enc(user.verification()), "actualVerificationState" to enc(user.actualVerification()))
    }
    on("PATCH", "api/auth/forgotPassword", auth = false) { sendReset(byEmail(body<SendResetPasswordEmailRequest>().email)) }
    on("POST", "api/auth/forgotPassword", auth = false) { sendReset(byPhone(body<SendResetPasswordSmsRequest>().phoneNumber, null)) }
    on("PATCH", "api/auth/resetPassword/{id}/{token}", auth = false) {
        val r = body<ResetPasswordRequest>()
        val a = account(this["id"])?.takeIf { resets[this["token"]] == it.id } ?: fail(400, "invalid-reset-token", "The reset link is not valid")
        if (r.password != r.confirmPassword || r.password.length < 8) fail(400, "invalid-password", "Passwords must match and have 8 or more characters")
        a.password = r.password
        resets.remove(this["token"])
        revoke(a)
    }
    on("POST", "/api/auth/login", auth = false) {
        val r = body<ApiSigninUser>()
        val a = (byEmail(r.username) ?: d.accounts.firstOrNull { it.active && it.username == r.username } ?: byPhone(r.username, null))
        wrapper(a?.takeIf { it.password == r.password } ?: fail(400, wrongCredentials, "Wrong user name or password"))
    }
    on("POST", "/api/auth/socialAuthSignIn", auth = false) {
        val r = body<ApiSocialUser>()
        if (r.token.isBlank() || '@' !in r.email) fail(401, "invalid-social-token", "Google sign-in was not accepted")
        wrapper(byEmail(r.email) ?: newAccount(r.email, "", "", newId()).also { it.firstName = r.name })
    }
    on("POST", "/api/users/refresh-token", auth = false) {
        val token = refresh(body<ApiRefreshAccessTokenRequest>().refreshToken) ?: fail(401, "invalid-refresh-token", "Sign in again")
        enc(ApiRefreshedAccessToken(token))
    }
    on("PATCH", "api/users/user-profile") {
        val r = body<PublishProfileRequest>()
        if (r.fullName.isBlank() || r.preferredCategories.isEmpty()) fail(400, "invalid-profile", "Name and at least one category are needed")
        user.firstName = r.fullName.trim().substringBefore(' ')
        user.lastName = r.fullName.trim().substringAfter(' ', "")
        user.dataVerified = true
        user.submissions += obj("profile" to enc(r))
        enc(PublishProfileResponse(user.id, user.tagerId.toString(), user.email, user.username, user.features, user.verification(), user.actualVerification(), issueAccess(user)))
    }
    on("PATCH", "api/users/deactivate") { close(user) }
    on("PATCH", "/api/v2/users/deactivate") {
        if (body<DeleteAccountRequest>().password != user.password) fail(400, "invalid_password", "Wrong password")
        close(user)
    }
    on("GET", "api/user/viewOwnProfile") { data(enc(profile(user))) }
    on("PATCH", "api/user/updateProfile") {
        val r = body<ApiProfileUpdate>()
        if (byEmail(r.email)?.let { it !== user } == true) fail(409, "email-already-taken", "Email in use")
        user.email = r.email.trim()
        user.firstName = r.firstName
        user.lastName = r.lastName
        if (digits(r.phoneNumber).trimStart('0') != user.phone) {
            user.phone = digits(r.phoneNumber).trimStart('0')
            user.phoneVerified = false
        }
        data(enc(profile(user)))
    }
    on("POST", "api/auth/updatePic") {
        val type = ex.requestHeaders.getFirst("Content-Type").orEmpty()
        if (!type.startsWith("multipart/form-data") || !Regex("name=\"?file\"?\\s*[;\\r]").containsMatchIn(bytes.decodeToString())) fail(400, "file-required", "Send the picture as the multipart part \"file\"")
        user.picture = "https://images.example/profiles/${user.username}-${next()}.jpg"
        enc(UpdatePicResponse(user.picture))
    }
    on("PATCH", "/api/user/updateProfileDeviceTokens") {
        user.deviceToken = body<JsonObject>()("deviceToken") ?: fail(400, "device-token-required")
    }
    on("GET", "/api/userFeatures/getTagerIdsbyFeature/{feature}") {
        val ids = d.accounts.filter { it.active && this["feature"] in it.features }.joinToString(",") { it.tagerId.toString() }
        enc(ApiUserFeaturesResponse(listOf(ApiUserFeaturesResponse.TelvifenIds(ids))))
    }
    on("GET", "api/countries", auth = false) { data(enc(d.countries)) }
    on("GET", "api/province/getProvinces") { enc(GetProvincesResponse(d.provinces.filter { country == null || it.country == country })) }
}
