/*
 * Mirrors the bracket service response as nested data classes: rounds hold groups, and groups hold
 * slots of teams and a list of match ids. Each class has a generated Moshi adapter.
 * collectMatchIds flattens the match ids across the whole bracket.
 */
package com.bradara.feature.bracket.api.model

import com.squareup.moshi.JsonClass

/**
 * Represents the data from the Bracket Service API
 */
@JsonClass(generateAdapter = true)
data class BracketServiceApiModel(
    val competitionId: String,
    val data: List<Round>,
    val seasonYear: String
) {

    /**
     * Collects all match ids from the bracket
     */
    fun collectMatchIds(): ArrayList<String> {
        // Walks rounds in list order, then their groups, then their matches; a group whose matches
        // is null adds nothing. Example: round A with groups [m1, m2] and null, then round B with
        // [m3], gives [m1, m2, m3]. Duplicate ids are kept.
        return data.flatMap { it.groups }.flatMap { it.matches?.map { it.matchId } ?: emptyList() }
            .map { it }
            .let { ArrayList(it) }
    }

    @JsonClass(generateAdapter = true)
    data class Round(
        val order: Int,
        val roundId: String,
        val groups: List<Group>
    ) {
        /**
         * nextGroupId, source, slots and matches are nullable, so a group may arrive without any
         * of them.
         */
        @JsonClass(generateAdapter = true)
        data class Group(
            val groupId: String,
            val nextGroupId: String?,
            val order: Int,
            val source: String?,
            val slots: List<Slot>?,
            val matches: List<MatchId>?
        ) {
            @JsonClass(generateAdapter = true)
            data class Slot(
                val order: Int?,
                val teams: List<Team>?
            ) {
                /**
                 * Every Team field is nullable, so a slot can list a team entry that has no
                 * teamId.
                 */
                @JsonClass(generateAdapter = true)
                data class Team(
                    val position: Int?,
                    val teamId: String?,
                    val order: Int?
                )
            }

            @JsonClass(generateAdapter = true)
            data class MatchId(
                val matchId: String
            )
        }
    }
}
