/*
 * Reads and writes the cached game config through Room's connection API. Writing uses one insert
 * adapter whose bind fills placeholders 1 to 161 of an INSERT OR REPLACE in column order. Reading
 * prepares a SELECT and hands the current row to readConfig, which finds each column by name and
 * rebuilds a ConfigEntity. getConfig and `get` read once, getConfigFlow re-runs its query whenever
 * the config table changes, insert writes or replaces, and delete empties the table. Each
 * converter is fetched from the database only when a non-null nested value first needs it.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.converters.ConfigTypeConverter
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.converters.ConstraintsTypeConverter
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.config.*
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.constraint.RecommendationEntity
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Room's implementation of [ConfigDao], written in the form of the other generated DAOs of this
 * database (the config table as FantasyDatabase_Impl creates it: one column for each field of
 * [ConfigEntity]). Nested values are stored as JSON text through ConfigTypeConverter, the
 * recommendations and the matchday lists through ConstraintsTypeConverter; a null value is stored
 * as NULL without calling a converter.
 */
@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "LocalVariableName", "RedundantVisibilityModifier")
public class ConfigDao_Impl(
  __db: RoomDatabase,
) : ConfigDao {
  /**
   * Kept for the lazy converter lookups and for every query below.
   */
  private val __db: RoomDatabase = __db

  /**
   * Fetched on first use, so a row whose nested fields are all null never touches it. checkNotNull
   * throws IllegalStateException if the database holds no instance of this converter.
   */
  private val __configTypeConverter: ConfigTypeConverter by lazy {
    checkNotNull(__db.getTypeConverter<ConfigTypeConverter>(ConfigTypeConverter::class))
  }

  /**
   * Only recommendation, unlimitedTransferMDs and poRoundMDs use this converter. It is looked up
   * only when one of them is non-null on write or non-NULL on read.
   */
  private val __constraintsTypeConverter: ConstraintsTypeConverter by lazy {
    checkNotNull(__db.getTypeConverter<ConstraintsTypeConverter>(ConstraintsTypeConverter::class))
  }

  /**
   * Built once per DAO. insert hands it a connection; it prepares createQuery, calls bind and
   * steps the statement.
   */
  private val __insertAdapterOfConfigEntity: EntityInsertAdapter<ConfigEntity> = object : EntityInsertAdapter<ConfigEntity>() {
    // Backquotes let keywords such as `offset` and `index` serve as column names. The nth name in
    // the list pairs with placeholder n in bind, so a new column must go at the same position in
    // both.
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `config` (`competitionClientId`,`eNDPOINTTEAMIMAGE`,`fixturesUrl`,`imgVersions`,`transUrl`,`tutorialCarousel`,`tOURID`,`popupStatsUrl`,`playerUrl`,`gkJerseyImgUrl`,`playerJerseyImgUrl`,`eNDPOINTPLAYERIMAGE`,`eNDPOINTPLAYERPOPUPIMAGE`,`constraintsUrl`,`compositionUrl`,`togglerValues`,`subsTogglerValues`,`defaultSortBy`,`sortByArr`,`recommendation`,`teamsUrl`,`loginUrl`,`gameplayBaseUrl`,`gameplayUserBaseUrl`,`platformIdIos`,`platformIdAndroid`,`maxFormationCompId`,`mixedUrl`,`heartbeatInterval`,`matchScoring`,`gamercardUrl`,`validateTeamNameUrl`,`leaguesBaseUrl`,`playerScoring`,`privateLeague`,`publicLeague`,`homeCards`,`matchDetailsUrl`,`leaderboardBaseUrl`,`publicOverallSelf`,`publicOverallRank`,`publicCountrySelf`,`publicCountryRank`,`publicClubSelf`,`publicClubRank`,`publicKnockoutSelf`,`publicKnockoutRank`,`offset`,`postErrorStatusEntity`,`dismissibleCards`,`minJoinLength`,`leagueBaseUrl`,`knockoutMDID`,`leagueReactivate`,`prevSeasonDelete`,`reJoinLeague`,`prevSeasonMemberDelete`,`imageBaseUrl`,`howToScore`,`goalTimeoutSec`,`statsKeys`,`subsDefaultToggler`,`pickYourPlayersDefaultToggler`,`pickYourStartingElevenDefaultToggler`,`pickYourCaptainDefaultToggler`,`transferDefaultToggler`,`settingBaseUrl`,`teamNameUpdateUrl`,`adBanner`,`pitchSponsorImageUrl`,`fetchTeamsUrl`,`trackConstant`,`trackingKeys`,`cardConstants`,`brand`,`list`,`index`,`rulesArticleIds`,`rulesUrl`,`transferFilterColumn`,`preTourTransferFilterColumn`,`showPlayerKitsMsg`,`uclRedirectUrl`,`showShareTeam`,`newOnboardFlowAndroid`,`shareTeamUrl`,`shareDefaultAspectRatio`,`unlimitedTransferMDs`,`maintenance`,`feedUrl`,`domesticFormUrl`,`partners`,`domesticArticleUrl`,`topScorerUrl`,`eotStatsCards`,`showDomesticFormInPlayer`,`playerOfTheMatchURL`,`filterTogglerDefault`,`filterTogglerValues`,`matchBuildUpUrl`,`matchLineUpUrl`,`showAggregateOrPenalty`,`showMyTeamFilterPopup`,`id`,`eotSlider`,`dreamTeamImg`,`eosImageId`,`page1loadMoreCount`,`page2loadMoreCount`,`loadMoreCountSetting`,`showDreamTeam`,`eotHeaderImg`,`seasonStatsTracking`,`maintenanceAndroid`,`comingSoonMaintenance`,`maintenanceImageUrl`,`tryOnWebUrl`,`editorialRulesArticleId`,`editorialCarouselId`,`uefaBaseUrl`,`matchBuildUpPath`,`matchLineUpPath`,`standingColumns`,`privateLeagueCompareButtonEnabled`,`publicLeagueCompareButtonEnabled`,`minMemberInDetailPrivateLeague`,`maxMemberInDetailPrivateLeague`,`otherUserCompareStats`,`isShowPrivateLeagueDetailPage`,`privateLeagueDetailPage`,`mdStatCards`,`overallStatCards`,`mdTrackingKey`,`isAllPrivateLeagueCollapsed`,`leagueShareGraphicUrl`,`hakLeague`,`showThisSeasonCardInPlayerPopup`,`leagueNewJoineeMemberListUrl`,`newJoineeLeaguesUrl`,`privateLeagueStatsUrl`,`useDefaultShareLoadUrl`,`useBusterForNewlyJoinedLeagueApi`,`leagueAchievementPath`,`isAchievementEnabled`,`optimizeLeaderboardApiCallHit`,`optimizeBusterChanges`,`isHomeAwayTeamEnable`,`newFormatArticleLinkVisible`,`newFormatArticleIds`,`potsColor`,`playerPopupShowTBCFixture`,`useClearUserLogicInInitGame`,`playerInfoFixturePotsVisible`,`leaderBoardPhaseLastMdId`,`poRoundMDs`,`idpArticleIdsAndroid`,`seasonRecapTutorial`,`placeHolderPlayerJerseyImgUrl`,`enableEditorialCardAndroidUCL`,`privateLeagueCodes`,`privateLeagueLeaderboardFilter`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    // Each field is read once into a local, then bound either as NULL or as its value. Int and
    // Boolean go through bindLong, String through bindText, and every other type becomes text
    // through a converter.
    protected override fun bind(statement: SQLiteStatement, entity: ConfigEntity) {
        // Placeholder 1, competitionClientId: an Int widened to Long, so 12 binds as 12L.
        // readConfig narrows it back with toInt.
        val _tmpCompetitionClientId: Int? = entity.competitionClientId
        if (_tmpCompetitionClientId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpCompetitionClientId.toLong())
        }
        // Plain strings are bound unchanged, so an empty string stays distinct from NULL in the
        // column.
        val _tmpENDPOINTTEAMIMAGE: String? = entity.eNDPOINTTEAMIMAGE
        if (_tmpENDPOINTTEAMIMAGE == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpENDPOINTTEAMIMAGE)
        }
        val _tmpFixturesUrl: String? = entity.fixturesUrl
        if (_tmpFixturesUrl == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpFixturesUrl)
        }
        // imgVersions is stored as the text from fromImgVersionsToString and rebuilt by
        // fromStringToImgVersions, so the two must agree on format.
        val _tmpImgVersions: ImgVersionsEntity? = entity.imgVersions
        if (_tmpImgVersions == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, __configTypeConverter.fromImgVersionsToString(_tmpImgVersions))
        }
        // transUrl at 5 is the fifth name in the column list, a plain string.
        val _tmpTransUrl: String? = entity.transUrl
        if (_tmpTransUrl == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpTransUrl)
        }
        // tutorialCarousel pairs fromTutorialCarouselToString here with
        // fromStringToTutorialCarousel in readConfig.
        val _tmpTutorialCarousel: TutorialCarouselEntity? = entity.tutorialCarousel
        if (_tmpTutorialCarousel == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, __configTypeConverter.fromTutorialCarouselToString(_tmpTutorialCarousel))
        }
        // tOURID, an Int at 7. Binding NULL keeps "no value" distinct from 0.
        val _tmpTOURID: Int? = entity.tOURID
        if (_tmpTOURID == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpTOURID.toLong())
        }
        // popupStatsUrl through compositionUrl, placeholders 8 to 15, are all plain strings bound
        // with bindText or NULL.
        val _tmpPopupStatsUrl: String? = entity.popupStatsUrl
        if (_tmpPopupStatsUrl == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpPopupStatsUrl)
        }
        val _tmpPlayerUrl: String? = entity.playerUrl
        if (_tmpPlayerUrl == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpPlayerUrl)
        }
        val _tmpGkJerseyImgUrl: String? = entity.gkJerseyImgUrl
        if (_tmpGkJerseyImgUrl == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpGkJerseyImgUrl)
        }
        val _tmpPlayerJerseyImgUrl: String? = entity.playerJerseyImgUrl
        if (_tmpPlayerJerseyImgUrl == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpPlayerJerseyImgUrl)
        }
        val _tmpENDPOINTPLAYERIMAGE: String? = entity.eNDPOINTPLAYERIMAGE
        if (_tmpENDPOINTPLAYERIMAGE == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpENDPOINTPLAYERIMAGE)
        }
        val _tmpENDPOINTPLAYERPOPUPIMAGE: String? = entity.eNDPOINTPLAYERPOPUPIMAGE
        if (_tmpENDPOINTPLAYERPOPUPIMAGE == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpENDPOINTPLAYERPOPUPIMAGE)
        }
        val _tmpConstraintsUrl: String? = entity.constraintsUrl
        if (_tmpConstraintsUrl == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpConstraintsUrl)
        }
        val _tmpCompositionUrl: String? = entity.compositionUrl
        if (_tmpCompositionUrl == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpCompositionUrl)
        }
        // togglerValues and subsTogglerValues share fromTogglerValueToString, so both columns hold
        // text in one format and both read back through fromStringToTogglerValue.
        val _tmpTogglerValues: List<TogglerValueEntity>? = entity.togglerValues
        if (_tmpTogglerValues == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, __configTypeConverter.fromTogglerValueToString(_tmpTogglerValues))
        }
        val _tmpSubsTogglerValues: List<TogglerValueEntity>? = entity.subsTogglerValues
        if (_tmpSubsTogglerValues == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, __configTypeConverter.fromTogglerValueToString(_tmpSubsTogglerValues))
        }
        // defaultSortBy is a single string, separate from the sortByArr list that follows.
        val _tmpDefaultSortBy: String? = entity.defaultSortBy
        if (_tmpDefaultSortBy == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmpDefaultSortBy)
        }
        // fromLSToString handles every List<String> field here: sortByArr, statsKeys,
        // eotStatsCards, privateLeagueDetailPage, mdStatCards, overallStatCards and
        // privateLeagueCodes.
        val _tmpSortByArr: List<String>? = entity.sortByArr
        if (_tmpSortByArr == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, __configTypeConverter.fromLSToString(_tmpSortByArr))
        }
        // recommendation is the first field that can trigger the ConstraintsTypeConverter lookup.
        // A null list binds NULL without it.
        val _tmpRecommendation: List<RecommendationEntity>? = entity.recommendation
        if (_tmpRecommendation == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, __constraintsTypeConverter.fromRecommendationToString(_tmpRecommendation))
        }
        // teamsUrl through gameplayUserBaseUrl, 21 to 24, are plain strings.
        val _tmpTeamsUrl: String? = entity.teamsUrl
        if (_tmpTeamsUrl == null) {
          statement.bindNull(21)
        } else {
          statement.bindText(21, _tmpTeamsUrl)
        }
        val _tmpLoginUrl: String? = entity.loginUrl
        if (_tmpLoginUrl == null) {
          statement.bindNull(22)
        } else {
          statement.bindText(22, _tmpLoginUrl)
        }
        val _tmpGameplayBaseUrl: String? = entity.gameplayBaseUrl
        if (_tmpGameplayBaseUrl == null) {
          statement.bindNull(23)
        } else {
          statement.bindText(23, _tmpGameplayBaseUrl)
        }
        val _tmpGameplayUserBaseUrl: String? = entity.gameplayUserBaseUrl
        if (_tmpGameplayUserBaseUrl == null) {
          statement.bindNull(24)
        } else {
          statement.bindText(24, _tmpGameplayUserBaseUrl)
        }
        // platformIdIos and platformIdAndroid, 25 and 26, are separate Int columns, each nullable
        // on its own.
        val _tmpPlatformIdIos: Int? = entity.platformIdIos
        if (_tmpPlatformIdIos == null) {
          statement.bindNull(25)
        } else {
          statement.bindLong(25, _tmpPlatformIdIos.toLong())
        }
        val _tmpPlatformIdAndroid: Int? = entity.platformIdAndroid
        if (_tmpPlatformIdAndroid == null) {
          statement.bindNull(26)
        } else {
          statement.bindLong(26, _tmpPlatformIdAndroid.toLong())
        }
        // maxFormationCompId at 27 is widened to Long like every Int field.
        val _tmpMaxFormationCompId: Int? = entity.maxFormationCompId
        if (_tmpMaxFormationCompId == null) {
          statement.bindNull(27)
        } else {
          statement.bindLong(27, _tmpMaxFormationCompId.toLong())
        }
        // mixedUrl at 28 is a plain string placed between two Int columns.
        val _tmpMixedUrl: String? = entity.mixedUrl
        if (_tmpMixedUrl == null) {
          statement.bindNull(28)
        } else {
          statement.bindText(28, _tmpMixedUrl)
        }
        // heartbeatInterval at 29 is stored as given; a NULL here reads back as null, not as 0.
        val _tmpHeartbeatInterval: Int? = entity.heartbeatInterval
        if (_tmpHeartbeatInterval == null) {
          statement.bindNull(29)
        } else {
          statement.bindLong(29, _tmpHeartbeatInterval.toLong())
        }
        // From matchScoring at 30 to publicLeague at 36, every field is a string bound unchanged.
        val _tmpMatchScoring: String? = entity.matchScoring
        if (_tmpMatchScoring == null) {
          statement.bindNull(30)
        } else {
          statement.bindText(30, _tmpMatchScoring)
        }
        val _tmpGamercardUrl: String? = entity.gamercardUrl
        if (_tmpGamercardUrl == null) {
          statement.bindNull(31)
        } else {
          statement.bindText(31, _tmpGamercardUrl)
        }
        val _tmpValidateTeamNameUrl: String? = entity.validateTeamNameUrl
        if (_tmpValidateTeamNameUrl == null) {
          statement.bindNull(32)
        } else {
          statement.bindText(32, _tmpValidateTeamNameUrl)
        }
        val _tmpLeaguesBaseUrl: String? = entity.leaguesBaseUrl
        if (_tmpLeaguesBaseUrl == null) {
          statement.bindNull(33)
        } else {
          statement.bindText(33, _tmpLeaguesBaseUrl)
        }
        val _tmpPlayerScoring: String? = entity.playerScoring
        if (_tmpPlayerScoring == null) {
          statement.bindNull(34)
        } else {
          statement.bindText(34, _tmpPlayerScoring)
        }
        val _tmpPrivateLeague: String? = entity.privateLeague
        if (_tmpPrivateLeague == null) {
          statement.bindNull(35)
        } else {
          statement.bindText(35, _tmpPrivateLeague)
        }
        val _tmpPublicLeague: String? = entity.publicLeague
        if (_tmpPublicLeague == null) {
          statement.bindNull(36)
        } else {
          statement.bindText(36, _tmpPublicLeague)
        }
        // homeCards goes through fromTutorialHomeCards on write and fromStringToHomeCards on read.
        val _tmpHomeCards: HomeCardsEntity? = entity.homeCards
        if (_tmpHomeCards == null) {
          statement.bindNull(37)
        } else {
          statement.bindText(37, __configTypeConverter.fromTutorialHomeCards(_tmpHomeCards))
        }
        // matchDetailsUrl and leaderboardBaseUrl, 38 and 39, are plain strings.
        val _tmpMatchDetailsUrl: String? = entity.matchDetailsUrl
        if (_tmpMatchDetailsUrl == null) {
          statement.bindNull(38)
        } else {
          statement.bindText(38, _tmpMatchDetailsUrl)
        }
        val _tmpLeaderboardBaseUrl: String? = entity.leaderboardBaseUrl
        if (_tmpLeaderboardBaseUrl == null) {
          statement.bindNull(39)
        } else {
          statement.bindText(39, _tmpLeaderboardBaseUrl)
        }
        // The eight public self and rank strings, 40 to 47, are bound in the same order as their
        // names in the column list.
        val _tmpPublicOverallSelf: String? = entity.publicOverallSelf
        if (_tmpPublicOverallSelf == null) {
          statement.bindNull(40)
        } else {
          statement.bindText(40, _tmpPublicOverallSelf)
        }
        val _tmpPublicOverallRank: String? = entity.publicOverallRank
        if (_tmpPublicOverallRank == null) {
          statement.bindNull(41)
        } else {
          statement.bindText(41, _tmpPublicOverallRank)
        }
        val _tmpPublicCountrySelf: String? = entity.publicCountrySelf
        if (_tmpPublicCountrySelf == null) {
          statement.bindNull(42)
        } else {
          statement.bindText(42, _tmpPublicCountrySelf)
        }
        val _tmpPublicCountryRank: String? = entity.publicCountryRank
        if (_tmpPublicCountryRank == null) {
          statement.bindNull(43)
        } else {
          statement.bindText(43, _tmpPublicCountryRank)
        }
        val _tmpPublicClubSelf: String? = entity.publicClubSelf
        if (_tmpPublicClubSelf == null) {
          statement.bindNull(44)
        } else {
          statement.bindText(44, _tmpPublicClubSelf)
        }
        val _tmpPublicClubRank: String? = entity.publicClubRank
        if (_tmpPublicClubRank == null) {
          statement.bindNull(45)
        } else {
          statement.bindText(45, _tmpPublicClubRank)
        }
        val _tmpPublicKnockoutSelf: String? = entity.publicKnockoutSelf
        if (_tmpPublicKnockoutSelf == null) {
          statement.bindNull(46)
        } else {
          statement.bindText(46, _tmpPublicKnockoutSelf)
        }
        val _tmpPublicKnockoutRank: String? = entity.publicKnockoutRank
        if (_tmpPublicKnockoutRank == null) {
          statement.bindNull(47)
        } else {
          statement.bindText(47, _tmpPublicKnockoutRank)
        }
        // offset is a SQL keyword, usable as a column only because the INSERT quotes it. The value
        // is an Int bound at 48.
        val _tmpOffset: Int? = entity.offset
        if (_tmpOffset == null) {
          statement.bindNull(48)
        } else {
          statement.bindLong(48, _tmpOffset.toLong())
        }
        // The single PostErrorStatusEntity is written through fromPostErrorStatusListToString and
        // read back through fromStringToPostErrorStatusList.
        val _tmpPostErrorStatusEntity: PostErrorStatusEntity? = entity.postErrorStatusEntity
        if (_tmpPostErrorStatusEntity == null) {
          statement.bindNull(49)
        } else {
          statement.bindText(49, __configTypeConverter.fromPostErrorStatusListToString(_tmpPostErrorStatusEntity))
        }
        // dismissibleCards, a list of DismissibleCardE, becomes one text value via
        // fromDismissibleCardToString.
        val _tmpDismissibleCards: List<DismissibleCardE>? = entity.dismissibleCards
        if (_tmpDismissibleCards == null) {
          statement.bindNull(50)
        } else {
          statement.bindText(50, __configTypeConverter.fromDismissibleCardToString(_tmpDismissibleCards))
        }
        // minJoinLength, an Int at 51.
        val _tmpMinJoinLength: Int? = entity.minJoinLength
        if (_tmpMinJoinLength == null) {
          statement.bindNull(51)
        } else {
          statement.bindLong(51, _tmpMinJoinLength.toLong())
        }
        // leagueBaseUrl at 52 is a separate column from leaguesBaseUrl at 33; each keeps its own
        // value.
        val _tmpLeagueBaseUrl: String? = entity.leagueBaseUrl
        if (_tmpLeagueBaseUrl == null) {
          statement.bindNull(52)
        } else {
          statement.bindText(52, _tmpLeagueBaseUrl)
        }
        // knockoutMDID at 53, a nullable Int.
        val _tmpKnockoutMDID: Int? = entity.knockoutMDID
        if (_tmpKnockoutMDID == null) {
          statement.bindNull(53)
        } else {
          statement.bindLong(53, _tmpKnockoutMDID.toLong())
        }
        // The four league-action strings, 54 to 57, are plain text columns.
        val _tmpLeagueReactivate: String? = entity.leagueReactivate
        if (_tmpLeagueReactivate == null) {
          statement.bindNull(54)
        } else {
          statement.bindText(54, _tmpLeagueReactivate)
        }
        val _tmpPrevSeasonDelete: String? = entity.prevSeasonDelete
        if (_tmpPrevSeasonDelete == null) {
          statement.bindNull(55)
        } else {
          statement.bindText(55, _tmpPrevSeasonDelete)
        }
        val _tmpReJoinLeague: String? = entity.reJoinLeague
        if (_tmpReJoinLeague == null) {
          statement.bindNull(56)
        } else {
          statement.bindText(56, _tmpReJoinLeague)
        }
        val _tmpPrevSeasonMemberDelete: String? = entity.prevSeasonMemberDelete
        if (_tmpPrevSeasonMemberDelete == null) {
          statement.bindNull(57)
        } else {
          statement.bindText(57, _tmpPrevSeasonMemberDelete)
        }
        // imageBaseUrl at 58, a plain string.
        val _tmpImageBaseUrl: String? = entity.imageBaseUrl
        if (_tmpImageBaseUrl == null) {
          statement.bindNull(58)
        } else {
          statement.bindText(58, _tmpImageBaseUrl)
        }
        // howToScore, one HowToScoreE object, is stored via fromHowToScoreToString.
        val _tmpHowToScore: HowToScoreE? = entity.howToScore
        if (_tmpHowToScore == null) {
          statement.bindNull(59)
        } else {
          statement.bindText(59, __configTypeConverter.fromHowToScoreToString(_tmpHowToScore))
        }
        // goalTimeoutSec, an Int at 60, is stored as given with no unit conversion.
        val _tmpGoalTimeoutSec: Int? = entity.goalTimeoutSec
        if (_tmpGoalTimeoutSec == null) {
          statement.bindNull(60)
        } else {
          statement.bindLong(60, _tmpGoalTimeoutSec.toLong())
        }
        val _tmpStatsKeys: List<String>? = entity.statsKeys
        if (_tmpStatsKeys == null) {
          statement.bindNull(61)
        } else {
          statement.bindText(61, __configTypeConverter.fromLSToString(_tmpStatsKeys))
        }
        // The five default toggler values, 62 to 66, are Ints bound independently; any of them may
        // be NULL.
        val _tmpSubsDefaultToggler: Int? = entity.subsDefaultToggler
        if (_tmpSubsDefaultToggler == null) {
          statement.bindNull(62)
        } else {
          statement.bindLong(62, _tmpSubsDefaultToggler.toLong())
        }
        val _tmpPickYourPlayersDefaultToggler: Int? = entity.pickYourPlayersDefaultToggler
        if (_tmpPickYourPlayersDefaultToggler == null) {
          statement.bindNull(63)
        } else {
          statement.bindLong(63, _tmpPickYourPlayersDefaultToggler.toLong())
        }
        val _tmpPickYourStartingElevenDefaultToggler: Int? = entity.pickYourStartingElevenDefaultToggler
        if (_tmpPickYourStartingElevenDefaultToggler == null) {
          statement.bindNull(64)
        } else {
          statement.bindLong(64, _tmpPickYourStartingElevenDefaultToggler.toLong())
        }
        val _tmpPickYourCaptainDefaultToggler: Int? = entity.pickYourCaptainDefaultToggler
        if (_tmpPickYourCaptainDefaultToggler == null) {
          statement.bindNull(65)
        } else {
          statement.bindLong(65, _tmpPickYourCaptainDefaultToggler.toLong())
        }
        val _tmpTransferDefaultToggler: Int? = entity.transferDefaultToggler
        if (_tmpTransferDefaultToggler == null) {
          statement.bindNull(66)
        } else {
          statement.bindLong(66, _tmpTransferDefaultToggler.toLong())
        }
        // settingBaseUrl and teamNameUpdateUrl, 67 and 68, are plain strings.
        val _tmpSettingBaseUrl: String? = entity.settingBaseUrl
        if (_tmpSettingBaseUrl == null) {
          statement.bindNull(67)
        } else {
          statement.bindText(67, _tmpSettingBaseUrl)
        }
        val _tmpTeamNameUpdateUrl: String? = entity.teamNameUpdateUrl
        if (_tmpTeamNameUpdateUrl == null) {
          statement.bindNull(68)
        } else {
          statement.bindText(68, _tmpTeamNameUpdateUrl)
        }
        // fromMapToString serves every Map<String, String> field: adBanner, rulesArticleIds,
        // uefaBaseUrl, mdTrackingKey, newFormatArticleIds and potsColor.
        val _tmpAdBanner: Map<String, String>? = entity.adBanner
        if (_tmpAdBanner == null) {
          statement.bindNull(69)
        } else {
          statement.bindText(69, __configTypeConverter.fromMapToString(_tmpAdBanner))
        }
        // pitchSponsorImageUrl and fetchTeamsUrl, 70 and 71, are plain strings.
        val _tmpPitchSponsorImageUrl: String? = entity.pitchSponsorImageUrl
        if (_tmpPitchSponsorImageUrl == null) {
          statement.bindNull(70)
        } else {
          statement.bindText(70, _tmpPitchSponsorImageUrl)
        }
        val _tmpFetchTeamsUrl: String? = entity.fetchTeamsUrl
        if (_tmpFetchTeamsUrl == null) {
          statement.bindNull(71)
        } else {
          statement.bindText(71, _tmpFetchTeamsUrl)
        }
        // trackConstant, trackingKeys and cardConstants, the three nested maps, share
        // fromMapOfMapToString and read back through fromStringToMapOfMap.
        val _tmpTrackConstant: Map<String, Map<String, String>>? = entity.trackConstant
        if (_tmpTrackConstant == null) {
          statement.bindNull(72)
        } else {
          statement.bindText(72, __configTypeConverter.fromMapOfMapToString(_tmpTrackConstant))
        }
        val _tmpTrackingKeys: Map<String, Map<String, String>>? = entity.trackingKeys
        if (_tmpTrackingKeys == null) {
          statement.bindNull(73)
        } else {
          statement.bindText(73, __configTypeConverter.fromMapOfMapToString(_tmpTrackingKeys))
        }
        val _tmpCardConstants: Map<String, Map<String, String>>? = entity.cardConstants
        if (_tmpCardConstants == null) {
          statement.bindNull(74)
        } else {
          statement.bindText(74, __configTypeConverter.fromMapOfMapToString(_tmpCardConstants))
        }
        // brand at 75, a plain string.
        val _tmpBrand: String? = entity.brand
        if (_tmpBrand == null) {
          statement.bindNull(75)
        } else {
          statement.bindText(75, _tmpBrand)
        }
        // The `list` and `index` columns, 76 and 77, hold a string and an Int. `index` is a SQL
        // keyword and works only quoted.
        val _tmpList: String? = entity.list
        if (_tmpList == null) {
          statement.bindNull(76)
        } else {
          statement.bindText(76, _tmpList)
        }
        val _tmpIndex: Int? = entity.index
        if (_tmpIndex == null) {
          statement.bindNull(77)
        } else {
          statement.bindLong(77, _tmpIndex.toLong())
        }
        val _tmpRulesArticleIds: Map<String, String>? = entity.rulesArticleIds
        if (_tmpRulesArticleIds == null) {
          statement.bindNull(78)
        } else {
          statement.bindText(78, __configTypeConverter.fromMapToString(_tmpRulesArticleIds))
        }
        // rulesUrl at 79 is the string beside the rulesArticleIds map at 78.
        val _tmpRulesUrl: String? = entity.rulesUrl
        if (_tmpRulesUrl == null) {
          statement.bindNull(79)
        } else {
          statement.bindText(79, _tmpRulesUrl)
        }
        // transferFilterColumn and preTourTransferFilterColumn are turned into text by the
        // converter's fromStringToTransferFilterColList. readConfig rebuilds them with
        // fromTransferFilterColListToString.
        val _tmpTransferFilterColumn: List<TransferFilterColumnE>? = entity.transferFilterColumn
        if (_tmpTransferFilterColumn == null) {
          statement.bindNull(80)
        } else {
          statement.bindText(80, __configTypeConverter.fromStringToTransferFilterColList(_tmpTransferFilterColumn))
        }
        val _tmpPreTourTransferFilterColumn: List<TransferFilterColumnE>? = entity.preTourTransferFilterColumn
        if (_tmpPreTourTransferFilterColumn == null) {
          statement.bindNull(81)
        } else {
          statement.bindText(81, __configTypeConverter.fromStringToTransferFilterColList(_tmpPreTourTransferFilterColumn))
        }
        // showPlayerKitsMsg is an Int, not a Boolean, so any number is kept as stored.
        val _tmpShowPlayerKitsMsg: Int? = entity.showPlayerKitsMsg
        if (_tmpShowPlayerKitsMsg == null) {
          statement.bindNull(82)
        } else {
          statement.bindLong(82, _tmpShowPlayerKitsMsg.toLong())
        }
        val _tmpUclRedirectUrl: String? = entity.uclRedirectUrl
        if (_tmpUclRedirectUrl == null) {
          statement.bindNull(83)
        } else {
          statement.bindText(83, _tmpUclRedirectUrl)
        }
        // The first Boolean column: true binds 1L and false binds 0L. readConfig maps any nonzero
        // value back to true.
        val _tmpShowShareTeam: Boolean? = entity.showShareTeam
        if (_tmpShowShareTeam == null) {
          statement.bindNull(84)
        } else {
          statement.bindLong(84, if (_tmpShowShareTeam) 1L else 0L)
        }
        // newOnboardFlowAndroid at 85 is bound as 1L or 0L, like showShareTeam.
        val _tmpNewOnboardFlowAndroid: Boolean? = entity.newOnboardFlowAndroid
        if (_tmpNewOnboardFlowAndroid == null) {
          statement.bindNull(85)
        } else {
          statement.bindLong(85, if (_tmpNewOnboardFlowAndroid) 1L else 0L)
        }
        // shareTeamUrl and shareDefaultAspectRatio, 86 and 87, are plain strings. The ratio is
        // kept as text here, not as a ShareGraphicAspectRatio.
        val _tmpShareTeamUrl: String? = entity.shareTeamUrl
        if (_tmpShareTeamUrl == null) {
          statement.bindNull(86)
        } else {
          statement.bindText(86, _tmpShareTeamUrl)
        }
        val _tmpShareDefaultAspectRatio: String? = entity.shareDefaultAspectRatio
        if (_tmpShareDefaultAspectRatio == null) {
          statement.bindNull(87)
        } else {
          statement.bindText(87, _tmpShareDefaultAspectRatio)
        }
        // Matchday id lists use the constraints converter: fromMatchDayListToString here and again
        // for poRoundMDs at 155.
        val _tmpUnlimitedTransferMDs: List<Int>? = entity.unlimitedTransferMDs
        if (_tmpUnlimitedTransferMDs == null) {
          statement.bindNull(88)
        } else {
          statement.bindText(88, __constraintsTypeConverter.fromMatchDayListToString(_tmpUnlimitedTransferMDs))
        }
        // maintenance, a list of MaintenanceE, is distinct from maintenanceAndroid at 114, which
        // stores a single object.
        val _tmpMaintenance: List<MaintenanceE>? = entity.maintenance
        if (_tmpMaintenance == null) {
          statement.bindNull(89)
        } else {
          statement.bindText(89, __configTypeConverter.fromMaintenanceToString(_tmpMaintenance))
        }
        // feedUrl to topScorerUrl, 90 to 94, are plain strings; partners among them is one string,
        // not a converted list.
        val _tmpFeedUrl: String? = entity.feedUrl
        if (_tmpFeedUrl == null) {
          statement.bindNull(90)
        } else {
          statement.bindText(90, _tmpFeedUrl)
        }
        val _tmpDomesticFormUrl: String? = entity.domesticFormUrl
        if (_tmpDomesticFormUrl == null) {
          statement.bindNull(91)
        } else {
          statement.bindText(91, _tmpDomesticFormUrl)
        }
        val _tmpPartners: String? = entity.partners
        if (_tmpPartners == null) {
          statement.bindNull(92)
        } else {
          statement.bindText(92, _tmpPartners)
        }
        val _tmpDomesticArticleUrl: String? = entity.domesticArticleUrl
        if (_tmpDomesticArticleUrl == null) {
          statement.bindNull(93)
        } else {
          statement.bindText(93, _tmpDomesticArticleUrl)
        }
        val _tmpTopScorerUrl: String? = entity.topScorerUrl
        if (_tmpTopScorerUrl == null) {
          statement.bindNull(94)
        } else {
          statement.bindText(94, _tmpTopScorerUrl)
        }
        // eotStatsCards, a string list converted via fromLSToString, at 95.
        val _tmpEotStatsCards: List<String>? = entity.eotStatsCards
        if (_tmpEotStatsCards == null) {
          statement.bindNull(95)
        } else {
          statement.bindText(95, __configTypeConverter.fromLSToString(_tmpEotStatsCards))
        }
        // showDomesticFormInPlayer, a Boolean at 96.
        val _tmpShowDomesticFormInPlayer: Boolean? = entity.showDomesticFormInPlayer
        if (_tmpShowDomesticFormInPlayer == null) {
          statement.bindNull(96)
        } else {
          statement.bindLong(96, if (_tmpShowDomesticFormInPlayer) 1L else 0L)
        }
        val _tmpPlayerOfTheMatchURL: String? = entity.playerOfTheMatchURL
        if (_tmpPlayerOfTheMatchURL == null) {
          statement.bindNull(97)
        } else {
          statement.bindText(97, _tmpPlayerOfTheMatchURL)
        }
        // filterTogglerDefault, an Int at 98, sits beside filterTogglerValues at 99, a
        // FilterToggleE list converted via fromFilterToggleListToString.
        val _tmpFilterTogglerDefault: Int? = entity.filterTogglerDefault
        if (_tmpFilterTogglerDefault == null) {
          statement.bindNull(98)
        } else {
          statement.bindLong(98, _tmpFilterTogglerDefault.toLong())
        }
        val _tmpFilterTogglerValues: List<FilterToggleE>? = entity.filterTogglerValues
        if (_tmpFilterTogglerValues == null) {
          statement.bindNull(99)
        } else {
          statement.bindText(99, __configTypeConverter.fromFilterToggleListToString(_tmpFilterTogglerValues))
        }
        val _tmpMatchBuildUpUrl: String? = entity.matchBuildUpUrl
        if (_tmpMatchBuildUpUrl == null) {
          statement.bindNull(100)
        } else {
          statement.bindText(100, _tmpMatchBuildUpUrl)
        }
        val _tmpMatchLineUpUrl: String? = entity.matchLineUpUrl
        if (_tmpMatchLineUpUrl == null) {
          statement.bindNull(101)
        } else {
          statement.bindText(101, _tmpMatchLineUpUrl)
        }
        // showAggregateOrPenalty and showMyTeamFilterPopup, 102 and 103, are the two flags just
        // before id.
        val _tmpShowAggregateOrPenalty: Boolean? = entity.showAggregateOrPenalty
        if (_tmpShowAggregateOrPenalty == null) {
          statement.bindNull(102)
        } else {
          statement.bindLong(102, if (_tmpShowAggregateOrPenalty) 1L else 0L)
        }
        val _tmpShowMyTeamFilterPopup: Boolean? = entity.showMyTeamFilterPopup
        if (_tmpShowMyTeamFilterPopup == null) {
          statement.bindNull(103)
        } else {
          statement.bindLong(103, if (_tmpShowMyTeamFilterPopup) 1L else 0L)
        }
        // id is the one non-null field. It is bound with no NULL branch, as a Long at 104.
        statement.bindLong(104, entity.id.toLong())
        // eotSlider goes through fromEotSliderToString. Positions after 104 keep following the
        // column list.
        val _tmpEotSlider: List<EotSliderE>? = entity.eotSlider
        if (_tmpEotSlider == null) {
          statement.bindNull(105)
        } else {
          statement.bindText(105, __configTypeConverter.fromEotSliderToString(_tmpEotSlider))
        }
        // dreamTeamImg at 106 is a string and eosImageId at 107 an Int.
        val _tmpDreamTeamImg: String? = entity.dreamTeamImg
        if (_tmpDreamTeamImg == null) {
          statement.bindNull(106)
        } else {
          statement.bindText(106, _tmpDreamTeamImg)
        }
        val _tmpEosImageId: Int? = entity.eosImageId
        if (_tmpEosImageId == null) {
          statement.bindNull(107)
        } else {
          statement.bindLong(107, _tmpEosImageId.toLong())
        }
        // The three load-more counts, 108 to 110, are Ints; NULL stays distinct from a count of 0.
        val _tmpPage1loadMoreCount: Int? = entity.page1loadMoreCount
        if (_tmpPage1loadMoreCount == null) {
          statement.bindNull(108)
        } else {
          statement.bindLong(108, _tmpPage1loadMoreCount.toLong())
        }
        val _tmpPage2loadMoreCount: Int? = entity.page2loadMoreCount
        if (_tmpPage2loadMoreCount == null) {
          statement.bindNull(109)
        } else {
          statement.bindLong(109, _tmpPage2loadMoreCount.toLong())
        }
        val _tmpLoadMoreCountSetting: Int? = entity.loadMoreCountSetting
        if (_tmpLoadMoreCountSetting == null) {
          statement.bindNull(110)
        } else {
          statement.bindLong(110, _tmpLoadMoreCountSetting.toLong())
        }
        // showDreamTeam at 111, a Boolean.
        val _tmpShowDreamTeam: Boolean? = entity.showDreamTeam
        if (_tmpShowDreamTeam == null) {
          statement.bindNull(111)
        } else {
          statement.bindLong(111, if (_tmpShowDreamTeam) 1L else 0L)
        }
        val _tmpEotHeaderImg: String? = entity.eotHeaderImg
        if (_tmpEotHeaderImg == null) {
          statement.bindNull(112)
        } else {
          statement.bindText(112, _tmpEotHeaderImg)
        }
        // seasonStatsTracking maps keys to SeasonStatsTrackingE objects and is stored whole
        // through fromSeasonStatsTrackingToString.
        val _tmpSeasonStatsTracking: Map<String, SeasonStatsTrackingE>? = entity.seasonStatsTracking
        if (_tmpSeasonStatsTracking == null) {
          statement.bindNull(113)
        } else {
          statement.bindText(113, __configTypeConverter.fromSeasonStatsTrackingToString(_tmpSeasonStatsTracking))
        }
        // maintenanceAndroid holds one MaintenanceAndroidE, converted with
        // fromMaintenanceAndroidToString.
        val _tmpMaintenanceAndroid: MaintenanceAndroidE? = entity.maintenanceAndroid
        if (_tmpMaintenanceAndroid == null) {
          statement.bindNull(114)
        } else {
          statement.bindText(114, __configTypeConverter.fromMaintenanceAndroidToString(_tmpMaintenanceAndroid))
        }
        // comingSoonMaintenance at 115 is a Boolean, separate from both maintenance columns.
        val _tmpComingSoonMaintenance: Boolean? = entity.comingSoonMaintenance
        if (_tmpComingSoonMaintenance == null) {
          statement.bindNull(115)
        } else {
          statement.bindLong(115, if (_tmpComingSoonMaintenance) 1L else 0L)
        }
        // maintenanceImageUrl to editorialCarouselId, 116 to 119, are plain strings.
        val _tmpMaintenanceImageUrl: String? = entity.maintenanceImageUrl
        if (_tmpMaintenanceImageUrl == null) {
          statement.bindNull(116)
        } else {
          statement.bindText(116, _tmpMaintenanceImageUrl)
        }
        val _tmpTryOnWebUrl: String? = entity.tryOnWebUrl
        if (_tmpTryOnWebUrl == null) {
          statement.bindNull(117)
        } else {
          statement.bindText(117, _tmpTryOnWebUrl)
        }
        val _tmpEditorialRulesArticleId: String? = entity.editorialRulesArticleId
        if (_tmpEditorialRulesArticleId == null) {
          statement.bindNull(118)
        } else {
          statement.bindText(118, _tmpEditorialRulesArticleId)
        }
        val _tmpEditorialCarouselId: String? = entity.editorialCarouselId
        if (_tmpEditorialCarouselId == null) {
          statement.bindNull(119)
        } else {
          statement.bindText(119, _tmpEditorialCarouselId)
        }
        val _tmpUefaBaseUrl: Map<String, String>? = entity.uefaBaseUrl
        if (_tmpUefaBaseUrl == null) {
          statement.bindNull(120)
        } else {
          statement.bindText(120, __configTypeConverter.fromMapToString(_tmpUefaBaseUrl))
        }
        val _tmpMatchBuildUpPath: String? = entity.matchBuildUpPath
        if (_tmpMatchBuildUpPath == null) {
          statement.bindNull(121)
        } else {
          statement.bindText(121, _tmpMatchBuildUpPath)
        }
        val _tmpMatchLineUpPath: String? = entity.matchLineUpPath
        if (_tmpMatchLineUpPath == null) {
          statement.bindNull(122)
        } else {
          statement.bindText(122, _tmpMatchLineUpPath)
        }
        // standingColumns, one StandingColumnsE, is converted via fromStandingColumnsToString.
        val _tmpStandingColumns: StandingColumnsE? = entity.standingColumns
        if (_tmpStandingColumns == null) {
          statement.bindNull(123)
        } else {
          statement.bindText(123, __configTypeConverter.fromStandingColumnsToString(_tmpStandingColumns))
        }
        // The two compare-button flags, 124 and 125, are bound independently.
        val _tmpPrivateLeagueCompareButtonEnabled: Boolean? = entity.privateLeagueCompareButtonEnabled
        if (_tmpPrivateLeagueCompareButtonEnabled == null) {
          statement.bindNull(124)
        } else {
          statement.bindLong(124, if (_tmpPrivateLeagueCompareButtonEnabled) 1L else 0L)
        }
        val _tmpPublicLeagueCompareButtonEnabled: Boolean? = entity.publicLeagueCompareButtonEnabled
        if (_tmpPublicLeagueCompareButtonEnabled == null) {
          statement.bindNull(125)
        } else {
          statement.bindLong(125, if (_tmpPublicLeagueCompareButtonEnabled) 1L else 0L)
        }
        // The min and max member counts, 126 and 127, are independent Ints; nothing here checks
        // that min does not exceed max.
        val _tmpMinMemberInDetailPrivateLeague: Int? = entity.minMemberInDetailPrivateLeague
        if (_tmpMinMemberInDetailPrivateLeague == null) {
          statement.bindNull(126)
        } else {
          statement.bindLong(126, _tmpMinMemberInDetailPrivateLeague.toLong())
        }
        val _tmpMaxMemberInDetailPrivateLeague: Int? = entity.maxMemberInDetailPrivateLeague
        if (_tmpMaxMemberInDetailPrivateLeague == null) {
          statement.bindNull(127)
        } else {
          statement.bindLong(127, _tmpMaxMemberInDetailPrivateLeague.toLong())
        }
        // otherUserCompareStats maps each key to a list of strings and uses its own converter,
        // fromOtherUserCompareStatsToString.
        val _tmpOtherUserCompareStats: Map<String, List<String>>? = entity.otherUserCompareStats
        if (_tmpOtherUserCompareStats == null) {
          statement.bindNull(128)
        } else {
          statement.bindText(128, __configTypeConverter.fromOtherUserCompareStatsToString(_tmpOtherUserCompareStats))
        }
        // isShowPrivateLeagueDetailPage is a Boolean at 129. The privateLeagueDetailPage list at
        // 130 is converted separately.
        val _tmpIsShowPrivateLeagueDetailPage: Boolean? = entity.isShowPrivateLeagueDetailPage
        if (_tmpIsShowPrivateLeagueDetailPage == null) {
          statement.bindNull(129)
        } else {
          statement.bindLong(129, if (_tmpIsShowPrivateLeagueDetailPage) 1L else 0L)
        }
        val _tmpPrivateLeagueDetailPage: List<String>? = entity.privateLeagueDetailPage
        if (_tmpPrivateLeagueDetailPage == null) {
          statement.bindNull(130)
        } else {
          statement.bindText(130, __configTypeConverter.fromLSToString(_tmpPrivateLeagueDetailPage))
        }
        // mdStatCards and overallStatCards, 131 and 132, share fromLSToString with the other
        // string lists.
        val _tmpMdStatCards: List<String>? = entity.mdStatCards
        if (_tmpMdStatCards == null) {
          statement.bindNull(131)
        } else {
          statement.bindText(131, __configTypeConverter.fromLSToString(_tmpMdStatCards))
        }
        val _tmpOverallStatCards: List<String>? = entity.overallStatCards
        if (_tmpOverallStatCards == null) {
          statement.bindNull(132)
        } else {
          statement.bindText(132, __configTypeConverter.fromLSToString(_tmpOverallStatCards))
        }
        // mdTrackingKey, a string map at 133.
        val _tmpMdTrackingKey: Map<String, String>? = entity.mdTrackingKey
        if (_tmpMdTrackingKey == null) {
          statement.bindNull(133)
        } else {
          statement.bindText(133, __configTypeConverter.fromMapToString(_tmpMdTrackingKey))
        }
        // isAllPrivateLeagueCollapsed, a Boolean at 134.
        val _tmpIsAllPrivateLeagueCollapsed: Boolean? = entity.isAllPrivateLeagueCollapsed
        if (_tmpIsAllPrivateLeagueCollapsed == null) {
          statement.bindNull(134)
        } else {
          statement.bindLong(134, if (_tmpIsAllPrivateLeagueCollapsed) 1L else 0L)
        }
        // leagueShareGraphicUrl at 135, a plain string.
        val _tmpLeagueShareGraphicUrl: String? = entity.leagueShareGraphicUrl
        if (_tmpLeagueShareGraphicUrl == null) {
          statement.bindNull(135)
        } else {
          statement.bindText(135, _tmpLeagueShareGraphicUrl)
        }
        val _tmpHakLeague: String? = entity.hakLeague
        if (_tmpHakLeague == null) {
          statement.bindNull(136)
        } else {
          statement.bindText(136, _tmpHakLeague)
        }
        val _tmpShowThisSeasonCardInPlayerPopup: Boolean? = entity.showThisSeasonCardInPlayerPopup
        if (_tmpShowThisSeasonCardInPlayerPopup == null) {
          statement.bindNull(137)
        } else {
          statement.bindLong(137, if (_tmpShowThisSeasonCardInPlayerPopup) 1L else 0L)
        }
        // leagueNewJoineeMemberListUrl to privateLeagueStatsUrl, 138 to 140, are plain strings.
        val _tmpLeagueNewJoineeMemberListUrl: String? = entity.leagueNewJoineeMemberListUrl
        if (_tmpLeagueNewJoineeMemberListUrl == null) {
          statement.bindNull(138)
        } else {
          statement.bindText(138, _tmpLeagueNewJoineeMemberListUrl)
        }
        val _tmpNewJoineeLeaguesUrl: String? = entity.newJoineeLeaguesUrl
        if (_tmpNewJoineeLeaguesUrl == null) {
          statement.bindNull(139)
        } else {
          statement.bindText(139, _tmpNewJoineeLeaguesUrl)
        }
        val _tmpPrivateLeagueStatsUrl: String? = entity.privateLeagueStatsUrl
        if (_tmpPrivateLeagueStatsUrl == null) {
          statement.bindNull(140)
        } else {
          statement.bindText(140, _tmpPrivateLeagueStatsUrl)
        }
        // The flags at 141, 142 and 144 to 148 are bound one by one; each is 1L, 0L or NULL.
        val _tmpUseDefaultShareLoadUrl: Boolean? = entity.useDefaultShareLoadUrl
        if (_tmpUseDefaultShareLoadUrl == null) {
          statement.bindNull(141)
        } else {
          statement.bindLong(141, if (_tmpUseDefaultShareLoadUrl) 1L else 0L)
        }
        val _tmpUseBusterForNewlyJoinedLeagueApi: Boolean? = entity.useBusterForNewlyJoinedLeagueApi
        if (_tmpUseBusterForNewlyJoinedLeagueApi == null) {
          statement.bindNull(142)
        } else {
          statement.bindLong(142, if (_tmpUseBusterForNewlyJoinedLeagueApi) 1L else 0L)
        }
        // leagueAchievementPath at 143 is the one string in the run of flags around it.
        val _tmpLeagueAchievementPath: String? = entity.leagueAchievementPath
        if (_tmpLeagueAchievementPath == null) {
          statement.bindNull(143)
        } else {
          statement.bindText(143, _tmpLeagueAchievementPath)
        }
        val _tmpIsAchievementEnabled: Boolean? = entity.isAchievementEnabled
        if (_tmpIsAchievementEnabled == null) {
          statement.bindNull(144)
        } else {
          statement.bindLong(144, if (_tmpIsAchievementEnabled) 1L else 0L)
        }
        val _tmpOptimizeLeaderboardApiCallHit: Boolean? = entity.optimizeLeaderboardApiCallHit
        if (_tmpOptimizeLeaderboardApiCallHit == null) {
          statement.bindNull(145)
        } else {
          statement.bindLong(145, if (_tmpOptimizeLeaderboardApiCallHit) 1L else 0L)
        }
        val _tmpOptimizeBusterChanges: Boolean? = entity.optimizeBusterChanges
        if (_tmpOptimizeBusterChanges == null) {
          statement.bindNull(146)
        } else {
          statement.bindLong(146, if (_tmpOptimizeBusterChanges) 1L else 0L)
        }
        val _tmpIsHomeAwayTeamEnable: Boolean? = entity.isHomeAwayTeamEnable
        if (_tmpIsHomeAwayTeamEnable == null) {
          statement.bindNull(147)
        } else {
          statement.bindLong(147, if (_tmpIsHomeAwayTeamEnable) 1L else 0L)
        }
        val _tmpNewFormatArticleLinkVisible: Boolean? = entity.newFormatArticleLinkVisible
        if (_tmpNewFormatArticleLinkVisible == null) {
          statement.bindNull(148)
        } else {
          statement.bindLong(148, if (_tmpNewFormatArticleLinkVisible) 1L else 0L)
        }
        // newFormatArticleIds and potsColor, 149 and 150, are string maps converted via
        // fromMapToString.
        val _tmpNewFormatArticleIds: Map<String, String>? = entity.newFormatArticleIds
        if (_tmpNewFormatArticleIds == null) {
          statement.bindNull(149)
        } else {
          statement.bindText(149, __configTypeConverter.fromMapToString(_tmpNewFormatArticleIds))
        }
        val _tmpPotsColor: Map<String, String>? = entity.potsColor
        if (_tmpPotsColor == null) {
          statement.bindNull(150)
        } else {
          statement.bindText(150, __configTypeConverter.fromMapToString(_tmpPotsColor))
        }
        // playerPopupShowTBCFixture maps keys to Booleans and is stored as text through
        // fromBooleanMapToString, unlike the single flags, which are bound as numbers.
        val _tmpPlayerPopupShowTBCFixture: Map<String, Boolean>? = entity.playerPopupShowTBCFixture
        if (_tmpPlayerPopupShowTBCFixture == null) {
          statement.bindNull(151)
        } else {
          statement.bindText(151, __configTypeConverter.fromBooleanMapToString(_tmpPlayerPopupShowTBCFixture))
        }
        // useClearUserLogicInInitGame and playerInfoFixturePotsVisible, 152 and 153, are Boolean
        // flags.
        val _tmpUseClearUserLogicInInitGame: Boolean? = entity.useClearUserLogicInInitGame
        if (_tmpUseClearUserLogicInInitGame == null) {
          statement.bindNull(152)
        } else {
          statement.bindLong(152, if (_tmpUseClearUserLogicInInitGame) 1L else 0L)
        }
        val _tmpPlayerInfoFixturePotsVisible: Boolean? = entity.playerInfoFixturePotsVisible
        if (_tmpPlayerInfoFixturePotsVisible == null) {
          statement.bindNull(153)
        } else {
          statement.bindLong(153, if (_tmpPlayerInfoFixturePotsVisible) 1L else 0L)
        }
        // leaderBoardPhaseLastMdId, an Int at 154.
        val _tmpLeaderBoardPhaseLastMdId: Int? = entity.leaderBoardPhaseLastMdId
        if (_tmpLeaderBoardPhaseLastMdId == null) {
          statement.bindNull(154)
        } else {
          statement.bindLong(154, _tmpLeaderBoardPhaseLastMdId.toLong())
        }
        // poRoundMDs at 155 is the second matchday list and goes through the constraints
        // converter.
        val _tmpPoRoundMDs: List<Int>? = entity.poRoundMDs
        if (_tmpPoRoundMDs == null) {
          statement.bindNull(155)
        } else {
          statement.bindText(155, __constraintsTypeConverter.fromMatchDayListToString(_tmpPoRoundMDs))
        }
        // idpArticleIdsAndroid at 156 is one string, not a converted list.
        val _tmpIdpArticleIdsAndroid: String? = entity.idpArticleIdsAndroid
        if (_tmpIdpArticleIdsAndroid == null) {
          statement.bindNull(156)
        } else {
          statement.bindText(156, _tmpIdpArticleIdsAndroid)
        }
        // seasonRecapTutorial is written with fromSeasonRecapTutorialToString and read with
        // fromStringToSeasonRecapTutorialColumns.
        val _tmpSeasonRecapTutorial: SeasonRecapTutorial? = entity.seasonRecapTutorial
        if (_tmpSeasonRecapTutorial == null) {
          statement.bindNull(157)
        } else {
          statement.bindText(157, __configTypeConverter.fromSeasonRecapTutorialToString(_tmpSeasonRecapTutorial))
        }
        // placeHolderPlayerJerseyImgUrl at 158, a plain string.
        val _tmpPlaceHolderPlayerJerseyImgUrl: String? = entity.placeHolderPlayerJerseyImgUrl
        if (_tmpPlaceHolderPlayerJerseyImgUrl == null) {
          statement.bindNull(158)
        } else {
          statement.bindText(158, _tmpPlaceHolderPlayerJerseyImgUrl)
        }
        // enableEditorialCardAndroidUCL at 159, a Boolean.
        val _tmpEnableEditorialCardAndroidUCL: Boolean? = entity.enableEditorialCardAndroidUCL
        if (_tmpEnableEditorialCardAndroidUCL == null) {
          statement.bindNull(159)
        } else {
          statement.bindLong(159, if (_tmpEnableEditorialCardAndroidUCL) 1L else 0L)
        }
        // privateLeagueCodes, a string list converted via fromLSToString, at 160.
        val _tmpPrivateLeagueCodes: List<String>? = entity.privateLeagueCodes
        if (_tmpPrivateLeagueCodes == null) {
          statement.bindNull(160)
        } else {
          statement.bindText(160, __configTypeConverter.fromLSToString(_tmpPrivateLeagueCodes))
        }
        // The last placeholder, 161. A column added after it needs a new name, a new ? and a new
        // block here.
        val _tmpPrivateLeagueLeaderboardFilter: Map<String, PrivateLeagueLeaderboardE>? = entity.privateLeagueLeaderboardFilter
        if (_tmpPrivateLeagueLeaderboardFilter == null) {
          statement.bindNull(161)
        } else {
          statement.bindText(161, __configTypeConverter.fromSeasonPrivateLeagueLeaderboardToString(_tmpPrivateLeagueLeaderboardFilter))
        }
    }
  }

  /**
   * Read-only and outside a transaction. The LIMIT 1 query gives the first row SQLite returns, or
   * null when the table is empty. With no ORDER BY, which row comes first is not fixed if several
   * rows exist.
   */
  public override suspend fun getConfig(): ConfigEntity? = performSuspending(__db, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT * from config LIMIT 1")
    // finally closes the statement even when readConfig throws, for example on a missing column or
    // a converter failure.
    try {
      // step returns false on an empty table, which becomes null.
      if (_stmt.step()) readConfig(_stmt) else null
    } finally {
      _stmt.close()
    }
  }

  /**
   * createFlow watches the config table. The block runs when the flow is collected and again after
   * each write to that table, such as insert or delete.
   */
  public override fun getConfigFlow(): Flow<ConfigEntity> = createFlow(__db, false, arrayOf("config")) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT * from config LIMIT 1")
    try {
      if (_stmt.step()) {
        readConfig(_stmt)
      } else {
        null
      }
    } finally {
      _stmt.close()
    }
  } as Flow<ConfigEntity>

  /**
   * A write inside a transaction. The adapter prepares the INSERT OR REPLACE, binds every field
   * and steps it, so a row whose key conflicts is replaced rather than raising an error.
   */
  public override suspend fun insert(configEntity: ConfigEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfConfigEntity.insert(_connection, configEntity)
  }

  /**
   * Removes every row, so getConfig and `get` return null until the next insert.
   */
  public override suspend fun delete(): Unit = performSuspending(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM config")
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * The same read as getConfig but filtered by id; returns null when no row has that id.
   */
  public override suspend fun `get`(id: Int): ConfigEntity? = performSuspending(__db, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM config WHERE id = ?")
    try {
      // The Int id is widened to Long to fill the single placeholder.
      _stmt.bindLong(1, id.toLong())
      if (_stmt.step()) readConfig(_stmt) else null
    } finally {
      _stmt.close()
    }
  }

  /**
   * The row the statement stands on; columns are looked up by name, as SELECT * sets no order.
   */
  private fun readConfig(_stmt: SQLiteStatement): ConfigEntity {
      // Each index is looked up once per row. getColumnIndexOrThrow throws if the table lacks the
      // named column, so a field added to ConfigEntity without a matching column fails here.
      val _cursorIndexOfCompetitionClientId: Int = getColumnIndexOrThrow(_stmt, "competitionClientId")
      val _cursorIndexOfENDPOINTTEAMIMAGE: Int = getColumnIndexOrThrow(_stmt, "eNDPOINTTEAMIMAGE")
      val _cursorIndexOfFixturesUrl: Int = getColumnIndexOrThrow(_stmt, "fixturesUrl")
      val _cursorIndexOfImgVersions: Int = getColumnIndexOrThrow(_stmt, "imgVersions")
      val _cursorIndexOfTransUrl: Int = getColumnIndexOrThrow(_stmt, "transUrl")
      val _cursorIndexOfTutorialCarousel: Int = getColumnIndexOrThrow(_stmt, "tutorialCarousel")
      val _cursorIndexOfTOURID: Int = getColumnIndexOrThrow(_stmt, "tOURID")
      val _cursorIndexOfPopupStatsUrl: Int = getColumnIndexOrThrow(_stmt, "popupStatsUrl")
      val _cursorIndexOfPlayerUrl: Int = getColumnIndexOrThrow(_stmt, "playerUrl")
      val _cursorIndexOfGkJerseyImgUrl: Int = getColumnIndexOrThrow(_stmt, "gkJerseyImgUrl")
      val _cursorIndexOfPlayerJerseyImgUrl: Int = getColumnIndexOrThrow(_stmt, "playerJerseyImgUrl")
      val _cursorIndexOfENDPOINTPLAYERIMAGE: Int = getColumnIndexOrThrow(_stmt, "eNDPOINTPLAYERIMAGE")
      val _cursorIndexOfENDPOINTPLAYERPOPUPIMAGE: Int = getColumnIndexOrThrow(_stmt, "eNDPOINTPLAYERPOPUPIMAGE")
      val _cursorIndexOfConstraintsUrl: Int = getColumnIndexOrThrow(_stmt, "constraintsUrl")
      val _cursorIndexOfCompositionUrl: Int = getColumnIndexOrThrow(_stmt, "compositionUrl")
      val _cursorIndexOfTogglerValues: Int = getColumnIndexOrThrow(_stmt, "togglerValues")
      val _cursorIndexOfSubsTogglerValues: Int = getColumnIndexOrThrow(_stmt, "subsTogglerValues")
      val _cursorIndexOfDefaultSortBy: Int = getColumnIndexOrThrow(_stmt, "defaultSortBy")
      val _cursorIndexOfSortByArr: Int = getColumnIndexOrThrow(_stmt, "sortByArr")
      val _cursorIndexOfRecommendation: Int = getColumnIndexOrThrow(_stmt, "recommendation")
      val _cursorIndexOfTeamsUrl: Int = getColumnIndexOrThrow(_stmt, "teamsUrl")
      val _cursorIndexOfLoginUrl: Int = getColumnIndexOrThrow(_stmt, "loginUrl")
      val _cursorIndexOfGameplayBaseUrl: Int = getColumnIndexOrThrow(_stmt, "gameplayBaseUrl")
      val _cursorIndexOfGameplayUserBaseUrl: Int = getColumnIndexOrThrow(_stmt, "gameplayUserBaseUrl")
      val _cursorIndexOfPlatformIdIos: Int = getColumnIndexOrThrow(_stmt, "platformIdIos")
      val _cursorIndexOfPlatformIdAndroid: Int = getColumnIndexOrThrow(_stmt, "platformIdAndroid")
      val _cursorIndexOfMaxFormationCompId: Int = getColumnIndexOrThrow(_stmt, "maxFormationCompId")
      val _cursorIndexOfMixedUrl: Int = getColumnIndexOrThrow(_stmt, "mixedUrl")
      val _cursorIndexOfHeartbeatInterval: Int = getColumnIndexOrThrow(_stmt, "heartbeatInterval")
      val _cursorIndexOfMatchScoring: Int = getColumnIndexOrThrow(_stmt, "matchScoring")
      val _cursorIndexOfGamercardUrl: Int = getColumnIndexOrThrow(_stmt, "gamercardUrl")
      val _cursorIndexOfValidateTeamNameUrl: Int = getColumnIndexOrThrow(_stmt, "validateTeamNameUrl")
      val _cursorIndexOfLeaguesBaseUrl: Int = getColumnIndexOrThrow(_stmt, "leaguesBaseUrl")
      val _cursorIndexOfPlayerScoring: Int = getColumnIndexOrThrow(_stmt, "playerScoring")
      val _cursorIndexOfPrivateLeague: Int = getColumnIndexOrThrow(_stmt, "privateLeague")
      val _cursorIndexOfPublicLeague: Int = getColumnIndexOrThrow(_stmt, "publicLeague")
      val _cursorIndexOfHomeCards: Int = getColumnIndexOrThrow(_stmt, "homeCards")
      val _cursorIndexOfMatchDetailsUrl: Int = getColumnIndexOrThrow(_stmt, "matchDetailsUrl")
      val _cursorIndexOfLeaderboardBaseUrl: Int = getColumnIndexOrThrow(_stmt, "leaderboardBaseUrl")
      val _cursorIndexOfPublicOverallSelf: Int = getColumnIndexOrThrow(_stmt, "publicOverallSelf")
      val _cursorIndexOfPublicOverallRank: Int = getColumnIndexOrThrow(_stmt, "publicOverallRank")
      val _cursorIndexOfPublicCountrySelf: Int = getColumnIndexOrThrow(_stmt, "publicCountrySelf")
      val _cursorIndexOfPublicCountryRank: Int = getColumnIndexOrThrow(_stmt, "publicCountryRank")
      val _cursorIndexOfPublicClubSelf: Int = getColumnIndexOrThrow(_stmt, "publicClubSelf")
      val _cursorIndexOfPublicClubRank: Int = getColumnIndexOrThrow(_stmt, "publicClubRank")
      val _cursorIndexOfPublicKnockoutSelf: Int = getColumnIndexOrThrow(_stmt, "publicKnockoutSelf")
      val _cursorIndexOfPublicKnockoutRank: Int = getColumnIndexOrThrow(_stmt, "publicKnockoutRank")
      // The lookup uses the bare name offset; only SQL text needs the quotes.
      val _cursorIndexOfOffset: Int = getColumnIndexOrThrow(_stmt, "offset")
      val _cursorIndexOfPostErrorStatusEntity: Int = getColumnIndexOrThrow(_stmt, "postErrorStatusEntity")
      val _cursorIndexOfDismissibleCards: Int = getColumnIndexOrThrow(_stmt, "dismissibleCards")
      val _cursorIndexOfMinJoinLength: Int = getColumnIndexOrThrow(_stmt, "minJoinLength")
      val _cursorIndexOfLeagueBaseUrl: Int = getColumnIndexOrThrow(_stmt, "leagueBaseUrl")
      val _cursorIndexOfKnockoutMDID: Int = getColumnIndexOrThrow(_stmt, "knockoutMDID")
      val _cursorIndexOfLeagueReactivate: Int = getColumnIndexOrThrow(_stmt, "leagueReactivate")
      val _cursorIndexOfPrevSeasonDelete: Int = getColumnIndexOrThrow(_stmt, "prevSeasonDelete")
      val _cursorIndexOfReJoinLeague: Int = getColumnIndexOrThrow(_stmt, "reJoinLeague")
      val _cursorIndexOfPrevSeasonMemberDelete: Int = getColumnIndexOrThrow(_stmt, "prevSeasonMemberDelete")
      val _cursorIndexOfImageBaseUrl: Int = getColumnIndexOrThrow(_stmt, "imageBaseUrl")
      val _cursorIndexOfHowToScore: Int = getColumnIndexOrThrow(_stmt, "howToScore")
      val _cursorIndexOfGoalTimeoutSec: Int = getColumnIndexOrThrow(_stmt, "goalTimeoutSec")
      val _cursorIndexOfStatsKeys: Int = getColumnIndexOrThrow(_stmt, "statsKeys")
      val _cursorIndexOfSubsDefaultToggler: Int = getColumnIndexOrThrow(_stmt, "subsDefaultToggler")
      val _cursorIndexOfPickYourPlayersDefaultToggler: Int = getColumnIndexOrThrow(_stmt, "pickYourPlayersDefaultToggler")
      val _cursorIndexOfPickYourStartingElevenDefaultToggler: Int = getColumnIndexOrThrow(_stmt, "pickYourStartingElevenDefaultToggler")
      val _cursorIndexOfPickYourCaptainDefaultToggler: Int = getColumnIndexOrThrow(_stmt, "pickYourCaptainDefaultToggler")
      val _cursorIndexOfTransferDefaultToggler: Int = getColumnIndexOrThrow(_stmt, "transferDefaultToggler")
      val _cursorIndexOfSettingBaseUrl: Int = getColumnIndexOrThrow(_stmt, "settingBaseUrl")
      val _cursorIndexOfTeamNameUpdateUrl: Int = getColumnIndexOrThrow(_stmt, "teamNameUpdateUrl")
      val _cursorIndexOfAdBanner: Int = getColumnIndexOrThrow(_stmt, "adBanner")
      val _cursorIndexOfPitchSponsorImageUrl: Int = getColumnIndexOrThrow(_stmt, "pitchSponsorImageUrl")
      val _cursorIndexOfFetchTeamsUrl: Int = getColumnIndexOrThrow(_stmt, "fetchTeamsUrl")
      val _cursorIndexOfTrackConstant: Int = getColumnIndexOrThrow(_stmt, "trackConstant")
      val _cursorIndexOfTrackingKeys: Int = getColumnIndexOrThrow(_stmt, "trackingKeys")
      val _cursorIndexOfCardConstants: Int = getColumnIndexOrThrow(_stmt, "cardConstants")
      val _cursorIndexOfBrand: Int = getColumnIndexOrThrow(_stmt, "brand")
      val _cursorIndexOfList: Int = getColumnIndexOrThrow(_stmt, "list")
      // index and list are found by name like every other column.
      val _cursorIndexOfIndex: Int = getColumnIndexOrThrow(_stmt, "index")
      val _cursorIndexOfRulesArticleIds: Int = getColumnIndexOrThrow(_stmt, "rulesArticleIds")
      val _cursorIndexOfRulesUrl: Int = getColumnIndexOrThrow(_stmt, "rulesUrl")
      val _cursorIndexOfTransferFilterColumn: Int = getColumnIndexOrThrow(_stmt, "transferFilterColumn")
      val _cursorIndexOfPreTourTransferFilterColumn: Int = getColumnIndexOrThrow(_stmt, "preTourTransferFilterColumn")
      val _cursorIndexOfShowPlayerKitsMsg: Int = getColumnIndexOrThrow(_stmt, "showPlayerKitsMsg")
      val _cursorIndexOfUclRedirectUrl: Int = getColumnIndexOrThrow(_stmt, "uclRedirectUrl")
      val _cursorIndexOfShowShareTeam: Int = getColumnIndexOrThrow(_stmt, "showShareTeam")
      val _cursorIndexOfNewOnboardFlowAndroid: Int = getColumnIndexOrThrow(_stmt, "newOnboardFlowAndroid")
      val _cursorIndexOfShareTeamUrl: Int = getColumnIndexOrThrow(_stmt, "shareTeamUrl")
      val _cursorIndexOfShareDefaultAspectRatio: Int = getColumnIndexOrThrow(_stmt, "shareDefaultAspectRatio")
      val _cursorIndexOfUnlimitedTransferMDs: Int = getColumnIndexOrThrow(_stmt, "unlimitedTransferMDs")
      val _cursorIndexOfMaintenance: Int = getColumnIndexOrThrow(_stmt, "maintenance")
      val _cursorIndexOfFeedUrl: Int = getColumnIndexOrThrow(_stmt, "feedUrl")
      val _cursorIndexOfDomesticFormUrl: Int = getColumnIndexOrThrow(_stmt, "domesticFormUrl")
      val _cursorIndexOfPartners: Int = getColumnIndexOrThrow(_stmt, "partners")
      val _cursorIndexOfDomesticArticleUrl: Int = getColumnIndexOrThrow(_stmt, "domesticArticleUrl")
      val _cursorIndexOfTopScorerUrl: Int = getColumnIndexOrThrow(_stmt, "topScorerUrl")
      val _cursorIndexOfEotStatsCards: Int = getColumnIndexOrThrow(_stmt, "eotStatsCards")
      val _cursorIndexOfShowDomesticFormInPlayer: Int = getColumnIndexOrThrow(_stmt, "showDomesticFormInPlayer")
      val _cursorIndexOfPlayerOfTheMatchURL: Int = getColumnIndexOrThrow(_stmt, "playerOfTheMatchURL")
      val _cursorIndexOfFilterTogglerDefault: Int = getColumnIndexOrThrow(_stmt, "filterTogglerDefault")
      val _cursorIndexOfFilterTogglerValues: Int = getColumnIndexOrThrow(_stmt, "filterTogglerValues")
      val _cursorIndexOfMatchBuildUpUrl: Int = getColumnIndexOrThrow(_stmt, "matchBuildUpUrl")
      val _cursorIndexOfMatchLineUpUrl: Int = getColumnIndexOrThrow(_stmt, "matchLineUpUrl")
      val _cursorIndexOfShowAggregateOrPenalty: Int = getColumnIndexOrThrow(_stmt, "showAggregateOrPenalty")
      val _cursorIndexOfShowMyTeamFilterPopup: Int = getColumnIndexOrThrow(_stmt, "showMyTeamFilterPopup")
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _cursorIndexOfEotSlider: Int = getColumnIndexOrThrow(_stmt, "eotSlider")
      val _cursorIndexOfDreamTeamImg: Int = getColumnIndexOrThrow(_stmt, "dreamTeamImg")
      val _cursorIndexOfEosImageId: Int = getColumnIndexOrThrow(_stmt, "eosImageId")
      val _cursorIndexOfPage1loadMoreCount: Int = getColumnIndexOrThrow(_stmt, "page1loadMoreCount")
      val _cursorIndexOfPage2loadMoreCount: Int = getColumnIndexOrThrow(_stmt, "page2loadMoreCount")
      val _cursorIndexOfLoadMoreCountSetting: Int = getColumnIndexOrThrow(_stmt, "loadMoreCountSetting")
      val _cursorIndexOfShowDreamTeam: Int = getColumnIndexOrThrow(_stmt, "showDreamTeam")
      val _cursorIndexOfEotHeaderImg: Int = getColumnIndexOrThrow(_stmt, "eotHeaderImg")
      val _cursorIndexOfSeasonStatsTracking: Int = getColumnIndexOrThrow(_stmt, "seasonStatsTracking")
      val _cursorIndexOfMaintenanceAndroid: Int = getColumnIndexOrThrow(_stmt, "maintenanceAndroid")
      val _cursorIndexOfComingSoonMaintenance: Int = getColumnIndexOrThrow(_stmt, "comingSoonMaintenance")
      val _cursorIndexOfMaintenanceImageUrl: Int = getColumnIndexOrThrow(_stmt, "maintenanceImageUrl")
      val _cursorIndexOfTryOnWebUrl: Int = getColumnIndexOrThrow(_stmt, "tryOnWebUrl")
      val _cursorIndexOfEditorialRulesArticleId: Int = getColumnIndexOrThrow(_stmt, "editorialRulesArticleId")
      val _cursorIndexOfEditorialCarouselId: Int = getColumnIndexOrThrow(_stmt, "editorialCarouselId")
      val _cursorIndexOfUefaBaseUrl: Int = getColumnIndexOrThrow(_stmt, "uefaBaseUrl")
      val _cursorIndexOfMatchBuildUpPath: Int = getColumnIndexOrThrow(_stmt, "matchBuildUpPath")
      val _cursorIndexOfMatchLineUpPath: Int = getColumnIndexOrThrow(_stmt, "matchLineUpPath")
      val _cursorIndexOfStandingColumns: Int = getColumnIndexOrThrow(_stmt, "standingColumns")
      val _cursorIndexOfPrivateLeagueCompareButtonEnabled: Int = getColumnIndexOrThrow(_stmt, "privateLeagueCompareButtonEnabled")
      val _cursorIndexOfPublicLeagueCompareButtonEnabled: Int = getColumnIndexOrThrow(_stmt, "publicLeagueCompareButtonEnabled")
      val _cursorIndexOfMinMemberInDetailPrivateLeague: Int = getColumnIndexOrThrow(_stmt, "minMemberInDetailPrivateLeague")
      val _cursorIndexOfMaxMemberInDetailPrivateLeague: Int = getColumnIndexOrThrow(_stmt, "maxMemberInDetailPrivateLeague")
      val _cursorIndexOfOtherUserCompareStats: Int = getColumnIndexOrThrow(_stmt, "otherUserCompareStats")
      val _cursorIndexOfIsShowPrivateLeagueDetailPage: Int = getColumnIndexOrThrow(_stmt, "isShowPrivateLeagueDetailPage")
      val _cursorIndexOfPrivateLeagueDetailPage: Int = getColumnIndexOrThrow(_stmt, "privateLeagueDetailPage")
      val _cursorIndexOfMdStatCards: Int = getColumnIndexOrThrow(_stmt, "mdStatCards")
      val _cursorIndexOfOverallStatCards: Int = getColumnIndexOrThrow(_stmt, "overallStatCards")
      val _cursorIndexOfMdTrackingKey: Int = getColumnIndexOrThrow(_stmt, "mdTrackingKey")
      val _cursorIndexOfIsAllPrivateLeagueCollapsed: Int = getColumnIndexOrThrow(_stmt, "isAllPrivateLeagueCollapsed")
      val _cursorIndexOfLeagueShareGraphicUrl: Int = getColumnIndexOrThrow(_stmt, "leagueShareGraphicUrl")
      val _cursorIndexOfHakLeague: Int = getColumnIndexOrThrow(_stmt, "hakLeague")
      val _cursorIndexOfShowThisSeasonCardInPlayerPopup: Int = getColumnIndexOrThrow(_stmt, "showThisSeasonCardInPlayerPopup")
      val _cursorIndexOfLeagueNewJoineeMemberListUrl: Int = getColumnIndexOrThrow(_stmt, "leagueNewJoineeMemberListUrl")
      val _cursorIndexOfNewJoineeLeaguesUrl: Int = getColumnIndexOrThrow(_stmt, "newJoineeLeaguesUrl")
      val _cursorIndexOfPrivateLeagueStatsUrl: Int = getColumnIndexOrThrow(_stmt, "privateLeagueStatsUrl")
      val _cursorIndexOfUseDefaultShareLoadUrl: Int = getColumnIndexOrThrow(_stmt, "useDefaultShareLoadUrl")
      val _cursorIndexOfUseBusterForNewlyJoinedLeagueApi: Int = getColumnIndexOrThrow(_stmt, "useBusterForNewlyJoinedLeagueApi")
      val _cursorIndexOfLeagueAchievementPath: Int = getColumnIndexOrThrow(_stmt, "leagueAchievementPath")
      val _cursorIndexOfIsAchievementEnabled: Int = getColumnIndexOrThrow(_stmt, "isAchievementEnabled")
      val _cursorIndexOfOptimizeLeaderboardApiCallHit: Int = getColumnIndexOrThrow(_stmt, "optimizeLeaderboardApiCallHit")
      val _cursorIndexOfOptimizeBusterChanges: Int = getColumnIndexOrThrow(_stmt, "optimizeBusterChanges")
      val _cursorIndexOfIsHomeAwayTeamEnable: Int = getColumnIndexOrThrow(_stmt, "isHomeAwayTeamEnable")
      val _cursorIndexOfNewFormatArticleLinkVisible: Int = getColumnIndexOrThrow(_stmt, "newFormatArticleLinkVisible")
      val _cursorIndexOfNewFormatArticleIds: Int = getColumnIndexOrThrow(_stmt, "newFormatArticleIds")
      val _cursorIndexOfPotsColor: Int = getColumnIndexOrThrow(_stmt, "potsColor")
      val _cursorIndexOfPlayerPopupShowTBCFixture: Int = getColumnIndexOrThrow(_stmt, "playerPopupShowTBCFixture")
      val _cursorIndexOfUseClearUserLogicInInitGame: Int = getColumnIndexOrThrow(_stmt, "useClearUserLogicInInitGame")
      val _cursorIndexOfPlayerInfoFixturePotsVisible: Int = getColumnIndexOrThrow(_stmt, "playerInfoFixturePotsVisible")
      val _cursorIndexOfLeaderBoardPhaseLastMdId: Int = getColumnIndexOrThrow(_stmt, "leaderBoardPhaseLastMdId")
      val _cursorIndexOfPoRoundMDs: Int = getColumnIndexOrThrow(_stmt, "poRoundMDs")
      val _cursorIndexOfIdpArticleIdsAndroid: Int = getColumnIndexOrThrow(_stmt, "idpArticleIdsAndroid")
      val _cursorIndexOfSeasonRecapTutorial: Int = getColumnIndexOrThrow(_stmt, "seasonRecapTutorial")
      val _cursorIndexOfPlaceHolderPlayerJerseyImgUrl: Int = getColumnIndexOrThrow(_stmt, "placeHolderPlayerJerseyImgUrl")
      val _cursorIndexOfEnableEditorialCardAndroidUCL: Int = getColumnIndexOrThrow(_stmt, "enableEditorialCardAndroidUCL")
      val _cursorIndexOfPrivateLeagueCodes: Int = getColumnIndexOrThrow(_stmt, "privateLeagueCodes")
      // All lookups finish before the first value is read, so a missing column fails before any
      // converter runs.
      val _cursorIndexOfPrivateLeagueLeaderboardFilter: Int = getColumnIndexOrThrow(_stmt, "privateLeagueLeaderboardFilter")
      // isNull is checked before getLong because SQLite reads NULL as 0 through getLong; without
      // the check, an absent value would come back as 0. A present value is narrowed with toInt.
      val _tmpCompetitionClientId: Int? = if (_stmt.isNull(_cursorIndexOfCompetitionClientId)) null else _stmt.getLong(_cursorIndexOfCompetitionClientId).toInt()
      // A string is read only when the column is not NULL, so a stored NULL stays null.
      val _tmpENDPOINTTEAMIMAGE: String? = if (_stmt.isNull(_cursorIndexOfENDPOINTTEAMIMAGE)) null else _stmt.getText(_cursorIndexOfENDPOINTTEAMIMAGE)
      val _tmpFixturesUrl: String? = if (_stmt.isNull(_cursorIndexOfFixturesUrl)) null else _stmt.getText(_cursorIndexOfFixturesUrl)
      // The converter sees only non-NULL text. A NULL column skips the converter and gives null.
      val _tmpImgVersions: ImgVersionsEntity? = if (_stmt.isNull(_cursorIndexOfImgVersions)) null else __configTypeConverter.fromStringToImgVersions(_stmt.getText(_cursorIndexOfImgVersions))
      val _tmpTransUrl: String? = if (_stmt.isNull(_cursorIndexOfTransUrl)) null else _stmt.getText(_cursorIndexOfTransUrl)
      val _tmpTutorialCarousel: TutorialCarouselEntity? = if (_stmt.isNull(_cursorIndexOfTutorialCarousel)) null else __configTypeConverter.fromStringToTutorialCarousel(_stmt.getText(_cursorIndexOfTutorialCarousel))
      // Narrowing keeps the low 32 bits. A value written from an Int round-trips unchanged, while
      // a stored 4294967297 would read as 1.
      val _tmpTOURID: Int? = if (_stmt.isNull(_cursorIndexOfTOURID)) null else _stmt.getLong(_cursorIndexOfTOURID).toInt()
      val _tmpPopupStatsUrl: String? = if (_stmt.isNull(_cursorIndexOfPopupStatsUrl)) null else _stmt.getText(_cursorIndexOfPopupStatsUrl)
      val _tmpPlayerUrl: String? = if (_stmt.isNull(_cursorIndexOfPlayerUrl)) null else _stmt.getText(_cursorIndexOfPlayerUrl)
      val _tmpGkJerseyImgUrl: String? = if (_stmt.isNull(_cursorIndexOfGkJerseyImgUrl)) null else _stmt.getText(_cursorIndexOfGkJerseyImgUrl)
      val _tmpPlayerJerseyImgUrl: String? = if (_stmt.isNull(_cursorIndexOfPlayerJerseyImgUrl)) null else _stmt.getText(_cursorIndexOfPlayerJerseyImgUrl)
      val _tmpENDPOINTPLAYERIMAGE: String? = if (_stmt.isNull(_cursorIndexOfENDPOINTPLAYERIMAGE)) null else _stmt.getText(_cursorIndexOfENDPOINTPLAYERIMAGE)
      val _tmpENDPOINTPLAYERPOPUPIMAGE: String? = if (_stmt.isNull(_cursorIndexOfENDPOINTPLAYERPOPUPIMAGE)) null else _stmt.getText(_cursorIndexOfENDPOINTPLAYERPOPUPIMAGE)
      val _tmpConstraintsUrl: String? = if (_stmt.isNull(_cursorIndexOfConstraintsUrl)) null else _stmt.getText(_cursorIndexOfConstraintsUrl)
      val _tmpCompositionUrl: String? = if (_stmt.isNull(_cursorIndexOfCompositionUrl)) null else _stmt.getText(_cursorIndexOfCompositionUrl)
      // Both toggler columns are rebuilt with fromStringToTogglerValue, the read side of
      // fromTogglerValueToString.
      val _tmpTogglerValues: List<TogglerValueEntity>? = if (_stmt.isNull(_cursorIndexOfTogglerValues)) null else __configTypeConverter.fromStringToTogglerValue(_stmt.getText(_cursorIndexOfTogglerValues))
      val _tmpSubsTogglerValues: List<TogglerValueEntity>? = if (_stmt.isNull(_cursorIndexOfSubsTogglerValues)) null else __configTypeConverter.fromStringToTogglerValue(_stmt.getText(_cursorIndexOfSubsTogglerValues))
      val _tmpDefaultSortBy: String? = if (_stmt.isNull(_cursorIndexOfDefaultSortBy)) null else _stmt.getText(_cursorIndexOfDefaultSortBy)
      val _tmpSortByArr: List<String>? = if (_stmt.isNull(_cursorIndexOfSortByArr)) null else __configTypeConverter.fromStringToLS(_stmt.getText(_cursorIndexOfSortByArr))
      // fromStringToRecommendations rebuilds the recommendation list; NULL skips both the
      // converter and its lazy lookup.
      val _tmpRecommendation: List<RecommendationEntity>? = if (_stmt.isNull(_cursorIndexOfRecommendation)) null else __constraintsTypeConverter.fromStringToRecommendations(_stmt.getText(_cursorIndexOfRecommendation))
      val _tmpTeamsUrl: String? = if (_stmt.isNull(_cursorIndexOfTeamsUrl)) null else _stmt.getText(_cursorIndexOfTeamsUrl)
      val _tmpLoginUrl: String? = if (_stmt.isNull(_cursorIndexOfLoginUrl)) null else _stmt.getText(_cursorIndexOfLoginUrl)
      val _tmpGameplayBaseUrl: String? = if (_stmt.isNull(_cursorIndexOfGameplayBaseUrl)) null else _stmt.getText(_cursorIndexOfGameplayBaseUrl)
      val _tmpGameplayUserBaseUrl: String? = if (_stmt.isNull(_cursorIndexOfGameplayUserBaseUrl)) null else _stmt.getText(_cursorIndexOfGameplayUserBaseUrl)
      val _tmpPlatformIdIos: Int? = if (_stmt.isNull(_cursorIndexOfPlatformIdIos)) null else _stmt.getLong(_cursorIndexOfPlatformIdIos).toInt()
      val _tmpPlatformIdAndroid: Int? = if (_stmt.isNull(_cursorIndexOfPlatformIdAndroid)) null else _stmt.getLong(_cursorIndexOfPlatformIdAndroid).toInt()
      val _tmpMaxFormationCompId: Int? = if (_stmt.isNull(_cursorIndexOfMaxFormationCompId)) null else _stmt.getLong(_cursorIndexOfMaxFormationCompId).toInt()
      val _tmpMixedUrl: String? = if (_stmt.isNull(_cursorIndexOfMixedUrl)) null else _stmt.getText(_cursorIndexOfMixedUrl)
      val _tmpHeartbeatInterval: Int? = if (_stmt.isNull(_cursorIndexOfHeartbeatInterval)) null else _stmt.getLong(_cursorIndexOfHeartbeatInterval).toInt()
      val _tmpMatchScoring: String? = if (_stmt.isNull(_cursorIndexOfMatchScoring)) null else _stmt.getText(_cursorIndexOfMatchScoring)
      val _tmpGamercardUrl: String? = if (_stmt.isNull(_cursorIndexOfGamercardUrl)) null else _stmt.getText(_cursorIndexOfGamercardUrl)
      val _tmpValidateTeamNameUrl: String? = if (_stmt.isNull(_cursorIndexOfValidateTeamNameUrl)) null else _stmt.getText(_cursorIndexOfValidateTeamNameUrl)
      val _tmpLeaguesBaseUrl: String? = if (_stmt.isNull(_cursorIndexOfLeaguesBaseUrl)) null else _stmt.getText(_cursorIndexOfLeaguesBaseUrl)
      val _tmpPlayerScoring: String? = if (_stmt.isNull(_cursorIndexOfPlayerScoring)) null else _stmt.getText(_cursorIndexOfPlayerScoring)
      val _tmpPrivateLeague: String? = if (_stmt.isNull(_cursorIndexOfPrivateLeague)) null else _stmt.getText(_cursorIndexOfPrivateLeague)
      val _tmpPublicLeague: String? = if (_stmt.isNull(_cursorIndexOfPublicLeague)) null else _stmt.getText(_cursorIndexOfPublicLeague)
      // homeCards is rebuilt by fromStringToHomeCards.
      val _tmpHomeCards: HomeCardsEntity? = if (_stmt.isNull(_cursorIndexOfHomeCards)) null else __configTypeConverter.fromStringToHomeCards(_stmt.getText(_cursorIndexOfHomeCards))
      val _tmpMatchDetailsUrl: String? = if (_stmt.isNull(_cursorIndexOfMatchDetailsUrl)) null else _stmt.getText(_cursorIndexOfMatchDetailsUrl)
      val _tmpLeaderboardBaseUrl: String? = if (_stmt.isNull(_cursorIndexOfLeaderboardBaseUrl)) null else _stmt.getText(_cursorIndexOfLeaderboardBaseUrl)
      val _tmpPublicOverallSelf: String? = if (_stmt.isNull(_cursorIndexOfPublicOverallSelf)) null else _stmt.getText(_cursorIndexOfPublicOverallSelf)
      val _tmpPublicOverallRank: String? = if (_stmt.isNull(_cursorIndexOfPublicOverallRank)) null else _stmt.getText(_cursorIndexOfPublicOverallRank)
      val _tmpPublicCountrySelf: String? = if (_stmt.isNull(_cursorIndexOfPublicCountrySelf)) null else _stmt.getText(_cursorIndexOfPublicCountrySelf)
      val _tmpPublicCountryRank: String? = if (_stmt.isNull(_cursorIndexOfPublicCountryRank)) null else _stmt.getText(_cursorIndexOfPublicCountryRank)
      val _tmpPublicClubSelf: String? = if (_stmt.isNull(_cursorIndexOfPublicClubSelf)) null else _stmt.getText(_cursorIndexOfPublicClubSelf)
      val _tmpPublicClubRank: String? = if (_stmt.isNull(_cursorIndexOfPublicClubRank)) null else _stmt.getText(_cursorIndexOfPublicClubRank)
      val _tmpPublicKnockoutSelf: String? = if (_stmt.isNull(_cursorIndexOfPublicKnockoutSelf)) null else _stmt.getText(_cursorIndexOfPublicKnockoutSelf)
      val _tmpPublicKnockoutRank: String? = if (_stmt.isNull(_cursorIndexOfPublicKnockoutRank)) null else _stmt.getText(_cursorIndexOfPublicKnockoutRank)
      // offset is read like every Int column; a NULL yields null.
      val _tmpOffset: Int? = if (_stmt.isNull(_cursorIndexOfOffset)) null else _stmt.getLong(_cursorIndexOfOffset).toInt()
      // fromStringToPostErrorStatusList yields the single PostErrorStatusEntity field.
      val _tmpPostErrorStatusEntity: PostErrorStatusEntity? = if (_stmt.isNull(_cursorIndexOfPostErrorStatusEntity)) null else __configTypeConverter.fromStringToPostErrorStatusList(_stmt.getText(_cursorIndexOfPostErrorStatusEntity))
      val _tmpDismissibleCards: List<DismissibleCardE>? = if (_stmt.isNull(_cursorIndexOfDismissibleCards)) null else __configTypeConverter.fromStringToDismissibleCard(_stmt.getText(_cursorIndexOfDismissibleCards))
      val _tmpMinJoinLength: Int? = if (_stmt.isNull(_cursorIndexOfMinJoinLength)) null else _stmt.getLong(_cursorIndexOfMinJoinLength).toInt()
      val _tmpLeagueBaseUrl: String? = if (_stmt.isNull(_cursorIndexOfLeagueBaseUrl)) null else _stmt.getText(_cursorIndexOfLeagueBaseUrl)
      val _tmpKnockoutMDID: Int? = if (_stmt.isNull(_cursorIndexOfKnockoutMDID)) null else _stmt.getLong(_cursorIndexOfKnockoutMDID).toInt()
      val _tmpLeagueReactivate: String? = if (_stmt.isNull(_cursorIndexOfLeagueReactivate)) null else _stmt.getText(_cursorIndexOfLeagueReactivate)
      val _tmpPrevSeasonDelete: String? = if (_stmt.isNull(_cursorIndexOfPrevSeasonDelete)) null else _stmt.getText(_cursorIndexOfPrevSeasonDelete)
      val _tmpReJoinLeague: String? = if (_stmt.isNull(_cursorIndexOfReJoinLeague)) null else _stmt.getText(_cursorIndexOfReJoinLeague)
      val _tmpPrevSeasonMemberDelete: String? = if (_stmt.isNull(_cursorIndexOfPrevSeasonMemberDelete)) null else _stmt.getText(_cursorIndexOfPrevSeasonMemberDelete)
      val _tmpImageBaseUrl: String? = if (_stmt.isNull(_cursorIndexOfImageBaseUrl)) null else _stmt.getText(_cursorIndexOfImageBaseUrl)
      // howToScore is rebuilt via fromStringToHowToScore.
      val _tmpHowToScore: HowToScoreE? = if (_stmt.isNull(_cursorIndexOfHowToScore)) null else __configTypeConverter.fromStringToHowToScore(_stmt.getText(_cursorIndexOfHowToScore))
      val _tmpGoalTimeoutSec: Int? = if (_stmt.isNull(_cursorIndexOfGoalTimeoutSec)) null else _stmt.getLong(_cursorIndexOfGoalTimeoutSec).toInt()
      val _tmpStatsKeys: List<String>? = if (_stmt.isNull(_cursorIndexOfStatsKeys)) null else __configTypeConverter.fromStringToLS(_stmt.getText(_cursorIndexOfStatsKeys))
      val _tmpSubsDefaultToggler: Int? = if (_stmt.isNull(_cursorIndexOfSubsDefaultToggler)) null else _stmt.getLong(_cursorIndexOfSubsDefaultToggler).toInt()
      val _tmpPickYourPlayersDefaultToggler: Int? = if (_stmt.isNull(_cursorIndexOfPickYourPlayersDefaultToggler)) null else _stmt.getLong(_cursorIndexOfPickYourPlayersDefaultToggler).toInt()
      val _tmpPickYourStartingElevenDefaultToggler: Int? = if (_stmt.isNull(_cursorIndexOfPickYourStartingElevenDefaultToggler)) null else _stmt.getLong(_cursorIndexOfPickYourStartingElevenDefaultToggler).toInt()
      val _tmpPickYourCaptainDefaultToggler: Int? = if (_stmt.isNull(_cursorIndexOfPickYourCaptainDefaultToggler)) null else _stmt.getLong(_cursorIndexOfPickYourCaptainDefaultToggler).toInt()
      val _tmpTransferDefaultToggler: Int? = if (_stmt.isNull(_cursorIndexOfTransferDefaultToggler)) null else _stmt.getLong(_cursorIndexOfTransferDefaultToggler).toInt()
      val _tmpSettingBaseUrl: String? = if (_stmt.isNull(_cursorIndexOfSettingBaseUrl)) null else _stmt.getText(_cursorIndexOfSettingBaseUrl)
      val _tmpTeamNameUpdateUrl: String? = if (_stmt.isNull(_cursorIndexOfTeamNameUpdateUrl)) null else _stmt.getText(_cursorIndexOfTeamNameUpdateUrl)
      // Every Map<String, String> column reads back through fromStringToMap.
      val _tmpAdBanner: Map<String, String>? = if (_stmt.isNull(_cursorIndexOfAdBanner)) null else __configTypeConverter.fromStringToMap(_stmt.getText(_cursorIndexOfAdBanner))
      val _tmpPitchSponsorImageUrl: String? = if (_stmt.isNull(_cursorIndexOfPitchSponsorImageUrl)) null else _stmt.getText(_cursorIndexOfPitchSponsorImageUrl)
      val _tmpFetchTeamsUrl: String? = if (_stmt.isNull(_cursorIndexOfFetchTeamsUrl)) null else _stmt.getText(_cursorIndexOfFetchTeamsUrl)
      // The three nested maps read back through fromStringToMapOfMap.
      val _tmpTrackConstant: Map<String, Map<String, String>>? = if (_stmt.isNull(_cursorIndexOfTrackConstant)) null else __configTypeConverter.fromStringToMapOfMap(_stmt.getText(_cursorIndexOfTrackConstant))
      val _tmpTrackingKeys: Map<String, Map<String, String>>? = if (_stmt.isNull(_cursorIndexOfTrackingKeys)) null else __configTypeConverter.fromStringToMapOfMap(_stmt.getText(_cursorIndexOfTrackingKeys))
      val _tmpCardConstants: Map<String, Map<String, String>>? = if (_stmt.isNull(_cursorIndexOfCardConstants)) null else __configTypeConverter.fromStringToMapOfMap(_stmt.getText(_cursorIndexOfCardConstants))
      val _tmpBrand: String? = if (_stmt.isNull(_cursorIndexOfBrand)) null else _stmt.getText(_cursorIndexOfBrand)
      val _tmpList: String? = if (_stmt.isNull(_cursorIndexOfList)) null else _stmt.getText(_cursorIndexOfList)
      val _tmpIndex: Int? = if (_stmt.isNull(_cursorIndexOfIndex)) null else _stmt.getLong(_cursorIndexOfIndex).toInt()
      val _tmpRulesArticleIds: Map<String, String>? = if (_stmt.isNull(_cursorIndexOfRulesArticleIds)) null else __configTypeConverter.fromStringToMap(_stmt.getText(_cursorIndexOfRulesArticleIds))
      val _tmpRulesUrl: String? = if (_stmt.isNull(_cursorIndexOfRulesUrl)) null else _stmt.getText(_cursorIndexOfRulesUrl)
      // Both transfer filter lists are rebuilt by fromTransferFilterColListToString, the
      // counterpart of the converter used in bind.
      val _tmpTransferFilterColumn: List<TransferFilterColumnE>? = if (_stmt.isNull(_cursorIndexOfTransferFilterColumn)) null else __configTypeConverter.fromTransferFilterColListToString(_stmt.getText(_cursorIndexOfTransferFilterColumn))
      val _tmpPreTourTransferFilterColumn: List<TransferFilterColumnE>? = if (_stmt.isNull(_cursorIndexOfPreTourTransferFilterColumn)) null else __configTypeConverter.fromTransferFilterColListToString(_stmt.getText(_cursorIndexOfPreTourTransferFilterColumn))
      // showPlayerKitsMsg is read as a number, not a flag, so a stored 2 stays 2.
      val _tmpShowPlayerKitsMsg: Int? = if (_stmt.isNull(_cursorIndexOfShowPlayerKitsMsg)) null else _stmt.getLong(_cursorIndexOfShowPlayerKitsMsg).toInt()
      val _tmpUclRedirectUrl: String? = if (_stmt.isNull(_cursorIndexOfUclRedirectUrl)) null else _stmt.getText(_cursorIndexOfUclRedirectUrl)
      // Booleans compare the narrowed number with 0: 1 gives true, 0 gives false, and any other
      // nonzero value, such as 2, also gives true.
      val _tmpShowShareTeam: Boolean? = if (_stmt.isNull(_cursorIndexOfShowShareTeam)) null else _stmt.getLong(_cursorIndexOfShowShareTeam).toInt() != 0
      val _tmpNewOnboardFlowAndroid: Boolean? = if (_stmt.isNull(_cursorIndexOfNewOnboardFlowAndroid)) null else _stmt.getLong(_cursorIndexOfNewOnboardFlowAndroid).toInt() != 0
      val _tmpShareTeamUrl: String? = if (_stmt.isNull(_cursorIndexOfShareTeamUrl)) null else _stmt.getText(_cursorIndexOfShareTeamUrl)
      // shareDefaultAspectRatio comes back as text; readConfig does not turn it into a
      // ShareGraphicAspectRatio.
      val _tmpShareDefaultAspectRatio: String? = if (_stmt.isNull(_cursorIndexOfShareDefaultAspectRatio)) null else _stmt.getText(_cursorIndexOfShareDefaultAspectRatio)
      // Matchday lists come back through the constraints converter's fromStringToMatchDayList.
      val _tmpUnlimitedTransferMDs: List<Int>? = if (_stmt.isNull(_cursorIndexOfUnlimitedTransferMDs)) null else __constraintsTypeConverter.fromStringToMatchDayList(_stmt.getText(_cursorIndexOfUnlimitedTransferMDs))
      val _tmpMaintenance: List<MaintenanceE>? = if (_stmt.isNull(_cursorIndexOfMaintenance)) null else __configTypeConverter.fromStringToMaintenance(_stmt.getText(_cursorIndexOfMaintenance))
      val _tmpFeedUrl: String? = if (_stmt.isNull(_cursorIndexOfFeedUrl)) null else _stmt.getText(_cursorIndexOfFeedUrl)
      val _tmpDomesticFormUrl: String? = if (_stmt.isNull(_cursorIndexOfDomesticFormUrl)) null else _stmt.getText(_cursorIndexOfDomesticFormUrl)
      val _tmpPartners: String? = if (_stmt.isNull(_cursorIndexOfPartners)) null else _stmt.getText(_cursorIndexOfPartners)
      val _tmpDomesticArticleUrl: String? = if (_stmt.isNull(_cursorIndexOfDomesticArticleUrl)) null else _stmt.getText(_cursorIndexOfDomesticArticleUrl)
      val _tmpTopScorerUrl: String? = if (_stmt.isNull(_cursorIndexOfTopScorerUrl)) null else _stmt.getText(_cursorIndexOfTopScorerUrl)
      val _tmpEotStatsCards: List<String>? = if (_stmt.isNull(_cursorIndexOfEotStatsCards)) null else __configTypeConverter.fromStringToLS(_stmt.getText(_cursorIndexOfEotStatsCards))
      val _tmpShowDomesticFormInPlayer: Boolean? = if (_stmt.isNull(_cursorIndexOfShowDomesticFormInPlayer)) null else _stmt.getLong(_cursorIndexOfShowDomesticFormInPlayer).toInt() != 0
      val _tmpPlayerOfTheMatchURL: String? = if (_stmt.isNull(_cursorIndexOfPlayerOfTheMatchURL)) null else _stmt.getText(_cursorIndexOfPlayerOfTheMatchURL)
      val _tmpFilterTogglerDefault: Int? = if (_stmt.isNull(_cursorIndexOfFilterTogglerDefault)) null else _stmt.getLong(_cursorIndexOfFilterTogglerDefault).toInt()
      // filterTogglerValues is rebuilt via fromStringToFilterToggleList.
      val _tmpFilterTogglerValues: List<FilterToggleE>? = if (_stmt.isNull(_cursorIndexOfFilterTogglerValues)) null else __configTypeConverter.fromStringToFilterToggleList(_stmt.getText(_cursorIndexOfFilterTogglerValues))
      val _tmpMatchBuildUpUrl: String? = if (_stmt.isNull(_cursorIndexOfMatchBuildUpUrl)) null else _stmt.getText(_cursorIndexOfMatchBuildUpUrl)
      val _tmpMatchLineUpUrl: String? = if (_stmt.isNull(_cursorIndexOfMatchLineUpUrl)) null else _stmt.getText(_cursorIndexOfMatchLineUpUrl)
      val _tmpShowAggregateOrPenalty: Boolean? = if (_stmt.isNull(_cursorIndexOfShowAggregateOrPenalty)) null else _stmt.getLong(_cursorIndexOfShowAggregateOrPenalty).toInt() != 0
      val _tmpShowMyTeamFilterPopup: Boolean? = if (_stmt.isNull(_cursorIndexOfShowMyTeamFilterPopup)) null else _stmt.getLong(_cursorIndexOfShowMyTeamFilterPopup).toInt() != 0
      // id has no isNull check, matching its non-null field; a NULL stored there would read as 0.
      val _tmpId: Int = _stmt.getLong(_cursorIndexOfId).toInt()
      // eotSlider is rebuilt via fromStringToEotSlider.
      val _tmpEotSlider: List<EotSliderE>? = if (_stmt.isNull(_cursorIndexOfEotSlider)) null else __configTypeConverter.fromStringToEotSlider(_stmt.getText(_cursorIndexOfEotSlider))
      val _tmpDreamTeamImg: String? = if (_stmt.isNull(_cursorIndexOfDreamTeamImg)) null else _stmt.getText(_cursorIndexOfDreamTeamImg)
      val _tmpEosImageId: Int? = if (_stmt.isNull(_cursorIndexOfEosImageId)) null else _stmt.getLong(_cursorIndexOfEosImageId).toInt()
      val _tmpPage1loadMoreCount: Int? = if (_stmt.isNull(_cursorIndexOfPage1loadMoreCount)) null else _stmt.getLong(_cursorIndexOfPage1loadMoreCount).toInt()
      val _tmpPage2loadMoreCount: Int? = if (_stmt.isNull(_cursorIndexOfPage2loadMoreCount)) null else _stmt.getLong(_cursorIndexOfPage2loadMoreCount).toInt()
      val _tmpLoadMoreCountSetting: Int? = if (_stmt.isNull(_cursorIndexOfLoadMoreCountSetting)) null else _stmt.getLong(_cursorIndexOfLoadMoreCountSetting).toInt()
      val _tmpShowDreamTeam: Boolean? = if (_stmt.isNull(_cursorIndexOfShowDreamTeam)) null else _stmt.getLong(_cursorIndexOfShowDreamTeam).toInt() != 0
      val _tmpEotHeaderImg: String? = if (_stmt.isNull(_cursorIndexOfEotHeaderImg)) null else _stmt.getText(_cursorIndexOfEotHeaderImg)
      // seasonStatsTracking is rebuilt as a map of SeasonStatsTrackingE by
      // fromStringToSeasonStatsTracking.
      val _tmpSeasonStatsTracking: Map<String, SeasonStatsTrackingE>? = if (_stmt.isNull(_cursorIndexOfSeasonStatsTracking)) null else __configTypeConverter.fromStringToSeasonStatsTracking(_stmt.getText(_cursorIndexOfSeasonStatsTracking))
      // maintenanceAndroid is rebuilt via fromStringToMaintenanceAndroid.
      val _tmpMaintenanceAndroid: MaintenanceAndroidE? = if (_stmt.isNull(_cursorIndexOfMaintenanceAndroid)) null else __configTypeConverter.fromStringToMaintenanceAndroid(_stmt.getText(_cursorIndexOfMaintenanceAndroid))
      val _tmpComingSoonMaintenance: Boolean? = if (_stmt.isNull(_cursorIndexOfComingSoonMaintenance)) null else _stmt.getLong(_cursorIndexOfComingSoonMaintenance).toInt() != 0
      val _tmpMaintenanceImageUrl: String? = if (_stmt.isNull(_cursorIndexOfMaintenanceImageUrl)) null else _stmt.getText(_cursorIndexOfMaintenanceImageUrl)
      val _tmpTryOnWebUrl: String? = if (_stmt.isNull(_cursorIndexOfTryOnWebUrl)) null else _stmt.getText(_cursorIndexOfTryOnWebUrl)
      val _tmpEditorialRulesArticleId: String? = if (_stmt.isNull(_cursorIndexOfEditorialRulesArticleId)) null else _stmt.getText(_cursorIndexOfEditorialRulesArticleId)
      val _tmpEditorialCarouselId: String? = if (_stmt.isNull(_cursorIndexOfEditorialCarouselId)) null else _stmt.getText(_cursorIndexOfEditorialCarouselId)
      val _tmpUefaBaseUrl: Map<String, String>? = if (_stmt.isNull(_cursorIndexOfUefaBaseUrl)) null else __configTypeConverter.fromStringToMap(_stmt.getText(_cursorIndexOfUefaBaseUrl))
      val _tmpMatchBuildUpPath: String? = if (_stmt.isNull(_cursorIndexOfMatchBuildUpPath)) null else _stmt.getText(_cursorIndexOfMatchBuildUpPath)
      val _tmpMatchLineUpPath: String? = if (_stmt.isNull(_cursorIndexOfMatchLineUpPath)) null else _stmt.getText(_cursorIndexOfMatchLineUpPath)
      // standingColumns is rebuilt via fromStringToStandingColumns.
      val _tmpStandingColumns: StandingColumnsE? = if (_stmt.isNull(_cursorIndexOfStandingColumns)) null else __configTypeConverter.fromStringToStandingColumns(_stmt.getText(_cursorIndexOfStandingColumns))
      val _tmpPrivateLeagueCompareButtonEnabled: Boolean? = if (_stmt.isNull(_cursorIndexOfPrivateLeagueCompareButtonEnabled)) null else _stmt.getLong(_cursorIndexOfPrivateLeagueCompareButtonEnabled).toInt() != 0
      val _tmpPublicLeagueCompareButtonEnabled: Boolean? = if (_stmt.isNull(_cursorIndexOfPublicLeagueCompareButtonEnabled)) null else _stmt.getLong(_cursorIndexOfPublicLeagueCompareButtonEnabled).toInt() != 0
      // The min and max member counts are read as separate nullable Ints.
      val _tmpMinMemberInDetailPrivateLeague: Int? = if (_stmt.isNull(_cursorIndexOfMinMemberInDetailPrivateLeague)) null else _stmt.getLong(_cursorIndexOfMinMemberInDetailPrivateLeague).toInt()
      val _tmpMaxMemberInDetailPrivateLeague: Int? = if (_stmt.isNull(_cursorIndexOfMaxMemberInDetailPrivateLeague)) null else _stmt.getLong(_cursorIndexOfMaxMemberInDetailPrivateLeague).toInt()
      // fromStringToOtherUserCompareStats rebuilds the map of string lists.
      val _tmpOtherUserCompareStats: Map<String, List<String>>? = if (_stmt.isNull(_cursorIndexOfOtherUserCompareStats)) null else __configTypeConverter.fromStringToOtherUserCompareStats(_stmt.getText(_cursorIndexOfOtherUserCompareStats))
      val _tmpIsShowPrivateLeagueDetailPage: Boolean? = if (_stmt.isNull(_cursorIndexOfIsShowPrivateLeagueDetailPage)) null else _stmt.getLong(_cursorIndexOfIsShowPrivateLeagueDetailPage).toInt() != 0
      val _tmpPrivateLeagueDetailPage: List<String>? = if (_stmt.isNull(_cursorIndexOfPrivateLeagueDetailPage)) null else __configTypeConverter.fromStringToLS(_stmt.getText(_cursorIndexOfPrivateLeagueDetailPage))
      val _tmpMdStatCards: List<String>? = if (_stmt.isNull(_cursorIndexOfMdStatCards)) null else __configTypeConverter.fromStringToLS(_stmt.getText(_cursorIndexOfMdStatCards))
      val _tmpOverallStatCards: List<String>? = if (_stmt.isNull(_cursorIndexOfOverallStatCards)) null else __configTypeConverter.fromStringToLS(_stmt.getText(_cursorIndexOfOverallStatCards))
      val _tmpMdTrackingKey: Map<String, String>? = if (_stmt.isNull(_cursorIndexOfMdTrackingKey)) null else __configTypeConverter.fromStringToMap(_stmt.getText(_cursorIndexOfMdTrackingKey))
      val _tmpIsAllPrivateLeagueCollapsed: Boolean? = if (_stmt.isNull(_cursorIndexOfIsAllPrivateLeagueCollapsed)) null else _stmt.getLong(_cursorIndexOfIsAllPrivateLeagueCollapsed).toInt() != 0
      val _tmpLeagueShareGraphicUrl: String? = if (_stmt.isNull(_cursorIndexOfLeagueShareGraphicUrl)) null else _stmt.getText(_cursorIndexOfLeagueShareGraphicUrl)
      val _tmpHakLeague: String? = if (_stmt.isNull(_cursorIndexOfHakLeague)) null else _stmt.getText(_cursorIndexOfHakLeague)
      val _tmpShowThisSeasonCardInPlayerPopup: Boolean? = if (_stmt.isNull(_cursorIndexOfShowThisSeasonCardInPlayerPopup)) null else _stmt.getLong(_cursorIndexOfShowThisSeasonCardInPlayerPopup).toInt() != 0
      val _tmpLeagueNewJoineeMemberListUrl: String? = if (_stmt.isNull(_cursorIndexOfLeagueNewJoineeMemberListUrl)) null else _stmt.getText(_cursorIndexOfLeagueNewJoineeMemberListUrl)
      val _tmpNewJoineeLeaguesUrl: String? = if (_stmt.isNull(_cursorIndexOfNewJoineeLeaguesUrl)) null else _stmt.getText(_cursorIndexOfNewJoineeLeaguesUrl)
      val _tmpPrivateLeagueStatsUrl: String? = if (_stmt.isNull(_cursorIndexOfPrivateLeagueStatsUrl)) null else _stmt.getText(_cursorIndexOfPrivateLeagueStatsUrl)
      val _tmpUseDefaultShareLoadUrl: Boolean? = if (_stmt.isNull(_cursorIndexOfUseDefaultShareLoadUrl)) null else _stmt.getLong(_cursorIndexOfUseDefaultShareLoadUrl).toInt() != 0
      val _tmpUseBusterForNewlyJoinedLeagueApi: Boolean? = if (_stmt.isNull(_cursorIndexOfUseBusterForNewlyJoinedLeagueApi)) null else _stmt.getLong(_cursorIndexOfUseBusterForNewlyJoinedLeagueApi).toInt() != 0
      val _tmpLeagueAchievementPath: String? = if (_stmt.isNull(_cursorIndexOfLeagueAchievementPath)) null else _stmt.getText(_cursorIndexOfLeagueAchievementPath)
      val _tmpIsAchievementEnabled: Boolean? = if (_stmt.isNull(_cursorIndexOfIsAchievementEnabled)) null else _stmt.getLong(_cursorIndexOfIsAchievementEnabled).toInt() != 0
      val _tmpOptimizeLeaderboardApiCallHit: Boolean? = if (_stmt.isNull(_cursorIndexOfOptimizeLeaderboardApiCallHit)) null else _stmt.getLong(_cursorIndexOfOptimizeLeaderboardApiCallHit).toInt() != 0
      val _tmpOptimizeBusterChanges: Boolean? = if (_stmt.isNull(_cursorIndexOfOptimizeBusterChanges)) null else _stmt.getLong(_cursorIndexOfOptimizeBusterChanges).toInt() != 0
      val _tmpIsHomeAwayTeamEnable: Boolean? = if (_stmt.isNull(_cursorIndexOfIsHomeAwayTeamEnable)) null else _stmt.getLong(_cursorIndexOfIsHomeAwayTeamEnable).toInt() != 0
      val _tmpNewFormatArticleLinkVisible: Boolean? = if (_stmt.isNull(_cursorIndexOfNewFormatArticleLinkVisible)) null else _stmt.getLong(_cursorIndexOfNewFormatArticleLinkVisible).toInt() != 0
      val _tmpNewFormatArticleIds: Map<String, String>? = if (_stmt.isNull(_cursorIndexOfNewFormatArticleIds)) null else __configTypeConverter.fromStringToMap(_stmt.getText(_cursorIndexOfNewFormatArticleIds))
      val _tmpPotsColor: Map<String, String>? = if (_stmt.isNull(_cursorIndexOfPotsColor)) null else __configTypeConverter.fromStringToMap(_stmt.getText(_cursorIndexOfPotsColor))
      // The Boolean map reads back through fromStringToBooleanMap, unlike the single flags, which
      // are stored as numbers.
      val _tmpPlayerPopupShowTBCFixture: Map<String, Boolean>? = if (_stmt.isNull(_cursorIndexOfPlayerPopupShowTBCFixture)) null else __configTypeConverter.fromStringToBooleanMap(_stmt.getText(_cursorIndexOfPlayerPopupShowTBCFixture))
      val _tmpUseClearUserLogicInInitGame: Boolean? = if (_stmt.isNull(_cursorIndexOfUseClearUserLogicInInitGame)) null else _stmt.getLong(_cursorIndexOfUseClearUserLogicInInitGame).toInt() != 0
      val _tmpPlayerInfoFixturePotsVisible: Boolean? = if (_stmt.isNull(_cursorIndexOfPlayerInfoFixturePotsVisible)) null else _stmt.getLong(_cursorIndexOfPlayerInfoFixturePotsVisible).toInt() != 0
      // leaderBoardPhaseLastMdId is read as a nullable Int.
      val _tmpLeaderBoardPhaseLastMdId: Int? = if (_stmt.isNull(_cursorIndexOfLeaderBoardPhaseLastMdId)) null else _stmt.getLong(_cursorIndexOfLeaderBoardPhaseLastMdId).toInt()
      val _tmpPoRoundMDs: List<Int>? = if (_stmt.isNull(_cursorIndexOfPoRoundMDs)) null else __constraintsTypeConverter.fromStringToMatchDayList(_stmt.getText(_cursorIndexOfPoRoundMDs))
      val _tmpIdpArticleIdsAndroid: String? = if (_stmt.isNull(_cursorIndexOfIdpArticleIdsAndroid)) null else _stmt.getText(_cursorIndexOfIdpArticleIdsAndroid)
      // seasonRecapTutorial comes back through fromStringToSeasonRecapTutorialColumns.
      val _tmpSeasonRecapTutorial: SeasonRecapTutorial? = if (_stmt.isNull(_cursorIndexOfSeasonRecapTutorial)) null else __configTypeConverter.fromStringToSeasonRecapTutorialColumns(_stmt.getText(_cursorIndexOfSeasonRecapTutorial))
      val _tmpPlaceHolderPlayerJerseyImgUrl: String? = if (_stmt.isNull(_cursorIndexOfPlaceHolderPlayerJerseyImgUrl)) null else _stmt.getText(_cursorIndexOfPlaceHolderPlayerJerseyImgUrl)
      val _tmpEnableEditorialCardAndroidUCL: Boolean? = if (_stmt.isNull(_cursorIndexOfEnableEditorialCardAndroidUCL)) null else _stmt.getLong(_cursorIndexOfEnableEditorialCardAndroidUCL).toInt() != 0
      // privateLeagueCodes is rebuilt through fromStringToLS.
      val _tmpPrivateLeagueCodes: List<String>? = if (_stmt.isNull(_cursorIndexOfPrivateLeagueCodes)) null else __configTypeConverter.fromStringToLS(_stmt.getText(_cursorIndexOfPrivateLeagueCodes))
      // The last column. If its converter throws, the exception leaves readConfig, and the
      // caller's finally still closes the statement.
      val _tmpPrivateLeagueLeaderboardFilter: Map<String, PrivateLeagueLeaderboardE>? = if (_stmt.isNull(_cursorIndexOfPrivateLeagueLeaderboardFilter)) null else __configTypeConverter.fromStringToSeasonPrivateLeagueLeaderboard(_stmt.getText(_cursorIndexOfPrivateLeagueLeaderboardFilter))
    // Named arguments tie each value to its field, so the entity constructor's parameter order
    // need not match the column order.
    return ConfigEntity(
        competitionClientId = _tmpCompetitionClientId,
        eNDPOINTTEAMIMAGE = _tmpENDPOINTTEAMIMAGE,
        fixturesUrl = _tmpFixturesUrl,
        imgVersions = _tmpImgVersions,
        transUrl = _tmpTransUrl,
        tutorialCarousel = _tmpTutorialCarousel,
        tOURID = _tmpTOURID,
        popupStatsUrl = _tmpPopupStatsUrl,
        playerUrl = _tmpPlayerUrl,
        gkJerseyImgUrl = _tmpGkJerseyImgUrl,
        playerJerseyImgUrl = _tmpPlayerJerseyImgUrl,
        eNDPOINTPLAYERIMAGE = _tmpENDPOINTPLAYERIMAGE,
        eNDPOINTPLAYERPOPUPIMAGE = _tmpENDPOINTPLAYERPOPUPIMAGE,
        constraintsUrl = _tmpConstraintsUrl,
        compositionUrl = _tmpCompositionUrl,
        togglerValues = _tmpTogglerValues,
        subsTogglerValues = _tmpSubsTogglerValues,
        defaultSortBy = _tmpDefaultSortBy,
        sortByArr = _tmpSortByArr,
        recommendation = _tmpRecommendation,
        teamsUrl = _tmpTeamsUrl,
        loginUrl = _tmpLoginUrl,
        gameplayBaseUrl = _tmpGameplayBaseUrl,
        gameplayUserBaseUrl = _tmpGameplayUserBaseUrl,
        platformIdIos = _tmpPlatformIdIos,
        platformIdAndroid = _tmpPlatformIdAndroid,
        maxFormationCompId = _tmpMaxFormationCompId,
        mixedUrl = _tmpMixedUrl,
        heartbeatInterval = _tmpHeartbeatInterval,
        matchScoring = _tmpMatchScoring,
        gamercardUrl = _tmpGamercardUrl,
        validateTeamNameUrl = _tmpValidateTeamNameUrl,
        leaguesBaseUrl = _tmpLeaguesBaseUrl,
        playerScoring = _tmpPlayerScoring,
        privateLeague = _tmpPrivateLeague,
        publicLeague = _tmpPublicLeague,
        homeCards = _tmpHomeCards,
        matchDetailsUrl = _tmpMatchDetailsUrl,
        leaderboardBaseUrl = _tmpLeaderboardBaseUrl,
        publicOverallSelf = _tmpPublicOverallSelf,
        publicOverallRank = _tmpPublicOverallRank,
        publicCountrySelf = _tmpPublicCountrySelf,
        publicCountryRank = _tmpPublicCountryRank,
        publicClubSelf = _tmpPublicClubSelf,
        publicClubRank = _tmpPublicClubRank,
        publicKnockoutSelf = _tmpPublicKnockoutSelf,
        publicKnockoutRank = _tmpPublicKnockoutRank,
        offset = _tmpOffset,
        postErrorStatusEntity = _tmpPostErrorStatusEntity,
        dismissibleCards = _tmpDismissibleCards,
        minJoinLength = _tmpMinJoinLength,
        leagueBaseUrl = _tmpLeagueBaseUrl,
        knockoutMDID = _tmpKnockoutMDID,
        leagueReactivate = _tmpLeagueReactivate,
        prevSeasonDelete = _tmpPrevSeasonDelete,
        reJoinLeague = _tmpReJoinLeague,
        prevSeasonMemberDelete = _tmpPrevSeasonMemberDelete,
        imageBaseUrl = _tmpImageBaseUrl,
        howToScore = _tmpHowToScore,
        goalTimeoutSec = _tmpGoalTimeoutSec,
        statsKeys = _tmpStatsKeys,
        subsDefaultToggler = _tmpSubsDefaultToggler,
        pickYourPlayersDefaultToggler = _tmpPickYourPlayersDefaultToggler,
        pickYourStartingElevenDefaultToggler = _tmpPickYourStartingElevenDefaultToggler,
        pickYourCaptainDefaultToggler = _tmpPickYourCaptainDefaultToggler,
        transferDefaultToggler = _tmpTransferDefaultToggler,
        settingBaseUrl = _tmpSettingBaseUrl,
        teamNameUpdateUrl = _tmpTeamNameUpdateUrl,
        adBanner = _tmpAdBanner,
        pitchSponsorImageUrl = _tmpPitchSponsorImageUrl,
        fetchTeamsUrl = _tmpFetchTeamsUrl,
        trackConstant = _tmpTrackConstant,
        trackingKeys = _tmpTrackingKeys,
        cardConstants = _tmpCardConstants,
        brand = _tmpBrand,
        list = _tmpList,
        index = _tmpIndex,
        rulesArticleIds = _tmpRulesArticleIds,
        rulesUrl = _tmpRulesUrl,
        transferFilterColumn = _tmpTransferFilterColumn,
        preTourTransferFilterColumn = _tmpPreTourTransferFilterColumn,
        showPlayerKitsMsg = _tmpShowPlayerKitsMsg,
        uclRedirectUrl = _tmpUclRedirectUrl,
        showShareTeam = _tmpShowShareTeam,
        newOnboardFlowAndroid = _tmpNewOnboardFlowAndroid,
        shareTeamUrl = _tmpShareTeamUrl,
        shareDefaultAspectRatio = _tmpShareDefaultAspectRatio,
        unlimitedTransferMDs = _tmpUnlimitedTransferMDs,
        maintenance = _tmpMaintenance,
        feedUrl = _tmpFeedUrl,
        domesticFormUrl = _tmpDomesticFormUrl,
        partners = _tmpPartners,
        domesticArticleUrl = _tmpDomesticArticleUrl,
        topScorerUrl = _tmpTopScorerUrl,
        eotStatsCards = _tmpEotStatsCards,
        showDomesticFormInPlayer = _tmpShowDomesticFormInPlayer,
        playerOfTheMatchURL = _tmpPlayerOfTheMatchURL,
        filterTogglerDefault = _tmpFilterTogglerDefault,
        filterTogglerValues = _tmpFilterTogglerValues,
        matchBuildUpUrl = _tmpMatchBuildUpUrl,
        matchLineUpUrl = _tmpMatchLineUpUrl,
        showAggregateOrPenalty = _tmpShowAggregateOrPenalty,
        showMyTeamFilterPopup = _tmpShowMyTeamFilterPopup,
        id = _tmpId,
        eotSlider = _tmpEotSlider,
        dreamTeamImg = _tmpDreamTeamImg,
        eosImageId = _tmpEosImageId,
        page1loadMoreCount = _tmpPage1loadMoreCount,
        page2loadMoreCount = _tmpPage2loadMoreCount,
        loadMoreCountSetting = _tmpLoadMoreCountSetting,
        showDreamTeam = _tmpShowDreamTeam,
        eotHeaderImg = _tmpEotHeaderImg,
        seasonStatsTracking = _tmpSeasonStatsTracking,
        maintenanceAndroid = _tmpMaintenanceAndroid,
        comingSoonMaintenance = _tmpComingSoonMaintenance,
        maintenanceImageUrl = _tmpMaintenanceImageUrl,
        tryOnWebUrl = _tmpTryOnWebUrl,
        editorialRulesArticleId = _tmpEditorialRulesArticleId,
        editorialCarouselId = _tmpEditorialCarouselId,
        uefaBaseUrl = _tmpUefaBaseUrl,
        matchBuildUpPath = _tmpMatchBuildUpPath,
        matchLineUpPath = _tmpMatchLineUpPath,
        standingColumns = _tmpStandingColumns,
        privateLeagueCompareButtonEnabled = _tmpPrivateLeagueCompareButtonEnabled,
        publicLeagueCompareButtonEnabled = _tmpPublicLeagueCompareButtonEnabled,
        minMemberInDetailPrivateLeague = _tmpMinMemberInDetailPrivateLeague,
        maxMemberInDetailPrivateLeague = _tmpMaxMemberInDetailPrivateLeague,
        otherUserCompareStats = _tmpOtherUserCompareStats,
        isShowPrivateLeagueDetailPage = _tmpIsShowPrivateLeagueDetailPage,
        privateLeagueDetailPage = _tmpPrivateLeagueDetailPage,
        mdStatCards = _tmpMdStatCards,
        overallStatCards = _tmpOverallStatCards,
        mdTrackingKey = _tmpMdTrackingKey,
        isAllPrivateLeagueCollapsed = _tmpIsAllPrivateLeagueCollapsed,
        leagueShareGraphicUrl = _tmpLeagueShareGraphicUrl,
        hakLeague = _tmpHakLeague,
        showThisSeasonCardInPlayerPopup = _tmpShowThisSeasonCardInPlayerPopup,
        leagueNewJoineeMemberListUrl = _tmpLeagueNewJoineeMemberListUrl,
        newJoineeLeaguesUrl = _tmpNewJoineeLeaguesUrl,
        privateLeagueStatsUrl = _tmpPrivateLeagueStatsUrl,
        useDefaultShareLoadUrl = _tmpUseDefaultShareLoadUrl,
        useBusterForNewlyJoinedLeagueApi = _tmpUseBusterForNewlyJoinedLeagueApi,
        leagueAchievementPath = _tmpLeagueAchievementPath,
        isAchievementEnabled = _tmpIsAchievementEnabled,
        optimizeLeaderboardApiCallHit = _tmpOptimizeLeaderboardApiCallHit,
        optimizeBusterChanges = _tmpOptimizeBusterChanges,
        isHomeAwayTeamEnable = _tmpIsHomeAwayTeamEnable,
        newFormatArticleLinkVisible = _tmpNewFormatArticleLinkVisible,
        newFormatArticleIds = _tmpNewFormatArticleIds,
        potsColor = _tmpPotsColor,
        playerPopupShowTBCFixture = _tmpPlayerPopupShowTBCFixture,
        useClearUserLogicInInitGame = _tmpUseClearUserLogicInInitGame,
        playerInfoFixturePotsVisible = _tmpPlayerInfoFixturePotsVisible,
        leaderBoardPhaseLastMdId = _tmpLeaderBoardPhaseLastMdId,
        poRoundMDs = _tmpPoRoundMDs,
        idpArticleIdsAndroid = _tmpIdpArticleIdsAndroid,
        seasonRecapTutorial = _tmpSeasonRecapTutorial,
        placeHolderPlayerJerseyImgUrl = _tmpPlaceHolderPlayerJerseyImgUrl,
        enableEditorialCardAndroidUCL = _tmpEnableEditorialCardAndroidUCL,
        privateLeagueCodes = _tmpPrivateLeagueCodes,
        privateLeagueLeaderboardFilter = _tmpPrivateLeagueLeaderboardFilter
    )
  }

  /**
   * Lists the converter classes this DAO looks up, so the database can check they are registered
   * before the lazy lookups run.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> =
        listOf(ConfigTypeConverter::class, ConstraintsTypeConverter::class)
  }
}
