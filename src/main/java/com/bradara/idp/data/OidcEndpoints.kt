/*
 * Serializable OpenID Connect endpoint URIs: discovery, issuer, authorization and token are
 * required, while userinfo, revocation and end-session default to null.
 */
package com.bradara.idp.data

import kotlinx.serialization.Serializable

@Serializable
data class OidcEndpoints(
    val discoveryUri: String,
    val issuerUri: String,
    val authorizationEndpoint: String,
    val tokenEndpoint: String,
    val userinfoEndpoint: String? = null,
    val revocationEndpoint: String? = null,
    val endSessionEndpoint: String? = null
)
