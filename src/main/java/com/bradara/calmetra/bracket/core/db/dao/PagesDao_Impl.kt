/*
 * Persists page groups in page_groups and reads them back together with their page items from
 * page_items. Each write goes through one of four prebuilt statement adapters, and every adapter
 * binds a PageGroup's columns in the same positional order, storing Type as its constant name via
 * typeToString. getPageData returns a Flow that reruns on changes to either table. Each run steps
 * the group rows once to collect ids, loads the matching items through fetchRelationshipPageItems,
 * then steps the same rows again to pair each group with its list. clearOther and the suspend
 * writes all run through performSuspending as writable transactions.
 */
package com.bradara.calmetra.bracket.core.db.dao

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
import com.bradara.calmetra.bracket.core.model.PageGroup
import com.bradara.calmetra.bracket.core.model.PageGroup.Type
import com.bradara.calmetra.bracket.core.model.PageGroupWithItems
import com.bradara.calmetra.bracket.core.model.PageItem
import com.bradara.calmetra.bracket.core.model.PageItem.Position
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

@Suppress("KotlinRedundantDiagnosticSuppress", "LocalVariableName")
public class PagesDao_Impl(
  private val __db: RoomDatabase,
) : PagesDao() {
  /**
   * The OR IGNORE clause makes a row that breaks a key or constraint get skipped instead of
   * failing the whole insert.
   */
  private val insertAdapterOfPageGroup: EntityInsertAdapter<PageGroup> = object :
      EntityInsertAdapter<PageGroup>() {
    public override fun createQuery(): String =
        "INSERT OR IGNORE INTO `page_groups` (`id`,`block_name`,`content`,`identifier`,`order`,`type`) VALUES (?,?,?,?,?,?)"

    public override fun bind(statement: SQLiteStatement, entity: PageGroup) {
      // Positions 1 to 6 must follow the column list in the query; a null content is bound as SQL
      // NULL rather than as text.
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
      statement.bindText(6, typeToString(entity.type))
    }
  }

  /**
   * Rows are matched only on id, so the entity's other fields have no effect on what is deleted.
   */
  private val deleteAdapterOfPageGroup: EntityDeleteOrUpdateAdapter<PageGroup> = object :
      EntityDeleteOrUpdateAdapter<PageGroup>() {
    public override fun createQuery(): String = "DELETE FROM `page_groups` WHERE `id` = ?"

    public override fun bind(statement: SQLiteStatement, entity: PageGroup) {
      statement.bindLong(1, entity.id.toLong())
    }
  }

  /**
   * OR ABORT makes a constraint conflict fail this statement instead of skipping the row.
   */
  private val updateAdapterOfPageGroup: EntityDeleteOrUpdateAdapter<PageGroup> = object :
      EntityDeleteOrUpdateAdapter<PageGroup>() {
    public override fun createQuery(): String =
        "UPDATE OR ABORT `page_groups` SET `id` = ?,`block_name` = ?,`content` = ?,`identifier` = ?,`order` = ?,`type` = ? WHERE `id` = ?"

    public override fun bind(statement: SQLiteStatement, entity: PageGroup) {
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
      statement.bindText(6, typeToString(entity.type))
      // The id is bound twice: position 1 writes it back and position 7 selects the row, so an
      // update never moves a group to a different id.
      statement.bindLong(7, entity.id.toLong())
    }
  }

  /**
   * The insert half has no conflict clause, so an existing id raises a unique-constraint error,
   * and EntityUpsertAdapter then falls back to the update half for that entity.
   */
  private val upsertAdapterOfPageGroup: EntityUpsertAdapter<PageGroup> = EntityUpsertAdapter(object :
      EntityInsertAdapter<PageGroup>() {
    public override fun createQuery(): String =
        "INSERT INTO `page_groups` (`id`,`block_name`,`content`,`identifier`,`order`,`type`) VALUES (?,?,?,?,?,?)"

    public override fun bind(statement: SQLiteStatement, entity: PageGroup) {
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
      statement.bindText(6, typeToString(entity.type))
    }
  }, object : EntityDeleteOrUpdateAdapter<PageGroup>() {
    public override fun createQuery(): String =
        "UPDATE `page_groups` SET `id` = ?,`block_name` = ?,`content` = ?,`identifier` = ?,`order` = ?,`type` = ? WHERE `id` = ?"

    public override fun bind(statement: SQLiteStatement, entity: PageGroup) {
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
      statement.bindText(6, typeToString(entity.type))
      statement.bindLong(7, entity.id.toLong())
    }
  })

  /**
   * Deletes the groups of one type whose id is not listed, and leaves other types untouched. For
   * example, RULES with keep [3, 5] builds "NOT IN (?,?)" and binds "RULES", 3, 5. An empty keep
   * yields "NOT IN ()", which SQLite treats as true, so every group of that type goes.
   */
  public override suspend fun clearOther(type: Type, keep: List<Int>) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM page_groups WHERE type = ? AND id NOT IN (")
    val _inputSize: Int = keep.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Parameter 1 is always the type, so the kept ids are bound from position 2 onward in list
        // order.
        _stmt.bindText(_argIndex, typeToString(type))
        _argIndex = 2
        for (_item: Int in keep) {
          _stmt.bindLong(_argIndex, _item.toLong())
          _argIndex++
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Groups come out sorted by their order column. Listing page_items as an observed table makes
   * item changes re-emit too. The transactional read keeps both passes and the item query on one
   * snapshot.
   */
  public override fun getPageData(type: Type): Flow<List<PageGroupWithItems>> {
    val _sql: String = "SELECT * FROM page_groups WHERE type = ? ORDER BY `order` ASC"
    return createFlow(__db, true, arrayOf("page_items", "page_groups")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, typeToString(type))
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfBlockName: Int = getColumnIndexOrThrow(_stmt, "block_name")
        val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
        val _columnIndexOfIdentifier: Int = getColumnIndexOrThrow(_stmt, "identifier")
        val _columnIndexOfOrder: Int = getColumnIndexOrThrow(_stmt, "order")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        // Maps each group id to its item list. Every id is pre-seeded with an empty list, so a
        // group with no items still gets a list and the checkNotNull below cannot fail for ids
        // from this query.
        val _collectionItems: LongSparseArray<MutableList<PageItem>> =
            LongSparseArray<MutableList<PageItem>>()
        while (_stmt.step()) {
          val _key: Long = _stmt.getLong(_columnIndexOfId)
          if (!_collectionItems.containsKey(_key)) {
            _collectionItems.put(_key, ArrayList<PageItem>())
          }
        }
        // Second pass over the same rows once the related items are loaded
        _stmt.reset()
        // This must run before the second pass, because each PageGroupWithItems takes the list
        // object from the map as it stands at that moment.
        fetchRelationshipPageItems(_connection, _collectionItems)
        val _result: MutableList<PageGroupWithItems> = ArrayList<PageGroupWithItems>()
        while (_stmt.step()) {
          val _item: PageGroupWithItems
          // Ids are read as Long and narrowed to Int, so values outside the Int range would wrap.
          val _tmpId: Int = _stmt.getLong(_columnIndexOfId).toInt()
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
          val _tmpOrder: Int = _stmt.getLong(_columnIndexOfOrder).toInt()
          val _tmpType: Type
          // An unrecognised type string throws here, failing this emission of the flow.
          _tmpType = typeFromString(_stmt.getText(_columnIndexOfType))
          val _tmpPageGroup: PageGroup = PageGroup(_tmpId, _tmpBlockName, _tmpContent,
              _tmpIdentifier, _tmpOrder, _tmpType)
          // The map's own mutable list is handed to the result, so a group's items are not copied.
          val _tmpPageGroupItemsCollection: MutableList<PageItem> =
              checkNotNull(_collectionItems.get(_stmt.getLong(_columnIndexOfId)))
          _item = PageGroupWithItems(_tmpPageGroup, _tmpPageGroupItemsCollection)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes by id only; a group with no matching row changes nothing.
   */
  public override suspend fun delete(entity: PageGroup) {
        return performSuspending(__db, false, true) { _connection ->
          deleteAdapterOfPageGroup.handle(_connection, entity)
        }
  }

  /**
   * Returns one row id per entity, in the order of the input list.
   */
  public override suspend fun insert(entities: List<PageGroup>): List<Long> {
        return performSuspending(__db, false, true) { _connection ->
          insertAdapterOfPageGroup.insertAndReturnIdsList(_connection, entities)
        }
  }

  public override suspend fun update(entity: PageGroup) {
        return performSuspending(__db, false, true) { _connection ->
          updateAdapterOfPageGroup.handle(_connection, entity)
        }
  }

  /**
   * Inserts the group, or updates it in place when its id already exists.
   */
  public override suspend fun upsert(entity: PageGroup) {
        return performSuspending(__db, false, true) { _connection ->
          upsertAdapterOfPageGroup.upsert(_connection, entity)
        }
  }

  public override suspend fun insert(entity: PageGroup): Long {
        return performSuspending(__db, false, true) { _connection ->
          insertAdapterOfPageGroup.insertAndReturnId(_connection, entity)
        }
  }

  /**
   * Applies the same single-row UPDATE to each entity within one transaction.
   */
  public override suspend fun update(entities: List<PageGroup>) {
        return performSuspending(__db, false, true) { _connection ->
          updateAdapterOfPageGroup.handleMultiple(_connection, entities)
        }
  }

  public override suspend fun upsert(entities: List<PageGroup>) {
        return performSuspending(__db, false, true) { _connection ->
          upsertAdapterOfPageGroup.upsert(_connection, entities)
        }
  }

  /**
   * Appends to each list in _map the page items whose group_id equals that list's key. Rows for
   * ids that are not keys are ignored.
   */
  private fun fetchRelationshipPageItems(_connection: SQLiteConnection,
      _map: LongSparseArray<MutableList<PageItem>>) {
    // With no group ids there is nothing to query, and an empty IN list would match no rows
    // anyway.
    if (_map.isEmpty()) {
      return
    }
    // Large key sets are fetched in batches
    if (_map.size() > 999) {
      // 999 matches SQLite's default limit on bound parameters. The helper splits the keys into
      // chunks no larger than that and calls back for each chunk, which fills the same lists.
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        fetchRelationshipPageItems(_connection, _tmpMap)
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
    var _argIndex: Int = 1
    // Binds the keys in the map's own index order, one placeholder each.
    for (_item: Int in 0 until _map.size()) {
      val _item_1: Long = _map.keyAt(_item)
      _stmt.bindLong(_argIndex, _item_1)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "group_id")
      // Without a group_id column there is nothing to match rows to groups, so the lists stay as
      // they are; the finally block still closes the statement.
      if (_itemKeyIndex == -1) {
        return
      }
      // These fixed indexes depend on the column order written in the SELECT above.
      val _columnIndexOfId: Int = 0
      val _columnIndexOfTitle: Int = 1
      val _columnIndexOfContent: Int = 2
      val _columnIndexOfImage: Int = 3
      val _columnIndexOfMobileImage: Int = 4
      val _columnIndexOfImagePosition: Int = 5
      val _columnIndexOfSort: Int = 6
      val _columnIndexOfGroupId: Int = 7
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
        val _tmpPageItemsCollection: MutableList<PageItem>? = _map.get(_tmpKey)
        if (_tmpPageItemsCollection != null) {
          val _item_2: PageItem
          val _tmpId: Int = _stmt.getLong(_columnIndexOfId).toInt()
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
          val _tmpImagePosition: Position?
          if (_stmt.isNull(_columnIndexOfImagePosition)) {
            _tmpImagePosition = null
          } else {
            // A NULL position stays null; any other text is converted and throws if it is not TOP,
            // BOTTOM or CENTER.
            _tmpImagePosition = positionFromString(_stmt.getText(_columnIndexOfImagePosition))
          }
          val _tmpSort: Int = _stmt.getLong(_columnIndexOfSort).toInt()
          _item_2 = PageItem(_tmpId, _tmpTitle, _tmpContent, _tmpImage, _tmpMobileImage,
              _tmpImagePosition, _tmpSort)
          // groupId is not a constructor parameter, so it is assigned after the item is built.
          _item_2.groupId = _stmt.getLong(_columnIndexOfGroupId).toInt()
          _tmpPageItemsCollection.add(_item_2)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * The when has no else branch, so adding a Type constant forces this mapping to be extended;
   * typeFromString must accept the same strings.
   */
  private fun typeToString(type: Type): String {
    val _result: String = when (type) {
      Type.APP_TUTORIAL -> "APP_TUTORIAL"
      Type.RULES -> "RULES"
    }
    return _result
  }

  private fun typeFromString(type: String): Type {
    val _result: Type = when (type) {
      "APP_TUTORIAL" -> Type.APP_TUTORIAL
      "RULES" -> Type.RULES
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " +
          type)
    }
    return _result
  }

  /**
   * Unlike the other columns, image_position is nullable, and the caller only reaches this for
   * non-NULL text.
   */
  private fun positionFromString(position: String): Position {
    val _result: Position = when (position) {
      "TOP" -> Position.TOP
      "BOTTOM" -> Position.BOTTOM
      "CENTER" -> Position.CENTER
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " +
          position)
    }
    return _result
  }

  public companion object {
    /**
     * The enum columns are converted by the private functions above, so this DAO declares no
     * external type converters.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
