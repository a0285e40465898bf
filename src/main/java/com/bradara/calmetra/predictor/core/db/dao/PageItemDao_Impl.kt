/*
 * Maps PageItem objects to SQL writes on the page_items table. The constructor builds one reusable
 * adapter per write kind: insert-or-ignore, upsert, delete and update. Each adapter binds the same
 * columns in the same fixed order, and each public method passes its adapter to performSuspending,
 * which runs it on a writable connection inside a transaction. Nullable text columns are bound as
 * SQL NULL when absent, and the position enum is stored as its name. clearOther builds its SQL on
 * each call, because its placeholder count depends on the ids passed.
 */
package com.bradara.calmetra.predictor.core.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.newStringBuilder
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.bradara.calmetra.predictor.core.model.PageItem
import com.bradara.calmetra.predictor.core.model.PageItem.Position
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class PageItemDao_Impl(
  __db: RoomDatabase,
) : PageItemDao() {
  private val __db: RoomDatabase

  /**
   * These adapters are created once in init and reused by every call, so each one's SQL text is
   * fixed for the life of this object.
   */
  private val __insertAdapterOfPageItem: EntityInsertAdapter<PageItem>
  private val __upsertAdapterOfPageItem: EntityUpsertAdapter<PageItem>
  private val __deleteAdapterOfPageItem: EntityDeleteOrUpdateAdapter<PageItem>
  private val __updateAdapterOfPageItem: EntityDeleteOrUpdateAdapter<PageItem>
  init {
    this.__db = __db
    // A conflict on the primary key makes SQLite skip the row instead of failing, so inserting an
    // existing id leaves the stored row unchanged.
    this.__insertAdapterOfPageItem = object : EntityInsertAdapter<PageItem>() {
      public override fun createQuery(): String =
          "INSERT OR IGNORE INTO `page_items` (`id`,`title`,`content`,`image`,`mobile_image`,`image_position`,`sort`,`group_id`) VALUES (?,?,?,?,?,?,?,?)"

      // Parameter n binds the n-th listed column. content, image, mobile_image and image_position
      // take NULL when the property is null, while id, title, sort and group_id are always bound
      // as values.
      public override fun bind(statement: SQLiteStatement, entity: PageItem) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.title)
        val _tmpContent: String? = entity.content
        if (_tmpContent == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpContent)
        }
        val _tmpImage: String? = entity.image
        if (_tmpImage == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpImage)
        }
        val _tmpMobileImage: String? = entity.mobileImage
        if (_tmpMobileImage == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpMobileImage)
        }
        val _tmpImagePosition: Position? = entity.imagePosition
        if (_tmpImagePosition == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, __Position_enumToString(_tmpImagePosition))
        }
        statement.bindLong(7, entity.sort.toLong())
        statement.bindLong(8, entity.groupId.toLong())
      }
    }
    // Deletes match on id only, so the other fields of the passed item are ignored.
    this.__deleteAdapterOfPageItem = PageItemDeleteAdapter()
    // OR ABORT makes a constraint violation fail the statement with an error, while an id that
    // matches no row simply changes nothing.
    this.__updateAdapterOfPageItem = object : EntityDeleteOrUpdateAdapter<PageItem>() {
      public override fun createQuery(): String =
          "UPDATE OR ABORT `page_items` SET `id` = ?,`title` = ?,`content` = ?,`image` = ?,`mobile_image` = ?,`image_position` = ?,`sort` = ?,`group_id` = ? WHERE `id` = ?"

      public override fun bind(statement: SQLiteStatement, entity: PageItem) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.title)
        val _tmpContent: String? = entity.content
        if (_tmpContent == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpContent)
        }
        val _tmpImage: String? = entity.image
        if (_tmpImage == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpImage)
        }
        val _tmpMobileImage: String? = entity.mobileImage
        if (_tmpMobileImage == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpMobileImage)
        }
        val _tmpImagePosition: Position? = entity.imagePosition
        if (_tmpImagePosition == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, __Position_enumToString(_tmpImagePosition))
        }
        statement.bindLong(7, entity.sort.toLong())
        statement.bindLong(8, entity.groupId.toLong())
        // The ninth parameter repeats id for the WHERE clause, so the row is found by its id and
        // the id column is rewritten with the same value.
        statement.bindLong(9, entity.id.toLong())
      }
    }
    // The upsert pairs a plain INSERT with an UPDATE: Room tries the insert first and, if it fails
    // on a uniqueness conflict, runs the update keyed by id instead.
    this.__upsertAdapterOfPageItem = EntityUpsertAdapter<PageItem>(object :
        EntityInsertAdapter<PageItem>() {
      public override fun createQuery(): String =
          "INSERT INTO `page_items` (`id`,`title`,`content`,`image`,`mobile_image`,`image_position`,`sort`,`group_id`) VALUES (?,?,?,?,?,?,?,?)"

      public override fun bind(statement: SQLiteStatement, entity: PageItem) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.title)
        val _tmpContent: String? = entity.content
        if (_tmpContent == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpContent)
        }
        val _tmpImage: String? = entity.image
        if (_tmpImage == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpImage)
        }
        val _tmpMobileImage: String? = entity.mobileImage
        if (_tmpMobileImage == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpMobileImage)
        }
        val _tmpImagePosition: Position? = entity.imagePosition
        if (_tmpImagePosition == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, __Position_enumToString(_tmpImagePosition))
        }
        statement.bindLong(7, entity.sort.toLong())
        statement.bindLong(8, entity.groupId.toLong())
      }
    }, object : EntityDeleteOrUpdateAdapter<PageItem>() {
      public override fun createQuery(): String =
          "UPDATE `page_items` SET `id` = ?,`title` = ?,`content` = ?,`image` = ?,`mobile_image` = ?,`image_position` = ?,`sort` = ?,`group_id` = ? WHERE `id` = ?"

      public override fun bind(statement: SQLiteStatement, entity: PageItem) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.title)
        val _tmpContent: String? = entity.content
        if (_tmpContent == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpContent)
        }
        val _tmpImage: String? = entity.image
        if (_tmpImage == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpImage)
        }
        val _tmpMobileImage: String? = entity.mobileImage
        if (_tmpMobileImage == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpMobileImage)
        }
        val _tmpImagePosition: Position? = entity.imagePosition
        if (_tmpImagePosition == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, __Position_enumToString(_tmpImagePosition))
        }
        statement.bindLong(7, entity.sort.toLong())
        statement.bindLong(8, entity.groupId.toLong())
        statement.bindLong(9, entity.id.toLong())
      }
    })
  }

  /**
   * Returns the row id reported for the insert, and the write runs in its own transaction.
   */
  public override suspend fun insert(item: PageItem): Long = performSuspending(__db, false,
      true) { _connection ->
    __insertAdapterOfPageItem.insertAndReturnId(_connection, item)
  }

  /**
   * The when has no else branch, so adding a Position constant stops compilation until that
   * constant gets a branch; the stored text equals the constant's name, for example TOP becomes
   * "TOP".
   */
  private fun __Position_enumToString(_value: Position): String = when (_value) {
    Position.CENTER -> "CENTER"

    Position.TOP -> "TOP"

    Position.BOTTOM -> "BOTTOM"
  }

  public override suspend fun upsert(item: PageItem): Unit = performSuspending(__db, false,
      true) { _connection ->
    __upsertAdapterOfPageItem.upsert(_connection, item)
  }

  public override suspend fun delete(item: PageItem): Unit = performSuspending(__db, false,
      true) { _connection ->
    __deleteAdapterOfPageItem.handle(_connection, item)
  }

  public override suspend fun update(item: PageItem): Unit = performSuspending(__db, false,
      true) { _connection ->
    __updateAdapterOfPageItem.handle(_connection, item)
  }

  /**
   * All items go through one transaction, and the returned list holds one id per item in input
   * order.
   */
  public override suspend fun insert(items: List<PageItem>): List<Long> =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfPageItem.insertAndReturnIdsList(_connection, items)
  }

  public override suspend fun upsert(items: List<PageItem>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfPageItem.upsert(_connection, items)
  }

  /**
   * Every item reuses the same statement inside one transaction, so an abort on any item also
   * undoes the earlier ones.
   */
  public override suspend fun update(items: List<PageItem>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfPageItem.handleMultiple(_connection, items)
  }

  /**
   * Deletes each page item of groupId whose id is not in ids. For example, groupId 3 with ids [4,
   * 7] builds "DELETE FROM page_items WHERE group_id = ? AND id NOT IN (?,?)" and binds 3, 4 and 7
   * to parameters 1 to 3. An empty list gives NOT IN (), which SQLite treats as true, so all rows
   * of the group are removed.
   */
  public override suspend fun clearOther(groupId: Int, ids: List<Int>) {
    val _stmtBuilder: StringBuilder = newStringBuilder()
    _stmtBuilder.append("DELETE FROM page_items WHERE group_id = ")
    _stmtBuilder.append("?")
    _stmtBuilder.append(" AND id NOT IN (")
    val _inputSize: Int = ids.size
    appendPlaceholders(_stmtBuilder, _inputSize)
    _stmtBuilder.append(")")
    // The SQL is built before the transaction starts, since it depends only on ids.size.
    val _sql: String = _stmtBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The finally block closes the statement even if binding or step throws; the exception still
      // propagates and rolls back the transaction.
      try {
        // Index 1 is the group id; the ids to keep follow from index 2
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, groupId.toLong())
        _argIndex = 2
        for (_item: Int in ids) {
          _stmt.bindLong(_argIndex, _item.toLong())
          _argIndex++
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Empty, because the Position column is converted by __Position_enumToString.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
