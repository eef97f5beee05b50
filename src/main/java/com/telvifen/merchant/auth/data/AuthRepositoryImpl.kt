/*
 * Implements the authentication repository on top of a remote API and several local caches. Each
 * public method builds a request, calls the API and, where a response carries a session, maps it
 * with the mapper and passes it to a doAfter helper that stores the token, user, verification
 * state and related flags locally. The Reaktive calls are waited on with blockingAwait or
 * blockingGet inside suspend functions, so each write finishes before the next step runs. Client
 * API errors become domain exceptions through handleErrorsByCode or, for the reset-password sends,
 * through a NotFound check. The opt-in flag and the verification state cache are shared between
 * the login flows and the getters that read them back.
 */
package com.telvifen.merchant.auth.data

import com.badoo.reaktive.completable.blockingAwait
import com.badoo.reaktive.maybe.blockingGet
import com.telvifen.authtoken.TokenCache
import com.telvifen.authtoken.model.TokenInfo
import com.telvifen.experience.data.exception.ApiException
import com.telvifen.experience.domain.exception.AuthException
import com.telvifen.merchant.auth.data.local.OptInCache
import com.telvifen.merchant.auth.data.local.VerificationStateCache
import com.telvifen.merchant.auth.data.local.mapper.LegacyVerified
import com.telvifen.merchant.auth.data.local.mapper.MerchantDataVerified
import com.telvifen.merchant.auth.data.remote.AuthApi
import com.telvifen.merchant.auth.data.remote.error.handleErrorsByCode
import com.telvifen.merchant.auth.data.remote.error.isCountryNotSupportedError
import com.telvifen.merchant.auth.data.remote.mapper.RemoteMapper
import com.telvifen.merchant.auth.data.remote.mapper.toDomain
import com.telvifen.merchant.auth.data.remote.model.Login
import com.telvifen.merchant.auth.data.remote.model.PhoneNumberVerified
import com.telvifen.merchant.auth.data.remote.model.Registration
import com.telvifen.merchant.auth.data.remote.request.LoginByEmailRequest
import com.telvifen.merchant.auth.data.remote.request.LoginByPhoneNumberRequest
import com.telvifen.merchant.auth.data.remote.request.RegisterUserRequest
import com.telvifen.merchant.auth.data.remote.request.ResetPasswordRequest
import com.telvifen.merchant.auth.data.remote.request.SendPhoneNumberVerificationRequest
import com.telvifen.merchant.auth.data.remote.request.SendResetPasswordEmailRequest
import com.telvifen.merchant.auth.data.remote.request.SendResetPasswordSmsRequest
import com.telvifen.merchant.auth.data.remote.request.VerifyPhoneNumberRequest
import com.telvifen.merchant.auth.domain.AuthRepository
import com.telvifen.merchant.auth.domain.AuthRepository.PhoneNumberVerificationSendingException
import com.telvifen.merchant.auth.domain.AuthRepository.SendResetPasswordEmailException
import com.telvifen.merchant.auth.domain.AuthRepository.SendResetPasswordSmsException
import com.telvifen.merchant.auth.domain.entity.PhoneNumberVerification
import com.telvifen.merchant.auth.domain.entity.VerificationState
import com.telvifen.merchant.user.UserRepository
import com.telvifen.merchant.profile.domain.ProfileRepository
import com.telvifen.merchant.user.model.User
import com.telvifen.merchant.userfeatures.infrastructure.local.UserFeaturesCache
import com.telvifen.merchant.userfeatures.infrastructure.local.UserFeaturesCache.Companion.toDataModel
import com.telvifen.network.ApiExceptionMonitor
import kotlinx.coroutines.flow.Flow

class AuthRepositoryImpl internal constructor(
    private val api: AuthApi,
    private val mapper: RemoteMapper,
    private val tokenCache: TokenCache,
    private val userFeaturesCache: UserFeaturesCache,
    private val apiExceptionMonitor: ApiExceptionMonitor,
    private val verificationStateCache: VerificationStateCache,
    private val userRepository: UserRepository,
    private val optInCache: OptInCache,
    private val profileRepository: ProfileRepository,
) : AuthRepository {

    private fun cacheAuthToken(tokenInfo: TokenInfo) {
        // The API's token is cleared before the new one is written, and blockingAwait blocks the
        // calling thread until the cache write completes, rethrowing any error it reports.
        api.clearAuthToken()
        tokenCache.putToken(tokenInfo).blockingAwait()
    }

    private fun cacheUser(telvifenId: String, mongoId: String, username: String, email: String, phoneNumber: String, callingCode: String) {
        // toLong throws NumberFormatException for a non-numeric telvifenId. Callers catch only
        // ApiException.Client, so that error propagates unchanged.
        userRepository.setUser(User(mongoId, telvifenId.toLong(), username, email, phoneNumber, callingCode)).blockingAwait()
    }

    /**
     * The token is cached first, then user, verification state and features. The opt-in flag is
     * reset to false, so each new login makes it unshown again, and the last account's profile is
     * forgotten.
     */
    private fun doAfterLogin(login: Login) {
        cacheAuthToken(login.token)
        // The token is already stored at this point, so if caching the user or any later step
        // throws, the earlier writes stay in place.
        cacheUser(
            telvifenId = login.user.telvifenId,
            mongoId = login.user.mongoId,
            username = login.user.username,
            email = login.user.email,
            phoneNumber = login.user.phoneNumber,
            callingCode = login.user.callingCode
        )
        verificationStateCache.put(login.verificationState)
        userFeaturesCache.putUserFeature(login.user.features.toDataModel()).blockingAwait()
        optInCache.updateIsShownAfterLogin(false)
        profileRepository.forgetProfile()
    }

    /**
     * Registration stores the token, user and state but, unlike doAfterLogin, leaves features, the
     * opt-in flag and the remembered profile untouched.
     */
    private fun doAfterRegisterUser(registration: Registration): VerificationState {
        cacheAuthToken(registration.token)
        cacheUser(
            telvifenId = registration.user.telvifenId,
            mongoId = registration.user.mongoId,
            username = registration.user.username,
            email = registration.user.email,
            phoneNumber = registration.user.phoneNumber,
            callingCode = registration.user.callingCode
        )
        // The same state object is cached and returned, so the caller and a later
        // getVerificationState see the same value.
        return registration.state.also(verificationStateCache::put)
    }

    /**
     * Phone verification replaces only the token and the verification state; the cached user from
     * login or registration is kept.
     */
    private fun doAfterVerifyPhoneNumber(phoneNumberVerified: PhoneNumberVerified): VerificationState {
        cacheAuthToken(phoneNumberVerified.token)
        return phoneNumberVerified.state.also(verificationStateCache::put)
    }

    /**
     * Reads the flag that doAfterLogin sets to false and setOptInGotShownAfterLogin sets to true.
     */
    override suspend fun didOptInShowAfterLogin(): Boolean =
        optInCache.isShownAfterLogin()


    /**
     * The getter builds a new mapped flow from the monitor's exceptions on every read of the
     * property.
     */
    override val authExceptions: Flow<AuthException>
        get() = apiExceptionMonitor.exceptions.toAuthExceptions()

    /**
     * A missing cached state and a failing cache read both fall back to LegacyVerified, so this
     * never throws from the cache.
     */
    override suspend fun getVerificationState(): VerificationState = runCatching {
        requireNotNull(verificationStateCache.get())
    }.getOrDefault(LegacyVerified)

    override suspend fun loginByEmail(email: String, password: String) {
        try {
            val request = LoginByEmailRequest(email, password)
            // Any exception that is not ApiException.Client, including the NumberFormatException
            // from cacheUser, passes through this method unchanged.
            doAfterLogin(mapper.map(api.login(request)))
        } catch (clientException: ApiException.Client) {
            clientException.handleErrorsByCode()
        }
    }

    override suspend fun loginByPhoneNumber(phoneNumber: String, password: String, phoneNumPrefix: String) {
        try {
            val request = LoginByPhoneNumberRequest(phoneNumber, password, phoneNumPrefix)
            doAfterLogin(mapper.map(api.login(request)))
        } catch (clientException: ApiException.Client) {
            clientException.handleErrorsByCode()
        }
    }

    override suspend fun registerUser(email: String, phoneNumber: String, password: String, phoneNumPrefix: String, reCaptcha: String): VerificationState {
        try {
            val request = RegisterUserRequest(email, phoneNumber, password, phoneNumPrefix, reCaptcha)
            return doAfterRegisterUser(mapper.map(api.registerUser(request)))
        } catch (clientException: ApiException.Client) {
            // No return follows this call, yet the function must return a VerificationState, so
            // handleErrorsByCode can never complete normally and always throws.
            clientException.handleErrorsByCode()
        }
    }

    override suspend fun resetPassword(id: String, token: String, password: String, confirmPassword: String) {
        try {
            val request = ResetPasswordRequest(password, confirmPassword)
            // The id and token go to the API as separate arguments, while the request carries only
            // the two passwords; nothing is cached on success.
            api.resetPassword(id, token, request)
        } catch (clientException: ApiException.Client) {
            clientException.handleErrorsByCode()
        }
    }

    override suspend fun sendPhoneNumberVerificationCode(phoneNumber: String, callingCode: String): PhoneNumberVerification {
        try {
            val request = SendPhoneNumberVerificationRequest(phoneNumber, callingCode)
            // On success the response is only mapped to the domain type; no cache is touched.
            return api.sendPhoneNumberVerificationCode(request).toDomain()
        } catch (clientException: ApiException.Client) {
            clientException.handleErrorsByCode()
        } catch (e: Throwable) {
            // Only non-client errors reach here, because ApiException.Client is caught first and
            // an exception thrown inside a catch block is not caught by its sibling catch. A
            // country-not-supported failure still records MerchantDataVerified before throwing, so
            // the stored state moves on even though no code was sent.
            when {
                e.isCountryNotSupportedError -> {
                    verificationStateCache.put(MerchantDataVerified)
                    throw PhoneNumberVerificationSendingException.CountryNotSupported
                }
                else -> throw e
            }
        }
    }

    override suspend fun sendResetPasswordEmail(email: String) {
        try {
            val request = SendResetPasswordEmailRequest(email)
            api.sendResetPasswordEmail(request)
        } catch (clientException: ApiException.Client) {
            // Only NotFound is turned into a domain exception, for example NotFound becomes
            // EmailDoesNotExist; every other client error is rethrown as it is rather than going
            // through handleErrorsByCode.
            throw when (clientException) {
                is ApiException.Client.NotFound -> SendResetPasswordEmailException.EmailDoesNotExist
                else -> clientException
            }
        }
    }

    override suspend fun sendResetPasswordSms(phoneNumber: String) {
        try {
            val request = SendResetPasswordSmsRequest(phoneNumber)
            api.sendResetPasswordSms(request)
        } catch (clientException: ApiException.Client) {
            // The same mapping as the email variant: NotFound becomes PhoneNumberDoesNotExist and
            // other client errors are rethrown unchanged.
            throw when (clientException) {
                is ApiException.Client.NotFound -> SendResetPasswordSmsException.PhoneNumberDoesNotExist
                else -> clientException
            }
        }
    }

    override suspend fun setOptInGotShownAfterLogin() {
        // Stays true only until the next successful login, which resets it to false.
        optInCache.updateIsShownAfterLogin(true)
    }

    override suspend fun verifyPhoneNumber(checkCode: String, verificationCode: String): VerificationState {
        try {
            val request = VerifyPhoneNumberRequest(checkCode, verificationCode)
            // The refresh token is read before the API call; blockingGet yields null when no token
            // is cached, and orEmpty then turns a missing token or missing refresh token into an
            // empty string.
            val refreshToken = tokenCache.getToken().blockingGet()?.refreshToken.orEmpty()
            // The mapper combines the response with the old refresh token, and the token it
            // produces replaces the cached one inside doAfterVerifyPhoneNumber.
            return doAfterVerifyPhoneNumber(mapper.map(api.verifyPhoneNumber(request), refreshToken))
        } catch (clientException: ApiException.Client) {
            clientException.handleErrorsByCode()
        }
    }

}
