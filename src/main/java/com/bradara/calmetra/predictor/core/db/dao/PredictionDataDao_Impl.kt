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
import com.bradara.calmetra.predictor.core.model.Player.LineupType
import com.bradara.calmetra.predictor.core.model.Player.Status
import com.bradara.calmetra.predictor.core.model.PredictedData
import com.bradara.calmetra.predictor.core.model.PredictionData
import com.bradara.calmetra.predictor.core.model.PredictionDataFull
import com.bradara.calmetra.predictor.core.model.PredictionType
import com.bradara.calmetra.predictor.core.model.PredictionType.Category
import com.bradara.calmetra.predictor.core.model.Team
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class PredictionDataDao_Impl(__db: RoomDatabase) : PredictionDataDao() {
  private val db: RoomDatabase

  private val insertAdapterOfPredictionData: EntityInsertAdapter<PredictionData>

  private val deleteAdapterOfPredictionData: EntityDeleteOrUpdateAdapter<PredictionData>

  private val updateAdapterOfPredictionData: EntityDeleteOrUpdateAdapter<PredictionData>

  private val upsertAdapterOfPredictionData: EntityUpsertAdapter<PredictionData>
  init {
    this.db = __db
    this.insertAdapterOfPredictionData = object : EntityInsertAdapter<PredictionData>() {
      protected override fun createQuery(): String = "INSERT OR IGNORE INTO `prediction_data` (`type`,`category`,`name`,`points`,`is_final`,`primary`,`prediction_id`,`prediction_home_team_score`,`prediction_away_team_score`,`prediction_field`,`prediction_value`,`prediction_match_ref_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PredictionData) {
        statement.bindText(1, entity.type)
        val _tmp: PredictionType.Category? = entity.category
        if (_tmp == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, __PredictionType_Category_enumToString(_tmp))
        }
        statement.bindText(3, entity.name)
        val _tmpPoints: Int? = entity.points
        if (_tmpPoints == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpPoints.toLong())
        }
        val _tmpIsFinal: Int = if (entity.isFinal) 1 else 0
        statement.bindLong(5, _tmpIsFinal.toLong())
        val _tmpPrimary: Int = if (entity.primary) 1 else 0
        statement.bindLong(6, _tmpPrimary.toLong())
        statement.bindLong(7, entity.predictionId.toLong())
        val _tmpHomeTeamScore: Int? = entity.prediction.homeTeamScore
        if (_tmpHomeTeamScore == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpHomeTeamScore.toLong())
        }
        val _tmpAwayTeamScore: Int? = entity.prediction.awayTeamScore
        if (_tmpAwayTeamScore == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpAwayTeamScore.toLong())
        }
        val _tmpField: String? = entity.prediction.field
        if (_tmpField == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpField)
        }
        val _tmpValue: Int? = entity.prediction.value
        if (_tmpValue == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmpValue.toLong())
        }
        val _tmpMatchRefId: Int? = entity.prediction.matchRefId
        if (_tmpMatchRefId == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmpMatchRefId.toLong())
        }
      }
    }
    this.deleteAdapterOfPredictionData = object : EntityDeleteOrUpdateAdapter<PredictionData>() {
      protected override fun createQuery(): String = "DELETE FROM `prediction_data` WHERE `type` = ? AND `prediction_id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: PredictionData) {
        statement.bindText(1, entity.type)
        statement.bindLong(2, entity.predictionId.toLong())
      }
    }
    this.updateAdapterOfPredictionData = object : EntityDeleteOrUpdateAdapter<PredictionData>() {
      protected override fun createQuery(): String = "UPDATE OR ABORT `prediction_data` SET `type` = ?,`category` = ?,`name` = ?,`points` = ?,`is_final` = ?,`primary` = ?,`prediction_id` = ?,`prediction_home_team_score` = ?,`prediction_away_team_score` = ?,`prediction_field` = ?,`prediction_value` = ?,`prediction_match_ref_id` = ? WHERE `type` = ? AND `prediction_id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: PredictionData) {
        statement.bindText(1, entity.type)
        val _tmp: PredictionType.Category? = entity.category
        if (_tmp == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, __PredictionType_Category_enumToString(_tmp))
        }
        statement.bindText(3, entity.name)
        val _tmpPoints: Int? = entity.points
        if (_tmpPoints == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpPoints.toLong())
        }
        val _tmpIsFinal: Int = if (entity.isFinal) 1 else 0
        statement.bindLong(5, _tmpIsFinal.toLong())
        val _tmpPrimary: Int = if (entity.primary) 1 else 0
        statement.bindLong(6, _tmpPrimary.toLong())
        statement.bindLong(7, entity.predictionId.toLong())
        val _tmpHomeTeamScore: Int? = entity.prediction.homeTeamScore
        if (_tmpHomeTeamScore == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpHomeTeamScore.toLong())
        }
        val _tmpAwayTeamScore: Int? = entity.prediction.awayTeamScore
        if (_tmpAwayTeamScore == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpAwayTeamScore.toLong())
        }
        val _tmpField: String? = entity.prediction.field
        if (_tmpField == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpField)
        }
        val _tmpValue: Int? = entity.prediction.value
        if (_tmpValue == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmpValue.toLong())
        }
        val _tmpMatchRefId: Int? = entity.prediction.matchRefId
        if (_tmpMatchRefId == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmpMatchRefId.toLong())
        }
        statement.bindText(13, entity.type)
        statement.bindLong(14, entity.predictionId.toLong())
      }
    }
    this.upsertAdapterOfPredictionData = EntityUpsertAdapter<PredictionData>(object : EntityInsertAdapter<PredictionData>() {
      protected override fun createQuery(): String = "INSERT INTO `prediction_data` (`type`,`category`,`name`,`points`,`is_final`,`primary`,`prediction_id`,`prediction_home_team_score`,`prediction_away_team_score`,`prediction_field`,`prediction_value`,`prediction_match_ref_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PredictionData) {
        statement.bindText(1, entity.type)
        val _tmp: PredictionType.Category? = entity.category
        if (_tmp == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, __PredictionType_Category_enumToString(_tmp))
        }
        statement.bindText(3, entity.name)
        val _tmpPoints: Int? = entity.points
        if (_tmpPoints == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpPoints.toLong())
        }
        val _tmpIsFinal: Int = if (entity.isFinal) 1 else 0
        statement.bindLong(5, _tmpIsFinal.toLong())
        val _tmpPrimary: Int = if (entity.primary) 1 else 0
        statement.bindLong(6, _tmpPrimary.toLong())
        statement.bindLong(7, entity.predictionId.toLong())
        val _tmpHomeTeamScore: Int? = entity.prediction.homeTeamScore
        if (_tmpHomeTeamScore == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpHomeTeamScore.toLong())
        }
        val _tmpAwayTeamScore: Int? = entity.prediction.awayTeamScore
        if (_tmpAwayTeamScore == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpAwayTeamScore.toLong())
        }
        val _tmpField: String? = entity.prediction.field
        if (_tmpField == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpField)
        }
        val _tmpValue: Int? = entity.prediction.value
        if (_tmpValue == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmpValue.toLong())
        }
        val _tmpMatchRefId: Int? = entity.prediction.matchRefId
        if (_tmpMatchRefId == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmpMatchRefId.toLong())
        }
      }
    }, object : EntityDeleteOrUpdateAdapter<PredictionData>() {
      protected override fun createQuery(): String = "UPDATE `prediction_data` SET `type` = ?,`category` = ?,`name` = ?,`points` = ?,`is_final` = ?,`primary` = ?,`prediction_id` = ?,`prediction_home_team_score` = ?,`prediction_away_team_score` = ?,`prediction_field` = ?,`prediction_value` = ?,`prediction_match_ref_id` = ? WHERE `type` = ? AND `prediction_id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: PredictionData) {
        statement.bindText(1, entity.type)
        val _tmp: PredictionType.Category? = entity.category
        if (_tmp == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, __PredictionType_Category_enumToString(_tmp))
        }
        statement.bindText(3, entity.name)
        val _tmpPoints: Int? = entity.points
        if (_tmpPoints == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpPoints.toLong())
        }
        val _tmpIsFinal: Int = if (entity.isFinal) 1 else 0
        statement.bindLong(5, _tmpIsFinal.toLong())
        val _tmpPrimary: Int = if (entity.primary) 1 else 0
        statement.bindLong(6, _tmpPrimary.toLong())
        statement.bindLong(7, entity.predictionId.toLong())
        val _tmpHomeTeamScore: Int? = entity.prediction.homeTeamScore
        if (_tmpHomeTeamScore == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpHomeTeamScore.toLong())
        }
        val _tmpAwayTeamScore: Int? = entity.prediction.awayTeamScore
        if (_tmpAwayTeamScore == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpAwayTeamScore.toLong())
        }
        val _tmpField: String? = entity.prediction.field
        if (_tmpField == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpField)
        }
        val _tmpValue: Int? = entity.prediction.value
        if (_tmpValue == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmpValue.toLong())
        }
        val _tmpMatchRefId: Int? = entity.prediction.matchRefId
        if (_tmpMatchRefId == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmpMatchRefId.toLong())
        }
        statement.bindText(13, entity.type)
        statement.bindLong(14, entity.predictionId.toLong())
      }
    })
  }

  public override suspend fun insert(data: PredictionData): Long = performSuspending(db, false, true) { _connection ->
    val _result: Long = insertAdapterOfPredictionData.insertAndReturnId(_connection, data)
    _result
  }

  public override suspend fun insert(data: List<PredictionData>): List<Long> = performSuspending(db, false, true) { _connection ->
    val _result: List<Long> = insertAdapterOfPredictionData.insertAndReturnIdsList(_connection, data)
    _result
  }

  public override suspend fun update(data: PredictionData): Unit = performSuspending(db, false, true) { _connection ->
    updateAdapterOfPredictionData.handle(_connection, data)
  }

  public override suspend fun update(data: List<PredictionData>): Unit = performSuspending(db, false, true) { _connection ->
    updateAdapterOfPredictionData.handleMultiple(_connection, data)
  }

  public override suspend fun delete(data: PredictionData): Unit = performSuspending(db, false, true) { _connection ->
    deleteAdapterOfPredictionData.handle(_connection, data)
  }

  public override suspend fun upsert(data: PredictionData): Unit = performSuspending(db, false, true) { _connection ->
    upsertAdapterOfPredictionData.upsert(_connection, data)
  }

  public override suspend fun upsert(data: List<PredictionData>): Unit = performSuspending(db, false, true) { _connection ->
    upsertAdapterOfPredictionData.upsert(_connection, data)
  }

  public override fun getForPrediction(predictionId: Int): Flow<List<PredictionDataFull>> {
    val _sql: String = "SELECT * FROM prediction_data WHERE `primary` = 1 AND prediction_id = ?"
    return createFlow(db, true, arrayOf<String>("teams", "players", "prediction_data")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      _stmt.use {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, predictionId.toLong())
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfPoints: Int = getColumnIndexOrThrow(_stmt, "points")
        val _columnIndexOfIsFinal: Int = getColumnIndexOrThrow(_stmt, "is_final")
        val _columnIndexOfPrimary: Int = getColumnIndexOrThrow(_stmt, "primary")
        val _columnIndexOfPredictionId: Int = getColumnIndexOrThrow(_stmt, "prediction_id")
        val _columnIndexOfHomeTeamScore: Int = getColumnIndexOrThrow(_stmt, "prediction_home_team_score")
        val _columnIndexOfAwayTeamScore: Int = getColumnIndexOrThrow(_stmt, "prediction_away_team_score")
        val _columnIndexOfField: Int = getColumnIndexOrThrow(_stmt, "prediction_field")
        val _columnIndexOfValue: Int = getColumnIndexOrThrow(_stmt, "prediction_value")
        val _columnIndexOfMatchRefId: Int = getColumnIndexOrThrow(_stmt, "prediction_match_ref_id")
        val _collectionTeam: LongSparseArray<Team?> = LongSparseArray<Team?>()
        val _collectionPlayer: LongSparseArray<Player?> = LongSparseArray<Player?>()
        // Both the team and the player relation are keyed by prediction_value
        while (_stmt.step()) {
          val _tmpKey: Long? = if (_stmt.isNull(_columnIndexOfValue)) null else _stmt.getLong(_columnIndexOfValue)
          if (_tmpKey != null) {
            _collectionTeam.put(_tmpKey, null)
          }
          val _tmpKey_1: Long? = if (_stmt.isNull(_columnIndexOfValue)) null else _stmt.getLong(_columnIndexOfValue)
          if (_tmpKey_1 != null) {
            _collectionPlayer.put(_tmpKey_1, null)
          }
        }
        _stmt.reset()
        fetchTeamRelations(_connection, _collectionTeam)
        fetchPlayerRelations(_connection, _collectionPlayer)
        val _result: MutableList<PredictionDataFull> = mutableListOf()
        while (_stmt.step()) {
          val _item: PredictionDataFull
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpCategory: PredictionType.Category?
          if (_stmt.isNull(_columnIndexOfCategory)) {
            _tmpCategory = null
          } else {
            _tmpCategory = __PredictionType_Category_stringToEnum(_stmt.getText(_columnIndexOfCategory))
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
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsFinal).toInt()
          _tmpIsFinal = _tmp != 0
          val _tmpPrimary: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfPrimary).toInt()
          _tmpPrimary = _tmp_1 != 0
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
          _tmpPrediction = PredictedData(_tmpHomeTeamScore, _tmpAwayTeamScore, _tmpField, _tmpValue)
          val _tmpMatchRefId: Int?
          if (_stmt.isNull(_columnIndexOfMatchRefId)) {
            _tmpMatchRefId = null
          } else {
            _tmpMatchRefId = _stmt.getLong(_columnIndexOfMatchRefId).toInt()
          }
          _tmpPrediction.matchRefId = _tmpMatchRefId
          val _tmpPrediction_1: PredictionData = PredictionData(_tmpType, _tmpCategory, _tmpName, _tmpPoints, _tmpIsFinal, _tmpPrediction, _tmpPrimary)
          _tmpPrediction_1.predictionId = _stmt.getLong(_columnIndexOfPredictionId).toInt()
          val _tmpKey_2: Long? = if (_stmt.isNull(_columnIndexOfValue)) null else _stmt.getLong(_columnIndexOfValue)
          val _tmpTeam: Team?
          if (_tmpKey_2 == null) {
            _tmpTeam = null
          } else {
            _tmpTeam = _collectionTeam.get(_tmpKey_2)
          }
          val _tmpKey_3: Long? = if (_stmt.isNull(_columnIndexOfValue)) null else _stmt.getLong(_columnIndexOfValue)
          val _tmpPlayer: Player?
          if (_tmpKey_3 == null) {
            _tmpPlayer = null
          } else {
            _tmpPlayer = _collectionPlayer.get(_tmpKey_3)
          }
          _item = PredictionDataFull(_tmpPrediction_1, _tmpTeam, _tmpPlayer)
          _result.add(_item)
        }
        _result
      }
    }
  }

  public override suspend fun deleteForPrediction(predictionId: Int): Unit {
    val _sql: String = "DELETE FROM prediction_data WHERE prediction_id = ?"
    return performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      _stmt.use {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, predictionId.toLong())
        _stmt.step()
      }
    }
  }

  public override suspend fun clear(): Unit {
    val _sql: String = "DELETE FROM prediction_data"
    return performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      _stmt.use {
        _stmt.step()
      }
    }
  }

  private fun fetchTeamRelations(_connection: SQLiteConnection, _map: LongSparseArray<Team?>) {
    if (_map.isEmpty()) return
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, false) { _tmpMap ->
        fetchTeamRelations(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`ref_id`,`name`,`name_short`,`image_large`,`image_small`,`image_medium` FROM `teams` WHERE `id` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    _stmt.use {
      var _argIndex: Int = 1
      for (_item in 0 until _map.size()) {
        val _tmpKey: Long = _map.keyAt(_item)
        _stmt.bindLong(_argIndex, _tmpKey)
        _argIndex++
      }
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
        val _tmpKey_1: Long
        _tmpKey_1 = _stmt.getLong(_itemKeyIndex)
        if (_map.containsKey(_tmpKey_1)) {
          val _item_1: Team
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
          val _tmpImage: String?
          if (_stmt.isNull(_columnIndexOfImageLarge)) {
            _tmpImage = null
          } else {
            _tmpImage = _stmt.getText(_columnIndexOfImageLarge)
          }
          val _tmpImage_1: String
          _tmpImage_1 = _stmt.getText(_columnIndexOfImageSmall)
          val _tmpImage_2: String
          _tmpImage_2 = _stmt.getText(_columnIndexOfImageMedium)
          val _tmpImage_3: Image = Image(_tmpImage, _tmpImage_1, _tmpImage_2)
          _item_1 = Team(_tmpId, _tmpRefId, _tmpName, _tmpNameShort, _tmpImage_3)
          _map.put(_tmpKey_1, _item_1)
        }
      }
    }
  }

  private fun fetchPlayerRelations(_connection: SQLiteConnection, _map: LongSparseArray<Player?>) {
    if (_map.isEmpty()) return
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, false) { _tmpMap ->
        fetchPlayerRelations(_connection, _tmpMap)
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
    _stmt.use {
      var _argIndex: Int = 1
      for (_item in 0 until _map.size()) {
        val _tmpKey: Long = _map.keyAt(_item)
        _stmt.bindLong(_argIndex, _tmpKey)
        _argIndex++
      }
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "id")
      if (_itemKeyIndex == -1) {
        return
      }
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
        val _tmpKey_1: Long
        _tmpKey_1 = _stmt.getLong(_itemKeyIndex)
        if (_map.containsKey(_tmpKey_1)) {
          val _item_1: Player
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
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfActive).toInt()
          _tmpActive = _tmp != 0
          val _tmpStatus: Status?
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null
          } else {
            _tmpStatus = __Player_Status_stringToEnum(_stmt.getText(_columnIndexOfStatus))
          }
          val _tmpLineupType: LineupType?
          if (_stmt.isNull(_columnIndexOfLineupType)) {
            _tmpLineupType = null
          } else {
            _tmpLineupType = __Player_LineupType_stringToEnum(_stmt.getText(_columnIndexOfLineupType))
          }
          val _tmpImage: String?
          if (_stmt.isNull(_columnIndexOfImageLarge)) {
            _tmpImage = null
          } else {
            _tmpImage = _stmt.getText(_columnIndexOfImageLarge)
          }
          val _tmpImage_1: String
          _tmpImage_1 = _stmt.getText(_columnIndexOfImageSmall)
          val _tmpImage_2: String
          _tmpImage_2 = _stmt.getText(_columnIndexOfImageMedium)
          val _tmpImage_3: Image = Image(_tmpImage, _tmpImage_1, _tmpImage_2)
          _item_1 = Player(_tmpId, _tmpTeamId, _tmpPlayerId, _tmpPlayerPositionId, _tmpFirstName, _tmpLastName, _tmpShortName, _tmpSortName, _tmpImage_3, _tmpNationality, _tmpJerseyNumber, _tmpActive, _tmpStatus, _tmpLineupType)
          _map.put(_tmpKey_1, _item_1)
        }
      }
    }
  }

  private fun __PredictionType_Category_enumToString(_value: Category): String = when (_value) {
    Category.FIXTURE -> "FIXTURE"
    Category.TEAM -> "TEAM"
    Category.PLAYER -> "PLAYER"
    Category.QUESTION -> "QUESTION"
  }

  private fun __PredictionType_Category_stringToEnum(_value: String): Category = when (_value) {
    "FIXTURE" -> Category.FIXTURE
    "TEAM" -> Category.TEAM
    "PLAYER" -> Category.PLAYER
    "QUESTION" -> Category.QUESTION
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  private fun __Player_Status_stringToEnum(_value: String): Status = when (_value) {
    "FIT" -> Status.FIT
    "INJURY" -> Status.INJURY
    "DOUBTFUL" -> Status.DOUBTFUL
    "SUSPENDED" -> Status.SUSPENDED
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  private fun __Player_LineupType_stringToEnum(_value: String): LineupType = when (_value) {
    "FIELD" -> LineupType.FIELD
    "BENCH" -> LineupType.BENCH
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
