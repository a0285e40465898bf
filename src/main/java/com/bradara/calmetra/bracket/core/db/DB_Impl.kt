/*
 * Provides the concrete SQLite-backed database behind the abstract DB type: it creates, drops,
 * validates, clears and observes 29 tables, and hands out one data access object per table group.
 * Data access objects are created lazily on first request and are bound to this instance, so they
 * all share its connections. When a connection is opened, the delegate returned by
 * createOpenDelegate either builds every table or compares each existing table against an expected
 * description and reports the first mismatch. The same list of 29 table names appears in the
 * create, drop, invalidation and clear paths, so any added table has to be added to all of them.
 */
package com.bradara.calmetra.bracket.core.db

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

import com.bradara.calmetra.bracket.core.db.dao.AggregatedWinnerDao
import com.bradara.calmetra.bracket.core.db.dao.AggregatedWinnerDao_Impl
import com.bradara.calmetra.bracket.core.db.dao.AnswersDao
import com.bradara.calmetra.bracket.core.db.dao.AnswersDao_Impl
import com.bradara.calmetra.bracket.core.db.dao.BannerDao
import com.bradara.calmetra.bracket.core.db.dao.BannerDao_Impl
import com.bradara.calmetra.bracket.core.db.dao.CardDao
import com.bradara.calmetra.bracket.core.db.dao.CardDao_Impl
import com.bradara.calmetra.bracket.core.db.dao.GroupInfoDao
import com.bradara.calmetra.bracket.core.db.dao.GroupInfoDao_Impl
import com.bradara.calmetra.bracket.core.db.dao.GroupInfoItemsDao
import com.bradara.calmetra.bracket.core.db.dao.GroupInfoItemsDao_Impl
import com.bradara.calmetra.bracket.core.db.dao.LeaderboardDao
import com.bradara.calmetra.bracket.core.db.dao.LeaderboardDao_Impl
import com.bradara.calmetra.bracket.core.db.dao.LeaguesDao
import com.bradara.calmetra.bracket.core.db.dao.LeaguesDao_Impl
import com.bradara.calmetra.bracket.core.db.dao.MessageCardDao
import com.bradara.calmetra.bracket.core.db.dao.MessageCardDao_Impl
import com.bradara.calmetra.bracket.core.db.dao.MostPopularPredictionDao
import com.bradara.calmetra.bracket.core.db.dao.MostPopularPredictionDao_Impl
import com.bradara.calmetra.bracket.core.db.dao.PageItemDao
import com.bradara.calmetra.bracket.core.db.dao.PageItemDao_Impl
import com.bradara.calmetra.bracket.core.db.dao.PagesDao
import com.bradara.calmetra.bracket.core.db.dao.PagesDao_Impl
import com.bradara.calmetra.bracket.core.db.dao.PhaseDao
import com.bradara.calmetra.bracket.core.db.dao.PhaseDao_Impl
import com.bradara.calmetra.bracket.core.db.dao.PointsBreakdownDao
import com.bradara.calmetra.bracket.core.db.dao.PointsBreakdownDao_Impl
import com.bradara.calmetra.bracket.core.db.dao.PointsPhaseDao
import com.bradara.calmetra.bracket.core.db.dao.PointsPhaseDao_Impl
import com.bradara.calmetra.bracket.core.db.dao.PointsSlotDao
import com.bradara.calmetra.bracket.core.db.dao.PointsSlotDao_Impl
import com.bradara.calmetra.bracket.core.db.dao.PredictedSlotTeamDao
import com.bradara.calmetra.bracket.core.db.dao.PredictedSlotTeamDao_Impl
import com.bradara.calmetra.bracket.core.db.dao.PromoCardDao
import com.bradara.calmetra.bracket.core.db.dao.PromoCardDao_Impl
import com.bradara.calmetra.bracket.core.db.dao.QuestionPredictionsDao
import com.bradara.calmetra.bracket.core.db.dao.QuestionPredictionsDao_Impl
import com.bradara.calmetra.bracket.core.db.dao.QuestionsDao
import com.bradara.calmetra.bracket.core.db.dao.QuestionsDao_Impl
import com.bradara.calmetra.bracket.core.db.dao.RulesQualificationDao
import com.bradara.calmetra.bracket.core.db.dao.RulesQualificationDao_Impl
import com.bradara.calmetra.bracket.core.db.dao.RulesTransferDao
import com.bradara.calmetra.bracket.core.db.dao.RulesTransferDao_Impl
import com.bradara.calmetra.bracket.core.db.dao.SeasonDao
import com.bradara.calmetra.bracket.core.db.dao.SeasonDao_Impl
import com.bradara.calmetra.bracket.core.db.dao.SeasonLeaderboardDao
import com.bradara.calmetra.bracket.core.db.dao.SeasonLeaderboardDao_Impl
import com.bradara.calmetra.bracket.core.db.dao.SlotDao
import com.bradara.calmetra.bracket.core.db.dao.SlotDao_Impl
import com.bradara.calmetra.bracket.core.db.dao.SlotInfoDao
import com.bradara.calmetra.bracket.core.db.dao.SlotInfoDao_Impl
import com.bradara.calmetra.bracket.core.db.dao.SlotInfoDataDao
import com.bradara.calmetra.bracket.core.db.dao.SlotInfoDataDao_Impl
import com.bradara.calmetra.bracket.core.db.dao.SlotTeamDao
import com.bradara.calmetra.bracket.core.db.dao.SlotTeamDao_Impl
import com.bradara.calmetra.bracket.core.db.dao.TeamDao
import com.bradara.calmetra.bracket.core.db.dao.TeamDao_Impl

import kotlin.reflect.KClass

/**
 * The suppressions silence unchecked casts, deprecation notices and redundant projections in the
 * overrides below. They affect only warnings and do not change runtime behaviour. The stability
 * annotation is read by the Compose compiler when instances of this class are passed into
 * composable functions.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
@StabilityInferred(parameters = 8)
public class DB_Impl : DB() {
  /**
   * Each DAO holder follows the same pattern. Kotlin's default lazy is synchronized, so even under
   * concurrent first access exactly one implementation object is built per database instance, and
   * every later call returns that same object. Passing this binds the DAO to this database, so its
   * queries run on this database's connections and its writes feed this instance's invalidation
   * tracker. Nothing is built until the matching accessor at the bottom of the class is first
   * called.
   */
  private val _cardDao: Lazy<CardDao> = lazy {
    CardDao_Impl(this)
  }

  /**
   * Backs season(), which returns the same instance on every call once it has been built.
   */
  private val _seasonDao: Lazy<SeasonDao> = lazy {
    SeasonDao_Impl(this)
  }

  private val _bannerDao: Lazy<BannerDao> = lazy {
    BannerDao_Impl(this)
  }

  private val _messageCardDao: Lazy<MessageCardDao> = lazy {
    MessageCardDao_Impl(this)
  }

  private val _promoCardDao: Lazy<PromoCardDao> = lazy {
    PromoCardDao_Impl(this)
  }

  private val _questionsDao: Lazy<QuestionsDao> = lazy {
    QuestionsDao_Impl(this)
  }

  private val _answersDao: Lazy<AnswersDao> = lazy {
    AnswersDao_Impl(this)
  }

  private val _teamDao: Lazy<TeamDao> = lazy {
    TeamDao_Impl(this)
  }

  private val _phaseDao: Lazy<PhaseDao> = lazy {
    PhaseDao_Impl(this)
  }

  private val _slotDao: Lazy<SlotDao> = lazy {
    SlotDao_Impl(this)
  }

  private val _slotTeamDao: Lazy<SlotTeamDao> = lazy {
    SlotTeamDao_Impl(this)
  }

  private val _rulesTransferDao: Lazy<RulesTransferDao> = lazy {
    RulesTransferDao_Impl(this)
  }

  private val _rulesQualificationDao: Lazy<RulesQualificationDao> = lazy {
    RulesQualificationDao_Impl(this)
  }

  private val _aggregatedWinnerDao: Lazy<AggregatedWinnerDao> = lazy {
    AggregatedWinnerDao_Impl(this)
  }

  /**
   * Backs mostPopularPrediction(). The accessor's name differs from the field name, so search by
   * type rather than by name when tracing callers.
   */
  private val _mostPopularPredictionDao: Lazy<MostPopularPredictionDao> = lazy {
    MostPopularPredictionDao_Impl(this)
  }

  private val _groupInfoDao: Lazy<GroupInfoDao> = lazy {
    GroupInfoDao_Impl(this)
  }

  private val _groupInfoItemsDao: Lazy<GroupInfoItemsDao> = lazy {
    GroupInfoItemsDao_Impl(this)
  }

  private val _slotInfoDao: Lazy<SlotInfoDao> = lazy {
    SlotInfoDao_Impl(this)
  }

  private val _slotInfoDataDao: Lazy<SlotInfoDataDao> = lazy {
    SlotInfoDataDao_Impl(this)
  }

  /**
   * Exposed through userPrediction(), not through an accessor named after the type. Code that
   * looks for predictedSlotTeam() will not find it.
   */
  private val _predictedSlotTeamDao: Lazy<PredictedSlotTeamDao> = lazy {
    PredictedSlotTeamDao_Impl(this)
  }

  /**
   * Backs questionPredictions(). The table it serves is the one created with a secondary index on
   * question_id, so lookups by question do not need a full table scan.
   */
  private val _questionPredictionsDao: Lazy<QuestionPredictionsDao> = lazy {
    QuestionPredictionsDao_Impl(this)
  }

  private val _seasonLeaderboardDao: Lazy<SeasonLeaderboardDao> = lazy {
    SeasonLeaderboardDao_Impl(this)
  }

  private val _pointsBreakdownDao: Lazy<PointsBreakdownDao> = lazy {
    PointsBreakdownDao_Impl(this)
  }

  /**
   * Exposed as pointsBreakdownPhases(). The points tables are split across three DAOs:
   * pointsBreakdown, pointsBreakdownPhases and pointsBreakdownSlots.
   */
  private val _pointsPhaseDao: Lazy<PointsPhaseDao> = lazy {
    PointsPhaseDao_Impl(this)
  }

  /**
   * Exposed as pointsBreakdownSlots(), the third of the three points-related DAOs.
   */
  private val _pointsSlotDao: Lazy<PointsSlotDao> = lazy {
    PointsSlotDao_Impl(this)
  }

  /**
   * Exposed as pages(). The two page tables, page_groups and page_items, are split between this
   * DAO and the one below.
   */
  private val _pagesDao: Lazy<PagesDao> = lazy {
    PagesDao_Impl(this)
  }

  private val _pageItemDao: Lazy<PageItemDao> = lazy {
    PageItemDao_Impl(this)
  }

  private val _leaguesDao: Lazy<LeaguesDao> = lazy {
    LeaguesDao_Impl(this)
  }

  private val _leaderboardDao: Lazy<LeaderboardDao> = lazy {
    LeaderboardDao_Impl(this)
  }

  /**
   * Builds the delegate that the database framework consults every time the file is opened. It
   * supplies the create and drop scripts, the lifecycle hooks and the schema check. A new delegate
   * object is returned on each call, and it holds no state of its own beyond the constants passed
   * to its constructor.
   */
  public override fun createOpenDelegate(): RoomOpenDelegate {
    // The three constructor arguments are the schema version number, the identity hash that
    // createAllTables writes into room_master_table, and a second hash used when comparing against
    // older stored identities. Changing any table or column below without updating these values
    // leaves the stored identity out of step with the code.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(2026022401,
        "60af5c59113dce49887493b1cfaa1ce0", "647a2d8488f0192dfe07d0eb5a2d42ce") {
      // Runs only when the database file is new or has just been wiped. Every statement uses IF
      // NOT EXISTS, so running it against tables that already exist is not an error. For the same
      // reason it never alters an existing table whose columns differ; such a difference is caught
      // later by onValidateSchema. Table order does not matter, because no foreign keys tie the
      // tables together.
      public override fun createAllTables(connection: SQLiteConnection) {
        // The card table keeps one row per id. Its three phases_enabled_* columns are nullable
        // here, while the same three columns in season are NOT NULL. Code that copies values
        // between the two must handle null on the card side. start_at is stored as TEXT in this
        // table.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `card` (`total_picks` INTEGER NOT NULL, `stage` TEXT, `start_at` TEXT NOT NULL, `bracket_edit_enabled` INTEGER NOT NULL, `predict_after_start_enabled` INTEGER NOT NULL, `predict_by_phases_enabled` INTEGER NOT NULL, `bonus_points_enabled` INTEGER NOT NULL, `coming_soon` INTEGER NOT NULL, `has_prediction` INTEGER NOT NULL, `has_available_overall_bonus_prediction` INTEGER NOT NULL, `has_available_round_bonus_prediction` INTEGER NOT NULL, `bonus_predictions_enabled` INTEGER NOT NULL, `id` INTEGER NOT NULL, `phases_enabled_group` INTEGER, `phases_enabled_third_places` INTEGER, `phases_enabled_knockout` INTEGER, PRIMARY KEY(`id`))")
        // The season table holds the same core flags as card plus six enabled_modules_* flags.
        // Every boolean column is NOT NULL INTEGER, so inserting a null for any of them fails with
        // a constraint error.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `season` (`id` INTEGER NOT NULL, `total_picks` INTEGER NOT NULL, `stage` TEXT, `start_at` TEXT NOT NULL, `bracket_edit_enabled` INTEGER NOT NULL, `predict_after_start_enabled` INTEGER NOT NULL, `predict_by_phases_enabled` INTEGER NOT NULL, `bonus_points_enabled` INTEGER NOT NULL, `enabled_modules_country_leagues` INTEGER NOT NULL, `enabled_modules_private_leagues` INTEGER NOT NULL, `enabled_modules_team_leagues` INTEGER NOT NULL, `enabled_modules_leaderboard` INTEGER NOT NULL, `enabled_modules_prizes_landing` INTEGER NOT NULL, `enabled_modules_rules_landing` INTEGER NOT NULL, `phases_enabled_group` INTEGER NOT NULL, `phases_enabled_third_places` INTEGER NOT NULL, `phases_enabled_knockout` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // The primary key is the textual position_type rather than a numeric id, so at most one
        // banner row can exist for each position_type value.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `banners` (`logo` TEXT, `name` TEXT NOT NULL, `type` TEXT, `width` TEXT, `height` TEXT, `position` TEXT, `targeting` TEXT, `fallback_url` TEXT, `fallback_image` TEXT, `position_type` TEXT NOT NULL, PRIMARY KEY(`position_type`))")
        // Unlike card and season, questions stores start_at and end_at as INTEGER. The popup and
        // current-state fields are flat nullable columns on the question row, not separate tables.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `questions` (`id` INTEGER NOT NULL, `phase_name` TEXT NOT NULL, `phase_name_abbr` TEXT, `phase_id` INTEGER NOT NULL, `start_at` INTEGER NOT NULL, `end_at` INTEGER NOT NULL, `is_public` INTEGER NOT NULL, `can_predict` INTEGER NOT NULL, `type` TEXT NOT NULL, `question` TEXT NOT NULL, `category` TEXT, `options_popup_config_title` TEXT, `options_popup_config_message` TEXT, `options_popup_config_column_title` TEXT, `options_popup_config_bottom_info` TEXT, `current_state_title` TEXT, `current_state_value` TEXT, PRIMARY KEY(`id`))")
        // The composite key (id, question_id) lets the same answer id appear once under each of
        // several questions. For example, rows (5, 10) and (5, 11) can both exist, but a second
        // (5, 10) violates the key.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `answers` (`id` INTEGER NOT NULL, `place` TEXT, `title` TEXT NOT NULL, `subtitle` TEXT, `column_value` INTEGER, `points` INTEGER NOT NULL, `value` INTEGER NOT NULL, `field` TEXT NOT NULL, `question_id` INTEGER NOT NULL, `image_small` TEXT, `image_medium` TEXT, `sub_image_small` TEXT, `sub_image_medium` TEXT, PRIMARY KEY(`id`, `question_id`))")
        // This non-unique index speeds up queries that filter answers by question_id.
        // onValidateSchema expects it under exactly this name, with one ascending column, so
        // renaming it here alone makes validation fail.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_answers_question_id` ON `answers` (`question_id`)")
        // Message cards are keyed by the text app_id. closed, dismissible and dismissible_cta are
        // NOT NULL, so every insert must supply values for them.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `message_cards` (`app_id` TEXT NOT NULL, `body_alignment` TEXT, `title_text` TEXT, `body_text` TEXT, `button_text` TEXT, `dismissible` INTEGER NOT NULL, `dismissible_cta` INTEGER NOT NULL, `position` INTEGER NOT NULL, `title_alignment` TEXT, `type` TEXT, `url` TEXT, `cta_type` TEXT, `image_type` TEXT, `closed` INTEGER NOT NULL, `image_x1` TEXT, `image_x2` TEXT, `image_x3` TEXT, PRIMARY KEY(`app_id`))")
        // A promo card row keeps up to three resolution variants per image as separate nullable
        // columns (x1, x2, x3). The extra_param_* values are all stored as nullable TEXT,
        // including ones whose names suggest booleans.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `promo_cards` (`id` INTEGER NOT NULL, `position` INTEGER NOT NULL, `background_color` TEXT, `background_url` TEXT, `background_url_mobile` TEXT, `title_text` TEXT, `body_text` TEXT, `button_text` TEXT, `button_url` TEXT, `closed` INTEGER NOT NULL, `icon_x1` TEXT, `icon_x2` TEXT, `icon_x3` TEXT, `content_image_x1` TEXT, `content_image_x2` TEXT, `content_image_x3` TEXT, `content_image_app_x1` TEXT, `content_image_app_x2` TEXT, `content_image_app_x3` TEXT, `extra_param_closeable` TEXT, `extra_param_itemName` TEXT, `extra_param_itemVariantCta` TEXT, `extra_param_itemVariantClose` TEXT, `extra_param_contentImageApp` TEXT, `extra_param_shareCardBellow` TEXT, `extra_param_androidOpenUrlType` TEXT, PRIMARY KEY(`id`))")
        // Every team column is NOT NULL, including both image URLs, so a team without images
        // cannot be stored unless some value is substituted for the missing ones.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `teams` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `name_short` TEXT NOT NULL, `abbreviation` TEXT NOT NULL, `image_small` TEXT NOT NULL, `image_medium` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // order is backquoted because ORDER is an SQL keyword. Without the quotes both this
        // statement and any query that names the column would fail to parse. The same applies to
        // slots, slot_teams and page_groups.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `phases` (`id` INTEGER NOT NULL, `type` TEXT, `name` TEXT NOT NULL, `name_abbr` TEXT, `order` INTEGER NOT NULL, `is_finished` INTEGER NOT NULL, `start_at` TEXT NOT NULL, `end_at` TEXT NOT NULL, `is_in_progress` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // slot_winner_team_id is nullable, so an undecided slot can be stored with no winner.
        // phase_id is NOT NULL, and no foreign key ties it to phases.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `slots` (`id` INTEGER NOT NULL, `type` TEXT, `name` TEXT NOT NULL, `order` INTEGER NOT NULL, `is_finished` INTEGER NOT NULL, `slot_winner_team_id` INTEGER, `phase_id` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // team_id and standing are nullable, so a slot position can exist before a team has been
        // assigned to it. qualified is required.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `slot_teams` (`id` INTEGER NOT NULL, `order` INTEGER NOT NULL, `team_id` INTEGER, `standing` INTEGER, `qualified` INTEGER NOT NULL, `slot_id` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // The key is (transfer_slot_id, transfer_slot_team_id), so there is one transfer rule per
        // team per source slot. slot_id is not part of the key.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `rules_transfer` (`transfer_slot_id` INTEGER NOT NULL, `transfer_slot_phase_id` INTEGER NOT NULL, `transfer_slot_team_id` INTEGER NOT NULL, `transfer_slot_standing` INTEGER NOT NULL, `slot_id` INTEGER NOT NULL, PRIMARY KEY(`transfer_slot_id`, `transfer_slot_team_id`))")
        // Here the key pairs transfer_slot_id with slot_team_id instead of transfer_slot_team_id.
        // if_qualified_slot_teams is a single NOT NULL TEXT column, so any list it holds must be
        // encoded into one string.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `rules_qualification` (`transfer_slot_id` INTEGER NOT NULL, `transfer_slot_phase_id` INTEGER NOT NULL, `transfer_slot_team_id` INTEGER NOT NULL, `slot_team_id` INTEGER NOT NULL, `if_qualified_slot_teams` TEXT NOT NULL, `slot_id` INTEGER NOT NULL, PRIMARY KEY(`transfer_slot_id`, `slot_team_id`))")
        // slot_id is the only key, so each slot has at most one aggregated winner row. team_id,
        // score and reason may all be null.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `aggregated_winners` (`team_id` INTEGER, `score` TEXT, `winning_reason_desc` TEXT, `slot_id` INTEGER NOT NULL, PRIMARY KEY(`slot_id`))")
        // Holds only an id and an optional details link. Per-team rows for a group live in
        // group_info_items.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `group_info` (`id` INTEGER NOT NULL, `details_link` TEXT, PRIMARY KEY(`id`))")
        // The three-part key (group_id, type, team_id) allows the same team to appear once per
        // type within a group. overall_ranking_points is TEXT while overall_ranking_position is
        // INTEGER.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `group_info_items` (`type` TEXT NOT NULL, `team_id` INTEGER NOT NULL, `standing` INTEGER NOT NULL, `points` INTEGER NOT NULL, `played` INTEGER NOT NULL, `goal_difference` INTEGER NOT NULL, `overall_ranking_points` TEXT NOT NULL, `overall_ranking_position` INTEGER NOT NULL, `group_id` INTEGER NOT NULL, PRIMARY KEY(`group_id`, `type`, `team_id`))")
        // team_id alone is the key, and group_id is not part of it, so a team can have only one
        // most-popular row in total. A second row for the same team under another group collides
        // with the first.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `most_popular_predictions` (`team_id` INTEGER NOT NULL, `standing` INTEGER NOT NULL, `group_id` INTEGER NOT NULL, PRIMARY KEY(`team_id`))")
        // home_team_id and away_team_id are required, while winner_team_id may be null until a
        // result is known. start_at is INTEGER here.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `slot_info` (`id` INTEGER NOT NULL, `status` TEXT, `start_at` INTEGER NOT NULL, `home_team_id` INTEGER NOT NULL, `away_team_id` INTEGER NOT NULL, `winner_team_id` INTEGER, `slot_id` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // Name and value pairs hang off slot_info through slot_info_id. value may be null, while
        // name may not.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `slot_info_data` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `value` TEXT, `slot_info_id` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // Each predicted placement has its own id key. phase_id, slot_id, standing and team_id are
        // all required, and nothing in the schema stops two rows from sharing the same slot and
        // standing.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `predicted_slot_teams` (`id` INTEGER NOT NULL, `phase_id` INTEGER NOT NULL, `slot_id` INTEGER NOT NULL, `standing` INTEGER NOT NULL, `team_id` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // points is nullable, so a prediction can be stored before it has been scored. The
        // question_id column is indexed by the next statement.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `question_predictions` (`id` INTEGER NOT NULL, `question_id` INTEGER NOT NULL, `points` INTEGER, `type` TEXT NOT NULL, `field` TEXT NOT NULL, `value` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // A non-unique index on question_id. Like the answers index, onValidateSchema checks it by
        // its exact name, uniqueness flag, column and sort order.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_question_predictions_question_id` ON `question_predictions` (`question_id`)")
        // position, points and bracket_updated_at are nullable, so a leaderboard entry for a
        // player with no score yet can be stored. hash is required text.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `season_leaderboard` (`id` INTEGER NOT NULL, `position` INTEGER, `points` INTEGER, `correct_picks` INTEGER NOT NULL, `bracket_updated_at` INTEGER, `hash` TEXT NOT NULL, `too_late_groups` INTEGER NOT NULL, `too_late_knockout` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // Keyed by user_id, so there is one breakdown row per user. The bonus_* group is entirely
        // nullable, which lets a breakdown be stored with no bonus section, while the main
        // counters are NOT NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `points_breakdown` (`unfinished_slots` INTEGER NOT NULL, `total_picks` INTEGER NOT NULL, `correct_picks` INTEGER NOT NULL, `available_count` INTEGER NOT NULL, `left_to_confirm` INTEGER NOT NULL, `percentage_correct_picks` INTEGER NOT NULL, `percentage_top_of_players` INTEGER NOT NULL, `points` INTEGER, `bonus_prediction_points` INTEGER, `bracket_points` INTEGER, `questions_total_picks` INTEGER NOT NULL, `questions_correct_picks` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `bonus_total_picks` INTEGER, `bonus_is_finished` INTEGER, `bonus_is_in_progress` INTEGER, `bonus_to_be_confirmed` INTEGER, `bonus_correct_picks` INTEGER, `bonus_points` INTEGER, PRIMARY KEY(`user_id`))")
        // One row per phase id. Unlike points_breakdown, every points column here is NOT NULL, so
        // absent values must be supplied as concrete numbers.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `points_phases` (`id` INTEGER NOT NULL, `questions_total_picks` INTEGER NOT NULL, `questions_correct_picks` INTEGER NOT NULL, `is_finished` INTEGER NOT NULL, `to_be_confirmed` INTEGER NOT NULL, `total_picks` INTEGER NOT NULL, `correct_picks` INTEGER NOT NULL, `points` INTEGER NOT NULL, `bonus_prediction_points` INTEGER NOT NULL, `bracket_points` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // points and general are nullable, while bonus and is_late are required.
        // bonus_points_winner_teams is a single NOT NULL TEXT column.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `points_slots` (`id` INTEGER NOT NULL, `points` INTEGER, `general` INTEGER, `bonus` INTEGER NOT NULL, `is_late` INTEGER NOT NULL, `phase_id` INTEGER NOT NULL, `bonus_points_winner_teams` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // Page groups carry a required block_name, identifier and type, plus an `order` column
        // that is quoted for the same keyword reason as in phases.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `page_groups` (`id` INTEGER NOT NULL, `block_name` TEXT NOT NULL, `content` TEXT, `identifier` TEXT NOT NULL, `order` INTEGER NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // Page items link to a page group through group_id and are ordered by the required sort
        // column. All image fields are optional.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `page_items` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `content` TEXT, `image` TEXT, `mobile_image` TEXT, `image_position` TEXT, `sort` INTEGER NOT NULL, `group_id` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // Apart from id, tracking_category and name, every column is nullable, including all
        // user_leaderboard_* values. A league can therefore be stored with none of the current
        // user's standing filled in.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `leagues` (`id` INTEGER NOT NULL, `type` TEXT, `tracking_category` TEXT NOT NULL, `name` TEXT NOT NULL, `code` TEXT, `status` TEXT, `user_id` INTEGER, `users_number` INTEGER, `users_number_abbr` TEXT, `waiting_rejoin_number` INTEGER, `medium_icon` TEXT, `small_icon` TEXT, `user_leaderboard_id` INTEGER, `user_leaderboard_position` INTEGER, `user_leaderboard_position_formatted` TEXT, `user_leaderboard_status` TEXT, `user_leaderboard_points` INTEGER, `user_leaderboard_points_formatted` TEXT, `user_leaderboard_position_difference` INTEGER, `user_leaderboard_has_played` INTEGER, `user_leaderboard_playing_status` TEXT, `user_leaderboard_group_owner` INTEGER, `user_leaderboard_current_user` INTEGER, `user_leaderboard_league_id` INTEGER, `user_leaderboard_user_id` INTEGER, `user_leaderboard_user_ref_id` TEXT, `user_leaderboard_user_fav_team_id` TEXT, `user_leaderboard_user_country_code` INTEGER, `user_leaderboard_gh_user_id` INTEGER, `user_leaderboard_gh_user_ref_id` TEXT, `user_leaderboard_gh_user_username` TEXT, `user_leaderboard_gh_user_level` TEXT, `user_leaderboard_gh_user_level_name` TEXT, `user_leaderboard_gh_user_level_color` TEXT, `user_leaderboard_gh_user_avatar_url` TEXT, PRIMARY KEY(`id`))")
        // Leaderboard rows require has_played, league_id, user_id and user_ref_id; all other
        // display fields may be null. The key is id alone, not the (league_id, user_id) pair.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `leaderboard` (`id` INTEGER NOT NULL, `position` INTEGER, `position_formatted` TEXT, `status` TEXT, `points` INTEGER, `points_formatted` TEXT, `position_difference` INTEGER, `has_played` INTEGER NOT NULL, `playing_status` TEXT, `group_owner` INTEGER, `current_user` INTEGER, `league_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `user_ref_id` TEXT NOT NULL, `user_fav_team_id` TEXT, `user_country_code` INTEGER, `gh_user_id` INTEGER, `gh_user_ref_id` TEXT, `gh_user_username` TEXT, `gh_user_level` TEXT, `gh_user_level_name` TEXT, `gh_user_level_color` TEXT, `gh_user_avatar_url` TEXT, PRIMARY KEY(`id`))")
        // room_master_table is the bookkeeping table that records which schema identity last wrote
        // this file. It has no backticks and is not part of the 29 data tables.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on the fixed primary key keeps exactly one row, however many times
        // this runs. The stored hash is the same string as the identity hash given to the
        // delegate, so a later open can tell the file matches this schema.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '60af5c59113dce49887493b1cfaa1ce0')")
      }

      // Drops all 29 data tables in the same order they are created, and is used when existing
      // tables are to be discarded and rebuilt. room_master_table is not dropped, so its identity
      // row survives until createAllTables overwrites it. IF EXISTS keeps a partially created file
      // from causing errors here.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `card`")
        connection.execSQL("DROP TABLE IF EXISTS `season`")
        connection.execSQL("DROP TABLE IF EXISTS `banners`")
        connection.execSQL("DROP TABLE IF EXISTS `questions`")
        connection.execSQL("DROP TABLE IF EXISTS `answers`")
        connection.execSQL("DROP TABLE IF EXISTS `message_cards`")
        connection.execSQL("DROP TABLE IF EXISTS `promo_cards`")
        connection.execSQL("DROP TABLE IF EXISTS `teams`")
        connection.execSQL("DROP TABLE IF EXISTS `phases`")
        connection.execSQL("DROP TABLE IF EXISTS `slots`")
        connection.execSQL("DROP TABLE IF EXISTS `slot_teams`")
        connection.execSQL("DROP TABLE IF EXISTS `rules_transfer`")
        connection.execSQL("DROP TABLE IF EXISTS `rules_qualification`")
        connection.execSQL("DROP TABLE IF EXISTS `aggregated_winners`")
        connection.execSQL("DROP TABLE IF EXISTS `group_info`")
        connection.execSQL("DROP TABLE IF EXISTS `group_info_items`")
        connection.execSQL("DROP TABLE IF EXISTS `most_popular_predictions`")
        connection.execSQL("DROP TABLE IF EXISTS `slot_info`")
        connection.execSQL("DROP TABLE IF EXISTS `slot_info_data`")
        connection.execSQL("DROP TABLE IF EXISTS `predicted_slot_teams`")
        connection.execSQL("DROP TABLE IF EXISTS `question_predictions`")
        connection.execSQL("DROP TABLE IF EXISTS `season_leaderboard`")
        connection.execSQL("DROP TABLE IF EXISTS `points_breakdown`")
        connection.execSQL("DROP TABLE IF EXISTS `points_phases`")
        connection.execSQL("DROP TABLE IF EXISTS `points_slots`")
        connection.execSQL("DROP TABLE IF EXISTS `page_groups`")
        connection.execSQL("DROP TABLE IF EXISTS `page_items`")
        connection.execSQL("DROP TABLE IF EXISTS `leagues`")
        connection.execSQL("DROP TABLE IF EXISTS `leaderboard`")
      }

      // Nothing extra happens after first creation. Seed data or triggers would have to be added
      // here or by a callback registered elsewhere.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      // Prepares the invalidation tracker on each newly opened connection. Without this, DAO
      // queries that return observable results would not be notified of table changes made on that
      // connection.
      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      // Removes full-text search sync triggers before migrations run. This schema declares no FTS
      // tables, so the call normally finds nothing to remove.
      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      // No work happens after migrations; the schema check in onValidateSchema runs separately.
      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Checks each of the 29 tables in a fixed order. For each one it builds the expected
      // description, reads the actual description from the connection and compares the two. The
      // first mismatch returns failure with a message naming the table, the model class, and the
      // expected and found descriptions, so later tables are not checked. A success result comes
      // back only after every table matches.
      public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        // A LinkedHashMap keeps columns in insertion order, which makes the Expected text
        // readable. Equality between table descriptions does not depend on this order.
        val _columnsCard: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        // The Column arguments are column name, declared type, not-null flag, position in the
        // primary key (0 means not part of the key), default value, and where the description came
        // from. Here total_picks is INTEGER NOT NULL and not a key column, matching the CREATE
        // TABLE statement for card.
        _columnsCard.put("total_picks", TableInfo.Column("total_picks", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCard.put("stage", TableInfo.Column("stage", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCard.put("start_at", TableInfo.Column("start_at", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCard.put("bracket_edit_enabled", TableInfo.Column("bracket_edit_enabled", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCard.put("predict_after_start_enabled",
            TableInfo.Column("predict_after_start_enabled", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCard.put("predict_by_phases_enabled",
            TableInfo.Column("predict_by_phases_enabled", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCard.put("bonus_points_enabled", TableInfo.Column("bonus_points_enabled", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCard.put("coming_soon", TableInfo.Column("coming_soon", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCard.put("has_prediction", TableInfo.Column("has_prediction", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCard.put("has_available_overall_bonus_prediction",
            TableInfo.Column("has_available_overall_bonus_prediction", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCard.put("has_available_round_bonus_prediction",
            TableInfo.Column("has_available_round_bonus_prediction", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCard.put("bonus_predictions_enabled", TableInfo.Column("bonus_predictions_enabled",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The 1 marks id as the first and only primary-key column, matching PRIMARY KEY(`id`) even
        // though id is not the first column in the table.
        _columnsCard.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        // The false not-null flag mirrors the nullable phases_enabled_* columns in card. If the
        // model made these NOT NULL without a schema change, the comparison would fail here.
        _columnsCard.put("phases_enabled_group", TableInfo.Column("phases_enabled_group", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCard.put("phases_enabled_third_places",
            TableInfo.Column("phases_enabled_third_places", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCard.put("phases_enabled_knockout", TableInfo.Column("phases_enabled_knockout",
            "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // An empty foreign-key set means the expected table has no foreign key constraints. An
        // existing table that had any would not match.
        val _foreignKeysCard: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesCard: MutableSet<TableInfo.Index> = mutableSetOf()
        // Collects name, columns, foreign keys and indices into the expected description for card.
        val _infoCard: TableInfo = TableInfo("card", _columnsCard, _foreignKeysCard, _indicesCard)
        // Reads the actual columns, foreign keys and indices of card from the open file, so the
        // comparison reflects what is on disk, not what the code assumes.
        val _existingCard: TableInfo = TableInfo.read(connection, "card")
        // Any difference in column names, types, nullability, key positions, foreign keys or
        // indices makes these unequal and stops validation at this table.
        if (!_infoCard.equals(_existingCard)) {
          // The message names the table and the model class, then prints both descriptions.
          // trimMargin removes the leading pipe margins, so each part starts on its own line.
          return RoomOpenDelegate.ValidationResult(false, """
              |card(com.bradara.calmetra.bracket.core.model.Card).
              | Expected:
              |""".trimMargin() + _infoCard + """
              |
              | Found:
              |""".trimMargin() + _existingCard)
        }
        // Season is checked with the same pattern. Unlike card, all three phases_enabled_* columns
        // are expected to be not null.
        val _columnsSeason: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsSeason.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSeason.put("total_picks", TableInfo.Column("total_picks", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSeason.put("stage", TableInfo.Column("stage", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSeason.put("start_at", TableInfo.Column("start_at", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSeason.put("bracket_edit_enabled", TableInfo.Column("bracket_edit_enabled",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSeason.put("predict_after_start_enabled",
            TableInfo.Column("predict_after_start_enabled", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSeason.put("predict_by_phases_enabled",
            TableInfo.Column("predict_by_phases_enabled", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSeason.put("bonus_points_enabled", TableInfo.Column("bonus_points_enabled",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSeason.put("enabled_modules_country_leagues",
            TableInfo.Column("enabled_modules_country_leagues", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSeason.put("enabled_modules_private_leagues",
            TableInfo.Column("enabled_modules_private_leagues", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSeason.put("enabled_modules_team_leagues",
            TableInfo.Column("enabled_modules_team_leagues", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSeason.put("enabled_modules_leaderboard",
            TableInfo.Column("enabled_modules_leaderboard", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSeason.put("enabled_modules_prizes_landing",
            TableInfo.Column("enabled_modules_prizes_landing", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSeason.put("enabled_modules_rules_landing",
            TableInfo.Column("enabled_modules_rules_landing", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSeason.put("phases_enabled_group", TableInfo.Column("phases_enabled_group",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSeason.put("phases_enabled_third_places",
            TableInfo.Column("phases_enabled_third_places", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSeason.put("phases_enabled_knockout", TableInfo.Column("phases_enabled_knockout",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSeason: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSeason: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSeason: TableInfo = TableInfo("season", _columnsSeason, _foreignKeysSeason,
            _indicesSeason)
        val _existingSeason: TableInfo = TableInfo.read(connection, "season")
        if (!_infoSeason.equals(_existingSeason)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |season(com.bradara.calmetra.bracket.core.model.Season).
              | Expected:
              |""".trimMargin() + _infoSeason + """
              |
              | Found:
              |""".trimMargin() + _existingSeason)
        }
        // Banner columns are all TEXT. Only name and position_type are required.
        val _columnsBanners: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsBanners.put("logo", TableInfo.Column("logo", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBanners.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBanners.put("type", TableInfo.Column("type", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBanners.put("width", TableInfo.Column("width", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBanners.put("height", TableInfo.Column("height", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBanners.put("position", TableInfo.Column("position", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBanners.put("targeting", TableInfo.Column("targeting", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBanners.put("fallback_url", TableInfo.Column("fallback_url", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBanners.put("fallback_image", TableInfo.Column("fallback_image", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        // The key position 1 on position_type matches the text primary key in the banners CREATE
        // statement.
        _columnsBanners.put("position_type", TableInfo.Column("position_type", "TEXT", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysBanners: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesBanners: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoBanners: TableInfo = TableInfo("banners", _columnsBanners, _foreignKeysBanners,
            _indicesBanners)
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
        // Questions must match both the INTEGER types of start_at and end_at and the nullability
        // of the popup and current-state text columns.
        val _columnsQuestions: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsQuestions.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsQuestions.put("phase_name", TableInfo.Column("phase_name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsQuestions.put("phase_name_abbr", TableInfo.Column("phase_name_abbr", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQuestions.put("phase_id", TableInfo.Column("phase_id", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsQuestions.put("start_at", TableInfo.Column("start_at", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsQuestions.put("end_at", TableInfo.Column("end_at", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsQuestions.put("is_public", TableInfo.Column("is_public", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsQuestions.put("can_predict", TableInfo.Column("can_predict", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQuestions.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsQuestions.put("question", TableInfo.Column("question", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsQuestions.put("category", TableInfo.Column("category", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsQuestions.put("options_popup_config_title",
            TableInfo.Column("options_popup_config_title", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsQuestions.put("options_popup_config_message",
            TableInfo.Column("options_popup_config_message", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsQuestions.put("options_popup_config_column_title",
            TableInfo.Column("options_popup_config_column_title", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsQuestions.put("options_popup_config_bottom_info",
            TableInfo.Column("options_popup_config_bottom_info", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsQuestions.put("current_state_title", TableInfo.Column("current_state_title", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQuestions.put("current_state_value", TableInfo.Column("current_state_value", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysQuestions: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesQuestions: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoQuestions: TableInfo = TableInfo("questions", _columnsQuestions,
            _foreignKeysQuestions, _indicesQuestions)
        val _existingQuestions: TableInfo = TableInfo.read(connection, "questions")
        if (!_infoQuestions.equals(_existingQuestions)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |questions(com.bradara.calmetra.bracket.core.model.Question).
              | Expected:
              |""".trimMargin() + _infoQuestions + """
              |
              | Found:
              |""".trimMargin() + _existingQuestions)
        }
        // Answers is one of only two tables whose expected description includes an index.
        val _columnsAnswers: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsAnswers.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAnswers.put("place", TableInfo.Column("place", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAnswers.put("title", TableInfo.Column("title", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAnswers.put("subtitle", TableInfo.Column("subtitle", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAnswers.put("column_value", TableInfo.Column("column_value", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAnswers.put("points", TableInfo.Column("points", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAnswers.put("value", TableInfo.Column("value", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAnswers.put("field", TableInfo.Column("field", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // question_id has key position 2 and id has position 1, which matches PRIMARY KEY(`id`,
        // `question_id`). Swapping the positions would make the comparison fail even though the
        // same two columns form the key.
        _columnsAnswers.put("question_id", TableInfo.Column("question_id", "INTEGER", true, 2,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAnswers.put("image_small", TableInfo.Column("image_small", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAnswers.put("image_medium", TableInfo.Column("image_medium", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAnswers.put("sub_image_small", TableInfo.Column("sub_image_small", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAnswers.put("sub_image_medium", TableInfo.Column("sub_image_medium", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAnswers: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesAnswers: MutableSet<TableInfo.Index> = mutableSetOf()
        // The index is expected to be non-unique, over question_id only, in ascending order. The
        // name must equal the one used in the CREATE INDEX statement, or validation fails.
        _indicesAnswers.add(TableInfo.Index("index_answers_question_id", false,
            listOf("question_id"), listOf("ASC")))
        val _infoAnswers: TableInfo = TableInfo("answers", _columnsAnswers, _foreignKeysAnswers,
            _indicesAnswers)
        val _existingAnswers: TableInfo = TableInfo.read(connection, "answers")
        if (!_infoAnswers.equals(_existingAnswers)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |answers(com.bradara.calmetra.bracket.core.model.Answer).
              | Expected:
              |""".trimMargin() + _infoAnswers + """
              |
              | Found:
              |""".trimMargin() + _existingAnswers)
        }
        // Message cards use app_id as a TEXT key at position 1. All three image columns are
        // optional.
        val _columnsMessageCards: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsMessageCards.put("app_id", TableInfo.Column("app_id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessageCards.put("body_alignment", TableInfo.Column("body_alignment", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessageCards.put("title_text", TableInfo.Column("title_text", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessageCards.put("body_text", TableInfo.Column("body_text", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessageCards.put("button_text", TableInfo.Column("button_text", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessageCards.put("dismissible", TableInfo.Column("dismissible", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessageCards.put("dismissible_cta", TableInfo.Column("dismissible_cta", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessageCards.put("position", TableInfo.Column("position", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessageCards.put("title_alignment", TableInfo.Column("title_alignment", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessageCards.put("type", TableInfo.Column("type", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessageCards.put("url", TableInfo.Column("url", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessageCards.put("cta_type", TableInfo.Column("cta_type", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessageCards.put("image_type", TableInfo.Column("image_type", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessageCards.put("closed", TableInfo.Column("closed", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessageCards.put("image_x1", TableInfo.Column("image_x1", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessageCards.put("image_x2", TableInfo.Column("image_x2", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessageCards.put("image_x3", TableInfo.Column("image_x3", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMessageCards: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesMessageCards: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoMessageCards: TableInfo = TableInfo("message_cards", _columnsMessageCards,
            _foreignKeysMessageCards, _indicesMessageCards)
        val _existingMessageCards: TableInfo = TableInfo.read(connection,
            "message_cards")
        if (!_infoMessageCards.equals(_existingMessageCards)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |message_cards(com.bradara.calmetra.bracket.core.model.MessageCard).
              | Expected:
              |""".trimMargin() + _infoMessageCards + """
              |
              | Found:
              |""".trimMargin() + _existingMessageCards)
        }
        // Promo cards have 26 columns; only id, position and closed are not null. The
        // extra_param_* columns keep their mixed-case names, so the names compared here must match
        // the CREATE statement exactly.
        val _columnsPromoCards: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsPromoCards.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPromoCards.put("position", TableInfo.Column("position", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPromoCards.put("background_color", TableInfo.Column("background_color", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPromoCards.put("background_url", TableInfo.Column("background_url", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPromoCards.put("background_url_mobile",
            TableInfo.Column("background_url_mobile", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPromoCards.put("title_text", TableInfo.Column("title_text", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPromoCards.put("body_text", TableInfo.Column("body_text", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPromoCards.put("button_text", TableInfo.Column("button_text", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPromoCards.put("button_url", TableInfo.Column("button_url", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPromoCards.put("closed", TableInfo.Column("closed", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPromoCards.put("icon_x1", TableInfo.Column("icon_x1", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPromoCards.put("icon_x2", TableInfo.Column("icon_x2", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPromoCards.put("icon_x3", TableInfo.Column("icon_x3", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPromoCards.put("content_image_x1", TableInfo.Column("content_image_x1", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPromoCards.put("content_image_x2", TableInfo.Column("content_image_x2", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPromoCards.put("content_image_x3", TableInfo.Column("content_image_x3", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPromoCards.put("content_image_app_x1",
            TableInfo.Column("content_image_app_x1", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPromoCards.put("content_image_app_x2",
            TableInfo.Column("content_image_app_x2", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPromoCards.put("content_image_app_x3",
            TableInfo.Column("content_image_app_x3", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPromoCards.put("extra_param_closeable",
            TableInfo.Column("extra_param_closeable", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPromoCards.put("extra_param_itemName",
            TableInfo.Column("extra_param_itemName", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPromoCards.put("extra_param_itemVariantCta",
            TableInfo.Column("extra_param_itemVariantCta", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPromoCards.put("extra_param_itemVariantClose",
            TableInfo.Column("extra_param_itemVariantClose", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPromoCards.put("extra_param_contentImageApp",
            TableInfo.Column("extra_param_contentImageApp", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPromoCards.put("extra_param_shareCardBellow",
            TableInfo.Column("extra_param_shareCardBellow", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPromoCards.put("extra_param_androidOpenUrlType",
            TableInfo.Column("extra_param_androidOpenUrlType", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPromoCards: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPromoCards: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPromoCards: TableInfo = TableInfo("promo_cards", _columnsPromoCards,
            _foreignKeysPromoCards, _indicesPromoCards)
        val _existingPromoCards: TableInfo = TableInfo.read(connection,
            "promo_cards")
        if (!_infoPromoCards.equals(_existingPromoCards)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |promo_cards(com.bradara.calmetra.bracket.core.model.PromoCard).
              | Expected:
              |""".trimMargin() + _infoPromoCards + """
              |
              | Found:
              |""".trimMargin() + _existingPromoCards)
        }
        // Every team column is expected to be not null. A file where any of them allows nulls
        // fails this check.
        val _columnsTeams: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsTeams.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTeams.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTeams.put("name_short", TableInfo.Column("name_short", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTeams.put("abbreviation", TableInfo.Column("abbreviation", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTeams.put("image_small", TableInfo.Column("image_small", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTeams.put("image_medium", TableInfo.Column("image_medium", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTeams: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTeams: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoTeams: TableInfo = TableInfo("teams", _columnsTeams, _foreignKeysTeams, _indicesTeams)
        val _existingTeams: TableInfo = TableInfo.read(connection, "teams")
        if (!_infoTeams.equals(_existingTeams)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |teams(com.bradara.calmetra.bracket.core.model.Team).
              | Expected:
              |""".trimMargin() + _infoTeams + """
              |
              | Found:
              |""".trimMargin() + _existingTeams)
        }
        // Phases mix TEXT times (start_at, end_at) with INTEGER flags. The `order` column appears
        // here unquoted because it is only a map key, not SQL.
        val _columnsPhases: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsPhases.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPhases.put("type", TableInfo.Column("type", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPhases.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPhases.put("name_abbr", TableInfo.Column("name_abbr", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPhases.put("order", TableInfo.Column("order", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPhases.put("is_finished", TableInfo.Column("is_finished", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPhases.put("start_at", TableInfo.Column("start_at", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPhases.put("end_at", TableInfo.Column("end_at", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPhases.put("is_in_progress", TableInfo.Column("is_in_progress", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPhases: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPhases: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPhases: TableInfo = TableInfo("phases", _columnsPhases, _foreignKeysPhases,
            _indicesPhases)
        val _existingPhases: TableInfo = TableInfo.read(connection, "phases")
        if (!_infoPhases.equals(_existingPhases)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |phases(com.bradara.calmetra.bracket.core.model.Phase).
              | Expected:
              |""".trimMargin() + _infoPhases + """
              |
              | Found:
              |""".trimMargin() + _existingPhases)
        }
        // Slots expect slot_winner_team_id to be nullable and phase_id to be required.
        val _columnsSlots: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsSlots.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSlots.put("type", TableInfo.Column("type", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSlots.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSlots.put("order", TableInfo.Column("order", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSlots.put("is_finished", TableInfo.Column("is_finished", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSlots.put("slot_winner_team_id", TableInfo.Column("slot_winner_team_id", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSlots.put("phase_id", TableInfo.Column("phase_id", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSlots: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSlots: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSlots: TableInfo = TableInfo("slots", _columnsSlots, _foreignKeysSlots, _indicesSlots)
        val _existingSlots: TableInfo = TableInfo.read(connection, "slots")
        if (!_infoSlots.equals(_existingSlots)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |slots(com.bradara.calmetra.bracket.core.model.Slot).
              | Expected:
              |""".trimMargin() + _infoSlots + """
              |
              | Found:
              |""".trimMargin() + _existingSlots)
        }
        // Slot teams expect team_id and standing to be nullable, matching their CREATE statement.
        val _columnsSlotTeams: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsSlotTeams.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSlotTeams.put("order", TableInfo.Column("order", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSlotTeams.put("team_id", TableInfo.Column("team_id", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSlotTeams.put("standing", TableInfo.Column("standing", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSlotTeams.put("qualified", TableInfo.Column("qualified", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSlotTeams.put("slot_id", TableInfo.Column("slot_id", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSlotTeams: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSlotTeams: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSlotTeams: TableInfo = TableInfo("slot_teams", _columnsSlotTeams,
            _foreignKeysSlotTeams, _indicesSlotTeams)
        val _existingSlotTeams: TableInfo = TableInfo.read(connection, "slot_teams")
        if (!_infoSlotTeams.equals(_existingSlotTeams)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |slot_teams(com.bradara.calmetra.bracket.core.model.SlotTeam).
              | Expected:
              |""".trimMargin() + _infoSlotTeams + """
              |
              | Found:
              |""".trimMargin() + _existingSlotTeams)
        }
        // Rules transfer uses a two-column key.
        val _columnsRulesTransfer: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsRulesTransfer.put("transfer_slot_id", TableInfo.Column("transfer_slot_id", "INTEGER",
            true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRulesTransfer.put("transfer_slot_phase_id",
            TableInfo.Column("transfer_slot_phase_id", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // Position 2 places transfer_slot_team_id second in the key after transfer_slot_id, which
        // has position 1.
        _columnsRulesTransfer.put("transfer_slot_team_id",
            TableInfo.Column("transfer_slot_team_id", "INTEGER", true, 2, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRulesTransfer.put("transfer_slot_standing",
            TableInfo.Column("transfer_slot_standing", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRulesTransfer.put("slot_id", TableInfo.Column("slot_id", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysRulesTransfer: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesRulesTransfer: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoRulesTransfer: TableInfo = TableInfo("rules_transfer", _columnsRulesTransfer,
            _foreignKeysRulesTransfer, _indicesRulesTransfer)
        val _existingRulesTransfer: TableInfo = TableInfo.read(connection,
            "rules_transfer")
        if (!_infoRulesTransfer.equals(_existingRulesTransfer)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |rules_transfer(com.bradara.calmetra.bracket.core.model.RuleTransfer).
              | Expected:
              |""".trimMargin() + _infoRulesTransfer + """
              |
              | Found:
              |""".trimMargin() + _existingRulesTransfer)
        }
        // Rules qualification also has a two-column key, but the second column is slot_team_id
        // rather than transfer_slot_team_id.
        val _columnsRulesQualification: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsRulesQualification.put("transfer_slot_id",
            TableInfo.Column("transfer_slot_id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRulesQualification.put("transfer_slot_phase_id",
            TableInfo.Column("transfer_slot_phase_id", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRulesQualification.put("transfer_slot_team_id",
            TableInfo.Column("transfer_slot_team_id", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // Position 2 makes slot_team_id the second key column, so (transfer_slot_id, slot_team_id)
        // must be unique.
        _columnsRulesQualification.put("slot_team_id", TableInfo.Column("slot_team_id", "INTEGER",
            true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRulesQualification.put("if_qualified_slot_teams",
            TableInfo.Column("if_qualified_slot_teams", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRulesQualification.put("slot_id", TableInfo.Column("slot_id", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysRulesQualification: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesRulesQualification: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoRulesQualification: TableInfo = TableInfo("rules_qualification",
            _columnsRulesQualification, _foreignKeysRulesQualification, _indicesRulesQualification)
        val _existingRulesQualification: TableInfo = TableInfo.read(connection,
            "rules_qualification")
        if (!_infoRulesQualification.equals(_existingRulesQualification)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |rules_qualification(com.bradara.calmetra.bracket.core.model.RuleQualification).
              | Expected:
              |""".trimMargin() + _infoRulesQualification + """
              |
              | Found:
              |""".trimMargin() + _existingRulesQualification)
        }
        // Aggregated winners has its key on slot_id, the last column. Every other column is
        // nullable.
        val _columnsAggregatedWinners: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsAggregatedWinners.put("team_id", TableInfo.Column("team_id", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAggregatedWinners.put("score", TableInfo.Column("score", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAggregatedWinners.put("winning_reason_desc",
            TableInfo.Column("winning_reason_desc", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAggregatedWinners.put("slot_id", TableInfo.Column("slot_id", "INTEGER", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAggregatedWinners: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesAggregatedWinners: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoAggregatedWinners: TableInfo = TableInfo("aggregated_winners",
            _columnsAggregatedWinners, _foreignKeysAggregatedWinners, _indicesAggregatedWinners)
        val _existingAggregatedWinners: TableInfo = TableInfo.read(connection,
            "aggregated_winners")
        if (!_infoAggregatedWinners.equals(_existingAggregatedWinners)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |aggregated_winners(com.bradara.calmetra.bracket.core.model.AggregatedWinner).
              | Expected:
              |""".trimMargin() + _infoAggregatedWinners + """
              |
              | Found:
              |""".trimMargin() + _existingAggregatedWinners)
        }
        // Group info has only two columns: an integer key and an optional link.
        val _columnsGroupInfo: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsGroupInfo.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsGroupInfo.put("details_link", TableInfo.Column("details_link", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysGroupInfo: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesGroupInfo: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoGroupInfo: TableInfo = TableInfo("group_info", _columnsGroupInfo,
            _foreignKeysGroupInfo, _indicesGroupInfo)
        val _existingGroupInfo: TableInfo = TableInfo.read(connection, "group_info")
        if (!_infoGroupInfo.equals(_existingGroupInfo)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |group_info(com.bradara.calmetra.bracket.core.model.GroupInfo).
              | Expected:
              |""".trimMargin() + _infoGroupInfo + """
              |
              | Found:
              |""".trimMargin() + _existingGroupInfo)
        }
        // Map order here is type, team_id, ... group_id, but the key positions say group_id first
        // (1), type second (2), team_id third (3). The positions, not the map order, must match
        // PRIMARY KEY(`group_id`, `type`, `team_id`).
        val _columnsGroupInfoItems: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsGroupInfoItems.put("type", TableInfo.Column("type", "TEXT", true, 2, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsGroupInfoItems.put("team_id", TableInfo.Column("team_id", "INTEGER", true, 3, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsGroupInfoItems.put("standing", TableInfo.Column("standing", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsGroupInfoItems.put("points", TableInfo.Column("points", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsGroupInfoItems.put("played", TableInfo.Column("played", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsGroupInfoItems.put("goal_difference", TableInfo.Column("goal_difference", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGroupInfoItems.put("overall_ranking_points",
            TableInfo.Column("overall_ranking_points", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsGroupInfoItems.put("overall_ranking_position",
            TableInfo.Column("overall_ranking_position", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // group_id comes last in the map but first in the key, as its position value 1 shows.
        _columnsGroupInfoItems.put("group_id", TableInfo.Column("group_id", "INTEGER", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysGroupInfoItems: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesGroupInfoItems: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoGroupInfoItems: TableInfo = TableInfo("group_info_items", _columnsGroupInfoItems,
            _foreignKeysGroupInfoItems, _indicesGroupInfoItems)
        val _existingGroupInfoItems: TableInfo = TableInfo.read(connection,
            "group_info_items")
        if (!_infoGroupInfoItems.equals(_existingGroupInfoItems)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |group_info_items(com.bradara.calmetra.bracket.core.model.GroupInfoItem).
              | Expected:
              |""".trimMargin() + _infoGroupInfoItems + """
              |
              | Found:
              |""".trimMargin() + _existingGroupInfoItems)
        }
        // team_id alone carries key position 1. group_id has position 0, confirming that it is not
        // part of the key.
        val _columnsMostPopularPredictions: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsMostPopularPredictions.put("team_id", TableInfo.Column("team_id", "INTEGER", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMostPopularPredictions.put("standing", TableInfo.Column("standing", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMostPopularPredictions.put("group_id", TableInfo.Column("group_id", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMostPopularPredictions: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesMostPopularPredictions: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoMostPopularPredictions: TableInfo = TableInfo("most_popular_predictions",
            _columnsMostPopularPredictions, _foreignKeysMostPopularPredictions,
            _indicesMostPopularPredictions)
        val _existingMostPopularPredictions: TableInfo = TableInfo.read(connection,
            "most_popular_predictions")
        if (!_infoMostPopularPredictions.equals(_existingMostPopularPredictions)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |most_popular_predictions(com.bradara.calmetra.bracket.core.model.MostPopularPrediction).
              | Expected:
              |""".trimMargin() + _infoMostPopularPredictions + """
              |
              | Found:
              |""".trimMargin() + _existingMostPopularPredictions)
        }
        // Slot info expects start_at as INTEGER and winner_team_id as the only nullable id.
        val _columnsSlotInfo: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsSlotInfo.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSlotInfo.put("status", TableInfo.Column("status", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSlotInfo.put("start_at", TableInfo.Column("start_at", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSlotInfo.put("home_team_id", TableInfo.Column("home_team_id", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSlotInfo.put("away_team_id", TableInfo.Column("away_team_id", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSlotInfo.put("winner_team_id", TableInfo.Column("winner_team_id", "INTEGER", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSlotInfo.put("slot_id", TableInfo.Column("slot_id", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSlotInfo: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSlotInfo: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSlotInfo: TableInfo = TableInfo("slot_info", _columnsSlotInfo, _foreignKeysSlotInfo,
            _indicesSlotInfo)
        val _existingSlotInfo: TableInfo = TableInfo.read(connection, "slot_info")
        if (!_infoSlotInfo.equals(_existingSlotInfo)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |slot_info(com.bradara.calmetra.bracket.core.model.SlotInfo).
              | Expected:
              |""".trimMargin() + _infoSlotInfo + """
              |
              | Found:
              |""".trimMargin() + _existingSlotInfo)
        }
        // Slot info data expects value to be the only nullable column.
        val _columnsSlotInfoData: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsSlotInfoData.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSlotInfoData.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSlotInfoData.put("value", TableInfo.Column("value", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSlotInfoData.put("slot_info_id", TableInfo.Column("slot_info_id", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSlotInfoData: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSlotInfoData: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSlotInfoData: TableInfo = TableInfo("slot_info_data", _columnsSlotInfoData,
            _foreignKeysSlotInfoData, _indicesSlotInfoData)
        val _existingSlotInfoData: TableInfo = TableInfo.read(connection,
            "slot_info_data")
        if (!_infoSlotInfoData.equals(_existingSlotInfoData)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |slot_info_data(com.bradara.calmetra.bracket.core.model.SlotInfoData).
              | Expected:
              |""".trimMargin() + _infoSlotInfoData + """
              |
              | Found:
              |""".trimMargin() + _existingSlotInfoData)
        }
        // Predicted slot teams expect every column to be not null, with id as the sole key.
        val _columnsPredictedSlotTeams: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsPredictedSlotTeams.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPredictedSlotTeams.put("phase_id", TableInfo.Column("phase_id", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPredictedSlotTeams.put("slot_id", TableInfo.Column("slot_id", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPredictedSlotTeams.put("standing", TableInfo.Column("standing", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPredictedSlotTeams.put("team_id", TableInfo.Column("team_id", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPredictedSlotTeams: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPredictedSlotTeams: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPredictedSlotTeams: TableInfo = TableInfo("predicted_slot_teams",
            _columnsPredictedSlotTeams, _foreignKeysPredictedSlotTeams, _indicesPredictedSlotTeams)
        val _existingPredictedSlotTeams: TableInfo = TableInfo.read(connection,
            "predicted_slot_teams")
        if (!_infoPredictedSlotTeams.equals(_existingPredictedSlotTeams)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |predicted_slot_teams(com.bradara.calmetra.bracket.core.model.PredictedSlotTeam).
              | Expected:
              |""".trimMargin() + _infoPredictedSlotTeams + """
              |
              | Found:
              |""".trimMargin() + _existingPredictedSlotTeams)
        }
        // Question predictions expect points to be nullable and type, field and value to be
        // required.
        val _columnsQuestionPredictions: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsQuestionPredictions.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsQuestionPredictions.put("question_id", TableInfo.Column("question_id", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQuestionPredictions.put("points", TableInfo.Column("points", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQuestionPredictions.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsQuestionPredictions.put("field", TableInfo.Column("field", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsQuestionPredictions.put("value", TableInfo.Column("value", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysQuestionPredictions: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesQuestionPredictions: MutableSet<TableInfo.Index> = mutableSetOf()
        // This index entry must match the CREATE INDEX statement for question_predictions in name,
        // uniqueness, column and order.
        _indicesQuestionPredictions.add(TableInfo.Index("index_question_predictions_question_id",
            false, listOf("question_id"), listOf("ASC")))
        val _infoQuestionPredictions: TableInfo = TableInfo("question_predictions",
            _columnsQuestionPredictions, _foreignKeysQuestionPredictions,
            _indicesQuestionPredictions)
        val _existingQuestionPredictions: TableInfo = TableInfo.read(connection,
            "question_predictions")
        if (!_infoQuestionPredictions.equals(_existingQuestionPredictions)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |question_predictions(com.bradara.calmetra.bracket.core.model.QuestionPrediction).
              | Expected:
              |""".trimMargin() + _infoQuestionPredictions + """
              |
              | Found:
              |""".trimMargin() + _existingQuestionPredictions)
        }
        // Season leaderboard expects hash and both too_late_* flags to be not null.
        val _columnsSeasonLeaderboard: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsSeasonLeaderboard.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSeasonLeaderboard.put("position", TableInfo.Column("position", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSeasonLeaderboard.put("points", TableInfo.Column("points", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSeasonLeaderboard.put("correct_picks", TableInfo.Column("correct_picks", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSeasonLeaderboard.put("bracket_updated_at",
            TableInfo.Column("bracket_updated_at", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSeasonLeaderboard.put("hash", TableInfo.Column("hash", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSeasonLeaderboard.put("too_late_groups", TableInfo.Column("too_late_groups",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSeasonLeaderboard.put("too_late_knockout", TableInfo.Column("too_late_knockout",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSeasonLeaderboard: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSeasonLeaderboard: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSeasonLeaderboard: TableInfo = TableInfo("season_leaderboard",
            _columnsSeasonLeaderboard, _foreignKeysSeasonLeaderboard, _indicesSeasonLeaderboard)
        val _existingSeasonLeaderboard: TableInfo = TableInfo.read(connection,
            "season_leaderboard")
        if (!_infoSeasonLeaderboard.equals(_existingSeasonLeaderboard)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |season_leaderboard(com.bradara.calmetra.bracket.core.model.SeasonLeaderboard).
              | Expected:
              |""".trimMargin() + _infoSeasonLeaderboard + """
              |
              | Found:
              |""".trimMargin() + _existingSeasonLeaderboard)
        }
        // Points breakdown has 19 columns and uses user_id as its key, placed in the middle of the
        // column list.
        val _columnsPointsBreakdown: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsPointsBreakdown.put("unfinished_slots",
            TableInfo.Column("unfinished_slots", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPointsBreakdown.put("total_picks", TableInfo.Column("total_picks", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPointsBreakdown.put("correct_picks", TableInfo.Column("correct_picks", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPointsBreakdown.put("available_count", TableInfo.Column("available_count", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPointsBreakdown.put("left_to_confirm", TableInfo.Column("left_to_confirm", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPointsBreakdown.put("percentage_correct_picks",
            TableInfo.Column("percentage_correct_picks", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPointsBreakdown.put("percentage_top_of_players",
            TableInfo.Column("percentage_top_of_players", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPointsBreakdown.put("points", TableInfo.Column("points", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPointsBreakdown.put("bonus_prediction_points",
            TableInfo.Column("bonus_prediction_points", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPointsBreakdown.put("bracket_points", TableInfo.Column("bracket_points", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPointsBreakdown.put("questions_total_picks",
            TableInfo.Column("questions_total_picks", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPointsBreakdown.put("questions_correct_picks",
            TableInfo.Column("questions_correct_picks", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // Key position 1 on user_id matches PRIMARY KEY(`user_id`).
        _columnsPointsBreakdown.put("user_id", TableInfo.Column("user_id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPointsBreakdown.put("bonus_total_picks", TableInfo.Column("bonus_total_picks",
            "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPointsBreakdown.put("bonus_is_finished", TableInfo.Column("bonus_is_finished",
            "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPointsBreakdown.put("bonus_is_in_progress", TableInfo.Column("bonus_is_in_progress",
            "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPointsBreakdown.put("bonus_to_be_confirmed", TableInfo.Column("bonus_to_be_confirmed",
            "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPointsBreakdown.put("bonus_correct_picks", TableInfo.Column("bonus_correct_picks",
            "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPointsBreakdown.put("bonus_points", TableInfo.Column("bonus_points", "INTEGER", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPointsBreakdown: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPointsBreakdown: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPointsBreakdown: TableInfo = TableInfo("points_breakdown", _columnsPointsBreakdown,
            _foreignKeysPointsBreakdown, _indicesPointsBreakdown)
        val _existingPointsBreakdown: TableInfo = TableInfo.read(connection,
            "points_breakdown")
        if (!_infoPointsBreakdown.equals(_existingPointsBreakdown)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |points_breakdown(com.bradara.calmetra.bracket.core.model.PointsBreakdown).
              | Expected:
              |""".trimMargin() + _infoPointsBreakdown + """
              |
              | Found:
              |""".trimMargin() + _existingPointsBreakdown)
        }
        // Points phases expect all ten columns to be not null, unlike the partly nullable
        // points_breakdown.
        val _columnsPointsPhases: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsPointsPhases.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPointsPhases.put("questions_total_picks",
            TableInfo.Column("questions_total_picks", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPointsPhases.put("questions_correct_picks",
            TableInfo.Column("questions_correct_picks", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPointsPhases.put("is_finished", TableInfo.Column("is_finished", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPointsPhases.put("to_be_confirmed", TableInfo.Column("to_be_confirmed", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPointsPhases.put("total_picks", TableInfo.Column("total_picks", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPointsPhases.put("correct_picks", TableInfo.Column("correct_picks", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPointsPhases.put("points", TableInfo.Column("points", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPointsPhases.put("bonus_prediction_points",
            TableInfo.Column("bonus_prediction_points", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPointsPhases.put("bracket_points", TableInfo.Column("bracket_points", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPointsPhases: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPointsPhases: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPointsPhases: TableInfo = TableInfo("points_phases", _columnsPointsPhases,
            _foreignKeysPointsPhases, _indicesPointsPhases)
        val _existingPointsPhases: TableInfo = TableInfo.read(connection, "points_phases")
        if (!_infoPointsPhases.equals(_existingPointsPhases)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |points_phases(com.bradara.calmetra.bracket.core.model.PointsPhase).
              | Expected:
              |""".trimMargin() + _infoPointsPhases + """
              |
              | Found:
              |""".trimMargin() + _existingPointsPhases)
        }
        // Points slots expect points and general to be nullable; bonus, is_late, phase_id and
        // bonus_points_winner_teams are required.
        val _columnsPointsSlots: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsPointsSlots.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPointsSlots.put("points", TableInfo.Column("points", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPointsSlots.put("general", TableInfo.Column("general", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPointsSlots.put("bonus", TableInfo.Column("bonus", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPointsSlots.put("is_late", TableInfo.Column("is_late", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPointsSlots.put("phase_id", TableInfo.Column("phase_id", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPointsSlots.put("bonus_points_winner_teams",
            TableInfo.Column("bonus_points_winner_teams", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPointsSlots: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPointsSlots: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPointsSlots: TableInfo = TableInfo("points_slots", _columnsPointsSlots,
            _foreignKeysPointsSlots, _indicesPointsSlots)
        val _existingPointsSlots: TableInfo = TableInfo.read(connection, "points_slots")
        if (!_infoPointsSlots.equals(_existingPointsSlots)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |points_slots(com.bradara.calmetra.bracket.core.model.PointsSlot).
              | Expected:
              |""".trimMargin() + _infoPointsSlots + """
              |
              | Found:
              |""".trimMargin() + _existingPointsSlots)
        }
        // Page groups compare the unquoted name order against the quoted `order` column created in
        // SQL.
        val _columnsPageGroups: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsPageGroups.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPageGroups.put("block_name", TableInfo.Column("block_name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPageGroups.put("content", TableInfo.Column("content", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPageGroups.put("identifier", TableInfo.Column("identifier", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPageGroups.put("order", TableInfo.Column("order", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPageGroups.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPageGroups: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPageGroups: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPageGroups: TableInfo = TableInfo("page_groups", _columnsPageGroups,
            _foreignKeysPageGroups, _indicesPageGroups)
        val _existingPageGroups: TableInfo = TableInfo.read(connection, "page_groups")
        if (!_infoPageGroups.equals(_existingPageGroups)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |page_groups(com.bradara.calmetra.bracket.core.model.PageGroup).
              | Expected:
              |""".trimMargin() + _infoPageGroups + """
              |
              | Found:
              |""".trimMargin() + _existingPageGroups)
        }
        // Page items expect sort and group_id to be required and every image field to be optional.
        val _columnsPageItems: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsPageItems.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPageItems.put("title", TableInfo.Column("title", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPageItems.put("content", TableInfo.Column("content", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPageItems.put("image", TableInfo.Column("image", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPageItems.put("mobile_image", TableInfo.Column("mobile_image", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPageItems.put("image_position", TableInfo.Column("image_position", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPageItems.put("sort", TableInfo.Column("sort", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPageItems.put("group_id", TableInfo.Column("group_id", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPageItems: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPageItems: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPageItems: TableInfo = TableInfo("page_items", _columnsPageItems, _foreignKeysPageItems,
            _indicesPageItems)
        val _existingPageItems: TableInfo = TableInfo.read(connection, "page_items")
        if (!_infoPageItems.equals(_existingPageItems)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |page_items(com.bradara.calmetra.bracket.core.model.PageItem).
              | Expected:
              |""".trimMargin() + _infoPageItems + """
              |
              | Found:
              |""".trimMargin() + _existingPageItems)
        }
        // Leagues have 35 columns. Each user_leaderboard_* column is expected to be nullable, so a
        // change to any one nullability flag in the model shows up as a mismatch for the whole
        // table.
        val _columnsLeagues: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsLeagues.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLeagues.put("type", TableInfo.Column("type", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLeagues.put("tracking_category", TableInfo.Column("tracking_category", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeagues.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLeagues.put("code", TableInfo.Column("code", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLeagues.put("status", TableInfo.Column("status", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLeagues.put("user_id", TableInfo.Column("user_id", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLeagues.put("users_number", TableInfo.Column("users_number", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeagues.put("users_number_abbr", TableInfo.Column("users_number_abbr", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeagues.put("waiting_rejoin_number",
            TableInfo.Column("waiting_rejoin_number", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLeagues.put("medium_icon", TableInfo.Column("medium_icon", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLeagues.put("small_icon", TableInfo.Column("small_icon", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLeagues.put("user_leaderboard_id", TableInfo.Column("user_leaderboard_id", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeagues.put("user_leaderboard_position",
            TableInfo.Column("user_leaderboard_position", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLeagues.put("user_leaderboard_position_formatted",
            TableInfo.Column("user_leaderboard_position_formatted", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLeagues.put("user_leaderboard_status",
            TableInfo.Column("user_leaderboard_status", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLeagues.put("user_leaderboard_points",
            TableInfo.Column("user_leaderboard_points", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLeagues.put("user_leaderboard_points_formatted",
            TableInfo.Column("user_leaderboard_points_formatted", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLeagues.put("user_leaderboard_position_difference",
            TableInfo.Column("user_leaderboard_position_difference", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLeagues.put("user_leaderboard_has_played",
            TableInfo.Column("user_leaderboard_has_played", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLeagues.put("user_leaderboard_playing_status",
            TableInfo.Column("user_leaderboard_playing_status", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLeagues.put("user_leaderboard_group_owner",
            TableInfo.Column("user_leaderboard_group_owner", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLeagues.put("user_leaderboard_current_user",
            TableInfo.Column("user_leaderboard_current_user", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLeagues.put("user_leaderboard_league_id",
            TableInfo.Column("user_leaderboard_league_id", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLeagues.put("user_leaderboard_user_id",
            TableInfo.Column("user_leaderboard_user_id", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLeagues.put("user_leaderboard_user_ref_id",
            TableInfo.Column("user_leaderboard_user_ref_id", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLeagues.put("user_leaderboard_user_fav_team_id",
            TableInfo.Column("user_leaderboard_user_fav_team_id", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLeagues.put("user_leaderboard_user_country_code",
            TableInfo.Column("user_leaderboard_user_country_code", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLeagues.put("user_leaderboard_gh_user_id",
            TableInfo.Column("user_leaderboard_gh_user_id", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLeagues.put("user_leaderboard_gh_user_ref_id",
            TableInfo.Column("user_leaderboard_gh_user_ref_id", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLeagues.put("user_leaderboard_gh_user_username",
            TableInfo.Column("user_leaderboard_gh_user_username", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLeagues.put("user_leaderboard_gh_user_level",
            TableInfo.Column("user_leaderboard_gh_user_level", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLeagues.put("user_leaderboard_gh_user_level_name",
            TableInfo.Column("user_leaderboard_gh_user_level_name", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLeagues.put("user_leaderboard_gh_user_level_color",
            TableInfo.Column("user_leaderboard_gh_user_level_color", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLeagues.put("user_leaderboard_gh_user_avatar_url",
            TableInfo.Column("user_leaderboard_gh_user_avatar_url", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLeagues: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesLeagues: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoLeagues: TableInfo = TableInfo("leagues", _columnsLeagues, _foreignKeysLeagues,
            _indicesLeagues)
        val _existingLeagues: TableInfo = TableInfo.read(connection, "leagues")
        if (!_infoLeagues.equals(_existingLeagues)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |leagues(com.bradara.calmetra.bracket.core.model.League).
              | Expected:
              |""".trimMargin() + _infoLeagues + """
              |
              | Found:
              |""".trimMargin() + _existingLeagues)
        }
        // Leaderboard is the last table checked. Its nullability pattern differs from the
        // user_leaderboard_* columns in leagues: here has_played, league_id, user_id and
        // user_ref_id are not null.
        val _columnsLeaderboard: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsLeaderboard.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLeaderboard.put("position", TableInfo.Column("position", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLeaderboard.put("position_formatted", TableInfo.Column("position_formatted", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeaderboard.put("status", TableInfo.Column("status", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLeaderboard.put("points", TableInfo.Column("points", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLeaderboard.put("points_formatted", TableInfo.Column("points_formatted", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeaderboard.put("position_difference",
            TableInfo.Column("position_difference", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLeaderboard.put("has_played", TableInfo.Column("has_played", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLeaderboard.put("playing_status", TableInfo.Column("playing_status", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeaderboard.put("group_owner", TableInfo.Column("group_owner", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeaderboard.put("current_user", TableInfo.Column("current_user", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeaderboard.put("league_id", TableInfo.Column("league_id", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLeaderboard.put("user_id", TableInfo.Column("user_id", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLeaderboard.put("user_ref_id", TableInfo.Column("user_ref_id", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLeaderboard.put("user_fav_team_id", TableInfo.Column("user_fav_team_id", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeaderboard.put("user_country_code", TableInfo.Column("user_country_code", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeaderboard.put("gh_user_id", TableInfo.Column("gh_user_id", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeaderboard.put("gh_user_ref_id", TableInfo.Column("gh_user_ref_id", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeaderboard.put("gh_user_username", TableInfo.Column("gh_user_username", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeaderboard.put("gh_user_level", TableInfo.Column("gh_user_level", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeaderboard.put("gh_user_level_name", TableInfo.Column("gh_user_level_name", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeaderboard.put("gh_user_level_color", TableInfo.Column("gh_user_level_color",
            "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLeaderboard.put("gh_user_avatar_url", TableInfo.Column("gh_user_avatar_url", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLeaderboard: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesLeaderboard: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoLeaderboard: TableInfo = TableInfo("leaderboard", _columnsLeaderboard,
            _foreignKeysLeaderboard, _indicesLeaderboard)
        val _existingLeaderboard: TableInfo = TableInfo.read(connection, "leaderboard")
        if (!_infoLeaderboard.equals(_existingLeaderboard)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |leaderboard(com.bradara.calmetra.bracket.core.model.LeaderboardItem).
              | Expected:
              |""".trimMargin() + _infoLeaderboard + """
              |
              | Found:
              |""".trimMargin() + _existingLeaderboard)
        }
        // Reached only when all 29 tables matched their expected descriptions. The null message
        // signals that there is nothing to report.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    // The delegate is returned without being stored, so each call to this method yields a separate
    // object.
    return _openDelegate
  }

  /**
   * Builds the tracker that notifies observers when any listed table changes. A table left out of
   * this list can still be written, but observers watching it would never be told.
   */
  public override fun createInvalidationTracker(): InvalidationTracker {
    // Empty because no full-text search tables have shadow tables to map back to a content table.
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    // Empty because the schema declares no views, so no view depends on underlying tables.
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // The 29 names match the tables created in createAllTables. room_master_table is not observed.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "card", "season", "banners",
        "questions", "answers", "message_cards", "promo_cards", "teams", "phases", "slots",
        "slot_teams", "rules_transfer", "rules_qualification", "aggregated_winners", "group_info",
        "group_info_items", "most_popular_predictions", "slot_info", "slot_info_data",
        "predicted_slot_teams", "question_predictions", "season_leaderboard", "points_breakdown",
        "points_phases", "points_slots", "page_groups", "page_items", "leagues", "leaderboard")
  }

  /**
   * Deletes the rows of all 29 data tables but leaves the tables and room_master_table in place,
   * so the schema identity is kept and no re-creation is needed.
   */
  public override fun clearAllTables() {
    // The false argument says the schema has no foreign keys, so no constraint handling is needed
    // while the tables are cleared. The table list must stay in step with the one given to the
    // invalidation tracker.
    super.performClear(false, "card", "season", "banners", "questions", "answers", "message_cards",
        "promo_cards", "teams", "phases", "slots", "slot_teams", "rules_transfer",
        "rules_qualification", "aggregated_winners", "group_info", "group_info_items",
        "most_popular_predictions", "slot_info", "slot_info_data", "predicted_slot_teams",
        "question_predictions", "season_leaderboard", "points_breakdown", "points_phases",
        "points_slots", "page_groups", "page_items", "leagues", "leaderboard")
  }

  /**
   * Maps each DAO interface to the converter classes its implementation declares as required, so
   * the database can check that every needed converter was supplied when it was built. Each of the
   * 29 DAOs has an entry, even if its list is empty.
   */
  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Each entry calls the implementation's static getRequiredConverters and does not create a DAO
    // instance, so the lazy holders stay unbuilt.
    _typeConvertersMap.put(CardDao::class, CardDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SeasonDao::class, SeasonDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(BannerDao::class, BannerDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(MessageCardDao::class, MessageCardDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PromoCardDao::class, PromoCardDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(QuestionsDao::class, QuestionsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(AnswersDao::class, AnswersDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(TeamDao::class, TeamDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PhaseDao::class, PhaseDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SlotDao::class, SlotDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SlotTeamDao::class, SlotTeamDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(RulesTransferDao::class, RulesTransferDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(RulesQualificationDao::class,
        RulesQualificationDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(AggregatedWinnerDao::class, AggregatedWinnerDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(MostPopularPredictionDao::class,
        MostPopularPredictionDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(GroupInfoDao::class, GroupInfoDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(GroupInfoItemsDao::class, GroupInfoItemsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SlotInfoDao::class, SlotInfoDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SlotInfoDataDao::class, SlotInfoDataDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PredictedSlotTeamDao::class,
        PredictedSlotTeamDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(QuestionPredictionsDao::class,
        QuestionPredictionsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SeasonLeaderboardDao::class,
        SeasonLeaderboardDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PointsBreakdownDao::class, PointsBreakdownDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PointsPhaseDao::class, PointsPhaseDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PointsSlotDao::class, PointsSlotDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PagesDao::class, PagesDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PageItemDao::class, PageItemDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(LeaguesDao::class, LeaguesDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(LeaderboardDao::class, LeaderboardDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Returns an empty set, so no auto-migration specification classes have to be supplied when the
   * database is built.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * No automatic migrations are contributed, and the supplied specification map is ignored. Any
   * version change has to be handled by migrations or fallbacks configured elsewhere.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * The first call builds CardDao_Impl through the lazy holder. Every later call returns that same
   * object.
   */
  public override fun card(): CardDao = _cardDao.value

  /**
   * userPrediction() returns the DAO for predicted slot teams. The accessor name differs from the
   * DAO type.
   */
  override fun userPrediction(): PredictedSlotTeamDao = _predictedSlotTeamDao.value

  public override fun banners(): BannerDao = _bannerDao.value

  public override fun season(): SeasonDao = _seasonDao.value

  override fun messageCards(): MessageCardDao = _messageCardDao.value

  public override fun promoCards(): PromoCardDao = _promoCardDao.value

  override fun questions(): QuestionsDao = _questionsDao.value

  public override fun answers(): AnswersDao = _answersDao.value

  public override fun teams(): TeamDao = _teamDao.value

  public override fun phases(): PhaseDao = _phaseDao.value

  public override fun slots(): SlotDao = _slotDao.value

  public override fun slotTeams(): SlotTeamDao = _slotTeamDao.value

  public override fun rulesTransfer(): RulesTransferDao = _rulesTransferDao.value

  override fun rulesQualification(): RulesQualificationDao = _rulesQualificationDao.value

  public override fun aggregatedWinner(): AggregatedWinnerDao = _aggregatedWinnerDao.value

  /**
   * The expression body is split across two lines but still just reads the lazy value.
   */
  override fun mostPopularPrediction(): MostPopularPredictionDao =
      _mostPopularPredictionDao.value

  override fun groupInfo(): GroupInfoDao = _groupInfoDao.value

  override fun groupInfoItems(): GroupInfoItemsDao = _groupInfoItemsDao.value

  public override fun slotInfo(): SlotInfoDao = _slotInfoDao.value

  public override fun slotInfoData(): SlotInfoDataDao = _slotInfoDataDao.value

  public override fun questionPredictions(): QuestionPredictionsDao = _questionPredictionsDao.value

  public override fun seasonLeaderboard(): SeasonLeaderboardDao = _seasonLeaderboardDao.value

  public override fun pointsBreakdown(): PointsBreakdownDao = _pointsBreakdownDao.value

  /**
   * Returns the phase-level points DAO. The accessor name groups it with pointsBreakdown rather
   * than following the type name.
   */
  override fun pointsBreakdownPhases(): PointsPhaseDao = _pointsPhaseDao.value

  override fun pointsBreakdownSlots(): PointsSlotDao = _pointsSlotDao.value

  public override fun pages(): PagesDao = _pagesDao.value

  public override fun pageItems(): PageItemDao = _pageItemDao.value

  override fun leagues(): LeaguesDao = _leaguesDao.value

  /**
   * This is the last accessor. Like the others, it hands out a single shared DAO instance per
   * database object.
   */
  public override fun leaderboard(): LeaderboardDao = _leaderboardDao.value
}
