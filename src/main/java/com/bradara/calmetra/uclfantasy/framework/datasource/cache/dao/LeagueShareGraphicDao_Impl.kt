/*
 * Keeps one row per id in the league_share_graphics table, holding a meta text and two image URL
 * texts, and lets callers insert, fetch and remove such rows. Inserting reuses a prebuilt insert
 * adapter whose INSERT OR REPLACE statement overwrites any row that already has the same id. The
 * get method runs as a read-only operation, while insert and delete run as writable ones inside a
 * transaction. Every method that prepares its own statement closes it in a finally block, so the
 * statement is released even when binding or stepping throws.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.entity.LeagueShareEntity
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName")
public class LeagueShareGraphicDao_Impl(
  __db: RoomDatabase,
) : LeagueShareGraphicDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfLeagueShareEntity: EntityInsertAdapter<LeagueShareEntity>

  init {
    this.__db = __db
    // The adapter is built once and reused by every insert; its bind indexes 1 to 4 follow the
    // column order in the INSERT column list.
    this.__insertAdapterOfLeagueShareEntity = object : EntityInsertAdapter<LeagueShareEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `league_share_graphics` (`id`,`meta`,`imageUrl`,`image916Url`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: LeagueShareEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.meta)
        statement.bindText(3, entity.imageUrl)
        statement.bindText(4, entity.image916Url)
      }
    }
  }

  public override suspend fun insert(input: LeagueShareEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfLeagueShareEntity.insert(_connection, input)
  }

  /**
   * The query filters on id, and only the first step is read, so the result is one entity or null
   * when no row has that id.
   */
  public override suspend fun get(id: String): LeagueShareEntity? {
    val _sql: String = "SELECT * FROM league_share_graphics WHERE id=?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        // Columns are looked up by name, so the position of columns in SELECT * does not matter; a
        // missing column throws instead of reading the wrong field.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfMeta: Int = getColumnIndexOrThrow(_stmt, "meta")
        val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
        val _columnIndexOfImage916Url: Int = getColumnIndexOrThrow(_stmt, "image916Url")
        val _result: LeagueShareEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpMeta: String
          _tmpMeta = _stmt.getText(_columnIndexOfMeta)
          val _tmpImageUrl: String
          _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
          val _tmpImage916Url: String
          _tmpImage916Url = _stmt.getText(_columnIndexOfImage916Url)
          _result = LeagueShareEntity(_tmpId, _tmpMeta, _tmpImageUrl, _tmpImage916Url)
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
   * Deleting an id that has no row changes nothing and reports no error.
   */
  public override suspend fun delete(id: String) {
    val _sql: String = "DELETE FROM league_share_graphics WHERE id=?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Returns an empty list because every column is plain text and needs no type converter.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
