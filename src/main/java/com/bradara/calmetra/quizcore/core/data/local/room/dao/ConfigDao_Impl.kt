/*
 * Keeps one configuration record in the `config` table and exposes it to callers. insert writes a
 * ConfigDataE through a prebuilt INSERT OR REPLACE adapter inside a suspending write transaction.
 * getConfig returns a Flow that runs its SELECT again whenever Room reports a change to `config`.
 * Both methods go through the RoomDatabase handed to the constructor, and neither needs a type
 * converter.
 */
package com.bradara.calmetra.quizcore.core.data.local.room.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.bradara.calmetra.quizcore.core.data.model.entity.ConfigDataE

import kotlinx.coroutines.flow.Flow

import kotlin.reflect.KClass

@Suppress("ktlint")
@SuppressWarnings(
    value = ["KotlinRedundantDiagnosticSuppress", "LocalVariableName", "MayBeConstant",
        "RedundantVisibilityModifier", "RemoveEmptyClassBody", "SpellCheckingInspection", "LocalVariableName",
        "LocalVariableName"]
)
public class ConfigDao_Impl(
    __db: RoomDatabase,
) : ConfigDao {
    private val __db: RoomDatabase

    private val __insertAdapterOfConfigDataE: EntityInsertAdapter<ConfigDataE>
    init {
        this.__db = __db
        this.__insertAdapterOfConfigDataE = object : EntityInsertAdapter<ConfigDataE>() {
            // OR REPLACE makes an insert with an existing id overwrite that row instead of
            // failing, so repeated saves under id 1 keep a single row.
            protected override fun createQuery(): String = "INSERT OR REPLACE INTO `config` (`id`,`config_json`) VALUES (?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: ConfigDataE) {
                // Placeholders are 1-based: id fills the first and config_json the second, in the
                // column order written in the query.
                statement.bindLong(1, entity.id.toLong())
                val _tmpConfigJson: String? = entity.configJson
                // A null configJson is stored as SQL NULL, and getConfig reads it back as null.
                if (_tmpConfigJson == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, _tmpConfigJson)
                }
            }
        }
    }

    /**
     * The false and true arguments ask performSuspending for a writable connection inside a
     * transaction.
     */
    public override suspend fun insert(config: ConfigDataE): Unit = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfConfigDataE.insert(_connection, config)
    }

    public override fun getConfig(): Flow<ConfigDataE?> {
        // Only id 1 is read, so a config inserted under any other id never reaches this flow.
        val _sql: String = "SELECT * FROM config WHERE id = 1"
        return createFlow(
            __db,
            false,
            arrayOf("config")
        ) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfConfigJson: Int = getColumnIndexOrThrow(_stmt, "config_json")
                val _result: ConfigDataE?
                if (_stmt.step()) {
                    val _tmpId: Int = _stmt.getLong(_columnIndexOfId).toInt()
                    val _tmpConfigJson: String? = if (_stmt.isNull(_columnIndexOfConfigJson)) {
                        null
                    } else {
                        _stmt.getText(_columnIndexOfConfigJson)
                    }
                    _result = ConfigDataE(_tmpId, _tmpConfigJson)
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    public companion object {
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
