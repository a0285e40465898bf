/*
 * Maps PageItem objects to rows of the page_items table and runs the write operations declared by
 * PageItemDao. The init block builds four statement adapters once: insert-or-ignore, delete by id,
 * update-or-abort, and an upsert that pairs a plain insert with an update. All of the adapters
 * that write full rows bind the same eight columns in the same order. Each suspend method hands
 * its adapter a connection from performSuspending on the shared RoomDatabase, opened as not
 * read-only and inside a transaction. clearOther is the only method that builds its SQL on each
 * call, because its placeholder count depends on the list size.
 */
package com.bradara.calmetra.bracket.core.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.bradara.calmetra.bracket.core.model.PageItem
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
class PageItemDao_Impl(
  __db: RoomDatabase,
) : PageItemDao() {
  /**
   * Database that every method passes to performSuspending to obtain a connection.
   */
  private val __db: RoomDatabase

  /**
   * Uses INSERT OR IGNORE, so a row whose id already exists is skipped rather than replaced.
   */
  private val __insertAdapterOfPageItem: EntityInsertAdapter<PageItem>

  /**
   * Deletes by primary key only; the entity's other fields play no part in matching.
   */
  private val __deleteAdapterOfPageItem: EntityDeleteOrUpdateAdapter<PageItem>

  /**
   * Uses UPDATE OR ABORT, so a constraint violation aborts the statement and surfaces as an
   * exception.
   */
  private val __updateAdapterOfPageItem: EntityDeleteOrUpdateAdapter<PageItem>

  /**
   * Combines a plain insert with an update that is used when the insert hits a uniqueness conflict
   * on an existing row.
   */
  private val __upsertAdapterOfPageItem: EntityUpsertAdapter<PageItem>
  init {
    this.__db = __db
    this.__insertAdapterOfPageItem = object : EntityInsertAdapter<PageItem>() {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `page_items` (`id`,`title`,`content`,`image`,`mobile_image`,`image_position`,`sort`,`group_id`) VALUES (?,?,?,?,?,?,?,?)"

      // Parameter indexes 1 to 8 must follow the column order in createQuery exactly; a shifted
      // index would write values into the wrong columns.
      protected override fun bind(statement: SQLiteStatement, entity: PageItem) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.title)
        val _tmpContent: String? = entity.content
        // Nullable columns are bound as SQL NULL rather than as an empty string.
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
        val _tmpImagePosition: PageItem.Position? = entity.imagePosition
        if (_tmpImagePosition == null) {
          statement.bindNull(6)
        } else {
          // The enum is stored as its constant name, for example TOP becomes the text "TOP".
          statement.bindText(6, __Position_enumToString(_tmpImagePosition))
        }
        statement.bindLong(7, entity.sort.toLong())
        statement.bindLong(8, entity.groupId.toLong())
      }
    }
    this.__deleteAdapterOfPageItem = object : EntityDeleteOrUpdateAdapter<PageItem>() {
      protected override fun createQuery(): String = "DELETE FROM `page_items` WHERE `id` = ?"

      // Only the id is bound, filling the single placeholder in the WHERE clause.
      protected override fun bind(statement: SQLiteStatement, entity: PageItem) {
        statement.bindLong(1, entity.id.toLong())
      }
    }
    this.__updateAdapterOfPageItem = object : EntityDeleteOrUpdateAdapter<PageItem>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `page_items` SET `id` = ?,`title` = ?,`content` = ?,`image` = ?,`mobile_image` = ?,`image_position` = ?,`sort` = ?,`group_id` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: PageItem) {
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
        val _tmpImagePosition: PageItem.Position? = entity.imagePosition
        if (_tmpImagePosition == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, __Position_enumToString(_tmpImagePosition))
        }
        statement.bindLong(7, entity.sort.toLong())
        statement.bindLong(8, entity.groupId.toLong())
        // The ninth placeholder is the WHERE id and receives the same id as the SET clause, so an
        // update rewrites the row in place and never moves it to another id. For example, an item
        // with id 7 gives SET id = 7 … WHERE id = 7.
        statement.bindLong(9, entity.id.toLong())
      }
    }
    // The insert half has no conflict clause, unlike the insert adapter above, so an existing id
    // raises a conflict that the upsert adapter turns into the update below.
    this.__upsertAdapterOfPageItem = EntityUpsertAdapter<PageItem>(object :
        EntityInsertAdapter<PageItem>() {
      protected override fun createQuery(): String =
          "INSERT INTO `page_items` (`id`,`title`,`content`,`image`,`mobile_image`,`image_position`,`sort`,`group_id`) VALUES (?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PageItem) {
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
        val _tmpImagePosition: PageItem.Position? = entity.imagePosition
        if (_tmpImagePosition == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, __Position_enumToString(_tmpImagePosition))
        }
        statement.bindLong(7, entity.sort.toLong())
        statement.bindLong(8, entity.groupId.toLong())
      }
    }, object : EntityDeleteOrUpdateAdapter<PageItem>() {
      protected override fun createQuery(): String =
          "UPDATE `page_items` SET `id` = ?,`title` = ?,`content` = ?,`image` = ?,`mobile_image` = ?,`image_position` = ?,`sort` = ?,`group_id` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: PageItem) {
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
        val _tmpImagePosition: PageItem.Position? = entity.imagePosition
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
   * Deletes every row of groupId whose id is not in ids. For example, ids [3, 5] produce "NOT IN
   * (?,?)", with groupId bound at 1, 3 bound at 2 and 5 bound at 3. With an empty list, SQLite
   * treats NOT IN () as true, so every row in the group is removed.
   */
  public override suspend fun clearOther(groupId: Int, ids: List<Int>) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM page_items WHERE group_id = ? AND id NOT IN (")
    val _inputSize: Int = ids.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _argIndex: Int = 1
        _stmt.bindLong(_argIndex, groupId.toLong())
        // List values start at index 2 because index 1 already holds groupId.
        var _argIndex_1: Int = 2
        for (_item: Int in ids) {
          _stmt.bindLong(_argIndex_1, _item.toLong())
          _argIndex_1++
        }
        // A single step runs the DELETE; it returns no rows to read.
        _stmt.step()
        return@performSuspending
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * All items are updated within one transaction; an item whose id matches no row changes nothing
   * and raises no error.
   */
  public override suspend fun update(items: List<PageItem>): Unit = performSuspending(__db, false,
      true) { _connection ->
    __updateAdapterOfPageItem.handleMultiple(_connection, items)
  }

  public override suspend fun delete(item: PageItem): Unit = performSuspending(__db, false, true) {
      _connection ->
    __deleteAdapterOfPageItem.handle(_connection, item)
  }

  /**
   * Returns the id of the inserted row. An item whose id already exists is ignored because of OR
   * IGNORE.
   */
  public override suspend fun insert(item: PageItem): Long = performSuspending(__db, false,
      true) { _connection ->
    return@performSuspending __insertAdapterOfPageItem.insertAndReturnId(_connection, item)
  }

  public override suspend fun update(item: PageItem): Unit = performSuspending(__db, false, true) {
      _connection ->
    __updateAdapterOfPageItem.handle(_connection, item)
  }

  /**
   * Returns one id per item, in the same order as the input list.
   */
  public override suspend fun insert(items: List<PageItem>): List<Long> =
      performSuspending(__db, false, true) { _connection ->
    return@performSuspending __insertAdapterOfPageItem.insertAndReturnIdsList(_connection, items)
  }

  /**
   * Each item is inserted or, on an id conflict, updated, all within a single transaction.
   */
  public override suspend fun upsert(items: List<PageItem>): Unit = performSuspending(__db, false,
      true) { _connection ->
    __upsertAdapterOfPageItem.upsert(_connection, items)
  }

  public override suspend fun upsert(item: PageItem): Unit = performSuspending(__db, false, true) {
      _connection ->
    __upsertAdapterOfPageItem.upsert(_connection, item)
  }

  /**
   * The when covers every Position constant, so each value maps to exactly one name. Any code that
   * reads this column must parse these same strings.
   */
  private fun __Position_enumToString(_value: PageItem.Position): String {
    val _result: String
    when (_value) {
      PageItem.Position.CENTER -> _result = "CENTER"
      PageItem.Position.TOP -> _result = "TOP"
      PageItem.Position.BOTTOM -> _result = "BOTTOM"
    }
    return _result
  }

  companion object {
    /**
     * The list is empty because the only non-primitive column, the Position enum, is converted
     * inside this class.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
