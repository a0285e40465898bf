/*
 * Runs each write on the `rules_qualification` table of a Room database through a prebuilt
 * statement adapter. The constructor builds one adapter per operation, and each public method
 * passes the connection supplied by performSuspending to the matching adapter. Every adapter binds
 * entity fields in the same column order, and one shared converter turns the selections list into
 * text. Delete and update find a row by the pair transfer_slot_id and slot_team_id, which are read
 * from slotId and qualificationSlotTeamId.
 */
package com.bradara.calmetra.bracket.core.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.bradara.calmetra.bracket.core.model.RuleQualification
import com.bradara.calmetra.bracket.core.model.SelectionsTypeConverter

import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
internal class RulesQualificationDao_Impl(
  __db: RoomDatabase,
) : RulesQualificationDao() {
  private val __db: RoomDatabase

  /**
   * One converter instance serves all four adapters; saveIntList turns qualificationSelections
   * into the text stored in if_qualified_slot_teams.
   */
  private val __selectionsTypeConverter: SelectionsTypeConverter = SelectionsTypeConverter()

  private val __insertAdapterOfRuleQualification: EntityInsertAdapter<RuleQualification>

  private val __deleteAdapterOfRuleQualification: EntityDeleteOrUpdateAdapter<RuleQualification>

  private val __updateAdapterOfRuleQualification: EntityDeleteOrUpdateAdapter<RuleQualification>

  private val __upsertAdapterOfRuleQualification: EntityUpsertAdapter<RuleQualification>

  init {
    this.__db = __db
    this.__insertAdapterOfRuleQualification = object : EntityInsertAdapter<RuleQualification>() {
      // OR IGNORE means a row that breaks a uniqueness constraint is skipped instead of raising an
      // error.
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `rules_qualification` (`transfer_slot_id`,`transfer_slot_phase_id`,`transfer_slot_team_id`,`slot_team_id`,`if_qualified_slot_teams`,`slot_id`) VALUES (?,?,?,?,?,?)"

      // Positions 1 to 6 follow the column list in createQuery. Property and column names differ:
      // slotId fills transfer_slot_id, and parentId fills slot_id. A change to the column list
      // must be matched here and in the three other bind methods.
      protected override fun bind(statement: SQLiteStatement, entity: RuleQualification) {
        statement.bindLong(1, entity.slotId.toLong())
        statement.bindLong(2, entity.slotPhaseId.toLong())
        statement.bindLong(3, entity.slotTeamId.toLong())
        statement.bindLong(4, entity.qualificationSlotTeamId.toLong())
        statement.bindText(5, __selectionsTypeConverter.saveIntList(entity.qualificationSelections))
        statement.bindLong(6, entity.parentId.toLong())
      }
    }
    this.__deleteAdapterOfRuleQualification = object :
        EntityDeleteOrUpdateAdapter<RuleQualification>() {
      // Only slotId and qualificationSlotTeamId are read from the entity, so the other fields of
      // the argument have no effect on which row is deleted.
      protected override fun createQuery(): String =
          "DELETE FROM `rules_qualification` WHERE `transfer_slot_id` = ? AND `slot_team_id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: RuleQualification) {
        statement.bindLong(1, entity.slotId.toLong())
        statement.bindLong(2, entity.qualificationSlotTeamId.toLong())
      }
    }
    this.__updateAdapterOfRuleQualification = object :
        EntityDeleteOrUpdateAdapter<RuleQualification>() {
      // OR ABORT stops the statement on a constraint violation. All six columns are rewritten,
      // including the two key columns, on the row found by the entity's current key.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `rules_qualification` SET `transfer_slot_id` = ?,`transfer_slot_phase_id` = ?,`transfer_slot_team_id` = ?,`slot_team_id` = ?,`if_qualified_slot_teams` = ?,`slot_id` = ? WHERE `transfer_slot_id` = ? AND `slot_team_id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: RuleQualification) {
        statement.bindLong(1, entity.slotId.toLong())
        statement.bindLong(2, entity.slotPhaseId.toLong())
        statement.bindLong(3, entity.slotTeamId.toLong())
        statement.bindLong(4, entity.qualificationSlotTeamId.toLong())
        statement.bindText(5, __selectionsTypeConverter.saveIntList(entity.qualificationSelections))
        statement.bindLong(6, entity.parentId.toLong())
        // Positions 7 and 8 fill the WHERE clause and read the same fields as positions 1 and 4,
        // so an update never moves a row to a different key.
        statement.bindLong(7, entity.slotId.toLong())
        statement.bindLong(8, entity.qualificationSlotTeamId.toLong())
      }
    }
    // EntityUpsertAdapter tries the plain INSERT first. Because that INSERT has no conflict
    // clause, a duplicate key raises a unique-constraint error, and the adapter then runs the
    // UPDATE below with the same entity.
    this.__upsertAdapterOfRuleQualification = EntityUpsertAdapter<RuleQualification>(object :
        EntityInsertAdapter<RuleQualification>() {
      protected override fun createQuery(): String =
          "INSERT INTO `rules_qualification` (`transfer_slot_id`,`transfer_slot_phase_id`,`transfer_slot_team_id`,`slot_team_id`,`if_qualified_slot_teams`,`slot_id`) VALUES (?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: RuleQualification) {
        statement.bindLong(1, entity.slotId.toLong())
        statement.bindLong(2, entity.slotPhaseId.toLong())
        statement.bindLong(3, entity.slotTeamId.toLong())
        statement.bindLong(4, entity.qualificationSlotTeamId.toLong())
        statement.bindText(5, __selectionsTypeConverter.saveIntList(entity.qualificationSelections))
        statement.bindLong(6, entity.parentId.toLong())
      }
    }, object : EntityDeleteOrUpdateAdapter<RuleQualification>() {
      protected override fun createQuery(): String =
          "UPDATE `rules_qualification` SET `transfer_slot_id` = ?,`transfer_slot_phase_id` = ?,`transfer_slot_team_id` = ?,`slot_team_id` = ?,`if_qualified_slot_teams` = ?,`slot_id` = ? WHERE `transfer_slot_id` = ? AND `slot_team_id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: RuleQualification) {
        statement.bindLong(1, entity.slotId.toLong())
        statement.bindLong(2, entity.slotPhaseId.toLong())
        statement.bindLong(3, entity.slotTeamId.toLong())
        statement.bindLong(4, entity.qualificationSlotTeamId.toLong())
        statement.bindText(5, __selectionsTypeConverter.saveIntList(entity.qualificationSelections))
        statement.bindLong(6, entity.parentId.toLong())
        statement.bindLong(7, entity.slotId.toLong())
        statement.bindLong(8, entity.qualificationSlotTeamId.toLong())
      }
    })
  }

  /**
   * The flags are isReadOnly = false and inTransaction = true, so every method in this class runs
   * as a writable transaction.
   */
  public override suspend fun insert(entity: RuleQualification): Long =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfRuleQualification.insertAndReturnId(_connection, entity)
  }

  /**
   * The whole list is inserted in one transaction, and the result holds one row id per entity, in
   * list order.
   */
  public override suspend fun insert(entities: List<RuleQualification>): List<Long> =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfRuleQualification.insertAndReturnIdsList(_connection, entities)
  }

  /**
   * The number of affected rows returned by handle is discarded here, so deleting a row that does
   * not exist is silent.
   */
  public override suspend fun delete(entity: RuleQualification): Unit =
      performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfRuleQualification.handle(_connection, entity)
  }

  public override suspend fun update(entity: RuleQualification): Unit =
      performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfRuleQualification.handle(_connection, entity)
  }

  /**
   * handleMultiple runs the update once for each entity, and all of these updates share one
   * transaction.
   */
  public override suspend fun update(entities: List<RuleQualification>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfRuleQualification.handleMultiple(_connection, entities)
  }

  public override suspend fun upsert(entity: RuleQualification): Unit =
      performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfRuleQualification.upsert(_connection, entity)
  }

  /**
   * Each entity is upserted separately inside a single transaction.
   */
  public override suspend fun upsert(entities: List<RuleQualification>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfRuleQualification.upsert(_connection, entities)
  }

  public companion object {
    /**
     * The list is empty because SelectionsTypeConverter is created directly at field
     * initialisation rather than supplied by the database.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
