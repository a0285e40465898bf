package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonClass

/**
 * One card of a feed: its type, the teaser it shows and, for a card that groups others, its
 * sub-cards.
 */
@JsonClass(generateAdapter = true)
data class FeedItemTeaser(
    val type: Type?,
    var teaser: BaseTeaser?,
    val subType: SubType?,
    val relevancyCompetitionCode: String?,
    val subCards: List<FeedItemTeaser>?,
) : Validatable {

    /**
     * A card needs a type, and something to show: a teaser (valid, when it can tell) or sub-cards.
     */
    override fun isValid(): Boolean {
        val shownTeaser = teaser
        val teaserValid = shownTeaser != null && (shownTeaser !is Validatable || shownTeaser.isValid())
        return type != null && (teaserValid || !subCards.isNullOrEmpty())
    }

    enum class Type {
        ALL_MATCHES,
        ARTICLE,
        CLUB_DETAILS_MOMENTS,
        CLUB_DETAILS_STORIES,
        COMPETITION_WINNER,
        DRAW,
        FORM_GUIDE,
        GALLERY,
        GAMING,
        GAMING_RAIL,
        GROUP_STANDINGS,
        HEAD_TO_HEAD,
        INJURIES,
        INJURIES_AND_SUSPENSIONS,
        LINEUP,
        MATCH,
        MATCH_INFO_HEADER,
        MATCH_STATS,
        OVERVIEW_STATS,
        PERFORMANCE_ZONE,
        PLAYER_SEASON_STATS,
        PRESENTED_BY,
        PROMO,
        SIGNUP,
        SPECTATOR_NOT_OPTED_IN,
        STANDINGS,
        STATISTICS,
        STATISTICS_PREVIEW,
        TEAM_FORM_GUIDE,
        TEAM_SEASON_STATS,
        TEAM_SQUAD,
        TICKET_PROMOTION,
        TOP_SCORER,
        VIDEO,
        WEB_LINK;

        companion object {
            /** The type named [value] (in any case), or null. */
            fun fromString(value: String?): Type? =
                value?.let { entries.firstOrNull { type -> type.name.equals(it, ignoreCase = true) } }
        }
    }

    enum class SubType {
        GOT_HOME_CARD,
        POTW_HOME_CARD,
        TOT_HOME_CARD,
        Podcasts,
        Assists,
        Moments,
        Saves,
        Skills,
        Talents,
        Teamwork,
        Trendsetters
    }

    companion object {
        /** The card of [type]; there is none without a type. */
        fun create(
            type: Type?,
            teaser: BaseTeaser?,
            subType: SubType? = null,
            relevancyCompetitionCode: String? = null,
            subCards: List<FeedItemTeaser>? = null,
        ): FeedItemTeaser? =
            type?.let { FeedItemTeaser(it, teaser, subType, relevancyCompetitionCode, subCards) }
    }
}
