/*
 * Builds the request URLs the app calls, from the app config held in `Store`, the feature-card
 * config held in `FCStore`, the signed-in user's guid and caller arguments. Each URL is made from
 * a base (a config value, or a default built on `getBaseUrl()`), a template whose `{{...}}`
 * placeholders are replaced, and query parameters. The bases are getters, so they are recomputed
 * on every call and use a config loaded after construction. Most methods return an empty string
 * when the config, or the user guid they need, is not yet available. Callers must therefore load
 * the config and sign in before the dependent URLs are usable.
 */
package com.bradara.calmetra.uclfantasy.business

import com.bradara.calmetra.uclfantasy.business.domain.leagues.leaderboard.PrivateLeaderboardParam
import com.bradara.calmetra.uclfantasy.business.domain.leagues.leaderboard.PublicLeaderBoardParams
import com.bradara.calmetra.uclfantasy.business.domain.leagues.leaderboard.PublicLeaderboardType
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTraConstant
import com.bradara.calmetra.uclfantasy.framework.datasource.network.GamePlayAPI
import com.bradara.calmetra.uclfantasy.framework.di.getBaseUrl
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.FCStore

import javax.inject.Inject

/**
 * Holds no state of its own: it reads `fcStore.config`, `store.config` and `store.user` each time
 * a URL is requested, so the same call can return different URLs before and after the config
 * loads.
 */
class EndpointManagerImpl @Inject constructor(
    private val fcStore: FCStore,
    private val store: Store
) :
    EndpointManager {

    // URLs from the loaded config take precedence over the defaults built on baseUrl.
    private val detailBaseUrl
        get() = "${getBaseUrl()}services/api/Session/"

    /**
     * Feature-card feeds take their base from the `FCStore` config rather than the main config, so
     * the two feed families can point to different hosts.
     */
    private val featureCardFeedBaseUrl
        get() = fcStore.config?.fEEDBASEURL ?: "${getBaseUrl()}services/feeds/"

    /**
     * Used by `getConfigUrl()` before any config exists, so the first config fetch always goes to
     * the default feeds path on `getBaseUrl()`.
     */
    private val feedBaseUrl
        get() = store.config?.feedUrl ?: "${getBaseUrl()}services/feeds/"

    /**
     * The template's `{{GUID}}` is replaced after the fallback is chosen, so both a configured and
     * a default template get the guid. For example, guid "abc" with no config gives
     * "<base>services/api/Gameplay/user/abc/".
     */
    private fun getGamePlayBaseUrl(guid: String) = (store.config?.gameplayBaseUrl ?: "${getBaseUrl()}services/api/Gameplay/user/{{GUID}}/").replace("{{GUID}}", guid)

    private val gamePlayUserBaseUrl
        get() = store.config?.gameplayUserBaseUrl ?: "${getBaseUrl()}services/api/Gameplay/user/"

    private val leaderboardBaseUrl
        get() = store.config?.leaderboardBaseUrl ?: "${getBaseUrl()}services/api/Leaderboard/"

    /**
     * Works the same way as `getGamePlayBaseUrl`, for the per-user leagues actions such as join,
     * create and leave.
     */
    private fun getLeagueUserBaseUrl(guid: String) = (store.config?.leagueBaseUrl ?: "${getBaseUrl()}services/api/leagues/user/{{GUID}}/").replace("{{GUID}}", guid)

    private val leaguesBaseUrl
        get() = store.config?.leaguesBaseUrl ?: "${getBaseUrl()}services/api/leagues/"

    override fun getConfigUrl() = "${feedBaseUrl}config/app-new.json"

    /**
     * `detailBaseUrl` has no config override, so only the trailing path segment can come from the
     * config, defaulting to "login".
     */
    override fun getLoginUrl(): String {
        return "${detailBaseUrl}${store.config?.loginUrl ?: "login"}"
    }

    /**
     * Needs both a config and a signed-in user; if either is missing the result is an empty
     * string. The guid is placed into `settingBaseUrl` and the update path is appended after it.
     */
    override fun getUpdateTeamNameUrl(): String {
        return store.config?.let {
            store.user?.guid?.let { userGuid ->
                "${it.settingBaseUrl.replace("{{GUID}}", userGuid)}${it.teamNameUpdateUrl}"
            }
        } ?: ""
    }

    /**
     * `matchDetailsUrl` is used as a complete URL with no base prepended. The result is empty when
     * the config or this template is missing.
     */
    override fun getMatchDetailsUrl(matchId: String): String {
        return (store.config?.let {
            it.matchDetailsUrl
                ?.replace("{{tourId}}", it.TOURID.toString())
                ?.replace("{{matchId}}", matchId)
                ?.replace("{{lang}}", FantasyCalmeTraConstant.languageCode)
        }) ?: ""
    }

    /**
     * The tour id and the language code are replaced in the configured template, which is then
     * appended to the feeds base.
     */
    override fun getFixturesUrl(): String {
        return store.config?.let {
            "${feedBaseUrl}${it.fixturesUrl?.replace("{{tourId}}", it.TOURID.toString())?.replace("{{lang}}", FantasyCalmeTraConstant.languageCode)}"
        } ?: ""
    }

    override fun getTeamsUrl(): String {
        return store.config?.let {
            "${feedBaseUrl}${it.teamsUrl?.replace("{{tourId}}", it.TOURID.toString())?.replace("{{lang}}", FantasyCalmeTraConstant.languageCode)}"
        } ?: ""
    }

    override fun getEveryTeamUrl(): String {
        return store.config?.let { "${feedBaseUrl}${it.fetchTeamsUrl?.replace("{{lang}}", FantasyCalmeTraConstant.languageCode)}" } ?: ""
    }

    /**
     * `seasonStatsUrl` is taken as a full URL and is not prefixed with `feedBaseUrl`.
     */
    override fun getSeasonStatsUrl(): String {
        return store.config?.let {
            it.seasonStatsUrl.replace("{{tourId}}", it.TOURID.toString())
                .replace("{{lang}}", FantasyCalmeTraConstant.languageCode)
        } ?: ""
    }

    override fun getPlayersUrl(mdId: String): String {
        return store.config?.let {
            "${feedBaseUrl}${it.playerUrl?.replace("{{tourId}}", it.TOURID.toString())
                ?.replace("{{lang}}", FantasyCalmeTraConstant.languageCode)
                ?.replace("{{matchdayId}}", mdId)}"
        } ?: ""
    }

    /**
     * Unlike the other feed URLs, this one is prefixed with `getBaseUrl()`, and it uses the
     * upper-case `{{MDID}}` placeholder. A missing template yields just the base URL.
     */
    override fun getPlayerOfTheMatchListUrl(mdId: String): String {
        return store.config?.let {
            "${getBaseUrl()}${it.playerOfTheMatchURL?.replace("{{tourId}}", it.TOURID.toString())
                ?.replace("{{lang}}", FantasyCalmeTraConstant.languageCode)
                ?.replace("{{MDID}}", mdId) ?: ""}"
        } ?: ""
    }

    /**
     * A missing Android platform id turns `{{platformId}}` into an empty string instead of leaving
     * the placeholder in the URL.
     */
    override fun getTranslationsUrl(): String {
        return store.config?.let {
            "${feedBaseUrl}${it.transUrl
                ?.replace("{{tourId}}", it.TOURID.toString())
                ?.replace("{{platformId}}", (it.platformIdAndroid?.toString() ?: ""))
                ?.replace("{{lang}}", FantasyCalmeTraConstant.languageCode)}"
        } ?: ""
    }

    override fun getPlayerPopupDetailUrl(playerId: String): String {
        return store.config?.let {
            "${feedBaseUrl}${it.popupStatsUrl
                ?.replace("{{tourId}}", it.TOURID.toString())
                ?.replace("{{playerId}}", playerId)}"
        } ?: ""
    }

    override fun getLivePlayerPointUrl(): String {
        return store.config?.let {
            "${feedBaseUrl}${it.playerScoring?.replace("{{tourId}}", it.TOURID.toString())}"
        } ?: ""
    }

    override fun getLiveScoringUrl(matchId: String): String {
        return store.config?.let {
            "${feedBaseUrl}${it.matchScoring?.replace("{{tourId}}", it.TOURID.toString())?.replace("{{matchId}}", matchId)}"
        } ?: ""
    }

    override fun getMixedApiUrl(): String {
        return store.config?.let {
            "${feedBaseUrl}${it.mixedUrl?.replace("{{tourId}}", it.TOURID.toString())}"
        } ?: ""
    }

    /**
     * Falls back to tour id 70 when the feature-card config is absent. For example, with no config
     * this gives "<fc feed base>live/mixed_70.json".
     */
    override fun getFeatureCardMixedApiUrl(): String {
        return "${featureCardFeedBaseUrl}${"live/mixed_{{tourId}}.json".replace("{{tourId}}", "${fcStore.config?.tOURID ?: 70}")}"
    }

    override fun getFeatureCardLivePlayerPoints(): String {
        return "${featureCardFeedBaseUrl}${(fcStore.config?.playerScoring ?: "scoring/live-players-points_{{tourId}}.json").replace("{{tourId}}", "${fcStore.config?.tOURID ?: 70}")}"
    }

    /**
     * Only the user guid is required here; the config is consulted only through
     * `getGamePlayBaseUrl`'s fallback.
     */
    override fun getUserGameDaysUrl(): String {
        return (store.user?.guid?.let { guid -> "${getGamePlayBaseUrl(guid)}${GamePlayAPI.GAME_DAY.value}" }
            ?: "")
    }

    /**
     * The arguments are placed into the query string as given, without URL encoding.
     */
    override fun getUserTeamUrl(optType: String, matchdayId: String, phaseId: String): String {
        return store.user?.guid?.let { guid -> "${getGamePlayBaseUrl(guid)}${GamePlayAPI.TEAM.value}?optType=$optType&matchdayId=$matchdayId&phaseId=$phaseId" }
            ?: ""
    }

    override fun getOtherUserGameDayUrl(opponentGuid: String): String {
        return store.user?.guid?.let { guid -> "${getGamePlayBaseUrl(guid)}opponent-gamedays?opponentguid=$opponentGuid" }
            ?: ""
    }

    /**
     * The config is checked only to gate the result: without it, the method returns an empty
     * string even when a guid exists.
     */
    override fun getOtherUserTeamUrl(
        opponentGuid: String,
        matchdayId: String,
        phaseId: String
    ): String {
        return store.config?.let {
            store.user?.guid?.let { guid -> "${getGamePlayBaseUrl(guid)}opponent-team?matchdayId=$matchdayId&phaseId=$phaseId&opponentguid=$opponentGuid" }
        } ?: ""
    }

    override fun getCreateTeamUrl(): String {
        return (store.user?.guid?.let { guid -> "${getGamePlayBaseUrl(guid)}${GamePlayAPI.CREATE_TEAM.value}" }
            ?: "")
    }

    /**
     * The save endpoints (transfer, substitution, booster and captain) share this shape: they need
     * both the config and the guid, and they append a `GamePlayAPI` path to the per-user gameplay
     * base.
     */
    override fun getSaveTransferUrl(): String {
        return store.config?.let {
            store.user?.guid?.let { guid -> "${getGamePlayBaseUrl(guid)}${GamePlayAPI.TRANSFER.value}" }
        } ?: ""
    }

    override fun getSaveSubstitutionUrl(): String {
        return (store.config?.let {
            store.user?.guid?.let { guid -> "${getGamePlayBaseUrl(guid)}${GamePlayAPI.SUBSTITUTION.value}" }
        } ?: "")
    }

    override fun getSaveBoosterUrl(): String {
        return store.config?.let {
            store.user?.guid?.let { guid -> "${getGamePlayBaseUrl(guid)}${GamePlayAPI.BOOSTER.value}" }
        } ?: ""
    }

    override fun getMakeCaptainUrl(): String {
        return store.config?.let {
            store.user?.guid?.let { guid -> "${getGamePlayBaseUrl(guid)}${GamePlayAPI.CAPTAIN.value}" }
        } ?: ""
    }

    /**
     * Needs no guid; the user is not part of this path.
     */
    override fun getUpdateFavTeamUrl(): String {
        return "${gamePlayUserBaseUrl}update-fav-team"
    }

    /**
     * Returns the configured recap URL with `{{socialId}}` filled in, or an empty string if either
     * of the two nested config values is missing.
     */
    override fun getSeasonRecap(socialId: String): String {
        return store.config?.seasonRecapTutorial?.userSeasonRecapURL?.replace("{{socialId}}", socialId) ?: ""
    }

    /**
     * The leading "/" is removed because the defaults elsewhere append paths directly after
     * `getBaseUrl()`, which would otherwise produce a double slash.
     */
    override fun getValidateTeamNameUrl(): String {
        store.config?.let {
            return "${getBaseUrl()}${it.validateTeamNameUrl?.removePrefix("/")}"
        } ?: run {
            return ""
        }
    }

    override fun getDomesticFormDetailUrl(playerId: String): String {
        return store.config?.let {
            "${feedBaseUrl}${it.domesticFormUrl
                ?.replace("{{tourId}}", it.TOURID.toString())
                ?.replace("{{playerId}}", playerId)}"
        } ?: ""
    }

    override fun getConstraintsUrl(): String {
        return store.config?.let {
            "${feedBaseUrl}${it.constraintsUrl?.replace("{{tourId}}", it.TOURID.toString())}"
        } ?: ""
    }

    override fun getCompositionUrl(): String {
        return store.config?.let {
            "${feedBaseUrl}${it.compositionUrl?.replace("{{tourId}}", it.TOURID.toString())}"
        } ?: ""
    }

    /**
     * The default template has no `{{lang}}` or `{{gamedayId}}`, so those two replacements only
     * affect a configured template. For example, leagueId "123" with tour 70 gives
     * "stats/stats_70_123.json".
     */
    override fun getPrivateLeagueDetailsUrl(leagueId: String, gamedayId: Int): String {
        return store.config?.let { config ->
            "$feedBaseUrl${(config.privateLeagueStatsUrl ?: "stats/stats_{{tourId}}_{{leagueId}}.json")
                .replace("{{lang}}", FantasyCalmeTraConstant.languageCode)
                .replace("{{tourId}}", "${(config.TOURID ?: 70)}")
                .replace("{{gamedayId}}", "$gamedayId")
                .replace("{{leagueId}}", leagueId)}"
        } ?: ""
    }

    /**
     * Here `run` only gates on the config being present; the guid alone chooses the path. The next
     * five methods differ only in their final segment.
     */
    override fun getJoinLeagueUrl(): String {
        return store.config?.run {
            store.user?.guid?.let { guid ->
                "${getLeagueUserBaseUrl(guid)}join"
            }
        } ?: ""
    }

    override fun getCreateLeagueUrl(): String {
        return store.config?.run {
            store.user?.guid?.let { guid ->
                "${getLeagueUserBaseUrl(guid)}create"
            }
        } ?: ""
    }

    override fun getDeleteLeagueUrl(): String {
        return store.config?.run {
            store.user?.guid?.let { guid ->
                "${getLeagueUserBaseUrl(guid)}delete"
            }
        } ?: ""
    }

    override fun getLeaveLeagueUrl(): String {
        return store.config?.run {
            store.user?.guid?.let { guid ->
                "${getLeagueUserBaseUrl(guid)}leave"
            }
        } ?: ""
    }

    override fun getSuspendUserUrl(): String {
        return store.config?.run {
            store.user?.guid?.let { guid ->
                "${getLeagueUserBaseUrl(guid)}suspend"
            }
        } ?: ""
    }

    override fun getUnSuspendUserUrl(): String {
        return store.config?.run {
            store.user?.guid?.let { guid ->
                "${getLeagueUserBaseUrl(guid)}unsuspend"
            }
        } ?: ""
    }

    /**
     * The guid goes into the configured path. The favourite team and the current language are
     * added as query parameters.
     */
    override fun getPublicLeagueUrl(favTeamId: String): String {
        return store.config?.let { config ->
            store.user?.guid?.let { guid ->
                "${leaguesBaseUrl}${config.publicLeague?.replace(
                    "{{GUID}}",
                    guid
                )}?favTeamId=$favTeamId&lang=${FantasyCalmeTraConstant.languageCode}"
            }
        } ?: ""
    }

    /**
     * Needs neither the config nor a user. `{{leagueId}}` appears twice in the default template
     * and `replace` fills both. For example, ("12", "5") gives
     * ".../Leagues/12/new-joinee?gamedayId=5&leagueID=12".
     */
    override fun getNewJoineeUrl(leagueId: String, matchDayId: String): String {
        return (store.config?.leagueNewJoineeMemberListUrl
            ?: "${getBaseUrl()}services/api/Leagues/{{leagueId}}/new-joinee?gamedayId={{gamedayId}}&leagueID={{leagueId}}")
            .replace("{{leagueId}}", leagueId)
            .replace("{{gamedayId}}", matchDayId)
    }

    /**
     * `top` is sent as the `topNo` query parameter.
     */
    override fun getPrivateLeagueUrl(pageNo: String, top: String): String {
        return store.config?.let { config ->
            store.user?.guid?.let { guid ->
                "${leaguesBaseUrl}${config.privateLeague?.replace("{{GUID}}", guid)}?pageNo=$pageNo&topNo=$top"
            }
        } ?: ""
    }

    /**
     * Builds the path from the raw guid on `leaguesBaseUrl`; no configured template is used.
     */
    override fun getUpdateLeagueNameUrl(): String {
        return store.config?.let {
            store.user?.guid?.let { guid ->
                "${leaguesBaseUrl}${guid}/league-name-update"
            }
        } ?: ""
    }

    /**
     * The replacement runs on the whole joined string, so a `{{GUID}}` in either the base or the
     * configured path is filled.
     */
    override fun getLeagueCodeAchievementUrl(): String {
        return store.user?.guid?.let { guid ->
            "${leaguesBaseUrl}${store.config?.leagueShareAchievementPath ?: "{{GUID}}/league-code-achievement"}".replace(
                "{{GUID}}", guid
            )
        } ?: ""
    }

    /**
     * Returns the configured share-graphic URL, or a default path on `getBaseUrl()` when the
     * config is missing.
     */
    override fun getLeagueShareGraphicUrl(leagueId: String): String {
        return store.config?.leagueShareGraphicUrl ?: "${getBaseUrl()}sharegraphic/poc/v1/images"
    }

    /**
     * The rejoin, reactivate and previous-season delete methods that follow all put the guid into
     * a configured path under `leaguesBaseUrl`.
     */
    override fun getReJoinLeagueUrl(): String {
        return store.config?.let { config ->
            store.user?.guid?.let { guid ->
                "${leaguesBaseUrl}${config.reJoinLeaguePath?.replace("{{GUID}}", guid)}"
            }
        } ?: ""
    }

    override fun getReActivateLeagueUrl(): String {
        return store.config?.let { config ->
            store.user?.guid?.let { guid ->
                "${leaguesBaseUrl}${config.leagueReactivatePath?.replace("{{GUID}}", guid)}"
            }
        } ?: ""
    }

    override fun getDeletePrevSeasonLeagueUrl(): String {
        return store.config?.let { config ->
            store.user?.guid?.let { guid ->
                "${leaguesBaseUrl}${config.prevSeasonDeletePath?.replace("{{GUID}}", guid)}"
            }
        } ?: ""
    }

    override fun getDeletePrevSeasonMemberDeleteUrl(): String {
        return store.config?.let { config ->
            store.user?.guid?.let { guid ->
                "${leaguesBaseUrl}${config.prevSeasonMemberDeletePath?.replace("{{GUID}}", guid)}"
            }
        } ?: ""
    }

    /**
     * Never returns an empty string: it needs no config or guid beyond `leaguesBaseUrl`'s
     * fallback. The league id is written twice, as a path segment and as `leagueID`.
     */
    override fun getPrivateLeaderboardUrl(param: PrivateLeaderboardParam): String {
        return StringBuilder().apply {
            append(leaguesBaseUrl)
            append(param.leagueId)
            append("/")
            append("leagueleaderboard")
            append("?")
            append("optType=")
            append(param.optType)
            append("&")
            append("phaseId=")
            append(param.phId)
            append("&")
            append("matchdayId=")
            append(param.mdId)
            append("&")
            append("vPageNo=")
            append(param.page)
            append("&")
            // The `vPageChunk` parameter carries `vPageTwoChunk`, and `vPageOneChunk` follows it
            // as a separate parameter.
            append("vPageChunk=")
            append(param.vPageTwoChunk)
            append("&")
            append("vPageOneChunk=")
            append(param.vPageOneChunk)
            append("&")
            append("leagueID=")
            append(param.leagueId)
        }.toString()
    }

    /**
     * This template uses single-brace placeholders such as `{guid}`, unlike the double-brace ones
     * elsewhere, so the replacements must keep that form.
     */
    override fun getShareTeamUrl(
        phaseId: String,
        gamedayId: String,
        myPoints: String,
        aspectRatio: String
    ): String {
        return store.config?.let { config ->
            store.user?.guid?.let { guid ->
                config.shareTeamUrl
                    .replace("{guid}", guid)
                    .replace("{phaseId}", phaseId)
                    .replace("{gamedayId}", gamedayId)
                    .replace("{myPoints}", myPoints)
                    .replace("{aspect_ratio}", aspectRatio)
                    .replace("{language}", FantasyCalmeTraConstant.languageCode)
            }
        } ?: ""
    }

    /**
     * The league id appears both in the path and in the query.
     */
    override fun getLeagueMembersUrl(leagueId: String, pageNo: Int, topNo: Int): String {
        return store.config?.let {
            "${leaguesBaseUrl}$leagueId/members?leagueId=$leagueId&vPageNo=$pageNo&vTopNo=$topNo"
        } ?: ""
    }

    /**
     * The default path fixes `gamedayId=0`. The guid is placed into whichever template applies.
     */
    override fun getAllNewJoineeLeagueUrl(): String {
        return (store.user?.guid?.let { userId ->
            val path = "${getBaseUrl()}services/api/Leagues/user/{{GUID}}/new-joined-leagues?gamedayId=0"
            (store.config?.newJoineeLeaguesUrl ?: path).replace("{{GUID}}", userId)
        }) ?: ""
    }

    /**
     * The early return makes this method return an empty string without a config. Unlike the rank
     * variant, it needs no signed-in user, because the "self" templates are not filled with a
     * guid.
     */
    override fun getPublicLeaderboardUrl(publicLeaderBoardParams: PublicLeaderBoardParams): String {
        val config = store.config ?: return ""
        val publicLeaderboardUrl = when (publicLeaderBoardParams.leagueType) {
            PublicLeaderboardType.OVERALL -> {
                config.publicOverallSelf
            }

            // The country id is read from `userNew`; a null value becomes an empty segment.
            PublicLeaderboardType.COUNTRY -> {
                config.publicCountrySelf?.replace(
                    "{{countryId}}",
                    publicLeaderBoardParams.userNew ?: ""
                )
            }

            PublicLeaderboardType.CLUB -> {
                config.publicClubSelf?.replace(
                    "{{teamId}}",
                    publicLeaderBoardParams.teamId ?: ""
                )
            }

            PublicLeaderboardType.KNOCKOUT -> {
                config.publicKnockoutSelf
            }
        }
        // Appends the same paging query as the private leaderboard, but without a league id.
        return StringBuilder().apply {
            append(leaderboardBaseUrl)
            append(publicLeaderboardUrl)
            append("?")
            append("optType=")
            append(publicLeaderBoardParams.optType)
            append("&")
            append("phaseId=")
            append(publicLeaderBoardParams.phId)
            append("&")
            append("matchdayId=")
            append(publicLeaderBoardParams.mdId)
            append("&")
            append("vPageNo=")
            append(publicLeaderBoardParams.page)
            append("&")
            append("vPageChunk=")
            append(publicLeaderBoardParams.vPageTwoChunk)
            append("&")
            append("vPageOneChunk=")
            append(publicLeaderBoardParams.vPageOneChunk)
        }.toString()
    }

    /**
     * Unlike `getPublicLeaderboardUrl`, every league type fills `{{GUID}}` and so needs a
     * signed-in user. The query string stops at `vPageChunk`, with no `vPageOneChunk`.
     */
    override fun getPublicRankLeaderboardUrl(publicLeaderBoardParams: PublicLeaderBoardParams): String {
        return store.config?.let { config ->
            store.user?.guid?.let { guid ->
                val publicRankUrl = when (publicLeaderBoardParams.leagueType) {
                    PublicLeaderboardType.OVERALL -> {
                        config.publicOverallRank?.replace("{{GUID}}", guid)
                    }

                    PublicLeaderboardType.COUNTRY -> {
                        config.publicCountryRank?.replace("{{GUID}}", guid)?.replace(
                            "{{countryId}}",
                            publicLeaderBoardParams.userNew ?: ""
                        )
                    }

                    PublicLeaderboardType.CLUB -> {
                        config.publicClubRank?.replace("{{GUID}}", guid)?.replace(
                            "{{teamId}}",
                            publicLeaderBoardParams.teamId ?: ""
                        )
                    }

                    PublicLeaderboardType.KNOCKOUT -> {
                        config.publicKnockoutRank?.replace("{{GUID}}", guid)
                    }
                }
                StringBuilder().apply {
                    append(leaderboardBaseUrl)
                    append(publicRankUrl)
                    append("?")
                    append("optType=")
                    append(publicLeaderBoardParams.optType)
                    append("&")
                    append("phaseId=")
                    append(publicLeaderBoardParams.phId)
                    append("&")
                    append("matchdayId=")
                    append(publicLeaderBoardParams.mdId)
                    append("&")
                    append("vPageNo=")
                    append(publicLeaderBoardParams.page)
                    append("&")
                    append("vPageChunk=")
                    append(publicLeaderBoardParams.vPageTwoChunk)
                }.toString()
            }
        } ?: ""
    }

    /**
     * `optType` is fixed at 1, and the platform id defaults to 3 when the config has none.
     */
    override fun getPointSummaryUrl(clientId: String, socialId: String): String {
        return store.config?.let { config ->
            val platformId = config.platformIdAndroid ?: 3
            "${gamePlayUserBaseUrl}points-summary?optType=1&clientId=$clientId&platformId=$platformId&socialId=$socialId&langCode=${FantasyCalmeTraConstant.languageCode}"
        } ?: ""
    }

    /**
     * Same query as the points summary, plus a fixed `topNo=100`.
     */
    override fun getTransferSummaryUrl(clientId: String, socialId: String): String {
        return store.config?.let { config ->
            val platformId = config.platformIdAndroid ?: 3
            "${gamePlayUserBaseUrl}transfer-summary?optType=1&clientId=$clientId&platformId=$platformId&socialId=$socialId&langCode=${FantasyCalmeTraConstant.languageCode}&topNo=100"
        } ?: ""
    }

    override fun getFeatureCardConfigUrl(): String {
        return "${featureCardFeedBaseUrl}config/card.json"
    }

    /**
     * Mixes both configs: the path and the platform id come from `FCStore`, while the client id
     * comes from the main config, defaulting to "1".
     */
    override fun getFeatureCardDetailsUrl(optType: String, socialId: String): String {
        return StringBuilder().apply {
            val detailUrl = fcStore.config?.uefaCardUrl ?: "/services/api/Gameplay/user/uefacard-v2"
            append(getBaseUrl())
            append(detailUrl.removePrefix("/"))
            append("?optType=")
            append(optType)
            append("&clientId=")
            append(store.config?.competitionClientId ?: "1")
            append("&platformId=")
            append(fcStore.config?.pLATFORMIDANDROID ?: 3)
            append("&socialId=")
            append(socialId)
            append("&langCode=")
            append(FantasyCalmeTraConstant.languageCode)
        }.toString()
    }

    /**
     * `run` on `FantasyCalmeTraConstant` makes `languageCode` resolve to that object's member. For
     * example, with no feature-card config and language "en", the template becomes
     * "translations/translations-card_70_2_1_en.json".
     */
    override fun getFeatureCardTranslationsUrl(): String {
        return FantasyCalmeTraConstant.run {
            "${featureCardFeedBaseUrl}${(fcStore.config?.cardTransUrl
                ?: "translations/translations-card_{{tourId}}_2_1_{{lang}}.json").replace(
                "{{tourId}}", "${fcStore.config?.tOURID ?: 70}"
            ).replace("{{lang}}", languageCode)}"
        }
    }

    /**
     * The `languageCode` parameter shadows the constant, so this URL uses the caller's language
     * rather than the app-wide one. The client id also comes from the caller.
     */
    override fun getGamerCardUrl(
        optType: String,
        clientId: String,
        socialId: String?,
        languageCode: String
    ): String {
        return store.config?.let { config ->
            val platformId = config.platformIdAndroid ?: 3
            StringBuilder().apply {
                // A leading "/" on the configured path is removed before it is appended to
                // `getBaseUrl()`, as in the feature-card details URL.
                val detailUrl = config.gamercardUrl ?: "/services/api/Gameplay/user/gamercard"
                append(getBaseUrl())
                append(detailUrl.removePrefix("/"))
                append("?optType=")
                append(optType)
                append("&clientId=")
                append(clientId)
                append("&platformId=")
                append(platformId)
                append("&socialId=")
                append(socialId)
                append("&langCode=")
                append(languageCode)
            }.toString()
        } ?: ""
    }

}
