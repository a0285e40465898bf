/*
 * Implements TeamDao against a RoomDatabase by mapping TeamEntity fields to and from the teams
 * table by hand. Writes go through one insert adapter that binds each field to a numbered
 * parameter, writing SQL NULL for null fields. The upComingList field is stored as text, converted
 * by a VsMatchEntityListConverter that the database supplies. Reads turn each row back into a
 * TeamEntity, using the same converter in reverse. replaceTeams runs the interface's default
 * delete-then-insert body inside one suspending transaction.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.bradara.calmetra.uclfantasy.framework.datasource.cache.converters.VsMatchEntityListConverter
import com.bradara.calmetra.uclfantasy.framework.datasource.model.TeamEntity
import com.bradara.calmetra.uclfantasy.framework.datasource.model.player.VsMatchEntity

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

@Suppress(
    "NAME_SHADOWING",
    "UNCHECKED_CAST",
    "LocalVariableName",
    "RedundantVisibilityModifier",
)
@SuppressWarnings(value = ["unchecked", "deprecation", "removal"])
public class TeamDao_Impl(
  __db: RoomDatabase,
) : TeamDao {
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by every insertAll call; its SQL uses INSERT OR REPLACE, which
   * matches the REPLACE conflict strategy declared on the interface.
   */
  private val __insertAdapterOfTeamEntity: EntityInsertAdapter<TeamEntity>

  /**
   * Looked up from the database's registered converters on first use only; checkNotNull throws
   * IllegalStateException if no VsMatchEntityListConverter was registered, which is why
   * getRequiredConverters declares it.
   */
  private val __vsMatchEntityListConverter: VsMatchEntityListConverter by lazy {
    checkNotNull(__db.getTypeConverter<VsMatchEntityListConverter>(VsMatchEntityListConverter::class))
  }

  init {
    this.__db = __db
    this.__insertAdapterOfTeamEntity = object : EntityInsertAdapter<TeamEntity>() {
      // The column order here fixes parameter positions 1 to 9, so bind must use the same
      // numbering.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `teams` (`id`,`webName`,`htStatus`,`offName`,`shortName`,`typeIsNational`,`countryCode`,`isEliminated`,`upComingList`) VALUES (?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: TeamEntity) {
        // id is not nullable and is always bound as a long; each nullable field after it binds
        // NULL when absent, or else its text or number.
        statement.bindLong(1, entity.id.toLong())
        val _tmpWebName: String? = entity.webName
        if (_tmpWebName == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpWebName)
        }
        val _tmpHtStatus: String? = entity.htStatus
        if (_tmpHtStatus == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpHtStatus)
        }
        val _tmpOffName: String? = entity.offName
        if (_tmpOffName == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpOffName)
        }
        val _tmpShortName: String? = entity.shortName
        if (_tmpShortName == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpShortName)
        }
        val _tmpTypeIsNational: Int? = entity.typeIsNational
        if (_tmpTypeIsNational == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpTypeIsNational.toLong())
        }
        val _tmpCountryCode: String? = entity.countryCode
        if (_tmpCountryCode == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpCountryCode)
        }
        val _tmpIsEliminated: String? = entity.isEliminated
        if (_tmpIsEliminated == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpIsEliminated)
        }
        // A null list becomes NULL without calling the converter; otherwise the converter's string
        // form fills column 9.
        val _tmpUpComingList: List<VsMatchEntity>? = entity.upComingList
        val _tmp: String?
        if (_tmpUpComingList == null) {
          _tmp = null
        } else {
          _tmp = __vsMatchEntityListConverter.toString(_tmpUpComingList)
        }
        if (_tmp == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmp)
        }
      }
    }
  }

  /**
   * Runs on a writable connection, and the statement is closed in finally even when step throws.
   */
  public override suspend fun deleteAll(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM TEAMS"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override fun getTeams(): Flow<List<TeamEntity>> {
    val _sql: String = "SELECT * FROM TEAMS"
    // The block re-runs and emits a new list whenever a write touches the TEAMS table.
    return createFlow(__db, false, arrayOf("TEAMS")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column positions are found by name on each run, so the mapping does not rely on the
        // table's physical column order; a missing column throws instead of reading the wrong
        // data.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfWebName: Int = getColumnIndexOrThrow(_stmt, "webName")
        val _columnIndexOfHtStatus: Int = getColumnIndexOrThrow(_stmt, "htStatus")
        val _columnIndexOfOffName: Int = getColumnIndexOrThrow(_stmt, "offName")
        val _columnIndexOfShortName: Int = getColumnIndexOrThrow(_stmt, "shortName")
        val _columnIndexOfTypeIsNational: Int = getColumnIndexOrThrow(_stmt, "typeIsNational")
        val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "countryCode")
        val _columnIndexOfIsEliminated: Int = getColumnIndexOrThrow(_stmt, "isEliminated")
        val _columnIndexOfUpComingList: Int = getColumnIndexOrThrow(_stmt, "upComingList")
        val _result: MutableList<TeamEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: TeamEntity
          val _tmpId: Int
          // Stored as a long and narrowed with toInt, so a value outside Int range would wrap
          // around.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpWebName: String?
          if (_stmt.isNull(_columnIndexOfWebName)) {
            _tmpWebName = null
          } else {
            _tmpWebName = _stmt.getText(_columnIndexOfWebName)
          }
          val _tmpHtStatus: String?
          if (_stmt.isNull(_columnIndexOfHtStatus)) {
            _tmpHtStatus = null
          } else {
            _tmpHtStatus = _stmt.getText(_columnIndexOfHtStatus)
          }
          val _tmpOffName: String?
          if (_stmt.isNull(_columnIndexOfOffName)) {
            _tmpOffName = null
          } else {
            _tmpOffName = _stmt.getText(_columnIndexOfOffName)
          }
          val _tmpShortName: String?
          if (_stmt.isNull(_columnIndexOfShortName)) {
            _tmpShortName = null
          } else {
            _tmpShortName = _stmt.getText(_columnIndexOfShortName)
          }
          val _tmpTypeIsNational: Int?
          if (_stmt.isNull(_columnIndexOfTypeIsNational)) {
            _tmpTypeIsNational = null
          } else {
            _tmpTypeIsNational = _stmt.getLong(_columnIndexOfTypeIsNational).toInt()
          }
          val _tmpCountryCode: String?
          if (_stmt.isNull(_columnIndexOfCountryCode)) {
            _tmpCountryCode = null
          } else {
            _tmpCountryCode = _stmt.getText(_columnIndexOfCountryCode)
          }
          val _tmpIsEliminated: String?
          if (_stmt.isNull(_columnIndexOfIsEliminated)) {
            _tmpIsEliminated = null
          } else {
            _tmpIsEliminated = _stmt.getText(_columnIndexOfIsEliminated)
          }
          val _tmpUpComingList: List<VsMatchEntity>?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfUpComingList)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfUpComingList)
          }
          val _tmp_1: List<VsMatchEntity>?
          if (_tmp == null) {
            _tmp_1 = null
          } else {
            _tmp_1 = __vsMatchEntityListConverter.fromString(_tmp)
          }
          _tmpUpComingList = _tmp_1
          // Arguments are passed by position in the order TeamEntity declares them.
          _item =
              TeamEntity(_tmpId,_tmpWebName,_tmpHtStatus,_tmpOffName,_tmpShortName,_tmpTypeIsNational,_tmpCountryCode,_tmpIsEliminated,_tmpUpComingList)
          _result.add(_item)
        }
        // An empty table produces an empty list, not null.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The adapter inserts every entity of the list on one connection; an empty list writes nothing.
   */
  public override suspend fun insertAll(teams: List<TeamEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfTeamEntity.insert(_connection, teams)
  }

  /**
   * Calls the interface's default body through super inside performInTransactionSuspending, so
   * deleteAll and insertAll share one transaction, and a failing insert also rolls back the
   * delete.
   */
  public override suspend fun replaceTeams(teams: List<TeamEntity>): Unit = performInTransactionSuspending(__db) {
    super@TeamDao_Impl.replaceTeams(teams)
  }

  public companion object {
    /**
     * Names the converter type that the lazy lookup above expects the database to provide.
     */
    public fun getRequiredConverters(): List<KClass<*>> = listOf(VsMatchEntityListConverter::class)
  }
}
