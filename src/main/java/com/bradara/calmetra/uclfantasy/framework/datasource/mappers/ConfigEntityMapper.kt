package com.bradara.calmetra.uclfantasy.framework.datasource.mappers

import com.bradara.calmetra.uclfantasy.business.domain.config.Config
import com.bradara.calmetra.uclfantasy.business.domain.config.PrivateLeagueDetailCardType
import com.bradara.calmetra.uclfantasy.business.domain.config.PrivateLeagueLeaderboard
import com.bradara.calmetra.uclfantasy.business.domain.config.PrivateLeagueMDStatsCardType
import com.bradara.calmetra.uclfantasy.business.domain.config.PrivateLeagueOverallStatsCardType
import com.bradara.calmetra.uclfantasy.business.domain.config.SeasonStatsTracking
import com.bradara.calmetra.uclfantasy.business.domain.config.maintenance.Maintenance
import com.bradara.calmetra.uclfantasy.business.utils.EntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.config.FilterValueEMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.config.MaintenanceEMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.config.SeasonRecapTutorialEMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.constraints.RecommendationEntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.config.ConfigEntity
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.config.MaintenanceE
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.config.PostErrorStatusEntity
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.config.PrivateLeagueLeaderboardE
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.config.SeasonStatsTrackingE

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ConfigEntityMapper
/**
 * Each injected mapper converts one nested part of the configuration in both directions. Some
 * serve more than one field: togglerValueEntityMapper handles togglerValues and subsTogglerValues,
 * and transferFilterColumnEMapper handles transferFilterColumn and preTourTransferFilterColumn.
 * maintenanceEMapper converts only the single maintenanceAndroid object; the maintenance list is
 * converted inline in both methods, so a change to the maintenance fields has to be made in both
 * methods as well as in that mapper.
 */
@Inject constructor(
    private val tutorialCarouselEntityMapper: TutorialCarouselEntityMapper,
    private val imgVersionsEntityMapper: ImgVersionsEntityMapper,
    private val togglerValueEntityMapper: TogglerValueEntityMapper,
    private val recommendationEntityMapper: RecommendationEntityMapper,
    private val homeCardsEntityMapper: HomeCardsEntityMapper,
    private val dismissibleCardEMapper: DismissibleCardEMapper,
    private val howToScoreEMapper: HowToScoreEMapper,
    private val transferFilterColumnEMapper: TransferFilterColumnEMapper,
    private val filterValueEMapper: FilterValueEMapper,
    private val eotSliderEMapper: EotSliderEMapper,
    private val maintenanceEMapper: MaintenanceEMapper,
    private val standingColumnsEMapper: StandingColumnsEMapper,
    private val seasonRecapTutorialEMapper: SeasonRecapTutorialEMapper,
) : EntityMapper<ConfigEntity, Config> {
    // Builds a Config from a ConfigEntity in a single expression. Nullable scalars either pass
    // through unchanged or get a fixed fallback with ?:, so a field missing from the feed reaches
    // Config as null or as that fallback, depending on the line; a null offset becomes 0, for
    // example, and a null minJoinLength becomes a minJoinCodeLength of 10. Nested collections
    // follow three patterns: ?.map keeps null as null, ?.map … ?: emptyList() turns null into an
    // empty list, and (x ?: emptyList()).map does the same before mapping.
    override fun toDomain(entity: ConfigEntity): Config {
        // imgVersions and tutorialCarousel are read with !!, so an entity lacking either makes
        // this call throw NullPointerException before any Config exists. Several fields are
        // renamed here: minJoinLength becomes minJoinCodeLength, topScorerUrl becomes
        // seasonStatsUrl, editorialCarouselId becomes editorialCarouselTag and
        // leagueAchievementPath becomes leagueShareAchievementPath. leagueReactivate,
        // prevSeasonDelete, reJoinLeague and prevSeasonMemberDelete each gain a Path suffix.
        // Config.reJoinLeague is an error-status map taken from postErrorStatusEntity.reJoin,
        // whereas entity.reJoinLeague is the path that feeds reJoinLeaguePath.
        return Config(
            competitionClientId = entity.competitionClientId,
            ENDPOINTTEAMIMAGE = entity.eNDPOINTTEAMIMAGE,
            fixturesUrl = entity.fixturesUrl,
            imgVersions = imgVersionsEntityMapper.toDomain(entity.imgVersions!!),
            transUrl = entity.transUrl,
            tutorialCarousel = tutorialCarouselEntityMapper.toDomain(entity.tutorialCarousel!!),
            TOURID = entity.tOURID,
            popupStatsUrl = entity.popupStatsUrl,
            playerUrl = entity.playerUrl,
            gkJerseyImgUrl = entity.gkJerseyImgUrl,
            playerJerseyImgUrl = entity.playerJerseyImgUrl,
            ENDPOINTPLAYERIMAGE = entity.eNDPOINTPLAYERIMAGE,
            ENDPOINTPLAYERPOPUPIMAGE = entity.eNDPOINTPLAYERPOPUPIMAGE,
            constraintsUrl = entity.constraintsUrl,
            compositionUrl = entity.compositionUrl,
            togglerValues = entity.togglerValues?.map { togglerValueEntityMapper.toDomain(it) },
            subsTogglerValues = entity.subsTogglerValues?.map { togglerValueEntityMapper.toDomain(it) },
            recommendation = entity.recommendation?.map { recommendationEntityMapper.toDomain(it) },
            sortByArr = entity.sortByArr,
            defaultSortBy = entity.defaultSortBy,
            teamsUrl = entity.teamsUrl,
            loginUrl = entity.loginUrl,
            gameplayBaseUrl = entity.gameplayBaseUrl,
            platformIdIos = entity.platformIdIos,
            platformIdAndroid = entity.platformIdAndroid,
            maxFormationCompId = entity.maxFormationCompId,
            mixedUrl = entity.mixedUrl,
            heartbeatInterval = entity.heartbeatInterval,
            matchScoring = entity.matchScoring,
            gamercardUrl = entity.gamercardUrl,
            validateTeamNameUrl = entity.validateTeamNameUrl,
            leaguesBaseUrl = entity.leaguesBaseUrl,
            playerScoring = entity.playerScoring,
            privateLeague = entity.privateLeague,
            publicLeague = entity.publicLeague,
            matchDetailsUrl = entity.matchDetailsUrl,
            homeCards = entity.homeCards?.let { homeCardsEntityMapper.toDomain(it) },
            leaderboardBaseUrl = entity.leaderboardBaseUrl,
            publicOverallSelf = entity.publicOverallSelf,
            publicOverallRank = entity.publicOverallRank,
            publicCountrySelf = entity.publicCountrySelf,
            publicCountryRank = entity.publicCountryRank,
            publicClubSelf = entity.publicClubSelf,
            publicClubRank = entity.publicClubRank,
            publicKnockoutSelf = entity.publicKnockoutSelf,
            publicKnockoutRank = entity.publicKnockoutRank,
            offset = entity.offset ?: 0,
            saveTeam = entity.postErrorStatusEntity?.saveTeam ?: emptyMap(),
            nameYourTeam = entity.postErrorStatusEntity?.nameYourTeam ?: emptyMap(),
            dismissibleCards = entity.dismissibleCards?.map {
                // Each dismissible card goes through dismissibleCardEMapper, and a null list
                // becomes empty. The error-status entries read from postErrorStatusEntity, such as
                // saveTeam or createLeague, fall back to an empty map both when that whole object
                // is null and when only its own field is null.
                dismissibleCardEMapper.toDomain(it)
            } ?: emptyList(),
            minJoinCodeLength = entity.minJoinLength ?: 10,
            leagueBaseUrl = entity.leagueBaseUrl,
            createLeague = entity.postErrorStatusEntity?.createLeague ?: emptyMap(),
            joinLeague = entity.postErrorStatusEntity?.joinLeague ?: emptyMap(),
            knockoutMDID = entity.knockoutMDID,
            updateLeagueName = entity.postErrorStatusEntity?.updateLeagueName ?: emptyMap(),
            suspension = entity.postErrorStatusEntity?.suspension ?: emptyMap(),
            unSuspension = entity.postErrorStatusEntity?.unSuspension ?: emptyMap(),
            deleteLeague = entity.postErrorStatusEntity?.deleteLeague ?: emptyMap(),
            leaveLeague = entity.postErrorStatusEntity?.leaveLeague ?: emptyMap(),
            reJoinLeague = entity.postErrorStatusEntity?.reJoin ?: emptyMap(),
            reActivateLeague = entity.postErrorStatusEntity?.reActivate ?: emptyMap(),
            deletePreviousLeague = entity.postErrorStatusEntity?.deletePreviousLeague ?: emptyMap(),
            deletePreviousMembersLeague = entity.postErrorStatusEntity?.deletePreviousMembersLeague ?: emptyMap(),
            leagueReactivatePath = entity.leagueReactivate,
            prevSeasonDeletePath = entity.prevSeasonDelete,
            reJoinLeaguePath = entity.reJoinLeague,
            prevSeasonMemberDeletePath = entity.prevSeasonMemberDelete,
            gameplayUserBaseUrl = entity.gameplayUserBaseUrl,
            imageBaseUrl = entity.imageBaseUrl,
            howToScore = entity.howToScore?.let { howToScoreEMapper.toDomain(it) },
            goalTimeoutSec = entity.goalTimeoutSec ?: 0,
            statsKeys = entity.statsKeys ?: emptyList(),
            subsDefaultToggler = entity.subsDefaultToggler ?: 0,
            settingBaseUrl = entity.settingBaseUrl ?: "",
            teamNameUpdateUrl = entity.teamNameUpdateUrl ?: "",
            pickYourPlayersDefaultToggler = entity.pickYourPlayersDefaultToggler ?: 0,
            pickYourStartingElevenDefaultToggler = entity.pickYourStartingElevenDefaultToggler ?: 0,
            pickYourCaptainDefaultToggler = entity.pickYourCaptainDefaultToggler ?: 0,
            transferDefaultToggler = entity.transferDefaultToggler ?: 0,
            adBanner = entity.adBanner ?: emptyMap(),
            pitchSponsorImageUrl = entity.pitchSponsorImageUrl,
            fetchTeamsUrl = entity.fetchTeamsUrl,
            transfers = entity.postErrorStatusEntity?.transfers ?: emptyMap(),
            saveCaptain = entity.postErrorStatusEntity?.saveCaptain ?: emptyMap(),
            substitutions = entity.postErrorStatusEntity?.substitutions ?: emptyMap(),
            favClub = entity.postErrorStatusEntity?.favClub ?: emptyMap(),
            trackConstant = entity.trackConstant ?: emptyMap(),
            trackingKeys = entity.trackingKeys ?: emptyMap(),
            cardConstants = entity.cardConstants ?: emptyMap(),
            brand = entity.brand ?: "",
            list = entity.list ?: "",
            index = entity.index ?: 0,
            rulesArticleIds = entity.rulesArticleIds ?: emptyMap(),
            rulesUrl = entity.rulesUrl,
            transferFilterColumn = (entity.transferFilterColumn ?: emptyList()).map {
                // A null transferFilterColumn is replaced by an empty list before mapping, which
                // gives the same result as ?.map … ?: emptyList(); each column goes through
                // transferFilterColumnEMapper.
                transferFilterColumnEMapper.toDomain(it)
            },
            preTourTransferFilterColumn = (entity.preTourTransferFilterColumn ?: emptyList()).map {
                // preTourTransferFilterColumn uses the same column mapper and the same null
                // handling, so both lists come out as non-null lists of the same domain type, and
                // any change to that mapper affects both.
                transferFilterColumnEMapper.toDomain(it)
            },
            showPlayerKitsMsg = entity.showPlayerKitsMsg ?: 0,
            uclRedirectUrl = entity.uclRedirectUrl,
            showShareTeam = entity.showShareTeam ?: true,
            newOnboardFlowAndroid = entity.newOnboardFlowAndroid ?: true,
            shareTeamUrl = entity.shareTeamUrl ?: "",
            shareDefaultAspectRatio = entity.shareDefaultAspectRatio ?: "16_9",
            unlimitedTransferMDs = entity.unlimitedTransferMDs,
            maintenance = entity.maintenance?.map {
                // The maintenance list is copied field by field into Maintenance here rather than
                // through maintenanceEMapper. The four fields pass through with no fallbacks of
                // their own, and a null list becomes empty. Nearby fallbacks: showShareTeam and
                // newOnboardFlowAndroid default to true, and shareDefaultAspectRatio defaults to
                // the string 16_9.
                Maintenance(
                    screenName = it.screenName,
                    underMaintenance = it.underMaintenance,
                    crashVersion = it.crashVersion,
                    crashInLowerVersion = it.crashInLowerVersion,
                )
            } ?: emptyList(),
            feedUrl = entity.feedUrl,
            domesticFormUrl = entity.domesticFormUrl ?: "",
            partners = entity.partners ?: "",
            domesticArticleUrl = entity.domesticArticleUrl,
            seasonStatsUrl = entity.topScorerUrl ?: "",
            eotStatsCards = entity.eotStatsCards ?: emptyList(),
            showDomesticFormInPlayer = entity.showDomesticFormInPlayer ?: true,
            playerOfTheMatchURL = entity.playerOfTheMatchURL,
            filterTogglerDefault = entity.filterTogglerDefault ?: 1,
            filterTogglerValues = (entity.filterTogglerValues ?: emptyList()).map {
                // filterTogglerValues uses the null-to-empty-then-map pattern with
                // filterValueEMapper. Just above, filterTogglerDefault falls back to 1, while the
                // other toggler defaults in this method fall back to 0. Below, eosImageId falls
                // back to 100, both page load-more counts to 50 and loadMoreCountSetting to 5.
                filterValueEMapper.toDomain(it)
            },
            matchBuildUpUrl = entity.matchBuildUpUrl,
            matchLineUpUrl = entity.matchLineUpUrl,
            showAggregateOrPenalty = entity.showAggregateOrPenalty ?: false,
            showMyTeamFilterPopup = entity.showMyTeamFilterPopup ?: false,
            eotSlider = entity.eotSlider?.map { eotSliderEMapper.toDomain(it) } ?: emptyList(),
            dreamTeamImg = entity.dreamTeamImg ?: "",
            eosImageId = entity.eosImageId ?: 100,
            page1loadMoreCount = entity.page1loadMoreCount ?: 50,
            page2loadMoreCount = entity.page2loadMoreCount ?: 50,
            loadMoreCountSetting = entity.loadMoreCountSetting ?: 5,
            showDreamTeam = entity.showDreamTeam ?: false,
            eotHeaderImg = entity.eotHeaderImg ?: "",
            seasonStatsTracking = entity.seasonStatsTracking?.mapValues {
                // mapValues keeps every key and builds a SeasonStatsTracking from the apiPath and
                // cardName of each value. A null map stays null in Config, unlike most maps in
                // this method, which default to empty. Below, maxMemberInDetailPrivateLeague and
                // minMemberInDetailPrivateLeague fall back to 15 and 3. In otherUserCompareStats a
                // null value inside the map becomes an empty list, and a null map becomes an empty
                // map.
                SeasonStatsTracking(apiPath = it.value.apiPath, cardName = it.value.cardName)
            },
            maintenanceAndroid = entity.maintenanceAndroid?.let { maintenanceEMapper.toDomain(it) },
            comingSoonMaintenance = entity.comingSoonMaintenance ?: false,
            maintenanceImageUrl = entity.maintenanceImageUrl ?: "",
            tryOnWebUrl = entity.tryOnWebUrl ?: "",
            editorialRulesArticleId = entity.editorialRulesArticleId ?: "UCL.FANTASY.RULES",
            editorialCarouselTag = entity.editorialCarouselId ?: "GAMING.HUB.NEWS",
            uefaBaseUrl = entity.uefaBaseUrl,
            matchBuildUpPath = entity.matchBuildUpPath,
            matchLineUpPath = entity.matchLineUpPath,
            standingColumns = entity.standingColumns?.let { standingColumnsEMapper.toDomain(it) },
            privateLeagueCompareButtonEnabled = entity.privateLeagueCompareButtonEnabled ?: false,
            publicLeagueCompareButtonEnabled = entity.publicLeagueCompareButtonEnabled ?: false,
            maxMemberInDetailPrivateLeague = entity.maxMemberInDetailPrivateLeague ?: 15,
            minMemberInDetailPrivateLeague = entity.minMemberInDetailPrivateLeague ?: 3,
            otherUserCompareStats = entity.otherUserCompareStats?.mapValues { it.value ?: emptyList() } ?: emptyMap(),
            isShowPrivateLeagueDetailPage = entity.isShowPrivateLeagueDetailPage ?: false,
            privateLeagueDetailPage = entity.privateLeagueDetailPage?.mapNotNull { type ->
                PrivateLeagueDetailCardType.entries.firstOrNull { it.type == type }
            }.orEmpty(),
            mdStatCards = entity.mdStatCards?.mapNotNull { type ->
                PrivateLeagueMDStatsCardType.entries.firstOrNull { it.id.toString() == type }
            } ?: emptyList(),
            overallStatCards = entity.overallStatCards?.mapNotNull { type ->
                PrivateLeagueOverallStatsCardType.entries.firstOrNull { it.type == type }
            } ?: emptyList(),
            mdTrackingKey = entity.mdTrackingKey ?: emptyMap(),
            isAllPrivateLeagueCollapsed = entity.isAllPrivateLeagueCollapsed ?: false,
            leagueShareGraphicUrl = entity.leagueShareGraphicUrl,
            hakLeague = entity.hakLeague,
            showThisSeasonCardInPlayerPopup = entity.showThisSeasonCardInPlayerPopup ?: false,
            newJoineeLeaguesUrl = entity.newJoineeLeaguesUrl,
            leagueNewJoineeMemberListUrl = entity.leagueNewJoineeMemberListUrl,
            privateLeagueStatsUrl = entity.privateLeagueStatsUrl,
            useDefaultShareLoadUrl = entity.useDefaultShareLoadUrl,
            useBusterForNewlyJoinedLeagueApi = entity.useBusterForNewlyJoinedLeagueApi ?: true,
            leagueShareAchievementPath = entity.leagueAchievementPath,
            isAchievementEnabled = entity.isAchievementEnabled,
            optimizeLeaderboardApiCallHit = entity.optimizeLeaderboardApiCallHit ?: true,
            optimizeBusterChanges = entity.optimizeBusterChanges ?: true,
            isHomeAwayTeamEnable = entity.isHomeAwayTeamEnable ?: true,
            newFormatArticleLinkVisible = entity.newFormatArticleLinkVisible ?: false,
            newFormatArticleIds = entity.newFormatArticleIds,
            potsColor = entity.potsColor ?: emptyMap(),
            playerPopupShowTBCFixture = entity.playerPopupShowTBCFixture ?: emptyMap(),
            useClearUserLogicInInitGame = entity.useClearUserLogicInInitGame ?: true,
            playerInfoFixturePotsVisible = entity.playerInfoFixturePotsVisible ?: true,
            leaderBoardPhaseLastMdId = entity.leaderBoardPhaseLastMdId,
            poRoundMDs = entity.poRoundMDs,
            idpArticleIdsAndroid = entity.idpArticleIdsAndroid,
            seasonRecapTutorial = entity.seasonRecapTutorial?.let { seasonRecapTutorialEMapper.toDomain(it) },
            placeHolderPlayerJerseyImgUrl = entity.placeHolderPlayerJerseyImgUrl,
            enableEditorialCardAndroidUCL = entity.enableEditorialCardAndroidUCL ?: false,
            privateLeagueCodes = entity.privateLeagueCodes,
            privateLeagueLeaderboardFilter = entity.privateLeagueLeaderboardFilter?.mapValues {
                // Each leaderboard filter entry keeps its key and becomes a
                // PrivateLeagueLeaderboard from mdID and isVisible; a null map stays null. The
                // card lists above are resolved by lookup rather than by a mapper. Each string is
                // matched to the first enum entry whose type equals it, or, for mdStatCards, whose
                // id turned into a string equals it, so "3" matches id 3 but "03" matches nothing.
                // mapNotNull drops unmatched strings, keeps duplicates in input order, and a null
                // list yields an empty one.
                PrivateLeagueLeaderboard(it.value.mdID, it.value.isVisible)
            },
        )
    }

    override fun toEntity(domain: Config): ConfigEntity {
        return ConfigEntity(
            competitionClientId = domain.competitionClientId,
            eNDPOINTTEAMIMAGE = domain.ENDPOINTTEAMIMAGE,
            fixturesUrl = domain.fixturesUrl,
            imgVersions = imgVersionsEntityMapper.toEntity(domain.imgVersions!!),
            transUrl = domain.transUrl,
            tutorialCarousel = tutorialCarouselEntityMapper.toEntity(domain.tutorialCarousel!!),
            tOURID = domain.TOURID,
            popupStatsUrl = domain.popupStatsUrl,
            playerUrl = domain.playerUrl,
            gkJerseyImgUrl = domain.gkJerseyImgUrl,
            playerJerseyImgUrl = domain.playerJerseyImgUrl,
            eNDPOINTPLAYERIMAGE = domain.ENDPOINTPLAYERIMAGE,
            eNDPOINTPLAYERPOPUPIMAGE = domain.ENDPOINTPLAYERPOPUPIMAGE,
            constraintsUrl = domain.constraintsUrl,
            compositionUrl = domain.compositionUrl,
            togglerValues = domain.togglerValues?.map { togglerValueEntityMapper.toEntity(it) },
            subsTogglerValues = domain.subsTogglerValues?.map { togglerValueEntityMapper.toEntity(it) },
            defaultSortBy = domain.defaultSortBy,
            sortByArr = domain.sortByArr,
            recommendation = domain.recommendation?.map { recommendationEntityMapper.toEntity(it) },
            teamsUrl = domain.teamsUrl,
            loginUrl = domain.loginUrl,
            gameplayBaseUrl = domain.gameplayBaseUrl,
            gameplayUserBaseUrl = domain.gameplayUserBaseUrl,
            platformIdIos = domain.platformIdIos,
            platformIdAndroid = domain.platformIdAndroid,
            maxFormationCompId = domain.maxFormationCompId,
            mixedUrl = domain.mixedUrl,
            heartbeatInterval = domain.heartbeatInterval,
            matchScoring = domain.matchScoring,
            gamercardUrl = domain.gamercardUrl,
            validateTeamNameUrl = domain.validateTeamNameUrl,
            leaguesBaseUrl = domain.leaguesBaseUrl,
            playerScoring = domain.playerScoring,
            privateLeague = domain.privateLeague,
            publicLeague = domain.publicLeague,
            matchDetailsUrl = domain.matchDetailsUrl,
            homeCards = domain.homeCards?.let { homeCardsEntityMapper.toEntity(it) },
            leaderboardBaseUrl = domain.leaderboardBaseUrl,
            publicOverallSelf = domain.publicOverallSelf,
            publicOverallRank = domain.publicOverallRank,
            publicCountrySelf = domain.publicCountrySelf,
            publicCountryRank = domain.publicCountryRank,
            publicClubSelf = domain.publicClubSelf,
            publicClubRank = domain.publicClubRank,
            publicKnockoutSelf = domain.publicKnockoutSelf,
            publicKnockoutRank = domain.publicKnockoutRank,
            offset = domain.offset,
            postErrorStatusEntity = PostErrorStatusEntity(
                saveTeam = domain.saveTeam,
                nameYourTeam = domain.nameYourTeam,
                createLeague = domain.createLeague,
                joinLeague = domain.joinLeague,
                updateLeagueName = domain.updateLeagueName,
                suspension = domain.suspension,
                unSuspension = domain.unSuspension,
                deleteLeague = domain.deleteLeague,
                leaveLeague = domain.leaveLeague,
                reJoin = domain.reJoinLeague,
                reActivate = domain.reActivateLeague,
                deletePreviousLeague = domain.deletePreviousLeague,
                deletePreviousMembersLeague = domain.deletePreviousMembersLeague,
                transfers = domain.transfers,
                saveCaptain = domain.saveCaptain,
                substitutions = domain.substitutions,
                favClub = domain.favClub,
            ),
            dismissibleCards = domain.dismissibleCards?.map { dismissibleCardEMapper.toEntity(it) } ?: emptyList(),
            minJoinLength = domain.minJoinCodeLength,
            leagueBaseUrl = domain.leagueBaseUrl,
            knockoutMDID = domain.knockoutMDID,
            leagueReactivate = domain.leagueReactivatePath,
            prevSeasonDelete = domain.prevSeasonDeletePath,
            reJoinLeague = domain.reJoinLeaguePath,
            prevSeasonMemberDelete = domain.prevSeasonMemberDeletePath,
            imageBaseUrl = domain.imageBaseUrl,
            howToScore = domain.howToScore?.let { howToScoreEMapper.toEntity(it) },
            goalTimeoutSec = domain.goalTimeoutSec,
            statsKeys = domain.statsKeys,
            subsDefaultToggler = domain.subsDefaultToggler,
            pickYourPlayersDefaultToggler = domain.pickYourPlayersDefaultToggler,
            pickYourStartingElevenDefaultToggler = domain.pickYourStartingElevenDefaultToggler,
            pickYourCaptainDefaultToggler = domain.pickYourCaptainDefaultToggler,
            transferDefaultToggler = domain.transferDefaultToggler,
            settingBaseUrl = domain.settingBaseUrl,
            teamNameUpdateUrl = domain.teamNameUpdateUrl,
            adBanner = domain.adBanner,
            pitchSponsorImageUrl = domain.pitchSponsorImageUrl,
            fetchTeamsUrl = domain.fetchTeamsUrl,
            trackConstant = domain.trackConstant,
            trackingKeys = domain.trackingKeys,
            cardConstants = domain.cardConstants,
            brand = domain.brand,
            list = domain.list,
            index = domain.index,
            rulesArticleIds = domain.rulesArticleIds,
            rulesUrl = domain.rulesUrl,
            transferFilterColumn = domain.transferFilterColumn.map { transferFilterColumnEMapper.toEntity(it) },
            preTourTransferFilterColumn = domain.preTourTransferFilterColumn.map { transferFilterColumnEMapper.toEntity(it) },
            showPlayerKitsMsg = domain.showPlayerKitsMsg,
            uclRedirectUrl = domain.uclRedirectUrl,
            showShareTeam = domain.showShareTeam,
            newOnboardFlowAndroid = domain.newOnboardFlowAndroid,
            shareTeamUrl = domain.shareTeamUrl,
            shareDefaultAspectRatio = domain.shareDefaultAspectRatio,
            unlimitedTransferMDs = domain.unlimitedTransferMDs,
            maintenance = domain.maintenance.map {
                MaintenanceE(
                    screenName = it.screenName,
                    underMaintenance = it.underMaintenance,
                    crashVersion = it.crashVersion,
                    crashInLowerVersion = it.crashInLowerVersion,
                )
            },
            feedUrl = domain.feedUrl,
            domesticFormUrl = domain.domesticFormUrl,
            partners = domain.partners,
            domesticArticleUrl = domain.domesticArticleUrl,
            topScorerUrl = domain.seasonStatsUrl,
            eotStatsCards = domain.eotStatsCards,
            showDomesticFormInPlayer = domain.showDomesticFormInPlayer,
            playerOfTheMatchURL = domain.playerOfTheMatchURL,
            filterTogglerDefault = domain.filterTogglerDefault,
            filterTogglerValues = domain.filterTogglerValues.map {
                filterValueEMapper.toEntity(it)
            },
            matchBuildUpUrl = domain.matchBuildUpUrl,
            matchLineUpUrl = domain.matchLineUpUrl,
            showAggregateOrPenalty = domain.showAggregateOrPenalty,
            showMyTeamFilterPopup = domain.showMyTeamFilterPopup,
            eotSlider = domain.eotSlider.map { eotSliderEMapper.toEntity(it) },
            dreamTeamImg = domain.dreamTeamImg,
            eosImageId = domain.eosImageId,
            page1loadMoreCount = domain.page1loadMoreCount,
            page2loadMoreCount = domain.page2loadMoreCount,
            loadMoreCountSetting = domain.loadMoreCountSetting,
            showDreamTeam = domain.showDreamTeam,
            eotHeaderImg = domain.eotHeaderImg,
            seasonStatsTracking = domain.seasonStatsTracking?.mapValues {
                SeasonStatsTrackingE(
                    apiPath = it.value.apiPath,
                    cardName = it.value.cardName,
                )
            },
            maintenanceAndroid = domain.maintenanceAndroid?.let { maintenanceEMapper.toEntity(it) },
            comingSoonMaintenance = domain.comingSoonMaintenance,
            maintenanceImageUrl = domain.maintenanceImageUrl,
            tryOnWebUrl = domain.tryOnWebUrl,
            editorialRulesArticleId = domain.editorialRulesArticleId,
            uefaBaseUrl = domain.uefaBaseUrl,
            matchBuildUpPath = domain.matchBuildUpPath,
            matchLineUpPath = domain.matchLineUpPath,
            standingColumns = domain.standingColumns?.let { standingColumnsEMapper.toEntity(it) },
            privateLeagueCompareButtonEnabled = domain.privateLeagueCompareButtonEnabled,
            publicLeagueCompareButtonEnabled = domain.publicLeagueCompareButtonEnabled,
            maxMemberInDetailPrivateLeague = domain.maxMemberInDetailPrivateLeague,
            minMemberInDetailPrivateLeague = domain.minMemberInDetailPrivateLeague,
            otherUserCompareStats = domain.otherUserCompareStats,
            isShowPrivateLeagueDetailPage = domain.isShowPrivateLeagueDetailPage,
            privateLeagueDetailPage = domain.privateLeagueDetailPage.map { it.type },
            mdStatCards = domain.mdStatCards.map { it.id.toString() },
            overallStatCards = domain.overallStatCards.map { it.type },
            editorialCarouselId = domain.editorialCarouselTag,
            mdTrackingKey = domain.mdTrackingKey ?: emptyMap(),
            isAllPrivateLeagueCollapsed = domain.isAllPrivateLeagueCollapsed,
            leagueShareGraphicUrl = domain.leagueShareGraphicUrl,
            hakLeague = domain.hakLeague,
            showThisSeasonCardInPlayerPopup = domain.showThisSeasonCardInPlayerPopup,
            leagueNewJoineeMemberListUrl = domain.leagueNewJoineeMemberListUrl,
            newJoineeLeaguesUrl = domain.newJoineeLeaguesUrl,
            privateLeagueStatsUrl = domain.privateLeagueStatsUrl,
            useDefaultShareLoadUrl = domain.useDefaultShareLoadUrl,
            useBusterForNewlyJoinedLeagueApi = domain.useBusterForNewlyJoinedLeagueApi ?: true,
            leagueAchievementPath = domain.leagueShareAchievementPath,
            isAchievementEnabled = domain.isAchievementEnabled,
            optimizeLeaderboardApiCallHit = domain.optimizeLeaderboardApiCallHit ?: true,
            optimizeBusterChanges = domain.optimizeBusterChanges ?: true,
            isHomeAwayTeamEnable = domain.isHomeAwayTeamEnable ?: true,
            newFormatArticleLinkVisible = domain.newFormatArticleLinkVisible ?: false,
            newFormatArticleIds = domain.newFormatArticleIds,
            potsColor = domain.potsColor,
            playerPopupShowTBCFixture = domain.playerPopupShowTBCFixture,
            useClearUserLogicInInitGame = domain.useClearUserLogicInInitGame ?: true,
            playerInfoFixturePotsVisible = domain.playerInfoFixturePotsVisible ?: true,
            leaderBoardPhaseLastMdId = domain.leaderBoardPhaseLastMdId,
            poRoundMDs = domain.poRoundMDs,
            idpArticleIdsAndroid = domain.idpArticleIdsAndroid,
            seasonRecapTutorial = domain.seasonRecapTutorial?.let { seasonRecapTutorialEMapper.toEntity(it) },
            placeHolderPlayerJerseyImgUrl = domain.placeHolderPlayerJerseyImgUrl,
            enableEditorialCardAndroidUCL = domain.enableEditorialCardAndroidUCL,
            privateLeagueCodes = domain.privateLeagueCodes,
            privateLeagueLeaderboardFilter = domain.privateLeagueLeaderboardFilter?.mapValues {
                PrivateLeagueLeaderboardE(it.value.mdID, it.value.isVisible)
            },
        )
    }
}
