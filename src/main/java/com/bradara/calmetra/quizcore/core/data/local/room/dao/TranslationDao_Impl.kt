/*
 * Stores one translation map per language in the `translations` table, keyed by `lang`. Before
 * writing, a MapStringStringConvertor turns the map into text, and on reads the same converter
 * turns the text back into a map. The converter is looked up from the database's type converters
 * only when a row is first bound or read, and then reused. add and delete run as suspending write
 * transactions. get returns a Flow that queries again after any change to `translations`.
 */
package com.bradara.calmetra.quizcore.core.data.local.room.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.bradara.calmetra.quizcore.core.data.local.room.converter.MapStringStringConvertor
import com.bradara.calmetra.quizcore.core.data.model.entity.TranslationsE

import kotlinx.coroutines.flow.Flow

import kotlin.reflect.KClass

@Suppress("ktlint")
@SuppressWarnings(
    value = ["KotlinRedundantDiagnosticSuppress", "LocalVariableName", "MayBeConstant",
        "RedundantVisibilityModifier", "RemoveEmptyClassBody", "SpellCheckingInspection", "LocalVariableName",
        "LocalVariableName"]
)
public class TranslationDao_Impl(
    __db: RoomDatabase,
) : TranslationDao {
    private val __db: RoomDatabase

    private val __insertAdapterOfTranslationsE: EntityInsertAdapter<TranslationsE>

    /**
     * checkNotNull throws IllegalStateException on first use if the database has no
     * MapStringStringConvertor registered.
     */
    private val __mapStringStringConvertor: Lazy<MapStringStringConvertor> = lazy {
        checkNotNull(__db.getTypeConverter(MapStringStringConvertor::class))
    }
    init {
        this.__db = __db
        this.__insertAdapterOfTranslationsE = object : EntityInsertAdapter<TranslationsE>() {
            // Adding a language that is already stored replaces its whole map. The old and new
            // entries are not merged.
            protected override fun createQuery(): String = "INSERT OR REPLACE INTO `translations` (`lang`,`translationMap`) VALUES (?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: TranslationsE) {
                statement.bindText(1, entity.lang)
                // No null branch is needed here, because the map and its converted string are both
                // non-null types.
                val _tmp: String = __mapStringStringConvertor().toString(entity.translationMap)
                statement.bindText(2, _tmp)
            }
        }
    }

    public override suspend fun add(translation: TranslationsE): Unit = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfTranslationsE.insert(_connection, translation)
    }

    public override suspend fun delete(lang: String): Unit {
        val _sql: String = "DELETE FROM translations WHERE lang = ?"
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // The language fills the single placeholder, and step runs the DELETE. A language
                // with no row is simply left unchanged, and no error is raised.
                _stmt.bindText(1, lang)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    public override fun get(lang: String): Flow<TranslationsE?> {
        val _sql: String = "SELECT * FROM translations WHERE lang = ?"
        // The flow watches only the `translations` table, so it emits again after add or delete
        // for any language, not just this one.
        return createFlow(__db, false, arrayOf("translations")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindText(1, lang)
                val _columnIndexOfLang: Int = getColumnIndexOrThrow(_stmt, "lang")
                val _columnIndexOfTranslationMap: Int = getColumnIndexOrThrow(_stmt, "translationMap")
                val _result: TranslationsE?
                if (_stmt.step()) {
                    val _tmpLang: String = _stmt.getText(_columnIndexOfLang)
                    val _tmp: String = _stmt.getText(_columnIndexOfTranslationMap)
                    // The stored text must be in the format the converter produces in bind, or
                    // this parse happens on every emission.
                    val _tmpTranslationMap: Map<String, String> = __mapStringStringConvertor().fromString(_tmp)
                    _result = TranslationsE(_tmpLang, _tmpTranslationMap)
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    private fun __mapStringStringConvertor(): MapStringStringConvertor = __mapStringStringConvertor.value

    public companion object {
        /**
         * Lists the converter the database must provide, because the lazy lookup above depends on
         * it.
         */
        public fun getRequiredConverters(): List<KClass<*>> = listOf(MapStringStringConvertor::class)
    }
}
