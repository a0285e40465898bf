/*
 * Implements a Room database over a local SQLite store of ten tables and hands out one data access
 * object (DAO) per table. createOpenDelegate supplies the callbacks Room runs on a connection:
 * createAllTables builds the schema and writes its identity hash, dropAllTables removes the ten
 * tables, and onValidateSchema checks each table against the layout this class expects. The DDL
 * strings and the validation maps must therefore describe exactly the same columns. The
 * invalidation tracker and clearAllTables name the same ten tables, and each DAO is built lazily
 * from this instance and then reused.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.cache

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

import com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao.CompositionDao
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao.CompositionDao_Impl
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao.ConfigDao
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao.ConfigDao_Impl
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao.ConstraintsDao
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao.ConstraintsDao_Impl
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao.FixtureDao
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao.FixtureDao_Impl
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao.LeagueShareGraphicDao
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao.LeagueShareGraphicDao_Impl
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao.MyTeamDataDao
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao.MyTeamDataDao_Impl
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao.PlayerDao
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao.PlayerDao_Impl
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao.ShareTeamDataDao
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao.ShareTeamDataDao_Impl
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao.TeamDao
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao.TeamDao_Impl
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao.TranslationDao
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao.TranslationDao_Impl

import kotlin.reflect.KClass

/**
 * Extends FantasyDatabase and supplies its abstract DAO properties together with Room's abstract
 * hooks. The class takes no constructor arguments, so Room can create it by reflection when the
 * database is built. Everything it declares is either a fixed schema description or a lazily
 * created DAO, so the instance holds no mutable state of its own beyond those lazy holders.
 */
class FantasyDatabase_Impl : FantasyDatabase() {
  /**
   * Each DAO sits in a Kotlin lazy delegate, so its constructor runs only on the first read of the
   * matching public property at the end of the class. Kotlin's default lazy mode is synchronized,
   * so two threads reading the property for the first time at the same moment still receive one
   * shared instance. Every DAO is constructed with this database object as its argument.
   */
  private val _fixtureDao: Lazy<FixtureDao> = lazy { FixtureDao_Impl(this) }

  private val _playerDao: Lazy<PlayerDao> = lazy { PlayerDao_Impl(this) }

  private val _teamDao: Lazy<TeamDao> = lazy { TeamDao_Impl(this) }

  /**
   * Built the same way as the other holders. None of these fields is read during construction, so
   * creating the database object creates no DAO. A DAO that is never requested is never
   * instantiated.
   */
  private val _translationDao: Lazy<TranslationDao> =
      lazy { TranslationDao_Impl(this) }

  private val _constraintsDao: Lazy<ConstraintsDao> =
      lazy { ConstraintsDao_Impl(this) }

  private val _compositionDao: Lazy<CompositionDao> =
      lazy { CompositionDao_Impl(this) }

  private val _configDao: Lazy<ConfigDao> = lazy { ConfigDao_Impl(this) }

  private val _shareTeamDataDao: Lazy<ShareTeamDataDao> =
      lazy { ShareTeamDataDao_Impl(this) }

  private val _myTeamDataDao: Lazy<MyTeamDataDao> =
      lazy { MyTeamDataDao_Impl(this) }

  /**
   * This is the last of the ten lazy holders, and each one is read by exactly one public property.
   * Adding a table therefore touches several places in this class: a holder here, a property
   * below, a converter entry in getRequiredTypeConverterClasses, the DDL and validation blocks,
   * and the table name in both the tracker list and the clear list.
   */
  private val _leagueShareGraphicDao: Lazy<LeagueShareGraphicDao> =
      lazy { LeagueShareGraphicDao_Impl(this) }

  /**
   * Builds the object Room consults each time it opens the database file. The schema version and
   * identity hashes passed to its constructor are what Room compares with the file to decide
   * whether to create the schema, run migrations, or only validate it. A new delegate object is
   * built on every call, and nothing is cached between calls.
   */
  override fun createOpenDelegate(): RoomOpenDelegate {
    // The first argument is the schema version, 106. The two strings are identity hashes
    // describing the current schema, and the first is the same literal that createAllTables writes
    // into room_master_table. On open, Room compares the stored hash with these values and refuses
    // to use a file whose hash matches neither. Changing the schema therefore requires changing
    // the version, the hashes, the DDL and the validation maps together.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(106,
        "f662fce13ccb4333041a06f00a7ffa74", "0c3a6c4d7be43f493d1586612f0df779") {
      // Room calls this when the file has no schema yet. Each statement uses IF NOT EXISTS, so a
      // table that already exists is left untouched rather than raising an error. None of the
      // tables declares a foreign key, an index or a DEFAULT clause, which is why every validation
      // set below is empty and every column's default value is null.
      override fun createAllTables(connection: SQLiteConnection) {
        // Every config column except `id` is nullable with no default, and `id` alone forms the
        // primary key, so each id value can appear in at most one row. Backticks quote every
        // identifier, which lets SQL keywords such as `index` and `offset` work as ordinary column
        // names. The column order here need not match the map in onValidateSchema, because that
        // check compares columns by name.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `config` (`competitionClientId` INTEGER, `eNDPOINTTEAMIMAGE` TEXT, `fixturesUrl` TEXT, `imgVersions` TEXT, `transUrl` TEXT, `tutorialCarousel` TEXT, `tOURID` INTEGER, `popupStatsUrl` TEXT, `playerUrl` TEXT, `gkJerseyImgUrl` TEXT, `playerJerseyImgUrl` TEXT, `eNDPOINTPLAYERIMAGE` TEXT, `eNDPOINTPLAYERPOPUPIMAGE` TEXT, `constraintsUrl` TEXT, `compositionUrl` TEXT, `togglerValues` TEXT, `subsTogglerValues` TEXT, `defaultSortBy` TEXT, `sortByArr` TEXT, `recommendation` TEXT, `teamsUrl` TEXT, `loginUrl` TEXT, `gameplayBaseUrl` TEXT, `gameplayUserBaseUrl` TEXT, `platformIdIos` INTEGER, `platformIdAndroid` INTEGER, `maxFormationCompId` INTEGER, `mixedUrl` TEXT, `heartbeatInterval` INTEGER, `matchScoring` TEXT, `gamercardUrl` TEXT, `validateTeamNameUrl` TEXT, `leaguesBaseUrl` TEXT, `playerScoring` TEXT, `privateLeague` TEXT, `publicLeague` TEXT, `homeCards` TEXT, `matchDetailsUrl` TEXT, `leaderboardBaseUrl` TEXT, `publicOverallSelf` TEXT, `publicOverallRank` TEXT, `publicCountrySelf` TEXT, `publicCountryRank` TEXT, `publicClubSelf` TEXT, `publicClubRank` TEXT, `publicKnockoutSelf` TEXT, `publicKnockoutRank` TEXT, `offset` INTEGER, `postErrorStatusEntity` TEXT, `dismissibleCards` TEXT, `minJoinLength` INTEGER, `leagueBaseUrl` TEXT, `knockoutMDID` INTEGER, `leagueReactivate` TEXT, `prevSeasonDelete` TEXT, `reJoinLeague` TEXT, `prevSeasonMemberDelete` TEXT, `imageBaseUrl` TEXT, `howToScore` TEXT, `goalTimeoutSec` INTEGER, `statsKeys` TEXT, `subsDefaultToggler` INTEGER, `pickYourPlayersDefaultToggler` INTEGER, `pickYourStartingElevenDefaultToggler` INTEGER, `pickYourCaptainDefaultToggler` INTEGER, `transferDefaultToggler` INTEGER, `settingBaseUrl` TEXT, `teamNameUpdateUrl` TEXT, `adBanner` TEXT, `pitchSponsorImageUrl` TEXT, `fetchTeamsUrl` TEXT, `trackConstant` TEXT, `trackingKeys` TEXT, `cardConstants` TEXT, `brand` TEXT, `list` TEXT, `index` INTEGER, `rulesArticleIds` TEXT, `rulesUrl` TEXT, `transferFilterColumn` TEXT, `preTourTransferFilterColumn` TEXT, `showPlayerKitsMsg` INTEGER, `uclRedirectUrl` TEXT, `showShareTeam` INTEGER, `newOnboardFlowAndroid` INTEGER, `shareTeamUrl` TEXT, `shareDefaultAspectRatio` TEXT, `unlimitedTransferMDs` TEXT, `maintenance` TEXT, `feedUrl` TEXT, `domesticFormUrl` TEXT, `partners` TEXT, `domesticArticleUrl` TEXT, `topScorerUrl` TEXT, `eotStatsCards` TEXT, `showDomesticFormInPlayer` INTEGER, `playerOfTheMatchURL` TEXT, `filterTogglerDefault` INTEGER, `filterTogglerValues` TEXT, `matchBuildUpUrl` TEXT, `matchLineUpUrl` TEXT, `showAggregateOrPenalty` INTEGER, `showMyTeamFilterPopup` INTEGER, `id` INTEGER NOT NULL, `eotSlider` TEXT, `dreamTeamImg` TEXT, `eosImageId` INTEGER, `page1loadMoreCount` INTEGER, `page2loadMoreCount` INTEGER, `loadMoreCountSetting` INTEGER, `showDreamTeam` INTEGER, `eotHeaderImg` TEXT, `seasonStatsTracking` TEXT, `maintenanceAndroid` TEXT, `comingSoonMaintenance` INTEGER, `maintenanceImageUrl` TEXT, `tryOnWebUrl` TEXT, `editorialRulesArticleId` TEXT, `editorialCarouselId` TEXT, `uefaBaseUrl` TEXT, `matchBuildUpPath` TEXT, `matchLineUpPath` TEXT, `standingColumns` TEXT, `privateLeagueCompareButtonEnabled` INTEGER, `publicLeagueCompareButtonEnabled` INTEGER, `minMemberInDetailPrivateLeague` INTEGER, `maxMemberInDetailPrivateLeague` INTEGER, `otherUserCompareStats` TEXT, `isShowPrivateLeagueDetailPage` INTEGER, `privateLeagueDetailPage` TEXT, `mdStatCards` TEXT, `overallStatCards` TEXT, `mdTrackingKey` TEXT, `isAllPrivateLeagueCollapsed` INTEGER, `leagueShareGraphicUrl` TEXT, `hakLeague` TEXT, `showThisSeasonCardInPlayerPopup` INTEGER, `leagueNewJoineeMemberListUrl` TEXT, `newJoineeLeaguesUrl` TEXT, `privateLeagueStatsUrl` TEXT, `useDefaultShareLoadUrl` INTEGER, `useBusterForNewlyJoinedLeagueApi` INTEGER, `leagueAchievementPath` TEXT, `isAchievementEnabled` INTEGER, `optimizeLeaderboardApiCallHit` INTEGER, `optimizeBusterChanges` INTEGER, `isHomeAwayTeamEnable` INTEGER, `newFormatArticleLinkVisible` INTEGER, `newFormatArticleIds` TEXT, `potsColor` TEXT, `playerPopupShowTBCFixture` TEXT, `useClearUserLogicInInitGame` INTEGER, `playerInfoFixturePotsVisible` INTEGER, `leaderBoardPhaseLastMdId` INTEGER, `poRoundMDs` TEXT, `idpArticleIdsAndroid` TEXT, `seasonRecapTutorial` TEXT, `placeHolderPlayerJerseyImgUrl` TEXT, `enableEditorialCardAndroidUCL` INTEGER, `privateLeagueCodes` TEXT, `privateLeagueLeaderboardFilter` TEXT, PRIMARY KEY(`id`))")
        // The fixtures table is keyed by the non-null integer `mdId`, so each mdId value can
        // appear in at most one row. Whether writing a repeated mdId replaces, ignores or fails
        // depends on the conflict strategy of the DAO statement that performs the write. Every
        // other column may hold NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `fixtures` (`mdId` INTEGER NOT NULL, `deadline` TEXT, `gameday` INTEGER, `gamedayNew` INTEGER, `gdIsCurrent` INTEGER, `gdIsLocked` INTEGER, `isActNewUser` INTEGER, `matchEntities` TEXT, `maxSubsCf` INTEGER, `mdIsCurrent` INTEGER, `mdIsLocked` INTEGER, `phId` INTEGER, `round` TEXT, `roundId` INTEGER, `showLeaderboards` INTEGER, `subsAllowed` INTEGER, `leagueIndent` INTEGER, PRIMARY KEY(`mdId`))")
        // The players table is keyed by a TEXT `id`, so keys compare as strings: "7" and "07" are
        // two different rows. Here `mdId` is declared TEXT, whereas the fixtures, share_team_data
        // and MyTeamData tables declare their `mdId` as INTEGER. Keep that in mind when relating
        // rows across those tables. The numeric statistics columns are split between INTEGER and
        // REAL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `players` (`id` TEXT NOT NULL, `assist` INTEGER, `avgPlayerPts` REAL, `avgPlayerValue` REAL, `bR` INTEGER, `cCode` TEXT, `cS` INTEGER, `category1` REAL, `category10` REAL, `category11` REAL, `category12` REAL, `category13` REAL, `category14` REAL, `category15` REAL, `category2` REAL, `category3` REAL, `category4` REAL, `category5` REAL, `category6` REAL, `category7` REAL, `category8` REAL, `category9` REAL, `gC` INTEGER, `gOB` INTEGER, `gS` INTEGER, `isActive` INTEGER, `isPlayed` INTEGER, `lastGdPoints` REAL, `latinName` TEXT, `mOM` INTEGER, `mOMPts` INTEGER, `matchAtd` TEXT, `mdId` TEXT, `oG` INTEGER, `pC` INTEGER, `pDName` TEXT, `pE` INTEGER, `pFName` TEXT, `pM` INTEGER, `pS` INTEGER, `pStatus` TEXT, `rC` INTEGER, `saves` INTEGER, `selInPer` REAL, `selOutPer` REAL, `selPer` REAL, `skill` INTEGER, `tId` TEXT, `tName` TEXT, `teamPlayed` INTEGER, `totPts` INTEGER, `trained` TEXT, `value` REAL, `yC` INTEGER, `upcomingMatchesList` TEXT, `currentMatchesList` TEXT, `roi` REAL, `minsPlyd` INTEGER, `mTransferIn` INTEGER, `mTransferOut` INTEGER, `rating` REAL, `dTotPts` REAL, `qStatus` TEXT, PRIMARY KEY(`id`))")
        // The teams table is keyed by an integer `id`. `isEliminated` is declared TEXT rather than
        // INTEGER, and the validation map repeats that TEXT type, so the two must stay in step.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `teams` (`id` INTEGER NOT NULL, `webName` TEXT, `htStatus` TEXT, `offName` TEXT, `shortName` TEXT, `typeIsNational` INTEGER, `countryCode` TEXT, `isEliminated` TEXT, `upComingList` TEXT, PRIMARY KEY(`id`))")
        // All three translation columns are NOT NULL, but the primary key is `type` alone, so
        // `languageCode` is not part of the key. For example, a row with type "x" and languageCode
        // "a" and another row with type "x" and languageCode "b" cannot both be stored; the second
        // write collides with the first on the key.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `translations` (`type` TEXT NOT NULL, `languageCode` TEXT NOT NULL, `data` TEXT NOT NULL, PRIMARY KEY(`type`))")
        // The constraints table lists its key column `id` last. Position in the DDL has no effect
        // on the key, which is set by the PRIMARY KEY clause. Its `offset` column is TEXT, while
        // config declares a column of the same name as INTEGER. Each table is validated on its
        // own, so the two declarations do not conflict.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `constraints` (`activeTour` INTEGER, `deadline` TEXT, `gamedayId` INTEGER, `gamerCardSubScenario` TEXT, `isDreamTeamShow` INTEGER, `isFixtureUpdated` INTEGER, `lastMatchdayId` INTEGER, `leaderboardGamedayId` INTEGER, `matchdayId` INTEGER, `matchdayList` TEXT, `maxTeamPlayers` INTEGER, `maxTeamValue` TEXT, `mostPickedComp` INTEGER, `offset` TEXT, `phaseId` INTEGER, `priceFilter` TEXT, `recommendation` TEXT, `newPriceFilter` TEXT, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // The compositions table is keyed by the integer `compId`, and every other column is
        // nullable INTEGER except `compositionOrder`, which is TEXT.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `compositions` (`compId` INTEGER NOT NULL, `compositionOrder` TEXT, `def` INTEGER, `fwd` INTEGER, `gk` INTEGER, `isActive` INTEGER, `isDefault` INTEGER, `isTopSelected` INTEGER, `manager` INTEGER, `mid` INTEGER, `randomPly` INTEGER, PRIMARY KEY(`compId`))")
        // Unlike the tables above, every share_team_data column is NOT NULL, so an insert that
        // supplies NULL for any of them fails with a constraint error instead of storing an empty
        // value. The key is the TEXT `id`, and `isDownload` is declared INTEGER.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `share_team_data` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `shareTeam` TEXT NOT NULL, `mdId` INTEGER NOT NULL, `isDownload` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // All four league_share_graphics columns are NOT NULL, and the TEXT `id` is the key. As
        // with share_team_data, a NULL in any column makes the insert fail.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `league_share_graphics` (`id` TEXT NOT NULL, `meta` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `image916Url` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // MyTeamData stores one non-null `userTeam` text for each integer `mdId`. Its name is the
        // only mixed-case table name here, and it is spelled the same way in dropAllTables, in
        // validation, in the tracker list and in clearAllTables.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `MyTeamData` (`mdId` INTEGER NOT NULL, `userTeam` TEXT NOT NULL, PRIMARY KEY(`mdId`))")
        // room_master_table is Room's own bookkeeping table, not an entity table. It is absent
        // from dropAllTables, from the tracker list and from clearAllTables, so none of those
        // operations touches it.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The row keyed 42 holds the identity hash. INSERT OR REPLACE overwrites any earlier value
        // under that key, so repeated runs still leave a single row. The literal written here must
        // equal the first hash passed to the delegate constructor; otherwise the next open sees a
        // hash mismatch.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f662fce13ccb4333041a06f00a7ffa74')")
      }

      // Removes the ten entity tables so that createAllTables can rebuild them from scratch. IF
      // EXISTS keeps a missing table from raising an error. room_master_table is deliberately not
      // dropped, and all table data is lost.
      override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `config`")
        connection.execSQL("DROP TABLE IF EXISTS `fixtures`")
        connection.execSQL("DROP TABLE IF EXISTS `players`")
        connection.execSQL("DROP TABLE IF EXISTS `teams`")
        connection.execSQL("DROP TABLE IF EXISTS `translations`")
        connection.execSQL("DROP TABLE IF EXISTS `constraints`")
        connection.execSQL("DROP TABLE IF EXISTS `compositions`")
        connection.execSQL("DROP TABLE IF EXISTS `share_team_data`")
        connection.execSQL("DROP TABLE IF EXISTS `league_share_graphics`")
        connection.execSQL("DROP TABLE IF EXISTS `MyTeamData`")
      }

      // Nothing runs after the schema is created, so no seed rows are inserted and the ten tables
      // start empty. Any initial data has to arrive through the DAOs.
      override fun onCreate(connection: SQLiteConnection) {
      }

      // Starts the invalidation tracker on each newly opened connection. Without this call,
      // observers of the ten tables would not learn about writes. The tracker in use is the one
      // built by createInvalidationTracker below.
      override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      // Runs before any migration step and removes the triggers Room maintains for keeping
      // full-text-search tables in sync, so migration statements run without those triggers in
      // place.
      override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      // Nothing runs after migration steps finish. Room confirms the migrated layout through
      // onValidateSchema, so a migration that leaves any table different from the maps below is
      // still reported as a failure.
      override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Compares each entity's expected table layout with the one found in the database.
      override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        // This map holds the expected config layout, keyed by column name. Each Column takes the
        // name, declared type, NOT NULL flag, primary-key position, default value and origin.
        // Ordinary columns use false and 0. The map must list exactly the columns that
        // createAllTables creates, because an extra entry or a missing one makes the table
        // comparison fail.
        val _columnsConfig: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsConfig.put("competitionClientId", TableInfo.Column("competitionClientId", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("eNDPOINTTEAMIMAGE", TableInfo.Column("eNDPOINTTEAMIMAGE", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("fixturesUrl", TableInfo.Column("fixturesUrl", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("imgVersions", TableInfo.Column("imgVersions", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("transUrl", TableInfo.Column("transUrl", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("tutorialCarousel", TableInfo.Column("tutorialCarousel", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("tOURID", TableInfo.Column("tOURID", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("popupStatsUrl", TableInfo.Column("popupStatsUrl", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("playerUrl", TableInfo.Column("playerUrl", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("gkJerseyImgUrl", TableInfo.Column("gkJerseyImgUrl", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("playerJerseyImgUrl", TableInfo.Column("playerJerseyImgUrl", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("eNDPOINTPLAYERIMAGE", TableInfo.Column("eNDPOINTPLAYERIMAGE", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("eNDPOINTPLAYERPOPUPIMAGE", TableInfo.Column("eNDPOINTPLAYERPOPUPIMAGE", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("constraintsUrl", TableInfo.Column("constraintsUrl", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("compositionUrl", TableInfo.Column("compositionUrl", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("togglerValues", TableInfo.Column("togglerValues", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("subsTogglerValues", TableInfo.Column("subsTogglerValues", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("defaultSortBy", TableInfo.Column("defaultSortBy", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("sortByArr", TableInfo.Column("sortByArr", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("recommendation", TableInfo.Column("recommendation", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("teamsUrl", TableInfo.Column("teamsUrl", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("loginUrl", TableInfo.Column("loginUrl", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("gameplayBaseUrl", TableInfo.Column("gameplayBaseUrl", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("gameplayUserBaseUrl", TableInfo.Column("gameplayUserBaseUrl", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("platformIdIos", TableInfo.Column("platformIdIos", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("platformIdAndroid", TableInfo.Column("platformIdAndroid", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("maxFormationCompId", TableInfo.Column("maxFormationCompId", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("mixedUrl", TableInfo.Column("mixedUrl", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("heartbeatInterval", TableInfo.Column("heartbeatInterval", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("matchScoring", TableInfo.Column("matchScoring", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("gamercardUrl", TableInfo.Column("gamercardUrl", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("validateTeamNameUrl", TableInfo.Column("validateTeamNameUrl", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("leaguesBaseUrl", TableInfo.Column("leaguesBaseUrl", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("playerScoring", TableInfo.Column("playerScoring", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("privateLeague", TableInfo.Column("privateLeague", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("publicLeague", TableInfo.Column("publicLeague", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("homeCards", TableInfo.Column("homeCards", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("matchDetailsUrl", TableInfo.Column("matchDetailsUrl", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("leaderboardBaseUrl", TableInfo.Column("leaderboardBaseUrl", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("publicOverallSelf", TableInfo.Column("publicOverallSelf", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("publicOverallRank", TableInfo.Column("publicOverallRank", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("publicCountrySelf", TableInfo.Column("publicCountrySelf", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("publicCountryRank", TableInfo.Column("publicCountryRank", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("publicClubSelf", TableInfo.Column("publicClubSelf", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("publicClubRank", TableInfo.Column("publicClubRank", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("publicKnockoutSelf", TableInfo.Column("publicKnockoutSelf", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("publicKnockoutRank", TableInfo.Column("publicKnockoutRank", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // Expected as INTEGER here, matching the config DDL. The constraints block below expects
        // its own `offset` as TEXT, which is fine because each TableInfo is checked independently.
        _columnsConfig.put("offset", TableInfo.Column("offset", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("postErrorStatusEntity", TableInfo.Column("postErrorStatusEntity", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("dismissibleCards", TableInfo.Column("dismissibleCards", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("minJoinLength", TableInfo.Column("minJoinLength", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("leagueBaseUrl", TableInfo.Column("leagueBaseUrl", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("knockoutMDID", TableInfo.Column("knockoutMDID", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("leagueReactivate", TableInfo.Column("leagueReactivate", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("prevSeasonDelete", TableInfo.Column("prevSeasonDelete", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("reJoinLeague", TableInfo.Column("reJoinLeague", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("prevSeasonMemberDelete", TableInfo.Column("prevSeasonMemberDelete", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("imageBaseUrl", TableInfo.Column("imageBaseUrl", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("howToScore", TableInfo.Column("howToScore", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("goalTimeoutSec", TableInfo.Column("goalTimeoutSec", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("statsKeys", TableInfo.Column("statsKeys", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("subsDefaultToggler", TableInfo.Column("subsDefaultToggler", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("pickYourPlayersDefaultToggler", TableInfo.Column("pickYourPlayersDefaultToggler", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("pickYourStartingElevenDefaultToggler",
            TableInfo.Column("pickYourStartingElevenDefaultToggler", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("pickYourCaptainDefaultToggler", TableInfo.Column("pickYourCaptainDefaultToggler", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("transferDefaultToggler", TableInfo.Column("transferDefaultToggler", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("settingBaseUrl", TableInfo.Column("settingBaseUrl", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("teamNameUpdateUrl", TableInfo.Column("teamNameUpdateUrl", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("adBanner", TableInfo.Column("adBanner", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("pitchSponsorImageUrl", TableInfo.Column("pitchSponsorImageUrl", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("fetchTeamsUrl", TableInfo.Column("fetchTeamsUrl", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("trackConstant", TableInfo.Column("trackConstant", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("trackingKeys", TableInfo.Column("trackingKeys", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("cardConstants", TableInfo.Column("cardConstants", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("brand", TableInfo.Column("brand", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("list", TableInfo.Column("list", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // The map key and the Column's own name must be identical. The map is compared key by key,
        // and each Column also compares its name, so a typo in either place fails validation even
        // when the database itself is correct.
        _columnsConfig.put("index", TableInfo.Column("index", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("rulesArticleIds", TableInfo.Column("rulesArticleIds", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("rulesUrl", TableInfo.Column("rulesUrl", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("transferFilterColumn", TableInfo.Column("transferFilterColumn", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("preTourTransferFilterColumn", TableInfo.Column("preTourTransferFilterColumn", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("showPlayerKitsMsg", TableInfo.Column("showPlayerKitsMsg", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("uclRedirectUrl", TableInfo.Column("uclRedirectUrl", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("showShareTeam", TableInfo.Column("showShareTeam", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("newOnboardFlowAndroid", TableInfo.Column("newOnboardFlowAndroid", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("shareTeamUrl", TableInfo.Column("shareTeamUrl", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("shareDefaultAspectRatio", TableInfo.Column("shareDefaultAspectRatio", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("unlimitedTransferMDs", TableInfo.Column("unlimitedTransferMDs", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("maintenance", TableInfo.Column("maintenance", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("feedUrl", TableInfo.Column("feedUrl", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("domesticFormUrl", TableInfo.Column("domesticFormUrl", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("partners", TableInfo.Column("partners", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("domesticArticleUrl", TableInfo.Column("domesticArticleUrl", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("topScorerUrl", TableInfo.Column("topScorerUrl", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("eotStatsCards", TableInfo.Column("eotStatsCards", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("showDomesticFormInPlayer", TableInfo.Column("showDomesticFormInPlayer", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("playerOfTheMatchURL", TableInfo.Column("playerOfTheMatchURL", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("filterTogglerDefault", TableInfo.Column("filterTogglerDefault", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("filterTogglerValues", TableInfo.Column("filterTogglerValues", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("matchBuildUpUrl", TableInfo.Column("matchBuildUpUrl", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("matchLineUpUrl", TableInfo.Column("matchLineUpUrl", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("showAggregateOrPenalty", TableInfo.Column("showAggregateOrPenalty", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("showMyTeamFilterPopup", TableInfo.Column("showMyTeamFilterPopup", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // This is the only config entry with notNull set to true and primary-key position 1. Those
        // values match "`id` INTEGER NOT NULL" combined with PRIMARY KEY(`id`), where id is the
        // first and only key column. If a device's table had a nullable `id`, the layout read from
        // the file would report notNull as false, and the comparison would fail.
        _columnsConfig.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("eotSlider", TableInfo.Column("eotSlider", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("dreamTeamImg", TableInfo.Column("dreamTeamImg", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("eosImageId", TableInfo.Column("eosImageId", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("page1loadMoreCount", TableInfo.Column("page1loadMoreCount", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("page2loadMoreCount", TableInfo.Column("page2loadMoreCount", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("loadMoreCountSetting", TableInfo.Column("loadMoreCountSetting", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("showDreamTeam", TableInfo.Column("showDreamTeam", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("eotHeaderImg", TableInfo.Column("eotHeaderImg", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("seasonStatsTracking", TableInfo.Column("seasonStatsTracking", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("maintenanceAndroid", TableInfo.Column("maintenanceAndroid", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("comingSoonMaintenance", TableInfo.Column("comingSoonMaintenance", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("maintenanceImageUrl", TableInfo.Column("maintenanceImageUrl", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("tryOnWebUrl", TableInfo.Column("tryOnWebUrl", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("editorialRulesArticleId", TableInfo.Column("editorialRulesArticleId", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("editorialCarouselId", TableInfo.Column("editorialCarouselId", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("uefaBaseUrl", TableInfo.Column("uefaBaseUrl", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("matchBuildUpPath", TableInfo.Column("matchBuildUpPath", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("matchLineUpPath", TableInfo.Column("matchLineUpPath", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("standingColumns", TableInfo.Column("standingColumns", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("privateLeagueCompareButtonEnabled", TableInfo.Column("privateLeagueCompareButtonEnabled",
            "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("publicLeagueCompareButtonEnabled", TableInfo.Column("publicLeagueCompareButtonEnabled",
            "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("minMemberInDetailPrivateLeague", TableInfo.Column("minMemberInDetailPrivateLeague",
            "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("maxMemberInDetailPrivateLeague", TableInfo.Column("maxMemberInDetailPrivateLeague",
            "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("otherUserCompareStats", TableInfo.Column("otherUserCompareStats", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("isShowPrivateLeagueDetailPage", TableInfo.Column("isShowPrivateLeagueDetailPage", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("privateLeagueDetailPage", TableInfo.Column("privateLeagueDetailPage", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("mdStatCards", TableInfo.Column("mdStatCards", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("overallStatCards", TableInfo.Column("overallStatCards", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("mdTrackingKey", TableInfo.Column("mdTrackingKey", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("isAllPrivateLeagueCollapsed", TableInfo.Column("isAllPrivateLeagueCollapsed", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("leagueShareGraphicUrl", TableInfo.Column("leagueShareGraphicUrl", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("hakLeague", TableInfo.Column("hakLeague", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("showThisSeasonCardInPlayerPopup",
            TableInfo.Column("showThisSeasonCardInPlayerPopup", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("leagueNewJoineeMemberListUrl", TableInfo.Column("leagueNewJoineeMemberListUrl", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("newJoineeLeaguesUrl", TableInfo.Column("newJoineeLeaguesUrl", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("privateLeagueStatsUrl", TableInfo.Column("privateLeagueStatsUrl", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("useDefaultShareLoadUrl", TableInfo.Column("useDefaultShareLoadUrl", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("useBusterForNewlyJoinedLeagueApi",
            TableInfo.Column("useBusterForNewlyJoinedLeagueApi", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("leagueAchievementPath", TableInfo.Column("leagueAchievementPath", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("isAchievementEnabled", TableInfo.Column("isAchievementEnabled", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("optimizeLeaderboardApiCallHit",
            TableInfo.Column("optimizeLeaderboardApiCallHit", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("optimizeBusterChanges", TableInfo.Column("optimizeBusterChanges", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("isHomeAwayTeamEnable", TableInfo.Column("isHomeAwayTeamEnable", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("newFormatArticleLinkVisible",
            TableInfo.Column("newFormatArticleLinkVisible", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("newFormatArticleIds", TableInfo.Column("newFormatArticleIds", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("potsColor", TableInfo.Column("potsColor", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("playerPopupShowTBCFixture", TableInfo.Column("playerPopupShowTBCFixture", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("useClearUserLogicInInitGame", TableInfo.Column("useClearUserLogicInInitGame", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("playerInfoFixturePotsVisible", TableInfo.Column("playerInfoFixturePotsVisible", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("leaderBoardPhaseLastMdId", TableInfo.Column("leaderBoardPhaseLastMdId", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("poRoundMDs", TableInfo.Column("poRoundMDs", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("idpArticleIdsAndroid", TableInfo.Column("idpArticleIdsAndroid", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("seasonRecapTutorial", TableInfo.Column("seasonRecapTutorial", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("placeHolderPlayerJerseyImgUrl",
            TableInfo.Column("placeHolderPlayerJerseyImgUrl", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("enableEditorialCardAndroidUCL",
            TableInfo.Column("enableEditorialCardAndroidUCL", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("privateLeagueCodes", TableInfo.Column("privateLeagueCodes", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfig.put("privateLeagueLeaderboardFilter",
            TableInfo.Column("privateLeagueLeaderboardFilter", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // Both sets stay empty because the config DDL declares no foreign keys and no indexes.
        // Adding an index or a foreign key in createAllTables without describing it here would
        // make the comparison fail.
        val _foreignKeysConfig: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesConfig: MutableSet<TableInfo.Index> = mutableSetOf()
        // Bundles the expected columns, foreign keys and indexes under the table name. Equality
        // then covers the name, every column, and both sets.
        val _infoConfig: TableInfo = TableInfo("config", _columnsConfig, _foreignKeysConfig, _indicesConfig)
        // Reads the actual layout of the table from the open connection by querying SQLite's table
        // metadata. The result includes whatever columns, keys and indexes the file really has,
        // whether Room created them or a migration did.
        val _existingConfig: TableInfo = TableInfo.read(connection, "config")
        // Returns on the first mismatch, so tables later in the sequence go unchecked and the
        // message describes only this one table. The checks run in the same order as the tables in
        // createAllTables, with config first.
        if (!_infoConfig.equals(_existingConfig)) {
          // trimMargin strips everything up to each margin bar. The message therefore reads the
          // table name followed by the entity class, then "Expected:" on its own line and the
          // expected layout, then a line with "Found:" and the layout read from the file. Room
          // uses this text to report the failed check.
          return ValidationResult(false,
              """
              |config(com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.config.ConfigEntity).
              | Expected:
              |""".trimMargin() + _infoConfig + """
              |
              | Found:
              |""".trimMargin() + _existingConfig)
        }
        // Repeats the same pattern for fixtures: 17 expected columns, an empty foreign-key set and
        // an empty index set, compared against what TableInfo.read reports for the table.
        val _columnsFixtures: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // `mdId` is the only non-null fixtures column and sits at key position 1, matching "`mdId`
        // INTEGER NOT NULL" together with PRIMARY KEY(`mdId`). The remaining 16 entries are
        // nullable with position 0.
        _columnsFixtures.put("mdId", TableInfo.Column("mdId", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFixtures.put("deadline", TableInfo.Column("deadline", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFixtures.put("gameday", TableInfo.Column("gameday", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFixtures.put("gamedayNew", TableInfo.Column("gamedayNew", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFixtures.put("gdIsCurrent", TableInfo.Column("gdIsCurrent", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFixtures.put("gdIsLocked", TableInfo.Column("gdIsLocked", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFixtures.put("isActNewUser", TableInfo.Column("isActNewUser", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFixtures.put("matchEntities", TableInfo.Column("matchEntities", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFixtures.put("maxSubsCf", TableInfo.Column("maxSubsCf", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFixtures.put("mdIsCurrent", TableInfo.Column("mdIsCurrent", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFixtures.put("mdIsLocked", TableInfo.Column("mdIsLocked", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFixtures.put("phId", TableInfo.Column("phId", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFixtures.put("round", TableInfo.Column("round", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFixtures.put("roundId", TableInfo.Column("roundId", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFixtures.put("showLeaderboards", TableInfo.Column("showLeaderboards", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFixtures.put("subsAllowed", TableInfo.Column("subsAllowed", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFixtures.put("leagueIndent", TableInfo.Column("leagueIndent", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFixtures: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesFixtures: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoFixtures: TableInfo = TableInfo("fixtures", _columnsFixtures, _foreignKeysFixtures, _indicesFixtures)
        val _existingFixtures: TableInfo = TableInfo.read(connection, "fixtures")
        // A mismatch returns at once, so players and every later table go unchecked on this open.
        if (!_infoFixtures.equals(_existingFixtures)) {
          return ValidationResult(false,
              """
              |fixtures(com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.fixtures.FixtureEntity).
              | Expected:
              |""".trimMargin() + _infoFixtures + """
              |
              | Found:
              |""".trimMargin() + _existingFixtures)
        }
        // Expected layout for players. The category columns are listed in the order 1, 10 through
        // 15, then 2 through 9. That order has no effect, since the map is compared by key rather
        // than by position.
        val _columnsPlayers: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The TEXT key at position 1 matches "`id` TEXT NOT NULL" in the DDL. Changing the
        // declared type to INTEGER in only one of the two places makes the comparison fail.
        _columnsPlayers.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayers.put("assist", TableInfo.Column("assist", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayers.put("avgPlayerPts", TableInfo.Column("avgPlayerPts", "REAL", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayers.put("avgPlayerValue", TableInfo.Column("avgPlayerValue", "REAL", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayers.put("bR", TableInfo.Column("bR", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayers.put("cCode", TableInfo.Column("cCode", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayers.put("cS", TableInfo.Column("cS", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayers.put("category1", TableInfo.Column("category1", "REAL", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayers.put("category10", TableInfo.Column("category10", "REAL", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayers.put("category11", TableInfo.Column("category11", "REAL", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayers.put("category12", TableInfo.Column("category12", "REAL", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayers.put("category13", TableInfo.Column("category13", "REAL", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayers.put("category14", TableInfo.Column("category14", "REAL", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayers.put("category15", TableInfo.Column("category15", "REAL", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayers.put("category2", TableInfo.Column("category2", "REAL", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayers.put("category3", TableInfo.Column("category3", "REAL", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayers.put("category4", TableInfo.Column("category4", "REAL", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayers.put("category5", TableInfo.Column("category5", "REAL", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayers.put("category6", TableInfo.Column("category6", "REAL", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayers.put("category7", TableInfo.Column("category7", "REAL", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayers.put("category8", TableInfo.Column("category8", "REAL", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayers.put("category9", TableInfo.Column("category9", "REAL", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayers.put("gC", TableInfo.Column("gC", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayers.put("gOB", TableInfo.Column("gOB", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayers.put("gS", TableInfo.Column("gS", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayers.put("isActive", TableInfo.Column("isActive", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayers.put("isPlayed", TableInfo.Column("isPlayed", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayers.put("lastGdPoints", TableInfo.Column("lastGdPoints", "REAL", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayers.put("latinName", TableInfo.Column("latinName", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayers.put("mOM", TableInfo.Column("mOM", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayers.put("mOMPts", TableInfo.Column("mOMPts", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayers.put("matchAtd", TableInfo.Column("matchAtd", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // `mdId` is expected as TEXT in this table, as declared in the players DDL. The other
        // three tables that carry an `mdId` column expect INTEGER.
        _columnsPlayers.put("mdId", TableInfo.Column("mdId", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayers.put("oG", TableInfo.Column("oG", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayers.put("pC", TableInfo.Column("pC", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayers.put("pDName", TableInfo.Column("pDName", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayers.put("pE", TableInfo.Column("pE", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayers.put("pFName", TableInfo.Column("pFName", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayers.put("pM", TableInfo.Column("pM", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayers.put("pS", TableInfo.Column("pS", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayers.put("pStatus", TableInfo.Column("pStatus", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayers.put("rC", TableInfo.Column("rC", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayers.put("saves", TableInfo.Column("saves", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayers.put("selInPer", TableInfo.Column("selInPer", "REAL", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayers.put("selOutPer", TableInfo.Column("selOutPer", "REAL", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayers.put("selPer", TableInfo.Column("selPer", "REAL", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayers.put("skill", TableInfo.Column("skill", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayers.put("tId", TableInfo.Column("tId", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayers.put("tName", TableInfo.Column("tName", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayers.put("teamPlayed", TableInfo.Column("teamPlayed", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayers.put("totPts", TableInfo.Column("totPts", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayers.put("trained", TableInfo.Column("trained", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // Room compares declared type affinity. A column declared REAL in the DDL must therefore
        // be expected as REAL here; switching only one side to INTEGER fails validation, even
        // though SQLite itself would accept the stored values.
        _columnsPlayers.put("value", TableInfo.Column("value", "REAL", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayers.put("yC", TableInfo.Column("yC", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayers.put("upcomingMatchesList", TableInfo.Column("upcomingMatchesList", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayers.put("currentMatchesList", TableInfo.Column("currentMatchesList", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayers.put("roi", TableInfo.Column("roi", "REAL", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayers.put("minsPlyd", TableInfo.Column("minsPlyd", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayers.put("mTransferIn", TableInfo.Column("mTransferIn", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayers.put("mTransferOut", TableInfo.Column("mTransferOut", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayers.put("rating", TableInfo.Column("rating", "REAL", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayers.put("dTotPts", TableInfo.Column("dTotPts", "REAL", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayers.put("qStatus", TableInfo.Column("qStatus", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPlayers: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPlayers: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPlayers: TableInfo = TableInfo("players", _columnsPlayers, _foreignKeysPlayers, _indicesPlayers)
        val _existingPlayers: TableInfo = TableInfo.read(connection, "players")
        if (!_infoPlayers.equals(_existingPlayers)) {
          return ValidationResult(false,
              """
              |players(com.bradara.calmetra.uclfantasy.framework.datasource.model.player.PlayerEntity).
              | Expected:
              |""".trimMargin() + _infoPlayers + """
              |
              | Found:
              |""".trimMargin() + _existingPlayers)
        }
        // Expected layout for teams: nine columns, with only `id` non-null and keyed.
        val _columnsTeams: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsTeams.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTeams.put("webName", TableInfo.Column("webName", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTeams.put("htStatus", TableInfo.Column("htStatus", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTeams.put("offName", TableInfo.Column("offName", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTeams.put("shortName", TableInfo.Column("shortName", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTeams.put("typeIsNational", TableInfo.Column("typeIsNational", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTeams.put("countryCode", TableInfo.Column("countryCode", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTeams.put("isEliminated", TableInfo.Column("isEliminated", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTeams.put("upComingList", TableInfo.Column("upComingList", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTeams: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTeams: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoTeams: TableInfo = TableInfo("teams", _columnsTeams, _foreignKeysTeams, _indicesTeams)
        val _existingTeams: TableInfo = TableInfo.read(connection, "teams")
        if (!_infoTeams.equals(_existingTeams)) {
          return ValidationResult(false,
              """
              |teams(com.bradara.calmetra.uclfantasy.framework.datasource.model.TeamEntity).
              | Expected:
              |""".trimMargin() + _infoTeams + """
              |
              | Found:
              |""".trimMargin() + _existingTeams)
        }
        // All three translation entries have notNull set to true, but only `type` has key position
        // 1. `languageCode` and `data` use position 0, which matches the single-column PRIMARY
        // KEY(`type`) in the DDL.
        val _columnsTranslations: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsTranslations.put("type", TableInfo.Column("type", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTranslations.put("languageCode", TableInfo.Column("languageCode", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTranslations.put("data", TableInfo.Column("data", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTranslations: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTranslations: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoTranslations: TableInfo = TableInfo("translations", _columnsTranslations, _foreignKeysTranslations,
            _indicesTranslations)
        val _existingTranslations: TableInfo = TableInfo.read(connection, "translations")
        if (!_infoTranslations.equals(_existingTranslations)) {
          return ValidationResult(false,
              """
              |translations(com.bradara.calmetra.uclfantasy.framework.datasource.cache.TranslationEntity).
              | Expected:
              |""".trimMargin() + _infoTranslations + """
              |
              | Found:
              |""".trimMargin() + _existingTranslations)
        }
        // Expected layout for constraints. `id` is added last, mirroring the DDL, but map equality
        // ignores insertion order.
        val _columnsConstraints: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsConstraints.put("activeTour", TableInfo.Column("activeTour", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConstraints.put("deadline", TableInfo.Column("deadline", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConstraints.put("gamedayId", TableInfo.Column("gamedayId", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConstraints.put("gamerCardSubScenario", TableInfo.Column("gamerCardSubScenario", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConstraints.put("isDreamTeamShow", TableInfo.Column("isDreamTeamShow", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConstraints.put("isFixtureUpdated", TableInfo.Column("isFixtureUpdated", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConstraints.put("lastMatchdayId", TableInfo.Column("lastMatchdayId", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConstraints.put("leaderboardGamedayId", TableInfo.Column("leaderboardGamedayId", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConstraints.put("matchdayId", TableInfo.Column("matchdayId", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConstraints.put("matchdayList", TableInfo.Column("matchdayList", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConstraints.put("maxTeamPlayers", TableInfo.Column("maxTeamPlayers", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConstraints.put("maxTeamValue", TableInfo.Column("maxTeamValue", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConstraints.put("mostPickedComp", TableInfo.Column("mostPickedComp", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // Expected as TEXT, matching the constraints DDL and not the INTEGER `offset` column
        // expected for config.
        _columnsConstraints.put("offset", TableInfo.Column("offset", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConstraints.put("phaseId", TableInfo.Column("phaseId", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConstraints.put("priceFilter", TableInfo.Column("priceFilter", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConstraints.put("recommendation", TableInfo.Column("recommendation", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConstraints.put("newPriceFilter", TableInfo.Column("newPriceFilter", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // `id` is the only non-null constraints column and sits at key position 1. Every other
        // entry in this map is nullable.
        _columnsConstraints.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysConstraints: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesConstraints: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoConstraints: TableInfo = TableInfo("constraints", _columnsConstraints, _foreignKeysConstraints,
            _indicesConstraints)
        val _existingConstraints: TableInfo = TableInfo.read(connection, "constraints")
        if (!_infoConstraints.equals(_existingConstraints)) {
          return ValidationResult(false,
              """
              |constraints(com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.constraint.ConstraintsEntity).
              | Expected:
              |""".trimMargin() + _infoConstraints + """
              |
              | Found:
              |""".trimMargin() + _existingConstraints)
        }
        // Expected layout for compositions: 11 columns keyed by `compId`, with all other columns
        // nullable.
        val _columnsCompositions: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsCompositions.put("compId", TableInfo.Column("compId", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCompositions.put("compositionOrder", TableInfo.Column("compositionOrder", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCompositions.put("def", TableInfo.Column("def", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCompositions.put("fwd", TableInfo.Column("fwd", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCompositions.put("gk", TableInfo.Column("gk", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCompositions.put("isActive", TableInfo.Column("isActive", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCompositions.put("isDefault", TableInfo.Column("isDefault", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCompositions.put("isTopSelected", TableInfo.Column("isTopSelected", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCompositions.put("manager", TableInfo.Column("manager", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCompositions.put("mid", TableInfo.Column("mid", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCompositions.put("randomPly", TableInfo.Column("randomPly", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCompositions: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesCompositions: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoCompositions: TableInfo = TableInfo("compositions", _columnsCompositions, _foreignKeysCompositions,
            _indicesCompositions)
        val _existingCompositions: TableInfo = TableInfo.read(connection, "compositions")
        if (!_infoCompositions.equals(_existingCompositions)) {
          return ValidationResult(false,
              """
              |compositions(com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.CompositionEntity).
              | Expected:
              |""".trimMargin() + _infoCompositions + """
              |
              | Found:
              |""".trimMargin() + _existingCompositions)
        }
        // Every share_team_data entry uses notNull true, mirroring the NOT NULL on all six DDL
        // columns. Only `id` carries key position 1.
        val _columnsShareTeamData: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsShareTeamData.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsShareTeamData.put("title", TableInfo.Column("title", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsShareTeamData.put("description", TableInfo.Column("description", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsShareTeamData.put("shareTeam", TableInfo.Column("shareTeam", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // Expected as a non-null INTEGER that is not part of the key. The DDL's "`mdId` INTEGER
        // NOT NULL" yields the same values when the table is read back.
        _columnsShareTeamData.put("mdId", TableInfo.Column("mdId", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsShareTeamData.put("isDownload", TableInfo.Column("isDownload", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysShareTeamData: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesShareTeamData: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoShareTeamData: TableInfo = TableInfo("share_team_data", _columnsShareTeamData,
            _foreignKeysShareTeamData, _indicesShareTeamData)
        val _existingShareTeamData: TableInfo = TableInfo.read(connection, "share_team_data")
        if (!_infoShareTeamData.equals(_existingShareTeamData)) {
          return ValidationResult(false,
              """
              |share_team_data(com.bradara.calmetra.uclfantasy.framework.ui.shareteam.ShareTeamData).
              | Expected:
              |""".trimMargin() + _infoShareTeamData + """
              |
              | Found:
              |""".trimMargin() + _existingShareTeamData)
        }
        // Expected layout for league_share_graphics: four non-null TEXT columns keyed by `id`.
        val _columnsLeagueShareGraphics: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsLeagueShareGraphics.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLeagueShareGraphics.put("meta", TableInfo.Column("meta", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLeagueShareGraphics.put("imageUrl", TableInfo.Column("imageUrl", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLeagueShareGraphics.put("image916Url", TableInfo.Column("image916Url", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLeagueShareGraphics: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesLeagueShareGraphics: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoLeagueShareGraphics: TableInfo = TableInfo("league_share_graphics", _columnsLeagueShareGraphics,
            _foreignKeysLeagueShareGraphics, _indicesLeagueShareGraphics)
        val _existingLeagueShareGraphics: TableInfo = TableInfo.read(connection, "league_share_graphics")
        if (!_infoLeagueShareGraphics.equals(_existingLeagueShareGraphics)) {
          return ValidationResult(false,
              """
              |league_share_graphics(com.bradara.calmetra.uclfantasy.framework.datasource.cache.entity.LeagueShareEntity).
              | Expected:
              |""".trimMargin() + _infoLeagueShareGraphics + """
              |
              | Found:
              |""".trimMargin() + _existingLeagueShareGraphics)
        }
        // Expected layout for MyTeamData: `mdId` as the non-null integer key and `userTeam` as
        // non-null TEXT. The name passed to TableInfo.read must match the mixed-case table name.
        val _columnsMyTeamData: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsMyTeamData.put("mdId", TableInfo.Column("mdId", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMyTeamData.put("userTeam", TableInfo.Column("userTeam", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMyTeamData: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesMyTeamData: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoMyTeamData: TableInfo = TableInfo("MyTeamData", _columnsMyTeamData, _foreignKeysMyTeamData,
            _indicesMyTeamData)
        val _existingMyTeamData: TableInfo = TableInfo.read(connection, "MyTeamData")
        if (!_infoMyTeamData.equals(_existingMyTeamData)) {
          return ValidationResult(false,
              """
              |MyTeamData(com.bradara.calmetra.uclfantasy.framework.datasource.model.myteam.MyTeamData).
              | Expected:
              |""".trimMargin() + _infoMyTeamData + """
              |
              | Found:
              |""".trimMargin() + _existingMyTeamData)
        }
        // Reached only when all ten tables matched their expected layout. A null message
        // accompanies a successful result.
        return ValidationResult(true, null)
      }
    }
    // Returns the delegate built above. Because each call constructs a fresh object, repeated
    // calls do not share state.
    return _openDelegate
  }

  /**
   * Builds the tracker that records writes to the listed tables so that observers of those tables
   * can be notified.
   */
  override fun createInvalidationTracker(): InvalidationTracker {
    // Both maps stay empty because no full-text-search shadow tables and no views are declared.
    // With nothing to map, a change is only ever attributed to the table that was written.
    val shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // The names must match the created table names exactly. A table left off this list would still
    // exist and accept writes, but observers of it would never be told of changes.
    return InvalidationTracker(this, shadowTablesMap, viewTables, "config", "fixtures", "players", "teams",
        "translations", "constraints", "compositions", "share_team_data", "league_share_graphics", "MyTeamData")
  }

  /**
   * Deletes all rows from the ten tables while keeping their schema and room_master_table. It is
   * called on the database object and needs no particular DAO.
   */
  public override fun clearAllTables() {
    // The false argument tells Room there are no foreign keys to handle during the clear, which is
    // consistent with every foreign-key set in onValidateSchema being empty.
    super.performClear(false, "config", "fixtures", "players", "teams", "translations", "constraints", "compositions",
        "share_team_data", "league_share_graphics", "MyTeamData")
  }

  /**
   * Maps each DAO interface to the converter classes its implementation declares it needs. Room
   * uses this map to match converter instances supplied to the builder against the DAOs that
   * require them. All ten DAOs have an entry.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // FixtureDao_Impl exposes its list as a property, while the other implementations expose a
    // getRequiredConverters() call. Each entry is a list of converter classes either way.
    _typeConvertersMap.put(FixtureDao::class, FixtureDao_Impl.requiredConverters)
    _typeConvertersMap.put(PlayerDao::class, PlayerDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(TeamDao::class, TeamDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(TranslationDao::class, TranslationDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ConstraintsDao::class, ConstraintsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CompositionDao::class, CompositionDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ConfigDao::class, ConfigDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ShareTeamDataDao::class, ShareTeamDataDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(MyTeamDataDao::class, MyTeamDataDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(LeagueShareGraphicDao::class, LeagueShareGraphicDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Returns an empty set, so Room is asked for no auto-migration spec instances.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * Contributes no automatic migrations. Moving a file from an older schema version to 106
   * therefore depends on whatever migrations or fallback the database builder is given.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    // A fresh empty list is returned on every call. Because this class adds no entries, the
    // auto-migration spec map passed in is never read.
    val _autoMigrations: List<Migration> = ArrayList<Migration>()
    return _autoMigrations
  }

  /**
   * Each getter returns the value of its lazy holder. The first read constructs the DAO, and later
   * reads return the same object for the life of this database instance.
   */
  public override val fixtureDao: FixtureDao
    get() = _fixtureDao.value

  public override val playerDao: PlayerDao
    get() = _playerDao.value

  public override val teamDao: TeamDao
    get() = _teamDao.value

  public override val translationDao: TranslationDao
    get() = _translationDao.value

  /**
   * The public name is constraintDao, while the backing holder is _constraintsDao. Both refer to
   * the single ConstraintsDao instance.
   */
  public override val constraintDao: ConstraintsDao
    get() = _constraintsDao.value

  public override val compositionDao: CompositionDao
    get() = _compositionDao.value

  public override val configDao: ConfigDao
    get() = _configDao.value

  public override val shareTeamDataDao: ShareTeamDataDao
    get() = _shareTeamDataDao.value

  public override val myTeamDataDao: MyTeamDataDao
    get() = _myTeamDataDao.value

  /**
   * The last DAO property follows the same pattern: constructed on first read, then reused.
   */
  public override val leagueShareGraphicDao: LeagueShareGraphicDao
    get() = _leagueShareGraphicDao.value
}
