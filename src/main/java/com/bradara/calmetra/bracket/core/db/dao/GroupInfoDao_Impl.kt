/*
 * Implements the group info DAO with Room's runtime. Each write method opens a suspending write
 * transaction and hands its connection to one of the entity adapters. getInfo instead returns an
 * observable query. The adapters are created once per DAO and hold only their SQL and binding
 * logic, so every call shares them. Reads and writes meet in the group_info table: a committed
 * write there makes the Flow from getInfo run its query again.
 */
package com.bradara.calmetra.bracket.core.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.bradara.calmetra.bracket.core.model.GroupInfo
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

@Suppress(
    "CAST_NEVER_SUCCEEDS",
    "LocalVariableName",
    "LocalVariableOrParameterName",
    "PackageName",
    "RemoveRedundantQualifierName",
    "UNCHECKED_CAST",
    "UNNECESSARY_NOT_NULL_ASSERTION",
)
internal class GroupInfoDao_Impl(
    __db: RoomDatabase,
) : GroupInfoDao() {
    private val __db: RoomDatabase

    /**
     * INSERT OR IGNORE means inserting an id that already exists keeps the stored row instead of
     * failing.
     */
    private val __insertAdapterOfGroupInfo: EntityInsertAdapter<GroupInfo> = GroupInfoInsertOrIgnoreAdapter()

    private val __deleteAdapterOfGroupInfo: EntityDeleteOrUpdateAdapter<GroupInfo> = GroupInfoDeleteAdapter()

    private val __updateAdapterOfGroupInfo: EntityDeleteOrUpdateAdapter<GroupInfo> = GroupInfoUpdateOrAbortAdapter()

    /**
     * Pairs a plain INSERT with a plain UPDATE. Room's upsert tries the insert first and runs the
     * update for that entity when the insert fails on a unique constraint.
     */
    private val __upsertAdapterOfGroupInfo: EntityUpsertAdapter<GroupInfo>

    init {
        this.__db = __db
        this.__upsertAdapterOfGroupInfo =
            EntityUpsertAdapter<GroupInfo>(
                GroupInfoInsertAdapter(),
                GroupInfoUpdateAdapter(),
            )
    }

    /**
     * The flags ask for a read-write connection inside a transaction, so a failure rolls back. A
     * skipped duplicate reports -1 instead of a row id.
     */
    public override suspend fun insert(info: GroupInfo): Long = performSuspending(__db, false, true) { _connection ->
        val _result: Long = __insertAdapterOfGroupInfo.insertAndReturnId(_connection, info)
        _result
    }

    /**
     * Returns one id per entity in list order. The whole list shares one transaction, so an
     * exception undoes the earlier inserts of the batch.
     */
    public override suspend fun insert(info: List<GroupInfo>): List<Long> = performSuspending(__db, false, true) { _connection ->
        val _result: List<Long> = __insertAdapterOfGroupInfo.insertAndReturnIdsList(_connection, info)
        _result
    }

    /**
     * Deletes by id only, and a missing row is not an error.
     */
    public override suspend fun delete(info: GroupInfo): Unit = performSuspending(__db, false, true) { _connection ->
        __deleteAdapterOfGroupInfo.handle(_connection, info)
    }

    public override suspend fun update(info: GroupInfo): Unit = performSuspending(__db, false, true) { _connection ->
        __updateAdapterOfGroupInfo.handle(_connection, info)
    }

    /**
     * Updates each entity in turn inside one transaction. An entity whose id has no row changes
     * nothing.
     */
    public override suspend fun update(info: List<GroupInfo>): Unit = performSuspending(__db, false, true) { _connection ->
        __updateAdapterOfGroupInfo.handleMultiple(_connection, info)
    }

    public override suspend fun upsert(info: GroupInfo): Unit = performSuspending(__db, false, true) { _connection ->
        __upsertAdapterOfGroupInfo.upsert(_connection, info)
    }

    public override suspend fun upsert(info: List<GroupInfo>): Unit = performSuspending(__db, false, true) { _connection ->
        __upsertAdapterOfGroupInfo.upsert(_connection, info)
    }

    /**
     * Not suspending: the query runs when the Flow is collected, and again each time group_info
     * changes.
     */
    public override fun getInfo(id: Int): Flow<GroupInfo?> {
        val _sql: String =
            """
            SELECT * FROM group_info WHERE id = ? LIMIT 1
            """.trimIndent()
        // false opens no transaction for this single read.
        return createFlow(__db, false, arrayOf("group_info")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, id.toLong())
                // Columns are found by name, so the order of SELECT * does not matter, and a
                // missing column throws.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfDetailsLink: Int = getColumnIndexOrThrow(_stmt, "details_link")
                val _result: GroupInfo?
                if (_stmt.step()) {
                    val _tmpId: Int
                    _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    val _tmpDetailsLink: String?
                    if (_stmt.isNull(_columnIndexOfDetailsLink)) {
                        _tmpDetailsLink = null
                    } else {
                        _tmpDetailsLink = _stmt.getText(_columnIndexOfDetailsLink)
                    }
                    _result = GroupInfo(id = _tmpId, detailsLink = _tmpDetailsLink)
                } else {
                    // An id with no row yields null, not an exception.
                    _result = null
                }
                _result
            } finally {
                // Closing in finally frees the statement even when binding or reading throws.
                _stmt.close()
            }
        }
    }

    public companion object {
        /**
         * Empty because both columns are plain integer and text types that need no converter.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
