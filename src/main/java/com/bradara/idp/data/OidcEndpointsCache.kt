/*
 * Pairs a set of OIDC endpoints with a Long timestamp.
 */
package com.bradara.idp.data

data class OidcEndpointsCache(val endpoints: OidcEndpoints, val timestamp: Long)
