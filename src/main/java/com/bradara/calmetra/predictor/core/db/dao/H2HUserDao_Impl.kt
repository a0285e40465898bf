/*
 * Stores and reads head-to-head users in the h2h_user table through Room. Each H2HUser is
 * flattened into twenty columns: its own id, ref_id and two optional ids, nine sl_ columns for an
 * optional SeasonLeaderboard, and seven ud_ columns for a required UserData. The init block builds
 * four statement adapters: an insert that ignores conflicts, a delete by id, an update that aborts
 * on conflict, and an upsert that pairs a plain insert with an update. Every write adapter binds
 * through bindH2HUserColumns, so the column order is defined in one place. Writes run as
 * suspending transactions, and the two lookups return Flows that re-query whenever h2h_user
 * changes.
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
import com.bradara.calmetra.predictor.core.model.H2HUser
import com.bradara.calmetra.predictor.core.model.SeasonLeaderboard
import com.bradara.calmetra.predictor.core.model.UserData
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

@Suppress("ConvertArgumentToSet", "NAME_SHADOWING", "UNCHECKED_CAST", "SpreadOperator")
internal class H2HUserDao_Impl(
  __db: RoomDatabase,
) : H2HUserDao() {
  /**
   * Database that every statement runs against; init assigns it from the constructor parameter of
   * the same name.
   */
  private val __db: RoomDatabase

  private val __insertAdapterOfH2HUser: EntityInsertAdapter<H2HUser>

  private val __deleteAdapterOfH2HUser: EntityDeleteOrUpdateAdapter<H2HUser>

  private val __updateAdapterOfH2HUser: EntityDeleteOrUpdateAdapter<H2HUser>

  private val __upsertAdapterOfH2HUser: EntityUpsertAdapter<H2HUser>
  init {
    this.__db = __db
    // Skips conflicting rows, so inserting an H2HUser whose id is already stored leaves the old
    // row untouched and Room reports -1 as its row id.
    this.__insertAdapterOfH2HUser = object : EntityInsertAdapter<H2HUser>() {
      protected override fun createQuery(): String = "INSERT OR IGNORE INTO `h2h_user` (`id`,`ref_id`,`fav_team_id`,`country_code`,`sl_id`,`sl_position`,`sl_position_formatted`,`sl_points`,`sl_points_formatted`,`sl_position_difference`,`sl_has_played`,`sl_playing_status`,`sl_current_user`,`ud_id`,`ud_ref_id`,`ud_username`,`ud_level`,`ud_level_name`,`ud_level_color`,`ud_avatar_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: H2HUser) {
        // Binds parameters 1 to 20 in the same order as the column list in the query above.
        bindH2HUserColumns(statement, entity)
      }
    }
    this.__deleteAdapterOfH2HUser = object : EntityDeleteOrUpdateAdapter<H2HUser>() {
      protected override fun createQuery(): String = "DELETE FROM `h2h_user` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: H2HUser) {
        // Only the primary key picks the row, and the entity's other fields are ignored, so a
        // stale copy still deletes the stored row.
        statement.bindLong(1, entity.id.toLong())
      }
    }
    this.__updateAdapterOfH2HUser = object : EntityDeleteOrUpdateAdapter<H2HUser>() {
      // OR ABORT makes a constraint violation throw and undo this statement. An id with no stored
      // row changes nothing and raises no error.
      protected override fun createQuery(): String = "UPDATE OR ABORT `h2h_user` SET `id` = ?,`ref_id` = ?,`fav_team_id` = ?,`country_code` = ?,`sl_id` = ?,`sl_position` = ?,`sl_position_formatted` = ?,`sl_points` = ?,`sl_points_formatted` = ?,`sl_position_difference` = ?,`sl_has_played` = ?,`sl_playing_status` = ?,`sl_current_user` = ?,`ud_id` = ?,`ud_ref_id` = ?,`ud_username` = ?,`ud_level` = ?,`ud_level_name` = ?,`ud_level_color` = ?,`ud_avatar_url` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: H2HUser) {
        bindH2HUserColumns(statement, entity)
        // Parameter 21 fills the WHERE id. Parameter 1 receives the same id, so the update never
        // moves a row to a new key.
        statement.bindLong(21, entity.id.toLong())
      }
    }
    // Room's upsert runs the plain insert first and, on a unique-key conflict, runs the update for
    // that entity instead. The insert here has no OR IGNORE, because a silent skip would hide the
    // conflict that the fallback depends on.
    this.__upsertAdapterOfH2HUser = EntityUpsertAdapter<H2HUser>(object : EntityInsertAdapter<H2HUser>() {
      protected override fun createQuery(): String = "INSERT INTO `h2h_user` (`id`,`ref_id`,`fav_team_id`,`country_code`,`sl_id`,`sl_position`,`sl_position_formatted`,`sl_points`,`sl_points_formatted`,`sl_position_difference`,`sl_has_played`,`sl_playing_status`,`sl_current_user`,`ud_id`,`ud_ref_id`,`ud_username`,`ud_level`,`ud_level_name`,`ud_level_color`,`ud_avatar_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: H2HUser) {
        bindH2HUserColumns(statement, entity)
      }
    }, object : EntityDeleteOrUpdateAdapter<H2HUser>() {
      protected override fun createQuery(): String = "UPDATE `h2h_user` SET `id` = ?,`ref_id` = ?,`fav_team_id` = ?,`country_code` = ?,`sl_id` = ?,`sl_position` = ?,`sl_position_formatted` = ?,`sl_points` = ?,`sl_points_formatted` = ?,`sl_position_difference` = ?,`sl_has_played` = ?,`sl_playing_status` = ?,`sl_current_user` = ?,`ud_id` = ?,`ud_ref_id` = ?,`ud_username` = ?,`ud_level` = ?,`ud_level_name` = ?,`ud_level_color` = ?,`ud_avatar_url` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: H2HUser) {
        bindH2HUserColumns(statement, entity)
        statement.bindLong(21, entity.id.toLong())
      }
    })
  }

  /**
   * Removes every h2h_user row, after which collectors of getOpponent and getSelf receive null.
   */
  public override suspend fun clear() {
    // The flags are read-only false and in-transaction true, so the delete runs in a write
    // transaction.
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM h2h_user")
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns a Flow that runs the query on collection and again after each write to h2h_user. It
   * emits the row with this primary key, or null when there is none; for example, after clear the
   * next emission is null.
   */
  public override fun getOpponent(id: Int): Flow<H2HUser?> = createFlow(__db, false, arrayOf("h2h_user")) { _connection ->
    val _sql: String = "SELECT * FROM h2h_user where id = ? LIMIT 1"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, id.toLong())
      // Columns are looked up by name, so decoding does not depend on the SELECT * column order,
      // and a missing column throws instead of reading the wrong value.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfRefId: Int = getColumnIndexOrThrow(_stmt, "ref_id")
      val _columnIndexOfFavTeamId: Int = getColumnIndexOrThrow(_stmt, "fav_team_id")
      val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "country_code")
      val _columnIndexOfSlId: Int = getColumnIndexOrThrow(_stmt, "sl_id")
      val _columnIndexOfSlPosition: Int = getColumnIndexOrThrow(_stmt, "sl_position")
      val _columnIndexOfSlPositionFormatted: Int = getColumnIndexOrThrow(_stmt, "sl_position_formatted")
      val _columnIndexOfSlPoints: Int = getColumnIndexOrThrow(_stmt, "sl_points")
      val _columnIndexOfSlPointsFormatted: Int = getColumnIndexOrThrow(_stmt, "sl_points_formatted")
      val _columnIndexOfSlPositionDifference: Int = getColumnIndexOrThrow(_stmt, "sl_position_difference")
      val _columnIndexOfSlHasPlayed: Int = getColumnIndexOrThrow(_stmt, "sl_has_played")
      val _columnIndexOfSlPlayingStatus: Int = getColumnIndexOrThrow(_stmt, "sl_playing_status")
      val _columnIndexOfSlCurrentUser: Int = getColumnIndexOrThrow(_stmt, "sl_current_user")
      val _columnIndexOfUdId: Int = getColumnIndexOrThrow(_stmt, "ud_id")
      val _columnIndexOfUdRefId: Int = getColumnIndexOrThrow(_stmt, "ud_ref_id")
      val _columnIndexOfUdUsername: Int = getColumnIndexOrThrow(_stmt, "ud_username")
      val _columnIndexOfUdLevel: Int = getColumnIndexOrThrow(_stmt, "ud_level")
      val _columnIndexOfUdLevelName: Int = getColumnIndexOrThrow(_stmt, "ud_level_name")
      val _columnIndexOfUdLevelColor: Int = getColumnIndexOrThrow(_stmt, "ud_level_color")
      val _columnIndexOfUdAvatarUrl: Int = getColumnIndexOrThrow(_stmt, "ud_avatar_url")
      // At most one row is read because of LIMIT 1. If step returns false there is no match, and
      // the result is null.
      val _result: H2HUser?
      if (_stmt.step()) {
        val _tmpId: Int
        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
        val _tmpRefId: String
        _tmpRefId = _stmt.getText(_columnIndexOfRefId)
        // Nullable integer columns are checked with isNull first, so a SQL NULL becomes Kotlin
        // null instead of a number.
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
        val _tmpSeasonLeaderboard: SeasonLeaderboard?
        // The embedded leaderboard is absent only when all of its columns are null
        if (_stmt.isNull(_columnIndexOfSlId) && _stmt.isNull(_columnIndexOfSlPosition) && _stmt.isNull(_columnIndexOfSlPositionFormatted) && _stmt.isNull(_columnIndexOfSlPoints) && _stmt.isNull(_columnIndexOfSlPointsFormatted) && _stmt.isNull(_columnIndexOfSlPositionDifference) && _stmt.isNull(_columnIndexOfSlHasPlayed) && _stmt.isNull(_columnIndexOfSlPlayingStatus) && _stmt.isNull(_columnIndexOfSlCurrentUser)) {
          _tmpSeasonLeaderboard = null
        } else {
          // Once any sl_ column is set, the id, difference, played flag and status are read
          // without a null check, because SeasonLeaderboard takes them as non-null.
          val _tmpId_1: Int
          _tmpId_1 = _stmt.getLong(_columnIndexOfSlId).toInt()
          val _tmpPosition: Int?
          if (_stmt.isNull(_columnIndexOfSlPosition)) {
            _tmpPosition = null
          } else {
            _tmpPosition = _stmt.getLong(_columnIndexOfSlPosition).toInt()
          }
          val _tmpPositionFormatted: String?
          if (_stmt.isNull(_columnIndexOfSlPositionFormatted)) {
            _tmpPositionFormatted = null
          } else {
            _tmpPositionFormatted = _stmt.getText(_columnIndexOfSlPositionFormatted)
          }
          val _tmpPoints: Int?
          if (_stmt.isNull(_columnIndexOfSlPoints)) {
            _tmpPoints = null
          } else {
            _tmpPoints = _stmt.getLong(_columnIndexOfSlPoints).toInt()
          }
          val _tmpPointsFormatted: String?
          if (_stmt.isNull(_columnIndexOfSlPointsFormatted)) {
            _tmpPointsFormatted = null
          } else {
            _tmpPointsFormatted = _stmt.getText(_columnIndexOfSlPointsFormatted)
          }
          val _tmpPositionDifference: Int
          _tmpPositionDifference = _stmt.getLong(_columnIndexOfSlPositionDifference).toInt()
          val _tmpHasPlayed: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfSlHasPlayed).toInt()
          // Booleans are stored as integers, and any nonzero value reads as true: 1 or 2 gives
          // true, 0 gives false.
          _tmpHasPlayed = _tmp != 0
          val _tmpPlayingStatus: String
          _tmpPlayingStatus = _stmt.getText(_columnIndexOfSlPlayingStatus)
          val _tmpCurrentUser: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfSlCurrentUser)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfSlCurrentUser).toInt()
          }
          // currentUser keeps three states: NULL stays null, 0 becomes false, and any other number
          // becomes true.
          _tmpCurrentUser = if (_tmp_1 == null) null else _tmp_1 != 0
          _tmpSeasonLeaderboard = SeasonLeaderboard(_tmpId_1, _tmpPosition, _tmpPositionFormatted, _tmpPoints, _tmpPointsFormatted, _tmpPositionDifference, _tmpHasPlayed, _tmpPlayingStatus, _tmpCurrentUser)
        }
        // UserData is always built, unlike the leaderboard, because H2HUser holds it as non-null.
        val _tmpUserData: UserData
        val _tmpId_2: Int
        _tmpId_2 = _stmt.getLong(_columnIndexOfUdId).toInt()
        val _tmpRefId_1: String?
        if (_stmt.isNull(_columnIndexOfUdRefId)) {
          _tmpRefId_1 = null
        } else {
          _tmpRefId_1 = _stmt.getText(_columnIndexOfUdRefId)
        }
        val _tmpUsername: String?
        if (_stmt.isNull(_columnIndexOfUdUsername)) {
          _tmpUsername = null
        } else {
          _tmpUsername = _stmt.getText(_columnIndexOfUdUsername)
        }
        val _tmpLevel: String
        _tmpLevel = _stmt.getText(_columnIndexOfUdLevel)
        val _tmpLevelName: String
        _tmpLevelName = _stmt.getText(_columnIndexOfUdLevelName)
        val _tmpLevelColor: String
        _tmpLevelColor = _stmt.getText(_columnIndexOfUdLevelColor)
        val _tmpAvatarUrl: String?
        if (_stmt.isNull(_columnIndexOfUdAvatarUrl)) {
          _tmpAvatarUrl = null
        } else {
          _tmpAvatarUrl = _stmt.getText(_columnIndexOfUdAvatarUrl)
        }
        _tmpUserData = UserData(_tmpId_2, _tmpRefId_1, _tmpUsername, _tmpLevel, _tmpLevelName, _tmpLevelColor, _tmpAvatarUrl)
        _result = H2HUser(_tmpId, _tmpRefId, _tmpFavTeamId, _tmpCountryCode, _tmpSeasonLeaderboard, _tmpUserData)
      } else {
        _result = null
      }
      _result
    } finally {
      // The statement is closed in finally, so each run releases it, including a run that throws
      // while decoding.
      _stmt.close()
    }
  }

  /**
   * Decodes the same way as getOpponent but matches the text ref_id instead of the numeric id.
   * There is no ORDER BY, so if several rows share a ref_id, SQLite decides which one LIMIT 1
   * returns.
   */
  public override fun getSelf(id: String): Flow<H2HUser?> = createFlow(__db, false, arrayOf("h2h_user")) { _connection ->
    val _sql: String = "SELECT * FROM h2h_user where ref_id = ? LIMIT 1"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, id)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfRefId: Int = getColumnIndexOrThrow(_stmt, "ref_id")
      val _columnIndexOfFavTeamId: Int = getColumnIndexOrThrow(_stmt, "fav_team_id")
      val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "country_code")
      val _columnIndexOfSlId: Int = getColumnIndexOrThrow(_stmt, "sl_id")
      val _columnIndexOfSlPosition: Int = getColumnIndexOrThrow(_stmt, "sl_position")
      val _columnIndexOfSlPositionFormatted: Int = getColumnIndexOrThrow(_stmt, "sl_position_formatted")
      val _columnIndexOfSlPoints: Int = getColumnIndexOrThrow(_stmt, "sl_points")
      val _columnIndexOfSlPointsFormatted: Int = getColumnIndexOrThrow(_stmt, "sl_points_formatted")
      val _columnIndexOfSlPositionDifference: Int = getColumnIndexOrThrow(_stmt, "sl_position_difference")
      val _columnIndexOfSlHasPlayed: Int = getColumnIndexOrThrow(_stmt, "sl_has_played")
      val _columnIndexOfSlPlayingStatus: Int = getColumnIndexOrThrow(_stmt, "sl_playing_status")
      val _columnIndexOfSlCurrentUser: Int = getColumnIndexOrThrow(_stmt, "sl_current_user")
      val _columnIndexOfUdId: Int = getColumnIndexOrThrow(_stmt, "ud_id")
      val _columnIndexOfUdRefId: Int = getColumnIndexOrThrow(_stmt, "ud_ref_id")
      val _columnIndexOfUdUsername: Int = getColumnIndexOrThrow(_stmt, "ud_username")
      val _columnIndexOfUdLevel: Int = getColumnIndexOrThrow(_stmt, "ud_level")
      val _columnIndexOfUdLevelName: Int = getColumnIndexOrThrow(_stmt, "ud_level_name")
      val _columnIndexOfUdLevelColor: Int = getColumnIndexOrThrow(_stmt, "ud_level_color")
      val _columnIndexOfUdAvatarUrl: Int = getColumnIndexOrThrow(_stmt, "ud_avatar_url")
      // Null while no row has this ref_id, so a collector sees null until a matching row is
      // written.
      val _result: H2HUser?
      if (_stmt.step()) {
        val _tmpId: Int
        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
        val _tmpRefId: String
        _tmpRefId = _stmt.getText(_columnIndexOfRefId)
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
        // The leaderboard and UserData decoding mirrors getOpponent, so a change to either column
        // set must be made in both readers and in bindH2HUserColumns.
        val _tmpSeasonLeaderboard: SeasonLeaderboard?
        // The embedded leaderboard is absent only when all of its columns are null
        if (_stmt.isNull(_columnIndexOfSlId) && _stmt.isNull(_columnIndexOfSlPosition) && _stmt.isNull(_columnIndexOfSlPositionFormatted) && _stmt.isNull(_columnIndexOfSlPoints) && _stmt.isNull(_columnIndexOfSlPointsFormatted) && _stmt.isNull(_columnIndexOfSlPositionDifference) && _stmt.isNull(_columnIndexOfSlHasPlayed) && _stmt.isNull(_columnIndexOfSlPlayingStatus) && _stmt.isNull(_columnIndexOfSlCurrentUser)) {
          _tmpSeasonLeaderboard = null
        } else {
          val _tmpId_1: Int
          _tmpId_1 = _stmt.getLong(_columnIndexOfSlId).toInt()
          val _tmpPosition: Int?
          if (_stmt.isNull(_columnIndexOfSlPosition)) {
            _tmpPosition = null
          } else {
            _tmpPosition = _stmt.getLong(_columnIndexOfSlPosition).toInt()
          }
          val _tmpPositionFormatted: String?
          if (_stmt.isNull(_columnIndexOfSlPositionFormatted)) {
            _tmpPositionFormatted = null
          } else {
            _tmpPositionFormatted = _stmt.getText(_columnIndexOfSlPositionFormatted)
          }
          val _tmpPoints: Int?
          if (_stmt.isNull(_columnIndexOfSlPoints)) {
            _tmpPoints = null
          } else {
            _tmpPoints = _stmt.getLong(_columnIndexOfSlPoints).toInt()
          }
          val _tmpPointsFormatted: String?
          if (_stmt.isNull(_columnIndexOfSlPointsFormatted)) {
            _tmpPointsFormatted = null
          } else {
            _tmpPointsFormatted = _stmt.getText(_columnIndexOfSlPointsFormatted)
          }
          val _tmpPositionDifference: Int
          _tmpPositionDifference = _stmt.getLong(_columnIndexOfSlPositionDifference).toInt()
          val _tmpHasPlayed: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfSlHasPlayed).toInt()
          _tmpHasPlayed = _tmp != 0
          val _tmpPlayingStatus: String
          _tmpPlayingStatus = _stmt.getText(_columnIndexOfSlPlayingStatus)
          val _tmpCurrentUser: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfSlCurrentUser)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfSlCurrentUser).toInt()
          }
          _tmpCurrentUser = if (_tmp_1 == null) null else _tmp_1 != 0
          _tmpSeasonLeaderboard = SeasonLeaderboard(_tmpId_1, _tmpPosition, _tmpPositionFormatted, _tmpPoints, _tmpPointsFormatted, _tmpPositionDifference, _tmpHasPlayed, _tmpPlayingStatus, _tmpCurrentUser)
        }
        val _tmpUserData: UserData
        val _tmpId_2: Int
        _tmpId_2 = _stmt.getLong(_columnIndexOfUdId).toInt()
        val _tmpRefId_1: String?
        if (_stmt.isNull(_columnIndexOfUdRefId)) {
          _tmpRefId_1 = null
        } else {
          _tmpRefId_1 = _stmt.getText(_columnIndexOfUdRefId)
        }
        val _tmpUsername: String?
        if (_stmt.isNull(_columnIndexOfUdUsername)) {
          _tmpUsername = null
        } else {
          _tmpUsername = _stmt.getText(_columnIndexOfUdUsername)
        }
        val _tmpLevel: String
        _tmpLevel = _stmt.getText(_columnIndexOfUdLevel)
        val _tmpLevelName: String
        _tmpLevelName = _stmt.getText(_columnIndexOfUdLevelName)
        val _tmpLevelColor: String
        _tmpLevelColor = _stmt.getText(_columnIndexOfUdLevelColor)
        val _tmpAvatarUrl: String?
        if (_stmt.isNull(_columnIndexOfUdAvatarUrl)) {
          _tmpAvatarUrl = null
        } else {
          _tmpAvatarUrl = _stmt.getText(_columnIndexOfUdAvatarUrl)
        }
        _tmpUserData = UserData(_tmpId_2, _tmpRefId_1, _tmpUsername, _tmpLevel, _tmpLevelName, _tmpLevelColor, _tmpAvatarUrl)
        _result = H2HUser(_tmpId, _tmpRefId, _tmpFavTeamId, _tmpCountryCode, _tmpSeasonLeaderboard, _tmpUserData)
      } else {
        _result = null
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Deletes by id alone in its own transaction, and deleting a user that is not stored changes
   * nothing.
   */
  public override suspend fun delete(user: H2HUser): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfH2HUser.handle(_connection, user)
  }

  /**
   * Returns one id per input entity, in list order, with -1 for each ignored duplicate, so callers
   * can tell which rows were new. The whole list goes in one transaction, so a failure on any
   * entity stores none of them.
   */
  public override suspend fun insert(list: List<H2HUser>): List<Long> = performSuspending(__db, false, true) { _connection ->
    val _result: List<Long> = __insertAdapterOfH2HUser.insertAndReturnIdsList(_connection, list)
    _result
  }

  /**
   * Rewrites the row with the matching id. The affected-row count is discarded, so callers cannot
   * tell whether a row was found.
   */
  public override suspend fun update(user: H2HUser): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfH2HUser.handle(_connection, user)
  }

  /**
   * Writes the user whether or not its id is already stored: a new id is inserted, and an existing
   * row is fully replaced column by column.
   */
  public override suspend fun upsert(user: H2HUser): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfH2HUser.upsert(_connection, user)
  }

  /**
   * Returns the new row id, or -1 when the id already existed and the insert was ignored.
   */
  public override suspend fun insert(user: H2HUser): Long = performSuspending(__db, false, true) { _connection ->
    val _result: Long = __insertAdapterOfH2HUser.insertAndReturnId(_connection, user)
    _result
  }

  /**
   * Updates each entity in turn inside one transaction, so an abort on any entity throws and rolls
   * back the updates made before it.
   */
  public override suspend fun update(list: List<H2HUser>): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfH2HUser.handleMultiple(_connection, list)
  }

  /**
   * Each entity gets the insert-then-update treatment independently, all within a single
   * transaction.
   */
  public override suspend fun upsert(list: List<H2HUser>): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfH2HUser.upsert(_connection, list)
  }

  /**
   * Fills parameters 1 to 20 for the insert, update and upsert statements. Their column lists must
   * keep this exact order, or values land in the wrong columns.
   */
  private fun bindH2HUserColumns(statement: SQLiteStatement, entity: H2HUser) {
    // Scratch value for the hasPlayed flag, converted to 1 or 0 before binding.
    var _tmp: Int
    statement.bindLong(1, entity.id.toLong())
    statement.bindText(2, entity.refId)
    val _tmpFavTeamId: Int? = entity.favTeamId
    if (_tmpFavTeamId == null) {
      statement.bindNull(3)
    } else {
      statement.bindLong(3, _tmpFavTeamId.toLong())
    }
    val _tmpCountryCode: Int? = entity.countryCode
    if (_tmpCountryCode == null) {
      statement.bindNull(4)
    } else {
      statement.bindLong(4, _tmpCountryCode.toLong())
    }
    // An absent leaderboard is written as NULL in all nine sl_ columns, which is the pattern the
    // readers turn back into null. A present one always writes a non-null sl_id, so it is never
    // read back as absent, even when its nullable fields are all null.
    val _tmpSeasonLeaderboard: SeasonLeaderboard? = entity.seasonLeaderboard
    if (_tmpSeasonLeaderboard != null) {
      statement.bindLong(5, _tmpSeasonLeaderboard.id.toLong())
      val _tmpPosition: Int? = _tmpSeasonLeaderboard.position
      if (_tmpPosition == null) {
        statement.bindNull(6)
      } else {
        statement.bindLong(6, _tmpPosition.toLong())
      }
      val _tmpPositionFormatted: String? = _tmpSeasonLeaderboard.positionFormatted
      if (_tmpPositionFormatted == null) {
        statement.bindNull(7)
      } else {
        statement.bindText(7, _tmpPositionFormatted)
      }
      val _tmpPoints: Int? = _tmpSeasonLeaderboard.points
      if (_tmpPoints == null) {
        statement.bindNull(8)
      } else {
        statement.bindLong(8, _tmpPoints.toLong())
      }
      val _tmpPointsFormatted: String? = _tmpSeasonLeaderboard.pointsFormatted
      if (_tmpPointsFormatted == null) {
        statement.bindNull(9)
      } else {
        statement.bindText(9, _tmpPointsFormatted)
      }
      statement.bindLong(10, _tmpSeasonLeaderboard.positionDifference.toLong())
      // true is written as 1 and false as 0, matching the nonzero test on read.
      _tmp = if (_tmpSeasonLeaderboard.hasPlayed) 1 else 0
      statement.bindLong(11, _tmp.toLong())
      statement.bindText(12, _tmpSeasonLeaderboard.playingStatus)
      val _tmpCurrentUser: Boolean? = _tmpSeasonLeaderboard.currentUser
      // Maps null to NULL, true to 1 and false to 0, so the read side can restore all three
      // states.
      val _tmp_1: Int? = if (_tmpCurrentUser == null) null else if (_tmpCurrentUser) 1 else 0
      if (_tmp_1 == null) {
        statement.bindNull(13)
      } else {
        statement.bindLong(13, _tmp_1.toLong())
      }
    } else {
      statement.bindNull(5)
      statement.bindNull(6)
      statement.bindNull(7)
      statement.bindNull(8)
      statement.bindNull(9)
      statement.bindNull(10)
      statement.bindNull(11)
      statement.bindNull(12)
      statement.bindNull(13)
    }
    // The ghUserData property fills the ud_ columns, and the readers rebuild it from them as the
    // last constructor argument.
    val _tmpGhUserData: UserData = entity.ghUserData
    // UserData is never null here, so columns 14 to 20 have no all-null branch like the
    // leaderboard does.
    statement.bindLong(14, _tmpGhUserData.id.toLong())
    val _tmpRefId: String? = _tmpGhUserData.refId
    if (_tmpRefId == null) {
      statement.bindNull(15)
    } else {
      statement.bindText(15, _tmpRefId)
    }
    val _tmpUsername: String? = _tmpGhUserData.username
    if (_tmpUsername == null) {
      statement.bindNull(16)
    } else {
      statement.bindText(16, _tmpUsername)
    }
    statement.bindText(17, _tmpGhUserData.level)
    statement.bindText(18, _tmpGhUserData.levelName)
    statement.bindText(19, _tmpGhUserData.levelColor)
    val _tmpAvatarUrl: String? = _tmpGhUserData.avatarUrl
    if (_tmpAvatarUrl == null) {
      statement.bindNull(20)
    } else {
      statement.bindText(20, _tmpAvatarUrl)
    }
  }

  public companion object {
    /**
     * No type converters are needed because every column is bound directly as an integer or as
     * text.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
