/*
 * Implements PredictionDao on top of a Room database. Write methods run the SQL of the entity
 * adapters built in init, or short DELETE statements, each inside a write transaction through
 * performSuspending. getOtherPredictionWithJoker reads at most one row directly.
 * getUserPredictions returns a Flow that rebuilds its list whenever teams, players,
 * prediction_data or predictions change. That list is built in layers: predictions first, then
 * their prediction_data rows in one batched IN query, then the teams and players those rows point
 * to. Each layer fills a LongSparseArray keyed by id, which the layer above then reads back. Text
 * enum columns become enums through the private converter functions.
 */
package com.bradara.calmetra.predictor.core.db.dao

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
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.bradara.calmetra.predictor.core.model.Image
import com.bradara.calmetra.predictor.core.model.Player
import com.bradara.calmetra.predictor.core.model.PredictedData
import com.bradara.calmetra.predictor.core.model.Prediction
import com.bradara.calmetra.predictor.core.model.PredictionData
import com.bradara.calmetra.predictor.core.model.PredictionDataFull
import com.bradara.calmetra.predictor.core.model.PredictionType
import com.bradara.calmetra.predictor.core.model.PredictionWithData
import com.bradara.calmetra.predictor.core.model.Team
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class PredictionDao_Impl(
  __db: RoomDatabase,
) : PredictionDao() {
  /**
   * Database that every query and transaction goes through; the adapters below run against the
   * connections it hands out.
   */
  private val __db: RoomDatabase

  /**
   * Adds rows with INSERT OR IGNORE, so inserting a prediction whose id already exists leaves the
   * stored row unchanged and raises no error.
   */
  private val __insertAdapterOfPrediction: EntityInsertAdapter<Prediction>

  private val __deleteAdapterOfPrediction: EntityDeleteOrUpdateAdapter<Prediction>

  /**
   * Updates by id with UPDATE OR ABORT; a prediction whose id has no row changes nothing.
   */
  private val __updateAdapterOfPrediction: EntityDeleteOrUpdateAdapter<Prediction>

  /**
   * Tries a plain insert first and falls back to the update adapter when the id already exists, so
   * either way the row ends up holding the passed values.
   */
  private val __upsertAdapterOfPrediction: EntityUpsertAdapter<Prediction>
  init {
    this.__db = __db
    this.__insertAdapterOfPrediction = PredictionInsertAdapter()
    this.__deleteAdapterOfPrediction = PredictionDeleteAdapter()
    this.__updateAdapterOfPrediction = PredictionUpdateAdapter()
    this.__upsertAdapterOfPrediction = EntityUpsertAdapter<Prediction>(PredictionUpsertInsertAdapter()
        , PredictionUpsertUpdateAdapter())
  }

  /**
   * The second argument false means not read-only and the third true means the work runs in a
   * transaction; the other write methods use the same pair.
   */
  public override suspend fun insert(prediction: Prediction): Long = performSuspending(__db, false, true) {
        _connection ->
    val _result: Long = __insertAdapterOfPrediction.insertAndReturnId(_connection, prediction)
    _result
  }

  /**
   * All rows go in one transaction, so an exception partway rolls back the rows already inserted;
   * the returned ids follow the order of the list.
   */
  public override suspend fun insert(predictions: List<Prediction>): List<Long> =
      performSuspending(__db, false, true) { _connection ->
    val _result: List<Long> = __insertAdapterOfPrediction.insertAndReturnIdsList(_connection,
        predictions)
    _result
  }

  /**
   * Matches on id alone; the other fields of the passed prediction play no part, and an id with no
   * row deletes nothing.
   */
  public override suspend fun delete(prediction: Prediction): Unit = performSuspending(__db, false, true)
      { _connection ->
    __deleteAdapterOfPrediction.handle(_connection, prediction)
  }

  public override suspend fun update(prediction: Prediction): Unit = performSuspending(__db, false, true)
      { _connection ->
    __updateAdapterOfPrediction.handle(_connection, prediction)
  }

  /**
   * Each prediction is updated by its own id within one transaction, so an abort on any of them
   * undoes the whole list.
   */
  public override suspend fun update(predictions: List<Prediction>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfPrediction.handleMultiple(_connection, predictions)
  }

  public override suspend fun upsert(prediction: Prediction): Unit = performSuspending(__db, false, true)
      { _connection ->
    __upsertAdapterOfPrediction.upsert(_connection, prediction)
  }

  /**
   * Upserts every item in list order in one transaction; the list may mix new and existing ids.
   */
  public override suspend fun upsert(predictions: List<Prediction>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfPrediction.upsert(_connection, predictions)
  }

  /**
   * Removes all prediction rows for all users and matches, with no filter.
   */
  public override suspend fun clear(): Unit = performSuspending(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM predictions")
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Keeps one prediction for a user and match and drops the rest. For example, matchId 5,
   * predictionId 12, userId 3 deletes the row with id 13 for that match and user, keeps id 12, and
   * leaves other users' rows alone.
   */
  public override suspend fun deleteForMatch(
    matchId: Int,
    predictionId: Int,
    userId: Int,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM predictions WHERE match_id = ? AND id != ? AND user_id = ?")
    try {
      // Parameter indexes start at 1 and follow the order of the ? marks in the SQL.
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, matchId.toLong())
      _argIndex = 2
      _stmt.bindLong(_argIndex, predictionId.toLong())
      _argIndex = 3
      _stmt.bindLong(_argIndex, userId.toLong())
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Finds a prediction with the joker set on a different match of the same match day, through a
   * join with matches. LIMIT 1 returns at most one row even when several qualify, and with no
   * ORDER BY the choice among them is unspecified.
   */
  public override suspend fun getOtherPredictionWithJoker(matchId: Int,
      matchDayId: Int?): Prediction? = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "select p.* FROM predictions p INNER JOIN matches m ON m.id = p.match_id WHERE p.joker = 1 AND p.match_id != ? AND m.match_day_id = ? LIMIT 1"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, matchId.toLong())
      _argIndex = 2
      // A null matchDayId binds SQL NULL. m.match_day_id = NULL is never true, so in that case no
      // row matches and the method returns null.
      if (matchDayId == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, matchDayId.toLong())
      }
      // Positions are looked up by name because p.* leaves the column order to the table
      // definition; a missing column throws.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfJoker: Int = getColumnIndexOrThrow(_stmt, "joker")
      val _columnIndexOfPoints: Int = getColumnIndexOrThrow(_stmt, "points")
      val _columnIndexOfLivePoints: Int = getColumnIndexOrThrow(_stmt, "live_points")
      val _columnIndexOfHasPerfectScore: Int = getColumnIndexOrThrow(_stmt, "has_perfect_score")
      val _columnIndexOfHasPerfectScoreAndBonus: Int = getColumnIndexOrThrow(_stmt,
          "has_perfect_score_and_bonus")
      val _columnIndexOfMatchId: Int = getColumnIndexOrThrow(_stmt, "match_id")
      val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
      val _result: Prediction?
      if (_stmt.step()) {
        val _tmpId: Int
        // Values are read as Long and narrowed with toInt, which keeps only the low 32 bits.
        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
        val _tmpJoker: Boolean
        // Booleans are stored as integers, and any nonzero value reads as true.
        _tmpJoker = _stmt.getLong(_columnIndexOfJoker).toInt() != 0
        val _tmpPoints: Int
        _tmpPoints = _stmt.getLong(_columnIndexOfPoints).toInt()
        val _tmpLivePoints: Int
        _tmpLivePoints = _stmt.getLong(_columnIndexOfLivePoints).toInt()
        val _tmpHasPerfectScore: Boolean
        _tmpHasPerfectScore = _stmt.getLong(_columnIndexOfHasPerfectScore).toInt() != 0
        val _tmpHasPerfectScoreAndBonus: Boolean
        _tmpHasPerfectScoreAndBonus = _stmt.getLong(_columnIndexOfHasPerfectScoreAndBonus).toInt() !=
            0
        // matchId and userId are not constructor arguments, so they are assigned on the object
        // after it is built.
        _result =
            Prediction(_tmpId,_tmpJoker,_tmpPoints,_tmpLivePoints,_tmpHasPerfectScore,_tmpHasPerfectScoreAndBonus)
        val _tmpMatchId: Int
        _tmpMatchId = _stmt.getLong(_columnIndexOfMatchId).toInt()
        _result.matchId = _tmpMatchId
        val _tmpUserId: Int
        _tmpUserId = _stmt.getLong(_columnIndexOfUserId).toInt()
        _result.userId = _tmpUserId
      } else {
        _result = null
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Nothing runs until the Flow is collected. Each run rereads everything, so a change to any of
   * the four listed tables produces a fresh list, even a change unrelated to this user.
   */
  public override fun getUserPredictions(userId: Int): Flow<List<PredictionWithData>> {
    val _sql: String = "SELECT * FROM predictions WHERE user_id = ?"
    return createFlow(__db, true, arrayOf("teams", "players", "prediction_data",
        "predictions")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, userId.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfJoker: Int = getColumnIndexOrThrow(_stmt, "joker")
        val _columnIndexOfPoints: Int = getColumnIndexOrThrow(_stmt, "points")
        val _columnIndexOfLivePoints: Int = getColumnIndexOrThrow(_stmt, "live_points")
        val _columnIndexOfHasPerfectScore: Int = getColumnIndexOrThrow(_stmt, "has_perfect_score")
        val _columnIndexOfHasPerfectScoreAndBonus: Int = getColumnIndexOrThrow(_stmt,
            "has_perfect_score_and_bonus")
        val _columnIndexOfMatchId: Int = getColumnIndexOrThrow(_stmt, "match_id")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        // Maps each prediction id to the list that its prediction_data rows will be added to.
        val _collectionPredictionData: LongSparseArray<MutableList<PredictionDataFull>> =
            LongSparseArray<MutableList<PredictionDataFull>>()
        // The first pass only gathers ids; an id seen twice keeps the list created the first time.
        while (_stmt.step()) {
          val _key: Long
          _key = _stmt.getLong(_columnIndexOfId)
          if (!_collectionPredictionData.containsKey(_key)) {
            _collectionPredictionData.put(_key, mutableListOf<PredictionDataFull>())
          }
        }
        // Rewinds the statement so the second pass rereads the same rows after the relation lists
        // have been filled.
        _stmt.reset()
        __fetchRelationshippredictionDataAscomUefaCalmetraPredictorCoreModelPredictionDataFull(_connection,
            _collectionPredictionData)
        val _result: MutableList<PredictionWithData> = mutableListOf<PredictionWithData>()
        while (_stmt.step()) {
          val _item: PredictionWithData
          val _tmpPrediction: Prediction
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpJoker: Boolean
          _tmpJoker = _stmt.getLong(_columnIndexOfJoker).toInt() != 0
          val _tmpPoints: Int
          _tmpPoints = _stmt.getLong(_columnIndexOfPoints).toInt()
          val _tmpLivePoints: Int
          _tmpLivePoints = _stmt.getLong(_columnIndexOfLivePoints).toInt()
          val _tmpHasPerfectScore: Boolean
          _tmpHasPerfectScore = _stmt.getLong(_columnIndexOfHasPerfectScore).toInt() != 0
          val _tmpHasPerfectScoreAndBonus: Boolean
          _tmpHasPerfectScoreAndBonus = _stmt.getLong(_columnIndexOfHasPerfectScoreAndBonus).toInt() !=
              0
          _tmpPrediction =
              Prediction(_tmpId,_tmpJoker,_tmpPoints,_tmpLivePoints,_tmpHasPerfectScore,_tmpHasPerfectScoreAndBonus)
          val _tmpMatchId: Int
          _tmpMatchId = _stmt.getLong(_columnIndexOfMatchId).toInt()
          _tmpPrediction.matchId = _tmpMatchId
          val _tmpUserId: Int
          _tmpUserId = _stmt.getLong(_columnIndexOfUserId).toInt()
          _tmpPrediction.userId = _tmpUserId
          val _tmpPredictionDataCollection: MutableList<PredictionDataFull>
          val _key_1: Long
          _key_1 = _stmt.getLong(_columnIndexOfId)
          // Every id got a list in the first pass, so this lookup always finds one; a prediction
          // with no data gets an empty list rather than null.
          _tmpPredictionDataCollection = checkNotNull(_collectionPredictionData.get(_key_1))
          _item = PredictionWithData(_tmpPrediction,_tmpPredictionDataCollection)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Matching is exact and case-sensitive: "player" or any other unlisted text throws
   * IllegalArgumentException, which ends the whole query.
   */
  private fun __Category_stringToEnum(_value: String): PredictionType.Category = when (_value) {
    "PLAYER" -> PredictionType.Category.PLAYER
    "QUESTION" -> PredictionType.Category.QUESTION
    "FIXTURE" -> PredictionType.Category.FIXTURE
    "TEAM" -> PredictionType.Category.TEAM
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Same rule as the category converter: only FIELD and BENCH are accepted, and anything else
   * throws.
   */
  private fun __LineupType_stringToEnum(_value: String): Player.LineupType = when (_value) {
    "FIELD" -> Player.LineupType.FIELD
    "BENCH" -> Player.LineupType.BENCH
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Accepts only the four listed names; NULL columns never reach this function.
   */
  private fun __Status_stringToEnum(_value: String): Player.Status = when (_value) {
    "INJURY" -> Player.Status.INJURY
    "FIT" -> Player.Status.FIT
    "SUSPENDED" -> Player.Status.SUSPENDED
    "DOUBTFUL" -> Player.Status.DOUBTFUL
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Fills the Player values of _map. Its keys are player ids that the prediction_data loader put
   * there with null values, and ids with no matching players row stay null.
   */
  private
      fun __fetchRelationshipplayersAscomUefaCalmetraPredictorCoreModelPlayer(_connection: SQLiteConnection,
      _map: LongSparseArray<Player?>) {
    if (_map.isEmpty()) {
      return
    }
    // Large key sets are fetched in chunks
    if (_map.size() > 999) {
      // false tells the helper that each value is a single object rather than a list.
      recursiveFetchLongSparseArray(_map, false) { _tmpMap ->
        __fetchRelationshipplayersAscomUefaCalmetraPredictorCoreModelPlayer(_connection, _tmpMap)
        Unit
      }
      return
    }
    val _stmtBuilder: StringBuilder = StringBuilder()
    _stmtBuilder.append("SELECT `id`,`team_id`,`player_id`,`player_position_id`,`first_name`,`last_name`,`short_name`,`sort_name`,`nationality`,`jersey_number`,`active`,`status`,`lineup_type`,`image_large`,`image_small`,`image_medium` FROM `players` WHERE `id` IN (")
    val _inputSize: Int = _map.size()
    // Adds one ? per key, so three keys give IN (?,?,?).
    appendPlaceholders(_stmtBuilder, _inputSize)
    _stmtBuilder.append(")")
    val _sql: String = _stmtBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "id")
      // -1 means the id column is absent; the map is then left as it was, and the statement is
      // still closed by finally.
      if (_itemKeyIndex == -1) {
        return
      }
      // These fixed positions follow the column order in the SELECT text above, so changing that
      // column list means changing these numbers too.
      val _columnIndexOfId: Int = 0
      val _columnIndexOfTeamId: Int = 1
      val _columnIndexOfPlayerId: Int = 2
      val _columnIndexOfPlayerPositionId: Int = 3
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
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        // Rows whose id was not requested are skipped.
        if (_map.containsKey(_tmpKey)) {
          val _item_1: Player?
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpTeamId: Int
          _tmpTeamId = _stmt.getLong(_columnIndexOfTeamId).toInt()
          val _tmpPlayerId: Int
          _tmpPlayerId = _stmt.getLong(_columnIndexOfPlayerId).toInt()
          val _tmpPlayerPositionId: Int?
          if (_stmt.isNull(_columnIndexOfPlayerPositionId)) {
            _tmpPlayerPositionId = null
          } else {
            _tmpPlayerPositionId = _stmt.getLong(_columnIndexOfPlayerPositionId).toInt()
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
          _tmpActive = _stmt.getLong(_columnIndexOfActive).toInt() != 0
          val _tmpStatus: Player.Status?
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null
          } else {
            val _tmp: String
            _tmp = _stmt.getText(_columnIndexOfStatus)
            _tmpStatus = __Status_stringToEnum(_tmp)
          }
          val _tmpLineupType: Player.LineupType?
          if (_stmt.isNull(_columnIndexOfLineupType)) {
            _tmpLineupType = null
          } else {
            val _tmp_1: String
            _tmp_1 = _stmt.getText(_columnIndexOfLineupType)
            _tmpLineupType = __LineupType_stringToEnum(_tmp_1)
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
          // Only the large image may be NULL; the small and medium paths are read as non-null
          // text.
          val _tmpImage: Image =
              Image(_tmpImageLarge,_tmpImageSmall,_tmpImageMedium)
          _item_1 =
              Player(_tmpId,_tmpTeamId,_tmpPlayerId,_tmpPlayerPositionId,_tmpFirstName,_tmpLastName,_tmpShortName,_tmpSortName,_tmpImage,_tmpNationality,_tmpJerseyNumber,_tmpActive,_tmpStatus,_tmpLineupType)
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Appends the prediction_data rows of each prediction id in _map to that id's list, wrapping
   * each row with the Team and Player found for it.
   */
  private
      fun __fetchRelationshippredictionDataAscomUefaCalmetraPredictorCoreModelPredictionDataFull(_connection: SQLiteConnection,
      _map: LongSparseArray<MutableList<PredictionDataFull>>) {
    if (_map.isEmpty()) {
      return
    }
    // Large key sets are fetched in chunks
    if (_map.size() > 999) {
      // true because each value is a list that every chunk adds to.
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshippredictionDataAscomUefaCalmetraPredictorCoreModelPredictionDataFull(_connection,
            _tmpMap)
        Unit
      }
      return
    }
    val _stmtBuilder: StringBuilder = StringBuilder()
    _stmtBuilder.append("SELECT `type`,`category`,`name`,`points`,`is_final`,`primary`,`prediction_id`,`prediction_home_team_score`,`prediction_away_team_score`,`prediction_field`,`prediction_value`,`prediction_match_ref_id` FROM `prediction_data` WHERE `prediction_id` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stmtBuilder, _inputSize)
    _stmtBuilder.append(")")
    val _sql: String = _stmtBuilder.toString()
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
      val _columnIndexOfIsFinal: Int = 4
      val _columnIndexOfPrimary: Int = 5
      val _columnIndexOfPredictionId: Int = 6
      val _columnIndexOfHomeTeamScore: Int = 7
      val _columnIndexOfAwayTeamScore: Int = 8
      val _columnIndexOfField: Int = 9
      val _columnIndexOfValue: Int = 10
      val _columnIndexOfMatchRefId: Int = 11
      val _collectionTeam: LongSparseArray<Team?> = LongSparseArray<Team?>()
      val _collectionPlayer: LongSparseArray<Player?> = LongSparseArray<Player?>()
      // First pass collects the team and player keys, second pass builds the rows
      while (_stmt.step()) {
        // The same prediction_value column supplies the key for both the team and the player
        // lookup. A value of 7 asks for team 7 and player 7, while a NULL value asks for neither.
        val _tmpKey: Long?
        if (_stmt.isNull(_columnIndexOfValue)) {
          _tmpKey = null
        } else {
          _tmpKey = _stmt.getLong(_columnIndexOfValue)
        }
        if (_tmpKey != null) {
          _collectionTeam.put(_tmpKey, null)
        }
        val _tmpKey_1: Long?
        if (_stmt.isNull(_columnIndexOfValue)) {
          _tmpKey_1 = null
        } else {
          _tmpKey_1 = _stmt.getLong(_columnIndexOfValue)
        }
        if (_tmpKey_1 != null) {
          _collectionPlayer.put(_tmpKey_1, null)
        }
      }
      // Both lookups must finish before the second pass, which only reads the filled maps.
      _stmt.reset()
      __fetchRelationshipteamsAscomUefaCalmetraPredictorCoreModelTeam(_connection, _collectionTeam)
      __fetchRelationshipplayersAscomUefaCalmetraPredictorCoreModelPlayer(_connection,
          _collectionPlayer)
      while (_stmt.step()) {
        val _tmpKey_2: Long
        _tmpKey_2 = _stmt.getLong(_itemKeyIndex)
        // Rows whose prediction_id has no list in _map are skipped.
        val _tmpRelation: MutableList<PredictionDataFull>? = _map.get(_tmpKey_2)
        if (_tmpRelation != null) {
          val _item_1: PredictionDataFull
          val _tmpPredictionData: PredictionData
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpCategory: PredictionType.Category?
          if (_stmt.isNull(_columnIndexOfCategory)) {
            _tmpCategory = null
          } else {
            val _tmp: String
            _tmp = _stmt.getText(_columnIndexOfCategory)
            _tmpCategory = __Category_stringToEnum(_tmp)
          }
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpPoints: Int?
          if (_stmt.isNull(_columnIndexOfPoints)) {
            _tmpPoints = null
          } else {
            _tmpPoints = _stmt.getLong(_columnIndexOfPoints).toInt()
          }
          val _tmpIsFinal: Boolean
          _tmpIsFinal = _stmt.getLong(_columnIndexOfIsFinal).toInt() != 0
          val _tmpPrimary: Boolean
          _tmpPrimary = _stmt.getLong(_columnIndexOfPrimary).toInt() != 0
          val _tmpPrediction: PredictedData
          val _tmpHomeTeamScore: Int?
          if (_stmt.isNull(_columnIndexOfHomeTeamScore)) {
            _tmpHomeTeamScore = null
          } else {
            _tmpHomeTeamScore = _stmt.getLong(_columnIndexOfHomeTeamScore).toInt()
          }
          val _tmpAwayTeamScore: Int?
          if (_stmt.isNull(_columnIndexOfAwayTeamScore)) {
            _tmpAwayTeamScore = null
          } else {
            _tmpAwayTeamScore = _stmt.getLong(_columnIndexOfAwayTeamScore).toInt()
          }
          val _tmpField: String?
          if (_stmt.isNull(_columnIndexOfField)) {
            _tmpField = null
          } else {
            _tmpField = _stmt.getText(_columnIndexOfField)
          }
          val _tmpValue: Int?
          if (_stmt.isNull(_columnIndexOfValue)) {
            _tmpValue = null
          } else {
            _tmpValue = _stmt.getLong(_columnIndexOfValue).toInt()
          }
          _tmpPrediction =
              PredictedData(_tmpHomeTeamScore,_tmpAwayTeamScore,_tmpField,_tmpValue)
          val _tmpMatchRefId: Int?
          if (_stmt.isNull(_columnIndexOfMatchRefId)) {
            _tmpMatchRefId = null
          } else {
            _tmpMatchRefId = _stmt.getLong(_columnIndexOfMatchRefId).toInt()
          }
          // matchRefId is not a constructor argument, so it is set after construction.
          _tmpPrediction.matchRefId = _tmpMatchRefId
          _tmpPredictionData =
              PredictionData(_tmpType,_tmpCategory,_tmpName,_tmpPoints,_tmpIsFinal,_tmpPrediction,_tmpPrimary)
          val _tmpPredictionId: Int
          _tmpPredictionId = _stmt.getLong(_columnIndexOfPredictionId).toInt()
          _tmpPredictionData.predictionId = _tmpPredictionId
          val _tmpTmpRelation: Team?
          val _tmpKey_3: Long?
          if (_stmt.isNull(_columnIndexOfValue)) {
            _tmpKey_3 = null
          } else {
            _tmpKey_3 = _stmt.getLong(_columnIndexOfValue)
          }
          // A value matching no team gives null here, because the map was seeded with nulls.
          if (_tmpKey_3 != null) {
            _tmpTmpRelation = _collectionTeam.get(_tmpKey_3)
          } else {
            _tmpTmpRelation = null
          }
          val _tmpTmpRelation_1: Player?
          val _tmpKey_4: Long?
          if (_stmt.isNull(_columnIndexOfValue)) {
            _tmpKey_4 = null
          } else {
            _tmpKey_4 = _stmt.getLong(_columnIndexOfValue)
          }
          if (_tmpKey_4 != null) {
            _tmpTmpRelation_1 = _collectionPlayer.get(_tmpKey_4)
          } else {
            _tmpTmpRelation_1 = null
          }
          _item_1 =
              PredictionDataFull(_tmpPredictionData,_tmpTmpRelation,_tmpTmpRelation_1)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Fills Team values for the team ids in _map from the teams table, in the same way as the player
   * loader, including chunking and leaving unmatched ids null.
   */
  private
      fun __fetchRelationshipteamsAscomUefaCalmetraPredictorCoreModelTeam(_connection: SQLiteConnection,
      _map: LongSparseArray<Team?>) {
    if (_map.isEmpty()) {
      return
    }
    // Large key sets are fetched in chunks
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, false) { _tmpMap ->
        __fetchRelationshipteamsAscomUefaCalmetraPredictorCoreModelTeam(_connection, _tmpMap)
        Unit
      }
      return
    }
    val _stmtBuilder: StringBuilder = StringBuilder()
    _stmtBuilder.append("SELECT `id`,`ref_id`,`name`,`name_short`,`image_large`,`image_small`,`image_medium` FROM `teams` WHERE `id` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stmtBuilder, _inputSize)
    _stmtBuilder.append(")")
    val _sql: String = _stmtBuilder.toString()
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
      val _columnIndexOfRefId: Int = 1
      val _columnIndexOfName: Int = 2
      val _columnIndexOfNameShort: Int = 3
      val _columnIndexOfImageLarge: Int = 4
      val _columnIndexOfImageSmall: Int = 5
      val _columnIndexOfImageMedium: Int = 6
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        if (_map.containsKey(_tmpKey)) {
          val _item_1: Team?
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
          val _tmpImage: Image =
              Image(_tmpImageLarge,_tmpImageSmall,_tmpImageMedium)
          _item_1 = Team(_tmpId,_tmpRefId,_tmpName,_tmpNameShort,_tmpImage)
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * Empty because the enum columns are converted by the private functions above rather than by
     * separate converter classes.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
