package com.bradara.calmetra.bracket.core.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.bradara.calmetra.bracket.core.model.RuleTransfer
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass

@Generated("androidx.room.RoomProcessor")
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class RulesTransferDao_Impl(
  __db: RoomDatabase,
) : RulesTransferDao() {
  private val __db: RoomDatabase

  private val __insertAdapterOfRuleTransfer: EntityInsertAdapter<RuleTransfer>

  private val __deleteAdapterOfRuleTransfer: EntityDeleteOrUpdateAdapter<RuleTransfer>

  private val __updateAdapterOfRuleTransfer: EntityDeleteOrUpdateAdapter<RuleTransfer>

  private val __upsertAdapterOfRuleTransfer: EntityUpsertAdapter<RuleTransfer>

  init {
    this.__db = __db
    this.__insertAdapterOfRuleTransfer = object : EntityInsertAdapter<RuleTransfer>() {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `rules_transfer` (`transfer_slot_id`,`transfer_slot_phase_id`,`transfer_slot_team_id`,`transfer_slot_standing`,`slot_id`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: RuleTransfer) {
        statement.bindLong(1, entity.slotId.toLong())
        statement.bindLong(2, entity.slotPhaseId.toLong())
        statement.bindLong(3, entity.slotTeamId.toLong())
        statement.bindLong(4, entity.slotStanding.toLong())
        statement.bindLong(5, entity.parentId.toLong())
      }
    }
    this.__deleteAdapterOfRuleTransfer = object : EntityDeleteOrUpdateAdapter<RuleTransfer>() {
      protected override fun createQuery(): String =
          "DELETE FROM `rules_transfer` WHERE `transfer_slot_id` = ? AND `transfer_slot_team_id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: RuleTransfer) {
        statement.bindLong(1, entity.slotId.toLong())
        statement.bindLong(2, entity.slotTeamId.toLong())
      }
    }
    this.__updateAdapterOfRuleTransfer = object : EntityDeleteOrUpdateAdapter<RuleTransfer>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `rules_transfer` SET `transfer_slot_id` = ?,`transfer_slot_phase_id` = ?,`transfer_slot_team_id` = ?,`transfer_slot_standing` = ?,`slot_id` = ? WHERE `transfer_slot_id` = ? AND `transfer_slot_team_id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: RuleTransfer) {
        statement.bindLong(1, entity.slotId.toLong())
        statement.bindLong(2, entity.slotPhaseId.toLong())
        statement.bindLong(3, entity.slotTeamId.toLong())
        statement.bindLong(4, entity.slotStanding.toLong())
        statement.bindLong(5, entity.parentId.toLong())
        statement.bindLong(6, entity.slotId.toLong())
        statement.bindLong(7, entity.slotTeamId.toLong())
      }
    }
    this.__upsertAdapterOfRuleTransfer = EntityUpsertAdapter<RuleTransfer>(object :
        EntityInsertAdapter<RuleTransfer>() {
      protected override fun createQuery(): String =
          "INSERT INTO `rules_transfer` (`transfer_slot_id`,`transfer_slot_phase_id`,`transfer_slot_team_id`,`transfer_slot_standing`,`slot_id`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: RuleTransfer) {
        statement.bindLong(1, entity.slotId.toLong())
        statement.bindLong(2, entity.slotPhaseId.toLong())
        statement.bindLong(3, entity.slotTeamId.toLong())
        statement.bindLong(4, entity.slotStanding.toLong())
        statement.bindLong(5, entity.parentId.toLong())
      }
    }, object : EntityDeleteOrUpdateAdapter<RuleTransfer>() {
      protected override fun createQuery(): String =
          "UPDATE `rules_transfer` SET `transfer_slot_id` = ?,`transfer_slot_phase_id` = ?,`transfer_slot_team_id` = ?,`transfer_slot_standing` = ?,`slot_id` = ? WHERE `transfer_slot_id` = ? AND `transfer_slot_team_id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: RuleTransfer) {
        statement.bindLong(1, entity.slotId.toLong())
        statement.bindLong(2, entity.slotPhaseId.toLong())
        statement.bindLong(3, entity.slotTeamId.toLong())
        statement.bindLong(4, entity.slotStanding.toLong())
        statement.bindLong(5, entity.parentId.toLong())
        statement.bindLong(6, entity.slotId.toLong())
        statement.bindLong(7, entity.slotTeamId.toLong())
      }
    })
  }

  public override suspend fun insert(transfer: RuleTransfer): Long = performSuspending(__db, false,
      true) { _connection ->
    val _result: Long = __insertAdapterOfRuleTransfer.insertAndReturnId(_connection, transfer)
    _result
  }

  public override suspend fun insert(transfers: List<RuleTransfer>): List<Long> =
      performSuspending(__db, false, true) { _connection ->
    val _result: List<Long> = __insertAdapterOfRuleTransfer.insertAndReturnIdsList(_connection,
        transfers)
    _result
  }

  public override suspend fun delete(transfer: RuleTransfer) {
    performSuspending(__db, false, true) { _connection ->
      __deleteAdapterOfRuleTransfer.handle(_connection, transfer)
    }
  }

  public override suspend fun update(transfer: RuleTransfer) {
    performSuspending(__db, false, true) { _connection ->
      __updateAdapterOfRuleTransfer.handle(_connection, transfer)
    }
  }

  public override suspend fun update(transfers: List<RuleTransfer>) {
    performSuspending(__db, false, true) { _connection ->
      __updateAdapterOfRuleTransfer.handleMultiple(_connection, transfers)
    }
  }

  public override suspend fun upsert(transfer: RuleTransfer) {
    performSuspending(__db, false, true) { _connection ->
      __upsertAdapterOfRuleTransfer.upsert(_connection, transfer)
    }
  }

  public override suspend fun upsert(transfers: List<RuleTransfer>) {
    performSuspending(__db, false, true) { _connection ->
      __upsertAdapterOfRuleTransfer.upsert(_connection, transfers)
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
