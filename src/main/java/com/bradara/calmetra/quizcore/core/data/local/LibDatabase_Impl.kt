/*
 * Concrete database behind LibDatabase, supplying the schema, its validation and the DAO objects.
 * Room calls createOpenDelegate, whose createAllTables runs only when the database is first
 * created. onValidateSchema compares the tables in the file with the expected columns and fails
 * with an Expected/Found message on any difference. The invalidation tracker watches both tables
 * so that observing queries in the DAOs can react to writes. Each DAO is created lazily, once per
 * database instance.
 */
package com.bradara.calmetra.quizcore.core.data.local

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.bradara.calmetra.quizcore.core.data.local.room.dao.ConfigDao
import com.bradara.calmetra.quizcore.core.data.local.room.dao.ConfigDao_Impl
import com.bradara.calmetra.quizcore.core.data.local.room.dao.TranslationDao
import com.bradara.calmetra.quizcore.core.data.local.room.dao.TranslationDao_Impl
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
internal class LibDatabase_Impl : LibDatabase() {
  /**
   * Kotlin's default lazy is synchronized, so concurrent first calls to configDao() still yield a
   * single ConfigDao_Impl.
   */
  private val _configDao: Lazy<ConfigDao> = lazy {
    ConfigDao_Impl(this)
  }

  private val _translationDao: Lazy<TranslationDao> = lazy {
    TranslationDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // Version 1 matches the @Database annotation. The first string is the same value that
    // createAllTables writes into room_master_table.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1, "44189b65a5477a66564cbbc4ae8b1837", "4e3ae497a9acf177973b1d689601a864") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // The id column is a non-null INTEGER primary key, while config_json allows NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `config` (`id` INTEGER NOT NULL, `config_json` TEXT, PRIMARY KEY(`id`))")
        // translationMap is TEXT while the entity holds a map, so the registered converter handles
        // the change between them; lang is the key, which allows one row per language.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `translations` (`lang` TEXT NOT NULL, `translationMap` TEXT NOT NULL, PRIMARY KEY(`lang`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps room_master_table at one row even if this runs again.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '44189b65a5477a66564cbbc4ae8b1837')")
      }

      // Only the two entity tables are dropped; room_master_table is left in place.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `config`")
        connection.execSQL("DROP TABLE IF EXISTS `translations`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      // Connects the invalidation tracker to each opened connection; without this, flows would not
      // be told about writes.
      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // TableInfo.Column takes the name, type, not-null flag, primary key position, default value
      // and origin. For example, id is not null with key position 1, while config_json is nullable
      // with position 0, meaning it is not part of the key.
      public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        val _columnsConfig: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsConfig.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsConfig.put("config_json", TableInfo.Column("config_json", "TEXT", false, 0, null, 1))
        val _foreignKeysConfig: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesConfig: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoConfig: TableInfo = TableInfo("config", _columnsConfig, _foreignKeysConfig, _indicesConfig)
        // Reads the columns, foreign keys and indices that the database file actually contains,
        // for an exact comparison.
        val _existingConfig: TableInfo = TableInfo.read(connection, "config")
        // Returns on the first mismatch, so the translations table is not checked when config
        // already fails.
        if (!_infoConfig.equals(_existingConfig)) {
          return ValidationResult(false, """
              |config(com.bradara.calmetra.quizcore.core.data.model.entity.ConfigDataE).
              | Expected:
              |""".trimMargin() + _infoConfig + """
              |
              | Found:
              |""".trimMargin() + _existingConfig)
        }
        val _columnsTranslations: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsTranslations.put("lang", TableInfo.Column("lang", "TEXT", true, 1, null, 1))
        _columnsTranslations.put("translationMap", TableInfo.Column("translationMap", "TEXT", true, 0, null, 1))
        val _foreignKeysTranslations: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTranslations: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoTranslations: TableInfo = TableInfo("translations", _columnsTranslations, _foreignKeysTranslations, _indicesTranslations)
        val _existingTranslations: TableInfo = TableInfo.read(connection, "translations")
        if (!_infoTranslations.equals(_existingTranslations)) {
          return ValidationResult(false, """
              |translations(com.bradara.calmetra.quizcore.core.data.model.entity.TranslationsE).
              | Expected:
              |""".trimMargin() + _infoTranslations + """
              |
              | Found:
              |""".trimMargin() + _existingTranslations)
        }
        // Reached only when both tables match exactly.
        return ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * There are no FTS shadow tables or views, so only the two table names are registered for change
   * tracking.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "config", "translations")
  }

  /**
   * The false argument tells Room there are no foreign keys to handle while it deletes the rows of
   * both tables.
   */
  public override fun clearAllTables() {
    super.performClear(false, "config", "translations")
  }

  /**
   * Lists the converter classes each DAO needs, so Room can check them against the converters
   * added in buildDatabase.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(ConfigDao::class, ConfigDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(TranslationDao::class, TranslationDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Both sets are empty because no auto-migrations are declared at version 1.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun configDao(): ConfigDao = _configDao.value

  public override fun translationsDao(): TranslationDao = _translationDao.value
}
