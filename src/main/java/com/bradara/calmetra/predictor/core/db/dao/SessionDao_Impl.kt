/*
 * Stores and reads the app's session record in the SQLite table `session`, flattening the nested
 * User and SeasonLeaderboard objects into 19 prefixed columns (4 session, 6 user_, 9
 * season_leaderboard_) and rebuilding them on read. Four statement adapters built in init hold the
 * write SQL and its parameter binding, and the insert, update, delete and upsert methods hand them
 * to performSuspending inside a write transaction. Reads select every column, find each column by
 * name and rebuild a Session, either once (getCurrent) or as a Flow that re-queries whenever the
 * table changes (getSession). Booleans are stored as 0/1, and the card-status enum is stored by
 * its constant name.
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

import com.bradara.calmetra.predictor.core.model.SeasonLeaderboard
import com.bradara.calmetra.predictor.core.model.Session
import com.bradara.calmetra.predictor.core.model.Session.NotificationsCardStatus
import com.bradara.calmetra.predictor.core.model.User

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

/**
 * Holds the database handle and four adapters that are created once in init and reused by every
 * call and every list element; none of the DAO methods keeps any other state between calls.
 */
public class SessionDao_Impl(__db: RoomDatabase) : SessionDao() {
  /**
   * Database that every operation runs against; createFlow in getSession depends on its change
   * tracking to learn when writes touch the session table.
   */
  private val __db: RoomDatabase

  /**
   * Insert adapter whose SQL uses INSERT OR IGNORE, so a session that would break a unique or key
   * constraint is skipped silently and the stored row keeps its old values instead of being
   * replaced or raising an error.
   */
  private val __insertAdapterOfSession: EntityInsertAdapter<Session>

  /**
   * Delete adapter keyed only on id; none of the other fields of the passed Session are read, so a
   * stale or partly filled object still deletes the right row.
   */
  private val __deleteAdapterOfSession: EntityDeleteOrUpdateAdapter<Session>

  /**
   * Update adapter that rewrites all 19 columns of the row whose id equals entity.id; when no row
   * has that id, the statement changes nothing and raises no error.
   */
  private val __updateAdapterOfSession: EntityDeleteOrUpdateAdapter<Session>

  /**
   * Pairs a plain INSERT with a plain UPDATE: the insert's constraint error is the signal that
   * makes the pair run the update instead, which is why its insert half must not use OR IGNORE
   * like the standalone insert adapter.
   */
  private val __upsertAdapterOfSession: EntityUpsertAdapter<Session>
  init {
    this.__db = __db
    // Parameter numbers in bind follow the column order in the SQL string: 1-4 are the session's
    // own fields, 5-10 the user, 11-19 the season leaderboard. Adding a column means changing the
    // SQL, the placeholder count and every index below together.
    this.__insertAdapterOfSession = object : EntityInsertAdapter<Session>() {
      protected override fun createQuery(): String = "INSERT OR IGNORE INTO `session` (`id`,`end_of_season`,`current_match_day_id`,`notifications_card_status`,`user_id`,`user_ref_id`,`user_username`,`user_fav_team_id`,`user_country_code`,`user_has_league_friends`,`season_leaderboard_id`,`season_leaderboard_position`,`season_leaderboard_position_formatted`,`season_leaderboard_points`,`season_leaderboard_points_formatted`,`season_leaderboard_position_difference`,`season_leaderboard_has_played`,`season_leaderboard_playing_status`,`season_leaderboard_current_user`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: Session) {
        // SQLiteStatement offers only a Long integer binder, so each Int field is widened with
        // toLong; the value itself is unchanged.
        statement.bindLong(1, entity.id.toLong())
        // Booleans are stored as integers, e.g. endOfSeason = true binds 1 and false binds 0;
        // readers treat any non-zero stored value as true.
        val _tmp: Int = if (entity.endOfSeason) 1 else 0
        statement.bindLong(2, _tmp.toLong())
        statement.bindLong(3, entity.currentMatchDayId.toLong())
        // The enum is stored as its constant name, e.g. DISMISSED becomes the text "DISMISSED".
        // The reverse mapping throws on unknown text, so renaming a constant would make rows
        // written with the old name unreadable.
        statement.bindText(4, __NotificationsCardStatus_enumToString(entity.notificationsCardStatus))
        // A null user still fills all six user_ parameters, with NULL, so the row holds no user
        // data at all; the readers rebuild user as null exactly when all six columns are NULL.
        val _tmpUser: User? = entity.user
        // User.id and refId are non-null and always bound with values, so a stored user never
        // leaves all six columns NULL, which keeps a present user distinguishable from an absent
        // one when the row is read back.
        if (_tmpUser != null) {
          statement.bindLong(5, _tmpUser.id.toLong())
          statement.bindText(6, _tmpUser.refId)
          // Each nullable field is bound as SQL NULL rather than a default such as 0 or an empty
          // string, so reading it back gives null again.
          val _tmpUsername: String? = _tmpUser.username
          if (_tmpUsername == null) {
            statement.bindNull(7)
          } else {
            statement.bindText(7, _tmpUsername)
          }
          val _tmpFavTeamId: Int? = _tmpUser.favTeamId
          if (_tmpFavTeamId == null) {
            statement.bindNull(8)
          } else {
            statement.bindLong(8, _tmpFavTeamId.toLong())
          }
          val _tmpCountryCode: Int? = _tmpUser.countryCode
          if (_tmpCountryCode == null) {
            statement.bindNull(9)
          } else {
            statement.bindLong(9, _tmpCountryCode.toLong())
          }
          val _tmpHasLeagueFriends: Boolean? = _tmpUser.hasLeagueFriends
          // A nullable Boolean keeps three states in one column: null binds NULL, true binds 1 and
          // false binds 0.
          val _tmp_1: Int?
          if (_tmpHasLeagueFriends == null) {
            _tmp_1 = null
          } else {
            _tmp_1 = if (_tmpHasLeagueFriends) 1 else 0
          }
          if (_tmp_1 == null) {
            statement.bindNull(10)
          } else {
            statement.bindLong(10, _tmp_1.toLong())
          }
        } else {
          statement.bindNull(5)
          statement.bindNull(6)
          statement.bindNull(7)
          statement.bindNull(8)
          statement.bindNull(9)
          statement.bindNull(10)
        }
        // The season leaderboard follows the same rule as the user over parameters 11-19: an
        // absent object writes NULL to all nine, while a present one always writes a non-null id,
        // positionDifference, hasPlayed and playingStatus.
        val _tmpSeasonLeaderboard: SeasonLeaderboard? = entity.seasonLeaderboard
        if (_tmpSeasonLeaderboard != null) {
          statement.bindLong(11, _tmpSeasonLeaderboard.id.toLong())
          val _tmpPosition: Int? = _tmpSeasonLeaderboard.position
          if (_tmpPosition == null) {
            statement.bindNull(12)
          } else {
            statement.bindLong(12, _tmpPosition.toLong())
          }
          val _tmpPositionFormatted: String? = _tmpSeasonLeaderboard.positionFormatted
          if (_tmpPositionFormatted == null) {
            statement.bindNull(13)
          } else {
            statement.bindText(13, _tmpPositionFormatted)
          }
          val _tmpPoints: Int? = _tmpSeasonLeaderboard.points
          if (_tmpPoints == null) {
            statement.bindNull(14)
          } else {
            statement.bindLong(14, _tmpPoints.toLong())
          }
          val _tmpPointsFormatted: String? = _tmpSeasonLeaderboard.pointsFormatted
          if (_tmpPointsFormatted == null) {
            statement.bindNull(15)
          } else {
            statement.bindText(15, _tmpPointsFormatted)
          }
          // positionDifference is a signed non-null Int, so zero and negative values round-trip
          // unchanged and the column is only NULL when the whole leaderboard is absent.
          statement.bindLong(16, _tmpSeasonLeaderboard.positionDifference.toLong())
          val _tmp_2: Int = if (_tmpSeasonLeaderboard.hasPlayed) 1 else 0
          statement.bindLong(17, _tmp_2.toLong())
          // playingStatus is written as free text, with no name check like the one applied to
          // notificationsCardStatus, so any string round-trips.
          statement.bindText(18, _tmpSeasonLeaderboard.playingStatus)
          val _tmpCurrentUser: Boolean? = _tmpSeasonLeaderboard.currentUser
          val _tmp_3: Int?
          if (_tmpCurrentUser == null) {
            _tmp_3 = null
          } else {
            _tmp_3 = if (_tmpCurrentUser) 1 else 0
          }
          if (_tmp_3 == null) {
            statement.bindNull(19)
          } else {
            statement.bindLong(19, _tmp_3.toLong())
          }
        } else {
          statement.bindNull(11)
          statement.bindNull(12)
          statement.bindNull(13)
          statement.bindNull(14)
          statement.bindNull(15)
          statement.bindNull(16)
          statement.bindNull(17)
          statement.bindNull(18)
          statement.bindNull(19)
        }
      }
    }
    // Deletes by the id placeholder alone; deleting a Session whose id has no stored row changes
    // nothing and raises no error.
    this.__deleteAdapterOfSession = object : EntityDeleteOrUpdateAdapter<Session>() {
      protected override fun createQuery(): String = "DELETE FROM `session` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: Session) {
        statement.bindLong(1, entity.id.toLong())
      }
    }
    // UPDATE OR ABORT backs out only this statement's changes when a constraint is violated and
    // raises the error; because the DAO methods run inside a transaction, that error then reaches
    // the caller.
    this.__updateAdapterOfSession = object : EntityDeleteOrUpdateAdapter<Session>() {
      protected override fun createQuery(): String = "UPDATE OR ABORT `session` SET `id` = ?,`end_of_season` = ?,`current_match_day_id` = ?,`notifications_card_status` = ?,`user_id` = ?,`user_ref_id` = ?,`user_username` = ?,`user_fav_team_id` = ?,`user_country_code` = ?,`user_has_league_friends` = ?,`season_leaderboard_id` = ?,`season_leaderboard_position` = ?,`season_leaderboard_position_formatted` = ?,`season_leaderboard_points` = ?,`season_leaderboard_points_formatted` = ?,`season_leaderboard_position_difference` = ?,`season_leaderboard_has_played` = ?,`season_leaderboard_playing_status` = ?,`season_leaderboard_current_user` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: Session) {
        // Parameters 1-19 are bound exactly as in the insert adapter; parameter 20, set at the
        // end, fills the WHERE clause.
        statement.bindLong(1, entity.id.toLong())
        val _tmp: Int = if (entity.endOfSeason) 1 else 0
        statement.bindLong(2, _tmp.toLong())
        statement.bindLong(3, entity.currentMatchDayId.toLong())
        statement.bindText(4, __NotificationsCardStatus_enumToString(entity.notificationsCardStatus))
        val _tmpUser: User? = entity.user
        if (_tmpUser != null) {
          statement.bindLong(5, _tmpUser.id.toLong())
          statement.bindText(6, _tmpUser.refId)
          val _tmpUsername: String? = _tmpUser.username
          if (_tmpUsername == null) {
            statement.bindNull(7)
          } else {
            statement.bindText(7, _tmpUsername)
          }
          val _tmpFavTeamId: Int? = _tmpUser.favTeamId
          if (_tmpFavTeamId == null) {
            statement.bindNull(8)
          } else {
            statement.bindLong(8, _tmpFavTeamId.toLong())
          }
          val _tmpCountryCode: Int? = _tmpUser.countryCode
          if (_tmpCountryCode == null) {
            statement.bindNull(9)
          } else {
            statement.bindLong(9, _tmpCountryCode.toLong())
          }
          val _tmpHasLeagueFriends: Boolean? = _tmpUser.hasLeagueFriends
          val _tmp_1: Int?
          if (_tmpHasLeagueFriends == null) {
            _tmp_1 = null
          } else {
            _tmp_1 = if (_tmpHasLeagueFriends) 1 else 0
          }
          if (_tmp_1 == null) {
            statement.bindNull(10)
          } else {
            statement.bindLong(10, _tmp_1.toLong())
          }
        } else {
          statement.bindNull(5)
          statement.bindNull(6)
          statement.bindNull(7)
          statement.bindNull(8)
          statement.bindNull(9)
          statement.bindNull(10)
        }
        val _tmpSeasonLeaderboard: SeasonLeaderboard? = entity.seasonLeaderboard
        if (_tmpSeasonLeaderboard != null) {
          statement.bindLong(11, _tmpSeasonLeaderboard.id.toLong())
          val _tmpPosition: Int? = _tmpSeasonLeaderboard.position
          if (_tmpPosition == null) {
            statement.bindNull(12)
          } else {
            statement.bindLong(12, _tmpPosition.toLong())
          }
          val _tmpPositionFormatted: String? = _tmpSeasonLeaderboard.positionFormatted
          if (_tmpPositionFormatted == null) {
            statement.bindNull(13)
          } else {
            statement.bindText(13, _tmpPositionFormatted)
          }
          val _tmpPoints: Int? = _tmpSeasonLeaderboard.points
          if (_tmpPoints == null) {
            statement.bindNull(14)
          } else {
            statement.bindLong(14, _tmpPoints.toLong())
          }
          val _tmpPointsFormatted: String? = _tmpSeasonLeaderboard.pointsFormatted
          if (_tmpPointsFormatted == null) {
            statement.bindNull(15)
          } else {
            statement.bindText(15, _tmpPointsFormatted)
          }
          statement.bindLong(16, _tmpSeasonLeaderboard.positionDifference.toLong())
          val _tmp_2: Int = if (_tmpSeasonLeaderboard.hasPlayed) 1 else 0
          statement.bindLong(17, _tmp_2.toLong())
          statement.bindText(18, _tmpSeasonLeaderboard.playingStatus)
          val _tmpCurrentUser: Boolean? = _tmpSeasonLeaderboard.currentUser
          val _tmp_3: Int?
          if (_tmpCurrentUser == null) {
            _tmp_3 = null
          } else {
            _tmp_3 = if (_tmpCurrentUser) 1 else 0
          }
          if (_tmp_3 == null) {
            statement.bindNull(19)
          } else {
            statement.bindLong(19, _tmp_3.toLong())
          }
        } else {
          statement.bindNull(11)
          statement.bindNull(12)
          statement.bindNull(13)
          statement.bindNull(14)
          statement.bindNull(15)
          statement.bindNull(16)
          statement.bindNull(17)
          statement.bindNull(18)
          statement.bindNull(19)
        }
        // Both SET id (parameter 1) and WHERE id (parameter 20) take entity.id, so this adapter
        // never changes a row's key; moving a session to a new id takes a delete and an insert.
        statement.bindLong(20, entity.id.toLong())
      }
    }
    // Upsert pair: the first adapter attempts the insert, and when it fails on a unique-key
    // conflict the second adapter updates the existing row with the same Session's values.
    this.__upsertAdapterOfSession = EntityUpsertAdapter<Session>(object : EntityInsertAdapter<Session>() {
      // Plain INSERT, unlike the standalone insert adapter, so a conflict raises an error instead
      // of being ignored; that error is what triggers the update half.
      protected override fun createQuery(): String = "INSERT INTO `session` (`id`,`end_of_season`,`current_match_day_id`,`notifications_card_status`,`user_id`,`user_ref_id`,`user_username`,`user_fav_team_id`,`user_country_code`,`user_has_league_friends`,`season_leaderboard_id`,`season_leaderboard_position`,`season_leaderboard_position_formatted`,`season_leaderboard_points`,`season_leaderboard_points_formatted`,`season_leaderboard_position_difference`,`season_leaderboard_has_played`,`season_leaderboard_playing_status`,`season_leaderboard_current_user`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: Session) {
        statement.bindLong(1, entity.id.toLong())
        val _tmp: Int = if (entity.endOfSeason) 1 else 0
        statement.bindLong(2, _tmp.toLong())
        statement.bindLong(3, entity.currentMatchDayId.toLong())
        statement.bindText(4, __NotificationsCardStatus_enumToString(entity.notificationsCardStatus))
        val _tmpUser: User? = entity.user
        if (_tmpUser != null) {
          statement.bindLong(5, _tmpUser.id.toLong())
          statement.bindText(6, _tmpUser.refId)
          val _tmpUsername: String? = _tmpUser.username
          if (_tmpUsername == null) {
            statement.bindNull(7)
          } else {
            statement.bindText(7, _tmpUsername)
          }
          val _tmpFavTeamId: Int? = _tmpUser.favTeamId
          if (_tmpFavTeamId == null) {
            statement.bindNull(8)
          } else {
            statement.bindLong(8, _tmpFavTeamId.toLong())
          }
          val _tmpCountryCode: Int? = _tmpUser.countryCode
          if (_tmpCountryCode == null) {
            statement.bindNull(9)
          } else {
            statement.bindLong(9, _tmpCountryCode.toLong())
          }
          val _tmpHasLeagueFriends: Boolean? = _tmpUser.hasLeagueFriends
          val _tmp_1: Int?
          if (_tmpHasLeagueFriends == null) {
            _tmp_1 = null
          } else {
            _tmp_1 = if (_tmpHasLeagueFriends) 1 else 0
          }
          if (_tmp_1 == null) {
            statement.bindNull(10)
          } else {
            statement.bindLong(10, _tmp_1.toLong())
          }
        } else {
          statement.bindNull(5)
          statement.bindNull(6)
          statement.bindNull(7)
          statement.bindNull(8)
          statement.bindNull(9)
          statement.bindNull(10)
        }
        val _tmpSeasonLeaderboard: SeasonLeaderboard? = entity.seasonLeaderboard
        if (_tmpSeasonLeaderboard != null) {
          statement.bindLong(11, _tmpSeasonLeaderboard.id.toLong())
          val _tmpPosition: Int? = _tmpSeasonLeaderboard.position
          if (_tmpPosition == null) {
            statement.bindNull(12)
          } else {
            statement.bindLong(12, _tmpPosition.toLong())
          }
          val _tmpPositionFormatted: String? = _tmpSeasonLeaderboard.positionFormatted
          if (_tmpPositionFormatted == null) {
            statement.bindNull(13)
          } else {
            statement.bindText(13, _tmpPositionFormatted)
          }
          val _tmpPoints: Int? = _tmpSeasonLeaderboard.points
          if (_tmpPoints == null) {
            statement.bindNull(14)
          } else {
            statement.bindLong(14, _tmpPoints.toLong())
          }
          val _tmpPointsFormatted: String? = _tmpSeasonLeaderboard.pointsFormatted
          if (_tmpPointsFormatted == null) {
            statement.bindNull(15)
          } else {
            statement.bindText(15, _tmpPointsFormatted)
          }
          statement.bindLong(16, _tmpSeasonLeaderboard.positionDifference.toLong())
          val _tmp_2: Int = if (_tmpSeasonLeaderboard.hasPlayed) 1 else 0
          statement.bindLong(17, _tmp_2.toLong())
          statement.bindText(18, _tmpSeasonLeaderboard.playingStatus)
          val _tmpCurrentUser: Boolean? = _tmpSeasonLeaderboard.currentUser
          val _tmp_3: Int?
          if (_tmpCurrentUser == null) {
            _tmp_3 = null
          } else {
            _tmp_3 = if (_tmpCurrentUser) 1 else 0
          }
          if (_tmp_3 == null) {
            statement.bindNull(19)
          } else {
            statement.bindLong(19, _tmp_3.toLong())
          }
        } else {
          statement.bindNull(11)
          statement.bindNull(12)
          statement.bindNull(13)
          statement.bindNull(14)
          statement.bindNull(15)
          statement.bindNull(16)
          statement.bindNull(17)
          statement.bindNull(18)
          statement.bindNull(19)
        }
      }
    }, object : EntityDeleteOrUpdateAdapter<Session>() {
      // Plain UPDATE; SQLite's default conflict resolution is ABORT, so this behaves like the
      // UPDATE OR ABORT of the standalone update adapter.
      protected override fun createQuery(): String = "UPDATE `session` SET `id` = ?,`end_of_season` = ?,`current_match_day_id` = ?,`notifications_card_status` = ?,`user_id` = ?,`user_ref_id` = ?,`user_username` = ?,`user_fav_team_id` = ?,`user_country_code` = ?,`user_has_league_friends` = ?,`season_leaderboard_id` = ?,`season_leaderboard_position` = ?,`season_leaderboard_position_formatted` = ?,`season_leaderboard_points` = ?,`season_leaderboard_points_formatted` = ?,`season_leaderboard_position_difference` = ?,`season_leaderboard_has_played` = ?,`season_leaderboard_playing_status` = ?,`season_leaderboard_current_user` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: Session) {
        statement.bindLong(1, entity.id.toLong())
        val _tmp: Int = if (entity.endOfSeason) 1 else 0
        statement.bindLong(2, _tmp.toLong())
        statement.bindLong(3, entity.currentMatchDayId.toLong())
        statement.bindText(4, __NotificationsCardStatus_enumToString(entity.notificationsCardStatus))
        val _tmpUser: User? = entity.user
        if (_tmpUser != null) {
          statement.bindLong(5, _tmpUser.id.toLong())
          statement.bindText(6, _tmpUser.refId)
          val _tmpUsername: String? = _tmpUser.username
          if (_tmpUsername == null) {
            statement.bindNull(7)
          } else {
            statement.bindText(7, _tmpUsername)
          }
          val _tmpFavTeamId: Int? = _tmpUser.favTeamId
          if (_tmpFavTeamId == null) {
            statement.bindNull(8)
          } else {
            statement.bindLong(8, _tmpFavTeamId.toLong())
          }
          val _tmpCountryCode: Int? = _tmpUser.countryCode
          if (_tmpCountryCode == null) {
            statement.bindNull(9)
          } else {
            statement.bindLong(9, _tmpCountryCode.toLong())
          }
          val _tmpHasLeagueFriends: Boolean? = _tmpUser.hasLeagueFriends
          val _tmp_1: Int?
          if (_tmpHasLeagueFriends == null) {
            _tmp_1 = null
          } else {
            _tmp_1 = if (_tmpHasLeagueFriends) 1 else 0
          }
          if (_tmp_1 == null) {
            statement.bindNull(10)
          } else {
            statement.bindLong(10, _tmp_1.toLong())
          }
        } else {
          statement.bindNull(5)
          statement.bindNull(6)
          statement.bindNull(7)
          statement.bindNull(8)
          statement.bindNull(9)
          statement.bindNull(10)
        }
        val _tmpSeasonLeaderboard: SeasonLeaderboard? = entity.seasonLeaderboard
        if (_tmpSeasonLeaderboard != null) {
          statement.bindLong(11, _tmpSeasonLeaderboard.id.toLong())
          val _tmpPosition: Int? = _tmpSeasonLeaderboard.position
          if (_tmpPosition == null) {
            statement.bindNull(12)
          } else {
            statement.bindLong(12, _tmpPosition.toLong())
          }
          val _tmpPositionFormatted: String? = _tmpSeasonLeaderboard.positionFormatted
          if (_tmpPositionFormatted == null) {
            statement.bindNull(13)
          } else {
            statement.bindText(13, _tmpPositionFormatted)
          }
          val _tmpPoints: Int? = _tmpSeasonLeaderboard.points
          if (_tmpPoints == null) {
            statement.bindNull(14)
          } else {
            statement.bindLong(14, _tmpPoints.toLong())
          }
          val _tmpPointsFormatted: String? = _tmpSeasonLeaderboard.pointsFormatted
          if (_tmpPointsFormatted == null) {
            statement.bindNull(15)
          } else {
            statement.bindText(15, _tmpPointsFormatted)
          }
          statement.bindLong(16, _tmpSeasonLeaderboard.positionDifference.toLong())
          val _tmp_2: Int = if (_tmpSeasonLeaderboard.hasPlayed) 1 else 0
          statement.bindLong(17, _tmp_2.toLong())
          statement.bindText(18, _tmpSeasonLeaderboard.playingStatus)
          val _tmpCurrentUser: Boolean? = _tmpSeasonLeaderboard.currentUser
          val _tmp_3: Int?
          if (_tmpCurrentUser == null) {
            _tmp_3 = null
          } else {
            _tmp_3 = if (_tmpCurrentUser) 1 else 0
          }
          if (_tmp_3 == null) {
            statement.bindNull(19)
          } else {
            statement.bindLong(19, _tmp_3.toLong())
          }
        } else {
          statement.bindNull(11)
          statement.bindNull(12)
          statement.bindNull(13)
          statement.bindNull(14)
          statement.bindNull(15)
          statement.bindNull(16)
          statement.bindNull(17)
          statement.bindNull(18)
          statement.bindNull(19)
        }
        // Same doubled id as the standalone update, so the update half rewrites the row keyed by
        // entity.id and leaves its key as it was.
        statement.bindLong(20, entity.id.toLong())
      }
    })
  }

  /**
   * The when covers both constants with no else branch, so adding a constant to
   * NotificationsCardStatus stops this from compiling until its stored text is chosen.
   */
  private fun __NotificationsCardStatus_enumToString(_value: NotificationsCardStatus): String = when (_value) {
    NotificationsCardStatus.DEFAULT -> "DEFAULT"
    NotificationsCardStatus.DISMISSED -> "DISMISSED"
  }

  /**
   * Inverse of the function above. Matching is exact and case-sensitive, so "dismissed" or any
   * other text throws IllegalArgumentException and aborts the read that met it, whether
   * getSession's flow or getCurrent.
   */
  private fun __NotificationsCardStatus_stringToEnum(_value: String): NotificationsCardStatus = when (_value) {
    "DEFAULT" -> NotificationsCardStatus.DEFAULT
    "DISMISSED" -> NotificationsCardStatus.DISMISSED
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Inserts the session or, when its key already exists, overwrites every column with the new
   * values, all within one write transaction.
   */
  public override suspend fun upsert(session: Session) {
    // false marks the work as a write and true wraps it in a transaction, so the insert attempt
    // and the fallback update commit or roll back together.
    return performSuspending(__db, false, true) { _connection ->
      __upsertAdapterOfSession.upsert(_connection, session)
    }
  }

  /**
   * Returns the value produced by the insert adapter for this session. Because of OR IGNORE, a
   * conflicting session is not written and the existing row keeps its old values.
   */
  public override suspend fun insert(session: Session): Long = performSuspending(__db, false, true) { _connection ->
      val _result: Long = __insertAdapterOfSession.insertAndReturnId(_connection, session)
      _result
    }

  /**
   * Rewrites the stored row whose id equals session.id; the Unit return tells callers nothing
   * about whether any row matched.
   */
  public override suspend fun update(session: Session): Unit = performSuspending(__db, false, true) { _connection ->
      __updateAdapterOfSession.handle(_connection, session)
    }

  /**
   * Removes the row with session.id; the other fields of session need not match the stored row.
   */
  public override suspend fun delete(session: Session): Unit = performSuspending(__db, false, true) { _connection ->
      __deleteAdapterOfSession.handle(_connection, session)
    }

  /**
   * Inserts the sessions in list order within one transaction and returns the values the adapter
   * reports for them as a list; conflicting elements are skipped under OR IGNORE rather than
   * aborting the batch.
   */
  public override suspend fun insert(sessions: List<Session>): List<Long> = performSuspending(__db, false, true) { _connection ->
      val _result: List<Long> = __insertAdapterOfSession.insertAndReturnIdsList(_connection, sessions)
      _result
    }

  /**
   * Updates every session in one transaction; if any element raises a constraint error the
   * transaction rolls back, so earlier elements of the list are not left changed either.
   */
  public override suspend fun update(sessions: List<Session>): Unit = performSuspending(__db, false, true) { _connection ->
      __updateAdapterOfSession.handleMultiple(_connection, sessions)
    }

  /**
   * Upserts each element in list order within one transaction; a later element with the same id as
   * an earlier one updates the row again, so the last value in the list wins.
   */
  public override suspend fun upsert(sessions: List<Session>) {
    return performSuspending(__db, false, true) { _connection ->
      __upsertAdapterOfSession.upsert(_connection, sessions)
    }
  }

  /**
   * Observable form of getCurrent: it runs the query on collection and again whenever the session
   * table changes, including through this DAO's own writes, and emits null while the table is
   * empty.
   */
  public override fun getSession(): Flow<Session?> {
    // LIMIT 1 with no ORDER BY: the query returns at most one session, and when several rows exist
    // SQLite chooses which one comes back.
    val _sql: String = "SELECT * FROM session LIMIT 1"
    // arrayOf("session") names the tables watched for changes; a query reading further tables
    // would need them listed here, or changes there would not trigger a new emission. false runs
    // the query outside a transaction.
    return createFlow(__db, false, arrayOf("session")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The try/finally closes the prepared statement even when a column lookup, an enum
      // conversion or a constructor throws.
      try {
        // Columns are looked up by name because SELECT * promises no fixed order; a column missing
        // from the table makes getColumnIndexOrThrow fail before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfEndOfSeason: Int = getColumnIndexOrThrow(_stmt, "end_of_season")
        val _columnIndexOfCurrentMatchDayId: Int =
            getColumnIndexOrThrow(_stmt, "current_match_day_id")
        val _columnIndexOfNotificationsCardStatus: Int =
            getColumnIndexOrThrow(_stmt, "notifications_card_status")
        val _columnIndexOfId_1: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfRefId: Int = getColumnIndexOrThrow(_stmt, "user_ref_id")
        val _columnIndexOfUsername: Int = getColumnIndexOrThrow(_stmt, "user_username")
        val _columnIndexOfFavTeamId: Int = getColumnIndexOrThrow(_stmt, "user_fav_team_id")
        val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "user_country_code")
        val _columnIndexOfHasLeagueFriends: Int =
            getColumnIndexOrThrow(_stmt, "user_has_league_friends")
        val _columnIndexOfId_2: Int = getColumnIndexOrThrow(_stmt, "season_leaderboard_id")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "season_leaderboard_position")
        val _columnIndexOfPositionFormatted: Int =
            getColumnIndexOrThrow(_stmt, "season_leaderboard_position_formatted")
        val _columnIndexOfPoints: Int = getColumnIndexOrThrow(_stmt, "season_leaderboard_points")
        val _columnIndexOfPointsFormatted: Int =
            getColumnIndexOrThrow(_stmt, "season_leaderboard_points_formatted")
        val _columnIndexOfPositionDifference: Int =
            getColumnIndexOrThrow(_stmt, "season_leaderboard_position_difference")
        val _columnIndexOfHasPlayed: Int =
            getColumnIndexOrThrow(_stmt, "season_leaderboard_has_played")
        val _columnIndexOfPlayingStatus: Int =
            getColumnIndexOrThrow(_stmt, "season_leaderboard_playing_status")
        val _columnIndexOfCurrentUser: Int =
            getColumnIndexOrThrow(_stmt, "season_leaderboard_current_user")
        val _result: Session?
        if (_stmt.step()) {
          val _tmpId: Int
          // Stored integers come back as Long and are narrowed with toInt, which keeps only the
          // low 32 bits if a stored value lies outside Int range.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpEndOfSeason: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfEndOfSeason).toInt()
          // Any non-zero stored value reads as true, so a stored 2 would also give endOfSeason =
          // true; only 0 gives false.
          _tmpEndOfSeason = _tmp != 0
          val _tmpCurrentMatchDayId: Int
          _tmpCurrentMatchDayId = _stmt.getLong(_columnIndexOfCurrentMatchDayId).toInt()
          val _tmpNotificationsCardStatus: NotificationsCardStatus
          val _tmp_1: String
          // notifications_card_status is read as non-null text, and the conversion below throws
          // for anything other than the two constant names.
          _tmp_1 = _stmt.getText(_columnIndexOfNotificationsCardStatus)
          _tmpNotificationsCardStatus = __NotificationsCardStatus_stringToEnum(_tmp_1)
          // user is rebuilt as null only when all six user_ columns are NULL; when any of them
          // holds a value, a User is constructed from the six columns.
          val _tmpUser: User?
          if (_stmt.isNull(_columnIndexOfId_1) && _stmt.isNull(_columnIndexOfRefId) &&
              _stmt.isNull(_columnIndexOfUsername) && _stmt.isNull(_columnIndexOfFavTeamId) &&
              _stmt.isNull(_columnIndexOfCountryCode) &&
              _stmt.isNull(_columnIndexOfHasLeagueFriends)) {
            _tmpUser = null
          } else {
            val _tmpId_1: Int
            _tmpId_1 = _stmt.getLong(_columnIndexOfId_1).toInt()
            val _tmpRefId: String
            _tmpRefId = _stmt.getText(_columnIndexOfRefId)
            val _tmpUsername: String?
            if (_stmt.isNull(_columnIndexOfUsername)) {
              _tmpUsername = null
            } else {
              _tmpUsername = _stmt.getText(_columnIndexOfUsername)
            }
            val _tmpFavTeamId: Int?
            if (_stmt.isNull(_columnIndexOfFavTeamId)) {
              _tmpFavTeamId = null
            } else {
              _tmpFavTeamId = _stmt.getLong(_columnIndexOfFavTeamId).toInt()
            }
            val _tmpCountryCode: Int?
            if (_stmt.isNull(_columnIndexOfCountryCode)) {
              _tmpCountryCode = null
            } else {
              _tmpCountryCode = _stmt.getLong(_columnIndexOfCountryCode).toInt()
            }
            val _tmpHasLeagueFriends: Boolean?
            val _tmp_2: Int?
            if (_stmt.isNull(_columnIndexOfHasLeagueFriends)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _stmt.getLong(_columnIndexOfHasLeagueFriends).toInt()
            }
            // let keeps a NULL column as null and maps 0 to false and any other number to true.
            _tmpHasLeagueFriends = _tmp_2?.let { it != 0 }
            _tmpUser =
                User(_tmpId_1, _tmpRefId, _tmpUsername, _tmpFavTeamId, _tmpCountryCode,
                _tmpHasLeagueFriends)
          }
          // Same all-NULL rule as for user, applied to the nine season_leaderboard_ columns; any
          // one non-NULL column leads to a SeasonLeaderboard being built.
          val _tmpSeasonLeaderboard: SeasonLeaderboard?
          if (_stmt.isNull(_columnIndexOfId_2) && _stmt.isNull(_columnIndexOfPosition) &&
              _stmt.isNull(_columnIndexOfPositionFormatted) && _stmt.isNull(_columnIndexOfPoints) &&
              _stmt.isNull(_columnIndexOfPointsFormatted) &&
              _stmt.isNull(_columnIndexOfPositionDifference) &&
              _stmt.isNull(_columnIndexOfHasPlayed) && _stmt.isNull(_columnIndexOfPlayingStatus)
              && _stmt.isNull(_columnIndexOfCurrentUser)) {
            _tmpSeasonLeaderboard = null
          } else {
            val _tmpId_2: Int
            _tmpId_2 = _stmt.getLong(_columnIndexOfId_2).toInt()
            val _tmpPosition: Int?
            if (_stmt.isNull(_columnIndexOfPosition)) {
              _tmpPosition = null
            } else {
              _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
            }
            val _tmpPositionFormatted: String?
            if (_stmt.isNull(_columnIndexOfPositionFormatted)) {
              _tmpPositionFormatted = null
            } else {
              _tmpPositionFormatted = _stmt.getText(_columnIndexOfPositionFormatted)
            }
            val _tmpPoints: Int?
            if (_stmt.isNull(_columnIndexOfPoints)) {
              _tmpPoints = null
            } else {
              _tmpPoints = _stmt.getLong(_columnIndexOfPoints).toInt()
            }
            val _tmpPointsFormatted: String?
            if (_stmt.isNull(_columnIndexOfPointsFormatted)) {
              _tmpPointsFormatted = null
            } else {
              _tmpPointsFormatted = _stmt.getText(_columnIndexOfPointsFormatted)
            }
            val _tmpPositionDifference: Int
            _tmpPositionDifference = _stmt.getLong(_columnIndexOfPositionDifference).toInt()
            val _tmpHasPlayed: Boolean
            val _tmp_3: Int
            _tmp_3 = _stmt.getLong(_columnIndexOfHasPlayed).toInt()
            _tmpHasPlayed = _tmp_3 != 0
            val _tmpPlayingStatus: String
            _tmpPlayingStatus = _stmt.getText(_columnIndexOfPlayingStatus)
            val _tmpCurrentUser: Boolean?
            val _tmp_4: Int?
            if (_stmt.isNull(_columnIndexOfCurrentUser)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _stmt.getLong(_columnIndexOfCurrentUser).toInt()
            }
            _tmpCurrentUser = _tmp_4?.let { it != 0 }
            // Arguments are positional, so their order must match SeasonLeaderboard's constructor
            // parameters; swapping two same-typed parameters such as position and points in the
            // model would silently swap the values.
            _tmpSeasonLeaderboard =
                SeasonLeaderboard(_tmpId_2, _tmpPosition, _tmpPositionFormatted, _tmpPoints,
                _tmpPointsFormatted, _tmpPositionDifference, _tmpHasPlayed, _tmpPlayingStatus,
                _tmpCurrentUser)
          }
          // Session's constructor takes user and seasonLeaderboard before endOfSeason and
          // currentMatchDayId, unlike the column order; the arguments are positional, so
          // reordering the model's parameters requires this call to change too.
          _result =
              Session(_tmpId, _tmpUser, _tmpSeasonLeaderboard, _tmpEndOfSeason,
              _tmpCurrentMatchDayId, _tmpNotificationsCardStatus)
        } else {
          // An empty table gives null rather than an error, both here and in getCurrent.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * One-shot read of the same row that getSession watches, with identical column mapping; the two
   * copies of the mapping have to change together when a column is added or renamed.
   */
  public override suspend fun getCurrent(): Session? {
    val _sql: String = "SELECT * FROM session LIMIT 1"
    // true marks the work read-only and false skips a transaction, which a single SELECT of one
    // row does not need.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfEndOfSeason: Int = getColumnIndexOrThrow(_stmt, "end_of_season")
        val _columnIndexOfCurrentMatchDayId: Int =
            getColumnIndexOrThrow(_stmt, "current_match_day_id")
        val _columnIndexOfNotificationsCardStatus: Int =
            getColumnIndexOrThrow(_stmt, "notifications_card_status")
        val _columnIndexOfId_1: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfRefId: Int = getColumnIndexOrThrow(_stmt, "user_ref_id")
        val _columnIndexOfUsername: Int = getColumnIndexOrThrow(_stmt, "user_username")
        val _columnIndexOfFavTeamId: Int = getColumnIndexOrThrow(_stmt, "user_fav_team_id")
        val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "user_country_code")
        val _columnIndexOfHasLeagueFriends: Int =
            getColumnIndexOrThrow(_stmt, "user_has_league_friends")
        val _columnIndexOfId_2: Int = getColumnIndexOrThrow(_stmt, "season_leaderboard_id")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "season_leaderboard_position")
        val _columnIndexOfPositionFormatted: Int =
            getColumnIndexOrThrow(_stmt, "season_leaderboard_position_formatted")
        val _columnIndexOfPoints: Int = getColumnIndexOrThrow(_stmt, "season_leaderboard_points")
        val _columnIndexOfPointsFormatted: Int =
            getColumnIndexOrThrow(_stmt, "season_leaderboard_points_formatted")
        val _columnIndexOfPositionDifference: Int =
            getColumnIndexOrThrow(_stmt, "season_leaderboard_position_difference")
        val _columnIndexOfHasPlayed: Int =
            getColumnIndexOrThrow(_stmt, "season_leaderboard_has_played")
        val _columnIndexOfPlayingStatus: Int =
            getColumnIndexOrThrow(_stmt, "season_leaderboard_playing_status")
        val _columnIndexOfCurrentUser: Int =
            getColumnIndexOrThrow(_stmt, "season_leaderboard_current_user")
        val _result: Session?
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpEndOfSeason: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfEndOfSeason).toInt()
          _tmpEndOfSeason = _tmp != 0
          val _tmpCurrentMatchDayId: Int
          _tmpCurrentMatchDayId = _stmt.getLong(_columnIndexOfCurrentMatchDayId).toInt()
          val _tmpNotificationsCardStatus: NotificationsCardStatus
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfNotificationsCardStatus)
          _tmpNotificationsCardStatus = __NotificationsCardStatus_stringToEnum(_tmp_1)
          val _tmpUser: User?
          if (_stmt.isNull(_columnIndexOfId_1) && _stmt.isNull(_columnIndexOfRefId) &&
              _stmt.isNull(_columnIndexOfUsername) && _stmt.isNull(_columnIndexOfFavTeamId) &&
              _stmt.isNull(_columnIndexOfCountryCode) &&
              _stmt.isNull(_columnIndexOfHasLeagueFriends)) {
            _tmpUser = null
          } else {
            val _tmpId_1: Int
            _tmpId_1 = _stmt.getLong(_columnIndexOfId_1).toInt()
            val _tmpRefId: String
            _tmpRefId = _stmt.getText(_columnIndexOfRefId)
            val _tmpUsername: String?
            if (_stmt.isNull(_columnIndexOfUsername)) {
              _tmpUsername = null
            } else {
              _tmpUsername = _stmt.getText(_columnIndexOfUsername)
            }
            val _tmpFavTeamId: Int?
            if (_stmt.isNull(_columnIndexOfFavTeamId)) {
              _tmpFavTeamId = null
            } else {
              _tmpFavTeamId = _stmt.getLong(_columnIndexOfFavTeamId).toInt()
            }
            val _tmpCountryCode: Int?
            if (_stmt.isNull(_columnIndexOfCountryCode)) {
              _tmpCountryCode = null
            } else {
              _tmpCountryCode = _stmt.getLong(_columnIndexOfCountryCode).toInt()
            }
            val _tmpHasLeagueFriends: Boolean?
            val _tmp_2: Int?
            if (_stmt.isNull(_columnIndexOfHasLeagueFriends)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _stmt.getLong(_columnIndexOfHasLeagueFriends).toInt()
            }
            _tmpHasLeagueFriends = _tmp_2?.let { it != 0 }
            _tmpUser =
                User(_tmpId_1, _tmpRefId, _tmpUsername, _tmpFavTeamId, _tmpCountryCode,
                _tmpHasLeagueFriends)
          }
          val _tmpSeasonLeaderboard: SeasonLeaderboard?
          if (_stmt.isNull(_columnIndexOfId_2) && _stmt.isNull(_columnIndexOfPosition) &&
              _stmt.isNull(_columnIndexOfPositionFormatted) && _stmt.isNull(_columnIndexOfPoints) &&
              _stmt.isNull(_columnIndexOfPointsFormatted) &&
              _stmt.isNull(_columnIndexOfPositionDifference) &&
              _stmt.isNull(_columnIndexOfHasPlayed) && _stmt.isNull(_columnIndexOfPlayingStatus)
              && _stmt.isNull(_columnIndexOfCurrentUser)) {
            _tmpSeasonLeaderboard = null
          } else {
            val _tmpId_2: Int
            _tmpId_2 = _stmt.getLong(_columnIndexOfId_2).toInt()
            val _tmpPosition: Int?
            if (_stmt.isNull(_columnIndexOfPosition)) {
              _tmpPosition = null
            } else {
              _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
            }
            val _tmpPositionFormatted: String?
            if (_stmt.isNull(_columnIndexOfPositionFormatted)) {
              _tmpPositionFormatted = null
            } else {
              _tmpPositionFormatted = _stmt.getText(_columnIndexOfPositionFormatted)
            }
            val _tmpPoints: Int?
            if (_stmt.isNull(_columnIndexOfPoints)) {
              _tmpPoints = null
            } else {
              _tmpPoints = _stmt.getLong(_columnIndexOfPoints).toInt()
            }
            val _tmpPointsFormatted: String?
            if (_stmt.isNull(_columnIndexOfPointsFormatted)) {
              _tmpPointsFormatted = null
            } else {
              _tmpPointsFormatted = _stmt.getText(_columnIndexOfPointsFormatted)
            }
            val _tmpPositionDifference: Int
            _tmpPositionDifference = _stmt.getLong(_columnIndexOfPositionDifference).toInt()
            val _tmpHasPlayed: Boolean
            val _tmp_3: Int
            _tmp_3 = _stmt.getLong(_columnIndexOfHasPlayed).toInt()
            _tmpHasPlayed = _tmp_3 != 0
            val _tmpPlayingStatus: String
            _tmpPlayingStatus = _stmt.getText(_columnIndexOfPlayingStatus)
            val _tmpCurrentUser: Boolean?
            val _tmp_4: Int?
            if (_stmt.isNull(_columnIndexOfCurrentUser)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _stmt.getLong(_columnIndexOfCurrentUser).toInt()
            }
            _tmpCurrentUser = _tmp_4?.let { it != 0 }
            _tmpSeasonLeaderboard =
                SeasonLeaderboard(_tmpId_2, _tmpPosition, _tmpPositionFormatted, _tmpPoints,
                _tmpPointsFormatted, _tmpPositionDifference, _tmpHasPlayed, _tmpPlayingStatus,
                _tmpCurrentUser)
          }
          _result =
              Session(_tmpId, _tmpUser, _tmpSeasonLeaderboard, _tmpEndOfSeason,
              _tmpCurrentMatchDayId, _tmpNotificationsCardStatus)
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
   * Deletes every session row in one write transaction; active getSession collectors then re-query
   * and receive null.
   */
  public override suspend fun clear() {
    return performSuspending(__db, false, true) { _connection ->
      val _sql: String = "DELETE FROM session"
      // use closes the statement once step has run, including when step throws.
      _connection.prepare(_sql).use { _stmt ->
        _stmt.step()
      }
    }
  }

  public companion object {
    /**
     * Returns an empty list because the mappings above are done inline, booleans to 0/1 and the
     * enum to its name, without any type converter classes.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
