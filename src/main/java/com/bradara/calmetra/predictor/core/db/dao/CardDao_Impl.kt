/*
 * Stores a `Card`, with its nested match, two teams and their images, an optional prediction and
 * four `CardData` values, as one flat row of 53 columns in `featured_card`, and rebuilds it from
 * that row. Four statement adapters cover writes: insert-or-ignore, delete by id, update-or-abort,
 * and an upsert that pairs a plain insert with a plain update. Each suspend write runs on a write
 * connection inside a transaction through `performSuspending`. `getData` returns a Flow that
 * rereads at most one row whenever `featured_card` changes, looking columns up by name. Every bind
 * method must keep the same placeholder order.
 */
package com.bradara.calmetra.predictor.core.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.bradara.calmetra.predictor.core.model.Card
import com.bradara.calmetra.predictor.core.model.CardData
import com.bradara.calmetra.predictor.core.model.CardMatch
import com.bradara.calmetra.predictor.core.model.CardPrediction
import com.bradara.calmetra.predictor.core.model.CardTeam
import com.bradara.calmetra.predictor.core.model.Image
import com.bradara.calmetra.predictor.core.model.Match

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST")
public class CardDao_Impl(
  __db: RoomDatabase,
) : CardDao() {
  /**
   * The database whose connections every write method and the Flow in `getData` use. It is set
   * once in the `init` block from the constructor parameter of the same name.
   */
  private val __db: RoomDatabase

  init {
    this.__db = __db
  }

  /**
   * Inserts one row per card with `INSERT OR IGNORE`. A row whose insert would break a constraint
   * on `featured_card`, such as a duplicate key, is skipped rather than raising an error. Room's
   * insert helpers then report -1 for that card instead of a row id.
   */
  private val __insertAdapterOfCard: EntityInsertAdapter<Card> = object : EntityInsertAdapter<Card>() {
    // The 53 placeholders follow the column list one for one. Placeholder n receives whatever
    // `bind` puts at index n, so moving a column here means renumbering every bind call in all
    // four adapters.
    protected override fun createQuery(): String =
        "INSERT OR IGNORE INTO `featured_card` (`id`,`match_count`,`match_predicted_count`,`live_matches`,`matchday_total_points`,`matchday_live_points`,`skipped_predictions_in_matches_count`,`end_of_season`,`coming_soon`,`missing_booster`,`correct_primary_predictions`,`primary_prediction_correct_outcome_count`,`md_leaderboard_top_percentage`,`joker_multiplier`,`match_id`,`match_status`,`match_has_penalties`,`match_has_extra_time`,`match_home_team_score`,`match_away_team_score`,`match_home_team_pen_score`,`match_away_team_pen_score`,`match_home_team_id`,`match_home_team_ref_id`,`match_home_team_name`,`match_home_team_name_short`,`match_home_team_image_large`,`match_home_team_image_small`,`match_home_team_image_medium`,`match_away_team_id`,`match_away_team_ref_id`,`match_away_team_name`,`match_away_team_name_short`,`match_away_team_image_large`,`match_away_team_image_small`,`match_away_team_image_medium`,`match_prediction_joker`,`match_prediction_points`,`match_prediction_has_perfect_score`,`match_prediction_home_team_score`,`match_prediction_away_team_score`,`match_first_id`,`match_first_be_played`,`match_first_start_date`,`match_last_id`,`match_last_be_played`,`match_last_start_date`,`matchday_current_id`,`matchday_current_be_played`,`matchday_current_start_date`,`matchday_next_id`,`matchday_next_be_played`,`matchday_next_start_date`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    // Walks the card in column order and binds index 1 to 53. Nested nullable objects are
    // flattened: a present object writes its fields, and an absent one writes NULL into every
    // column it owns. For example, a card with `match = null` gets NULL at indexes 15 through 41,
    // while its four `CardData` groups are still bound on their own.
    protected override fun bind(statement: SQLiteStatement, entity: Card) {
      statement.bindLong(1, entity.id.toLong())
      statement.bindLong(2, entity.matchCount.toLong())
      statement.bindLong(3, entity.matchPredictedCount.toLong())
      // Booleans are stored as 1 or 0. The read side in `getData` treats any nonzero value as
      // true, so 1 round-trips to true and 0 to false.
      val _tmp: Int = if (entity.liveMatches) 1 else 0
      statement.bindLong(4, _tmp.toLong())
      statement.bindLong(5, entity.matchDayTotalPoints.toLong())
      statement.bindLong(6, entity.matchDayLivePoints.toLong())
      statement.bindLong(7, entity.skippedPredictionsInMatchesCount.toLong())
      val _tmp_1: Int = if (entity.endOfSeason) 1 else 0
      statement.bindLong(8, _tmp_1.toLong())
      val _tmp_2: Int = if (entity.comingSoon) 1 else 0
      statement.bindLong(9, _tmp_2.toLong())
      val _tmp_3: Int = if (entity.missingBooster) 1 else 0
      statement.bindLong(10, _tmp_3.toLong())
      statement.bindLong(11, entity.correctPrimaryPredictions.toLong())
      statement.bindLong(12, entity.primaryPredictionCorrectOutcomeCount.toLong())
      // A nullable Int is written as SQL NULL, not 0. This lets `getData` tell "no percentage"
      // apart from a real 0 through its `isNull` check.
      val _tmpMdLeaderboardTopPercentage: Int? = entity.mdLeaderboardTopPercentage
      if (_tmpMdLeaderboardTopPercentage == null) {
        statement.bindNull(13)
      } else {
        statement.bindLong(13, _tmpMdLeaderboardTopPercentage.toLong())
      }
      // The `boosterMultiplier` property is written to the column `joker_multiplier` at index 14.
      // `getData` reads it back under that same column name.
      val _tmpBoosterMultiplier: Int? = entity.boosterMultiplier
      if (_tmpBoosterMultiplier == null) {
        statement.bindNull(14)
      } else {
        statement.bindLong(14, _tmpBoosterMultiplier.toLong())
      }
      // The match occupies indexes 15 to 41: its own fields, then the home team, then the away
      // team, then the prediction. `getData` rebuilds a null match only when all 27 of these
      // columns are NULL.
      val _tmpMatch: CardMatch? = entity.match
      if (_tmpMatch != null) {
        statement.bindLong(15, _tmpMatch.id.toLong())
        // Status is stored as the text name of the enum constant, produced by
        // `__Status_enumToString`, and a null status becomes NULL. Because the text is the
        // constant's name, renaming a `Match.Status` constant makes older rows unreadable in
        // `getData`.
        val _tmpStatus: Match.Status? = _tmpMatch.status
        if (_tmpStatus == null) {
          statement.bindNull(16)
        } else {
          val _tmp_4: String = __Status_enumToString(_tmpStatus)
          statement.bindText(16, _tmp_4)
        }
        val _tmp_5: Int = if (_tmpMatch.hasPenalties) 1 else 0
        statement.bindLong(17, _tmp_5.toLong())
        val _tmp_6: Int = if (_tmpMatch.hasExtraTime) 1 else 0
        statement.bindLong(18, _tmp_6.toLong())
        statement.bindLong(19, _tmpMatch.homeTeamScore.toLong())
        statement.bindLong(20, _tmpMatch.awayTeamScore.toLong())
        statement.bindLong(21, _tmpMatch.homeTeamPenScore.toLong())
        statement.bindLong(22, _tmpMatch.awayTeamPenScore.toLong())
        // Team fields other than the large image are bound as non-null values. A present match
        // therefore always leaves its team id, ref id and names set.
        val _tmpHomeTeam: CardTeam = _tmpMatch.homeTeam
        statement.bindLong(23, _tmpHomeTeam.id.toLong())
        statement.bindText(24, _tmpHomeTeam.refId)
        statement.bindText(25, _tmpHomeTeam.name)
        statement.bindText(26, _tmpHomeTeam.nameShort)
        val _tmpImage: Image = _tmpHomeTeam.image
        // Only the large image may be NULL. Small and medium are bound as text without a null
        // branch, and the same pattern repeats for the away team at indexes 34 to 36.
        val _tmp_7: String? = _tmpImage.large
        if (_tmp_7 == null) {
          statement.bindNull(27)
        } else {
          statement.bindText(27, _tmp_7)
        }
        statement.bindText(28, _tmpImage.small)
        statement.bindText(29, _tmpImage.medium)
        val _tmpAwayTeam: CardTeam = _tmpMatch.awayTeam
        statement.bindLong(30, _tmpAwayTeam.id.toLong())
        statement.bindText(31, _tmpAwayTeam.refId)
        statement.bindText(32, _tmpAwayTeam.name)
        statement.bindText(33, _tmpAwayTeam.nameShort)
        val _tmpImage_1: Image = _tmpAwayTeam.image
        val _tmp_8: String? = _tmpImage_1.large
        if (_tmp_8 == null) {
          statement.bindNull(34)
        } else {
          statement.bindText(34, _tmp_8)
        }
        statement.bindText(35, _tmpImage_1.small)
        statement.bindText(36, _tmpImage_1.medium)
        // The prediction is nested inside the match and owns indexes 37 to 41. A present
        // prediction always writes `joker`, `points` and `hasPerfectScore`, so even one with both
        // predicted scores null leaves columns 37 to 39 set, and `getData` restores it as a
        // prediction with null scores rather than as null.
        val _tmpPrediction: CardPrediction? = _tmpMatch.prediction
        if (_tmpPrediction != null) {
          val _tmp_9: Int = if (_tmpPrediction.joker) 1 else 0
          statement.bindLong(37, _tmp_9.toLong())
          statement.bindLong(38, _tmpPrediction.points.toLong())
          val _tmp_10: Int = if (_tmpPrediction.hasPerfectScore) 1 else 0
          statement.bindLong(39, _tmp_10.toLong())
          val _tmpHomeTeamScore: Int? = _tmpPrediction.homeTeamScore
          if (_tmpHomeTeamScore == null) {
            statement.bindNull(40)
          } else {
            statement.bindLong(40, _tmpHomeTeamScore.toLong())
          }
          val _tmpAwayTeamScore: Int? = _tmpPrediction.awayTeamScore
          if (_tmpAwayTeamScore == null) {
            statement.bindNull(41)
          } else {
            statement.bindLong(41, _tmpAwayTeamScore.toLong())
          }
        } else {
          // No prediction: all five of its columns are NULL. This is exactly the all-null case
          // that `getData` reads back as `prediction = null`.
          statement.bindNull(37)
          statement.bindNull(38)
          statement.bindNull(39)
          statement.bindNull(40)
          statement.bindNull(41)
        }
      } else {
        // No match: every index from 15 to 41, including the team and prediction columns, is bound
        // to NULL. This range must stay equal to the one the non-null branch fills, so each of the
        // 53 placeholders gets a value for this card.
        statement.bindNull(15)
        statement.bindNull(16)
        statement.bindNull(17)
        statement.bindNull(18)
        statement.bindNull(19)
        statement.bindNull(20)
        statement.bindNull(21)
        statement.bindNull(22)
        statement.bindNull(23)
        statement.bindNull(24)
        statement.bindNull(25)
        statement.bindNull(26)
        statement.bindNull(27)
        statement.bindNull(28)
        statement.bindNull(29)
        statement.bindNull(30)
        statement.bindNull(31)
        statement.bindNull(32)
        statement.bindNull(33)
        statement.bindNull(34)
        statement.bindNull(35)
        statement.bindNull(36)
        statement.bindNull(37)
        statement.bindNull(38)
        statement.bindNull(39)
        statement.bindNull(40)
        statement.bindNull(41)
      }
      // Each `CardData` group is three columns: id, played flag and start date. `matchFirst` uses
      // 42 to 44, `matchLast` 45 to 47, `matchDayCurrent` 48 to 50 and `matchDayNext` 51 to 53.
      val _tmpMatchFirst: CardData? = entity.matchFirst
      if (_tmpMatchFirst != null) {
        statement.bindLong(42, _tmpMatchFirst.id.toLong())
        val _tmp_11: Int = if (_tmpMatchFirst.bePlayed) 1 else 0
        statement.bindLong(43, _tmp_11.toLong())
        // `startDate` is already a Long, so it is bound with no conversion and read back with no
        // truncation.
        statement.bindLong(44, _tmpMatchFirst.startDate)
      } else {
        // A null `CardData` writes three NULLs. `getData` returns null for the group only when all
        // three are NULL, and this branch always produces that.
        statement.bindNull(42)
        statement.bindNull(43)
        statement.bindNull(44)
      }
      val _tmpMatchLast: CardData? = entity.matchLast
      if (_tmpMatchLast != null) {
        statement.bindLong(45, _tmpMatchLast.id.toLong())
        val _tmp_12: Int = if (_tmpMatchLast.bePlayed) 1 else 0
        statement.bindLong(46, _tmp_12.toLong())
        statement.bindLong(47, _tmpMatchLast.startDate)
      } else {
        statement.bindNull(45)
        statement.bindNull(46)
        statement.bindNull(47)
      }
      val _tmpMatchDayCurrent: CardData? = entity.matchDayCurrent
      if (_tmpMatchDayCurrent != null) {
        statement.bindLong(48, _tmpMatchDayCurrent.id.toLong())
        val _tmp_13: Int = if (_tmpMatchDayCurrent.bePlayed) 1 else 0
        statement.bindLong(49, _tmp_13.toLong())
        statement.bindLong(50, _tmpMatchDayCurrent.startDate)
      } else {
        statement.bindNull(48)
        statement.bindNull(49)
        statement.bindNull(50)
      }
      val _tmpMatchDayNext: CardData? = entity.matchDayNext
      if (_tmpMatchDayNext != null) {
        statement.bindLong(51, _tmpMatchDayNext.id.toLong())
        val _tmp_14: Int = if (_tmpMatchDayNext.bePlayed) 1 else 0
        statement.bindLong(52, _tmp_14.toLong())
        statement.bindLong(53, _tmpMatchDayNext.startDate)
      } else {
        statement.bindNull(51)
        statement.bindNull(52)
        statement.bindNull(53)
      }
    }
  }

  /**
   * Deletes by id alone; no other field of the card is consulted. A card whose id has no row
   * deletes nothing and raises no error.
   */
  private val __deleteAdapterOfCard: EntityDeleteOrUpdateAdapter<Card> = object : EntityDeleteOrUpdateAdapter<Card>() {
    protected override fun createQuery(): String = "DELETE FROM `featured_card` WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: Card) {
      statement.bindLong(1, entity.id.toLong())
    }
  }

  /**
   * Rewrites an existing row with `UPDATE OR ABORT`. A constraint violation aborts the statement
   * with an error, and inside the transaction opened by `performSuspending` nothing from the call
   * is kept.
   */
  private val __updateAdapterOfCard: EntityDeleteOrUpdateAdapter<Card> = object : EntityDeleteOrUpdateAdapter<Card>() {
    // 54 placeholders: 53 for SET in the same column order as the insert, plus one for the WHERE
    // id. Because `id` is set to the same value it is matched on, an update never moves a row to a
    // new id.
    protected override fun createQuery(): String =
        "UPDATE OR ABORT `featured_card` SET `id` = ?,`match_count` = ?,`match_predicted_count` = ?,`live_matches` = ?,`matchday_total_points` = ?,`matchday_live_points` = ?,`skipped_predictions_in_matches_count` = ?,`end_of_season` = ?,`coming_soon` = ?,`missing_booster` = ?,`correct_primary_predictions` = ?,`primary_prediction_correct_outcome_count` = ?,`md_leaderboard_top_percentage` = ?,`joker_multiplier` = ?,`match_id` = ?,`match_status` = ?,`match_has_penalties` = ?,`match_has_extra_time` = ?,`match_home_team_score` = ?,`match_away_team_score` = ?,`match_home_team_pen_score` = ?,`match_away_team_pen_score` = ?,`match_home_team_id` = ?,`match_home_team_ref_id` = ?,`match_home_team_name` = ?,`match_home_team_name_short` = ?,`match_home_team_image_large` = ?,`match_home_team_image_small` = ?,`match_home_team_image_medium` = ?,`match_away_team_id` = ?,`match_away_team_ref_id` = ?,`match_away_team_name` = ?,`match_away_team_name_short` = ?,`match_away_team_image_large` = ?,`match_away_team_image_small` = ?,`match_away_team_image_medium` = ?,`match_prediction_joker` = ?,`match_prediction_points` = ?,`match_prediction_has_perfect_score` = ?,`match_prediction_home_team_score` = ?,`match_prediction_away_team_score` = ?,`match_first_id` = ?,`match_first_be_played` = ?,`match_first_start_date` = ?,`match_last_id` = ?,`match_last_be_played` = ?,`match_last_start_date` = ?,`matchday_current_id` = ?,`matchday_current_be_played` = ?,`matchday_current_start_date` = ?,`matchday_next_id` = ?,`matchday_next_be_played` = ?,`matchday_next_start_date` = ? WHERE `id` = ?"

    // Indexes 1 to 53 are bound exactly as in the insert adapter. Any change to the column layout
    // has to be copied into this method, the upsert insert and the upsert update.
    protected override fun bind(statement: SQLiteStatement, entity: Card) {
      statement.bindLong(1, entity.id.toLong())
      statement.bindLong(2, entity.matchCount.toLong())
      statement.bindLong(3, entity.matchPredictedCount.toLong())
      val _tmp: Int = if (entity.liveMatches) 1 else 0
      statement.bindLong(4, _tmp.toLong())
      statement.bindLong(5, entity.matchDayTotalPoints.toLong())
      statement.bindLong(6, entity.matchDayLivePoints.toLong())
      statement.bindLong(7, entity.skippedPredictionsInMatchesCount.toLong())
      val _tmp_1: Int = if (entity.endOfSeason) 1 else 0
      statement.bindLong(8, _tmp_1.toLong())
      val _tmp_2: Int = if (entity.comingSoon) 1 else 0
      statement.bindLong(9, _tmp_2.toLong())
      val _tmp_3: Int = if (entity.missingBooster) 1 else 0
      statement.bindLong(10, _tmp_3.toLong())
      statement.bindLong(11, entity.correctPrimaryPredictions.toLong())
      statement.bindLong(12, entity.primaryPredictionCorrectOutcomeCount.toLong())
      val _tmpMdLeaderboardTopPercentage: Int? = entity.mdLeaderboardTopPercentage
      if (_tmpMdLeaderboardTopPercentage == null) {
        statement.bindNull(13)
      } else {
        statement.bindLong(13, _tmpMdLeaderboardTopPercentage.toLong())
      }
      val _tmpBoosterMultiplier: Int? = entity.boosterMultiplier
      if (_tmpBoosterMultiplier == null) {
        statement.bindNull(14)
      } else {
        statement.bindLong(14, _tmpBoosterMultiplier.toLong())
      }
      val _tmpMatch: CardMatch? = entity.match
      if (_tmpMatch != null) {
        statement.bindLong(15, _tmpMatch.id.toLong())
        val _tmpStatus: Match.Status? = _tmpMatch.status
        if (_tmpStatus == null) {
          statement.bindNull(16)
        } else {
          val _tmp_4: String = __Status_enumToString(_tmpStatus)
          statement.bindText(16, _tmp_4)
        }
        val _tmp_5: Int = if (_tmpMatch.hasPenalties) 1 else 0
        statement.bindLong(17, _tmp_5.toLong())
        val _tmp_6: Int = if (_tmpMatch.hasExtraTime) 1 else 0
        statement.bindLong(18, _tmp_6.toLong())
        statement.bindLong(19, _tmpMatch.homeTeamScore.toLong())
        statement.bindLong(20, _tmpMatch.awayTeamScore.toLong())
        statement.bindLong(21, _tmpMatch.homeTeamPenScore.toLong())
        statement.bindLong(22, _tmpMatch.awayTeamPenScore.toLong())
        val _tmpHomeTeam: CardTeam = _tmpMatch.homeTeam
        statement.bindLong(23, _tmpHomeTeam.id.toLong())
        statement.bindText(24, _tmpHomeTeam.refId)
        statement.bindText(25, _tmpHomeTeam.name)
        statement.bindText(26, _tmpHomeTeam.nameShort)
        val _tmpImage: Image = _tmpHomeTeam.image
        val _tmp_7: String? = _tmpImage.large
        if (_tmp_7 == null) {
          statement.bindNull(27)
        } else {
          statement.bindText(27, _tmp_7)
        }
        statement.bindText(28, _tmpImage.small)
        statement.bindText(29, _tmpImage.medium)
        val _tmpAwayTeam: CardTeam = _tmpMatch.awayTeam
        statement.bindLong(30, _tmpAwayTeam.id.toLong())
        statement.bindText(31, _tmpAwayTeam.refId)
        statement.bindText(32, _tmpAwayTeam.name)
        statement.bindText(33, _tmpAwayTeam.nameShort)
        val _tmpImage_1: Image = _tmpAwayTeam.image
        val _tmp_8: String? = _tmpImage_1.large
        if (_tmp_8 == null) {
          statement.bindNull(34)
        } else {
          statement.bindText(34, _tmp_8)
        }
        statement.bindText(35, _tmpImage_1.small)
        statement.bindText(36, _tmpImage_1.medium)
        val _tmpPrediction: CardPrediction? = _tmpMatch.prediction
        if (_tmpPrediction != null) {
          val _tmp_9: Int = if (_tmpPrediction.joker) 1 else 0
          statement.bindLong(37, _tmp_9.toLong())
          statement.bindLong(38, _tmpPrediction.points.toLong())
          val _tmp_10: Int = if (_tmpPrediction.hasPerfectScore) 1 else 0
          statement.bindLong(39, _tmp_10.toLong())
          val _tmpHomeTeamScore: Int? = _tmpPrediction.homeTeamScore
          if (_tmpHomeTeamScore == null) {
            statement.bindNull(40)
          } else {
            statement.bindLong(40, _tmpHomeTeamScore.toLong())
          }
          val _tmpAwayTeamScore: Int? = _tmpPrediction.awayTeamScore
          if (_tmpAwayTeamScore == null) {
            statement.bindNull(41)
          } else {
            statement.bindLong(41, _tmpAwayTeamScore.toLong())
          }
        } else {
          statement.bindNull(37)
          statement.bindNull(38)
          statement.bindNull(39)
          statement.bindNull(40)
          statement.bindNull(41)
        }
      } else {
        statement.bindNull(15)
        statement.bindNull(16)
        statement.bindNull(17)
        statement.bindNull(18)
        statement.bindNull(19)
        statement.bindNull(20)
        statement.bindNull(21)
        statement.bindNull(22)
        statement.bindNull(23)
        statement.bindNull(24)
        statement.bindNull(25)
        statement.bindNull(26)
        statement.bindNull(27)
        statement.bindNull(28)
        statement.bindNull(29)
        statement.bindNull(30)
        statement.bindNull(31)
        statement.bindNull(32)
        statement.bindNull(33)
        statement.bindNull(34)
        statement.bindNull(35)
        statement.bindNull(36)
        statement.bindNull(37)
        statement.bindNull(38)
        statement.bindNull(39)
        statement.bindNull(40)
        statement.bindNull(41)
      }
      val _tmpMatchFirst: CardData? = entity.matchFirst
      if (_tmpMatchFirst != null) {
        statement.bindLong(42, _tmpMatchFirst.id.toLong())
        val _tmp_11: Int = if (_tmpMatchFirst.bePlayed) 1 else 0
        statement.bindLong(43, _tmp_11.toLong())
        statement.bindLong(44, _tmpMatchFirst.startDate)
      } else {
        statement.bindNull(42)
        statement.bindNull(43)
        statement.bindNull(44)
      }
      val _tmpMatchLast: CardData? = entity.matchLast
      if (_tmpMatchLast != null) {
        statement.bindLong(45, _tmpMatchLast.id.toLong())
        val _tmp_12: Int = if (_tmpMatchLast.bePlayed) 1 else 0
        statement.bindLong(46, _tmp_12.toLong())
        statement.bindLong(47, _tmpMatchLast.startDate)
      } else {
        statement.bindNull(45)
        statement.bindNull(46)
        statement.bindNull(47)
      }
      val _tmpMatchDayCurrent: CardData? = entity.matchDayCurrent
      if (_tmpMatchDayCurrent != null) {
        statement.bindLong(48, _tmpMatchDayCurrent.id.toLong())
        val _tmp_13: Int = if (_tmpMatchDayCurrent.bePlayed) 1 else 0
        statement.bindLong(49, _tmp_13.toLong())
        statement.bindLong(50, _tmpMatchDayCurrent.startDate)
      } else {
        statement.bindNull(48)
        statement.bindNull(49)
        statement.bindNull(50)
      }
      val _tmpMatchDayNext: CardData? = entity.matchDayNext
      if (_tmpMatchDayNext != null) {
        statement.bindLong(51, _tmpMatchDayNext.id.toLong())
        val _tmp_14: Int = if (_tmpMatchDayNext.bePlayed) 1 else 0
        statement.bindLong(52, _tmp_14.toLong())
        statement.bindLong(53, _tmpMatchDayNext.startDate)
      } else {
        statement.bindNull(51)
        statement.bindNull(52)
        statement.bindNull(53)
      }
      // Index 54 is the WHERE key. For a card with id 7 this runs `SET id = 7, … WHERE id = 7`; if
      // no row has id 7, zero rows change and no error is raised.
      statement.bindLong(54, entity.id.toLong())
    }
  }

  /**
   * Room's upsert adapter first runs the insert below. If that insert fails with a
   * unique-constraint error, it runs the update below with the same card, so an existing id is
   * overwritten and a new id is inserted.
   */
  private val __upsertAdapterOfCard: EntityUpsertAdapter<Card> =
      EntityUpsertAdapter<Card>(object : EntityInsertAdapter<Card>() {
    // A plain INSERT with no `OR IGNORE`. A duplicate must raise an error here, because that error
    // is what makes the upsert adapter fall back to the update.
    protected override fun createQuery(): String =
        "INSERT INTO `featured_card` (`id`,`match_count`,`match_predicted_count`,`live_matches`,`matchday_total_points`,`matchday_live_points`,`skipped_predictions_in_matches_count`,`end_of_season`,`coming_soon`,`missing_booster`,`correct_primary_predictions`,`primary_prediction_correct_outcome_count`,`md_leaderboard_top_percentage`,`joker_multiplier`,`match_id`,`match_status`,`match_has_penalties`,`match_has_extra_time`,`match_home_team_score`,`match_away_team_score`,`match_home_team_pen_score`,`match_away_team_pen_score`,`match_home_team_id`,`match_home_team_ref_id`,`match_home_team_name`,`match_home_team_name_short`,`match_home_team_image_large`,`match_home_team_image_small`,`match_home_team_image_medium`,`match_away_team_id`,`match_away_team_ref_id`,`match_away_team_name`,`match_away_team_name_short`,`match_away_team_image_large`,`match_away_team_image_small`,`match_away_team_image_medium`,`match_prediction_joker`,`match_prediction_points`,`match_prediction_has_perfect_score`,`match_prediction_home_team_score`,`match_prediction_away_team_score`,`match_first_id`,`match_first_be_played`,`match_first_start_date`,`match_last_id`,`match_last_be_played`,`match_last_start_date`,`matchday_current_id`,`matchday_current_be_played`,`matchday_current_start_date`,`matchday_next_id`,`matchday_next_be_played`,`matchday_next_start_date`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    // Same binding as the stand-alone insert adapter, index for index.
    protected override fun bind(statement: SQLiteStatement, entity: Card) {
      statement.bindLong(1, entity.id.toLong())
      statement.bindLong(2, entity.matchCount.toLong())
      statement.bindLong(3, entity.matchPredictedCount.toLong())
      val _tmp: Int = if (entity.liveMatches) 1 else 0
      statement.bindLong(4, _tmp.toLong())
      statement.bindLong(5, entity.matchDayTotalPoints.toLong())
      statement.bindLong(6, entity.matchDayLivePoints.toLong())
      statement.bindLong(7, entity.skippedPredictionsInMatchesCount.toLong())
      val _tmp_1: Int = if (entity.endOfSeason) 1 else 0
      statement.bindLong(8, _tmp_1.toLong())
      val _tmp_2: Int = if (entity.comingSoon) 1 else 0
      statement.bindLong(9, _tmp_2.toLong())
      val _tmp_3: Int = if (entity.missingBooster) 1 else 0
      statement.bindLong(10, _tmp_3.toLong())
      statement.bindLong(11, entity.correctPrimaryPredictions.toLong())
      statement.bindLong(12, entity.primaryPredictionCorrectOutcomeCount.toLong())
      val _tmpMdLeaderboardTopPercentage: Int? = entity.mdLeaderboardTopPercentage
      if (_tmpMdLeaderboardTopPercentage == null) {
        statement.bindNull(13)
      } else {
        statement.bindLong(13, _tmpMdLeaderboardTopPercentage.toLong())
      }
      val _tmpBoosterMultiplier: Int? = entity.boosterMultiplier
      if (_tmpBoosterMultiplier == null) {
        statement.bindNull(14)
      } else {
        statement.bindLong(14, _tmpBoosterMultiplier.toLong())
      }
      val _tmpMatch: CardMatch? = entity.match
      if (_tmpMatch != null) {
        statement.bindLong(15, _tmpMatch.id.toLong())
        val _tmpStatus: Match.Status? = _tmpMatch.status
        if (_tmpStatus == null) {
          statement.bindNull(16)
        } else {
          val _tmp_4: String = __Status_enumToString(_tmpStatus)
          statement.bindText(16, _tmp_4)
        }
        val _tmp_5: Int = if (_tmpMatch.hasPenalties) 1 else 0
        statement.bindLong(17, _tmp_5.toLong())
        val _tmp_6: Int = if (_tmpMatch.hasExtraTime) 1 else 0
        statement.bindLong(18, _tmp_6.toLong())
        statement.bindLong(19, _tmpMatch.homeTeamScore.toLong())
        statement.bindLong(20, _tmpMatch.awayTeamScore.toLong())
        statement.bindLong(21, _tmpMatch.homeTeamPenScore.toLong())
        statement.bindLong(22, _tmpMatch.awayTeamPenScore.toLong())
        val _tmpHomeTeam: CardTeam = _tmpMatch.homeTeam
        statement.bindLong(23, _tmpHomeTeam.id.toLong())
        statement.bindText(24, _tmpHomeTeam.refId)
        statement.bindText(25, _tmpHomeTeam.name)
        statement.bindText(26, _tmpHomeTeam.nameShort)
        val _tmpImage: Image = _tmpHomeTeam.image
        val _tmp_7: String? = _tmpImage.large
        if (_tmp_7 == null) {
          statement.bindNull(27)
        } else {
          statement.bindText(27, _tmp_7)
        }
        statement.bindText(28, _tmpImage.small)
        statement.bindText(29, _tmpImage.medium)
        val _tmpAwayTeam: CardTeam = _tmpMatch.awayTeam
        statement.bindLong(30, _tmpAwayTeam.id.toLong())
        statement.bindText(31, _tmpAwayTeam.refId)
        statement.bindText(32, _tmpAwayTeam.name)
        statement.bindText(33, _tmpAwayTeam.nameShort)
        val _tmpImage_1: Image = _tmpAwayTeam.image
        val _tmp_8: String? = _tmpImage_1.large
        if (_tmp_8 == null) {
          statement.bindNull(34)
        } else {
          statement.bindText(34, _tmp_8)
        }
        statement.bindText(35, _tmpImage_1.small)
        statement.bindText(36, _tmpImage_1.medium)
        val _tmpPrediction: CardPrediction? = _tmpMatch.prediction
        if (_tmpPrediction != null) {
          val _tmp_9: Int = if (_tmpPrediction.joker) 1 else 0
          statement.bindLong(37, _tmp_9.toLong())
          statement.bindLong(38, _tmpPrediction.points.toLong())
          val _tmp_10: Int = if (_tmpPrediction.hasPerfectScore) 1 else 0
          statement.bindLong(39, _tmp_10.toLong())
          val _tmpHomeTeamScore: Int? = _tmpPrediction.homeTeamScore
          if (_tmpHomeTeamScore == null) {
            statement.bindNull(40)
          } else {
            statement.bindLong(40, _tmpHomeTeamScore.toLong())
          }
          val _tmpAwayTeamScore: Int? = _tmpPrediction.awayTeamScore
          if (_tmpAwayTeamScore == null) {
            statement.bindNull(41)
          } else {
            statement.bindLong(41, _tmpAwayTeamScore.toLong())
          }
        } else {
          statement.bindNull(37)
          statement.bindNull(38)
          statement.bindNull(39)
          statement.bindNull(40)
          statement.bindNull(41)
        }
      } else {
        statement.bindNull(15)
        statement.bindNull(16)
        statement.bindNull(17)
        statement.bindNull(18)
        statement.bindNull(19)
        statement.bindNull(20)
        statement.bindNull(21)
        statement.bindNull(22)
        statement.bindNull(23)
        statement.bindNull(24)
        statement.bindNull(25)
        statement.bindNull(26)
        statement.bindNull(27)
        statement.bindNull(28)
        statement.bindNull(29)
        statement.bindNull(30)
        statement.bindNull(31)
        statement.bindNull(32)
        statement.bindNull(33)
        statement.bindNull(34)
        statement.bindNull(35)
        statement.bindNull(36)
        statement.bindNull(37)
        statement.bindNull(38)
        statement.bindNull(39)
        statement.bindNull(40)
        statement.bindNull(41)
      }
      val _tmpMatchFirst: CardData? = entity.matchFirst
      if (_tmpMatchFirst != null) {
        statement.bindLong(42, _tmpMatchFirst.id.toLong())
        val _tmp_11: Int = if (_tmpMatchFirst.bePlayed) 1 else 0
        statement.bindLong(43, _tmp_11.toLong())
        statement.bindLong(44, _tmpMatchFirst.startDate)
      } else {
        statement.bindNull(42)
        statement.bindNull(43)
        statement.bindNull(44)
      }
      val _tmpMatchLast: CardData? = entity.matchLast
      if (_tmpMatchLast != null) {
        statement.bindLong(45, _tmpMatchLast.id.toLong())
        val _tmp_12: Int = if (_tmpMatchLast.bePlayed) 1 else 0
        statement.bindLong(46, _tmp_12.toLong())
        statement.bindLong(47, _tmpMatchLast.startDate)
      } else {
        statement.bindNull(45)
        statement.bindNull(46)
        statement.bindNull(47)
      }
      val _tmpMatchDayCurrent: CardData? = entity.matchDayCurrent
      if (_tmpMatchDayCurrent != null) {
        statement.bindLong(48, _tmpMatchDayCurrent.id.toLong())
        val _tmp_13: Int = if (_tmpMatchDayCurrent.bePlayed) 1 else 0
        statement.bindLong(49, _tmp_13.toLong())
        statement.bindLong(50, _tmpMatchDayCurrent.startDate)
      } else {
        statement.bindNull(48)
        statement.bindNull(49)
        statement.bindNull(50)
      }
      val _tmpMatchDayNext: CardData? = entity.matchDayNext
      if (_tmpMatchDayNext != null) {
        statement.bindLong(51, _tmpMatchDayNext.id.toLong())
        val _tmp_14: Int = if (_tmpMatchDayNext.bePlayed) 1 else 0
        statement.bindLong(52, _tmp_14.toLong())
        statement.bindLong(53, _tmpMatchDayNext.startDate)
      } else {
        statement.bindNull(51)
        statement.bindNull(52)
        statement.bindNull(53)
      }
    }
  }, object : EntityDeleteOrUpdateAdapter<Card>() {
    // A plain UPDATE. SQLite's default conflict action is ABORT, so this behaves like
    // `__updateAdapterOfCard` once the insert has failed.
    protected override fun createQuery(): String =
        "UPDATE `featured_card` SET `id` = ?,`match_count` = ?,`match_predicted_count` = ?,`live_matches` = ?,`matchday_total_points` = ?,`matchday_live_points` = ?,`skipped_predictions_in_matches_count` = ?,`end_of_season` = ?,`coming_soon` = ?,`missing_booster` = ?,`correct_primary_predictions` = ?,`primary_prediction_correct_outcome_count` = ?,`md_leaderboard_top_percentage` = ?,`joker_multiplier` = ?,`match_id` = ?,`match_status` = ?,`match_has_penalties` = ?,`match_has_extra_time` = ?,`match_home_team_score` = ?,`match_away_team_score` = ?,`match_home_team_pen_score` = ?,`match_away_team_pen_score` = ?,`match_home_team_id` = ?,`match_home_team_ref_id` = ?,`match_home_team_name` = ?,`match_home_team_name_short` = ?,`match_home_team_image_large` = ?,`match_home_team_image_small` = ?,`match_home_team_image_medium` = ?,`match_away_team_id` = ?,`match_away_team_ref_id` = ?,`match_away_team_name` = ?,`match_away_team_name_short` = ?,`match_away_team_image_large` = ?,`match_away_team_image_small` = ?,`match_away_team_image_medium` = ?,`match_prediction_joker` = ?,`match_prediction_points` = ?,`match_prediction_has_perfect_score` = ?,`match_prediction_home_team_score` = ?,`match_prediction_away_team_score` = ?,`match_first_id` = ?,`match_first_be_played` = ?,`match_first_start_date` = ?,`match_last_id` = ?,`match_last_be_played` = ?,`match_last_start_date` = ?,`matchday_current_id` = ?,`matchday_current_be_played` = ?,`matchday_current_start_date` = ?,`matchday_next_id` = ?,`matchday_next_be_played` = ?,`matchday_next_start_date` = ? WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: Card) {
      statement.bindLong(1, entity.id.toLong())
      statement.bindLong(2, entity.matchCount.toLong())
      statement.bindLong(3, entity.matchPredictedCount.toLong())
      val _tmp: Int = if (entity.liveMatches) 1 else 0
      statement.bindLong(4, _tmp.toLong())
      statement.bindLong(5, entity.matchDayTotalPoints.toLong())
      statement.bindLong(6, entity.matchDayLivePoints.toLong())
      statement.bindLong(7, entity.skippedPredictionsInMatchesCount.toLong())
      val _tmp_1: Int = if (entity.endOfSeason) 1 else 0
      statement.bindLong(8, _tmp_1.toLong())
      val _tmp_2: Int = if (entity.comingSoon) 1 else 0
      statement.bindLong(9, _tmp_2.toLong())
      val _tmp_3: Int = if (entity.missingBooster) 1 else 0
      statement.bindLong(10, _tmp_3.toLong())
      statement.bindLong(11, entity.correctPrimaryPredictions.toLong())
      statement.bindLong(12, entity.primaryPredictionCorrectOutcomeCount.toLong())
      val _tmpMdLeaderboardTopPercentage: Int? = entity.mdLeaderboardTopPercentage
      if (_tmpMdLeaderboardTopPercentage == null) {
        statement.bindNull(13)
      } else {
        statement.bindLong(13, _tmpMdLeaderboardTopPercentage.toLong())
      }
      val _tmpBoosterMultiplier: Int? = entity.boosterMultiplier
      if (_tmpBoosterMultiplier == null) {
        statement.bindNull(14)
      } else {
        statement.bindLong(14, _tmpBoosterMultiplier.toLong())
      }
      val _tmpMatch: CardMatch? = entity.match
      if (_tmpMatch != null) {
        statement.bindLong(15, _tmpMatch.id.toLong())
        val _tmpStatus: Match.Status? = _tmpMatch.status
        if (_tmpStatus == null) {
          statement.bindNull(16)
        } else {
          val _tmp_4: String = __Status_enumToString(_tmpStatus)
          statement.bindText(16, _tmp_4)
        }
        val _tmp_5: Int = if (_tmpMatch.hasPenalties) 1 else 0
        statement.bindLong(17, _tmp_5.toLong())
        val _tmp_6: Int = if (_tmpMatch.hasExtraTime) 1 else 0
        statement.bindLong(18, _tmp_6.toLong())
        statement.bindLong(19, _tmpMatch.homeTeamScore.toLong())
        statement.bindLong(20, _tmpMatch.awayTeamScore.toLong())
        statement.bindLong(21, _tmpMatch.homeTeamPenScore.toLong())
        statement.bindLong(22, _tmpMatch.awayTeamPenScore.toLong())
        val _tmpHomeTeam: CardTeam = _tmpMatch.homeTeam
        statement.bindLong(23, _tmpHomeTeam.id.toLong())
        statement.bindText(24, _tmpHomeTeam.refId)
        statement.bindText(25, _tmpHomeTeam.name)
        statement.bindText(26, _tmpHomeTeam.nameShort)
        val _tmpImage: Image = _tmpHomeTeam.image
        val _tmp_7: String? = _tmpImage.large
        if (_tmp_7 == null) {
          statement.bindNull(27)
        } else {
          statement.bindText(27, _tmp_7)
        }
        statement.bindText(28, _tmpImage.small)
        statement.bindText(29, _tmpImage.medium)
        val _tmpAwayTeam: CardTeam = _tmpMatch.awayTeam
        statement.bindLong(30, _tmpAwayTeam.id.toLong())
        statement.bindText(31, _tmpAwayTeam.refId)
        statement.bindText(32, _tmpAwayTeam.name)
        statement.bindText(33, _tmpAwayTeam.nameShort)
        val _tmpImage_1: Image = _tmpAwayTeam.image
        val _tmp_8: String? = _tmpImage_1.large
        if (_tmp_8 == null) {
          statement.bindNull(34)
        } else {
          statement.bindText(34, _tmp_8)
        }
        statement.bindText(35, _tmpImage_1.small)
        statement.bindText(36, _tmpImage_1.medium)
        val _tmpPrediction: CardPrediction? = _tmpMatch.prediction
        if (_tmpPrediction != null) {
          val _tmp_9: Int = if (_tmpPrediction.joker) 1 else 0
          statement.bindLong(37, _tmp_9.toLong())
          statement.bindLong(38, _tmpPrediction.points.toLong())
          val _tmp_10: Int = if (_tmpPrediction.hasPerfectScore) 1 else 0
          statement.bindLong(39, _tmp_10.toLong())
          val _tmpHomeTeamScore: Int? = _tmpPrediction.homeTeamScore
          if (_tmpHomeTeamScore == null) {
            statement.bindNull(40)
          } else {
            statement.bindLong(40, _tmpHomeTeamScore.toLong())
          }
          val _tmpAwayTeamScore: Int? = _tmpPrediction.awayTeamScore
          if (_tmpAwayTeamScore == null) {
            statement.bindNull(41)
          } else {
            statement.bindLong(41, _tmpAwayTeamScore.toLong())
          }
        } else {
          statement.bindNull(37)
          statement.bindNull(38)
          statement.bindNull(39)
          statement.bindNull(40)
          statement.bindNull(41)
        }
      } else {
        statement.bindNull(15)
        statement.bindNull(16)
        statement.bindNull(17)
        statement.bindNull(18)
        statement.bindNull(19)
        statement.bindNull(20)
        statement.bindNull(21)
        statement.bindNull(22)
        statement.bindNull(23)
        statement.bindNull(24)
        statement.bindNull(25)
        statement.bindNull(26)
        statement.bindNull(27)
        statement.bindNull(28)
        statement.bindNull(29)
        statement.bindNull(30)
        statement.bindNull(31)
        statement.bindNull(32)
        statement.bindNull(33)
        statement.bindNull(34)
        statement.bindNull(35)
        statement.bindNull(36)
        statement.bindNull(37)
        statement.bindNull(38)
        statement.bindNull(39)
        statement.bindNull(40)
        statement.bindNull(41)
      }
      val _tmpMatchFirst: CardData? = entity.matchFirst
      if (_tmpMatchFirst != null) {
        statement.bindLong(42, _tmpMatchFirst.id.toLong())
        val _tmp_11: Int = if (_tmpMatchFirst.bePlayed) 1 else 0
        statement.bindLong(43, _tmp_11.toLong())
        statement.bindLong(44, _tmpMatchFirst.startDate)
      } else {
        statement.bindNull(42)
        statement.bindNull(43)
        statement.bindNull(44)
      }
      val _tmpMatchLast: CardData? = entity.matchLast
      if (_tmpMatchLast != null) {
        statement.bindLong(45, _tmpMatchLast.id.toLong())
        val _tmp_12: Int = if (_tmpMatchLast.bePlayed) 1 else 0
        statement.bindLong(46, _tmp_12.toLong())
        statement.bindLong(47, _tmpMatchLast.startDate)
      } else {
        statement.bindNull(45)
        statement.bindNull(46)
        statement.bindNull(47)
      }
      val _tmpMatchDayCurrent: CardData? = entity.matchDayCurrent
      if (_tmpMatchDayCurrent != null) {
        statement.bindLong(48, _tmpMatchDayCurrent.id.toLong())
        val _tmp_13: Int = if (_tmpMatchDayCurrent.bePlayed) 1 else 0
        statement.bindLong(49, _tmp_13.toLong())
        statement.bindLong(50, _tmpMatchDayCurrent.startDate)
      } else {
        statement.bindNull(48)
        statement.bindNull(49)
        statement.bindNull(50)
      }
      val _tmpMatchDayNext: CardData? = entity.matchDayNext
      if (_tmpMatchDayNext != null) {
        statement.bindLong(51, _tmpMatchDayNext.id.toLong())
        val _tmp_14: Int = if (_tmpMatchDayNext.bePlayed) 1 else 0
        statement.bindLong(52, _tmp_14.toLong())
        statement.bindLong(53, _tmpMatchDayNext.startDate)
      } else {
        statement.bindNull(51)
        statement.bindNull(52)
        statement.bindNull(53)
      }
      // The WHERE id for the fallback update. It matches the id that just collided in the insert.
      statement.bindLong(54, entity.id.toLong())
    }
  })

  /**
   * Runs the delete on a write connection inside a transaction and suspends the caller until it
   * finishes.
   */
  public override suspend fun delete(card: Card): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfCard.handle(_connection, card)
  }

  /**
   * Inserts the whole list in one transaction and returns one entry per card, in list order. Each
   * entry is the new row id, or -1 for a card skipped by `OR IGNORE`. For example, a list with two
   * cards that share one unused id yields a row id and then -1. An exception from any card rolls
   * back the whole list.
   */
  public override suspend fun `insert`(list: List<Card>): List<Long> = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfCard.insertAndReturnIdsList(_connection, list)
  }

  /**
   * Updates one card by id inside a transaction. A card with no matching row is a silent no-op.
   */
  public override suspend fun update(card: Card): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfCard.handle(_connection, card)
  }

  /**
   * Inserts the card, or overwrites the row with the same id, inside one transaction.
   */
  public override suspend fun upsert(card: Card): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfCard.upsert(_connection, card)
  }

  /**
   * Returns the row id of the inserted card, or -1 when `OR IGNORE` skipped it.
   */
  public override suspend fun `insert`(card: Card): Long = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfCard.insertAndReturnId(_connection, card)
  }

  /**
   * The Flow runs the query when collected and runs it again each time `featured_card` is
   * invalidated by a write through this database. It emits the card, or null when the table has no
   * rows.
   */
  public override fun getData(): Flow<Card?> {
    // `LIMIT 1` means the result holds at most one row, so `step()` is called only once below.
    val _sql: String = "SELECT * FROM featured_card LIMIT 1"
    // `false` means the read is not wrapped in a transaction. The table list decides which writes
    // trigger a new emission, so this Flow reacts only to changes in `featured_card`.
    return createFlow(__db, false, arrayOf("featured_card")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are located by name rather than by position, so the `SELECT *` column order does
        // not matter. A missing column throws before any row is read.
        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _cursorIndexOfMatchCount: Int = getColumnIndexOrThrow(_stmt, "match_count")
        val _cursorIndexOfMatchPredictedCount: Int = getColumnIndexOrThrow(_stmt, "match_predicted_count")
        val _cursorIndexOfLiveMatches: Int = getColumnIndexOrThrow(_stmt, "live_matches")
        val _cursorIndexOfMatchDayTotalPoints: Int = getColumnIndexOrThrow(_stmt, "matchday_total_points")
        val _cursorIndexOfMatchDayLivePoints: Int = getColumnIndexOrThrow(_stmt, "matchday_live_points")
        val _cursorIndexOfSkippedPredictionsInMatchesCount: Int = getColumnIndexOrThrow(_stmt,
            "skipped_predictions_in_matches_count")
        val _cursorIndexOfEndOfSeason: Int = getColumnIndexOrThrow(_stmt, "end_of_season")
        val _cursorIndexOfComingSoon: Int = getColumnIndexOrThrow(_stmt, "coming_soon")
        val _cursorIndexOfMissingBooster: Int = getColumnIndexOrThrow(_stmt, "missing_booster")
        val _cursorIndexOfCorrectPrimaryPredictions: Int = getColumnIndexOrThrow(_stmt,
            "correct_primary_predictions")
        val _cursorIndexOfPrimaryPredictionCorrectOutcomeCount: Int = getColumnIndexOrThrow(_stmt,
            "primary_prediction_correct_outcome_count")
        val _cursorIndexOfMdLeaderboardTopPercentage: Int = getColumnIndexOrThrow(_stmt,
            "md_leaderboard_top_percentage")
        // `boosterMultiplier` is read from the column named `joker_multiplier`, the same column
        // the bind methods write at index 14.
        val _cursorIndexOfBoosterMultiplier: Int = getColumnIndexOrThrow(_stmt, "joker_multiplier")
        // The numeric suffixes keep apart the many nested fields that share a property name. The
        // ids `_1` to `_7` belong, in order, to the match, home team, away team, first match, last
        // match, current matchday and next matchday.
        val _cursorIndexOfId_1: Int = getColumnIndexOrThrow(_stmt, "match_id")
        val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "match_status")
        val _cursorIndexOfHasPenalties: Int = getColumnIndexOrThrow(_stmt, "match_has_penalties")
        val _cursorIndexOfHasExtraTime: Int = getColumnIndexOrThrow(_stmt, "match_has_extra_time")
        val _cursorIndexOfHomeTeamScore: Int = getColumnIndexOrThrow(_stmt, "match_home_team_score")
        val _cursorIndexOfAwayTeamScore: Int = getColumnIndexOrThrow(_stmt, "match_away_team_score")
        val _cursorIndexOfHomeTeamPenScore: Int = getColumnIndexOrThrow(_stmt, "match_home_team_pen_score")
        val _cursorIndexOfAwayTeamPenScore: Int = getColumnIndexOrThrow(_stmt, "match_away_team_pen_score")
        val _cursorIndexOfId_2: Int = getColumnIndexOrThrow(_stmt, "match_home_team_id")
        val _cursorIndexOfRefId: Int = getColumnIndexOrThrow(_stmt, "match_home_team_ref_id")
        val _cursorIndexOfName: Int = getColumnIndexOrThrow(_stmt, "match_home_team_name")
        val _cursorIndexOfNameShort: Int = getColumnIndexOrThrow(_stmt, "match_home_team_name_short")
        val _cursorIndexOfLarge: Int = getColumnIndexOrThrow(_stmt, "match_home_team_image_large")
        val _cursorIndexOfSmall: Int = getColumnIndexOrThrow(_stmt, "match_home_team_image_small")
        val _cursorIndexOfMedium: Int = getColumnIndexOrThrow(_stmt, "match_home_team_image_medium")
        val _cursorIndexOfId_3: Int = getColumnIndexOrThrow(_stmt, "match_away_team_id")
        val _cursorIndexOfRefId_1: Int = getColumnIndexOrThrow(_stmt, "match_away_team_ref_id")
        val _cursorIndexOfName_1: Int = getColumnIndexOrThrow(_stmt, "match_away_team_name")
        val _cursorIndexOfNameShort_1: Int = getColumnIndexOrThrow(_stmt, "match_away_team_name_short")
        val _cursorIndexOfLarge_1: Int = getColumnIndexOrThrow(_stmt, "match_away_team_image_large")
        val _cursorIndexOfSmall_1: Int = getColumnIndexOrThrow(_stmt, "match_away_team_image_small")
        val _cursorIndexOfMedium_1: Int = getColumnIndexOrThrow(_stmt, "match_away_team_image_medium")
        val _cursorIndexOfJoker: Int = getColumnIndexOrThrow(_stmt, "match_prediction_joker")
        val _cursorIndexOfPoints: Int = getColumnIndexOrThrow(_stmt, "match_prediction_points")
        val _cursorIndexOfHasPerfectScore: Int = getColumnIndexOrThrow(_stmt,
            "match_prediction_has_perfect_score")
        val _cursorIndexOfHomeTeamScore_1: Int = getColumnIndexOrThrow(_stmt,
            "match_prediction_home_team_score")
        val _cursorIndexOfAwayTeamScore_1: Int = getColumnIndexOrThrow(_stmt,
            "match_prediction_away_team_score")
        val _cursorIndexOfId_4: Int = getColumnIndexOrThrow(_stmt, "match_first_id")
        val _cursorIndexOfBePlayed: Int = getColumnIndexOrThrow(_stmt, "match_first_be_played")
        val _cursorIndexOfStartDate: Int = getColumnIndexOrThrow(_stmt, "match_first_start_date")
        val _cursorIndexOfId_5: Int = getColumnIndexOrThrow(_stmt, "match_last_id")
        val _cursorIndexOfBePlayed_1: Int = getColumnIndexOrThrow(_stmt, "match_last_be_played")
        val _cursorIndexOfStartDate_1: Int = getColumnIndexOrThrow(_stmt, "match_last_start_date")
        val _cursorIndexOfId_6: Int = getColumnIndexOrThrow(_stmt, "matchday_current_id")
        val _cursorIndexOfBePlayed_2: Int = getColumnIndexOrThrow(_stmt, "matchday_current_be_played")
        val _cursorIndexOfStartDate_2: Int = getColumnIndexOrThrow(_stmt,
            "matchday_current_start_date")
        val _cursorIndexOfId_7: Int = getColumnIndexOrThrow(_stmt, "matchday_next_id")
        val _cursorIndexOfBePlayed_3: Int = getColumnIndexOrThrow(_stmt, "matchday_next_be_played")
        val _cursorIndexOfStartDate_3: Int = getColumnIndexOrThrow(_stmt, "matchday_next_start_date")
        val _result: Card?
        if (_stmt.step()) {
          val _tmpId: Int
          // Ints were widened with `toLong` when bound, so `toInt` restores them exactly.
          _tmpId = _stmt.getLong(_cursorIndexOfId).toInt()
          val _tmpMatchCount: Int
          _tmpMatchCount = _stmt.getLong(_cursorIndexOfMatchCount).toInt()
          val _tmpMatchPredictedCount: Int
          _tmpMatchPredictedCount = _stmt.getLong(_cursorIndexOfMatchPredictedCount).toInt()
          val _tmpLiveMatches: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_cursorIndexOfLiveMatches).toInt()
          // Any nonzero stored value reads as true.
          _tmpLiveMatches = _tmp != 0
          val _tmpMatchDayTotalPoints: Int
          _tmpMatchDayTotalPoints = _stmt.getLong(_cursorIndexOfMatchDayTotalPoints).toInt()
          val _tmpMatchDayLivePoints: Int
          _tmpMatchDayLivePoints = _stmt.getLong(_cursorIndexOfMatchDayLivePoints).toInt()
          val _tmpSkippedPredictionsInMatchesCount: Int
          _tmpSkippedPredictionsInMatchesCount = _stmt.getLong(_cursorIndexOfSkippedPredictionsInMatchesCount).toInt()
          val _tmpEndOfSeason: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_cursorIndexOfEndOfSeason).toInt()
          _tmpEndOfSeason = _tmp_1 != 0
          val _tmpComingSoon: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_cursorIndexOfComingSoon).toInt()
          _tmpComingSoon = _tmp_2 != 0
          val _tmpMissingBooster: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_cursorIndexOfMissingBooster).toInt()
          _tmpMissingBooster = _tmp_3 != 0
          val _tmpCorrectPrimaryPredictions: Int
          _tmpCorrectPrimaryPredictions = _stmt.getLong(_cursorIndexOfCorrectPrimaryPredictions).toInt()
          val _tmpPrimaryPredictionCorrectOutcomeCount: Int
          _tmpPrimaryPredictionCorrectOutcomeCount = _stmt.getLong(_cursorIndexOfPrimaryPredictionCorrectOutcomeCount).toInt()
          val _tmpMdLeaderboardTopPercentage: Int?
          if (_stmt.isNull(_cursorIndexOfMdLeaderboardTopPercentage)) {
            _tmpMdLeaderboardTopPercentage = null
          } else {
            _tmpMdLeaderboardTopPercentage = _stmt.getLong(_cursorIndexOfMdLeaderboardTopPercentage).toInt()
          }
          val _tmpBoosterMultiplier: Int?
          if (_stmt.isNull(_cursorIndexOfBoosterMultiplier)) {
            _tmpBoosterMultiplier = null
          } else {
            _tmpBoosterMultiplier = _stmt.getLong(_cursorIndexOfBoosterMultiplier).toInt()
          }
          // An embedded object is read back as null only when all of its columns are null.
          val _tmpMatch: CardMatch?
          if (!(_stmt.isNull(_cursorIndexOfId_1) && _stmt.isNull(_cursorIndexOfStatus) &&
              _stmt.isNull(_cursorIndexOfHasPenalties) && _stmt.isNull(_cursorIndexOfHasExtraTime) &&
              _stmt.isNull(_cursorIndexOfHomeTeamScore) && _stmt.isNull(_cursorIndexOfAwayTeamScore) &&
              _stmt.isNull(_cursorIndexOfHomeTeamPenScore) && _stmt.isNull(_cursorIndexOfAwayTeamPenScore) &&
              _stmt.isNull(_cursorIndexOfId_2) && _stmt.isNull(_cursorIndexOfRefId) &&
              _stmt.isNull(_cursorIndexOfName) && _stmt.isNull(_cursorIndexOfNameShort) &&
              _stmt.isNull(_cursorIndexOfLarge) && _stmt.isNull(_cursorIndexOfSmall) &&
              _stmt.isNull(_cursorIndexOfMedium) && _stmt.isNull(_cursorIndexOfId_3) &&
              _stmt.isNull(_cursorIndexOfRefId_1) && _stmt.isNull(_cursorIndexOfName_1) &&
              _stmt.isNull(_cursorIndexOfNameShort_1) && _stmt.isNull(_cursorIndexOfLarge_1) &&
              _stmt.isNull(_cursorIndexOfSmall_1) && _stmt.isNull(_cursorIndexOfMedium_1) &&
              _stmt.isNull(_cursorIndexOfJoker) && _stmt.isNull(_cursorIndexOfPoints) &&
              _stmt.isNull(_cursorIndexOfHasPerfectScore) && _stmt.isNull(_cursorIndexOfHomeTeamScore_1) &&
              _stmt.isNull(_cursorIndexOfAwayTeamScore_1))) {
            // This branch runs when at least one of the 27 match columns is set. Rows written by
            // the bind methods then have all the non-null match and team columns present.
            val _tmpId_1: Int
            _tmpId_1 = _stmt.getLong(_cursorIndexOfId_1).toInt()
            val _tmpStatus: Match.Status?
            if (_stmt.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null
            } else {
              val _tmp_4: String
              _tmp_4 = _stmt.getText(_cursorIndexOfStatus)
              // Any text other than the seven known names makes `__Status_stringToEnum` throw
              // `IllegalArgumentException`. That error propagates out of the Flow collection
              // instead of producing a card.
              _tmpStatus = __Status_stringToEnum(_tmp_4)
            }
            val _tmpHasPenalties: Boolean
            val _tmp_5: Int
            _tmp_5 = _stmt.getLong(_cursorIndexOfHasPenalties).toInt()
            _tmpHasPenalties = _tmp_5 != 0
            val _tmpHasExtraTime: Boolean
            val _tmp_6: Int
            _tmp_6 = _stmt.getLong(_cursorIndexOfHasExtraTime).toInt()
            _tmpHasExtraTime = _tmp_6 != 0
            val _tmpHomeTeamScore: Int
            _tmpHomeTeamScore = _stmt.getLong(_cursorIndexOfHomeTeamScore).toInt()
            val _tmpAwayTeamScore: Int
            _tmpAwayTeamScore = _stmt.getLong(_cursorIndexOfAwayTeamScore).toInt()
            val _tmpHomeTeamPenScore: Int
            _tmpHomeTeamPenScore = _stmt.getLong(_cursorIndexOfHomeTeamPenScore).toInt()
            val _tmpAwayTeamPenScore: Int
            _tmpAwayTeamPenScore = _stmt.getLong(_cursorIndexOfAwayTeamPenScore).toInt()
            val _tmpHomeTeam: CardTeam
            val _tmpId_2: Int
            _tmpId_2 = _stmt.getLong(_cursorIndexOfId_2).toInt()
            val _tmpRefId: String
            _tmpRefId = _stmt.getText(_cursorIndexOfRefId)
            val _tmpName: String
            _tmpName = _stmt.getText(_cursorIndexOfName)
            val _tmpNameShort: String
            _tmpNameShort = _stmt.getText(_cursorIndexOfNameShort)
            val _tmpImage: Image
            val _tmpLarge: String?
            if (_stmt.isNull(_cursorIndexOfLarge)) {
              _tmpLarge = null
            } else {
              _tmpLarge = _stmt.getText(_cursorIndexOfLarge)
            }
            val _tmpSmall: String
            _tmpSmall = _stmt.getText(_cursorIndexOfSmall)
            val _tmpMedium: String
            _tmpMedium = _stmt.getText(_cursorIndexOfMedium)
            // Only the large image may be null, mirroring the bind side.
            _tmpImage = Image(_tmpLarge, _tmpSmall, _tmpMedium)
            _tmpHomeTeam = CardTeam(_tmpId_2, _tmpRefId, _tmpName, _tmpNameShort, _tmpImage)
            val _tmpAwayTeam: CardTeam
            val _tmpId_3: Int
            _tmpId_3 = _stmt.getLong(_cursorIndexOfId_3).toInt()
            val _tmpRefId_1: String
            _tmpRefId_1 = _stmt.getText(_cursorIndexOfRefId_1)
            val _tmpName_1: String
            _tmpName_1 = _stmt.getText(_cursorIndexOfName_1)
            val _tmpNameShort_1: String
            _tmpNameShort_1 = _stmt.getText(_cursorIndexOfNameShort_1)
            val _tmpImage_1: Image
            val _tmpLarge_1: String?
            if (_stmt.isNull(_cursorIndexOfLarge_1)) {
              _tmpLarge_1 = null
            } else {
              _tmpLarge_1 = _stmt.getText(_cursorIndexOfLarge_1)
            }
            val _tmpSmall_1: String
            _tmpSmall_1 = _stmt.getText(_cursorIndexOfSmall_1)
            val _tmpMedium_1: String
            _tmpMedium_1 = _stmt.getText(_cursorIndexOfMedium_1)
            _tmpImage_1 = Image(_tmpLarge_1, _tmpSmall_1, _tmpMedium_1)
            _tmpAwayTeam = CardTeam(_tmpId_3, _tmpRefId_1, _tmpName_1, _tmpNameShort_1, _tmpImage_1)
            // The prediction is null only when all five of its columns are NULL. A stored
            // prediction always has its joker, points and perfect-score columns set, so null
            // predicted scores alone still rebuild a prediction.
            val _tmpPrediction: CardPrediction?
            if ((_stmt.isNull(_cursorIndexOfJoker) && _stmt.isNull(_cursorIndexOfPoints) &&
                _stmt.isNull(_cursorIndexOfHasPerfectScore) && _stmt.isNull(_cursorIndexOfHomeTeamScore_1) &&
                _stmt.isNull(_cursorIndexOfAwayTeamScore_1))) {
              _tmpPrediction = null
            } else {
              val _tmpJoker: Boolean
              val _tmp_7: Int
              _tmp_7 = _stmt.getLong(_cursorIndexOfJoker).toInt()
              _tmpJoker = _tmp_7 != 0
              val _tmpPoints: Int
              _tmpPoints = _stmt.getLong(_cursorIndexOfPoints).toInt()
              val _tmpHasPerfectScore: Boolean
              val _tmp_8: Int
              _tmp_8 = _stmt.getLong(_cursorIndexOfHasPerfectScore).toInt()
              _tmpHasPerfectScore = _tmp_8 != 0
              val _tmpHomeTeamScore_1: Int?
              if (_stmt.isNull(_cursorIndexOfHomeTeamScore_1)) {
                _tmpHomeTeamScore_1 = null
              } else {
                _tmpHomeTeamScore_1 = _stmt.getLong(_cursorIndexOfHomeTeamScore_1).toInt()
              }
              val _tmpAwayTeamScore_1: Int?
              if (_stmt.isNull(_cursorIndexOfAwayTeamScore_1)) {
                _tmpAwayTeamScore_1 = null
              } else {
                _tmpAwayTeamScore_1 = _stmt.getLong(_cursorIndexOfAwayTeamScore_1).toInt()
              }
              // Predicted scores stay nullable; a NULL column gives a null score, not 0.
              _tmpPrediction = CardPrediction(_tmpJoker, _tmpPoints, _tmpHasPerfectScore,
                  _tmpHomeTeamScore_1, _tmpAwayTeamScore_1)
            }
            // `CardMatch` is built without its prediction, which is then assigned to the
            // `prediction` property on the next line.
            _tmpMatch = CardMatch(_tmpId_1, _tmpStatus, _tmpHasPenalties, _tmpHasExtraTime,
                _tmpHomeTeamScore, _tmpAwayTeamScore, _tmpHomeTeamPenScore, _tmpAwayTeamPenScore,
                _tmpHomeTeam, _tmpAwayTeam)
            _tmpMatch.prediction = _tmpPrediction
          } else {
            _tmpMatch = null
          }
          // The same all-NULL rule applies to each of the four `CardData` groups. The bind side
          // always writes all three columns of a group or none of them.
          val _tmpMatchFirst: CardData?
          if (_stmt.isNull(_cursorIndexOfId_4) && _stmt.isNull(_cursorIndexOfBePlayed) &&
              _stmt.isNull(_cursorIndexOfStartDate)) {
            _tmpMatchFirst = null
          } else {
            val _tmpId_4: Int
            _tmpId_4 = _stmt.getLong(_cursorIndexOfId_4).toInt()
            val _tmpBePlayed: Boolean
            val _tmp_9: Int
            _tmp_9 = _stmt.getLong(_cursorIndexOfBePlayed).toInt()
            _tmpBePlayed = _tmp_9 != 0
            val _tmpStartDate: Long
            // The start date is read as a Long directly, with no Int narrowing.
            _tmpStartDate = _stmt.getLong(_cursorIndexOfStartDate)
            _tmpMatchFirst = CardData(_tmpId_4, _tmpBePlayed, _tmpStartDate)
          }
          val _tmpMatchLast: CardData?
          if (_stmt.isNull(_cursorIndexOfId_5) && _stmt.isNull(_cursorIndexOfBePlayed_1) &&
              _stmt.isNull(_cursorIndexOfStartDate_1)) {
            _tmpMatchLast = null
          } else {
            val _tmpId_5: Int
            _tmpId_5 = _stmt.getLong(_cursorIndexOfId_5).toInt()
            val _tmpBePlayed_1: Boolean
            val _tmp_10: Int
            _tmp_10 = _stmt.getLong(_cursorIndexOfBePlayed_1).toInt()
            _tmpBePlayed_1 = _tmp_10 != 0
            val _tmpStartDate_1: Long
            _tmpStartDate_1 = _stmt.getLong(_cursorIndexOfStartDate_1)
            _tmpMatchLast = CardData(_tmpId_5, _tmpBePlayed_1, _tmpStartDate_1)
          }
          val _tmpMatchDayCurrent: CardData?
          if (_stmt.isNull(_cursorIndexOfId_6) && _stmt.isNull(_cursorIndexOfBePlayed_2) &&
              _stmt.isNull(_cursorIndexOfStartDate_2)) {
            _tmpMatchDayCurrent = null
          } else {
            val _tmpId_6: Int
            _tmpId_6 = _stmt.getLong(_cursorIndexOfId_6).toInt()
            val _tmpBePlayed_2: Boolean
            val _tmp_11: Int
            _tmp_11 = _stmt.getLong(_cursorIndexOfBePlayed_2).toInt()
            _tmpBePlayed_2 = _tmp_11 != 0
            val _tmpStartDate_2: Long
            _tmpStartDate_2 = _stmt.getLong(_cursorIndexOfStartDate_2)
            _tmpMatchDayCurrent = CardData(_tmpId_6, _tmpBePlayed_2, _tmpStartDate_2)
          }
          val _tmpMatchDayNext: CardData?
          if (_stmt.isNull(_cursorIndexOfId_7) && _stmt.isNull(_cursorIndexOfBePlayed_3) &&
              _stmt.isNull(_cursorIndexOfStartDate_3)) {
            _tmpMatchDayNext = null
          } else {
            val _tmpId_7: Int
            _tmpId_7 = _stmt.getLong(_cursorIndexOfId_7).toInt()
            val _tmpBePlayed_3: Boolean
            val _tmp_12: Int
            _tmp_12 = _stmt.getLong(_cursorIndexOfBePlayed_3).toInt()
            _tmpBePlayed_3 = _tmp_12 != 0
            val _tmpStartDate_3: Long
            _tmpStartDate_3 = _stmt.getLong(_cursorIndexOfStartDate_3)
            _tmpMatchDayNext = CardData(_tmpId_7, _tmpBePlayed_3, _tmpStartDate_3)
          }
          // The constructor arguments do not follow column order. The match and the four
          // `CardData` groups come before `boosterMultiplier`, which is passed last, so this call
          // must follow `Card`'s parameter order, not the table's.
          _result = Card(_tmpId, _tmpMatchCount, _tmpMatchPredictedCount, _tmpLiveMatches,
              _tmpMatchDayTotalPoints, _tmpMatchDayLivePoints, _tmpSkippedPredictionsInMatchesCount,
              _tmpEndOfSeason, _tmpComingSoon, _tmpMissingBooster, _tmpCorrectPrimaryPredictions,
              _tmpPrimaryPredictionCorrectOutcomeCount, _tmpMdLeaderboardTopPercentage, _tmpMatch,
              _tmpMatchFirst, _tmpMatchLast, _tmpMatchDayCurrent, _tmpMatchDayNext,
              _tmpBoosterMultiplier)
        } else {
          _result = null
        }
        // The lambda's last expression is the value that the Flow emits for this run of the query.
        _result
      } finally {
        // The statement is closed whether the read succeeds or throws, for example on an unknown
        // status text.
        _stmt.close()
      }
    }
  }

  /**
   * Updates every card by id within one transaction. An abort on any card rolls back the updates
   * already made for earlier cards in the list.
   */
  public override suspend fun update(list: List<Card>): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfCard.handleMultiple(_connection, list)
  }

  /**
   * Each card is inserted, or updated after a unique-constraint failure, all within one
   * transaction. A failure other than that conflict rolls back the whole list.
   */
  public override suspend fun upsert(list: List<Card>): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfCard.upsert(_connection, list)
  }

  /**
   * Maps each of the seven `Match.Status` constants to text identical to its name. The `when` is
   * an exhaustive expression, so adding a constant to `Match.Status` stops this from compiling
   * until a branch is added here, and the reverse map must then be extended by hand.
   */
  private fun __Status_enumToString(_value: Match.Status): String {
    val _result: String = when(_value) {
      Match.Status.NOT_STARTED ->       "NOT_STARTED"
      Match.Status.IN_PROGRESS ->       "IN_PROGRESS"
      Match.Status.FINISHED ->       "FINISHED"
      Match.Status.POSTPONED ->       "POSTPONED"
      Match.Status.SUSPENDED ->       "SUSPENDED"
      Match.Status.CANCELED ->       "CANCELED"
      Match.Status.ABANDONED ->       "ABANDONED"
    }
    return _result
  }

  /**
   * Matching is exact and case-sensitive: "FINISHED" maps to `FINISHED`, while "finished" or an
   * empty string throws. The branch order differs from the forward map, but each text maps back to
   * the constant that produced it.
   */
  private fun __Status_stringToEnum(_value: String): Match.Status {
    val _result: Match.Status = when(_value) {
      "NOT_STARTED" ->       Match.Status.NOT_STARTED
      "IN_PROGRESS" ->       Match.Status.IN_PROGRESS
      "FINISHED" ->       Match.Status.FINISHED
      "POSTPONED" ->       Match.Status.POSTPONED
      "CANCELED" ->       Match.Status.CANCELED
      "SUSPENDED" ->       Match.Status.SUSPENDED
      "ABANDONED" ->       Match.Status.ABANDONED
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }
    return _result
  }

  /**
   * Returns an empty list because this DAO uses no type converter classes; status conversion is
   * handled by the two private functions above.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
