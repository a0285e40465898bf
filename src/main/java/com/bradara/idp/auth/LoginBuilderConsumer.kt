package com.bradara.idp.auth

import androidx.core.util.Consumer
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.Preconditions

/**
 * Consumer that customizes an OAuth 2.0 authorization request before it is built.
 *
 * The consumer configures the builder with:
 * - the UI locale held by [IdpAuth] (null clears it)
 * - additional parameters for the OAuth request
 *
 * @property additionalParams Map of custom parameters to include in the authorization request
 *
 * @see Consumer
 * @see AuthorizationRequest.Builder
 * @see IdpAuth
 */
internal class LoginBuilderConsumer(private val additionalParams: Map<String, String>) :
    Consumer<AuthorizationRequest.Builder> {
  override fun accept(builder: AuthorizationRequest.Builder) {
    // IdpAuth.locale is read on every accept, so each request uses the current locale.
    builder.setUiLocales(IdpAuth.locale)
    // AppAuth rejects keys that duplicate its built-in request parameters.
    builder.setAdditionalParameters(additionalParams)
  }
}
