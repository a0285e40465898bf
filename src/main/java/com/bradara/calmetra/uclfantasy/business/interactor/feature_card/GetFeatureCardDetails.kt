/*
 * Builds the one feature card to show, using the card repository, fixture data and the stored
 * user, along with helpers for live scoring and sorting. Each time the stored user key or the team
 * info changes, the flow runs the same steps in order: fetch card details, load players (possibly
 * from an in-memory cache), fetch live player points only in live scenarios, fill in image URLs,
 * then pick a card type from the scenario codes and build its model. Player rows merge two
 * sources, the card's per-user player details and the player catalogue, matched by id. A failed
 * card-detail call is emitted as a Failure, while player and live-point failures fall back to
 * empty or null data.
 */
package com.bradara.calmetra.uclfantasy.business.interactor.feature_card

import com.bradara.calmetra.uclfantasy.business.domain.gameplay.Skill
import com.bradara.calmetra.uclfantasy.business.domain.live.player_points.LivePlayerPoints
import com.bradara.calmetra.uclfantasy.business.domain.player.PlayerQStatusEnum
import com.bradara.calmetra.uclfantasy.business.domain.player.PlayerStatusEnum
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager
import com.bradara.calmetra.uclfantasy.business.data.repository.CardRepository
import com.bradara.calmetra.uclfantasy.business.data.source.FixtureDataSource
import com.bradara.calmetra.uclfantasy.business.domain.User
import com.bradara.calmetra.uclfantasy.business.domain.feature_card.CardScenarioCode
import com.bradara.calmetra.uclfantasy.business.domain.feature_card.CardType
import com.bradara.calmetra.uclfantasy.business.domain.feature_card.FeatureCard
import com.bradara.calmetra.uclfantasy.business.domain.feature_card.UserScenarioCode
import com.bradara.calmetra.uclfantasy.business.domain.feature_card.config.FeatureCardConfig
import com.bradara.calmetra.uclfantasy.business.domain.feature_card.detail.CardDetail
import com.bradara.calmetra.uclfantasy.business.domain.feature_card.getCardToShow
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.UserTeamInfo
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.gamercard.PlayerDetail
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.gamercard.ScenarioCodeEnum
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.gamestate.LiveScoringStateEnum
import com.bradara.calmetra.uclfantasy.business.domain.player.Player
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTraAuthManager
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTraConstant
import com.bradara.calmetra.uclfantasy.business.interactor.common.UseCaseResult
import com.bradara.calmetra.uclfantasy.business.utils.ResourceNew
import com.bradara.calmetra.uclfantasy.framework.Logger
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.FCStore
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.common.getSuggestedPlayer
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.first

/**
 * Replaces the points with the live total for this id, or 0 when there is no live entry, doubled
 * for a captain; e.g. 7 live points for a captain gives 14. The copy overwrites any earlier
 * points, so the captain doubling from mapToFCPlayers does not stack on top.
 */
fun FCPlayer.injectLivePlayerScore(livePlayerPoints: LivePlayerPoints?): FCPlayer {
    val score = livePlayerPoints?.totalPoints?.get(this.id) ?: 0
    val finalScore = if (this.isCaptain == 1) score * 2 else score
    return this.copy(points = finalScore)
}

/**
 * True when the skill id equals the goalkeeper skill id.
 */
val FCPlayer.isGK get() = this.skill == Skill.GOALKEEPER.id
/**
 * Prints the names of three sample players ordered by points and then bestValue; nothing in card
 * building calls it.
 */
fun testTopPerformerSorting() {
    val samplePlayer1 = FCPlayer(
        "", "", 0, "Sample 1", 0, 11, 0, 0, "", "", PlayerStatusEnum.ALREADY_PLAYER,
        0, 1.4, 0, -1, 0.0, null, null, PlayerQStatusEnum.UNKNOWN
    )
    val samplePlayer2 = FCPlayer(
        "", "", 0, "Sample 2", 0, 11, 0, 0, "", "", PlayerStatusEnum.ALREADY_PLAYER,
        0, 1.2, 0, -1, 0.0, null, null, PlayerQStatusEnum.UNKNOWN
    )
    val samplePlayer3 = FCPlayer(
        "", "", 0, "Sample 3", 0, 11, 0, 0, "", "", PlayerStatusEnum.ALREADY_PLAYER,
        0, 1.5, 0, -1, 0.0, null, null, PlayerQStatusEnum.UNKNOWN
    )
    // The input order is 1, 3, 2, so any reordering in the printed names comes from the sort.
    val s = arrayOf(samplePlayer1, samplePlayer3, samplePlayer2)
    // decreasing order by points; for equal points compare best value
    print(
        s.asIterable()
            .sortedWith(compareByDescending<FCPlayer> { it.points }.thenByDescending { it.bestValue })
            .take(3).joinToString(transform = { it.displayName ?: "" })
    )
}

/**
 * Turns server card data into a FeatureCard model. An instance keeps the player catalogue between
 * calls through cachePlayers, so reusing one instance affects whether players are fetched again.
 */
class GetFeatureCardDetails @Inject constructor(
    private val cardRepository: CardRepository,
    private val preferenceManager: PreferenceManager,
    private val fixtureDataSource: FixtureDataSource,
    private val store: FCStore
) {

    /**
     * The last fetched player catalogue. It is reused only when it is non-empty, forceFetch is
     * false and config.fallbackToPlayerUrl is set. Otherwise every emission overwrites it, with an
     * empty list if the fetch yields nothing.
     */
    private var cachePlayers = emptyList<Player>()

    /**
     * Builds the manage-team card from three parts: the unavailable non-playing players in
     * priority order, the same players in input order, and the deadline plus the captain, if there
     * is one.
     */
    private fun createManageTeamCard(cardDetail: CardDetail, fcPlayer: List<FCPlayer>): FeatureCard.ManageTeam {
        // Priority order for the first list: players are appended one status group at a time, in
        // this order.
        val ordered = listOf(
            PlayerStatusEnum.NOT_REGISTERED_IN_SQUAD,
            PlayerStatusEnum.ELIMINATED,
            PlayerStatusEnum.SUSPENDED,
            PlayerStatusEnum.INJURED,
            PlayerStatusEnum.DOUBT_FULL,
            PlayerStatusEnum.PO_QUALIFIED,
            PlayerStatusEnum.UNAVAILABLE
        )


        // Keeps only players whose team has not played yet (isTeamPlayed == 0) and whose status
        // marks them as unavailable or doubtful.
        val injured = fcPlayer.filter {
            it.isTeamPlayed == 0 &&
                    (it.playerStatus == PlayerStatusEnum.INJURED ||
                            it.playerStatus == PlayerStatusEnum.SUSPENDED ||
                            it.playerStatus == PlayerStatusEnum.ELIMINATED ||
                            it.playerStatus  == PlayerStatusEnum.DOUBT_FULL ||

                            it.playerStatus  == PlayerStatusEnum.NOT_REGISTERED_IN_SQUAD ||
                            it.playerStatus  == PlayerStatusEnum.SENT_OFF ||
                            it.playerStatus  == PlayerStatusEnum.PO_QUALIFIED ||
                            it.playerStatus  == PlayerStatusEnum.UNAVAILABLE )
        }
        val map = injured.groupBy { it.playerStatus }
        val sortedPlayerList = mutableListOf<FCPlayer>()
        // groupBy keeps input order inside each group. For example, INJURED(A),
        // NOT_REGISTERED_IN_SQUAD(B), INJURED(C) comes out as B, A, C.
        ordered.forEach {
            sortedPlayerList.addAll(map[it] ?: emptyList())
        }

        return FeatureCard.ManageTeam(
            cardDetail.matchDay ?: 0,
            // PO-qualified players are listed after the others
            sortedPlayerList.sortedBy {
                // sortedBy is stable, so the status order above holds for everyone else. Because
                // UNAVAILABLE follows PO_QUALIFIED in that order, this key moves PO_QUALIFIED
                // players to the very end.
                when (it.playerStatus) {
                    PlayerStatusEnum.PO_QUALIFIED -> 1
                    else -> 0
                }
            },
            injured,
            cardDetail.deadLineDateLocalWithOffset ?: "",
            fcPlayer.find { it.isCaptain == 1 }
        )
    }

    /**
     * Requests card details for the user. Without a competition id in the config it asks for
     * competition 1. productTypeId is fixed at 1, and a missing user is sent as userId 0.
     */
    private suspend fun fetchCardDetails(
        config: FeatureCardConfig,
        user: User? = null
    ): ResourceNew<CardDetail> {
        return withContext(Dispatchers.IO) {
            cardRepository.getCardDetails(
                competitionClientId = config.competitionClientId?.toString() ?: "1",
                productTypeId = "1",
                userId = user?.gigyaId  ?: "0"
            )
        }
    }

    /**
     * Returns only the data of the live-points call, so an error becomes null and the card is
     * built without live scores.
     */
    private suspend fun fetchLivePlayerPoints() = withContext(Dispatchers.IO) {
        cardRepository.getLivePlayerPoints().data
    }

    /**
     * Loads catalogue entries for the card's players. It returns an empty list without any
     * repository call when no detail has a player id, and also when the repository returns no
     * data.
     */
    private suspend fun fetchPlayers(
        config: FeatureCardConfig,
        cardDetail: CardDetail,
        user: User? = null,
    ): List<Player> {
        return withContext(Dispatchers.IO) {
            val playerIds = (cardDetail.playerDetails ?: emptyList()).mapNotNull { it.playerid?.toString() }
            if (playerIds.isEmpty()) return@withContext emptyList()

            // With fallbackToPlayerUrl, the whole list for the match day is fetched and the ids
            // serve only for the empty check; otherwise only the listed ids are requested. A
            // missing match day defaults to 1 on both paths.
            return@withContext if(config.fallbackToPlayerUrl){
                cardRepository.getPlayers(
                    matcyDay = cardDetail.matchDay ?: 1,
                ).data ?: emptyList()
            }else{
                // The social id is sent only for a logged-in session with a known user; every
                // other request uses 0.
                cardRepository.getPlayersByIds(
                    matcyDay = cardDetail.matchDay ?: 1,
                    userId = if (FantasyCalmeTraAuthManager.isLoggedIn() && user != null) user.socialId else "0",
                    playerIds = playerIds
                ).data ?: emptyList()
            }

        }
    }

    /**
     * Merges playerList with the card's player details into FCPlayer rows, then picks the card
     * type from the scenario codes and builds that card's model from those rows.
     */
    private suspend fun getFeatureCard(
        config: FeatureCardConfig,
        cardDetail: CardDetail,
        livePlayerPoints: LivePlayerPoints?,
        user: User? = null,
        userTeamInfo: UserTeamInfo? = null,
        playerList: List<Player>
    ): FeatureCard {


        val fcPlayer = mapToFCPlayers(playerList, cardDetail.playerDetails ?: emptyList())
        // True when the stored team info holds at least one player; null team info counts as no
        // players.
        val teamHasPlayer = (userTeamInfo?.team?.size ?: 0) > 0
        // A null code reaches getCardToShow as the text "null", because toString on a nullable
        // value produces it.
        val cardToShow = getCardToShow(cardDetail.utCodeNew.toString(), cardDetail.trCode.toString())
        Logger.i("CARD:$cardToShow")
        return when (cardToShow) {
            CardType.CREATE_TEAM -> {
                // The last constructor argument is false only before the first game day of match
                // day 1 is locked. For example, matchDay 1, gameDay 1 and mdIsLckd 0 give false;
                // any other combination gives true.
                val isPreMatchDay1GameDay1 =
                    cardDetail.matchDay == 1 && cardDetail.gameDay == 1 && cardDetail.mdIsLckd == 0

                val showEndOfTournamentCard = cardDetail.isReturningUser == 1

                FeatureCard.CreateTeam(
                    getUefaCardBackground(config,config.cardImageName?.get("CREATE_TEAM") ?: ""),
                    teamHasPlayer, showEndOfTournamentCard,
                    cardDetail.deadLineDateLocalWithOffset ?: "",
                    !isPreMatchDay1GameDay1
                )
            }

            CardType.MANAGE_TEAM -> {
                createManageTeamCard(cardDetail, fcPlayer)
            }
            CardType.SUBSTITUTION -> {
                FeatureCard.Substitution(
                    cardDetail.matchDay ?: 1,
                    cardDetail.deadLineDateLocalWithOffset ?: "",
                    fcPlayer.getSuggestedPlayer()
                )
            }

            CardType.TOP_PERFORMER -> {
                // Ranks all players, bench included, by points, then bestValue, then name
                // ascending, and keeps at most three.
                FeatureCard.TopPerformer(
                    fcPlayer
                        .sortedWith(
                            compareByDescending<FCPlayer> { it.points }
                                .thenByDescending { it.bestValue }
                                .thenBy { it.displayName }
                        ).take(3).toMutableList(),
                    ftMdId = cardDetail.ptGameday ?: 1
                )
            }

            CardType.END_OF_SEASON -> {
                FeatureCard.EndOfSeasonCard(
                    showLiveTag = cardDetail.mdIsLckd == 1,

                    imageUrl = getUefaCardBackground(config,config.cardImageName?.get("END_OF_TOURNAMENT") ?: ""),
                    finalLoginWithoutTeamImageUrl = getUefaCardBackground(config,config.cardImageName?.get("FINAL_LOGIN_WITHOUT_TEAM") ?: ""),

                    finalLogoutImageUrl = getUefaCardBackground(config,config.cardImageName?.get("FINAL_LOGOUT") ?: ""),
                    user = user,
                    isLiveMatch = config.isFinalMatchLive == true
                )
            }

            CardType.LIVE_CREATE_TEAM -> {
                // The live tag needs both a locked match day and a logged-in session with a known
                // user.
                val userAvailable = (user != null && FantasyCalmeTraAuthManager.isLoggedIn())
                FeatureCard.LiveCreateTeam(
                    imageUrl = getUefaCardBackground(config,config.cardImageName?.get("LIVE_CREATE_TEAM") ?: ""),
                    isSquadIncomplete = teamHasPlayer,
                    isReturningUser = cardDetail.isReturningUser == 1,
                    showLiveTag = cardDetail.mdIsLckd == 1 && userAvailable,
                    deadlineTime = cardDetail.deadLineDateLocalWithOffset ?: "",
                )
            }

            CardType.MATCH_DAY_SCORE -> {
                // Uses the same ranking as the top-performer card but only for starters
                // (benchPosition 0). Points here already include the captain doubling from
                // mapToFCPlayers.
                val topPerformance =
                    fcPlayer
                        .filter { it.benchPosition == 0 }
                        .sortedWith(
                            compareByDescending<FCPlayer> { it.points }
                                .thenByDescending { it.bestValue }
                                .thenBy { it.displayName }
                        )
                        .take(3)
                // Falls back to the manage-team card unless three starters all have points. For
                // example, starters with 12, 0 and 5 sort to 12, 5, 0, and the 0 triggers the
                // fallback.
                if (topPerformance.size < 3 || topPerformance.any { it.points == 0 }) {
                    createManageTeamCard(cardDetail, fcPlayer)
                } else {
                    // The fixture game day id falls back to the match day, then to 1.
                    FeatureCard.MatchDayScore(
                        cardDetail.matchDay ?: 1,
                        cardDetail.gdPoints?.toInt() ?: 0,
                        cardDetail.isFixturePtCardGDID ?: cardDetail.matchDay ?: 1,
                        cardDetail.ptGameday,
                        topPerformance.toMutableList()
                    )
                }
            }

            // A missing match day or fixture makes allMatchesFinished false. A game day with no
            // matching fixtures makes it true, since all on an empty list returns true. Matches
            // are selected by comparing gdId with the game day as text.
            CardType.LIVE_POINTS -> {
                // true when every match of the current game day is already over
                val allMatchesFinished = cardDetail.matchDay?.let { fixtureDataSource.getFixture(it)?.match?.filter { it.gdId == "${cardDetail.gameDay}" }?.all {
                            livePlayerPoints?.scores?.get("${it.mId}")?.status == LiveScoringStateEnum.POST.id
                        } } == true
                // The calculating flag is also set as soon as every match is finished, even if the
                // scenario code is not yet POINTS_BEING_CALCULATED.
                val shouldCalculatingPoints = cardDetail.trCode == ScenarioCodeEnum.POINTS_BEING_CALCULATED.value
                        || allMatchesFinished

                FeatureCard.LivePoints(
                    getUefaCardBackground(config,config.cardImageName?.get("NO_LIVE_PLAYER") ?: ""),
                    cardDetail.matchDay ?: 1,
                    fcPlayer.filter {
                        // Keeps starters that have a live points entry, replaces their points with
                        // the live value, and orders them highest first.
                        livePlayerPoints?.totalPoints?.get(it.id) != null && it.benchPosition == 0
                    }.map { it.injectLivePlayerScore(livePlayerPoints) }
                        .sortedByDescending { it.points },
                    isPointCalcInProgress = shouldCalculatingPoints
                )
            }

            CardType.FIXTURE_ANNOUNCED -> FeatureCard.FixtureAnnounced(
                cardDetail.matchDay ?: 1,getUefaCardBackground(config,config.cardImageName?.get("FIXTURE_ANNOUNCED") ?: "")
            )

            CardType.FINAL_CARD -> {
                FeatureCard.FinalCard(
                    cardDetail.matchDay ?: 1,getUefaCardBackground(config,config.cardImageName?.get("FINAL_SQUAD") ?: "")
                )
            }
        }
    }

    /**
     * Adds a jersey URL to each player detail, taken from the goalkeeper or outfield template with
     * the language and team id filled in. It also adds a photo URL built from the popup endpoint,
     * the player id and the image version. A null template leaves jerseyUrl null.
     */
    private fun getPlayers(config: FeatureCardConfig, cardDetail: CardDetail): List<PlayerDetail> {
        val players = (cardDetail.playerDetails ?: return emptyList()).map {
            val jerseyImage = when {
                it.skill != null && it.skill == Skill.GOALKEEPER.id -> config.gkJerseyImgUrl?.replace("{{lang}}", FantasyCalmeTraConstant.languageCode)?.replace("{{TID}}", "${it.tid}")
                else -> config.playerCardJerseyImgUrl?.replace("{{lang}}", FantasyCalmeTraConstant.languageCode)?.replace("{{TID}}", "${it.tid}")
            }
            it.copy(jerseyUrl = jerseyImage, playerImageUrl = "${config.eNDPOINTPLAYERPOPUPIMAGE}${it.playerid}.jpg?v=${config.imgVersions?.players}")
        }
        return players
    }

    /**
     * Fills the background type into the config template. A missing template gives an empty
     * string, and a missing image-name key fills in an empty type.
     */
    private fun getUefaCardBackground(config: FeatureCardConfig, type: String): String {
            val uefaCardBackground =
                config.uefaGHCardBackground?.replace("{{backgroundType}}", type) ?: ""
        Logger.i("uefaCardBackground:$uefaCardBackground")
        return uefaCardBackground
    }

    /**
     * Live only when the user scenario is LIVE and the card scenario is LIVE or points being
     * calculated; invoke uses this to decide whether to fetch live points.
     */
    private fun isLive(utCode: String, trCode: String) =
        utCode == UserScenarioCode.LIVE.value && (trCode == CardScenarioCode.LIVE.value || trCode == CardScenarioCode.POINTS_BEING_CALCULATED.value)

    /**
     * Produces one FCPlayer per player detail, in detail order, filled with catalogue data matched
     * by id text. Details with no catalogue entry still appear, with an empty name, teamPlayed 0
     * and no opponent info.
     */
    private fun mapToFCPlayers(data: List<Player>, playerDetails: List<PlayerDetail>): List<FCPlayer> {
        val players = data.filter {
            playerDetails.map { "${it.playerid}" }.contains(it.id)
        }
        return playerDetails.map {
            val player = players.firstOrNull { candidate -> "${it.playerid}" == candidate.id }
            // Overall points are doubled for a captain (6 becomes 12), and null points become 0.
            // The opponent code and location come from the first current match only.
            FCPlayer(
                id ="${it.playerid}",
                "${it.tid}",
                it.skill ?: 0,
                player?.pDName ?: "",
                player?.teamPlayed ?: 0,
                it.overallpoints?.let { points -> (if (it.iscaptain == 1) 2 * points else points) } ?: 0,
                it.benchposition ?: 0,
                it.iscaptain ?: 0,
                it.playerImageUrl ?: "",
                it.jerseyUrl ?:"",
                it.playerStatus,
                0,
                player?.avgPlayerValue ?: 0.0,
                player?.rc ?:0,
                it.autoSubsFlag ?: -1,
                it.playervalue ?: 0.0,

                player?.currentMatchesList?.firstOrNull()?.vsCCode,
                player?.currentMatchesList?.firstOrNull()?.tLoc,
                it.qStatus
            )
        }
    }

    /**
     * The user stream is reduced to key changes, then paired with team info and deduplicated. Each
     * distinct pair runs the whole pipeline again, so a team-info change rebuilds the card even
     * though only the user is destructured.
     */
    suspend operator fun invoke(
        config: FeatureCardConfig,
        forceFetch: Boolean,
    ): Flow<UseCaseResult<FeatureCard>> = channelFlow {
        preferenceManager.user
            .distinctUntilChangedBy { it?.key }
            .combine(preferenceManager.userTeamInfo) { user, userTeamInfo -> user to userTeamInfo }
            .distinctUntilChanged()
            .collect { (user, _) ->
                when (val cardDetailResult = fetchCardDetails(config, user)) {
                    is ResourceNew.Success -> {
                        // The cache is reused only when all three conditions hold. Otherwise
                        // players are fetched again, so the id-based path always follows the
                        // current card's players.
                        val playerList = if (cachePlayers.isNotEmpty() && !forceFetch && config.fallbackToPlayerUrl) {
                            cachePlayers
                        } else {
                            Logger.i("Fetching players from server")
                            // Players are fetched before the null-data check below. A Success with
                            // no data therefore clears the cache to empty before the Failure is
                            // sent.
                            cachePlayers = cardDetailResult.data?.let {
                                fetchPlayers(
                                    config,
                                    it,
                                    user
                                )
                            } ?: emptyList()
                            cachePlayers
                        }

                        // A Success without data is sent as a Failure and ends this emission only;
                        // the flow keeps collecting later changes.
                        val cardDetail = cardDetailResult.data ?: run {
                            send(UseCaseResult.Failure(cardDetailResult.error?.message))
                            return@collect
                        }
                        // Live points are requested only in live scenarios. This check reads
                        // utCode, while card selection reads utCodeNew.
                        val livePlayerPoints = if (isLive(
                                cardDetail.utCode ?: "",
                                cardDetail.trCode ?: ""
                            )
                        ) fetchLivePlayerPoints() else null
                        // Image URLs are added before the card is built, so the FCPlayer rows
                        // carry jersey and photo URLs.
                        val newCardDetail = cardDetail.copy(
                            playerDetails = getPlayers(config, cardDetail)
                        )
                        // User and team info are read again from the preference streams rather
                        // than taken from the collected pair, so the card uses their values at
                        // this moment.
                        val card = getFeatureCard(
                            config = config,
                            cardDetail = newCardDetail,
                            livePlayerPoints = livePlayerPoints,
                            playerList = playerList,
                            user = preferenceManager.user.first(),
                            userTeamInfo = preferenceManager.userTeamInfo.first(),
                        )
                        // Sends the card into the channel; the next collected change starts
                        // another full fetch.
                        send(UseCaseResult.Success(card))
                    }

                    is ResourceNew.Error -> send(UseCaseResult.Failure(cardDetailResult.error?.message))
                }
            }
    }
}
