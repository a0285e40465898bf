/*
 * Concrete ArticlesDatabase that tells Room how to create, drop, open and validate the schema for
 * the single articles table. Room calls the open delegate's hooks while opening: createAllTables
 * on a new file, validation against the expected column layout, and onOpen to start invalidation
 * tracking. The DAO is created lazily once per database instance and then reused. Clearing,
 * converter lookup and auto-migration setup all refer only to articles.
 */
package com.bradara.features.eidos.api.source

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

import kotlin.reflect.KClass

@Suppress("ktlint", "UNUSED_ANONYMOUS_PARAMETER", "UnusedVariable")
class ArticlesDatabase_Impl : ArticlesDatabase() {
    /**
     * Lazy creation means the DAO is built on the first articleDao() call and then shared.
     */
    private val daoLazy: Lazy<ArticleDao> = lazy { ArticleDao_Impl(this) }
    protected override fun createOpenDelegate(): RoomOpenDelegateMarker {
        // The first string is the same identity hash that createAllTables writes into
        // room_master_table.
        val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1, "a61baa31391c9cad97a461e253e0feb3", "41fa559f95b285fedde9e0ef101a99b2") {
            public override fun createAllTables(connection: SQLiteConnection) {
                // Here id is a TEXT NOT NULL primary key and json is TEXT NOT NULL, which matches
                // the columns onValidateSchema expects.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `articles` (`id` TEXT NOT NULL, `json` TEXT NOT NULL, PRIMARY KEY(`id`))")
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // INSERT OR REPLACE keeps a single identity row under this id, even if creation
                // runs against an existing table.
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a61baa31391c9cad97a461e253e0feb3')")
            }

            public override fun dropAllTables(connection: SQLiteConnection) {
                connection.execSQL("DROP TABLE IF EXISTS `articles`")
            }

            public override fun onCreate(connection: SQLiteConnection) {
            }

            public override fun onOpen(connection: SQLiteConnection) {
                // Starts the invalidation tracker built in createInvalidationTracker on this
                // connection.
                internalInitInvalidationTracker(connection)
            }

            public override fun onPreMigrate(connection: SQLiteConnection) {
                dropFtsSyncTriggers(connection)
            }

            public override fun onPostMigrate(connection: SQLiteConnection) {
            }

            public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
                val columnsArticles: MutableMap<String, TableInfo.Column> = mutableMapOf()
                // The arguments are name, type, notNull and primary-key position: id is at key
                // position 1, and json at 0 is not part of the key.
                columnsArticles.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                columnsArticles.put("json", TableInfo.Column("json", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val foreignKeysArticles: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val indicesArticles: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoArticles: TableInfo = TableInfo("articles", columnsArticles, foreignKeysArticles, indicesArticles)
                // Reads the table layout actually on disk; any difference in columns, foreign keys
                // or indices fails validation, and the message shows both layouts.
                val _existingArticles: TableInfo = TableInfo.read(connection, "articles")
                if (!_infoArticles.equals(_existingArticles)) {
                    return RoomOpenDelegate.ValidationResult(false, "articles(com.bradara.features.eidos.api.source.ArticleTableRow).\n" +
                            " Expected:\n" + _infoArticles + "\n" +
                            " Found:\n" + _existingArticles)
                }
                return RoomOpenDelegate.ValidationResult(true, null)
            }
        }
        return _openDelegate
    }

    protected override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: Map<String, String> = mutableMapOf()
        val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
        // Only articles is tracked, and there are no shadow or view tables to map.
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "articles")
    }

    public override fun clearAllTables() {
        // Clears only articles, the sole table listed.
        super.performClear(false, "articles")
    }

    protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap = buildMap<KClass<*>, List<KClass<*>>> {
            // The DAO needs no type converters, so its entry maps to an empty list.
            put(ArticleDao::class, ArticleDao_Impl.getRequiredConverters())
        }
        return _typeConvertersMap
    }

    public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet = mutableSetOf<KClass<out AutoMigrationSpec>>()
        return _autoMigrationSpecsSet
    }

    public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val _autoMigrations = mutableListOf<Migration>()
        return _autoMigrations
    }

    public override fun articleDao(): ArticleDao = daoLazy.value

    public companion object {
        public const val version: Int = 0
    }
}
