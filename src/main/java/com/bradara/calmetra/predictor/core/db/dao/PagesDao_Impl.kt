/*
 * Maps PageGroup rows of the page_groups table to SQLite through Room, and loads each group
 * together with its page_items rows. Four adapters built in init hold the SQL and the column
 * binding for insert, update, delete and upsert. Each adapter-based write runs inside a write
 * transaction through performSuspending. getPageData reads the groups of one Type and collects
 * their ids in a LongSparseArray. It then fills those lists with one IN query on page_items and
 * builds PageGroupWithItems from each row. Type and Position are stored as their enum names,
 * converted by the private helpers at the end.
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

import com.bradara.calmetra.predictor.core.model.PageGroup
import com.bradara.calmetra.predictor.core.model.PageGroup.Type
import com.bradara.calmetra.predictor.core.model.PageGroupWithItems
import com.bradara.calmetra.predictor.core.model.PageItem
import com.bradara.calmetra.predictor.core.model.PageItem.Position

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

/**
 * Every read and write goes through the RoomDatabase passed in, and the adapters are built once
 * and reused for every call.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_PROJECTION")
public class PagesDao_Impl(
  __db: RoomDatabase,
) : PagesDao() {
  private val __db: RoomDatabase

  private val __insertAdapterOfPageGroup: EntityInsertAdapter<PageGroup>

  private val __deleteAdapterOfPageGroup: EntityDeleteOrUpdateAdapter<PageGroup>

  private val __updateAdapterOfPageGroup: EntityDeleteOrUpdateAdapter<PageGroup>

  private val __upsertAdapterOfPageGroup: EntityUpsertAdapter<PageGroup>

  init {
    this.__db = __db
    // A row whose id already exists is skipped instead of raising an error, and Room then reports
    // -1 as its id.
    this.__insertAdapterOfPageGroup = object : EntityInsertAdapter<PageGroup>() {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `page_groups` (`id`,`block_name`,`content`,`identifier`,`order`,`type`) VALUES (?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PageGroup) {
        // id and order are Int, widened to Long for bindLong; placeholders are 1-based and follow
        // the column order of the INSERT.
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.blockName)
        val _tmpContent: String? = entity.content
        // content is the only nullable column here, so it is the only one bound with bindNull when
        // absent.
        if (_tmpContent == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpContent)
        }
        statement.bindText(4, entity.identifier)
        statement.bindLong(5, entity.order.toLong())
        // type is stored as its enum name text, so Type.RULES becomes "RULES", which
        // __Type_stringToEnum reads back.
        statement.bindText(6, __Type_enumToString(entity.type))
      }
    }
    // Deletion matches only on the primary key id; the other fields of the passed entity are
    // ignored.
    this.__deleteAdapterOfPageGroup = object : EntityDeleteOrUpdateAdapter<PageGroup>() {
      protected override fun createQuery(): String = "DELETE FROM `page_groups` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: PageGroup) {
        statement.bindLong(1, entity.id.toLong())
      }
    }
    this.__updateAdapterOfPageGroup = object : EntityDeleteOrUpdateAdapter<PageGroup>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `page_groups` SET `id` = ?,`block_name` = ?,`content` = ?,`identifier` = ?,`order` = ?,`type` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: PageGroup) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.blockName)
        val _tmpContent: String? = entity.content
        if (_tmpContent == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpContent)
        }
        statement.bindText(4, entity.identifier)
        statement.bindLong(5, entity.order.toLong())
        statement.bindText(6, __Type_enumToString(entity.type))
        // The id is bound twice: placeholder 1 sets it in SET and placeholder 7 selects the row in
        // WHERE, so the row keeps its id.
        statement.bindLong(7, entity.id.toLong())
      }
    }
    // Pairs a plain INSERT, which fails on an existing id, with an UPDATE by id. The upsert
    // adapter falls back to the update when the insert hits that conflict, so a known id is
    // rewritten and a new one is added.
    this.__upsertAdapterOfPageGroup = EntityUpsertAdapter<PageGroup>(object :
        EntityInsertAdapter<PageGroup>() {
      protected override fun createQuery(): String =
          "INSERT INTO `page_groups` (`id`,`block_name`,`content`,`identifier`,`order`,`type`) VALUES (?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PageGroup) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.blockName)
        val _tmpContent: String? = entity.content
        if (_tmpContent == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpContent)
        }
        statement.bindText(4, entity.identifier)
        statement.bindLong(5, entity.order.toLong())
        statement.bindText(6, __Type_enumToString(entity.type))
      }
    }, object : EntityDeleteOrUpdateAdapter<PageGroup>() {
      protected override fun createQuery(): String =
          "UPDATE `page_groups` SET `id` = ?,`block_name` = ?,`content` = ?,`identifier` = ?,`order` = ?,`type` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: PageGroup) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.blockName)
        val _tmpContent: String? = entity.content
        if (_tmpContent == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpContent)
        }
        statement.bindText(4, entity.identifier)
        statement.bindLong(5, entity.order.toLong())
        statement.bindText(6, __Type_enumToString(entity.type))
        statement.bindLong(7, entity.id.toLong())
      }
    })
  }

  /**
   * Runs as a write, not read-only, inside a transaction, and returns the new row id or -1 when OR
   * IGNORE skipped an existing id.
   */
  public override suspend fun insert(item: PageGroup): Long = performSuspending(__db, false, true) {
      _connection ->
    __insertAdapterOfPageGroup.insertAndReturnId(_connection, item)
  }

  public override suspend fun update(item: PageGroup): Unit = performSuspending(__db, false, true) {
      _connection ->
    __updateAdapterOfPageGroup.handle(_connection, item)
  }

  public override suspend fun delete(item: PageGroup): Unit = performSuspending(__db, false, true) {
      _connection ->
    __deleteAdapterOfPageGroup.handle(_connection, item)
  }

  /**
   * Returns one id per input item, in input order, with -1 for each skipped duplicate.
   */
  public override suspend fun insert(items: List<PageGroup>): List<Long> =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfPageGroup.insertAndReturnIdsList(_connection, items)
  }

  /**
   * All items are updated inside the one transaction, so an item that throws rolls back the ones
   * before it.
   */
  public override suspend fun update(items: List<PageGroup>): Unit = performSuspending(__db, false,
      true) { _connection ->
    __updateAdapterOfPageGroup.handleMultiple(_connection, items)
  }

  public override suspend fun upsert(item: PageGroup): Unit = performSuspending(__db, false, true)
      { _connection ->
    __upsertAdapterOfPageGroup.upsert(_connection, item)
  }

  /**
   * Items are upserted one by one inside the single transaction.
   */
  public override suspend fun upsert(items: List<PageGroup>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfPageGroup.upsert(_connection, items)
  }

  /**
   * Deletes every group of the given type whose id is not in ids, keeping just the listed ones.
   * For example, type RULES with ids [3, 5] gives "... id NOT IN (?,?)", with "RULES" at
   * placeholder 1, 3 at 2 and 5 at 3.
   */
  public override suspend fun clearOther(type: Type, ids: List<Int>): Unit {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM page_groups WHERE type = ? AND id NOT IN (")
    // With empty ids no placeholders are added and the SQL ends in "NOT IN ()". SQLite treats that
    // as true for every row, so all groups of that type are deleted.
    val _inputSize: Int = ids.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, __Type_enumToString(type))
        // Ids start at placeholder 2 because placeholder 1 holds the type.
        _argIndex = 2
        for (_item: Int in ids) {
          _stmt.bindLong(_argIndex, _item.toLong())
          _argIndex++
        }
        _stmt.step()
      } finally {
        // The finally block closes the statement even if binding or step throws.
        _stmt.close()
      }
    }
  }

  public override fun getPageData(type: Type): Flow<List<PageGroupWithItems>> {
    val _sql: String = "SELECT * FROM page_groups WHERE type = ? ORDER BY `order` ASC"
    // Re-runs the whole block and emits a new list whenever page_items or page_groups changes.
    // Both reads run in one transaction, so groups and items come from the same state.
    return createFlow(__db, true, arrayOf<String>("page_items", "page_groups")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, __Type_enumToString(type))
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfBlockName: Int = getColumnIndexOrThrow(_stmt, "block_name")
        val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
        val _columnIndexOfIdentifier: Int = getColumnIndexOrThrow(_stmt, "identifier")
        val _columnIndexOfOrder: Int = getColumnIndexOrThrow(_stmt, "order")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        // Keyed by group id; each value is the list the item fetch fills and that becomes the
        // group's items.
        val _collectionItems: LongSparseArray<MutableList<PageItem>> =
            LongSparseArray<MutableList<PageItem>>()
        // The first pass only collects ids, and a repeated id keeps the list it got first.
        while (_stmt.step()) {
          val _key: Long = _stmt.getLong(_columnIndexOfId)
          if (!_collectionItems.containsKey(_key)) {
            _collectionItems.put(_key, ArrayList())
          }
        }
        // reset rewinds the same statement so the second pass reads the same rows again once the
        // items are loaded.
        _stmt.reset()
        __fetchRelationshippageItemsAscomUefaCalmetraPredictorCoreModelPageItem(_connection,
            _collectionItems)
        val _result: MutableList<PageGroupWithItems> = mutableListOf<PageGroupWithItems>()
        while (_stmt.step()) {
          val _item: PageGroupWithItems
          val _tmpEntity: PageGroup
          val _tmpId: Int
          // Int columns come back as Long and are narrowed with toInt.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpBlockName: String
          _tmpBlockName = _stmt.getText(_columnIndexOfBlockName)
          val _tmpContent: String?
          if (_stmt.isNull(_columnIndexOfContent)) {
            _tmpContent = null
          } else {
            _tmpContent = _stmt.getText(_columnIndexOfContent)
          }
          val _tmpIdentifier: String
          _tmpIdentifier = _stmt.getText(_columnIndexOfIdentifier)
          val _tmpOrder: Int
          _tmpOrder = _stmt.getLong(_columnIndexOfOrder).toInt()
          val _tmpType: Type
          _tmpType = __Type_stringToEnum(_stmt.getText(_columnIndexOfType))
          _tmpEntity = PageGroup(_tmpId, _tmpBlockName, _tmpContent, _tmpIdentifier, _tmpOrder,
              _tmpType)
          // The first pass put a list under each returned id, so this lookup finds one; a group
          // with no items gets an empty list.
          val _tmppageItemsCollection: MutableList<PageItem>? =
              _collectionItems.get(_stmt.getLong(_columnIndexOfId))
          if (_tmppageItemsCollection == null) {
            error("Required value was null.")
          }
          _item = PageGroupWithItems(_tmpEntity, _tmppageItemsCollection)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Fills the lists in _map with the page_items whose group_id equals a key, and keys with no
   * items keep their empty lists.
   */
  private fun __fetchRelationshippageItemsAscomUefaCalmetraPredictorCoreModelPageItem(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<PageItem>>): Unit {
    if (_map.isEmpty()) {
      return
    }
    // Too many keys for one statement's bound variables: fetch in chunks
    if (_map.size() > 999) {
      // For example, 1500 keys are split into a call with 999 keys and one with 501. Each chunk
      // holds the same list objects as _map, so items added in each call land in _map.
      recursiveFetchLongSparseArray(_map, true) {
          _tmpMap ->
        __fetchRelationshippageItemsAscomUefaCalmetraPredictorCoreModelPageItem(_connection,
            _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`title`,`content`,`image`,`mobile_image`,`image_position`,`sort`,`group_id` FROM `page_items` WHERE `group_id` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    // Keys bind from placeholder 1 in the order of the array, matching the placeholders appended
    // above.
    var _argIndex: Int = 1
    for (_item: Int in 0..<_map.size()) {
      val _item_1: Long = _map.keyAt(_item)
      _stmt.bindLong(_argIndex, _item_1)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "group_id")
      // Without a group_id column no row can be matched to a group, so the lists stay empty; the
      // finally block still closes the statement.
      if (_itemKeyIndex == -1) {
        return
      }
      // The indexes are fixed because the SELECT names its eight columns in exactly this order.
      val _columnIndexOfId: Int = 0
      val _columnIndexOfTitle: Int = 1
      val _columnIndexOfContent: Int = 2
      val _columnIndexOfImage: Int = 3
      val _columnIndexOfMobileImage: Int = 4
      val _columnIndexOfImagePosition: Int = 5
      val _columnIndexOfSort: Int = 6
      val _columnIndexOfGroupId: Int = 7
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: MutableList<PageItem>? = _map.get(_tmpKey)
        // A row whose group_id is not a key is skipped.
        if (_tmpRelation != null) {
          val _item_2: PageItem
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpContent: String?
          if (_stmt.isNull(_columnIndexOfContent)) {
            _tmpContent = null
          } else {
            _tmpContent = _stmt.getText(_columnIndexOfContent)
          }
          val _tmpImage: String?
          if (_stmt.isNull(_columnIndexOfImage)) {
            _tmpImage = null
          } else {
            _tmpImage = _stmt.getText(_columnIndexOfImage)
          }
          val _tmpMobileImage: String?
          if (_stmt.isNull(_columnIndexOfMobileImage)) {
            _tmpMobileImage = null
          } else {
            _tmpMobileImage = _stmt.getText(_columnIndexOfMobileImage)
          }
          // image_position is nullable, and a non-null value must be TOP, CENTER or BOTTOM or the
          // conversion throws.
          val _tmpImagePosition: Position?
          if (_stmt.isNull(_columnIndexOfImagePosition)) {
            _tmpImagePosition = null
          } else {
            _tmpImagePosition = __Position_stringToEnum(_stmt.getText(_columnIndexOfImagePosition))
          }
          val _tmpSort: Int
          _tmpSort = _stmt.getLong(_columnIndexOfSort).toInt()
          _item_2 = PageItem(_tmpId, _tmpTitle, _tmpContent, _tmpImage, _tmpMobileImage,
              _tmpImagePosition, _tmpSort)
          val _tmpGroupId: Int
          _tmpGroupId = _stmt.getLong(_columnIndexOfGroupId).toInt()
          // groupId is set after construction because it is not a constructor argument of
          // PageItem.
          _item_2.groupId = _tmpGroupId
          _tmpRelation.add(_item_2)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Unknown text throws IllegalArgumentException, which propagates out of the getPageData flow.
   */
  private fun __Position_stringToEnum(_value: String): Position = when (_value) {
    "TOP" -> Position.TOP
    "CENTER" -> Position.CENTER
    "BOTTOM" -> Position.BOTTOM
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * The when is exhaustive over Type, so a new Type constant does not compile here until it is
   * given a string.
   */
  private fun __Type_enumToString(_value: Type): String = when (_value) {
    Type.APP_TUTORIAL -> "APP_TUTORIAL"
    Type.RULES -> "RULES"
  }

  /**
   * This is the inverse of __Type_enumToString, and any other stored text throws.
   */
  private fun __Type_stringToEnum(_value: String): Type = when (_value) {
    "APP_TUTORIAL" -> Type.APP_TUTORIAL
    "RULES" -> Type.RULES
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  public companion object {
    /**
     * The list is empty because enums are converted by the private helpers above rather than by
     * type converters.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
