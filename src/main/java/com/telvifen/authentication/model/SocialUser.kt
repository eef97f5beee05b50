/*
 * Describes a social sign-in user; id, token and provider must be given.
 */
package com.telvifen.authentication.model

data class SocialUser(
   val name: String = "",
   val email: String ="",
   val id: String,
   val token: String,
   val provider: SocialProvider
)
