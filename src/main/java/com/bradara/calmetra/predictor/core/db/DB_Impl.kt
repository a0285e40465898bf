/*
 * Defines the SQLite schema of 25 entity tables plus Room's room_master_table behind the abstract
 * DB type, and hands out one lazily built DAO per accessor. Room gets the schema through
 * createOpenDelegate: createAllTables writes it, onValidateSchema compares each table with what
 * SQLite reports, and onOpen starts change tracking. The 25 table names recur in createAllTables,
 * dropAllTables, onValidateSchema, createInvalidationTracker and clearAllTables, so adding,
 * renaming or reshaping a table means editing all five and the identity hash. Each DAO gets this
 * instance, so every DAO works on the same database and invalidation tracker.
 */
package com.bradara.calmetra.predictor.core.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.bradara.calmetra.predictor.core.db.dao.BannerDao
import com.bradara.calmetra.predictor.core.db.dao.BannerDao_Impl
import com.bradara.calmetra.predictor.core.db.dao.CardDao
import com.bradara.calmetra.predictor.core.db.dao.CardDao_Impl
import com.bradara.calmetra.predictor.core.db.dao.FormGuideDao
import com.bradara.calmetra.predictor.core.db.dao.FormGuideDao_Impl
import com.bradara.calmetra.predictor.core.db.dao.GameCardDao
import com.bradara.calmetra.predictor.core.db.dao.GameCardDao_Impl
import com.bradara.calmetra.predictor.core.db.dao.H2HUserDao
import com.bradara.calmetra.predictor.core.db.dao.H2HUserDao_Impl
import com.bradara.calmetra.predictor.core.db.dao.LeaderboardDao
import com.bradara.calmetra.predictor.core.db.dao.LeaderboardDao_Impl
import com.bradara.calmetra.predictor.core.db.dao.LeaguesDao
import com.bradara.calmetra.predictor.core.db.dao.LeaguesDao_Impl
import com.bradara.calmetra.predictor.core.db.dao.MatchDaysDao
import com.bradara.calmetra.predictor.core.db.dao.MatchDaysDao_Impl
import com.bradara.calmetra.predictor.core.db.dao.MatchDaysLeaderboardDao
import com.bradara.calmetra.predictor.core.db.dao.MatchDaysLeaderboardDao_Impl
import com.bradara.calmetra.predictor.core.db.dao.MatchScoresDao
import com.bradara.calmetra.predictor.core.db.dao.MatchScoresDao_Impl
import com.bradara.calmetra.predictor.core.db.dao.MatchScoresSummaryDao
import com.bradara.calmetra.predictor.core.db.dao.MatchScoresSummaryDao_Impl
import com.bradara.calmetra.predictor.core.db.dao.MatchesDao
import com.bradara.calmetra.predictor.core.db.dao.MatchesDao_Impl
import com.bradara.calmetra.predictor.core.db.dao.MessageCardDao
import com.bradara.calmetra.predictor.core.db.dao.MessageCardDao_Impl
import com.bradara.calmetra.predictor.core.db.dao.MostPopularPredictionsDao
import com.bradara.calmetra.predictor.core.db.dao.MostPopularPredictionsDao_Impl
import com.bradara.calmetra.predictor.core.db.dao.PageItemDao
import com.bradara.calmetra.predictor.core.db.dao.PageItemDao_Impl
import com.bradara.calmetra.predictor.core.db.dao.PagesDao
import com.bradara.calmetra.predictor.core.db.dao.PagesDao_Impl
import com.bradara.calmetra.predictor.core.db.dao.PlayerDao
import com.bradara.calmetra.predictor.core.db.dao.PlayerDao_Impl
import com.bradara.calmetra.predictor.core.db.dao.PredictionDao
import com.bradara.calmetra.predictor.core.db.dao.PredictionDao_Impl
import com.bradara.calmetra.predictor.core.db.dao.PredictionDataDao
import com.bradara.calmetra.predictor.core.db.dao.PredictionDataDao_Impl
import com.bradara.calmetra.predictor.core.db.dao.PredictionOptionsDao
import com.bradara.calmetra.predictor.core.db.dao.PredictionOptionsDao_Impl
import com.bradara.calmetra.predictor.core.db.dao.PredictionTypesDao
import com.bradara.calmetra.predictor.core.db.dao.PredictionTypesDao_Impl
import com.bradara.calmetra.predictor.core.db.dao.RulesDao
import com.bradara.calmetra.predictor.core.db.dao.RulesDao_Impl
import com.bradara.calmetra.predictor.core.db.dao.SessionDao
import com.bradara.calmetra.predictor.core.db.dao.SessionDao_Impl
import com.bradara.calmetra.predictor.core.db.dao.SubRulesDao
import com.bradara.calmetra.predictor.core.db.dao.SubRulesDao_Impl
import com.bradara.calmetra.predictor.core.db.dao.TeamsDao
import com.bradara.calmetra.predictor.core.db.dao.TeamsDao_Impl
import kotlin.reflect.KClass

/**
 * Concrete database for DB. It gives Room the open delegate, the invalidation tracker, the
 * migration and converter metadata, and the DAO accessors. Its only state is the 25 Lazy DAO
 * holders. All knowledge of the on-disk shape lives in the SQL literals and TableInfo expectations
 * inside createOpenDelegate, and the two must agree column for column.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "ArrayInDataClass", "EnumEntryName", "RemoveRedundantQualifierName", "UNUSED_ANONYMOUS_PARAMETER")
class DB_Impl : DB() {
  /**
   * Built on the first card() call and reused afterwards. Kotlin's lazy is synchronized by
   * default, so two threads calling card() at the same moment still share one CardDao_Impl.
   * Passing this binds the DAO to this database instance; a second DB_Impl would build DAOs of its
   * own.
   */
  private val _cardDao: Lazy<CardDao> = lazy {
    CardDao_Impl(this)
  }

  /**
   * Backs gameCard(). Nothing here ties this DAO to a particular table; which tables it touches is
   * decided inside GameCardDao_Impl.
   */
  private val _gameCardDao: Lazy<GameCardDao> = lazy {
    GameCardDao_Impl(this)
  }

  /**
   * Backs pages(). Holding a Lazy rather than the DAO itself keeps construction of DB_Impl cheap:
   * none of the 25 DAO implementations exists until its accessor is first called.
   */
  private val _pagesDao: Lazy<PagesDao> = lazy {
    PagesDao_Impl(this)
  }

  /**
   * Backs pageItems(). Field and accessor names differ slightly (singular here, plural on the
   * accessor); only the accessor is visible to callers.
   */
  private val _pageItemDao: Lazy<PageItemDao> = lazy {
    PageItemDao_Impl(this)
  }

  /**
   * Backs rules(). Like every other holder, it is a val, so the instance can never be swapped
   * after first use.
   */
  private val _rulesDao: Lazy<RulesDao> = lazy {
    RulesDao_Impl(this)
  }

  /**
   * Backs subRules(). Its table uses a two-column key, so any DAO query that looks rows up by key
   * has to supply both rule_id and id.
   */
  private val _subRulesDao: Lazy<SubRulesDao> = lazy {
    SubRulesDao_Impl(this)
  }

  /**
   * Backs session(). Created on demand the same way as the others; building it has no effect on
   * the database until one of its methods runs.
   */
  private val _sessionDao: Lazy<SessionDao> = lazy {
    SessionDao_Impl(this)
  }

  /**
   * Backs mdLeaderboard(). The accessor name and the field name differ, so searching for one will
   * not find the other.
   */
  private val _matchDaysLeaderboardDao: Lazy<MatchDaysLeaderboardDao> = lazy {
    MatchDaysLeaderboardDao_Impl(this)
  }

  /**
   * Backs banners(). The accessor is plural, while the field and type are singular.
   */
  private val _bannerDao: Lazy<BannerDao> = lazy {
    BannerDao_Impl(this)
  }

  /**
   * Backs messageCards().
   */
  private val _messageCardDao: Lazy<MessageCardDao> = lazy {
    MessageCardDao_Impl(this)
  }

  /**
   * Backs teams().
   */
  private val _teamsDao: Lazy<TeamsDao> = lazy {
    TeamsDao_Impl(this)
  }

  /**
   * Backs players(); the field name is singular, the accessor plural.
   */
  private val _playerDao: Lazy<PlayerDao> = lazy {
    PlayerDao_Impl(this)
  }

  /**
   * Backs matchDays().
   */
  private val _matchDaysDao: Lazy<MatchDaysDao> = lazy {
    MatchDaysDao_Impl(this)
  }

  /**
   * Backs matches().
   */
  private val _matchesDao: Lazy<MatchesDao> = lazy {
    MatchesDao_Impl(this)
  }

  /**
   * Backs predictionTypes().
   */
  private val _predictionTypesDao: Lazy<PredictionTypesDao> = lazy {
    PredictionTypesDao_Impl(this)
  }

  /**
   * Backs predictionOptions().
   */
  private val _predictionOptionsDao: Lazy<PredictionOptionsDao> = lazy {
    PredictionOptionsDao_Impl(this)
  }

  /**
   * Backs mostPopularPredictions().
   */
  private val _mostPopularPredictionsDao: Lazy<MostPopularPredictionsDao> = lazy {
    MostPopularPredictionsDao_Impl(this)
  }

  /**
   * Backs predictions(); the field and type are singular (PredictionDao), the accessor plural.
   */
  private val _predictionDao: Lazy<PredictionDao> = lazy {
    PredictionDao_Impl(this)
  }

  /**
   * Backs predictionData().
   */
  private val _predictionDataDao: Lazy<PredictionDataDao> = lazy {
    PredictionDataDao_Impl(this)
  }

  /**
   * Backs formGuide(). Its implementation exposes required converters as a property instead of a
   * function, as getRequiredTypeConverterClasses shows.
   */
  private val _formGuideDao: Lazy<FormGuideDao> = lazy {
    FormGuideDao_Impl(this)
  }

  /**
   * Backs matchScores().
   */
  private val _matchScoresDao: Lazy<MatchScoresDao> = lazy {
    MatchScoresDao_Impl(this)
  }

  /**
   * Backs matchScoresSummary(). Like FormGuideDao_Impl, its implementation reports converters
   * through a property.
   */
  private val _matchScoresSummaryDao: Lazy<MatchScoresSummaryDao> = lazy {
    MatchScoresSummaryDao_Impl(this)
  }

  /**
   * Backs leagues().
   */
  private val _leaguesDao: Lazy<LeaguesDao> = lazy {
    LeaguesDao_Impl(this)
  }

  /**
   * Backs leaderboard().
   */
  private val _leaderboardDao: Lazy<LeaderboardDao> = lazy {
    LeaderboardDao_Impl(this)
  }

  /**
   * Backs h2hUser(). The field spells the prefix h2H and the accessor h2h; both refer to this one
   * holder.
   */
  private val _h2HUserDao: Lazy<H2HUserDao> = lazy {
    H2HUserDao_Impl(this)
  }

  /**
   * Builds a new delegate object on each call and keeps no reference to it. The anonymous object
   * captures the enclosing DB_Impl, which is how onOpen can reach internalInitInvalidationTracker.
   * Room drives creation, validation, migration hooks and opening through the methods overridden
   * inside.
   */
  public override fun createOpenDelegate(): RoomOpenDelegate {
    // The arguments are the schema version, the identity hash and a legacy hash that Room also
    // accepts. The identity hash must stay equal to the value inserted into room_master_table in
    // createAllTables. If the stored hash matches neither string, Room stops with an integrity
    // error instead of using the tables. A difference in the version number, not the hashes, is
    // what leads Room to look for migrations.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(2026032200, "28055042a63c27e555b501d447fdc51e", "793636405182d0afaf381da29ae15d84") {
      // Writes the whole schema. Every statement uses IF NOT EXISTS, so a table that already
      // exists is left as it is, rows and columns included. A table whose old shape differs from
      // these statements therefore keeps that old shape, and only onValidateSchema would notice
      // it.
      public override fun createAllTables(connection: SQLiteConnection) {
        // featured_card is keyed by id. The first twelve columns, id included, are NOT NULL.
        // md_leaderboard_top_percentage, joker_multiplier and every match_* and matchday_* column
        // are nullable, so a row can be stored with all of those groups empty.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `featured_card` (`id` INTEGER NOT NULL, `match_count` INTEGER NOT NULL, `match_predicted_count` INTEGER NOT NULL, `live_matches` INTEGER NOT NULL, `matchday_total_points` INTEGER NOT NULL, `matchday_live_points` INTEGER NOT NULL, `skipped_predictions_in_matches_count` INTEGER NOT NULL, `end_of_season` INTEGER NOT NULL, `coming_soon` INTEGER NOT NULL, `missing_booster` INTEGER NOT NULL, `correct_primary_predictions` INTEGER NOT NULL, `primary_prediction_correct_outcome_count` INTEGER NOT NULL, `md_leaderboard_top_percentage` INTEGER, `joker_multiplier` INTEGER, `match_id` INTEGER, `match_status` TEXT, `match_has_penalties` INTEGER, `match_has_extra_time` INTEGER, `match_home_team_score` INTEGER, `match_away_team_score` INTEGER, `match_home_team_pen_score` INTEGER, `match_away_team_pen_score` INTEGER, `match_home_team_id` INTEGER, `match_home_team_ref_id` TEXT, `match_home_team_name` TEXT, `match_home_team_name_short` TEXT, `match_home_team_image_large` TEXT, `match_home_team_image_small` TEXT, `match_home_team_image_medium` TEXT, `match_away_team_id` INTEGER, `match_away_team_ref_id` TEXT, `match_away_team_name` TEXT, `match_away_team_name_short` TEXT, `match_away_team_image_large` TEXT, `match_away_team_image_small` TEXT, `match_away_team_image_medium` TEXT, `match_prediction_joker` INTEGER, `match_prediction_points` INTEGER, `match_prediction_has_perfect_score` INTEGER, `match_prediction_home_team_score` INTEGER, `match_prediction_away_team_score` INTEGER, `match_first_id` INTEGER, `match_first_be_played` INTEGER, `match_first_start_date` INTEGER, `match_last_id` INTEGER, `match_last_be_played` INTEGER, `match_last_start_date` INTEGER, `matchday_current_id` INTEGER, `matchday_current_be_played` INTEGER, `matchday_current_start_date` INTEGER, `matchday_next_id` INTEGER, `matchday_next_be_played` INTEGER, `matchday_next_start_date` INTEGER, PRIMARY KEY(`id`))")
        // ORDER is an SQL keyword. The backticks around every identifier are what let page_groups
        // have a column called order; without them this statement would not parse.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `page_groups` (`id` INTEGER NOT NULL, `block_name` TEXT NOT NULL, `content` TEXT, `identifier` TEXT NOT NULL, `order` INTEGER NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // group_id is a plain NOT NULL integer with no FOREIGN KEY clause. SQLite therefore does
        // not check that a matching page_groups row exists, and deleting a group leaves its items
        // in place.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `page_items` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `content` TEXT, `image` TEXT, `mobile_image` TEXT, `image_position` TEXT, `sort` INTEGER NOT NULL, `group_id` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // The key is the TEXT column internal_id, not id. Two rows may carry id 5 as long as their
        // internal_id values differ. group is backticked for the same keyword reason as order in
        // page_groups.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `rules` (`id` INTEGER NOT NULL, `type` TEXT NOT NULL, `type_rule` TEXT NOT NULL, `identifier` TEXT NOT NULL, `points_fixed` INTEGER NOT NULL, `points_label` TEXT NOT NULL, `name_front` TEXT NOT NULL, `description` TEXT, `sort` INTEGER NOT NULL, `group` TEXT, `internal_id` TEXT NOT NULL, `match_id` INTEGER NOT NULL, PRIMARY KEY(`internal_id`))")
        // The key is the pair (rule_id, id) in that order. id 1 can appear once under each
        // distinct rule_id, and writing the same rule_id with id 1 twice hits the same key.
        // rule_id is TEXT, like rules.internal_id and unlike the INTEGER rules.id.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `sub_rules` (`id` INTEGER NOT NULL, `name_front` TEXT NOT NULL, `points_label` TEXT NOT NULL, `rule_id` TEXT NOT NULL, PRIMARY KEY(`rule_id`, `id`))")
        // Only id, end_of_season, current_match_day_id and notifications_card_status are required.
        // All user_* and season_leaderboard_* columns accept NULL, so a session row can be written
        // with those groups absent.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `session` (`id` INTEGER NOT NULL, `end_of_season` INTEGER NOT NULL, `current_match_day_id` INTEGER NOT NULL, `notifications_card_status` TEXT NOT NULL, `user_id` INTEGER, `user_ref_id` TEXT, `user_username` TEXT, `user_fav_team_id` INTEGER, `user_country_code` INTEGER, `user_has_league_friends` INTEGER, `season_leaderboard_id` INTEGER, `season_leaderboard_position` INTEGER, `season_leaderboard_position_formatted` TEXT, `season_leaderboard_points` INTEGER, `season_leaderboard_points_formatted` TEXT, `season_leaderboard_position_difference` INTEGER, `season_leaderboard_has_played` INTEGER, `season_leaderboard_playing_status` TEXT, `season_leaderboard_current_user` INTEGER, PRIMARY KEY(`id`))")
        // One row per id. points and points_formatted may be NULL, while is_md_live must always be
        // set.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `md_leaderboard` (`id` INTEGER NOT NULL, `is_md_live` INTEGER NOT NULL, `points` INTEGER, `points_formatted` TEXT, PRIMARY KEY(`id`))")
        // The sole key is position_type, TEXT NOT NULL. At most one banner can exist per
        // position_type value; a second insert with the same value either fails or replaces,
        // depending on the conflict strategy of the DAO that writes it.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `banners` (`logo` TEXT, `name` TEXT NOT NULL, `type` TEXT, `width` TEXT, `height` TEXT, `position` TEXT, `targeting` TEXT, `fallback_url` TEXT, `fallback_image` TEXT, `position_type` TEXT NOT NULL, PRIMARY KEY(`position_type`))")
        // Keyed by the TEXT app_id. dismissible, dismissible_cta, position and closed are NOT NULL
        // integers; the text and image_x* columns may all be NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `message_cards` (`app_id` TEXT NOT NULL, `body_alignment` TEXT, `title_text` TEXT, `body_text` TEXT, `button_text` TEXT, `dismissible` INTEGER NOT NULL, `dismissible_cta` INTEGER NOT NULL, `position` INTEGER NOT NULL, `title_alignment` TEXT, `type` TEXT, `url` TEXT, `cta_type` TEXT, `image_type` TEXT, `closed` INTEGER NOT NULL, `image_x1` TEXT, `image_x2` TEXT, `image_x3` TEXT, PRIMARY KEY(`app_id`))")
        // image_large may be NULL, but image_small and image_medium are NOT NULL, so a team row
        // cannot be written without those two values.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `teams` (`id` INTEGER NOT NULL, `ref_id` TEXT, `name` TEXT NOT NULL, `name_short` TEXT NOT NULL, `image_large` TEXT, `image_small` TEXT NOT NULL, `image_medium` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // The key id is separate from player_id, and both are required. team_id has no FOREIGN KEY
        // clause, so players can refer to teams that are not stored.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `players` (`id` INTEGER NOT NULL, `team_id` INTEGER NOT NULL, `player_id` INTEGER NOT NULL, `player_position_id` INTEGER, `first_name` TEXT NOT NULL, `last_name` TEXT NOT NULL, `short_name` TEXT NOT NULL, `sort_name` TEXT NOT NULL, `nationality` TEXT, `jersey_number` INTEGER, `active` INTEGER NOT NULL, `status` TEXT, `lineup_type` TEXT, `image_large` TEXT, `image_small` TEXT NOT NULL, `image_medium` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // start_at and end_at are required INTEGER columns. prediction_card_type is the only
        // nullable column in match_days.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `match_days` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `name_short` TEXT NOT NULL, `name_abbr` TEXT NOT NULL, `start_at` INTEGER NOT NULL, `end_at` INTEGER NOT NULL, `points_count_finished` INTEGER NOT NULL, `predictable` INTEGER NOT NULL, `has_played_match` INTEGER NOT NULL, `is_public` INTEGER NOT NULL, `related_match_number` INTEGER NOT NULL, `enabled_match_number` INTEGER NOT NULL, `prediction_card_type` TEXT, PRIMARY KEY(`id`))")
        // The key is id, while match_id is a separate required integer and match_ref_id is an
        // optional one. The scores and penalty scores are NOT NULL, but the aggregate scores,
        // leg_number and winner_team_id are nullable. The two indexes created next belong to this
        // table.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `matches` (`id` INTEGER NOT NULL, `winner_team_id` INTEGER, `status` TEXT, `home_team_score` INTEGER NOT NULL, `away_team_score` INTEGER NOT NULL, `home_team_pen_score` INTEGER NOT NULL, `away_team_pen_score` INTEGER NOT NULL, `home_team_agg_score` INTEGER, `away_team_agg_score` INTEGER, `related_match_score` TEXT, `leg_number` INTEGER, `points_count_finished` INTEGER NOT NULL, `tbc` INTEGER NOT NULL, `start_at` INTEGER NOT NULL, `match_id` INTEGER NOT NULL, `match_ref_id` INTEGER, `predictable` INTEGER NOT NULL, `has_penalties` INTEGER NOT NULL, `has_extra_time` INTEGER NOT NULL, `phase` TEXT, `joker_multiplier` INTEGER, `is_match_predictable` INTEGER, `match_day_id` INTEGER NOT NULL, `home_team_id` INTEGER NOT NULL, `away_team_id` INTEGER NOT NULL, `match_friends_count` INTEGER, `match_friends_random_friend_name` TEXT, PRIMARY KEY(`id`))")
        // Non-unique, so many matches may share a match_ref_id or leave it NULL. The index name
        // and column list must match the TableInfo.Index expected in onValidateSchema, or
        // validation fails.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_matches_match_ref_id` ON `matches` (`match_ref_id`)")
        // Non-unique index for filtering matches by match_day_id. Like the previous index, its
        // name is checked during validation.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_matches_match_day_id` ON `matches` (`match_day_id`)")
        // The key id is TEXT, while type is an ordinary required column. PRIMARY is an SQL
        // keyword, hence the backticks around primary. match_id is outside the key, so one id
        // string cannot be stored twice even under different match_id values.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `prediction_types` (`type` TEXT NOT NULL, `category` TEXT, `name` TEXT NOT NULL, `position` INTEGER NOT NULL, `max_points` INTEGER, `winner_fact` TEXT, `primary` INTEGER NOT NULL, `id` TEXT NOT NULL, `match_id` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // Composite key (id, prediction_type_id): the same option id may repeat across prediction
        // types, but not within one.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `prediction_options` (`id` INTEGER NOT NULL, `place` TEXT NOT NULL, `entity_id` INTEGER, `title` TEXT, `points` INTEGER NOT NULL, `value` INTEGER, `field` TEXT NOT NULL, `prediction_type_id` TEXT NOT NULL, PRIMARY KEY(`id`, `prediction_type_id`))")
        // The composite key starts with id, so its automatic index cannot serve lookups on
        // prediction_type_id alone; this separate non-unique index covers that column.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_prediction_options_prediction_type_id` ON `prediction_options` (`prediction_type_id`)")
        // Keyed by id alone; prediction_type_id is required but outside the key. home_team_score
        // and away_team_score are stored as TEXT here, unlike the INTEGER score columns elsewhere.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `most_popular_predictions` (`id` INTEGER NOT NULL, `value` TEXT NOT NULL, `popularity` INTEGER NOT NULL, `percentage` INTEGER NOT NULL, `home_team_score` TEXT NOT NULL, `away_team_score` TEXT NOT NULL, `prediction_type_id` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // Every column is NOT NULL. match_id and user_id are plain integers with no foreign keys.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `predictions` (`id` INTEGER NOT NULL, `joker` INTEGER NOT NULL, `points` INTEGER NOT NULL, `live_points` INTEGER NOT NULL, `has_perfect_score` INTEGER NOT NULL, `has_perfect_score_and_bonus` INTEGER NOT NULL, `match_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // Composite key (type, prediction_id): two rows with prediction_id 7 must differ in type.
        // The prediction_* columns after it are all nullable.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `prediction_data` (`type` TEXT NOT NULL, `category` TEXT, `name` TEXT NOT NULL, `points` INTEGER, `is_final` INTEGER NOT NULL, `primary` INTEGER NOT NULL, `prediction_id` INTEGER NOT NULL, `prediction_home_team_score` INTEGER, `prediction_away_team_score` INTEGER, `prediction_field` TEXT, `prediction_value` INTEGER, `prediction_match_ref_id` INTEGER, PRIMARY KEY(`type`, `prediction_id`))")
        // No column carries NOT NULL, not even the key match_ref_id. onValidateSchema expects
        // exactly that, so adding NOT NULL here alone would make validation fail.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `predicted_data` (`home_team_score` INTEGER, `away_team_score` INTEGER, `field` TEXT, `value` INTEGER, `match_ref_id` INTEGER, PRIMARY KEY(`match_ref_id`))")
        // The only table whose key SQLite assigns. With AUTOINCREMENT, an insert that supplies no
        // id gets one larger than any used before, and ids of deleted rows are not reused; SQLite
        // keeps the highest id in sqlite_sequence.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `form_guide` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `match_id` INTEGER NOT NULL, `type` TEXT, `outcome` TEXT, `start_at` INTEGER NOT NULL, `away_team_name` TEXT NOT NULL, `home_team_name` TEXT NOT NULL, `competition_name` TEXT NOT NULL, `home_team_score` INTEGER NOT NULL, `away_team_score` INTEGER NOT NULL)")
        // Keyed by the TEXT identifier_unique. id and match_id are ordinary required integers, so
        // several rows can share an id. group is backticked because GROUP is a keyword.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `match_scores` (`id` INTEGER NOT NULL, `match_id` INTEGER NOT NULL, `type` TEXT NOT NULL, `identifier_unique` TEXT NOT NULL, `name` TEXT NOT NULL, `home_team_code` TEXT NOT NULL, `away_team_code` TEXT NOT NULL, `points` INTEGER NOT NULL, `points_with_joker` INTEGER NOT NULL, `winner_fact` TEXT, `winner` TEXT, `description` TEXT, `sort` INTEGER NOT NULL, `group` TEXT, `winner_image_large` TEXT, `winner_image_small` TEXT, `winner_image_medium` TEXT, `winner_fact_image_large` TEXT, `winner_fact_image_small` TEXT, `winner_fact_image_medium` TEXT, PRIMARY KEY(`identifier_unique`))")
        // Keyed by match_id, so one summary row per match id. joker_multiplier is the only
        // nullable column.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `match_scores_summary` (`match_id` INTEGER NOT NULL, `joker` INTEGER NOT NULL, `points` INTEGER NOT NULL, `points_with_joker` INTEGER NOT NULL, `is_final` INTEGER NOT NULL, `joker_multiplier` INTEGER, PRIMARY KEY(`match_id`))")
        // Only id, tracking_category and name are required. The 25 user_leaderboard_* columns
        // mirror the 25 columns of leaderboard under a prefix, but all of them are nullable here,
        // while leaderboard itself requires has_played, league_id, user_id and user_ref_id.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `leagues` (`id` INTEGER NOT NULL, `type` TEXT, `tracking_category` TEXT NOT NULL, `name` TEXT NOT NULL, `code` TEXT, `status` TEXT, `user_id` INTEGER, `users_number` INTEGER, `users_number_abbr` TEXT, `waiting_rejoin_number` INTEGER, `medium_icon` TEXT, `small_icon` TEXT, `user_leaderboard_id` INTEGER, `user_leaderboard_position` INTEGER, `user_leaderboard_position_formatted` TEXT, `user_leaderboard_status` TEXT, `user_leaderboard_points` INTEGER, `user_leaderboard_points_formatted` TEXT, `user_leaderboard_position_difference` INTEGER, `user_leaderboard_has_played` INTEGER, `user_leaderboard_playing_status` TEXT, `user_leaderboard_group_owner` INTEGER, `user_leaderboard_current_user` INTEGER, `user_leaderboard_league_id` INTEGER, `user_leaderboard_user_id` INTEGER, `user_leaderboard_user_ref_id` TEXT, `user_leaderboard_user_username` TEXT, `user_leaderboard_user_fav_team_id` INTEGER, `user_leaderboard_user_country_code` INTEGER, `user_leaderboard_user_has_league_friends` INTEGER, `user_leaderboard_gh_user_id` INTEGER, `user_leaderboard_gh_user_ref_id` TEXT, `user_leaderboard_gh_user_username` TEXT, `user_leaderboard_gh_user_level` TEXT, `user_leaderboard_gh_user_level_name` TEXT, `user_leaderboard_gh_user_level_color` TEXT, `user_leaderboard_gh_user_avatar_url` TEXT, PRIMARY KEY(`id`))")
        // Keyed by id. has_played, league_id, user_id and user_ref_id are NOT NULL; the gh_user_*
        // group and the remaining fields may be NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `leaderboard` (`id` INTEGER NOT NULL, `position` INTEGER, `position_formatted` TEXT, `status` TEXT, `points` INTEGER, `points_formatted` TEXT, `position_difference` INTEGER, `has_played` INTEGER NOT NULL, `playing_status` TEXT, `group_owner` INTEGER, `current_user` INTEGER, `league_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `user_ref_id` TEXT NOT NULL, `user_username` TEXT, `user_fav_team_id` INTEGER, `user_country_code` INTEGER, `user_has_league_friends` INTEGER, `gh_user_id` INTEGER, `gh_user_ref_id` TEXT, `gh_user_username` TEXT, `gh_user_level` TEXT, `gh_user_level_name` TEXT, `gh_user_level_color` TEXT, `gh_user_avatar_url` TEXT, PRIMARY KEY(`id`))")
        // id, ref_id, ud_id, ud_level, ud_level_name and ud_level_color are required. Every sl_*
        // column and the other ud_* columns may be NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `h2h_user` (`id` INTEGER NOT NULL, `ref_id` TEXT NOT NULL, `fav_team_id` INTEGER, `country_code` INTEGER, `sl_id` INTEGER, `sl_position` INTEGER, `sl_position_formatted` TEXT, `sl_points` INTEGER, `sl_points_formatted` TEXT, `sl_position_difference` INTEGER, `sl_has_played` INTEGER, `sl_playing_status` TEXT, `sl_current_user` INTEGER, `ud_id` INTEGER NOT NULL, `ud_ref_id` TEXT, `ud_username` TEXT, `ud_level` TEXT NOT NULL, `ud_level_name` TEXT NOT NULL, `ud_level_color` TEXT NOT NULL, `ud_avatar_url` TEXT, PRIMARY KEY(`id`))")
        // Room's own bookkeeping table. It is absent from dropAllTables, the tracker list and
        // clearAllTables, so it survives those calls and keeps the identity hash.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Row id 42 is fixed, and INSERT OR REPLACE keeps the table at that one row: running this
        // again overwrites the stored hash instead of adding a second row. The literal must equal
        // the identity hash given to the RoomOpenDelegate constructor.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '28055042a63c27e555b501d447fdc51e')")
      }

      // Drops the 25 entity tables in creation order. The three CREATE INDEX entries go with their
      // tables, since SQLite removes a table's indexes when the table is dropped. IF EXISTS lets
      // it run over a partial schema without stopping at the first missing table.
      // room_master_table is not touched.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `featured_card`")
        connection.execSQL("DROP TABLE IF EXISTS `page_groups`")
        connection.execSQL("DROP TABLE IF EXISTS `page_items`")
        connection.execSQL("DROP TABLE IF EXISTS `rules`")
        connection.execSQL("DROP TABLE IF EXISTS `sub_rules`")
        connection.execSQL("DROP TABLE IF EXISTS `session`")
        connection.execSQL("DROP TABLE IF EXISTS `md_leaderboard`")
        connection.execSQL("DROP TABLE IF EXISTS `banners`")
        connection.execSQL("DROP TABLE IF EXISTS `message_cards`")
        connection.execSQL("DROP TABLE IF EXISTS `teams`")
        connection.execSQL("DROP TABLE IF EXISTS `players`")
        connection.execSQL("DROP TABLE IF EXISTS `match_days`")
        connection.execSQL("DROP TABLE IF EXISTS `matches`")
        connection.execSQL("DROP TABLE IF EXISTS `prediction_types`")
        connection.execSQL("DROP TABLE IF EXISTS `prediction_options`")
        connection.execSQL("DROP TABLE IF EXISTS `most_popular_predictions`")
        connection.execSQL("DROP TABLE IF EXISTS `predictions`")
        connection.execSQL("DROP TABLE IF EXISTS `prediction_data`")
        connection.execSQL("DROP TABLE IF EXISTS `predicted_data`")
        connection.execSQL("DROP TABLE IF EXISTS `form_guide`")
        connection.execSQL("DROP TABLE IF EXISTS `match_scores`")
        connection.execSQL("DROP TABLE IF EXISTS `match_scores_summary`")
        connection.execSQL("DROP TABLE IF EXISTS `leagues`")
        connection.execSQL("DROP TABLE IF EXISTS `leaderboard`")
        connection.execSQL("DROP TABLE IF EXISTS `h2h_user`")
      }

      // Empty: no seed rows or extra SQL follow createAllTables. Anything added here runs only
      // when the schema is first created, not on later opens.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      // Hands the open connection to the tracker from createInvalidationTracker so it can set up
      // change tracking. Queries that observe these tables depend on this setup to learn about
      // writes.
      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      // Before migration SQL runs, removes Room's FTS sync triggers so the migration does not fire
      // them. Every table here is created with a plain CREATE TABLE and the shadow-table map is
      // empty.
      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      // Empty; Room calls it once migration SQL has run, and nothing needs restoring here.
      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Checks the 25 tables in the same order as createAllTables. For each one it builds the
      // expected TableInfo from literals, reads the actual one with TableInfo.read, and returns an
      // invalid result at the first mismatch. Later tables are not read, so one message reports
      // one table even when several differ. Only when all tables match does it return a valid
      // result.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        // Keys are column names. The order of insertion does not matter, because map equality
        // compares by key.
        val _columnsFeaturedCard: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Column arguments are name, declared type, notNull, position in the primary key (0 when
        // not in it, counting from 1 otherwise), default value, and where the expectation came
        // from. Here id is INTEGER, NOT NULL, the single key column, with no DEFAULT.
        _columnsFeaturedCard.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeaturedCard.put("match_count", TableInfo.Column("match_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeaturedCard.put("match_predicted_count", TableInfo.Column("match_predicted_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeaturedCard.put("live_matches", TableInfo.Column("live_matches", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeaturedCard.put("matchday_total_points", TableInfo.Column("matchday_total_points", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeaturedCard.put("matchday_live_points", TableInfo.Column("matchday_live_points", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeaturedCard.put("skipped_predictions_in_matches_count", TableInfo.Column("skipped_predictions_in_matches_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeaturedCard.put("end_of_season", TableInfo.Column("end_of_season", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeaturedCard.put("coming_soon", TableInfo.Column("coming_soon", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeaturedCard.put("missing_booster", TableInfo.Column("missing_booster", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeaturedCard.put("correct_primary_predictions", TableInfo.Column("correct_primary_predictions", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeaturedCard.put("primary_prediction_correct_outcome_count", TableInfo.Column("primary_prediction_correct_outcome_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeaturedCard.put("md_leaderboard_top_percentage", TableInfo.Column("md_leaderboard_top_percentage", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeaturedCard.put("joker_multiplier", TableInfo.Column("joker_multiplier", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeaturedCard.put("match_id", TableInfo.Column("match_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeaturedCard.put("match_status", TableInfo.Column("match_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeaturedCard.put("match_has_penalties", TableInfo.Column("match_has_penalties", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeaturedCard.put("match_has_extra_time", TableInfo.Column("match_has_extra_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeaturedCard.put("match_home_team_score", TableInfo.Column("match_home_team_score", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeaturedCard.put("match_away_team_score", TableInfo.Column("match_away_team_score", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeaturedCard.put("match_home_team_pen_score", TableInfo.Column("match_home_team_pen_score", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeaturedCard.put("match_away_team_pen_score", TableInfo.Column("match_away_team_pen_score", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeaturedCard.put("match_home_team_id", TableInfo.Column("match_home_team_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeaturedCard.put("match_home_team_ref_id", TableInfo.Column("match_home_team_ref_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeaturedCard.put("match_home_team_name", TableInfo.Column("match_home_team_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeaturedCard.put("match_home_team_name_short", TableInfo.Column("match_home_team_name_short", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeaturedCard.put("match_home_team_image_large", TableInfo.Column("match_home_team_image_large", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeaturedCard.put("match_home_team_image_small", TableInfo.Column("match_home_team_image_small", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeaturedCard.put("match_home_team_image_medium", TableInfo.Column("match_home_team_image_medium", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeaturedCard.put("match_away_team_id", TableInfo.Column("match_away_team_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeaturedCard.put("match_away_team_ref_id", TableInfo.Column("match_away_team_ref_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeaturedCard.put("match_away_team_name", TableInfo.Column("match_away_team_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeaturedCard.put("match_away_team_name_short", TableInfo.Column("match_away_team_name_short", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeaturedCard.put("match_away_team_image_large", TableInfo.Column("match_away_team_image_large", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeaturedCard.put("match_away_team_image_small", TableInfo.Column("match_away_team_image_small", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeaturedCard.put("match_away_team_image_medium", TableInfo.Column("match_away_team_image_medium", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeaturedCard.put("match_prediction_joker", TableInfo.Column("match_prediction_joker", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeaturedCard.put("match_prediction_points", TableInfo.Column("match_prediction_points", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeaturedCard.put("match_prediction_has_perfect_score", TableInfo.Column("match_prediction_has_perfect_score", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeaturedCard.put("match_prediction_home_team_score", TableInfo.Column("match_prediction_home_team_score", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeaturedCard.put("match_prediction_away_team_score", TableInfo.Column("match_prediction_away_team_score", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeaturedCard.put("match_first_id", TableInfo.Column("match_first_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeaturedCard.put("match_first_be_played", TableInfo.Column("match_first_be_played", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeaturedCard.put("match_first_start_date", TableInfo.Column("match_first_start_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeaturedCard.put("match_last_id", TableInfo.Column("match_last_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeaturedCard.put("match_last_be_played", TableInfo.Column("match_last_be_played", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeaturedCard.put("match_last_start_date", TableInfo.Column("match_last_start_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeaturedCard.put("matchday_current_id", TableInfo.Column("matchday_current_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeaturedCard.put("matchday_current_be_played", TableInfo.Column("matchday_current_be_played", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeaturedCard.put("matchday_current_start_date", TableInfo.Column("matchday_current_start_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeaturedCard.put("matchday_next_id", TableInfo.Column("matchday_next_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeaturedCard.put("matchday_next_be_played", TableInfo.Column("matchday_next_be_played", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeaturedCard.put("matchday_next_start_date", TableInfo.Column("matchday_next_start_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // featured_card declares no FOREIGN KEY clause and no index, so both sets stay empty. A
        // foreign key or index added to the CREATE statement but not here would make validation
        // fail.
        val _foreignKeysFeaturedCard: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesFeaturedCard: MutableSet<TableInfo.Index> = mutableSetOf()
        // Bundles the expected name, columns, foreign keys and indexes into one value that can be
        // compared with what SQLite reports.
        val _infoFeaturedCard: TableInfo = TableInfo("featured_card", _columnsFeaturedCard, _foreignKeysFeaturedCard, _indicesFeaturedCard)
        // Reads the columns, foreign keys and indexes that SQLite reports for featured_card. A
        // missing table reads back with no columns, which cannot equal the expectation, so an
        // absent table also fails here.
        val _existingFeaturedCard: TableInfo = TableInfo.read(connection, "featured_card")
        // The comparison covers columns, including nullability and key position, plus foreign keys
        // and indexes. One nullable flag or key position out of step with the CREATE statement is
        // enough to end validation at this table.
        if (!_infoFeaturedCard.equals(_existingFeaturedCard)) {
          // The message joins the table name, the entity class, the expected description and the
          // found one. trimMargin removes everything up to and including each leading '|', so the
          // source indentation does not reach the text.
          return RoomOpenDelegate.ValidationResult(false, """
              |featured_card(com.bradara.calmetra.predictor.core.model.Card).
              | Expected:
              |""".trimMargin() + _infoFeaturedCard + """
              |
              | Found:
              |""".trimMargin() + _existingFeaturedCard)
        }
        // page_groups: six columns, with id the only key. order appears here unquoted because it
        // is only a map key and a TableInfo value, never SQL text.
        val _columnsPageGroups: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPageGroups.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPageGroups.put("block_name", TableInfo.Column("block_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPageGroups.put("content", TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPageGroups.put("identifier", TableInfo.Column("identifier", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPageGroups.put("order", TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPageGroups.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPageGroups: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPageGroups: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPageGroups: TableInfo = TableInfo("page_groups", _columnsPageGroups, _foreignKeysPageGroups, _indicesPageGroups)
        val _existingPageGroups: TableInfo = TableInfo.read(connection, "page_groups")
        // Same early-return pattern as featured_card: a mismatch here ends validation before
        // page_items is read.
        if (!_infoPageGroups.equals(_existingPageGroups)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |page_groups(com.bradara.calmetra.predictor.core.model.PageGroup).
              | Expected:
              |""".trimMargin() + _infoPageGroups + """
              |
              | Found:
              |""".trimMargin() + _existingPageGroups)
        }
        // page_items: the expectation has no foreign key for group_id, matching the CREATE
        // statement that declares none.
        val _columnsPageItems: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPageItems.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPageItems.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPageItems.put("content", TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPageItems.put("image", TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPageItems.put("mobile_image", TableInfo.Column("mobile_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPageItems.put("image_position", TableInfo.Column("image_position", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPageItems.put("sort", TableInfo.Column("sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPageItems.put("group_id", TableInfo.Column("group_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPageItems: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPageItems: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPageItems: TableInfo = TableInfo("page_items", _columnsPageItems, _foreignKeysPageItems, _indicesPageItems)
        val _existingPageItems: TableInfo = TableInfo.read(connection, "page_items")
        if (!_infoPageItems.equals(_existingPageItems)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |page_items(com.bradara.calmetra.predictor.core.model.PageItem).
              | Expected:
              |""".trimMargin() + _infoPageItems + """
              |
              | Found:
              |""".trimMargin() + _existingPageItems)
        }
        // id has key position 0 and internal_id position 1, matching PRIMARY KEY(`internal_id`).
        // Giving id a nonzero position here without changing the CREATE statement would produce a
        // mismatch.
        val _columnsRules: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsRules.put("id", TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRules.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRules.put("type_rule", TableInfo.Column("type_rule", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRules.put("identifier", TableInfo.Column("identifier", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRules.put("points_fixed", TableInfo.Column("points_fixed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRules.put("points_label", TableInfo.Column("points_label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRules.put("name_front", TableInfo.Column("name_front", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRules.put("description", TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRules.put("sort", TableInfo.Column("sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRules.put("group", TableInfo.Column("group", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRules.put("internal_id", TableInfo.Column("internal_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRules.put("match_id", TableInfo.Column("match_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysRules: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesRules: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoRules: TableInfo = TableInfo("rules", _columnsRules, _foreignKeysRules, _indicesRules)
        val _existingRules: TableInfo = TableInfo.read(connection, "rules")
        if (!_infoRules.equals(_existingRules)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |rules(com.bradara.calmetra.predictor.core.model.Rule).
              | Expected:
              |""".trimMargin() + _infoRules + """
              |
              | Found:
              |""".trimMargin() + _existingRules)
        }
        // sub_rules: the map lists id first, but what counts are the key positions, which follow
        // the order inside PRIMARY KEY(`rule_id`, `id`).
        val _columnsSubRules: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Key position 2: id is the second column of the composite key.
        _columnsSubRules.put("id", TableInfo.Column("id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSubRules.put("name_front", TableInfo.Column("name_front", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSubRules.put("points_label", TableInfo.Column("points_label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // Key position 1: rule_id leads the composite key, as in the CREATE statement.
        _columnsSubRules.put("rule_id", TableInfo.Column("rule_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSubRules: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSubRules: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSubRules: TableInfo = TableInfo("sub_rules", _columnsSubRules, _foreignKeysSubRules, _indicesSubRules)
        val _existingSubRules: TableInfo = TableInfo.read(connection, "sub_rules")
        if (!_infoSubRules.equals(_existingSubRules)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |sub_rules(com.bradara.calmetra.predictor.core.model.SubRule).
              | Expected:
              |""".trimMargin() + _infoSubRules + """
              |
              | Found:
              |""".trimMargin() + _existingSubRules)
        }
        // session: four NOT NULL columns plus fifteen nullable user_* and season_leaderboard_*
        // columns, all with no default.
        val _columnsSession: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSession.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSession.put("end_of_season", TableInfo.Column("end_of_season", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSession.put("current_match_day_id", TableInfo.Column("current_match_day_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSession.put("notifications_card_status", TableInfo.Column("notifications_card_status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSession.put("user_id", TableInfo.Column("user_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSession.put("user_ref_id", TableInfo.Column("user_ref_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSession.put("user_username", TableInfo.Column("user_username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSession.put("user_fav_team_id", TableInfo.Column("user_fav_team_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSession.put("user_country_code", TableInfo.Column("user_country_code", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSession.put("user_has_league_friends", TableInfo.Column("user_has_league_friends", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSession.put("season_leaderboard_id", TableInfo.Column("season_leaderboard_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSession.put("season_leaderboard_position", TableInfo.Column("season_leaderboard_position", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSession.put("season_leaderboard_position_formatted", TableInfo.Column("season_leaderboard_position_formatted", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSession.put("season_leaderboard_points", TableInfo.Column("season_leaderboard_points", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSession.put("season_leaderboard_points_formatted", TableInfo.Column("season_leaderboard_points_formatted", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSession.put("season_leaderboard_position_difference", TableInfo.Column("season_leaderboard_position_difference", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSession.put("season_leaderboard_has_played", TableInfo.Column("season_leaderboard_has_played", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSession.put("season_leaderboard_playing_status", TableInfo.Column("season_leaderboard_playing_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSession.put("season_leaderboard_current_user", TableInfo.Column("season_leaderboard_current_user", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSession: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSession: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSession: TableInfo = TableInfo("session", _columnsSession, _foreignKeysSession, _indicesSession)
        val _existingSession: TableInfo = TableInfo.read(connection, "session")
        if (!_infoSession.equals(_existingSession)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |session(com.bradara.calmetra.predictor.core.model.Session).
              | Expected:
              |""".trimMargin() + _infoSession + """
              |
              | Found:
              |""".trimMargin() + _existingSession)
        }
        // md_leaderboard: the expectation names the MatchDaysLeaderboard entity class, while the
        // table name keeps the md prefix.
        val _columnsMdLeaderboard: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsMdLeaderboard.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMdLeaderboard.put("is_md_live", TableInfo.Column("is_md_live", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMdLeaderboard.put("points", TableInfo.Column("points", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMdLeaderboard.put("points_formatted", TableInfo.Column("points_formatted", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMdLeaderboard: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesMdLeaderboard: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoMdLeaderboard: TableInfo = TableInfo("md_leaderboard", _columnsMdLeaderboard, _foreignKeysMdLeaderboard, _indicesMdLeaderboard)
        val _existingMdLeaderboard: TableInfo = TableInfo.read(connection, "md_leaderboard")
        if (!_infoMdLeaderboard.equals(_existingMdLeaderboard)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |md_leaderboard(com.bradara.calmetra.predictor.core.model.MatchDaysLeaderboard).
              | Expected:
              |""".trimMargin() + _infoMdLeaderboard + """
              |
              | Found:
              |""".trimMargin() + _existingMdLeaderboard)
        }
        // banners: the entity class named in the message sits in a ui.shared.model package, unlike
        // the core.model classes of the other tables.
        val _columnsBanners: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsBanners.put("logo", TableInfo.Column("logo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBanners.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBanners.put("type", TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBanners.put("width", TableInfo.Column("width", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBanners.put("height", TableInfo.Column("height", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBanners.put("position", TableInfo.Column("position", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBanners.put("targeting", TableInfo.Column("targeting", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBanners.put("fallback_url", TableInfo.Column("fallback_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBanners.put("fallback_image", TableInfo.Column("fallback_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // position_type is the only column with a nonzero key position, so it alone forms the key.
        _columnsBanners.put("position_type", TableInfo.Column("position_type", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysBanners: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesBanners: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoBanners: TableInfo = TableInfo("banners", _columnsBanners, _foreignKeysBanners, _indicesBanners)
        val _existingBanners: TableInfo = TableInfo.read(connection, "banners")
        if (!_infoBanners.equals(_existingBanners)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |banners(com.bradara.calmetra.ui.shared.model.Banner).
              | Expected:
              |""".trimMargin() + _infoBanners + """
              |
              | Found:
              |""".trimMargin() + _existingBanners)
        }
        // message_cards: the key is the TEXT app_id, and four integer columns are required.
        val _columnsMessageCards: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsMessageCards.put("app_id", TableInfo.Column("app_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessageCards.put("body_alignment", TableInfo.Column("body_alignment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessageCards.put("title_text", TableInfo.Column("title_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessageCards.put("body_text", TableInfo.Column("body_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessageCards.put("button_text", TableInfo.Column("button_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessageCards.put("dismissible", TableInfo.Column("dismissible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessageCards.put("dismissible_cta", TableInfo.Column("dismissible_cta", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessageCards.put("position", TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessageCards.put("title_alignment", TableInfo.Column("title_alignment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessageCards.put("type", TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessageCards.put("url", TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessageCards.put("cta_type", TableInfo.Column("cta_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessageCards.put("image_type", TableInfo.Column("image_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessageCards.put("closed", TableInfo.Column("closed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessageCards.put("image_x1", TableInfo.Column("image_x1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessageCards.put("image_x2", TableInfo.Column("image_x2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessageCards.put("image_x3", TableInfo.Column("image_x3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMessageCards: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesMessageCards: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoMessageCards: TableInfo = TableInfo("message_cards", _columnsMessageCards, _foreignKeysMessageCards, _indicesMessageCards)
        val _existingMessageCards: TableInfo = TableInfo.read(connection, "message_cards")
        if (!_infoMessageCards.equals(_existingMessageCards)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |message_cards(com.bradara.calmetra.predictor.core.model.MessageCard).
              | Expected:
              |""".trimMargin() + _infoMessageCards + """
              |
              | Found:
              |""".trimMargin() + _existingMessageCards)
        }
        // teams: the notNull flags must mirror the CREATE statement, where image_large is nullable
        // but image_small and image_medium are not.
        val _columnsTeams: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsTeams.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTeams.put("ref_id", TableInfo.Column("ref_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTeams.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTeams.put("name_short", TableInfo.Column("name_short", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTeams.put("image_large", TableInfo.Column("image_large", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTeams.put("image_small", TableInfo.Column("image_small", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTeams.put("image_medium", TableInfo.Column("image_medium", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTeams: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTeams: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoTeams: TableInfo = TableInfo("teams", _columnsTeams, _foreignKeysTeams, _indicesTeams)
        val _existingTeams: TableInfo = TableInfo.read(connection, "teams")
        if (!_infoTeams.equals(_existingTeams)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |teams(com.bradara.calmetra.predictor.core.model.Team).
              | Expected:
              |""".trimMargin() + _infoTeams + """
              |
              | Found:
              |""".trimMargin() + _existingTeams)
        }
        // players: id is the key at position 1; player_id and team_id are required but have
        // position 0.
        val _columnsPlayers: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPlayers.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayers.put("team_id", TableInfo.Column("team_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayers.put("player_id", TableInfo.Column("player_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayers.put("player_position_id", TableInfo.Column("player_position_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayers.put("first_name", TableInfo.Column("first_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayers.put("last_name", TableInfo.Column("last_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayers.put("short_name", TableInfo.Column("short_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayers.put("sort_name", TableInfo.Column("sort_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayers.put("nationality", TableInfo.Column("nationality", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayers.put("jersey_number", TableInfo.Column("jersey_number", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayers.put("active", TableInfo.Column("active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayers.put("status", TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayers.put("lineup_type", TableInfo.Column("lineup_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayers.put("image_large", TableInfo.Column("image_large", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayers.put("image_small", TableInfo.Column("image_small", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayers.put("image_medium", TableInfo.Column("image_medium", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPlayers: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPlayers: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPlayers: TableInfo = TableInfo("players", _columnsPlayers, _foreignKeysPlayers, _indicesPlayers)
        val _existingPlayers: TableInfo = TableInfo.read(connection, "players")
        if (!_infoPlayers.equals(_existingPlayers)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |players(com.bradara.calmetra.predictor.core.model.Player).
              | Expected:
              |""".trimMargin() + _infoPlayers + """
              |
              | Found:
              |""".trimMargin() + _existingPlayers)
        }
        // match_days: thirteen columns, all required except prediction_card_type.
        val _columnsMatchDays: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsMatchDays.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatchDays.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatchDays.put("name_short", TableInfo.Column("name_short", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatchDays.put("name_abbr", TableInfo.Column("name_abbr", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatchDays.put("start_at", TableInfo.Column("start_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatchDays.put("end_at", TableInfo.Column("end_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatchDays.put("points_count_finished", TableInfo.Column("points_count_finished", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatchDays.put("predictable", TableInfo.Column("predictable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatchDays.put("has_played_match", TableInfo.Column("has_played_match", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatchDays.put("is_public", TableInfo.Column("is_public", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatchDays.put("related_match_number", TableInfo.Column("related_match_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatchDays.put("enabled_match_number", TableInfo.Column("enabled_match_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatchDays.put("prediction_card_type", TableInfo.Column("prediction_card_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMatchDays: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesMatchDays: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoMatchDays: TableInfo = TableInfo("match_days", _columnsMatchDays, _foreignKeysMatchDays, _indicesMatchDays)
        val _existingMatchDays: TableInfo = TableInfo.read(connection, "match_days")
        if (!_infoMatchDays.equals(_existingMatchDays)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |match_days(com.bradara.calmetra.predictor.core.model.MatchDay).
              | Expected:
              |""".trimMargin() + _infoMatchDays + """
              |
              | Found:
              |""".trimMargin() + _existingMatchDays)
        }
        // matches: 27 columns plus the two index expectations added below.
        val _columnsMatches: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsMatches.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatches.put("winner_team_id", TableInfo.Column("winner_team_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatches.put("status", TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatches.put("home_team_score", TableInfo.Column("home_team_score", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatches.put("away_team_score", TableInfo.Column("away_team_score", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatches.put("home_team_pen_score", TableInfo.Column("home_team_pen_score", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatches.put("away_team_pen_score", TableInfo.Column("away_team_pen_score", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatches.put("home_team_agg_score", TableInfo.Column("home_team_agg_score", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatches.put("away_team_agg_score", TableInfo.Column("away_team_agg_score", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatches.put("related_match_score", TableInfo.Column("related_match_score", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatches.put("leg_number", TableInfo.Column("leg_number", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatches.put("points_count_finished", TableInfo.Column("points_count_finished", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatches.put("tbc", TableInfo.Column("tbc", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatches.put("start_at", TableInfo.Column("start_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatches.put("match_id", TableInfo.Column("match_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatches.put("match_ref_id", TableInfo.Column("match_ref_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatches.put("predictable", TableInfo.Column("predictable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatches.put("has_penalties", TableInfo.Column("has_penalties", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatches.put("has_extra_time", TableInfo.Column("has_extra_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatches.put("phase", TableInfo.Column("phase", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatches.put("joker_multiplier", TableInfo.Column("joker_multiplier", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatches.put("is_match_predictable", TableInfo.Column("is_match_predictable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatches.put("match_day_id", TableInfo.Column("match_day_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatches.put("home_team_id", TableInfo.Column("home_team_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatches.put("away_team_id", TableInfo.Column("away_team_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatches.put("match_friends_count", TableInfo.Column("match_friends_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatches.put("match_friends_random_friend_name", TableInfo.Column("match_friends_random_friend_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMatches: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesMatches: MutableSet<TableInfo.Index> = mutableSetOf()
        // Index arguments are name, unique flag (false here), covered columns and their sort
        // orders. The name must equal the one in CREATE INDEX; renaming the index in only one
        // place makes validation fail.
        _indicesMatches.add(TableInfo.Index("index_matches_match_ref_id", false, listOf("match_ref_id"), listOf("ASC")))
        // Second index on matches. Both index expectations together must equal the two indexes
        // SQLite reports.
        _indicesMatches.add(TableInfo.Index("index_matches_match_day_id", false, listOf("match_day_id"), listOf("ASC")))
        val _infoMatches: TableInfo = TableInfo("matches", _columnsMatches, _foreignKeysMatches, _indicesMatches)
        val _existingMatches: TableInfo = TableInfo.read(connection, "matches")
        if (!_infoMatches.equals(_existingMatches)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |matches(com.bradara.calmetra.predictor.core.model.Match).
              | Expected:
              |""".trimMargin() + _infoMatches + """
              |
              | Found:
              |""".trimMargin() + _existingMatches)
        }
        // prediction_types: id is TEXT with key position 1, and type is an ordinary required
        // column with position 0.
        val _columnsPredictionTypes: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPredictionTypes.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPredictionTypes.put("category", TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPredictionTypes.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPredictionTypes.put("position", TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPredictionTypes.put("max_points", TableInfo.Column("max_points", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPredictionTypes.put("winner_fact", TableInfo.Column("winner_fact", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPredictionTypes.put("primary", TableInfo.Column("primary", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPredictionTypes.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPredictionTypes.put("match_id", TableInfo.Column("match_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPredictionTypes: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPredictionTypes: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPredictionTypes: TableInfo = TableInfo("prediction_types", _columnsPredictionTypes, _foreignKeysPredictionTypes, _indicesPredictionTypes)
        val _existingPredictionTypes: TableInfo = TableInfo.read(connection, "prediction_types")
        if (!_infoPredictionTypes.equals(_existingPredictionTypes)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |prediction_types(com.bradara.calmetra.predictor.core.model.PredictionType).
              | Expected:
              |""".trimMargin() + _infoPredictionTypes + """
              |
              | Found:
              |""".trimMargin() + _existingPredictionTypes)
        }
        // prediction_options: id has key position 1 and prediction_type_id position 2, in the
        // order of PRIMARY KEY(`id`, `prediction_type_id`).
        val _columnsPredictionOptions: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPredictionOptions.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPredictionOptions.put("place", TableInfo.Column("place", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPredictionOptions.put("entity_id", TableInfo.Column("entity_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPredictionOptions.put("title", TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPredictionOptions.put("points", TableInfo.Column("points", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPredictionOptions.put("value", TableInfo.Column("value", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPredictionOptions.put("field", TableInfo.Column("field", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // Position 2 marks this column as the second part of the composite key, which is also
        // covered by the separate index below.
        _columnsPredictionOptions.put("prediction_type_id", TableInfo.Column("prediction_type_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPredictionOptions: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPredictionOptions: MutableSet<TableInfo.Index> = mutableSetOf()
        // Expected to match the index on prediction_type_id created in createAllTables, again
        // non-unique and ascending.
        _indicesPredictionOptions.add(TableInfo.Index("index_prediction_options_prediction_type_id", false, listOf("prediction_type_id"), listOf("ASC")))
        val _infoPredictionOptions: TableInfo = TableInfo("prediction_options", _columnsPredictionOptions, _foreignKeysPredictionOptions, _indicesPredictionOptions)
        val _existingPredictionOptions: TableInfo = TableInfo.read(connection, "prediction_options")
        if (!_infoPredictionOptions.equals(_existingPredictionOptions)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |prediction_options(com.bradara.calmetra.predictor.core.model.PredictionOption).
              | Expected:
              |""".trimMargin() + _infoPredictionOptions + """
              |
              | Found:
              |""".trimMargin() + _existingPredictionOptions)
        }
        // most_popular_predictions: the score columns are expected as TEXT, so a CREATE statement
        // changed to INTEGER would fail here.
        val _columnsMostPopularPredictions: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsMostPopularPredictions.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMostPopularPredictions.put("value", TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMostPopularPredictions.put("popularity", TableInfo.Column("popularity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMostPopularPredictions.put("percentage", TableInfo.Column("percentage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMostPopularPredictions.put("home_team_score", TableInfo.Column("home_team_score", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMostPopularPredictions.put("away_team_score", TableInfo.Column("away_team_score", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMostPopularPredictions.put("prediction_type_id", TableInfo.Column("prediction_type_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMostPopularPredictions: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesMostPopularPredictions: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoMostPopularPredictions: TableInfo = TableInfo("most_popular_predictions", _columnsMostPopularPredictions, _foreignKeysMostPopularPredictions, _indicesMostPopularPredictions)
        val _existingMostPopularPredictions: TableInfo = TableInfo.read(connection, "most_popular_predictions")
        if (!_infoMostPopularPredictions.equals(_existingMostPopularPredictions)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |most_popular_predictions(com.bradara.calmetra.predictor.core.model.MostPopularPrediction).
              | Expected:
              |""".trimMargin() + _infoMostPopularPredictions + """
              |
              | Found:
              |""".trimMargin() + _existingMostPopularPredictions)
        }
        // predictions: every column is expected NOT NULL, and only id is part of the key.
        val _columnsPredictions: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPredictions.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPredictions.put("joker", TableInfo.Column("joker", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPredictions.put("points", TableInfo.Column("points", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPredictions.put("live_points", TableInfo.Column("live_points", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPredictions.put("has_perfect_score", TableInfo.Column("has_perfect_score", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPredictions.put("has_perfect_score_and_bonus", TableInfo.Column("has_perfect_score_and_bonus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPredictions.put("match_id", TableInfo.Column("match_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPredictions.put("user_id", TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPredictions: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPredictions: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPredictions: TableInfo = TableInfo("predictions", _columnsPredictions, _foreignKeysPredictions, _indicesPredictions)
        val _existingPredictions: TableInfo = TableInfo.read(connection, "predictions")
        if (!_infoPredictions.equals(_existingPredictions)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |predictions(com.bradara.calmetra.predictor.core.model.Prediction).
              | Expected:
              |""".trimMargin() + _infoPredictions + """
              |
              | Found:
              |""".trimMargin() + _existingPredictions)
        }
        // prediction_data: type has key position 1 and prediction_id position 2, in the order of
        // PRIMARY KEY(`type`, `prediction_id`).
        val _columnsPredictionData: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPredictionData.put("type", TableInfo.Column("type", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPredictionData.put("category", TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPredictionData.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPredictionData.put("points", TableInfo.Column("points", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPredictionData.put("is_final", TableInfo.Column("is_final", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPredictionData.put("primary", TableInfo.Column("primary", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // Second key column. A row is identified by the pair (type, prediction_id), not by
        // prediction_id alone.
        _columnsPredictionData.put("prediction_id", TableInfo.Column("prediction_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPredictionData.put("prediction_home_team_score", TableInfo.Column("prediction_home_team_score", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPredictionData.put("prediction_away_team_score", TableInfo.Column("prediction_away_team_score", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPredictionData.put("prediction_field", TableInfo.Column("prediction_field", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPredictionData.put("prediction_value", TableInfo.Column("prediction_value", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPredictionData.put("prediction_match_ref_id", TableInfo.Column("prediction_match_ref_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPredictionData: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPredictionData: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPredictionData: TableInfo = TableInfo("prediction_data", _columnsPredictionData, _foreignKeysPredictionData, _indicesPredictionData)
        val _existingPredictionData: TableInfo = TableInfo.read(connection, "prediction_data")
        if (!_infoPredictionData.equals(_existingPredictionData)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |prediction_data(com.bradara.calmetra.predictor.core.model.PredictionData).
              | Expected:
              |""".trimMargin() + _infoPredictionData + """
              |
              | Found:
              |""".trimMargin() + _existingPredictionData)
        }
        // predicted_data: every column is expected nullable, the key included.
        val _columnsPredictedData: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPredictedData.put("home_team_score", TableInfo.Column("home_team_score", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPredictedData.put("away_team_score", TableInfo.Column("away_team_score", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPredictedData.put("field", TableInfo.Column("field", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPredictedData.put("value", TableInfo.Column("value", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // notNull is false together with key position 1, mirroring a CREATE statement that
        // declares no NOT NULL on the key.
        _columnsPredictedData.put("match_ref_id", TableInfo.Column("match_ref_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPredictedData: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPredictedData: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPredictedData: TableInfo = TableInfo("predicted_data", _columnsPredictedData, _foreignKeysPredictedData, _indicesPredictedData)
        val _existingPredictedData: TableInfo = TableInfo.read(connection, "predicted_data")
        if (!_infoPredictedData.equals(_existingPredictedData)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |predicted_data(com.bradara.calmetra.predictor.core.model.PredictedData).
              | Expected:
              |""".trimMargin() + _infoPredictedData + """
              |
              | Found:
              |""".trimMargin() + _existingPredictedData)
        }
        // form_guide: the expectation records id as NOT NULL with key position 1. AUTOINCREMENT
        // does not appear in the comparison; only the resulting column shape does.
        val _columnsFormGuide: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsFormGuide.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFormGuide.put("match_id", TableInfo.Column("match_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFormGuide.put("type", TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFormGuide.put("outcome", TableInfo.Column("outcome", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFormGuide.put("start_at", TableInfo.Column("start_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFormGuide.put("away_team_name", TableInfo.Column("away_team_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFormGuide.put("home_team_name", TableInfo.Column("home_team_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFormGuide.put("competition_name", TableInfo.Column("competition_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFormGuide.put("home_team_score", TableInfo.Column("home_team_score", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFormGuide.put("away_team_score", TableInfo.Column("away_team_score", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFormGuide: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesFormGuide: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoFormGuide: TableInfo = TableInfo("form_guide", _columnsFormGuide, _foreignKeysFormGuide, _indicesFormGuide)
        val _existingFormGuide: TableInfo = TableInfo.read(connection, "form_guide")
        if (!_infoFormGuide.equals(_existingFormGuide)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |form_guide(com.bradara.calmetra.predictor.core.model.FormGuideItem).
              | Expected:
              |""".trimMargin() + _infoFormGuide + """
              |
              | Found:
              |""".trimMargin() + _existingFormGuide)
        }
        // match_scores: identifier_unique carries key position 1, and id has position 0.
        val _columnsMatchScores: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsMatchScores.put("id", TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatchScores.put("match_id", TableInfo.Column("match_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatchScores.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatchScores.put("identifier_unique", TableInfo.Column("identifier_unique", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatchScores.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatchScores.put("home_team_code", TableInfo.Column("home_team_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatchScores.put("away_team_code", TableInfo.Column("away_team_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatchScores.put("points", TableInfo.Column("points", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatchScores.put("points_with_joker", TableInfo.Column("points_with_joker", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatchScores.put("winner_fact", TableInfo.Column("winner_fact", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatchScores.put("winner", TableInfo.Column("winner", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatchScores.put("description", TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatchScores.put("sort", TableInfo.Column("sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatchScores.put("group", TableInfo.Column("group", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatchScores.put("winner_image_large", TableInfo.Column("winner_image_large", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatchScores.put("winner_image_small", TableInfo.Column("winner_image_small", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatchScores.put("winner_image_medium", TableInfo.Column("winner_image_medium", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatchScores.put("winner_fact_image_large", TableInfo.Column("winner_fact_image_large", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatchScores.put("winner_fact_image_small", TableInfo.Column("winner_fact_image_small", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatchScores.put("winner_fact_image_medium", TableInfo.Column("winner_fact_image_medium", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMatchScores: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesMatchScores: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoMatchScores: TableInfo = TableInfo("match_scores", _columnsMatchScores, _foreignKeysMatchScores, _indicesMatchScores)
        val _existingMatchScores: TableInfo = TableInfo.read(connection, "match_scores")
        if (!_infoMatchScores.equals(_existingMatchScores)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |match_scores(com.bradara.calmetra.predictor.core.model.ScoresItem).
              | Expected:
              |""".trimMargin() + _infoMatchScores + """
              |
              | Found:
              |""".trimMargin() + _existingMatchScores)
        }
        // match_scores_summary: match_id is the single key column.
        val _columnsMatchScoresSummary: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsMatchScoresSummary.put("match_id", TableInfo.Column("match_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatchScoresSummary.put("joker", TableInfo.Column("joker", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatchScoresSummary.put("points", TableInfo.Column("points", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatchScoresSummary.put("points_with_joker", TableInfo.Column("points_with_joker", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatchScoresSummary.put("is_final", TableInfo.Column("is_final", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMatchScoresSummary.put("joker_multiplier", TableInfo.Column("joker_multiplier", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMatchScoresSummary: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesMatchScoresSummary: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoMatchScoresSummary: TableInfo = TableInfo("match_scores_summary", _columnsMatchScoresSummary, _foreignKeysMatchScoresSummary, _indicesMatchScoresSummary)
        val _existingMatchScoresSummary: TableInfo = TableInfo.read(connection, "match_scores_summary")
        if (!_infoMatchScoresSummary.equals(_existingMatchScoresSummary)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |match_scores_summary(com.bradara.calmetra.predictor.core.model.MatchScoresSummary).
              | Expected:
              |""".trimMargin() + _infoMatchScoresSummary + """
              |
              | Found:
              |""".trimMargin() + _existingMatchScoresSummary)
        }
        // leagues: 37 columns, of which only id, tracking_category and name are expected NOT NULL.
        val _columnsLeagues: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsLeagues.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeagues.put("type", TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeagues.put("tracking_category", TableInfo.Column("tracking_category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeagues.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeagues.put("code", TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeagues.put("status", TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeagues.put("user_id", TableInfo.Column("user_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeagues.put("users_number", TableInfo.Column("users_number", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeagues.put("users_number_abbr", TableInfo.Column("users_number_abbr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeagues.put("waiting_rejoin_number", TableInfo.Column("waiting_rejoin_number", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeagues.put("medium_icon", TableInfo.Column("medium_icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeagues.put("small_icon", TableInfo.Column("small_icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeagues.put("user_leaderboard_id", TableInfo.Column("user_leaderboard_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeagues.put("user_leaderboard_position", TableInfo.Column("user_leaderboard_position", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeagues.put("user_leaderboard_position_formatted", TableInfo.Column("user_leaderboard_position_formatted", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeagues.put("user_leaderboard_status", TableInfo.Column("user_leaderboard_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeagues.put("user_leaderboard_points", TableInfo.Column("user_leaderboard_points", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeagues.put("user_leaderboard_points_formatted", TableInfo.Column("user_leaderboard_points_formatted", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeagues.put("user_leaderboard_position_difference", TableInfo.Column("user_leaderboard_position_difference", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeagues.put("user_leaderboard_has_played", TableInfo.Column("user_leaderboard_has_played", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeagues.put("user_leaderboard_playing_status", TableInfo.Column("user_leaderboard_playing_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeagues.put("user_leaderboard_group_owner", TableInfo.Column("user_leaderboard_group_owner", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeagues.put("user_leaderboard_current_user", TableInfo.Column("user_leaderboard_current_user", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeagues.put("user_leaderboard_league_id", TableInfo.Column("user_leaderboard_league_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeagues.put("user_leaderboard_user_id", TableInfo.Column("user_leaderboard_user_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeagues.put("user_leaderboard_user_ref_id", TableInfo.Column("user_leaderboard_user_ref_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeagues.put("user_leaderboard_user_username", TableInfo.Column("user_leaderboard_user_username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeagues.put("user_leaderboard_user_fav_team_id", TableInfo.Column("user_leaderboard_user_fav_team_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeagues.put("user_leaderboard_user_country_code", TableInfo.Column("user_leaderboard_user_country_code", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeagues.put("user_leaderboard_user_has_league_friends", TableInfo.Column("user_leaderboard_user_has_league_friends", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeagues.put("user_leaderboard_gh_user_id", TableInfo.Column("user_leaderboard_gh_user_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeagues.put("user_leaderboard_gh_user_ref_id", TableInfo.Column("user_leaderboard_gh_user_ref_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeagues.put("user_leaderboard_gh_user_username", TableInfo.Column("user_leaderboard_gh_user_username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeagues.put("user_leaderboard_gh_user_level", TableInfo.Column("user_leaderboard_gh_user_level", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeagues.put("user_leaderboard_gh_user_level_name", TableInfo.Column("user_leaderboard_gh_user_level_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeagues.put("user_leaderboard_gh_user_level_color", TableInfo.Column("user_leaderboard_gh_user_level_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeagues.put("user_leaderboard_gh_user_avatar_url", TableInfo.Column("user_leaderboard_gh_user_avatar_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLeagues: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesLeagues: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoLeagues: TableInfo = TableInfo("leagues", _columnsLeagues, _foreignKeysLeagues, _indicesLeagues)
        val _existingLeagues: TableInfo = TableInfo.read(connection, "leagues")
        if (!_infoLeagues.equals(_existingLeagues)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |leagues(com.bradara.calmetra.predictor.core.model.League).
              | Expected:
              |""".trimMargin() + _infoLeagues + """
              |
              | Found:
              |""".trimMargin() + _existingLeagues)
        }
        // leaderboard: has_played, league_id, user_id and user_ref_id are expected NOT NULL; their
        // prefixed copies in leagues are expected nullable.
        val _columnsLeaderboard: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsLeaderboard.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeaderboard.put("position", TableInfo.Column("position", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeaderboard.put("position_formatted", TableInfo.Column("position_formatted", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeaderboard.put("status", TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeaderboard.put("points", TableInfo.Column("points", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeaderboard.put("points_formatted", TableInfo.Column("points_formatted", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeaderboard.put("position_difference", TableInfo.Column("position_difference", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeaderboard.put("has_played", TableInfo.Column("has_played", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeaderboard.put("playing_status", TableInfo.Column("playing_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeaderboard.put("group_owner", TableInfo.Column("group_owner", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeaderboard.put("current_user", TableInfo.Column("current_user", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeaderboard.put("league_id", TableInfo.Column("league_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeaderboard.put("user_id", TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeaderboard.put("user_ref_id", TableInfo.Column("user_ref_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeaderboard.put("user_username", TableInfo.Column("user_username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeaderboard.put("user_fav_team_id", TableInfo.Column("user_fav_team_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeaderboard.put("user_country_code", TableInfo.Column("user_country_code", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeaderboard.put("user_has_league_friends", TableInfo.Column("user_has_league_friends", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeaderboard.put("gh_user_id", TableInfo.Column("gh_user_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeaderboard.put("gh_user_ref_id", TableInfo.Column("gh_user_ref_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeaderboard.put("gh_user_username", TableInfo.Column("gh_user_username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeaderboard.put("gh_user_level", TableInfo.Column("gh_user_level", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeaderboard.put("gh_user_level_name", TableInfo.Column("gh_user_level_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeaderboard.put("gh_user_level_color", TableInfo.Column("gh_user_level_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeaderboard.put("gh_user_avatar_url", TableInfo.Column("gh_user_avatar_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLeaderboard: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesLeaderboard: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoLeaderboard: TableInfo = TableInfo("leaderboard", _columnsLeaderboard, _foreignKeysLeaderboard, _indicesLeaderboard)
        val _existingLeaderboard: TableInfo = TableInfo.read(connection, "leaderboard")
        if (!_infoLeaderboard.equals(_existingLeaderboard)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |leaderboard(com.bradara.calmetra.predictor.core.model.LeaderboardItem).
              | Expected:
              |""".trimMargin() + _infoLeaderboard + """
              |
              | Found:
              |""".trimMargin() + _existingLeaderboard)
        }
        // h2h_user: six required columns and fourteen nullable ones, with id the only key.
        val _columnsH2HUser: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsH2HUser.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsH2HUser.put("ref_id", TableInfo.Column("ref_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsH2HUser.put("fav_team_id", TableInfo.Column("fav_team_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsH2HUser.put("country_code", TableInfo.Column("country_code", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsH2HUser.put("sl_id", TableInfo.Column("sl_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsH2HUser.put("sl_position", TableInfo.Column("sl_position", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsH2HUser.put("sl_position_formatted", TableInfo.Column("sl_position_formatted", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsH2HUser.put("sl_points", TableInfo.Column("sl_points", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsH2HUser.put("sl_points_formatted", TableInfo.Column("sl_points_formatted", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsH2HUser.put("sl_position_difference", TableInfo.Column("sl_position_difference", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsH2HUser.put("sl_has_played", TableInfo.Column("sl_has_played", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsH2HUser.put("sl_playing_status", TableInfo.Column("sl_playing_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsH2HUser.put("sl_current_user", TableInfo.Column("sl_current_user", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsH2HUser.put("ud_id", TableInfo.Column("ud_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsH2HUser.put("ud_ref_id", TableInfo.Column("ud_ref_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsH2HUser.put("ud_username", TableInfo.Column("ud_username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsH2HUser.put("ud_level", TableInfo.Column("ud_level", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsH2HUser.put("ud_level_name", TableInfo.Column("ud_level_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsH2HUser.put("ud_level_color", TableInfo.Column("ud_level_color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsH2HUser.put("ud_avatar_url", TableInfo.Column("ud_avatar_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysH2HUser: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesH2HUser: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoH2HUser: TableInfo = TableInfo("h2h_user", _columnsH2HUser, _foreignKeysH2HUser, _indicesH2HUser)
        val _existingH2HUser: TableInfo = TableInfo.read(connection, "h2h_user")
        if (!_infoH2HUser.equals(_existingH2HUser)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |h2h_user(com.bradara.calmetra.predictor.core.model.H2HUser).
              | Expected:
              |""".trimMargin() + _infoH2HUser + """
              |
              | Found:
              |""".trimMargin() + _existingH2HUser)
        }
        // Reached only after all 25 comparisons pass. A valid result carries no message.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * Builds the tracker that records which tables change, so observing queries can refresh. The
   * shadow-table and view maps are empty because no FTS tables or views are declared. The list
   * must name every entity table; a table left out would be written without any observer of it
   * being notified.
   */
  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // Same 25 names in the same order as createAllTables; room_master_table is not tracked.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "featured_card", "page_groups", "page_items", "rules", "sub_rules", "session", "md_leaderboard", "banners", "message_cards", "teams", "players", "match_days", "matches", "prediction_types", "prediction_options", "most_popular_predictions", "predictions", "prediction_data", "predicted_data", "form_guide", "match_scores", "match_scores_summary", "leagues", "leaderboard", "h2h_user")
  }

  /**
   * Always returns an empty list, so Room gets no automatic migrations from here. The
   * autoMigrationSpecs argument is not read.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val migrations: MutableList<Migration> = mutableListOf()
    return migrations
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports, so Room can check
   * that those converters were supplied when the database is built. All 25 DAOs appear; a DAO left
   * out would not be part of that check.
   */
  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(CardDao::class, CardDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(GameCardDao::class, GameCardDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PagesDao::class, PagesDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PageItemDao::class, PageItemDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(RulesDao::class, RulesDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SubRulesDao::class, SubRulesDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SessionDao::class, SessionDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(MatchDaysLeaderboardDao::class, MatchDaysLeaderboardDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(BannerDao::class, BannerDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(MessageCardDao::class, MessageCardDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(TeamsDao::class, TeamsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PlayerDao::class, PlayerDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(MatchDaysDao::class, MatchDaysDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(MatchesDao::class, MatchesDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PredictionTypesDao::class, PredictionTypesDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PredictionOptionsDao::class, PredictionOptionsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(MostPopularPredictionsDao::class, MostPopularPredictionsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PredictionDao::class, PredictionDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PredictionDataDao::class, PredictionDataDao_Impl.getRequiredConverters())
    // FormGuideDao_Impl exposes the list as a property, while most DAOs call a function. Both
    // yield a List of KClass.
    _typeConvertersMap.put(FormGuideDao::class, FormGuideDao_Impl.requiredConverters)
    _typeConvertersMap.put(MatchScoresDao::class, MatchScoresDao_Impl.getRequiredConverters())
    // Property form again, as with FormGuideDao_Impl.
    _typeConvertersMap.put(MatchScoresSummaryDao::class, MatchScoresSummaryDao_Impl.requiredConverters)
    _typeConvertersMap.put(LeaguesDao::class, LeaguesDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(LeaderboardDao::class, LeaderboardDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(H2HUserDao::class, H2HUserDao_Impl.getRequiredConverters())
    // The returned map holds exactly one entry per DAO interface.
    return _typeConvertersMap
  }

  /**
   * Always empty, which matches createAutoMigrations returning no migrations.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * Deletes every row from the 25 tables but keeps the tables. The false argument tells Room that
   * no table has foreign keys, which the empty foreign-key sets in onValidateSchema confirm, so no
   * deferred foreign-key handling is needed. room_master_table is not listed and keeps its hash.
   */
  public override fun clearAllTables() {
    super.performClear(false, "featured_card", "page_groups", "page_items", "rules", "sub_rules", "session", "md_leaderboard", "banners", "message_cards", "teams", "players", "match_days", "matches", "prediction_types", "prediction_options", "most_popular_predictions", "predictions", "prediction_data", "predicted_data", "form_guide", "match_scores", "match_scores_summary", "leagues", "leaderboard", "h2h_user")
  }

  /**
   * Reading value builds the DAO on the first call and returns the same object afterwards. The
   * other accessors below follow the same pattern.
   */
  public override fun card(): CardDao = _cardDao.value

  public override fun gameCard(): GameCardDao = _gameCardDao.value

  public override fun pages(): PagesDao = _pagesDao.value

  public override fun pageItems(): PageItemDao = _pageItemDao.value

  public override fun rules(): RulesDao = _rulesDao.value

  public override fun subRules(): SubRulesDao = _subRulesDao.value

  public override fun session(): SessionDao = _sessionDao.value

  /**
   * The accessor is named mdLeaderboard, while the field and type spell out MatchDaysLeaderboard.
   */
  public override fun mdLeaderboard(): MatchDaysLeaderboardDao = _matchDaysLeaderboardDao.value

  public override fun banners(): BannerDao = _bannerDao.value

  public override fun messageCards(): MessageCardDao = _messageCardDao.value

  public override fun teams(): TeamsDao = _teamsDao.value

  public override fun players(): PlayerDao = _playerDao.value

  public override fun matchDays(): MatchDaysDao = _matchDaysDao.value

  public override fun matches(): MatchesDao = _matchesDao.value

  public override fun predictionTypes(): PredictionTypesDao = _predictionTypesDao.value

  public override fun predictionOptions(): PredictionOptionsDao = _predictionOptionsDao.value

  public override fun mostPopularPredictions(): MostPopularPredictionsDao = _mostPopularPredictionsDao.value

  public override fun predictions(): PredictionDao = _predictionDao.value

  public override fun predictionData(): PredictionDataDao = _predictionDataDao.value

  public override fun formGuide(): FormGuideDao = _formGuideDao.value

  public override fun matchScores(): MatchScoresDao = _matchScoresDao.value

  public override fun matchScoresSummary(): MatchScoresSummaryDao = _matchScoresSummaryDao.value

  public override fun leagues(): LeaguesDao = _leaguesDao.value

  public override fun leaderboard(): LeaderboardDao = _leaderboardDao.value

  /**
   * Last accessor. Together with the others it covers all 25 Lazy fields declared at the top of
   * the class.
   */
  public override fun h2hUser(): H2HUserDao = _h2HUserDao.value
}
