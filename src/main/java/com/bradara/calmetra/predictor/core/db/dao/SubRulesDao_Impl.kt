/*
 * Implements SubRulesDao over the sub_rules table, where a row is matched by the pair rule_id and
 * id. Each statement's text and its parameter binding are built once in init as adapter objects.
 * Each suspend method opens a connection through performSuspending and hands it to the matching
 * adapter, and the single-row and list variants share one adapter. Only clearOther builds its SQL
 * per call, because its placeholder count depends on its argument.
 */
package com.bradara.calmetra.predictor.core.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.bradara.calmetra.predictor.core.model.SubRule
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName")
public class SubRulesDao_Impl(
  __db: RoomDatabase,
) : SubRulesDao() {
  private val __db: RoomDatabase

  /**
   * Uses INSERT OR IGNORE, so a row whose key already exists is skipped rather than raising an
   * error, and Room reports -1 as that row's id.
   */
  private val __insertAdapterOfSubRule: EntityInsertAdapter<SubRule>

  private val __deleteAdapterOfSubRule: EntityDeleteOrUpdateAdapter<SubRule>

  private val __updateAdapterOfSubRule: EntityDeleteOrUpdateAdapter<SubRule>

  private val __upsertAdapterOfSubRule: EntityUpsertAdapter<SubRule>
  init {
    this.__db = __db
    this.__insertAdapterOfSubRule = object : EntityInsertAdapter<SubRule>() {
      protected override fun createQuery(): String = "INSERT OR IGNORE INTO `sub_rules` (`id`,`name_front`,`points_label`,`rule_id`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: SubRule) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.name)
        statement.bindText(3, entity.pointsLabel)
        statement.bindText(4, entity.ruleId)
      }
    }
    // Matches on both rule_id and id, so only the row with the same pair is deleted, and when no
    // row matches nothing happens.
    this.__deleteAdapterOfSubRule = object : EntityDeleteOrUpdateAdapter<SubRule>() {
      protected override fun createQuery(): String = "DELETE FROM `sub_rules` WHERE `rule_id` = ? AND `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: SubRule) {
        statement.bindText(1, entity.ruleId)
        statement.bindLong(2, entity.id.toLong())
      }
    }
    this.__updateAdapterOfSubRule = object : EntityDeleteOrUpdateAdapter<SubRule>() {
      protected override fun createQuery(): String = "UPDATE OR ABORT `sub_rules` SET `id` = ?,`name_front` = ?,`points_label` = ?,`rule_id` = ? WHERE `rule_id` = ? AND `id` = ?"

      // The key columns are bound from the same entity in both SET and WHERE, so an update can
      // never move a row to another key, and if no row has that key nothing changes.
      protected override fun bind(statement: SQLiteStatement, entity: SubRule) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.name)
        statement.bindText(3, entity.pointsLabel)
        statement.bindText(4, entity.ruleId)
        statement.bindText(5, entity.ruleId)
        statement.bindLong(6, entity.id.toLong())
      }
    }
    // Room's upsert first runs the plain insert below and runs the update only when that insert
    // fails on a unique-key conflict, so existing rows are overwritten instead of skipped as in
    // insert.
    this.__upsertAdapterOfSubRule = EntityUpsertAdapter<SubRule>(
      object : EntityInsertAdapter<SubRule>() {
        protected override fun createQuery(): String = "INSERT INTO `sub_rules` (`id`,`name_front`,`points_label`,`rule_id`) VALUES (?,?,?,?)"

        protected override fun bind(statement: SQLiteStatement, entity: SubRule) {
          statement.bindLong(1, entity.id.toLong())
          statement.bindText(2, entity.name)
          statement.bindText(3, entity.pointsLabel)
          statement.bindText(4, entity.ruleId)
        }
      },
      object : EntityDeleteOrUpdateAdapter<SubRule>() {
        protected override fun createQuery(): String = "UPDATE `sub_rules` SET `id` = ?,`name_front` = ?,`points_label` = ?,`rule_id` = ? WHERE `rule_id` = ? AND `id` = ?"

        protected override fun bind(statement: SQLiteStatement, entity: SubRule) {
          statement.bindLong(1, entity.id.toLong())
          statement.bindText(2, entity.name)
          statement.bindText(3, entity.pointsLabel)
          statement.bindText(4, entity.ruleId)
          statement.bindText(5, entity.ruleId)
          statement.bindLong(6, entity.id.toLong())
        }
      }
    )
  }

  /**
   * The false and true arguments request a writable connection inside a transaction, and every
   * method below passes the same pair.
   */
  public override suspend fun clearOther(excludedRuleIds: List<String>): Unit = performSuspending(__db, false, true) { _connection ->
    val _stringBuilder: StringBuilder = StringBuilder()
    // The text is rebuilt on each call because it needs one ? per list element, so for ids
    // ["a","b"] it ends with NOT IN (?,?).
    _stringBuilder.append("DELETE FROM sub_rules WHERE rule_id NOT IN (")
    val _inputSize: Int = excludedRuleIds.size
    // With an empty list no placeholders are added and the text ends with NOT IN (), which SQLite
    // accepts as true for every row, so every sub-rule is deleted.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      for (_item: String in excludedRuleIds) {
        _stmt.bindText(_argIndex, _item)
        _argIndex++
      }
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun insert(rule: SubRule): Long = performSuspending(__db, false, true) { _connection ->
    this@SubRulesDao_Impl.__insertAdapterOfSubRule.insertAndReturnId(_connection, rule)
  }

  /**
   * The returned ids follow the input order, and the whole list is written in one transaction, so
   * an exception rolls back the rows already inserted.
   */
  public override suspend fun insert(rules: List<SubRule>): List<Long> = performSuspending(__db,
      false, true) {
      _connection ->
    this@SubRulesDao_Impl.__insertAdapterOfSubRule.insertAndReturnIdsList(_connection, rules)
  }

  public override suspend fun update(rule: SubRule) {
    return performSuspending(__db, false, true) { _connection ->
      this@SubRulesDao_Impl.__updateAdapterOfSubRule.handle(_connection, rule)
    }
  }

  public override suspend fun update(rules: List<SubRule>) {
    return performSuspending(__db, false, true) { _connection ->
      this@SubRulesDao_Impl.__updateAdapterOfSubRule.handleMultiple(_connection, rules)
    }
  }

  public override suspend fun upsert(rule: SubRule) {
    return performSuspending(__db, false, true) { _connection ->
      this@SubRulesDao_Impl.__upsertAdapterOfSubRule.upsert(_connection, rule)
    }
  }

  public override suspend fun upsert(rules: List<SubRule>) {
    return performSuspending(__db, false, true) { _connection ->
      this@SubRulesDao_Impl.__upsertAdapterOfSubRule.upsert(_connection, rules)
    }
  }

  public override suspend fun delete(rule: SubRule) {
    return performSuspending(__db, false, true) { _connection ->
      this@SubRulesDao_Impl.__deleteAdapterOfSubRule.handle(_connection, rule)
    }
  }

  public companion object {
    /**
     * Returns an empty list because every column binds directly as text or a long and needs no
     * type converter.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
