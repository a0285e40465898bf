/*
 * Implements FixtureDao on a RoomDatabase by mapping FixtureEntity to and from the 17-column
 * fixtures table. Writes go through one shared insert adapter whose INSERT OR REPLACE statement
 * replaces any row that conflicts on a unique key, so inserting a list acts as an upsert. The
 * match list is stored as a single text column through MatchEntityListTypeConverter, which is
 * fetched lazily from the database on first use. Reads prepare SQL, resolve each column index by
 * name once, then step through rows and rebuild entities, turning SQL NULL into Kotlin null.
 * getFixture runs once as a suspending read, while getAllFixtures returns a Flow that re-runs its
 * query whenever fixtures is written.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.converters.MatchEntityListTypeConverter
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.fixtures.FixtureEntity
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.fixtures.MatchEntity
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Silences lint warnings about the underscore-prefixed names used throughout the class.
 */
@Suppress("ClassName", "RemoveRedundantQualifierName", "UNCHECKED_CAST", "LocalVariableName")
public class FixtureDao_Impl(
    private val __db: RoomDatabase,
) : FixtureDao {
  /**
   * Built once and reused by every insertFixtures call. Because of OR REPLACE, a row that clashes
   * with an existing key deletes and replaces the stored row instead of aborting the batch.
   */
  private val __insertAdapterOfFixtureEntity: EntityInsertAdapter<FixtureEntity> = object : EntityInsertAdapter<FixtureEntity>() {
    override protected fun createQuery(): String = "INSERT OR REPLACE INTO `fixtures` (`mdId`,`deadline`,`gameday`,`gamedayNew`,`gdIsCurrent`,`gdIsLocked`,`isActNewUser`,`matchEntities`,`maxSubsCf`,`mdIsCurrent`,`mdIsLocked`,`phId`,`round`,`roundId`,`showLeaderboards`,`subsAllowed`,`leagueIndent`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    // Placeholder positions 1 to 17 must follow the column list in createQuery exactly. Each
    // nullable field binds SQL NULL when null, and Int values widen to Long because SQLite binds
    // integers as 64-bit.
    override protected fun bind(statement: SQLiteStatement, entity: FixtureEntity) {
      // mdId is a non-null Int in the entity, so it always binds a value with no null branch.
      statement.bindLong(1, entity.mdId.toLong())
      val _tmpDeadline: String? = entity.deadline
      if (_tmpDeadline == null) {
        statement.bindNull(2)
      } else {
        statement.bindText(2, _tmpDeadline)
      }
      val _tmpGameday: Int? = entity.gameday
      if (_tmpGameday == null) {
        statement.bindNull(3)
      } else {
        statement.bindLong(3, _tmpGameday.toLong())
      }
      val _tmpGamedayNew: Int? = entity.gamedayNew
      if (_tmpGamedayNew == null) {
        statement.bindNull(4)
      } else {
        statement.bindLong(4, _tmpGamedayNew.toLong())
      }
      val _tmpGdIsCurrent: Int? = entity.gdIsCurrent
      if (_tmpGdIsCurrent == null) {
        statement.bindNull(5)
      } else {
        statement.bindLong(5, _tmpGdIsCurrent.toLong())
      }
      val _tmpGdIsLocked: Int? = entity.gdIsLocked
      if (_tmpGdIsLocked == null) {
        statement.bindNull(6)
      } else {
        statement.bindLong(6, _tmpGdIsLocked.toLong())
      }
      val _tmpIsActNewUser: Int? = entity.isActNewUser
      if (_tmpIsActNewUser == null) {
        statement.bindNull(7)
      } else {
        statement.bindLong(7, _tmpIsActNewUser.toLong())
      }
      // The whole match list is serialised to one string by the converter. If toString returns
      // null, column 8 stores NULL and the list itself is not kept.
      val _tmp: List<MatchEntity> = entity.matchEntities
      val _tmp_1: String? = __matchEntityListTypeConverter().toString(_tmp)
      if (_tmp_1 == null) {
        statement.bindNull(8)
      } else {
        statement.bindText(8, _tmp_1)
      }
      val _tmpMaxSubsCf: Int? = entity.maxSubsCf
      if (_tmpMaxSubsCf == null) {
        statement.bindNull(9)
      } else {
        statement.bindLong(9, _tmpMaxSubsCf.toLong())
      }
      val _tmpMdIsCurrent: Int? = entity.mdIsCurrent
      if (_tmpMdIsCurrent == null) {
        statement.bindNull(10)
      } else {
        statement.bindLong(10, _tmpMdIsCurrent.toLong())
      }
      val _tmpMdIsLocked: Int? = entity.mdIsLocked
      if (_tmpMdIsLocked == null) {
        statement.bindNull(11)
      } else {
        statement.bindLong(11, _tmpMdIsLocked.toLong())
      }
      val _tmpPhId: Int? = entity.phId
      if (_tmpPhId == null) {
        statement.bindNull(12)
      } else {
        statement.bindLong(12, _tmpPhId.toLong())
      }
      val _tmpRound: String? = entity.round
      if (_tmpRound == null) {
        statement.bindNull(13)
      } else {
        statement.bindText(13, _tmpRound)
      }
      val _tmpRoundId: Int? = entity.roundId
      if (_tmpRoundId == null) {
        statement.bindNull(14)
      } else {
        statement.bindLong(14, _tmpRoundId.toLong())
      }
      val _tmpShowLeaderboards: Int? = entity.showLeaderboards
      if (_tmpShowLeaderboards == null) {
        statement.bindNull(15)
      } else {
        statement.bindLong(15, _tmpShowLeaderboards.toLong())
      }
      val _tmpSubsAllowed: Int? = entity.subsAllowed
      if (_tmpSubsAllowed == null) {
        statement.bindNull(16)
      } else {
        statement.bindLong(16, _tmpSubsAllowed.toLong())
      }
      val _tmpLeagueIndent: Int? = entity.leagueIndent
      if (_tmpLeagueIndent == null) {
        statement.bindNull(17)
      } else {
        statement.bindLong(17, _tmpLeagueIndent.toLong())
      }
    }
  }

  /**
   * Looked up only on first access, not when the DAO is built. checkNotNull throws
   * IllegalStateException if getTypeConverter yields null, so a missing registration fails on the
   * first insert or read that touches matchEntities.
   */
  private val __matchEntityListTypeConverter: Lazy<MatchEntityListTypeConverter> = lazy {
    checkNotNull(__db.getTypeConverter(MatchEntityListTypeConverter::class))
  }

  /**
   * Runs on a writable connection inside a transaction, so every entity in the list is stored
   * together or none are. An empty list inserts nothing.
   */
  override suspend fun insertFixtures(list: List<FixtureEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfFixtureEntity.insert(_connection, list)
  }

  /**
   * Writable and transactional like the insert. This removes every row, and afterwards getFixture
   * returns null and getAllFixtures emits an empty list.
   */
  override suspend fun deleteAllFixtures(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM fixtures"
    // use closes the prepared statement even if step throws. The single step executes the DELETE,
    // and its boolean result is ignored.
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  /**
   * Read-only and outside a transaction. It returns the first row whose mdId matches, or null. For
   * example, getFixture(3) binds 3 to the only placeholder and yields the entity stored under mdId
   * 3, if any.
   */
  override suspend fun getFixture(mdId: Int): FixtureEntity? = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM fixtures WHERE mdId=?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, mdId.toLong())
      // Indexes are resolved by name once before stepping, so the mapping does not depend on the
      // table's column order. getColumnIndexOrThrow throws if a named column is absent from the
      // result.
      val _columnIndexOfMdId: Int = getColumnIndexOrThrow(_stmt, "mdId")
      val _columnIndexOfDeadline: Int = getColumnIndexOrThrow(_stmt, "deadline")
      val _columnIndexOfGameday: Int = getColumnIndexOrThrow(_stmt, "gameday")
      val _columnIndexOfGamedayNew: Int = getColumnIndexOrThrow(_stmt, "gamedayNew")
      val _columnIndexOfGdIsCurrent: Int = getColumnIndexOrThrow(_stmt, "gdIsCurrent")
      val _columnIndexOfGdIsLocked: Int = getColumnIndexOrThrow(_stmt, "gdIsLocked")
      val _columnIndexOfIsActNewUser: Int = getColumnIndexOrThrow(_stmt, "isActNewUser")
      val _columnIndexOfMatchEntities: Int = getColumnIndexOrThrow(_stmt, "matchEntities")
      val _columnIndexOfMaxSubsCf: Int = getColumnIndexOrThrow(_stmt, "maxSubsCf")
      val _columnIndexOfMdIsCurrent: Int = getColumnIndexOrThrow(_stmt, "mdIsCurrent")
      val _columnIndexOfMdIsLocked: Int = getColumnIndexOrThrow(_stmt, "mdIsLocked")
      val _columnIndexOfPhId: Int = getColumnIndexOrThrow(_stmt, "phId")
      val _columnIndexOfRound: Int = getColumnIndexOrThrow(_stmt, "round")
      val _columnIndexOfRoundId: Int = getColumnIndexOrThrow(_stmt, "roundId")
      val _columnIndexOfShowLeaderboards: Int = getColumnIndexOrThrow(_stmt, "showLeaderboards")
      val _columnIndexOfSubsAllowed: Int = getColumnIndexOrThrow(_stmt, "subsAllowed")
      val _columnIndexOfLeagueIndent: Int = getColumnIndexOrThrow(_stmt, "leagueIndent")
      val _result: FixtureEntity?
      if (_stmt.step()) {
        val _tmpMdId: Int
        // mdId maps to a non-null field, so no isNull check precedes it.
        _tmpMdId = _stmt.getLong(_columnIndexOfMdId).toInt()
        val _tmpDeadline: String?
        if (_stmt.isNull(_columnIndexOfDeadline)) {
          _tmpDeadline = null
        } else {
          _tmpDeadline = _stmt.getText(_columnIndexOfDeadline)
        }
        val _tmpGameday: Int?
        if (_stmt.isNull(_columnIndexOfGameday)) {
          _tmpGameday = null
        } else {
          // toInt keeps the low 32 bits. Values written through bind came from Int, so they
          // round-trip unchanged.
          _tmpGameday = _stmt.getLong(_columnIndexOfGameday).toInt()
        }
        val _tmpGamedayNew: Int?
        if (_stmt.isNull(_columnIndexOfGamedayNew)) {
          _tmpGamedayNew = null
        } else {
          _tmpGamedayNew = _stmt.getLong(_columnIndexOfGamedayNew).toInt()
        }
        val _tmpGdIsCurrent: Int?
        if (_stmt.isNull(_columnIndexOfGdIsCurrent)) {
          _tmpGdIsCurrent = null
        } else {
          _tmpGdIsCurrent = _stmt.getLong(_columnIndexOfGdIsCurrent).toInt()
        }
        val _tmpGdIsLocked: Int?
        if (_stmt.isNull(_columnIndexOfGdIsLocked)) {
          _tmpGdIsLocked = null
        } else {
          _tmpGdIsLocked = _stmt.getLong(_columnIndexOfGdIsLocked).toInt()
        }
        val _tmpIsActNewUser: Int?
        if (_stmt.isNull(_columnIndexOfIsActNewUser)) {
          _tmpIsActNewUser = null
        } else {
          _tmpIsActNewUser = _stmt.getLong(_columnIndexOfIsActNewUser).toInt()
        }
        val _tmpMatchEntities: List<MatchEntity>
        val _tmp: String?
        if (_stmt.isNull(_columnIndexOfMatchEntities)) {
          _tmp = null
        } else {
          _tmp = _stmt.getText(_columnIndexOfMatchEntities)
        }
        _tmpMatchEntities = __matchEntityListTypeConverter().fromString(_tmp)
        val _tmpMaxSubsCf: Int?
        if (_stmt.isNull(_columnIndexOfMaxSubsCf)) {
          _tmpMaxSubsCf = null
        } else {
          _tmpMaxSubsCf = _stmt.getLong(_columnIndexOfMaxSubsCf).toInt()
        }
        val _tmpMdIsCurrent: Int?
        if (_stmt.isNull(_columnIndexOfMdIsCurrent)) {
          _tmpMdIsCurrent = null
        } else {
          _tmpMdIsCurrent = _stmt.getLong(_columnIndexOfMdIsCurrent).toInt()
        }
        val _tmpMdIsLocked: Int?
        if (_stmt.isNull(_columnIndexOfMdIsLocked)) {
          _tmpMdIsLocked = null
        } else {
          _tmpMdIsLocked = _stmt.getLong(_columnIndexOfMdIsLocked).toInt()
        }
        val _tmpPhId: Int?
        if (_stmt.isNull(_columnIndexOfPhId)) {
          _tmpPhId = null
        } else {
          _tmpPhId = _stmt.getLong(_columnIndexOfPhId).toInt()
        }
        val _tmpRound: String?
        if (_stmt.isNull(_columnIndexOfRound)) {
          _tmpRound = null
        } else {
          _tmpRound = _stmt.getText(_columnIndexOfRound)
        }
        val _tmpRoundId: Int?
        if (_stmt.isNull(_columnIndexOfRoundId)) {
          _tmpRoundId = null
        } else {
          _tmpRoundId = _stmt.getLong(_columnIndexOfRoundId).toInt()
        }
        val _tmpShowLeaderboards: Int?
        if (_stmt.isNull(_columnIndexOfShowLeaderboards)) {
          _tmpShowLeaderboards = null
        } else {
          _tmpShowLeaderboards = _stmt.getLong(_columnIndexOfShowLeaderboards).toInt()
        }
        val _tmpSubsAllowed: Int?
        if (_stmt.isNull(_columnIndexOfSubsAllowed)) {
          _tmpSubsAllowed = null
        } else {
          _tmpSubsAllowed = _stmt.getLong(_columnIndexOfSubsAllowed).toInt()
        }
        val _tmpLeagueIndent: Int?
        if (_stmt.isNull(_columnIndexOfLeagueIndent)) {
          _tmpLeagueIndent = null
        } else {
          _tmpLeagueIndent = _stmt.getLong(_columnIndexOfLeagueIndent).toInt()
        }
        // This is a positional constructor call, so the argument order must match FixtureEntity's
        // parameters, which is the same order used for the columns in bind.
        _result = FixtureEntity(_tmpMdId,_tmpDeadline,_tmpGameday,_tmpGamedayNew,_tmpGdIsCurrent,_tmpGdIsLocked,_tmpIsActNewUser,_tmpMatchEntities,_tmpMaxSubsCf,_tmpMdIsCurrent,_tmpMdIsLocked,_tmpPhId,_tmpRound,_tmpRoundId,_tmpShowLeaderboards,_tmpSubsAllowed,_tmpLeagueIndent)
      } else {
        // No row with the given mdId was found.
        _result = null
      }
      _result
    }
  }

  /**
   * Not suspending. It returns a Flow that runs the query when it is collected and again each time
   * the observed table is invalidated, for example by insertFixtures or deleteAllFixtures.
   */
  override fun getAllFixtures(): Flow<List<FixtureEntity>> {
    // Only writes to these tables trigger a re-query. Another table read by this query would have
    // to be added here to be observed.
    val _tables: Array<String> = arrayOf("fixtures")
    // false runs each re-query without wrapping it in a transaction.
    return createFlow(__db, false, _tables) { _connection ->
      val _sql: String = "SELECT * FROM fixtures"
      _connection.prepare(_sql).use { _stmt ->
        val _columnIndexOfMdId: Int = getColumnIndexOrThrow(_stmt, "mdId")
        val _columnIndexOfDeadline: Int = getColumnIndexOrThrow(_stmt, "deadline")
        val _columnIndexOfGameday: Int = getColumnIndexOrThrow(_stmt, "gameday")
        val _columnIndexOfGamedayNew: Int = getColumnIndexOrThrow(_stmt, "gamedayNew")
        val _columnIndexOfGdIsCurrent: Int = getColumnIndexOrThrow(_stmt, "gdIsCurrent")
        val _columnIndexOfGdIsLocked: Int = getColumnIndexOrThrow(_stmt, "gdIsLocked")
        val _columnIndexOfIsActNewUser: Int = getColumnIndexOrThrow(_stmt, "isActNewUser")
        val _columnIndexOfMatchEntities: Int = getColumnIndexOrThrow(_stmt, "matchEntities")
        val _columnIndexOfMaxSubsCf: Int = getColumnIndexOrThrow(_stmt, "maxSubsCf")
        val _columnIndexOfMdIsCurrent: Int = getColumnIndexOrThrow(_stmt, "mdIsCurrent")
        val _columnIndexOfMdIsLocked: Int = getColumnIndexOrThrow(_stmt, "mdIsLocked")
        val _columnIndexOfPhId: Int = getColumnIndexOrThrow(_stmt, "phId")
        val _columnIndexOfRound: Int = getColumnIndexOrThrow(_stmt, "round")
        val _columnIndexOfRoundId: Int = getColumnIndexOrThrow(_stmt, "roundId")
        val _columnIndexOfShowLeaderboards: Int = getColumnIndexOrThrow(_stmt, "showLeaderboards")
        val _columnIndexOfSubsAllowed: Int = getColumnIndexOrThrow(_stmt, "subsAllowed")
        val _columnIndexOfLeagueIndent: Int = getColumnIndexOrThrow(_stmt, "leagueIndent")
        // The list starts empty, so an empty table emits an empty list rather than null.
        val _result: MutableList<FixtureEntity> = mutableListOf<FixtureEntity>()
        // Visits every row in the order SQLite returns it. With no ORDER BY, that order is not
        // guaranteed.
        while (_stmt.step()) {
          val _item: FixtureEntity
          val _tmpMdId: Int
          _tmpMdId = _stmt.getLong(_columnIndexOfMdId).toInt()
          val _tmpDeadline: String?
          if (_stmt.isNull(_columnIndexOfDeadline)) {
            _tmpDeadline = null
          } else {
            _tmpDeadline = _stmt.getText(_columnIndexOfDeadline)
          }
          val _tmpGameday: Int?
          if (_stmt.isNull(_columnIndexOfGameday)) {
            _tmpGameday = null
          } else {
            _tmpGameday = _stmt.getLong(_columnIndexOfGameday).toInt()
          }
          val _tmpGamedayNew: Int?
          if (_stmt.isNull(_columnIndexOfGamedayNew)) {
            _tmpGamedayNew = null
          } else {
            _tmpGamedayNew = _stmt.getLong(_columnIndexOfGamedayNew).toInt()
          }
          val _tmpGdIsCurrent: Int?
          if (_stmt.isNull(_columnIndexOfGdIsCurrent)) {
            _tmpGdIsCurrent = null
          } else {
            _tmpGdIsCurrent = _stmt.getLong(_columnIndexOfGdIsCurrent).toInt()
          }
          val _tmpGdIsLocked: Int?
          if (_stmt.isNull(_columnIndexOfGdIsLocked)) {
            _tmpGdIsLocked = null
          } else {
            _tmpGdIsLocked = _stmt.getLong(_columnIndexOfGdIsLocked).toInt()
          }
          val _tmpIsActNewUser: Int?
          if (_stmt.isNull(_columnIndexOfIsActNewUser)) {
            _tmpIsActNewUser = null
          } else {
            _tmpIsActNewUser = _stmt.getLong(_columnIndexOfIsActNewUser).toInt()
          }
          val _tmpMatchEntities: List<MatchEntity>
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfMatchEntities)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfMatchEntities)
          }
          // The same lazily created converter instance decodes the match list for every row.
          _tmpMatchEntities = __matchEntityListTypeConverter().fromString(_tmp)
          val _tmpMaxSubsCf: Int?
          if (_stmt.isNull(_columnIndexOfMaxSubsCf)) {
            _tmpMaxSubsCf = null
          } else {
            _tmpMaxSubsCf = _stmt.getLong(_columnIndexOfMaxSubsCf).toInt()
          }
          val _tmpMdIsCurrent: Int?
          if (_stmt.isNull(_columnIndexOfMdIsCurrent)) {
            _tmpMdIsCurrent = null
          } else {
            _tmpMdIsCurrent = _stmt.getLong(_columnIndexOfMdIsCurrent).toInt()
          }
          val _tmpMdIsLocked: Int?
          if (_stmt.isNull(_columnIndexOfMdIsLocked)) {
            _tmpMdIsLocked = null
          } else {
            _tmpMdIsLocked = _stmt.getLong(_columnIndexOfMdIsLocked).toInt()
          }
          val _tmpPhId: Int?
          if (_stmt.isNull(_columnIndexOfPhId)) {
            _tmpPhId = null
          } else {
            _tmpPhId = _stmt.getLong(_columnIndexOfPhId).toInt()
          }
          val _tmpRound: String?
          if (_stmt.isNull(_columnIndexOfRound)) {
            _tmpRound = null
          } else {
            _tmpRound = _stmt.getText(_columnIndexOfRound)
          }
          val _tmpRoundId: Int?
          if (_stmt.isNull(_columnIndexOfRoundId)) {
            _tmpRoundId = null
          } else {
            _tmpRoundId = _stmt.getLong(_columnIndexOfRoundId).toInt()
          }
          val _tmpShowLeaderboards: Int?
          if (_stmt.isNull(_columnIndexOfShowLeaderboards)) {
            _tmpShowLeaderboards = null
          } else {
            _tmpShowLeaderboards = _stmt.getLong(_columnIndexOfShowLeaderboards).toInt()
          }
          val _tmpSubsAllowed: Int?
          if (_stmt.isNull(_columnIndexOfSubsAllowed)) {
            _tmpSubsAllowed = null
          } else {
            _tmpSubsAllowed = _stmt.getLong(_columnIndexOfSubsAllowed).toInt()
          }
          val _tmpLeagueIndent: Int?
          if (_stmt.isNull(_columnIndexOfLeagueIndent)) {
            _tmpLeagueIndent = null
          } else {
            _tmpLeagueIndent = _stmt.getLong(_columnIndexOfLeagueIndent).toInt()
          }
          // Uses the same positional argument order as in getFixture, so both readers change
          // together if FixtureEntity's parameters change.
          _item = FixtureEntity(_tmpMdId,_tmpDeadline,_tmpGameday,_tmpGamedayNew,_tmpGdIsCurrent,_tmpGdIsLocked,_tmpIsActNewUser,_tmpMatchEntities,_tmpMaxSubsCf,_tmpMdIsCurrent,_tmpMdIsLocked,_tmpPhId,_tmpRound,_tmpRoundId,_tmpShowLeaderboards,_tmpSubsAllowed,_tmpLeagueIndent)
          _result.add(_item)
        }
        // The completed list becomes the value this query emits through the Flow.
        _result
      }
    }
  }

  /**
   * Reading value triggers the lazy lookup on the first call for each DAO instance. Later calls
   * reuse the stored converter.
   */
  private fun __matchEntityListTypeConverter(): MatchEntityListTypeConverter = __matchEntityListTypeConverter.value

  public companion object {
    /**
     * Lists the type converter classes this DAO fetches from the database, which here is only the
     * match-list converter. The getter builds a new list on each access.
     */
    public val requiredConverters: List<KClass<*>>
      get() = listOf(MatchEntityListTypeConverter::class)
  }
}
