package com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.bradara.calmetra.uclfantasy.framework.datasource.cache.converters.ConstraintsTypeConverter
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.constraint.ConstraintsEntity
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.constraint.NewPriceFilterE
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.constraint.PriceFilterEntity
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.constraint.RecommendationEntity

import javax.`annotation`.processing.Generated

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName")
@Generated(value = ["androidx.room.RoomProcessor"])
public class ConstraintsDao_Impl(
  __db: RoomDatabase,
) : ConstraintsDao {
  private val __db: RoomDatabase

  private val __constraintsTypeConverter: Lazy<ConstraintsTypeConverter>

  private val __insertAdapterOfConstraintsEntity: EntityInsertAdapter<ConstraintsEntity>
  init {
    this.__db = __db
    this.__constraintsTypeConverter = lazy {
      checkNotNull(__db.getTypeConverter(ConstraintsTypeConverter::class))
    }
    this.__insertAdapterOfConstraintsEntity = object : EntityInsertAdapter<ConstraintsEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `constraints` (`activeTour`,`deadline`,`gamedayId`,`gamerCardSubScenario`,`isDreamTeamShow`,`isFixtureUpdated`,`lastMatchdayId`,`leaderboardGamedayId`,`matchdayId`,`matchdayList`,`maxTeamPlayers`,`maxTeamValue`,`mostPickedComp`,`offset`,`phaseId`,`priceFilter`,`recommendation`,`newPriceFilter`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ConstraintsEntity) {
        val _tmpActiveTour: Int? = entity.activeTour
        if (_tmpActiveTour == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpActiveTour.toLong())
        }
        val _tmpDeadline: String? = entity.deadline
        if (_tmpDeadline == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpDeadline)
        }
        val _tmpGamedayId: Int? = entity.gamedayId
        if (_tmpGamedayId == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpGamedayId.toLong())
        }
        val _tmpGamerCardSubScenario: String? = entity.gamerCardSubScenario
        if (_tmpGamerCardSubScenario == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpGamerCardSubScenario)
        }
        val _tmpIsDreamTeamShow: Int? = entity.isDreamTeamShow
        if (_tmpIsDreamTeamShow == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpIsDreamTeamShow.toLong())
        }
        val _tmpIsFixtureUpdated: Int? = entity.isFixtureUpdated
        if (_tmpIsFixtureUpdated == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpIsFixtureUpdated.toLong())
        }
        val _tmpLastMatchdayId: Int? = entity.lastMatchdayId
        if (_tmpLastMatchdayId == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpLastMatchdayId.toLong())
        }
        val _tmpLeaderboardGamedayId: Int? = entity.leaderboardGamedayId
        if (_tmpLeaderboardGamedayId == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpLeaderboardGamedayId.toLong())
        }
        val _tmpMatchdayId: Int? = entity.matchdayId
        if (_tmpMatchdayId == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpMatchdayId.toLong())
        }
        val _tmpMatchdayList: List<Int>? = entity.matchdayList
        val _tmp: String? = __constraintsTypeConverter().fromMatchDayListToString(_tmpMatchdayList)
        if (_tmp == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmp)
        }
        val _tmpMaxTeamPlayers: Int? = entity.maxTeamPlayers
        if (_tmpMaxTeamPlayers == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmpMaxTeamPlayers.toLong())
        }
        val _tmpMaxTeamValue: String? = entity.maxTeamValue
        if (_tmpMaxTeamValue == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpMaxTeamValue)
        }
        val _tmpMostPickedComp: Int? = entity.mostPickedComp
        if (_tmpMostPickedComp == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmpMostPickedComp.toLong())
        }
        val _tmpOffset: String? = entity.offset
        if (_tmpOffset == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpOffset)
        }
        val _tmpPhaseId: Int? = entity.phaseId
        if (_tmpPhaseId == null) {
          statement.bindNull(15)
        } else {
          statement.bindLong(15, _tmpPhaseId.toLong())
        }
        val _tmpPriceFilter: List<PriceFilterEntity>? = entity.priceFilter
        val _tmp_1: String? = __constraintsTypeConverter().fromPriceFiltersToString(_tmpPriceFilter)
        if (_tmp_1 == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmp_1)
        }
        val _tmpRecommendation: List<RecommendationEntity>? = entity.recommendation
        val _tmp_2: String? =
            __constraintsTypeConverter().fromRecommendationToString(_tmpRecommendation)
        if (_tmp_2 == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmp_2)
        }
        val _tmpNewPriceFilter: NewPriceFilterE? = entity.newPriceFilter
        val _tmp_3: String? =
            __constraintsTypeConverter().fromNewPriceFiltersToString(_tmpNewPriceFilter)
        if (_tmp_3 == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmp_3)
        }
        statement.bindLong(19, entity.id.toLong())
      }
    }
  }

  private
      fun __constraintsTypeConverter(): ConstraintsTypeConverter = __constraintsTypeConverter.value

  public override suspend fun insert(constraints: ConstraintsEntity): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfConstraintsEntity.insert(_connection, constraints)
  }

  public override fun getConstraintsFlow(): Flow<ConstraintsEntity?> {
    val _sql: String = "SELECT * FROM constraints"
    return createFlow(__db, false, arrayOf("constraints")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfActiveTour: Int = getColumnIndexOrThrow(_stmt, "activeTour")
        val _columnIndexOfDeadline: Int = getColumnIndexOrThrow(_stmt, "deadline")
        val _columnIndexOfGamedayId: Int = getColumnIndexOrThrow(_stmt, "gamedayId")
        val _columnIndexOfGamerCardSubScenario: Int = getColumnIndexOrThrow(_stmt,
            "gamerCardSubScenario")
        val _columnIndexOfIsDreamTeamShow: Int = getColumnIndexOrThrow(_stmt, "isDreamTeamShow")
        val _columnIndexOfIsFixtureUpdated: Int = getColumnIndexOrThrow(_stmt, "isFixtureUpdated")
        val _columnIndexOfLastMatchdayId: Int = getColumnIndexOrThrow(_stmt, "lastMatchdayId")
        val _columnIndexOfLeaderboardGamedayId: Int = getColumnIndexOrThrow(_stmt,
            "leaderboardGamedayId")
        val _columnIndexOfMatchdayId: Int = getColumnIndexOrThrow(_stmt, "matchdayId")
        val _columnIndexOfMatchdayList: Int = getColumnIndexOrThrow(_stmt, "matchdayList")
        val _columnIndexOfMaxTeamPlayers: Int = getColumnIndexOrThrow(_stmt, "maxTeamPlayers")
        val _columnIndexOfMaxTeamValue: Int = getColumnIndexOrThrow(_stmt, "maxTeamValue")
        val _columnIndexOfMostPickedComp: Int = getColumnIndexOrThrow(_stmt, "mostPickedComp")
        val _columnIndexOfOffset: Int = getColumnIndexOrThrow(_stmt, "offset")
        val _columnIndexOfPhaseId: Int = getColumnIndexOrThrow(_stmt, "phaseId")
        val _columnIndexOfPriceFilter: Int = getColumnIndexOrThrow(_stmt, "priceFilter")
        val _columnIndexOfRecommendation: Int = getColumnIndexOrThrow(_stmt, "recommendation")
        val _columnIndexOfNewPriceFilter: Int = getColumnIndexOrThrow(_stmt, "newPriceFilter")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _result: ConstraintsEntity?
        if (_stmt.step()) {
          val _tmpActiveTour: Int?
          if (_stmt.isNull(_columnIndexOfActiveTour)) {
            _tmpActiveTour = null
          } else {
            _tmpActiveTour = _stmt.getLong(_columnIndexOfActiveTour).toInt()
          }
          val _tmpDeadline: String?
          if (_stmt.isNull(_columnIndexOfDeadline)) {
            _tmpDeadline = null
          } else {
            _tmpDeadline = _stmt.getText(_columnIndexOfDeadline)
          }
          val _tmpGamedayId: Int?
          if (_stmt.isNull(_columnIndexOfGamedayId)) {
            _tmpGamedayId = null
          } else {
            _tmpGamedayId = _stmt.getLong(_columnIndexOfGamedayId).toInt()
          }
          val _tmpGamerCardSubScenario: String?
          if (_stmt.isNull(_columnIndexOfGamerCardSubScenario)) {
            _tmpGamerCardSubScenario = null
          } else {
            _tmpGamerCardSubScenario = _stmt.getText(_columnIndexOfGamerCardSubScenario)
          }
          val _tmpIsDreamTeamShow: Int?
          if (_stmt.isNull(_columnIndexOfIsDreamTeamShow)) {
            _tmpIsDreamTeamShow = null
          } else {
            _tmpIsDreamTeamShow = _stmt.getLong(_columnIndexOfIsDreamTeamShow).toInt()
          }
          val _tmpIsFixtureUpdated: Int?
          if (_stmt.isNull(_columnIndexOfIsFixtureUpdated)) {
            _tmpIsFixtureUpdated = null
          } else {
            _tmpIsFixtureUpdated = _stmt.getLong(_columnIndexOfIsFixtureUpdated).toInt()
          }
          val _tmpLastMatchdayId: Int?
          if (_stmt.isNull(_columnIndexOfLastMatchdayId)) {
            _tmpLastMatchdayId = null
          } else {
            _tmpLastMatchdayId = _stmt.getLong(_columnIndexOfLastMatchdayId).toInt()
          }
          val _tmpLeaderboardGamedayId: Int?
          if (_stmt.isNull(_columnIndexOfLeaderboardGamedayId)) {
            _tmpLeaderboardGamedayId = null
          } else {
            _tmpLeaderboardGamedayId = _stmt.getLong(_columnIndexOfLeaderboardGamedayId).toInt()
          }
          val _tmpMatchdayId: Int?
          if (_stmt.isNull(_columnIndexOfMatchdayId)) {
            _tmpMatchdayId = null
          } else {
            _tmpMatchdayId = _stmt.getLong(_columnIndexOfMatchdayId).toInt()
          }
          val _tmpMatchdayList: List<Int>?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfMatchdayList)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfMatchdayList)
          }
          _tmpMatchdayList = __constraintsTypeConverter().fromStringToMatchDayList(_tmp)
          val _tmpMaxTeamPlayers: Int?
          if (_stmt.isNull(_columnIndexOfMaxTeamPlayers)) {
            _tmpMaxTeamPlayers = null
          } else {
            _tmpMaxTeamPlayers = _stmt.getLong(_columnIndexOfMaxTeamPlayers).toInt()
          }
          val _tmpMaxTeamValue: String?
          if (_stmt.isNull(_columnIndexOfMaxTeamValue)) {
            _tmpMaxTeamValue = null
          } else {
            _tmpMaxTeamValue = _stmt.getText(_columnIndexOfMaxTeamValue)
          }
          val _tmpMostPickedComp: Int?
          if (_stmt.isNull(_columnIndexOfMostPickedComp)) {
            _tmpMostPickedComp = null
          } else {
            _tmpMostPickedComp = _stmt.getLong(_columnIndexOfMostPickedComp).toInt()
          }
          val _tmpOffset: String?
          if (_stmt.isNull(_columnIndexOfOffset)) {
            _tmpOffset = null
          } else {
            _tmpOffset = _stmt.getText(_columnIndexOfOffset)
          }
          val _tmpPhaseId: Int?
          if (_stmt.isNull(_columnIndexOfPhaseId)) {
            _tmpPhaseId = null
          } else {
            _tmpPhaseId = _stmt.getLong(_columnIndexOfPhaseId).toInt()
          }
          val _tmpPriceFilter: List<PriceFilterEntity>?
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfPriceFilter)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfPriceFilter)
          }
          _tmpPriceFilter = __constraintsTypeConverter().fromStringToPriceFilters(_tmp_1)
          val _tmpRecommendation: List<RecommendationEntity>?
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfRecommendation)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfRecommendation)
          }
          _tmpRecommendation = __constraintsTypeConverter().fromStringToRecommendations(_tmp_2)
          val _tmpNewPriceFilter: NewPriceFilterE?
          val _tmp_3: String?
          if (_stmt.isNull(_columnIndexOfNewPriceFilter)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfNewPriceFilter)
          }
          _tmpNewPriceFilter = __constraintsTypeConverter().fromStringToNewPriceFilters(_tmp_3)
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          _result = ConstraintsEntity(_tmpActiveTour,_tmpDeadline,_tmpGamedayId,_tmpGamerCardSubScenario,_tmpIsDreamTeamShow,_tmpIsFixtureUpdated,_tmpLastMatchdayId,_tmpLeaderboardGamedayId,_tmpMatchdayId,_tmpMatchdayList,_tmpMaxTeamPlayers,_tmpMaxTeamValue,_tmpMostPickedComp,_tmpOffset,_tmpPhaseId,_tmpPriceFilter,_tmpRecommendation,_tmpNewPriceFilter,_tmpId)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getConstraints(): ConstraintsEntity? {
    val _sql: String = "SELECT * FROM constraints"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfActiveTour: Int = getColumnIndexOrThrow(_stmt, "activeTour")
        val _columnIndexOfDeadline: Int = getColumnIndexOrThrow(_stmt, "deadline")
        val _columnIndexOfGamedayId: Int = getColumnIndexOrThrow(_stmt, "gamedayId")
        val _columnIndexOfGamerCardSubScenario: Int = getColumnIndexOrThrow(_stmt,
            "gamerCardSubScenario")
        val _columnIndexOfIsDreamTeamShow: Int = getColumnIndexOrThrow(_stmt, "isDreamTeamShow")
        val _columnIndexOfIsFixtureUpdated: Int = getColumnIndexOrThrow(_stmt, "isFixtureUpdated")
        val _columnIndexOfLastMatchdayId: Int = getColumnIndexOrThrow(_stmt, "lastMatchdayId")
        val _columnIndexOfLeaderboardGamedayId: Int = getColumnIndexOrThrow(_stmt,
            "leaderboardGamedayId")
        val _columnIndexOfMatchdayId: Int = getColumnIndexOrThrow(_stmt, "matchdayId")
        val _columnIndexOfMatchdayList: Int = getColumnIndexOrThrow(_stmt, "matchdayList")
        val _columnIndexOfMaxTeamPlayers: Int = getColumnIndexOrThrow(_stmt, "maxTeamPlayers")
        val _columnIndexOfMaxTeamValue: Int = getColumnIndexOrThrow(_stmt, "maxTeamValue")
        val _columnIndexOfMostPickedComp: Int = getColumnIndexOrThrow(_stmt, "mostPickedComp")
        val _columnIndexOfOffset: Int = getColumnIndexOrThrow(_stmt, "offset")
        val _columnIndexOfPhaseId: Int = getColumnIndexOrThrow(_stmt, "phaseId")
        val _columnIndexOfPriceFilter: Int = getColumnIndexOrThrow(_stmt, "priceFilter")
        val _columnIndexOfRecommendation: Int = getColumnIndexOrThrow(_stmt, "recommendation")
        val _columnIndexOfNewPriceFilter: Int = getColumnIndexOrThrow(_stmt, "newPriceFilter")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _result: ConstraintsEntity?
        if (_stmt.step()) {
          val _tmpActiveTour: Int?
          if (_stmt.isNull(_columnIndexOfActiveTour)) {
            _tmpActiveTour = null
          } else {
            _tmpActiveTour = _stmt.getLong(_columnIndexOfActiveTour).toInt()
          }
          val _tmpDeadline: String?
          if (_stmt.isNull(_columnIndexOfDeadline)) {
            _tmpDeadline = null
          } else {
            _tmpDeadline = _stmt.getText(_columnIndexOfDeadline)
          }
          val _tmpGamedayId: Int?
          if (_stmt.isNull(_columnIndexOfGamedayId)) {
            _tmpGamedayId = null
          } else {
            _tmpGamedayId = _stmt.getLong(_columnIndexOfGamedayId).toInt()
          }
          val _tmpGamerCardSubScenario: String?
          if (_stmt.isNull(_columnIndexOfGamerCardSubScenario)) {
            _tmpGamerCardSubScenario = null
          } else {
            _tmpGamerCardSubScenario = _stmt.getText(_columnIndexOfGamerCardSubScenario)
          }
          val _tmpIsDreamTeamShow: Int?
          if (_stmt.isNull(_columnIndexOfIsDreamTeamShow)) {
            _tmpIsDreamTeamShow = null
          } else {
            _tmpIsDreamTeamShow = _stmt.getLong(_columnIndexOfIsDreamTeamShow).toInt()
          }
          val _tmpIsFixtureUpdated: Int?
          if (_stmt.isNull(_columnIndexOfIsFixtureUpdated)) {
            _tmpIsFixtureUpdated = null
          } else {
            _tmpIsFixtureUpdated = _stmt.getLong(_columnIndexOfIsFixtureUpdated).toInt()
          }
          val _tmpLastMatchdayId: Int?
          if (_stmt.isNull(_columnIndexOfLastMatchdayId)) {
            _tmpLastMatchdayId = null
          } else {
            _tmpLastMatchdayId = _stmt.getLong(_columnIndexOfLastMatchdayId).toInt()
          }
          val _tmpLeaderboardGamedayId: Int?
          if (_stmt.isNull(_columnIndexOfLeaderboardGamedayId)) {
            _tmpLeaderboardGamedayId = null
          } else {
            _tmpLeaderboardGamedayId = _stmt.getLong(_columnIndexOfLeaderboardGamedayId).toInt()
          }
          val _tmpMatchdayId: Int?
          if (_stmt.isNull(_columnIndexOfMatchdayId)) {
            _tmpMatchdayId = null
          } else {
            _tmpMatchdayId = _stmt.getLong(_columnIndexOfMatchdayId).toInt()
          }
          val _tmpMatchdayList: List<Int>?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfMatchdayList)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfMatchdayList)
          }
          _tmpMatchdayList = __constraintsTypeConverter().fromStringToMatchDayList(_tmp)
          val _tmpMaxTeamPlayers: Int?
          if (_stmt.isNull(_columnIndexOfMaxTeamPlayers)) {
            _tmpMaxTeamPlayers = null
          } else {
            _tmpMaxTeamPlayers = _stmt.getLong(_columnIndexOfMaxTeamPlayers).toInt()
          }
          val _tmpMaxTeamValue: String?
          if (_stmt.isNull(_columnIndexOfMaxTeamValue)) {
            _tmpMaxTeamValue = null
          } else {
            _tmpMaxTeamValue = _stmt.getText(_columnIndexOfMaxTeamValue)
          }
          val _tmpMostPickedComp: Int?
          if (_stmt.isNull(_columnIndexOfMostPickedComp)) {
            _tmpMostPickedComp = null
          } else {
            _tmpMostPickedComp = _stmt.getLong(_columnIndexOfMostPickedComp).toInt()
          }
          val _tmpOffset: String?
          if (_stmt.isNull(_columnIndexOfOffset)) {
            _tmpOffset = null
          } else {
            _tmpOffset = _stmt.getText(_columnIndexOfOffset)
          }
          val _tmpPhaseId: Int?
          if (_stmt.isNull(_columnIndexOfPhaseId)) {
            _tmpPhaseId = null
          } else {
            _tmpPhaseId = _stmt.getLong(_columnIndexOfPhaseId).toInt()
          }
          val _tmpPriceFilter: List<PriceFilterEntity>?
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfPriceFilter)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfPriceFilter)
          }
          _tmpPriceFilter = __constraintsTypeConverter().fromStringToPriceFilters(_tmp_1)
          val _tmpRecommendation: List<RecommendationEntity>?
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfRecommendation)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfRecommendation)
          }
          _tmpRecommendation = __constraintsTypeConverter().fromStringToRecommendations(_tmp_2)
          val _tmpNewPriceFilter: NewPriceFilterE?
          val _tmp_3: String?
          if (_stmt.isNull(_columnIndexOfNewPriceFilter)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfNewPriceFilter)
          }
          _tmpNewPriceFilter = __constraintsTypeConverter().fromStringToNewPriceFilters(_tmp_3)
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          _result = ConstraintsEntity(_tmpActiveTour,_tmpDeadline,_tmpGamedayId,_tmpGamerCardSubScenario,_tmpIsDreamTeamShow,_tmpIsFixtureUpdated,_tmpLastMatchdayId,_tmpLeaderboardGamedayId,_tmpMatchdayId,_tmpMatchdayList,_tmpMaxTeamPlayers,_tmpMaxTeamValue,_tmpMostPickedComp,_tmpOffset,_tmpPhaseId,_tmpPriceFilter,_tmpRecommendation,_tmpNewPriceFilter,_tmpId)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun get(id: Int): ConstraintsEntity? {
    val _sql: String = "SELECT * FROM constraints WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id.toLong())
        val _columnIndexOfActiveTour: Int = getColumnIndexOrThrow(_stmt, "activeTour")
        val _columnIndexOfDeadline: Int = getColumnIndexOrThrow(_stmt, "deadline")
        val _columnIndexOfGamedayId: Int = getColumnIndexOrThrow(_stmt, "gamedayId")
        val _columnIndexOfGamerCardSubScenario: Int = getColumnIndexOrThrow(_stmt,
            "gamerCardSubScenario")
        val _columnIndexOfIsDreamTeamShow: Int = getColumnIndexOrThrow(_stmt, "isDreamTeamShow")
        val _columnIndexOfIsFixtureUpdated: Int = getColumnIndexOrThrow(_stmt, "isFixtureUpdated")
        val _columnIndexOfLastMatchdayId: Int = getColumnIndexOrThrow(_stmt, "lastMatchdayId")
        val _columnIndexOfLeaderboardGamedayId: Int = getColumnIndexOrThrow(_stmt,
            "leaderboardGamedayId")
        val _columnIndexOfMatchdayId: Int = getColumnIndexOrThrow(_stmt, "matchdayId")
        val _columnIndexOfMatchdayList: Int = getColumnIndexOrThrow(_stmt, "matchdayList")
        val _columnIndexOfMaxTeamPlayers: Int = getColumnIndexOrThrow(_stmt, "maxTeamPlayers")
        val _columnIndexOfMaxTeamValue: Int = getColumnIndexOrThrow(_stmt, "maxTeamValue")
        val _columnIndexOfMostPickedComp: Int = getColumnIndexOrThrow(_stmt, "mostPickedComp")
        val _columnIndexOfOffset: Int = getColumnIndexOrThrow(_stmt, "offset")
        val _columnIndexOfPhaseId: Int = getColumnIndexOrThrow(_stmt, "phaseId")
        val _columnIndexOfPriceFilter: Int = getColumnIndexOrThrow(_stmt, "priceFilter")
        val _columnIndexOfRecommendation: Int = getColumnIndexOrThrow(_stmt, "recommendation")
        val _columnIndexOfNewPriceFilter: Int = getColumnIndexOrThrow(_stmt, "newPriceFilter")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _result: ConstraintsEntity?
        if (_stmt.step()) {
          val _tmpActiveTour: Int?
          if (_stmt.isNull(_columnIndexOfActiveTour)) {
            _tmpActiveTour = null
          } else {
            _tmpActiveTour = _stmt.getLong(_columnIndexOfActiveTour).toInt()
          }
          val _tmpDeadline: String?
          if (_stmt.isNull(_columnIndexOfDeadline)) {
            _tmpDeadline = null
          } else {
            _tmpDeadline = _stmt.getText(_columnIndexOfDeadline)
          }
          val _tmpGamedayId: Int?
          if (_stmt.isNull(_columnIndexOfGamedayId)) {
            _tmpGamedayId = null
          } else {
            _tmpGamedayId = _stmt.getLong(_columnIndexOfGamedayId).toInt()
          }
          val _tmpGamerCardSubScenario: String?
          if (_stmt.isNull(_columnIndexOfGamerCardSubScenario)) {
            _tmpGamerCardSubScenario = null
          } else {
            _tmpGamerCardSubScenario = _stmt.getText(_columnIndexOfGamerCardSubScenario)
          }
          val _tmpIsDreamTeamShow: Int?
          if (_stmt.isNull(_columnIndexOfIsDreamTeamShow)) {
            _tmpIsDreamTeamShow = null
          } else {
            _tmpIsDreamTeamShow = _stmt.getLong(_columnIndexOfIsDreamTeamShow).toInt()
          }
          val _tmpIsFixtureUpdated: Int?
          if (_stmt.isNull(_columnIndexOfIsFixtureUpdated)) {
            _tmpIsFixtureUpdated = null
          } else {
            _tmpIsFixtureUpdated = _stmt.getLong(_columnIndexOfIsFixtureUpdated).toInt()
          }
          val _tmpLastMatchdayId: Int?
          if (_stmt.isNull(_columnIndexOfLastMatchdayId)) {
            _tmpLastMatchdayId = null
          } else {
            _tmpLastMatchdayId = _stmt.getLong(_columnIndexOfLastMatchdayId).toInt()
          }
          val _tmpLeaderboardGamedayId: Int?
          if (_stmt.isNull(_columnIndexOfLeaderboardGamedayId)) {
            _tmpLeaderboardGamedayId = null
          } else {
            _tmpLeaderboardGamedayId = _stmt.getLong(_columnIndexOfLeaderboardGamedayId).toInt()
          }
          val _tmpMatchdayId: Int?
          if (_stmt.isNull(_columnIndexOfMatchdayId)) {
            _tmpMatchdayId = null
          } else {
            _tmpMatchdayId = _stmt.getLong(_columnIndexOfMatchdayId).toInt()
          }
          val _tmpMatchdayList: List<Int>?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfMatchdayList)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfMatchdayList)
          }
          _tmpMatchdayList = __constraintsTypeConverter().fromStringToMatchDayList(_tmp)
          val _tmpMaxTeamPlayers: Int?
          if (_stmt.isNull(_columnIndexOfMaxTeamPlayers)) {
            _tmpMaxTeamPlayers = null
          } else {
            _tmpMaxTeamPlayers = _stmt.getLong(_columnIndexOfMaxTeamPlayers).toInt()
          }
          val _tmpMaxTeamValue: String?
          if (_stmt.isNull(_columnIndexOfMaxTeamValue)) {
            _tmpMaxTeamValue = null
          } else {
            _tmpMaxTeamValue = _stmt.getText(_columnIndexOfMaxTeamValue)
          }
          val _tmpMostPickedComp: Int?
          if (_stmt.isNull(_columnIndexOfMostPickedComp)) {
            _tmpMostPickedComp = null
          } else {
            _tmpMostPickedComp = _stmt.getLong(_columnIndexOfMostPickedComp).toInt()
          }
          val _tmpOffset: String?
          if (_stmt.isNull(_columnIndexOfOffset)) {
            _tmpOffset = null
          } else {
            _tmpOffset = _stmt.getText(_columnIndexOfOffset)
          }
          val _tmpPhaseId: Int?
          if (_stmt.isNull(_columnIndexOfPhaseId)) {
            _tmpPhaseId = null
          } else {
            _tmpPhaseId = _stmt.getLong(_columnIndexOfPhaseId).toInt()
          }
          val _tmpPriceFilter: List<PriceFilterEntity>?
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfPriceFilter)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfPriceFilter)
          }
          _tmpPriceFilter = __constraintsTypeConverter().fromStringToPriceFilters(_tmp_1)
          val _tmpRecommendation: List<RecommendationEntity>?
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfRecommendation)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfRecommendation)
          }
          _tmpRecommendation = __constraintsTypeConverter().fromStringToRecommendations(_tmp_2)
          val _tmpNewPriceFilter: NewPriceFilterE?
          val _tmp_3: String?
          if (_stmt.isNull(_columnIndexOfNewPriceFilter)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfNewPriceFilter)
          }
          _tmpNewPriceFilter = __constraintsTypeConverter().fromStringToNewPriceFilters(_tmp_3)
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          _result = ConstraintsEntity(_tmpActiveTour,_tmpDeadline,_tmpGamedayId,_tmpGamerCardSubScenario,_tmpIsDreamTeamShow,_tmpIsFixtureUpdated,_tmpLastMatchdayId,_tmpLeaderboardGamedayId,_tmpMatchdayId,_tmpMatchdayList,_tmpMaxTeamPlayers,_tmpMaxTeamValue,_tmpMostPickedComp,_tmpOffset,_tmpPhaseId,_tmpPriceFilter,_tmpRecommendation,_tmpNewPriceFilter,_tmpId)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun delete() {
    val _sql: String = "DELETE FROM constraints"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = listOf(ConstraintsTypeConverter::class)
  }
}
