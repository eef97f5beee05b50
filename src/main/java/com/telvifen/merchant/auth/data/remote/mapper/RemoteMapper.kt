package com.telvifen.merchant.auth.data.remote.mapper

import com.telvifen.authtoken.model.TokenInfo
import com.telvifen.merchant.auth.data.remote.model.Login
import com.telvifen.merchant.auth.data.remote.model.PhoneNumberVerified
import com.telvifen.merchant.auth.data.remote.model.Registration
import com.telvifen.merchant.auth.data.remote.response.LoginResponse
import com.telvifen.merchant.auth.data.remote.response.RegisterUserResponse
import com.telvifen.merchant.auth.data.remote.response.VerifyPhoneNumberResponse
import com.telvifen.merchant.auth.domain.entity.VerificationState

class RemoteMapper {

    /**
     * Both tokens come from the registration response itself; userId maps to mongoId.
     */
    fun map(response: RegisterUserResponse): Registration {
        val token = TokenInfo(response.jwtToken, response.refreshToken)
        return with(response) {
            Registration(
                token = token,
                state = mapVerificationState(response),
                user = Registration.User(
                    mongoId = userId,
                    telvifenId = telvifenId,
                    email = email,
                    username = username,
                    phoneNumber = phoneNumber,
                    callingCode = callingCode
                )
            )
        }
    }

    /**
     * The refresh token comes from the caller and not from the response, so it must be the one
     * already held. Only jwtToken is read from the response.
     */
    fun map(response: VerifyPhoneNumberResponse, refreshToken: String): PhoneNumberVerified {
        val token = TokenInfo(response.jwtToken, refreshToken)
        val state = mapVerificationState(response)
        return PhoneNumberVerified(token = token, state = state)
    }

    fun map(response: LoginResponse): Login {
        val token = TokenInfo(response.jwtToken, response.refreshToken)
        val user = with(response) {
            // Unlike registration, a null callingCode becomes an empty string here, since
            // Login.User.callingCode is non-null. mongoId again takes userId.
            Login.User(
                mongoId = userId,
                telvifenId = telvifenId,
                username = username,
                email = email,
                features = features,
                phoneNumber = phoneNumber,
                callingCode = callingCode.orEmpty()
            )
        }
        return Login(token = token, user = user, verificationState = mapVerificationState(response))
    }

    /**
     * All three overloads read actualVerificationState, so isRegistrationCompleted follows
     * registrationCompleted for every response.
     */
    private fun mapVerificationState(response: RegisterUserResponse): VerificationState {
        return response.actualVerificationState.toDomain()
    }

    private fun mapVerificationState(response: VerifyPhoneNumberResponse): VerificationState {
        return response.actualVerificationState.toDomain()
    }

    private fun mapVerificationState(response: LoginResponse): VerificationState {
        return response.actualVerificationState.toDomain()
    }
}
