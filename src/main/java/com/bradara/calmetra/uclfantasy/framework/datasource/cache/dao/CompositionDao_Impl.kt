/*
 * Implements CompositionDao over a RoomDatabase by preparing SQLite statements directly against
 * the compositions table. Writes go through one shared insert adapter that binds every
 * CompositionEntity field to a numbered placeholder, and each write runs inside a transaction.
 * Reads run read-only: they look up column positions by name, then turn each result row back into
 * a CompositionEntity. get, getCompositions and getCompositionsFlow repeat the same row mapping,
 * so a schema change must be made in the insert SQL, in the bind positions and in all three
 * readers. Booleans are stored as 0/1 integers, and nullable fields are stored as SQL NULL.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.CompositionEntity
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
internal class CompositionDao_Impl(
  __db: RoomDatabase,
) : CompositionDao {
  /**
   * The database that every call takes its connection from; it is assigned once in init.
   */
  private val __db: RoomDatabase

  /**
   * Built once in init and shared by insert and insertAll, so single and bulk inserts use the same
   * SQL and the same binding.
   */
  private val __insertAdapterOfCompositionEntity: EntityInsertAdapter<CompositionEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfCompositionEntity = object : EntityInsertAdapter<CompositionEntity>() {
      // With INSERT OR REPLACE, a new row that collides with an existing row on a primary or
      // unique key makes SQLite delete the old row and insert the new one instead of failing.
      // Saving the same composition again therefore overwrites it.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `compositions` (`compId`,`compositionOrder`,`def`,`fwd`,`gk`,`isActive`,`isDefault`,`isTopSelected`,`manager`,`mid`,`randomPly`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

      // Placeholder indices start at 1 and follow the column list in createQuery: 1 is compId, 2
      // is compositionOrder, and so on up to 11 for randomPly. If one side is reordered without
      // the other, values land in the wrong columns.
      protected override fun bind(statement: SQLiteStatement, entity: CompositionEntity) {
        // compId is the only non-nullable field, so it is bound directly with no null check.
        statement.bindLong(1, entity.compId.toLong())
        val _tmpCompositionOrder: String? = entity.compositionOrder
        // A null field is bound as SQL NULL rather than skipped, so every one of the 11
        // placeholders always gets a value.
        if (_tmpCompositionOrder == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpCompositionOrder)
        }
        val _tmpDef: Int? = entity.def
        if (_tmpDef == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpDef.toLong())
        }
        val _tmpFwd: Int? = entity.fwd
        if (_tmpFwd == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpFwd.toLong())
        }
        val _tmpGk: Int? = entity.gk
        if (_tmpGk == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpGk.toLong())
        }
        // A nullable Boolean becomes 1 for true and 0 for false, and null stays null and binds
        // NULL. For example, isActive = false stores 0.
        val _tmp: Int? = entity.isActive?.let { if (it) 1 else 0 }
        if (_tmp == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmp.toLong())
        }
        val _tmp_1: Int? = entity.isDefault?.let { if (it) 1 else 0 }
        if (_tmp_1 == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmp_1.toLong())
        }
        // isTopSelected is an Int in the entity, so it is stored as it is, without the 0/1 mapping
        // used for isActive and isDefault.
        val _tmpIsTopSelected: Int? = entity.isTopSelected
        if (_tmpIsTopSelected == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpIsTopSelected.toLong())
        }
        val _tmpManager: Int? = entity.manager
        if (_tmpManager == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpManager.toLong())
        }
        val _tmpMid: Int? = entity.mid
        if (_tmpMid == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmpMid.toLong())
        }
        val _tmpRandomPly: Int? = entity.randomPly
        if (_tmpRandomPly == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmpRandomPly.toLong())
        }
      }
    }
  }

  /**
   * The flags mean the call is not read-only and runs inside a transaction. The adapter's insert
   * uses the REPLACE rule from createQuery.
   */
  public override suspend fun insert(entity: CompositionEntity): Unit = performSuspending(__db, false, true) {
      _connection ->
    __insertAdapterOfCompositionEntity.insert(_connection, entity)
  }

  /**
   * The whole list is inserted in one transaction, so an exception on one entity rolls back the
   * rows already written in this call. An empty list writes nothing.
   */
  public override suspend fun insertAll(list: List<CompositionEntity>): Unit = performSuspending(__db, false,
      true) { _connection ->
    __insertAdapterOfCompositionEntity.insert(_connection, list)
  }

  /**
   * Removes every row in compositions. The statement is prepared, stepped once to execute it, and
   * closed by use.
   */
  public override suspend fun delete() {
    performSuspending(__db, false, true) { _connection ->
      val _sql: String = "DELETE FROM compositions"
      _connection.prepare(_sql).use { _stmt ->
        _stmt.step()
      }
    }
  }

  /**
   * This read blocks the calling thread, is read-only and uses no transaction. It returns the
   * first row whose compId matches, and error() throws IllegalStateException when nothing matches;
   * for example, get(7) on a table without compId 7 throws.
   */
  public override fun get(id: Int): CompositionEntity = performBlocking(__db, true, false) {
      _connection ->
    val _sql: String = "SELECT * FROM compositions WHERE compId = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      // id fills the single ? placeholder, which is index 1.
      _stmt.bindLong(_argIndex, id.toLong())
      // Column positions are looked up by name once, before stepping, so the mapping does not
      // depend on the column order of SELECT *. A missing column throws here, before any row is
      // read.
      val _columnIndexOfCompId: Int = getColumnIndexOrThrow(_stmt, "compId")
      val _columnIndexOfCompositionOrder: Int = getColumnIndexOrThrow(_stmt, "compositionOrder")
      val _columnIndexOfDef: Int = getColumnIndexOrThrow(_stmt, "def")
      val _columnIndexOfFwd: Int = getColumnIndexOrThrow(_stmt, "fwd")
      val _columnIndexOfGk: Int = getColumnIndexOrThrow(_stmt, "gk")
      val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "isActive")
      val _columnIndexOfIsDefault: Int = getColumnIndexOrThrow(_stmt, "isDefault")
      val _columnIndexOfIsTopSelected: Int = getColumnIndexOrThrow(_stmt, "isTopSelected")
      val _columnIndexOfManager: Int = getColumnIndexOrThrow(_stmt, "manager")
      val _columnIndexOfMid: Int = getColumnIndexOrThrow(_stmt, "mid")
      val _columnIndexOfRandomPly: Int = getColumnIndexOrThrow(_stmt, "randomPly")
      val _result: CompositionEntity
      // step() is called only once, so at most one row is read even if several rows match.
      if (_stmt.step()) {
        val _tmpCompId: Int
        // SQLite returns integers as Long, and toInt() keeps only the low 32 bits. A stored
        // 4294967297 would read back as 1.
        _tmpCompId = _stmt.getLong(_columnIndexOfCompId).toInt()
        val _tmpCompositionOrder: String?
        if (_stmt.isNull(_columnIndexOfCompositionOrder)) {
          _tmpCompositionOrder = null
        } else {
          _tmpCompositionOrder = _stmt.getText(_columnIndexOfCompositionOrder)
        }
        val _tmpDef: Int?
        if (_stmt.isNull(_columnIndexOfDef)) {
          _tmpDef = null
        } else {
          _tmpDef = _stmt.getLong(_columnIndexOfDef).toInt()
        }
        val _tmpFwd: Int?
        if (_stmt.isNull(_columnIndexOfFwd)) {
          _tmpFwd = null
        } else {
          _tmpFwd = _stmt.getLong(_columnIndexOfFwd).toInt()
        }
        val _tmpGk: Int?
        if (_stmt.isNull(_columnIndexOfGk)) {
          _tmpGk = null
        } else {
          _tmpGk = _stmt.getLong(_columnIndexOfGk).toInt()
        }
        val _tmpIsActive: Boolean?
        val _tmp: Int?
        if (_stmt.isNull(_columnIndexOfIsActive)) {
          _tmp = null
        } else {
          _tmp = _stmt.getLong(_columnIndexOfIsActive).toInt()
        }
        // Any nonzero stored value reads as true: 0 gives false, 1 or 2 give true, and NULL stays
        // null.
        _tmpIsActive = _tmp?.let { it != 0 }
        val _tmpIsDefault: Boolean?
        val _tmp_1: Int?
        if (_stmt.isNull(_columnIndexOfIsDefault)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _stmt.getLong(_columnIndexOfIsDefault).toInt()
        }
        _tmpIsDefault = _tmp_1?.let { it != 0 }
        val _tmpIsTopSelected: Int?
        if (_stmt.isNull(_columnIndexOfIsTopSelected)) {
          _tmpIsTopSelected = null
        } else {
          _tmpIsTopSelected = _stmt.getLong(_columnIndexOfIsTopSelected).toInt()
        }
        val _tmpManager: Int?
        if (_stmt.isNull(_columnIndexOfManager)) {
          _tmpManager = null
        } else {
          _tmpManager = _stmt.getLong(_columnIndexOfManager).toInt()
        }
        val _tmpMid: Int?
        if (_stmt.isNull(_columnIndexOfMid)) {
          _tmpMid = null
        } else {
          _tmpMid = _stmt.getLong(_columnIndexOfMid).toInt()
        }
        val _tmpRandomPly: Int?
        if (_stmt.isNull(_columnIndexOfRandomPly)) {
          _tmpRandomPly = null
        } else {
          _tmpRandomPly = _stmt.getLong(_columnIndexOfRandomPly).toInt()
        }
        // Arguments are positional, so they must stay in CompositionEntity's constructor parameter
        // order.
        _result =
            CompositionEntity(_tmpCompId,_tmpCompositionOrder,_tmpDef,_tmpFwd,_tmpGk,_tmpIsActive,_tmpIsDefault,_tmpIsTopSelected,_tmpManager,_tmpMid,_tmpRandomPly)
      } else {
        // Reached only when no row matched the id; the return type is non-null, so there is no
        // null result to return instead.
        error("The query result was empty, but expected a single row to return a NON-NULL object of type 'com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.CompositionEntity'.")
      }
      _result
    }
  }

  /**
   * This suspending read is read-only and uses no transaction. It returns every row, and an empty
   * table gives an empty list rather than an error. There is no ORDER BY, so the order of the rows
   * is whatever SQLite yields.
   */
  public override suspend fun getCompositions(): List<CompositionEntity> = performSuspending(__db, true,
      false) { _connection ->
    val _sql: String = "SELECT * FROM compositions"
    _connection.prepare(_sql).use { _stmt ->
      val _columnIndexOfCompId: Int = getColumnIndexOrThrow(_stmt, "compId")
      val _columnIndexOfCompositionOrder: Int = getColumnIndexOrThrow(_stmt, "compositionOrder")
      val _columnIndexOfDef: Int = getColumnIndexOrThrow(_stmt, "def")
      val _columnIndexOfFwd: Int = getColumnIndexOrThrow(_stmt, "fwd")
      val _columnIndexOfGk: Int = getColumnIndexOrThrow(_stmt, "gk")
      val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "isActive")
      val _columnIndexOfIsDefault: Int = getColumnIndexOrThrow(_stmt, "isDefault")
      val _columnIndexOfIsTopSelected: Int = getColumnIndexOrThrow(_stmt, "isTopSelected")
      val _columnIndexOfManager: Int = getColumnIndexOrThrow(_stmt, "manager")
      val _columnIndexOfMid: Int = getColumnIndexOrThrow(_stmt, "mid")
      val _columnIndexOfRandomPly: Int = getColumnIndexOrThrow(_stmt, "randomPly")
      val _result: MutableList<CompositionEntity> = mutableListOf()
      // Each step() moves to the next row, and the loop ends when step() returns false after the
      // last row.
      while (_stmt.step()) {
        val _item: CompositionEntity
        val _tmpCompId: Int
        _tmpCompId = _stmt.getLong(_columnIndexOfCompId).toInt()
        val _tmpCompositionOrder: String?
        if (_stmt.isNull(_columnIndexOfCompositionOrder)) {
          _tmpCompositionOrder = null
        } else {
          _tmpCompositionOrder = _stmt.getText(_columnIndexOfCompositionOrder)
        }
        val _tmpDef: Int?
        if (_stmt.isNull(_columnIndexOfDef)) {
          _tmpDef = null
        } else {
          _tmpDef = _stmt.getLong(_columnIndexOfDef).toInt()
        }
        val _tmpFwd: Int?
        if (_stmt.isNull(_columnIndexOfFwd)) {
          _tmpFwd = null
        } else {
          _tmpFwd = _stmt.getLong(_columnIndexOfFwd).toInt()
        }
        val _tmpGk: Int?
        if (_stmt.isNull(_columnIndexOfGk)) {
          _tmpGk = null
        } else {
          _tmpGk = _stmt.getLong(_columnIndexOfGk).toInt()
        }
        val _tmpIsActive: Boolean?
        val _tmp: Int?
        if (_stmt.isNull(_columnIndexOfIsActive)) {
          _tmp = null
        } else {
          _tmp = _stmt.getLong(_columnIndexOfIsActive).toInt()
        }
        _tmpIsActive = _tmp?.let { it != 0 }
        val _tmpIsDefault: Boolean?
        val _tmp_1: Int?
        if (_stmt.isNull(_columnIndexOfIsDefault)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _stmt.getLong(_columnIndexOfIsDefault).toInt()
        }
        _tmpIsDefault = _tmp_1?.let { it != 0 }
        val _tmpIsTopSelected: Int?
        if (_stmt.isNull(_columnIndexOfIsTopSelected)) {
          _tmpIsTopSelected = null
        } else {
          _tmpIsTopSelected = _stmt.getLong(_columnIndexOfIsTopSelected).toInt()
        }
        val _tmpManager: Int?
        if (_stmt.isNull(_columnIndexOfManager)) {
          _tmpManager = null
        } else {
          _tmpManager = _stmt.getLong(_columnIndexOfManager).toInt()
        }
        val _tmpMid: Int?
        if (_stmt.isNull(_columnIndexOfMid)) {
          _tmpMid = null
        } else {
          _tmpMid = _stmt.getLong(_columnIndexOfMid).toInt()
        }
        val _tmpRandomPly: Int?
        if (_stmt.isNull(_columnIndexOfRandomPly)) {
          _tmpRandomPly = null
        } else {
          _tmpRandomPly = _stmt.getLong(_columnIndexOfRandomPly).toInt()
        }
        _item =
            CompositionEntity(_tmpCompId,_tmpCompositionOrder,_tmpDef,_tmpFwd,_tmpGk,_tmpIsActive,_tmpIsDefault,_tmpIsTopSelected,_tmpManager,_tmpMid,_tmpRandomPly)
        // Rows are appended in the order they are read, so the list follows the cursor order.
        _result.add(_item)
      }
      _result
    }
  }

  /**
   * Returns a Flow that runs the query when it is collected and again whenever Room sees a change
   * to the watched tables. Each run emits a fresh full list. The false argument means the query
   * runs without a transaction.
   */
  public override fun getCompositionsFlow(): Flow<List<CompositionEntity>> {
    // These are the tables whose changes trigger a re-query. A query that also read another table
    // would need that table listed here to re-emit when it changes.
    val _tables: Array<String> = arrayOf(
        "compositions"
    )
    return createFlow(__db, false, _tables) { _connection ->
      val _sql: String = "SELECT * FROM compositions"
      _connection.prepare(_sql).use { _stmt ->
        val _columnIndexOfCompId: Int = getColumnIndexOrThrow(_stmt, "compId")
        val _columnIndexOfCompositionOrder: Int = getColumnIndexOrThrow(_stmt, "compositionOrder")
        val _columnIndexOfDef: Int = getColumnIndexOrThrow(_stmt, "def")
        val _columnIndexOfFwd: Int = getColumnIndexOrThrow(_stmt, "fwd")
        val _columnIndexOfGk: Int = getColumnIndexOrThrow(_stmt, "gk")
        val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "isActive")
        val _columnIndexOfIsDefault: Int = getColumnIndexOrThrow(_stmt, "isDefault")
        val _columnIndexOfIsTopSelected: Int = getColumnIndexOrThrow(_stmt, "isTopSelected")
        val _columnIndexOfManager: Int = getColumnIndexOrThrow(_stmt, "manager")
        val _columnIndexOfMid: Int = getColumnIndexOrThrow(_stmt, "mid")
        val _columnIndexOfRandomPly: Int = getColumnIndexOrThrow(_stmt, "randomPly")
        // A new list is built on every run, so each emission holds its own list.
        val _result: MutableList<CompositionEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: CompositionEntity
          val _tmpCompId: Int
          _tmpCompId = _stmt.getLong(_columnIndexOfCompId).toInt()
          val _tmpCompositionOrder: String?
          if (_stmt.isNull(_columnIndexOfCompositionOrder)) {
            _tmpCompositionOrder = null
          } else {
            _tmpCompositionOrder = _stmt.getText(_columnIndexOfCompositionOrder)
          }
          val _tmpDef: Int?
          if (_stmt.isNull(_columnIndexOfDef)) {
            _tmpDef = null
          } else {
            _tmpDef = _stmt.getLong(_columnIndexOfDef).toInt()
          }
          val _tmpFwd: Int?
          if (_stmt.isNull(_columnIndexOfFwd)) {
            _tmpFwd = null
          } else {
            _tmpFwd = _stmt.getLong(_columnIndexOfFwd).toInt()
          }
          val _tmpGk: Int?
          if (_stmt.isNull(_columnIndexOfGk)) {
            _tmpGk = null
          } else {
            _tmpGk = _stmt.getLong(_columnIndexOfGk).toInt()
          }
          val _tmpIsActive: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfIsActive)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfIsActive).toInt()
          }
          _tmpIsActive = _tmp?.let { it != 0 }
          val _tmpIsDefault: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfIsDefault)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfIsDefault).toInt()
          }
          _tmpIsDefault = _tmp_1?.let { it != 0 }
          val _tmpIsTopSelected: Int?
          if (_stmt.isNull(_columnIndexOfIsTopSelected)) {
            _tmpIsTopSelected = null
          } else {
            _tmpIsTopSelected = _stmt.getLong(_columnIndexOfIsTopSelected).toInt()
          }
          val _tmpManager: Int?
          if (_stmt.isNull(_columnIndexOfManager)) {
            _tmpManager = null
          } else {
            _tmpManager = _stmt.getLong(_columnIndexOfManager).toInt()
          }
          val _tmpMid: Int?
          if (_stmt.isNull(_columnIndexOfMid)) {
            _tmpMid = null
          } else {
            _tmpMid = _stmt.getLong(_columnIndexOfMid).toInt()
          }
          val _tmpRandomPly: Int?
          if (_stmt.isNull(_columnIndexOfRandomPly)) {
            _tmpRandomPly = null
          } else {
            _tmpRandomPly = _stmt.getLong(_columnIndexOfRandomPly).toInt()
          }
          _item =
              CompositionEntity(_tmpCompId,_tmpCompositionOrder,_tmpDef,_tmpFwd,_tmpGk,_tmpIsActive,_tmpIsDefault,_tmpIsTopSelected,_tmpManager,_tmpMid,_tmpRandomPly)
          _result.add(_item)
        }
        _result
      }
    }
  }

  public companion object {
    /**
     * No type converters are needed: every column maps to an Int, a String or a Boolean, and those
     * are converted inline above.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
