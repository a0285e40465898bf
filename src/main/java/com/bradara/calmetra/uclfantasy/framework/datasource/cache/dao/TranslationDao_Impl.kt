/*
 * Stores translation rows, each with a type, a language code and a map of strings, in the
 * `translations` table through Room. Each public DAO method runs a block through `performBlocking`
 * or `createFlow`, and that block calls a static companion entry point with the connection Room
 * supplies. Each entry point prepares one SQL statement, binds the arguments, reads at most one
 * row and closes the statement in `finally`. The `data` map is stored as text, and
 * `ConfigTypeConverter` converts it in both directions; the converter is fetched lazily from the
 * database's registered converters.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.TranslationEntity
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.converters.ConfigTypeConverter
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

public class TranslationDao_Impl(
  __db: RoomDatabase,
) : TranslationDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfTranslationEntity: EntityInsertAdapter<TranslationEntity>

  /**
   * The converter is resolved on first use, not at construction. If the database has no
   * `ConfigTypeConverter` registered, `checkNotNull` throws at that first use.
   */
  private val __configTypeConverter: Lazy<ConfigTypeConverter> = lazy { __configTypeConverter(__db) }

  init {
    this.__db = __db
    // The insert adapter binds columns in the order of the SQL placeholders (1 type, 2
    // languageCode, 3 data). Because of `OR REPLACE`, a row that conflicts on the table's
    // constraints is overwritten, not rejected.
    this.__insertAdapterOfTranslationEntity = object : EntityInsertAdapter<TranslationEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `translations` (`type`,`languageCode`,`data`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: TranslationEntity) {
        statement.bindText(1, entity.type)
        statement.bindText(2, entity.languageCode)
        statement.bindText(3, __configTypeConverter().fromMapToString(entity.data))
      }
    }
  }

  private fun __configTypeConverter(): ConfigTypeConverter = __configTypeConverter.value

  public override fun insertAll(translationEntity: TranslationEntity) {
    // Runs as a write (read-only false) inside a transaction (`true`).
    performBlocking(__db, false, true) { performInsertAll(this, translationEntity, it) }
  }

  /**
   * Reads run read-only and outside a transaction. This overload matches on type alone, so if
   * several languages share a type, only the first row returned is mapped.
   */
  public  override fun get(type: String): TranslationEntity? = performBlocking(__db, true, false) { performGetByType(type, this, it) }

  public override fun delete(type: String) {
    performBlocking(__db, false, true) { performDelete(type, it) }
  }

  /**
   * `languageCode` is passed before `type` to match the placeholder order in the SQL.
   */
  public override fun get(type: String, languageCode: String): TranslationEntity? = performBlocking(__db, true, false) { performGet(languageCode, type, this, it) }

  /**
   * `createFlow` watches the `translations` table and re-runs the query after each change there.
   * It emits the row or null, so a later insert can turn a null emission into an entity.
   */
  public override fun getFlow(type: String, languageCode: String): Flow<TranslationEntity?> = createFlow(__db, false, arrayOf("translations")) { performGetFlow(languageCode, type, this, it) }

  public companion object {
    /**
     * Lists the converter classes this DAO needs from the database.
     */
    public fun getRequiredConverters(): List<KClass<*>> = listOf(ConfigTypeConverter::class)

    private fun __configTypeConverter(_db: RoomDatabase): ConfigTypeConverter = checkNotNull(_db.getTypeConverter(ConfigTypeConverter::class))

    // Entry points called by the dispatcher functions handed to Room.
    @JvmStatic
    public fun performInsertAll(impl: TranslationDao_Impl, entity: TranslationEntity, connection: SQLiteConnection): Unit =
        insertAllOnConnection(impl, entity, connection)

    @JvmStatic
    public fun performGetByType(type: String, impl: TranslationDao_Impl, connection: SQLiteConnection): TranslationEntity? =
        getByTypeOnConnection("SELECT * FROM translations WHERE type = ?", type, impl, connection)

    @JvmStatic
    public fun performDelete(type: String, connection: SQLiteConnection): Unit =
        deleteOnConnection("DELETE FROM translations WHERE type = ?", type, connection)

    @JvmStatic
    public fun performGet(languageCode: String, type: String, impl: TranslationDao_Impl, connection: SQLiteConnection): TranslationEntity? =
        getOnConnection("SELECT * FROM translations WHERE languageCode = ? AND type = ?", languageCode, type, impl, connection)

    @JvmStatic
    public fun createConfigTypeConverter(database: RoomDatabase): ConfigTypeConverter = __configTypeConverter(database)

    @JvmStatic
    public fun performGetFlow(languageCode: String, type: String, impl: TranslationDao_Impl, connection: SQLiteConnection): TranslationEntity? =
        getFlowOnConnection("SELECT * FROM translations WHERE languageCode = ? AND type = ?", languageCode, type, impl, connection)

    /**
     * Removes the rows of the given type in every language. If no row matches, the statement
     * changes nothing and does not throw.
     */
    private fun deleteOnConnection(sql: String, type: String, connection: SQLiteConnection) {
      val statement: SQLiteStatement = connection.prepare(sql)
      try {
        statement.bindText(1, type)
        statement.step()
      } finally {
        statement.close()
      }
    }

    private fun getOnConnection(
      sql: String,
      languageCode: String,
      type: String,
      impl: TranslationDao_Impl,
      connection: SQLiteConnection,
    ): TranslationEntity? {
      val statement: SQLiteStatement = connection.prepare(sql)
      try {
        statement.bindText(1, languageCode)
        statement.bindText(2, type)
        // Column positions are looked up by name, so the column order in `SELECT *` does not
        // matter. A missing column throws.
        val typeIndex: Int = getColumnIndexOrThrow(statement, "type")
        val languageCodeIndex: Int = getColumnIndexOrThrow(statement, "languageCode")
        val dataIndex: Int = getColumnIndexOrThrow(statement, "data")
        val entity: TranslationEntity?
        if (statement.step()) {
          val typeValue: String = statement.getText(typeIndex)
          val languageCodeValue: String = statement.getText(languageCodeIndex)
          val dataValue: String = statement.getText(dataIndex)
          val data = impl.__configTypeConverter().fromStringToMap(dataValue)
          // A row with data the converter cannot turn into a map is an error, not a missing row,
          // so it throws instead of returning null.
          if (data == null) {
            throw IllegalStateException("Expected NON-NULL 'kotlin.collections.Map<kotlin.String, kotlin.String>', but it was NULL.")
          }
          entity = TranslationEntity(typeValue, languageCodeValue, data)
        } else {
          entity = null
        }
        return entity
      } finally {
        statement.close()
      }
    }

    /**
     * Same row mapping as `getOnConnection`, with `type` as the only bound argument.
     */
    private fun getByTypeOnConnection(
      sql: String,
      type: String,
      impl: TranslationDao_Impl,
      connection: SQLiteConnection,
    ): TranslationEntity? {
      val statement: SQLiteStatement = connection.prepare(sql)
      try {
        statement.bindText(1, type)
        val typeIndex: Int = getColumnIndexOrThrow(statement, "type")
        val languageCodeIndex: Int = getColumnIndexOrThrow(statement, "languageCode")
        val dataIndex: Int = getColumnIndexOrThrow(statement, "data")
        val entity: TranslationEntity?
        if (statement.step()) {
          val typeValue: String = statement.getText(typeIndex)
          val languageCodeValue: String = statement.getText(languageCodeIndex)
          val dataValue: String = statement.getText(dataIndex)
          val data = impl.__configTypeConverter().fromStringToMap(dataValue)
          if (data == null) {
            throw IllegalStateException("Expected NON-NULL 'kotlin.collections.Map<kotlin.String, kotlin.String>', but it was NULL.")
          }
          entity = TranslationEntity(typeValue, languageCodeValue, data)
        } else {
          entity = null
        }
        return entity
      } finally {
        statement.close()
      }
    }

    /**
     * Same query and mapping as `getOnConnection`. `createFlow` calls this on every re-run, and
     * each call opens and closes its own statement.
     */
    private fun getFlowOnConnection(
      sql: String,
      languageCode: String,
      type: String,
      impl: TranslationDao_Impl,
      connection: SQLiteConnection,
    ): TranslationEntity? {
      val statement: SQLiteStatement = connection.prepare(sql)
      try {
        statement.bindText(1, languageCode)
        statement.bindText(2, type)
        val typeIndex: Int = getColumnIndexOrThrow(statement, "type")
        val languageCodeIndex: Int = getColumnIndexOrThrow(statement, "languageCode")
        val dataIndex: Int = getColumnIndexOrThrow(statement, "data")
        val entity: TranslationEntity?
        if (statement.step()) {
          val typeValue: String = statement.getText(typeIndex)
          val languageCodeValue: String = statement.getText(languageCodeIndex)
          val dataValue: String = statement.getText(dataIndex)
          val data = impl.__configTypeConverter().fromStringToMap(dataValue)
          if (data == null) {
            throw IllegalStateException("Expected NON-NULL 'kotlin.collections.Map<kotlin.String, kotlin.String>', but it was NULL.")
          }
          entity = TranslationEntity(typeValue, languageCodeValue, data)
        } else {
          entity = null
        }
        return entity
      } finally {
        statement.close()
      }
    }

    /**
     * Inserts through the adapter on the caller's connection, so the write takes part in the
     * transaction opened by `insertAll`.
     */
    private fun insertAllOnConnection(impl: TranslationDao_Impl, entity: TranslationEntity, connection: SQLiteConnection) {
      impl.__insertAdapterOfTranslationEntity.insert(connection, entity)
    }
  }
}
