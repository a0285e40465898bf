/*
 * Caches MyTeamData rows keyed by the integer mdId, storing each userTeam as text through
 * UserTeamTypeConvertor. The insert, delete and deleteAll methods are suspending writes run inside
 * a transaction. getAll and get return Flows built with createFlow over the MyTeamData table, so
 * their query runs again after writes to that table, including writes made through this class. The
 * converter is fetched from the database on first use, and getRequiredConverters names it as a
 * converter this class needs.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.UserTeam
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.converters.UserTeamTypeConvertor
import com.bradara.calmetra.uclfantasy.framework.datasource.model.myteam.MyTeamData
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName")
public class MyTeamDataDao_Impl(
  __db: RoomDatabase,
) : MyTeamDataDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfMyTeamData: EntityInsertAdapter<MyTeamData>

  /**
   * The converter is looked up lazily, on the first bind or row read rather than in the
   * constructor; if the database has no UserTeamTypeConvertor, checkNotNull throws
   * IllegalStateException with "Required value was null.".
   */
  private val userTeamTypeConverter: UserTeamTypeConvertor by lazy {
    val _tmp: UserTeamTypeConvertor? = __db.getTypeConverter<UserTeamTypeConvertor>(UserTeamTypeConvertor::class)
    checkNotNull(_tmp) {
      "Required value was null."
    }
    _tmp
  }

  init {
    this.__db = __db
    this.__insertAdapterOfMyTeamData = object : EntityInsertAdapter<MyTeamData>() {
      // INSERT OR REPLACE means a second insert with the same mdId overwrites the stored team
      // instead of failing.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `MyTeamData` (`mdId`,`userTeam`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: MyTeamData) {
        // The Int mdId is widened to Long for binding and narrowed back with toInt on read, so any
        // Int value survives the round trip.
        statement.bindLong(1, entity.mdId.toLong())
        // The team is turned into text by the converter; reads turn it back with toUserTeam.
        statement.bindText(2, userTeamTypeConverter.fromUserTeam(entity.userTeam))
      }
    }
  }

  public override suspend fun insert(md: MyTeamData): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfMyTeamData.insert(_connection, md)
  }

  /**
   * Emits every row on each run and an empty list when the table is empty; with no ORDER BY, the
   * row order is whatever SQLite returns.
   */
  public override fun getAll(): Flow<List<MyTeamData>> {
    val _sql: String = "SELECT * FROM MyTeamData"
    // The array names the table the Flow watches, so any change to MyTeamData triggers a fresh
    // query and emission.
    return createFlow(__db, false, arrayOf("MyTeamData")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfMdId: Int = getColumnIndexOrThrow(_stmt, "mdId")
        val _columnIndexOfUserTeam: Int = getColumnIndexOrThrow(_stmt, "userTeam")
        val _result: MutableList<MyTeamData> = mutableListOf()
        while (_stmt.step()) {
          val _item: MyTeamData
          val _tmpMdId: Int
          _tmpMdId = _stmt.getLong(_columnIndexOfMdId).toInt()
          val _tmpUserTeam: UserTeam?
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfUserTeam)
          // The stored text is decoded back into a UserTeam by the same converter used when
          // binding.
          _tmpUserTeam = userTeamTypeConverter.toUserTeam(_tmp)
          _item = MyTeamData(_tmpMdId,_tmpUserTeam)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits null while no row has this mdId, and emits again after any change to MyTeamData, even a
   * change to a different row.
   */
  public override fun get(mdId: Int): Flow<MyTeamData?> {
    val _sql: String = "SELECT * FROM MyTeamData WHERE mdId=?"
    return createFlow(__db, false, arrayOf("MyTeamData")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, mdId.toLong())
        val _columnIndexOfMdId: Int = getColumnIndexOrThrow(_stmt, "mdId")
        val _columnIndexOfUserTeam: Int = getColumnIndexOrThrow(_stmt, "userTeam")
        val _result: MyTeamData?
        if (_stmt.step()) {
          val _tmpMdId: Int
          _tmpMdId = _stmt.getLong(_columnIndexOfMdId).toInt()
          val _tmpUserTeam: UserTeam?
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfUserTeam)
          _tmpUserTeam = userTeamTypeConverter.toUserTeam(_tmp)
          _result = MyTeamData(_tmpMdId,_tmpUserTeam)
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
   * Deleting an mdId with no row does nothing; observers of get for that mdId then receive null.
   */
  public override suspend fun delete(mdId: Int) {
    val _sql: String = "DELETE FROM MyTeamData WHERE mdId=?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, mdId.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Empties the whole table, so collectors of getAll next receive an empty list.
   */
  public override suspend fun deleteAll() {
    val _sql: String = "DELETE FROM MyTeamData"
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
    /**
     * Lists UserTeamTypeConvertor, the converter used by the lazy userTeamTypeConverter property.
     */
    public fun getRequiredConverters(): List<KClass<*>> = listOf(UserTeamTypeConvertor::class)
  }
}
