package com.bradara.calmetra.uclfantasy.business.domain.matchdetails

/**
 * A match's details: both teams with their scores and logo urls, and the match's stats.
 */
data class MatchDetail(
    val atCCode: String?,
    val atId: String?,
    val atName: String?,
    val atScore: Int?,
    val atShortName: String?,
    val htCCode: String?,
    val htId: String?,
    val htName: String?,
    val htScore: Int?,
    val htShortName: String?,
    val mId: Int?,
    val mdNo: Int?,
    val stats: List<Stat>?,
    val at_logoUrl: String?,
    val ht_logoUrl: String?
)

/**
 * One stat of a match (goals, cards, man of the match...) and the players that it names.
 */
data class Stat(
    val players: List<Player>?,
    val statCode: String?,
    val statId: Int?,
    val statName: String?
)

/**
 * A player named by a match stat, how often (count), the team and the player image url.
 */
data class Player(
    val count: Int?,
    val playerId: String?,
    val playerName: String?,
    val teamId: String?,
    val playerImageUrl: String
)
