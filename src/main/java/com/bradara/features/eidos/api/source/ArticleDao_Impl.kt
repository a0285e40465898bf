/*
 * Implements ArticleDao against a RoomDatabase, running each operation on a connection obtained
 * through performBlocking. Inserts go through a reusable insert adapter inside a write
 * transaction. Lookups prepare, bind, step and close a statement and return at most one row.
 */
package com.bradara.features.eidos.api.source

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement

import kotlin.reflect.KClass

@Suppress("ktlint")
class ArticleDao_Impl(
    private val __db: RoomDatabase,
) : ArticleDao {

    /**
     * Parameter positions start at 1: id binds to 1 and json to 2, in the order the column list
     * names them.
     */
    private val __insertAdapterOfArticleTableRow: EntityInsertAdapter<ArticleTableRow> =
        object : EntityInsertAdapter<ArticleTableRow>() {
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `articles` (`id`,`json`) VALUES (?,?)"

            override fun bind(statement: SQLiteStatement, entity: ArticleTableRow) {
                statement.bindText(1, entity.id)
                statement.bindText(2, entity.json)
            }
        }

    /**
     * This runs in a transaction on a writable connection; INSERT OR REPLACE means a row with the
     * same id is replaced rather than failing.
     */
    override fun insert(articleTableRow: ArticleTableRow): Unit = performBlocking(
        db = __db,
        isReadOnly = false,
        inTransaction = true,
    ) { _connection ->
        __insertAdapterOfArticleTableRow.insert(_connection, articleTableRow)
    }

    override fun findById(id: String): ArticleTableRow? {
        val _sql: String = "SELECT * FROM articles WHERE id = ? LIMIT 1"
        return performBlocking(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, id)
                // Columns are located by name rather than by assumed position, and a missing
                // column throws.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfJson: Int = getColumnIndexOrThrow(_stmt, "json")
                val _result: ArticleTableRow?
                if (_stmt.step()) {
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpJson: String
                    _tmpJson = _stmt.getText(_columnIndexOfJson)
                    _result = ArticleTableRow(_tmpId, _tmpJson)
                } else {
                    _result = null
                }
                _result
            } finally {
                // Closing in finally releases the statement even if binding or reading throws.
                _stmt.close()
            }
        }
    }

    public companion object {
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
