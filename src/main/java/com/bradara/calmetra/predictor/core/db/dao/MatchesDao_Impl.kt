/*
 * Persists Match rows in the matches table through Room and reads them back, either bare or as
 * MatchWithData, which adds both teams, the prediction types and the stored predictions. Four
 * adapters bind the same 27 columns in one fixed order for insert, update, upsert and
 * delete-by-id, and every read maps those columns back by name. Reads that return MatchWithData
 * step the main query twice. The first pass collects team ids and match row ids, private fetch
 * helpers then load related rows with IN queries that nest down to teams and players, and the
 * second pass builds results from the filled maps.
 */
package com.bradara.calmetra.predictor.core.db.dao

import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchArrayMap
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.bradara.calmetra.predictor.core.model.Image
import com.bradara.calmetra.predictor.core.model.Match
import com.bradara.calmetra.predictor.core.model.MatchFriends
import com.bradara.calmetra.predictor.core.model.MatchWithData
import com.bradara.calmetra.predictor.core.model.MostPopularPrediction
import com.bradara.calmetra.predictor.core.model.Player
import com.bradara.calmetra.predictor.core.model.PredictedData
import com.bradara.calmetra.predictor.core.model.Prediction
import com.bradara.calmetra.predictor.core.model.PredictionData
import com.bradara.calmetra.predictor.core.model.PredictionDataFull
import com.bradara.calmetra.predictor.core.model.PredictionOption
import com.bradara.calmetra.predictor.core.model.PredictionType
import com.bradara.calmetra.predictor.core.model.PredictionTypeWithData
import com.bradara.calmetra.predictor.core.model.PredictionWithData
import com.bradara.calmetra.predictor.core.model.Team
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

/**
 * Every method works through the single RoomDatabase passed in here. The write methods and
 * getMatches each open their own transaction on it per call, and the Flow methods ask createFlow
 * for one per emission, so callers do not need to hold a transaction themselves.
 */
public class MatchesDao_Impl(
  private val __db: RoomDatabase,
) : MatchesDao() {
  /**
   * Used only by the two insert methods. Because of OR IGNORE, inserting a Match whose id already
   * exists leaves the stored row untouched and raises no error. The upsert adapter below behaves
   * differently and overwrites such a row.
   */
  private val __insertAdapterOfMatch: EntityInsertAdapter<Match> = object : EntityInsertAdapter<Match>() {
    // The column list fixes bind positions 1 to 27 used in bind below. The update and upsert
    // statements repeat the same order, so adding or renaming a column means changing all four
    // statements and their bind bodies together, plus the by-name lookups in every read.
    protected override fun createQuery(): String = "INSERT OR IGNORE INTO `matches` (`id`,`winner_team_id`,`status`,`home_team_score`,`away_team_score`,`home_team_pen_score`,`away_team_pen_score`,`home_team_agg_score`,`away_team_agg_score`,`related_match_score`,`leg_number`,`points_count_finished`,`tbc`,`start_at`,`match_id`,`match_ref_id`,`predictable`,`has_penalties`,`has_extra_time`,`phase`,`joker_multiplier`,`is_match_predictable`,`match_day_id`,`home_team_id`,`away_team_id`,`match_friends_count`,`match_friends_random_friend_name`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    // Each nullable property gets bindNull when absent, so the column holds SQL NULL, which the
    // read paths test with isNull. Non-null Int properties are widened to Long because the
    // statement binds integers only as 64-bit values.
    protected override fun bind(statement: SQLiteStatement, entity: Match) {
      statement.bindLong(1, entity.id.toLong())
      val _tmpWinnerTeamId: Int? = entity.winnerTeamId
      if (_tmpWinnerTeamId == null) {
        statement.bindNull(2)
      } else {
        statement.bindLong(2, _tmpWinnerTeamId.toLong())
      }
      // Status is stored as its text name, for example FINISHED, and the read path turns it back
      // with __Status_stringToEnum. The two mapping functions must stay mirror images of each
      // other, or a written value will fail to read back.
      val _tmpStatus: Match.Status? = entity.status
      if (_tmpStatus == null) {
        statement.bindNull(3)
      } else {
        statement.bindText(3, __Status_enumToString(_tmpStatus))
      }
      statement.bindLong(4, entity.homeTeamScore.toLong())
      statement.bindLong(5, entity.awayTeamScore.toLong())
      statement.bindLong(6, entity.homeTeamPenScore.toLong())
      statement.bindLong(7, entity.awayTeamPenScore.toLong())
      val _tmpHomeTeamAggScore: Int? = entity.homeTeamAggScore
      if (_tmpHomeTeamAggScore == null) {
        statement.bindNull(8)
      } else {
        statement.bindLong(8, _tmpHomeTeamAggScore.toLong())
      }
      val _tmpAwayTeamAggScore: Int? = entity.awayTeamAggScore
      if (_tmpAwayTeamAggScore == null) {
        statement.bindNull(9)
      } else {
        statement.bindLong(9, _tmpAwayTeamAggScore.toLong())
      }
      val _tmpRelatedMatchScore: String? = entity.relatedMatchScore
      if (_tmpRelatedMatchScore == null) {
        statement.bindNull(10)
      } else {
        statement.bindText(10, _tmpRelatedMatchScore)
      }
      val _tmpLegNumber: Int? = entity.legNumber
      if (_tmpLegNumber == null) {
        statement.bindNull(11)
      } else {
        statement.bindLong(11, _tmpLegNumber.toLong())
      }
      // Booleans are stored as 1 or 0. The read side treats any non-zero value as true, so a row
      // holding 2 would also read back as true.
      val _tmp: Int = if (entity.pointsCountFinished) 1 else 0
      statement.bindLong(12, _tmp.toLong())
      val _tmp_1: Int = if (entity.tbc) 1 else 0
      statement.bindLong(13, _tmp_1.toLong())
      // startAt is already a Long and is bound as is, so unlike the Int fields it keeps its full
      // 64-bit range on the way in and on the way out.
      statement.bindLong(14, entity.startAt)
      statement.bindLong(15, entity.matchId.toLong())
      val _tmpMatchRefId: Int? = entity.matchRefId
      if (_tmpMatchRefId == null) {
        statement.bindNull(16)
      } else {
        statement.bindLong(16, _tmpMatchRefId.toLong())
      }
      val _tmp_2: Int = if (entity.predictable) 1 else 0
      statement.bindLong(17, _tmp_2.toLong())
      val _tmp_3: Int = if (entity.hasPenalties) 1 else 0
      statement.bindLong(18, _tmp_3.toLong())
      val _tmp_4: Int = if (entity.hasExtraTime) 1 else 0
      statement.bindLong(19, _tmp_4.toLong())
      // Phase follows the same text scheme as status, through __Phase_enumToString here and
      // __Phase_stringToEnum on reads. A null phase is stored as NULL and comes back as null, not
      // as a default phase.
      val _tmpPhase: Match.Phase? = entity.phase
      if (_tmpPhase == null) {
        statement.bindNull(20)
      } else {
        statement.bindText(20, __Phase_enumToString(_tmpPhase))
      }
      // boosterMultiplier is written to the joker_multiplier column, and every read looks that
      // column up by the same name. A search of the SQL for the property name will not find it.
      val _tmpBoosterMultiplier: Int? = entity.boosterMultiplier
      if (_tmpBoosterMultiplier == null) {
        statement.bindNull(21)
      } else {
        statement.bindLong(21, _tmpBoosterMultiplier.toLong())
      }
      // isMatchPredictable has three states. Null is stored as NULL, true as 1 and false as 0, and
      // the reads restore null rather than folding it into false.
      val _tmpIsMatchPredictable: Boolean? = entity.isMatchPredictable
      val _tmp_5: Int? = _tmpIsMatchPredictable?.let { if (it) 1 else 0 }
      if (_tmp_5 == null) {
        statement.bindNull(22)
      } else {
        statement.bindLong(22, _tmp_5.toLong())
      }
      // These three ids are plain properties rather than constructor arguments of Match, which is
      // why every read assigns them after building the object.
      statement.bindLong(23, entity.matchDayId.toLong())
      statement.bindLong(24, entity.homeTeamId.toLong())
      statement.bindLong(25, entity.awayTeamId.toLong())
      // The embedded MatchFriends is flattened into two columns. A null object writes NULL to
      // both, and a present one always writes its count and writes NULL for a missing name.
      // Reading back yields null only when both columns are NULL, so MatchFriends(0, null)
      // round-trips as itself rather than as null.
      val _tmpMatchFriends: MatchFriends? = entity.matchFriends
      if (_tmpMatchFriends != null) {
        statement.bindLong(26, _tmpMatchFriends.count.toLong())
        val _tmpRandomFriendName: String? = _tmpMatchFriends.randomFriendName
        if (_tmpRandomFriendName == null) {
          statement.bindNull(27)
        } else {
          statement.bindText(27, _tmpRandomFriendName)
        }
      } else {
        statement.bindNull(26)
        statement.bindNull(27)
      }
    }
  }

  /**
   * Only the id is bound, so deletion matches on that column alone. The other fields of the passed
   * Match are ignored, and a Match whose id is not stored deletes nothing.
   */
  private val __deleteAdapterOfMatch: EntityDeleteOrUpdateAdapter<Match> = object : EntityDeleteOrUpdateAdapter<Match>() {
    protected override fun createQuery(): String = "DELETE FROM `matches` WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: Match) {
      statement.bindLong(1, entity.id.toLong())
    }
  }

  /**
   * Used by the two update methods. OR ABORT makes a constraint violation end the statement with
   * an error instead of replacing or skipping the row. A Match whose id is not stored changes zero
   * rows and raises no error.
   */
  private val __updateAdapterOfMatch: EntityDeleteOrUpdateAdapter<Match> = object : EntityDeleteOrUpdateAdapter<Match>() {
    protected override fun createQuery(): String = "UPDATE OR ABORT `matches` SET `id` = ?,`winner_team_id` = ?,`status` = ?,`home_team_score` = ?,`away_team_score` = ?,`home_team_pen_score` = ?,`away_team_pen_score` = ?,`home_team_agg_score` = ?,`away_team_agg_score` = ?,`related_match_score` = ?,`leg_number` = ?,`points_count_finished` = ?,`tbc` = ?,`start_at` = ?,`match_id` = ?,`match_ref_id` = ?,`predictable` = ?,`has_penalties` = ?,`has_extra_time` = ?,`phase` = ?,`joker_multiplier` = ?,`is_match_predictable` = ?,`match_day_id` = ?,`home_team_id` = ?,`away_team_id` = ?,`match_friends_count` = ?,`match_friends_random_friend_name` = ? WHERE `id` = ?"

    // Binds positions 1 to 27 exactly as the insert adapter does, then binds the id once more for
    // the WHERE clause at position 28.
    protected override fun bind(statement: SQLiteStatement, entity: Match) {
      statement.bindLong(1, entity.id.toLong())
      val _tmpWinnerTeamId: Int? = entity.winnerTeamId
      if (_tmpWinnerTeamId == null) {
        statement.bindNull(2)
      } else {
        statement.bindLong(2, _tmpWinnerTeamId.toLong())
      }
      val _tmpStatus: Match.Status? = entity.status
      if (_tmpStatus == null) {
        statement.bindNull(3)
      } else {
        statement.bindText(3, __Status_enumToString(_tmpStatus))
      }
      statement.bindLong(4, entity.homeTeamScore.toLong())
      statement.bindLong(5, entity.awayTeamScore.toLong())
      statement.bindLong(6, entity.homeTeamPenScore.toLong())
      statement.bindLong(7, entity.awayTeamPenScore.toLong())
      val _tmpHomeTeamAggScore: Int? = entity.homeTeamAggScore
      if (_tmpHomeTeamAggScore == null) {
        statement.bindNull(8)
      } else {
        statement.bindLong(8, _tmpHomeTeamAggScore.toLong())
      }
      val _tmpAwayTeamAggScore: Int? = entity.awayTeamAggScore
      if (_tmpAwayTeamAggScore == null) {
        statement.bindNull(9)
      } else {
        statement.bindLong(9, _tmpAwayTeamAggScore.toLong())
      }
      val _tmpRelatedMatchScore: String? = entity.relatedMatchScore
      if (_tmpRelatedMatchScore == null) {
        statement.bindNull(10)
      } else {
        statement.bindText(10, _tmpRelatedMatchScore)
      }
      val _tmpLegNumber: Int? = entity.legNumber
      if (_tmpLegNumber == null) {
        statement.bindNull(11)
      } else {
        statement.bindLong(11, _tmpLegNumber.toLong())
      }
      val _tmp: Int = if (entity.pointsCountFinished) 1 else 0
      statement.bindLong(12, _tmp.toLong())
      val _tmp_1: Int = if (entity.tbc) 1 else 0
      statement.bindLong(13, _tmp_1.toLong())
      statement.bindLong(14, entity.startAt)
      statement.bindLong(15, entity.matchId.toLong())
      val _tmpMatchRefId: Int? = entity.matchRefId
      if (_tmpMatchRefId == null) {
        statement.bindNull(16)
      } else {
        statement.bindLong(16, _tmpMatchRefId.toLong())
      }
      val _tmp_2: Int = if (entity.predictable) 1 else 0
      statement.bindLong(17, _tmp_2.toLong())
      val _tmp_3: Int = if (entity.hasPenalties) 1 else 0
      statement.bindLong(18, _tmp_3.toLong())
      val _tmp_4: Int = if (entity.hasExtraTime) 1 else 0
      statement.bindLong(19, _tmp_4.toLong())
      val _tmpPhase: Match.Phase? = entity.phase
      if (_tmpPhase == null) {
        statement.bindNull(20)
      } else {
        statement.bindText(20, __Phase_enumToString(_tmpPhase))
      }
      val _tmpBoosterMultiplier: Int? = entity.boosterMultiplier
      if (_tmpBoosterMultiplier == null) {
        statement.bindNull(21)
      } else {
        statement.bindLong(21, _tmpBoosterMultiplier.toLong())
      }
      val _tmpIsMatchPredictable: Boolean? = entity.isMatchPredictable
      val _tmp_5: Int? = _tmpIsMatchPredictable?.let { if (it) 1 else 0 }
      if (_tmp_5 == null) {
        statement.bindNull(22)
      } else {
        statement.bindLong(22, _tmp_5.toLong())
      }
      statement.bindLong(23, entity.matchDayId.toLong())
      statement.bindLong(24, entity.homeTeamId.toLong())
      statement.bindLong(25, entity.awayTeamId.toLong())
      val _tmpMatchFriends: MatchFriends? = entity.matchFriends
      if (_tmpMatchFriends != null) {
        statement.bindLong(26, _tmpMatchFriends.count.toLong())
        val _tmpRandomFriendName: String? = _tmpMatchFriends.randomFriendName
        if (_tmpRandomFriendName == null) {
          statement.bindNull(27)
        } else {
          statement.bindText(27, _tmpRandomFriendName)
        }
      } else {
        statement.bindNull(26)
        statement.bindNull(27)
      }
      // Position 1 sets id to the same value that position 28 selects by, so this update never
      // moves a row to a different key.
      statement.bindLong(28, entity.id.toLong())
    }
  }

  /**
   * Backs both upsert methods. The insert half has no OR IGNORE, so a Match whose id already
   * exists makes the insert fail with a unique-constraint error. EntityUpsertAdapter answers that
   * error by running the update half for the same Match.
   */
  private val __upsertAdapterOfMatch: EntityUpsertAdapter<Match> = EntityUpsertAdapter<Match>(object : EntityInsertAdapter<Match>() {
      protected override fun createQuery(): String = "INSERT INTO `matches` (`id`,`winner_team_id`,`status`,`home_team_score`,`away_team_score`,`home_team_pen_score`,`away_team_pen_score`,`home_team_agg_score`,`away_team_agg_score`,`related_match_score`,`leg_number`,`points_count_finished`,`tbc`,`start_at`,`match_id`,`match_ref_id`,`predictable`,`has_penalties`,`has_extra_time`,`phase`,`joker_multiplier`,`is_match_predictable`,`match_day_id`,`home_team_id`,`away_team_id`,`match_friends_count`,`match_friends_random_friend_name`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Uses the same 27-position binding as the insert adapter. The two bind bodies have to stay
      // identical, because for a given Match either this statement or the update half may be the
      // one that runs.
      protected override fun bind(statement: SQLiteStatement, entity: Match) {
        statement.bindLong(1, entity.id.toLong())
        val _tmpWinnerTeamId: Int? = entity.winnerTeamId
        if (_tmpWinnerTeamId == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpWinnerTeamId.toLong())
        }
        val _tmpStatus: Match.Status? = entity.status
        if (_tmpStatus == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, __Status_enumToString(_tmpStatus))
        }
        statement.bindLong(4, entity.homeTeamScore.toLong())
        statement.bindLong(5, entity.awayTeamScore.toLong())
        statement.bindLong(6, entity.homeTeamPenScore.toLong())
        statement.bindLong(7, entity.awayTeamPenScore.toLong())
        val _tmpHomeTeamAggScore: Int? = entity.homeTeamAggScore
        if (_tmpHomeTeamAggScore == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpHomeTeamAggScore.toLong())
        }
        val _tmpAwayTeamAggScore: Int? = entity.awayTeamAggScore
        if (_tmpAwayTeamAggScore == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpAwayTeamAggScore.toLong())
        }
        val _tmpRelatedMatchScore: String? = entity.relatedMatchScore
        if (_tmpRelatedMatchScore == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpRelatedMatchScore)
        }
        val _tmpLegNumber: Int? = entity.legNumber
        if (_tmpLegNumber == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmpLegNumber.toLong())
        }
        val _tmp: Int = if (entity.pointsCountFinished) 1 else 0
        statement.bindLong(12, _tmp.toLong())
        val _tmp_1: Int = if (entity.tbc) 1 else 0
        statement.bindLong(13, _tmp_1.toLong())
        statement.bindLong(14, entity.startAt)
        statement.bindLong(15, entity.matchId.toLong())
        val _tmpMatchRefId: Int? = entity.matchRefId
        if (_tmpMatchRefId == null) {
          statement.bindNull(16)
        } else {
          statement.bindLong(16, _tmpMatchRefId.toLong())
        }
        val _tmp_2: Int = if (entity.predictable) 1 else 0
        statement.bindLong(17, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.hasPenalties) 1 else 0
        statement.bindLong(18, _tmp_3.toLong())
        val _tmp_4: Int = if (entity.hasExtraTime) 1 else 0
        statement.bindLong(19, _tmp_4.toLong())
        val _tmpPhase: Match.Phase? = entity.phase
        if (_tmpPhase == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, __Phase_enumToString(_tmpPhase))
        }
        val _tmpBoosterMultiplier: Int? = entity.boosterMultiplier
        if (_tmpBoosterMultiplier == null) {
          statement.bindNull(21)
        } else {
          statement.bindLong(21, _tmpBoosterMultiplier.toLong())
        }
        val _tmpIsMatchPredictable: Boolean? = entity.isMatchPredictable
        val _tmp_5: Int? = _tmpIsMatchPredictable?.let { if (it) 1 else 0 }
        if (_tmp_5 == null) {
          statement.bindNull(22)
        } else {
          statement.bindLong(22, _tmp_5.toLong())
        }
        statement.bindLong(23, entity.matchDayId.toLong())
        statement.bindLong(24, entity.homeTeamId.toLong())
        statement.bindLong(25, entity.awayTeamId.toLong())
        val _tmpMatchFriends: MatchFriends? = entity.matchFriends
        if (_tmpMatchFriends != null) {
          statement.bindLong(26, _tmpMatchFriends.count.toLong())
          val _tmpRandomFriendName: String? = _tmpMatchFriends.randomFriendName
          if (_tmpRandomFriendName == null) {
            statement.bindNull(27)
          } else {
            statement.bindText(27, _tmpRandomFriendName)
          }
        } else {
          statement.bindNull(26)
          statement.bindNull(27)
        }
      }
    }
    , object : EntityDeleteOrUpdateAdapter<Match>() {
      // A plain UPDATE without a conflict clause. It runs only after the insert half has hit an
      // existing id, and it rewrites every column of that row.
      protected override fun createQuery(): String = "UPDATE `matches` SET `id` = ?,`winner_team_id` = ?,`status` = ?,`home_team_score` = ?,`away_team_score` = ?,`home_team_pen_score` = ?,`away_team_pen_score` = ?,`home_team_agg_score` = ?,`away_team_agg_score` = ?,`related_match_score` = ?,`leg_number` = ?,`points_count_finished` = ?,`tbc` = ?,`start_at` = ?,`match_id` = ?,`match_ref_id` = ?,`predictable` = ?,`has_penalties` = ?,`has_extra_time` = ?,`phase` = ?,`joker_multiplier` = ?,`is_match_predictable` = ?,`match_day_id` = ?,`home_team_id` = ?,`away_team_id` = ?,`match_friends_count` = ?,`match_friends_random_friend_name` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: Match) {
        statement.bindLong(1, entity.id.toLong())
        val _tmpWinnerTeamId: Int? = entity.winnerTeamId
        if (_tmpWinnerTeamId == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpWinnerTeamId.toLong())
        }
        val _tmpStatus: Match.Status? = entity.status
        if (_tmpStatus == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, __Status_enumToString(_tmpStatus))
        }
        statement.bindLong(4, entity.homeTeamScore.toLong())
        statement.bindLong(5, entity.awayTeamScore.toLong())
        statement.bindLong(6, entity.homeTeamPenScore.toLong())
        statement.bindLong(7, entity.awayTeamPenScore.toLong())
        val _tmpHomeTeamAggScore: Int? = entity.homeTeamAggScore
        if (_tmpHomeTeamAggScore == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpHomeTeamAggScore.toLong())
        }
        val _tmpAwayTeamAggScore: Int? = entity.awayTeamAggScore
        if (_tmpAwayTeamAggScore == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpAwayTeamAggScore.toLong())
        }
        val _tmpRelatedMatchScore: String? = entity.relatedMatchScore
        if (_tmpRelatedMatchScore == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpRelatedMatchScore)
        }
        val _tmpLegNumber: Int? = entity.legNumber
        if (_tmpLegNumber == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmpLegNumber.toLong())
        }
        val _tmp: Int = if (entity.pointsCountFinished) 1 else 0
        statement.bindLong(12, _tmp.toLong())
        val _tmp_1: Int = if (entity.tbc) 1 else 0
        statement.bindLong(13, _tmp_1.toLong())
        statement.bindLong(14, entity.startAt)
        statement.bindLong(15, entity.matchId.toLong())
        val _tmpMatchRefId: Int? = entity.matchRefId
        if (_tmpMatchRefId == null) {
          statement.bindNull(16)
        } else {
          statement.bindLong(16, _tmpMatchRefId.toLong())
        }
        val _tmp_2: Int = if (entity.predictable) 1 else 0
        statement.bindLong(17, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.hasPenalties) 1 else 0
        statement.bindLong(18, _tmp_3.toLong())
        val _tmp_4: Int = if (entity.hasExtraTime) 1 else 0
        statement.bindLong(19, _tmp_4.toLong())
        val _tmpPhase: Match.Phase? = entity.phase
        if (_tmpPhase == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, __Phase_enumToString(_tmpPhase))
        }
        val _tmpBoosterMultiplier: Int? = entity.boosterMultiplier
        if (_tmpBoosterMultiplier == null) {
          statement.bindNull(21)
        } else {
          statement.bindLong(21, _tmpBoosterMultiplier.toLong())
        }
        val _tmpIsMatchPredictable: Boolean? = entity.isMatchPredictable
        val _tmp_5: Int? = _tmpIsMatchPredictable?.let { if (it) 1 else 0 }
        if (_tmp_5 == null) {
          statement.bindNull(22)
        } else {
          statement.bindLong(22, _tmp_5.toLong())
        }
        statement.bindLong(23, entity.matchDayId.toLong())
        statement.bindLong(24, entity.homeTeamId.toLong())
        statement.bindLong(25, entity.awayTeamId.toLong())
        val _tmpMatchFriends: MatchFriends? = entity.matchFriends
        if (_tmpMatchFriends != null) {
          statement.bindLong(26, _tmpMatchFriends.count.toLong())
          val _tmpRandomFriendName: String? = _tmpMatchFriends.randomFriendName
          if (_tmpRandomFriendName == null) {
            statement.bindNull(27)
          } else {
            statement.bindText(27, _tmpRandomFriendName)
          }
        } else {
          statement.bindNull(26)
          statement.bindNull(27)
        }
        // Binds the WHERE id. As in the update adapter above, position 1 and position 28 carry the
        // same value.
        statement.bindLong(28, entity.id.toLong())
      }
    }
    )

  /**
   * performSuspending(__db, false, true) runs the block on a writable connection inside a
   * transaction. The insert-then-update fallback of the upsert therefore happens as one unit.
   */
  public override suspend fun upsert(match: Match) {
    return performSuspending(__db, false, true) { _connection ->
      __upsertAdapterOfMatch.upsert(_connection, match)
    }
  }

  /**
   * The whole list is upserted inside one transaction. If any element throws, for example on a
   * constraint other than the id conflict, the transaction is rolled back and none of the list is
   * kept.
   */
  public override suspend fun upsert(matches: List<Match>) {
    return performSuspending(__db, false, true) { _connection ->
      __upsertAdapterOfMatch.upsert(_connection, matches)
    }
  }

  /**
   * Rewrites all 27 columns of the row with the same id. A Match that was never stored changes
   * nothing and raises no error.
   */
  public override suspend fun update(match: Match) {
    return performSuspending(__db, false, true) { _connection ->
      __updateAdapterOfMatch.handle(_connection, match)
    }
  }

  /**
   * handleMultiple applies the UPDATE to each element in turn, all within the single transaction
   * opened here. A failure on one element rolls back the updates already made for the others.
   */
  public override suspend fun update(matches: List<Match>) {
    return performSuspending(__db, false, true) { _connection ->
      __updateAdapterOfMatch.handleMultiple(_connection, matches)
    }
  }

  /**
   * Despite the parameter name, this takes a single Match, and only its id reaches the statement.
   */
  public override suspend fun delete(matches: Match) {
    return performSuspending(__db, false, true) { _connection ->
      __deleteAdapterOfMatch.handle(_connection, matches)
    }
  }

  /**
   * Returns one row id per input, in input order. Room reports -1 for an element that OR IGNORE
   * skipped because its id already existed, so callers can see which elements were new.
   */
  public override suspend fun insert(matches: List<Match>): List<Long> {
    return performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfMatch.insertAndReturnIdsList(_connection, matches)
    }
  }

  /**
   * Returns the new row id, or -1 when OR IGNORE skipped the insert because the id is already
   * stored. This is the only write here that tells a fresh insert apart from a kept row.
   */
  public override suspend fun insert(matches: Match): Long {
    return performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfMatch.insertAndReturnId(_connection, matches)
    }
  }

  /**
   * Emits the day's matches with their relations, and emits again whenever any table listed below
   * changes, not only matches. A dayId with no matches yields an empty list, never null.
   */
  public override fun getAll(dayId: Int): Flow<List<MatchWithData>> {
    // Ties on start_at are broken by match_ref_id, and SQLite sorts NULL before any number in
    // ascending order. Two matches at the same time with ref ids NULL and 5 come out NULL first,
    // then 5.
    val _sql: String = "SELECT * FROM matches WHERE match_day_id = ? ORDER BY `start_at` ASC, `match_ref_id` ASC"
    // The table list covers every table that the relation helpers read, because a change to, say,
    // a prediction option must refresh the emitted MatchWithData. The true argument runs all
    // queries of one emission in one transaction, so the main query and the relation queries see
    // the same data.
    return createFlow(__db, true, arrayOf("teams", "prediction_options", "most_popular_predictions", "prediction_types", "players", "prediction_data", "predictions", "matches")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, dayId.toLong())
        // Columns are looked up by name from SELECT *. A missing column throws at once instead of
        // reading the wrong slot, so a table whose schema lacks one of these names fails on the
        // first read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfWinnerTeamId: Int = getColumnIndexOrThrow(_stmt, "winner_team_id")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfHomeTeamScore: Int = getColumnIndexOrThrow(_stmt, "home_team_score")
        val _columnIndexOfAwayTeamScore: Int = getColumnIndexOrThrow(_stmt, "away_team_score")
        val _columnIndexOfHomeTeamPenScore: Int = getColumnIndexOrThrow(_stmt, "home_team_pen_score")
        val _columnIndexOfAwayTeamPenScore: Int = getColumnIndexOrThrow(_stmt, "away_team_pen_score")
        val _columnIndexOfHomeTeamAggScore: Int = getColumnIndexOrThrow(_stmt, "home_team_agg_score")
        val _columnIndexOfAwayTeamAggScore: Int = getColumnIndexOrThrow(_stmt, "away_team_agg_score")
        val _columnIndexOfRelatedMatchScore: Int = getColumnIndexOrThrow(_stmt, "related_match_score")
        val _columnIndexOfLegNumber: Int = getColumnIndexOrThrow(_stmt, "leg_number")
        val _columnIndexOfPointsCountFinished: Int = getColumnIndexOrThrow(_stmt, "points_count_finished")
        val _columnIndexOfTbc: Int = getColumnIndexOrThrow(_stmt, "tbc")
        val _columnIndexOfStartAt: Int = getColumnIndexOrThrow(_stmt, "start_at")
        val _columnIndexOfMatchId: Int = getColumnIndexOrThrow(_stmt, "match_id")
        val _columnIndexOfMatchRefId: Int = getColumnIndexOrThrow(_stmt, "match_ref_id")
        val _columnIndexOfPredictable: Int = getColumnIndexOrThrow(_stmt, "predictable")
        val _columnIndexOfHasPenalties: Int = getColumnIndexOrThrow(_stmt, "has_penalties")
        val _columnIndexOfHasExtraTime: Int = getColumnIndexOrThrow(_stmt, "has_extra_time")
        val _columnIndexOfPhase: Int = getColumnIndexOrThrow(_stmt, "phase")
        val _columnIndexOfBoosterMultiplier: Int = getColumnIndexOrThrow(_stmt, "joker_multiplier")
        val _columnIndexOfIsMatchPredictable: Int = getColumnIndexOrThrow(_stmt, "is_match_predictable")
        val _columnIndexOfMatchDayId: Int = getColumnIndexOrThrow(_stmt, "match_day_id")
        val _columnIndexOfHomeTeamId: Int = getColumnIndexOrThrow(_stmt, "home_team_id")
        val _columnIndexOfAwayTeamId: Int = getColumnIndexOrThrow(_stmt, "away_team_id")
        val _columnIndexOfCount: Int = getColumnIndexOrThrow(_stmt, "match_friends_count")
        val _columnIndexOfRandomFriendName: Int = getColumnIndexOrThrow(_stmt, "match_friends_random_friend_name")
        // Four maps keyed by id. The two team maps start with null values that the teams helper
        // fills in place, and the two list maps start with empty lists that the prediction helpers
        // append to. Home and away teams use separate maps, so a team that plays home in one match
        // and away in another is fetched by both queries.
        val _collectionHomeTeam: LongSparseArray<Team?> = LongSparseArray<Team?>()
        val _collectionAwayTeam: LongSparseArray<Team?> = LongSparseArray<Team?>()
        val _collectionPredictionsWithData: LongSparseArray<MutableList<PredictionTypeWithData>?> = LongSparseArray<MutableList<PredictionTypeWithData>?>()
        val _collectionPredictionsWithData_1: LongSparseArray<MutableList<PredictionWithData>?> = LongSparseArray<MutableList<PredictionWithData>?>()
        // First pass: no objects are built here, only keys are gathered, so that each related
        // table is queried once for the whole result rather than once per match.
        while (_stmt.step()) {
          val _tmpKey: Long = _stmt.getLong(_columnIndexOfHomeTeamId)
          // put only registers the key, and repeated ids collapse. Three matches with home team
          // ids 7, 7 and 9 leave keys 7 and 9, and the teams query binds two parameters.
          _collectionHomeTeam.put(_tmpKey, null)
          val _tmpKey_1: Long = _stmt.getLong(_columnIndexOfAwayTeamId)
          _collectionAwayTeam.put(_tmpKey_1, null)
          val _tmpKey_2: Long = _stmt.getLong(_columnIndexOfId)
          // Seeding an empty list for each match id means that a match without prediction types
          // still gets an empty list, and the checkNotNull in the second pass never fails.
          if (!_collectionPredictionsWithData.containsKey(_tmpKey_2)) {
            _collectionPredictionsWithData.put(_tmpKey_2, ArrayList<PredictionTypeWithData>())
          }
          val _tmpKey_3: Long = _stmt.getLong(_columnIndexOfId)
          if (!_collectionPredictionsWithData_1.containsKey(_tmpKey_3)) {
            _collectionPredictionsWithData_1.put(_tmpKey_3, ArrayList<PredictionWithData>())
          }
        }
        // reset rewinds the statement so the same rows can be stepped again. The dayId binding is
        // kept across reset, so no rebinding is needed.
        _stmt.reset()
        // All four relation fetches must finish before the second pass, because that pass only
        // reads the maps and runs no queries of its own.
        __fetchRelationshipteamsAscomUefaCalmetraPredictorCoreModelTeam(_connection, _collectionHomeTeam)
        __fetchRelationshipteamsAscomUefaCalmetraPredictorCoreModelTeam(_connection, _collectionAwayTeam)
        // Prediction types are matched on prediction_types.match_id against the key taken from the
        // matches.id column, not from the match_id column of matches.
        __fetchRelationshippredictionTypesAscomUefaCalmetraPredictorCoreModelPredictionTypeWithData(_connection, _collectionPredictionsWithData)
        // Stored predictions are matched the same way, predictions.match_id against matches.id.
        // Each one arrives with its prediction data already attached by the nested helper.
        __fetchRelationshippredictionsAscomUefaCalmetraPredictorCoreModelPredictionWithData(_connection, _collectionPredictionsWithData_1)
        val _result: MutableList<MatchWithData> = ArrayList<MatchWithData>()
        // Second pass: every row now finds its relations in the maps, and the loop only converts
        // columns and looks entries up by key.
        while (_stmt.step()) {
          val _item: MatchWithData
          val _tmpMatch: Match
          val _tmpId: Int
          // toInt keeps the low 32 bits of the stored 64-bit value. Integers written through this
          // class came from Int properties, so they read back unchanged.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpWinnerTeamId: Int?
          if (_stmt.isNull(_columnIndexOfWinnerTeamId)) {
            _tmpWinnerTeamId = null
          } else {
            _tmpWinnerTeamId = _stmt.getLong(_columnIndexOfWinnerTeamId).toInt()
          }
          val _tmpStatus: Match.Status?
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null
          } else {
            // Status text that is not one of the known names makes __Status_stringToEnum throw
            // IllegalArgumentException, which fails the whole emission rather than skipping the
            // row.
            _tmpStatus = __Status_stringToEnum(_stmt.getText(_columnIndexOfStatus))
          }
          val _tmpHomeTeamScore: Int
          _tmpHomeTeamScore = _stmt.getLong(_columnIndexOfHomeTeamScore).toInt()
          val _tmpAwayTeamScore: Int
          _tmpAwayTeamScore = _stmt.getLong(_columnIndexOfAwayTeamScore).toInt()
          val _tmpHomeTeamPenScore: Int
          _tmpHomeTeamPenScore = _stmt.getLong(_columnIndexOfHomeTeamPenScore).toInt()
          val _tmpAwayTeamPenScore: Int
          _tmpAwayTeamPenScore = _stmt.getLong(_columnIndexOfAwayTeamPenScore).toInt()
          val _tmpHomeTeamAggScore: Int?
          if (_stmt.isNull(_columnIndexOfHomeTeamAggScore)) {
            _tmpHomeTeamAggScore = null
          } else {
            _tmpHomeTeamAggScore = _stmt.getLong(_columnIndexOfHomeTeamAggScore).toInt()
          }
          val _tmpAwayTeamAggScore: Int?
          if (_stmt.isNull(_columnIndexOfAwayTeamAggScore)) {
            _tmpAwayTeamAggScore = null
          } else {
            _tmpAwayTeamAggScore = _stmt.getLong(_columnIndexOfAwayTeamAggScore).toInt()
          }
          val _tmpRelatedMatchScore: String?
          if (_stmt.isNull(_columnIndexOfRelatedMatchScore)) {
            _tmpRelatedMatchScore = null
          } else {
            _tmpRelatedMatchScore = _stmt.getText(_columnIndexOfRelatedMatchScore)
          }
          val _tmpLegNumber: Int?
          if (_stmt.isNull(_columnIndexOfLegNumber)) {
            _tmpLegNumber = null
          } else {
            _tmpLegNumber = _stmt.getLong(_columnIndexOfLegNumber).toInt()
          }
          val _tmpPointsCountFinished: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfPointsCountFinished).toInt()
          // Any non-zero integer reads as true, which matches the 1 and 0 written by the adapters.
          _tmpPointsCountFinished = _tmp != 0
          val _tmpTbc: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfTbc).toInt()
          _tmpTbc = _tmp_1 != 0
          val _tmpStartAt: Long
          _tmpStartAt = _stmt.getLong(_columnIndexOfStartAt)
          val _tmpMatchId: Int
          _tmpMatchId = _stmt.getLong(_columnIndexOfMatchId).toInt()
          val _tmpMatchRefId: Int?
          if (_stmt.isNull(_columnIndexOfMatchRefId)) {
            _tmpMatchRefId = null
          } else {
            _tmpMatchRefId = _stmt.getLong(_columnIndexOfMatchRefId).toInt()
          }
          val _tmpPredictable: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfPredictable).toInt()
          _tmpPredictable = _tmp_2 != 0
          val _tmpHasPenalties: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfHasPenalties).toInt()
          _tmpHasPenalties = _tmp_3 != 0
          val _tmpHasExtraTime: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfHasExtraTime).toInt()
          _tmpHasExtraTime = _tmp_4 != 0
          val _tmpPhase: Match.Phase?
          if (_stmt.isNull(_columnIndexOfPhase)) {
            _tmpPhase = null
          } else {
            _tmpPhase = __Phase_stringToEnum(_stmt.getText(_columnIndexOfPhase))
          }
          val _tmpBoosterMultiplier: Int?
          if (_stmt.isNull(_columnIndexOfBoosterMultiplier)) {
            _tmpBoosterMultiplier = null
          } else {
            _tmpBoosterMultiplier = _stmt.getLong(_columnIndexOfBoosterMultiplier).toInt()
          }
          val _tmp_5: Int?
          if (_stmt.isNull(_columnIndexOfIsMatchPredictable)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getLong(_columnIndexOfIsMatchPredictable).toInt()
          }
          val _tmpIsMatchPredictable: Boolean?
          _tmpIsMatchPredictable = _tmp_5?.let { it != 0 }
          val _tmpMatchFriends: MatchFriends?
          if (_stmt.isNull(_columnIndexOfCount) && _stmt.isNull(_columnIndexOfRandomFriendName)) {
            _tmpMatchFriends = null
          } else {
            val _tmpCount: Int
            // A NULL count next to a non-null name is still read as an integer, and under SQLite's
            // conversion of NULL to an integer the object gets count 0.
            _tmpCount = _stmt.getLong(_columnIndexOfCount).toInt()
            val _tmpRandomFriendName: String?
            if (_stmt.isNull(_columnIndexOfRandomFriendName)) {
              _tmpRandomFriendName = null
            } else {
              _tmpRandomFriendName = _stmt.getText(_columnIndexOfRandomFriendName)
            }
            _tmpMatchFriends = MatchFriends(_tmpCount, _tmpRandomFriendName)
          }
          // Arguments are positional and follow Match's constructor, which takes matchFriends
          // before phase, boosterMultiplier and isMatchPredictable. That order differs from the
          // column order, so reordering the constructor means reordering this call in every read.
          _tmpMatch = Match(_tmpId, _tmpWinnerTeamId, _tmpStatus, _tmpHomeTeamScore, _tmpAwayTeamScore, _tmpHomeTeamPenScore, _tmpAwayTeamPenScore, _tmpHomeTeamAggScore, _tmpAwayTeamAggScore, _tmpRelatedMatchScore, _tmpLegNumber, _tmpPointsCountFinished, _tmpTbc, _tmpStartAt, _tmpMatchId, _tmpMatchRefId, _tmpPredictable, _tmpHasPenalties, _tmpHasExtraTime, _tmpMatchFriends, _tmpPhase, _tmpBoosterMultiplier, _tmpIsMatchPredictable)
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfMatchDayId).toInt()
          // matchDayId and the two team ids are assigned after construction because they are
          // mutable properties outside the constructor.
          _tmpMatch.matchDayId = _tmp_6
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfHomeTeamId).toInt()
          _tmpMatch.homeTeamId = _tmp_7
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfAwayTeamId).toInt()
          _tmpMatch.awayTeamId = _tmp_8
          val _tmpHomeTeamCollection: Team?
          val _tmpKey_4: Long
          _tmpKey_4 = _stmt.getLong(_columnIndexOfHomeTeamId)
          // A team id with no row in teams leaves its placeholder null, so MatchWithData can carry
          // a null home or away team.
          _tmpHomeTeamCollection = _collectionHomeTeam.get(_tmpKey_4)
          val _tmpAwayTeamCollection: Team?
          val _tmpKey_5: Long
          _tmpKey_5 = _stmt.getLong(_columnIndexOfAwayTeamId)
          _tmpAwayTeamCollection = _collectionAwayTeam.get(_tmpKey_5)
          val _tmpPredictionsWithDataCollection: MutableList<PredictionTypeWithData>
          val _tmpKey_6: Long
          _tmpKey_6 = _stmt.getLong(_columnIndexOfId)
          // checkNotNull cannot fail here, because the first pass seeded a list for every match id
          // this statement returns.
          _tmpPredictionsWithDataCollection = checkNotNull(_collectionPredictionsWithData.get(_tmpKey_6))
          val _tmpUserPredictionsCollection: MutableList<PredictionWithData>
          val _tmpKey_7: Long
          _tmpKey_7 = _stmt.getLong(_columnIndexOfId)
          _tmpUserPredictionsCollection = checkNotNull(_collectionPredictionsWithData_1.get(_tmpKey_7))
          // Each match receives the two lists stored under its own id, so predictions of one match
          // never appear under another.
          _item = MatchWithData(_tmpMatch, _tmpHomeTeamCollection, _tmpAwayTeamCollection, _tmpPredictionsWithDataCollection, _tmpUserPredictionsCollection)
          _result.add(_item)
        }
        // An empty day produces an empty list. The helpers return early on empty maps and issue no
        // queries in that case.
        _result
      } finally {
        // The statement is closed even when a conversion throws, so a failed emission does not
        // leave it open.
        _stmt.close()
      }
    }
  }

  /**
   * Returns the bare Match with no teams or predictions, or null when no row has that id. It runs
   * read-only and outside a transaction, since only one query is involved.
   */
  public override suspend fun getById(id: Int): Match? {
    val _sql: String = "SELECT * FROM matches WHERE id = ? LIMIT 1"
    // performSuspending(__db, true, false) asks for a read-only connection without a transaction,
    // in contrast to getMatches, which needs one for its relation queries.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfWinnerTeamId: Int = getColumnIndexOrThrow(_stmt, "winner_team_id")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfHomeTeamScore: Int = getColumnIndexOrThrow(_stmt, "home_team_score")
        val _columnIndexOfAwayTeamScore: Int = getColumnIndexOrThrow(_stmt, "away_team_score")
        val _columnIndexOfHomeTeamPenScore: Int = getColumnIndexOrThrow(_stmt, "home_team_pen_score")
        val _columnIndexOfAwayTeamPenScore: Int = getColumnIndexOrThrow(_stmt, "away_team_pen_score")
        val _columnIndexOfHomeTeamAggScore: Int = getColumnIndexOrThrow(_stmt, "home_team_agg_score")
        val _columnIndexOfAwayTeamAggScore: Int = getColumnIndexOrThrow(_stmt, "away_team_agg_score")
        val _columnIndexOfRelatedMatchScore: Int = getColumnIndexOrThrow(_stmt, "related_match_score")
        val _columnIndexOfLegNumber: Int = getColumnIndexOrThrow(_stmt, "leg_number")
        val _columnIndexOfPointsCountFinished: Int = getColumnIndexOrThrow(_stmt, "points_count_finished")
        val _columnIndexOfTbc: Int = getColumnIndexOrThrow(_stmt, "tbc")
        val _columnIndexOfStartAt: Int = getColumnIndexOrThrow(_stmt, "start_at")
        val _columnIndexOfMatchId: Int = getColumnIndexOrThrow(_stmt, "match_id")
        val _columnIndexOfMatchRefId: Int = getColumnIndexOrThrow(_stmt, "match_ref_id")
        val _columnIndexOfPredictable: Int = getColumnIndexOrThrow(_stmt, "predictable")
        val _columnIndexOfHasPenalties: Int = getColumnIndexOrThrow(_stmt, "has_penalties")
        val _columnIndexOfHasExtraTime: Int = getColumnIndexOrThrow(_stmt, "has_extra_time")
        val _columnIndexOfPhase: Int = getColumnIndexOrThrow(_stmt, "phase")
        val _columnIndexOfBoosterMultiplier: Int = getColumnIndexOrThrow(_stmt, "joker_multiplier")
        val _columnIndexOfIsMatchPredictable: Int = getColumnIndexOrThrow(_stmt, "is_match_predictable")
        val _columnIndexOfMatchDayId: Int = getColumnIndexOrThrow(_stmt, "match_day_id")
        val _columnIndexOfHomeTeamId: Int = getColumnIndexOrThrow(_stmt, "home_team_id")
        val _columnIndexOfAwayTeamId: Int = getColumnIndexOrThrow(_stmt, "away_team_id")
        val _columnIndexOfCount: Int = getColumnIndexOrThrow(_stmt, "match_friends_count")
        val _columnIndexOfRandomFriendName: Int = getColumnIndexOrThrow(_stmt, "match_friends_random_friend_name")
        val _result: Match?
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpWinnerTeamId: Int?
          if (_stmt.isNull(_columnIndexOfWinnerTeamId)) {
            _tmpWinnerTeamId = null
          } else {
            _tmpWinnerTeamId = _stmt.getLong(_columnIndexOfWinnerTeamId).toInt()
          }
          val _tmpStatus: Match.Status?
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null
          } else {
            _tmpStatus = __Status_stringToEnum(_stmt.getText(_columnIndexOfStatus))
          }
          val _tmpHomeTeamScore: Int
          _tmpHomeTeamScore = _stmt.getLong(_columnIndexOfHomeTeamScore).toInt()
          val _tmpAwayTeamScore: Int
          _tmpAwayTeamScore = _stmt.getLong(_columnIndexOfAwayTeamScore).toInt()
          val _tmpHomeTeamPenScore: Int
          _tmpHomeTeamPenScore = _stmt.getLong(_columnIndexOfHomeTeamPenScore).toInt()
          val _tmpAwayTeamPenScore: Int
          _tmpAwayTeamPenScore = _stmt.getLong(_columnIndexOfAwayTeamPenScore).toInt()
          val _tmpHomeTeamAggScore: Int?
          if (_stmt.isNull(_columnIndexOfHomeTeamAggScore)) {
            _tmpHomeTeamAggScore = null
          } else {
            _tmpHomeTeamAggScore = _stmt.getLong(_columnIndexOfHomeTeamAggScore).toInt()
          }
          val _tmpAwayTeamAggScore: Int?
          if (_stmt.isNull(_columnIndexOfAwayTeamAggScore)) {
            _tmpAwayTeamAggScore = null
          } else {
            _tmpAwayTeamAggScore = _stmt.getLong(_columnIndexOfAwayTeamAggScore).toInt()
          }
          val _tmpRelatedMatchScore: String?
          if (_stmt.isNull(_columnIndexOfRelatedMatchScore)) {
            _tmpRelatedMatchScore = null
          } else {
            _tmpRelatedMatchScore = _stmt.getText(_columnIndexOfRelatedMatchScore)
          }
          val _tmpLegNumber: Int?
          if (_stmt.isNull(_columnIndexOfLegNumber)) {
            _tmpLegNumber = null
          } else {
            _tmpLegNumber = _stmt.getLong(_columnIndexOfLegNumber).toInt()
          }
          val _tmpPointsCountFinished: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfPointsCountFinished).toInt()
          _tmpPointsCountFinished = _tmp != 0
          val _tmpTbc: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfTbc).toInt()
          _tmpTbc = _tmp_1 != 0
          val _tmpStartAt: Long
          _tmpStartAt = _stmt.getLong(_columnIndexOfStartAt)
          val _tmpMatchId: Int
          _tmpMatchId = _stmt.getLong(_columnIndexOfMatchId).toInt()
          val _tmpMatchRefId: Int?
          if (_stmt.isNull(_columnIndexOfMatchRefId)) {
            _tmpMatchRefId = null
          } else {
            _tmpMatchRefId = _stmt.getLong(_columnIndexOfMatchRefId).toInt()
          }
          val _tmpPredictable: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfPredictable).toInt()
          _tmpPredictable = _tmp_2 != 0
          val _tmpHasPenalties: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfHasPenalties).toInt()
          _tmpHasPenalties = _tmp_3 != 0
          val _tmpHasExtraTime: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfHasExtraTime).toInt()
          _tmpHasExtraTime = _tmp_4 != 0
          val _tmpPhase: Match.Phase?
          if (_stmt.isNull(_columnIndexOfPhase)) {
            _tmpPhase = null
          } else {
            _tmpPhase = __Phase_stringToEnum(_stmt.getText(_columnIndexOfPhase))
          }
          val _tmpBoosterMultiplier: Int?
          if (_stmt.isNull(_columnIndexOfBoosterMultiplier)) {
            _tmpBoosterMultiplier = null
          } else {
            _tmpBoosterMultiplier = _stmt.getLong(_columnIndexOfBoosterMultiplier).toInt()
          }
          val _tmp_5: Int?
          if (_stmt.isNull(_columnIndexOfIsMatchPredictable)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getLong(_columnIndexOfIsMatchPredictable).toInt()
          }
          val _tmpIsMatchPredictable: Boolean?
          _tmpIsMatchPredictable = _tmp_5?.let { it != 0 }
          val _tmpMatchFriends: MatchFriends?
          if (_stmt.isNull(_columnIndexOfCount) && _stmt.isNull(_columnIndexOfRandomFriendName)) {
            _tmpMatchFriends = null
          } else {
            val _tmpCount: Int
            _tmpCount = _stmt.getLong(_columnIndexOfCount).toInt()
            val _tmpRandomFriendName: String?
            if (_stmt.isNull(_columnIndexOfRandomFriendName)) {
              _tmpRandomFriendName = null
            } else {
              _tmpRandomFriendName = _stmt.getText(_columnIndexOfRandomFriendName)
            }
            _tmpMatchFriends = MatchFriends(_tmpCount, _tmpRandomFriendName)
          }
          // Same positional constructor call as in getAll, with the three id properties set on the
          // result right after.
          _result = Match(_tmpId, _tmpWinnerTeamId, _tmpStatus, _tmpHomeTeamScore, _tmpAwayTeamScore, _tmpHomeTeamPenScore, _tmpAwayTeamPenScore, _tmpHomeTeamAggScore, _tmpAwayTeamAggScore, _tmpRelatedMatchScore, _tmpLegNumber, _tmpPointsCountFinished, _tmpTbc, _tmpStartAt, _tmpMatchId, _tmpMatchRefId, _tmpPredictable, _tmpHasPenalties, _tmpHasExtraTime, _tmpMatchFriends, _tmpPhase, _tmpBoosterMultiplier, _tmpIsMatchPredictable)
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfMatchDayId).toInt()
          _result.matchDayId = _tmp_6
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfHomeTeamId).toInt()
          _result.homeTeamId = _tmp_7
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfAwayTeamId).toInt()
          _result.awayTeamId = _tmp_8
        } else {
          _result = null
        }
        // No relation helpers run here, so callers that need teams or predictions must use one of
        // the MatchWithData reads instead.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * One-shot version of getAll with identical SQL and assembly. performSuspending(__db, true,
   * true) runs it read-only inside a transaction, so the main query and the relation queries see
   * one consistent state.
   */
  public override suspend fun getMatches(dayId: Int): List<MatchWithData> {
    val _sql: String = "SELECT * FROM matches WHERE match_day_id = ? ORDER BY `start_at` ASC, `match_ref_id` ASC"
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, dayId.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfWinnerTeamId: Int = getColumnIndexOrThrow(_stmt, "winner_team_id")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfHomeTeamScore: Int = getColumnIndexOrThrow(_stmt, "home_team_score")
        val _columnIndexOfAwayTeamScore: Int = getColumnIndexOrThrow(_stmt, "away_team_score")
        val _columnIndexOfHomeTeamPenScore: Int = getColumnIndexOrThrow(_stmt, "home_team_pen_score")
        val _columnIndexOfAwayTeamPenScore: Int = getColumnIndexOrThrow(_stmt, "away_team_pen_score")
        val _columnIndexOfHomeTeamAggScore: Int = getColumnIndexOrThrow(_stmt, "home_team_agg_score")
        val _columnIndexOfAwayTeamAggScore: Int = getColumnIndexOrThrow(_stmt, "away_team_agg_score")
        val _columnIndexOfRelatedMatchScore: Int = getColumnIndexOrThrow(_stmt, "related_match_score")
        val _columnIndexOfLegNumber: Int = getColumnIndexOrThrow(_stmt, "leg_number")
        val _columnIndexOfPointsCountFinished: Int = getColumnIndexOrThrow(_stmt, "points_count_finished")
        val _columnIndexOfTbc: Int = getColumnIndexOrThrow(_stmt, "tbc")
        val _columnIndexOfStartAt: Int = getColumnIndexOrThrow(_stmt, "start_at")
        val _columnIndexOfMatchId: Int = getColumnIndexOrThrow(_stmt, "match_id")
        val _columnIndexOfMatchRefId: Int = getColumnIndexOrThrow(_stmt, "match_ref_id")
        val _columnIndexOfPredictable: Int = getColumnIndexOrThrow(_stmt, "predictable")
        val _columnIndexOfHasPenalties: Int = getColumnIndexOrThrow(_stmt, "has_penalties")
        val _columnIndexOfHasExtraTime: Int = getColumnIndexOrThrow(_stmt, "has_extra_time")
        val _columnIndexOfPhase: Int = getColumnIndexOrThrow(_stmt, "phase")
        val _columnIndexOfBoosterMultiplier: Int = getColumnIndexOrThrow(_stmt, "joker_multiplier")
        val _columnIndexOfIsMatchPredictable: Int = getColumnIndexOrThrow(_stmt, "is_match_predictable")
        val _columnIndexOfMatchDayId: Int = getColumnIndexOrThrow(_stmt, "match_day_id")
        val _columnIndexOfHomeTeamId: Int = getColumnIndexOrThrow(_stmt, "home_team_id")
        val _columnIndexOfAwayTeamId: Int = getColumnIndexOrThrow(_stmt, "away_team_id")
        val _columnIndexOfCount: Int = getColumnIndexOrThrow(_stmt, "match_friends_count")
        val _columnIndexOfRandomFriendName: Int = getColumnIndexOrThrow(_stmt, "match_friends_random_friend_name")
        val _collectionHomeTeam: LongSparseArray<Team?> = LongSparseArray<Team?>()
        val _collectionAwayTeam: LongSparseArray<Team?> = LongSparseArray<Team?>()
        val _collectionPredictionsWithData: LongSparseArray<MutableList<PredictionTypeWithData>?> = LongSparseArray<MutableList<PredictionTypeWithData>?>()
        val _collectionPredictionsWithData_1: LongSparseArray<MutableList<PredictionWithData>?> = LongSparseArray<MutableList<PredictionWithData>?>()
        // First pass, identical to getAll: it registers team ids and seeds empty lists per match
        // id.
        while (_stmt.step()) {
          val _tmpKey: Long = _stmt.getLong(_columnIndexOfHomeTeamId)
          _collectionHomeTeam.put(_tmpKey, null)
          val _tmpKey_1: Long = _stmt.getLong(_columnIndexOfAwayTeamId)
          _collectionAwayTeam.put(_tmpKey_1, null)
          val _tmpKey_2: Long = _stmt.getLong(_columnIndexOfId)
          if (!_collectionPredictionsWithData.containsKey(_tmpKey_2)) {
            _collectionPredictionsWithData.put(_tmpKey_2, ArrayList<PredictionTypeWithData>())
          }
          val _tmpKey_3: Long = _stmt.getLong(_columnIndexOfId)
          if (!_collectionPredictionsWithData_1.containsKey(_tmpKey_3)) {
            _collectionPredictionsWithData_1.put(_tmpKey_3, ArrayList<PredictionWithData>())
          }
        }
        // Rewinds before the relation fetches and the second pass, exactly as getAll does.
        _stmt.reset()
        __fetchRelationshipteamsAscomUefaCalmetraPredictorCoreModelTeam(_connection, _collectionHomeTeam)
        __fetchRelationshipteamsAscomUefaCalmetraPredictorCoreModelTeam(_connection, _collectionAwayTeam)
        __fetchRelationshippredictionTypesAscomUefaCalmetraPredictorCoreModelPredictionTypeWithData(_connection, _collectionPredictionsWithData)
        __fetchRelationshippredictionsAscomUefaCalmetraPredictorCoreModelPredictionWithData(_connection, _collectionPredictionsWithData_1)
        val _result: MutableList<MatchWithData> = ArrayList<MatchWithData>()
        while (_stmt.step()) {
          val _item: MatchWithData
          val _tmpMatch: Match
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpWinnerTeamId: Int?
          if (_stmt.isNull(_columnIndexOfWinnerTeamId)) {
            _tmpWinnerTeamId = null
          } else {
            _tmpWinnerTeamId = _stmt.getLong(_columnIndexOfWinnerTeamId).toInt()
          }
          val _tmpStatus: Match.Status?
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null
          } else {
            _tmpStatus = __Status_stringToEnum(_stmt.getText(_columnIndexOfStatus))
          }
          val _tmpHomeTeamScore: Int
          _tmpHomeTeamScore = _stmt.getLong(_columnIndexOfHomeTeamScore).toInt()
          val _tmpAwayTeamScore: Int
          _tmpAwayTeamScore = _stmt.getLong(_columnIndexOfAwayTeamScore).toInt()
          val _tmpHomeTeamPenScore: Int
          _tmpHomeTeamPenScore = _stmt.getLong(_columnIndexOfHomeTeamPenScore).toInt()
          val _tmpAwayTeamPenScore: Int
          _tmpAwayTeamPenScore = _stmt.getLong(_columnIndexOfAwayTeamPenScore).toInt()
          val _tmpHomeTeamAggScore: Int?
          if (_stmt.isNull(_columnIndexOfHomeTeamAggScore)) {
            _tmpHomeTeamAggScore = null
          } else {
            _tmpHomeTeamAggScore = _stmt.getLong(_columnIndexOfHomeTeamAggScore).toInt()
          }
          val _tmpAwayTeamAggScore: Int?
          if (_stmt.isNull(_columnIndexOfAwayTeamAggScore)) {
            _tmpAwayTeamAggScore = null
          } else {
            _tmpAwayTeamAggScore = _stmt.getLong(_columnIndexOfAwayTeamAggScore).toInt()
          }
          val _tmpRelatedMatchScore: String?
          if (_stmt.isNull(_columnIndexOfRelatedMatchScore)) {
            _tmpRelatedMatchScore = null
          } else {
            _tmpRelatedMatchScore = _stmt.getText(_columnIndexOfRelatedMatchScore)
          }
          val _tmpLegNumber: Int?
          if (_stmt.isNull(_columnIndexOfLegNumber)) {
            _tmpLegNumber = null
          } else {
            _tmpLegNumber = _stmt.getLong(_columnIndexOfLegNumber).toInt()
          }
          val _tmpPointsCountFinished: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfPointsCountFinished).toInt()
          _tmpPointsCountFinished = _tmp != 0
          val _tmpTbc: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfTbc).toInt()
          _tmpTbc = _tmp_1 != 0
          val _tmpStartAt: Long
          _tmpStartAt = _stmt.getLong(_columnIndexOfStartAt)
          val _tmpMatchId: Int
          _tmpMatchId = _stmt.getLong(_columnIndexOfMatchId).toInt()
          val _tmpMatchRefId: Int?
          if (_stmt.isNull(_columnIndexOfMatchRefId)) {
            _tmpMatchRefId = null
          } else {
            _tmpMatchRefId = _stmt.getLong(_columnIndexOfMatchRefId).toInt()
          }
          val _tmpPredictable: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfPredictable).toInt()
          _tmpPredictable = _tmp_2 != 0
          val _tmpHasPenalties: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfHasPenalties).toInt()
          _tmpHasPenalties = _tmp_3 != 0
          val _tmpHasExtraTime: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfHasExtraTime).toInt()
          _tmpHasExtraTime = _tmp_4 != 0
          val _tmpPhase: Match.Phase?
          if (_stmt.isNull(_columnIndexOfPhase)) {
            _tmpPhase = null
          } else {
            _tmpPhase = __Phase_stringToEnum(_stmt.getText(_columnIndexOfPhase))
          }
          val _tmpBoosterMultiplier: Int?
          if (_stmt.isNull(_columnIndexOfBoosterMultiplier)) {
            _tmpBoosterMultiplier = null
          } else {
            _tmpBoosterMultiplier = _stmt.getLong(_columnIndexOfBoosterMultiplier).toInt()
          }
          val _tmp_5: Int?
          if (_stmt.isNull(_columnIndexOfIsMatchPredictable)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getLong(_columnIndexOfIsMatchPredictable).toInt()
          }
          val _tmpIsMatchPredictable: Boolean?
          _tmpIsMatchPredictable = _tmp_5?.let { it != 0 }
          val _tmpMatchFriends: MatchFriends?
          if (_stmt.isNull(_columnIndexOfCount) && _stmt.isNull(_columnIndexOfRandomFriendName)) {
            _tmpMatchFriends = null
          } else {
            val _tmpCount: Int
            _tmpCount = _stmt.getLong(_columnIndexOfCount).toInt()
            val _tmpRandomFriendName: String?
            if (_stmt.isNull(_columnIndexOfRandomFriendName)) {
              _tmpRandomFriendName = null
            } else {
              _tmpRandomFriendName = _stmt.getText(_columnIndexOfRandomFriendName)
            }
            _tmpMatchFriends = MatchFriends(_tmpCount, _tmpRandomFriendName)
          }
          _tmpMatch = Match(_tmpId, _tmpWinnerTeamId, _tmpStatus, _tmpHomeTeamScore, _tmpAwayTeamScore, _tmpHomeTeamPenScore, _tmpAwayTeamPenScore, _tmpHomeTeamAggScore, _tmpAwayTeamAggScore, _tmpRelatedMatchScore, _tmpLegNumber, _tmpPointsCountFinished, _tmpTbc, _tmpStartAt, _tmpMatchId, _tmpMatchRefId, _tmpPredictable, _tmpHasPenalties, _tmpHasExtraTime, _tmpMatchFriends, _tmpPhase, _tmpBoosterMultiplier, _tmpIsMatchPredictable)
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfMatchDayId).toInt()
          _tmpMatch.matchDayId = _tmp_6
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfHomeTeamId).toInt()
          _tmpMatch.homeTeamId = _tmp_7
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfAwayTeamId).toInt()
          _tmpMatch.awayTeamId = _tmp_8
          val _tmpHomeTeamCollection: Team?
          val _tmpKey_4: Long
          _tmpKey_4 = _stmt.getLong(_columnIndexOfHomeTeamId)
          _tmpHomeTeamCollection = _collectionHomeTeam.get(_tmpKey_4)
          val _tmpAwayTeamCollection: Team?
          val _tmpKey_5: Long
          _tmpKey_5 = _stmt.getLong(_columnIndexOfAwayTeamId)
          _tmpAwayTeamCollection = _collectionAwayTeam.get(_tmpKey_5)
          val _tmpPredictionsWithDataCollection: MutableList<PredictionTypeWithData>
          val _tmpKey_6: Long
          _tmpKey_6 = _stmt.getLong(_columnIndexOfId)
          // Guaranteed non-null by the seeding in the first pass.
          _tmpPredictionsWithDataCollection = checkNotNull(_collectionPredictionsWithData.get(_tmpKey_6))
          val _tmpUserPredictionsCollection: MutableList<PredictionWithData>
          val _tmpKey_7: Long
          _tmpKey_7 = _stmt.getLong(_columnIndexOfId)
          _tmpUserPredictionsCollection = checkNotNull(_collectionPredictionsWithData_1.get(_tmpKey_7))
          _item = MatchWithData(_tmpMatch, _tmpHomeTeamCollection, _tmpAwayTeamCollection, _tmpPredictionsWithDataCollection, _tmpUserPredictionsCollection)
          _result.add(_item)
        }
        // Unlike getAll, this returns once, and later table changes are not seen by the caller.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Looks up by the match_id column, not the primary id, yet the relations are still keyed by the
   * row's id. Emits null while no row has that match_id, and emits again whenever a watched table
   * changes.
   */
  public override fun getOne(matchId: Int): Flow<MatchWithData?> {
    // LIMIT 1 with no ORDER BY: if several rows share a match_id, SQLite decides which one is
    // returned.
    val _sql: String = "SELECT * FROM matches WHERE match_id = ? LIMIT 1"
    return createFlow(__db, true, arrayOf("teams", "prediction_options", "most_popular_predictions", "prediction_types", "players", "prediction_data", "predictions", "matches")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, matchId.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfWinnerTeamId: Int = getColumnIndexOrThrow(_stmt, "winner_team_id")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfHomeTeamScore: Int = getColumnIndexOrThrow(_stmt, "home_team_score")
        val _columnIndexOfAwayTeamScore: Int = getColumnIndexOrThrow(_stmt, "away_team_score")
        val _columnIndexOfHomeTeamPenScore: Int = getColumnIndexOrThrow(_stmt, "home_team_pen_score")
        val _columnIndexOfAwayTeamPenScore: Int = getColumnIndexOrThrow(_stmt, "away_team_pen_score")
        val _columnIndexOfHomeTeamAggScore: Int = getColumnIndexOrThrow(_stmt, "home_team_agg_score")
        val _columnIndexOfAwayTeamAggScore: Int = getColumnIndexOrThrow(_stmt, "away_team_agg_score")
        val _columnIndexOfRelatedMatchScore: Int = getColumnIndexOrThrow(_stmt, "related_match_score")
        val _columnIndexOfLegNumber: Int = getColumnIndexOrThrow(_stmt, "leg_number")
        val _columnIndexOfPointsCountFinished: Int = getColumnIndexOrThrow(_stmt, "points_count_finished")
        val _columnIndexOfTbc: Int = getColumnIndexOrThrow(_stmt, "tbc")
        val _columnIndexOfStartAt: Int = getColumnIndexOrThrow(_stmt, "start_at")
        val _columnIndexOfMatchId: Int = getColumnIndexOrThrow(_stmt, "match_id")
        val _columnIndexOfMatchRefId: Int = getColumnIndexOrThrow(_stmt, "match_ref_id")
        val _columnIndexOfPredictable: Int = getColumnIndexOrThrow(_stmt, "predictable")
        val _columnIndexOfHasPenalties: Int = getColumnIndexOrThrow(_stmt, "has_penalties")
        val _columnIndexOfHasExtraTime: Int = getColumnIndexOrThrow(_stmt, "has_extra_time")
        val _columnIndexOfPhase: Int = getColumnIndexOrThrow(_stmt, "phase")
        val _columnIndexOfBoosterMultiplier: Int = getColumnIndexOrThrow(_stmt, "joker_multiplier")
        val _columnIndexOfIsMatchPredictable: Int = getColumnIndexOrThrow(_stmt, "is_match_predictable")
        val _columnIndexOfMatchDayId: Int = getColumnIndexOrThrow(_stmt, "match_day_id")
        val _columnIndexOfHomeTeamId: Int = getColumnIndexOrThrow(_stmt, "home_team_id")
        val _columnIndexOfAwayTeamId: Int = getColumnIndexOrThrow(_stmt, "away_team_id")
        val _columnIndexOfCount: Int = getColumnIndexOrThrow(_stmt, "match_friends_count")
        val _columnIndexOfRandomFriendName: Int = getColumnIndexOrThrow(_stmt, "match_friends_random_friend_name")
        val _collectionHomeTeam: LongSparseArray<Team?> = LongSparseArray<Team?>()
        val _collectionAwayTeam: LongSparseArray<Team?> = LongSparseArray<Team?>()
        val _collectionPredictionsWithData: LongSparseArray<MutableList<PredictionTypeWithData>?> = LongSparseArray<MutableList<PredictionTypeWithData>?>()
        val _collectionPredictionsWithData_1: LongSparseArray<MutableList<PredictionWithData>?> = LongSparseArray<MutableList<PredictionWithData>?>()
        // The loop sees at most one row because of LIMIT 1, so each map holds at most one key and
        // each relation query binds at most one parameter.
        while (_stmt.step()) {
          val _tmpKey: Long = _stmt.getLong(_columnIndexOfHomeTeamId)
          _collectionHomeTeam.put(_tmpKey, null)
          val _tmpKey_1: Long = _stmt.getLong(_columnIndexOfAwayTeamId)
          _collectionAwayTeam.put(_tmpKey_1, null)
          val _tmpKey_2: Long = _stmt.getLong(_columnIndexOfId)
          if (!_collectionPredictionsWithData.containsKey(_tmpKey_2)) {
            _collectionPredictionsWithData.put(_tmpKey_2, ArrayList<PredictionTypeWithData>())
          }
          val _tmpKey_3: Long = _stmt.getLong(_columnIndexOfId)
          if (!_collectionPredictionsWithData_1.containsKey(_tmpKey_3)) {
            _collectionPredictionsWithData_1.put(_tmpKey_3, ArrayList<PredictionWithData>())
          }
        }
        // Rewinds so the relation fetches can run and the same row can be read again for assembly.
        _stmt.reset()
        __fetchRelationshipteamsAscomUefaCalmetraPredictorCoreModelTeam(_connection, _collectionHomeTeam)
        __fetchRelationshipteamsAscomUefaCalmetraPredictorCoreModelTeam(_connection, _collectionAwayTeam)
        __fetchRelationshippredictionTypesAscomUefaCalmetraPredictorCoreModelPredictionTypeWithData(_connection, _collectionPredictionsWithData)
        __fetchRelationshippredictionsAscomUefaCalmetraPredictorCoreModelPredictionWithData(_connection, _collectionPredictionsWithData_1)
        // After reset, this step reads the same single row again. With no row, both passes see
        // nothing, every helper returns early and the result is null.
        val _result: MatchWithData?
        if (_stmt.step()) {
          val _tmpMatch: Match
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpWinnerTeamId: Int?
          if (_stmt.isNull(_columnIndexOfWinnerTeamId)) {
            _tmpWinnerTeamId = null
          } else {
            _tmpWinnerTeamId = _stmt.getLong(_columnIndexOfWinnerTeamId).toInt()
          }
          val _tmpStatus: Match.Status?
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null
          } else {
            _tmpStatus = __Status_stringToEnum(_stmt.getText(_columnIndexOfStatus))
          }
          val _tmpHomeTeamScore: Int
          _tmpHomeTeamScore = _stmt.getLong(_columnIndexOfHomeTeamScore).toInt()
          val _tmpAwayTeamScore: Int
          _tmpAwayTeamScore = _stmt.getLong(_columnIndexOfAwayTeamScore).toInt()
          val _tmpHomeTeamPenScore: Int
          _tmpHomeTeamPenScore = _stmt.getLong(_columnIndexOfHomeTeamPenScore).toInt()
          val _tmpAwayTeamPenScore: Int
          _tmpAwayTeamPenScore = _stmt.getLong(_columnIndexOfAwayTeamPenScore).toInt()
          val _tmpHomeTeamAggScore: Int?
          if (_stmt.isNull(_columnIndexOfHomeTeamAggScore)) {
            _tmpHomeTeamAggScore = null
          } else {
            _tmpHomeTeamAggScore = _stmt.getLong(_columnIndexOfHomeTeamAggScore).toInt()
          }
          val _tmpAwayTeamAggScore: Int?
          if (_stmt.isNull(_columnIndexOfAwayTeamAggScore)) {
            _tmpAwayTeamAggScore = null
          } else {
            _tmpAwayTeamAggScore = _stmt.getLong(_columnIndexOfAwayTeamAggScore).toInt()
          }
          val _tmpRelatedMatchScore: String?
          if (_stmt.isNull(_columnIndexOfRelatedMatchScore)) {
            _tmpRelatedMatchScore = null
          } else {
            _tmpRelatedMatchScore = _stmt.getText(_columnIndexOfRelatedMatchScore)
          }
          val _tmpLegNumber: Int?
          if (_stmt.isNull(_columnIndexOfLegNumber)) {
            _tmpLegNumber = null
          } else {
            _tmpLegNumber = _stmt.getLong(_columnIndexOfLegNumber).toInt()
          }
          val _tmpPointsCountFinished: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfPointsCountFinished).toInt()
          _tmpPointsCountFinished = _tmp != 0
          val _tmpTbc: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfTbc).toInt()
          _tmpTbc = _tmp_1 != 0
          val _tmpStartAt: Long
          _tmpStartAt = _stmt.getLong(_columnIndexOfStartAt)
          val _tmpMatchId: Int
          _tmpMatchId = _stmt.getLong(_columnIndexOfMatchId).toInt()
          val _tmpMatchRefId: Int?
          if (_stmt.isNull(_columnIndexOfMatchRefId)) {
            _tmpMatchRefId = null
          } else {
            _tmpMatchRefId = _stmt.getLong(_columnIndexOfMatchRefId).toInt()
          }
          val _tmpPredictable: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfPredictable).toInt()
          _tmpPredictable = _tmp_2 != 0
          val _tmpHasPenalties: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfHasPenalties).toInt()
          _tmpHasPenalties = _tmp_3 != 0
          val _tmpHasExtraTime: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfHasExtraTime).toInt()
          _tmpHasExtraTime = _tmp_4 != 0
          val _tmpPhase: Match.Phase?
          if (_stmt.isNull(_columnIndexOfPhase)) {
            _tmpPhase = null
          } else {
            _tmpPhase = __Phase_stringToEnum(_stmt.getText(_columnIndexOfPhase))
          }
          val _tmpBoosterMultiplier: Int?
          if (_stmt.isNull(_columnIndexOfBoosterMultiplier)) {
            _tmpBoosterMultiplier = null
          } else {
            _tmpBoosterMultiplier = _stmt.getLong(_columnIndexOfBoosterMultiplier).toInt()
          }
          val _tmp_5: Int?
          if (_stmt.isNull(_columnIndexOfIsMatchPredictable)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getLong(_columnIndexOfIsMatchPredictable).toInt()
          }
          val _tmpIsMatchPredictable: Boolean?
          _tmpIsMatchPredictable = _tmp_5?.let { it != 0 }
          val _tmpMatchFriends: MatchFriends?
          if (_stmt.isNull(_columnIndexOfCount) && _stmt.isNull(_columnIndexOfRandomFriendName)) {
            _tmpMatchFriends = null
          } else {
            val _tmpCount: Int
            _tmpCount = _stmt.getLong(_columnIndexOfCount).toInt()
            val _tmpRandomFriendName: String?
            if (_stmt.isNull(_columnIndexOfRandomFriendName)) {
              _tmpRandomFriendName = null
            } else {
              _tmpRandomFriendName = _stmt.getText(_columnIndexOfRandomFriendName)
            }
            _tmpMatchFriends = MatchFriends(_tmpCount, _tmpRandomFriendName)
          }
          _tmpMatch = Match(_tmpId, _tmpWinnerTeamId, _tmpStatus, _tmpHomeTeamScore, _tmpAwayTeamScore, _tmpHomeTeamPenScore, _tmpAwayTeamPenScore, _tmpHomeTeamAggScore, _tmpAwayTeamAggScore, _tmpRelatedMatchScore, _tmpLegNumber, _tmpPointsCountFinished, _tmpTbc, _tmpStartAt, _tmpMatchId, _tmpMatchRefId, _tmpPredictable, _tmpHasPenalties, _tmpHasExtraTime, _tmpMatchFriends, _tmpPhase, _tmpBoosterMultiplier, _tmpIsMatchPredictable)
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfMatchDayId).toInt()
          _tmpMatch.matchDayId = _tmp_6
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfHomeTeamId).toInt()
          _tmpMatch.homeTeamId = _tmp_7
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfAwayTeamId).toInt()
          _tmpMatch.awayTeamId = _tmp_8
          val _tmpHomeTeamCollection: Team?
          val _tmpKey_4: Long
          _tmpKey_4 = _stmt.getLong(_columnIndexOfHomeTeamId)
          _tmpHomeTeamCollection = _collectionHomeTeam.get(_tmpKey_4)
          val _tmpAwayTeamCollection: Team?
          val _tmpKey_5: Long
          _tmpKey_5 = _stmt.getLong(_columnIndexOfAwayTeamId)
          _tmpAwayTeamCollection = _collectionAwayTeam.get(_tmpKey_5)
          val _tmpPredictionsWithDataCollection: MutableList<PredictionTypeWithData>
          val _tmpKey_6: Long
          _tmpKey_6 = _stmt.getLong(_columnIndexOfId)
          _tmpPredictionsWithDataCollection = checkNotNull(_collectionPredictionsWithData.get(_tmpKey_6))
          val _tmpUserPredictionsCollection: MutableList<PredictionWithData>
          val _tmpKey_7: Long
          _tmpKey_7 = _stmt.getLong(_columnIndexOfId)
          _tmpUserPredictionsCollection = checkNotNull(_collectionPredictionsWithData_1.get(_tmpKey_7))
          // Assembled like each list item in getAll, but returned directly instead of being
          // collected.
          _result = MatchWithData(_tmpMatch, _tmpHomeTeamCollection, _tmpAwayTeamCollection, _tmpPredictionsWithDataCollection, _tmpUserPredictionsCollection)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Works like getOne but is keyed by match_ref_id, which the table allows to be NULL. A NULL ref
   * id never equals the bound value, so such rows cannot be found through this method.
   */
  public override fun getByRefId(refId: Int): Flow<MatchWithData?> {
    val _sql: String = "SELECT * FROM matches WHERE match_ref_id = ? LIMIT 1"
    return createFlow(__db, true, arrayOf("teams", "prediction_options", "most_popular_predictions", "prediction_types", "players", "prediction_data", "predictions", "matches")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, refId.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfWinnerTeamId: Int = getColumnIndexOrThrow(_stmt, "winner_team_id")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfHomeTeamScore: Int = getColumnIndexOrThrow(_stmt, "home_team_score")
        val _columnIndexOfAwayTeamScore: Int = getColumnIndexOrThrow(_stmt, "away_team_score")
        val _columnIndexOfHomeTeamPenScore: Int = getColumnIndexOrThrow(_stmt, "home_team_pen_score")
        val _columnIndexOfAwayTeamPenScore: Int = getColumnIndexOrThrow(_stmt, "away_team_pen_score")
        val _columnIndexOfHomeTeamAggScore: Int = getColumnIndexOrThrow(_stmt, "home_team_agg_score")
        val _columnIndexOfAwayTeamAggScore: Int = getColumnIndexOrThrow(_stmt, "away_team_agg_score")
        val _columnIndexOfRelatedMatchScore: Int = getColumnIndexOrThrow(_stmt, "related_match_score")
        val _columnIndexOfLegNumber: Int = getColumnIndexOrThrow(_stmt, "leg_number")
        val _columnIndexOfPointsCountFinished: Int = getColumnIndexOrThrow(_stmt, "points_count_finished")
        val _columnIndexOfTbc: Int = getColumnIndexOrThrow(_stmt, "tbc")
        val _columnIndexOfStartAt: Int = getColumnIndexOrThrow(_stmt, "start_at")
        val _columnIndexOfMatchId: Int = getColumnIndexOrThrow(_stmt, "match_id")
        val _columnIndexOfMatchRefId: Int = getColumnIndexOrThrow(_stmt, "match_ref_id")
        val _columnIndexOfPredictable: Int = getColumnIndexOrThrow(_stmt, "predictable")
        val _columnIndexOfHasPenalties: Int = getColumnIndexOrThrow(_stmt, "has_penalties")
        val _columnIndexOfHasExtraTime: Int = getColumnIndexOrThrow(_stmt, "has_extra_time")
        val _columnIndexOfPhase: Int = getColumnIndexOrThrow(_stmt, "phase")
        val _columnIndexOfBoosterMultiplier: Int = getColumnIndexOrThrow(_stmt, "joker_multiplier")
        val _columnIndexOfIsMatchPredictable: Int = getColumnIndexOrThrow(_stmt, "is_match_predictable")
        val _columnIndexOfMatchDayId: Int = getColumnIndexOrThrow(_stmt, "match_day_id")
        val _columnIndexOfHomeTeamId: Int = getColumnIndexOrThrow(_stmt, "home_team_id")
        val _columnIndexOfAwayTeamId: Int = getColumnIndexOrThrow(_stmt, "away_team_id")
        val _columnIndexOfCount: Int = getColumnIndexOrThrow(_stmt, "match_friends_count")
        val _columnIndexOfRandomFriendName: Int = getColumnIndexOrThrow(_stmt, "match_friends_random_friend_name")
        val _collectionHomeTeam: LongSparseArray<Team?> = LongSparseArray<Team?>()
        val _collectionAwayTeam: LongSparseArray<Team?> = LongSparseArray<Team?>()
        val _collectionPredictionsWithData: LongSparseArray<MutableList<PredictionTypeWithData>?> = LongSparseArray<MutableList<PredictionTypeWithData>?>()
        val _collectionPredictionsWithData_1: LongSparseArray<MutableList<PredictionWithData>?> = LongSparseArray<MutableList<PredictionWithData>?>()
        while (_stmt.step()) {
          val _tmpKey: Long = _stmt.getLong(_columnIndexOfHomeTeamId)
          _collectionHomeTeam.put(_tmpKey, null)
          val _tmpKey_1: Long = _stmt.getLong(_columnIndexOfAwayTeamId)
          _collectionAwayTeam.put(_tmpKey_1, null)
          val _tmpKey_2: Long = _stmt.getLong(_columnIndexOfId)
          if (!_collectionPredictionsWithData.containsKey(_tmpKey_2)) {
            _collectionPredictionsWithData.put(_tmpKey_2, ArrayList<PredictionTypeWithData>())
          }
          val _tmpKey_3: Long = _stmt.getLong(_columnIndexOfId)
          if (!_collectionPredictionsWithData_1.containsKey(_tmpKey_3)) {
            _collectionPredictionsWithData_1.put(_tmpKey_3, ArrayList<PredictionWithData>())
          }
        }
        // Same rewind as getOne, needed before the relation helpers run and the row is read again.
        _stmt.reset()
        __fetchRelationshipteamsAscomUefaCalmetraPredictorCoreModelTeam(_connection, _collectionHomeTeam)
        __fetchRelationshipteamsAscomUefaCalmetraPredictorCoreModelTeam(_connection, _collectionAwayTeam)
        __fetchRelationshippredictionTypesAscomUefaCalmetraPredictorCoreModelPredictionTypeWithData(_connection, _collectionPredictionsWithData)
        __fetchRelationshippredictionsAscomUefaCalmetraPredictorCoreModelPredictionWithData(_connection, _collectionPredictionsWithData_1)
        val _result: MatchWithData?
        if (_stmt.step()) {
          val _tmpMatch: Match
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpWinnerTeamId: Int?
          if (_stmt.isNull(_columnIndexOfWinnerTeamId)) {
            _tmpWinnerTeamId = null
          } else {
            _tmpWinnerTeamId = _stmt.getLong(_columnIndexOfWinnerTeamId).toInt()
          }
          val _tmpStatus: Match.Status?
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null
          } else {
            _tmpStatus = __Status_stringToEnum(_stmt.getText(_columnIndexOfStatus))
          }
          val _tmpHomeTeamScore: Int
          _tmpHomeTeamScore = _stmt.getLong(_columnIndexOfHomeTeamScore).toInt()
          val _tmpAwayTeamScore: Int
          _tmpAwayTeamScore = _stmt.getLong(_columnIndexOfAwayTeamScore).toInt()
          val _tmpHomeTeamPenScore: Int
          _tmpHomeTeamPenScore = _stmt.getLong(_columnIndexOfHomeTeamPenScore).toInt()
          val _tmpAwayTeamPenScore: Int
          _tmpAwayTeamPenScore = _stmt.getLong(_columnIndexOfAwayTeamPenScore).toInt()
          val _tmpHomeTeamAggScore: Int?
          if (_stmt.isNull(_columnIndexOfHomeTeamAggScore)) {
            _tmpHomeTeamAggScore = null
          } else {
            _tmpHomeTeamAggScore = _stmt.getLong(_columnIndexOfHomeTeamAggScore).toInt()
          }
          val _tmpAwayTeamAggScore: Int?
          if (_stmt.isNull(_columnIndexOfAwayTeamAggScore)) {
            _tmpAwayTeamAggScore = null
          } else {
            _tmpAwayTeamAggScore = _stmt.getLong(_columnIndexOfAwayTeamAggScore).toInt()
          }
          val _tmpRelatedMatchScore: String?
          if (_stmt.isNull(_columnIndexOfRelatedMatchScore)) {
            _tmpRelatedMatchScore = null
          } else {
            _tmpRelatedMatchScore = _stmt.getText(_columnIndexOfRelatedMatchScore)
          }
          val _tmpLegNumber: Int?
          if (_stmt.isNull(_columnIndexOfLegNumber)) {
            _tmpLegNumber = null
          } else {
            _tmpLegNumber = _stmt.getLong(_columnIndexOfLegNumber).toInt()
          }
          val _tmpPointsCountFinished: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfPointsCountFinished).toInt()
          _tmpPointsCountFinished = _tmp != 0
          val _tmpTbc: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfTbc).toInt()
          _tmpTbc = _tmp_1 != 0
          val _tmpStartAt: Long
          _tmpStartAt = _stmt.getLong(_columnIndexOfStartAt)
          val _tmpMatchId: Int
          _tmpMatchId = _stmt.getLong(_columnIndexOfMatchId).toInt()
          val _tmpMatchRefId: Int?
          if (_stmt.isNull(_columnIndexOfMatchRefId)) {
            _tmpMatchRefId = null
          } else {
            _tmpMatchRefId = _stmt.getLong(_columnIndexOfMatchRefId).toInt()
          }
          val _tmpPredictable: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfPredictable).toInt()
          _tmpPredictable = _tmp_2 != 0
          val _tmpHasPenalties: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfHasPenalties).toInt()
          _tmpHasPenalties = _tmp_3 != 0
          val _tmpHasExtraTime: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfHasExtraTime).toInt()
          _tmpHasExtraTime = _tmp_4 != 0
          val _tmpPhase: Match.Phase?
          if (_stmt.isNull(_columnIndexOfPhase)) {
            _tmpPhase = null
          } else {
            _tmpPhase = __Phase_stringToEnum(_stmt.getText(_columnIndexOfPhase))
          }
          val _tmpBoosterMultiplier: Int?
          if (_stmt.isNull(_columnIndexOfBoosterMultiplier)) {
            _tmpBoosterMultiplier = null
          } else {
            _tmpBoosterMultiplier = _stmt.getLong(_columnIndexOfBoosterMultiplier).toInt()
          }
          val _tmp_5: Int?
          if (_stmt.isNull(_columnIndexOfIsMatchPredictable)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getLong(_columnIndexOfIsMatchPredictable).toInt()
          }
          val _tmpIsMatchPredictable: Boolean?
          _tmpIsMatchPredictable = _tmp_5?.let { it != 0 }
          val _tmpMatchFriends: MatchFriends?
          if (_stmt.isNull(_columnIndexOfCount) && _stmt.isNull(_columnIndexOfRandomFriendName)) {
            _tmpMatchFriends = null
          } else {
            val _tmpCount: Int
            _tmpCount = _stmt.getLong(_columnIndexOfCount).toInt()
            val _tmpRandomFriendName: String?
            if (_stmt.isNull(_columnIndexOfRandomFriendName)) {
              _tmpRandomFriendName = null
            } else {
              _tmpRandomFriendName = _stmt.getText(_columnIndexOfRandomFriendName)
            }
            _tmpMatchFriends = MatchFriends(_tmpCount, _tmpRandomFriendName)
          }
          _tmpMatch = Match(_tmpId, _tmpWinnerTeamId, _tmpStatus, _tmpHomeTeamScore, _tmpAwayTeamScore, _tmpHomeTeamPenScore, _tmpAwayTeamPenScore, _tmpHomeTeamAggScore, _tmpAwayTeamAggScore, _tmpRelatedMatchScore, _tmpLegNumber, _tmpPointsCountFinished, _tmpTbc, _tmpStartAt, _tmpMatchId, _tmpMatchRefId, _tmpPredictable, _tmpHasPenalties, _tmpHasExtraTime, _tmpMatchFriends, _tmpPhase, _tmpBoosterMultiplier, _tmpIsMatchPredictable)
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfMatchDayId).toInt()
          _tmpMatch.matchDayId = _tmp_6
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfHomeTeamId).toInt()
          _tmpMatch.homeTeamId = _tmp_7
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfAwayTeamId).toInt()
          _tmpMatch.awayTeamId = _tmp_8
          val _tmpHomeTeamCollection: Team?
          val _tmpKey_4: Long
          _tmpKey_4 = _stmt.getLong(_columnIndexOfHomeTeamId)
          // Null when the home team is absent from teams, exactly as in the other reads.
          _tmpHomeTeamCollection = _collectionHomeTeam.get(_tmpKey_4)
          val _tmpAwayTeamCollection: Team?
          val _tmpKey_5: Long
          _tmpKey_5 = _stmt.getLong(_columnIndexOfAwayTeamId)
          _tmpAwayTeamCollection = _collectionAwayTeam.get(_tmpKey_5)
          val _tmpPredictionsWithDataCollection: MutableList<PredictionTypeWithData>
          val _tmpKey_6: Long
          _tmpKey_6 = _stmt.getLong(_columnIndexOfId)
          _tmpPredictionsWithDataCollection = checkNotNull(_collectionPredictionsWithData.get(_tmpKey_6))
          val _tmpUserPredictionsCollection: MutableList<PredictionWithData>
          val _tmpKey_7: Long
          _tmpKey_7 = _stmt.getLong(_columnIndexOfId)
          _tmpUserPredictionsCollection = checkNotNull(_collectionPredictionsWithData_1.get(_tmpKey_7))
          _result = MatchWithData(_tmpMatch, _tmpHomeTeamCollection, _tmpAwayTeamCollection, _tmpPredictionsWithDataCollection, _tmpUserPredictionsCollection)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Loads teams for the keys of _map and writes each found Team into the map under its id,
   * replacing the null placeholder. Keys with no teams row keep null. The callers are the home and
   * away lookups of the MatchWithData reads and the prediction data helper.
   */
  private fun __fetchRelationshipteamsAscomUefaCalmetraPredictorCoreModelTeam(_connection: SQLiteConnection, _map: LongSparseArray<Team?>) {
    // No keys means no query, and the map stays as given.
    if (_map.isEmpty()) {
      return
    }
    // Maps over 999 keys are split by recursiveFetchLongSparseArray into chunks, and each chunk
    // calls back into this method, which keeps every IN list within 999 bound parameters, SQLite's
    // long-standing default limit. 2,500 keys become chunks of 999, 999 and 502. false is passed
    // for these single-value maps, and true for the list-valued ones elsewhere in this class.
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, false) { _tmpMap ->
        __fetchRelationshipteamsAscomUefaCalmetraPredictorCoreModelTeam(_connection,
            _tmpMap)
      }
      return
    }
    // appendPlaceholders writes one ? per key separated by commas, so three keys give IN (?,?,?).
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`ref_id`,`name`,`name_short`,`image_large`,`image_small`,`image_medium` FROM `teams` WHERE `id` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // Keys are bound in keyAt order, which is also the placeholder order, and their count always
    // equals _inputSize.
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      // getColumnIndex returns -1 rather than throwing when the column is absent. Returning inside
      // try still closes the statement in finally.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "id")
      if (_itemKeyIndex == -1) {
        return
      }
      // These fixed indexes follow the order of the SELECT list above, so changing that list means
      // changing these numbers.
      val _columnIndexOfId: Int = 0
      val _columnIndexOfRefId: Int = 1
      val _columnIndexOfName: Int = 2
      val _columnIndexOfNameShort: Int = 3
      val _columnIndexOfImageLarge: Int = 4
      val _columnIndexOfImageSmall: Int = 5
      val _columnIndexOfImageMedium: Int = 6
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
        // Rows for keys outside this map are skipped. With chunked fetches, each call sees only
        // its own chunk of keys.
        if (_map.containsKey(_tmpKey)) {
          val _tmpValue: Team?
          val _tmpImage: Image
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpRefId: String?
          if (_stmt.isNull(_columnIndexOfRefId)) {
            _tmpRefId = null
          } else {
            _tmpRefId = _stmt.getText(_columnIndexOfRefId)
          }
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpNameShort: String
          _tmpNameShort = _stmt.getText(_columnIndexOfNameShort)
          val _tmpImageLarge: String?
          if (_stmt.isNull(_columnIndexOfImageLarge)) {
            _tmpImageLarge = null
          } else {
            _tmpImageLarge = _stmt.getText(_columnIndexOfImageLarge)
          }
          val _tmpImageSmall: String
          _tmpImageSmall = _stmt.getText(_columnIndexOfImageSmall)
          val _tmpImageMedium: String
          _tmpImageMedium = _stmt.getText(_columnIndexOfImageMedium)
          // Image is built from three columns of which only the large one may be NULL. The small
          // and medium columns are read as text without a null check.
          _tmpImage = Image(_tmpImageLarge, _tmpImageSmall, _tmpImageMedium)
          _tmpValue = Team(_tmpId, _tmpRefId, _tmpName, _tmpNameShort, _tmpImage)
          // put overwrites the null placeholder, so the caller reads the Team from its own map
          // afterwards.
          _map.put(_tmpKey, _tmpValue)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Loads stored predictions for the match ids in _map and appends each one, with its prediction
   * data, to the list of its match. It repeats the two-pass scheme of the main reads: collect
   * prediction ids, fetch their data, then build.
   */
  private fun __fetchRelationshippredictionsAscomUefaCalmetraPredictorCoreModelPredictionWithData(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<PredictionWithData>?>) {
    if (_map.isEmpty()) {
      return
    }
    // Same 999-key chunking as the teams helper. Here true marks a list-valued map, where each
    // chunk appends to the lists of its own keys.
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshippredictionsAscomUefaCalmetraPredictorCoreModelPredictionWithData(_connection,
            _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`joker`,`points`,`live_points`,`has_perfect_score`,`has_perfect_score_and_bonus`,`match_id`,`user_id` FROM `predictions` WHERE `match_id` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      // Rows are grouped by match_id, the column that points back to matches.id.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "match_id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfJoker: Int = 1
      val _columnIndexOfPoints: Int = 2
      val _columnIndexOfLivePoints: Int = 3
      val _columnIndexOfHasPerfectScore: Int = 4
      val _columnIndexOfHasPerfectScoreAndBonus: Int = 5
      val _columnIndexOfMatchId: Int = 6
      val _columnIndexOfUserId: Int = 7
      // Keyed by prediction id. Each prediction gets an empty list up front, so it ends up with a
      // list even when it has no prediction data.
      val _collectionPredictionData: LongSparseArray<MutableList<PredictionDataFull>?> = LongSparseArray<MutableList<PredictionDataFull>?>()
      while (_stmt.step()) {
        // Reads the id column, not match_id: this map groups prediction data by prediction, while
        // _map groups predictions by match.
        val _tmpKey: Long = _stmt.getLong(_columnIndexOfId)
        if (!_collectionPredictionData.containsKey(_tmpKey)) {
          _collectionPredictionData.put(_tmpKey, ArrayList<PredictionDataFull>())
        }
      }
      // Rewinds so the second pass walks the same prediction rows after their data has been
      // loaded.
      _stmt.reset()
      __fetchRelationshippredictionDataAscomUefaCalmetraPredictorCoreModelPredictionDataFull(_connection, _collectionPredictionData)
      while (_stmt.step()) {
        val _tmpKey_1: Long = _stmt.getLong(_itemKeyIndex)
        // A row whose match_id has no list in _map is skipped.
        val _tmpValue: MutableList<PredictionWithData>? = _map.get(_tmpKey_1)
        if (_tmpValue != null) {
          val _item_1: PredictionWithData
          val _tmpPrediction: Prediction
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpJoker: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfJoker).toInt()
          _tmpJoker = _tmp != 0
          val _tmpPoints: Int
          _tmpPoints = _stmt.getLong(_columnIndexOfPoints).toInt()
          val _tmpLivePoints: Int
          _tmpLivePoints = _stmt.getLong(_columnIndexOfLivePoints).toInt()
          val _tmpHasPerfectScore: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfHasPerfectScore).toInt()
          _tmpHasPerfectScore = _tmp_1 != 0
          val _tmpHasPerfectScoreAndBonus: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfHasPerfectScoreAndBonus).toInt()
          _tmpHasPerfectScoreAndBonus = _tmp_2 != 0
          _tmpPrediction = Prediction(_tmpId, _tmpJoker, _tmpPoints, _tmpLivePoints, _tmpHasPerfectScore, _tmpHasPerfectScoreAndBonus)
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfMatchId).toInt()
          // matchId and userId are mutable properties set after the constructor.
          _tmpPrediction.matchId = _tmp_3
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfUserId).toInt()
          _tmpPrediction.userId = _tmp_4
          val _tmpPredictionDataCollection: MutableList<PredictionDataFull>
          val _tmpKey_2: Long
          _tmpKey_2 = _stmt.getLong(_columnIndexOfId)
          // Always present, since the first pass seeded a list for every prediction id in this
          // result.
          _tmpPredictionDataCollection = checkNotNull(_collectionPredictionData.get(_tmpKey_2))
          _item_1 = PredictionWithData(_tmpPrediction, _tmpPredictionDataCollection)
          _tmpValue.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Loads players for the keys of _map and writes each found Player into the map, leaving null for
   * ids with no players row. Only the prediction data helper calls it, and it uses the same
   * 999-key chunking and single-value flag as the teams helper.
   */
  private fun __fetchRelationshipplayersAscomUefaCalmetraPredictorCoreModelPlayer(_connection: SQLiteConnection, _map: LongSparseArray<Player?>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, false) { _tmpMap ->
        __fetchRelationshipplayersAscomUefaCalmetraPredictorCoreModelPlayer(_connection,
            _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`team_id`,`player_id`,`player_position_id`,`first_name`,`last_name`,`short_name`,`sort_name`,`nationality`,`jersey_number`,`active`,`status`,`lineup_type`,`image_large`,`image_small`,`image_medium` FROM `players` WHERE `id` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfTeamId: Int = 1
      // player_id is read into the refId position and player_position_id into positionId, with the
      // indexes following the SELECT list above.
      val _columnIndexOfRefId: Int = 2
      val _columnIndexOfPositionId: Int = 3
      val _columnIndexOfFirstName: Int = 4
      val _columnIndexOfLastName: Int = 5
      val _columnIndexOfShortName: Int = 6
      val _columnIndexOfSortName: Int = 7
      val _columnIndexOfNationality: Int = 8
      val _columnIndexOfJerseyNumber: Int = 9
      val _columnIndexOfActive: Int = 10
      val _columnIndexOfStatus: Int = 11
      val _columnIndexOfLineupType: Int = 12
      val _columnIndexOfImageLarge: Int = 13
      val _columnIndexOfImageSmall: Int = 14
      val _columnIndexOfImageMedium: Int = 15
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
        if (_map.containsKey(_tmpKey)) {
          val _tmpValue: Player?
          val _tmpImage: Image
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpTeamId: Int
          _tmpTeamId = _stmt.getLong(_columnIndexOfTeamId).toInt()
          val _tmpRefId: Int
          _tmpRefId = _stmt.getLong(_columnIndexOfRefId).toInt()
          val _tmpPositionId: Int?
          if (_stmt.isNull(_columnIndexOfPositionId)) {
            _tmpPositionId = null
          } else {
            _tmpPositionId = _stmt.getLong(_columnIndexOfPositionId).toInt()
          }
          val _tmpFirstName: String
          _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
          val _tmpLastName: String
          _tmpLastName = _stmt.getText(_columnIndexOfLastName)
          val _tmpShortName: String
          _tmpShortName = _stmt.getText(_columnIndexOfShortName)
          val _tmpSortName: String
          _tmpSortName = _stmt.getText(_columnIndexOfSortName)
          val _tmpNationality: String?
          if (_stmt.isNull(_columnIndexOfNationality)) {
            _tmpNationality = null
          } else {
            _tmpNationality = _stmt.getText(_columnIndexOfNationality)
          }
          val _tmpJerseyNumber: Int?
          if (_stmt.isNull(_columnIndexOfJerseyNumber)) {
            _tmpJerseyNumber = null
          } else {
            _tmpJerseyNumber = _stmt.getLong(_columnIndexOfJerseyNumber).toInt()
          }
          val _tmpActive: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfActive).toInt()
          _tmpActive = _tmp != 0
          val _tmpStatus: Player.Status?
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null
          } else {
            // Player.Status has its own converter, __Status_stringToEnum_1, separate from the one
            // for Match.Status. The two enums share the name SUSPENDED but not their other values.
            _tmpStatus = __Status_stringToEnum_1(_stmt.getText(_columnIndexOfStatus))
          }
          val _tmpLineupType: Player.LineupType?
          if (_stmt.isNull(_columnIndexOfLineupType)) {
            _tmpLineupType = null
          } else {
            _tmpLineupType = __LineupType_stringToEnum(_stmt.getText(_columnIndexOfLineupType))
          }
          val _tmpImageLarge: String?
          if (_stmt.isNull(_columnIndexOfImageLarge)) {
            _tmpImageLarge = null
          } else {
            _tmpImageLarge = _stmt.getText(_columnIndexOfImageLarge)
          }
          val _tmpImageSmall: String
          _tmpImageSmall = _stmt.getText(_columnIndexOfImageSmall)
          val _tmpImageMedium: String
          _tmpImageMedium = _stmt.getText(_columnIndexOfImageMedium)
          _tmpImage = Image(_tmpImageLarge, _tmpImageSmall, _tmpImageMedium)
          // Positional arguments follow Player's constructor, where the image comes before
          // nationality, unlike the column order.
          _tmpValue = Player(_tmpId, _tmpTeamId, _tmpRefId, _tmpPositionId, _tmpFirstName, _tmpLastName, _tmpShortName, _tmpSortName, _tmpImage, _tmpNationality, _tmpJerseyNumber, _tmpActive, _tmpStatus, _tmpLineupType)
          _map.put(_tmpKey, _tmpValue)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Loads prediction data rows for the prediction ids in _map, resolves a Team and a Player for
   * each row, and appends a PredictionDataFull to the list of its prediction.
   */
  private fun __fetchRelationshippredictionDataAscomUefaCalmetraPredictorCoreModelPredictionDataFull(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<PredictionDataFull>?>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshippredictionDataAscomUefaCalmetraPredictorCoreModelPredictionDataFull(_connection,
            _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `type`,`category`,`name`,`points`,`is_final`,`primary`,`prediction_id`,`prediction_home_team_score`,`prediction_away_team_score`,`prediction_field`,`prediction_value`,`prediction_match_ref_id` FROM `prediction_data` WHERE `prediction_id` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "prediction_id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfType: Int = 0
      val _columnIndexOfCategory: Int = 1
      val _columnIndexOfName: Int = 2
      val _columnIndexOfPoints: Int = 3
      val _columnIndexOfFinal: Int = 4
      val _columnIndexOfPrimary: Int = 5
      val _columnIndexOfPredictionId: Int = 6
      val _columnIndexOfPredictionPredictedHomeTeamScore: Int = 7
      val _columnIndexOfPredictionPredictedAwayTeamScore: Int = 8
      val _columnIndexOfPredictionPredictedField: Int = 9
      val _columnIndexOfPredictionPredictedValue: Int = 10
      val _columnIndexOfPredictionMatchRefId: Int = 11
      // Both maps are keyed by the prediction_value column, so the same number is looked up once
      // as a team id and once as a player id.
      val _collectionEntityData: LongSparseArray<Team?> = LongSparseArray<Team?>()
      val _collectionEntityData_1: LongSparseArray<Player?> = LongSparseArray<Player?>()
      while (_stmt.step()) {
        val _tmpKey: Long?
        if (_stmt.isNull(_columnIndexOfPredictionPredictedValue)) {
          _tmpKey = null
        } else {
          _tmpKey = _stmt.getLong(_columnIndexOfPredictionPredictedValue)
        }
        if (_tmpKey != null) {
          // For example, value 12 adds key 12 here and key 12 to the player map. Whichever table
          // has a row with id 12 then yields a non-null entry.
          _collectionEntityData.put(_tmpKey, null)
        }
        val _tmpKey_1: Long?
        if (_stmt.isNull(_columnIndexOfPredictionPredictedValue)) {
          _tmpKey_1 = null
        } else {
          _tmpKey_1 = _stmt.getLong(_columnIndexOfPredictionPredictedValue)
        }
        if (_tmpKey_1 != null) {
          _collectionEntityData_1.put(_tmpKey_1, null)
        }
      }
      _stmt.reset()
      // Teams and players are resolved before the second pass reads them. Each helper does nothing
      // on an empty map.
      __fetchRelationshipteamsAscomUefaCalmetraPredictorCoreModelTeam(_connection, _collectionEntityData)
      __fetchRelationshipplayersAscomUefaCalmetraPredictorCoreModelPlayer(_connection, _collectionEntityData_1)
      while (_stmt.step()) {
        val _tmpKey_2: Long = _stmt.getLong(_itemKeyIndex)
        val _tmpValue: MutableList<PredictionDataFull>? = _map.get(_tmpKey_2)
        if (_tmpValue != null) {
          val _item_1: PredictionDataFull
          val _tmpData: PredictionData
          val _tmpPredicted: PredictedData
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpCategory: PredictionType.Category?
          if (_stmt.isNull(_columnIndexOfCategory)) {
            _tmpCategory = null
          } else {
            // Category text is converted by __Category_stringToEnum, which throws on unknown text,
            // while NULL stays null.
            _tmpCategory = __Category_stringToEnum(_stmt.getText(_columnIndexOfCategory))
          }
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpPoints: Int?
          if (_stmt.isNull(_columnIndexOfPoints)) {
            _tmpPoints = null
          } else {
            _tmpPoints = _stmt.getLong(_columnIndexOfPoints).toInt()
          }
          val _tmpFinal: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfFinal).toInt()
          _tmpFinal = _tmp != 0
          val _tmpPrimary: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfPrimary).toInt()
          _tmpPrimary = _tmp_1 != 0
          val _tmpHomeTeamScore: Int?
          if (_stmt.isNull(_columnIndexOfPredictionPredictedHomeTeamScore)) {
            _tmpHomeTeamScore = null
          } else {
            _tmpHomeTeamScore = _stmt.getLong(_columnIndexOfPredictionPredictedHomeTeamScore).toInt()
          }
          val _tmpAwayTeamScore: Int?
          if (_stmt.isNull(_columnIndexOfPredictionPredictedAwayTeamScore)) {
            _tmpAwayTeamScore = null
          } else {
            _tmpAwayTeamScore = _stmt.getLong(_columnIndexOfPredictionPredictedAwayTeamScore).toInt()
          }
          val _tmpField: String?
          if (_stmt.isNull(_columnIndexOfPredictionPredictedField)) {
            _tmpField = null
          } else {
            _tmpField = _stmt.getText(_columnIndexOfPredictionPredictedField)
          }
          val _tmpValue_1: Int?
          if (_stmt.isNull(_columnIndexOfPredictionPredictedValue)) {
            _tmpValue_1 = null
          } else {
            _tmpValue_1 = _stmt.getLong(_columnIndexOfPredictionPredictedValue).toInt()
          }
          _tmpPredicted = PredictedData(_tmpHomeTeamScore, _tmpAwayTeamScore, _tmpField, _tmpValue_1)
          if (_stmt.isNull(_columnIndexOfPredictionMatchRefId)) {
            _tmpPredicted.matchRefId = null
          } else {
            // matchRefId is a property assigned after construction. It is null when the column is
            // NULL and otherwise narrowed with toInt like the other ids.
            _tmpPredicted.matchRefId = _stmt.getLong(_columnIndexOfPredictionMatchRefId).toInt()
          }
          _tmpData = PredictionData(_tmpType, _tmpCategory, _tmpName, _tmpPoints, _tmpFinal, _tmpPredicted, _tmpPrimary)
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfPredictionId).toInt()
          // predictionId comes from the row itself, which is the same key used to find the target
          // list.
          _tmpData.predictionId = _tmp_2
          val _tmpEntityCollection: Team?
          val _tmpKey_3: Long?
          if (_stmt.isNull(_columnIndexOfPredictionPredictedValue)) {
            _tmpKey_3 = null
          } else {
            _tmpKey_3 = _stmt.getLong(_columnIndexOfPredictionPredictedValue)
          }
          // A NULL value gives a null team, and so does a value with no matching team row.
          _tmpEntityCollection = if (_tmpKey_3 != null) _collectionEntityData.get(_tmpKey_3) else null
          val _tmpEntityCollection_1: Player?
          val _tmpKey_4: Long?
          if (_stmt.isNull(_columnIndexOfPredictionPredictedValue)) {
            _tmpKey_4 = null
          } else {
            _tmpKey_4 = _stmt.getLong(_columnIndexOfPredictionPredictedValue)
          }
          // The player lookup uses the same key, so a row can carry a team, a player, both or
          // neither, depending on which tables hold that id.
          _tmpEntityCollection_1 = if (_tmpKey_4 != null) _collectionEntityData_1.get(_tmpKey_4) else null
          _item_1 = PredictionDataFull(_tmpData, _tmpEntityCollection, _tmpEntityCollection_1)
          _tmpValue.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Loads prediction options for the prediction type ids in _map, whose keys are text, and appends
   * each option to its type's list. Only the prediction types helper calls it.
   */
  private fun __fetchRelationshippredictionOptionsAscomUefaCalmetraPredictorCoreModelPredictionOption(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<PredictionOption>>) {
    if (_map.isEmpty()) {
      return
    }
    // ArrayMap exposes size as a property, unlike LongSparseArray. The 999-key chunking is the
    // same, done through recursiveFetchArrayMap.
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshippredictionOptionsAscomUefaCalmetraPredictorCoreModelPredictionOption(_connection,
            _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`place`,`entity_id`,`title`,`points`,`value`,`field`,`prediction_type_id` FROM `prediction_options` WHERE `prediction_type_id` IN (")
    val _inputSize: Int = _map.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // Keys are bound as text because prediction type ids are strings in these maps.
    for (_item: String in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "prediction_type_id")
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        // A row whose prediction_type_id text is not a key of _map is skipped.
        val _tmpList: MutableList<PredictionOption>? = _map[_tmpKey]
        if (_tmpList != null) {
          val _tmpId: Int
          // Literal indexes 0 to 7 follow the SELECT list above.
          _tmpId = _stmt.getLong(0).toInt()
          val _tmpPlace: String
          _tmpPlace = _stmt.getText(1)
          val _tmpEntityRefId: Int?
          if (_stmt.isNull(2)) {
            _tmpEntityRefId = null
          } else {
            _tmpEntityRefId = _stmt.getLong(2).toInt()
          }
          val _tmpTitle: String?
          if (_stmt.isNull(3)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(3)
          }
          val _tmpPoints: Int
          _tmpPoints = _stmt.getLong(4).toInt()
          val _tmpValue: Int?
          if (_stmt.isNull(5)) {
            _tmpValue = null
          } else {
            _tmpValue = _stmt.getLong(5).toInt()
          }
          val _tmpField: String
          _tmpField = _stmt.getText(6)
          val _item_1: PredictionOption = PredictionOption(_tmpId, _tmpPlace, _tmpEntityRefId, _tmpTitle, _tmpPoints, _tmpValue, _tmpField)
          // predictionTypeId is set from the row after construction.
          _item_1.predictionTypeId = _stmt.getText(7)
          _tmpList.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Loads most popular predictions per prediction type id and appends them to that type's list, in
   * the same way as the options helper.
   */
  private fun __fetchRelationshipmostPopularPredictionsAscomUefaCalmetraPredictorCoreModelMostPopularPrediction(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<MostPopularPrediction>>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipmostPopularPredictionsAscomUefaCalmetraPredictorCoreModelMostPopularPrediction(_connection,
            _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`value`,`popularity`,`percentage`,`home_team_score`,`away_team_score`,`prediction_type_id` FROM `most_popular_predictions` WHERE `prediction_type_id` IN (")
    val _inputSize: Int = _map.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "prediction_type_id")
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        val _tmpList: MutableList<MostPopularPrediction>? = _map[_tmpKey]
        if (_tmpList != null) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(0).toInt()
          val _tmpValue: String
          _tmpValue = _stmt.getText(1)
          val _tmpPopularity: Int
          _tmpPopularity = _stmt.getLong(2).toInt()
          val _tmpPercentage: Int
          _tmpPercentage = _stmt.getLong(3).toInt()
          val _tmpPredictedHomeTeamScore: String
          // The predicted home and away scores are read as text, not numbers, and neither column
          // is null-checked.
          _tmpPredictedHomeTeamScore = _stmt.getText(4)
          val _tmpPredictedAwayTeamScore: String
          _tmpPredictedAwayTeamScore = _stmt.getText(5)
          val _item_1: MostPopularPrediction = MostPopularPrediction(_tmpId, _tmpValue, _tmpPopularity, _tmpPercentage, _tmpPredictedHomeTeamScore, _tmpPredictedAwayTeamScore)
          _item_1.predictionTypeId = _stmt.getText(6)
          _tmpList.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Loads prediction types for the match ids in _map, each with its options and most popular
   * predictions, and appends a PredictionTypeWithData to the list of its match.
   */
  private fun __fetchRelationshippredictionTypesAscomUefaCalmetraPredictorCoreModelPredictionTypeWithData(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<PredictionTypeWithData>?>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshippredictionTypesAscomUefaCalmetraPredictorCoreModelPredictionTypeWithData(_connection,
            _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `type`,`category`,`name`,`position`,`max_points`,`winner_fact`,`primary`,`id`,`match_id` FROM `prediction_types` WHERE `match_id` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "match_id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfType: Int = 0
      val _columnIndexOfCategory: Int = 1
      val _columnIndexOfName: Int = 2
      val _columnIndexOfPosition: Int = 3
      val _columnIndexOfMaxPoints: Int = 4
      // The winner_fact column is read into the pathToEntityId argument, with the index again
      // following the SELECT list.
      val _columnIndexOfPathToEntityId: Int = 5
      val _columnIndexOfPrimary: Int = 6
      val _columnIndexOfId: Int = 7
      val _columnIndexOfMatchId: Int = 8
      // Child maps are keyed by the type id read as text, which matches the string keys that the
      // option and popular-prediction helpers bind.
      val _collectionPopularPredictions: ArrayMap<String, MutableList<PredictionOption>> = ArrayMap<String, MutableList<PredictionOption>>()
      val _collectionPopularPredictions_1: ArrayMap<String, MutableList<MostPopularPrediction>> = ArrayMap<String, MutableList<MostPopularPrediction>>()
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_columnIndexOfId)
        // Seeding an empty list per type id gives each type a list even when it has no options or
        // popular predictions.
        if (!_collectionPopularPredictions.containsKey(_tmpKey)) {
          _collectionPopularPredictions.put(_tmpKey, ArrayList<PredictionOption>())
        }
        val _tmpKey_1: String
        _tmpKey_1 = _stmt.getText(_columnIndexOfId)
        if (!_collectionPopularPredictions_1.containsKey(_tmpKey_1)) {
          _collectionPopularPredictions_1.put(_tmpKey_1, ArrayList<MostPopularPrediction>())
        }
      }
      _stmt.reset()
      // Both child fetches run before the second pass, which only reads the seeded lists.
      __fetchRelationshippredictionOptionsAscomUefaCalmetraPredictorCoreModelPredictionOption(_connection,
          _collectionPopularPredictions)
      __fetchRelationshipmostPopularPredictionsAscomUefaCalmetraPredictorCoreModelMostPopularPrediction(_connection,
          _collectionPopularPredictions_1)
      while (_stmt.step()) {
        val _tmpKey_2: Long = _stmt.getLong(_itemKeyIndex)
        // The value read from match_id selects the list to append to. Rows with no list are
        // skipped.
        val _tmpValue: MutableList<PredictionTypeWithData>? = _map.get(_tmpKey_2)
        if (_tmpValue != null) {
          val _item_1: PredictionTypeWithData
          val _tmpPredictionType: PredictionType
          val _tmpPopularPredictionsCollection: MutableList<PredictionOption>
          val _tmpPopularPredictionsCollection_1: MutableList<MostPopularPrediction>
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpCategory: PredictionType.Category?
          if (_stmt.isNull(_columnIndexOfCategory)) {
            _tmpCategory = null
          } else {
            _tmpCategory = __Category_stringToEnum(_stmt.getText(_columnIndexOfCategory))
          }
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpPosition: Int
          _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
          val _tmpMaxPoints: Int?
          if (_stmt.isNull(_columnIndexOfMaxPoints)) {
            _tmpMaxPoints = null
          } else {
            _tmpMaxPoints = _stmt.getLong(_columnIndexOfMaxPoints).toInt()
          }
          val _tmpPathToEntityId: String?
          if (_stmt.isNull(_columnIndexOfPathToEntityId)) {
            _tmpPathToEntityId = null
          } else {
            _tmpPathToEntityId = _stmt.getText(_columnIndexOfPathToEntityId)
          }
          val _tmpPrimary: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfPrimary).toInt()
          _tmpPrimary = _tmp != 0
          _tmpPredictionType = PredictionType(_tmpType, _tmpCategory, _tmpName, _tmpPosition, _tmpMaxPoints, _tmpPathToEntityId, _tmpPrimary)
          val _tmpKey_3: String
          _tmpKey_3 = _stmt.getText(_columnIndexOfId)
          // id and matchId are set after construction.
          _tmpPredictionType.id = _tmpKey_3
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfMatchId).toInt()
          _tmpPredictionType.matchId = _tmp_1
          val _tmpKey_4: String
          _tmpKey_4 = _stmt.getText(_columnIndexOfId)
          // getValue throws NoSuchElementException for a missing key, but every type id in this
          // result was seeded in the first pass.
          _tmpPopularPredictionsCollection = _collectionPopularPredictions.getValue(_tmpKey_4)
          val _tmpKey_5: String
          _tmpKey_5 = _stmt.getText(_columnIndexOfId)
          _tmpPopularPredictionsCollection_1 = _collectionPopularPredictions_1.getValue(_tmpKey_5)
          _item_1 = PredictionTypeWithData(_tmpPredictionType, _tmpPopularPredictionsCollection,
              _tmpPopularPredictionsCollection_1)
          _tmpValue.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Each stringToEnum maps the stored text to the constant of the same name and throws
   * IllegalArgumentException on anything else. That exception fails the calling read.
   */
  private fun __Category_stringToEnum(_value: String): PredictionType.Category {
    return when(_value) {
      "PLAYER" -> PredictionType.Category.PLAYER
      "QUESTION" -> PredictionType.Category.QUESTION
      "FIXTURE" -> PredictionType.Category.FIXTURE
      "TEAM" -> PredictionType.Category.TEAM
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }
  }

  /**
   * Accepts every name that __Phase_enumToString produces, so written phases read back unchanged.
   */
  private fun __Phase_stringToEnum(_value: String): Match.Phase {
    return when(_value) {
      "PRE_MATCH" -> Match.Phase.PRE_MATCH
      "SECOND_HALF" -> Match.Phase.SECOND_HALF
      "EXTRA_TIME_SECOND_HALF" -> Match.Phase.EXTRA_TIME_SECOND_HALF
      "EXTRA_TIME_FIRST_HALF" -> Match.Phase.EXTRA_TIME_FIRST_HALF
      "END_SECOND_HALF" -> Match.Phase.END_SECOND_HALF
      "END_EXTRA_TIME_SECOND_HALF" -> Match.Phase.END_EXTRA_TIME_SECOND_HALF
      "EXTRA_TIME_BREAK" -> Match.Phase.EXTRA_TIME_BREAK
      "PENALTY" -> Match.Phase.PENALTY
      "PAUSE" -> Match.Phase.PAUSE
      "FIRST_HALF" -> Match.Phase.FIRST_HALF
      "FULL_TIME" -> Match.Phase.FULL_TIME
      "HALF_TIME_BREAK" -> Match.Phase.HALF_TIME_BREAK
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }
  }

  /**
   * Counterpart of __Status_enumToString: text such as FINISHED becomes Match.Status.FINISHED.
   */
  private fun __Status_stringToEnum(_value: String): Match.Status {
    return when(_value) {
      "NOT_STARTED" -> Match.Status.NOT_STARTED
      "IN_PROGRESS" -> Match.Status.IN_PROGRESS
      "FINISHED" -> Match.Status.FINISHED
      "POSTPONED" -> Match.Status.POSTPONED
      "CANCELED" -> Match.Status.CANCELED
      "SUSPENDED" -> Match.Status.SUSPENDED
      "ABANDONED" -> Match.Status.ABANDONED
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }
  }

  /**
   * Text such as DOUBTFUL becomes Player.Status.DOUBTFUL. It is used only for the players table.
   */
  private fun __Status_stringToEnum_1(_value: String): Player.Status {
    return when(_value) {
      "INJURY" -> Player.Status.INJURY
      "FIT" -> Player.Status.FIT
      "SUSPENDED" -> Player.Status.SUSPENDED
      "DOUBTFUL" -> Player.Status.DOUBTFUL
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }
  }

  /**
   * Only FIELD and BENCH are accepted. NULL never reaches this function because its caller checks
   * isNull first.
   */
  private fun __LineupType_stringToEnum(_value: String): Player.LineupType {
    return when(_value) {
      "FIELD" -> Player.LineupType.FIELD
      "BENCH" -> Player.LineupType.BENCH
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }
  }

  /**
   * The when has no else branch, so adding a Match.Status constant stops compilation until it is
   * mapped here. __Status_stringToEnum then needs the same text before reads can accept it.
   */
  private fun __Status_enumToString(_value: Match.Status): String = when (_value) {
      Match.Status.NOT_STARTED -> "NOT_STARTED"
      Match.Status.IN_PROGRESS -> "IN_PROGRESS"
      Match.Status.FINISHED -> "FINISHED"
      Match.Status.POSTPONED -> "POSTPONED"
      Match.Status.SUSPENDED -> "SUSPENDED"
      Match.Status.CANCELED -> "CANCELED"
      Match.Status.ABANDONED -> "ABANDONED"
    }

  /**
   * Writes each Phase as its own name. The twelve names match the twelve cases of
   * __Phase_stringToEnum.
   */
  private fun __Phase_enumToString(_value: Match.Phase): String = when (_value) {
      Match.Phase.PRE_MATCH -> "PRE_MATCH"
      Match.Phase.FIRST_HALF -> "FIRST_HALF"
      Match.Phase.HALF_TIME_BREAK -> "HALF_TIME_BREAK"
      Match.Phase.SECOND_HALF -> "SECOND_HALF"
      Match.Phase.END_SECOND_HALF -> "END_SECOND_HALF"
      Match.Phase.EXTRA_TIME_FIRST_HALF -> "EXTRA_TIME_FIRST_HALF"
      Match.Phase.EXTRA_TIME_BREAK -> "EXTRA_TIME_BREAK"
      Match.Phase.EXTRA_TIME_SECOND_HALF -> "EXTRA_TIME_SECOND_HALF"
      Match.Phase.END_EXTRA_TIME_SECOND_HALF -> "END_EXTRA_TIME_SECOND_HALF"
      Match.Phase.PENALTY -> "PENALTY"
      Match.Phase.FULL_TIME -> "FULL_TIME"
      Match.Phase.PAUSE -> "PAUSE"
    }

  public companion object {
    /**
     * Returns an empty list: every conversion this class needs is done by its private enum
     * helpers, not by registered converters.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
