/*
 * Lists the external sign-in providers; only Google is defined.
 */
package com.telvifen.authentication.model

enum class SocialProvider{
   Google
}
