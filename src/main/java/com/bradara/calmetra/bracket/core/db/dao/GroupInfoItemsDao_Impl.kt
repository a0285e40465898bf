/*
 * Implements GroupInfoItemsDao over a RoomDatabase for the `group_info_items` table, where rows
 * are matched on group_id, type and team_id. The init block builds the write adapters once. Each
 * suspend write method then runs one adapter through performSuspending as a non-read-only call
 * inside a transaction. getInfo returns a Flow that re-runs its query whenever `teams` or
 * `group_info_items` change. It reads the matching rows, loads every referenced team with one IN
 * query, and pairs each row with its team. GroupInfoItem.Type is stored as text through two
 * private mapping functions, and these must stay in step.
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
import com.bradara.calmetra.bracket.core.model.GroupInfoItem
import com.bradara.calmetra.bracket.core.model.GroupInfoWithTeam
import com.bradara.calmetra.bracket.core.model.Images
import com.bradara.calmetra.bracket.core.model.Team
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_LABEL_WARNING")
internal class GroupInfoItemsDao_Impl(
  __db: RoomDatabase,
) : GroupInfoItemsDao() {
  /**
   * The database that every adapter and query runs against. getInfo's flow also watches it for
   * table invalidation.
   */
  private val __db: RoomDatabase

  /**
   * INSERT OR IGNORE: a row whose key or constraints clash with an existing row is skipped
   * silently rather than raising an error.
   */
  private val __insertAdapterOfGroupInfoItem: EntityInsertAdapter<GroupInfoItem>

  private val __deleteAdapterOfGroupInfoItem: EntityDeleteOrUpdateAdapter<GroupInfoItem>

  /**
   * UPDATE OR ABORT: a constraint violation during the update aborts the statement and raises
   * instead of skipping the row.
   */
  private val __updateAdapterOfGroupInfoItem: EntityDeleteOrUpdateAdapter<GroupInfoItem>

  /**
   * Used by both upsert overloads. It first tries the plain insert below, and only when that
   * insert fails on a constraint conflict does it run the paired update for the same entity.
   */
  private val __upsertAdapterOfGroupInfoItem: EntityUpsertAdapter<GroupInfoItem>

  init {
    this.__db = __db
    this.__insertAdapterOfGroupInfoItem = object : EntityInsertAdapter<GroupInfoItem>() {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `group_info_items` (`type`,`team_id`,`standing`,`points`,`played`,`goal_difference`,`overall_ranking_points`,`overall_ranking_position`,`group_id`) VALUES (?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: GroupInfoItem) {
        // Parameters 1 to 9 follow the column list in the query text. The enum is written as its
        // name text, so a Type constant must exist in both mapping functions.
        statement.bindText(1, __Type_enumToString(entity.type))
        statement.bindLong(2, entity.teamId.toLong())
        statement.bindLong(3, entity.standing.toLong())
        statement.bindLong(4, entity.points.toLong())
        statement.bindLong(5, entity.played.toLong())
        statement.bindLong(6, entity.goalDifference.toLong())
        statement.bindText(7, entity.overallRankingPoints)
        statement.bindLong(8, entity.overallRankingPosition.toLong())
        statement.bindLong(9, entity.groupId.toLong())
      }
    }
    this.__deleteAdapterOfGroupInfoItem = object : EntityDeleteOrUpdateAdapter<GroupInfoItem>() {
      protected override fun createQuery(): String =
          "DELETE FROM `group_info_items` WHERE `group_id` = ? AND `type` = ? AND `team_id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: GroupInfoItem) {
        // Binds only the three key columns, in the order of the WHERE clause: group_id, then type,
        // then team_id.
        statement.bindLong(1, entity.groupId.toLong())
        statement.bindText(2, __Type_enumToString(entity.type))
        statement.bindLong(3, entity.teamId.toLong())
      }
    }
    this.__updateAdapterOfGroupInfoItem = object : EntityDeleteOrUpdateAdapter<GroupInfoItem>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `group_info_items` SET `type` = ?,`team_id` = ?,`standing` = ?,`points` = ?,`played` = ?,`goal_difference` = ?,`overall_ranking_points` = ?,`overall_ranking_position` = ?,`group_id` = ? WHERE `group_id` = ? AND `type` = ? AND `team_id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: GroupInfoItem) {
        statement.bindText(1, __Type_enumToString(entity.type))
        statement.bindLong(2, entity.teamId.toLong())
        statement.bindLong(3, entity.standing.toLong())
        statement.bindLong(4, entity.points.toLong())
        statement.bindLong(5, entity.played.toLong())
        statement.bindLong(6, entity.goalDifference.toLong())
        statement.bindText(7, entity.overallRankingPoints)
        statement.bindLong(8, entity.overallRankingPosition.toLong())
        statement.bindLong(9, entity.groupId.toLong())
        // Parameters 10 to 12 are the WHERE key, taken from the same entity as the SET values. The
        // key columns are therefore rewritten with the values they were matched on, and an update
        // can never move a row to a different group, type or team.
        statement.bindLong(10, entity.groupId.toLong())
        statement.bindText(11, __Type_enumToString(entity.type))
        statement.bindLong(12, entity.teamId.toLong())
      }
    }
    // The insert half deliberately has no OR IGNORE. A conflict must raise an error, because that
    // error is what sends the upsert to the update half.
    this.__upsertAdapterOfGroupInfoItem = EntityUpsertAdapter<GroupInfoItem>(object :
        EntityInsertAdapter<GroupInfoItem>() {
      protected override fun createQuery(): String =
          "INSERT INTO `group_info_items` (`type`,`team_id`,`standing`,`points`,`played`,`goal_difference`,`overall_ranking_points`,`overall_ranking_position`,`group_id`) VALUES (?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: GroupInfoItem) {
        statement.bindText(1, __Type_enumToString(entity.type))
        statement.bindLong(2, entity.teamId.toLong())
        statement.bindLong(3, entity.standing.toLong())
        statement.bindLong(4, entity.points.toLong())
        statement.bindLong(5, entity.played.toLong())
        statement.bindLong(6, entity.goalDifference.toLong())
        statement.bindText(7, entity.overallRankingPoints)
        statement.bindLong(8, entity.overallRankingPosition.toLong())
        statement.bindLong(9, entity.groupId.toLong())
      }
    }, object : EntityDeleteOrUpdateAdapter<GroupInfoItem>() {
      // Plain UPDATE with the same 12-parameter layout as the update adapter: the first 9 are the
      // new values and the last 3 are the unchanged key.
      protected override fun createQuery(): String =
          "UPDATE `group_info_items` SET `type` = ?,`team_id` = ?,`standing` = ?,`points` = ?,`played` = ?,`goal_difference` = ?,`overall_ranking_points` = ?,`overall_ranking_position` = ?,`group_id` = ? WHERE `group_id` = ? AND `type` = ? AND `team_id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: GroupInfoItem) {
        statement.bindText(1, __Type_enumToString(entity.type))
        statement.bindLong(2, entity.teamId.toLong())
        statement.bindLong(3, entity.standing.toLong())
        statement.bindLong(4, entity.points.toLong())
        statement.bindLong(5, entity.played.toLong())
        statement.bindLong(6, entity.goalDifference.toLong())
        statement.bindText(7, entity.overallRankingPoints)
        statement.bindLong(8, entity.overallRankingPosition.toLong())
        statement.bindLong(9, entity.groupId.toLong())
        statement.bindLong(10, entity.groupId.toLong())
        statement.bindText(11, __Type_enumToString(entity.type))
        statement.bindLong(12, entity.teamId.toLong())
      }
    })
  }

  /**
   * Rows are ordered by overall_ranking_position and then by standing. For example, positions (2,
   * s=1), (1, s=3), (1, s=2) come back as (1,2), (1,3), (2,1). Each emitted list is built fresh
   * from both passes over the statement.
   */
  public override fun getInfo(
    groupId: Int,
    type: GroupInfoItem.Type,
  ): Flow<List<GroupInfoWithTeam>> {
    val _sql: String = "SELECT * FROM group_info_items WHERE type = ? AND group_id = ? ORDER BY overall_ranking_position ASC, `standing` ASC"
    // Both passes and the team lookup share one connection inside a transaction, so they see the
    // same data. Listing `teams` means that a change to a team alone also re-emits the list.
    return createFlow(__db, true, arrayOf("teams", "group_info_items")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The bind order follows the SQL text, where type comes before group_id, not the order of
        // the method parameters.
        _stmt.bindText(1, __Type_enumToString(type))
        _stmt.bindLong(2, groupId.toLong())
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfTeamId: Int = getColumnIndexOrThrow(_stmt, "team_id")
        val _columnIndexOfStanding: Int = getColumnIndexOrThrow(_stmt, "standing")
        val _columnIndexOfPoints: Int = getColumnIndexOrThrow(_stmt, "points")
        val _columnIndexOfPlayed: Int = getColumnIndexOrThrow(_stmt, "played")
        val _columnIndexOfGoalDifference: Int = getColumnIndexOrThrow(_stmt, "goal_difference")
        val _columnIndexOfOverallRankingPoints: Int = getColumnIndexOrThrow(_stmt,
            "overall_ranking_points")
        val _columnIndexOfOverallRankingPosition: Int = getColumnIndexOrThrow(_stmt,
            "overall_ranking_position")
        val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "group_id")
        // First pass collects the team keys, second pass builds the rows with their teams.
        val _collectionTeam: LongSparseArray<Team?> = LongSparseArray<Team?>()
        while (_stmt.step()) {
          // Duplicate team ids collapse into one key. The null value is a placeholder until the
          // team lookup fills it in.
          _collectionTeam.put(_stmt.getLong(_columnIndexOfTeamId), null)
        }
        // reset rewinds the statement so that the second pass reads the same rows again. The bound
        // parameters are kept across the reset.
        _stmt.reset()
        // Replaces the null placeholders in the map with loaded teams. Keys with no row in `teams`
        // stay null.
        __fetchRelationshipteamsAscomUefaCalmetraBracketCoreModelTeam(_connection, _collectionTeam)
        val _result: MutableList<GroupInfoWithTeam> = mutableListOf()
        while (_stmt.step()) {
          // Throws IllegalArgumentException if the stored text is not one of the three known
          // names.
          val _tmpType: GroupInfoItem.Type = __Type_stringToEnum(_stmt.getText(_columnIndexOfType))
          val _tmpTeamId: Int = _stmt.getLong(_columnIndexOfTeamId).toInt()
          val _tmpStanding: Int = _stmt.getLong(_columnIndexOfStanding).toInt()
          val _tmpPoints: Int = _stmt.getLong(_columnIndexOfPoints).toInt()
          val _tmpPlayed: Int = _stmt.getLong(_columnIndexOfPlayed).toInt()
          val _tmpGoalDifference: Int = _stmt.getLong(_columnIndexOfGoalDifference).toInt()
          val _tmpOverallRankingPoints: String = _stmt.getText(_columnIndexOfOverallRankingPoints)
          val _tmpOverallRankingPosition: Int =
              _stmt.getLong(_columnIndexOfOverallRankingPosition).toInt()
          val _tmpGroupInfoItem: GroupInfoItem = GroupInfoItem(_tmpType, _tmpTeamId, _tmpStanding,
              _tmpPoints, _tmpPlayed, _tmpGoalDifference, _tmpOverallRankingPoints,
              _tmpOverallRankingPosition)
          // groupId is not a constructor argument, so it is assigned after the item is built.
          _tmpGroupInfoItem.groupId = _stmt.getLong(_columnIndexOfGroupId).toInt()
          // Null when `teams` has no row with this id, so GroupInfoWithTeam can carry a missing
          // team.
          val _tmpTeam: Team? = _collectionTeam.get(_stmt.getLong(_columnIndexOfTeamId))
          _result.add(GroupInfoWithTeam(_tmpGroupInfoItem, _tmpTeam))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Matches on the entity's key only. If no row matches, nothing changes and nothing is thrown.
   */
  public override suspend fun delete(item: GroupInfoItem): Unit = performSuspending(__db, false,
      true) { _connection ->
    __deleteAdapterOfGroupInfoItem.handle(_connection, item)
  }

  /**
   * The whole list is inserted inside one transaction, and the returned ids follow the list order.
   */
  public override suspend fun insert(items: List<GroupInfoItem>): List<Long> =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfGroupInfoItem.insertAndReturnIdsList(_connection, items)
  }

  public override suspend fun update(item: GroupInfoItem): Unit = performSuspending(__db, false,
      true) { _connection ->
    __updateAdapterOfGroupInfoItem.handle(_connection, item)
  }

  public override suspend fun upsert(item: GroupInfoItem): Unit = performSuspending(__db, false,
      true) { _connection ->
    __upsertAdapterOfGroupInfoItem.upsert(_connection, item)
  }

  public override suspend fun insert(item: GroupInfoItem): Long = performSuspending(__db, false,
      true) { _connection ->
    __insertAdapterOfGroupInfoItem.insertAndReturnId(_connection, item)
  }

  /**
   * Every item is updated inside one transaction. An aborted update raises an error, so the
   * transaction does not complete.
   */
  public override suspend fun update(items: List<GroupInfoItem>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfGroupInfoItem.handleMultiple(_connection, items)
  }

  /**
   * Each item goes through its own insert-or-update attempt, all inside the same transaction.
   */
  public override suspend fun upsert(items: List<GroupInfoItem>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfGroupInfoItem.upsert(_connection, items)
  }

  /**
   * Fills the values of the given map in place, keyed by team id, and returns nothing. Both the
   * batched path and the single-query path write into the caller's map.
   */
  private fun __fetchRelationshipteamsAscomUefaCalmetraBracketCoreModelTeam(
    _connection: SQLiteConnection,
    _tmpMap: LongSparseArray<Team?>,
  ) {
    // Skips the query entirely when there are no keys, so no SQL with an empty IN list is built.
    if (_tmpMap.isEmpty()) {
      return
    }
    // Too many keys for a single query: fetch in batches.
    if (_tmpMap.size() > 999) {
      // Splits the keys into smaller maps and calls this method again for each one. The loaded
      // teams are then copied back into the caller's map.
      recursiveFetchLongSparseArray(_tmpMap, false) { _tmpMap ->
        __fetchRelationshipteamsAscomUefaCalmetraBracketCoreModelTeam(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`name`,`name_short`,`abbreviation`,`image_small`,`image_medium` FROM `teams` WHERE `id` IN (")
    val _inputSize: Int = _tmpMap.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    // SQLite parameters are 1-based. For a 3-key map, the keys at map indices 0, 1 and 2 bind to
    // ?1, ?2 and ?3.
    var _argIndex: Int = 1
    for (_index in 0 until _tmpMap.size()) {
      val _item: Long = _tmpMap.keyAt(_index)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      // getColumnIndex returns -1 when the result has no `id` column. The early return then leaves
      // every team null, and the finally block still closes the statement.
      val _stmtIndexMap: Int = getColumnIndex(_stmt, "id")
      if (_stmtIndexMap == -1) {
        return
      }
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_stmtIndexMap)
        // Only rows whose id was requested are stored. Each requested key is overwritten with its
        // loaded Team.
        if (_tmpMap.containsKey(_tmpKey)) {
          val _tmpRelation: Team?
          val _tmpId: Int
          // Columns are read by fixed position 0 to 5, matching the order of the SELECT list
          // above. Changing that list means changing these indices too.
          _tmpId = _stmt.getLong(0).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(1)
          val _tmpNameShort: String
          _tmpNameShort = _stmt.getText(2)
          val _tmpAbbreviation: String
          _tmpAbbreviation = _stmt.getText(3)
          val _tmpImageSmall: String
          _tmpImageSmall = _stmt.getText(4)
          val _tmpImageMedium: String
          _tmpImageMedium = _stmt.getText(5)
          // The two image columns are grouped into a single Images value inside the Team.
          _tmpRelation = Team(_tmpId, _tmpName, _tmpNameShort, _tmpAbbreviation,
              Images(_tmpImageSmall, _tmpImageMedium))
          _tmpMap.put(_tmpKey, _tmpRelation)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * The exhaustive `when` means a new Type constant fails to compile here until it has a name. The
   * same text must also be added to __Type_stringToEnum.
   */
  private fun __Type_enumToString(_value: GroupInfoItem.Type): String = when (_value) {
    GroupInfoItem.Type.OVERALL_RANKING -> "OVERALL_RANKING"
    GroupInfoItem.Type.ACTUAL_OUTCOME -> "ACTUAL_OUTCOME"
    GroupInfoItem.Type.UNKNOWN -> "UNKNOWN"
  }

  /**
   * The match is exact and case-sensitive. For example, "overall_ranking" reaches the else branch
   * and throws.
   */
  private fun __Type_stringToEnum(_value: String): GroupInfoItem.Type = when (_value)
       {
    "OVERALL_RANKING" -> GroupInfoItem.Type.OVERALL_RANKING
    "ACTUAL_OUTCOME" -> GroupInfoItem.Type.ACTUAL_OUTCOME
    "UNKNOWN" -> GroupInfoItem.Type.UNKNOWN
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  public companion object {
    /**
     * Returns an empty list because the enum is mapped inline and no type converter class is
     * needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
