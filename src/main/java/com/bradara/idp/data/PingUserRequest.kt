/*
 * Holds the request body for a user's favourite national teams, clubs, leagues and interested-in
 * teams, plus name and nickname, mapped to hyphenated JSON field names through
 * kotlinx.serialization.
 */
package com.bradara.idp.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is nullable but defaults to an empty list, a default NameRequest or an empty
 * nickname, so properties missing from the input decode to those defaults.
 */
@Serializable
data class PingUserRequest(
    @SerialName("fav-women-national-teams")
    val womenNationalTeams: List<String>? = listOf(),
    @SerialName("fav-men-national-teams")
    val menNationalTeams: List<String>? = listOf(),
    @SerialName("fav-clubs-men")
    val menClubs: List<String>? = listOf(),
    @SerialName("fav-clubs-women")
    val womenClubs: List<String>? = listOf(),
    @SerialName("fav-leagues")
    val leagues: List<String>? = listOf(),
    @SerialName("fav-interested-in-teams")
    val interestedInTeams: List<String>? = listOf(),
    val name: NameRequest? = NameRequest(),
    val nickname: String? = "",
)
