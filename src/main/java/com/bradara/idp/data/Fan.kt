/*
 * Holds a fan's profile (identifiers, names, email, photo, country code and integer lists of
 * favourite and followed teams per competition) as a kotlinx-serializable value. The companion
 * helper reads such integer lists out of the raw JSON of a ForgeRock UserInfo.
 */
package com.bradara.idp.data

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import org.forgerock.android.auth.UserInfo
import java.util.UUID

@Serializable
@Keep
data class Fan(
    val uefaId: String? = "",
    @Serializable(with = UUIDSerializer::class)
    val sub: UUID? = null,
    val email: String? = "",
    val womenNationalTeams: List<Int>? = emptyList(),
    val menNationalTeams: List<Int>? = emptyList(),
    val menClubs: List<Int>? = emptyList(),
    val womenClubs: List<Int>? = emptyList(),
    val leagues: List<Int>? = emptyList(),
    val interestedInTeams: List<Int>? = emptyList(),
    val nickname: String? = "",
    val givenName: String? = "",
    val familyName: String? = "",
    val photoUrl: String? = "",
    val uefaCountryCode: String? = "",
    // UCL teams
    val favActiveUCLTeams: List<Int>? = emptyList(),
    val favLeagueUCLTeams: List<Int>? = emptyList(),
    val interestedInActiveUCLTeams: List<Int>? = emptyList(),
    val interestedInLeagueUCLTeams: List<Int>? = emptyList(),
    // UWCL teams
    val favActiveUWCLTeams: List<Int>? = emptyList(),
    val favLeagueUWCLTeams: List<Int>? = emptyList(),
    val interestedInActiveUWCLTeams: List<Int>? = emptyList(),
    val interestedInLeagueUWCLTeams: List<Int>? = emptyList(),
    // UEL teams
    val favActiveUELTeams: List<Int>? = emptyList(),
    val favLeagueUELTeams: List<Int>? = emptyList(),
    val interestedInActiveUELTeams: List<Int>? = emptyList(),
    val interestedInLeagueUELTeams: List<Int>? = emptyList(),
    // UECL teams
    val favActiveUECLTeams: List<Int>? = emptyList(),
    val favLeagueUECLTeams: List<Int>? = emptyList(),
    val interestedInActiveUECLTeams: List<Int>? = emptyList(),
    val interestedInLeagueUECLTeams: List<Int>? = emptyList()
) {
    companion object {
        // Reads an int array from the raw user info, skipping negative values.
        fun parseIntList(jsonArrayField: String, userInfo: UserInfo): List<Int> {
            // optJSONArray yields null when the key is absent or is not an array, which gives an
            // empty list.
            val jsonArray = userInfo.raw.optJSONArray(jsonArrayField) ?: return emptyList()
            // optInt turns an element that is not numeric into 0, which then passes the filter, so
            // [3, -1, "x", 7] becomes [3, 0, 7].
            return (0 until jsonArray.length())
                .map { i -> jsonArray.optInt(i) }
                .filter { it >= 0 }
        }
    }
}
