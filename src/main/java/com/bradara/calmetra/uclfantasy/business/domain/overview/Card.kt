/*
 * Models every kind of card the overview screen can show as a subclass of the sealed class Card,
 * so a `when` over a Card that is used as an expression must cover every subclass. Each subclass
 * passes one fixed OverviewViewType to the base constructor, so all instances of a subclass share
 * the same tag. Code can branch either on that tag or on the concrete class. The cards are plain
 * data holders with no methods of their own.
 */
package com.bradara.calmetra.uclfantasy.business.domain.overview

import com.bradara.calmetra.core.library.model.User
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.gamercard.PlayerDetail
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.gamercard.TrendEnum
import com.bradara.calmetra.uclfantasy.business.domain.potm.POTMPlayer
import com.bradara.calmetra.uclfantasy.business.domain.sponsors.Sponsor
import com.bradara.calmetra.uclfantasy.business.domain.stats.SeasonStats
import com.bradara.calmetra.uclfantasy.framework.view.compose.StatItem

/**
 * overviewViewType is set only through the subclass constructors, so a Card's tag always matches
 * its concrete class.
 */
sealed class Card(val overviewViewType: OverviewViewType) {
    /**
     * The view type constant is spelled Ad_BANNER, in mixed case unlike the others, and must be
     * referenced exactly that way.
     */
    data class AdBanner(val adUnitId: String) : Card(OverviewViewType.Ad_BANNER)
    data class SponsorBannerCard(val sponsor: Sponsor) :
        Card(OverviewViewType.SPONSOR_BANNER)

    /**
     * totalPts and globalRank arrive as strings, while top, rankFluctuation and averagePts stay
     * numeric. So any formatting of the first two happens before the card is built.
     */
    data class TotalPointAndGlobalRankCard(
        val title: String,
        val totalPts: String,
        val globalRank: String,
        val top: Double,
        val rankFluctuation: Int,
        val globalRankTrend: TrendEnum,
        val averagePts: Double
    ) : Card(OverviewViewType.TOTAL_PTS_GLOBAL_RANK)

    /**
     * Store is a data-class property here, so it takes part in equals, hashCode and toString. Two
     * cards with identical text but different Store instances may compare unequal.
     */
    data class MDStatusCard(
        val title: String,
        val totPoints: String,
        val totPointsSupportingText :String,
        val scoreData: List<ScoreData>,
        val ptFixtureMDId : Int,
        val isEot: Boolean,
        val store: Store
    ) : Card(OverviewViewType.MDSTATUS)

    /**
     * Shares title, point and scoreData fields with MDStatusCard but holds no Store or fixture id,
     * only a button label.
     */
    data class SeasonScoreCard(
        val title: String,
        val totPoints: String,
        val totPointsSupportingText :String,
        val scoreData: List<ScoreData>,
        val viewPtsBtnText : String,
        val isEot: Boolean,
    ) : Card(OverviewViewType.SEASON_POINTS)

    /**
     * matchDay is kept alongside the stats list rather than inside each SeasonStats entry.
     */
    data class StatsCarouselCard(
        val seasonStats: List<SeasonStats>,
        val matchDay: Int,
    ) : Card(OverviewViewType.SEASON_STATS)

    /**
     * players and utCode are nullable, so consumers must handle a card with no squad or code.
     * Singular and plural time-unit labels are passed in separately, so the card itself does no
     * pluralisation.
     */
    data class ManageTeamCard(
        val cardTitle: String,
        val btnTitle: String,
        val deadlineLabel: String,
        val dateTimeLocalWithOffset: String,
        val relativeDateTime: String,
        val players: List<PlayerDetail>?,
        val utCode: String?,
        val teamNeedsYouText: String,
        val matchDay: Int,
        val daysText: String,
        val hoursText: String,
        val minutesText: String,
        val dayText: String,
        val hourText: String,
        val minuteText: String
    ) : Card(OverviewViewType.MANAGE_TEAM)

    /**
     * trEot is nullable and typed as a nested class of GamerCardStringToOverviewCards, which ties
     * this card to that type.
     */
    data class LeagueCard(
        val leagueItems: List<LeagueItem>,
        val trEot: GamerCardStringToOverviewCards.TrEot?,
        val leagueTitle: String,
        val viewLeagueBtnText: String,
        val store: Store
    ) : Card(OverviewViewType.LEAGUE)

    /**
     * pts and utCode may be null, while isMatchPosted is always present.
     */
    data class LiveTeamCard(
        val playerInActionLabel: String,
        val buttonText: String,
        val playingPlayersList: List<PlayerDetail>,
        val isMatchPosted: Boolean,
        val pointCalculationTrans: String,
        val pointCalcInProgressTrans: String,
        val pts: String?,
        val mdId: Int,
        val utCode: String?
    ) : Card(OverviewViewType.LIVE_TEAM)

    data class PlayerOfTheMatchCard(
        val title: String,
        val subTitle: String,
        val button: String,
        val potmPlayerList: List<POTMPlayer>,
        val ptCalMdId: Int
    ) : Card(OverviewViewType.PLAYER_OF_THE_MATCH_CARD)

    /**
     * topPerformerPlayer may be null. A separate noPlayerInPlayTodayText label is carried for that
     * case.
     */
    data class TopPerformerCard(
        val topPerformerPlayer: PlayerDetail?,
        val overallPoints: Int,
        val mdId: Int,
        val yourTeamText: String,
        val topPerformerText: String,
        val viewTeamText: String,
        val ptsCalcInProggText : String,
        val inProgText: String,
        val ptsText: String,
        val noPlayerInPlayTodayText: String,
        val utCode: String?
    ) : Card(OverviewViewType.TOP_PERFORMER)

    /**
     * All behaviour flags are non-null Booleans. Only the route and the redirection URL fields may
     * be null, so the flags and the targets are checked independently.
     */
    data class DismissibleCard(
        val title: String,
        val desc: String,
        val buttonText: String,
        val hasButton: Boolean,
        val isDismissible: Boolean,
        val isUrgent : Boolean,
        val inAppRedirection: Boolean,
        val dismissCardAfterRedirection : Boolean,
        val route: String?,
        val redirectionUrl: String?,
        val redirectionUrlTitle: String?,
        val persistKey : String,
        val version: String
    ) : Card(OverviewViewType.DISMISSIBLE)

    /**
     * buttonText and bgImageUri may be null, while the state, mdId and trCode are always supplied.
     */
    data class EotLoginCard(
        val title: String,
        val desc: String,
        val buttonText: String?,
        val state: EotUserState,
        val mdId: Int,
        val trCode: String,
        val bgImageUri: String?
    ) : Card(OverviewViewType.EOTCardType)

    /**
     * Carries two StatItem lists plus a Store, so the Store again affects equality.
     */
    data class MDScoreGraph(
        val store: Store,
        val statsItems: List<StatItem>,
        val avgStatsItems: List<StatItem>
    ) : Card(OverviewViewType.AVERAGE_MD_SCORE_GRAPH)

    data class EotDreamTeam(val url: String) : Card(OverviewViewType.EOT_DREAM_TEAM)
    data class NotificationMessageCard(
        val desc: String,
        val buttonText: String
    ) : Card(OverviewViewType.NOTIFICATION_MESSAGE_CARD)

    /**
     * The three single-label UCL cards below share a shape, but data-class equality also compares
     * the class. Equal labels in different card types are therefore never equal.
     */
    data class UCLMatchesCard(
        val label: String
    ) : Card(OverviewViewType.UCL_APP_MATCHES)

    data class UCLRulesCard(
        val label: String
    ) : Card(OverviewViewType.UCL_APP_RULES)

    data class UCLSettingsCard(
        val label: String
    ) : Card(OverviewViewType.UCL_APP_SETTINGS)

    data class EotPromoSlider(
        val sliderData : List<EotSliderUiModel>,
        val title: String
    ) : Card(OverviewViewType.EOT_PROMO_SLIDER)

    /**
     * coreUser may be null.
     */
    data class SeasonRecapTutorialCard(
        val title: String,
        val subHeading1: String,
        val subHeading2: String,
        val imageUri: String,
        val buttonButton1: String,
        val buttonButton2: String,
        val loginSeasonType: Int,
        val coreUser: User?
    ) : Card(OverviewViewType.SEASON_RECAP_TUTORIAL)

    data class EotSeasonScoreCard(
        val teamName: String,
        val trPoints: String,
        val trRank: String?,
        val tvTotalPts: String?,
        val tvGlobalRank: String?
    ) : Card(OverviewViewType.EOT_SEASON_SCORE_CARD)

    /**
     * Holds only a tag string.
     */
    data class EditorialCard(
        val tag: String) : Card(OverviewViewType.EDITORIAL)

}
