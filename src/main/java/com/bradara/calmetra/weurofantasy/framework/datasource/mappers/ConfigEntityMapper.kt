package com.bradara.calmetra.weurofantasy.framework.datasource.mappers

import com.bradara.calmetra.weurofantasy.business.domain.config.Config
import com.bradara.calmetra.uclfantasy.business.domain.config.PrivateLeagueDetailCardType
import com.bradara.calmetra.uclfantasy.business.domain.config.PrivateLeagueMDStatsCardType
import com.bradara.calmetra.uclfantasy.business.domain.config.PrivateLeagueOverallStatsCardType
import com.bradara.calmetra.uclfantasy.business.domain.config.SeasonStatsTracking
import com.bradara.calmetra.uclfantasy.business.domain.config.maintenance.Maintenance
import com.bradara.calmetra.uclfantasy.business.utils.EntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.TutorialCarouselEntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.ImgVersionsEntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.TogglerValueEntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.HomeCardsEntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.DismissibleCardEMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.HowToScoreEMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.TransferFilterColumnEMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.EotSliderEMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.StandingColumnsEMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.config.FilterValueEMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.config.MaintenanceEMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.constraints.RecommendationEntityMapper
import com.bradara.calmetra.weurofantasy.framework.datasource.model.feed.config.ConfigEntity
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.config.MaintenanceE
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.config.PostErrorStatusEntity
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.config.SeasonStatsTrackingE

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton scope means every injection point shares one instance. That is workable because the
 * class keeps no mutable fields of its own, only the mapper references set in the constructor.
 */
@Singleton
class ConfigEntityMapper
/**
 * Constructor injection supplies one mapper per nested config structure, and each is used in both
 * directions. MaintenanceEMapper handles only maintenanceAndroid. The plain maintenance list is
 * converted inline in both methods rather than through this mapper.
 */
@Inject
constructor(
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
    private val standingColumnsEMapper: StandingColumnsEMapper
) : EntityMapper<ConfigEntity, Config> {
    // Precondition: imgVersions and tutorialCarousel must be non-null, or the !! operator throws
    // NullPointerException before any other field is read. Nullable nested lists are handled in
    // two ways. togglerValues, subsTogglerValues and recommendation stay null when absent because
    // they use only ?.map. dismissibleCards, transferFilterColumn, filterTogglerValues, eotSlider
    // and maintenance end in orEmpty, so a missing list becomes an empty one.
    // otherUserCompareStats is normalised at two levels: a null map becomes empty, and a null
    // value list becomes empty. For example {"a": null} maps to {"a": []}. seasonStatsTracking
    // keeps its keys and rebuilds each value, but a null map stays null.
    override fun toDomain(entity: ConfigEntity): Config {
        // Arguments are positional, so their order must match the Config constructor exactly, and
        // swapping two neighbouring values of the same type still compiles. Some fallbacks:
        // offset, goalTimeoutSec and the toggler defaults become 0; minJoinLength becomes 10;
        // filterTogglerDefault becomes 1; eosImageId becomes 100; both page load counts become 50;
        // loadMoreCountSetting becomes 5; the private-league member bounds become 3 and 15;
        // shareDefaultAspectRatio becomes "16_9". If postErrorStatusEntity is null, all 17 error
        // fields drawn from it get their empty value. Card lists are matched with a linear find
        // over each enum's entries. mdStatCards compares against id.toString(), so ["1", "x", "1"]
        // yields the entry whose id is 1 twice, and "x" is dropped silently.
        return Config(
            entity.competitionClientId,
            entity.eNDPOINTTEAMIMAGE,
            entity.fixturesUrl,
            imgVersionsEntityMapper.toDomain(entity.imgVersions!!),
            entity.transUrl,
            tutorialCarouselEntityMapper.toDomain(entity.tutorialCarousel!!),
            entity.tOURID,
            entity.popupStatsUrl,
            entity.playerUrl,
            entity.gkJerseyImgUrl,
            entity.playerJerseyImgUrl,
            entity.eNDPOINTPLAYERIMAGE,
            entity.eNDPOINTPLAYERPOPUPIMAGE,
            entity.constraintsUrl,
            entity.compositionUrl,
            entity.togglerValues?.map { togglerValueEntityMapper.toDomain(it) },
            entity.subsTogglerValues?.map { togglerValueEntityMapper.toDomain(it) },
            entity.recommendation?.map { recommendationEntityMapper.toDomain(it) },
            entity.sortByArr,
            entity.defaultSortBy,
            entity.noLeagueOverviewCardImg,
            entity.defaultSortAscending,
            entity.teamsUrl,
            entity.loginUrl,
            entity.gameplayBaseUrl,
            entity.gameplayUserBaseUrl,
            entity.platformIdIos,
            entity.platformIdAndroid,
            entity.maxFormationCompId,
            entity.mixedUrl,
            entity.heartbeatInterval,
            entity.matchScoring,
            entity.gamercardUrl,
            entity.validateTeamNameUrl,
            entity.leaguesBaseUrl,
            entity.playerScoring,
            entity.privateLeague,
            entity.publicLeague,
            entity.matchDetailsUrl,
            entity.homeCards?.let { homeCardsEntityMapper.toDomain(it) },
            entity.leaderboardBaseUrl,
            entity.publicOverallSelf,
            entity.publicOverallRank,
            entity.publicCountrySelf,
            entity.publicCountryRank,
            entity.publicClubSelf,
            entity.publicClubRank,
            entity.publicKnockoutSelf,
            entity.publicKnockoutRank,
            entity.offset ?: 0,
            entity.postErrorStatusEntity?.nameYourTeam.orEmpty(),
            entity.postErrorStatusEntity?.createLeague.orEmpty(),
            entity.postErrorStatusEntity?.joinLeague.orEmpty(),
            entity.postErrorStatusEntity?.updateLeagueName.orEmpty(),
            entity.postErrorStatusEntity?.suspension.orEmpty(),
            entity.postErrorStatusEntity?.unSuspension.orEmpty(),
            entity.postErrorStatusEntity?.deleteLeague.orEmpty(),
            entity.postErrorStatusEntity?.leaveLeague.orEmpty(),
            entity.postErrorStatusEntity?.reJoin.orEmpty(),
            entity.postErrorStatusEntity?.reActivate.orEmpty(),
            entity.postErrorStatusEntity?.deletePreviousLeague.orEmpty(),
            entity.postErrorStatusEntity?.deletePreviousMembersLeague.orEmpty(),
            entity.postErrorStatusEntity?.saveTeam.orEmpty(),
            entity.postErrorStatusEntity?.transfers.orEmpty(),
            entity.postErrorStatusEntity?.saveCaptain.orEmpty(),
            entity.postErrorStatusEntity?.substitutions.orEmpty(),
            entity.postErrorStatusEntity?.favClub.orEmpty(),
            entity.dismissibleCards?.map { dismissibleCardEMapper.toDomain(it) }.orEmpty(),
            entity.minJoinLength ?: 10,
            entity.leagueBaseUrl,
            entity.knockoutMDID,
            entity.leagueReactivate,
            entity.prevSeasonDelete,
            entity.reJoinLeague,
            entity.prevSeasonMemberDelete,
            entity.imageBaseUrl,
            entity.howToScore?.let { howToScoreEMapper.toDomain(it) },
            entity.goalTimeoutSec ?: 0,
            entity.statsKeys ?: emptyList(),
            entity.subsDefaultToggler ?: 0,
            entity.settingBaseUrl ?: "",
            entity.teamNameUpdateUrl ?: "",
            entity.pickYourPlayersDefaultToggler ?: 0,
            entity.pickYourStartingElevenDefaultToggler ?: 0,
            entity.pickYourCaptainDefaultToggler ?: 0,
            entity.pickYourSaveTeamDefaultToggler ?: 0,
            entity.transferDefaultToggler ?: 0,
            entity.adBanner ?: emptyMap(),
            entity.pitchSponsorImageUrl,
            entity.fetchTeamsUrl,
            entity.trackConstant ?: emptyMap(),
            entity.trackingKeys ?: emptyMap(),
            entity.cardConstants ?: emptyMap(),
            entity.brand ?: "",
            entity.list ?: "",
            entity.index ?: 0,
            entity.rulesArticleIds ?: emptyMap(),
            entity.rulesUrl,
            entity.transferFilterColumn?.map { transferFilterColumnEMapper.toDomain(it) }.orEmpty(),
            entity.preTourTransferFilterColumn?.map { transferFilterColumnEMapper.toDomain(it) }.orEmpty(),
            entity.showPlayerKitsMsg ?: 0,
            entity.uclRedirectUrl,
            entity.showShareTeam ?: true,
            entity.shareTeamUrl ?: "",
            entity.shareDefaultAspectRatio ?: "16_9",
            entity.unlimitedTransferMDs,
            entity.maintenance?.map {
                // Each maintenance entity is copied into a Maintenance by position, using the same
                // four fields in the same order as the reverse conversion in toEntity. Adding a
                // field means changing both places.
                Maintenance(
                    it.screenName,
                    it.underMaintenance,
                    it.crashVersion,
                    it.crashInLowerVersion
                )
            }.orEmpty(),
            entity.partners ?: "",
            entity.feedUrl,
            entity.domesticFormUrl ?: "",
            entity.domesticArticleUrl,
            entity.topScorerUrl ?: "",
            entity.eotStatsCards ?: emptyList(),
            entity.showDomesticFormInPlayer ?: true,
            entity.playerOfTheMatchURL,
            entity.filterTogglerDefault ?: 1,
            entity.filterTogglerValues?.map { filterValueEMapper.toDomain(it) }.orEmpty(),
            entity.matchBuildUpUrl,
            entity.matchLineUpUrl,
            entity.showAggregateOrPenalty ?: false,
            entity.showMyTeamFilterPopup ?: false,
            entity.eotSlider?.map { eotSliderEMapper.toDomain(it) }.orEmpty(),
            entity.dreamTeamUrl ?: "",
            entity.dreamTeamImg ?: "",
            entity.eosTeamUrl ?: "",
            entity.eosTeamImg ?: "",
            entity.eosImageId ?: 100,
            entity.page1loadMoreCount ?: 50,
            entity.page2loadMoreCount ?: 50,
            entity.loadMoreCountSetting ?: 5,
            entity.showDreamTeam ?: false,
            entity.eotHeaderImg ?: "",
            entity.seasonStatsTracking?.mapValues { (_, value) ->
                SeasonStatsTracking(value.apiPath, value.cardName)
            },
            entity.maintenanceAndroid?.let { maintenanceEMapper.toDomain(it) },
            entity.comingSoonMaintenance ?: false,
            entity.maintenanceImageUrl ?: "",
            entity.tryOnWebUrl ?: "",
            entity.editorialRulesArticleId ?: "WEURO.FANTASY.RULES",
            entity.editorialCarouselId ?: "WEURO.GAMING.HUB.NEWS",
            entity.uefaBaseUrl,
            entity.matchBuildUpPath,
            entity.matchLineUpPath,
            entity.standingColumns?.let { standingColumnsEMapper.toDomain(it) },
            entity.privateLeagueCompareButtonEnabled ?: false,
            entity.publicLeagueCompareButtonEnabled ?: false,
            entity.minMemberInDetailPrivateLeague ?: 3,
            entity.maxMemberInDetailPrivateLeague ?: 15,
            (entity.otherUserCompareStats ?: mapOf()).mapValues { it.value ?: listOf() },
            entity.isShowPrivateLeagueDetailPage ?: false,
            (entity.privateLeagueDetailPage ?: listOf())
                .mapNotNull { cardType ->
                    PrivateLeagueDetailCardType.entries
                        .find { it.type == cardType }
                }.ifEmpty { listOf() },
            (entity.mdStatCards ?: listOf())
                .mapNotNull { cardId ->
                    PrivateLeagueMDStatsCardType.entries
                        .find { it.id.toString() == cardId }
                }.ifEmpty { listOf() },
            (entity.overallStatCards ?: listOf())
                .mapNotNull { cardType ->
                    PrivateLeagueOverallStatsCardType.entries
                        .find { it.type == cardType }
                }.ifEmpty { listOf() },
            entity.mdTrackingKey ?: mapOf(),
            entity.isAllPrivateLeagueCollapsed ?: false,
            entity.leagueShareGraphicUrl,
            entity.hakLeague,
            entity.showThisSeasonCardInPlayerPopup ?: false,
            entity.leagueNewJoineeMemberListUrl,
            entity.newJoineeLeaguesUrl,
            entity.privateLeagueStatsUrl,
            entity.useDefaultShareLoadUrl,
            entity.useBusterForNewlyJoinedLeagueApi ?: true,
            entity.leagueAchievementPath,
            entity.isAchievementEnabled,
            entity.optimizeLeaderboardApiCallHit ?: true,
            entity.optimizeBusterChanges ?: true,
            entity.isHomeAwayTeamEnable ?: true,
            entity.newFormatArticleLinkVisible ?: false,
            entity.newFormatArticleIds,
            entity.potsColor ?: emptyMap(),
            entity.playerPopupShowTBCFixture ?: emptyMap(),
            entity.teamsShortCode ?: emptyMap(),
            entity.useClearUserLogicInInitGame ?: true,
            entity.leaderBoardPhaseLastMdId,
            entity.placeHolderPlayerJerseyImgUrl,
            entity.poRoundMDs
        )
    }

    override fun toEntity(domain: Config): ConfigEntity {
        return ConfigEntity(
            domain.competitionClientId,
            domain.eNDPOINTTEAMIMAGE,
            domain.fixturesUrl,
            imgVersionsEntityMapper.toEntity(domain.imgVersions!!),
            domain.transUrl,
            tutorialCarouselEntityMapper.toEntity(domain.tutorialCarousel!!),
            domain.tOURID,
            domain.popupStatsUrl,
            domain.playerUrl,
            domain.gkJerseyImgUrl,
            domain.playerJerseyImgUrl,
            domain.eNDPOINTPLAYERIMAGE,
            domain.eNDPOINTPLAYERPOPUPIMAGE,
            domain.constraintsUrl,
            domain.compositionUrl,
            domain.togglerValues?.map { togglerValueEntityMapper.toEntity(it) },
            domain.subsTogglerValues?.map { togglerValueEntityMapper.toEntity(it) },
            domain.defaultSortBy,
            domain.noLeagueOverviewCardImg,
            domain.defaultSortAscending,
            domain.sortByArr,
            domain.recommendation?.map { recommendationEntityMapper.toEntity(it) },
            domain.teamsUrl,
            domain.loginUrl,
            domain.gameplayBaseUrl,
            domain.gameplayUserBaseUrl,
            domain.platformIdIos,
            domain.platformIdAndroid,
            domain.maxFormationCompId,
            domain.mixedUrl,
            domain.heartbeatInterval,
            domain.matchScoring,
            domain.gamercardUrl,
            domain.validateTeamNameUrl,
            domain.leaguesBaseUrl,
            domain.playerScoring,
            domain.privateLeague,
            domain.publicLeague,
            domain.homeCards?.let { homeCardsEntityMapper.toEntity(it) },
            domain.matchDetailsUrl,
            domain.leaderboardBaseUrl,
            domain.publicOverallSelf,
            domain.publicOverallRank,
            domain.publicCountrySelf,
            domain.publicCountryRank,
            domain.publicClubSelf,
            domain.publicClubRank,
            domain.publicKnockoutSelf,
            domain.publicKnockoutRank,
            domain.offset,
            PostErrorStatusEntity(
                domain.saveTeam,
                domain.nameYourTeam,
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
                favClub = domain.favClub
            ),
            domain.dismissibleCards?.map { dismissibleCardEMapper.toEntity(it) } ?: emptyList(),
            domain.minJoinCodeLength,
            domain.leagueBaseUrl,
            domain.knockoutMDID,
            domain.leagueReactivatePath,
            domain.prevSeasonDeletePath,
            domain.reJoinLeaguePath,
            domain.prevSeasonMemberDeletePath,
            domain.imageBaseUrl,
            domain.howToScore?.let { howToScoreEMapper.toEntity(it) },
            domain.goalTimeoutSec,
            domain.statsKeys,
            subsDefaultToggler = domain.subsDefaultToggler,
            pickYourPlayersDefaultToggler = domain.pickYourPlayersDefaultToggler,
            pickYourStartingElevenDefaultToggler = domain.pickYourStartingElevenDefaultToggler,
            pickYourCaptainDefaultToggler = domain.pickYourCaptainDefaultToggler,
            pickYourSaveTeamDefaultToggler = domain.pickYourSaveTeamDefaultToggler,
            transferDefaultToggler = domain.transferDefaultToggler,
            domain.settingBaseUrl,
            domain.teamNameUpdateUrl,
            domain.adBanner,
            domain.pitchSponsorImageUrl,
            domain.fetchTeamsUrl,
            domain.trackConstant,
            domain.trackingKeys,
            domain.cardConstants,
            domain.brand,
            domain.list,
            domain.index,
            domain.rulesArticleIds,
            domain.rulesUrl,
            domain.transferFilterColumn.map {
                // The transfer filter columns are converted element by element with no null check.
                // An empty list gives an empty entity list, and element order is kept.
                transferFilterColumnEMapper.toEntity(it)
            },
            domain.preTourTransferFilterColumn.map {
                // The pre-tournament columns go through the same TransferFilterColumnEMapper as
                // the regular columns, so both lists share one entity type. A change to that
                // mapper affects both lists.
                transferFilterColumnEMapper.toEntity(it)
            },
            domain.showPlayerKitsMsg,
            domain.uclRedirectUrl,
            domain.showShareTeam,
            domain.shareTeamUrl,
            domain.shareDefaultAspectRatio,
            domain.unlimitedTransferMDs,
            domain.maintenance.map {
                MaintenanceE(
                    it.screenName,
                    it.underMaintenance,
                    it.crashVersion,
                    it.crashInLowerVersion
                )
            },
            domain.feedUrl,
            domain.domesticFormUrl,
            domain.partners,
            domain.domesticArticleUrl,
            domain.seasonStatsUrl,
            domain.eotStatsCards,
            domain.showDomesticFormInPlayer,
            domain.playerOfTheMatchURL,
            domain.filterTogglerDefault,
            domain.filterTogglerValues.map {
                filterValueEMapper.toEntity(it)
            },
            domain.matchBuildUpUrl,
            domain.matchLineUpUrl,
            domain.showAggregateOrPenalty,
            domain.showMyTeamFilterPopup,
            0,
            domain.eotSlider.map { eotSliderEMapper.toEntity(it) },
            domain.dreamTeamUrl,
            domain.dreamTeamImg,
            domain.eosTeamUrl,
            domain.eosTeamImg,
            domain.eosImageId,
            domain.page1loadMoreCount,
            domain.page2loadMoreCount,
            domain.loadMoreCountSetting,
            domain.showDreamTeam,
            domain.eotHeaderImg,
            domain.seasonStatsTracking?.mapValues { (_, value) ->
                SeasonStatsTrackingE(value.apiPath, value.cardName)
            },
            domain.maintenanceAndroid?.let { maintenanceEMapper.toEntity(it) },
            domain.comingSoonMaintenance,
            domain.maintenanceImageUrl,
            domain.tryOnWebUrl,
            domain.editorialRulesArticleId,
            domain.editorialCarouselTag,
            domain.uefaBaseUrl,
            domain.matchBuildUpPath,
            domain.matchLineUpPath,
            domain.standingColumns?.let { standingColumnsEMapper.toEntity(it) },
            domain.privateLeagueCompareButtonEnabled,
            domain.publicLeagueCompareButtonEnabled,
            domain.minMemberInDetailPrivateLeague,
            domain.maxMemberInDetailPrivateLeague,
            domain.otherUserCompareStats,
            domain.isShowPrivateLeagueDetailPage,
            domain.privateLeagueDetailPage.map { it.type },
            domain.mdStatCards.map { it.id.toString() },
            domain.overallStatCards.map { it.type },
            domain.mdTrackingKey ?: emptyMap(),
            domain.isAllPrivateLeagueCollapsed,
            domain.leagueShareGraphicUrl,
            domain.hakLeague,
            domain.showThisSeasonCardInPlayerPopup,
            domain.leagueNewJoineeMemberListUrl,
            domain.newJoineeLeaguesUrl,
            domain.privateLeagueStatsUrl,
            domain.useDefaultShareLoadUrl,
            domain.useBusterForNewlyJoinedLeagueApi ?: true,
            domain.leagueShareAchievementPath,
            domain.isAchievementEnabled,
            domain.optimizeLeaderboardApiCallHit ?: true,
            domain.optimizeBusterChanges ?: true,
            domain.isHomeAwayTeamEnable ?: true,
            domain.newFormatArticleLinkVisible ?: false,
            domain.newFormatArticleIds,
            domain.potsColor,
            domain.playerPopupShowTBCFixture,
            domain.teamsShortCode,
            domain.useClearUserLogicInInitGame ?: true,
            domain.leaderBoardPhaseLastMdId,
            domain.poRoundMDs,
            domain.placeHolderPlayerJerseyImgUrl
        )
    }
}
