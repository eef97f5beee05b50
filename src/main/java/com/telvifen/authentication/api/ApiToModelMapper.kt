/*
 * Converts between API and domain models for the logged-in user and for social login. map builds a
 * LoggedInUser from the API user and takes its verification state from the JWT user's actual
 * verification state, while SocialUser is converted the other way, into ApiSocialUser.
 */
package com.telvifen.authentication.api

import com.telvifen.authentication.api.model.ApiLoggedInUser
import com.telvifen.authentication.api.model.ApiSocialProvider
import com.telvifen.authentication.api.model.ApiSocialUser
import com.telvifen.authentication.api.model.SocialLoginJwt
import com.telvifen.authentication.model.LoggedInUser
import com.telvifen.authentication.model.SocialProvider
import com.telvifen.authentication.model.SocialUser
import com.telvifen.merchant.auth.data.remote.response.ApiActualVerificationState
import com.telvifen.merchant.user.data.remote.response.ApiVerificationState
import com.telvifen.merchant.auth.domain.entity.VerificationState

class ApiToModelMapper {

    private fun mapVerificationState(jwtUser: SocialLoginJwt.User): VerificationState {
        return jwtUser.actualVerificationState.toDomain()
    }

    internal fun map(apiUser: ApiLoggedInUser, jwtUser: SocialLoginJwt.User): LoggedInUser {
        return apiUser.transform(
            verificationState = mapVerificationState(jwtUser)
        )
    }
}

private fun ApiActualVerificationState.toDomain(): VerificationState {
    // The arguments are positional, so their order must stay registration, phone, merchant to
    // match the VerificationState constructor that is called by name below.
    return VerificationState(registrationCompleted, phoneNumberVerified, merchantDataVerified)
}

private fun ApiVerificationState.toDomain(): VerificationState {
    return VerificationState(
        isRegistrationCompleted = phoneNumberVerified && merchantDataVerified,
        isPhoneNumberVerified = phoneNumberVerified,
        isMerchantDataVerified = merchantDataVerified
    )
}

/**
 * Callers that omit verificationState get a LoggedInUser with a null verification state; map
 * supplies one taken from the JWT.
 */
fun ApiLoggedInUser.transform(verificationState: VerificationState? = null): LoggedInUser =
    LoggedInUser(
        id = id,
        firstName = firstName,
        lastName = lastName,
        businessId = businessId,
        username = username,
        email = email,
        features = features,
        verificationState = verificationState
    )

fun SocialUser.transform(): ApiSocialUser = ApiSocialUser(
    id = id,
    token = token,
    name = name,
    email = email,
    provider = provider.transform()
)

private fun SocialProvider.transform(): ApiSocialProvider {
    // Because this when is used as an expression it must be exhaustive, so adding a SocialProvider
    // value stops compilation until it gets a branch here.
    return when (this) {
        SocialProvider.Google -> ApiSocialProvider.Google
    }
}
