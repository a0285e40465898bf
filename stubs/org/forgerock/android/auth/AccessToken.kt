// Stand-in for the ForgeRock Android SDK (org.forgerock.android.auth), which the registry does not
// serve: a sign-in service is not rebuilt. Nobody is signed in here, and a sign-in fails at once.
package org.forgerock.android.auth

class AccessToken(val value: String, val idToken: String? = null)
