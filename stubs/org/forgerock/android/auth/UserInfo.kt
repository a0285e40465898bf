// Stand-in for the ForgeRock Android SDK (org.forgerock.android.auth), which the registry does not
// serve: a sign-in service is not rebuilt. Nobody is signed in here, and a sign-in fails at once.
package org.forgerock.android.auth

import java.net.URL
import org.json.JSONObject

/** The claims of a signed-in user, as the userinfo endpoint returns them. */
class UserInfo(val raw: JSONObject) {
    val sub: String? get() = raw.optString("sub").ifEmpty { null }
    val email: String? get() = raw.optString("email").ifEmpty { null }
    val nickName: String? get() = raw.optString("nickname").ifEmpty { null }
    val givenName: String? get() = raw.optString("given_name").ifEmpty { null }
    val familyName: String? get() = raw.optString("family_name").ifEmpty { null }
    val picture: URL? get() = raw.optString("picture").ifEmpty { null }?.let { URL(it) }
}
